/*
 * Binds a layout with a RelativeLayout root and two TextViews, select_complete_text and
 * title_text. inflate builds the tree, and bind looks up both views by id in that order. The
 * private constructor is reached only when neither view is missing.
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

public final class ImagePagerActivityCustomLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView selectCompleteText;

  @NonNull
  public final TextView titleText;

  private ImagePagerActivityCustomLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView selectCompleteText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.selectCompleteText = selectCompleteText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImagePagerActivityCustomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImagePagerActivityCustomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, so the view returned is always this layout's root;
    // when attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.image_pager_activity_custom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImagePagerActivityCustomLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Setting id before each lookup lets the break report exactly which view was absent; with both
    // missing, select_complete_text is named because it is checked first.
    missingId: {
      id = R.id.select_complete_text;
      TextView selectCompleteText = ViewBindings.findChildViewById(rootView, id);
      if (selectCompleteText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ImagePagerActivityCustomLayoutBinding((RelativeLayout) rootView,
          selectCompleteText, titleText);
    }
    // getResourceName renders the id as package:id/entry text, which is appended to the fixed
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
