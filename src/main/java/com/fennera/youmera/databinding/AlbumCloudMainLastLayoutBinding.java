/*
 * Binds album_cloud_main_last_layout to typed fields: a FrameLayout root, four ImageViews and a
 * LinearLayout. inflate creates the tree and calls bind. bind takes the root itself as
 * flLastContainer, then looks up the five children in order. It throws a NullPointerException
 * naming the first id it cannot find.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;

public final class AlbumCloudMainLastLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView: bind assigns the root to this field instead of searching for it, so
   * getRoot and flLastContainer return one view.
   */
  @NonNull
  public final FrameLayout flLastContainer;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView iv4;

  @NonNull
  public final LinearLayout llMore;

  private AlbumCloudMainLastLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flLastContainer, @NonNull ImageView iv1, @NonNull ImageView iv2,
      @NonNull ImageView iv3, @NonNull ImageView iv4, @NonNull LinearLayout llMore) {
    this.rootView = rootView;
    this.flLastContainer = flLastContainer;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.llMore = llMore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumCloudMainLastLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumCloudMainLastLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attaching out of the inflater. The explicit addView below needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.album_cloud_main_last_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumCloudMainLastLayoutBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing child view.
    int id;
    missingId: {
      // The container is the root itself, so it is taken by cast rather than looked up. Because
      // this cast comes first, a root that is not a FrameLayout fails with ClassCastException
      // before any child is checked.
      FrameLayout flLastContainer = (FrameLayout) rootView;

      // Each lookup assigns id first, so a break carries the failing id out of the labelled block.
      id = R.id.iv_1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv_2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv_3;
      ImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv_4;
      ImageView iv4 = ViewBindings.findChildViewById(rootView, id);
      if (iv4 == null) {
        break missingId;
      }

      // Example: if iv_1 to iv_4 are present but ll_more is absent, id is R.id.ll_more when the
      // block is left, and the exception names ll_more.
      id = R.id.ll_more;
      LinearLayout llMore = ViewBindings.findChildViewById(rootView, id);
      if (llMore == null) {
        break missingId;
      }

      // rootView is cast a second time here, for the rootView field. Both casts yield the same
      // FrameLayout.
      return new AlbumCloudMainLastLayoutBinding((FrameLayout) rootView, flLastContainer, iv1, iv2,
          iv3, iv4, llMore);
    }
    // getResourceName turns the numeric id into a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
