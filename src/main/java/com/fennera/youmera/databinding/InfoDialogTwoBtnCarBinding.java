/*
 * Binds the info_dialog_two_btn_car layout, whose LinearLayout root must contain five text views:
 * cancel_btn, confirm_btn, hint_text, info_text and title. Callers normally go through inflate,
 * which feeds the new root to bind; bind can also wrap a root inflated elsewhere. Only those five
 * ids are checked, so any extra children in the layout are ignored by this class.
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

public final class InfoDialogTwoBtnCarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView title;

  private InfoDialogTwoBtnCarBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelBtn,
      @NonNull TextView confirmBtn, @NonNull TextView hintText, @NonNull TextView infoText,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.hintText = hintText;
    this.infoText = infoText;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoDialogTwoBtnCarBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without a parent, so the caller is responsible for adding it to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoDialogTwoBtnCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.info_dialog_two_btn_car, parent, false);
    // Passing attachToRoot as false keeps the inflater's return value equal to the layout root,
    // which is what bind expects.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoDialogTwoBtnCarBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported by name.
    int id;
    // Five lookups come before the constructor, and the first null ends the block with id set to
    // that child's id. For example, a missing info_text leaves id equal to R.id.info_text after
    // cancel_btn, confirm_btn and hint_text have passed.
    missingId: {
      id = R.id.cancel_btn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      TextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.info_text;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new InfoDialogTwoBtnCarBinding((LinearLayout) rootView, cancelBtn, confirmBtn,
          hintText, infoText, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
