/*
 * Binds sim_hint_activate_layout: a LinearLayout root holding two TextViews with IDs btn_activate
 * and btn_cancel, and one ImageView, iv_device_image. inflate creates the views and calls bind,
 * which looks up each one under the root. bind either returns a binding with all three set or
 * throws, naming the first absent ID.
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

public final class SimHintActivateLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field is typed TextView, so the XML may use TextView or any subclass such as Button; the
   * lookup casts to TextView.
   */
  @NonNull
  public final TextView btnActivate;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final ImageView ivDeviceImage;

  private SimHintActivateLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnActivate, @NonNull TextView btnCancel,
      @NonNull ImageView ivDeviceImage) {
    this.rootView = rootView;
    this.btnActivate = btnActivate;
    this.btnCancel = btnCancel;
    this.ivDeviceImage = ivDeviceImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimHintActivateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimHintActivateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Creating the view unattached lets bind receive the layout's own root. attachToParent true
    // then adds it to parent, which must not be null.
    View root = inflater.inflate(R.layout.sim_hint_activate_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimHintActivateLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_activate;
      TextView btnActivate = ViewBindings.findChildViewById(rootView, id);
      if (btnActivate == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.iv_device_image;
      ImageView ivDeviceImage = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceImage == null) {
        break missingId;
      }

      // This line is reached only when all three lookups returned views; the cast requires the
      // layout root to be a LinearLayout.
      return new SimHintActivateLayoutBinding((LinearLayout) rootView, btnActivate, btnCancel,
          ivDeviceImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
