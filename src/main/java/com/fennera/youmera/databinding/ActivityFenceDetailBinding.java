/*
 * Binds the activity_fence_detail layout: eight TextViews and one VMapView under a LinearLayout
 * root. inflate inflates the layout and passes its root to bind, which resolves each view by id
 * and builds the immutable holder only when all nine are present, otherwise throwing with the
 * missing id's resource name.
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
import com.bririrex.app.ui.widget.VMapView;

public final class ActivityFenceDetailBinding implements ViewBinding {
  /**
   * Private and returned by getRoot as a LinearLayout, so callers get the concrete root type
   * without casting.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAddressDetail;

  @NonNull
  public final TextView tvAddressRange;

  @NonNull
  public final TextView tvLableAddress;

  @NonNull
  public final TextView tvLableTime;

  @NonNull
  public final TextView tvLableType;

  @NonNull
  public final TextView tvValueDevice;

  @NonNull
  public final TextView tvValueTime;

  @NonNull
  public final TextView tvValueType;

  /**
   * Typed as VMapView, so the layout must use that class or a subclass for this id, or bind fails
   * with ClassCastException.
   */
  @NonNull
  public final VMapView vmapview;

  /**
   * Only bind calls this, after confirming that every view is non-null, so each public field is
   * always set.
   */
  private ActivityFenceDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAddressDetail, @NonNull TextView tvAddressRange,
      @NonNull TextView tvLableAddress, @NonNull TextView tvLableTime, @NonNull TextView tvLableType,
      @NonNull TextView tvValueDevice, @NonNull TextView tvValueTime,
      @NonNull TextView tvValueType, @NonNull VMapView vmapview) {
    this.rootView = rootView;
    this.tvAddressDetail = tvAddressDetail;
    this.tvAddressRange = tvAddressRange;
    this.tvLableAddress = tvLableAddress;
    this.tvLableTime = tvLableTime;
    this.tvLableType = tvLableType;
    this.tvValueDevice = tvValueDevice;
    this.tvValueTime = tvValueTime;
    this.tvValueType = tvValueType;
    this.vmapview = vmapview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFenceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is inflated detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFenceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root, which bind needs; attaching is a
    // separate step, and attachToParent true with a null parent throws a NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.activity_fence_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFenceDetailBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set.
    int id;
    missingId: {
      // id is set before each search, so after a break it identifies the view whose lookup
      // returned null; later lookups do not run.
      id = R.id.tv_address_detail;
      // The generic lookup casts its result to TextView at this assignment, so a view of another
      // class with this id throws ClassCastException.
      TextView tvAddressDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressDetail == null) {
        break missingId;
      }

      id = R.id.tv_address_range;
      TextView tvAddressRange = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressRange == null) {
        break missingId;
      }

      id = R.id.tv_lable_address;
      TextView tvLableAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvLableAddress == null) {
        break missingId;
      }

      id = R.id.tv_lable_time;
      TextView tvLableTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLableTime == null) {
        break missingId;
      }

      id = R.id.tv_lable_type;
      TextView tvLableType = ViewBindings.findChildViewById(rootView, id);
      if (tvLableType == null) {
        break missingId;
      }

      id = R.id.tv_value_device;
      TextView tvValueDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvValueDevice == null) {
        break missingId;
      }

      id = R.id.tv_value_time;
      TextView tvValueTime = ViewBindings.findChildViewById(rootView, id);
      if (tvValueTime == null) {
        break missingId;
      }

      id = R.id.tv_value_type;
      TextView tvValueType = ViewBindings.findChildViewById(rootView, id);
      if (tvValueType == null) {
        break missingId;
      }

      id = R.id.vmapview;
      VMapView vmapview = ViewBindings.findChildViewById(rootView, id);
      if (vmapview == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other root class throws ClassCastException once
      // all nine lookups have passed.
      return new ActivityFenceDetailBinding((LinearLayout) rootView, tvAddressDetail,
          tvAddressRange, tvLableAddress, tvLableTime, tvLableType, tvValueDevice, tvValueTime,
          tvValueType, vmapview);
    }
    // The message names the first missing view in check order. If only the map is absent it reads
    // "Missing required view with ID: com.fennera.youmera:id/vmapview".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
