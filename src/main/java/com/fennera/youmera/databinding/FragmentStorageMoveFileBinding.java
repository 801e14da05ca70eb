/*
 * Wraps the fragment_storage_move_file layout, a LinearLayout holding four TextViews and a
 * DeviceStorageFileView. The inflate methods build the tree and pass its root to bind. bind looks
 * up the five children and builds the holder only if all are found. Otherwise it throws, naming
 * the first missing id.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;
import com.bririrex.app.ui.handlerview.DeviceStorageFileView;

/**
 * Only bind constructs instances, so every public field of a holder refers to a view that was
 * found.
 */
public final class FragmentStorageMoveFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAlbumBack;

  @NonNull
  public final TextView btnAlbumSelect;

  /**
   * The single custom-typed child; the layout's device_storage_file_view must be a
   * DeviceStorageFileView or the lookup in bind fails with a cast error.
   */
  @NonNull
  public final DeviceStorageFileView deviceStorageFileView;

  @NonNull
  public final TextView tvAlbumTitle;

  @NonNull
  public final TextView tvSpaceNumText;

  /**
   * Five children plus root, assigned by position; four of them are TextViews, so argument order
   * is what keeps each field on its intended view.
   */
  private FragmentStorageMoveFileBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnAlbumBack, @NonNull TextView btnAlbumSelect,
      @NonNull DeviceStorageFileView deviceStorageFileView, @NonNull TextView tvAlbumTitle,
      @NonNull TextView tvSpaceNumText) {
    this.rootView = rootView;
    this.btnAlbumBack = btnAlbumBack;
    this.btnAlbumSelect = btnAlbumSelect;
    this.deviceStorageFileView = deviceStorageFileView;
    this.tvAlbumTitle = tvAlbumTitle;
    this.tvSpaceNumText = tvSpaceNumText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStorageMoveFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStorageMoveFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attaching is done separately so the inflater
    // returns this layout's root, not parent.
    View root = inflater.inflate(R.layout.fragment_storage_move_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStorageMoveFileBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Checked in the same order as the fields; the first absent id among the five is the one
      // reported.
      id = R.id.btn_album_back;
      TextView btnAlbumBack = ViewBindings.findChildViewById(rootView, id);
      if (btnAlbumBack == null) {
        break missingId;
      }

      id = R.id.btn_album_select;
      TextView btnAlbumSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnAlbumSelect == null) {
        break missingId;
      }

      id = R.id.device_storage_file_view;
      DeviceStorageFileView deviceStorageFileView = ViewBindings.findChildViewById(rootView, id);
      if (deviceStorageFileView == null) {
        break missingId;
      }

      id = R.id.tv_album_title;
      TextView tvAlbumTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumTitle == null) {
        break missingId;
      }

      id = R.id.tv_space_num_text;
      TextView tvSpaceNumText = ViewBindings.findChildViewById(rootView, id);
      if (tvSpaceNumText == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new FragmentStorageMoveFileBinding((LinearLayout) rootView, btnAlbumBack,
          btnAlbumSelect, deviceStorageFileView, tvAlbumTitle, tvSpaceNumText);
    }
    // id still holds the last id tried. Example: with btn_album_back and btn_album_select present
    // but device_storage_file_view absent, the message names device_storage_file_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
