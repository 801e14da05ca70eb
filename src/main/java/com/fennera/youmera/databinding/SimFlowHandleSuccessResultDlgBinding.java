/*
 * Binds the sim_flow_handle_success_result_dlg layout, whose LinearLayout root holds one required
 * button, confirm_btn. inflate creates the views and passes them to bind, which either returns a
 * binding or throws when the button cannot be found.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;

public final class SimFlowHandleSuccessResultDlgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button confirmBtn;

  private SimFlowHandleSuccessResultDlgBinding(@NonNull LinearLayout rootView,
      @NonNull Button confirmBtn) {
    this.rootView = rootView;
    this.confirmBtn = confirmBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimFlowHandleSuccessResultDlgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimFlowHandleSuccessResultDlgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is created unattached and added to parent only on request, so attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.sim_flow_handle_success_result_dlg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimFlowHandleSuccessResultDlgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.confirm_btn;
      // A null result breaks out of the block, and the code after it reports confirm_btn by
      // resource name in a NullPointerException.
      Button confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      return new SimFlowHandleSuccessResultDlgBinding((LinearLayout) rootView, confirmBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
