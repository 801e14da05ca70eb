/*
 * Binds the fragment_share layout, which holds a PullToRefreshGridView together with a
 * LinearLayout, a TextView and an ImageView under a LinearLayout root. inflate passes the root to
 * bind, which looks up four children by id and takes the root itself as the fifth field. Bind
 * throws, naming the first id not found.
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
import com.bririrex.app.ui.widget.pulltorefresh.PullToRefreshGridView;

public final class FragmentShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final PullToRefreshGridView idStickynavlayoutInnerscrollview;

  @NonNull
  public final ImageView ivEmpty;

  /**
   * Holds the root itself, assigned in bind by cast, so this field and getRoot return the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout ll;

  private FragmentShareBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout emptyLayout,
      @NonNull TextView emptyView,
      @NonNull PullToRefreshGridView idStickynavlayoutInnerscrollview, @NonNull ImageView ivEmpty,
      @NonNull LinearLayout ll) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.emptyView = emptyView;
    this.idStickynavlayoutInnerscrollview = idStickynavlayoutInnerscrollview;
    this.ivEmpty = ivEmpty;
    this.ll = ll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params, and attaching is done by hand below. A null
    // parent with attachToParent true makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShareBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.empty_layout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.empty_view;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.id_stickynavlayout_innerscrollview;
      // The assignment casts to PullToRefreshGridView, so a view of another class under this id
      // throws ClassCastException instead of the missing-view exception.
      PullToRefreshGridView idStickynavlayoutInnerscrollview = ViewBindings.findChildViewById(rootView, id);
      if (idStickynavlayoutInnerscrollview == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      // The root cast comes after all four lookups, so a root that is not a LinearLayout throws
      // ClassCastException only once every child was found.
      LinearLayout ll = (LinearLayout) rootView;

      return new FragmentShareBinding((LinearLayout) rootView, emptyLayout, emptyView,
          idStickynavlayoutInnerscrollview, ivEmpty, ll);
    }
    // getResourceName expands the failed id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
