/*
 * Binds the bottom sheet for one ADAS setting: inflate builds popup_adas_item_bottom without
 * attaching, optionally adds it to the given parent, and passes it to bind. bind collects six
 * children, two image views, the option RecyclerView and three text views, into final fields under
 * the LinearLayout root. The lookup order (close, picture, list, confirm, description, title)
 * decides which id is named when several are missing, since only the first failure is reported.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;

/**
 * Binds popup_adas_item_bottom: the close button, title, description, picture, option list
 * and confirm button of the single ADAS setting sheet.
 */
public final class PopupAdasItemBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvTitle;

  private PopupAdasItemBottomBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivPic, @NonNull RecyclerView rvList, @NonNull TextView tvConfirm,
      @NonNull TextView tvDes, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivPic = ivPic;
    this.rvList = rvList;
    this.tvConfirm = tvConfirm;
    this.tvDes = tvDes;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupAdasItemBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the sheet root gets no layout params from the inflater until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupAdasItemBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_adas_item_bottom, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupAdasItemBottomBinding bind(@NonNull View rootView) {
    // The first view missing in lookup order is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.rv_list;
      // The generic lookup is typed to RecyclerView, so a view with this id but of another type
      // throws a ClassCastException at this assignment rather than a NullPointerException.
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast of the root to LinearLayout happens only after every child has been found.
      return new PopupAdasItemBottomBinding((LinearLayout) rootView, ivClose, ivPic, rvList,
          tvConfirm, tvDes, tvTitle);
    }
    // Converts the numeric id into its resource name for the message, so the failure names the
    // view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
