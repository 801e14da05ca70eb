/*
 * Binds the first camera guide page, a RelativeLayout holding four images, into typed fields. The
 * inflate overloads create the page from its layout resource and hand it to bind, which looks up
 * the four images in order and builds the instance only when all are present. A missing image
 * stops binding with a NullPointerException that names its resource ID.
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

public final class CameraGuideFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCameraGuide1Bg;

  @NonNull
  public final ImageView ivCameraGuide1Camera;

  @NonNull
  public final ImageView ivCameraGuide1DottedLine;

  @NonNull
  public final ImageView ivCameraGuide1Line;

  private CameraGuideFragmentLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCameraGuide1Bg, @NonNull ImageView ivCameraGuide1Camera,
      @NonNull ImageView ivCameraGuide1DottedLine, @NonNull ImageView ivCameraGuide1Line) {
    this.rootView = rootView;
    this.ivCameraGuide1Bg = ivCameraGuide1Bg;
    this.ivCameraGuide1Camera = ivCameraGuide1Camera;
    this.ivCameraGuide1DottedLine = ivCameraGuide1DottedLine;
    this.ivCameraGuide1Line = ivCameraGuide1Line;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraGuideFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root unattached and without container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraGuideFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent contributes only LayoutParams; the explicit addView
    // below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.camera_guide_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraGuideFragmentLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Because id is reassigned before each search, a break leaves the failing ID in it; e.g. if
    // the bg and camera images exist but the dotted-line image does not, the message names
    // iv_camera_guide_1_dotted_line and iv_camera_guide_1_line is not searched.
    missingId: {
      id = R.id.iv_camera_guide_1_bg;
      ImageView ivCameraGuide1Bg = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraGuide1Bg == null) {
        break missingId;
      }

      id = R.id.iv_camera_guide_1_camera;
      ImageView ivCameraGuide1Camera = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraGuide1Camera == null) {
        break missingId;
      }

      id = R.id.iv_camera_guide_1_dotted_line;
      ImageView ivCameraGuide1DottedLine = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraGuide1DottedLine == null) {
        break missingId;
      }

      id = R.id.iv_camera_guide_1_line;
      ImageView ivCameraGuide1Line = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraGuide1Line == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; otherwise this cast throws ClassCastException.
      return new CameraGuideFragmentLayoutBinding((RelativeLayout) rootView, ivCameraGuide1Bg,
          ivCameraGuide1Camera, ivCameraGuide1DottedLine, ivCameraGuide1Line);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
