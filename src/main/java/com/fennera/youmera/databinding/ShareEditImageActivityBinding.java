/*
 * Binds the views of the share_edit_image_activity layout to typed final fields, so callers can
 * reach each widget without doing their own lookups. The inflate overloads build the view tree
 * from that layout and pass it to bind. bind can also wrap a tree that was built elsewhere. Either
 * way, bind resolves each required id below the root in a fixed order, and it calls the private
 * constructor only after all of them are found. An absent id stops the lookups and throws with
 * that id's resource name, so a returned instance never holds a null view.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;
import com.bririrex.app.ui.widget.OnRoadDriveScoreLayout;
import com.bririrex.app.ui.widget.VMapView;
import com.bririrex.app.ui.widget.VNetworkImageView;
import com.bririrex.app.ui.widget.emojicon.EmojiconEditText;
import com.bririrex.app.ui.widget.gridview.VGridView;

/**
 * Every field is final and assigned once in the private constructor, so a binding keeps pointing
 * at the same view objects for its whole life; inflating the layout again needs a new binding.
 */
public final class ShareEditImageActivityBinding implements ViewBinding {
  /**
   * This is the outermost view of the layout, returned by getRoot. bind casts it to
   * RelativeLayout, so the layout's root element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field's declared type must be the class, or a superclass, of the view with the
   * matching id. bind assigns the generic lookup result to a local of this type, so a mismatch
   * throws ClassCastException there instead of the missing-view NullPointerException.
   */
  @NonNull
  public final TextView btnSharePublish;

  @NonNull
  public final VGridView imageGirdView;

  @NonNull
  public final TextView imageGridHint;

  @NonNull
  public final ImageView imageTrackSelectBg;

  @NonNull
  public final RelativeLayout imageTrackSelectLayout;

  @NonNull
  public final TextView imageTrackSelectText;

  @NonNull
  public final ImageView locationImg;

  @NonNull
  public final LinearLayout locationLayout;

  @NonNull
  public final ImageView locationModeBtn;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final LinearLayout mapAndImageLayout;

  @NonNull
  public final ImageView moreBtnImg;

