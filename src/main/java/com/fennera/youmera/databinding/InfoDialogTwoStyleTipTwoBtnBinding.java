/*
 * Binds the info_dialog_two_style_tip_two_btn layout, whose root is a RelativeLayout rather than a
 * LinearLayout. bind looks up seven children, among them a LinearLayout btn_layout, an ImageView
 * line and the text views first_content and second_content. It constructs the binding only after
 * all seven are found. inflate is the usual entry point and ends in bind, and getRoot then returns
 * the RelativeLayout.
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

public final class InfoDialogTwoStyleTipTwoBtnBinding implements ViewBinding {
  /**
   * Typed RelativeLayout to match the cast in bind; getRoot narrows the interface's View return
   * type accordingly.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final TextView firstContent;

  @NonNull
  public final View horLine;

  @NonNull
  public final ImageView line;

  @NonNull
  public final TextView secondContent;

  private InfoDialogTwoStyleTipTwoBtnBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnLayout, @NonNull TextView cancelBtn, @NonNull TextView confirmBtn,
      @NonNull TextView firstContent, @NonNull View horLine, @NonNull ImageView line,
      @NonNull TextView secondContent) {
    this.rootView = rootView;
    this.btnLayout = btnLayout;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.firstContent = firstContent;
    this.horLine = horLine;
    this.line = line;
    this.secondContent = secondContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoDialogTwoStyleTipTwoBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoDialogTwoStyleTipTwoBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the inflated RelativeLayout itself; attaching,
    // when requested, happens with addView next.
    View root = inflater.inflate(R.layout.info_dialog_two_style_tip_two_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoDialogTwoStyleTipTwoBtnBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported by name.
    int id;
    // There are seven lookups in alphabetical order of id name, each reassigning id before the
    // search. With line and second_content both missing, the block stops at line, the sixth
    // lookup, and the message names line.
    missingId: {
      id = R.id.btn_layout;
      LinearLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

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

      id = R.id.first_content;
      TextView firstContent = ViewBindings.findChildViewById(rootView, id);
      if (firstContent == null) {
        break missingId;
      }

      id = R.id.hor_line;
      View horLine = ViewBindings.findChildViewById(rootView, id);
      if (horLine == null) {
        break missingId;
      }

      id = R.id.line;
      // The assignment casts the found view to ImageView, so a view of another class under line
      // throws ClassCastException here rather than reaching the error path.
      ImageView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.second_content;
      TextView secondContent = ViewBindings.findChildViewById(rootView, id);
      if (secondContent == null) {
        break missingId;
      }

      return new InfoDialogTwoStyleTipTwoBtnBinding((RelativeLayout) rootView, btnLayout, cancelBtn,
          confirmBtn, firstContent, horLine, line, secondContent);
    }
    // The message carries the full resource name, of the form package:id/entry, not the numeric
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
