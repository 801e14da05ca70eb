/*
 * Binds the widget_down_progress_view layout: a RelativeLayout root with an overlay background
 * image and a progress text. The inflate overloads create the tree and pass its root to bind. bind
 * finds both children by id and returns the binding, or throws a NullPointerException naming the
 * first id not found.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;

public final class WidgetDownProgressViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView overlayBgImg;

  @NonNull
  public final TextView progressText;

  private WidgetDownProgressViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView overlayBgImg, @NonNull TextView progressText) {
    this.rootView = rootView;
    this.overlayBgImg = overlayBgImg;
    this.progressText = progressText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetDownProgressViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached, with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetDownProgressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is forced false so inflate returns the layout root; any attachment happens
    // on the next lines.
    View root = inflater.inflate(R.layout.widget_down_progress_view, parent, false);
    if (attachToParent) {
      // Called only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetDownProgressViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // overlay_bg_img is looked up first, so it is the id reported when both children are missing.
    missingId: {
      id = R.id.overlay_bg_img;
      ImageView overlayBgImg = ViewBindings.findChildViewById(rootView, id);
      if (overlayBgImg == null) {
        break missingId;
      }

      id = R.id.progress_text;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new WidgetDownProgressViewBinding((RelativeLayout) rootView, overlayBgImg,
          progressText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
