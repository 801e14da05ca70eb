/*
 * Binds item_cartype_expandlist, a LinearLayout root with one required text view, child_name.
 * inflate builds the tree, and bind checks for that view before building the binding.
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

public final class ItemCartypeExpandlistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView childName;

  private ItemCartypeExpandlistBinding(@NonNull LinearLayout rootView,
      @NonNull TextView childName) {
    this.rootView = rootView;
    this.childName = childName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartypeExpandlistBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartypeExpandlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only, and inflate returns the item root. Passing
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_cartype_expandlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartypeExpandlistBinding bind(@NonNull View rootView) {
    // With a single child, the id is used directly instead of being tracked through a labeled
    // block.
    TextView childName = ViewBindings.findChildViewById(rootView, R.id.child_name);
    if (childName == null) {
      // The id is turned into its full resource name so the exception says which view the layout
      // lacks.
      String missingId = rootView.getResources().getResourceName(R.id.child_name);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires a LinearLayout root; any other type throws ClassCastException.
    return new ItemCartypeExpandlistBinding((LinearLayout) rootView, childName);
  }
}
