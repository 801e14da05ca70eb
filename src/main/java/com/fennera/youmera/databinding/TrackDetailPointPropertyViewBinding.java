/*
 * Wraps one inflated copy of the track_detail_point_property_view layout, a RelativeLayout holding
 * acceleration and brake title, value and unit text views inside content and area containers, and
 * gives typed final references to those views. Callers either use an inflate overload, which
 * builds the view tree and passes it to bind, or call bind on a tree they already have. bind looks
 * up each child ID in a fixed order and creates an instance only when every lookup succeeds, so
 * all public view fields are non-null on any instance.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;

public final class TrackDetailPointPropertyViewBinding implements ViewBinding {
  /**
   * Backs getRoot and holds the same object as the public rootView field, because bind passes the
   * one root view, cast twice, into both.
   */
  @NonNull
  private final RelativeLayout rootView_;

  /**
   * Filled by bind from the same root as rootView_, so changes made through either field act on
   * the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView accelerationFirstTitle;

  @NonNull
  public final TextView accelerationSecondValue;

  @NonNull
  public final TextView accelerationTypeTwoTitle;

  @NonNull
  public final TextView accelerationTypeTwoValue;

  @NonNull
  public final LinearLayout bottomFirstArea;

  @NonNull
  public final TextView brakeDistanceValue;

  @NonNull
  public final TextView brakeDistanceValueUnit;

  @NonNull
  public final TextView brakeFirstTitle;

  @NonNull
  public final TextView brakeSecondDistanceValue;

  @NonNull
  public final TextView brakeSecondDistanceValueUnit;

  @NonNull
  public final TextView brakeSecondTypeValueUnit;

  @NonNull
  public final TextView brakeSecondValue;

  @NonNull
  public final TextView brakeSecondValueUnit;

  @NonNull
  public final TextView brakeTypeTwoTitle;

  @NonNull
  public final TextView brakeTypeTwoValue;

  @NonNull
  public final RelativeLayout firstContent;

  @NonNull
  public final RelativeLayout secondContent;

  @NonNull
  public final LinearLayout topFirstArea;

  /**
   * Private so that instances come only from bind, which checks every view first; the constructor
   * itself stores its arguments without any checks.
   */
  private TrackDetailPointPropertyViewBinding(@NonNull RelativeLayout rootView_,
      @NonNull RelativeLayout rootView, @NonNull TextView accelerationFirstTitle,
      @NonNull TextView accelerationSecondValue, @NonNull TextView accelerationTypeTwoTitle,
      @NonNull TextView accelerationTypeTwoValue, @NonNull LinearLayout bottomFirstArea,
      @NonNull TextView brakeDistanceValue, @NonNull TextView brakeDistanceValueUnit,
      @NonNull TextView brakeFirstTitle, @NonNull TextView brakeSecondDistanceValue,
      @NonNull TextView brakeSecondDistanceValueUnit, @NonNull TextView brakeSecondTypeValueUnit,
      @NonNull TextView brakeSecondValue, @NonNull TextView brakeSecondValueUnit,
      @NonNull TextView brakeTypeTwoTitle, @NonNull TextView brakeTypeTwoValue,
      @NonNull RelativeLayout firstContent, @NonNull RelativeLayout secondContent,
      @NonNull LinearLayout topFirstArea) {
    this.rootView_ = rootView_;
    this.rootView = rootView;
    this.accelerationFirstTitle = accelerationFirstTitle;
    this.accelerationSecondValue = accelerationSecondValue;
    this.accelerationTypeTwoTitle = accelerationTypeTwoTitle;
    this.accelerationTypeTwoValue = accelerationTypeTwoValue;
    this.bottomFirstArea = bottomFirstArea;
    this.brakeDistanceValue = brakeDistanceValue;
    this.brakeDistanceValueUnit = brakeDistanceValueUnit;
    this.brakeFirstTitle = brakeFirstTitle;
    this.brakeSecondDistanceValue = brakeSecondDistanceValue;
    this.brakeSecondDistanceValueUnit = brakeSecondDistanceValueUnit;
    this.brakeSecondTypeValueUnit = brakeSecondTypeValueUnit;
    this.brakeSecondValue = brakeSecondValue;
    this.brakeSecondValueUnit = brakeSecondValueUnit;
    this.brakeTypeTwoTitle = brakeTypeTwoTitle;
    this.brakeTypeTwoValue = brakeTypeTwoValue;
    this.firstContent = firstContent;
    this.secondContent = secondContent;
    this.topFirstArea = topFirstArea;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  /**
   * With no parent, the root gets no layout parameters from a container, and the caller must add
   * getRoot to a hierarchy itself.
   */
  @NonNull
  public static TrackDetailPointPropertyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because the root is added to it after
   * inflation.
   */
  @NonNull
  public static TrackDetailPointPropertyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so inflate returns the layout's own root instead
    // of the parent and bind gets the RelativeLayout it expects; a non-null parent is still used
    // to build the root's layout parameters.
    View root = inflater.inflate(R.layout.track_detail_point_property_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches below rootView for each required child in declaration order and stops at the first
   * one not found; rootView must be a RelativeLayout, or the casts throw ClassCastException.
   */
  @NonNull
  public static TrackDetailPointPropertyViewBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block to the error code after it, with id still
    // holding the resource of the missing view.
    missingId: {
      // id is set before each lookup so that a failure here names this exact view; for example, if
      // brake_first_title is absent, the block exits with id equal to R.id.brake_first_title and
      // the later lookups never run.
      id = R.id.acceleration_first_title;
      TextView accelerationFirstTitle = ViewBindings.findChildViewById(rootView, id);
      if (accelerationFirstTitle == null) {
        break missingId;
      }

      id = R.id.acceleration_second_value;
      TextView accelerationSecondValue = ViewBindings.findChildViewById(rootView, id);
      if (accelerationSecondValue == null) {
        break missingId;
      }

      id = R.id.acceleration_type_two_title;
      TextView accelerationTypeTwoTitle = ViewBindings.findChildViewById(rootView, id);
      if (accelerationTypeTwoTitle == null) {
        break missingId;
      }

      id = R.id.acceleration_type_two_value;
      TextView accelerationTypeTwoValue = ViewBindings.findChildViewById(rootView, id);
      if (accelerationTypeTwoValue == null) {
        break missingId;
      }

      id = R.id.bottom_first_area;
      LinearLayout bottomFirstArea = ViewBindings.findChildViewById(rootView, id);
      if (bottomFirstArea == null) {
        break missingId;
      }

      id = R.id.brake_distance_value;
      TextView brakeDistanceValue = ViewBindings.findChildViewById(rootView, id);
      if (brakeDistanceValue == null) {
        break missingId;
      }

      id = R.id.brake_distance_value_unit;
      TextView brakeDistanceValueUnit = ViewBindings.findChildViewById(rootView, id);
      if (brakeDistanceValueUnit == null) {
        break missingId;
      }

      id = R.id.brake_first_title;
      TextView brakeFirstTitle = ViewBindings.findChildViewById(rootView, id);
      if (brakeFirstTitle == null) {
        break missingId;
      }

      id = R.id.brake_second_distance_value;
      TextView brakeSecondDistanceValue = ViewBindings.findChildViewById(rootView, id);
      if (brakeSecondDistanceValue == null) {
        break missingId;
      }

      id = R.id.brake_second_distance_value_unit;
      TextView brakeSecondDistanceValueUnit = ViewBindings.findChildViewById(rootView, id);
      if (brakeSecondDistanceValueUnit == null) {
        break missingId;
      }

      id = R.id.brake_second_type_value_unit;
      TextView brakeSecondTypeValueUnit = ViewBindings.findChildViewById(rootView, id);
      if (brakeSecondTypeValueUnit == null) {
        break missingId;
      }

      id = R.id.brake_second_value;
      TextView brakeSecondValue = ViewBindings.findChildViewById(rootView, id);
      if (brakeSecondValue == null) {
        break missingId;
      }

      id = R.id.brake_second_value_unit;
      TextView brakeSecondValueUnit = ViewBindings.findChildViewById(rootView, id);
      if (brakeSecondValueUnit == null) {
        break missingId;
      }

      id = R.id.brake_type_two_title;
      TextView brakeTypeTwoTitle = ViewBindings.findChildViewById(rootView, id);
      if (brakeTypeTwoTitle == null) {
        break missingId;
      }

      id = R.id.brake_type_two_value;
      TextView brakeTypeTwoValue = ViewBindings.findChildViewById(rootView, id);
      if (brakeTypeTwoValue == null) {
        break missingId;
      }

      id = R.id.first_content;
      RelativeLayout firstContent = ViewBindings.findChildViewById(rootView, id);
      if (firstContent == null) {
        break missingId;
      }

      // This cast runs only after first_content has been found, so a tree that lacks an earlier
      // child reports the missing view rather than a wrong root type.
      RelativeLayout rootView2 = (RelativeLayout) rootView;

      id = R.id.second_content;
      RelativeLayout secondContent = ViewBindings.findChildViewById(rootView, id);
      if (secondContent == null) {
        break missingId;
      }

      id = R.id.top_first_area;
      LinearLayout topFirstArea = ViewBindings.findChildViewById(rootView, id);
      if (topFirstArea == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups have succeeded; casting the root again for
      // rootView_ gives both root fields the same object.
      return new TrackDetailPointPropertyViewBinding((RelativeLayout) rootView, rootView2,
          accelerationFirstTitle, accelerationSecondValue, accelerationTypeTwoTitle,
          accelerationTypeTwoValue, bottomFirstArea, brakeDistanceValue, brakeDistanceValueUnit,
          brakeFirstTitle, brakeSecondDistanceValue, brakeSecondDistanceValueUnit,
          brakeSecondTypeValueUnit, brakeSecondValue, brakeSecondValueUnit, brakeTypeTwoTitle,
          brakeTypeTwoValue, firstContent, secondContent, topFirstArea);
    }
    // Converts the numeric ID into its full resource name, so the message shows a readable view ID
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends bind with a NullPointerException whose message ends in that resource
    // name, and no binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
