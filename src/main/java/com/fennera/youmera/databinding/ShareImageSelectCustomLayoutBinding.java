/*
 * Wraps one inflated LinearLayout-rooted layout with direct references to five of its descendant
 * views, so callers use fields instead of repeated id lookups. Both inflate overloads end in bind,
 * the only path to the private constructor. bind resolves every view before building the object,
 * so a returned binding never holds a null field.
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

public final class ShareImageSelectCustomLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bucketNameText;

  @NonNull
  public final LinearLayout bucketNameTextLy;

  @NonNull
  public final LinearLayout commBtnCancelLy;

  @NonNull
  public final TextView selectCompleteText;

  @NonNull
  public final LinearLayout selectCompleteTextLy;

  private ShareImageSelectCustomLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bucketNameText, @NonNull LinearLayout bucketNameTextLy,
      @NonNull LinearLayout commBtnCancelLy, @NonNull TextView selectCompleteText,
      @NonNull LinearLayout selectCompleteTextLy) {
    this.rootView = rootView;
    this.bucketNameText = bucketNameText;
    this.bucketNameTextLy = bucketNameTextLy;
    this.commBtnCancelLy = commBtnCancelLy;
    this.selectCompleteText = selectCompleteText;
    this.selectCompleteTextLy = selectCompleteTextLy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareImageSelectCustomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build the root's layout params from, so the
    // layout's own layout_ attributes on its root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareImageSelectCustomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it; attaching happens
    // separately below, so bind always receives the layout's own root rather than the parent. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.share_image_select_custom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareImageSelectCustomLayoutBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this fixed order: if bucket_name_text is found but bucket_name_text_ly is
      // not, id still holds R.id.bucket_name_text_ly at the break and that name is reported.
      id = R.id.bucket_name_text;
      TextView bucketNameText = ViewBindings.findChildViewById(rootView, id);
      if (bucketNameText == null) {
        break missingId;
      }

      id = R.id.bucket_name_text_ly;
      LinearLayout bucketNameTextLy = ViewBindings.findChildViewById(rootView, id);
      if (bucketNameTextLy == null) {
        break missingId;
      }

      id = R.id.comm_btn_cancel_ly;
      LinearLayout commBtnCancelLy = ViewBindings.findChildViewById(rootView, id);
      if (commBtnCancelLy == null) {
        break missingId;
      }

      id = R.id.select_complete_text;
      TextView selectCompleteText = ViewBindings.findChildViewById(rootView, id);
      if (selectCompleteText == null) {
        break missingId;
      }

      id = R.id.select_complete_text_ly;
      LinearLayout selectCompleteTextLy = ViewBindings.findChildViewById(rootView, id);
      if (selectCompleteTextLy == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; another root type throws
      // ClassCastException here, after all lookups succeed.
      return new ShareImageSelectCustomLayoutBinding((LinearLayout) rootView, bucketNameText,
          bucketNameTextLy, commBtnCancelLy, selectCompleteText, selectCompleteTextLy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
