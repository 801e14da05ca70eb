/*
 * Binds a list row with a switch and two text views under a RelativeLayout root. inflate builds
 * the row from its layout and calls bind, which resolves the switch and both labels by id and
 * packs them with the root into the holder. A row is returned only if all three children are
 * found.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;
import com.bririrex.app.ui.widget.switchbutton.SwitchButton;

public final class FenceListitemViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SwitchButton fenceSwitch;

  @NonNull
  public final TextView tvFenceLable;

  @NonNull
  public final TextView tvFenceName;

  private FenceListitemViewBinding(@NonNull RelativeLayout rootView,
      @NonNull SwitchButton fenceSwitch, @NonNull TextView tvFenceLable,
      @NonNull TextView tvFenceName) {
    this.rootView = rootView;
    this.fenceSwitch = fenceSwitch;
    this.tvFenceLable = tvFenceLable;
    this.tvFenceName = tvFenceName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FenceListitemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FenceListitemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true, the root is added to parent before
    // binding.
    View root = inflater.inflate(R.layout.fence_listitem_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FenceListitemViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      // Example: if only tv_fence_name is missing, fence_switch and tv_fence_lable are found, the
      // third check breaks out, and the exception names tv_fence_name.
      id = R.id.fence_switch;
      SwitchButton fenceSwitch = ViewBindings.findChildViewById(rootView, id);
      if (fenceSwitch == null) {
        break missingId;
      }

      id = R.id.tv_fence_lable;
      TextView tvFenceLable = ViewBindings.findChildViewById(rootView, id);
      if (tvFenceLable == null) {
        break missingId;
      }

      id = R.id.tv_fence_name;
      TextView tvFenceName = ViewBindings.findChildViewById(rootView, id);
      if (tvFenceName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new FenceListitemViewBinding((RelativeLayout) rootView, fenceSwitch, tvFenceLable,
          tvFenceName);
    }
    // id holds whichever lookup failed, so the message names exactly one missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
