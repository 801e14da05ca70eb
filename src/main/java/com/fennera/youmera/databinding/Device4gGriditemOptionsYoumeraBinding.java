/*
 * Gives typed access to the device_4g_griditem_options_youmera layout: a FrameLayout root holding
 * a label TextView and a red-point ImageView. bind requires both children and throws
 * NullPointerException naming the first missing id. It also exposes the root a second time through
 * the public root field.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;

public final class Device4gGriditemOptionsYoumeraBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView ivOptionsLable;

  @NonNull
  public final ImageView ivRedPoint;

  /**
   * Holds the same FrameLayout object as the private rootView returned by getRoot, because bind
   * assigns both from one cast.
   */
  @NonNull
  public final FrameLayout root;

  private Device4gGriditemOptionsYoumeraBinding(@NonNull FrameLayout rootView,
      @NonNull TextView ivOptionsLable, @NonNull ImageView ivRedPoint, @NonNull FrameLayout root) {
    this.rootView = rootView;
    this.ivOptionsLable = ivOptionsLable;
    this.ivRedPoint = ivRedPoint;
    this.root = root;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Device4gGriditemOptionsYoumeraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Device4gGriditemOptionsYoumeraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent for layout params but never attaches during inflation. The addView below
    // attaches, which throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.device_4g_griditem_options_youmera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Device4gGriditemOptionsYoumeraBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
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

      // Cast only after both lookups pass, so a missing child is reported before a non-FrameLayout
      // root would raise ClassCastException.
      FrameLayout root = (FrameLayout) rootView;

      return new Device4gGriditemOptionsYoumeraBinding((FrameLayout) rootView, ivOptionsLable,
          ivRedPoint, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
