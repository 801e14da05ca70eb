/*
 * Binds the track_point_pop_capture_layout layout, whose root is a RelativeLayout, and holds typed
 * references to eleven views inside it. inflate creates the tree and calls bind, which looks up
 * each child by id in a fixed order and stops at the first one missing. Once all are found, the
 * private constructor stores them. Otherwise bind throws a NullPointerException naming that id's
 * resource. The root comes from the cast argument and is not looked up.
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
import com.bririrex.app.ui.widget.VNetworkImageView;

/**
 * The root here is a RelativeLayout, unlike the LinearLayout roots in the other bindings, and
 * getRoot returns it with that type.
 */
public final class TrackPointPopCaptureLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomArea;

  /**
   * Typed as VNetworkImageView, so a plain view under R.id.capture_img makes bind throw
   * ClassCastException rather than the missing-id error.
   */
  @NonNull
  public final VNetworkImageView captureImg;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView fourthText;

  /**
   * A RelativeLayout found by id under the root; it is not the root itself.
   */
  @NonNull
  public final RelativeLayout imgArea;

  @NonNull
  public final TextView imgCount;

  @NonNull
  public final TextView pointAddress;

  @NonNull
  public final TextView pointTime;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  /**
   * Only stores its arguments; bind is the only caller and has already checked every child.
   */
  private TrackPointPopCaptureLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomArea, @NonNull VNetworkImageView captureImg,
      @NonNull ImageView closeBtn, @NonNull TextView firstText, @NonNull TextView fourthText,
      @NonNull RelativeLayout imgArea, @NonNull TextView imgCount, @NonNull TextView pointAddress,
      @NonNull TextView pointTime, @NonNull TextView secondText, @NonNull TextView thirdText) {
    this.rootView = rootView;
    this.bottomArea = bottomArea;
    this.captureImg = captureImg;
    this.closeBtn = closeBtn;
    this.firstText = firstText;
    this.fourthText = fourthText;
    this.imgArea = imgArea;
    this.imgCount = imgCount;
    this.pointAddress = pointAddress;
    this.pointTime = pointTime;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrackPointPopCaptureLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrackPointPopCaptureLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment is done by addView below and only when
    // attachToParent is true, so a null parent is allowed only with false.
    View root = inflater.inflate(R.layout.track_point_pop_capture_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws while the root is already in the
    // parent.
    return bind(root);
  }

  @NonNull
  public static TrackPointPopCaptureLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in declaration order; if bottom_area and capture_img are found but close_btn
      // is not, the block is left with id equal to R.id.close_btn.
      id = R.id.bottom_area;
      LinearLayout bottomArea = ViewBindings.findChildViewById(rootView, id);
      if (bottomArea == null) {
        break missingId;
      }

      id = R.id.capture_img;
      // The declared type of the local decides the class check, because findChildViewById returns
      // whatever type the assignment asks for.
      VNetworkImageView captureImg = ViewBindings.findChildViewById(rootView, id);
      if (captureImg == null) {
        break missingId;
      }

      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.first_text;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.fourth_text;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = R.id.img_area;
      RelativeLayout imgArea = ViewBindings.findChildViewById(rootView, id);
      if (imgArea == null) {
        break missingId;
      }

      id = R.id.img_count;
      TextView imgCount = ViewBindings.findChildViewById(rootView, id);
      if (imgCount == null) {
        break missingId;
      }

      id = R.id.point_address;
      TextView pointAddress = ViewBindings.findChildViewById(rootView, id);
      if (pointAddress == null) {
        break missingId;
      }

      id = R.id.point_time;
      TextView pointTime = ViewBindings.findChildViewById(rootView, id);
      if (pointTime == null) {
        break missingId;
      }

      id = R.id.second_text;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.third_text;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new TrackPointPopCaptureLayoutBinding((RelativeLayout) rootView, bottomArea,
          captureImg, closeBtn, firstText, fourthText, imgArea, imgCount, pointAddress, pointTime,
          secondText, thirdText);
    }
    // id still holds the first id that failed, so its full resource name is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
