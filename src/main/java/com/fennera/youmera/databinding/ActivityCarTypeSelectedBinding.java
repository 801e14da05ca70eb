/*
 * Binds the activity_car_type_selected layout: inflate builds the tree, and bind collects a
 * TextView, an ExpandableListView and a SideBarList by id under a FrameLayout root. Lookups run in
 * the order dialog, expandablelistview, sideBar. The first one missing stops construction with a
 * NullPointerException naming that id.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;
import com.bririrex.app.ui.widget.listview.SideBarList;

public final class ActivityCarTypeSelectedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView dialog;

  @NonNull
  public final ExpandableListView expandablelistview;

  @NonNull
  public final SideBarList sideBar;

  private ActivityCarTypeSelectedBinding(@NonNull FrameLayout rootView, @NonNull TextView dialog,
      @NonNull ExpandableListView expandablelistview, @NonNull SideBarList sideBar) {
    this.rootView = rootView;
    this.dialog = dialog;
    this.expandablelistview = expandablelistview;
    this.sideBar = sideBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCarTypeSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarTypeSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_car_type_selected, parent, false);
    // A true attachToParent with a null parent throws at addView, before any lookup happens.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCarTypeSelectedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is overwritten before each lookup; if expandablelistview is missing, dialog was found,
    // sideBar is never searched, and the message names expandablelistview.
    missingId: {
      id = R.id.dialog;
      TextView dialog = ViewBindings.findChildViewById(rootView, id);
      if (dialog == null) {
        break missingId;
      }

      id = R.id.expandablelistview;
      ExpandableListView expandablelistview = ViewBindings.findChildViewById(rootView, id);
      if (expandablelistview == null) {
        break missingId;
      }

      id = R.id.sideBar;
      // The lookup result is cast to SideBarList on assignment, so a view of another class under
      // this id throws ClassCastException rather than breaking out.
      SideBarList sideBar = ViewBindings.findChildViewById(rootView, id);
      if (sideBar == null) {
        break missingId;
      }

      // Only reached with all three views found; rootView must be a FrameLayout for this cast to
      // succeed.
      return new ActivityCarTypeSelectedBinding((FrameLayout) rootView, dialog, expandablelistview,
          sideBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
