/*
 * Binds msg_item_detail, a LinearLayout root with two EmojiconTextViews and a
 * CircleNetworkImageView. Both inflate paths lead into bind, which requires msg_info,
 * occur_user_name and user_avatar in that order and throws on the first one missing.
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
import com.bririrex.app.ui.widget.CircleNetworkImageView;
import com.bririrex.app.ui.widget.emojicon.EmojiconTextView;

public final class MsgItemDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmojiconTextView msgInfo;

  @NonNull
  public final EmojiconTextView occurUserName;

  @NonNull
  public final CircleNetworkImageView userAvatar;

  private MsgItemDetailBinding(@NonNull LinearLayout rootView, @NonNull EmojiconTextView msgInfo,
      @NonNull EmojiconTextView occurUserName, @NonNull CircleNetworkImageView userAvatar) {
    this.rootView = rootView;
    this.msgInfo = msgInfo;
    this.occurUserName = occurUserName;
    this.userAvatar = userAvatar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root comes back unattached and without layout
    // params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.msg_item_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgItemDetailBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Each of the three lookups is preceded by its own id assignment. For example, a layout with
    // msg_info but no occur_user_name exits after the second lookup, and the message names
    // occur_user_name.
    missingId: {
      id = R.id.msg_info;
      EmojiconTextView msgInfo = ViewBindings.findChildViewById(rootView, id);
      if (msgInfo == null) {
        break missingId;
      }

      id = R.id.occur_user_name;
      EmojiconTextView occurUserName = ViewBindings.findChildViewById(rootView, id);
      if (occurUserName == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      CircleNetworkImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      return new MsgItemDetailBinding((LinearLayout) rootView, msgInfo, occurUserName, userAvatar);
    }
    // The id is resolved through the root's own Resources. The resulting name is added to the
    // fixed prefix and thrown as a NullPointerException, so callers see the same exception type
    // they would get from a null dereference.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
