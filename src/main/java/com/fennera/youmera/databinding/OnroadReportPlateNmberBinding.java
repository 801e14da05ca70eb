/*
 * Binds the onroad_report_plate_nmber layout by inflating it or wrapping an existing view, then
 * resolving two grid views, a button and two text views under a LinearLayout root. inflate always
 * delegates to bind, so both paths apply the same checks and fail the same way when a child is
 * absent. The result only holds references and needs no setup beyond creation.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;

public final class OnroadReportPlateNmberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView cityLetterGridview;

  @NonNull
  public final Button dialogClose;

  @NonNull
  public final TextView selectText;

  @NonNull
  public final GridView shortNameGridview;

  @NonNull
  public final TextView tvGrayNotSupportQuery;

  /**
   * Only bind calls this, and only after every lookup has returned a non-null view.
   */
  private OnroadReportPlateNmberBinding(@NonNull LinearLayout rootView,
      @NonNull GridView cityLetterGridview, @NonNull Button dialogClose,
      @NonNull TextView selectText, @NonNull GridView shortNameGridview,
      @NonNull TextView tvGrayNotSupportQuery) {
    this.rootView = rootView;
    this.cityLetterGridview = cityLetterGridview;
    this.dialogClose = dialogClose;
    this.selectText = selectText;
    this.shortNameGridview = shortNameGridview;
    this.tvGrayNotSupportQuery = tvGrayNotSupportQuery;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnroadReportPlateNmberBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached with no parent, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnroadReportPlateNmberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only supplies layout params. If attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.onroad_report_plate_nmber, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnroadReportPlateNmberBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Lookups run in a fixed order, so if both select_text and short_name_gridview are absent, the
    // exception names select_text, the first of them checked.
    missingId: {
      id = R.id.city_letter_gridview;
      GridView cityLetterGridview = ViewBindings.findChildViewById(rootView, id);
      if (cityLetterGridview == null) {
        break missingId;
      }

      id = R.id.dialog_close;
      Button dialogClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogClose == null) {
        break missingId;
      }

      id = R.id.select_text;
      TextView selectText = ViewBindings.findChildViewById(rootView, id);
      if (selectText == null) {
        break missingId;
      }

      id = R.id.short_name_gridview;
      GridView shortNameGridview = ViewBindings.findChildViewById(rootView, id);
      if (shortNameGridview == null) {
        break missingId;
      }

      id = R.id.tv_gray_not_support_query;
      TextView tvGrayNotSupportQuery = ViewBindings.findChildViewById(rootView, id);
      if (tvGrayNotSupportQuery == null) {
        break missingId;
      }

      // The root is cast without a lookup and must be a LinearLayout for this to succeed.
      return new OnroadReportPlateNmberBinding((LinearLayout) rootView, cityLetterGridview,
          dialogClose, selectText, shortNameGridview, tvGrayNotSupportQuery);
    }
    // id holds the resource of the lookup that broke out of the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
