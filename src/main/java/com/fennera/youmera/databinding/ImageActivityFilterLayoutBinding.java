/*
 * Holds typed references to the views of the layout inflated from
 * R.layout.image_activity_filter_layout, whose top-level view is a LinearLayout. Callers either
 * call inflate, which builds the view tree and passes it to bind, or hand an already-inflated tree
 * to bind directly. bind resolves each required child by resource ID. It calls the private
 * constructor only after every lookup has succeeded, so all public fields are non-null and fixed
 * for the life of the object. The binding keeps no other state and does no further lookups after
 * construction.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;
import com.bririrex.app.ui.widget.LinearLayoutForListView.LinearLayoutForListView;
import com.bririrex.app.ui.widget.emojicon.EmojiconTextView;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

public final class ImageActivityFilterLayoutBinding implements ViewBinding {
  /**
   * Top of the bound tree, returned by getRoot; bind passes the same object for this field and for
   * the public root field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnFilmFrame;

  @NonNull
  public final ImageView btnFilmFrameDevide;

  @NonNull
  public final LinearLayout btnFilmZoom;

  @NonNull
  public final LinearLayout btnFilter;

  @NonNull
  public final LinearLayout filmFrameControlLayout;

  @NonNull
  public final LinearLayout filmFrameFrameControlLayout;

  @NonNull
  public final LinearLayout filmFrameTextControlLayout;

  @NonNull
  public final LinearLayout filmFrameTextseekbarControlLayout;

  @NonNull
  public final ImageView imgBlackBottom;

  @NonNull
  public final ImageView imgBlackTop;

  @NonNull
  public final ImageView imgFilmFrameFrameControl;

  @NonNull
  public final ImageView imgFilmFrameTextControl;

  /**
   * Typed as the GPUImage library's view, so a view with this ID of any other class fails the
   * typed lookup in bind rather than being stored here.
   */
  @NonNull
  public final GPUImageView imgFilterContent;

  @NonNull
  public final ImageView imgShadow;

  @NonNull
  public final LinearLayoutForListView listFilter;

  @NonNull
  public final ImageView menuFilmBorder;

  @NonNull
  public final TextView menuFilmBorderText;

  @NonNull
  public final ImageView menuFilmZoom;

  @NonNull
  public final TextView menuFilmZoomText;

  @NonNull
  public final ImageView menuFilter;

  @NonNull
  public final TextView menuFilterText;

  @NonNull
  public final RelativeLayout rlFilmfont;

  @NonNull
  public final RelativeLayout rlImgArea;

  @NonNull
  public final RelativeLayout rlImgAreaLayout;

  /**
   * Same instance as rootView: bind casts the top-level view instead of searching for it by ID.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final SeekBar sbSubtitle;

  @NonNull
  public final HorizontalScrollView sclFilter;

  @NonNull
  public final TextView tvFilmFrameFrameControl;

  @NonNull
  public final TextView tvFilmFrameTextControl;

  @NonNull
  public final EmojiconTextView txtEn;

  @NonNull
  public final LinearLayout txtLayout;

  @NonNull
  public final EmojiconTextView txtZhCN;

  /**
   * Private so that instances come only from bind, which has already checked every argument; the
   * constructor stores the references without checking anything itself.
   */
  private ImageActivityFilterLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnFilmFrame, @NonNull ImageView btnFilmFrameDevide,
      @NonNull LinearLayout btnFilmZoom, @NonNull LinearLayout btnFilter,
      @NonNull LinearLayout filmFrameControlLayout,
      @NonNull LinearLayout filmFrameFrameControlLayout,
      @NonNull LinearLayout filmFrameTextControlLayout,
      @NonNull LinearLayout filmFrameTextseekbarControlLayout, @NonNull ImageView imgBlackBottom,
      @NonNull ImageView imgBlackTop, @NonNull ImageView imgFilmFrameFrameControl,
      @NonNull ImageView imgFilmFrameTextControl, @NonNull GPUImageView imgFilterContent,
      @NonNull ImageView imgShadow, @NonNull LinearLayoutForListView listFilter,
      @NonNull ImageView menuFilmBorder, @NonNull TextView menuFilmBorderText,
      @NonNull ImageView menuFilmZoom, @NonNull TextView menuFilmZoomText,
      @NonNull ImageView menuFilter, @NonNull TextView menuFilterText,
      @NonNull RelativeLayout rlFilmfont, @NonNull RelativeLayout rlImgArea,
      @NonNull RelativeLayout rlImgAreaLayout, @NonNull LinearLayout root,
      @NonNull SeekBar sbSubtitle, @NonNull HorizontalScrollView sclFilter,
      @NonNull TextView tvFilmFrameFrameControl, @NonNull TextView tvFilmFrameTextControl,
      @NonNull EmojiconTextView txtEn, @NonNull LinearLayout txtLayout,
      @NonNull EmojiconTextView txtZhCN) {
    this.rootView = rootView;
    this.btnFilmFrame = btnFilmFrame;
    this.btnFilmFrameDevide = btnFilmFrameDevide;
    this.btnFilmZoom = btnFilmZoom;
    this.btnFilter = btnFilter;
    this.filmFrameControlLayout = filmFrameControlLayout;
    this.filmFrameFrameControlLayout = filmFrameFrameControlLayout;
    this.filmFrameTextControlLayout = filmFrameTextControlLayout;
    this.filmFrameTextseekbarControlLayout = filmFrameTextseekbarControlLayout;
    this.imgBlackBottom = imgBlackBottom;
    this.imgBlackTop = imgBlackTop;
    this.imgFilmFrameFrameControl = imgFilmFrameFrameControl;
    this.imgFilmFrameTextControl = imgFilmFrameTextControl;
    this.imgFilterContent = imgFilterContent;
    this.imgShadow = imgShadow;
    this.listFilter = listFilter;
    this.menuFilmBorder = menuFilmBorder;
    this.menuFilmBorderText = menuFilmBorderText;
    this.menuFilmZoom = menuFilmZoom;
    this.menuFilmZoomText = menuFilmZoomText;
    this.menuFilter = menuFilter;
    this.menuFilterText = menuFilterText;
    this.rlFilmfont = rlFilmfont;
    this.rlImgArea = rlImgArea;
    this.rlImgAreaLayout = rlImgAreaLayout;
    this.root = root;
    this.sbSubtitle = sbSubtitle;
    this.sclFilter = sclFilter;
    this.tvFilmFrameFrameControl = tvFilmFrameFrameControl;
    this.tvFilmFrameTextControl = tvFilmFrameTextControl;
    this.txtEn = txtEn;
    this.txtLayout = txtLayout;
    this.txtZhCN = txtZhCN;
  }

  /**
   * Returns the top-level view as its concrete LinearLayout type rather than plain View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout parameters from a container and is attached
   * to nothing.
   */
  @NonNull
  public static ImageActivityFilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageActivityFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the call returns the layout's own root rather than the
    // parent; parent is still passed so the root's layout parameters are created from it.
    View root = inflater.inflate(R.layout.image_activity_filter_layout, parent, false);
    // Attaching is done by hand afterwards, so parent must be non-null whenever attachToParent is
    // true, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    // If the freshly inflated tree lacks any of the required IDs, bind throws, and no binding is
    // returned.
    return bind(root);
  }

  @NonNull
  public static ImageActivityFilterLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one aborts with its ID.
    int id;
    // id is declared outside the labeled block and overwritten before each lookup, so after a
    // break it still holds the ID that just failed; the code after the block relies on this to
    // name that view.
    missingId: {
      // Lookups run in a fixed order. For example, if btn_film_frame and btn_film_frame_devide are
      // found but btn_film_zoom is not, the third check breaks out with id equal to
      // R.id.btn_film_zoom.
      id = R.id.btn_film_frame;
      // findChildViewById returns null when no view below rootView has this ID. Its result type is
      // inferred from the variable, so a view of another class carrying this ID throws
      // ClassCastException here instead of taking the null path.
      LinearLayout btnFilmFrame = ViewBindings.findChildViewById(rootView, id);
      if (btnFilmFrame == null) {
        break missingId;
      }

      id = R.id.btn_film_frame_devide;
      ImageView btnFilmFrameDevide = ViewBindings.findChildViewById(rootView, id);
      if (btnFilmFrameDevide == null) {
        break missingId;
      }

      id = R.id.btn_film_zoom;
      LinearLayout btnFilmZoom = ViewBindings.findChildViewById(rootView, id);
      if (btnFilmZoom == null) {
        break missingId;
      }

      id = R.id.btn_filter;
      LinearLayout btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.film_frame_control_layout;
      LinearLayout filmFrameControlLayout = ViewBindings.findChildViewById(rootView, id);
      if (filmFrameControlLayout == null) {
        break missingId;
      }

      id = R.id.film_frame_frame_control_layout;
      LinearLayout filmFrameFrameControlLayout = ViewBindings.findChildViewById(rootView, id);
      if (filmFrameFrameControlLayout == null) {
        break missingId;
      }

      id = R.id.film_frame_text_control_layout;
      LinearLayout filmFrameTextControlLayout = ViewBindings.findChildViewById(rootView, id);
      if (filmFrameTextControlLayout == null) {
        break missingId;
      }

      id = R.id.film_frame_textseekbar_control_layout;
      LinearLayout filmFrameTextseekbarControlLayout = ViewBindings.findChildViewById(rootView, id);
      if (filmFrameTextseekbarControlLayout == null) {
        break missingId;
      }

      id = R.id.img_black_bottom;
      ImageView imgBlackBottom = ViewBindings.findChildViewById(rootView, id);
      if (imgBlackBottom == null) {
        break missingId;
      }

      id = R.id.img_black_top;
      ImageView imgBlackTop = ViewBindings.findChildViewById(rootView, id);
      if (imgBlackTop == null) {
        break missingId;
      }

      id = R.id.img_film_frame_frame_control;
      ImageView imgFilmFrameFrameControl = ViewBindings.findChildViewById(rootView, id);
      if (imgFilmFrameFrameControl == null) {
        break missingId;
      }

      id = R.id.img_film_frame_text_control;
      ImageView imgFilmFrameTextControl = ViewBindings.findChildViewById(rootView, id);
      if (imgFilmFrameTextControl == null) {
        break missingId;
      }

      id = R.id.img_filter_content;
      GPUImageView imgFilterContent = ViewBindings.findChildViewById(rootView, id);
      if (imgFilterContent == null) {
        break missingId;
      }

      id = R.id.img_shadow;
      ImageView imgShadow = ViewBindings.findChildViewById(rootView, id);
      if (imgShadow == null) {
        break missingId;
      }

      id = R.id.list_filter;
      LinearLayoutForListView listFilter = ViewBindings.findChildViewById(rootView, id);
      if (listFilter == null) {
        break missingId;
      }

      id = R.id.menu_film_border;
      ImageView menuFilmBorder = ViewBindings.findChildViewById(rootView, id);
      if (menuFilmBorder == null) {
        break missingId;
      }

      id = R.id.menu_film_border_text;
      TextView menuFilmBorderText = ViewBindings.findChildViewById(rootView, id);
      if (menuFilmBorderText == null) {
        break missingId;
      }

      id = R.id.menu_film_zoom;
      ImageView menuFilmZoom = ViewBindings.findChildViewById(rootView, id);
      if (menuFilmZoom == null) {
        break missingId;
      }

      id = R.id.menu_film_zoom_text;
      TextView menuFilmZoomText = ViewBindings.findChildViewById(rootView, id);
      if (menuFilmZoomText == null) {
        break missingId;
      }

      id = R.id.menu_filter;
      ImageView menuFilter = ViewBindings.findChildViewById(rootView, id);
      if (menuFilter == null) {
        break missingId;
      }

      id = R.id.menu_filter_text;
      TextView menuFilterText = ViewBindings.findChildViewById(rootView, id);
      if (menuFilterText == null) {
        break missingId;
      }

      id = R.id.rl_filmfont;
      RelativeLayout rlFilmfont = ViewBindings.findChildViewById(rootView, id);
      if (rlFilmfont == null) {
        break missingId;
      }

      id = R.id.rl_img_area;
      RelativeLayout rlImgArea = ViewBindings.findChildViewById(rootView, id);
      if (rlImgArea == null) {
        break missingId;
      }

      id = R.id.rl_img_area_layout;
      RelativeLayout rlImgAreaLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlImgAreaLayout == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so it can never take the missing-ID path. A
      // top-level view that is not a LinearLayout throws ClassCastException here, and only after
      // the earlier lookups have all succeeded.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.sb_subtitle;
      SeekBar sbSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (sbSubtitle == null) {
        break missingId;
      }

      id = R.id.scl_filter;
      HorizontalScrollView sclFilter = ViewBindings.findChildViewById(rootView, id);
      if (sclFilter == null) {
        break missingId;
      }

      id = R.id.tv_film_frame_frame_control;
      TextView tvFilmFrameFrameControl = ViewBindings.findChildViewById(rootView, id);
      if (tvFilmFrameFrameControl == null) {
        break missingId;
      }

      id = R.id.tv_film_frame_text_control;
      TextView tvFilmFrameTextControl = ViewBindings.findChildViewById(rootView, id);
      if (tvFilmFrameTextControl == null) {
        break missingId;
      }

      id = R.id.txt_En;
      EmojiconTextView txtEn = ViewBindings.findChildViewById(rootView, id);
      if (txtEn == null) {
        break missingId;
      }

      id = R.id.txt_layout;
      LinearLayout txtLayout = ViewBindings.findChildViewById(rootView, id);
      if (txtLayout == null) {
        break missingId;
      }

      id = R.id.txt_zh_CN;
      EmojiconTextView txtZhCN = ViewBindings.findChildViewById(rootView, id);
      if (txtZhCN == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, so each argument meets its @NonNull
      // annotation; rootView is cast again because the constructor takes the concrete type.
      return new ImageActivityFilterLayoutBinding((LinearLayout) rootView, btnFilmFrame,
          btnFilmFrameDevide, btnFilmZoom, btnFilter, filmFrameControlLayout,
          filmFrameFrameControlLayout, filmFrameTextControlLayout,
          filmFrameTextseekbarControlLayout, imgBlackBottom, imgBlackTop, imgFilmFrameFrameControl,
          imgFilmFrameTextControl, imgFilterContent, imgShadow, listFilter, menuFilmBorder,
          menuFilmBorderText, menuFilmZoom, menuFilmZoomText, menuFilter, menuFilterText, rlFilmfont,
          rlImgArea, rlImgAreaLayout, root, sbSubtitle, sclFilter, tvFilmFrameFrameControl,
          tvFilmFrameTextControl, txtEn, txtLayout, txtZhCN);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry form, which in the case traced above ends in id/btn_film_zoom, so the
    // message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever built, so a caller that catches this exception has no view
    // references to fall back on.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
