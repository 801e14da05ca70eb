/*
 * Binds the popwindow_guide_by_point_layout layout, whose RelativeLayout root contains an
 * ImageView with the ID root; inflate creates the tree, and bind resolves that child and wraps it
 * together with the root.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;

public final class PopwindowGuideByPointLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not the object returned by getRoot: that is the RelativeLayout, while this is the ImageView
   * looked up by ID.
   */
  @NonNull
  public final ImageView root;

  private PopwindowGuideByPointLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView root) {
    this.rootView = rootView;
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwindowGuideByPointLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindowGuideByPointLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popwindow_guide_by_point_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwindowGuideByPointLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one lookup, a failure always reports the root ID; the cast to RelativeLayout
      // comes afterwards, so a wrong root type throws ClassCastException only once the ImageView
      // has been found.
      id = R.id.root;
      ImageView root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      return new PopwindowGuideByPointLayoutBinding((RelativeLayout) rootView, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
