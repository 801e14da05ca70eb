/*
 * Binds the common_actionbar_rt_one_btn resource, exposing its single text_1 view as text1.
 * inflate creates the views and hands them to bind. bind either returns the holder or throws
 * NullPointerException with the resource name of text_1.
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

public final class CommonActionbarRtOneBtnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView text1;

  private CommonActionbarRtOneBtnBinding(@NonNull LinearLayout rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonActionbarRtOneBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonActionbarRtOneBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, which may be null, only shapes layout params. Attaching is the separate addView
    // step, which needs a non-null parent.
    View root = inflater.inflate(R.layout.common_actionbar_rt_one_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonActionbarRtOneBtnBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // The lookup searches beneath rootView. If nothing matches, id still names text_1 for the
      // error message.
      TextView text1 = ViewBindings.findChildViewById(rootView, id = R.id.text_1);
      if (text1 == null) {
        break missingId;
      }

      return new CommonActionbarRtOneBtnBinding((LinearLayout) rootView, text1);
    }
    // getResourceName turns the numeric id into a readable name, so the log shows which view was
    // missing rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
