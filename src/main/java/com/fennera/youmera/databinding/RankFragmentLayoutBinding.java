/*
 * Binds the rank_fragment_layout tree to typed fields: a FrameLayout holding a recycler view, an
 * empty-state image, a hint container and a status text view. The inflate overloads inflate the
 * layout and pass the result to bind. bind resolves four ids in order and throws on the first one
 * missing, so an instance is never left with a null field.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;

public final class RankFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivNoFriend;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlytNoFriendHint;

  @NonNull
  public final TextView tvStatusHint;

  private RankFragmentLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivNoFriend,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlytNoFriendHint,
      @NonNull TextView tvStatusHint) {
    this.rootView = rootView;
    this.ivNoFriend = ivNoFriend;
    this.recyclerView = recyclerView;
    this.rlytNoFriendHint = rlytNoFriendHint;
    this.tvStatusHint = tvStatusHint;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RankFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RankFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachToRoot stays false. Any attaching is done by
    // hand below, so bind gets the fragment root rather than the parent.
    View root = inflater.inflate(R.layout.rank_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankFragmentLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run iv_no_friend, recycler_view, rlyt_no_friend_hint, then tv_status_hint. The first
    // one absent is the one named in the exception; for example, a layout lacking both of the last
    // two reports rlyt_no_friend_hint.
    missingId: {
      id = R.id.iv_no_friend;
      ImageView ivNoFriend = ViewBindings.findChildViewById(rootView, id);
      if (ivNoFriend == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlyt_no_friend_hint;
      RelativeLayout rlytNoFriendHint = ViewBindings.findChildViewById(rootView, id);
      if (rlytNoFriendHint == null) {
        break missingId;
      }

      id = R.id.tv_status_hint;
      TextView tvStatusHint = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusHint == null) {
        break missingId;
      }

      // The root must be a FrameLayout. Any other root type throws ClassCastException here, even
      // when all four children were found.
      return new RankFragmentLayoutBinding((FrameLayout) rootView, ivNoFriend, recyclerView,
          rlytNoFriendHint, tvStatusHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
