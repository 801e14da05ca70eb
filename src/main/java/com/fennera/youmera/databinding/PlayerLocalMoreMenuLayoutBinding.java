/*
 * Wraps the player_local_more_menu_layout view tree, a LinearLayout root with three LinearLayout
 * rows looked up by id and held in public final fields. Callers use an inflate overload, which
 * ends in bind, or call bind on a view they already have. bind checks each row before the
 * constructor runs, so a returned binding never holds a null field.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;

public final class PlayerLocalMoreMenuLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout moreMenuDeleteLayout;

  @NonNull
  public final LinearLayout moreMenuFilterLayout;

  @NonNull
  public final LinearLayout moreMenuReportLayout;

  @NonNull
  public final LinearLayout root;

  private PlayerLocalMoreMenuLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout moreMenuDeleteLayout, @NonNull LinearLayout moreMenuFilterLayout,
      @NonNull LinearLayout moreMenuReportLayout, @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.moreMenuDeleteLayout = moreMenuDeleteLayout;
    this.moreMenuFilterLayout = moreMenuFilterLayout;
    this.moreMenuReportLayout = moreMenuReportLayout;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerLocalMoreMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerLocalMoreMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout parameters, then adds the
    // view itself when asked. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.player_local_more_menu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerLocalMoreMenuLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the search, so a null result breaks out with id still naming
    // that view. For example, a layout lacking the filter row yields a message naming
    // more_menu_filter_layout.
    missingId: {
      id = R.id.more_menu_delete_layout;
      LinearLayout moreMenuDeleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreMenuDeleteLayout == null) {
        break missingId;
      }

      id = R.id.more_menu_filter_layout;
      LinearLayout moreMenuFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreMenuFilterLayout == null) {
        break missingId;
      }

      id = R.id.more_menu_report_layout;
      LinearLayout moreMenuReportLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreMenuReportLayout == null) {
        break missingId;
      }

      // The root field is the root view itself, so it and getRoot() return one object; a root that
      // is not a LinearLayout fails here with ClassCastException.
      LinearLayout root = (LinearLayout) rootView;

      return new PlayerLocalMoreMenuLayoutBinding((LinearLayout) rootView, moreMenuDeleteLayout,
          moreMenuFilterLayout, moreMenuReportLayout, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
