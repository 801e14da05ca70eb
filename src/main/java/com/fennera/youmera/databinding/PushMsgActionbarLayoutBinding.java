/*
 * Binds the push_msg_actionbar_layout layout, whose LinearLayout root holds a title TextView, a
 * clear ImageView, a back control that is a TextView and a Material TabLayout. inflate builds the
 * tree and hands it to bind, which resolves the four children by ID and fails with the name of the
 * first one missing.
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
import com.google.android.material.tabs.TabLayout;

public final class PushMsgActionbarLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionBarTitle;

  @NonNull
  public final ImageView iconMsgClear;

  /**
   * Declared as a TextView despite the icon name, so the layout must supply a TextView or a
   * subclass of it under icon_nav_back.
   */
  @NonNull
  public final TextView iconNavBack;

  @NonNull
  public final TabLayout tlPushMsg;

  private PushMsgActionbarLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actionBarTitle, @NonNull ImageView iconMsgClear,
      @NonNull TextView iconNavBack, @NonNull TabLayout tlPushMsg) {
    this.rootView = rootView;
    this.actionBarTitle = actionBarTitle;
    this.iconMsgClear = iconMsgClear;
    this.iconNavBack = iconNavBack;
    this.tlPushMsg = tlPushMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PushMsgActionbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PushMsgActionbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for its layout params; attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.push_msg_actionbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PushMsgActionbarLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.action_bar_title;
      TextView actionBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionBarTitle == null) {
        break missingId;
      }

      id = R.id.icon_msg_clear;
      ImageView iconMsgClear = ViewBindings.findChildViewById(rootView, id);
      if (iconMsgClear == null) {
        break missingId;
      }

      id = R.id.icon_nav_back;
      TextView iconNavBack = ViewBindings.findChildViewById(rootView, id);
      if (iconNavBack == null) {
        break missingId;
      }

      // TabLayout comes from the Material Components library, and the lookup's generic cast means
      // a plain view under tl_push_msg would throw ClassCastException here.
      id = R.id.tl_push_msg;
      TabLayout tlPushMsg = ViewBindings.findChildViewById(rootView, id);
      if (tlPushMsg == null) {
        break missingId;
      }

      // The root cast happens last, after all four lookups, so a missing child is reported before
      // a wrong root type.
      return new PushMsgActionbarLayoutBinding((LinearLayout) rootView, actionBarTitle, iconMsgClear,
          iconNavBack, tlPushMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
