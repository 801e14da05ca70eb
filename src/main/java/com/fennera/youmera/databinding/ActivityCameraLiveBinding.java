/*
 * Binds the view tree of the activity_camera_live layout. inflate builds the tree and hands it to
 * bind, which looks up twelve child views by id and stores them in final public fields alongside
 * the LinearLayout root. Callers either inflate a new tree or bind one that already exists, and
 * both paths end in the private constructor, so every field is non-null once an instance exists. A
 * missing child aborts with a NullPointerException naming the first absent id. A root that is not
 * a LinearLayout fails its cast with a ClassCastException.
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

public final class ActivityCameraLiveBinding implements ViewBinding {
  /**
   * Top of the tree. getRoot returns it, and bind casts the view it is given to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnBackConnectDevice;

  @NonNull
  public final TextView btnLiveMenu;

  @NonNull
  public final TextView btnLivePlayback;

  @NonNull
  public final TextView btnPlayliveVideoEvent;

  @NonNull
  public final TextView btnSnapshotEvent;

  @NonNull
  public final TextView btnUrgentEvent;

  /**
   * Held as a RelativeLayout, separate from the btnUrgentEvent TextView; bind requires both ids to
   * resolve.
   */
  @NonNull
  public final RelativeLayout btnUrgentEventLayout;

  @NonNull
  public final FrameLayout flCameraContainer;

  @NonNull
  public final ImageView ivHasNewUrgent;

  @NonNull
  public final LinearLayout llTabLayout;

  @NonNull
  public final RelativeLayout rlTitleLayout;

  @NonNull
  public final TextView tvLiveTitle;

  /**
   * Private, so bind is the only way in; bind has already checked each argument for null, and the
   * constructor stores the references without further checks.
   */
  private ActivityCameraLiveBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnBackConnectDevice, @NonNull TextView btnLiveMenu,
      @NonNull TextView btnLivePlayback, @NonNull TextView btnPlayliveVideoEvent,
      @NonNull TextView btnSnapshotEvent, @NonNull TextView btnUrgentEvent,
      @NonNull RelativeLayout btnUrgentEventLayout, @NonNull FrameLayout flCameraContainer,
      @NonNull ImageView ivHasNewUrgent, @NonNull LinearLayout llTabLayout,
      @NonNull RelativeLayout rlTitleLayout, @NonNull TextView tvLiveTitle) {
    this.rootView = rootView;
    this.btnBackConnectDevice = btnBackConnectDevice;
    this.btnLiveMenu = btnLiveMenu;
    this.btnLivePlayback = btnLivePlayback;
    this.btnPlayliveVideoEvent = btnPlayliveVideoEvent;
    this.btnSnapshotEvent = btnSnapshotEvent;
    this.btnUrgentEvent = btnUrgentEvent;
    this.btnUrgentEventLayout = btnUrgentEventLayout;
    this.flCameraContainer = flCameraContainer;
    this.ivHasNewUrgent = ivHasNewUrgent;
    this.llTabLayout = llTabLayout;
    this.rlTitleLayout = rlTitleLayout;
    this.tvLiveTitle = tvLiveTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root instance on every call, which is the object bind received.
    return rootView;
  }

  @NonNull
  public static ActivityCameraLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout parameters are not resolved against any container
    // and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params that match
    // parent, while the explicit addView below does any attaching.
    View root = inflater.inflate(R.layout.activity_camera_live, parent, false);
    // A true attachToParent needs a non-null parent; with null, addView throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does the child lookups, so a layout missing an id fails here even after the root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityCameraLiveBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each lookup sets id first, so a break leaves id on the lookup that just failed. For example,
    // if btn_live_menu is absent, id holds R.id.btn_live_menu, the ten later ids are never
    // searched, and the error names btn_live_menu.
    missingId: {
      id = R.id.btn_back_connect_device;
      TextView btnBackConnectDevice = ViewBindings.findChildViewById(rootView, id);
      if (btnBackConnectDevice == null) {
        break missingId;
      }

      id = R.id.btn_live_menu;
      TextView btnLiveMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnLiveMenu == null) {
        break missingId;
      }

      id = R.id.btn_live_playback;
      TextView btnLivePlayback = ViewBindings.findChildViewById(rootView, id);
      if (btnLivePlayback == null) {
        break missingId;
      }

      id = R.id.btn_playlive_video_event;
      TextView btnPlayliveVideoEvent = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayliveVideoEvent == null) {
        break missingId;
      }

      id = R.id.btn_snapshot_event;
      TextView btnSnapshotEvent = ViewBindings.findChildViewById(rootView, id);
      if (btnSnapshotEvent == null) {
        break missingId;
      }

      id = R.id.btn_urgent_event;
      TextView btnUrgentEvent = ViewBindings.findChildViewById(rootView, id);
      if (btnUrgentEvent == null) {
        break missingId;
      }

      id = R.id.btn_urgent_event_layout;
      RelativeLayout btnUrgentEventLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnUrgentEventLayout == null) {
        break missingId;
      }

      id = R.id.fl_camera_container;
      FrameLayout flCameraContainer = ViewBindings.findChildViewById(rootView, id);
      if (flCameraContainer == null) {
        break missingId;
      }

      id = R.id.iv_has_new_urgent;
      ImageView ivHasNewUrgent = ViewBindings.findChildViewById(rootView, id);
      if (ivHasNewUrgent == null) {
        break missingId;
      }

      id = R.id.ll_tab_layout;
      LinearLayout llTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTabLayout == null) {
        break missingId;
      }

      id = R.id.rl_title_layout;
      RelativeLayout rlTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleLayout == null) {
        break missingId;
      }

      id = R.id.tv_live_title;
      TextView tvLiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveTitle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ActivityCameraLiveBinding((LinearLayout) rootView, btnBackConnectDevice,
          btnLiveMenu, btnLivePlayback, btnPlayliveVideoEvent, btnSnapshotEvent, btnUrgentEvent,
          btnUrgentEventLayout, flCameraContainer, ivHasNewUrgent, llTabLayout, rlTitleLayout,
          tvLiveTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message, and
    // it is called only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
