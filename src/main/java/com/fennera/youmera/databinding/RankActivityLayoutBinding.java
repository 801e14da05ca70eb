/*
 * Binds the rank_activity_layout tree to typed fields: a CoordinatorLayout root holding an app bar
 * with a collapsing toolbar, tabs, a pager and a no-network hint. Both inflate overloads end in
 * bind, which looks up twelve child ids in a fixed order and stops at the first one missing. The
 * float and toolbar header lookups are wrapped by RankLayoutHeaderViewBinding.bind, so this
 * binding also needs that layout's own ids. An instance is only built once every lookup succeeds.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.fennera.youmera.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

public final class RankActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * Nested binding for the view found under float_header_view. It gives access to that header's
   * title and subtitle text views rather than to the raw view.
   */
  @NonNull
  public final RankLayoutHeaderViewBinding floatHeaderView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout indicatorLayout;

  @NonNull
  public final ImageView ivNoNetwork;

  @NonNull
  public final RelativeLayout rlytNoNetworkHint;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  /**
   * A second, separate RankLayoutHeaderViewBinding instance of the same header type, bound to the
   * view found under toolbar_header_view. The two instances do not share views.
   */
  @NonNull
  public final RankLayoutHeaderViewBinding toolbarHeaderView;

  @NonNull
  public final TextView tvStatusHint;

  @NonNull
  public final ViewPager vpRank;

  private RankActivityLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull RankLayoutHeaderViewBinding floatHeaderView, @NonNull ImageView image,
      @NonNull LinearLayout indicatorLayout, @NonNull ImageView ivNoNetwork,
      @NonNull RelativeLayout rlytNoNetworkHint, @NonNull TabLayout tabs, @NonNull Toolbar toolbar,
      @NonNull RankLayoutHeaderViewBinding toolbarHeaderView, @NonNull TextView tvStatusHint,
      @NonNull ViewPager vpRank) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.floatHeaderView = floatHeaderView;
    this.image = image;
    this.indicatorLayout = indicatorLayout;
    this.ivNoNetwork = ivNoNetwork;
    this.rlytNoNetworkHint = rlytNoNetworkHint;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.toolbarHeaderView = toolbarHeaderView;
    this.tvStatusHint = tvStatusHint;
    this.vpRank = vpRank;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RankActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RankActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root layout params from that parent
    // without adding it. Attaching is a separate step, so bind always receives the inflated root
    // itself.
    View root = inflater.inflate(R.layout.rank_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankActivityLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below, with id
    // still holding the id that failed. For example, if both tabs and toolbar are absent, tabs is
    // checked first and is the one reported.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.float_header_view;
      View floatHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (floatHeaderView == null) {
        break missingId;
      }
      // Binding the header here means a header missing its own title or subtitle throws from
      // RankLayoutHeaderViewBinding.bind, naming that inner id. That happens before the remaining
      // lookups, such as image, run.
      RankLayoutHeaderViewBinding binding_floatHeaderView = RankLayoutHeaderViewBinding.bind(floatHeaderView);

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.indicator_layout;
      LinearLayout indicatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (indicatorLayout == null) {
        break missingId;
      }

      id = R.id.iv_no_network;
      ImageView ivNoNetwork = ViewBindings.findChildViewById(rootView, id);
      if (ivNoNetwork == null) {
        break missingId;
      }

      id = R.id.rlyt_no_network_hint;
      RelativeLayout rlytNoNetworkHint = ViewBindings.findChildViewById(rootView, id);
      if (rlytNoNetworkHint == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_header_view;
      View toolbarHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarHeaderView == null) {
        break missingId;
      }
      // Same nested bind as for the float header. A fault inside this header is reported only
      // after the first nine lookups have passed.
      RankLayoutHeaderViewBinding binding_toolbarHeaderView = RankLayoutHeaderViewBinding.bind(toolbarHeaderView);

      id = R.id.tv_status_hint;
      TextView tvStatusHint = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusHint == null) {
        break missingId;
      }

      id = R.id.vp_rank;
      ViewPager vpRank = ViewBindings.findChildViewById(rootView, id);
      if (vpRank == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CoordinatorLayout. bind on a view of another type
      // throws ClassCastException here, after all lookups pass.
      return new RankActivityLayoutBinding((CoordinatorLayout) rootView, appBarLayout,
          collapsingToolbar, binding_floatHeaderView, image, indicatorLayout, ivNoNetwork,
          rlytNoNetworkHint, tabs, toolbar, binding_toolbarHeaderView, tvStatusHint, vpRank);
    }
    // Turns the numeric id into its resource name for the message. This line is reached only
    // through a break, so id is the last id assigned before the failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
