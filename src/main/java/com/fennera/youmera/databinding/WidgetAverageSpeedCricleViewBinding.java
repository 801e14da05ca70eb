/*
 * Gives typed access to the rotating circle image, bottom description text and max speed text of
 * the widget_average_speed_cricle_view resource. bind looks up the three children in a fixed
 * order, treats the root itself as a RelativeLayout, and builds the holder only when every lookup
 * succeeds. The inflate overloads inflate unattached and hand the root to bind.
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

public final class WidgetAverageSpeedCricleViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCircleRotate;

  /**
   * Same object as rootView, kept as a public field so callers can reach the root without getRoot.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView tvAverageBottomDes;

  @NonNull
  public final TextView tvMaxSpeed;

  private WidgetAverageSpeedCricleViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCircleRotate, @NonNull RelativeLayout root,
      @NonNull TextView tvAverageBottomDes, @NonNull TextView tvMaxSpeed) {
    this.rootView = rootView;
    this.ivCircleRotate = ivCircleRotate;
    this.root = root;
    this.tvAverageBottomDes = tvAverageBottomDes;
    this.tvMaxSpeed = tvMaxSpeed;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetAverageSpeedCricleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetAverageSpeedCricleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so root is always the layout's own root; it is added to
    // parent afterwards only when asked.
    View root = inflater.inflate(R.layout.widget_average_speed_cricle_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetAverageSpeedCricleViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_circle_rotate;
      ImageView ivCircleRotate = ViewBindings.findChildViewById(rootView, id);
      if (ivCircleRotate == null) {
        break missingId;
      }

      // The root is cast before the remaining lookups, so a root of another type fails with
      // ClassCastException even if later children are missing.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.tv_average_bottom_des;
      TextView tvAverageBottomDes = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageBottomDes == null) {
        break missingId;
      }

      id = R.id.tv_max_speed;
      TextView tvMaxSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxSpeed == null) {
        break missingId;
      }

      return new WidgetAverageSpeedCricleViewBinding((RelativeLayout) rootView, ivCircleRotate,
          root, tvAverageBottomDes, tvMaxSpeed);
    }
    // id still holds the id of the lookup that failed, for example tv_max_speed when only that
    // child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
