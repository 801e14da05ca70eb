/*
 * Wraps one camera list item row. inflate builds the mine_camera_list_item_layout tree, and bind
 * finds nine child views by id and pairs them with the LinearLayout root. The fields are final and
 * set only through the private constructor, so every instance comes from bind and holds non-null
 * references for its whole life. bind also accepts a root that was inflated elsewhere, so an
 * existing row view can be wrapped without inflating it again.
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

public final class MineCameraListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cameraItemLastTime;

  @NonNull
  public final TextView cameraName;

  @NonNull
  public final ImageView cameraOnlineStatusImg;

  @NonNull
  public final TextView cameraRealName;

  @NonNull
  public final LinearLayout cameraRealNameLayout;

  @NonNull
  public final TextView cameraRealVersion;

  @NonNull
  public final LinearLayout cameraSnLayout;

  @NonNull
  public final TextView cameraSnNumber;

  @NonNull
  public final TextView cameraVersion;

  private MineCameraListItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cameraItemLastTime, @NonNull TextView cameraName,
      @NonNull ImageView cameraOnlineStatusImg, @NonNull TextView cameraRealName,
      @NonNull LinearLayout cameraRealNameLayout, @NonNull TextView cameraRealVersion,
      @NonNull LinearLayout cameraSnLayout, @NonNull TextView cameraSnNumber,
      @NonNull TextView cameraVersion) {
    this.rootView = rootView;
    this.cameraItemLastTime = cameraItemLastTime;
    this.cameraName = cameraName;
    this.cameraOnlineStatusImg = cameraOnlineStatusImg;
    this.cameraRealName = cameraRealName;
    this.cameraRealNameLayout = cameraRealNameLayout;
    this.cameraRealVersion = cameraRealVersion;
    this.cameraSnLayout = cameraSnLayout;
    this.cameraSnNumber = cameraSnNumber;
    this.cameraVersion = cameraVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineCameraListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes have no parent to build layout params
    // from, and the view is not attached to anything. The caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineCameraListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that inflate returns the layout root itself and not the
    // parent. Any attaching happens afterwards through addView, and then bind runs on that same
    // root.
    View root = inflater.inflate(R.layout.mine_camera_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineCameraListItemLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Lookups run in field order, from camera_item_last_time to camera_version. If both
    // camera_name and camera_sn_number were absent, only camera_name would be reported, because
    // the block exits at the first null.
    missingId: {
      id = R.id.camera_item_last_time;
      TextView cameraItemLastTime = ViewBindings.findChildViewById(rootView, id);
      if (cameraItemLastTime == null) {
        break missingId;
      }

      id = R.id.camera_name;
      TextView cameraName = ViewBindings.findChildViewById(rootView, id);
      if (cameraName == null) {
        break missingId;
      }

      id = R.id.camera_online_status_img;
      ImageView cameraOnlineStatusImg = ViewBindings.findChildViewById(rootView, id);
      if (cameraOnlineStatusImg == null) {
        break missingId;
      }

      id = R.id.camera_real_name;
      TextView cameraRealName = ViewBindings.findChildViewById(rootView, id);
      if (cameraRealName == null) {
        break missingId;
      }

      id = R.id.camera_real_name_layout;
      // Container views are required too. A layout without camera_real_name_layout fails at this
      // step even when every TextView is present.
      LinearLayout cameraRealNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (cameraRealNameLayout == null) {
        break missingId;
      }

      id = R.id.camera_real_version;
      TextView cameraRealVersion = ViewBindings.findChildViewById(rootView, id);
      if (cameraRealVersion == null) {
        break missingId;
      }

      id = R.id.camera_sn_layout;
      LinearLayout cameraSnLayout = ViewBindings.findChildViewById(rootView, id);
      if (cameraSnLayout == null) {
        break missingId;
      }

      id = R.id.camera_sn_number;
      TextView cameraSnNumber = ViewBindings.findChildViewById(rootView, id);
      if (cameraSnNumber == null) {
        break missingId;
      }

      id = R.id.camera_version;
      TextView cameraVersion = ViewBindings.findChildViewById(rootView, id);
      if (cameraVersion == null) {
        break missingId;
      }

      return new MineCameraListItemLayoutBinding((LinearLayout) rootView, cameraItemLastTime,
          cameraName, cameraOnlineStatusImg, cameraRealName, cameraRealNameLayout,
          cameraRealVersion, cameraSnLayout, cameraSnNumber, cameraVersion);
    }
    // This is reached only after a break. getResourceName turns the numeric id into its
    // package:type/name form so the message names the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
