/*
 * Wraps a layout that binds only its LinearLayout root; with no child ids to check, bind just
 * rejects null and casts the view it is given.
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

public final class BasefragmentStateErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private BasefragmentStateErrorBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BasefragmentStateErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BasefragmentStateErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false during inflation; when attachToParent is true, addView attaches the view
    // afterward and parent must not be null.
    View root = inflater.inflate(R.layout.basefragment_state_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BasefragmentStateErrorBinding bind(@NonNull View rootView) {
    // A cast of null would pass silently, so null fails here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a LinearLayout.
    return new BasefragmentStateErrorBinding((LinearLayout) rootView);
  }
}
