/*
 * Binds the push_msg_show_activity_layout layout, whose RelativeLayout root must contain a
 * PullToRefreshAndSwipeMenu under listView and a SmoothViewPager under vp_push_msg. inflate
 * creates the tree and hands it to bind. bind finds both views before it builds the binding, or
 * throws an error naming the first id that is missing.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;
import com.bririrex.app.ui.widget.SmoothViewPager;
import com.bririrex.app.ui.widget.pulltorefresh.PullToRefreshAndSwipeMenu;

public final class PushMsgShowActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PullToRefreshAndSwipeMenu listView;

  @NonNull
  public final SmoothViewPager vpPushMsg;

  private PushMsgShowActivityLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull PullToRefreshAndSwipeMenu listView, @NonNull SmoothViewPager vpPushMsg) {
    this.rootView = rootView;
    this.listView = listView;
    this.vpPushMsg = vpPushMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PushMsgShowActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PushMsgShowActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attaching set to false gives the root layout params for the parent's
    // type. addView below then attaches the root only when attachToParent is true, and in that
    // case parent must not be null.
    View root = inflater.inflate(R.layout.push_msg_show_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PushMsgShowActivityLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // listView is looked up first. If it is missing, vp_push_msg is never checked, and the error
      // names only listView.
      id = R.id.listView;
      PullToRefreshAndSwipeMenu listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.vp_push_msg;
      SmoothViewPager vpPushMsg = ViewBindings.findChildViewById(rootView, id);
      if (vpPushMsg == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout, otherwise
      // ClassCastException is thrown here.
      return new PushMsgShowActivityLayoutBinding((RelativeLayout) rootView, listView, vpPushMsg);
    }
    // Example: if vp_push_msg is absent, id still holds that id, and the message ends with
    // id/vp_push_msg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
