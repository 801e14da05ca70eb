/*
 * Binds the onroad_nearby_marker_thumb layout: a network image, a video tag icon, and a number
 * text inside its own LinearLayout, all under a FrameLayout root. inflate creates the tree and
 * passes it to bind. bind finds each of the four children by id in a fixed order, casts the root,
 * and builds the binding. If any child is missing, it throws a NullPointerException naming the
 * first missing id instead of returning a binding with null fields.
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
import com.bririrex.app.ui.widget.VNetworkImageView;

public final class OnroadNearbyMarkerThumbBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView_;

  @NonNull
  public final VNetworkImageView contentImg;

  @NonNull
  public final TextView numText;

  /**
   * numText and numTextLayout are looked up separately. Code that shows or hides the count works
   * on the layout, while the number itself is set on numText.
   */
  @NonNull
  public final LinearLayout numTextLayout;

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView videoTagView;

  private OnroadNearbyMarkerThumbBinding(@NonNull FrameLayout rootView_,
      @NonNull VNetworkImageView contentImg, @NonNull TextView numText,
      @NonNull LinearLayout numTextLayout, @NonNull FrameLayout rootView,
      @NonNull ImageView videoTagView) {
    this.rootView_ = rootView_;
    this.contentImg = contentImg;
    this.numText = numText;
    this.numTextLayout = numTextLayout;
    this.rootView = rootView;
    this.videoTagView = videoTagView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static OnroadNearbyMarkerThumbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnroadNearbyMarkerThumbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; the root is added to it afterwards, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.onroad_nearby_marker_thumb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnroadNearbyMarkerThumbBinding bind(@NonNull View rootView) {
    // Leaving the missingId block reports the id of the first child that was not found.
    int id;
    missingId: {
      id = R.id.content_img;
      VNetworkImageView contentImg = ViewBindings.findChildViewById(rootView, id);
      if (contentImg == null) {
        break missingId;
      }

      // num_text is checked before num_text_layout. If both are missing, the message names
      // num_text.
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

      // The cast happens only after the first three children are found, so a missing child is
      // reported before any ClassCastException from a root that is not a FrameLayout.
      FrameLayout rootView_ = (FrameLayout) rootView;

      id = R.id.video_tag_view;
      ImageView videoTagView = ViewBindings.findChildViewById(rootView, id);
      if (videoTagView == null) {
        break missingId;
      }

      // rootView_ fills both the private root and the public rootView field, so the two always
      // refer to the same view.
      return new OnroadNearbyMarkerThumbBinding(rootView_, contentImg, numText,
          numTextLayout, rootView_, videoTagView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
