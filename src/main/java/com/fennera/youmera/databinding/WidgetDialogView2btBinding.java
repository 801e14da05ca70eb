/*
 * Wraps the widget_dialog_view_2bt layout in an object with one final field per child view.
 * Callers reach the title, text, close button, two buttons and their container areas without doing
 * their own id lookups. Either inflate overload builds the view tree and hands its root to bind,
 * which finds every required child and constructs the binding; bind can also be called on a tree
 * inflated elsewhere. Construction succeeds only when all nine child ids resolve and the root is a
 * RelativeLayout, so every public field is non-null once an instance exists.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;

public final class WidgetDialogView2btBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, so callers add or show the whole layout through one
   * reference.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout dialogBottomArea;

  @NonNull
  public final ImageButton dialogClose;

  @NonNull
  public final RelativeLayout dialogContentArea;

  @NonNull
  public final Button dialogFirstButton;

  @NonNull
  public final Button dialogSecondButton;

  @NonNull
  public final TextView dialogText;

  @NonNull
  public final ScrollView dialogTextviewScrollArea;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final RelativeLayout dialogTitleArea;

  /**
   * Private so that instances come only from bind, which has already checked each argument for
   * null.
   */
  private WidgetDialogView2btBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout dialogBottomArea, @NonNull ImageButton dialogClose,
      @NonNull RelativeLayout dialogContentArea, @NonNull Button dialogFirstButton,
      @NonNull Button dialogSecondButton, @NonNull TextView dialogText,
      @NonNull ScrollView dialogTextviewScrollArea, @NonNull TextView dialogTitle,
      @NonNull RelativeLayout dialogTitleArea) {
    this.rootView = rootView;
    this.dialogBottomArea = dialogBottomArea;
    this.dialogClose = dialogClose;
    this.dialogContentArea = dialogContentArea;
    this.dialogFirstButton = dialogFirstButton;
    this.dialogSecondButton = dialogSecondButton;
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
  public static WidgetDialogView2btBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere; the caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetDialogView2btBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params for the root, while attachment is
    // forced off here and done below, so the result is always the layout root and not the parent.
    View root = inflater.inflate(R.layout.widget_dialog_view_2bt, parent, false);
    // When this flag is true, parent must be non-null, otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetDialogView2btBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Every lookup sets id before searching, and the first null breaks out of the labelled block,
    // so id names the first missing view in the listed order; e.g. if both dialog_close and
    // dialog_text are absent, dialog_close is reported.
    missingId: {
      id = R.id.dialog_bottom_area;
      RelativeLayout dialogBottomArea = ViewBindings.findChildViewById(rootView, id);
      if (dialogBottomArea == null) {
        break missingId;
      }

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

      id = R.id.dialog_first_button;
      Button dialogFirstButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogFirstButton == null) {
        break missingId;
      }

      id = R.id.dialog_second_button;
      Button dialogSecondButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogSecondButton == null) {
        break missingId;
      }

      id = R.id.dialog_text;
      TextView dialogText = ViewBindings.findChildViewById(rootView, id);
      if (dialogText == null) {
        break missingId;
      }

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

      // The cast throws ClassCastException if the supplied root is not a RelativeLayout, even when
      // all children were found.
      return new WidgetDialogView2btBinding((RelativeLayout) rootView, dialogBottomArea,
          dialogClose, dialogContentArea, dialogFirstButton, dialogSecondButton, dialogText,
          dialogTextviewScrollArea, dialogTitle, dialogTitleArea);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
