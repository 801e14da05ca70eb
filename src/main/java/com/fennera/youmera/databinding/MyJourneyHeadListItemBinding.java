/*
 * Gives typed access to the nine TextViews of the LinearLayout-rooted layout
 * my_journey_head_list_item. Both inflate overloads build the tree and pass it to bind, and
 * callers may also call bind directly on a tree that is already inflated. bind finds each child by
 * id in a fixed order and builds an instance only when all nine exist; otherwise it throws.
 * getRoot then returns the same root that was given to bind.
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

public final class MyJourneyHeadListItemBinding implements ViewBinding {
  /**
   * The same view object passed to bind, returned unchanged by getRoot with its LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFirstMonth;

  @NonNull
  public final TextView tvTotalDuration;

  @NonNull
  public final TextView tvTotalDurationDescription;

  @NonNull
  public final TextView tvTotalMileage;

  @NonNull
  public final TextView tvTotalMileageUnit;

  @NonNull
  public final TextView tvUrgencySpeedCutCounts;

  @NonNull
  public final TextView tvUrgencySpeedUpCounts;

  @NonNull
  public final TextView tvUrgencySwerveCounts;

  @NonNull
  public final TextView tvYear;

  /**
   * Private so every instance passes through bind, which has already confirmed that each argument
   * is non-null.
   */
  private MyJourneyHeadListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvFirstMonth, @NonNull TextView tvTotalDuration,
      @NonNull TextView tvTotalDurationDescription, @NonNull TextView tvTotalMileage,
      @NonNull TextView tvTotalMileageUnit, @NonNull TextView tvUrgencySpeedCutCounts,
      @NonNull TextView tvUrgencySpeedUpCounts, @NonNull TextView tvUrgencySwerveCounts,
      @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.tvFirstMonth = tvFirstMonth;
    this.tvTotalDuration = tvTotalDuration;
    this.tvTotalDurationDescription = tvTotalDurationDescription;
    this.tvTotalMileage = tvTotalMileage;
    this.tvTotalMileageUnit = tvTotalMileageUnit;
    this.tvUrgencySpeedCutCounts = tvUrgencySpeedCutCounts;
    this.tvUrgencySpeedUpCounts = tvUrgencySpeedUpCounts;
    this.tvUrgencySwerveCounts = tvUrgencySwerveCounts;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyJourneyHeadListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no matching LayoutParams; prefer the
    // three-argument form when the future parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyJourneyHeadListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while passing false lets the inflater derive LayoutParams for that parent type
    // without attaching; attaching, if wanted, happens in the next step.
    View root = inflater.inflate(R.layout.my_journey_head_list_item, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, since addView is then
    // called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyJourneyHeadListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each step stores id before the lookup, so a break leaves id equal to the first id not found
    // and skips the rest. Example: with tv_first_month present and tv_total_duration absent, the
    // block exits at the second check holding R.id.tv_total_duration.
    missingId: {
      id = R.id.tv_first_month;
      TextView tvFirstMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstMonth == null) {
        break missingId;
      }

      id = R.id.tv_total_duration;
      TextView tvTotalDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDuration == null) {
        break missingId;
      }

      id = R.id.tv_total_duration_description;
      TextView tvTotalDurationDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDurationDescription == null) {
        break missingId;
      }

      id = R.id.tv_total_Mileage;
      TextView tvTotalMileage = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMileage == null) {
        break missingId;
      }

      id = R.id.tv_total_Mileage_unit;
      TextView tvTotalMileageUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMileageUnit == null) {
        break missingId;
      }

      id = R.id.tv_urgency_speed_cut_counts;
      TextView tvUrgencySpeedCutCounts = ViewBindings.findChildViewById(rootView, id);
      if (tvUrgencySpeedCutCounts == null) {
        break missingId;
      }

      id = R.id.tv_urgency_speed_up_counts;
      TextView tvUrgencySpeedUpCounts = ViewBindings.findChildViewById(rootView, id);
      if (tvUrgencySpeedUpCounts == null) {
        break missingId;
      }

      id = R.id.tv_urgency_swerve_counts;
      TextView tvUrgencySwerveCounts = ViewBindings.findChildViewById(rootView, id);
      if (tvUrgencySwerveCounts == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with ClassCastException.
      return new MyJourneyHeadListItemBinding((LinearLayout) rootView, tvFirstMonth, tvTotalDuration,
          tvTotalDurationDescription, tvTotalMileage, tvTotalMileageUnit, tvUrgencySpeedCutCounts,
          tvUrgencySpeedUpCounts, tvUrgencySwerveCounts, tvYear);
    }
    // Reached only through a break. getResourceName gives the full package:type/entry name, so the
    // example above reports a name ending in id/tv_total_duration.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
