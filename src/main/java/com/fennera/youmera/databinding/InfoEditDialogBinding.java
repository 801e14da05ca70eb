/*
 * Binds the info_edit_dialog layout, a LinearLayout root holding cancel and confirm text views, an
 * EmojiconEditText for input and a text view under info_word_num_text. inflate creates the views
 * and routes them through bind. bind verifies all four children and only then builds the binding,
 * whose public fields callers use directly.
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
import com.bririrex.app.ui.widget.emojicon.EmojiconEditText;

public final class InfoEditDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView confirmBtn;

  /**
   * Of type EmojiconEditText from another package; bind requires the info_text view to be this
   * class or a subclass.
   */
  @NonNull
  public final EmojiconEditText infoText;

  @NonNull
  public final TextView infoWordNumText;

  private InfoEditDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelBtn,
      @NonNull TextView confirmBtn, @NonNull EmojiconEditText infoText,
      @NonNull TextView infoWordNumText) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.infoText = infoText;
    this.infoWordNumText = infoWordNumText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoEditDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoEditDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and attaching by hand below keeps bind working on the layout's root in
    // both cases.
    View root = inflater.inflate(R.layout.info_edit_dialog, parent, false);
    // A true flag with a null parent fails at addView, so callers must pass a parent when asking
    // to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoEditDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported by name.
    int id;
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

      id = R.id.info_text;
      // findChildViewById is generic, so the cast to EmojiconEditText happens at this assignment.
      // A different class under info_text throws ClassCastException instead of being reported as
      // missing.
      EmojiconEditText infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.info_word_num_text;
      TextView infoWordNumText = ViewBindings.findChildViewById(rootView, id);
      if (infoWordNumText == null) {
        break missingId;
      }

      return new InfoEditDialogBinding((LinearLayout) rootView, cancelBtn, confirmBtn, infoText,
          infoWordNumText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
