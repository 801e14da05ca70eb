/*
 * Wraps only the root of the activity_my_journey layout; it has no child fields, so binding just
 * records the root.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fennera.youmera.R;

public final class ActivityMyJourneyBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ActivityMyJourneyBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyJourneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyJourneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching it; parent must be non-null when attachToParent is
    // true, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_my_journey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyJourneyBinding bind(@NonNull View rootView) {
    // Checked here because there are no child lookups that would otherwise fail on a null root;
    // the message names the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityMyJourneyBinding(rootView);
  }
}
