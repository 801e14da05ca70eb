/*
 * Binds the popupwindow_sr_tips layout: inflate creates the tree and passes it to bind, which
 * finds the single required TextView by ID and returns an instance holding it along with the root.
 * llPopupwindowSrTips and rootView are the same LinearLayout.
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

public final class PopupwindowSrTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPopupwindowSrTips;

  @NonNull
  public final TextView tvPopupwindowSrTips;

  private PopupwindowSrTipsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPopupwindowSrTips, @NonNull TextView tvPopupwindowSrTips) {
    this.rootView = rootView;
    this.llPopupwindowSrTips = llPopupwindowSrTips;
    this.tvPopupwindowSrTips = tvPopupwindowSrTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupwindowSrTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwindowSrTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even with a parent, so the view is added by hand only when asked, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.popupwindow_sr_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwindowSrTipsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      LinearLayout llPopupwindowSrTips = (LinearLayout) rootView;

      id = R.id.tv_popupwindow_sr_tips;
      TextView tvPopupwindowSrTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupwindowSrTips == null) {
        break missingId;
      }

      return new PopupwindowSrTipsBinding((LinearLayout) rootView, llPopupwindowSrTips,
          tvPopupwindowSrTips);
    }
    // Reached only through break missingId, where id still holds the lookup that failed;
    // getResourceName turns it into a readable name of the form package:id/tv_popupwindow_sr_tips
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
