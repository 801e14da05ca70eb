/*
 * Holds direct references to the views of the paiu_listview_content_item_full layout, so callers
 * reach them without searching the tree each time. There are two entry points. inflate builds the
 * layout and can add it to a parent; bind works on a view that is already inflated. Both paths end
 * in bind, which finds each child by id and hands the full set to the private constructor. bind
 * either returns a binding in which every looked-up view was found, or it throws. The root
 * LinearLayout is one object, held in rootView, in the public root field and returned by getRoot.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;
import com.bririrex.app.ui.widget.CircleNetworkImageView;
import com.bririrex.app.ui.widget.OnRoadDriveScoreLayout;
import com.bririrex.app.ui.widget.VNetworkImageView;
import com.bririrex.app.ui.widget.emojicon.EmojiconTextView;

/**
 * Instances are only created through bind, because the constructor is private. The checks in bind
 * therefore run before any instance exists.
 */
public final class PaiuListviewContentItemFullBinding implements ViewBinding {
  /**
   * This is the same object as the public root field. It is kept separately because getRoot must
   * return it with the LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * All public fields are final and assigned once in the constructor, so a binding keeps pointing
   * at the views it was built with. To use a freshly inflated layout, call bind or inflate again.
   */
  @NonNull
  public final EmojiconTextView desArea;

  @NonNull
  public final ImageView designation;

  @NonNull
  public final TextView fragCreateDate;

  @NonNull
  public final TextView fragCreateLoc;

  @NonNull
  public final EmojiconTextView fragTitle;

  @NonNull
  public final LinearLayout fragTitleLay;

  @NonNull
  public final LinearLayout imgArea;

  @NonNull
  public final CardView imgAreaRoundLayout;

  @NonNull
  public final VNetworkImageView imgTrackThumb;

  @NonNull
  public final ImageView ivRoadAvatarDecorate;

  @NonNull
  public final OnRoadDriveScoreLayout layTrackDriveScore;

  @NonNull
  public final ImageView locFlag;

  @NonNull
  public final TextView mainFragTag;

  @NonNull
  public final LinearLayout moreBtn;

  @NonNull
  public final LinearLayout multiImgArea;

  /**
   * Unlike every other field, this one is not found by id. bind assigns rootView itself, so it can
   * never be the view named in the missing-view exception.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final CardView trackThumbRoundLayout;

  @NonNull
  public final TextView trafficCarPlate;

  @NonNull
  public final RelativeLayout trafficEventLy;

  @NonNull
  public final ImageView trafficSealImg;

  @NonNull
  public final LinearLayout trafficViolationLy;

  @NonNull
  public final TextView trafficViolationSite;

  @NonNull
  public final ImageView trafficViolationStatus;

  @NonNull
  public final TextView trafficViolationTime;

  @NonNull
  public final TextView trafficViolationType;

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
  public final TextView travelTheme;

  @NonNull
  public final EmojiconTextView travelTitle;

  @NonNull
  public final RelativeLayout travelTitleBottom;

  @NonNull
  public final RelativeLayout travelTitleBottomLv;

  @NonNull
  public final LinearLayout travelTitleLink;

  @NonNull
  public final TextView travelVideoSize;

  @NonNull
  public final CircleNetworkImageView userAvatar;

  @NonNull
  public final LinearLayout userInfoLy;

  @NonNull
  public final TextView webUrlLayout;

  /**
   * Arguments arrive in the same order as the fields are declared, which is alphabetical by name.
   * Reordering a parameter here without changing the call at the end of bind would silently swap
   * views of the same type, for example two TextViews.
   */
  private PaiuListviewContentItemFullBinding(@NonNull LinearLayout rootView,
      @NonNull EmojiconTextView desArea, @NonNull ImageView designation,
      @NonNull TextView fragCreateDate, @NonNull TextView fragCreateLoc,
      @NonNull EmojiconTextView fragTitle, @NonNull LinearLayout fragTitleLay,
      @NonNull LinearLayout imgArea, @NonNull CardView imgAreaRoundLayout,
      @NonNull VNetworkImageView imgTrackThumb, @NonNull ImageView ivRoadAvatarDecorate,
      @NonNull OnRoadDriveScoreLayout layTrackDriveScore, @NonNull ImageView locFlag,
      @NonNull TextView mainFragTag, @NonNull LinearLayout moreBtn,
      @NonNull LinearLayout multiImgArea, @NonNull LinearLayout root,
      @NonNull CardView trackThumbRoundLayout, @NonNull TextView trafficCarPlate,
      @NonNull RelativeLayout trafficEventLy, @NonNull ImageView trafficSealImg,
      @NonNull LinearLayout trafficViolationLy, @NonNull TextView trafficViolationSite,
      @NonNull ImageView trafficViolationStatus, @NonNull TextView trafficViolationTime,
      @NonNull TextView trafficViolationType, @NonNull RelativeLayout travelArea,
      @NonNull VNetworkImageView travelCoverImg, @NonNull LinearLayout travelFlagLayout,
      @NonNull TextView travelImgSize, @NonNull ImageView travelSiezImgFlag,
      @NonNull ImageView travelSiezVideoFlag, @NonNull TextView travelTheme,
      @NonNull EmojiconTextView travelTitle, @NonNull RelativeLayout travelTitleBottom,
      @NonNull RelativeLayout travelTitleBottomLv, @NonNull LinearLayout travelTitleLink,
      @NonNull TextView travelVideoSize, @NonNull CircleNetworkImageView userAvatar,
      @NonNull LinearLayout userInfoLy, @NonNull TextView webUrlLayout) {
    // rootView and root receive the same object from bind. The first is passed as an explicit cast
    // and the second as the local that was cast earlier.
    this.rootView = rootView;
    this.desArea = desArea;
    this.designation = designation;
    this.fragCreateDate = fragCreateDate;
    this.fragCreateLoc = fragCreateLoc;
    this.fragTitle = fragTitle;
    this.fragTitleLay = fragTitleLay;
    this.imgArea = imgArea;
    this.imgAreaRoundLayout = imgAreaRoundLayout;
    this.imgTrackThumb = imgTrackThumb;
    this.ivRoadAvatarDecorate = ivRoadAvatarDecorate;
    this.layTrackDriveScore = layTrackDriveScore;
    this.locFlag = locFlag;
    this.mainFragTag = mainFragTag;
    this.moreBtn = moreBtn;
    this.multiImgArea = multiImgArea;
    this.root = root;
    this.trackThumbRoundLayout = trackThumbRoundLayout;
    this.trafficCarPlate = trafficCarPlate;
    this.trafficEventLy = trafficEventLy;
    this.trafficSealImg = trafficSealImg;
    this.trafficViolationLy = trafficViolationLy;
    this.trafficViolationSite = trafficViolationSite;
    this.trafficViolationStatus = trafficViolationStatus;
    this.trafficViolationTime = trafficViolationTime;
    this.trafficViolationType = trafficViolationType;
    this.travelArea = travelArea;
    this.travelCoverImg = travelCoverImg;
    this.travelFlagLayout = travelFlagLayout;
    this.travelImgSize = travelImgSize;
    this.travelSiezImgFlag = travelSiezImgFlag;
    this.travelSiezVideoFlag = travelSiezVideoFlag;
    this.travelTheme = travelTheme;
    this.travelTitle = travelTitle;
    this.travelTitleBottom = travelTitleBottom;
    this.travelTitleBottomLv = travelTitleBottomLv;
    this.travelTitleLink = travelTitleLink;
    this.travelVideoSize = travelVideoSize;
    this.userAvatar = userAvatar;
    this.userInfoLy = userInfoLy;
    this.webUrlLayout = webUrlLayout;
  }

