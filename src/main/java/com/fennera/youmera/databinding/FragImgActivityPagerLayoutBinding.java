/*
 * Binds an image pager layout: a photo pager, a description area with description and location
 * texts, and a waiting overlay, under a FrameLayout root. inflate creates the tree from its
 * resource and calls bind, which finds the children by id, reuses the root view as the root field,
 * and builds the holder. A missing child makes bind throw NullPointerException naming its id.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;
import com.bririrex.app.ui.widget.emojicon.EmojiconTextView;
import com.bririrex.app.ui.widget.photoviewer.PhotoViewPager;

public final class FragImgActivityPagerLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout desArea;

  @NonNull
  public final EmojiconTextView imgDes;

  @NonNull
  public final TextView imgLoc;

  @NonNull
  public final PhotoViewPager pager;

  /**
   * Not looked up by id, because bind sets it to the root view itself, so root and getRoot return
   * the same FrameLayout.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final RelativeLayout waitProgress;

  private FragImgActivityPagerLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout desArea, @NonNull EmojiconTextView imgDes, @NonNull TextView imgLoc,
      @NonNull PhotoViewPager pager, @NonNull FrameLayout root,
      @NonNull RelativeLayout waitProgress) {
    this.rootView = rootView;
    this.desArea = desArea;
    this.imgDes = imgDes;
    this.imgLoc = imgLoc;
    this.pager = pager;
    this.root = root;
    this.waitProgress = waitProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragImgActivityPagerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragImgActivityPagerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater, so parent here only shapes layout
    // parameters.
    View root = inflater.inflate(R.layout.frag_img_activity_pager_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragImgActivityPagerLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      // Lookups go des_area, img_des, img_loc, pager, then wait_progress, and the first absent one
      // ends the search.
      id = R.id.des_area;
      RelativeLayout desArea = ViewBindings.findChildViewById(rootView, id);
      if (desArea == null) {
        break missingId;
      }

      id = R.id.img_des;
      EmojiconTextView imgDes = ViewBindings.findChildViewById(rootView, id);
      if (imgDes == null) {
        break missingId;
      }

      id = R.id.img_loc;
      TextView imgLoc = ViewBindings.findChildViewById(rootView, id);
      if (imgLoc == null) {
        break missingId;
      }

      id = R.id.pager;
      PhotoViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The cast sits between lookups and leaves id unchanged; a non-FrameLayout root throws
      // ClassCastException here instead of the missing-view exception.
      FrameLayout root = (FrameLayout) rootView;

      // Example: if only wait_progress is absent, the four earlier lookups and the cast have
      // already run, and the message names wait_progress.
      id = R.id.wait_progress;
      RelativeLayout waitProgress = ViewBindings.findChildViewById(rootView, id);
      if (waitProgress == null) {
        break missingId;
      }

      return new FragImgActivityPagerLayoutBinding((FrameLayout) rootView, desArea, imgDes, imgLoc,
          pager, root, waitProgress);
    }
    // id still holds the failed lookup's id, which getResourceName resolves into a readable name
    // for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
