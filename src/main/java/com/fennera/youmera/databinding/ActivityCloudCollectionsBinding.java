/*
 * Binds the activity_cloud_collections layout. inflate builds the tree, and bind finds eight views
 * by id under a RelativeLayout root: a PullToRefreshListView, a plain View, a LinearLayout, a
 * RelativeLayout header and four TextViews. Lookups follow field order, and the first one that
 * returns null ends bind with a NullPointerException naming that id. Only a fully resolved tree
 * reaches the private constructor, so every public field is non-null afterwards.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;
import com.bririrex.app.ui.widget.pulltorefresh.PullToRefreshListView;

public final class ActivityCloudCollectionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PullToRefreshListView cloudCollectionsPullrefreshlist;

  /**
   * Declared as plain View, so any view class under divider_view satisfies bind.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final LinearLayout llTabLayout;

  /**
   * A RelativeLayout like the root, but a separate child found by rl_header. The root is exposed
   * only through getRoot, not through a public field.
   */
  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvCollectionsAbout;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; reached only from bind once all eight lookups have succeeded.
   */
  private ActivityCloudCollectionsBinding(@NonNull RelativeLayout rootView,
      @NonNull PullToRefreshListView cloudCollectionsPullrefreshlist, @NonNull View dividerView,
      @NonNull LinearLayout llTabLayout, @NonNull RelativeLayout rlHeader, @NonNull TextView tvBack,
      @NonNull TextView tvCollectionsAbout, @NonNull TextView tvSelect, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cloudCollectionsPullrefreshlist = cloudCollectionsPullrefreshlist;
    this.dividerView = dividerView;
    this.llTabLayout = llTabLayout;
    this.rlHeader = rlHeader;
    this.tvBack = tvBack;
    this.tvCollectionsAbout = tvCollectionsAbout;
    this.tvSelect = tvSelect;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Typed as RelativeLayout, narrowing the View return of ViewBinding, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ActivityCloudCollectionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCloudCollectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_cloud_collections, parent, false);
    if (attachToParent) {
      // Needs a non-null parent. inflate passed attachToRoot false above, so this is the only
      // place the root is attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCloudCollectionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Because id is set before every lookup, a missing tv_select leaves id at R.id.tv_select after
    // six views were found, and tv_title is never searched.
    missingId: {
      id = R.id.cloud_collections_pullrefreshlist;
      // The result is cast to PullToRefreshListView on assignment; a view of another class under
      // this id throws ClassCastException instead of breaking out.
      PullToRefreshListView cloudCollectionsPullrefreshlist = ViewBindings.findChildViewById(rootView, id);
      if (cloudCollectionsPullrefreshlist == null) {
        break missingId;
      }

      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.ll_tab_layout;
      LinearLayout llTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTabLayout == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_collections_about;
      TextView tvCollectionsAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectionsAbout == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout, even though every
      // child was found.
      return new ActivityCloudCollectionsBinding((RelativeLayout) rootView,
          cloudCollectionsPullrefreshlist, dividerView, llTabLayout, rlHeader, tvBack,
          tvCollectionsAbout, tvSelect, tvTitle);
    }
    // Only a break reaches here, and the exception carries the resource name rather than the raw
    // integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
