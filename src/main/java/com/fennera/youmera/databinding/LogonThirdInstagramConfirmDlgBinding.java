/*
 * Binds the logon_third_instagram_confirm_dlg layout, whose only child view this code needs is the
 * confirm_btn TextView. inflate creates the tree, and bind finds that one view or throws a
 * NullPointerException with the id's resource name if it is absent.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;

public final class LogonThirdInstagramConfirmDlgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView confirmBtn;

  private LogonThirdInstagramConfirmDlgBinding(@NonNull LinearLayout rootView,
      @NonNull TextView confirmBtn) {
    this.rootView = rootView;
    this.confirmBtn = confirmBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LogonThirdInstagramConfirmDlgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent for its layout params but attaches only through addView, so a null
   * parent is allowed only when attachToParent is false.
   */
  @NonNull
  public static LogonThirdInstagramConfirmDlgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.logon_third_instagram_confirm_dlg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogonThirdInstagramConfirmDlgBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // With a single lookup the labelled block has one exit; the root must be a LinearLayout or the
    // cast in the return throws ClassCastException.
    missingId: {
      id = R.id.confirm_btn;
      TextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      return new LogonThirdInstagramConfirmDlgBinding((LinearLayout) rootView, confirmBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
