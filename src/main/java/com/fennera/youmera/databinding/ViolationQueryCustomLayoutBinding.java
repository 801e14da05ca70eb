/*
 * Binds the views of violation_query_custom_layout, whose root is a LinearLayout, to public final
 * fields. Both inflate overloads inflate the layout, attach it only on request, and pass the root
 * to bind. bind looks up six child views by id and throws on the first one missing. The root field
 * is the root view itself rather than a looked-up child.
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

public final class ViolationQueryCustomLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPayExplain;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final RelativeLayout rlPayExplain;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvPayExplain;

  private ViolationQueryCustomLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivPayExplain, @NonNull RelativeLayout rlBack,
      @NonNull RelativeLayout rlPayExplain, @NonNull LinearLayout root, @NonNull TextView tvBack,
      @NonNull TextView tvPayExplain) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivPayExplain = ivPayExplain;
    this.rlBack = rlBack;
    this.rlPayExplain = rlPayExplain;
    this.root = root;
    this.tvBack = tvBack;
    this.tvPayExplain = tvPayExplain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViolationQueryCustomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the full overload with no parent and no attach, so the returned root is
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViolationQueryCustomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; the explicit addView below does the attaching, so bind runs on
    // the same root either way.
    View root = inflater.inflate(R.layout.violation_query_custom_layout, parent, false);
    // parent must be non-null whenever attachToParent is true, because it is dereferenced without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViolationQueryCustomLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is rewritten before every lookup, so the exception after this block names exactly the
    // view that was missing.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_pay_explain;
      ImageView ivPayExplain = ViewBindings.findChildViewById(rootView, id);
      if (ivPayExplain == null) {
        break missingId;
      }

      id = R.id.rl_back;
      RelativeLayout rlBack = ViewBindings.findChildViewById(rootView, id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.rl_pay_explain;
      RelativeLayout rlPayExplain = ViewBindings.findChildViewById(rootView, id);
      if (rlPayExplain == null) {
        break missingId;
      }

      // No lookup here: root is the same object as rootView, so this step cannot hit the
      // missing-id path. A root that is not a LinearLayout throws ClassCastException at this cast,
      // before the two remaining lookups run.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_pay_explain;
      TextView tvPayExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvPayExplain == null) {
        break missingId;
      }

      // rootView and root receive the same LinearLayout, so getRoot() and the root field refer to
      // one view.
      return new ViolationQueryCustomLayoutBinding((LinearLayout) rootView, ivBack, ivPayExplain,
          rlBack, rlPayExplain, root, tvBack, tvPayExplain);
    }
    // Only reached through a break, with id still holding the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
