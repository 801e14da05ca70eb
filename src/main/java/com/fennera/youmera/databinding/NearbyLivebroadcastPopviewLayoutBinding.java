/*
 * Wraps the LinearLayout-rooted layout nearby_livebroadcast_popview_layout and exposes nine of its
 * children as fields. The two inflate overloads inflate the layout and delegate to bind, and bind
 * may also be given a tree inflated elsewhere. bind resolves each child by id in a fixed order. It
 * returns an instance once all nine are found and otherwise throws a NullPointerException that
 * names the first id it could not find.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;
import com.bririrex.app.ui.widget.CircleNetworkImageView;
import com.bririrex.app.ui.widget.emojicon.EmojiconTextView;

/**
 * Typed handles to the views of R.layout.nearby_livebroadcast_popview_layout, including two widget
 * types from com.bririrex.app. Every field is non-null once bind returns.
 */
public final class NearbyLivebroadcastPopviewLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the very view handed to bind, narrowed to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView liveBroadcasterAddressIv;

  @NonNull
  public final TextView liveBroadcasterSpeedTv;

  @NonNull
  public final LinearLayout liveBroadcasterSpeedWatchnumLy;

  @NonNull
  public final TextView livebroadcastAddressTv;

  @NonNull
  public final Button livebroadcastBtn;

  /**
   * Typed as the library widget, so callers reach its own methods without casting.
   */
  @NonNull
  public final CircleNetworkImageView livebroadcastHeadImg;

  @NonNull
  public final EmojiconTextView livebroadcastNicknameTv;

  @NonNull
  public final TextView livebroadcastStatusTv;

  @NonNull
  public final TextView livebroadcastWatchNumTv;

  /**
   * Private; bind is the only caller and has already checked every argument against null.
   */
  private NearbyLivebroadcastPopviewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView liveBroadcasterAddressIv, @NonNull TextView liveBroadcasterSpeedTv,
      @NonNull LinearLayout liveBroadcasterSpeedWatchnumLy, @NonNull TextView livebroadcastAddressTv,
      @NonNull Button livebroadcastBtn, @NonNull CircleNetworkImageView livebroadcastHeadImg,
      @NonNull EmojiconTextView livebroadcastNicknameTv, @NonNull TextView livebroadcastStatusTv,
      @NonNull TextView livebroadcastWatchNumTv) {
    this.rootView = rootView;
    this.liveBroadcasterAddressIv = liveBroadcasterAddressIv;
    this.liveBroadcasterSpeedTv = liveBroadcasterSpeedTv;
    this.liveBroadcasterSpeedWatchnumLy = liveBroadcasterSpeedWatchnumLy;
    this.livebroadcastAddressTv = livebroadcastAddressTv;
    this.livebroadcastBtn = livebroadcastBtn;
    this.livebroadcastHeadImg = livebroadcastHeadImg;
    this.livebroadcastNicknameTv = livebroadcastNicknameTv;
    this.livebroadcastStatusTv = livebroadcastStatusTv;
    this.livebroadcastWatchNumTv = livebroadcastWatchNumTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NearbyLivebroadcastPopviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so layout_ attributes on the root are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NearbyLivebroadcastPopviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to create fitting LayoutParams for the root; attachToRoot is false
    // here, and any attaching happens just below.
    View root = inflater.inflate(R.layout.nearby_livebroadcast_popview_layout, parent, false);
    // Precondition: a true attachToParent requires a non-null parent, because addView is invoked
    // on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NearbyLivebroadcastPopviewLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the first missing child and
    // stops further checks. Example: if live_broadcaster_address_iv exists but
    // live_broadcaster_speed_tv does not, the block exits after the second lookup with id =
    // R.id.live_broadcaster_speed_tv.
    missingId: {
      id = R.id.live_broadcaster_address_iv;
      ImageView liveBroadcasterAddressIv = ViewBindings.findChildViewById(rootView, id);
      if (liveBroadcasterAddressIv == null) {
        break missingId;
      }

      id = R.id.live_broadcaster_speed_tv;
      TextView liveBroadcasterSpeedTv = ViewBindings.findChildViewById(rootView, id);
      if (liveBroadcasterSpeedTv == null) {
        break missingId;
      }

      id = R.id.live_broadcaster_speed_watchnum_ly;
      LinearLayout liveBroadcasterSpeedWatchnumLy = ViewBindings.findChildViewById(rootView, id);
      if (liveBroadcasterSpeedWatchnumLy == null) {
        break missingId;
      }

      id = R.id.livebroadcast_address_tv;
      TextView livebroadcastAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (livebroadcastAddressTv == null) {
        break missingId;
      }

      id = R.id.livebroadcast_btn;
      Button livebroadcastBtn = ViewBindings.findChildViewById(rootView, id);
      if (livebroadcastBtn == null) {
        break missingId;
      }

      id = R.id.livebroadcast_head_img;
      // findChildViewById is generic, so the found view is cast to the declared type on
      // assignment; a view with this id but of another class fails here with ClassCastException
      // rather than breaking out.
      CircleNetworkImageView livebroadcastHeadImg = ViewBindings.findChildViewById(rootView, id);
      if (livebroadcastHeadImg == null) {
        break missingId;
      }

      id = R.id.livebroadcast_nickname_tv;
      EmojiconTextView livebroadcastNicknameTv = ViewBindings.findChildViewById(rootView, id);
      if (livebroadcastNicknameTv == null) {
        break missingId;
      }

      id = R.id.livebroadcast_status_tv;
      TextView livebroadcastStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (livebroadcastStatusTv == null) {
        break missingId;
      }

      id = R.id.livebroadcast_watch_num_tv;
      TextView livebroadcastWatchNumTv = ViewBindings.findChildViewById(rootView, id);
      if (livebroadcastWatchNumTv == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout; otherwise this cast throws
      // ClassCastException.
      return new NearbyLivebroadcastPopviewLayoutBinding((LinearLayout) rootView,
          liveBroadcasterAddressIv, liveBroadcasterSpeedTv, liveBroadcasterSpeedWatchnumLy,
          livebroadcastAddressTv, livebroadcastBtn, livebroadcastHeadImg, livebroadcastNicknameTv,
          livebroadcastStatusTv, livebroadcastWatchNumTv);
    }
    // Reached only by break; the full resource name has package:type/entry form, so the example
    // above gives a message ending in id/live_broadcaster_speed_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
