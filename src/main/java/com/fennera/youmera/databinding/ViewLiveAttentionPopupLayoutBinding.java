/*
 * Inflates view_live_attention_popup_layout, or wraps a view already inflated from it, and exposes
 * two child LinearLayouts and a TextView alongside the root LinearLayout. The one-argument inflate
 * delegates with a null parent and no attach. The three-argument form inflates detached, adds the
 * view to the parent if asked, and passes it to bind. bind checks the three ids in a fixed order
 * and either builds the binding or throws, naming the first id it could not find.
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

public final class ViewLiveAttentionPopupLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout attentionLayout1;

  @NonNull
  public final LinearLayout attentionLayout2;

  @NonNull
  public final TextView tvUrgentEventTag;

  private ViewLiveAttentionPopupLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout attentionLayout1, @NonNull LinearLayout attentionLayout2,
      @NonNull TextView tvUrgentEventTag) {
    this.rootView = rootView;
    this.attentionLayout1 = attentionLayout1;
    this.attentionLayout2 = attentionLayout2;
    this.tvUrgentEventTag = tvUrgentEventTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveAttentionPopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLiveAttentionPopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_live_attention_popup_layout, parent, false);
    if (attachToParent) {
      // This line runs only when attachToParent is true, and a null parent throws
      // NullPointerException here, so callers that attach must pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLiveAttentionPopupLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id set to the lookup that failed. For example, if attention_layout_1
    // exists but attention_layout_2 does not, id is R.id.attention_layout_2 and
    // tv_urgent_event_tag is never searched.
    missingId: {
      id = R.id.attention_layout_1;
      LinearLayout attentionLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (attentionLayout1 == null) {
        break missingId;
      }

      id = R.id.attention_layout_2;
      LinearLayout attentionLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (attentionLayout2 == null) {
        break missingId;
      }

      id = R.id.tv_urgent_event_tag;
      TextView tvUrgentEventTag = ViewBindings.findChildViewById(rootView, id);
      if (tvUrgentEventTag == null) {
        break missingId;
      }

      // The root cast runs only after all three children are found, so a missing child is reported
      // before a root of the wrong type could raise ClassCastException.
      return new ViewLiveAttentionPopupLayoutBinding((LinearLayout) rootView, attentionLayout1,
          attentionLayout2, tvUrgentEventTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
