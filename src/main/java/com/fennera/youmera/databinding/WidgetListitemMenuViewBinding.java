/*
 * Binds the widget_listitem_menu_view layout, a LinearLayout root holding a text view and an
 * image. The inflate overloads create the tree and hand its root to bind. bind resolves the two
 * children and either returns the binding or throws, naming the missing id.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;

public final class WidgetListitemMenuViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The lookup uses R.id.memuItem, so the layout resource must keep that exact id spelling for
   * bind to find this view.
   */
  @NonNull
  public final TextView memuItem;

  @NonNull
  public final ImageView menuImg;

  private WidgetListitemMenuViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView memuItem, @NonNull ImageView menuImg) {
    this.rootView = rootView;
    this.memuItem = memuItem;
    this.menuImg = menuImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetListitemMenuViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is detached, with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetListitemMenuViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies the root's layout params from that container, while attachment is
    // left to the lines below.
    View root = inflater.inflate(R.layout.widget_listitem_menu_view, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetListitemMenuViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // memuItem is checked before menuImg, so it is the id named when both are missing.
    missingId: {
      id = R.id.memuItem;
      TextView memuItem = ViewBindings.findChildViewById(rootView, id);
      if (memuItem == null) {
        break missingId;
      }

      id = R.id.menuImg;
      ImageView menuImg = ViewBindings.findChildViewById(rootView, id);
      if (menuImg == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new WidgetListitemMenuViewBinding((LinearLayout) rootView, memuItem, menuImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
