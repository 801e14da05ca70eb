/*
 * Binds the onroad_shop_marker_thumb layout, whose FrameLayout root holds an image, a number text
 * and that text's LinearLayout container. bind looks up the three children by ID. The root itself
 * is cast rather than looked up and is stored in two fields.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;

public final class OnroadShopMarkerThumbBinding implements ViewBinding {
  /**
   * Backs getRoot and holds the same FrameLayout as the public rootView field, since bind passes
   * one view for both constructor arguments.
   */
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final ImageView contentImg;

  @NonNull
  public final TextView numText;

  @NonNull
  public final LinearLayout numTextLayout;

  @NonNull
  public final FrameLayout rootView;

  /**
   * The first parameter goes to rootLayout and the last to the public rootView field, so the
   * parameter named rootView does not land in the field named rootView.
   */
  private OnroadShopMarkerThumbBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView contentImg, @NonNull TextView numText,
      @NonNull LinearLayout numTextLayout, @NonNull FrameLayout rootView_) {
    this.rootLayout = rootView;
    this.contentImg = contentImg;
    this.numText = numText;
    this.numTextLayout = numTextLayout;
    this.rootView = rootView_;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static OnroadShopMarkerThumbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnroadShopMarkerThumbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so parent only shapes layout params; with attachToParent true, parent must
    // be non-null for addView.
    View root = inflater.inflate(R.layout.onroad_shop_marker_thumb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnroadShopMarkerThumbBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.content_img;
      ImageView contentImg = ViewBindings.findChildViewById(rootView, id);
      if (contentImg == null) {
        break missingId;
      }

      id = R.id.num_text;
      TextView numText = ViewBindings.findChildViewById(rootView, id);
      if (numText == null) {
        break missingId;
      }

      id = R.id.num_text_layout;
      LinearLayout numTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (numTextLayout == null) {
        break missingId;
      }

      // The cast comes only after all three lookups succeed, so a missing child is reported before
      // a wrong root type could surface as a ClassCastException.
      FrameLayout rootView_ = (FrameLayout) rootView;

      return new OnroadShopMarkerThumbBinding((FrameLayout) rootView, contentImg, numText,
          numTextLayout, rootView_);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
