/*
 * Wraps the fragment_device_setting_param layout, whose LinearLayout root holds a content
 * LinearLayout, a RecyclerView, a TextView and a plain View, and gives callers typed references to
 * them. Callers either call inflate, which builds the view tree from the resource and then hands
 * its root to bind, or call bind directly on a root that is already inflated. bind resolves each
 * required child in a fixed order and builds the holder only after all of them are found, so a
 * returned binding has no null field.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;

public final class FragmentDeviceSettingParamBinding implements ViewBinding {
  /**
   * Reached only through getRoot, which the ViewBinding interface requires. It is the same object
   * that bind received and cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final RecyclerView deviceSettingRecyclerView;

  @NonNull
  public final TextView tvDeviceParamDes;

  @NonNull
  public final View vHorLine;

  private FragmentDeviceSettingParamBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout content, @NonNull RecyclerView deviceSettingRecyclerView,
      @NonNull TextView tvDeviceParamDes, @NonNull View vHorLine) {
    this.rootView = rootView;
    this.content = content;
    this.deviceSettingRecyclerView = deviceSettingRecyclerView;
    this.tvDeviceParamDes = tvDeviceParamDes;
    this.vHorLine = vHorLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceSettingParamBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceSettingParamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToParent to false lets the inflater build layout params
    // from the parent without attaching. The attaching is done by the addView below, so a true
    // flag with a null parent throws there.
    View root = inflater.inflate(R.layout.fragment_device_setting_param, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceSettingParamBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup records its id and breaks out, which skips construction.
    // Only the first missing view in this order is reported.
    missingId: {
      LinearLayout content = ViewBindings.findChildViewById(rootView, R.id.content);
      if (content == null) {
        id = R.id.content;
        break missingId;
      }
      RecyclerView deviceSettingRecyclerView = ViewBindings.findChildViewById(rootView, R.id.device_setting_recycler_view);
      if (deviceSettingRecyclerView == null) {
        id = R.id.device_setting_recycler_view;
        break missingId;
      }
      TextView tvDeviceParamDes = ViewBindings.findChildViewById(rootView, R.id.tv_device_param_des);
      if (tvDeviceParamDes == null) {
        id = R.id.tv_device_param_des;
        break missingId;
      }
      View vHorLine = ViewBindings.findChildViewById(rootView, R.id.v_hor_line);
      if (vHorLine == null) {
        id = R.id.v_hor_line;
        break missingId;
      }
      // Throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new FragmentDeviceSettingParamBinding((LinearLayout) rootView, content,
          deviceSettingRecyclerView, tvDeviceParamDes, vHorLine);
    }
    // getResourceName turns the numeric id into its package:id/name form, so the message names the
    // view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
