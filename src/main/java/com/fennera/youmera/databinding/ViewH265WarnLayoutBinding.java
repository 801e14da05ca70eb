/*
 * Inflates the view_h265_warn_layout resource, or wraps a view already inflated from it, and
 * exposes its root LinearLayout and two TextViews as final fields. Both inflate overloads end in
 * bind, which finds each child by id and throws if one is absent, so a returned instance never
 * holds a null field. The root is stored twice: as the private rootView that getRoot returns and
 * as the public h265WarnLayout.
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

public final class ViewH265WarnLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout h265WarnLayout;

  @NonNull
  public final TextView tvH265Setting;

  @NonNull
  public final TextView tvH265Warn;

  private ViewH265WarnLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout h265WarnLayout, @NonNull TextView tvH265Setting,
      @NonNull TextView tvH265Warn) {
    this.rootView = rootView;
    this.h265WarnLayout = h265WarnLayout;
    this.tvH265Setting = tvH265Setting;
    this.tvH265Warn = tvH265Warn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewH265WarnLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewH265WarnLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own top view rather
    // than the parent, and bind needs that view. Attaching is then done by hand, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.view_h265_warn_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewH265WarnLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is obtained by a cast, not a lookup, because findChildViewById searches only
      // below the root. A root of another type fails here with ClassCastException before any id is
      // checked.
      LinearLayout h265WarnLayout = (LinearLayout) rootView;

      id = R.id.tv_h265_setting;
      TextView tvH265Setting = ViewBindings.findChildViewById(rootView, id);
      if (tvH265Setting == null) {
        break missingId;
      }

      id = R.id.tv_h265_warn;
      TextView tvH265Warn = ViewBindings.findChildViewById(rootView, id);
      if (tvH265Warn == null) {
        break missingId;
      }

      return new ViewH265WarnLayoutBinding((LinearLayout) rootView, h265WarnLayout, tvH265Setting,
          tvH265Warn);
    }
    // id still holds the id of the lookup that returned null, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
