/*
 * Binds the feedback interaction layout, which has a RelativeLayout root, to its pull-to-refresh
 * list, a progress bar and an included footer that gets its own nested FragmentEmojBinding.
 * inflate builds R.layout.feedback_interact_activity and passes it to bind, which looks up the
 * three ids in order and throws, naming the first one missing.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;
import com.bririrex.app.ui.widget.pulltorefresh.PullToRefreshAndSwipeMenu;

public final class FeedbackInteractActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a nested binding, not the raw view found under R.id.feedback_send_foot.
   */
  @NonNull
  public final FragmentEmojBinding feedbackSendFoot;

  @NonNull
  public final PullToRefreshAndSwipeMenu listView;

  @NonNull
  public final ProgressBar waitProgress;

  private FeedbackInteractActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull FragmentEmojBinding feedbackSendFoot,
      @NonNull PullToRefreshAndSwipeMenu listView, @NonNull ProgressBar waitProgress) {
    this.rootView = rootView;
    this.feedbackSendFoot = feedbackSendFoot;
    this.listView = listView;
    this.waitProgress = waitProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackInteractActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackInteractActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the layout root rather than parent; any attaching
    // happens on the next lines.
    View root = inflater.inflate(R.layout.feedback_interact_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackInteractActivityBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.feedback_send_foot;
      View feedbackSendFoot = ViewBindings.findChildViewById(rootView, id);
      if (feedbackSendFoot == null) {
        break missingId;
      }
      // The found view goes to FragmentEmojBinding.bind before listView and waitProgress are
      // looked up, so the nested binding is built even when a later lookup then fails.
      FragmentEmojBinding binding_feedbackSendFoot = FragmentEmojBinding.bind(feedbackSendFoot);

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

      // The cast to RelativeLayout throws a ClassCastException for any other root type, after all
      // three lookups have succeeded.
      return new FeedbackInteractActivityBinding((RelativeLayout) rootView,
          binding_feedbackSendFoot, listView, waitProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
