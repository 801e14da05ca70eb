/*
 * Gives typed access to eleven child views of the detailfav_item layout and to its RelativeLayout
 * root. The inflate overloads produce a root view and hand it to bind, which is also the entry
 * point for a view inflated elsewhere. bind resolves every id in a fixed order and stops at the
 * first failure, throwing a NullPointerException with that id's resource name. A returned binding
 * therefore has every field non-null.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;
import com.bririrex.app.ui.widget.CircleNetworkImageView;
import com.bririrex.app.ui.widget.emojicon.EmojiconTextView;

public final class DetailfavItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the view passed to bind, cast to RelativeLayout, so a layout whose
   * root is another type fails in bind with ClassCastException, but only after all lookups
   * succeed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView designation;

  @NonNull
  public final TextView eventConvenorFlagTv;

  @NonNull
  public final LinearLayout eventConvenorPhoneLv;

  @NonNull
  public final TextView eventConvenorPhoneTv;

  @NonNull
  public final TextView followTv;

  @NonNull
  public final CircleNetworkImageView headImg;

  @NonNull
  public final FrameLayout headImgLayout;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final LinearLayout settingNextIcon;

  @NonNull
  public final EmojiconTextView userDesTv;

  @NonNull
  public final EmojiconTextView userNickTv;

  private DetailfavItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView designation,
      @NonNull TextView eventConvenorFlagTv, @NonNull LinearLayout eventConvenorPhoneLv,
      @NonNull TextView eventConvenorPhoneTv, @NonNull TextView followTv,
      @NonNull CircleNetworkImageView headImg, @NonNull FrameLayout headImgLayout,
      @NonNull ImageView ivSex, @NonNull LinearLayout settingNextIcon,
      @NonNull EmojiconTextView userDesTv, @NonNull EmojiconTextView userNickTv) {
    this.rootView = rootView;
    this.designation = designation;
    this.eventConvenorFlagTv = eventConvenorFlagTv;
    this.eventConvenorPhoneLv = eventConvenorPhoneLv;
    this.eventConvenorPhoneTv = eventConvenorPhoneTv;
    this.followTv = followTv;
    this.headImg = headImg;
    this.headImgLayout = headImgLayout;
    this.ivSex = ivSex;
    this.settingNextIcon = settingNextIcon;
    this.userDesTv = userDesTv;
    this.userNickTv = userNickTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailfavItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailfavItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the root's layout params are built for it, and always inflates
    // unattached. The addView below attaches when asked, so attachToParent true with a null parent
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.detailfav_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailfavItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in the order of the fields, so when several views are absent only the earliest
    // is reported; if both follow_tv and user_nick_tv are missing, the message names follow_tv.
    missingId: {
      id = R.id.designation;
      ImageView designation = ViewBindings.findChildViewById(rootView, id);
      if (designation == null) {
        break missingId;
      }

      id = R.id.event_convenor_flag_tv;
      TextView eventConvenorFlagTv = ViewBindings.findChildViewById(rootView, id);
      if (eventConvenorFlagTv == null) {
        break missingId;
      }

      id = R.id.event_convenor_phone_lv;
      LinearLayout eventConvenorPhoneLv = ViewBindings.findChildViewById(rootView, id);
      if (eventConvenorPhoneLv == null) {
        break missingId;
      }

      id = R.id.event_convenor_phone_tv;
      TextView eventConvenorPhoneTv = ViewBindings.findChildViewById(rootView, id);
      if (eventConvenorPhoneTv == null) {
        break missingId;
      }

      id = R.id.follow_tv;
      TextView followTv = ViewBindings.findChildViewById(rootView, id);
      if (followTv == null) {
        break missingId;
      }

      // head_img and head_img_layout are looked up independently from the root, so each must carry
      // its own id in the layout even if one sits inside the other.
      id = R.id.head_img;
      CircleNetworkImageView headImg = ViewBindings.findChildViewById(rootView, id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.head_img_layout;
      FrameLayout headImgLayout = ViewBindings.findChildViewById(rootView, id);
      if (headImgLayout == null) {
        break missingId;
      }

      id = R.id.iv_sex;
      ImageView ivSex = ViewBindings.findChildViewById(rootView, id);
      if (ivSex == null) {
        break missingId;
      }

      id = R.id.setting_next_icon;
      LinearLayout settingNextIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingNextIcon == null) {
        break missingId;
      }

      id = R.id.user_des_tv;
      EmojiconTextView userDesTv = ViewBindings.findChildViewById(rootView, id);
      if (userDesTv == null) {
        break missingId;
      }

      id = R.id.user_nick_tv;
      EmojiconTextView userNickTv = ViewBindings.findChildViewById(rootView, id);
      if (userNickTv == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null views; the root cast happens here,
      // last.
      return new DetailfavItemBinding((RelativeLayout) rootView, designation, eventConvenorFlagTv,
          eventConvenorPhoneLv, eventConvenorPhoneTv, followTv, headImg, headImgLayout, ivSex,
          settingNextIcon, userDesTv, userNickTv);
    }
    // getResourceName turns the integer id of the failed lookup into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
