/*
 * Binds the activity_order_list layout, a RelativeLayout root holding a pull-to-refresh list and a
 * progress bar. inflate creates the tree without attaching it, adds it to parent only on request,
 * and hands it to bind. bind resolves both children by id and throws a NullPointerException that
 * names the first missing id.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;
import com.bririrex.app.ui.widget.pulltorefresh.PullToRefreshListView;

public final class ActivityOrderListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PullToRefreshListView pullRefreshOrderlist;

  @NonNull
  public final ProgressBar waitProgress;

  private ActivityOrderListBinding(@NonNull RelativeLayout rootView,
      @NonNull PullToRefreshListView pullRefreshOrderlist, @NonNull ProgressBar waitProgress) {
    this.rootView = rootView;
    this.pullRefreshOrderlist = pullRefreshOrderlist;
    this.waitProgress = waitProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, false keeps inflate returning the new root rather than parent, so
    // bind and the cast below act on the right view.
    View root = inflater.inflate(R.layout.activity_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.pull_refresh_orderlist;
      // The lookup result is converted implicitly to the declared type, so a view with this id but
      // a different class throws ClassCastException here instead of breaking out.
      PullToRefreshListView pullRefreshOrderlist = ViewBindings.findChildViewById(rootView, id);
      if (pullRefreshOrderlist == null) {
        break missingId;
      }

      id = R.id.wait_progress;
      ProgressBar waitProgress = ViewBindings.findChildViewById(rootView, id);
      if (waitProgress == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ActivityOrderListBinding((RelativeLayout) rootView, pullRefreshOrderlist,
          waitProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
