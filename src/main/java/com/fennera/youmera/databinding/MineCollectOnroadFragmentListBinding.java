/*
 * Binds mine_collect_onroad_fragment_list, whose RelativeLayout root holds an empty-state
 * TextView, a PullToRefreshAndSwipeMenu list and a ProgressBar. As in the other bindings here,
 * inflation never attaches through the inflater, and bind requires all three views before it
 * builds the holder.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;
import com.bririrex.app.ui.widget.pulltorefresh.PullToRefreshAndSwipeMenu;

public final class MineCollectOnroadFragmentListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView emptyTv;

  @NonNull
  public final PullToRefreshAndSwipeMenu listView;

  @NonNull
  public final ProgressBar waitProgress;

  private MineCollectOnroadFragmentListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView emptyTv, @NonNull PullToRefreshAndSwipeMenu listView,
      @NonNull ProgressBar waitProgress) {
    this.rootView = rootView;
    this.emptyTv = emptyTv;
    this.listView = listView;
    this.waitProgress = waitProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineCollectOnroadFragmentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineCollectOnroadFragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout params for the root. If attachToParent is
    // true, parent must be non-null so that addView can run.
    View root = inflater.inflate(R.layout.mine_collect_onroad_fragment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineCollectOnroadFragmentListBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.empty_tv;
      TextView emptyTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyTv == null) {
        break missingId;
      }

      // This id is written listView, not in underscore form, so it resolves to R.id.listView. A
      // layout that uses list_view instead would fail this lookup.
      id = R.id.listView;
      PullToRefreshAndSwipeMenu listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.wait_progress;
      ProgressBar waitProgress = ViewBindings.findChildViewById(rootView, id);
      if (waitProgress == null) {
        break missingId;
      }

      // Unlike the LinearLayout-rooted bindings, this cast needs a RelativeLayout root, which
      // matches the return type of getRoot.
      return new MineCollectOnroadFragmentListBinding((RelativeLayout) rootView, emptyTv, listView,
          waitProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
