/*
 * Binds sim_flow_item_for_pruchase, a LinearLayout with two TextViews, tv_flow_prunchase and
 * tv_time. Callers get an instance from inflate, which creates new views, or from bind, which uses
 * a view that already exists, and then write text through the public fields.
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

public final class SimFlowItemForPruchaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFlowPrunchase;

  @NonNull
  public final TextView tvTime;

  private SimFlowItemForPruchaseBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvFlowPrunchase, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvFlowPrunchase = tvFlowPrunchase;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimFlowItemForPruchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimFlowItemForPruchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sim_flow_item_for_pruchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind checks the IDs in order, tv_flow_prunchase then tv_time. If both are absent, only
   * tv_flow_prunchase is reported, because the first null ends the search.
   */
  @NonNull
  public static SimFlowItemForPruchaseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_flow_prunchase;
      // findChildViewById searches the children of rootView, not rootView itself, so an ID set on
      // the root would not be found.
      TextView tvFlowPrunchase = ViewBindings.findChildViewById(rootView, id);
      if (tvFlowPrunchase == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new SimFlowItemForPruchaseBinding((LinearLayout) rootView, tvFlowPrunchase, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
