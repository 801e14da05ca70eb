/*
 * Binds the detailfav_list_layout layout, whose LinearLayout root holds one required
 * PullToRefreshAndSwipeMenu under id detail_favUser_listView. Inflation always goes through bind,
 * which throws NullPointerException with that id's resource name if the view is absent.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;
import com.bririrex.app.ui.widget.pulltorefresh.PullToRefreshAndSwipeMenu;

public final class DetailfavListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PullToRefreshAndSwipeMenu detailFavUserListView;

  private DetailfavListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull PullToRefreshAndSwipeMenu detailFavUserListView) {
    this.rootView = rootView;
    this.detailFavUserListView = detailFavUserListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailfavListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailfavListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, with parent supplying layout params. Attaching is done by addView,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.detailfav_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailfavListLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // With a single lookup, id can only hold detail_favUser_listView when the block is left, so
    // that is the only name the exception can report.
    missingId: {
      id = R.id.detail_favUser_listView;
      PullToRefreshAndSwipeMenu detailFavUserListView = ViewBindings.findChildViewById(rootView, id);
      if (detailFavUserListView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new DetailfavListLayoutBinding((LinearLayout) rootView, detailFavUserListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
