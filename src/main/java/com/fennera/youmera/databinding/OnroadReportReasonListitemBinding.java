/*
 * Wraps the onroad_report_reason_listitem layout in a typed binding whose fields are four required
 * children of a LinearLayout root. Callers get an instance from inflate, which inflates and then
 * binds, or from bind, on a view they inflated themselves. Either way, a missing child ends in a
 * NullPointerException naming that child's resource.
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

public final class OnroadReportReasonListitemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout reportRewardLayout;

  @NonNull
  public final TextView reportRewardTv;

  @NonNull
  public final ImageView selectImage;

  @NonNull
  public final TextView typeText;

  private OnroadReportReasonListitemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout reportRewardLayout, @NonNull TextView reportRewardTv,
      @NonNull ImageView selectImage, @NonNull TextView typeText) {
    this.rootView = rootView;
    this.reportRewardLayout = reportRewardLayout;
    this.reportRewardTv = reportRewardTv;
    this.selectImage = selectImage;
    this.typeText = typeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnroadReportReasonListitemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with a null parent, leaving the caller to add the root wherever it
    // belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnroadReportReasonListitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Root layout params come from parent when one is given. Attachment happens only through the
    // explicit addView, so parent may not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.onroad_report_reason_listitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnroadReportReasonListitemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is set before each lookup so that after a break it still names the failed view, e.g.
    // type_text when the first three exist and it does not.
    missingId: {
      id = R.id.report_reward_layout;
      LinearLayout reportRewardLayout = ViewBindings.findChildViewById(rootView, id);
      if (reportRewardLayout == null) {
        break missingId;
      }

      id = R.id.report_reward_tv;
      TextView reportRewardTv = ViewBindings.findChildViewById(rootView, id);
      if (reportRewardTv == null) {
        break missingId;
      }

      id = R.id.select_image;
      ImageView selectImage = ViewBindings.findChildViewById(rootView, id);
      if (selectImage == null) {
        break missingId;
      }

      id = R.id.type_text;
      TextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      // Building the binding requires the root itself to be a LinearLayout, since it is cast, not
      // looked up.
      return new OnroadReportReasonListitemBinding((LinearLayout) rootView, reportRewardLayout,
          reportRewardTv, selectImage, typeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
