/*
 * Wraps the sim_first_activate_success_dlg layout. inflate builds the view tree, then bind looks
 * up the three child views by ID and keeps them in final fields next to the RelativeLayout root.
 * Callers reach the tip text, the area layout and the button through those fields, and they hand
 * getRoot() to whatever hosts the content.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;

public final class SimFirstActivateSuccessDlgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView firstActivateGiveFlowTip;

  @NonNull
  public final LinearLayout firstArea;

  @NonNull
  public final Button userKnowBtn;

  private SimFirstActivateSuccessDlgBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView firstActivateGiveFlowTip, @NonNull LinearLayout firstArea,
      @NonNull Button userKnowBtn) {
    this.rootView = rootView;
    this.firstActivateGiveFlowTip = firstActivateGiveFlowTip;
    this.firstArea = firstArea;
    this.userKnowBtn = userKnowBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimFirstActivateSuccessDlgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimFirstActivateSuccessDlgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's own root rather than parent, and
    // parent still supplies layout params. When attachToParent is true, parent must be non-null or
    // the addView call fails.
    View root = inflater.inflate(R.layout.sim_first_activate_success_dlg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimFirstActivateSuccessDlgBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the first
    // absent view in this order. The throw below turns that ID into a name of the form
    // package:id/first_area.
    missingId: {
      id = R.id.first_activate_give_flow_tip;
      TextView firstActivateGiveFlowTip = ViewBindings.findChildViewById(rootView, id);
      if (firstActivateGiveFlowTip == null) {
        break missingId;
      }

      id = R.id.first_area;
      LinearLayout firstArea = ViewBindings.findChildViewById(rootView, id);
      if (firstArea == null) {
        break missingId;
      }

      id = R.id.user_know_btn;
      Button userKnowBtn = ViewBindings.findChildViewById(rootView, id);
      if (userKnowBtn == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout root is a RelativeLayout.
      return new SimFirstActivateSuccessDlgBinding((RelativeLayout) rootView,
          firstActivateGiveFlowTip, firstArea, userKnowBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
