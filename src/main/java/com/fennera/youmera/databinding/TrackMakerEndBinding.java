/*
 * Binds the track_maker_end layout and holds just its root LinearLayout, with no child lookups.
 * inflate builds the tree and hands it to bind, which rejects a null root and casts it.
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

public final class TrackMakerEndBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private TrackMakerEndBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrackMakerEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrackMakerEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that attaching happens only through the explicit addView below, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.track_maker_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrackMakerEndBinding bind(@NonNull View rootView) {
    // A null root is rejected here with the message "rootView"; the cast alone would let null
    // through into the binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new TrackMakerEndBinding((LinearLayout) rootView);
  }
}
