/*
 * Binds album_custom_select_layout to typed fields: a LinearLayout root holding a RelativeLayout,
 * an ImageView and three TextViews. inflate creates the tree and calls bind. bind looks up the
 * five children in order, then takes the root itself as the root field and builds the binding. The
 * first missing child stops it with a NullPointerException naming that id.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;

public final class AlbumCustomSelectLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot. The public root field below refers to the same LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout albumBackLay;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final TextView customSelectAll;

  @NonNull
  public final TextView customSelectCancel;

  @NonNull
  public final TextView customSelectNum;

  /**
   * Not a separate view: bind assigns the root itself here, so it always equals getRoot().
   */
  @NonNull
  public final LinearLayout root;

  /**
   * Private, so instances come only from bind, after all five children have been found.
   */
  private AlbumCustomSelectLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout albumBackLay, @NonNull ImageView backIv,
      @NonNull TextView customSelectAll, @NonNull TextView customSelectCancel,
      @NonNull TextView customSelectNum, @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.albumBackLay = albumBackLay;
    this.backIv = backIv;
    this.customSelectAll = customSelectAll;
    this.customSelectCancel = customSelectCancel;
    this.customSelectNum = customSelectNum;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumCustomSelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumCustomSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater never attaches the view. If attachToParent is true, the
    // explicit addView below runs and parent must be non-null. It runs before bind, so the view
    // stays attached if bind throws.
    View root = inflater.inflate(R.layout.album_custom_select_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumCustomSelectLayoutBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing child view.
    int id;
    // Each lookup first stores its id, so a break leaves the block with id naming the first absent
    // view.
    missingId: {
      id = R.id.album_back_lay;
      RelativeLayout albumBackLay = ViewBindings.findChildViewById(rootView, id);
      if (albumBackLay == null) {
        break missingId;
      }

      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.custom_select_all;
      TextView customSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (customSelectAll == null) {
        break missingId;
      }

      id = R.id.custom_select_cancel;
      TextView customSelectCancel = ViewBindings.findChildViewById(rootView, id);
      if (customSelectCancel == null) {
        break missingId;
      }

      // Example: if custom_select_num is absent, four lookups pass, this one returns null, and the
      // exception names custom_select_num.
      id = R.id.custom_select_num;
      TextView customSelectNum = ViewBindings.findChildViewById(rootView, id);
      if (customSelectNum == null) {
        break missingId;
      }

      // The cast comes after all lookups, so a missing child is reported before a root of the
      // wrong type raises ClassCastException.
      LinearLayout root = (LinearLayout) rootView;

      return new AlbumCustomSelectLayoutBinding((LinearLayout) rootView, albumBackLay, backIv,
          customSelectAll, customSelectCancel, customSelectNum, root);
    }
    // getResourceName turns the numeric id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
