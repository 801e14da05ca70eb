/*
 * Binds the fragment_my_journey layout, whose whole tree is a single PullToRefreshListView. The
 * root and the listView field therefore refer to the same object, and bind does no child lookups.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fennera.youmera.R;
import com.bririrex.app.ui.widget.pulltorefresh.PullToRefreshListView;

public final class FragmentMyJourneyBinding implements ViewBinding {
  @NonNull
  private final PullToRefreshListView rootView;

  @NonNull
  public final PullToRefreshListView listView;

  private FragmentMyJourneyBinding(@NonNull PullToRefreshListView rootView,
      @NonNull PullToRefreshListView listView) {
    this.rootView = rootView;
    this.listView = listView;
  }

  @Override
  @NonNull
  public PullToRefreshListView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyJourneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyJourneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_journey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyJourneyBinding bind(@NonNull View rootView) {
    // No child ids are looked up. The only failures are a null root, reported here by name, and a
    // root of another class, which fails the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    PullToRefreshListView listView = (PullToRefreshListView) rootView;

    // The same object is passed twice, so getRoot() and listView return identical references.
    return new FragmentMyJourneyBinding((PullToRefreshListView) rootView, listView);
  }
}
