/*
 * Binds the fragment_device_pair_list layout, whose root is itself a RecyclerView, so no child
 * lookup is needed. bind casts the root and stores it twice, once as the root and once as
 * rvDevicePair.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fennera.youmera.R;

public final class FragmentDevicePairListBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvDevicePair;

  private FragmentDevicePairListBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvDevicePair) {
    this.rootView = rootView;
    this.rvDevicePair = rvDevicePair;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevicePairListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevicePairListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_device_pair_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevicePairListBinding bind(@NonNull View rootView) {
    // Casting null does not fail in Java, so without this check a null root would pass straight
    // through to the constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rvDevicePair and rootView are the same object; a root that is not a RecyclerView fails here
    // with ClassCastException.
    RecyclerView rvDevicePair = (RecyclerView) rootView;

    return new FragmentDevicePairListBinding((RecyclerView) rootView, rvDevicePair);
  }
}
