/*
 * Binds the mine_collect_onroad_fragment_item_detail layout. inflate builds the tree, and bind
 * finds nine descendants by id, including VNetworkImageView and EmojiconTextView widgets, and
 * hands them to the private constructor with the LinearLayout root. findChildViewById returns a
 * generic type, so each local's declared type acts as the cast. If a local's type does not match
 * the view class in the XML, the assignment fails at runtime with a ClassCastException, not with
 * the missing-view exception.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;
import com.bririrex.app.ui.widget.VNetworkImageView;
import com.bririrex.app.ui.widget.emojicon.EmojiconTextView;

public final class MineCollectOnroadFragmentItemDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView onroadAddress;

  @NonNull
  public final LinearLayout onroadAddressLayout;

  @NonNull
  public final VNetworkImageView onroadInfoImg;

  @NonNull
  public final EmojiconTextView onroadSite;

  @NonNull
  public final TextView onroadSpeed;

  @NonNull
  public final TextView onroadTime;

  @NonNull
  public final ImageView permissionImg;

  @NonNull
  public final LinearLayout speedLayout;

  @NonNull
  public final ImageView videoTagView;

  private MineCollectOnroadFragmentItemDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView onroadAddress, @NonNull LinearLayout onroadAddressLayout,
      @NonNull VNetworkImageView onroadInfoImg, @NonNull EmojiconTextView onroadSite,
      @NonNull TextView onroadSpeed, @NonNull TextView onroadTime,
      @NonNull ImageView permissionImg, @NonNull LinearLayout speedLayout,
      @NonNull ImageView videoTagView) {
    this.rootView = rootView;
    this.onroadAddress = onroadAddress;
    this.onroadAddressLayout = onroadAddressLayout;
    this.onroadInfoImg = onroadInfoImg;
    this.onroadSite = onroadSite;
    this.onroadSpeed = onroadSpeed;
    this.onroadTime = onroadTime;
    this.permissionImg = permissionImg;
    this.speedLayout = speedLayout;
    this.videoTagView = videoTagView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineCollectOnroadFragmentItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full form with parent null and attachToParent false. The returned root is
    // detached, and the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineCollectOnroadFragmentItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_collect_onroad_fragment_item_detail, parent, false);
    // When attachToParent is true, parent must be non-null because it is dereferenced here. With a
    // null parent and false, inflation still succeeds.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineCollectOnroadFragmentItemDetailBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // The nine lookups run in a fixed order, and the first null stops the scan. For a layout
    // missing both onroad_site and video_tag_view, the exception names onroad_site, and the views
    // after it are never searched.
    missingId: {
      id = R.id.onroad_address;
      TextView onroadAddress = ViewBindings.findChildViewById(rootView, id);
      if (onroadAddress == null) {
        break missingId;
      }

      id = R.id.onroad_address_layout;
      LinearLayout onroadAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (onroadAddressLayout == null) {
        break missingId;
      }

      id = R.id.onroad_info_img;
      // If the element with id onroad_info_img is not a VNetworkImageView, this assignment throws
      // a ClassCastException before the null check is reached.
      VNetworkImageView onroadInfoImg = ViewBindings.findChildViewById(rootView, id);
      if (onroadInfoImg == null) {
        break missingId;
      }

      id = R.id.onroad_site;
      EmojiconTextView onroadSite = ViewBindings.findChildViewById(rootView, id);
      if (onroadSite == null) {
        break missingId;
      }

      id = R.id.onroad_speed;
      TextView onroadSpeed = ViewBindings.findChildViewById(rootView, id);
      if (onroadSpeed == null) {
        break missingId;
      }

      id = R.id.onroad_time;
      TextView onroadTime = ViewBindings.findChildViewById(rootView, id);
      if (onroadTime == null) {
        break missingId;
      }

      id = R.id.permission_img;
      ImageView permissionImg = ViewBindings.findChildViewById(rootView, id);
      if (permissionImg == null) {
        break missingId;
      }

      id = R.id.speed_layout;
      LinearLayout speedLayout = ViewBindings.findChildViewById(rootView, id);
      if (speedLayout == null) {
        break missingId;
      }

      id = R.id.video_tag_view;
      ImageView videoTagView = ViewBindings.findChildViewById(rootView, id);
      if (videoTagView == null) {
        break missingId;
      }

      // At this point all nine references are non-null, which matches the @NonNull fields. The
      // root cast requires a LinearLayout at the top of the layout.
      return new MineCollectOnroadFragmentItemDetailBinding((LinearLayout) rootView, onroadAddress,
          onroadAddressLayout, onroadInfoImg, onroadSite, onroadSpeed, onroadTime, permissionImg,
          speedLayout, videoTagView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
