/*
 * Binds the views of the receiver location list layout to typed fields of one object. inflate
 * builds the view tree from the layout and hands it to bind, which looks up each required child by
 * id and calls the private constructor only once all four are found, along with the nested header
 * binding. If a child is missing, bind stops with a NullPointerException that names the absent id.
 * Callers put getRoot on screen and then use the public fields.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityReceiverLocListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RecyclerView locListRecyclerView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Holds a nested binding rather than a plain view, so the header's own children are reached
   * through this object's fields.
   */
  @NonNull
  public final LocLayoutHeaderViewBinding toolbarHeaderView;

  private ActivityReceiverLocListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull RecyclerView locListRecyclerView,
      @NonNull Toolbar toolbar, @NonNull LocLayoutHeaderViewBinding toolbarHeaderView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.locListRecyclerView = locListRecyclerView;
    this.toolbar = toolbar;
    this.toolbarHeaderView = toolbarHeaderView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReceiverLocListBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached, so the caller must add getRoot to a window or parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReceiverLocListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build layout parameters. Attaching is done by hand below,
    // and if attachToParent is true while parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_receiver_loc_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReceiverLocListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in a fixed order, and the first one that comes back null decides which id the
      // error names.
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.locListRecyclerView;
      RecyclerView locListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (locListRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_header_view;
      View toolbarHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarHeaderView == null) {
        break missingId;
      }
      // The nested bind runs only after the null check, so it never receives a missing view.
      LocLayoutHeaderViewBinding binding_toolbarHeaderView = LocLayoutHeaderViewBinding.bind(toolbarHeaderView);

      // The cast requires the view passed to bind to be a CoordinatorLayout; any other type fails
      // with a ClassCastException.
      return new ActivityReceiverLocListBinding((CoordinatorLayout) rootView, appBarLayout,
          locListRecyclerView, toolbar, binding_toolbarHeaderView);
    }
    // Reached only through a break, with id still holding the failed lookup. For example, if both
    // toolbar and toolbar_header_view are absent, the message names toolbar because it is checked
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
