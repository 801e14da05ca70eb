/*
 * Wraps a layout whose root is itself a RecyclerView. inflate builds it and hands the root to
 * bind, which exposes that one view both through getRoot and as rvContain.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fennera.youmera.R;

public final class FeedbackRecycleListBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvContain;

  private FeedbackRecycleListBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvContain) {
    this.rootView = rootView;
    this.rvContain = rvContain;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackRecycleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackRecycleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.feedback_recycle_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackRecycleListBinding bind(@NonNull View rootView) {
    // Gives a NullPointerException naming the parameter instead of a bare failure at the cast
    // below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is done, because rvContain is the root view itself; a root of another type
    // throws ClassCastException here.
    RecyclerView rvContain = (RecyclerView) rootView;

    return new FeedbackRecycleListBinding((RecyclerView) rootView, rvContain);
  }
}
