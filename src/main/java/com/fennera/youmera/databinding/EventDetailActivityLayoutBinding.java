/*
 * Wraps the event detail layout: a LinearLayout root with an apply-status text, comment and share
 * image views, a comment-count text, a nested LinearLayout and a PullToRefreshListView. Both
 * inflate overloads pass the new root to bind. bind looks up the six children by ID and either
 * returns a binding that exposes them as public final fields or throws a NullPointerException
 * naming the first ID it could not find.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;
import com.bririrex.app.ui.widget.pulltorefresh.PullToRefreshListView;

public final class EventDetailActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView applyStatusTv;

  @NonNull
  public final ImageView commentIv;

  @NonNull
  public final TextView commentNo;

  @NonNull
  public final LinearLayout commentShareLy;

  @NonNull
  public final PullToRefreshListView eventDetailPullRefreshList;

  @NonNull
  public final ImageView shareIv;

  private EventDetailActivityLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView applyStatusTv, @NonNull ImageView commentIv, @NonNull TextView commentNo,
      @NonNull LinearLayout commentShareLy, @NonNull PullToRefreshListView eventDetailPullRefreshList,
      @NonNull ImageView shareIv) {
    this.rootView = rootView;
    this.applyStatusTv = applyStatusTv;
    this.commentIv = commentIv;
    this.commentNo = commentNo;
    this.commentShareLy = commentShareLy;
    this.eventDetailPullRefreshList = eventDetailPullRefreshList;
    this.shareIv = shareIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventDetailActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventDetailActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is forced off so that only the addView below attaches, which means attachToParent
    // true must come with a non-null parent.
    View root = inflater.inflate(R.layout.event_detail_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventDetailActivityLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The lookups run in a fixed order and stop at the first miss. For example, if both comment_iv
    // and share_iv are absent, the error names comment_iv, because share_iv is never searched.
    missingId: {
      id = R.id.apply_status_tv;
      TextView applyStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (applyStatusTv == null) {
        break missingId;
      }

      id = R.id.comment_iv;
      ImageView commentIv = ViewBindings.findChildViewById(rootView, id);
      if (commentIv == null) {
        break missingId;
      }

      id = R.id.comment_no;
      TextView commentNo = ViewBindings.findChildViewById(rootView, id);
      if (commentNo == null) {
        break missingId;
      }

      id = R.id.comment_share_ly;
      LinearLayout commentShareLy = ViewBindings.findChildViewById(rootView, id);
      if (commentShareLy == null) {
        break missingId;
      }

      id = R.id.event_detail_pull_refresh_list;
      PullToRefreshListView eventDetailPullRefreshList = ViewBindings.findChildViewById(rootView, id);
      if (eventDetailPullRefreshList == null) {
        break missingId;
      }

      id = R.id.share_iv;
      ImageView shareIv = ViewBindings.findChildViewById(rootView, id);
      if (shareIv == null) {
        break missingId;
      }

      // The cast requires rootView to be the layout's LinearLayout root; any other type throws
      // ClassCastException.
      return new EventDetailActivityLayoutBinding((LinearLayout) rootView, applyStatusTv,
          commentIv, commentNo, commentShareLy, eventDetailPullRefreshList, shareIv);
    }
    // Reached only by a break out of the block above, with id still holding the ID that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
