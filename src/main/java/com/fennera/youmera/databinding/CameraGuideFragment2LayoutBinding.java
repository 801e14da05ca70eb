/*
 * Binds the second camera guide page, a RelativeLayout with a single image child, into a typed
 * field. Either inflate overload creates the view from its layout resource and calls bind, which
 * looks up that one image and throws a NullPointerException naming its ID when it is absent.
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

public final class CameraGuideFragment2LayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivShapeCameraGuideClickConnect;

  private CameraGuideFragment2LayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivShapeCameraGuideClickConnect) {
    this.rootView = rootView;
    this.ivShapeCameraGuideClickConnect = ivShapeCameraGuideClickConnect;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraGuideFragment2LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraGuideFragment2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies LayoutParams only; with attachToParent true it must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.camera_guide_fragment_2_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraGuideFragment2LayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_shape_camera_guide_click_connect;
      ImageView ivShapeCameraGuideClickConnect = ViewBindings.findChildViewById(rootView, id);
      if (ivShapeCameraGuideClickConnect == null) {
        break missingId;
      }

      // Requires a RelativeLayout root; another type throws ClassCastException after the image
      // lookup succeeds.
      return new CameraGuideFragment2LayoutBinding((RelativeLayout) rootView,
          ivShapeCameraGuideClickConnect);
    }
    // With only one lookup, reaching here always means iv_shape_camera_guide_click_connect was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
