/*
 * Gives typed access to gridview_share_layout, a cancel image and a GridView under a LinearLayout
 * root. inflate builds the tree and passes its root to bind. bind looks up btn_cancel and then
 * share_gridView and returns the holder only when both are present. If one is missing, it throws a
 * NullPointerException carrying that id's resource name.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;

public final class GridviewShareLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnCancel;

  @NonNull
  public final GridView shareGridView;

  private GridviewShareLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnCancel,
      @NonNull GridView shareGridView) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.shareGridView = shareGridView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridviewShareLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridviewShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below so that bind runs on the layout root, not on the parent
    // LayoutInflater would otherwise return.
    View root = inflater.inflate(R.layout.gridview_share_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridviewShareLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      ImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.share_gridView;
      // The result is cast to GridView on assignment, so a view with this id of another class
      // throws ClassCastException.
      GridView shareGridView = ViewBindings.findChildViewById(rootView, id);
      if (shareGridView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new GridviewShareLayoutBinding((LinearLayout) rootView, btnCancel, shareGridView);
    }
    // Only reached after a break, so id holds the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
