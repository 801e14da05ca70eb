/*
 * Binds the creat_event_activit_custom resource, exposing its creat_event_next and
 * creat_event_steps TextViews under a RelativeLayout root. The inflate methods create the view
 * tree and pass it to bind. bind looks up the two ids in order and returns the holder, or throws
 * NullPointerException naming the one that is missing.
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

public final class CreatEventActivitCustomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView creatEventNext;

  @NonNull
  public final TextView creatEventSteps;

  private CreatEventActivitCustomBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView creatEventNext, @NonNull TextView creatEventSteps) {
    this.rootView = rootView;
    this.creatEventNext = creatEventNext;
    this.creatEventSteps = creatEventSteps;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreatEventActivitCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreatEventActivitCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach the view, even when a parent is supplied. The addView below does
    // that, and it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.creat_event_activit_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreatEventActivitCustomBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // creat_event_next is checked first, so when both views are absent the exception reports
      // creat_event_next.
      TextView creatEventNext = ViewBindings.findChildViewById(rootView, id = R.id.creat_event_next);
      if (creatEventNext == null) {
        break missingId;
      }

      TextView creatEventSteps = ViewBindings.findChildViewById(rootView, id = R.id.creat_event_steps);
      if (creatEventSteps == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, and this happens
      // only after both lookups have passed.
      return new CreatEventActivitCustomBinding((RelativeLayout) rootView, creatEventNext,
          creatEventSteps);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
