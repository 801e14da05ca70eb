/*
 * Binds the map_info_window_pop_layout resource, exposing the TextViews tv_track_detail,
 * tv_track_detail_date and tv_track_detail_time under a LinearLayout root. inflate builds the tree
 * and delegates to bind, which looks the three ids up in that order and stops at the first one
 * missing.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;

public final class MapInfoWindowPopLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTrackDetail;

  @NonNull
  public final TextView tvTrackDetailDate;

  @NonNull
  public final TextView tvTrackDetailTime;

  private MapInfoWindowPopLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTrackDetail, @NonNull TextView tvTrackDetailDate,
      @NonNull TextView tvTrackDetailTime) {
    this.rootView = rootView;
    this.tvTrackDetail = tvTrackDetail;
    this.tvTrackDetailDate = tvTrackDetailDate;
    this.tvTrackDetailTime = tvTrackDetailTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapInfoWindowPopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params during inflation only; with attachToParent true it must be
   * non-null, because the view is added with addView after inflating.
   */
  @NonNull
  public static MapInfoWindowPopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.map_info_window_pop_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapInfoWindowPopLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Example: if tv_track_detail_date is missing, the first lookup succeeds, id is left at
    // tv_track_detail_date when the block is exited, and tv_track_detail_time is not checked.
    missingId: {
      id = R.id.tv_track_detail;
      TextView tvTrackDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvTrackDetail == null) {
        break missingId;
      }

      id = R.id.tv_track_detail_date;
      TextView tvTrackDetailDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTrackDetailDate == null) {
        break missingId;
      }

      id = R.id.tv_track_detail_time;
      TextView tvTrackDetailTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTrackDetailTime == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all three lookups, so a root of another
      // type fails with ClassCastException after the ids were found.
      return new MapInfoWindowPopLayoutBinding((LinearLayout) rootView, tvTrackDetail,
          tvTrackDetailDate, tvTrackDetailTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