  /**
   * Returns the root object, the same one exposed as the root field, so callers can add it to a
   * list row or a parent view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching. The root then gets no layout params
   * from a parent, because the inflater has no parent to create them from.
   */
  @NonNull
  public static PaiuListviewContentItemFullBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with false is the only combination that avoids touching a parent. With
    // attachToParent true, a parent is required.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaiuListviewContentItemFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params suited to it. attachToRoot
    // stays false so the inflater never adds the view itself; adding is done below, only on
    // request.
    View root = inflater.inflate(R.layout.paiu_listview_content_item_full, parent, false);
    // When attachToParent is true, the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the optional addView. Either way, the view tree searched by bind is
    // the freshly inflated root.
    return bind(root);
  }

  /**
   * Requires rootView to be the root LinearLayout of this layout. A root of another type fails
   * with a ClassCastException at the cast to root, and only after the first group of lookups
   * succeeds. A child found under the right id but with a different class also throws a
   * ClassCastException at its assignment, because the generic lookup's result is cast to the
   * local's type.
   */
  @NonNull
  public static PaiuListviewContentItemFullBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing leaves the block
    // with its id, which is reported in the exception below.
    int id;
    // The labeled block lets every failed lookup jump to the single error path after it. Only a
    // complete run through all lookups reaches the return statement.
    missingId: {
      // id is set before each lookup, not after. That way, when a lookup returns null and breaks
      // out, id still holds that view's id. Setting it afterwards would make the message name the
      // previous view instead.
      id = R.id.des_area;
      // findChildViewById yields null when no view with this id is found under rootView. Each null
      // check turns that case into a break, rather than storing a null field.
      EmojiconTextView desArea = ViewBindings.findChildViewById(rootView, id);
      if (desArea == null) {
        break missingId;
      }

      id = R.id.designation;
      ImageView designation = ViewBindings.findChildViewById(rootView, id);
      if (designation == null) {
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

      id = R.id.img_area;
      LinearLayout imgArea = ViewBindings.findChildViewById(rootView, id);
      if (imgArea == null) {
        break missingId;
      }

      id = R.id.img_area_round_layout;
      CardView imgAreaRoundLayout = ViewBindings.findChildViewById(rootView, id);
      if (imgAreaRoundLayout == null) {
        break missingId;
      }

      id = R.id.img_track_thumb;
      VNetworkImageView imgTrackThumb = ViewBindings.findChildViewById(rootView, id);
      if (imgTrackThumb == null) {
        break missingId;
      }

      id = R.id.iv_road_avatar_decorate;
      ImageView ivRoadAvatarDecorate = ViewBindings.findChildViewById(rootView, id);
      if (ivRoadAvatarDecorate == null) {
        break missingId;
      }

      id = R.id.lay_track_drive_score;
      OnRoadDriveScoreLayout layTrackDriveScore = ViewBindings.findChildViewById(rootView, id);
      if (layTrackDriveScore == null) {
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

      id = R.id.more_btn;
      LinearLayout moreBtn = ViewBindings.findChildViewById(rootView, id);
      if (moreBtn == null) {
        break missingId;
      }

      id = R.id.multi_img_area;
      LinearLayout multiImgArea = ViewBindings.findChildViewById(rootView, id);
      if (multiImgArea == null) {
        break missingId;
      }

      // The root needs no lookup; it is the view passed in. It sits between the multi_img_area and
      // track_thumb_round_layout lookups only because lookups follow the alphabetical order of the
      // field names.
      LinearLayout root = (LinearLayout) rootView;

      // Lookups run in field order. If both more_btn and web_url_layout are missing, more_btn is
      // checked first and breaks out, so only more_btn appears in the message.
      id = R.id.track_thumb_round_layout;
      CardView trackThumbRoundLayout = ViewBindings.findChildViewById(rootView, id);
      if (trackThumbRoundLayout == null) {
        break missingId;
      }

      id = R.id.traffic_car_plate;
      TextView trafficCarPlate = ViewBindings.findChildViewById(rootView, id);
      if (trafficCarPlate == null) {
        break missingId;
      }

      id = R.id.traffic_event_ly;
      RelativeLayout trafficEventLy = ViewBindings.findChildViewById(rootView, id);
      if (trafficEventLy == null) {
        break missingId;
      }

      id = R.id.traffic_seal_img;
      ImageView trafficSealImg = ViewBindings.findChildViewById(rootView, id);
      if (trafficSealImg == null) {
        break missingId;
      }

      id = R.id.traffic_violation_ly;
      LinearLayout trafficViolationLy = ViewBindings.findChildViewById(rootView, id);
      if (trafficViolationLy == null) {
        break missingId;
      }

      id = R.id.traffic_violation_site;
      TextView trafficViolationSite = ViewBindings.findChildViewById(rootView, id);
      if (trafficViolationSite == null) {
        break missingId;
      }

      id = R.id.traffic_violation_status;
      ImageView trafficViolationStatus = ViewBindings.findChildViewById(rootView, id);
      if (trafficViolationStatus == null) {
        break missingId;
      }

      id = R.id.traffic_violation_time;
      TextView trafficViolationTime = ViewBindings.findChildViewById(rootView, id);
      if (trafficViolationTime == null) {
        break missingId;
      }

      id = R.id.traffic_violation_type;
      TextView trafficViolationType = ViewBindings.findChildViewById(rootView, id);
      if (trafficViolationType == null) {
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

      id = R.id.travel_theme;
      TextView travelTheme = ViewBindings.findChildViewById(rootView, id);
      if (travelTheme == null) {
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

      id = R.id.travel_title_link;
      LinearLayout travelTitleLink = ViewBindings.findChildViewById(rootView, id);
      if (travelTitleLink == null) {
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

      id = R.id.user_info_ly;
      LinearLayout userInfoLy = ViewBindings.findChildViewById(rootView, id);
      if (userInfoLy == null) {
        break missingId;
      }

      // This is the last lookup. If web_url_layout is the only missing view, every earlier lookup
      // succeeds and the exception names web_url_layout.
      id = R.id.web_url_layout;
      TextView webUrlLayout = ViewBindings.findChildViewById(rootView, id);
      if (webUrlLayout == null) {
        break missingId;
      }

      // This is reached only when every lookup returned non-null. The argument list must match the
      // constructor's parameter order exactly, since many parameters share a type and a swap would
      // still compile.
      return new PaiuListviewContentItemFullBinding((LinearLayout) rootView, desArea, designation,
          fragCreateDate, fragCreateLoc, fragTitle, fragTitleLay, imgArea, imgAreaRoundLayout,
          imgTrackThumb, ivRoadAvatarDecorate, layTrackDriveScore, locFlag, mainFragTag, moreBtn,
          multiImgArea, root, trackThumbRoundLayout, trafficCarPlate, trafficEventLy, trafficSealImg,
          trafficViolationLy, trafficViolationSite, trafficViolationStatus, trafficViolationTime,
          trafficViolationType, travelArea, travelCoverImg, travelFlagLayout, travelImgSize,
          travelSiezImgFlag, travelSiezVideoFlag, travelTheme, travelTitle, travelTitleBottom,
          travelTitleBottomLv, travelTitleLink, travelVideoSize, userAvatar, userInfoLy, webUrlLayout);
    }
    // This turns the numeric id into its full resource name, such as "com.fennera.youmera:id/des_area"
    // for the first lookup, so the message names the view that is missing. Only the first missing
    // view is reported, even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing fast with an exception, instead of returning null, means callers never receive a
    // partly filled binding. The error surfaces at bind time rather than later, at the first use
    // of a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
