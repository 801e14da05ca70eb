/*
 * Binds the onroad_exercise_type layout, a LinearLayout root with a GridView of types and a title
 * TextView. inflate builds or attaches the root, and bind resolves the two children, returning the
 * binding or throwing for the first missing id.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;

public final class OnroadExerciseTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView typeGridview;

  @NonNull
  public final TextView typeTitle;

  private OnroadExerciseTypeBinding(@NonNull LinearLayout rootView, @NonNull GridView typeGridview,
      @NonNull TextView typeTitle) {
    this.rootView = rootView;
    this.typeGridview = typeGridview;
    this.typeTitle = typeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnroadExerciseTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnroadExerciseTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false so parent only provides layout params; attachToParent instead
    // triggers addView below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.onroad_exercise_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnroadExerciseTypeBinding bind(@NonNull View rootView) {
    // If type_gridview is missing, the block is left at once and type_title is never checked, so
    // the message names R.id.type_gridview even when both are absent.
    int id;
    missingId: {
      id = R.id.type_gridview;
      GridView typeGridview = ViewBindings.findChildViewById(rootView, id);
      if (typeGridview == null) {
        break missingId;
      }

      id = R.id.type_title;
      TextView typeTitle = ViewBindings.findChildViewById(rootView, id);
      if (typeTitle == null) {
        break missingId;
      }

      return new OnroadExerciseTypeBinding((LinearLayout) rootView, typeGridview, typeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
