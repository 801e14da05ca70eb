/*
 * Gives typed access to the three views of graphic_level_line, two images and a text, under a
 * LinearLayout root. inflate creates the tree without attaching it, adds it to the parent only on
 * request, and passes the root to bind. bind looks up dev_choice_cb, dev_image_icon and
 * dev_line_text in that order and builds the holder only if all three exist. Otherwise the first
 * missing id is named in a thrown NullPointerException.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;

public final class GraphicLevelLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView devChoiceCb;

  @NonNull
  public final ImageView devImageIcon;

  @NonNull
  public final TextView devLineText;

  private GraphicLevelLineBinding(@NonNull LinearLayout rootView, @NonNull ImageView devChoiceCb,
      @NonNull ImageView devImageIcon, @NonNull TextView devLineText) {
    this.rootView = rootView;
    this.devChoiceCb = devChoiceCb;
    this.devImageIcon = devImageIcon;
    this.devLineText = devLineText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GraphicLevelLineBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout params are dropped and the caller attaches the
    // view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GraphicLevelLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as the layout root, which bind needs; the
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.graphic_level_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GraphicLevelLineBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.dev_choice_cb;
      ImageView devChoiceCb = ViewBindings.findChildViewById(rootView, id);
      if (devChoiceCb == null) {
        break missingId;
      }

      id = R.id.dev_image_icon;
      ImageView devImageIcon = ViewBindings.findChildViewById(rootView, id);
      if (devImageIcon == null) {
        break missingId;
      }

      id = R.id.dev_line_text;
      // If this lookup returns null, id still holds R.id.dev_line_text, so the message names this
      // view even though the first two were found.
      TextView devLineText = ViewBindings.findChildViewById(rootView, id);
      if (devLineText == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new GraphicLevelLineBinding((LinearLayout) rootView, devChoiceCb, devImageIcon,
          devLineText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
