/*
 * Gives typed access to the views of the fragment_multi_device_storage layout, rooted at a
 * LinearLayout: two TextViews on btn_ ids, a LineChartView, a tab container with a MagicIndicator,
 * a frequency label and two pagers. The inflate methods create the tree and pass it to bind. bind
 * checks the eight ids in order and builds the binding only if all are present. Otherwise it
 * throws a NullPointerException naming the first id not found.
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
import com.bririrex.app.ui.widget.LineChartView;
import com.bririrex.app.ui.widget.WrapContentHeightViewPager;
import com.bririrex.app.ui.widget.github.magicindicator.MagicIndicator;

/**
 * 多设备存储
 */
public final class FragmentMultiDeviceStorageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnHealthMonitor;

  @NonNull
  public final TextView btnUseFrequency;

  @NonNull
  public final LineChartView lineChartView;

  @NonNull
  public final LinearLayout llTabLayout;

  @NonNull
  public final MagicIndicator miDeviceStorage;

  @NonNull
  public final TextView tvFrequency;

  /**
   * One of two separate WrapContentHeightViewPager fields, bound to different ids
   * (viewpager_device_storage and vp_multi_device_storage); bind requires both to exist.
   */
  @NonNull
  public final WrapContentHeightViewPager viewpagerDeviceStorage;

  @NonNull
  public final WrapContentHeightViewPager vpMultiDeviceStorage;

  /**
   * Private, so every instance has passed the null checks in bind; it only stores the references.
   */
  private FragmentMultiDeviceStorageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnHealthMonitor, @NonNull TextView btnUseFrequency,
      @NonNull LineChartView lineChartView, @NonNull LinearLayout llTabLayout,
      @NonNull MagicIndicator miDeviceStorage, @NonNull TextView tvFrequency,
      @NonNull WrapContentHeightViewPager viewpagerDeviceStorage,
      @NonNull WrapContentHeightViewPager vpMultiDeviceStorage) {
    this.rootView = rootView;
    this.btnHealthMonitor = btnHealthMonitor;
    this.btnUseFrequency = btnUseFrequency;
    this.lineChartView = lineChartView;
    this.llTabLayout = llTabLayout;
    this.miDeviceStorage = miDeviceStorage;
    this.tvFrequency = tvFrequency;
    this.viewpagerDeviceStorage = viewpagerDeviceStorage;
    this.vpMultiDeviceStorage = vpMultiDeviceStorage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMultiDeviceStorageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMultiDeviceStorageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only provides layout params for the root. Attaching happens
    // afterwards, and only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_multi_device_storage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMultiDeviceStorageBinding bind(@NonNull View rootView) {
    int id;
    // On a missing view, break leaves id set to the id just searched. The code after the block
    // turns that id into a resource name for the exception.
    missingId: {
      id = R.id.btn_health_monitor;
      TextView btnHealthMonitor = ViewBindings.findChildViewById(rootView, id);
      if (btnHealthMonitor == null) {
        break missingId;
      }

      id = R.id.btn_use_frequency;
      TextView btnUseFrequency = ViewBindings.findChildViewById(rootView, id);
      if (btnUseFrequency == null) {
        break missingId;
      }

      id = R.id.line_chart_view;
      LineChartView lineChartView = ViewBindings.findChildViewById(rootView, id);
      if (lineChartView == null) {
        break missingId;
      }

      id = R.id.ll_tab_layout;
      LinearLayout llTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTabLayout == null) {
        break missingId;
      }

      id = R.id.mi_device_storage;
      // MagicIndicator is a custom class, so the typed lookup also fails with ClassCastException
      // if mi_device_storage is a different view type.
      MagicIndicator miDeviceStorage = ViewBindings.findChildViewById(rootView, id);
      if (miDeviceStorage == null) {
        break missingId;
      }

      id = R.id.tv_frequency;
      TextView tvFrequency = ViewBindings.findChildViewById(rootView, id);
      if (tvFrequency == null) {
        break missingId;
      }

      id = R.id.viewpager_device_storage;
      WrapContentHeightViewPager viewpagerDeviceStorage = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerDeviceStorage == null) {
        break missingId;
      }

      id = R.id.vp_multi_device_storage;
      WrapContentHeightViewPager vpMultiDeviceStorage = ViewBindings.findChildViewById(rootView, id);
      if (vpMultiDeviceStorage == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; another root type raises
      // ClassCastException after all child lookups have succeeded.
      return new FragmentMultiDeviceStorageBinding((LinearLayout) rootView, btnHealthMonitor,
          btnUseFrequency, lineChartView, llTabLayout, miDeviceStorage, tvFrequency,
          viewpagerDeviceStorage, vpMultiDeviceStorage);
    }
    // Reached only through a break, so id is always the first id in lookup order that had no
    // matching view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
