/*
 * Gives typed access to the exit button, refresh button and title text of the
 * web_browser_custom_layout resource, whose root is a LinearLayout. bind looks the three children
 * up in a fixed order and builds the holder only when all are found. The inflate overloads inflate
 * the layout and hand its root to bind.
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

public final class WebBrowserCustomLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView exitBtn;

  @NonNull
  public final ImageView refreshBtn;

  @NonNull
  public final TextView titleText;

  private WebBrowserCustomLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView exitBtn, @NonNull ImageView refreshBtn, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.exitBtn = exitBtn;
    this.refreshBtn = refreshBtn;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebBrowserCustomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebBrowserCustomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the result as the layout root; with attachToParent true the root is
    // added to parent afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.web_browser_custom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebBrowserCustomLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id left at that child's id. For example, if exit_btn is
    // present but refresh_btn is not, the exception message names refresh_btn's resource.
    missingId: {
      id = R.id.exit_btn;
      ImageView exitBtn = ViewBindings.findChildViewById(rootView, id);
      if (exitBtn == null) {
        break missingId;
      }

      id = R.id.refresh_btn;
      ImageView refreshBtn = ViewBindings.findChildViewById(rootView, id);
      if (refreshBtn == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new WebBrowserCustomLayoutBinding((LinearLayout) rootView, exitBtn, refreshBtn,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
