/*
 * Wraps one inflated track_listview_content_item layout and keeps typed references to its root
 * LinearLayout and twenty-one views inside it, so callers reach them without repeated lookups. The
 * inflate overloads build the view tree from the layout resource and pass it to bind. bind looks
 * up every required child by id in a fixed order, then either builds the binding through the
 * private constructor or throws when a child is absent. Instances come only from bind, so every
 * public field holds a view found under the same root.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;
import com.bririrex.app.ui.widget.VMapView;
import com.bririrex.app.ui.widget.emojicon.EmojiconTextView;

public final class TrackListviewContentItemBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avgImg;

  @NonNull
  public final TextView avgRateText;

  @NonNull
  public final TextView avgRateUnitText;

  @NonNull
  public final TextView createLoc;

  @NonNull
  public final LinearLayout deleteArea;

  @NonNull
  public final LinearLayout enshrineArea;

  @NonNull
  public final ImageView enshrineImg;

  @NonNull
  public final ImageView enshrineShareDividerLine;

  @NonNull
  public final LinearLayout expandLay;

  @NonNull
  public final ImageView locFlag;

  /**
   * Typed as VMapView, so a view of another class under R.id.map_view makes bind throw
   * ClassCastException instead of the missing-id error.
   */
  @NonNull
  public final VMapView mapView;

  @NonNull
  public final ImageView odographImg;

  /**
   * Holds the same object as rootView, because bind casts the root itself into this slot instead
   * of searching for a child.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout shareArea;

  @NonNull
  public final TextView totalOdographText;

  @NonNull
  public final TextView totalOdographUnitText;

  @NonNull
  public final TextView totalRunText;

  @NonNull
  public final ImageView totalrunImg;

  @NonNull
  public final TextView trackCreateDate;

  @NonNull
  public final ImageView trackImg;

  @NonNull
  public final LinearLayout trackLoc;

  @NonNull
  public final EmojiconTextView trackTitle;

  /**
   * Only stores its arguments; bind is its sole caller and has already checked that each one was
   * found.
   */
  private TrackListviewContentItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView avgImg, @NonNull TextView avgRateText,
      @NonNull TextView avgRateUnitText, @NonNull TextView createLoc,
      @NonNull LinearLayout deleteArea, @NonNull LinearLayout enshrineArea,
      @NonNull ImageView enshrineImg, @NonNull ImageView enshrineShareDividerLine,
      @NonNull LinearLayout expandLay, @NonNull ImageView locFlag, @NonNull VMapView mapView,
      @NonNull ImageView odographImg, @NonNull LinearLayout root, @NonNull LinearLayout shareArea,
      @NonNull TextView totalOdographText, @NonNull TextView totalOdographUnitText,
      @NonNull TextView totalRunText, @NonNull ImageView totalrunImg,
      @NonNull TextView trackCreateDate, @NonNull ImageView trackImg,
      @NonNull LinearLayout trackLoc, @NonNull EmojiconTextView trackTitle) {
    this.rootView = rootView;
    this.avgImg = avgImg;
    this.avgRateText = avgRateText;
    this.avgRateUnitText = avgRateUnitText;
    this.createLoc = createLoc;
    this.deleteArea = deleteArea;
    this.enshrineArea = enshrineArea;
    this.enshrineImg = enshrineImg;
    this.enshrineShareDividerLine = enshrineShareDividerLine;
    this.expandLay = expandLay;
    this.locFlag = locFlag;
    this.mapView = mapView;
    this.odographImg = odographImg;
    this.root = root;
    this.shareArea = shareArea;
    this.totalOdographText = totalOdographText;
    this.totalOdographUnitText = totalOdographUnitText;
    this.totalRunText = totalRunText;
    this.totalrunImg = totalrunImg;
    this.trackCreateDate = trackCreateDate;
    this.trackImg = trackImg;
    this.trackLoc = trackLoc;
    this.trackTitle = trackTitle;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container until a caller
   * adds it somewhere.
   */
  @NonNull
  public static TrackListviewContentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView below is called on it.
   */
  @NonNull
  public static TrackListviewContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater pick layout params that suit the
    // parent while leaving attachment to the explicit addView call.
    View root = inflater.inflate(R.layout.track_listview_content_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a child is missing the exception comes after the root
    // is already in the parent.
    return bind(root);
  }

  @NonNull
  public static TrackListviewContentItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.avg_img;
      ImageView avgImg = ViewBindings.findChildViewById(rootView, id);
      if (avgImg == null) {
        break missingId;
      }

      id = R.id.avg_rate_text;
      TextView avgRateText = ViewBindings.findChildViewById(rootView, id);
      if (avgRateText == null) {
        break missingId;
      }

      id = R.id.avg_rate_unit_text;
      TextView avgRateUnitText = ViewBindings.findChildViewById(rootView, id);
      if (avgRateUnitText == null) {
        break missingId;
      }

      id = R.id.create_loc;
      TextView createLoc = ViewBindings.findChildViewById(rootView, id);
      if (createLoc == null) {
        break missingId;
      }

      id = R.id.delete_area;
      LinearLayout deleteArea = ViewBindings.findChildViewById(rootView, id);
      if (deleteArea == null) {
        break missingId;
      }

      id = R.id.enshrine_area;
      LinearLayout enshrineArea = ViewBindings.findChildViewById(rootView, id);
      if (enshrineArea == null) {
        break missingId;
      }

      id = R.id.enshrine_img;
      ImageView enshrineImg = ViewBindings.findChildViewById(rootView, id);
      if (enshrineImg == null) {
        break missingId;
      }

      id = R.id.enshrine_share_divider_line;
      ImageView enshrineShareDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (enshrineShareDividerLine == null) {
        break missingId;
      }

      id = R.id.expand_lay;
      LinearLayout expandLay = ViewBindings.findChildViewById(rootView, id);
      if (expandLay == null) {
        break missingId;
      }

      id = R.id.loc_flag;
      ImageView locFlag = ViewBindings.findChildViewById(rootView, id);
      if (locFlag == null) {
        break missingId;
      }

      id = R.id.map_view;
      VMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.odograph_img;
      ImageView odographImg = ViewBindings.findChildViewById(rootView, id);
      if (odographImg == null) {
        break missingId;
      }

      // The root itself is cast here rather than looked up, so a root that is not a LinearLayout
      // throws ClassCastException at this point, after the first twelve children have been found.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.share_area;
      LinearLayout shareArea = ViewBindings.findChildViewById(rootView, id);
      if (shareArea == null) {
        break missingId;
      }

      id = R.id.total_odograph_text;
      TextView totalOdographText = ViewBindings.findChildViewById(rootView, id);
      if (totalOdographText == null) {
        break missingId;
      }

      id = R.id.total_odograph_unit_text;
      TextView totalOdographUnitText = ViewBindings.findChildViewById(rootView, id);
      if (totalOdographUnitText == null) {
        break missingId;
      }

      id = R.id.total_run_text;
      TextView totalRunText = ViewBindings.findChildViewById(rootView, id);
      if (totalRunText == null) {
        break missingId;
      }

      id = R.id.totalrun_img;
      ImageView totalrunImg = ViewBindings.findChildViewById(rootView, id);
      if (totalrunImg == null) {
        break missingId;
      }

      id = R.id.track_create_date;
      TextView trackCreateDate = ViewBindings.findChildViewById(rootView, id);
      if (trackCreateDate == null) {
        break missingId;
      }

      id = R.id.track_img;
      ImageView trackImg = ViewBindings.findChildViewById(rootView, id);
      if (trackImg == null) {
        break missingId;
      }

      id = R.id.track_loc;
      LinearLayout trackLoc = ViewBindings.findChildViewById(rootView, id);
      if (trackLoc == null) {
        break missingId;
      }

      id = R.id.track_title;
      EmojiconTextView trackTitle = ViewBindings.findChildViewById(rootView, id);
      if (trackTitle == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeed; rootView is cast again for the first
      // argument, giving the same object as root.
      return new TrackListviewContentItemBinding((LinearLayout) rootView, avgImg, avgRateText,
          avgRateUnitText, createLoc, deleteArea, enshrineArea, enshrineImg,
          enshrineShareDividerLine, expandLay, locFlag, mapView, odographImg, root, shareArea,
          totalOdographText, totalOdographUnitText, totalRunText, totalrunImg, trackCreateDate,
          trackImg, trackLoc, trackTitle);
    }
    // Reached only through a break, so id still holds the failed id: if avg_img and avg_rate_text
    // are found but avg_rate_unit_text is not, id is R.id.avg_rate_unit_text and its full resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that drops or renames any of these ids therefore fails on the first bind, not later
    // when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
