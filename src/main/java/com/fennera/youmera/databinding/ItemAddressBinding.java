/*
 * Binds item_address: a LinearLayout root holding an image and two text views. inflate creates the
 * tree and hands its root to bind, which looks up the three children by id in a fixed order. It
 * then builds the binding through the private constructor, or throws a NullPointerException naming
 * the first id that is missing.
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

public final class ItemAddressBinding implements ViewBinding {
  /**
   * The root returned by getRoot; bind casts its argument to LinearLayout, so a differently typed
   * root fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemAddressImg;

  @NonNull
  public final TextView itemAddressTv;

  @NonNull
  public final TextView itemFirstLetter;

  private ItemAddressBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemAddressImg,
      @NonNull TextView itemAddressTv, @NonNull TextView itemFirstLetter) {
    this.rootView = rootView;
    this.itemAddressImg = itemAddressImg;
    this.itemAddressTv = itemAddressTv;
    this.itemFirstLetter = itemFirstLetter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; false makes inflate return the item root rather
    // than the parent. A true attachToParent requires a non-null parent, since addView is called
    // on it.
    View root = inflater.inflate(R.layout.item_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Lookups stop at the first miss. If item_address_tv is absent, id still holds it when control
    // leaves the block, so the message names item_address_tv and item_first_letter is not
    // searched.
    missingId: {
      id = R.id.item_address_img;
      ImageView itemAddressImg = ViewBindings.findChildViewById(rootView, id);
      if (itemAddressImg == null) {
        break missingId;
      }

      id = R.id.item_address_tv;
      TextView itemAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (itemAddressTv == null) {
        break missingId;
      }

      id = R.id.item_first_letter;
      TextView itemFirstLetter = ViewBindings.findChildViewById(rootView, id);
      if (itemFirstLetter == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded, so no field of the binding is null.
      return new ItemAddressBinding((LinearLayout) rootView, itemAddressImg, itemAddressTv,
          itemFirstLetter);
    }
    // Resolves the failing id to its "package:type/entry" name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
