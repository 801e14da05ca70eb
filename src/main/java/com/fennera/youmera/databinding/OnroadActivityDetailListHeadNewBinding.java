/*
 * Holds direct references to the views of the onroad_activity_detail_list_head_new layout, so
 * callers reach each child without repeated id searches. A caller either inflates the layout
 * through one of the two inflate methods, both of which end in bind, or passes an already inflated
 * tree straight to bind. bind looks up forty-five child ids in a fixed order and throws at the
 * first one that is absent. Otherwise it hands every found view to the private constructor, and
 * the fields stay fixed for the life of the binding.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.GridView;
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
import com.bririrex.app.ui.widget.OnRoadDriveScoreLayout;
import com.bririrex.app.ui.widget.VMapView;
import com.bririrex.app.ui.widget.emojicon.EmojiconTextView;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. Instances come only
 * from bind, because the constructor is private.
 */
public final class OnroadActivityDetailListHeadNewBinding implements ViewBinding {

  /**
   * The top-level view of the inflated layout. It is the same object that was passed to bind, cast
   * to LinearLayout there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView avgRateText;

  /**
   * Typed as plain View, so bind accepts any view class under this id and callers get only View
   * methods without a cast.
   */
  @NonNull
  public final View commentDivide;

  @NonNull
  public final TextView commentNo;

  @NonNull
  public final ImageView deleteBtn;

  @NonNull
  public final EmojiconTextView desArea;

  @NonNull
  public final ImageView designation;

  @NonNull
  public final OnRoadDriveScoreLayout driveScoreView;

  @NonNull
  public final LinearLayout expandLay;

  @NonNull
  public final GridView favGridViewLayout;

  @NonNull
  public final FrameLayout favMoreLayout;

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
  public final ImageView iconMore;

  @NonNull
  public final ImageView imgAvgRate;

  @NonNull
  public final ImageView imgOdograph;

  @NonNull
  public final ImageView imgTotalrun;

  @NonNull
  public final LinearLayout imgsArea;

  @NonNull
  public final ImageView listFav;

  @NonNull
  public final ImageView locFlag;

  @NonNull
  public final ImageView locationModeBtn;

  @NonNull
  public final TextView mainFragTag;

  @NonNull
  public final TextView middleCommentTitle;

  @NonNull
  public final TextView middleFavNumTv;

  /**
   * Holds the ViewStub itself, not the content it inflates. Calling inflate() on a stub removes it
   * from the hierarchy, and this field then still points at the detached stub, so the inflated
   * view must be taken from the return value of inflate().
   */
  @NonNull
  public final ViewStub stubviewTrafficEventLy;

  @NonNull
  public final LinearLayout textAvgRate;

  @NonNull
  public final LinearLayout textOdograph;

  @NonNull
  public final TextView textTotalrun;

  @NonNull
  public final ImageView toggleBtn;

  @NonNull
  public final LinearLayout toggleLayout;

  @NonNull
  public final TextView totalOdographText;

  @NonNull
  public final TextView totalRunText;

  /**
   * Declared with the custom VMapView type, so the view under trace_map_wrapper in the layout must
   * be that class or a subclass, or the assignment in bind fails.
   */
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
  public final TextView viewedNum;

  /**
   * The ViewStub rule described for stubviewTrafficEventLy applies here too: after inflation this
   * reference points at a detached stub.
   */
  @NonNull
  public final ViewStub viewstubTravelLinkLayout;

  /**
   * The ViewStub rule described for stubviewTrafficEventLy also applies to this stub.
   */
  @NonNull
  public final ViewStub webUrlViewstub;

