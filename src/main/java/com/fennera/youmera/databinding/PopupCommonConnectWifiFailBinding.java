/*
 * Resolves three text views of popup_common_connect_wifi_fail by ID and keeps them in final
 * fields. inflate builds the tree and hands it to bind, which returns a full binding or throws on
 * the first view that is absent.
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
 * Binds popup_common_connect_wifi_fail: the Wi-Fi name and password text and the two buttons.
 */
public final class PopupCommonConnectWifiFailBinding implements ViewBinding {
  /**
   * getRoot returns this view. bind casts it to LinearLayout, so a root of another type throws a
   * ClassCastException there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNeg;

  @NonNull
  public final TextView tvPos;

  @NonNull
  public final TextView tvSubContent;

  private PopupCommonConnectWifiFailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvNeg, @NonNull TextView tvPos, @NonNull TextView tvSubContent) {
    this.rootView = rootView;
    this.tvNeg = tvNeg;
    this.tvPos = tvPos;
    this.tvSubContent = tvSubContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupCommonConnectWifiFailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params written on the XML root are not applied, and the view is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCommonConnectWifiFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.popup_common_connect_wifi_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupCommonConnectWifiFailBinding bind(@NonNull View rootView) {
    // The first view missing in lookup order is reported by its resource name.
    int id;
    missingId: {
      // The views are searched in the order tv_neg, tv_pos, tv_sub_content. id is set before each
      // search, so it still holds the failing ID when break leaves the block.
      id = R.id.tv_neg;
      TextView tvNeg = ViewBindings.findChildViewById(rootView, id);
      if (tvNeg == null) {
        break missingId;
      }

      id = R.id.tv_pos;
      TextView tvPos = ViewBindings.findChildViewById(rootView, id);
      if (tvPos == null) {
        break missingId;
      }

      id = R.id.tv_sub_content;
      TextView tvSubContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSubContent == null) {
        break missingId;
      }

      return new PopupCommonConnectWifiFailBinding((LinearLayout) rootView, tvNeg, tvPos,
          tvSubContent);
    }
    // If only tv_sub_content is absent, the name reads package:id/tv_sub_content, which makes the
    // thrown message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
