/*
 * Gives typed access to the close button, title, scrolling text and their container areas in the
 * widget_dialog_view_0bt resource, whose root is a RelativeLayout. The close control is an
 * ImageButton, and the holder has no Button field. bind finds six required children in a fixed
 * order and only then builds the holder, so every public field is non-null. The inflate overloads
 * inflate the layout unattached and feed its root to bind.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;

public final class WidgetDialogView0btBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton dialogClose;

  @NonNull
  public final RelativeLayout dialogContentArea;

  @NonNull
  public final TextView dialogText;

  @NonNull
  public final ScrollView dialogTextviewScrollArea;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final RelativeLayout dialogTitleArea;

  private WidgetDialogView0btBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton dialogClose, @NonNull RelativeLayout dialogContentArea,
      @NonNull TextView dialogText, @NonNull ScrollView dialogTextviewScrollArea,
      @NonNull TextView dialogTitle, @NonNull RelativeLayout dialogTitleArea) {
    this.rootView = rootView;
    this.dialogClose = dialogClose;
    this.dialogContentArea = dialogContentArea;
    this.dialogText = dialogText;
    this.dialogTextviewScrollArea = dialogTextviewScrollArea;
    this.dialogTitle = dialogTitle;
    this.dialogTitleArea = dialogTitleArea;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetDialogView0btBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetDialogView0btBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the dialog root, not parent, comes back. addView runs only
    // when attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_dialog_view_0bt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetDialogView0btBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups share one exit path: a null breaks out with id set to that child. If dialog_text
    // is missing, the three later children are never searched and the message names dialog_text.
    missingId: {
      id = R.id.dialog_close;
      ImageButton dialogClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogClose == null) {
        break missingId;
      }

      id = R.id.dialog_content_area;
      RelativeLayout dialogContentArea = ViewBindings.findChildViewById(rootView, id);
      if (dialogContentArea == null) {
        break missingId;
      }

      id = R.id.dialog_text;
      TextView dialogText = ViewBindings.findChildViewById(rootView, id);
      if (dialogText == null) {
        break missingId;
      }

      // findChildViewById searches the descendants under the root, so the scroll area and the text
      // inside it can both be found directly from rootView.
      id = R.id.dialog_textview_scroll_area;
      ScrollView dialogTextviewScrollArea = ViewBindings.findChildViewById(rootView, id);
      if (dialogTextviewScrollArea == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.dialog_title_area;
      RelativeLayout dialogTitleArea = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitleArea == null) {
        break missingId;
      }

      return new WidgetDialogView0btBinding((RelativeLayout) rootView, dialogClose,
          dialogContentArea, dialogText, dialogTextviewScrollArea, dialogTitle, dialogTitleArea);
    }
    // getResourceName gives the full package:type/name form of the missing id for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
