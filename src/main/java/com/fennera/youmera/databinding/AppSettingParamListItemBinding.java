/*
 * Holds a settings row's CheckBox and its title TextView under a LinearLayout root. Both inflate
 * overloads end in bind, so a view that was already inflated elsewhere can also be wrapped by
 * calling bind directly. Each child is found once and stored in a final field.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;

public final class AppSettingParamListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbChangeParam;

  @NonNull
  public final TextView tvParamTitle;

  private AppSettingParamListItemBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbChangeParam, @NonNull TextView tvParamTitle) {
    this.rootView = rootView;
    this.cbChangeParam = cbChangeParam;
    this.tvParamTitle = tvParamTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppSettingParamListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives no parent, so the row comes back detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppSettingParamListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the parent only shapes layout params, and addView below attaches
    // the row when asked; that path needs a non-null parent.
    View root = inflater.inflate(R.layout.app_setting_param_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppSettingParamListItemBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id, which is then reported.
    int id;
    // cb_change_param is looked up before tv_param_title, so when both are absent the message
    // names cb_change_param.
    missingId: {
      id = R.id.cb_change_param;
      CheckBox cbChangeParam = ViewBindings.findChildViewById(rootView, id);
      if (cbChangeParam == null) {
        break missingId;
      }

      id = R.id.tv_param_title;
      TextView tvParamTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvParamTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the top view is a LinearLayout.
      return new AppSettingParamListItemBinding((LinearLayout) rootView, cbChangeParam,
          tvParamTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
