/*
 * Binds sharing_vedio_select_activity_layout: a LinearLayout root holding a GridView and a
 * TextView. bind looks up file_layout_girdView and then tv_empty, throwing a NullPointerException
 * that names whichever is found missing first. The public root field and getRoot both resolve to
 * the same LinearLayout.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;

public final class SharingVedioSelectActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView fileLayoutGirdView;

  /**
   * Same object as the private rootView; bind casts the root for it instead of looking it up by
   * id.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvEmpty;

  private SharingVedioSelectActivityLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull GridView fileLayoutGirdView, @NonNull LinearLayout root, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.fileLayoutGirdView = fileLayoutGirdView;
    this.root = root;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SharingVedioSelectActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SharingVedioSelectActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sharing_vedio_select_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SharingVedioSelectActivityLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The grid is looked up before the root is cast, so with a missing grid id the
      // NullPointerException is thrown even if the root is not a LinearLayout.
      id = R.id.file_layout_girdView;
      GridView fileLayoutGirdView = ViewBindings.findChildViewById(rootView, id);
      if (fileLayoutGirdView == null) {
        break missingId;
      }

      // Cast between the two lookups; if the grid exists but the root is another type, this throws
      // ClassCastException before tv_empty is checked.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      return new SharingVedioSelectActivityLayoutBinding((LinearLayout) rootView, fileLayoutGirdView,
          root, tvEmpty);
    }
    // id names the failed lookup: file_layout_girdView if the first search returned null,
    // otherwise tv_empty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
