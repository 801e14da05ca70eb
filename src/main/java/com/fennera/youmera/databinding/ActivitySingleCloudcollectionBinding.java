/*
 * Binds the activity_single_cloudcollection layout, rooted in a RelativeLayout, to twelve
 * children: a cover view, header containers, a RecyclerView, several TextViews, a LinearLayout
 * content area and a progress bar. bind is the single construction path. It resolves the ids in a
 * fixed order and throws on the first absent one, so a layout edit that drops or renames any of
 * these ids surfaces as a NullPointerException when the screen is bound, rather than as a later
 * null dereference.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;

public final class ActivitySingleCloudcollectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so any view class carrying R.id.cover_view satisfies the lookup.
   */
  @NonNull
  public final View coverView;

  @NonNull
  public final FrameLayout flHeader;

  /**
   * The element under this id must be a RecyclerView or a subclass; otherwise the assignment from
   * findChildViewById in bind fails with a ClassCastException.
   */
  @NonNull
  public final RecyclerView recylerCollections;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RelativeLayout rlImageTitle;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout videoContentView;

  @NonNull
  public final ProgressBar waitProgress;

  /**
   * Thirteen references, root first, in the same order bind passes them; each has already been
   * checked for null.
   */
  private ActivitySingleCloudcollectionBinding(@NonNull RelativeLayout rootView,
      @NonNull View coverView, @NonNull FrameLayout flHeader,
      @NonNull RecyclerView recylerCollections, @NonNull RelativeLayout rlHeader,
      @NonNull RelativeLayout rlImageTitle, @NonNull TextView tvBack, @NonNull TextView tvMore,
      @NonNull TextView tvSelect, @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull LinearLayout videoContentView, @NonNull ProgressBar waitProgress) {
    this.rootView = rootView;
    this.coverView = coverView;
    this.flHeader = flHeader;
    this.recylerCollections = recylerCollections;
    this.rlHeader = rlHeader;
    this.rlImageTitle = rlImageTitle;
    this.tvBack = tvBack;
    this.tvMore = tvMore;
    this.tvSelect = tvSelect;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.videoContentView = videoContentView;
    this.waitProgress = waitProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySingleCloudcollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to resolve against, and the view
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySingleCloudcollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is never passed to the inflater; parent, if present, only supplies layout params, and
    // the addView below does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_single_cloudcollection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySingleCloudcollectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Ids are checked in the order written; e.g. if both tv_more and tv_time are absent, the break
    // happens at tv_more, so only tv_more is reported and the later ids are never searched.
    missingId: {
      id = R.id.cover_view;
      View coverView = ViewBindings.findChildViewById(rootView, id);
      if (coverView == null) {
        break missingId;
      }

      id = R.id.fl_header;
      FrameLayout flHeader = ViewBindings.findChildViewById(rootView, id);
      if (flHeader == null) {
        break missingId;
      }

      id = R.id.recyler_collections;
      RecyclerView recylerCollections = ViewBindings.findChildViewById(rootView, id);
      if (recylerCollections == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.rl_image_title;
      RelativeLayout rlImageTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlImageTitle == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.video_content_view;
      LinearLayout videoContentView = ViewBindings.findChildViewById(rootView, id);
      if (videoContentView == null) {
        break missingId;
      }

      id = R.id.wait_progress;
      ProgressBar waitProgress = ViewBindings.findChildViewById(rootView, id);
      if (waitProgress == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the root cast needs a RelativeLayout top
      // element or throws ClassCastException.
      return new ActivitySingleCloudcollectionBinding((RelativeLayout) rootView, coverView, flHeader,
          recylerCollections, rlHeader, rlImageTitle, tvBack, tvMore, tvSelect, tvTime, tvTitle,
          videoContentView, waitProgress);
    }
    // The message carries the full resource name, so the missing view can be traced in the layout
    // without decoding the int id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
