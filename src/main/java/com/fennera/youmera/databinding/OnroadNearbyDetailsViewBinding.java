/*
 * Binds the inflated onroad_nearby_details_view layout to typed fields, so callers can reach its
 * map, nearby horizontal list, share, server tag, wait and traffic-event views without looking
 * them up again. Both inflate overloads build the view tree and pass it to bind. bind looks up
 * each required child by id in a fixed order and throws a NullPointerException naming the first
 * one it cannot find. The traffic_view_layout child is handed to
 * OnroadNearbyTrafficEventDetailBinding.bind, which checks that child's own views. Once built, the
 * binding only holds references to the views.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;
import com.bririrex.app.ui.widget.VHorizontalListView;
import com.bririrex.app.ui.widget.VMapView;

public final class OnroadNearbyDetailsViewBinding implements ViewBinding {
  /**
   * Holds the same FrameLayout instance as the public rootView field, because both come from the
   * single cast in bind.
   */
  @NonNull
  private final FrameLayout rootView_;

  @NonNull
  public final LinearLayout hlistViewLayout;

  @NonNull
  public final VHorizontalListView horizontalListViewNearby;

  @NonNull
  public final ImageView iconIllgealTraffic;

  @NonNull
  public final ImageView iconShare;

  @NonNull
  public final LinearLayout illgealTrafficLy;

  @NonNull
  public final TextView illgealTrafficTv;

  @NonNull
  public final ImageView locationBtn;

  @NonNull
  public final VMapView mapView;

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RelativeLayout serverTagNewLy;

  @NonNull
  public final TextView serverTagTv;

  @NonNull
  public final LinearLayout shareLy;

  @NonNull
  public final TextView shareTv;

  /**
   * A nested binding rather than a raw view, so the event detail children are reached through it,
   * as in trafficViewLayout.contentImg.
   */
  @NonNull
  public final OnroadNearbyTrafficEventDetailBinding trafficViewLayout;

  @NonNull
  public final RelativeLayout waitViewLayout;

  private OnroadNearbyDetailsViewBinding(@NonNull FrameLayout rootView_,
      @NonNull LinearLayout hlistViewLayout, @NonNull VHorizontalListView horizontalListViewNearby,
      @NonNull ImageView iconIllgealTraffic, @NonNull ImageView iconShare,
      @NonNull LinearLayout illgealTrafficLy, @NonNull TextView illgealTrafficTv,
      @NonNull ImageView locationBtn, @NonNull VMapView mapView, @NonNull FrameLayout rootView,
      @NonNull RelativeLayout serverTagNewLy, @NonNull TextView serverTagTv,
      @NonNull LinearLayout shareLy, @NonNull TextView shareTv,
      @NonNull OnroadNearbyTrafficEventDetailBinding trafficViewLayout,
      @NonNull RelativeLayout waitViewLayout) {
    this.rootView_ = rootView_;
    this.hlistViewLayout = hlistViewLayout;
    this.horizontalListViewNearby = horizontalListViewNearby;
    this.iconIllgealTraffic = iconIllgealTraffic;
    this.iconShare = iconShare;
    this.illgealTrafficLy = illgealTrafficLy;
    this.illgealTrafficTv = illgealTrafficTv;
    this.locationBtn = locationBtn;
    this.mapView = mapView;
    this.rootView = rootView;
    this.serverTagNewLy = serverTagNewLy;
    this.serverTagTv = serverTagTv;
    this.shareLy = shareLy;
    this.shareTv = shareTv;
    this.trafficViewLayout = trafficViewLayout;
    this.waitViewLayout = waitViewLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static OnroadNearbyDetailsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout_ attributes on the root element are ignored until a
    // caller adds the view to a container with its own parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnroadNearbyDetailsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // Attaching is always done separately below, and attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.onroad_nearby_details_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnroadNearbyDetailsViewBinding bind(@NonNull View rootView) {
    // Leaving the missingId block reports the id of the first child that was not found.
    int id;
    missingId: {
      // Lookups run in this order, and id is updated before each one, so only the earliest missing
      // child is reported. For example, if both icon_share and map_view are absent, the message
      // names icon_share.
      id = R.id.hlist_view_layout;
      LinearLayout hlistViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (hlistViewLayout == null) {
        break missingId;
      }

      id = R.id.horizontal_list_view_nearby;
      VHorizontalListView horizontalListViewNearby = ViewBindings.findChildViewById(rootView, id);
      if (horizontalListViewNearby == null) {
        break missingId;
      }

      id = R.id.icon_illgeal_traffic;
      ImageView iconIllgealTraffic = ViewBindings.findChildViewById(rootView, id);
      if (iconIllgealTraffic == null) {
        break missingId;
      }

      id = R.id.icon_share;
      ImageView iconShare = ViewBindings.findChildViewById(rootView, id);
      if (iconShare == null) {
        break missingId;
      }

      id = R.id.illgeal_traffic_ly;
      LinearLayout illgealTrafficLy = ViewBindings.findChildViewById(rootView, id);
      if (illgealTrafficLy == null) {
        break missingId;
      }

      id = R.id.illgeal_traffic_tv;
      TextView illgealTrafficTv = ViewBindings.findChildViewById(rootView, id);
      if (illgealTrafficTv == null) {
        break missingId;
      }

      id = R.id.location_btn;
      ImageView locationBtn = ViewBindings.findChildViewById(rootView, id);
      if (locationBtn == null) {
        break missingId;
      }

      id = R.id.map_view;
      VMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      // The cast comes after the map_view lookup. A missing earlier child is therefore reported
      // before a root that is not a FrameLayout could raise ClassCastException.
      FrameLayout rootView_ = (FrameLayout) rootView;

      id = R.id.server_tag_new_ly;
      RelativeLayout serverTagNewLy = ViewBindings.findChildViewById(rootView, id);
      if (serverTagNewLy == null) {
        break missingId;
      }

      id = R.id.server_tag_tv;
      TextView serverTagTv = ViewBindings.findChildViewById(rootView, id);
      if (serverTagTv == null) {
        break missingId;
      }

      id = R.id.share_ly;
      LinearLayout shareLy = ViewBindings.findChildViewById(rootView, id);
      if (shareLy == null) {
        break missingId;
      }

      id = R.id.share_tv;
      TextView shareTv = ViewBindings.findChildViewById(rootView, id);
      if (shareTv == null) {
        break missingId;
      }

      id = R.id.traffic_view_layout;
      View trafficViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (trafficViewLayout == null) {
        break missingId;
      }
      // The included layout is bound at this point. A child missing inside it throws from the
      // nested bind with that child's id, before wait_view_layout is ever looked up.
      OnroadNearbyTrafficEventDetailBinding binding_trafficViewLayout = OnroadNearbyTrafficEventDetailBinding.bind(trafficViewLayout);

      id = R.id.wait_view_layout;
      RelativeLayout waitViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (waitViewLayout == null) {
        break missingId;
      }

      // rootView_ is passed twice, so it fills both the field returned by getRoot() and the public
      // rootView field.
      return new OnroadNearbyDetailsViewBinding(rootView_, hlistViewLayout,
          horizontalListViewNearby, iconIllgealTraffic, iconShare, illgealTrafficLy,
          illgealTrafficTv, locationBtn, mapView, rootView_, serverTagNewLy, serverTagTv, shareLy,
          shareTv, binding_trafficViewLayout, waitViewLayout);
    }
    // Turns the numeric id into its resource name for the message, in the form package:id/entry,
    // e.g. "com.fennera.youmera:id/map_view".
    String missingId = rootView.getResources().getResourceName(id);
    // Because every child is required, each NonNull field really is non-null, and callers never
    // receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
