/*
 * Gives typed access to the ten views of the fragment_device layout, whose root is a LinearLayout.
 * They include a RecyclerView, a SwipeRefreshLayout, a DeviceSingleView, two RelativeLayouts and a
 * plain View. inflate creates the layout and passes its root to bind. bind looks up each child by
 * id in a fixed order and throws on the first absent one, so every field of a returned binding
 * refers to a view found under that root.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;
import com.bririrex.app.ui.handlerview.DeviceSingleView;

public final class FragmentDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so bind accepts any view class that carries the center_line id.
   */
  @NonNull
  public final View centerLine;

  @NonNull
  public final ImageView ivDeviceImage;

  @NonNull
  public final ImageView ivMenuAdd;

  @NonNull
  public final RelativeLayout listEmptyView;

  @NonNull
  public final RecyclerView lvDevices;

  @NonNull
  public final RelativeLayout rlMenuLayout;

  @NonNull
  public final DeviceSingleView singleDevView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvAddBtn;

  @NonNull
  public final TextView tvMenuAction;

  /**
   * Private, and reached only from bind after all ten views have been found.
   */
  private FragmentDeviceBinding(@NonNull LinearLayout rootView, @NonNull View centerLine,
      @NonNull ImageView ivDeviceImage, @NonNull ImageView ivMenuAdd,
      @NonNull RelativeLayout listEmptyView, @NonNull RecyclerView lvDevices,
      @NonNull RelativeLayout rlMenuLayout, @NonNull DeviceSingleView singleDevView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvAddBtn,
      @NonNull TextView tvMenuAction) {
    this.rootView = rootView;
    this.centerLine = centerLine;
    this.ivDeviceImage = ivDeviceImage;
    this.ivMenuAdd = ivMenuAdd;
    this.listEmptyView = listEmptyView;
    this.lvDevices = lvDevices;
    this.rlMenuLayout = rlMenuLayout;
    this.singleDevView = singleDevView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvAddBtn = tvAddBtn;
    this.tvMenuAction = tvMenuAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns this layout's root, not the parent; attaching,
    // when asked for, happens just after.
    View root = inflater.inflate(R.layout.fragment_device, parent, false);
    // addView is called on parent directly, so a true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a failed lookup can be reported by name.
    int id;
    // A null lookup breaks out of this labeled block, skips the return and reaches the throw with
    // id set to that view. For example, if lv_devices is missing, the first four succeed, the
    // fifth breaks, the message names lv_devices, and the last five ids go unchecked.
    missingId: {
      id = R.id.center_line;
      // findChildViewById searches only beneath rootView. If rootView is not a ViewGroup it has no
      // children, so the first lookup already fails.
      View centerLine = ViewBindings.findChildViewById(rootView, id);
      if (centerLine == null) {
        break missingId;
      }

      id = R.id.iv_device_image;
      ImageView ivDeviceImage = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceImage == null) {
        break missingId;
      }

      id = R.id.iv_menu_add;
      ImageView ivMenuAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuAdd == null) {
        break missingId;
      }

      id = R.id.list_empty_view;
      RelativeLayout listEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (listEmptyView == null) {
        break missingId;
      }

      id = R.id.lv_devices;
      RecyclerView lvDevices = ViewBindings.findChildViewById(rootView, id);
      if (lvDevices == null) {
        break missingId;
      }

      id = R.id.rl_menu_layout;
      RelativeLayout rlMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlMenuLayout == null) {
        break missingId;
      }

      id = R.id.single_dev_view;
      DeviceSingleView singleDevView = ViewBindings.findChildViewById(rootView, id);
      if (singleDevView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_add_btn;
      TextView tvAddBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvAddBtn == null) {
        break missingId;
      }

      id = R.id.tv_menu_action;
      TextView tvMenuAction = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuAction == null) {
        break missingId;
      }

      // The cast needs rootView to be a LinearLayout; the found views are passed in the same order
      // as the fields.
      return new FragmentDeviceBinding((LinearLayout) rootView, centerLine, ivDeviceImage, ivMenuAdd,
          listEmptyView, lvDevices, rlMenuLayout, singleDevView, swipeRefreshLayout, tvAddBtn,
          tvMenuAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
