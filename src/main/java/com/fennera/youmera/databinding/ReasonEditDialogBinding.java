/*
 * Binds the reason_edit_dialog layout to typed fields: a LinearLayout with a title, a list of
 * reasons, an emoji-capable text input, a word count text, and cancel and confirm text views.
 * Either inflate overload inflates the layout and hands it to bind. bind checks six ids in a fixed
 * order and throws on the first one missing. This binding sets no listeners or text; callers work
 * through the returned fields.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;
import com.bririrex.app.ui.widget.emojicon.EmojiconEditText;

public final class ReasonEditDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final EmojiconEditText infoText;

  @NonNull
  public final TextView infoWordNumText;

  @NonNull
  public final ListView reasonList;

  @NonNull
  public final TextView title;

  private ReasonEditDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelBtn,
      @NonNull TextView confirmBtn, @NonNull EmojiconEditText infoText,
      @NonNull TextView infoWordNumText, @NonNull ListView reasonList, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.infoText = infoText;
    this.infoWordNumText = infoWordNumText;
    this.reasonList = reasonList;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReasonEditDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReasonEditDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here, because attachToRoot is false. The returned
    // view is always the dialog root itself.
    View root = inflater.inflate(R.layout.reason_edit_dialog, parent, false);
    // Only the inflate call tolerates a null parent. A null parent with attachToParent true throws
    // at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReasonEditDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run cancel_btn, confirm_btn, info_text, info_word_num_text, reason_list, then title.
    // For example, if only title is absent, all five earlier views are found and title is named in
    // the exception.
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
      // The generic lookup result is checked against EmojiconEditText on assignment. A plain
      // EditText under info_text would throw ClassCastException here rather than returning null.
      EmojiconEditText infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.info_word_num_text;
      TextView infoWordNumText = ViewBindings.findChildViewById(rootView, id);
      if (infoWordNumText == null) {
        break missingId;
      }

      id = R.id.reason_list;
      ListView reasonList = ViewBindings.findChildViewById(rootView, id);
      if (reasonList == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The dialog root must be a LinearLayout. The cast throws ClassCastException otherwise,
      // after all six lookups pass.
      return new ReasonEditDialogBinding((LinearLayout) rootView, cancelBtn, confirmBtn, infoText,
          infoWordNumText, reasonList, title);
    }
    // id still holds the id of the lookup that broke out of the block. Its resource name makes the
    // message readable instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
