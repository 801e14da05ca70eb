/*
 * Inflates view_single_device, or wraps a view already inflated from it, and exposes ten child
 * views under a RelativeLayout root: an image and its container, a grid, a plain View and several
 * TextViews, one of them held as btnConnectDevice. Callers get an instance only through inflate or
 * bind. inflate always inflates detached, attaches by hand if asked, and then calls bind. bind
 * resolves the ten ids one by one and stops at the first that is absent, so a returned instance
 * has every field set.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;
import com.bririrex.app.ui.widget.gridview.NoScrollGridView;

public final class ViewSingleDeviceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnConnectDevice;

  @NonNull
  public final View centerLine;

  @NonNull
  public final LinearLayout deviceImageLayout;

  @NonNull
  public final NoScrollGridView gridview;

  @NonNull
  public final ImageView ivDeviceImage;

  @NonNull
  public final TextView tvConnectStatus;

  @NonNull
  public final TextView tvDeviceAssociate;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvError4g;

  @NonNull
  public final TextView tvErrorSdcard;

  private ViewSingleDeviceBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnConnectDevice, @NonNull View centerLine,
      @NonNull LinearLayout deviceImageLayout, @NonNull NoScrollGridView gridview,
      @NonNull ImageView ivDeviceImage, @NonNull TextView tvConnectStatus,
      @NonNull TextView tvDeviceAssociate, @NonNull TextView tvDeviceName,
      @NonNull TextView tvError4g, @NonNull TextView tvErrorSdcard) {
    this.rootView = rootView;
    this.btnConnectDevice = btnConnectDevice;
    this.centerLine = centerLine;
    this.deviceImageLayout = deviceImageLayout;
    this.gridview = gridview;
    this.ivDeviceImage = ivDeviceImage;
    this.tvConnectStatus = tvConnectStatus;
    this.tvDeviceAssociate = tvDeviceAssociate;
    this.tvDeviceName = tvDeviceName;
    this.tvError4g = tvError4g;
    this.tvErrorSdcard = tvErrorSdcard;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSingleDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSingleDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root, which bind casts to
    // RelativeLayout. With true, the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.view_single_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSingleDeviceBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below, while id
    // keeps the id last tried. For example, if only tv_device_name is missing, the seven earlier
    // lookups succeed, id ends as R.id.tv_device_name, and the last two lookups are skipped.
    missingId: {
      id = R.id.btn_connect_device;
      TextView btnConnectDevice = ViewBindings.findChildViewById(rootView, id);
      if (btnConnectDevice == null) {
        break missingId;
      }

      id = R.id.center_line;
      // This field is held as a plain View, so any widget class carrying center_line is accepted.
      // The typed lookups elsewhere throw ClassCastException if their id sits on an incompatible
      // class.
      View centerLine = ViewBindings.findChildViewById(rootView, id);
      if (centerLine == null) {
        break missingId;
      }

      id = R.id.device_image_layout;
      LinearLayout deviceImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceImageLayout == null) {
        break missingId;
      }

      id = R.id.gridview;
      // This id is looked up as a NoScrollGridView, so the layout must declare that class, or a
      // subclass of it, under this id.
      NoScrollGridView gridview = ViewBindings.findChildViewById(rootView, id);
      if (gridview == null) {
        break missingId;
      }

      id = R.id.iv_device_image;
      ImageView ivDeviceImage = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceImage == null) {
        break missingId;
      }

      id = R.id.tv_connect_status;
      TextView tvConnectStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectStatus == null) {
        break missingId;
      }

      id = R.id.tv_device_associate;
      TextView tvDeviceAssociate = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceAssociate == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_error_4g;
      TextView tvError4g = ViewBindings.findChildViewById(rootView, id);
      if (tvError4g == null) {
        break missingId;
      }

      id = R.id.tv_error_sdcard;
      TextView tvErrorSdcard = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorSdcard == null) {
        break missingId;
      }

      // The root is cast only after all ten children are found, so a layout that lacks a child
      // reports the missing id even if its root is not a RelativeLayout.
      return new ViewSingleDeviceBinding((RelativeLayout) rootView, btnConnectDevice, centerLine,
          deviceImageLayout, gridview, ivDeviceImage, tvConnectStatus, tvDeviceAssociate,
          tvDeviceName, tvError4g, tvErrorSdcard);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // The failure surfaces as an unchecked NullPointerException, not a checked exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
