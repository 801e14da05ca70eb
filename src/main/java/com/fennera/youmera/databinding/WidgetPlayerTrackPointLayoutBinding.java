/*
 * Binds the widget_player_track_point_layout content into an existing container and exposes the
 * LinearLayout found under R.id.track_ponint_ll. inflate puts the layout's views directly into the
 * supplied parent and binds against that parent. The stored root is therefore the caller's
 * container rather than a freshly inflated view.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;

/**
 * A view binding for the layout: widget_player_track_point_layout
 */
public final class WidgetPlayerTrackPointLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout trackPonintLl;

  private WidgetPlayerTrackPointLayoutBinding(@NonNull View rootView,
      @NonNull LinearLayout trackPonintLl) {
    this.rootView = rootView;
    this.trackPonintLl = trackPonintLl;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetPlayerTrackPointLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected with a NullPointerException whose message is "parent". There is no
    // overload that inflates detached.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.widget_player_track_point_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetPlayerTrackPointLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.track_ponint_ll;
      LinearLayout trackPonintLl = ViewBindings.findChildViewById(rootView, id);
      if (trackPonintLl == null) {
        break missingId;
      }

      // rootView is kept as a plain View with no cast, so bind accepts any container that holds
      // this child.
      return new WidgetPlayerTrackPointLayoutBinding(rootView, trackPonintLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
