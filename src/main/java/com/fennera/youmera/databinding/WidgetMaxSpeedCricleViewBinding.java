/*
 * Inflates or binds the widget_max_speed_cricle_view layout, whose RelativeLayout root holds one
 * ImageView and two TextViews. Both inflate overloads end in bind. bind checks iv_circle_rotate,
 * tv_max_bottom_des and tv_max_speed in that order and throws a NullPointerException naming the
 * first one that is absent. The root is exposed twice, through getRoot and through the public root
 * field.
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

/**
 * A view binding for the layout: widget_max_speed_cricle_view
 */
public final class WidgetMaxSpeedCricleViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCircleRotate;

  /**
   * Same object as rootView. It comes from casting the bound view, not from a child lookup, so it
   * can never be reported missing.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView tvMaxBottomDes;

  @NonNull
  public final TextView tvMaxSpeed;

  private WidgetMaxSpeedCricleViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCircleRotate, @NonNull RelativeLayout root,
      @NonNull TextView tvMaxBottomDes, @NonNull TextView tvMaxSpeed) {
    this.rootView = rootView;
    this.ivCircleRotate = ivCircleRotate;
    this.root = root;
    this.tvMaxBottomDes = tvMaxBottomDes;
    this.tvMaxSpeed = tvMaxSpeed;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetMaxSpeedCricleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetMaxSpeedCricleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards only if asked. With attachToParent true, a null
    // parent makes addView throw.
    View root = inflater.inflate(R.layout.widget_max_speed_cricle_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetMaxSpeedCricleViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.iv_circle_rotate;
      ImageView ivCircleRotate = ViewBindings.findChildViewById(rootView, id);
      if (ivCircleRotate == null) {
        break missingId;
      }

      // The cast runs after the first lookup. A layout missing iv_circle_rotate therefore reports
      // that id, rather than a ClassCastException for a root that is not a RelativeLayout.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.tv_max_bottom_des;
      TextView tvMaxBottomDes = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxBottomDes == null) {
        break missingId;
      }

      id = R.id.tv_max_speed;
      TextView tvMaxSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxSpeed == null) {
        break missingId;
      }

      return new WidgetMaxSpeedCricleViewBinding((RelativeLayout) rootView, ivCircleRotate, root,
          tvMaxBottomDes, tvMaxSpeed);
    }
    // getResourceName gives the package:type/entry form, so a missing tv_max_speed is reported as
    // the app package followed by :id/tv_max_speed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
