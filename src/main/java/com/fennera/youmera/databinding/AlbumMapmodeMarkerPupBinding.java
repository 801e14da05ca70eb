/*
 * Binds the map-mode marker popup, exposing its content image, its count text and the layout
 * around that text. bind checks content_img, then num_text, then num_text_layout, so a popup
 * missing both num_text and num_text_layout reports num_text. The root FrameLayout is held twice,
 * as the private root returned by getRoot and as the public rootView field, and both point to the
 * same view.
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

public final class AlbumMapmodeMarkerPupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ImageView contentImg;

  @NonNull
  public final TextView numText;

  @NonNull
  public final LinearLayout numTextLayout;

  @NonNull
  public final FrameLayout rootView;

  private AlbumMapmodeMarkerPupBinding(@NonNull FrameLayout root, @NonNull ImageView contentImg,
      @NonNull TextView numText, @NonNull LinearLayout numTextLayout,
      @NonNull FrameLayout rootView) {
    this.root = root;
    this.contentImg = contentImg;
    this.numText = numText;
    this.numTextLayout = numTextLayout;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static AlbumMapmodeMarkerPupBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds an unattached popup that has no parent supplying layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumMapmodeMarkerPupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets a given parent size the root's layout params while
    // attaching stays under this method's control. attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.album_mapmode_marker_pup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumMapmodeMarkerPupBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id, which is then reported.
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

      // A root that is not a FrameLayout throws ClassCastException here, and only after all three
      // children were found.
      FrameLayout rootView_ = (FrameLayout) rootView;

      return new AlbumMapmodeMarkerPupBinding((FrameLayout) rootView, contentImg, numText,
          numTextLayout, rootView_);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
