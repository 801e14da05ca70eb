/*
 * Binds the map-mode list item by finding its content image. The returned holder's private root
 * and public rootView field are the same LinearLayout, so either refers to the whole row. Both
 * inflate overloads lead to bind, which is the single place where the layout's shape is checked.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;

public final class AlbumMapmodeListitemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView contentImg;

  @NonNull
  public final LinearLayout rootView;

  private AlbumMapmodeListitemBinding(@NonNull LinearLayout root, @NonNull ImageView contentImg,
      @NonNull LinearLayout rootView) {
    this.root = root;
    this.contentImg = contentImg;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static AlbumMapmodeListitemBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached row with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumMapmodeListitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attaching happens below only on request, and then parent
    // must not be null.
    View root = inflater.inflate(R.layout.album_mapmode_listitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumMapmodeListitemBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id, which is then reported.
    int id;
    // content_img is the only child checked; when it is absent, its resource name is what the
    // exception reports.
    missingId: {
      id = R.id.content_img;
      ImageView contentImg = ViewBindings.findChildViewById(rootView, id);
      if (contentImg == null) {
        break missingId;
      }

      // rootView_ is the same object as the root cast on the next line, and a root that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout rootView_ = (LinearLayout) rootView;

      return new AlbumMapmodeListitemBinding((LinearLayout) rootView, contentImg, rootView_);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
