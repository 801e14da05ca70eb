/*
 * Wraps the sr_sport_total_dialog_layout resource in typed references to its RelativeLayout root
 * and 25 named views: a content container, a title, a SportTrackView and five plus two counter
 * groups, each a LinearLayout holding a title TextView and a value TextView. Both inflate
 * overloads feed bind, which resolves 24 of the views by id in a fixed order and takes the
 * remaining one, totalLayout, straight from the root. bind either returns an instance whose views
 * are all non-null or throws, naming the first id it could not find. getRoot and the public fields
 * are then the only way callers reach the tree.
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
import com.bririrex.app.ui.widget.ddsport.view2.SportTrackView;

/**
 * Fields are final and set only in the constructor; totalLayout and rootView refer to the same
 * view object, so changes made through either affect the root.
 */
public final class SrSportTotalDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout totalContent;

  @NonNull
  public final RelativeLayout totalLayout;

  @NonNull
  public final LinearLayout totalShiftLeftNum;

  @NonNull
  public final TextView totalShiftLeftNumTitle;

  @NonNull
  public final TextView totalShiftLeftNumValue;

  @NonNull
  public final LinearLayout totalShiftRightNum;

  @NonNull
  public final TextView totalShiftRightNumTitle;

  @NonNull
  public final TextView totalShiftRightNumValue;

  @NonNull
  public final LinearLayout totalSpeedDownNum;

  @NonNull
  public final TextView totalSpeedDownNumTitle;

  @NonNull
  public final TextView totalSpeedDownNumValue;

  @NonNull
  public final LinearLayout totalSpeedUpNum;

  @NonNull
  public final TextView totalSpeedUpNumTitle;

  @NonNull
  public final TextView totalSpeedUpNumValue;

  @NonNull
  public final LinearLayout totalTimeNum;

  @NonNull
  public final TextView totalTimeNumTitle;

  @NonNull
  public final TextView totalTimeNumValue;

  @NonNull
  public final TextView totalTitle;

  @NonNull
  public final SportTrackView totalTrackView;

  @NonNull
  public final LinearLayout totalTurnLeftNum;

  @NonNull
  public final TextView totalTurnLeftNumTitle;

  @NonNull
  public final TextView totalTurnLeftNumValue;

  @NonNull
  public final LinearLayout totalTurnRightNum;

  @NonNull
  public final TextView totalTurnRightNumTitle;

  @NonNull
  public final TextView totalTurnRightNumValue;

  /**
   * Parameter order must match the argument order at the single call in bind; since most
   * parameters share a type, swapping two of the same type would still compile but wire the wrong
   * views.
   */
  private SrSportTotalDialogLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout totalContent, @NonNull RelativeLayout totalLayout,
      @NonNull LinearLayout totalShiftLeftNum, @NonNull TextView totalShiftLeftNumTitle,
      @NonNull TextView totalShiftLeftNumValue, @NonNull LinearLayout totalShiftRightNum,
      @NonNull TextView totalShiftRightNumTitle, @NonNull TextView totalShiftRightNumValue,
      @NonNull LinearLayout totalSpeedDownNum, @NonNull TextView totalSpeedDownNumTitle,
      @NonNull TextView totalSpeedDownNumValue, @NonNull LinearLayout totalSpeedUpNum,
      @NonNull TextView totalSpeedUpNumTitle, @NonNull TextView totalSpeedUpNumValue,
      @NonNull LinearLayout totalTimeNum, @NonNull TextView totalTimeNumTitle,
      @NonNull TextView totalTimeNumValue, @NonNull TextView totalTitle,
      @NonNull SportTrackView totalTrackView, @NonNull LinearLayout totalTurnLeftNum,
      @NonNull TextView totalTurnLeftNumTitle, @NonNull TextView totalTurnLeftNumValue,
      @NonNull LinearLayout totalTurnRightNum, @NonNull TextView totalTurnRightNumTitle,
      @NonNull TextView totalTurnRightNumValue) {
    this.rootView = rootView;
    this.totalContent = totalContent;
    this.totalLayout = totalLayout;
    this.totalShiftLeftNum = totalShiftLeftNum;
    this.totalShiftLeftNumTitle = totalShiftLeftNumTitle;
    this.totalShiftLeftNumValue = totalShiftLeftNumValue;
    this.totalShiftRightNum = totalShiftRightNum;
    this.totalShiftRightNumTitle = totalShiftRightNumTitle;
    this.totalShiftRightNumValue = totalShiftRightNumValue;
    this.totalSpeedDownNum = totalSpeedDownNum;
    this.totalSpeedDownNumTitle = totalSpeedDownNumTitle;
    this.totalSpeedDownNumValue = totalSpeedDownNumValue;
    this.totalSpeedUpNum = totalSpeedUpNum;
    this.totalSpeedUpNumTitle = totalSpeedUpNumTitle;
    this.totalSpeedUpNumValue = totalSpeedUpNumValue;
    this.totalTimeNum = totalTimeNum;
    this.totalTimeNumTitle = totalTimeNumTitle;
    this.totalTimeNumValue = totalTimeNumValue;
    this.totalTitle = totalTitle;
    this.totalTrackView = totalTrackView;
    this.totalTurnLeftNum = totalTurnLeftNum;
    this.totalTurnLeftNumTitle = totalTurnLeftNumTitle;
    this.totalTurnLeftNumValue = totalTurnLeftNumValue;
    this.totalTurnRightNum = totalTurnRightNum;
    this.totalTurnRightNumTitle = totalTurnRightNumTitle;
    this.totalTurnRightNumValue = totalTurnRightNumValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SrSportTotalDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without container layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SrSportTotalDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false: the parent only provides layout parameters, and
    // attaching is done below, so the root is added at most once. A true attachToParent with a
    // null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.sr_sport_total_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SrSportTotalDialogLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup first stores its id, so when a break leaves the block id still holds the missing
    // one; the sequence below also fixes which view is reported when several are absent.
    missingId: {
      id = R.id.total_content;
      LinearLayout totalContent = ViewBindings.findChildViewById(rootView, id);
      if (totalContent == null) {
        break missingId;
      }

      // totalLayout is the root itself, so it is cast rather than searched for and cannot trigger
      // the missing-id path; a root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout totalLayout = (RelativeLayout) rootView;

      // Each counter group is checked container first, then title, then value, so a layout lacking
      // a whole group reports the container id, e.g. total_shift_left_num rather than its title.
      id = R.id.total_shift_left_num;
      LinearLayout totalShiftLeftNum = ViewBindings.findChildViewById(rootView, id);
      if (totalShiftLeftNum == null) {
        break missingId;
      }

      id = R.id.total_shift_left_num_title;
      TextView totalShiftLeftNumTitle = ViewBindings.findChildViewById(rootView, id);
      if (totalShiftLeftNumTitle == null) {
        break missingId;
      }

      id = R.id.total_shift_left_num_value;
      TextView totalShiftLeftNumValue = ViewBindings.findChildViewById(rootView, id);
      if (totalShiftLeftNumValue == null) {
        break missingId;
      }

      id = R.id.total_shift_right_num;
      LinearLayout totalShiftRightNum = ViewBindings.findChildViewById(rootView, id);
      if (totalShiftRightNum == null) {
        break missingId;
      }

      id = R.id.total_shift_right_num_title;
      TextView totalShiftRightNumTitle = ViewBindings.findChildViewById(rootView, id);
      if (totalShiftRightNumTitle == null) {
        break missingId;
      }

      id = R.id.total_shift_right_num_value;
      TextView totalShiftRightNumValue = ViewBindings.findChildViewById(rootView, id);
      if (totalShiftRightNumValue == null) {
        break missingId;
      }

      id = R.id.total_speed_down_num;
      LinearLayout totalSpeedDownNum = ViewBindings.findChildViewById(rootView, id);
      if (totalSpeedDownNum == null) {
        break missingId;
      }

      id = R.id.total_speed_down_num_title;
      TextView totalSpeedDownNumTitle = ViewBindings.findChildViewById(rootView, id);
      if (totalSpeedDownNumTitle == null) {
        break missingId;
      }

      id = R.id.total_speed_down_num_value;
      TextView totalSpeedDownNumValue = ViewBindings.findChildViewById(rootView, id);
      if (totalSpeedDownNumValue == null) {
        break missingId;
      }

      id = R.id.total_speed_up_num;
      LinearLayout totalSpeedUpNum = ViewBindings.findChildViewById(rootView, id);
      if (totalSpeedUpNum == null) {
        break missingId;
      }

      id = R.id.total_speed_up_num_title;
      TextView totalSpeedUpNumTitle = ViewBindings.findChildViewById(rootView, id);
      if (totalSpeedUpNumTitle == null) {
        break missingId;
      }

      id = R.id.total_speed_up_num_value;
      TextView totalSpeedUpNumValue = ViewBindings.findChildViewById(rootView, id);
      if (totalSpeedUpNumValue == null) {
        break missingId;
      }

      id = R.id.total_time_num;
      LinearLayout totalTimeNum = ViewBindings.findChildViewById(rootView, id);
      if (totalTimeNum == null) {
        break missingId;
      }

      id = R.id.total_time_num_title;
      TextView totalTimeNumTitle = ViewBindings.findChildViewById(rootView, id);
      if (totalTimeNumTitle == null) {
        break missingId;
      }

      id = R.id.total_time_num_value;
      TextView totalTimeNumValue = ViewBindings.findChildViewById(rootView, id);
      if (totalTimeNumValue == null) {
        break missingId;
      }

      id = R.id.total_title;
      TextView totalTitle = ViewBindings.findChildViewById(rootView, id);
      if (totalTitle == null) {
        break missingId;
      }

      // findChildViewById is generic, so the type is checked only when the result is assigned; a
      // view with this id that is not a SportTrackView throws ClassCastException rather than
      // reaching the missing-id message.
      id = R.id.total_track_view;
      SportTrackView totalTrackView = ViewBindings.findChildViewById(rootView, id);
      if (totalTrackView == null) {
        break missingId;
      }

      id = R.id.total_turn_left_num;
      LinearLayout totalTurnLeftNum = ViewBindings.findChildViewById(rootView, id);
      if (totalTurnLeftNum == null) {
        break missingId;
      }

      id = R.id.total_turn_left_num_title;
      TextView totalTurnLeftNumTitle = ViewBindings.findChildViewById(rootView, id);
      if (totalTurnLeftNumTitle == null) {
        break missingId;
      }

      id = R.id.total_turn_left_num_value;
      TextView totalTurnLeftNumValue = ViewBindings.findChildViewById(rootView, id);
      if (totalTurnLeftNumValue == null) {
        break missingId;
      }

      id = R.id.total_turn_right_num;
      LinearLayout totalTurnRightNum = ViewBindings.findChildViewById(rootView, id);
      if (totalTurnRightNum == null) {
        break missingId;
      }

      id = R.id.total_turn_right_num_title;
      TextView totalTurnRightNumTitle = ViewBindings.findChildViewById(rootView, id);
      if (totalTurnRightNumTitle == null) {
        break missingId;
      }

      id = R.id.total_turn_right_num_value;
      TextView totalTurnRightNumValue = ViewBindings.findChildViewById(rootView, id);
      if (totalTurnRightNumValue == null) {
        break missingId;
      }

      // rootView is passed twice in effect, once cast here and once as totalLayout, matching the
      // two constructor slots that both hold the root.
      return new SrSportTotalDialogLayoutBinding((RelativeLayout) rootView, totalContent,
          totalLayout, totalShiftLeftNum, totalShiftLeftNumTitle, totalShiftLeftNumValue,
          totalShiftRightNum, totalShiftRightNumTitle, totalShiftRightNumValue, totalSpeedDownNum,
          totalSpeedDownNumTitle, totalSpeedDownNumValue, totalSpeedUpNum, totalSpeedUpNumTitle,
          totalSpeedUpNumValue, totalTimeNum, totalTimeNumTitle, totalTimeNumValue, totalTitle,
          totalTrackView, totalTurnLeftNum, totalTurnLeftNumTitle, totalTurnLeftNumValue,
          totalTurnRightNum, totalTurnRightNumTitle, totalTurnRightNumValue);
    }
    // Only reached by a break. For example, if every view up to total_time_num_value exists but
    // total_title does not, id equals R.id.total_title and the message ends with that id's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
