/*
 * Binds the map_offline_activity layout, giving typed references to its three ListViews, a
 * Material TabLayout, a search EditText and the LinearLayout and RelativeLayout containers around
 * them. inflate builds the tree and calls bind, which looks up nine child ids in a fixed order.
 * bind returns a binding when all are found and otherwise throws a NullPointerException naming the
 * first missing id. The root itself is cast to LinearLayout rather than searched.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;
import com.google.android.material.tabs.TabLayout;

public final class MapOfflineActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView centerLine;

  @NonNull
  public final ListView cityList;

  @NonNull
  public final ListView downloadedList;

  @NonNull
  public final LinearLayout indicatorLayout;

  @NonNull
  public final LinearLayout offlineAllLayout;

  @NonNull
  public final RelativeLayout offlineDownloadedLayout;

  /**
   * Typed as the Material components TabLayout, so the layout must use that class for
   * offline_tab_title; a different view class under that id throws ClassCastException in bind.
   */
  @NonNull
  public final TabLayout offlineTabTitle;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final ListView searchList;

  /**
   * Only bind calls this constructor, after all nine lookups succeeded, so none of the fields is
   * null.
   */
  private MapOfflineActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView centerLine,
      @NonNull ListView cityList, @NonNull ListView downloadedList,
      @NonNull LinearLayout indicatorLayout, @NonNull LinearLayout offlineAllLayout,
      @NonNull RelativeLayout offlineDownloadedLayout, @NonNull TabLayout offlineTabTitle,
      @NonNull EditText searchEdit, @NonNull ListView searchList) {
    this.rootView = rootView;
    this.centerLine = centerLine;
    this.cityList = cityList;
    this.downloadedList = downloadedList;
    this.indicatorLayout = indicatorLayout;
    this.offlineAllLayout = offlineAllLayout;
    this.offlineDownloadedLayout = offlineDownloadedLayout;
    this.offlineTabTitle = offlineTabTitle;
    this.searchEdit = searchEdit;
    this.searchList = searchList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapOfflineActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and then calls addView when requested, which requires a
   * non-null parent in that case.
   */
  @NonNull
  public static MapOfflineActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.map_offline_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapOfflineActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each id is stored before its lookup so that a break from this block carries the failing id
    // to the error code below.
    missingId: {
      id = R.id.center_line;
      ImageView centerLine = ViewBindings.findChildViewById(rootView, id);
      if (centerLine == null) {
        break missingId;
      }

      id = R.id.city_list;
      ListView cityList = ViewBindings.findChildViewById(rootView, id);
      if (cityList == null) {
        break missingId;
      }

      id = R.id.downloaded_list;
      ListView downloadedList = ViewBindings.findChildViewById(rootView, id);
      if (downloadedList == null) {
        break missingId;
      }

      id = R.id.indicator_layout;
      LinearLayout indicatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (indicatorLayout == null) {
        break missingId;
      }

      id = R.id.offline_all_layout;
      LinearLayout offlineAllLayout = ViewBindings.findChildViewById(rootView, id);
      if (offlineAllLayout == null) {
        break missingId;
      }

      id = R.id.offline_downloaded_layout;
      RelativeLayout offlineDownloadedLayout = ViewBindings.findChildViewById(rootView, id);
      if (offlineDownloadedLayout == null) {
        break missingId;
      }

      // Example: if offline_tab_title is missing, the six lookups above pass, the block exits
      // here, and search_edit and search_list are not looked up, so the message names only
      // offline_tab_title.
      id = R.id.offline_tab_title;
      TabLayout offlineTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (offlineTabTitle == null) {
        break missingId;
      }

      id = R.id.search_edit;
      EditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.search_list;
      ListView searchList = ViewBindings.findChildViewById(rootView, id);
      if (searchList == null) {
        break missingId;
      }

      // The LinearLayout cast of the root happens here, after the lookups, so a wrong root type
      // surfaces as ClassCastException only once every id was found.
      return new MapOfflineActivityBinding((LinearLayout) rootView, centerLine, cityList,
          downloadedList, indicatorLayout, offlineAllLayout, offlineDownloadedLayout,
          offlineTabTitle, searchEdit, searchList);
    }
    // getResourceName converts the numeric id into package:id/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
