/*
 * Binds the twenty-six children of the onroad_travel_every_day_layout layout to typed final
 * fields. These include a large image block, three numbered small-image slots, a track cover
 * image, a score layout and a video view. Callers either use an inflate overload, which inflates
 * the layout and passes the root to bind, or call bind directly on a root inflated elsewhere. bind
 * resolves the children one by one in a fixed order and builds the instance only when none is
 * missing; otherwise it throws naming the first absent id. Beyond collecting references, the class
 * does no layout work.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;
import com.bririrex.app.ui.widget.OnRoadDriveScoreLayout;
import com.bririrex.app.ui.widget.VNetworkImageView;
import com.bririrex.app.ui.widget.VVideoView;
import com.bririrex.app.ui.widget.emojicon.EmojiconTextView;

/**
 * Instances exist only through bind, so each public field is guaranteed non-null and keeps
 * pointing to the same view for the binding's lifetime.
 */
public final class OnroadTravelEveryDayLayoutBinding implements ViewBinding {
  /**
   * Private and returned by getRoot as a LinearLayout, so the root's concrete type is part of this
   * class's contract with the layout file.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentImgBigLayout;

  @NonNull
  public final LinearLayout contentImgSmallLayout;

  @NonNull
  public final LinearLayout everyDayContentLayout;

  @NonNull
  public final EmojiconTextView everyDayDesText;

  @NonNull
  public final LinearLayout everyDayHeaderLayout;

  @NonNull
  public final TextView everyDayNumText;

  @NonNull
  public final TextView everyDayPublishText;

  @NonNull
  public final LinearLayout everyDayTrackLayout;

  @NonNull
  public final EmojiconTextView imgBigDesText;

  @NonNull
  public final LinearLayout imgBigLocationLayout;

  @NonNull
  public final TextView imgBigLocationText;

  @NonNull
  public final FrameLayout imgBigParentview;

  @NonNull
  public final VNetworkImageView imgBigView;

  /**
   * imgSmall1, imgSmall2 and imgSmall3 are three separate fields with no array or list over them,
   * so code that handles the slots must name each one; the same holds for the imgSmallLayout and
   * imgSmallLocation fields.
   */
  @NonNull
  public final VNetworkImageView imgSmall1;

  @NonNull
  public final VNetworkImageView imgSmall2;

  @NonNull
  public final VNetworkImageView imgSmall3;

  @NonNull
  public final FrameLayout imgSmallLayout1;

  @NonNull
  public final FrameLayout imgSmallLayout2;

  @NonNull
  public final FrameLayout imgSmallLayout3;

  @NonNull
  public final ImageView imgSmallLocation1;

  @NonNull
  public final ImageView imgSmallLocation2;

  @NonNull
  public final ImageView imgSmallLocation3;

  @NonNull
  public final OnRoadDriveScoreLayout onroadDriveScore;

  @NonNull
  public final VNetworkImageView trackCoverImg;

  @NonNull
  public final VVideoView videoView;

