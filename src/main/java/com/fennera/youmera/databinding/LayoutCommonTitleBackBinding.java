/*
 * Wraps a title bar with a back icon and a title text: inflate inflates layout_common_title_back,
 * optionally adds it to the parent afterwards, and bind finds the two children by id. bind is also
 * called directly on an included bar's root, for example by PopupAdasInstallValidateBinding, so
 * the same lookup serves both paths.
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

/**
 * Binds layout_common_title_back, the title bar with a back button, also when included.
 */
public final class LayoutCommonTitleBackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView commonBack;

  @NonNull
  public final TextView commonTitle;

  private LayoutCommonTitleBackBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView commonBack, @NonNull TextView commonTitle) {
    this.rootView = rootView;
    this.commonBack = commonBack;
    this.commonTitle = commonTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonTitleBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonTitleBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added by hand after inflation rather than by the inflater, so the returned view
    // is always the bar's own root.
    View root = inflater.inflate(R.layout.layout_common_title_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonTitleBackBinding bind(@NonNull View rootView) {
    // The first view missing in lookup order is reported by its resource name.
    int id;
    // On the first null lookup the labeled block is left with id naming that view; when both views
    // are found, the binding is returned from inside the block.
    missingId: {
      id = R.id.common_back;
      ImageView commonBack = ViewBindings.findChildViewById(rootView, id);
      if (commonBack == null) {
        break missingId;
      }

      id = R.id.common_title;
      TextView commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }

      return new LayoutCommonTitleBackBinding((LinearLayout) rootView, commonBack, commonTitle);
    }
    // getResourceName gives a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
