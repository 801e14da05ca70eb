/*
 * Wraps the views of the onroad_travel_map_layout resource so callers reach them through typed
 * fields instead of repeated lookups. Each inflate overload builds the view tree and passes its
 * root to bind, which finds every required child by id, casts the root and creates the immutable
 * binding. bind can also be called directly on a tree inflated elsewhere. A missing child makes
 * bind throw rather than return a partly filled binding.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;
import com.bririrex.app.ui.widget.VMapView;

public final class OnroadTravelMapLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView locationModeBtn;

  @NonNull
  public final LinearLayout travelMapLayout;

  @NonNull
  public final VMapView travelMapWrapper;

  @NonNull
  public final FrameLayout travelMapviewWraplayout;

  /**
   * Only bind calls this, after all lookups succeed, so no field is ever null.
   */
  private OnroadTravelMapLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView locationModeBtn, @NonNull LinearLayout travelMapLayout,
      @NonNull VMapView travelMapWrapper, @NonNull FrameLayout travelMapviewWraplayout) {
    this.rootView = rootView;
    this.locationModeBtn = locationModeBtn;
    this.travelMapLayout = travelMapLayout;
    this.travelMapWrapper = travelMapWrapper;
    this.travelMapviewWraplayout = travelMapviewWraplayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnroadTravelMapLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnroadTravelMapLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params from it, and attaching
    // happens below; a caller passing true must therefore supply a non-null parent.
    View root = inflater.inflate(R.layout.onroad_travel_map_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnroadTravelMapLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.location_mode_btn;
      ImageView locationModeBtn = ViewBindings.findChildViewById(rootView, id);
      if (locationModeBtn == null) {
        break missingId;
      }

      // The root itself is the travel map layout, so this field and getRoot return the same
      // object; a root that is not a LinearLayout throws ClassCastException here.
      LinearLayout travelMapLayout = (LinearLayout) rootView;

      id = R.id.travel_map_wrapper;
      VMapView travelMapWrapper = ViewBindings.findChildViewById(rootView, id);
      if (travelMapWrapper == null) {
        break missingId;
      }

      id = R.id.travel_mapview_wraplayout;
      FrameLayout travelMapviewWraplayout = ViewBindings.findChildViewById(rootView, id);
      if (travelMapviewWraplayout == null) {
        break missingId;
      }

      return new OnroadTravelMapLayoutBinding((LinearLayout) rootView, locationModeBtn,
          travelMapLayout, travelMapWrapper, travelMapviewWraplayout);
    }
    // id still holds the id of the first lookup that failed; getResourceName turns it into a
    // readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
