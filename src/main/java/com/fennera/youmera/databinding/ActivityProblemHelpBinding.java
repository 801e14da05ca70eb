/*
 * Binds the activity_problem_help layout: a ScrollView root containing three LinearLayout rows.
 * inflate creates the tree without attaching it, adds it to parent if asked, and calls bind. bind
 * looks up the rows by id in a fixed order and throws a NullPointerException that names the first
 * absent id. Otherwise it returns a binding whose fields are all non-null.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;

public final class ActivityProblemHelpBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout feedbackTableRow;

  @NonNull
  public final LinearLayout repairTableRow;

  @NonNull
  public final LinearLayout useHelpTableRow;

  /**
   * The three LinearLayout parameters share one type, so their order here must match the call in
   * bind, or rows would be swapped without a compile error.
   */
  private ActivityProblemHelpBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout feedbackTableRow, @NonNull LinearLayout repairTableRow,
      @NonNull LinearLayout useHelpTableRow) {
    this.rootView = rootView;
    this.feedbackTableRow = feedbackTableRow;
    this.repairTableRow = repairTableRow;
    this.useHelpTableRow = useHelpTableRow;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProblemHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and no container resolves layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProblemHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the new ScrollView root rather than parent. A true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_problem_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProblemHelpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup assigns id first, so after a break id identifies the row that was not found.
    missingId: {
      id = R.id.feedback_table_row;
      LinearLayout feedbackTableRow = ViewBindings.findChildViewById(rootView, id);
      if (feedbackTableRow == null) {
        break missingId;
      }

      id = R.id.repair_table_row;
      LinearLayout repairTableRow = ViewBindings.findChildViewById(rootView, id);
      if (repairTableRow == null) {
        break missingId;
      }

      id = R.id.use_help_table_row;
      LinearLayout useHelpTableRow = ViewBindings.findChildViewById(rootView, id);
      if (useHelpTableRow == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ScrollView.
      return new ActivityProblemHelpBinding((ScrollView) rootView, feedbackTableRow,
          repairTableRow, useHelpTableRow);
    }
    // Example: if feedback_table_row is missing, the lookups stop there and the message names
    // package:id/feedback_table_row, even if the other two rows are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
