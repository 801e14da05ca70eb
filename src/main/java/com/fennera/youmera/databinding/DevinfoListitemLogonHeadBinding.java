/*
 * Wraps the root LinearLayout of the devinfo_listitem_logon_head layout, which exposes no child
 * views, so binding needs only the root itself; both inflate overloads route through bind.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fennera.youmera.R;

public final class DevinfoListitemLogonHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DevinfoListitemLogonHeadBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DevinfoListitemLogonHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DevinfoListitemLogonHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.devinfo_listitem_logon_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DevinfoListitemLogonHeadBinding bind(@NonNull View rootView) {
    // With no child lookups that can fail, a null root is the only error checked here, and it is
    // reported with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than LinearLayout throws ClassCastException.
    return new DevinfoListitemLogonHeadBinding((LinearLayout) rootView);
  }
}
