/*
 * Gives typed access to the dialog_repair_car_layout views: a content container, a close image, a
 * device image and five text views under a ConstraintLayout root. Both inflate overloads build the
 * layout and pass the result to bind. bind checks the eight required children in a fixed order and
 * only then constructs the binding. Callers can also pass an already inflated view to bind. A
 * missing child ends with an exception naming its id, never a binding with null fields.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;

public final class DialogRepairCarLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A separate ConstraintLayout found through the cl_content lookup, not the root; getRoot()
   * returns the outer one.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDeviceImage;

  @NonNull
  public final TextView tvDeviceModel;

  @NonNull
  public final TextView tvDeviceSnCode;

  @NonNull
  public final TextView tvRepairStatus;

  @NonNull
  public final TextView tvSaveImage;

  @NonNull
  public final TextView tvValidDate;

  private DialogRepairCarLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ImageView ivClose,
      @NonNull ImageView ivDeviceImage, @NonNull TextView tvDeviceModel,
      @NonNull TextView tvDeviceSnCode, @NonNull TextView tvRepairStatus,
      @NonNull TextView tvSaveImage, @NonNull TextView tvValidDate) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivClose = ivClose;
    this.ivDeviceImage = ivDeviceImage;
    this.tvDeviceModel = tvDeviceModel;
    this.tvDeviceSnCode = tvDeviceSnCode;
    this.tvRepairStatus = tvRepairStatus;
    this.tvSaveImage = tvSaveImage;
    this.tvValidDate = tvValidDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRepairCarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRepairCarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is done manually below, so the view
    // handed to bind is always the layout's own root.
    View root = inflater.inflate(R.layout.dialog_repair_car_layout, parent, false);
    // Attaching requires a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRepairCarLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first child that is missing, and id keeps that child's value. For
    // example, if both tv_device_model and tv_valid_date are absent, the message names only
    // tv_device_model, because tv_device_model is checked first.
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_device_image;
      ImageView ivDeviceImage = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceImage == null) {
        break missingId;
      }

      id = R.id.tv_device_model;
      TextView tvDeviceModel = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceModel == null) {
        break missingId;
      }

      id = R.id.tv_device_sn_code;
      TextView tvDeviceSnCode = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceSnCode == null) {
        break missingId;
      }

      id = R.id.tv_repair_status;
      TextView tvRepairStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvRepairStatus == null) {
        break missingId;
      }

      id = R.id.tv_save_image;
      TextView tvSaveImage = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveImage == null) {
        break missingId;
      }

      id = R.id.tv_valid_date;
      TextView tvValidDate = ViewBindings.findChildViewById(rootView, id);
      if (tvValidDate == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new DialogRepairCarLayoutBinding((ConstraintLayout) rootView, clContent, ivClose,
          ivDeviceImage, tvDeviceModel, tvDeviceSnCode, tvRepairStatus, tvSaveImage, tvValidDate);
    }
    // Maps the stored id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
