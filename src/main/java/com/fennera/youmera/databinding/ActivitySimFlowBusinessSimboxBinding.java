/*
 * Gives typed access to the eight views of the activity_sim_flow_business_simbox layout, under a
 * RelativeLayout root. The inflate overloads only inflate the layout, optionally attach it, and
 * delegate to bind. bind resolves each view by id one after another, and builds the object through
 * the private constructor only when none is missing. Otherwise it throws a NullPointerException
 * carrying the first missing id's resource name. References are fixed at bind time and never
 * refreshed.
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
import com.bririrex.app.ui.widget.ScrollViewNestedGridView;

public final class ActivitySimFlowBusinessSimboxBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; this is the inflated layout root, not any parent it was
   * attached to.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Both grids are declared as the app's ScrollViewNestedGridView, so bind fails with
   * ClassCastException if the layout uses a different class under either id.
   */
  @NonNull
  public final ScrollViewNestedGridView gridSimCardComeOnPackageSimbox;

  @NonNull
  public final ScrollViewNestedGridView gridSimCardNewPackageSimbox;

  @NonNull
  public final LinearLayout lySimCardBuyTip;

  @NonNull
  public final TextView tvComeOnPackageBigTitle;

  @NonNull
  public final TextView tvComeOnPackageSmallTitle;

  @NonNull
  public final TextView tvTheNewPackageBigTitle;

  @NonNull
  public final TextView tvTheNewPackageSmallTitle;

  @NonNull
  public final TextView tvTheNewPackageTips;

  /**
   * Reachable only from bind, which guarantees all eight arguments are non-null.
   */
  private ActivitySimFlowBusinessSimboxBinding(@NonNull RelativeLayout rootView,
      @NonNull ScrollViewNestedGridView gridSimCardComeOnPackageSimbox,
      @NonNull ScrollViewNestedGridView gridSimCardNewPackageSimbox,
      @NonNull LinearLayout lySimCardBuyTip, @NonNull TextView tvComeOnPackageBigTitle,
      @NonNull TextView tvComeOnPackageSmallTitle, @NonNull TextView tvTheNewPackageBigTitle,
      @NonNull TextView tvTheNewPackageSmallTitle, @NonNull TextView tvTheNewPackageTips) {
    this.rootView = rootView;
    this.gridSimCardComeOnPackageSimbox = gridSimCardComeOnPackageSimbox;
    this.gridSimCardNewPackageSimbox = gridSimCardNewPackageSimbox;
    this.lySimCardBuyTip = lySimCardBuyTip;
    this.tvComeOnPackageBigTitle = tvComeOnPackageBigTitle;
    this.tvComeOnPackageSmallTitle = tvComeOnPackageSmallTitle;
    this.tvTheNewPackageBigTitle = tvTheNewPackageBigTitle;
    this.tvTheNewPackageSmallTitle = tvTheNewPackageSmallTitle;
    this.tvTheNewPackageTips = tvTheNewPackageTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySimFlowBusinessSimboxBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view unattached, so the caller must add getRoot() to
    // a container or set it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySimFlowBusinessSimboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the returned view the layout root, while a non-null parent still
    // supplies matching layout params.
    View root = inflater.inflate(R.layout.activity_sim_flow_business_simbox, parent, false);
    // A true flag with a null parent fails at addView, so attaching needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks only among views under rootView, so ids declared elsewhere in the screen are not found.
   */
  @NonNull
  public static ActivitySimFlowBusinessSimboxBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept in id.
    int id;
    // With several views absent, for example tv_come_on_package_small_title and
    // tv_the_new_package_tips, the exception names only the earlier one in this order.
    missingId: {
      id = R.id.grid_sim_card_come_on_package_simbox;
      ScrollViewNestedGridView gridSimCardComeOnPackageSimbox = ViewBindings.findChildViewById(rootView, id);
      if (gridSimCardComeOnPackageSimbox == null) {
        break missingId;
      }

      id = R.id.grid_sim_card_new_package_simbox;
      ScrollViewNestedGridView gridSimCardNewPackageSimbox = ViewBindings.findChildViewById(rootView, id);
      if (gridSimCardNewPackageSimbox == null) {
        break missingId;
      }

      id = R.id.ly_sim_card_buy_tip;
      LinearLayout lySimCardBuyTip = ViewBindings.findChildViewById(rootView, id);
      if (lySimCardBuyTip == null) {
        break missingId;
      }

      id = R.id.tv_come_on_package_big_title;
      TextView tvComeOnPackageBigTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvComeOnPackageBigTitle == null) {
        break missingId;
      }

      id = R.id.tv_come_on_package_small_title;
      TextView tvComeOnPackageSmallTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvComeOnPackageSmallTitle == null) {
        break missingId;
      }

      id = R.id.tv_the_new_package_big_title;
      TextView tvTheNewPackageBigTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTheNewPackageBigTitle == null) {
        break missingId;
      }

      id = R.id.tv_the_new_package_small_title;
      TextView tvTheNewPackageSmallTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTheNewPackageSmallTitle == null) {
        break missingId;
      }

      id = R.id.tv_the_new_package_tips;
      TextView tvTheNewPackageTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTheNewPackageTips == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout, matching the type returned by getRoot.
      return new ActivitySimFlowBusinessSimboxBinding((RelativeLayout) rootView,
          gridSimCardComeOnPackageSimbox, gridSimCardNewPackageSimbox, lySimCardBuyTip,
          tvComeOnPackageBigTitle, tvComeOnPackageSmallTitle, tvTheNewPackageBigTitle,
          tvTheNewPackageSmallTitle, tvTheNewPackageTips);
    }
    // Reports the id by resource name, for example "com.fennera.youmera:id/ly_sim_card_buy_tip",
    // rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
