/*
 * Binds the double_cameras_link_help_layout tree, whose RelativeLayout root holds two text views
 * and a confirm button. inflate creates the tree and hands it to bind. bind finds the three
 * children by id in order, casting the top view for the root field between lookups, and throws on
 * the first child not found.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;

public final class DoubleCamerasLinkHelpLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnClickNumText;

  @NonNull
  public final Button btnLinkConfirm;

  /**
   * Same object as rootView and getRoot(); it is not looked up by id, so it never appears in the
   * missing-view message.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView tipHelpText;

  private DoubleCamerasLinkHelpLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnClickNumText, @NonNull Button btnLinkConfirm,
      @NonNull RelativeLayout root, @NonNull TextView tipHelpText) {
    this.rootView = rootView;
    this.btnClickNumText = btnClickNumText;
    this.btnLinkConfirm = btnLinkConfirm;
    this.root = root;
    this.tipHelpText = tipHelpText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DoubleCamerasLinkHelpLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DoubleCamerasLinkHelpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, with parent used only for layout params; attachToParent
    // true requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.double_cameras_link_help_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DoubleCamerasLinkHelpLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_click_num_text;
      TextView btnClickNumText = ViewBindings.findChildViewById(rootView, id);
      if (btnClickNumText == null) {
        break missingId;
      }

      id = R.id.btn_link_confirm;
      Button btnLinkConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnLinkConfirm == null) {
        break missingId;
      }

      // This cast comes after the first two lookups. If the top view is not a RelativeLayout, its
      // ClassCastException escapes directly rather than through the missing-id path.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.tip_help_text;
      TextView tipHelpText = ViewBindings.findChildViewById(rootView, id);
      if (tipHelpText == null) {
        break missingId;
      }

      return new DoubleCamerasLinkHelpLayoutBinding((RelativeLayout) rootView, btnClickNumText,
          btnLinkConfirm, root, tipHelpText);
    }
    // id still holds whichever of the three lookups failed first, for example tip_help_text when
    // the first two views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
