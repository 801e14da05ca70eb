/*
 * Binds the children of the onroad_travel_detail_activity_list_head layout to typed final fields,
 * so callers reach each view without their own findViewById calls. An instance comes from either
 * inflate overload, which inflates the layout and then hands its root to bind, or from bind called
 * directly on a root that is already inflated. bind looks up every required child in a fixed order
 * and builds the object only when all twenty-five are found. The first absent id stops it with a
 * NullPointerException. The instance only holds references: it sets no text, images or listeners.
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
import com.bririrex.app.ui.widget.VNetworkImageView;
import com.bririrex.app.ui.widget.emojicon.EmojiconTextView;

/**
 * Every public view field is final and non-null once an instance exists, because the only
 * constructor is private and bind calls it only after every lookup has succeeded.
 */
public final class OnroadTravelDetailActivityListHeadBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose LinearLayout return type lets callers use
   * LinearLayout methods on the root without casting.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout avatarLayout;

  @NonNull
  public final ImageView deleteBtn;

  @NonNull
  public final EmojiconTextView desArea;

  @NonNull
  public final ImageView designation;

  @NonNull
  public final TextView followTv;

  @NonNull
  public final TextView fragCreateDate;

  @NonNull
  public final TextView fragCreateLoc;

  @NonNull
  public final EmojiconTextView fragTitle;

  @NonNull
  public final LinearLayout fragTitleLay;

  @NonNull
  public final ImageView locFlag;

  @NonNull
  public final TextView mainFragTag;

  @NonNull
  public final ImageView toggleBtn;

  @NonNull
  public final LinearLayout toggleLayout;

  @NonNull
  public final RelativeLayout travelArea;

  @NonNull
  public final VNetworkImageView travelCoverImg;

  @NonNull
  public final LinearLayout travelFlagLayout;

  @NonNull
  public final TextView travelImgSize;

  @NonNull
  public final ImageView travelSiezImgFlag;

  @NonNull
  public final ImageView travelSiezVideoFlag;

  @NonNull
  public final EmojiconTextView travelTitle;

  @NonNull
  public final RelativeLayout travelTitleBottom;

  @NonNull
  public final RelativeLayout travelTitleBottomLv;

  @NonNull
  public final TextView travelVideoSize;

  @NonNull
  public final CircleNetworkImageView userAvatar;

  @NonNull
  public final EmojiconTextView userNickname;

  /**
   * Only assigns fields and checks nothing, so each argument must already be the resolved child of
   * rootView. Many parameters share a type, so two swapped arguments of the same type would still
   * compile but bind the wrong views.
   */
  private OnroadTravelDetailActivityListHeadBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout avatarLayout, @NonNull ImageView deleteBtn,
      @NonNull EmojiconTextView desArea, @NonNull ImageView designation,
      @NonNull TextView followTv, @NonNull TextView fragCreateDate, @NonNull TextView fragCreateLoc,
      @NonNull EmojiconTextView fragTitle, @NonNull LinearLayout fragTitleLay,
      @NonNull ImageView locFlag, @NonNull TextView mainFragTag, @NonNull ImageView toggleBtn,
      @NonNull LinearLayout toggleLayout, @NonNull RelativeLayout travelArea,
      @NonNull VNetworkImageView travelCoverImg, @NonNull LinearLayout travelFlagLayout,
      @NonNull TextView travelImgSize, @NonNull ImageView travelSiezImgFlag,
      @NonNull ImageView travelSiezVideoFlag, @NonNull EmojiconTextView travelTitle,
      @NonNull RelativeLayout travelTitleBottom, @NonNull RelativeLayout travelTitleBottomLv,
      @NonNull TextView travelVideoSize, @NonNull CircleNetworkImageView userAvatar,
      @NonNull EmojiconTextView userNickname) {
    this.rootView = rootView;
    this.avatarLayout = avatarLayout;
    this.deleteBtn = deleteBtn;
    this.desArea = desArea;
    this.designation = designation;
    this.followTv = followTv;
    this.fragCreateDate = fragCreateDate;
    this.fragCreateLoc = fragCreateLoc;
    this.fragTitle = fragTitle;
    this.fragTitleLay = fragTitleLay;
    this.locFlag = locFlag;
    this.mainFragTag = mainFragTag;
    this.toggleBtn = toggleBtn;
    this.toggleLayout = toggleLayout;
    this.travelArea = travelArea;
    this.travelCoverImg = travelCoverImg;
    this.travelFlagLayout = travelFlagLayout;
    this.travelImgSize = travelImgSize;
    this.travelSiezImgFlag = travelSiezImgFlag;
    this.travelSiezVideoFlag = travelSiezVideoFlag;
    this.travelTitle = travelTitle;
    this.travelTitleBottom = travelTitleBottom;
    this.travelTitleBottomLv = travelTitleBottomLv;
    this.travelVideoSize = travelVideoSize;
    this.userAvatar = userAvatar;
    this.userNickname = userNickname;
  }

  /**
   * Returns the same root that was passed to bind, not a copy or a wrapper.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching. With no parent, LayoutInflater cannot turn the
   * root's layout_ attributes into LayoutParams, so the caller supplies them when it adds the
   * view.
   */
  @NonNull
  public static OnroadTravelDetailActivityListHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnroadTravelDetailActivityListHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because LayoutInflater.inflate returns the parent, not the
    // inflated layout, when it attaches, and bind needs the layout's own root. The parent is still
    // passed so the root's LayoutParams can be built from it.
    View root = inflater.inflate(R.layout.onroad_travel_detail_activity_list_head, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the root has been added, so if a child is missing the exception is thrown
    // with the root already inside parent.
    return bind(root);
  }

  /**
   * Searches the descendants of rootView by id with ViewBindings.findChildViewById and stops at
   * the first one not found. rootView must also be a LinearLayout; otherwise the cast at
   * construction throws ClassCastException, after all lookups have succeeded.
   */
  @NonNull
  public static OnroadTravelDetailActivityListHeadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each step writes id before it searches, so after a break id holds exactly the view that was
    // not found. When every lookup succeeds, the return inside the block means the code after it
    // never runs.
    missingId: {
      // Lookups run in the order written below. When several views are absent, only the first is
      // reported: for example, with both delete_btn and follow_tv missing, the message names
      // delete_btn.
      id = R.id.avatar_layout;
      FrameLayout avatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (avatarLayout == null) {
        break missingId;
      }

      id = R.id.delete_btn;
      ImageView deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.des_area;
      EmojiconTextView desArea = ViewBindings.findChildViewById(rootView, id);
      if (desArea == null) {
        break missingId;
      }

      id = R.id.designation;
      ImageView designation = ViewBindings.findChildViewById(rootView, id);
      if (designation == null) {
        break missingId;
      }

      id = R.id.follow_tv;
      TextView followTv = ViewBindings.findChildViewById(rootView, id);
      if (followTv == null) {
        break missingId;
      }

      id = R.id.frag_create_date;
      TextView fragCreateDate = ViewBindings.findChildViewById(rootView, id);
      if (fragCreateDate == null) {
        break missingId;
      }

      id = R.id.frag_create_loc;
      TextView fragCreateLoc = ViewBindings.findChildViewById(rootView, id);
      if (fragCreateLoc == null) {
        break missingId;
      }

      id = R.id.frag_title;
      EmojiconTextView fragTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragTitle == null) {
        break missingId;
      }

      id = R.id.frag_title_lay;
      LinearLayout fragTitleLay = ViewBindings.findChildViewById(rootView, id);
      if (fragTitleLay == null) {
        break missingId;
      }

      id = R.id.loc_flag;
      ImageView locFlag = ViewBindings.findChildViewById(rootView, id);
      if (locFlag == null) {
        break missingId;
      }

      id = R.id.main_frag_tag;
      TextView mainFragTag = ViewBindings.findChildViewById(rootView, id);
      if (mainFragTag == null) {
        break missingId;
      }

      // This id is spelled toggleBtn, unlike the underscore-style ids around it, so renaming it in
      // the layout also means renaming the R.id reference here.
      id = R.id.toggleBtn;
      ImageView toggleBtn = ViewBindings.findChildViewById(rootView, id);
      if (toggleBtn == null) {
        break missingId;
      }

      id = R.id.toggle_layout;
      LinearLayout toggleLayout = ViewBindings.findChildViewById(rootView, id);
      if (toggleLayout == null) {
        break missingId;
      }

      id = R.id.travel_area;
      RelativeLayout travelArea = ViewBindings.findChildViewById(rootView, id);
      if (travelArea == null) {
        break missingId;
      }

      id = R.id.travel_cover_img;
      VNetworkImageView travelCoverImg = ViewBindings.findChildViewById(rootView, id);
      if (travelCoverImg == null) {
        break missingId;
      }

      id = R.id.travel_flag_layout;
      LinearLayout travelFlagLayout = ViewBindings.findChildViewById(rootView, id);
      if (travelFlagLayout == null) {
        break missingId;
      }

      id = R.id.travel_img_size;
      TextView travelImgSize = ViewBindings.findChildViewById(rootView, id);
      if (travelImgSize == null) {
        break missingId;
      }

      id = R.id.travel_siez_img_flag;
      ImageView travelSiezImgFlag = ViewBindings.findChildViewById(rootView, id);
      if (travelSiezImgFlag == null) {
        break missingId;
      }

      id = R.id.travel_siez_video_flag;
      ImageView travelSiezVideoFlag = ViewBindings.findChildViewById(rootView, id);
      if (travelSiezVideoFlag == null) {
        break missingId;
      }

      id = R.id.travel_title;
      EmojiconTextView travelTitle = ViewBindings.findChildViewById(rootView, id);
      if (travelTitle == null) {
        break missingId;
      }

      id = R.id.travel_title_bottom;
      RelativeLayout travelTitleBottom = ViewBindings.findChildViewById(rootView, id);
      if (travelTitleBottom == null) {
        break missingId;
      }

      id = R.id.travel_title_bottom_lv;
      RelativeLayout travelTitleBottomLv = ViewBindings.findChildViewById(rootView, id);
      if (travelTitleBottomLv == null) {
        break missingId;
      }

      id = R.id.travel_video_size;
      TextView travelVideoSize = ViewBindings.findChildViewById(rootView, id);
      if (travelVideoSize == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      CircleNetworkImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.user_nickname;
      EmojiconTextView userNickname = ViewBindings.findChildViewById(rootView, id);
      if (userNickname == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups returned non-null.
      return new OnroadTravelDetailActivityListHeadBinding((LinearLayout) rootView, avatarLayout,
          deleteBtn, desArea, designation, followTv, fragCreateDate, fragCreateLoc, fragTitle,
          fragTitleLay, locFlag, mainFragTag, toggleBtn, toggleLayout, travelArea, travelCoverImg,
          travelFlagLayout, travelImgSize, travelSiezImgFlag, travelSiezVideoFlag, travelTitle,
          travelTitleBottom, travelTitleBottomLv, travelVideoSize, userAvatar, userNickname);
    }
    // getResourceName gives the full package:type/entry form, so the message reads like "Missing
    // required view with ID: <package>:id/avatar_layout".
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view fails with the same exception type, so a caller never gets a partly bound
    // instance and cannot tell which view failed except from the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
