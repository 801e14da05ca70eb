/*
 * Binds the views of R.layout.image_activity_pager_layout, whose top-level view is a FrameLayout.
 * inflate builds the tree and passes it to bind, which resolves each required child by ID before
 * the private constructor stores the references. If any lookup fails, no binding is created, and a
 * NullPointerException names the first absent ID. Every public field is therefore non-null and
 * fixed after construction.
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
import com.bririrex.app.ui.widget.photoviewer.PhotoViewPager;

public final class ImageActivityPagerLayoutBinding implements ViewBinding {
  /**
   * Top of the bound tree, returned by getRoot; it is the same object that bind passes for the
   * public root field.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView deletePlayLineImg;

  @NonNull
  public final ImageView faveDeleteLineImg;

  @NonNull
  public final LinearLayout fileDeleteBtnLay;

  @NonNull
  public final ImageView fileFaveBtnImg;

  @NonNull
  public final LinearLayout fileFaveBtnLay;

  @NonNull
  public final TextView fileFaveBtnText;

  @NonNull
  public final LinearLayout fileFilterBtnLay;

  @NonNull
  public final LinearLayout filePlayBtnLay;

  @NonNull
  public final LinearLayout fileShareBtnLay;

  @NonNull
  public final ImageView filterShareLineImg;

  @NonNull
  public final RelativeLayout imgCtrlMenu;

  @NonNull
  public final PhotoViewPager pager;

  /**
   * Same instance as rootView, obtained by casting rather than by an ID lookup.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final RelativeLayout waitProgress;

  /**
   * Private so that instances come only from bind once all lookups have succeeded; the constructor
   * only stores the references.
   */
  private ImageActivityPagerLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView deletePlayLineImg, @NonNull ImageView faveDeleteLineImg,
      @NonNull LinearLayout fileDeleteBtnLay, @NonNull ImageView fileFaveBtnImg,
      @NonNull LinearLayout fileFaveBtnLay, @NonNull TextView fileFaveBtnText,
      @NonNull LinearLayout fileFilterBtnLay, @NonNull LinearLayout filePlayBtnLay,
      @NonNull LinearLayout fileShareBtnLay, @NonNull ImageView filterShareLineImg,
      @NonNull RelativeLayout imgCtrlMenu, @NonNull PhotoViewPager pager, @NonNull FrameLayout root,
      @NonNull RelativeLayout waitProgress) {
    this.rootView = rootView;
    this.deletePlayLineImg = deletePlayLineImg;
    this.faveDeleteLineImg = faveDeleteLineImg;
    this.fileDeleteBtnLay = fileDeleteBtnLay;
    this.fileFaveBtnImg = fileFaveBtnImg;
    this.fileFaveBtnLay = fileFaveBtnLay;
    this.fileFaveBtnText = fileFaveBtnText;
    this.fileFilterBtnLay = fileFilterBtnLay;
    this.filePlayBtnLay = filePlayBtnLay;
    this.fileShareBtnLay = fileShareBtnLay;
    this.filterShareLineImg = filterShareLineImg;
    this.imgCtrlMenu = imgCtrlMenu;
    this.pager = pager;
    this.root = root;
    this.waitProgress = waitProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no container layout parameters and is not attached.
   */
  @NonNull
  public static ImageActivityPagerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageActivityPagerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root comes back; parent only supplies its layout
    // parameters.
    View root = inflater.inflate(R.layout.image_activity_pager_layout, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageActivityPagerLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one aborts with its ID.
    int id;
    // id keeps the last ID tried, so after a break the code below the block can name the view that
    // was not found.
    missingId: {
      // For example, if delete_play_line_img is found but fave_delete_line_img is not, the second
      // check breaks out with id equal to R.id.fave_delete_line_img.
      id = R.id.delete_play_line_img;
      ImageView deletePlayLineImg = ViewBindings.findChildViewById(rootView, id);
      if (deletePlayLineImg == null) {
        break missingId;
      }

      id = R.id.fave_delete_line_img;
      ImageView faveDeleteLineImg = ViewBindings.findChildViewById(rootView, id);
      if (faveDeleteLineImg == null) {
        break missingId;
      }

      id = R.id.file_delete_btn_lay;
      LinearLayout fileDeleteBtnLay = ViewBindings.findChildViewById(rootView, id);
      if (fileDeleteBtnLay == null) {
        break missingId;
      }

      id = R.id.file_fave_btn_img;
      ImageView fileFaveBtnImg = ViewBindings.findChildViewById(rootView, id);
      if (fileFaveBtnImg == null) {
        break missingId;
      }

      id = R.id.file_fave_btn_lay;
      LinearLayout fileFaveBtnLay = ViewBindings.findChildViewById(rootView, id);
      if (fileFaveBtnLay == null) {
        break missingId;
      }

      id = R.id.file_fave_btn_text;
      TextView fileFaveBtnText = ViewBindings.findChildViewById(rootView, id);
      if (fileFaveBtnText == null) {
        break missingId;
      }

      id = R.id.file_filter_btn_lay;
      LinearLayout fileFilterBtnLay = ViewBindings.findChildViewById(rootView, id);
      if (fileFilterBtnLay == null) {
        break missingId;
      }

      id = R.id.file_play_btn_lay;
      LinearLayout filePlayBtnLay = ViewBindings.findChildViewById(rootView, id);
      if (filePlayBtnLay == null) {
        break missingId;
      }

      id = R.id.file_share_btn_lay;
      LinearLayout fileShareBtnLay = ViewBindings.findChildViewById(rootView, id);
      if (fileShareBtnLay == null) {
        break missingId;
      }

      id = R.id.filter_share_line_img;
      ImageView filterShareLineImg = ViewBindings.findChildViewById(rootView, id);
      if (filterShareLineImg == null) {
        break missingId;
      }

      id = R.id.img_ctrl_menu;
      RelativeLayout imgCtrlMenu = ViewBindings.findChildViewById(rootView, id);
      if (imgCtrlMenu == null) {
        break missingId;
      }

      id = R.id.pager;
      PhotoViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // A top-level view that is not a FrameLayout throws ClassCastException here, after the
      // earlier lookups have passed and before wait_progress is checked.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.wait_progress;
      RelativeLayout waitProgress = ViewBindings.findChildViewById(rootView, id);
      if (waitProgress == null) {
        break missingId;
      }

      // Reached only when every lookup found its view, so each @NonNull argument holds.
      return new ImageActivityPagerLayoutBinding((FrameLayout) rootView, deletePlayLineImg,
          faveDeleteLineImg, fileDeleteBtnLay, fileFaveBtnImg, fileFaveBtnLay, fileFaveBtnText,
          fileFilterBtnLay, filePlayBtnLay, fileShareBtnLay, filterShareLineImg, imgCtrlMenu, pager,
          root, waitProgress);
    }
    // getResourceName gives the package:type/entry name of the failing ID, so the message ends in,
    // for example, id/fave_delete_line_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
