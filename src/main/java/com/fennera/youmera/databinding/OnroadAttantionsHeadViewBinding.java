/*
 * Wraps the onroad_attantions_head_view layout so callers reach its root LinearLayout, the
 * header_content layout and the recommend_attentions_list ListView as typed fields. Both inflate
 * overloads end in bind, which resolves the children by id and either returns a complete binding
 * or throws.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;

public final class OnroadAttantionsHeadViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout headerContent;

  @NonNull
  public final ListView recommendAttentionsList;

  private OnroadAttantionsHeadViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout headerContent, @NonNull ListView recommendAttentionsList) {
    this.rootView = rootView;
    this.headerContent = headerContent;
    this.recommendAttentionsList = recommendAttentionsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnroadAttantionsHeadViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnroadAttantionsHeadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params from parent
    // without adding the view. Attaching is done by the addView call below, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.onroad_attantions_head_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnroadAttantionsHeadViewBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the first view not found. For
    // example, a missing list leaves id at R.id.recommend_attentions_list, and the message ends
    // with that resource name.
    int id;
    missingId: {
      id = R.id.header_content;
      LinearLayout headerContent = ViewBindings.findChildViewById(rootView, id);
      if (headerContent == null) {
        break missingId;
      }

      id = R.id.recommend_attentions_list;
      ListView recommendAttentionsList = ViewBindings.findChildViewById(rootView, id);
      if (recommendAttentionsList == null) {
        break missingId;
      }

      return new OnroadAttantionsHeadViewBinding((LinearLayout) rootView, headerContent,
          recommendAttentionsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
