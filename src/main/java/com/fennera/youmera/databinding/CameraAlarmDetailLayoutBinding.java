/*
 * Binds the camera alarm detail layout into typed fields so callers avoid repeated lookups: a
 * LinearLayout root holding a map view, a network image, two images and three text views. Either
 * inflate overload builds the view tree from the layout resource and hands it to bind. bind looks
 * up each child by ID in a fixed order and builds the instance only when all seven are found. One
 * missing child ends binding with a NullPointerException that names the resource, so a partly
 * bound object is never returned.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;
import com.bririrex.app.ui.widget.VMapView;
import com.bririrex.app.ui.widget.VNetworkImageView;

public final class CameraAlarmDetailLayoutBinding implements ViewBinding {
  /**
   * Same object as the public root field; bind assigns both from the one view it receives, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VMapView mapViewLay;

  @NonNull
  public final ImageView qualitImgIcon;

  @NonNull
  public final TextView remoteDetailAddressTv;

  @NonNull
  public final TextView remoteDownloadPictureTv;

  @NonNull
  public final ImageView remoteLocationModeBtn;

  @NonNull
  public final TextView remoteNearbyAddressTv;

  @NonNull
  public final VNetworkImageView remotePictureIv;

  @NonNull
  public final LinearLayout root;

  private CameraAlarmDetailLayoutBinding(@NonNull LinearLayout rootView, @NonNull VMapView mapViewLay,
      @NonNull ImageView qualitImgIcon, @NonNull TextView remoteDetailAddressTv,
      @NonNull TextView remoteDownloadPictureTv, @NonNull ImageView remoteLocationModeBtn,
      @NonNull TextView remoteNearbyAddressTv, @NonNull VNetworkImageView remotePictureIv,
      @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.mapViewLay = mapViewLay;
    this.qualitImgIcon = qualitImgIcon;
    this.remoteDetailAddressTv = remoteDetailAddressTv;
    this.remoteDownloadPictureTv = remoteDownloadPictureTv;
    this.remoteLocationModeBtn = remoteLocationModeBtn;
    this.remoteNearbyAddressTv = remoteNearbyAddressTv;
    this.remotePictureIv = remotePictureIv;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraAlarmDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from a container and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraAlarmDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive LayoutParams from the parent
    // while leaving the add to the step below; parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.camera_alarm_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraAlarmDetailLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break out of this labeled block leaves id naming the
    // first missing child; e.g. if map_view_lay is found but qualitImgIcon is not, the exception
    // names qualitImgIcon and the later IDs are never searched.
    missingId: {
      id = R.id.map_view_lay;
      VMapView mapViewLay = ViewBindings.findChildViewById(rootView, id);
      if (mapViewLay == null) {
        break missingId;
      }

      id = R.id.qualitImgIcon;
      ImageView qualitImgIcon = ViewBindings.findChildViewById(rootView, id);
      if (qualitImgIcon == null) {
        break missingId;
      }

      id = R.id.remote_detail_address_tv;
      TextView remoteDetailAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (remoteDetailAddressTv == null) {
        break missingId;
      }

      id = R.id.remote_download_picture_tv;
      TextView remoteDownloadPictureTv = ViewBindings.findChildViewById(rootView, id);
      if (remoteDownloadPictureTv == null) {
        break missingId;
      }

      id = R.id.remote_location_mode_btn;
      ImageView remoteLocationModeBtn = ViewBindings.findChildViewById(rootView, id);
      if (remoteLocationModeBtn == null) {
        break missingId;
      }

      id = R.id.remote_nearby_address_tv;
      TextView remoteNearbyAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (remoteNearbyAddressTv == null) {
        break missingId;
      }

      id = R.id.remote_picture_iv;
      VNetworkImageView remotePictureIv = ViewBindings.findChildViewById(rootView, id);
      if (remotePictureIv == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout; any other root type throws
      // ClassCastException here rather than a missing-ID error.
      LinearLayout root = (LinearLayout) rootView;

      return new CameraAlarmDetailLayoutBinding((LinearLayout) rootView, mapViewLay, qualitImgIcon,
          remoteDetailAddressTv, remoteDownloadPictureTv, remoteLocationModeBtn,
          remoteNearbyAddressTv, remotePictureIv, root);
    }
    // Reached only by a break; getResourceName turns the numeric ID back into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
