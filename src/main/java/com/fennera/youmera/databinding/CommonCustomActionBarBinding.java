/*
 * Binds the common_custom_action_bar resource to a holder with a left button, a right button and a
 * title, all TextViews. inflate creates the views and passes them to bind. bind checks each id in
 * turn and stops at the first one that is absent, reporting its name.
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

public final class CommonCustomActionBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout actionBarRoot;

  @NonNull
  public final TextView btnCommonLeft;

  @NonNull
  public final TextView btnCommonRight;

  @NonNull
  public final TextView tvCommonTitle;

  private CommonCustomActionBarBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionBarRoot, @NonNull TextView btnCommonLeft,
      @NonNull TextView btnCommonRight, @NonNull TextView tvCommonTitle) {
    this.rootView = rootView;
    this.actionBarRoot = actionBarRoot;
    this.btnCommonLeft = btnCommonLeft;
    this.btnCommonRight = btnCommonRight;
    this.tvCommonTitle = tvCommonTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonCustomActionBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonCustomActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so the view is not attached twice. The addView below does the
    // attaching, and it requires parent to be non-null.
    View root = inflater.inflate(R.layout.common_custom_action_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonCustomActionBarBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // No lookup is needed for this field; the cast throws ClassCastException if the root is not
      // a LinearLayout.
      LinearLayout actionBarRoot = (LinearLayout) rootView;

      // The lookup order is left, right, then title. With several views missing, the message names
      // the first in that order; for example, if the right button and the title are absent,
      // btn_common_right is reported.
      id = R.id.btn_common_left;
      TextView btnCommonLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnCommonLeft == null) {
        break missingId;
      }

      id = R.id.btn_common_right;
      TextView btnCommonRight = ViewBindings.findChildViewById(rootView, id);
      if (btnCommonRight == null) {
        break missingId;
      }

      id = R.id.tv_common_title;
      TextView tvCommonTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonTitle == null) {
        break missingId;
      }

      return new CommonCustomActionBarBinding((LinearLayout) rootView, actionBarRoot, btnCommonLeft,
          btnCommonRight, tvCommonTitle);
    }
    // id always holds the id whose lookup returned null, because each break happens right after
    // that id is assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
