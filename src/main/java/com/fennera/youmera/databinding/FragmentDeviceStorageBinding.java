/*
 * Binds the fragment_device_storage layout: a LinearLayout root holding TextViews, a
 * LineChartView, a DeviceStoragePieChartView, a LinearLayout tab row and a ViewPager. inflate
 * builds the view tree from the resource and passes the root to bind. bind looks up eleven views
 * in a fixed sequence and constructs the holder only when every one is found. Five of these ids
 * (btn_storage_format, storage_pie_char_vew, tv_format_tips, tv_sdcard_exception,
 * tv_total_storage) are also resolved by FragmentDeviceStorageHeadBinding against its own layout,
 * so renaming one of these ids must be matched in whichever layout each binding reads.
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
import androidx.viewpager.widget.ViewPager;

import com.fennera.youmera.R;
import com.bririrex.app.ui.widget.DeviceStoragePieChartView;
import com.bririrex.app.ui.widget.LineChartView;

public final class FragmentDeviceStorageBinding implements ViewBinding {
  /**
   * Same object that getRoot returns. The cast in bind fixes its type as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnHealthMonitor;

  @NonNull
  public final TextView btnStorageFormat;

  @NonNull
  public final TextView btnUseFrequency;

  /**
   * findChildViewById is generic, so the cast to LineChartView happens at the assignment in bind.
   * If the layout declares a view of another class under line_chart_view, bind fails there with
   * ClassCastException, and the same holds for the pie chart field.
   */
  @NonNull
  public final LineChartView lineChartView;

  @NonNull
  public final LinearLayout llTabLayout;

  @NonNull
  public final DeviceStoragePieChartView storagePieCharVew;

  @NonNull
  public final TextView tvFormatTips;

  @NonNull
  public final TextView tvFrequency;

  @NonNull
  public final TextView tvSdcardException;

  @NonNull
  public final TextView tvTotalStorage;

  /**
   * The binding only holds this ViewPager. No adapter or page listener is set on it here.
   */
  @NonNull
  public final ViewPager viewpagerDeviceStorage;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private FragmentDeviceStorageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnHealthMonitor, @NonNull TextView btnStorageFormat,
      @NonNull TextView btnUseFrequency, @NonNull LineChartView lineChartView,
      @NonNull LinearLayout llTabLayout, @NonNull DeviceStoragePieChartView storagePieCharVew,
      @NonNull TextView tvFormatTips, @NonNull TextView tvFrequency,
      @NonNull TextView tvSdcardException, @NonNull TextView tvTotalStorage,
      @NonNull ViewPager viewpagerDeviceStorage) {
    this.rootView = rootView;
    this.btnHealthMonitor = btnHealthMonitor;
    this.btnStorageFormat = btnStorageFormat;
    this.btnUseFrequency = btnUseFrequency;
    this.lineChartView = lineChartView;
    this.llTabLayout = llTabLayout;
    this.storagePieCharVew = storagePieCharVew;
    this.tvFormatTips = tvFormatTips;
    this.tvFrequency = tvFrequency;
    this.tvSdcardException = tvSdcardException;
    this.tvTotalStorage = tvTotalStorage;
    this.viewpagerDeviceStorage = viewpagerDeviceStorage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceStorageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root stays detached and has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceStorageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached even when attachToParent is true. The inflater uses parent
    // only for layout params, and the manual addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_device_storage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceStorageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first null one records its id and leaves the block.
    // Example: if tv_frequency is absent, the seven lookups before it succeed and id becomes
    // R.id.tv_frequency. tv_sdcard_exception, tv_total_storage and viewpager_device_storage are
    // then never checked.
    missingId: {
      TextView btnHealthMonitor = ViewBindings.findChildViewById(rootView, R.id.btn_health_monitor);
      if (btnHealthMonitor == null) {
        id = R.id.btn_health_monitor;
        break missingId;
      }
      TextView btnStorageFormat = ViewBindings.findChildViewById(rootView, R.id.btn_storage_format);
      if (btnStorageFormat == null) {
        id = R.id.btn_storage_format;
        break missingId;
      }
      TextView btnUseFrequency = ViewBindings.findChildViewById(rootView, R.id.btn_use_frequency);
      if (btnUseFrequency == null) {
        id = R.id.btn_use_frequency;
        break missingId;
      }
      LineChartView lineChartView = ViewBindings.findChildViewById(rootView, R.id.line_chart_view);
      if (lineChartView == null) {
        id = R.id.line_chart_view;
        break missingId;
      }
      LinearLayout llTabLayout = ViewBindings.findChildViewById(rootView, R.id.ll_tab_layout);
      if (llTabLayout == null) {
        id = R.id.ll_tab_layout;
        break missingId;
      }
      DeviceStoragePieChartView storagePieCharVew = ViewBindings.findChildViewById(rootView, R.id.storage_pie_char_vew);
      if (storagePieCharVew == null) {
        id = R.id.storage_pie_char_vew;
        break missingId;
      }
      TextView tvFormatTips = ViewBindings.findChildViewById(rootView, R.id.tv_format_tips);
      if (tvFormatTips == null) {
        id = R.id.tv_format_tips;
        break missingId;
      }
      TextView tvFrequency = ViewBindings.findChildViewById(rootView, R.id.tv_frequency);
      if (tvFrequency == null) {
        id = R.id.tv_frequency;
        break missingId;
      }
      TextView tvSdcardException = ViewBindings.findChildViewById(rootView, R.id.tv_sdcard_exception);
      if (tvSdcardException == null) {
        id = R.id.tv_sdcard_exception;
        break missingId;
      }
      TextView tvTotalStorage = ViewBindings.findChildViewById(rootView, R.id.tv_total_storage);
      if (tvTotalStorage == null) {
        id = R.id.tv_total_storage;
        break missingId;
      }
      ViewPager viewpagerDeviceStorage = ViewBindings.findChildViewById(rootView, R.id.viewpager_device_storage);
      if (viewpagerDeviceStorage == null) {
        id = R.id.viewpager_device_storage;
        break missingId;
      }
      // Reached only when all eleven lookups returned non-null. The root cast throws
      // ClassCastException if the layout root is not a LinearLayout.
      return new FragmentDeviceStorageBinding((LinearLayout) rootView, btnHealthMonitor,
          btnStorageFormat, btnUseFrequency, lineChartView, llTabLayout, storagePieCharVew,
          tvFormatTips, tvFrequency, tvSdcardException, tvTotalStorage, viewpagerDeviceStorage);
    }
    // Reached only through a break, and each break assigns id just before it, so id is set here.
    // The exception text carries the full resource name rather than the number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
