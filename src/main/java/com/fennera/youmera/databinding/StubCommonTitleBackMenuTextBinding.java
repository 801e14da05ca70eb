/*
 * Wraps the stub_common_title_back_menu_text resource, whose root is itself a TextView, so binding
 * does no child lookups and both getRoot and commonMenuText return that same view. The inflate
 * overloads end in bind, the one place instances are created.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fennera.youmera.R;

public final class StubCommonTitleBackMenuTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView commonMenuText;

  private StubCommonTitleBackMenuTextBinding(@NonNull TextView rootView,
      @NonNull TextView commonMenuText) {
    this.rootView = rootView;
    this.commonMenuText = commonMenuText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static StubCommonTitleBackMenuTextBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the TextView gets no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StubCommonTitleBackMenuTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; attaching happens below, and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.stub_common_title_back_menu_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StubCommonTitleBackMenuTextBinding bind(@NonNull View rootView) {
    // With no child lookups to fail first, a null root is rejected explicitly, with the message
    // "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is also the menu text view, so a root of any other type fails this cast with
    // ClassCastException.
    TextView commonMenuText = (TextView) rootView;

    return new StubCommonTitleBackMenuTextBinding((TextView) rootView, commonMenuText);
  }
}
