/*
 * Binds item_device_fragment_youmera, whose only bound view is the CardView root. The root is
 * exposed both through getRoot and as videoCoverLayout, and bind performs no child lookups.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.fennera.youmera.R;

public final class ItemDeviceFragmentYoumeraBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView videoCoverLayout;

  private ItemDeviceFragmentYoumeraBinding(@NonNull CardView rootView,
      @NonNull CardView videoCoverLayout) {
    this.rootView = rootView;
    this.videoCoverLayout = videoCoverLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceFragmentYoumeraBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceFragmentYoumeraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attaching is done by hand below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_device_fragment_youmera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceFragmentYoumeraBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, and casting null succeeds, so without
    // this check a null argument would produce a binding holding null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Same object as the root. A root that is not a CardView throws ClassCastException here.
    CardView videoCoverLayout = (CardView) rootView;

    return new ItemDeviceFragmentYoumeraBinding((CardView) rootView, videoCoverLayout);
  }
}
