/*
 * Holds the view tree of the push_msg_detail_activity_detail layout: its RelativeLayout root and
 * five child views, each kept in a final field. A caller can call inflate, which builds the tree
 * and passes the new root to bind. A caller can also pass a root that was inflated elsewhere
 * straight to bind. In both cases bind finds every child by id before the private constructor
 * runs, so a finished instance never holds a null view.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;
import com.bririrex.app.ui.widget.pulltorefresh.PullToRefreshListView;

public final class PushMsgDetailActivityDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout commentFootView;

  @NonNull
  public final TextView empty;

  @NonNull
  public final PullToRefreshListView pushMsgDetailPullRefreshList;

  @NonNull
  public final ImageButton topBtn;

  @NonNull
  public final ProgressBar waitProgress;

  private PushMsgDetailActivityDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout commentFootView, @NonNull TextView empty,
      @NonNull PullToRefreshListView pushMsgDetailPullRefreshList, @NonNull ImageButton topBtn,
      @NonNull ProgressBar waitProgress) {
    this.rootView = rootView;
    this.commentFootView = commentFootView;
    this.empty = empty;
    this.pushMsgDetailPullRefreshList = pushMsgDetailPullRefreshList;
    this.topBtn = topBtn;
    this.waitProgress = waitProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PushMsgDetailActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the root comes back detached and gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PushMsgDetailActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the parent's type.
    // Attaching stays false here, and the addView below adds the root only when the caller asks.
    View root = inflater.inflate(R.layout.push_msg_detail_activity_detail, parent, false);
    // If attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PushMsgDetailActivityDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching. A break out of this block therefore leaves
    // id holding the first view that was not found, and the views after it are never checked.
    missingId: {
      id = R.id.comment_foot_view;
      LinearLayout commentFootView = ViewBindings.findChildViewById(rootView, id);
      if (commentFootView == null) {
        break missingId;
      }

      id = R.id.empty;
      TextView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.push_msg_detail_pull_refresh_list;
      PullToRefreshListView pushMsgDetailPullRefreshList = ViewBindings.findChildViewById(rootView, id);
      if (pushMsgDetailPullRefreshList == null) {
        break missingId;
      }

      id = R.id.top_btn;
      ImageButton topBtn = ViewBindings.findChildViewById(rootView, id);
      if (topBtn == null) {
        break missingId;
      }

      id = R.id.wait_progress;
      ProgressBar waitProgress = ViewBindings.findChildViewById(rootView, id);
      if (waitProgress == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a RelativeLayout. Any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new PushMsgDetailActivityDetailBinding((RelativeLayout) rootView, commentFootView,
          empty, pushMsgDetailPullRefreshList, topBtn, waitProgress);
    }
    // Example: if the comment_foot_view lookup fails, id still holds that id, so the message ends
    // with its full name in package:id/comment_foot_view form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
