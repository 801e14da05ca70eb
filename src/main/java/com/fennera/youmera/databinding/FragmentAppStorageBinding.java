/*
 * Gives typed access to the views of the fragment_app_storage layout, whose root is a ScrollView.
 * inflate builds the layout and hands its root to bind. bind looks up six children by id and
 * either returns a binding holding them all or throws, naming the first one missing. The
 * constructor is private and only bind calls it, so every field of a returned binding is non-null.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;
import com.bririrex.app.ui.widget.AppStoragePieChartView;
import com.bririrex.app.ui.widget.ConfigTableView;

public final class FragmentAppStorageBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppStoragePieChartView appStoragePieChartView;

  @NonNull
  public final ConfigTableView availableSpaceLayout;

  @NonNull
  public final TextView btnClearCache;

  @NonNull
  public final TextView btnClearFile;

  @NonNull
  public final TextView tvOccupyRatio;

  @NonNull
  public final TextView tvUsedSpace;

  private FragmentAppStorageBinding(@NonNull ScrollView rootView,
      @NonNull AppStoragePieChartView appStoragePieChartView,
      @NonNull ConfigTableView availableSpaceLayout, @NonNull TextView btnClearCache,
      @NonNull TextView btnClearFile, @NonNull TextView tvOccupyRatio,
      @NonNull TextView tvUsedSpace) {
    this.rootView = rootView;
    this.appStoragePieChartView = appStoragePieChartView;
    this.availableSpaceLayout = availableSpaceLayout;
    this.btnClearCache = btnClearCache;
    this.btnClearFile = btnClearFile;
    this.tvOccupyRatio = tvOccupyRatio;
    this.tvUsedSpace = tvUsedSpace;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppStorageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppStorageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for that
    // parent while still returning the layout's own root, which bind needs. Attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.fragment_app_storage, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppStorageBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a failed lookup can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block, skips the return and reaches the throw
    // with id still set to that view. For example, with btn_clear_cache absent, the chain stops at
    // the third lookup, the message names it, and the last three views are never checked.
    missingId: {
      id = R.id.app_storage_pie_chart_view;
      AppStoragePieChartView appStoragePieChartView = ViewBindings.findChildViewById(rootView, id);
      if (appStoragePieChartView == null) {
        break missingId;
      }

      id = R.id.available_space_layout;
      ConfigTableView availableSpaceLayout = ViewBindings.findChildViewById(rootView, id);
      if (availableSpaceLayout == null) {
        break missingId;
      }

      id = R.id.btn_clear_cache;
      TextView btnClearCache = ViewBindings.findChildViewById(rootView, id);
      if (btnClearCache == null) {
        break missingId;
      }

      id = R.id.btn_clear_file;
      TextView btnClearFile = ViewBindings.findChildViewById(rootView, id);
      if (btnClearFile == null) {
        break missingId;
      }

      id = R.id.tv_occupy_ratio;
      TextView tvOccupyRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvOccupyRatio == null) {
        break missingId;
      }

      id = R.id.tv_used_space;
      TextView tvUsedSpace = ViewBindings.findChildViewById(rootView, id);
      if (tvUsedSpace == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be the layout's ScrollView root; any other
      // type fails here with ClassCastException.
      return new FragmentAppStorageBinding((ScrollView) rootView, appStoragePieChartView,
          availableSpaceLayout, btnClearCache, btnClearFile, tvOccupyRatio, tvUsedSpace);
    }
    // getResourceName converts the numeric id into its readable resource name, so the exception
    // message names the view instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
