/*
 * Binds the share_video_filter_activity layout to typed fields. The layout is either inflated or
 * taken as an existing view tree, then bind looks up twenty-three child views by id and hands them
 * to a private constructor that stores them as final fields. Both inflate overloads end in bind,
 * so every instance comes from bind and holds non-null references to all views. If a required
 * child id is absent, bind stops at the first missing one in its lookup order and throws a
 * NullPointerException naming that id.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;
import com.bririrex.app.ui.handlerview.ddsport.SportHandlerViewV2;
import com.bririrex.app.ui.widget.LinearLayoutForListView.LinearLayoutForListView;
import com.bririrex.app.ui.widget.VVideoView;

public final class ShareVideoFilterActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same RelativeLayout here and to rootView, so both fields
   * refer to one object.
   */
  @NonNull
  private final RelativeLayout rootView_;

  /**
   * Public handle on the root layout, identical to rootView_, giving callers typed access without
   * going through getRoot.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView shareVideoCropTipsText;

  /**
   * Typed as VVideoView, so if the view found under share_video_crop_view has another class, bind
   * fails with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final VVideoView shareVideoCropView;

  @NonNull
  public final RelativeLayout shareVideoFileWatermarkLayout;

  /**
   * Bound to the id shareVideoLy, which is already camel case, unlike the snake_case ids behind
   * the other fields.
   */
  @NonNull
  public final FrameLayout shareVideoLy;

  @NonNull
  public final ImageView shareVideoMusicImg;

  @NonNull
  public final HorizontalScrollView shareVideoMusicLayout;

  /**
   * Bound to share_video_music_List; the capital L in the id is folded into the field's camel
   * case, so search for the id as written when editing the layout.
   */
  @NonNull
  public final LinearLayoutForListView shareVideoMusicList;

  @NonNull
  public final TextView shareVideoMusicText;

  @NonNull
  public final LinearLayout shareVideoMusicTitle;

  @NonNull
  public final View shareVideoMusicTitleSelectLine;

  @NonNull
  public final ImageView shareVideoMuteIv;

  @NonNull
  public final Button shareVideoPublishBt;

  @NonNull
  public final Button shareVideoSaveBt;

  @NonNull
  public final ImageView shareVideoSportviewIv;

  /**
   * Bound to share_video_tilte_line; the field keeps the id's spelling so the two stay matched by
   * name.
   */
  @NonNull
  public final View shareVideoTilteLine;

  @NonNull
  public final ImageView shareVideoWatermarkImg;

  @NonNull
  public final HorizontalScrollView shareVideoWatermarkLayout;

  @NonNull
  public final LinearLayoutForListView shareVideoWatermarkList;

  @NonNull
  public final TextView shareVideoWatermarkText;

  @NonNull
  public final LinearLayout shareVideoWatermarkTitle;

  @NonNull
  public final View shareVideoWatermarkTitleSelectLine;

  /**
   * This field and sportViewLayWater share the SportHandlerViewV2 type but are bound to separate
   * ids, sport_view_lay and sport_view_lay_water.
   */
  @NonNull
  public final SportHandlerViewV2 sportViewLay;

  @NonNull
  public final SportHandlerViewV2 sportViewLayWater;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument; the
   * constructor just stores references and validates nothing itself.
   */
  private ShareVideoFilterActivityBinding(@NonNull RelativeLayout rootView_,
      @NonNull RelativeLayout rootView,
      @NonNull TextView shareVideoCropTipsText, @NonNull VVideoView shareVideoCropView,
      @NonNull RelativeLayout shareVideoFileWatermarkLayout, @NonNull FrameLayout shareVideoLy,
      @NonNull ImageView shareVideoMusicImg, @NonNull HorizontalScrollView shareVideoMusicLayout,
      @NonNull LinearLayoutForListView shareVideoMusicList, @NonNull TextView shareVideoMusicText,
      @NonNull LinearLayout shareVideoMusicTitle, @NonNull View shareVideoMusicTitleSelectLine,
      @NonNull ImageView shareVideoMuteIv, @NonNull Button shareVideoPublishBt,
      @NonNull Button shareVideoSaveBt, @NonNull ImageView shareVideoSportviewIv,
      @NonNull View shareVideoTilteLine, @NonNull ImageView shareVideoWatermarkImg,
      @NonNull HorizontalScrollView shareVideoWatermarkLayout,
      @NonNull LinearLayoutForListView shareVideoWatermarkList,
      @NonNull TextView shareVideoWatermarkText, @NonNull LinearLayout shareVideoWatermarkTitle,
      @NonNull View shareVideoWatermarkTitleSelectLine, @NonNull SportHandlerViewV2 sportViewLay,
      @NonNull SportHandlerViewV2 sportViewLayWater) {
    this.rootView_ = rootView_;
    this.rootView = rootView;
    this.shareVideoCropTipsText = shareVideoCropTipsText;
    this.shareVideoCropView = shareVideoCropView;
    this.shareVideoFileWatermarkLayout = shareVideoFileWatermarkLayout;
    this.shareVideoLy = shareVideoLy;
    this.shareVideoMusicImg = shareVideoMusicImg;
    this.shareVideoMusicLayout = shareVideoMusicLayout;
    this.shareVideoMusicList = shareVideoMusicList;
    this.shareVideoMusicText = shareVideoMusicText;
    this.shareVideoMusicTitle = shareVideoMusicTitle;
    this.shareVideoMusicTitleSelectLine = shareVideoMusicTitleSelectLine;
    this.shareVideoMuteIv = shareVideoMuteIv;
    this.shareVideoPublishBt = shareVideoPublishBt;
    this.shareVideoSaveBt = shareVideoSaveBt;
    this.shareVideoSportviewIv = shareVideoSportviewIv;
    this.shareVideoTilteLine = shareVideoTilteLine;
    this.shareVideoWatermarkImg = shareVideoWatermarkImg;
    this.shareVideoWatermarkLayout = shareVideoWatermarkLayout;
    this.shareVideoWatermarkList = shareVideoWatermarkList;
    this.shareVideoWatermarkText = shareVideoWatermarkText;
    this.shareVideoWatermarkTitle = shareVideoWatermarkTitle;
    this.shareVideoWatermarkTitleSelectLine = shareVideoWatermarkTitleSelectLine;
    this.sportViewLay = sportViewLay;
    this.sportViewLayWater = sportViewLayWater;
  }

  /**
   * Returns the private copy of the root, which is the same object as the public rootView field.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere; the caller must attach getRoot itself.
   */
  @NonNull
  public static ShareVideoFilterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater even when attachToParent is false, so the root still receives
   * layout params generated by that parent; attaching, if asked for, is done separately with
   * addView. A null parent is usable only with attachToParent false, since addView dereferences
   * it.
   */
  @NonNull
  public static ShareVideoFilterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so inflate returns the layout's own root rather than parent,
    // which bind needs in order to cast it to RelativeLayout.
    View root = inflater.inflate(R.layout.share_video_filter_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing id throws only after the view has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a RelativeLayout, whether inflated here or elsewhere; the
   * cast at the top throws ClassCastException before any lookup if the root is another type.
   */
  @NonNull
  public static ShareVideoFilterActivityBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, when the block is left early, it names the view that was not
    // found.
    int id;
    // Each failed lookup breaks out of this labeled block to the shared error path below; only
    // full success returns from inside it. The label shares its name with the String declared
    // after the block, which Java allows because labels and variables live in separate namespaces.
    missingId: {
      RelativeLayout rootView1 = (RelativeLayout) rootView;
      id = R.id.share_video_crop_tips_text;
      // findChildViewById searches the descendants of rootView for the id and returns null when
      // none matches; its generic result is cast to the declared local type, so a view with the
      // right id but wrong class throws ClassCastException instead of reaching the null check.
      TextView shareVideoCropTipsText = ViewBindings.findChildViewById(rootView, id);
      if (shareVideoCropTipsText == null) {
        break missingId;
      }

      id = R.id.share_video_crop_view;
      VVideoView shareVideoCropView = ViewBindings.findChildViewById(rootView, id);
      if (shareVideoCropView == null) {
        break missingId;
      }

      id = R.id.share_video_file_watermark_layout;
      RelativeLayout shareVideoFileWatermarkLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareVideoFileWatermarkLayout == null) {
        break missingId;
      }

      id = R.id.shareVideoLy;
      FrameLayout shareVideoLy = ViewBindings.findChildViewById(rootView, id);
      if (shareVideoLy == null) {
        break missingId;
      }

      id = R.id.share_video_music_img;
      ImageView shareVideoMusicImg = ViewBindings.findChildViewById(rootView, id);
      if (shareVideoMusicImg == null) {
        break missingId;
      }

      id = R.id.share_video_music_layout;
      HorizontalScrollView shareVideoMusicLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareVideoMusicLayout == null) {
        break missingId;
      }

      // Lookups run in a fixed order and stop at the first absence, so if both list ids were
      // missing only share_video_music_List would be reported.
      id = R.id.share_video_music_List;
      LinearLayoutForListView shareVideoMusicList = ViewBindings.findChildViewById(rootView, id);
      if (shareVideoMusicList == null) {
        break missingId;
      }

      id = R.id.share_video_music_text;
      TextView shareVideoMusicText = ViewBindings.findChildViewById(rootView, id);
      if (shareVideoMusicText == null) {
        break missingId;
      }

      id = R.id.share_video_music_title;
      LinearLayout shareVideoMusicTitle = ViewBindings.findChildViewById(rootView, id);
      if (shareVideoMusicTitle == null) {
        break missingId;
      }

      id = R.id.share_video_music_title_select_line;
      View shareVideoMusicTitleSelectLine = ViewBindings.findChildViewById(rootView, id);
      if (shareVideoMusicTitleSelectLine == null) {
        break missingId;
      }

      id = R.id.share_video_mute_iv;
      ImageView shareVideoMuteIv = ViewBindings.findChildViewById(rootView, id);
      if (shareVideoMuteIv == null) {
        break missingId;
      }

      id = R.id.share_video_publish_bt;
      Button shareVideoPublishBt = ViewBindings.findChildViewById(rootView, id);
      if (shareVideoPublishBt == null) {
        break missingId;
      }

      id = R.id.share_video_save_bt;
      Button shareVideoSaveBt = ViewBindings.findChildViewById(rootView, id);
      if (shareVideoSaveBt == null) {
        break missingId;
      }

      id = R.id.share_video_sportview_iv;
      ImageView shareVideoSportviewIv = ViewBindings.findChildViewById(rootView, id);
      if (shareVideoSportviewIv == null) {
        break missingId;
      }

      id = R.id.share_video_tilte_line;
      View shareVideoTilteLine = ViewBindings.findChildViewById(rootView, id);
      if (shareVideoTilteLine == null) {
        break missingId;
      }

      id = R.id.share_video_watermark_img;
      ImageView shareVideoWatermarkImg = ViewBindings.findChildViewById(rootView, id);
      if (shareVideoWatermarkImg == null) {
        break missingId;
      }

      id = R.id.share_video_watermark_layout;
      HorizontalScrollView shareVideoWatermarkLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareVideoWatermarkLayout == null) {
        break missingId;
      }

      id = R.id.share_video_watermark_List;
      LinearLayoutForListView shareVideoWatermarkList = ViewBindings.findChildViewById(rootView, id);
      if (shareVideoWatermarkList == null) {
        break missingId;
      }

      id = R.id.share_video_watermark_text;
      TextView shareVideoWatermarkText = ViewBindings.findChildViewById(rootView, id);
      if (shareVideoWatermarkText == null) {
        break missingId;
      }

      id = R.id.share_video_watermark_title;
      LinearLayout shareVideoWatermarkTitle = ViewBindings.findChildViewById(rootView, id);
      if (shareVideoWatermarkTitle == null) {
        break missingId;
      }

      id = R.id.share_video_watermark_title_select_line;
      View shareVideoWatermarkTitleSelectLine = ViewBindings.findChildViewById(rootView, id);
      if (shareVideoWatermarkTitleSelectLine == null) {
        break missingId;
      }

      id = R.id.sport_view_lay;
      SportHandlerViewV2 sportViewLay = ViewBindings.findChildViewById(rootView, id);
      if (sportViewLay == null) {
        break missingId;
      }

      id = R.id.sport_view_lay_water;
      SportHandlerViewV2 sportViewLayWater = ViewBindings.findChildViewById(rootView, id);
      if (sportViewLayWater == null) {
        break missingId;
      }

      // rootView1 is passed twice, filling both rootView_ and rootView with the same layout.
      return new ShareVideoFilterActivityBinding(rootView1, rootView1, shareVideoCropTipsText,
          shareVideoCropView, shareVideoFileWatermarkLayout, shareVideoLy, shareVideoMusicImg,
          shareVideoMusicLayout, shareVideoMusicList, shareVideoMusicText, shareVideoMusicTitle,
          shareVideoMusicTitleSelectLine, shareVideoMuteIv, shareVideoPublishBt, shareVideoSaveBt,
          shareVideoSportviewIv, shareVideoTilteLine, shareVideoWatermarkImg,
          shareVideoWatermarkLayout, shareVideoWatermarkList, shareVideoWatermarkText,
          shareVideoWatermarkTitle, shareVideoWatermarkTitleSelectLine, sportViewLay,
          sportViewLayWater);
    }
    // getResourceName turns the int id into its full package:type/entry name, so a failed
    // share_video_mute_iv lookup yields a message ending in id/share_video_mute_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
