/*
 * Holds typed, non-null references to the views of the comm_load_fail_layout resource. Both
 * inflate methods create the views and pass them to bind. bind checks tv_load and then
 * tv_load_desc, and returns the holder only when both are found under the root.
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

public final class CommLoadFailLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final TextView tvLoad;

  @NonNull
  public final TextView tvLoadDesc;

  private CommLoadFailLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emptyLayout, @NonNull TextView tvLoad, @NonNull TextView tvLoadDesc) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.tvLoad = tvLoad;
    this.tvLoadDesc = tvLoadDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommLoadFailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommLoadFailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to the inflater as false so the addView below is the only attach
    // step. A true flag with a null parent fails at that call.
    View root = inflater.inflate(R.layout.comm_load_fail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommLoadFailLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      LinearLayout emptyLayout = (LinearLayout) rootView;

      // Ids are checked in this order, so if both views are missing, the exception names tv_load.
      id = R.id.tv_load;
      TextView tvLoad = ViewBindings.findChildViewById(rootView, id);
      if (tvLoad == null) {
        break missingId;
      }

      id = R.id.tv_load_desc;
      TextView tvLoadDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadDesc == null) {
        break missingId;
      }

      return new CommLoadFailLayoutBinding((LinearLayout) rootView, emptyLayout, tvLoad,
          tvLoadDesc);
    }
    // The name is resolved from the id left by the last lookup, which is the one that came back
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
