/*
 * Binds the dialog_wifi_state_change tree, exposing its button and one text view under a
 * LinearLayout root. inflate creates the tree and passes it to bind. bind looks up the button
 * first and the text view second, and throws on the first one absent.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;

public final class DialogWifiStateChangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDialogWifiStaChange;

  @NonNull
  public final TextView tvDlgIov;

  private DialogWifiStateChangeBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDialogWifiStaChange, @NonNull TextView tvDlgIov) {
    this.rootView = rootView;
    this.btnDialogWifiStaChange = btnDialogWifiStaChange;
    this.tvDlgIov = tvDlgIov;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWifiStateChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWifiStateChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. When attachToParent is true, the explicit addView attaches
    // the root, which fails if parent is null.
    View root = inflater.inflate(R.layout.dialog_wifi_state_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWifiStateChangeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_dialog_wifi_sta_change;
      Button btnDialogWifiStaChange = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogWifiStaChange == null) {
        break missingId;
      }

      // Reached only after the button was found, so each failure reports exactly one id, never
      // both at once.
      id = R.id.tv_dlg_iov;
      TextView tvDlgIov = ViewBindings.findChildViewById(rootView, id);
      if (tvDlgIov == null) {
        break missingId;
      }

      return new DialogWifiStateChangeBinding((LinearLayout) rootView, btnDialogWifiStaChange,
          tvDlgIov);
    }
    // getResourceName expands the int id into its package-qualified name, so the message points at
    // the layout entry rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
