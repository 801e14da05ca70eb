/*
 * Turns the account_fragment_nick_name_layout layout into a holder with typed access to its views.
 * inflate builds the view tree and passes it to bind; bind requires the nick_name_edit child and
 * throws rather than returning a partial holder. The holder is immutable, and getRoot and root
 * give the same RelativeLayout.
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

public final class AccountFragmentNickNameLayoutBinding implements ViewBinding {
  /**
   * The view bind received, kept typed as RelativeLayout so getRoot needs no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmojiconEditText nickNameEdit;

  @NonNull
  public final RelativeLayout root;

  private AccountFragmentNickNameLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull EmojiconEditText nickNameEdit, @NonNull RelativeLayout root) {
    this.rootView = rootView;
    this.nickNameEdit = nickNameEdit;
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountFragmentNickNameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountFragmentNickNameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // but still return the layout's own root. Attaching is done separately below.
    View root = inflater.inflate(R.layout.account_fragment_nick_name_layout, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountFragmentNickNameLayoutBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.nick_name_edit;
      EmojiconEditText nickNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (nickNameEdit == null) {
        break missingId;
      }

      // The cast comes after the lookup, so a root that is not a RelativeLayout throws
      // ClassCastException only once nick_name_edit has been found.
      RelativeLayout root = (RelativeLayout) rootView;

      return new AccountFragmentNickNameLayoutBinding((RelativeLayout) rootView, nickNameEdit,
          root);
    }
    // Example: with nick_name_edit absent, the message reads Missing required view with ID:
    // <package>:id/nick_name_edit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
