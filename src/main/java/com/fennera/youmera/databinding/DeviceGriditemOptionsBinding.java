/*
 * Gives typed access to the device_griditem_options layout: a LinearLayout root with five required
 * children, two text views and three image views. The root is exposed again through the public
 * root field. The inflate overloads and direct callers all go through bind, which resolves iv_new,
 * iv_options_explain, iv_options_icon, iv_options_lable and iv_red_point in that order. The first
 * lookup that returns null ends the block and triggers a NullPointerException carrying that view's
 * resource name.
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

public final class DeviceGriditemOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNew;

  @NonNull
  public final TextView ivOptionsExplain;

  @NonNull
  public final ImageView ivOptionsIcon;

  @NonNull
  public final TextView ivOptionsLable;

  @NonNull
  public final ImageView ivRedPoint;

  /**
   * Same LinearLayout instance as the private rootView behind getRoot, since bind passes one cast
   * root to both parameters.
   */
  @NonNull
  public final LinearLayout root;

  private DeviceGriditemOptionsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivNew,
      @NonNull TextView ivOptionsExplain, @NonNull ImageView ivOptionsIcon,
      @NonNull TextView ivOptionsLable, @NonNull ImageView ivRedPoint,
      @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.ivNew = ivNew;
    this.ivOptionsExplain = ivOptionsExplain;
    this.ivOptionsIcon = ivOptionsIcon;
    this.ivOptionsLable = ivOptionsLable;
    this.ivRedPoint = ivRedPoint;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceGriditemOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is not attached and has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceGriditemOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.device_griditem_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceGriditemOptionsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Worked case: if iv_options_icon and iv_red_point are both missing, id holds iv_options_icon
    // when the break runs, so only that name appears in the exception.
    missingId: {
      id = R.id.iv_new;
      ImageView ivNew = ViewBindings.findChildViewById(rootView, id);
      if (ivNew == null) {
        break missingId;
      }

      id = R.id.iv_options_explain;
      TextView ivOptionsExplain = ViewBindings.findChildViewById(rootView, id);
      if (ivOptionsExplain == null) {
        break missingId;
      }

      id = R.id.iv_options_icon;
      ImageView ivOptionsIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivOptionsIcon == null) {
        break missingId;
      }

      id = R.id.iv_options_lable;
      TextView ivOptionsLable = ViewBindings.findChildViewById(rootView, id);
      if (ivOptionsLable == null) {
        break missingId;
      }

      id = R.id.iv_red_point;
      ImageView ivRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivRedPoint == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout, but only after all
      // five children were found.
      LinearLayout root = (LinearLayout) rootView;

      return new DeviceGriditemOptionsBinding((LinearLayout) rootView, ivNew, ivOptionsExplain,
          ivOptionsIcon, ivOptionsLable, ivRedPoint, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
