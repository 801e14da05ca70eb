/*
 * Maps the activity_local_album layout onto typed fields under a RelativeLayout root. The root
 * holds ten required children: six TextViews, a RelativeLayout, a LinearLayout, a FrameLayout and
 * a plain View. inflate creates the view tree and passes its root to bind. bind looks up each
 * child in alphabetical id order and either builds the binding through the private constructor or
 * throws a NullPointerException naming the first id it could not find. The fields are public and
 * final, so they keep pointing at the same views for the binding's whole life.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;

public final class ActivityLocalAlbumBinding implements ViewBinding {
  /**
   * The root's class is checked only by the cast in bind; a layout whose top element is not a
   * RelativeLayout fails there with ClassCastException even when every child is present.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnAlbumBack;

  @NonNull
  public final TextView btnAlbumImage;

  @NonNull
  public final TextView btnAlbumSelect;

  @NonNull
  public final TextView btnAlbumUrgent;

  @NonNull
  public final TextView btnAlbumVideo;

  @NonNull
  public final FrameLayout flAlbumContainer;

  @NonNull
  public final LinearLayout llTabLayout;

  @NonNull
  public final RelativeLayout rlLocalAlbumTitle;

  @NonNull
  public final TextView tvAlbumTitle;

  /**
   * Typed as plain View, so bind only checks that a view with this id exists; an element of any
   * view class satisfies it.
   */
  @NonNull
  public final View viewLocalAlbumLine;

  /**
   * Reachable only from bind, so each instance carries the root plus ten non-null children.
   */
  private ActivityLocalAlbumBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnAlbumBack, @NonNull TextView btnAlbumImage,
      @NonNull TextView btnAlbumSelect, @NonNull TextView btnAlbumUrgent,
      @NonNull TextView btnAlbumVideo, @NonNull FrameLayout flAlbumContainer,
      @NonNull LinearLayout llTabLayout, @NonNull RelativeLayout rlLocalAlbumTitle,
      @NonNull TextView tvAlbumTitle, @NonNull View viewLocalAlbumLine) {
    this.rootView = rootView;
    this.btnAlbumBack = btnAlbumBack;
    this.btnAlbumImage = btnAlbumImage;
    this.btnAlbumSelect = btnAlbumSelect;
    this.btnAlbumUrgent = btnAlbumUrgent;
    this.btnAlbumVideo = btnAlbumVideo;
    this.flAlbumContainer = flAlbumContainer;
    this.llTabLayout = llTabLayout;
    this.rlLocalAlbumTitle = rlLocalAlbumTitle;
    this.tvAlbumTitle = tvAlbumTitle;
    this.viewLocalAlbumLine = viewLocalAlbumLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocalAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is built detached, with no parent to supply
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocalAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the parent only shapes layout params here.
    // addView below does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_local_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocalAlbumBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in the exception below.
    int id;
    // When several ids are missing, only the earliest in this order is reported. For example, with
    // both btn_album_select and tv_album_title absent, the message names btn_album_select.
    missingId: {
      id = R.id.btn_album_back;
      TextView btnAlbumBack = ViewBindings.findChildViewById(rootView, id);
      if (btnAlbumBack == null) {
        break missingId;
      }

      id = R.id.btn_album_image;
      TextView btnAlbumImage = ViewBindings.findChildViewById(rootView, id);
      if (btnAlbumImage == null) {
        break missingId;
      }

      id = R.id.btn_album_select;
      TextView btnAlbumSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnAlbumSelect == null) {
        break missingId;
      }

      id = R.id.btn_album_urgent;
      TextView btnAlbumUrgent = ViewBindings.findChildViewById(rootView, id);
      if (btnAlbumUrgent == null) {
        break missingId;
      }

      id = R.id.btn_album_video;
      TextView btnAlbumVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnAlbumVideo == null) {
        break missingId;
      }

      id = R.id.fl_album_container;
      FrameLayout flAlbumContainer = ViewBindings.findChildViewById(rootView, id);
      if (flAlbumContainer == null) {
        break missingId;
      }

      id = R.id.ll_tab_layout;
      LinearLayout llTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTabLayout == null) {
        break missingId;
      }

      id = R.id.rl_local_album_title;
      RelativeLayout rlLocalAlbumTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlLocalAlbumTitle == null) {
        break missingId;
      }

      id = R.id.tv_album_title;
      TextView tvAlbumTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumTitle == null) {
        break missingId;
      }

      id = R.id.view_local_album_line;
      View viewLocalAlbumLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLocalAlbumLine == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed, so no argument here is null; the cast of
      // rootView is the last step that can still fail.
      return new ActivityLocalAlbumBinding((RelativeLayout) rootView, btnAlbumBack, btnAlbumImage,
          btnAlbumSelect, btnAlbumUrgent, btnAlbumVideo, flAlbumContainer, llTabLayout,
          rlLocalAlbumTitle, tvAlbumTitle, viewLocalAlbumLine);
    }
    // id still holds the value from the step that broke out of the block, and getResourceName
    // turns it into the readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
