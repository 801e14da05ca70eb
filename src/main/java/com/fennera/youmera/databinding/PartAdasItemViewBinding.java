/*
 * Binds one ADAS item row: both inflate overloads lead into bind, which requires a divider view,
 * an icon and two text views under a LinearLayout root. The divider is typed as a plain View, so
 * only View methods are available on it. bind looks the children up in the order divider, icon,
 * content, title, and throws a NullPointerException with the resource name of the first one
 * missing.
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

/**
 * Binds part_adas_item_view: icon, title, current value and the leading divider of one ADAS item.
 */
public final class PartAdasItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View adasItemDivider;

  @NonNull
  public final ImageView ivAdasIcon;

  @NonNull
  public final TextView tvAdasContent;

  @NonNull
  public final TextView tvAdasTitle;

  private PartAdasItemViewBinding(@NonNull LinearLayout rootView, @NonNull View adasItemDivider,
      @NonNull ImageView ivAdasIcon, @NonNull TextView tvAdasContent,
      @NonNull TextView tvAdasTitle) {
    this.rootView = rootView;
    this.adasItemDivider = adasItemDivider;
    this.ivAdasIcon = ivAdasIcon;
    this.tvAdasContent = tvAdasContent;
    this.tvAdasTitle = tvAdasTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartAdasItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form creates a detached row with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartAdasItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the return value is the row root, which bind needs to cast to
    // LinearLayout.
    View root = inflater.inflate(R.layout.part_adas_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartAdasItemViewBinding bind(@NonNull View rootView) {
    // The first view missing in lookup order is reported by its resource name.
    int id;
    missingId: {
      id = R.id.adas_item_divider;
      // findChildViewById searches under the root, so the ids need not belong to direct children.
      View adasItemDivider = ViewBindings.findChildViewById(rootView, id);
      if (adasItemDivider == null) {
        break missingId;
      }

      id = R.id.iv_adas_icon;
      ImageView ivAdasIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAdasIcon == null) {
        break missingId;
      }

      id = R.id.tv_adas_content;
      TextView tvAdasContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAdasContent == null) {
        break missingId;
      }

      id = R.id.tv_adas_title;
      TextView tvAdasTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAdasTitle == null) {
        break missingId;
      }

      return new PartAdasItemViewBinding((LinearLayout) rootView, adasItemDivider, ivAdasIcon,
          tvAdasContent, tvAdasTitle);
    }
    // Reached only through a break, with id still holding the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
