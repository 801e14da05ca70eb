/*
 * Turns the account_fragment_signature_layout layout into a holder with typed access to its views.
 * inflate builds the views and hands the root to bind. bind casts the root, requires the
 * signature_edit child and, only when it is present, calls the private constructor. getRoot and
 * root are the same RelativeLayout.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;
import com.bririrex.app.ui.widget.emojicon.EmojiconEditText;

public final class AccountFragmentSignatureLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same instance as rootView rather than a view found by id, exposed so the root can be read as a
   * field.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final EmojiconEditText signatureEdit;

  private AccountFragmentSignatureLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout root, @NonNull EmojiconEditText signatureEdit) {
    this.rootView = rootView;
    this.root = root;
    this.signatureEdit = signatureEdit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountFragmentSignatureLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountFragmentSignatureLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the result is the layout's root, not parent. parent still supplies layout
    // params, and attaching happens in the next step.
    View root = inflater.inflate(R.layout.account_fragment_signature_layout, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountFragmentSignatureLayoutBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be reported by its resource name.
    int id;
    missingId: {
      // The cast runs before the lookup, so a root that is not a RelativeLayout throws
      // ClassCastException even when signature_edit is also missing.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.signature_edit;
      EmojiconEditText signatureEdit = ViewBindings.findChildViewById(rootView, id);
      if (signatureEdit == null) {
        break missingId;
      }

      return new AccountFragmentSignatureLayoutBinding((RelativeLayout) rootView, root,
          signatureEdit);
    }
    // Reached only through the break, so id still holds the signature_edit id. The message then
    // ends with a name of the form <package>:id/signature_edit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
