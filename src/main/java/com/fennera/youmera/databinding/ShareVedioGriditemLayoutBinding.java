/*
 * Gives typed access to a RelativeLayout-rooted grid item with four images and a text view.
 * Callers get an instance only through inflate or bind. bind looks up each child by id in
 * declaration order and fails on the first one missing, so every field of a returned binding
 * refers to a live view inside getRoot().
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;

public final class ShareVedioGriditemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView fileCoverImg;

  @NonNull
  public final ImageView fileSrCover;

  @NonNull
  public final ImageView selectTagImg;

  @NonNull
  public final TextView videoDurationTxt;

  @NonNull
  public final ImageView videoTagImg;

  private ShareVedioGriditemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView fileCoverImg, @NonNull ImageView fileSrCover,
      @NonNull ImageView selectTagImg, @NonNull TextView videoDurationTxt,
      @NonNull ImageView videoTagImg) {
    this.rootView = rootView;
    this.fileCoverImg = fileCoverImg;
    this.fileSrCover = fileSrCover;
    this.selectTagImg = selectTagImg;
    this.videoDurationTxt = videoDurationTxt;
    this.videoTagImg = videoTagImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareVedioGriditemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attaching, leaving the root's
    // layout params for the caller to set when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareVedioGriditemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false lets the root take layout params from the
    // parent while the inflater still returns the item root; addView then attaches it only when
    // asked, and needs a non-null parent.
    View root = inflater.inflate(R.layout.share_vedio_griditem_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareVedioGriditemLayoutBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // Five lookups run in order; a layout missing both video_duration_txt and video_tag_img
      // reports only video_duration_txt, since the first break ends the search.
      id = R.id.file_cover_img;
      ImageView fileCoverImg = ViewBindings.findChildViewById(rootView, id);
      if (fileCoverImg == null) {
        break missingId;
      }

      id = R.id.file_sr_cover;
      ImageView fileSrCover = ViewBindings.findChildViewById(rootView, id);
      if (fileSrCover == null) {
        break missingId;
      }

      id = R.id.select_tag_img;
      ImageView selectTagImg = ViewBindings.findChildViewById(rootView, id);
      if (selectTagImg == null) {
        break missingId;
      }

      id = R.id.video_duration_txt;
      TextView videoDurationTxt = ViewBindings.findChildViewById(rootView, id);
      if (videoDurationTxt == null) {
        break missingId;
      }

      id = R.id.video_tag_img;
      ImageView videoTagImg = ViewBindings.findChildViewById(rootView, id);
      if (videoTagImg == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a RelativeLayout throws
      // ClassCastException instead of the missing-view exception.
      return new ShareVedioGriditemLayoutBinding((RelativeLayout) rootView, fileCoverImg, fileSrCover,
          selectTagImg, videoDurationTxt, videoTagImg);
    }
    // Converts the numeric id into its package:id/name form so the message names the view, not a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
