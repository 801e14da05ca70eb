/*
 * Binds the track_maker_auto_play layout and exposes only its root LinearLayout, because it looks
 * up no child views. inflate creates the tree and passes it to bind, which checks the root for
 * null and casts it.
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

public final class TrackMakerAutoPlayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private TrackMakerAutoPlayBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrackMakerAutoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrackMakerAutoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.track_maker_auto_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrackMakerAutoPlayBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass through the cast and give a binding whose getRoot
    // returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a LinearLayout.
    return new TrackMakerAutoPlayBinding((LinearLayout) rootView);
  }
}
