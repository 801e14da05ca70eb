/*
 * Binds a popup of three TextView actions for delete, download and share under a FrameLayout root,
 * so callers can set listeners through typed fields. bind resolves btn_pop_delete,
 * btn_pop_download and btn_pop_share in that order. The binding exists only once all three are
 * found and the root has been cast.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;

public final class BtnPopOperateCollectionsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnPopDelete;

  @NonNull
  public final TextView btnPopDownload;

  @NonNull
  public final TextView btnPopShare;

  private BtnPopOperateCollectionsBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btnPopDelete, @NonNull TextView btnPopDownload,
      @NonNull TextView btnPopShare) {
    this.rootView = rootView;
    this.btnPopDelete = btnPopDelete;
    this.btnPopDownload = btnPopDownload;
    this.btnPopShare = btnPopShare;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BtnPopOperateCollectionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BtnPopOperateCollectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attaching out of the inflater while a given parent still shapes layout
    // params; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.btn_pop_operate_collections, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BtnPopOperateCollectionsBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id, which is then reported.
    int id;
    // If btn_pop_download is absent, id still holds its value at the break, so the message names
    // btn_pop_download even when btn_pop_share is also missing.
    missingId: {
      id = R.id.btn_pop_delete;
      TextView btnPopDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnPopDelete == null) {
        break missingId;
      }

      id = R.id.btn_pop_download;
      TextView btnPopDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnPopDownload == null) {
        break missingId;
      }

      id = R.id.btn_pop_share;
      TextView btnPopShare = ViewBindings.findChildViewById(rootView, id);
      if (btnPopShare == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's top view is a FrameLayout.
      return new BtnPopOperateCollectionsBinding((FrameLayout) rootView, btnPopDelete,
          btnPopDownload, btnPopShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
