/*
 * Gives typed access to an image pager screen: a FrameLayout root holding a PhotoViewPager, an
 * EmojiconTextView, two TextViews, seven LinearLayouts and five ImageViews. inflate creates the
 * tree, and bind resolves sixteen children by id, one after another. bind reaches the private
 * constructor only when each child exists; the first absent id ends the lookup with a
 * NullPointerException naming it. The root field and the private rootView point at the same
 * FrameLayout.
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
import com.bririrex.app.ui.widget.emojicon.EmojiconTextView;
import com.bririrex.app.ui.widget.photoviewer.PhotoViewPager;

public final class ImagePagerSelectActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView dateInfoText;

  @NonNull
  public final LinearLayout detailInfoLy;

  @NonNull
  public final LinearLayout fileEditBtnLay;

  @NonNull
  public final LinearLayout fileFilterBtnLay;

  @NonNull
  public final LinearLayout fileLocationBtnLay;

  @NonNull
  public final ImageView filterEditLineImg;

  @NonNull
  public final EmojiconTextView imageDescEdit;

  @NonNull
  public final LinearLayout imgCtrlMenu;

  @NonNull
  public final ImageView locationImg;

  @NonNull
  public final TextView locationInfoText;

  @NonNull
  public final LinearLayout locationLy;

  @NonNull
  public final ImageView locationMenuIv;

  @NonNull
  public final PhotoViewPager pager;

  /**
   * Not found by id: it is set to rootView itself, so it is the same object that getRoot returns.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ImageView selectTagImg;

  @NonNull
  public final LinearLayout selectTagLy;

  @NonNull
  public final ImageView shareLocationLineImg;

  /**
   * Takes views that bind has already checked for null; because the constructor is private, code
   * outside this class can get an instance only through bind or inflate.
   */
  private ImagePagerSelectActivityLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView dateInfoText, @NonNull LinearLayout detailInfoLy,
      @NonNull LinearLayout fileEditBtnLay, @NonNull LinearLayout fileFilterBtnLay,
      @NonNull LinearLayout fileLocationBtnLay, @NonNull ImageView filterEditLineImg,
      @NonNull EmojiconTextView imageDescEdit, @NonNull LinearLayout imgCtrlMenu,
      @NonNull ImageView locationImg, @NonNull TextView locationInfoText,
      @NonNull LinearLayout locationLy, @NonNull ImageView locationMenuIv,
      @NonNull PhotoViewPager pager, @NonNull FrameLayout root, @NonNull ImageView selectTagImg,
      @NonNull LinearLayout selectTagLy, @NonNull ImageView shareLocationLineImg) {
    this.rootView = rootView;
    this.dateInfoText = dateInfoText;
    this.detailInfoLy = detailInfoLy;
    this.fileEditBtnLay = fileEditBtnLay;
    this.fileFilterBtnLay = fileFilterBtnLay;
    this.fileLocationBtnLay = fileLocationBtnLay;
    this.filterEditLineImg = filterEditLineImg;
    this.imageDescEdit = imageDescEdit;
    this.imgCtrlMenu = imgCtrlMenu;
    this.locationImg = locationImg;
    this.locationInfoText = locationInfoText;
    this.locationLy = locationLy;
    this.locationMenuIv = locationMenuIv;
    this.pager = pager;
    this.root = root;
    this.selectTagImg = selectTagImg;
    this.selectTagLy = selectTagLy;
    this.shareLocationLineImg = shareLocationLineImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImagePagerSelectActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImagePagerSelectActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns this layout's FrameLayout root rather than
    // parent; parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.image_pager_select_activity_layout, parent, false);
    // If attachToParent is true with a null parent, this throws NullPointerException after
    // inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImagePagerSelectActivityLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order below and stop at the first null. id always holds the id of the
    // view just searched, so after a break it names that view; for example, detail_info_ly is
    // reported if date_info_text was found but detail_info_ly was not.
    missingId: {
      id = R.id.date_info_text;
      TextView dateInfoText = ViewBindings.findChildViewById(rootView, id);
      if (dateInfoText == null) {
        break missingId;
      }

      id = R.id.detail_info_ly;
      LinearLayout detailInfoLy = ViewBindings.findChildViewById(rootView, id);
      if (detailInfoLy == null) {
        break missingId;
      }

      id = R.id.file_edit_btn_lay;
      LinearLayout fileEditBtnLay = ViewBindings.findChildViewById(rootView, id);
      if (fileEditBtnLay == null) {
        break missingId;
      }

      id = R.id.file_filter_btn_lay;
      LinearLayout fileFilterBtnLay = ViewBindings.findChildViewById(rootView, id);
      if (fileFilterBtnLay == null) {
        break missingId;
      }

      id = R.id.file_location_btn_lay;
      LinearLayout fileLocationBtnLay = ViewBindings.findChildViewById(rootView, id);
      if (fileLocationBtnLay == null) {
        break missingId;
      }

      id = R.id.filter_edit_line_img;
      ImageView filterEditLineImg = ViewBindings.findChildViewById(rootView, id);
      if (filterEditLineImg == null) {
        break missingId;
      }

      id = R.id.image_desc_edit;
      EmojiconTextView imageDescEdit = ViewBindings.findChildViewById(rootView, id);
      if (imageDescEdit == null) {
        break missingId;
      }

      id = R.id.img_ctrl_menu;
      LinearLayout imgCtrlMenu = ViewBindings.findChildViewById(rootView, id);
      if (imgCtrlMenu == null) {
        break missingId;
      }

      id = R.id.location_img;
      ImageView locationImg = ViewBindings.findChildViewById(rootView, id);
      if (locationImg == null) {
        break missingId;
      }

      id = R.id.location_info_text;
      TextView locationInfoText = ViewBindings.findChildViewById(rootView, id);
      if (locationInfoText == null) {
        break missingId;
      }

      id = R.id.location_ly;
      LinearLayout locationLy = ViewBindings.findChildViewById(rootView, id);
      if (locationLy == null) {
        break missingId;
      }

      id = R.id.location_menu_iv;
      ImageView locationMenuIv = ViewBindings.findChildViewById(rootView, id);
      if (locationMenuIv == null) {
        break missingId;
      }

      id = R.id.pager;
      // A view with id pager that is not a PhotoViewPager makes this assignment throw
      // ClassCastException rather than take the missing-id path.
      PhotoViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The root needs no lookup or null check; a top view that is not a FrameLayout throws
      // ClassCastException here, before the remaining three lookups run.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.select_tag_img;
      ImageView selectTagImg = ViewBindings.findChildViewById(rootView, id);
      if (selectTagImg == null) {
        break missingId;
      }

      id = R.id.select_tag_ly;
      LinearLayout selectTagLy = ViewBindings.findChildViewById(rootView, id);
      if (selectTagLy == null) {
        break missingId;
      }

      id = R.id.share_location_line_img;
      ImageView shareLocationLineImg = ViewBindings.findChildViewById(rootView, id);
      if (shareLocationLineImg == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed; the same FrameLayout is passed both as the
      // private rootView and as root.
      return new ImagePagerSelectActivityLayoutBinding((FrameLayout) rootView, dateInfoText,
          detailInfoLy, fileEditBtnLay, fileFilterBtnLay, fileLocationBtnLay, filterEditLineImg,
          imageDescEdit, imgCtrlMenu, locationImg, locationInfoText, locationLy, locationMenuIv,
          pager, root, selectTagImg, selectTagLy, shareLocationLineImg);
    }
    // Runs only after a break; getResourceName turns the numeric id back into package:id/entry
    // text, for example ending in id/share_location_line_img when that last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
