/*
 * Binds the dialog_track_rank tree inside a FrameLayout: a button and three text views for
 * mileage, score and time. Either inflate overload produces the tree and delegates to bind. bind
 * finds the four children in order, stops at the first one it can't find and names it in a
 * NullPointerException.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;

public final class DialogTrackRankBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btIKnow;

  @NonNull
  public final TextView tvMileage;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvTime;

  private DialogTrackRankBinding(@NonNull FrameLayout rootView, @NonNull Button btIKnow,
      @NonNull TextView tvMileage, @NonNull TextView tvScore, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btIKnow = btIKnow;
    this.tvMileage = tvMileage;
    this.tvScore = tvScore;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTrackRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTrackRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attach is forced false, parent, when given, only shapes layout params. Attaching
    // happens through addView below and requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_track_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTrackRankBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The order is bt_i_know, tv_mileage, tv_score, tv_time. If tv_score and tv_time are both
    // missing, id is tv_score when the break fires, and that is the name reported.
    missingId: {
      id = R.id.bt_i_know;
      Button btIKnow = ViewBindings.findChildViewById(rootView, id);
      if (btIKnow == null) {
        break missingId;
      }

      id = R.id.tv_mileage;
      TextView tvMileage = ViewBindings.findChildViewById(rootView, id);
      if (tvMileage == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // All four children were found non-null by this point; the cast still requires the top view
      // to be a FrameLayout.
      return new DialogTrackRankBinding((FrameLayout) rootView, btIKnow, tvMileage, tvScore, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
