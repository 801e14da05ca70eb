/*
 * Binds the custom_actionbar_layout resource, a LinearLayout with a back area, a function TextView
 * and a title TextView. It also exposes the root a second time through the public field root. The
 * inflate overloads feed bind, which finds each child by id, throws naming the first one missing,
 * and otherwise builds the binding.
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

public final class CustomActionbarLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout iconBack;

  @NonNull
  public final TextView iconFunction;

  /**
   * Holds the same object as rootView, reached without a cast to the private field, because bind
   * fills both from the one root argument.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView title;

  private CustomActionbarLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout iconBack, @NonNull TextView iconFunction, @NonNull LinearLayout root,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.iconBack = iconBack;
    this.iconFunction = iconFunction;
    this.root = root;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomActionbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomActionbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root and not parent. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.custom_actionbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomActionbarLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run icon_back, icon_function, then title, and the first absent one decides the id
    // reported.
    missingId: {
      id = R.id.icon_back;
      LinearLayout iconBack = ViewBindings.findChildViewById(rootView, id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.icon_function;
      TextView iconFunction = ViewBindings.findChildViewById(rootView, id);
      if (iconFunction == null) {
        break missingId;
      }

      // The root is not looked up by id: findChildViewById searches only children, so it would
      // never find the root itself. The root is cast instead, and a root that is not a
      // LinearLayout throws ClassCastException before title is checked.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new CustomActionbarLayoutBinding((LinearLayout) rootView, iconBack, iconFunction, root,
          title);
    }
    // Converts the failing id, e.g. icon_function, into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
