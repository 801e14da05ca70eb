/*
 * Wraps a layout whose only bound view is its RelativeLayout root. bind does no child lookups, so
 * any view of that type passes, and the holder just returns it from getRoot.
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

public final class BasefragmentStateEmptyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private BasefragmentStateEmptyBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BasefragmentStateEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BasefragmentStateEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.basefragment_state_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BasefragmentStateEmptyBinding bind(@NonNull View rootView) {
    // Casting null would succeed and leave a null root in a field marked NonNull, so null is
    // rejected here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A view of any other type throws ClassCastException.
    return new BasefragmentStateEmptyBinding((RelativeLayout) rootView);
  }
}
