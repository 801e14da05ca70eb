/*
 * Wraps the level progress layout in one object that holds its two progress bars and three text
 * views as typed fields. Both inflate methods end in bind, and bind can also be called on a view
 * that was inflated elsewhere. bind looks up the five children in a fixed order and builds the
 * object only when all of them are found, so every field of an instance is non-null. If a child is
 * missing, bind throws an exception naming the first missing id.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;

public final class LevelProgressLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar beforeLevelPb;

  @NonNull
  public final TextView levelNext;

  @NonNull
  public final TextView levelNow;

  @NonNull
  public final TextView levelPre;

  @NonNull
  public final ProgressBar nextLevelProgress;

  private LevelProgressLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar beforeLevelPb, @NonNull TextView levelNext, @NonNull TextView levelNow,
      @NonNull TextView levelPre, @NonNull ProgressBar nextLevelProgress) {
    this.rootView = rootView;
    this.beforeLevelPb = beforeLevelPb;
    this.levelNext = levelNext;
    this.levelNow = levelNow;
    this.levelPre = levelPre;
    this.nextLevelProgress = nextLevelProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LevelProgressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LevelProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach here. Passing parent still lets it build layout
    // parameters for the root, and attaching is done separately just below.
    View root = inflater.inflate(R.layout.level_progress_layout, parent, false);
    // When attachToParent is true the caller must pass a non-null parent, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LevelProgressLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The first failed lookup leaves this block with id still set to the id that failed. If both
    // level_now and level_pre are missing, level_pre is never searched and only level_now is
    // reported.
    missingId: {
      id = R.id.before_level_pb;
      ProgressBar beforeLevelPb = ViewBindings.findChildViewById(rootView, id);
      if (beforeLevelPb == null) {
        break missingId;
      }

      id = R.id.level_next;
      TextView levelNext = ViewBindings.findChildViewById(rootView, id);
      if (levelNext == null) {
        break missingId;
      }

      id = R.id.level_now;
      TextView levelNow = ViewBindings.findChildViewById(rootView, id);
      if (levelNow == null) {
        break missingId;
      }

      id = R.id.level_pre;
      TextView levelPre = ViewBindings.findChildViewById(rootView, id);
      if (levelPre == null) {
        break missingId;
      }

      id = R.id.next_level_progress;
      ProgressBar nextLevelProgress = ViewBindings.findChildViewById(rootView, id);
      if (nextLevelProgress == null) {
        break missingId;
      }

      // The root is cast only after all five children are found, so a root that is not a
      // LinearLayout fails here with ClassCastException.
      return new LevelProgressLayoutBinding((LinearLayout) rootView, beforeLevelPb, levelNext,
          levelNow, levelPre, nextLevelProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
