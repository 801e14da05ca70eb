/*
 * Binds the item_subtitles_layout tree, a LinearLayout with two text lines that is exposed both as
 * root and through getRoot. inflate creates the tree and passes it to bind, which can also wrap a
 * tree the caller has. bind casts the root first, then finds both texts by id, and throws naming
 * the first text it cannot find.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;

public final class ItemSubtitlesLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind sets it by casting the root, not by an id lookup.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView txtCnItem;

  @NonNull
  public final TextView txtEnItem;

  /**
   * Private, so instances come only from bind once both texts are present.
   */
  private ItemSubtitlesLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout root,
      @NonNull TextView txtCnItem, @NonNull TextView txtEnItem) {
    this.rootView = rootView;
    this.root = root;
    this.txtCnItem = txtCnItem;
    this.txtEnItem = txtEnItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubtitlesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubtitlesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater, so a null parent works only
    // with attachToParent false.
    View root = inflater.inflate(R.layout.item_subtitles_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubtitlesLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException even if both texts are missing.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.txt_cn_item;
      TextView txtCnItem = ViewBindings.findChildViewById(rootView, id);
      if (txtCnItem == null) {
        break missingId;
      }

      id = R.id.txt_en_item;
      TextView txtEnItem = ViewBindings.findChildViewById(rootView, id);
      if (txtEnItem == null) {
        break missingId;
      }

      return new ItemSubtitlesLayoutBinding((LinearLayout) rootView, root, txtCnItem, txtEnItem);
    }
    // If txt_cn_item is absent the checks stop there, so the message names it even when
    // txt_en_item is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
