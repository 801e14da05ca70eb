/*
 * Gives typed access to the views of the ddsport_track_line_layout layout: a DDVTrackMark, a
 * DDVTrackView and the RelativeLayout at the root. Both inflate overloads end in bind, which can
 * also be called on a view inflated elsewhere. bind looks up every required child by id. If any is
 * absent, it throws a NullPointerException naming the first missing id, so a returned binding
 * holds no null view.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;
import com.bririrex.app.ui.widget.ddsport.DDVTrackMark;
import com.bririrex.app.ui.widget.ddsport.DDVTrackView;

public final class DdsportTrackLineLayoutBinding implements ViewBinding {
  /**
   * Filled from the same cast root view as the public rootView field, so getRoot and rootView
   * return one object.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final DDVTrackMark markerView;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final DDVTrackView trackView;

  private DdsportTrackLineLayoutBinding(@NonNull RelativeLayout rootView_,
      @NonNull DDVTrackMark markerView, @NonNull RelativeLayout rootView,
      @NonNull DDVTrackView trackView) {
    this.rootView_ = rootView_;
    this.markerView = markerView;
    this.rootView = rootView;
    this.trackView = trackView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static DdsportTrackLineLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DdsportTrackLineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching is asked for, and uses parent only for the root's
    // layout params. The addView below does the attaching, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.ddsport_track_line_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DdsportTrackLineLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.marker_view;
      DDVTrackMark markerView = ViewBindings.findChildViewById(rootView, id);
      if (markerView == null) {
        break missingId;
      }

      // This cast runs only after marker_view is found, so a missing marker is reported before a
      // wrong root type would raise ClassCastException.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.track_view;
      DDVTrackView trackView = ViewBindings.findChildViewById(rootView, id);
      if (trackView == null) {
        break missingId;
      }

      return new DdsportTrackLineLayoutBinding((RelativeLayout) rootView, markerView, rootView_,
          trackView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
