/*
 * Binds the views of the activity_image_filter layout to typed, final fields so callers reach them
 * without repeated lookups. A caller either inflates the layout through one of the two inflate
 * methods, which hand the new root to bind, or passes an already inflated root straight to bind.
 * bind resolves twenty-two required child views by ID and builds the instance through the private
 * constructor only when every one is found; otherwise it throws, naming the first missing ID.
 * getRoot then returns the root that bind received, cast to RelativeLayout.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;
import com.bririrex.app.ui.widget.crop.CropImageView;
import com.bririrex.app.ui.widget.emojicon.EmojiconEditText;
import com.bririrex.app.ui.widget.emojicon.EmojiconTextView;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

public final class ActivityImageFilterBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object bind received, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every view field is public and final and is set once in the constructor, so a binding cannot
   * be repointed at other views after bind returns.
   */
  @NonNull
  public final SeekBar adjustSubtitleFontSeek;

  @NonNull
  public final TextView btnImageCrop;

  @NonNull
  public final TextView btnImageFilter;

  @NonNull
  public final TextView btnImageSubtitle;

  @NonNull
  public final CropImageView cropView;

  @NonNull
  public final EmojiconEditText etInputSubtitleZh;

  @NonNull
  public final GPUImageView gpuImage;

  @NonNull
  public final ImageView ivAdjustFrame;

  @NonNull
  public final ImageView ivSubtitleLarge;

  @NonNull
  public final ImageView ivSubtitleSmall;

  @NonNull
  public final LinearLayout llAddSubtitleLayout;

  @NonNull
  public final LinearLayout llFilterMenuLayout;

  @NonNull
  public final LinearLayout llSubtitleLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlImageArea;

  @NonNull
  public final TextView tvChooseSubtitleFamous;

  @NonNull
  public final TextView tvInputSubtitleEn;

  @NonNull
  public final EmojiconTextView tvSubtitleEn;

  @NonNull
  public final TextView tvSubtitleLimit;

  @NonNull
  public final EmojiconTextView tvSubtitleZh;

  @NonNull
  public final View viewFrameBottom;

  @NonNull
  public final View viewFrameTop;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null. Several neighbouring parameters share a type (the three TextView buttons, the three
   * LinearLayouts, the two subtitle ImageViews), so swapping two of them here or in the call from
   * bind still compiles but binds the wrong views.
   */
  private ActivityImageFilterBinding(@NonNull RelativeLayout rootView,
      @NonNull SeekBar adjustSubtitleFontSeek, @NonNull TextView btnImageCrop,
      @NonNull TextView btnImageFilter, @NonNull TextView btnImageSubtitle,
      @NonNull CropImageView cropView, @NonNull EmojiconEditText etInputSubtitleZh,
      @NonNull GPUImageView gpuImage, @NonNull ImageView ivAdjustFrame,
      @NonNull ImageView ivSubtitleLarge, @NonNull ImageView ivSubtitleSmall,
      @NonNull LinearLayout llAddSubtitleLayout, @NonNull LinearLayout llFilterMenuLayout,
      @NonNull LinearLayout llSubtitleLayout, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlImageArea, @NonNull TextView tvChooseSubtitleFamous,
      @NonNull TextView tvInputSubtitleEn, @NonNull EmojiconTextView tvSubtitleEn,
      @NonNull TextView tvSubtitleLimit, @NonNull EmojiconTextView tvSubtitleZh,
      @NonNull View viewFrameBottom, @NonNull View viewFrameTop) {
    this.rootView = rootView;
    this.adjustSubtitleFontSeek = adjustSubtitleFontSeek;
    this.btnImageCrop = btnImageCrop;
    this.btnImageFilter = btnImageFilter;
    this.btnImageSubtitle = btnImageSubtitle;
    this.cropView = cropView;
    this.etInputSubtitleZh = etInputSubtitleZh;
    this.gpuImage = gpuImage;
    this.ivAdjustFrame = ivAdjustFrame;
    this.ivSubtitleLarge = ivSubtitleLarge;
    this.ivSubtitleSmall = ivSubtitleSmall;
    this.llAddSubtitleLayout = llAddSubtitleLayout;
    this.llFilterMenuLayout = llFilterMenuLayout;
    this.llSubtitleLayout = llSubtitleLayout;
    this.recyclerView = recyclerView;
    this.rlImageArea = rlImageArea;
    this.tvChooseSubtitleFamous = tvChooseSubtitleFamous;
    this.tvInputSubtitleEn = tvInputSubtitleEn;
    this.tvSubtitleEn = tvSubtitleEn;
    this.tvSubtitleLimit = tvSubtitleLimit;
    this.tvSubtitleZh = tvSubtitleZh;
    this.viewFrameBottom = viewFrameBottom;
    this.viewFrameTop = viewFrameTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and attachToParent false, the root gets its layout params only from the
    // layout file and is not added anywhere; the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attachment is
    // always false here and is done below instead, because inflating with attachment would return
    // the parent rather than the inflated root that bind needs.
    View root = inflater.inflate(R.layout.activity_image_filter, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageFilterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block lets any failed lookup jump with break straight past the return to the
    // throw below; id is assigned before each search, so after a break it holds the ID that
    // failed.
    missingId: {
      // Lookups run in alphabetical order of ID name, so if both crop_view and gpu_image are
      // missing, the exception names crop_view.
      id = R.id.adjust_subtitle_font_seek;
      // findChildViewById searches below rootView and returns null when no view has the ID; the
      // result is cast to the declared type on assignment, so a view with this ID but of another
      // class fails with ClassCastException instead of reaching the null check.
      SeekBar adjustSubtitleFontSeek = ViewBindings.findChildViewById(rootView, id);
      if (adjustSubtitleFontSeek == null) {
        break missingId;
      }

      id = R.id.btn_image_crop;
      TextView btnImageCrop = ViewBindings.findChildViewById(rootView, id);
      if (btnImageCrop == null) {
        break missingId;
      }

      id = R.id.btn_image_filter;
      TextView btnImageFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnImageFilter == null) {
        break missingId;
      }

      id = R.id.btn_image_subtitle;
      TextView btnImageSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (btnImageSubtitle == null) {
        break missingId;
      }

      id = R.id.crop_view;
      CropImageView cropView = ViewBindings.findChildViewById(rootView, id);
      if (cropView == null) {
        break missingId;
      }

      id = R.id.et_input_subtitle_zh;
      EmojiconEditText etInputSubtitleZh = ViewBindings.findChildViewById(rootView, id);
      if (etInputSubtitleZh == null) {
        break missingId;
      }

      id = R.id.gpu_image;
      GPUImageView gpuImage = ViewBindings.findChildViewById(rootView, id);
      if (gpuImage == null) {
        break missingId;
      }

      id = R.id.iv_adjust_frame;
      ImageView ivAdjustFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivAdjustFrame == null) {
        break missingId;
      }

      id = R.id.iv_subtitle_large;
      ImageView ivSubtitleLarge = ViewBindings.findChildViewById(rootView, id);
      if (ivSubtitleLarge == null) {
        break missingId;
      }

      id = R.id.iv_subtitle_small;
      ImageView ivSubtitleSmall = ViewBindings.findChildViewById(rootView, id);
      if (ivSubtitleSmall == null) {
        break missingId;
      }

      id = R.id.ll_add_subtitle_layout;
      LinearLayout llAddSubtitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (llAddSubtitleLayout == null) {
        break missingId;
      }

      id = R.id.ll_filter_menu_layout;
      LinearLayout llFilterMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (llFilterMenuLayout == null) {
        break missingId;
      }

      id = R.id.ll_subtitle_layout;
      LinearLayout llSubtitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (llSubtitleLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_image_area;
      RelativeLayout rlImageArea = ViewBindings.findChildViewById(rootView, id);
      if (rlImageArea == null) {
        break missingId;
      }

      id = R.id.tv_choose_subtitle_famous;
      TextView tvChooseSubtitleFamous = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseSubtitleFamous == null) {
        break missingId;
      }

      id = R.id.tv_input_subtitle_en;
      TextView tvInputSubtitleEn = ViewBindings.findChildViewById(rootView, id);
      if (tvInputSubtitleEn == null) {
        break missingId;
      }

      id = R.id.tv_subtitle_en;
      EmojiconTextView tvSubtitleEn = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleEn == null) {
        break missingId;
      }

      id = R.id.tv_subtitle_limit;
      TextView tvSubtitleLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleLimit == null) {
        break missingId;
      }

      id = R.id.tv_subtitle_zh;
      EmojiconTextView tvSubtitleZh = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleZh == null) {
        break missingId;
      }

      id = R.id.view_frame_bottom;
      View viewFrameBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewFrameBottom == null) {
        break missingId;
      }

      id = R.id.view_frame_top;
      View viewFrameTop = ViewBindings.findChildViewById(rootView, id);
      if (viewFrameTop == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups succeed. The cast requires the layout's root
      // element to be a RelativeLayout; any other root type throws ClassCastException here.
      return new ActivityImageFilterBinding((RelativeLayout) rootView, adjustSubtitleFontSeek,
          btnImageCrop, btnImageFilter, btnImageSubtitle, cropView, etInputSubtitleZh, gpuImage,
          ivAdjustFrame, ivSubtitleLarge, ivSubtitleSmall, llAddSubtitleLayout, llFilterMenuLayout,
          llSubtitleLayout, recyclerView, rlImageArea, tvChooseSubtitleFamous, tvInputSubtitleEn,
          tvSubtitleEn, tvSubtitleLimit, tvSubtitleZh, viewFrameBottom, viewFrameTop);
    }
    // getResourceName turns the numeric ID into its full name of the form package:id/entry, for
    // example one ending in id/crop_view, so the message names the view in the layout rather than
    // a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract of bind, so a layout that
    // lacks any of these views fails at binding time and not at a later use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
