/*
 * Binds the download_image_osd_layout tree, whose RelativeLayout root holds seven ImageView
 * controls. inflate creates the tree and passes it to bind. bind finds all seven by id in a fixed
 * order and throws a NullPointerException naming the first id not found. On success every public
 * field is non-null.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;

public final class DownloadImageOsdLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnBackToPortrait;

  @NonNull
  public final ImageView btnDownloadImage;

  @NonNull
  public final ImageView btnLastImage;

  @NonNull
  public final ImageView btnMenuMore;

  @NonNull
  public final ImageView btnMenuShare;

  @NonNull
  public final ImageView btnNextImage;

  @NonNull
  public final ImageView btnSwitchLandscape;

  private DownloadImageOsdLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnBackToPortrait, @NonNull ImageView btnDownloadImage,
      @NonNull ImageView btnLastImage, @NonNull ImageView btnMenuMore,
      @NonNull ImageView btnMenuShare, @NonNull ImageView btnNextImage,
      @NonNull ImageView btnSwitchLandscape) {
    this.rootView = rootView;
    this.btnBackToPortrait = btnBackToPortrait;
    this.btnDownloadImage = btnDownloadImage;
    this.btnLastImage = btnLastImage;
    this.btnMenuMore = btnMenuMore;
    this.btnMenuShare = btnMenuShare;
    this.btnNextImage = btnNextImage;
    this.btnSwitchLandscape = btnSwitchLandscape;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadImageOsdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from the XML and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadImageOsdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false so the inflater never adds the root itself, and parent only supplies
    // layout params. addView below attaches the root when attachToParent is true, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.download_image_osd_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadImageOsdLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The seven lookups run in declaration order, each setting id first, so a break leaves id at
    // the one that failed. If btn_menu_more is the only absent view, the first three succeed, the
    // fourth returns null, and the exception names btn_menu_more.
    missingId: {
      id = R.id.btn_back_to_portrait;
      ImageView btnBackToPortrait = ViewBindings.findChildViewById(rootView, id);
      if (btnBackToPortrait == null) {
        break missingId;
      }

      id = R.id.btn_download_image;
      ImageView btnDownloadImage = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadImage == null) {
        break missingId;
      }

      id = R.id.btn_last_image;
      ImageView btnLastImage = ViewBindings.findChildViewById(rootView, id);
      if (btnLastImage == null) {
        break missingId;
      }

      id = R.id.btn_menu_more;
      ImageView btnMenuMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuMore == null) {
        break missingId;
      }

      id = R.id.btn_menu_share;
      ImageView btnMenuShare = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuShare == null) {
        break missingId;
      }

      id = R.id.btn_next_image;
      ImageView btnNextImage = ViewBindings.findChildViewById(rootView, id);
      if (btnNextImage == null) {
        break missingId;
      }

      id = R.id.btn_switch_landscape;
      ImageView btnSwitchLandscape = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchLandscape == null) {
        break missingId;
      }

      // Only reached once all seven lookups returned non-null; the cast then requires the top view
      // to be a RelativeLayout and throws ClassCastException otherwise.
      return new DownloadImageOsdLayoutBinding((RelativeLayout) rootView, btnBackToPortrait,
          btnDownloadImage, btnLastImage, btnMenuMore, btnMenuShare, btnNextImage,
          btnSwitchLandscape);
    }
    // getResourceName expands the int id into a package:type/entry name, so the message identifies
    // the view by its layout id rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