  /**
   * Called only from bind, after every lookup has succeeded, so each argument is non-null. The
   * parameter order matches the field order and the argument order in bind, so adding or removing
   * a view means changing all three in step.
   */
  private OnroadActivityDetailListHeadNewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView avgRateText, @NonNull View commentDivide, @NonNull TextView commentNo,
      @NonNull ImageView deleteBtn, @NonNull EmojiconTextView desArea,
      @NonNull ImageView designation, @NonNull OnRoadDriveScoreLayout driveScoreView,
      @NonNull LinearLayout expandLay, @NonNull GridView favGridViewLayout,
      @NonNull FrameLayout favMoreLayout, @NonNull TextView followTv,
      @NonNull TextView fragCreateDate, @NonNull TextView fragCreateLoc,
      @NonNull EmojiconTextView fragTitle, @NonNull LinearLayout fragTitleLay,
      @NonNull ImageView fullModeBtn, @NonNull ImageView iconMore, @NonNull ImageView imgAvgRate,
      @NonNull ImageView imgOdograph, @NonNull ImageView imgTotalrun, @NonNull LinearLayout imgsArea,
      @NonNull ImageView listFav, @NonNull ImageView locFlag, @NonNull ImageView locationModeBtn,
      @NonNull TextView mainFragTag, @NonNull TextView middleCommentTitle,
      @NonNull TextView middleFavNumTv, @NonNull ViewStub stubviewTrafficEventLy,
      @NonNull LinearLayout textAvgRate, @NonNull LinearLayout textOdograph,
      @NonNull TextView textTotalrun, @NonNull ImageView toggleBtn,
      @NonNull LinearLayout toggleLayout, @NonNull TextView totalOdographText,
      @NonNull TextView totalRunText, @NonNull VMapView traceMapWrapper,
      @NonNull RelativeLayout trackInfoArea, @NonNull LinearLayout trafficViolationSiteLy,
      @NonNull TextView trafficViolationSiteTv, @NonNull CircleNetworkImageView userAvatar,
      @NonNull FrameLayout userLayout, @NonNull EmojiconTextView userNickname,
      @NonNull TextView viewedNum, @NonNull ViewStub viewstubTravelLinkLayout,
      @NonNull ViewStub webUrlViewstub) {
    // Plain assignments with no checks. The @NonNull guarantees come from the null tests in bind,
    // not from here.
    this.rootView = rootView;
    this.avgRateText = avgRateText;
    this.commentDivide = commentDivide;
    this.commentNo = commentNo;
    this.deleteBtn = deleteBtn;
    this.desArea = desArea;
    this.designation = designation;
    this.driveScoreView = driveScoreView;
    this.expandLay = expandLay;
    this.favGridViewLayout = favGridViewLayout;
    this.favMoreLayout = favMoreLayout;
    this.followTv = followTv;
    this.fragCreateDate = fragCreateDate;
    this.fragCreateLoc = fragCreateLoc;
    this.fragTitle = fragTitle;
    this.fragTitleLay = fragTitleLay;
    this.fullModeBtn = fullModeBtn;
    this.iconMore = iconMore;
    this.imgAvgRate = imgAvgRate;
    this.imgOdograph = imgOdograph;
    this.imgTotalrun = imgTotalrun;
    this.imgsArea = imgsArea;
    this.listFav = listFav;
    this.locFlag = locFlag;
    this.locationModeBtn = locationModeBtn;
    this.mainFragTag = mainFragTag;
    this.middleCommentTitle = middleCommentTitle;
    this.middleFavNumTv = middleFavNumTv;
    this.stubviewTrafficEventLy = stubviewTrafficEventLy;
    this.textAvgRate = textAvgRate;
    this.textOdograph = textOdograph;
    this.textTotalrun = textTotalrun;
    this.toggleBtn = toggleBtn;
    this.toggleLayout = toggleLayout;
    this.totalOdographText = totalOdographText;
    this.totalRunText = totalRunText;
    this.traceMapWrapper = traceMapWrapper;
    this.trackInfoArea = trackInfoArea;
    this.trafficViolationSiteLy = trafficViolationSiteLy;
    this.trafficViolationSiteTv = trafficViolationSiteTv;
    this.userAvatar = userAvatar;
    this.userLayout = userLayout;
    this.userNickname = userNickname;
    this.viewedNum = viewedNum;
    this.viewstubTravelLinkLayout = viewstubTravelLinkLayout;
    this.webUrlViewstub = webUrlViewstub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the object given to bind, whether or not it has since been added to a parent.
    return rootView;
  }

  @NonNull
  public static OnroadActivityDetailListHeadNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root gets no layout params from a
    // container. The caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnroadActivityDetailListHeadNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot even when a parent is given. The inflater then uses parent
    // only to build layout params for the new view, and it returns the layout's own root rather
    // than the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.onroad_activity_detail_list_head_new, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    // Attaching happens before bind runs, so a missing id still throws after the view has already
    // been added to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any exception from bind reaches the caller unchanged. No binding is returned for a tree that
    // lacks a required view.
    return bind(root);
  }

  /**
   * Works on any inflated copy of this layout, not only one made by inflate. rootView must be a
   * LinearLayout, or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static OnroadActivityDetailListHeadNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The id variable always holds the id currently being searched. When a lookup returns null,
    // the break leaves this labeled block and the code after it knows which view was missing.
    // Example: if comment_no is absent, avg_rate_text and comment_divide are found, id is left at
    // R.id.comment_no, and the exception names that resource.
    missingId: {
      id = R.id.avg_rate_text;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when no descendant has the id. The result is assigned without a cast check here, so a view
      // of the wrong class under this id fails at runtime.
      TextView avgRateText = ViewBindings.findChildViewById(rootView, id);
      if (avgRateText == null) {
        break missingId;
      }

      id = R.id.comment_divide;
      View commentDivide = ViewBindings.findChildViewById(rootView, id);
      if (commentDivide == null) {
        break missingId;
      }

      id = R.id.comment_no;
      TextView commentNo = ViewBindings.findChildViewById(rootView, id);
      if (commentNo == null) {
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

      id = R.id.fav_gridView_layout;
      GridView favGridViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (favGridViewLayout == null) {
        break missingId;
      }

      id = R.id.fav_more_layout;
      FrameLayout favMoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (favMoreLayout == null) {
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

      id = R.id.icon_more;
      ImageView iconMore = ViewBindings.findChildViewById(rootView, id);
      if (iconMore == null) {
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

      id = R.id.imgs_area;
      LinearLayout imgsArea = ViewBindings.findChildViewById(rootView, id);
      if (imgsArea == null) {
        break missingId;
      }

      id = R.id.list_fav;
      ImageView listFav = ViewBindings.findChildViewById(rootView, id);
      if (listFav == null) {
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

      id = R.id.middle_comment_title;
      TextView middleCommentTitle = ViewBindings.findChildViewById(rootView, id);
      if (middleCommentTitle == null) {
        break missingId;
      }

      id = R.id.middle_fav_num_tv;
      TextView middleFavNumTv = ViewBindings.findChildViewById(rootView, id);
      if (middleFavNumTv == null) {
        break missingId;
      }

      // If this stub has already been inflated and removed from the tree, and no view with the
      // same id took its place, this lookup returns null and bind breaks out here.
      id = R.id.stubview_traffic_event_ly;
      ViewStub stubviewTrafficEventLy = ViewBindings.findChildViewById(rootView, id);
      if (stubviewTrafficEventLy == null) {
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

      // The found view is used as a VMapView. A plain view under this id would fail the type check
      // rather than return null.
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

      id = R.id.viewed_num;
      TextView viewedNum = ViewBindings.findChildViewById(rootView, id);
      if (viewedNum == null) {
        break missingId;
      }

      id = R.id.viewstub_travel_link_layout;
      ViewStub viewstubTravelLinkLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewstubTravelLinkLayout == null) {
        break missingId;
      }

      // Last lookup. Once this succeeds, all forty-five required views are present.
      id = R.id.web_url_viewstub;
      ViewStub webUrlViewstub = ViewBindings.findChildViewById(rootView, id);
      if (webUrlViewstub == null) {
        break missingId;
      }

      // Reached only when every lookup found a view. The cast assumes the root of the layout is a
      // LinearLayout, which matches the type of the rootView field.
      return new OnroadActivityDetailListHeadNewBinding((LinearLayout) rootView, avgRateText,
          commentDivide, commentNo, deleteBtn, desArea, designation, driveScoreView, expandLay,
          favGridViewLayout, favMoreLayout, followTv, fragCreateDate, fragCreateLoc, fragTitle,
          fragTitleLay, fullModeBtn, iconMore, imgAvgRate, imgOdograph, imgTotalrun, imgsArea,
          listFav, locFlag, locationModeBtn, mainFragTag, middleCommentTitle, middleFavNumTv,
          stubviewTrafficEventLy, textAvgRate, textOdograph, textTotalrun, toggleBtn, toggleLayout,
          totalOdographText, totalRunText, traceMapWrapper, trackInfoArea, trafficViolationSiteLy,
          trafficViolationSiteTv, userAvatar, userLayout, userNickname, viewedNum,
          viewstubTravelLinkLayout, webUrlViewstub);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. It
    // throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException that carries the name of the first missing
    // view. Later ids are not checked, so fixing one missing id can reveal the next.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
