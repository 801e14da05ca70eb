/*
 * Holds the header layout's root and its two text views, header_function and header_title. inflate
 * inflates the layout and calls bind. bind finds both children and builds the holder, or throws a
 * NullPointerException naming whichever was missing first.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;

public final class LocLayoutHeaderViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView headerFunction;

  @NonNull
  public final TextView headerTitle;

  private LocLayoutHeaderViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView headerFunction, @NonNull TextView headerTitle) {
    this.rootView = rootView;
    this.headerFunction = headerFunction;
    this.headerTitle = headerTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocLayoutHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocLayoutHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout parameters. Attachment happens through addView below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.loc_layout_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocLayoutHeaderViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // header_function is checked before header_title, so when both are missing the message names
    // header_function.
    missingId: {
      id = R.id.header_function;
      TextView headerFunction = ViewBindings.findChildViewById(rootView, id);
      if (headerFunction == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. Any other type fails this cast even though both
      // children were found.
      return new LocLayoutHeaderViewBinding((RelativeLayout) rootView, headerFunction, headerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
