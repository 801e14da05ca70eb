/*
 * Binds the onroad_category_listitem_layout layout: a LinearLayout root with a NoScrollGridView, a
 * type_layout container, and an emoji-capable type title and description. The two inflate
 * overloads share one path into bind, which checks the four children in a fixed order and builds
 * the binding only when every one is found.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;
import com.bririrex.app.ui.widget.emojicon.EmojiconTextView;
import com.bririrex.app.ui.widget.gridview.NoScrollGridView;

public final class OnroadCategoryListitemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NoScrollGridView gridview;

  @NonNull
  public final EmojiconTextView typeDesc;

  @NonNull
  public final LinearLayout typeLayout;

  @NonNull
  public final EmojiconTextView typeTitle;

  private OnroadCategoryListitemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull NoScrollGridView gridview, @NonNull EmojiconTextView typeDesc,
      @NonNull LinearLayout typeLayout, @NonNull EmojiconTextView typeTitle) {
    this.rootView = rootView;
    this.gridview = gridview;
    this.typeDesc = typeDesc;
    this.typeLayout = typeLayout;
    this.typeTitle = typeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnroadCategoryListitemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and is never attached;
    // the caller must add it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnroadCategoryListitemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the view is attached by the addView call below when
    // requested.
    View root = inflater.inflate(R.layout.onroad_category_listitem_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnroadCategoryListitemLayoutBinding bind(@NonNull View rootView) {
    // Order matters for diagnostics: if both type_desc and type_title are absent, the break
    // happens at type_desc, so only that name appears in the exception.
    int id;
    missingId: {
      id = R.id.gridview;
      NoScrollGridView gridview = ViewBindings.findChildViewById(rootView, id);
      if (gridview == null) {
        break missingId;
      }

      id = R.id.type_desc;
      EmojiconTextView typeDesc = ViewBindings.findChildViewById(rootView, id);
      if (typeDesc == null) {
        break missingId;
      }

      id = R.id.type_layout;
      LinearLayout typeLayout = ViewBindings.findChildViewById(rootView, id);
      if (typeLayout == null) {
        break missingId;
      }

      id = R.id.type_title;
      EmojiconTextView typeTitle = ViewBindings.findChildViewById(rootView, id);
      if (typeTitle == null) {
        break missingId;
      }

      // The cast relies on rootView being the layout's LinearLayout root; any other view type
      // fails here with ClassCastException after all children were found.
      return new OnroadCategoryListitemLayoutBinding((LinearLayout) rootView, gridview, typeDesc,
          typeLayout, typeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
