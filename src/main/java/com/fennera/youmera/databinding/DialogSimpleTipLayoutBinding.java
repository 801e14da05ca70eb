/*
 * Binds the dialog_simple_tip_layout tree, whose only looked-up child is a single text view.
 * inflate builds the tree, and bind finds that text view, throwing with its resource name if it is
 * absent.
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

public final class DialogSimpleTipLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same LinearLayout as rootView, taken by cast in bind rather than by id lookup.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvSimpleTipText;

  private DialogSimpleTipLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout root,
      @NonNull TextView tvSimpleTipText) {
    this.rootView = rootView;
    this.root = root;
    this.tvSimpleTipText = tvSimpleTipText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSimpleTipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSimpleTipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, with parent, if given, only supplying layout params; attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_simple_tip_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSimpleTipLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The cast comes before any id is assigned, so a top view that is not a LinearLayout throws
      // ClassCastException here rather than the missing-view NullPointerException.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tv_simple_tip_text;
      TextView tvSimpleTipText = ViewBindings.findChildViewById(rootView, id);
      if (tvSimpleTipText == null) {
        break missingId;
      }

      return new DialogSimpleTipLayoutBinding((LinearLayout) rootView, root, tvSimpleTipText);
    }
    // Reached only when the text view lookup returned null, so id always names tv_simple_tip_text
    // here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
