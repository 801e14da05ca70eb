/*
 * Binds fragment_device_storage_container, whose root is itself the only bound view. bind checks
 * the root for null and casts it to FrameLayout, with no child lookups.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fennera.youmera.R;

public final class FragmentDeviceStorageContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same FrameLayout object as rootView, so a change made through either field is
   * made to the root.
   */
  @NonNull
  public final FrameLayout clDeviceStorageContainer;

  private FragmentDeviceStorageContainerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout clDeviceStorageContainer) {
    this.rootView = rootView;
    this.clDeviceStorageContainer = clDeviceStorageContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceStorageContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceStorageContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_device_storage_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceStorageContainerBinding bind(@NonNull View rootView) {
    // @NonNull is only an annotation, so a null root is rejected explicitly here, with the message
    // "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root handed to bind is not a FrameLayout.
    FrameLayout clDeviceStorageContainer = (FrameLayout) rootView;

    return new FragmentDeviceStorageContainerBinding((FrameLayout) rootView,
        clDeviceStorageContainer);
  }
}
