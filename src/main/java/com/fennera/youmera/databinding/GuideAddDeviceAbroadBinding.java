/*
 * Gives typed access to guide_add_device_abroad, a text and an image under a RelativeLayout root.
 * inflate builds the tree from that layout and hands its root to bind. bind returns a holder only
 * when both btn_guide_known and iv_guide_add_device are found. Otherwise it throws a
 * NullPointerException naming the first id it could not find.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;

public final class GuideAddDeviceAbroadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as TextView, so the view with this id must be a TextView or a subclass such as Button.
   */
  @NonNull
  public final TextView btnGuideKnown;

  @NonNull
  public final ImageView ivGuideAddDevice;

  private GuideAddDeviceAbroadBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnGuideKnown, @NonNull ImageView ivGuideAddDevice) {
    this.rootView = rootView;
    this.btnGuideKnown = btnGuideKnown;
    this.ivGuideAddDevice = ivGuideAddDevice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideAddDeviceAbroadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideAddDeviceAbroadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached so bind runs on the layout root; when attachToParent is true, parent must
    // not be null.
    View root = inflater.inflate(R.layout.guide_add_device_abroad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideAddDeviceAbroadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_guide_known;
      TextView btnGuideKnown = ViewBindings.findChildViewById(rootView, id);
      if (btnGuideKnown == null) {
        break missingId;
      }

      id = R.id.iv_guide_add_device;
      // Looked up only after btn_guide_known is found, so when both are missing the error names
      // btn_guide_known.
      ImageView ivGuideAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideAddDevice == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RelativeLayout.
      return new GuideAddDeviceAbroadBinding((RelativeLayout) rootView, btnGuideKnown,
          ivGuideAddDevice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
