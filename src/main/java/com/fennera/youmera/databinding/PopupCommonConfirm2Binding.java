/*
 * Resolves five child views by ID once and holds them in final fields for the caller. Each inflate
 * overload builds the tree from popup_common_confirm2 and passes it to bind, which returns a
 * binding with every field set or throws on the first view it cannot find.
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

/**
 * Binds popup_common_confirm2: title, content, close button and the two buttons.
 */
public final class PopupCommonConfirm2Binding implements ViewBinding {
  /**
   * bind casts the root it is given to LinearLayout, so the layout's top element must be one, or a
   * ClassCastException is thrown there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNeg;

  @NonNull
  public final TextView tvPos;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, after every lookup has returned a view.
   */
  private PopupCommonConfirm2Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull TextView tvContent, @NonNull TextView tvNeg, @NonNull TextView tvPos,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvContent = tvContent;
    this.tvNeg = tvNeg;
    this.tvPos = tvPos;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupCommonConfirm2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root keeps none of the layout params that a parent would build,
    // and it is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCommonConfirm2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so adding the view stays with the explicit step below,
    // while the parent still lets the inflater build the root's layout params. A true
    // attachToParent with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.popup_common_confirm2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupCommonConfirm2Binding bind(@NonNull View rootView) {
    // The first view missing in lookup order is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in the order iv_close, tv_content, tv_neg, tv_pos, tv_title. id is assigned
      // before each search, so a break leaves it naming the view that was absent.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_neg;
      TextView tvNeg = ViewBindings.findChildViewById(rootView, id);
      if (tvNeg == null) {
        break missingId;
      }

      id = R.id.tv_pos;
      TextView tvPos = ViewBindings.findChildViewById(rootView, id);
      if (tvPos == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new PopupCommonConfirm2Binding((LinearLayout) rootView, ivClose, tvContent, tvNeg,
          tvPos, tvTitle);
    }
    // getResourceName gives the form package:id/entry, so a missing tv_title produces a message
    // ending in id/tv_title rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
