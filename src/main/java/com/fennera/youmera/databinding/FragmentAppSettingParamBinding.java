/*
 * Binds the fragment_app_setting_param layout, whose root must be a LinearLayout, to a
 * RecyclerView and a TextView found by ID. The inflate overloads inflate without attaching, add
 * the root to the parent only when asked, and hand the tree to bind. bind throws a
 * NullPointerException naming the first ID it cannot find.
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

public final class FragmentAppSettingParamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView appSettingRecyclerView;

  @NonNull
  public final TextView tvAppParamDes;

  private FragmentAppSettingParamBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView appSettingRecyclerView, @NonNull TextView tvAppParamDes) {
    this.rootView = rootView;
    this.appSettingRecyclerView = appSettingRecyclerView;
    this.tvAppParamDes = tvAppParamDes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppSettingParamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppSettingParamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false makes inflate return the layout root rather than the parent; a null
    // parent here is fine as long as attachToParent is false.
    View root = inflater.inflate(R.layout.fragment_app_setting_param, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppSettingParamBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    // If app_setting_recycler_view is missing, the break leaves id at that ID and the text view is
    // never searched for.
    missingId: {
      id = R.id.app_setting_recycler_view;
      RecyclerView appSettingRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (appSettingRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_app_param_des;
      TextView tvAppParamDes = ViewBindings.findChildViewById(rootView, id);
      if (tvAppParamDes == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if bind receives a tree whose root is not a
      // LinearLayout.
      return new FragmentAppSettingParamBinding((LinearLayout) rootView, appSettingRecyclerView,
          tvAppParamDes);
    }
    // Reached only after a break; the resource name makes the failure message readable instead of
    // showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
