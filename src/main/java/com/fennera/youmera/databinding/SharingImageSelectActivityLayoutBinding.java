/*
 * Binds the sharing_image_select_activity_layout layout, whose root is itself the GridView, so
 * bind needs no child lookup and can fail only on a null or wrongly typed root.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fennera.youmera.R;

public final class SharingImageSelectActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final GridView rootView;

  /**
   * Refers to the same GridView as rootView, because bind passes one view for both.
   */
  @NonNull
  public final GridView fileLayoutGirdView;

  private SharingImageSelectActivityLayoutBinding(@NonNull GridView rootView,
      @NonNull GridView fileLayoutGirdView) {
    this.rootView = rootView;
    this.fileLayoutGirdView = fileLayoutGirdView;
  }

  @Override
  @NonNull
  public GridView getRoot() {
    return rootView;
  }

  @NonNull
  public static SharingImageSelectActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SharingImageSelectActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the GridView itself comes back, which bind requires.
    View root = inflater.inflate(R.layout.sharing_image_select_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Rejects null explicitly, then casts the root twice; a root that is not a GridView throws
   * ClassCastException, and there is no missing-id path.
   */
  @NonNull
  public static SharingImageSelectActivityLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    GridView fileLayoutGirdView = (GridView) rootView;

    return new SharingImageSelectActivityLayoutBinding((GridView) rootView, fileLayoutGirdView);
  }
}
