/*
 * Binds item_device_fragment_youmera_comm, a RelativeLayout root with ten required children: one
 * plain View, four ImageViews and five TextViews. inflate builds the tree from the layout and
 * passes its root to bind. bind looks the children up one by one in a fixed order, then either
 * hands all ten to the private constructor or throws a NullPointerException naming the first id
 * not found. A binding therefore never holds a null child.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;

public final class ItemDeviceFragmentYoumeraCommBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts its argument to RelativeLayout, so any other root type throws
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so any widget type with the device_cover_view id is accepted.
   */
  @NonNull
  public final View deviceCoverView;

  @NonNull
  public final ImageView gpuImageDeviceCover;

  @NonNull
  public final ImageView ivDeviceListPreview;

  @NonNull
  public final ImageView ivYoumeraDeviceListItemMore;

  /**
   * Declared as ImageView, and bind assigns the lookup result to that type. The view with the
   * tv_device_connect_explain id must therefore be an ImageView, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final ImageView tvDeviceConnectExplain;

  @NonNull
  public final TextView tvDeviceConnectStatus;

  @NonNull
  public final TextView tvDeviceListSdcardError;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvError4g;

  @NonNull
  public final TextView tvIllegalDevice;

  /**
   * The parameter order matches both the field order and the order in which bind finds the views.
   * The call at the end of bind must list them the same way: several parameters share a type, so a
   * swap would still compile but wire the wrong view to a field.
   */
  private ItemDeviceFragmentYoumeraCommBinding(@NonNull RelativeLayout rootView,
      @NonNull View deviceCoverView, @NonNull ImageView gpuImageDeviceCover,
      @NonNull ImageView ivDeviceListPreview, @NonNull ImageView ivYoumeraDeviceListItemMore,
      @NonNull ImageView tvDeviceConnectExplain, @NonNull TextView tvDeviceConnectStatus,
      @NonNull TextView tvDeviceListSdcardError, @NonNull TextView tvDeviceName,
      @NonNull TextView tvError4g, @NonNull TextView tvIllegalDevice) {
    this.rootView = rootView;
    this.deviceCoverView = deviceCoverView;
    this.gpuImageDeviceCover = gpuImageDeviceCover;
    this.ivDeviceListPreview = ivDeviceListPreview;
    this.ivYoumeraDeviceListItemMore = ivYoumeraDeviceListItemMore;
    this.tvDeviceConnectExplain = tvDeviceConnectExplain;
    this.tvDeviceConnectStatus = tvDeviceConnectStatus;
    this.tvDeviceListSdcardError = tvDeviceListSdcardError;
    this.tvDeviceName = tvDeviceName;
    this.tvError4g = tvError4g;
    this.tvIllegalDevice = tvIllegalDevice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceFragmentYoumeraCommBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceFragmentYoumeraCommBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only. false keeps inflate returning the item root
    // that bind needs, and addView runs only on request, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_device_fragment_youmera_comm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceFragmentYoumeraCommBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Ten lookups run in declaration order and stop at the first miss. For example, if
    // tv_device_name is absent, id holds tv_device_name when control leaves the block, so
    // tv_error_4g and tv_illegal_device are never searched.
    missingId: {
      id = R.id.device_cover_view;
      View deviceCoverView = ViewBindings.findChildViewById(rootView, id);
      if (deviceCoverView == null) {
        break missingId;
      }

      id = R.id.gpu_image_device_cover;
      ImageView gpuImageDeviceCover = ViewBindings.findChildViewById(rootView, id);
      if (gpuImageDeviceCover == null) {
        break missingId;
      }

      id = R.id.iv_device_list_preview;
      ImageView ivDeviceListPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceListPreview == null) {
        break missingId;
      }

      id = R.id.iv_youmera_device_list_item_more;
      ImageView ivYoumeraDeviceListItemMore = ViewBindings.findChildViewById(rootView, id);
      if (ivYoumeraDeviceListItemMore == null) {
        break missingId;
      }

      id = R.id.tv_device_connect_explain;
      // The generic lookup is cast to the declared ImageView here. A view of another type under
      // this id fails with ClassCastException rather than the missing-view message.
      ImageView tvDeviceConnectExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceConnectExplain == null) {
        break missingId;
      }

      id = R.id.tv_device_connect_status;
      TextView tvDeviceConnectStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceConnectStatus == null) {
        break missingId;
      }

      id = R.id.tv_device_list_sdcard_error;
      TextView tvDeviceListSdcardError = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceListSdcardError == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_error_4g;
      TextView tvError4g = ViewBindings.findChildViewById(rootView, id);
      if (tvError4g == null) {
        break missingId;
      }

      id = R.id.tv_illegal_device;
      TextView tvIllegalDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvIllegalDevice == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view, so all ten fields of the binding are
      // non-null.
      return new ItemDeviceFragmentYoumeraCommBinding((RelativeLayout) rootView, deviceCoverView,
          gpuImageDeviceCover, ivDeviceListPreview, ivYoumeraDeviceListItemMore,
          tvDeviceConnectExplain, tvDeviceConnectStatus, tvDeviceListSdcardError, tvDeviceName,
          tvError4g, tvIllegalDevice);
    }
    // Turns the id left by the failed lookup into its "package:type/entry" resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