  /**
   * Custom widget types are resolved exactly like platform widgets: the layout must hold this
   * class or a subclass at that id, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final OnRoadDriveScoreLayout onroadDriveScore;

  @NonNull
  public final ImageView openImg;

  @NonNull
  public final ImageView overlayLayout;

  /**
   * Same object as rootView, exposed publicly with its concrete type. bind fills it by casting the
   * root, not by an id lookup, so it can never be reported as missing.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final LinearLayout rootScrollLayout;

  @NonNull
  public final ScrollView rootScrollView;

  @NonNull
  public final EmojiconEditText storyDescEdit;

  @NonNull
  public final TextView storyDescWordNumText;

  @NonNull
  public final ImageView syncQq;

  @NonNull
  public final ImageView syncQqZone;

  @NonNull
  public final LinearLayout syncShareLayout;

  @NonNull
  public final ImageView syncSinaWeibo;

  @NonNull
  public final ImageView syncWechat;

  @NonNull
  public final ImageView syncWeixinMoment;

  @NonNull
  public final ImageView themeCancelBtn;

  @NonNull
  public final VNetworkImageView themeCoverImg;

  @NonNull
  public final EmojiconEditText themeDescEdit;

  @NonNull
  public final TextView themeDescWordNumText;

  @NonNull
  public final RelativeLayout themeLayout;

  @NonNull
  public final TextView themeReleaseTimeText;

  @NonNull
  public final TextView themeStoryNumText;

  @NonNull
  public final FrameLayout traceMapParentLayout;

  @NonNull
  public final VMapView traceMapWrapper;

  @NonNull
  public final TextView tvSharePermission;

  @NonNull
  public final TextView tvSharePrivate;

  @NonNull
  public final TextView tvSharePublic;

  @NonNull
  public final TextView tvVideoDuration;

  @NonNull
  public final ImageView videoCoverImage;

  @NonNull
  public final CardView videoCoverLayout;

  @NonNull
  public final ProgressBar waitProgress;

  @NonNull
  public final RelativeLayout waitViewLayout;

  /**
   * The constructor is private, so bind is the only way to create an instance. It only stores its
   * arguments and relies on bind having already checked each one for null.
   */
  private ShareEditImageActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnSharePublish, @NonNull VGridView imageGirdView,
      @NonNull TextView imageGridHint, @NonNull ImageView imageTrackSelectBg,
      @NonNull RelativeLayout imageTrackSelectLayout, @NonNull TextView imageTrackSelectText,
      @NonNull ImageView locationImg, @NonNull LinearLayout locationLayout,
      @NonNull ImageView locationModeBtn, @NonNull TextView locationText,
      @NonNull LinearLayout mapAndImageLayout, @NonNull ImageView moreBtnImg,
      @NonNull OnRoadDriveScoreLayout onroadDriveScore, @NonNull ImageView openImg,
      @NonNull ImageView overlayLayout, @NonNull RelativeLayout root,
      @NonNull LinearLayout rootScrollLayout, @NonNull ScrollView rootScrollView,
      @NonNull EmojiconEditText storyDescEdit, @NonNull TextView storyDescWordNumText,
      @NonNull ImageView syncQq, @NonNull ImageView syncQqZone,
      @NonNull LinearLayout syncShareLayout, @NonNull ImageView syncSinaWeibo,
      @NonNull ImageView syncWechat, @NonNull ImageView syncWeixinMoment,
      @NonNull ImageView themeCancelBtn, @NonNull VNetworkImageView themeCoverImg,
      @NonNull EmojiconEditText themeDescEdit, @NonNull TextView themeDescWordNumText,
      @NonNull RelativeLayout themeLayout, @NonNull TextView themeReleaseTimeText,
      @NonNull TextView themeStoryNumText, @NonNull FrameLayout traceMapParentLayout,
      @NonNull VMapView traceMapWrapper, @NonNull TextView tvSharePermission,
      @NonNull TextView tvSharePrivate, @NonNull TextView tvSharePublic,
      @NonNull TextView tvVideoDuration, @NonNull ImageView videoCoverImage,
      @NonNull CardView videoCoverLayout, @NonNull ProgressBar waitProgress,
      @NonNull RelativeLayout waitViewLayout) {
    this.rootView = rootView;
    this.btnSharePublish = btnSharePublish;
    this.imageGirdView = imageGirdView;
    this.imageGridHint = imageGridHint;
    this.imageTrackSelectBg = imageTrackSelectBg;
    this.imageTrackSelectLayout = imageTrackSelectLayout;
    this.imageTrackSelectText = imageTrackSelectText;
    this.locationImg = locationImg;
    this.locationLayout = locationLayout;
    this.locationModeBtn = locationModeBtn;
    this.locationText = locationText;
    this.mapAndImageLayout = mapAndImageLayout;
    this.moreBtnImg = moreBtnImg;
    this.onroadDriveScore = onroadDriveScore;
    this.openImg = openImg;
    this.overlayLayout = overlayLayout;
    this.root = root;
    this.rootScrollLayout = rootScrollLayout;
    this.rootScrollView = rootScrollView;
    this.storyDescEdit = storyDescEdit;
    this.storyDescWordNumText = storyDescWordNumText;
    this.syncQq = syncQq;
    this.syncQqZone = syncQqZone;
    this.syncShareLayout = syncShareLayout;
    this.syncSinaWeibo = syncSinaWeibo;
    this.syncWechat = syncWechat;
    this.syncWeixinMoment = syncWeixinMoment;
    this.themeCancelBtn = themeCancelBtn;
    this.themeCoverImg = themeCoverImg;
    this.themeDescEdit = themeDescEdit;
    this.themeDescWordNumText = themeDescWordNumText;
    this.themeLayout = themeLayout;
    this.themeReleaseTimeText = themeReleaseTimeText;
    this.themeStoryNumText = themeStoryNumText;
    this.traceMapParentLayout = traceMapParentLayout;
    this.traceMapWrapper = traceMapWrapper;
    this.tvSharePermission = tvSharePermission;
    this.tvSharePrivate = tvSharePrivate;
    this.tvSharePublic = tvSharePublic;
    this.tvVideoDuration = tvVideoDuration;
    this.videoCoverImage = videoCoverImage;
    this.videoCoverLayout = videoCoverLayout;
    this.waitProgress = waitProgress;
    this.waitViewLayout = waitViewLayout;
  }

  /**
   * Satisfies ViewBinding with the concrete RelativeLayout type and returns the same object as the
   * public root field.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root element's layout_* attributes have no parent to build
   * LayoutParams from and are dropped; the three-argument overload with a parent keeps them.
   */
  @NonNull
  public static ShareEditImageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareEditImageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build LayoutParams that
    // match the parent's type without adding the view yet, so attaching is done separately below.
    View root = inflater.inflate(R.layout.share_edit_image_activity, parent, false);
    // A true flag with a null parent fails with a NullPointerException on the next line, because
    // the view is added by calling parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required id is missing, the view has already been added
    // to parent by the time the exception is thrown.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a RelativeLayout that contains every required id, whether
   * inflate built it or not. Lookups run in the order below, and the first one that returns null
   * ends the search, so only that id is reported. For example, if both location_img and
   * wait_progress are absent, the message names location_img and wait_progress is never checked.
   */
  @NonNull
  public static ShareEditImageActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Normal completion returns from inside the block. Leaving it by break is the only way to
    // reach the throw below, and id still holds the value of the failing lookup.
    missingId: {
      id = R.id.btn_share_publish;
      // findChildViewById searches among rootView's descendants for the id and returns null when
      // none matches; the result is cast to the local's declared type.
      TextView btnSharePublish = ViewBindings.findChildViewById(rootView, id);
      if (btnSharePublish == null) {
        break missingId;
      }

      id = R.id.image_girdView;
      VGridView imageGirdView = ViewBindings.findChildViewById(rootView, id);
      if (imageGirdView == null) {
        break missingId;
      }

      id = R.id.image_grid_hint;
      TextView imageGridHint = ViewBindings.findChildViewById(rootView, id);
      if (imageGridHint == null) {
        break missingId;
      }

      id = R.id.image_track_select_bg;
      ImageView imageTrackSelectBg = ViewBindings.findChildViewById(rootView, id);
      if (imageTrackSelectBg == null) {
        break missingId;
      }

      id = R.id.image_track_select_layout;
      RelativeLayout imageTrackSelectLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageTrackSelectLayout == null) {
        break missingId;
      }

      id = R.id.image_track_select_text;
      TextView imageTrackSelectText = ViewBindings.findChildViewById(rootView, id);
      if (imageTrackSelectText == null) {
        break missingId;
      }

      id = R.id.location_img;
      ImageView locationImg = ViewBindings.findChildViewById(rootView, id);
      if (locationImg == null) {
        break missingId;
      }

      id = R.id.location_layout;
      LinearLayout locationLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationLayout == null) {
        break missingId;
      }

      id = R.id.location_mode_btn;
      ImageView locationModeBtn = ViewBindings.findChildViewById(rootView, id);
      if (locationModeBtn == null) {
        break missingId;
      }

      id = R.id.location_text;
      TextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.map_and_image_layout;
      LinearLayout mapAndImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapAndImageLayout == null) {
        break missingId;
      }

      id = R.id.more_btn_img;
      ImageView moreBtnImg = ViewBindings.findChildViewById(rootView, id);
      if (moreBtnImg == null) {
        break missingId;
      }

      id = R.id.onroad_drive_score;
      OnRoadDriveScoreLayout onroadDriveScore = ViewBindings.findChildViewById(rootView, id);
      if (onroadDriveScore == null) {
        break missingId;
      }

      id = R.id.open_img;
      ImageView openImg = ViewBindings.findChildViewById(rootView, id);
      if (openImg == null) {
        break missingId;
      }

      id = R.id.overlay_layout;
      ImageView overlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (overlayLayout == null) {
        break missingId;
      }

      // The root is taken by cast, not by lookup, and only after fifteen lookups have succeeded. A
      // root that is not a RelativeLayout therefore throws ClassCastException only when all of
      // those earlier ids are present; otherwise the missing-view exception comes first.
      RelativeLayout root = (RelativeLayout) rootView;

      // Lookups resume after the cast, in the same order as the fields are declared, and that
      // order decides which id is named when several are absent.
      id = R.id.root_scroll_layout;
      LinearLayout rootScrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootScrollLayout == null) {
        break missingId;
      }

      id = R.id.root_scroll_view;
      ScrollView rootScrollView = ViewBindings.findChildViewById(rootView, id);
      if (rootScrollView == null) {
        break missingId;
      }

      id = R.id.story_desc_edit;
      EmojiconEditText storyDescEdit = ViewBindings.findChildViewById(rootView, id);
      if (storyDescEdit == null) {
        break missingId;
      }

      id = R.id.story_desc_word_num_text;
      TextView storyDescWordNumText = ViewBindings.findChildViewById(rootView, id);
      if (storyDescWordNumText == null) {
        break missingId;
      }

      id = R.id.sync_qq;
      ImageView syncQq = ViewBindings.findChildViewById(rootView, id);
      if (syncQq == null) {
        break missingId;
      }

      id = R.id.sync_qq_zone;
      ImageView syncQqZone = ViewBindings.findChildViewById(rootView, id);
      if (syncQqZone == null) {
        break missingId;
      }

      id = R.id.sync_share_layout;
      LinearLayout syncShareLayout = ViewBindings.findChildViewById(rootView, id);
      if (syncShareLayout == null) {
        break missingId;
      }

      id = R.id.sync_sina_weibo;
      ImageView syncSinaWeibo = ViewBindings.findChildViewById(rootView, id);
      if (syncSinaWeibo == null) {
        break missingId;
      }

      id = R.id.sync_wechat;
      ImageView syncWechat = ViewBindings.findChildViewById(rootView, id);
      if (syncWechat == null) {
        break missingId;
      }

      id = R.id.sync_weixin_moment;
      ImageView syncWeixinMoment = ViewBindings.findChildViewById(rootView, id);
      if (syncWeixinMoment == null) {
        break missingId;
      }

      id = R.id.theme_cancel_btn;
      ImageView themeCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (themeCancelBtn == null) {
        break missingId;
      }

      id = R.id.theme_cover_img;
      VNetworkImageView themeCoverImg = ViewBindings.findChildViewById(rootView, id);
      if (themeCoverImg == null) {
        break missingId;
      }

      id = R.id.theme_desc_edit;
      EmojiconEditText themeDescEdit = ViewBindings.findChildViewById(rootView, id);
      if (themeDescEdit == null) {
        break missingId;
      }

      id = R.id.theme_desc_word_num_text;
      TextView themeDescWordNumText = ViewBindings.findChildViewById(rootView, id);
      if (themeDescWordNumText == null) {
        break missingId;
      }

      id = R.id.theme_layout;
      RelativeLayout themeLayout = ViewBindings.findChildViewById(rootView, id);
      if (themeLayout == null) {
        break missingId;
      }

      id = R.id.theme_release_time_text;
      TextView themeReleaseTimeText = ViewBindings.findChildViewById(rootView, id);
      if (themeReleaseTimeText == null) {
        break missingId;
      }

      id = R.id.theme_story_num_text;
      TextView themeStoryNumText = ViewBindings.findChildViewById(rootView, id);
      if (themeStoryNumText == null) {
        break missingId;
      }

      id = R.id.trace_map_parent_layout;
      FrameLayout traceMapParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (traceMapParentLayout == null) {
        break missingId;
      }

      id = R.id.trace_map_wrapper;
      VMapView traceMapWrapper = ViewBindings.findChildViewById(rootView, id);
      if (traceMapWrapper == null) {
        break missingId;
      }

      id = R.id.tv_share_permission;
      TextView tvSharePermission = ViewBindings.findChildViewById(rootView, id);
      if (tvSharePermission == null) {
        break missingId;
      }

      id = R.id.tv_share_private;
      TextView tvSharePrivate = ViewBindings.findChildViewById(rootView, id);
      if (tvSharePrivate == null) {
        break missingId;
      }

      id = R.id.tv_share_public;
      TextView tvSharePublic = ViewBindings.findChildViewById(rootView, id);
      if (tvSharePublic == null) {
        break missingId;
      }

      id = R.id.tv_video_duration;
      TextView tvVideoDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDuration == null) {
        break missingId;
      }

      id = R.id.video_cover_image;
      ImageView videoCoverImage = ViewBindings.findChildViewById(rootView, id);
      if (videoCoverImage == null) {
        break missingId;
      }

      id = R.id.video_cover_layout;
      CardView videoCoverLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoCoverLayout == null) {
        break missingId;
      }

      id = R.id.wait_progress;
      ProgressBar waitProgress = ViewBindings.findChildViewById(rootView, id);
      if (waitProgress == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the return below means every id in this block was
      // found.
      id = R.id.wait_view_layout;
      RelativeLayout waitViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (waitViewLayout == null) {
        break missingId;
      }

      // rootView is passed twice: once for the private field behind getRoot and once, as root, for
      // the public field, so both refer to the same object.
      return new ShareEditImageActivityBinding((RelativeLayout) rootView, btnSharePublish,
          imageGirdView, imageGridHint, imageTrackSelectBg, imageTrackSelectLayout,
          imageTrackSelectText, locationImg, locationLayout, locationModeBtn, locationText,
          mapAndImageLayout, moreBtnImg, onroadDriveScore, openImg, overlayLayout, root,
          rootScrollLayout, rootScrollView, storyDescEdit, storyDescWordNumText, syncQq, syncQqZone,
          syncShareLayout, syncSinaWeibo, syncWechat, syncWeixinMoment, themeCancelBtn,
          themeCoverImg, themeDescEdit, themeDescWordNumText, themeLayout, themeReleaseTimeText,
          themeStoryNumText, traceMapParentLayout, traceMapWrapper, tvSharePermission,
          tvSharePrivate, tvSharePublic, tvVideoDuration, videoCoverImage, videoCoverLayout,
          waitProgress, waitViewLayout);
    }
    // Reached only through a break. getResourceName turns the id into its full package:type/entry
    // name, and it throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the gap as a NullPointerException whose message ends with that resource name, so the
    // failure surfaces at bind time rather than as a null field used later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
