/*
 * Binds the activity_cloud_album layout. inflate builds the tree, and bind finds seven child views
 * by id (a FrameLayout container, a LinearLayout and five TextViews) and wraps them with the
 * LinearLayout root. The inflate overloads differ only in whether a parent is used and whether the
 * root is added to it; both end in bind. Any missing view stops bind with a NullPointerException
 * naming the first absent id.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;

public final class ActivityCloudAlbumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout albumContainer;

  @NonNull
  public final TextView btnAlbumBack;

  @NonNull
  public final TextView btnAlbumSelect;

  @NonNull
  public final LinearLayout llTabLayout;

  @NonNull
  public final TextView tvAlbumCapture;

  @NonNull
  public final TextView tvAlbumTitle;

  @NonNull
  public final TextView tvAlbumUrgent;

  /**
   * Private; only bind calls it, after each argument has been found.
   */
  private ActivityCloudAlbumBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout albumContainer, @NonNull TextView btnAlbumBack,
      @NonNull TextView btnAlbumSelect, @NonNull LinearLayout llTabLayout,
      @NonNull TextView tvAlbumCapture, @NonNull TextView tvAlbumTitle,
      @NonNull TextView tvAlbumUrgent) {
    this.rootView = rootView;
    this.albumContainer = albumContainer;
    this.btnAlbumBack = btnAlbumBack;
    this.btnAlbumSelect = btnAlbumSelect;
    this.llTabLayout = llTabLayout;
    this.tvAlbumCapture = tvAlbumCapture;
    this.tvAlbumTitle = tvAlbumTitle;
    this.tvAlbumUrgent = tvAlbumUrgent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCloudAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to resolve layout parameters against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCloudAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflater only borrows parent for layout
    // params and the addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_cloud_album, parent, false);
    if (attachToParent) {
      // parent must be non-null here, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCloudAlbumBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is reassigned before each lookup. If album_container, the first, is absent, the break
    // leaves id at R.id.album_container and none of the six other views is searched.
    missingId: {
      id = R.id.album_container;
      FrameLayout albumContainer = ViewBindings.findChildViewById(rootView, id);
      if (albumContainer == null) {
        break missingId;
      }

      id = R.id.btn_album_back;
      TextView btnAlbumBack = ViewBindings.findChildViewById(rootView, id);
      if (btnAlbumBack == null) {
        break missingId;
      }

      id = R.id.btn_album_select;
      TextView btnAlbumSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnAlbumSelect == null) {
        break missingId;
      }

      id = R.id.ll_tab_layout;
      LinearLayout llTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTabLayout == null) {
        break missingId;
      }

      id = R.id.tv_album_capture;
      TextView tvAlbumCapture = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumCapture == null) {
        break missingId;
      }

      id = R.id.tv_album_title;
      TextView tvAlbumTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumTitle == null) {
        break missingId;
      }

      id = R.id.tv_album_urgent;
      TextView tvAlbumUrgent = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumUrgent == null) {
        break missingId;
      }

      // All seven views are present by now; the cast throws ClassCastException if rootView is not
      // a LinearLayout.
      return new ActivityCloudAlbumBinding((LinearLayout) rootView, albumContainer, btnAlbumBack,
          btnAlbumSelect, llTabLayout, tvAlbumCapture, tvAlbumTitle, tvAlbumUrgent);
    }
    // getResourceName converts the failing id into its full resource name, in package:type/entry
    // form, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
