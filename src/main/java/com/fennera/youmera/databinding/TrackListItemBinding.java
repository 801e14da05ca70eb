/*
 * Binds a track_list_item tree, a LinearLayout root with seventeen required children: text views,
 * icons, RelativeLayout and FrameLayout containers and a VMapView. bind resolves each child ID in
 * a fixed order, stops at the first one that is missing, and throws a NullPointerException naming
 * it; on success every field refers to a view found in that tree. Unlike a binding that also
 * exposes its root publicly, this one keeps the root only in a private field that getRoot reads.
 * The inflate overloads build the tree, attach it to a parent if asked, and then call bind.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;
import com.bririrex.app.ui.widget.VMapView;

public final class TrackListItemBinding implements ViewBinding {
  /**
   * The only reference to the root; it is reachable from outside only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView avgRateText;

  @NonNull
  public final TextView createLoc;

  @NonNull
  public final ImageView downloadIv;

  /**
   * Typed as VMapView; findChildViewById infers its return type from this assignment, so a view
   * with map_view as its ID but of another class throws ClassCastException in bind.
   */
  @NonNull
  public final VMapView mapView;

  @NonNull
  public final TextView totalOdographText;

  @NonNull
  public final TextView totalRunText;

  @NonNull
  public final ImageView trackAveIcon;

  @NonNull
  public final RelativeLayout trackAveLeftLayout;

  @NonNull
  public final TextView trackAveTv;

  @NonNull
  public final TextView trackCreateDate;

  @NonNull
  public final ImageView trackImgArea;

  @NonNull
  public final FrameLayout trackImgAreaLayout;

  @NonNull
  public final ImageView trackRunIcon;

  @NonNull
  public final TextView trackRunTv;

  @NonNull
  public final RelativeLayout trackTotrunLeftLayout;

  @NonNull
  public final ImageView trackTottimeIcon;

  @NonNull
  public final RelativeLayout trackTottimeLeftLayout;

  /**
   * Private, so each instance comes from bind after every view has been found; no checks are
   * repeated here.
   */
  private TrackListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView avgRateText,
      @NonNull TextView createLoc, @NonNull ImageView downloadIv, @NonNull VMapView mapView,
      @NonNull TextView totalOdographText, @NonNull TextView totalRunText,
      @NonNull ImageView trackAveIcon, @NonNull RelativeLayout trackAveLeftLayout,
      @NonNull TextView trackAveTv, @NonNull TextView trackCreateDate,
      @NonNull ImageView trackImgArea, @NonNull FrameLayout trackImgAreaLayout,
      @NonNull ImageView trackRunIcon, @NonNull TextView trackRunTv,
      @NonNull RelativeLayout trackTotrunLeftLayout, @NonNull ImageView trackTottimeIcon,
      @NonNull RelativeLayout trackTottimeLeftLayout) {
    this.rootView = rootView;
    this.avgRateText = avgRateText;
    this.createLoc = createLoc;
    this.downloadIv = downloadIv;
    this.mapView = mapView;
    this.totalOdographText = totalOdographText;
    this.totalRunText = totalRunText;
    this.trackAveIcon = trackAveIcon;
    this.trackAveLeftLayout = trackAveLeftLayout;
    this.trackAveTv = trackAveTv;
    this.trackCreateDate = trackCreateDate;
    this.trackImgArea = trackImgArea;
    this.trackImgAreaLayout = trackImgAreaLayout;
    this.trackRunIcon = trackRunIcon;
    this.trackRunTv = trackRunTv;
    this.trackTotrunLeftLayout = trackTotrunLeftLayout;
    this.trackTottimeIcon = trackTottimeIcon;
    this.trackTottimeLeftLayout = trackTottimeLeftLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and stays
   * unattached until the caller adds it.
   */
  @NonNull
  public static TrackListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true requires a non-null parent, since the root is added to it right
   * after inflation.
   */
  @NonNull
  public static TrackListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that inflate returns the LinearLayout root itself; a given
    // parent still supplies the root's layout parameters before any addView.
    View root = inflater.inflate(R.layout.track_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout holding every required ID among its descendants; the root type
   * is checked only by the final cast, after all seventeen lookups have succeeded.
   */
  @NonNull
  public static TrackListItemBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block, skipping the constructor and leaving id
    // set to the view that was not found.
    missingId: {
      // Each lookup first stores its ID, so if avg_rate_text is absent, id holds
      // R.id.avg_rate_text and the exception names that view without trying the other sixteen.
      id = R.id.avg_rate_text;
      TextView avgRateText = ViewBindings.findChildViewById(rootView, id);
      if (avgRateText == null) {
        break missingId;
      }

      id = R.id.create_loc;
      TextView createLoc = ViewBindings.findChildViewById(rootView, id);
      if (createLoc == null) {
        break missingId;
      }

      id = R.id.download_iv;
      ImageView downloadIv = ViewBindings.findChildViewById(rootView, id);
      if (downloadIv == null) {
        break missingId;
      }

      id = R.id.map_view;
      VMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.total_odograph_text;
      TextView totalOdographText = ViewBindings.findChildViewById(rootView, id);
      if (totalOdographText == null) {
        break missingId;
      }

      id = R.id.total_run_text;
      TextView totalRunText = ViewBindings.findChildViewById(rootView, id);
      if (totalRunText == null) {
        break missingId;
      }

      id = R.id.track_ave_icon;
      ImageView trackAveIcon = ViewBindings.findChildViewById(rootView, id);
      if (trackAveIcon == null) {
        break missingId;
      }

      id = R.id.track_ave_left_layout;
      RelativeLayout trackAveLeftLayout = ViewBindings.findChildViewById(rootView, id);
      if (trackAveLeftLayout == null) {
        break missingId;
      }

      id = R.id.track_ave_tv;
      TextView trackAveTv = ViewBindings.findChildViewById(rootView, id);
      if (trackAveTv == null) {
        break missingId;
      }

      id = R.id.track_create_date;
      TextView trackCreateDate = ViewBindings.findChildViewById(rootView, id);
      if (trackCreateDate == null) {
        break missingId;
      }

      id = R.id.track_img_area;
      ImageView trackImgArea = ViewBindings.findChildViewById(rootView, id);
      if (trackImgArea == null) {
        break missingId;
      }

      id = R.id.track_img_area_layout;
      FrameLayout trackImgAreaLayout = ViewBindings.findChildViewById(rootView, id);
      if (trackImgAreaLayout == null) {
        break missingId;
      }

      id = R.id.track_run_icon;
      ImageView trackRunIcon = ViewBindings.findChildViewById(rootView, id);
      if (trackRunIcon == null) {
        break missingId;
      }

      id = R.id.track_run_tv;
      TextView trackRunTv = ViewBindings.findChildViewById(rootView, id);
      if (trackRunTv == null) {
        break missingId;
      }

      id = R.id.track_totrun_left_layout;
      RelativeLayout trackTotrunLeftLayout = ViewBindings.findChildViewById(rootView, id);
      if (trackTotrunLeftLayout == null) {
        break missingId;
      }

      id = R.id.track_tottime_icon;
      ImageView trackTottimeIcon = ViewBindings.findChildViewById(rootView, id);
      if (trackTottimeIcon == null) {
        break missingId;
      }

      id = R.id.track_tottime_left_layout;
      RelativeLayout trackTottimeLeftLayout = ViewBindings.findChildViewById(rootView, id);
      if (trackTottimeLeftLayout == null) {
        break missingId;
      }

      // Reached only when every lookup has returned a view; a root that is not a LinearLayout
      // throws ClassCastException at this cast.
      return new TrackListItemBinding((LinearLayout) rootView, avgRateText, createLoc, downloadIv,
          mapView, totalOdographText, totalRunText, trackAveIcon, trackAveLeftLayout, trackAveTv,
          trackCreateDate, trackImgArea, trackImgAreaLayout, trackRunIcon, trackRunTv,
          trackTotrunLeftLayout, trackTottimeIcon, trackTottimeLeftLayout);
    }
    // Runs only after a break; the resource name makes the message name the missing view instead
    // of giving a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is reported as a NullPointerException rather than a null return, so callers never
    // receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
