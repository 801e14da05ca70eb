/*
 * Binds the udpate_help_item_layout layout: a LinearLayout root holding a TextView, helpItemTitle,
 * and a LinearLayout container, helpDetailDescription. inflate builds the tree and passes it to
 * bind. bind finds the two children by id in that order and builds the binding, or throws a
 * NullPointerException naming the first id it could not find.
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

public final class UdpateHelpItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout container rather than a text view, so any content has to be added to it as
   * child views.
   */
  @NonNull
  public final LinearLayout helpDetailDescription;

  @NonNull
  public final TextView helpItemTitle;

  /**
   * Only stores its arguments; bind calls it after finding both children.
   */
  private UdpateHelpItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout helpDetailDescription, @NonNull TextView helpItemTitle) {
    this.rootView = rootView;
    this.helpDetailDescription = helpDetailDescription;
    this.helpItemTitle = helpItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UdpateHelpItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UdpateHelpItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachToParent true requires a non-null parent for
    // addView below.
    View root = inflater.inflate(R.layout.udpate_help_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UdpateHelpItemLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // help_detail_description is checked first, so if both children are absent only that id is
      // reported.
      id = R.id.help_detail_description;
      LinearLayout helpDetailDescription = ViewBindings.findChildViewById(rootView, id);
      if (helpDetailDescription == null) {
        break missingId;
      }

      id = R.id.help_item_title;
      // Reached only after the first lookup succeeded; if this one fails, id becomes
      // R.id.help_item_title and the break carries that to the message.
      TextView helpItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (helpItemTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new UdpateHelpItemLayoutBinding((LinearLayout) rootView, helpDetailDescription,
          helpItemTitle);
    }
    // id holds whichever of the two ids failed, and its full resource name is put into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
