/*
 * Binds msg_header_type_layout, a ConstraintLayout that holds a create-time TextView, two
 * ImageViews, two EmojiconTextViews and a CircleNetworkImageView. A layout is either inflated here
 * or supplied by the caller. bind then looks up the six children in order, and the holder exposes
 * them as final public fields, with getRoot returning the ConstraintLayout. Because instances can
 * only be built through bind, none of the fields is ever null.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;
import com.bririrex.app.ui.widget.CircleNetworkImageView;
import com.bririrex.app.ui.widget.emojicon.EmojiconTextView;

public final class MsgHeaderTypeLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView createTime;

  @NonNull
  public final ImageView msgGoDetail;

  @NonNull
  public final ImageView msgState;

  @NonNull
  public final EmojiconTextView userDesSmall;

  @NonNull
  public final CircleNetworkImageView userImage;

  @NonNull
  public final EmojiconTextView userTitle;

  private MsgHeaderTypeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView createTime, @NonNull ImageView msgGoDetail, @NonNull ImageView msgState,
      @NonNull EmojiconTextView userDesSmall, @NonNull CircleNetworkImageView userImage,
      @NonNull EmojiconTextView userTitle) {
    this.rootView = rootView;
    this.createTime = createTime;
    this.msgGoDetail = msgGoDetail;
    this.msgState = msgState;
    this.userDesSmall = userDesSmall;
    this.userImage = userImage;
    this.userTitle = userTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root instance on every call. The narrowed ConstraintLayout return type lets
    // callers use it without a cast.
    return rootView;
  }

  @NonNull
  public static MsgHeaderTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgHeaderTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root and not the parent, which is the
    // view bind must receive.
    View root = inflater.inflate(R.layout.msg_header_type_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgHeaderTypeLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Example: if user_image is absent but every earlier id resolves, four lookups succeed and id
    // ends as R.id.user_image. The message then names user_image, and user_title is never
    // searched.
    missingId: {
      id = R.id.create_time;
      TextView createTime = ViewBindings.findChildViewById(rootView, id);
      if (createTime == null) {
        break missingId;
      }

      id = R.id.msg_go_detail;
      ImageView msgGoDetail = ViewBindings.findChildViewById(rootView, id);
      if (msgGoDetail == null) {
        break missingId;
      }

      id = R.id.msg_state;
      ImageView msgState = ViewBindings.findChildViewById(rootView, id);
      if (msgState == null) {
        break missingId;
      }

      id = R.id.user_des_small;
      EmojiconTextView userDesSmall = ViewBindings.findChildViewById(rootView, id);
      if (userDesSmall == null) {
        break missingId;
      }

      id = R.id.user_image;
      CircleNetworkImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.user_title;
      EmojiconTextView userTitle = ViewBindings.findChildViewById(rootView, id);
      if (userTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws a
      // ClassCastException here.
      return new MsgHeaderTypeLayoutBinding((ConstraintLayout) rootView, createTime, msgGoDetail,
          msgState, userDesSmall, userImage, userTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