  /**
   * Only stores the arguments. The caller, which is bind, must pass them in field order, because
   * many share a type, and two swapped arguments of the same type would compile yet point fields
   * at the wrong views.
   */
  private OnroadTravelEveryDayLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentImgBigLayout, @NonNull LinearLayout contentImgSmallLayout,
      @NonNull LinearLayout everyDayContentLayout, @NonNull EmojiconTextView everyDayDesText,
      @NonNull LinearLayout everyDayHeaderLayout, @NonNull TextView everyDayNumText,
      @NonNull TextView everyDayPublishText, @NonNull LinearLayout everyDayTrackLayout,
      @NonNull EmojiconTextView imgBigDesText, @NonNull LinearLayout imgBigLocationLayout,
      @NonNull TextView imgBigLocationText, @NonNull FrameLayout imgBigParentview,
      @NonNull VNetworkImageView imgBigView, @NonNull VNetworkImageView imgSmall1,
      @NonNull VNetworkImageView imgSmall2, @NonNull VNetworkImageView imgSmall3,
      @NonNull FrameLayout imgSmallLayout1, @NonNull FrameLayout imgSmallLayout2,
      @NonNull FrameLayout imgSmallLayout3, @NonNull ImageView imgSmallLocation1,
      @NonNull ImageView imgSmallLocation2, @NonNull ImageView imgSmallLocation3,
      @NonNull OnRoadDriveScoreLayout onroadDriveScore, @NonNull VNetworkImageView trackCoverImg,
      @NonNull VVideoView videoView) {
    this.rootView = rootView;
    this.contentImgBigLayout = contentImgBigLayout;
    this.contentImgSmallLayout = contentImgSmallLayout;
    this.everyDayContentLayout = everyDayContentLayout;
    this.everyDayDesText = everyDayDesText;
    this.everyDayHeaderLayout = everyDayHeaderLayout;
    this.everyDayNumText = everyDayNumText;
    this.everyDayPublishText = everyDayPublishText;
    this.everyDayTrackLayout = everyDayTrackLayout;
    this.imgBigDesText = imgBigDesText;
    this.imgBigLocationLayout = imgBigLocationLayout;
    this.imgBigLocationText = imgBigLocationText;
    this.imgBigParentview = imgBigParentview;
    this.imgBigView = imgBigView;
    this.imgSmall1 = imgSmall1;
    this.imgSmall2 = imgSmall2;
    this.imgSmall3 = imgSmall3;
    this.imgSmallLayout1 = imgSmallLayout1;
    this.imgSmallLayout2 = imgSmallLayout2;
    this.imgSmallLayout3 = imgSmallLayout3;
    this.imgSmallLocation1 = imgSmallLocation1;
    this.imgSmallLocation2 = imgSmallLocation2;
    this.imgSmallLocation3 = imgSmallLocation3;
    this.onroadDriveScore = onroadDriveScore;
    this.trackCoverImg = trackCoverImg;
    this.videoView = videoView;
  }

  /**
   * Returns the root view given to bind, unchanged.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attaching. The root's layout_ attributes are then left without parent
   * LayoutParams, and the caller provides them when it adds the view.
   */
  @NonNull
  public static OnroadTravelEveryDayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnroadTravelEveryDayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false in every case, since LayoutInflater.inflate returns the
    // parent when it attaches and bind must receive the layout's own root. A non-null parent still
    // lets LayoutParams be generated for the root.
    View root = inflater.inflate(R.layout.onroad_travel_every_day_layout, parent, false);
    // parent is dereferenced here without a check, so attachToParent true requires a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing child throws while the new root is already a child of
    // parent.
    return bind(root);
  }

  /**
   * Looks each id up among the descendants of rootView with ViewBindings.findChildViewById.
   * Missing views cause a NullPointerException; a root that is not a LinearLayout causes a
   * ClassCastException at the final cast.
   */
  @NonNull
  public static OnroadTravelEveryDayLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Assigning id before each lookup means a break leaves id set to the first view that was not
    // found. A full pass returns from inside the block and skips the error path.
    missingId: {
      // Order matters only for the error: with, say, both img_small_2 and video_view absent, the
      // message names img_small_2 because it is checked first.
      id = R.id.content_img_big_layout;
      LinearLayout contentImgBigLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentImgBigLayout == null) {
        break missingId;
      }

      id = R.id.content_img_small_layout;
      LinearLayout contentImgSmallLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentImgSmallLayout == null) {
        break missingId;
      }

      id = R.id.every_day_content_layout;
      LinearLayout everyDayContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (everyDayContentLayout == null) {
        break missingId;
      }

      id = R.id.every_day_des_text;
      EmojiconTextView everyDayDesText = ViewBindings.findChildViewById(rootView, id);
      if (everyDayDesText == null) {
        break missingId;
      }

      id = R.id.every_day_header_layout;
      LinearLayout everyDayHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (everyDayHeaderLayout == null) {
        break missingId;
      }

      id = R.id.every_day_num_text;
      TextView everyDayNumText = ViewBindings.findChildViewById(rootView, id);
      if (everyDayNumText == null) {
        break missingId;
      }

      id = R.id.every_day_publish_text;
      TextView everyDayPublishText = ViewBindings.findChildViewById(rootView, id);
      if (everyDayPublishText == null) {
        break missingId;
      }

      id = R.id.every_day_track_layout;
      LinearLayout everyDayTrackLayout = ViewBindings.findChildViewById(rootView, id);
      if (everyDayTrackLayout == null) {
        break missingId;
      }

      id = R.id.img_big_des_text;
      EmojiconTextView imgBigDesText = ViewBindings.findChildViewById(rootView, id);
      if (imgBigDesText == null) {
        break missingId;
      }

      id = R.id.img_big_location_layout;
      LinearLayout imgBigLocationLayout = ViewBindings.findChildViewById(rootView, id);
      if (imgBigLocationLayout == null) {
        break missingId;
      }

      id = R.id.img_big_location_text;
      TextView imgBigLocationText = ViewBindings.findChildViewById(rootView, id);
      if (imgBigLocationText == null) {
        break missingId;
      }

      id = R.id.img_big_parentview;
      FrameLayout imgBigParentview = ViewBindings.findChildViewById(rootView, id);
      if (imgBigParentview == null) {
        break missingId;
      }

      id = R.id.img_big_view;
      VNetworkImageView imgBigView = ViewBindings.findChildViewById(rootView, id);
      if (imgBigView == null) {
        break missingId;
      }

      // The small image ids use an underscore before the digit (img_small_1), while the small
      // layout and location ids do not (img_small_layout1). Renames in the layout must follow each
      // spelling exactly.
      id = R.id.img_small_1;
      VNetworkImageView imgSmall1 = ViewBindings.findChildViewById(rootView, id);
      if (imgSmall1 == null) {
        break missingId;
      }

      id = R.id.img_small_2;
      VNetworkImageView imgSmall2 = ViewBindings.findChildViewById(rootView, id);
      if (imgSmall2 == null) {
        break missingId;
      }

      id = R.id.img_small_3;
      VNetworkImageView imgSmall3 = ViewBindings.findChildViewById(rootView, id);
      if (imgSmall3 == null) {
        break missingId;
      }

      id = R.id.img_small_layout1;
      FrameLayout imgSmallLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (imgSmallLayout1 == null) {
        break missingId;
      }

      id = R.id.img_small_layout2;
      FrameLayout imgSmallLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (imgSmallLayout2 == null) {
        break missingId;
      }

      id = R.id.img_small_layout3;
      FrameLayout imgSmallLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (imgSmallLayout3 == null) {
        break missingId;
      }

      id = R.id.img_small_location1;
      ImageView imgSmallLocation1 = ViewBindings.findChildViewById(rootView, id);
      if (imgSmallLocation1 == null) {
        break missingId;
      }

      id = R.id.img_small_location2;
      ImageView imgSmallLocation2 = ViewBindings.findChildViewById(rootView, id);
      if (imgSmallLocation2 == null) {
        break missingId;
      }

      id = R.id.img_small_location3;
      ImageView imgSmallLocation3 = ViewBindings.findChildViewById(rootView, id);
      if (imgSmallLocation3 == null) {
        break missingId;
      }

      id = R.id.onroad_drive_score;
      OnRoadDriveScoreLayout onroadDriveScore = ViewBindings.findChildViewById(rootView, id);
      if (onroadDriveScore == null) {
        break missingId;
      }

      id = R.id.track_cover_img;
      VNetworkImageView trackCoverImg = ViewBindings.findChildViewById(rootView, id);
      if (trackCoverImg == null) {
        break missingId;
      }

      // The last lookup; passing it means all twenty-six children were found.
      id = R.id.video_view;
      VVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout, matching the rootView field
      // type.
      return new OnroadTravelEveryDayLayoutBinding((LinearLayout) rootView, contentImgBigLayout,
          contentImgSmallLayout, everyDayContentLayout, everyDayDesText, everyDayHeaderLayout,
          everyDayNumText, everyDayPublishText, everyDayTrackLayout, imgBigDesText,
          imgBigLocationLayout, imgBigLocationText, imgBigParentview, imgBigView, imgSmall1,
          imgSmall2, imgSmall3, imgSmallLayout1, imgSmallLayout2, imgSmallLayout3, imgSmallLocation1,
          imgSmallLocation2, imgSmallLocation3, onroadDriveScore, trackCoverImg, videoView);
    }
    // The id is turned into its full package:type/entry name, giving a message such as "Missing
    // required view with ID: <package>:id/track_cover_img".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown for any absent view, so no partly filled binding is ever returned to a caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
