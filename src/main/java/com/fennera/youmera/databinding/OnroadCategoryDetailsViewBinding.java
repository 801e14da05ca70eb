/*
 * Binds the onroad_category_details_view layout, whose only required child is a
 * PullToRefreshListView. This binding has no detached inflate: the layout is inflated straight
 * into the caller's parent, and bind then runs against that parent, so the binding's root is the
 * parent itself.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;
import com.bririrex.app.ui.widget.pulltorefresh.PullToRefreshListView;

public final class OnroadCategoryDetailsViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final PullToRefreshListView onroadCategoryPullRefreshList;

  private OnroadCategoryDetailsViewBinding(@NonNull View rootView,
      @NonNull PullToRefreshListView onroadCategoryPullRefreshList) {
    this.rootView = rootView;
    this.onroadCategoryPullRefreshList = onroadCategoryPullRefreshList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OnroadCategoryDetailsViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not stop a null argument at run time, so this check makes a null parent
    // fail here with a clear message before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.onroad_category_details_view, parent);
    return bind(parent);
  }

  @NonNull
  public static OnroadCategoryDetailsViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The list is searched among the root's descendants; if it is absent, id still holds this
      // value for the error message below.
      id = R.id.onroad_category_pull_refresh_list;
      PullToRefreshListView onroadCategoryPullRefreshList = ViewBindings.findChildViewById(rootView, id);
      if (onroadCategoryPullRefreshList == null) {
        break missingId;
      }

      return new OnroadCategoryDetailsViewBinding(rootView, onroadCategoryPullRefreshList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
