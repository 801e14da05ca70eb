/*
 * Binds the onroad_custom_layout layout, a RelativeLayout root holding a FrameLayout share button
 * and three TextViews for the attention, news and plaza labels. inflate produces the root,
 * optionally attaches it to a parent and passes it to bind. bind resolves the four children by id
 * in order and returns the binding, or throws if any one is missing.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;

public final class OnroadCustomLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout btnGlobalShare;

  @NonNull
  public final TextView customAttentionText;

  @NonNull
  public final TextView customNewsText;

  @NonNull
  public final TextView customPlazaText;

  private OnroadCustomLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout btnGlobalShare, @NonNull TextView customAttentionText,
      @NonNull TextView customNewsText, @NonNull TextView customPlazaText) {
    this.rootView = rootView;
    this.btnGlobalShare = btnGlobalShare;
    this.customAttentionText = customAttentionText;
    this.customNewsText = customNewsText;
    this.customPlazaText = customPlazaText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnroadCustomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument form with a null parent and no attachment, so the
    // result is a free-standing view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnroadCustomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.onroad_custom_layout, parent, false);
    if (attachToParent) {
      // Attaching happens only after inflation, so parent is dereferenced here; a null parent with
      // attachToParent true ends in a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnroadCustomLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the shared error path below
    // instead of repeating the throw four times.
    missingId: {
      id = R.id.btn_global_share;
      FrameLayout btnGlobalShare = ViewBindings.findChildViewById(rootView, id);
      if (btnGlobalShare == null) {
        break missingId;
      }

      id = R.id.custom_attention_text;
      TextView customAttentionText = ViewBindings.findChildViewById(rootView, id);
      if (customAttentionText == null) {
        break missingId;
      }

      id = R.id.custom_news_text;
      TextView customNewsText = ViewBindings.findChildViewById(rootView, id);
      if (customNewsText == null) {
        break missingId;
      }

      id = R.id.custom_plaza_text;
      TextView customPlazaText = ViewBindings.findChildViewById(rootView, id);
      if (customPlazaText == null) {
        break missingId;
      }

      return new OnroadCustomLayoutBinding((RelativeLayout) rootView, btnGlobalShare,
          customAttentionText, customNewsText, customPlazaText);
    }
    // Reached only by a break. id then holds the id of the first missing child, for example
    // R.id.custom_news_text when that TextView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
