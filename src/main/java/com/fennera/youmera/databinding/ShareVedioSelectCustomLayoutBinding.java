/*
 * Holds references into a LinearLayout-rooted layout with two text views and three layouts,
 * obtained only through inflate or bind. bind finds all five by id before calling the private
 * constructor, so no field is ever left null. The lookup order in bind decides which id is
 * reported when several are absent.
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

public final class ShareVedioSelectCustomLayoutBinding implements ViewBinding {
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

  private ShareVedioSelectCustomLayoutBinding(@NonNull LinearLayout rootView,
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
  public static ShareVedioSelectCustomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareVedioSelectCustomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the returned view is this layout's root; attaching,
    // when requested, is done by addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.share_vedio_select_custom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareVedioSelectCustomLayoutBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step overwrites id before its lookup, so on a break id holds exactly the view that
      // was not found, e.g. R.id.comm_btn_cancel_ly when only that layout is absent.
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

      // rootView must be a LinearLayout; otherwise this cast throws ClassCastException after the
      // five lookups pass.
      return new ShareVedioSelectCustomLayoutBinding((LinearLayout) rootView, bucketNameText,
          bucketNameTextLy, commBtnCancelLy, selectCompleteText, selectCompleteTextLy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name, in package:id/entry form, is appended to the message so the missing entry
    // is readable.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
