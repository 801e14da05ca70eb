/*
 * Wraps the inflated activity_onroad_video_detail_layout hierarchy in an object whose final fields
 * hold its required child views, so callers reach them without repeated id lookups. Both inflate
 * overloads create the hierarchy and hand it to bind, which finds each child by id and only then
 * calls the private constructor. bind can also be used alone on a view inflated elsewhere.
 * Instances carry no state beyond these references, which are fixed at construction. A missing
 * child makes bind throw before any instance exists, so no binding is ever half filled.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.fennera.youmera.R;
import com.bririrex.app.ui.widget.CircleNetworkImageView;
import com.bririrex.app.ui.widget.OnRoadDriveScoreLayout;
import com.bririrex.app.ui.widget.VMapView;
import com.bririrex.app.ui.widget.emojicon.EmojiconTextView;
import com.bririrex.app.ui.widget.stickyNavLayout.StickyNavLayout;

/**
 * Every public field is non-null for the life of an instance, because bind passes the constructor
 * only views it has found and null-checked, plus the root itself.
 */
public final class ActivityOnroadVideoDetailLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object as the public root field,
   * since bind passes the one cast rootView for both.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView avgRateText;

  @NonNull
  public final LinearLayout commentFootView;

  @NonNull
  public final EmojiconTextView desArea;

  @NonNull
  public final ImageView designation;

  @NonNull
  public final OnRoadDriveScoreLayout driveScoreView;

  @NonNull
  public final LinearLayout expandLay;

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
  public final ImageView fullModeBtn;

  @NonNull
  public final LinearLayout idStickynavlayoutIndicator;

  @NonNull
  public final LinearLayout idStickynavlayoutTopview;

  @NonNull
  public final ViewPager idStickynavlayoutViewpager;

  @NonNull
  public final ImageView imgAvgRate;

  @NonNull
  public final ImageView imgOdograph;

  @NonNull
  public final ImageView imgTotalrun;

  @NonNull
  public final ImageView ivAvatarDecorate;

  @NonNull
  public final ImageView locFlag;

  @NonNull
  public final ImageView locationModeBtn;

  @NonNull
  public final TextView mainFragTag;

  /**
   * Not a child found by id but the top-level FrameLayout itself, so it always refers to the same
   * object as rootView.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final StickyNavLayout stickNavLayout;

  /**
   * Holds the ViewStub as found at bind time. Inflating a ViewStub removes it from its parent and
   * puts its layout in its place, so afterwards this field still points at the detached stub. The
   * inflated views must then be reached through the view that the stub's inflate() returns.
   */
  @NonNull
  public final ViewStub stubviewTrafficEventLayout;

  @NonNull
  public final LinearLayout textAvgRate;

  @NonNull
  public final LinearLayout textOdograph;

  @NonNull
  public final TextView textTotalrun;

  @NonNull
  public final TextView totalOdographText;

  @NonNull
  public final TextView totalRunText;

  @NonNull
  public final VMapView traceMapWrapper;

  @NonNull
  public final RelativeLayout trackInfoArea;

  @NonNull
  public final LinearLayout trafficViolationSiteLy;

  @NonNull
  public final TextView trafficViolationSiteTv;

  @NonNull
  public final CircleNetworkImageView userAvatar;

  @NonNull
  public final FrameLayout userLayout;

  @NonNull
  public final EmojiconTextView userNickname;

  @NonNull
  public final CardView videoRoundLayout;

  /**
   * Same rule as the traffic event stub: the field keeps the placeholder, not the content it later
   * inflates.
   */
  @NonNull
  public final ViewStub webUrlViewstub;

  /**
   * Private, so every instance comes through bind, which supplies each argument only after its
   * null check; root and rootView receive the same FrameLayout.
   */
  private ActivityOnroadVideoDetailLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView avgRateText, @NonNull LinearLayout commentFootView,
      @NonNull EmojiconTextView desArea, @NonNull ImageView designation,
      @NonNull OnRoadDriveScoreLayout driveScoreView, @NonNull LinearLayout expandLay,
      @NonNull TextView followTv, @NonNull TextView fragCreateDate, @NonNull TextView fragCreateLoc,
      @NonNull EmojiconTextView fragTitle, @NonNull LinearLayout fragTitleLay,
      @NonNull ImageView fullModeBtn, @NonNull LinearLayout idStickynavlayoutIndicator,
      @NonNull LinearLayout idStickynavlayoutTopview, @NonNull ViewPager idStickynavlayoutViewpager,
      @NonNull ImageView imgAvgRate, @NonNull ImageView imgOdograph, @NonNull ImageView imgTotalrun,
      @NonNull ImageView ivAvatarDecorate, @NonNull ImageView locFlag,
      @NonNull ImageView locationModeBtn, @NonNull TextView mainFragTag,
      @NonNull FrameLayout root, @NonNull StickyNavLayout stickNavLayout,
      @NonNull ViewStub stubviewTrafficEventLayout, @NonNull LinearLayout textAvgRate,
      @NonNull LinearLayout textOdograph, @NonNull TextView textTotalrun,
      @NonNull TextView totalOdographText, @NonNull TextView totalRunText,
      @NonNull VMapView traceMapWrapper, @NonNull RelativeLayout trackInfoArea,
      @NonNull LinearLayout trafficViolationSiteLy, @NonNull TextView trafficViolationSiteTv,
      @NonNull CircleNetworkImageView userAvatar, @NonNull FrameLayout userLayout,
      @NonNull EmojiconTextView userNickname, @NonNull CardView videoRoundLayout,
      @NonNull ViewStub webUrlViewstub) {
    this.rootView = rootView;
    this.avgRateText = avgRateText;
    this.commentFootView = commentFootView;
    this.desArea = desArea;
    this.designation = designation;
    this.driveScoreView = driveScoreView;
    this.expandLay = expandLay;
    this.followTv = followTv;
    this.fragCreateDate = fragCreateDate;
    this.fragCreateLoc = fragCreateLoc;
    this.fragTitle = fragTitle;
    this.fragTitleLay = fragTitleLay;
    this.fullModeBtn = fullModeBtn;
    this.idStickynavlayoutIndicator = idStickynavlayoutIndicator;
    this.idStickynavlayoutTopview = idStickynavlayoutTopview;
    this.idStickynavlayoutViewpager = idStickynavlayoutViewpager;
    this.imgAvgRate = imgAvgRate;
    this.imgOdograph = imgOdograph;
    this.imgTotalrun = imgTotalrun;
    this.ivAvatarDecorate = ivAvatarDecorate;
    this.locFlag = locFlag;
    this.locationModeBtn = locationModeBtn;
    this.mainFragTag = mainFragTag;
    this.root = root;
    this.stickNavLayout = stickNavLayout;
    this.stubviewTrafficEventLayout = stubviewTrafficEventLayout;
    this.textAvgRate = textAvgRate;
    this.textOdograph = textOdograph;
    this.textTotalrun = textTotalrun;
    this.totalOdographText = totalOdographText;
    this.totalRunText = totalRunText;
    this.traceMapWrapper = traceMapWrapper;
    this.trackInfoArea = trackInfoArea;
    this.trafficViolationSiteLy = trafficViolationSiteLy;
    this.trafficViolationSiteTv = trafficViolationSiteTv;
    this.userAvatar = userAvatar;
    this.userLayout = userLayout;
    this.userNickname = userNickname;
    this.videoRoundLayout = videoRoundLayout;
    this.webUrlViewstub = webUrlViewstub;
  }

  /**
   * Narrows ViewBinding's View-returning getRoot to FrameLayout through a covariant return type,
   * so callers get the concrete root type without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. The root's layout_* attributes therefore have
   * no parent to build LayoutParams from and are not applied when inflating.
   */
  @NonNull
  public static ActivityOnroadVideoDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is passed to the inflater so the root gets LayoutParams of the parent's
   * type, even when attachToParent is false. attachToParent true requires a non-null parent,
   * because addView is called on it directly.
   */
  @NonNull
  public static ActivityOnroadVideoDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the inflater returns the inflated root itself rather
    // than the parent, and the add happens in the next step.
    View root = inflater.inflate(R.layout.activity_onroad_video_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the add, so when attachToParent is true and a child is missing, bind throws
    // with the root already inside parent.
    return bind(root);
  }

  /**
   * Either returns a binding whose every child field is non-null or throws NullPointerException
   * naming the first absent id in lookup order.
   */
  @NonNull
  public static ActivityOnroadVideoDetailLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // Declared outside the labelled block so that after a break, the code after the block can
    // still read which lookup failed.
    missingId: {
      // Lookups run in alphabetical order of the id names, and this fixes which id is reported
      // when several are absent. With both des_area and user_nickname missing, id holds
      // R.id.des_area at the break, so only des_area appears in the message.
      id = R.id.avg_rate_text;
      // ViewBindings.findChildViewById searches the views inside rootView for the id and returns
      // null when none has it. The typed local relies on generic inference, so a view of another
      // class under that id fails here with ClassCastException rather than giving null.
      TextView avgRateText = ViewBindings.findChildViewById(rootView, id);
      if (avgRateText == null) {
        break missingId;
      }

      id = R.id.comment_foot_view;
      LinearLayout commentFootView = ViewBindings.findChildViewById(rootView, id);
      if (commentFootView == null) {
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

      id = R.id.drive_score_view;
      OnRoadDriveScoreLayout driveScoreView = ViewBindings.findChildViewById(rootView, id);
      if (driveScoreView == null) {
        break missingId;
      }

      id = R.id.expand_lay;
      LinearLayout expandLay = ViewBindings.findChildViewById(rootView, id);
      if (expandLay == null) {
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

      id = R.id.full_mode_btn;
      ImageView fullModeBtn = ViewBindings.findChildViewById(rootView, id);
      if (fullModeBtn == null) {
        break missingId;
      }

      id = R.id.id_stickynavlayout_indicator;
      LinearLayout idStickynavlayoutIndicator = ViewBindings.findChildViewById(rootView, id);
      if (idStickynavlayoutIndicator == null) {
        break missingId;
      }

      id = R.id.id_stickynavlayout_topview;
      LinearLayout idStickynavlayoutTopview = ViewBindings.findChildViewById(rootView, id);
      if (idStickynavlayoutTopview == null) {
        break missingId;
      }

      id = R.id.id_stickynavlayout_viewpager;
      ViewPager idStickynavlayoutViewpager = ViewBindings.findChildViewById(rootView, id);
      if (idStickynavlayoutViewpager == null) {
        break missingId;
      }

      id = R.id.img_avg_rate;
      ImageView imgAvgRate = ViewBindings.findChildViewById(rootView, id);
      if (imgAvgRate == null) {
        break missingId;
      }

      id = R.id.img_odograph;
      ImageView imgOdograph = ViewBindings.findChildViewById(rootView, id);
      if (imgOdograph == null) {
        break missingId;
      }

      id = R.id.img_totalrun;
      ImageView imgTotalrun = ViewBindings.findChildViewById(rootView, id);
      if (imgTotalrun == null) {
        break missingId;
      }

      id = R.id.iv_avatar_decorate;
      ImageView ivAvatarDecorate = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarDecorate == null) {
        break missingId;
      }

      id = R.id.loc_flag;
      ImageView locFlag = ViewBindings.findChildViewById(rootView, id);
      if (locFlag == null) {
        break missingId;
      }

      id = R.id.location_mode_btn;
      ImageView locationModeBtn = ViewBindings.findChildViewById(rootView, id);
      if (locationModeBtn == null) {
        break missingId;
      }

      id = R.id.main_frag_tag;
      TextView mainFragTag = ViewBindings.findChildViewById(rootView, id);
      if (mainFragTag == null) {
        break missingId;
      }

      // No lookup for root: it is rootView itself, cast here in its alphabetical slot. A
      // non-FrameLayout root therefore fails with ClassCastException only once the earlier lookups
      // have succeeded.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.stickNavLayout;
      StickyNavLayout stickNavLayout = ViewBindings.findChildViewById(rootView, id);
      if (stickNavLayout == null) {
        break missingId;
      }

      // A ViewStub is looked up like any other child, so bind must run before this stub is
      // inflated. Once it is inflated it is no longer under rootView, and this check breaks out
      // with its id.
      id = R.id.stubview_traffic_event_layout;
      ViewStub stubviewTrafficEventLayout = ViewBindings.findChildViewById(rootView, id);
      if (stubviewTrafficEventLayout == null) {
        break missingId;
      }

      id = R.id.text_avg_rate;
      LinearLayout textAvgRate = ViewBindings.findChildViewById(rootView, id);
      if (textAvgRate == null) {
        break missingId;
      }

      id = R.id.text_odograph;
      LinearLayout textOdograph = ViewBindings.findChildViewById(rootView, id);
      if (textOdograph == null) {
        break missingId;
      }

      id = R.id.text_totalrun;
      TextView textTotalrun = ViewBindings.findChildViewById(rootView, id);
      if (textTotalrun == null) {
        break missingId;
      }

      id = R.id.total_odograph_text;
      TextView totalOdographText = ViewBindings.findChildViewById(rootView, id);
      if (totalOdographText == null) {
        break missingId;
      }

      id = R.id.total_run_text;
      TextView totalRunText = ViewBindings.findChildViewById(rootView, id);
      if (totalRunText == null) {
        break missingId;
      }

      id = R.id.trace_map_wrapper;
      VMapView traceMapWrapper = ViewBindings.findChildViewById(rootView, id);
      if (traceMapWrapper == null) {
        break missingId;
      }

      id = R.id.track_info_area;
      RelativeLayout trackInfoArea = ViewBindings.findChildViewById(rootView, id);
      if (trackInfoArea == null) {
        break missingId;
      }

      id = R.id.traffic_violation_site_ly;
      LinearLayout trafficViolationSiteLy = ViewBindings.findChildViewById(rootView, id);
      if (trafficViolationSiteLy == null) {
        break missingId;
      }

      id = R.id.traffic_violation_site_tv;
      TextView trafficViolationSiteTv = ViewBindings.findChildViewById(rootView, id);
      if (trafficViolationSiteTv == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      CircleNetworkImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.user_layout;
      FrameLayout userLayout = ViewBindings.findChildViewById(rootView, id);
      if (userLayout == null) {
        break missingId;
      }

      id = R.id.user_nickname;
      EmojiconTextView userNickname = ViewBindings.findChildViewById(rootView, id);
      if (userNickname == null) {
        break missingId;
      }

      id = R.id.video_round_layout;
      CardView videoRoundLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoRoundLayout == null) {
        break missingId;
      }

      // Last lookup; control reaches the constructor only when this one also succeeds.
      id = R.id.web_url_viewstub;
      ViewStub webUrlViewstub = ViewBindings.findChildViewById(rootView, id);
      if (webUrlViewstub == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view; the root view is passed twice, once
      // as rootView and once as root.
      return new ActivityOnroadVideoDetailLayoutBinding((FrameLayout) rootView, avgRateText,
          commentFootView, desArea, designation, driveScoreView, expandLay, followTv,
          fragCreateDate, fragCreateLoc, fragTitle, fragTitleLay, fullModeBtn,
          idStickynavlayoutIndicator, idStickynavlayoutTopview, idStickynavlayoutViewpager,
          imgAvgRate, imgOdograph, imgTotalrun, ivAvatarDecorate, locFlag, locationModeBtn,
          mainFragTag, root, stickNavLayout, stubviewTrafficEventLayout, textAvgRate, textOdograph,
          textTotalrun, totalOdographText, totalRunText, traceMapWrapper, trackInfoArea,
          trafficViolationSiteLy, trafficViolationSiteTv, userAvatar, userLayout, userNickname,
          videoRoundLayout, webUrlViewstub);
    }
    // Reached only through a break, with id holding the failing lookup. getResourceName gives the
    // full package:type/entry name, so a missing comment_foot_view yields a message ending in
    // ":id/comment_foot_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
