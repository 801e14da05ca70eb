/*
 * Binds fragment_device_youmera, a RelativeLayout root holding four ImageViews, a Button, a
 * TextView and two ViewStubs. inflate builds the view tree from the resource and passes the root
 * to bind. bind looks up the eight children in order and only then constructs the holder. The
 * binding inflates neither ViewStub; both stay placeholders until something calls inflate on them.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;

public final class FragmentDeviceYoumeraBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIntoDeviceMsg;

  @NonNull
  public final ImageView ivIntoDeviceSearch;

  @NonNull
  public final ImageView ivMainLogo;

  @NonNull
  public final ImageView ivRedPoint;

  /**
   * Typed as Button, so the view under tv_adddev_hint must be a Button or a subclass for the cast
   * in bind to succeed.
   */
  @NonNull
  public final Button tvAdddevHint;

  @NonNull
  public final TextView tvMainTitle;

  /**
   * ViewStub.inflate removes the stub from the hierarchy and puts the inflated layout in its
   * place. This field keeps pointing at the detached stub, so the inflated view has to be taken
   * from inflate's return value. A second inflate on the same stub throws IllegalStateException,
   * because the stub no longer has a parent.
   */
  @NonNull
  public final ViewStub vsHasDevice;

  @NonNull
  public final ViewStub vsWhiteoutDevice;

  /**
   * Private, so a binding exists only after bind has found all eight views.
   */
  private FragmentDeviceYoumeraBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivIntoDeviceMsg, @NonNull ImageView ivIntoDeviceSearch,
      @NonNull ImageView ivMainLogo, @NonNull ImageView ivRedPoint,
      @NonNull Button tvAdddevHint, @NonNull TextView tvMainTitle,
      @NonNull ViewStub vsHasDevice, @NonNull ViewStub vsWhiteoutDevice) {
    this.rootView = rootView;
    this.ivIntoDeviceMsg = ivIntoDeviceMsg;
    this.ivIntoDeviceSearch = ivIntoDeviceSearch;
    this.ivMainLogo = ivMainLogo;
    this.ivRedPoint = ivRedPoint;
    this.tvAdddevHint = tvAdddevHint;
    this.tvMainTitle = tvMainTitle;
    this.vsHasDevice = vsHasDevice;
    this.vsWhiteoutDevice = vsWhiteoutDevice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceYoumeraBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceYoumeraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets attachToParent false. The addView below attaches the root only on
    // request, and it throws if parent is null.
    View root = inflater.inflate(R.layout.fragment_device_youmera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceYoumeraBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order, and the first miss ends the block. Example: if only iv_red_point
    // is absent, three lookups succeed, id becomes R.id.iv_red_point, and tv_adddev_hint,
    // tv_main_title and both stubs are never checked.
    missingId: {
      ImageView ivIntoDeviceMsg = ViewBindings.findChildViewById(rootView, R.id.iv_into_device_msg);
      if (ivIntoDeviceMsg == null) {
        id = R.id.iv_into_device_msg;
        break missingId;
      }
      ImageView ivIntoDeviceSearch = ViewBindings.findChildViewById(rootView, R.id.iv_into_device_search);
      if (ivIntoDeviceSearch == null) {
        id = R.id.iv_into_device_search;
        break missingId;
      }
      ImageView ivMainLogo = ViewBindings.findChildViewById(rootView, R.id.iv_main_logo);
      if (ivMainLogo == null) {
        id = R.id.iv_main_logo;
        break missingId;
      }
      ImageView ivRedPoint = ViewBindings.findChildViewById(rootView, R.id.iv_red_point);
      if (ivRedPoint == null) {
        id = R.id.iv_red_point;
        break missingId;
      }
      Button tvAdddevHint = ViewBindings.findChildViewById(rootView, R.id.tv_adddev_hint);
      if (tvAdddevHint == null) {
        id = R.id.tv_adddev_hint;
        break missingId;
      }
      TextView tvMainTitle = ViewBindings.findChildViewById(rootView, R.id.tv_main_title);
      if (tvMainTitle == null) {
        id = R.id.tv_main_title;
        break missingId;
      }
      ViewStub vsHasDevice = ViewBindings.findChildViewById(rootView, R.id.vs_has_device);
      if (vsHasDevice == null) {
        id = R.id.vs_has_device;
        break missingId;
      }
      ViewStub vsWhiteoutDevice = ViewBindings.findChildViewById(rootView, R.id.vs_whiteout_device);
      if (vsWhiteoutDevice == null) {
        id = R.id.vs_whiteout_device;
        break missingId;
      }
      // Throws ClassCastException if the root passed to bind is not a RelativeLayout.
      return new FragmentDeviceYoumeraBinding((RelativeLayout) rootView, ivIntoDeviceMsg,
          ivIntoDeviceSearch, ivMainLogo, ivRedPoint, tvAdddevHint, tvMainTitle, vsHasDevice,
          vsWhiteoutDevice);
    }
    // id is always set before each break, so this names the first missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
