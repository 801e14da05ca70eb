/*
 * Gives typed access to eight views inside the onroad_travel_detail_activity layout, whose root is
 * a RelativeLayout. inflate builds a fresh tree from that layout, optionally adds it to a parent,
 * and binds the new root. bind can also be called directly on a tree that already exists. Lookups
 * run in a fixed order and stop at the first missing ID, which is reported by resource name in a
 * NullPointerException.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;
import com.bririrex.app.ui.widget.pulltorefresh.VPullToRefreshListView;

public final class OnroadTravelDetailActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout commentFootView;

  @NonNull
  public final TextView empty;

  /**
   * The view carrying this ID must be a VPullToRefreshListView or a subclass of it. A view of
   * another class with the same ID fails the cast during bind.
   */
  @NonNull
  public final VPullToRefreshListView onroadTravelPullRefreshList;

  @NonNull
  public final ImageButton topBtn;

  @NonNull
  public final RelativeLayout trackInfoAreaSuspend;

  @NonNull
  public final LinearLayout travelMapLayoutSuspend;

  @NonNull
  public final LinearLayout travelMapSuspendShadow;

  @NonNull
  public final ImageButton travelSuspendBtn;

  private OnroadTravelDetailActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout commentFootView, @NonNull TextView empty,
      @NonNull VPullToRefreshListView onroadTravelPullRefreshList, @NonNull ImageButton topBtn,
      @NonNull RelativeLayout trackInfoAreaSuspend, @NonNull LinearLayout travelMapLayoutSuspend,
      @NonNull LinearLayout travelMapSuspendShadow, @NonNull ImageButton travelSuspendBtn) {
    this.rootView = rootView;
    this.commentFootView = commentFootView;
    this.empty = empty;
    this.onroadTravelPullRefreshList = onroadTravelPullRefreshList;
    this.topBtn = topBtn;
    this.trackInfoAreaSuspend = trackInfoAreaSuspend;
    this.travelMapLayoutSuspend = travelMapLayoutSuspend;
    this.travelMapSuspendShadow = travelMapSuspendShadow;
    this.travelSuspendBtn = travelSuspendBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnroadTravelDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the new tree stays detached and attaching it is up to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnroadTravelDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, so root stays the layout's own
    // RelativeLayout. When parent is not null, it only supplies layout params for that root.
    View root = inflater.inflate(R.layout.onroad_travel_detail_activity, parent, false);
    // Attaching after inflation, rather than through the inflater, keeps root as the value handed
    // to bind instead of parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnroadTravelDetailActivityBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break reports exactly the view that was not found,
    // and later IDs are not checked.
    missingId: {
      id = R.id.comment_foot_view;
      LinearLayout commentFootView = ViewBindings.findChildViewById(rootView, R.id.comment_foot_view);
      if (commentFootView == null) {
        break missingId;
      }

      id = R.id.empty;
      TextView empty = ViewBindings.findChildViewById(rootView, R.id.empty);
      if (empty == null) {
        break missingId;
      }

      id = R.id.onroad_travel_pull_refresh_list;
      // findChildViewById searches all descendants of rootView, not only its direct children, so
      // these views may sit at any depth in the tree.
      VPullToRefreshListView onroadTravelPullRefreshList = ViewBindings.findChildViewById(rootView,
          R.id.onroad_travel_pull_refresh_list);
      if (onroadTravelPullRefreshList == null) {
        break missingId;
      }

      id = R.id.top_btn;
      ImageButton topBtn = ViewBindings.findChildViewById(rootView, R.id.top_btn);
      if (topBtn == null) {
        break missingId;
      }

      id = R.id.track_info_area_suspend;
      RelativeLayout trackInfoAreaSuspend = ViewBindings.findChildViewById(rootView,
          R.id.track_info_area_suspend);
      if (trackInfoAreaSuspend == null) {
        break missingId;
      }

      id = R.id.travel_map_layout_suspend;
      LinearLayout travelMapLayoutSuspend = ViewBindings.findChildViewById(rootView,
          R.id.travel_map_layout_suspend);
      if (travelMapLayoutSuspend == null) {
        break missingId;
      }

      id = R.id.travel_map_suspend_shadow;
      LinearLayout travelMapSuspendShadow = ViewBindings.findChildViewById(rootView,
          R.id.travel_map_suspend_shadow);
      if (travelMapSuspendShadow == null) {
        break missingId;
      }

      id = R.id.travel_suspend_btn;
      ImageButton travelSuspendBtn = ViewBindings.findChildViewById(rootView, R.id.travel_suspend_btn);
      if (travelSuspendBtn == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout. The cast comes after all eight lookups, so a wrong root
      // type shows up as a ClassCastException only once every ID has been found.
      return new OnroadTravelDetailActivityBinding((RelativeLayout) rootView, commentFootView,
          empty, onroadTravelPullRefreshList, topBtn, trackInfoAreaSuspend, travelMapLayoutSuspend,
          travelMapSuspendShadow, travelSuspendBtn);
    }
    // getResourceName gives the full name; for example, if top_btn is the first missing view, the
    // message ends in package:id/top_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
