/*
 * Wraps onroad_plaza_layout, whose root is itself a PullToRefreshListView, so the binding has no
 * children to look up. inflate creates the view and passes it to bind. bind checks for null, casts
 * the root, and stores that one object in both the root and the list field.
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

public final class OnroadPlazaLayoutBinding implements ViewBinding {
  @NonNull
  private final PullToRefreshListView rootView;

  @NonNull
  public final PullToRefreshListView onRoadPlazaPullRefreshList;

  private OnroadPlazaLayoutBinding(@NonNull PullToRefreshListView rootView,
      @NonNull PullToRefreshListView onRoadPlazaPullRefreshList) {
    this.rootView = rootView;
    this.onRoadPlazaPullRefreshList = onRoadPlazaPullRefreshList;
  }

  @Override
  @NonNull
  public PullToRefreshListView getRoot() {
    return rootView;
  }

  @NonNull
  public static OnroadPlazaLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnroadPlazaLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.onroad_plaza_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnroadPlazaLayoutBinding bind(@NonNull View rootView) {
    // There are no child lookups that would touch rootView, so without this check a null root
    // would pass the casts and produce a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The list and the root are the same view. A root of any other type fails here with
    // ClassCastException.
    PullToRefreshListView onRoadPlazaPullRefreshList = (PullToRefreshListView) rootView;

    // The same object is passed for both parameters, so getRoot() and onRoadPlazaPullRefreshList
    // are interchangeable.
    return new OnroadPlazaLayoutBinding((PullToRefreshListView) rootView,
        onRoadPlazaPullRefreshList);
  }
}
