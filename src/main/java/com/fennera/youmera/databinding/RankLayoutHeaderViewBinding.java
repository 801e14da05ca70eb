/*
 * Binds the rank_layout_header_view layout, whose root is a SubTitleView holding a title and a
 * subtitle text view. It can be inflated on its own, and RankActivityLayoutBinding also calls its
 * bind on the two header views in that layout. The ids required here must therefore exist in each
 * of those headers too.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;
import com.bririrex.app.ui.widget.SubTitleView;

public final class RankLayoutHeaderViewBinding implements ViewBinding {
  @NonNull
  private final SubTitleView rootView;

  @NonNull
  public final TextView headerViewSubTitle;

  @NonNull
  public final TextView headerViewTitle;

  private RankLayoutHeaderViewBinding(@NonNull SubTitleView rootView,
      @NonNull TextView headerViewSubTitle, @NonNull TextView headerViewTitle) {
    this.rootView = rootView;
    this.headerViewSubTitle = headerViewSubTitle;
    this.headerViewTitle = headerViewTitle;
  }

  @Override
  @NonNull
  public SubTitleView getRoot() {
    return rootView;
  }

  @NonNull
  public static RankLayoutHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RankLayoutHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rank_layout_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankLayoutHeaderViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The subtitle is looked up before the title, so when both are missing the subtitle id is the
    // one reported.
    missingId: {
      id = R.id.header_view_sub_title;
      TextView headerViewSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerViewSubTitle == null) {
        break missingId;
      }

      id = R.id.header_view_title;
      TextView headerViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerViewTitle == null) {
        break missingId;
      }

      // The root is cast to SubTitleView. An included header whose root is another view type fails
      // here rather than at a lookup.
      return new RankLayoutHeaderViewBinding((SubTitleView) rootView, headerViewSubTitle,
          headerViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
