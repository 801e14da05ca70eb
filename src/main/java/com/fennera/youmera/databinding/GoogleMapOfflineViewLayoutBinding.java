/*
 * Gives typed access to the two views of google_map_offline_view_layout, a location button image
 * and the app's VMapView, under a RelativeLayout root. inflate builds the tree and passes its root
 * to bind. bind looks up both ids in order and returns the holder only when both are found;
 * otherwise it throws and names the missing id.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;
import com.bririrex.app.ui.widget.VMapView;

public final class GoogleMapOfflineViewLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView locationModeBtn;

  @NonNull
  public final VMapView mapview;

  private GoogleMapOfflineViewLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView locationModeBtn, @NonNull VMapView mapview) {
    this.rootView = rootView;
    this.locationModeBtn = locationModeBtn;
    this.mapview = mapview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoogleMapOfflineViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoogleMapOfflineViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root rather than the parent; if
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.google_map_offline_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoogleMapOfflineViewLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.location_mode_btn;
      ImageView locationModeBtn = ViewBindings.findChildViewById(rootView, id);
      if (locationModeBtn == null) {
        break missingId;
      }

      id = R.id.mapview;
      // Checked only after location_mode_btn is found, so when both views are missing the error
      // names location_mode_btn.
      VMapView mapview = ViewBindings.findChildViewById(rootView, id);
      if (mapview == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RelativeLayout.
      return new GoogleMapOfflineViewLayoutBinding((RelativeLayout) rootView, locationModeBtn,
          mapview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
