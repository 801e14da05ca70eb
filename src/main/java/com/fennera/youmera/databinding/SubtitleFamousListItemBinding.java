/*
 * Wraps the subtitle_famous_list_item resource in typed references to its LinearLayout root and
 * two TextView children. The inflate overloads end in bind, which looks up both children by id and
 * either returns an instance holding them or throws naming the first id not found.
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

public final class SubtitleFamousListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSubtitleFamousEn;

  @NonNull
  public final TextView tvSubtitleFamousZh;

  private SubtitleFamousListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvSubtitleFamousEn, @NonNull TextView tvSubtitleFamousZh) {
    this.rootView = rootView;
    this.tvSubtitleFamousEn = tvSubtitleFamousEn;
    this.tvSubtitleFamousZh = tvSubtitleFamousZh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubtitleFamousListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubtitleFamousListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater; the parent only supplies layout parameters, and
    // addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.subtitle_famous_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubtitleFamousListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each lookup, so after a break it holds the absent id; tv_subtitle_famous_en
    // is checked first and is reported if both are missing.
    missingId: {
      id = R.id.tv_subtitle_famous_en;
      TextView tvSubtitleFamousEn = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleFamousEn == null) {
        break missingId;
      }

      id = R.id.tv_subtitle_famous_zh;
      TextView tvSubtitleFamousZh = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleFamousZh == null) {
        break missingId;
      }

      // Assumes the root is a LinearLayout; any other root type throws ClassCastException here.
      return new SubtitleFamousListItemBinding((LinearLayout) rootView, tvSubtitleFamousEn,
          tvSubtitleFamousZh);
    }
    // Example: if tv_subtitle_famous_en exists but tv_subtitle_famous_zh does not, id still equals
    // R.id.tv_subtitle_famous_zh and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
