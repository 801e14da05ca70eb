/*
 * Binds the item_type_layout tree: an icon image and a label text inside a LinearLayout that is
 * exposed both as root and through getRoot. inflate builds the tree and passes it to bind, which
 * can also wrap an existing tree. bind finds the image, takes the root, finds the text, and throws
 * on the first missing child.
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

public final class ItemTypeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgTypeItem;

  /**
   * The same object as rootView, set in bind by casting the root rather than by a lookup.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView txtTypeItem;

  /**
   * Reached only from bind, once both children exist.
   */
  private ItemTypeLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgTypeItem,
      @NonNull LinearLayout root, @NonNull TextView txtTypeItem) {
    this.rootView = rootView;
    this.imgTypeItem = imgTypeItem;
    this.root = root;
    this.txtTypeItem = txtTypeItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; addView below does the attaching, so a null parent is
    // fine only when attachToParent is false.
    View root = inflater.inflate(R.layout.item_type_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTypeLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.img_type_item;
      ImageView imgTypeItem = ViewBindings.findChildViewById(rootView, id);
      if (imgTypeItem == null) {
        break missingId;
      }

      // The cast follows the image lookup, so a missing img_type_item is reported before any
      // ClassCastException from a wrong root type.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.txt_type_item;
      TextView txtTypeItem = ViewBindings.findChildViewById(rootView, id);
      if (txtTypeItem == null) {
        break missingId;
      }

      return new ItemTypeLayoutBinding((LinearLayout) rootView, imgTypeItem, root, txtTypeItem);
    }
    // With both children absent, id holds img_type_item, because its check runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
