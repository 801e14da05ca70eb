/*
 * Resolves the layout's list and two text views by ID once, at bind time, and keeps them in final
 * fields so callers skip repeated searches. Both inflate overloads end in bind, and the private
 * constructor is reached only from there, so a binding either has every field set or is never
 * made.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;

/**
 * Binds popup_bottom_multi_permission_explain: the permission list and the two buttons.
 */
public final class PopupBottomMultiPermissionExplainBinding implements ViewBinding {
  /**
   * getRoot returns this view, which is the view given to bind cast to LinearLayout, so a root of
   * any other type fails in bind with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvNotOpenYet;

  @NonNull
  public final TextView tvToOpen;

  private PopupBottomMultiPermissionExplainBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvList, @NonNull TextView tvNotOpenYet, @NonNull TextView tvToOpen) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.tvNotOpenYet = tvNotOpenYet;
    this.tvToOpen = tvToOpen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupBottomMultiPermissionExplainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params written on the XML root are not applied, and the view
    // stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupBottomMultiPermissionExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params for the root, and attaching is left to the
    // step below. Passing true for attachToParent needs a non-null parent, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.popup_bottom_multi_permission_explain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupBottomMultiPermissionExplainBinding bind(@NonNull View rootView) {
    // The first view missing in lookup order is reported by its resource name.
    int id;
    missingId: {
      // id is set before each search, so when a break leaves the labelled block it still holds the
      // ID of the view that was absent.
      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_not_open_yet;
      TextView tvNotOpenYet = ViewBindings.findChildViewById(rootView, id);
      if (tvNotOpenYet == null) {
        break missingId;
      }

      id = R.id.tv_to_open;
      TextView tvToOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvToOpen == null) {
        break missingId;
      }

      return new PopupBottomMultiPermissionExplainBinding((LinearLayout) rootView, rvList,
          tvNotOpenYet, tvToOpen);
    }
    // For example, if only tv_not_open_yet is absent, the message ends with its full resource name
    // in the form package:id/tv_not_open_yet.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
