/*
 * Binds the dialog_info_toast_layout, a RelativeLayout root with one image view and one text view.
 * The inflate overloads create the root and delegate to bind, which finds both children by id and
 * throws if either is missing.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;

public final class DialogInfoToastLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView infoToastImg;

  @NonNull
  public final TextView infoToastText;

  private DialogInfoToastLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView infoToastImg, @NonNull TextView infoToastText) {
    this.rootView = rootView;
    this.infoToastImg = infoToastImg;
    this.infoToastText = infoToastText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInfoToastLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the returned root has no container layout params and
    // stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInfoToastLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_info_toast_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInfoToastLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // info_toast_img is checked before info_toast_text, so if both are missing the message names
    // info_toast_img.
    missingId: {
      id = R.id.info_toast_img;
      ImageView infoToastImg = ViewBindings.findChildViewById(rootView, id);
      if (infoToastImg == null) {
        break missingId;
      }

      id = R.id.info_toast_text;
      TextView infoToastText = ViewBindings.findChildViewById(rootView, id);
      if (infoToastText == null) {
        break missingId;
      }

      // A root other than a RelativeLayout throws ClassCastException here.
      return new DialogInfoToastLayoutBinding((RelativeLayout) rootView, infoToastImg,
          infoToastText);
    }
    // getResourceName turns the numeric id into its name so the message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
