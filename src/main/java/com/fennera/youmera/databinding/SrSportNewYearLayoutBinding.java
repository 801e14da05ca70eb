/*
 * Wraps the sr_sport_new_year_layout resource in typed references to its RelativeLayout root and
 * eight ImageView children. Both inflate overloads end in bind, which looks up every child by id
 * once and passes the results to the private constructor, so a returned instance never holds a
 * null view. Inflate or bind first, then use getRoot to place the tree and the public fields to
 * reach the children.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;

/**
 * Every field is final and set once in the constructor, so an instance keeps pointing at the tree
 * it was bound from and holds no other state.
 */
public final class SrSportNewYearLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLayer1;

  @NonNull
  public final ImageView ivLayer2;

  @NonNull
  public final ImageView ivLayer3;

  @NonNull
  public final ImageView ivLayer4Left;

  @NonNull
  public final ImageView ivLayer4Right;

  @NonNull
  public final ImageView ivLayer5;

  @NonNull
  public final ImageView ivLayer6;

  @NonNull
  public final ImageView ivLayer8;

  private SrSportNewYearLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLayer1,
      @NonNull ImageView ivLayer2, @NonNull ImageView ivLayer3, @NonNull ImageView ivLayer4Left,
      @NonNull ImageView ivLayer4Right, @NonNull ImageView ivLayer5, @NonNull ImageView ivLayer6,
      @NonNull ImageView ivLayer8) {
    this.rootView = rootView;
    this.ivLayer1 = ivLayer1;
    this.ivLayer2 = ivLayer2;
    this.ivLayer3 = ivLayer3;
    this.ivLayer4Left = ivLayer4Left;
    this.ivLayer4Right = ivLayer4Right;
    this.ivLayer5 = ivLayer5;
    this.ivLayer6 = ivLayer6;
    this.ivLayer8 = ivLayer8;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SrSportNewYearLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout parameters from a container; use the
    // three-argument overload when the eventual parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SrSportNewYearLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, even with a parent; the parent only supplies layout
    // parameters for the root, and attaching is done by hand below. If attachToParent is true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.sr_sport_new_year_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SrSportNewYearLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each lookup, so a break leaves it holding the id that was not found;
    // lookups run in field order, so only the first missing view is reported.
    missingId: {
      id = R.id.iv_layer_1;
      ImageView ivLayer1 = ViewBindings.findChildViewById(rootView, id);
      if (ivLayer1 == null) {
        break missingId;
      }

      id = R.id.iv_layer_2;
      ImageView ivLayer2 = ViewBindings.findChildViewById(rootView, id);
      if (ivLayer2 == null) {
        break missingId;
      }

      id = R.id.iv_layer_3;
      ImageView ivLayer3 = ViewBindings.findChildViewById(rootView, id);
      if (ivLayer3 == null) {
        break missingId;
      }

      id = R.id.iv_layer_4_left;
      ImageView ivLayer4Left = ViewBindings.findChildViewById(rootView, id);
      if (ivLayer4Left == null) {
        break missingId;
      }

      id = R.id.iv_layer_4_right;
      ImageView ivLayer4Right = ViewBindings.findChildViewById(rootView, id);
      if (ivLayer4Right == null) {
        break missingId;
      }

      id = R.id.iv_layer_5;
      ImageView ivLayer5 = ViewBindings.findChildViewById(rootView, id);
      if (ivLayer5 == null) {
        break missingId;
      }

      id = R.id.iv_layer_6;
      ImageView ivLayer6 = ViewBindings.findChildViewById(rootView, id);
      if (ivLayer6 == null) {
        break missingId;
      }

      id = R.id.iv_layer_8;
      ImageView ivLayer8 = ViewBindings.findChildViewById(rootView, id);
      if (ivLayer8 == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type fails here
      // with ClassCastException instead of the missing-id path.
      return new SrSportNewYearLayoutBinding((RelativeLayout) rootView, ivLayer1, ivLayer2,
          ivLayer3, ivLayer4Left, ivLayer4Right, ivLayer5, ivLayer6, ivLayer8);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
