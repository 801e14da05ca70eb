/*
 * Wraps the dev_remote_event_detail_item_header_layout layout, which exposes no child views, only
 * its RelativeLayout root. bind does no id lookups, so it cannot fail on a missing view; it only
 * checks for a null root and casts it.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fennera.youmera.R;

public final class DevRemoteEventDetailItemHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private DevRemoteEventDetailItemHeaderLayoutBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DevRemoteEventDetailItemHeaderLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DevRemoteEventDetailItemHeaderLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dev_remote_event_detail_item_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DevRemoteEventDetailItemHeaderLayoutBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would be stored and getRoot
    // would return null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a RelativeLayout.
    return new DevRemoteEventDetailItemHeaderLayoutBinding((RelativeLayout) rootView);
  }
}
