/*
 * Binds the onroad_activity_detail_new layout, whose root is a RelativeLayout, to three named
 * children. Both inflate methods end in bind. bind looks up comment_foot_view,
 * onroad_detail_pull_refresh_list and top_btn in that order and throws a NullPointerException
 * naming the first missing id. Otherwise it builds a holder whose fields never change and whose
 * getRoot returns the bound root.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;
import com.bririrex.app.ui.widget.pulltorefresh.PullToRefreshListView;

public final class OnroadActivityDetailNewBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout commentFootView;

  @NonNull
  public final PullToRefreshListView onroadDetailPullRefreshList;

  @NonNull
  public final ImageButton topBtn;

  private OnroadActivityDetailNewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout commentFootView,
      @NonNull PullToRefreshListView onroadDetailPullRefreshList, @NonNull ImageButton topBtn) {
    this.rootView = rootView;
    this.commentFootView = commentFootView;
    this.onroadDetailPullRefreshList = onroadDetailPullRefreshList;
    this.topBtn = topBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnroadActivityDetailNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnroadActivityDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the list header binding, the parent only supplies layout params here. attachToParent
    // set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.onroad_activity_detail_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnroadActivityDetailNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the current lookup, so the message after the block names whichever of the three
    // views was missing. Example: top_btn when only the first two are found.
    missingId: {
      id = R.id.comment_foot_view;
      LinearLayout commentFootView = ViewBindings.findChildViewById(rootView, id);
      if (commentFootView == null) {
        break missingId;
      }

      id = R.id.onroad_detail_pull_refresh_list;
      PullToRefreshListView onroadDetailPullRefreshList = ViewBindings.findChildViewById(rootView, id);
      if (onroadDetailPullRefreshList == null) {
        break missingId;
      }

      id = R.id.top_btn;
      ImageButton topBtn = ViewBindings.findChildViewById(rootView, id);
      if (topBtn == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a RelativeLayout.
      return new OnroadActivityDetailNewBinding((RelativeLayout) rootView, commentFootView,
          onroadDetailPullRefreshList, topBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
