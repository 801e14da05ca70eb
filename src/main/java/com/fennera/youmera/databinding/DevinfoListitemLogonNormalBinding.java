/*
 * Binds the devinfo_listitem_logon_normal layout, a LinearLayout root holding two text views for a
 * date and a logon name. The two-argument inflate passes the parent only for layout params and
 * attaches on request. It then hands the root to bind, which resolves both children by id and
 * fails fast if either is absent.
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

public final class DevinfoListitemLogonNormalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView devDateText;

  @NonNull
  public final TextView logonNameText;

  private DevinfoListitemLogonNormalBinding(@NonNull LinearLayout rootView,
      @NonNull TextView devDateText, @NonNull TextView logonNameText) {
    this.rootView = rootView;
    this.devDateText = devDateText;
    this.logonNameText = logonNameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DevinfoListitemLogonNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DevinfoListitemLogonNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView, so a caller that wants attachment
    // must supply a container.
    View root = inflater.inflate(R.layout.devinfo_listitem_logon_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DevinfoListitemLogonNormalBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Lookups run in a fixed order, dev_date_text then logon_name_text, so when both are missing
    // the error names dev_date_text.
    missingId: {
      id = R.id.dev_date_text;
      TextView devDateText = ViewBindings.findChildViewById(rootView, id);
      if (devDateText == null) {
        break missingId;
      }

      id = R.id.logon_name_text;
      TextView logonNameText = ViewBindings.findChildViewById(rootView, id);
      if (logonNameText == null) {
        break missingId;
      }

      return new DevinfoListitemLogonNormalBinding((LinearLayout) rootView, devDateText,
          logonNameText);
    }
    // Converts the numeric id of the failed lookup into its resource name so the exception message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
