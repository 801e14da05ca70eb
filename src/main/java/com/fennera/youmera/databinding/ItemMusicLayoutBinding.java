/*
 * Wraps the item_music_layout view tree in typed references to its content row, image, text and
 * its own LinearLayout root. Both inflate overloads end in bind, which is also the entry point for
 * an existing tree, so each child is looked up by id once and later code reads fields instead of
 * searching. If any required child is absent, bind throws rather than returning a partial binding.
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

public final class ItemMusicLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView imgMusicItem;

  /**
   * Same object as rootView: bind fills it by casting the root itself, not by an id lookup.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView txtMusicItem;

  /**
   * Private so that bind is the only source of instances, which is what lets every field be
   * non-null.
   */
  private ItemMusicLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout content,
      @NonNull ImageView imgMusicItem, @NonNull LinearLayout root,
      @NonNull TextView txtMusicItem) {
    this.rootView = rootView;
    this.content = content;
    this.imgMusicItem = imgMusicItem;
    this.root = root;
    this.txtMusicItem = txtMusicItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMusicLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMusicLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params sized for it; attaching happens in
    // the addView call below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_music_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMusicLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.img_music_item;
      ImageView imgMusicItem = ViewBindings.findChildViewById(rootView, id);
      if (imgMusicItem == null) {
        break missingId;
      }

      LinearLayout root = (LinearLayout) rootView;

      id = R.id.txt_music_item;
      TextView txtMusicItem = ViewBindings.findChildViewById(rootView, id);
      if (txtMusicItem == null) {
        break missingId;
      }

      return new ItemMusicLayoutBinding((LinearLayout) rootView, content, imgMusicItem, root,
          txtMusicItem);
    }
    // If both img_music_item and txt_music_item are absent, id still holds img_music_item, because
    // that lookup comes first and breaks out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
