/*
 * Gives the three text views of the dialog_select_avatar layout, tv_cancel, tv_select_local_pic
 * and tv_take_pic, as fields on a LinearLayout root. inflate builds the layout and passes it to
 * bind, which finds each child and throws if one is missing. Callers that already hold the
 * inflated view use bind alone.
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

public final class DialogSelectAvatarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSelectLocalPic;

  @NonNull
  public final TextView tvTakePic;

  private DialogSelectAvatarBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvSelectLocalPic, @NonNull TextView tvTakePic) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvSelectLocalPic = tvSelectLocalPic;
    this.tvTakePic = tvTakePic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. Attaching is left to the explicit addView so bind
    // receives the root itself.
    View root = inflater.inflate(R.layout.dialog_select_avatar, parent, false);
    // A true attachToParent needs a non-null parent, or the addView call fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectAvatarBinding bind(@NonNull View rootView) {
    int id;
    // id records each child before it is searched, so breaking out here leaves the missing child's
    // id for the message below.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_select_local_pic;
      TextView tvSelectLocalPic = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectLocalPic == null) {
        break missingId;
      }

      id = R.id.tv_take_pic;
      TextView tvTakePic = ViewBindings.findChildViewById(rootView, id);
      if (tvTakePic == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout and throws ClassCastException
      // otherwise.
      return new DialogSelectAvatarBinding((LinearLayout) rootView, tvCancel, tvSelectLocalPic,
          tvTakePic);
    }
    // Resolves the recorded id to its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
