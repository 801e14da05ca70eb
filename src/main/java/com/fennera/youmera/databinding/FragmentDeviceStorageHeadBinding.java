/*
 * Binds fragment_device_storage_head, a LinearLayout root holding four TextViews and a
 * DeviceStoragePieChartView. It resolves the same five ids that FragmentDeviceStorageBinding also
 * binds, but against its own layout resource, so the two bindings are built and used
 * independently. inflate creates the view tree from the resource and passes its root to bind. bind
 * returns a holder only when all five views exist.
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
import com.bririrex.app.ui.widget.DeviceStoragePieChartView;

public final class FragmentDeviceStorageHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnStorageFormat;

  /**
   * The assignment in bind casts to this class, so the layout must declare
   * DeviceStoragePieChartView, or a subclass, under storage_pie_char_vew.
   */
  @NonNull
  public final DeviceStoragePieChartView storagePieCharVew;

  @NonNull
  public final TextView tvFormatTips;

  @NonNull
  public final TextView tvSdcardException;

  @NonNull
  public final TextView tvTotalStorage;

  /**
   * Only stores the references. All null checks happen in bind before this is called.
   */
  private FragmentDeviceStorageHeadBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnStorageFormat,
      @NonNull DeviceStoragePieChartView storagePieCharVew, @NonNull TextView tvFormatTips,
      @NonNull TextView tvSdcardException, @NonNull TextView tvTotalStorage) {
    this.rootView = rootView;
    this.btnStorageFormat = btnStorageFormat;
    this.storagePieCharVew = storagePieCharVew;
    this.tvFormatTips = tvFormatTips;
    this.tvSdcardException = tvSdcardException;
    this.tvTotalStorage = tvTotalStorage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceStorageHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceStorageHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. When it is true, the addView below attaches
    // the root instead, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_device_storage_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceStorageHeadBinding bind(@NonNull View rootView) {
    int id;
    // Five lookups in order, stopping at the first miss. Example: a layout that lacks only
    // tv_format_tips gives id = R.id.tv_format_tips after two successful lookups, and
    // tv_sdcard_exception and tv_total_storage go unchecked.
    missingId: {
      TextView btnStorageFormat = ViewBindings.findChildViewById(rootView, R.id.btn_storage_format);
      if (btnStorageFormat == null) {
        id = R.id.btn_storage_format;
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
      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new FragmentDeviceStorageHeadBinding((LinearLayout) rootView, btnStorageFormat,
          storagePieCharVew, tvFormatTips, tvSdcardException, tvTotalStorage);
    }
    // Every break assigns id first, so the resource name here always matches the first view that
    // was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
