/*
 * Binds the onroad_detail_nav_head_layout layout, a LinearLayout root holding comment counters and
 * titles, a favourites grid with its more button and icon, an images area, a viewed counter and a
 * ViewStub for a travel link section. Callers go through inflate or straight to bind. bind
 * resolves eleven children in a fixed order and either builds a binding from all of them or
 * throws, naming the first absent id. The binding holds only final references and adds no
 * behaviour of its own.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;

public final class OnroadDetailNavHeadLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so bind accepts any view class under this id.
   */
  @NonNull
  public final View commentDivide;

  @NonNull
  public final TextView commentNo;

  @NonNull
  public final GridView favGridViewLayout;

  @NonNull
  public final FrameLayout favMoreLayout;

  @NonNull
  public final ImageView iconMore;

  @NonNull
  public final LinearLayout imgsArea;

  @NonNull
  public final ImageView listFav;

  @NonNull
  public final TextView middleCommentTitle;

  @NonNull
  public final TextView middleFavNumTv;

  @NonNull
  public final TextView viewedNum;

  /**
   * Holds the stub itself, found by id like the other children; any view the stub later inflates
   * is not tracked by this binding.
   */
  @NonNull
  public final ViewStub viewstubTravelLinkLayout;

  private OnroadDetailNavHeadLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull View commentDivide, @NonNull TextView commentNo, @NonNull GridView favGridViewLayout,
      @NonNull FrameLayout favMoreLayout, @NonNull ImageView iconMore,
      @NonNull LinearLayout imgsArea, @NonNull ImageView listFav,
      @NonNull TextView middleCommentTitle, @NonNull TextView middleFavNumTv,
      @NonNull TextView viewedNum, @NonNull ViewStub viewstubTravelLinkLayout) {
    this.rootView = rootView;
    this.commentDivide = commentDivide;
    this.commentNo = commentNo;
    this.favGridViewLayout = favGridViewLayout;
    this.favMoreLayout = favMoreLayout;
    this.iconMore = iconMore;
    this.imgsArea = imgsArea;
    this.listFav = listFav;
    this.middleCommentTitle = middleCommentTitle;
    this.middleFavNumTv = middleFavNumTv;
    this.viewedNum = viewedNum;
    this.viewstubTravelLinkLayout = viewstubTravelLinkLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnroadDetailNavHeadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnroadDetailNavHeadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; when attachToParent is true, the root is added by hand
    // below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.onroad_detail_nav_head_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnroadDetailNavHeadLayoutBinding bind(@NonNull View rootView) {
    // Each step overwrites id before its lookup, so at a break it names the child that failed. For
    // example, with list_fav missing, the earlier six lookups succeed and the message ends in
    // :id/list_fav.
    int id;
    missingId: {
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

      id = R.id.icon_more;
      ImageView iconMore = ViewBindings.findChildViewById(rootView, id);
      if (iconMore == null) {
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

      // The root cast assumes a LinearLayout; passing another root type throws ClassCastException
      // even though every child was found.
      return new OnroadDetailNavHeadLayoutBinding((LinearLayout) rootView, commentDivide, commentNo,
          favGridViewLayout, favMoreLayout, iconMore, imgsArea, listFav, middleCommentTitle,
          middleFavNumTv, viewedNum, viewstubTravelLinkLayout);
    }
    // getResourceName throws Resources.NotFoundException for an id unknown to the resources, but
    // every id here comes from R, so the message gets the package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
