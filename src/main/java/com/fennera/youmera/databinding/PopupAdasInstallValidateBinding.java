/*
 * Binds the install-check popup. After inflation, bind finds the included title bar by its include
 * id and delegates to LayoutCommonTitleBackBinding.bind for the back icon and title inside it,
 * then finds the preview text. A missing include or preview text is reported by its own id, but a
 * missing view inside the included bar is thrown from the nested bind with that bar's child id.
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

/**
 * Binds popup_adas_install_validate: the included title bar and the preview button.
 */
public final class PopupAdasInstallValidateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutCommonTitleBackBinding includeTitleBack;

  @NonNull
  public final TextView tvIntoPreview;

  private PopupAdasInstallValidateBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutCommonTitleBackBinding includeTitleBack, @NonNull TextView tvIntoPreview) {
    this.rootView = rootView;
    this.includeTitleBack = includeTitleBack;
    this.tvIntoPreview = tvIntoPreview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupAdasInstallValidateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupAdasInstallValidateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_adas_install_validate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupAdasInstallValidateBinding bind(@NonNull View rootView) {
    // The first view missing in lookup order is reported by its resource name.
    int id;
    missingId: {
      id = R.id.include_title_back;
      // The include id is looked up as a plain View because the included layout's root takes the
      // include tag's id.
      View includeTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleBack == null) {
        break missingId;
      }
      // Runs before the preview lookup, so a broken title bar fails first even if the preview text
      // is also missing.
      LayoutCommonTitleBackBinding binding_includeTitleBack =
          LayoutCommonTitleBackBinding.bind(includeTitleBack);

      id = R.id.tv_into_preview;
      TextView tvIntoPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvIntoPreview == null) {
        break missingId;
      }

      return new PopupAdasInstallValidateBinding((LinearLayout) rootView, binding_includeTitleBack,
          tvIntoPreview);
    }
    // Here id is either include_title_back or tv_into_preview; failures inside the nested bind
    // never reach this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
