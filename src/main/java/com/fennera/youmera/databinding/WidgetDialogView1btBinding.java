/*
 * Gives typed access to the bottom area, content area, first button, text and its scroll area in
 * the widget_dialog_view_1bt resource, whose root is a RelativeLayout. bind looks up five required
 * children in a fixed order and builds the holder only when all are present, so every public field
 * is non-null. The inflate overloads inflate unattached, add to parent on request, and pass the
 * root to bind. Unlike the close-button dialog holder, it has no title or close view.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;

public final class WidgetDialogView1btBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout dialogBottomArea;

  @NonNull
  public final RelativeLayout dialogContentArea;

  @NonNull
  public final Button dialogFirstButton;

  @NonNull
  public final TextView dialogText;

  @NonNull
  public final ScrollView dialogTextviewScrollArea;

  private WidgetDialogView1btBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout dialogBottomArea, @NonNull RelativeLayout dialogContentArea,
      @NonNull Button dialogFirstButton, @NonNull TextView dialogText,
      @NonNull ScrollView dialogTextviewScrollArea) {
    this.rootView = rootView;
    this.dialogBottomArea = dialogBottomArea;
    this.dialogContentArea = dialogContentArea;
    this.dialogFirstButton = dialogFirstButton;
    this.dialogText = dialogText;
    this.dialogTextviewScrollArea = dialogTextviewScrollArea;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetDialogView1btBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetDialogView1btBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the layout root as the result; a true attachToParent with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.widget_dialog_view_1bt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetDialogView1btBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id set to that child. For example, a layout lacking
    // dialog_first_button stops at the third lookup and reports that id.
    missingId: {
      id = R.id.dialog_bottom_area;
      RelativeLayout dialogBottomArea = ViewBindings.findChildViewById(rootView, id);
      if (dialogBottomArea == null) {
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

      // The RelativeLayout cast happens only once all five children are found, so a wrong root
      // type throws ClassCastException rather than the missing-id error.
      return new WidgetDialogView1btBinding((RelativeLayout) rootView, dialogBottomArea,
          dialogContentArea, dialogFirstButton, dialogText, dialogTextviewScrollArea);
    }
    // id here is always the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
