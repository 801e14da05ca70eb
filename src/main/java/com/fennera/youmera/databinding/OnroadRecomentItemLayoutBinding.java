/*
 * Inflates the onroad_recoment_item_layout resource, or wraps a view already inflated from it, and
 * exposes its eight required child views as typed final fields beside the LinearLayout root. Both
 * inflate overloads end in bind. bind looks up each child by ID and builds the binding only when
 * every lookup succeeds; otherwise it throws, naming the first ID it could not find. Once
 * constructed, an instance holds only these view references and never changes.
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
import com.bririrex.app.ui.widget.CircleNetworkImageView;
import com.bririrex.app.ui.widget.emojicon.EmojiconTextView;

public final class OnroadRecomentItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView designation;

  @NonNull
  public final ImageView ivAvatarDecorate;

  @NonNull
  public final TextView tvFollows;

  @NonNull
  public final CircleNetworkImageView userAvatar;

  @NonNull
  public final LinearLayout userInfoLy;

  @NonNull
  public final EmojiconTextView userNickname;

  @NonNull
  public final ImageView userSex;

  @NonNull
  public final EmojiconTextView userSignature;

  private OnroadRecomentItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView designation, @NonNull ImageView ivAvatarDecorate,
      @NonNull TextView tvFollows, @NonNull CircleNetworkImageView userAvatar,
      @NonNull LinearLayout userInfoLy, @NonNull EmojiconTextView userNickname,
      @NonNull ImageView userSex, @NonNull EmojiconTextView userSignature) {
    this.rootView = rootView;
    this.designation = designation;
    this.ivAvatarDecorate = ivAvatarDecorate;
    this.tvFollows = tvFollows;
    this.userAvatar = userAvatar;
    this.userInfoLy = userInfoLy;
    this.userNickname = userNickname;
    this.userSex = userSex;
    this.userSignature = userSignature;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnroadRecomentItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container and the caller must add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnroadRecomentItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater never attaches; parent only supplies the root's layout params,
    // and attaching is done explicitly below. When attachToParent is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.onroad_recoment_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnroadRecomentItemLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each break jumps past the labeled block with id still holding the lookup that just failed;
    // for example, if user_avatar is absent, the first three lookups succeed and the exception
    // names user_avatar.
    missingId: {
      id = R.id.designation;
      ImageView designation = ViewBindings.findChildViewById(rootView, id);
      if (designation == null) {
        break missingId;
      }

      id = R.id.iv_avatar_decorate;
      ImageView ivAvatarDecorate = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarDecorate == null) {
        break missingId;
      }

      id = R.id.tv_follows;
      TextView tvFollows = ViewBindings.findChildViewById(rootView, id);
      if (tvFollows == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      CircleNetworkImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.user_info_ly;
      LinearLayout userInfoLy = ViewBindings.findChildViewById(rootView, id);
      if (userInfoLy == null) {
        break missingId;
      }

      id = R.id.user_nickname;
      EmojiconTextView userNickname = ViewBindings.findChildViewById(rootView, id);
      if (userNickname == null) {
        break missingId;
      }

      id = R.id.user_sex;
      ImageView userSex = ViewBindings.findChildViewById(rootView, id);
      if (userSex == null) {
        break missingId;
      }

      id = R.id.user_signature;
      EmojiconTextView userSignature = ViewBindings.findChildViewById(rootView, id);
      if (userSignature == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so it must be a LinearLayout; any other root type
      // ends in a ClassCastException instead of the missing-view exception.
      return new OnroadRecomentItemLayoutBinding((LinearLayout) rootView, designation,
          ivAvatarDecorate, tvFollows, userAvatar, userInfoLy, userNickname, userSex,
          userSignature);
    }
    // Reached only through a break, because a full pass returns from inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
