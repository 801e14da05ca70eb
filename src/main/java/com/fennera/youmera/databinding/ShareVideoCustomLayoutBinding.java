/*
 * Binds a header-style layout whose LinearLayout root contains a title text and back and save
 * controls, each a RelativeLayout with an image or text inside. Callers obtain it through inflate
 * or bind. bind looks up six children by id in order and builds the binding only when all are
 * present, otherwise it throws naming the first missing id. The root is kept twice, in the private
 * rootView behind getRoot and in the public root field.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;

public final class ShareVideoCustomLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView editTitle;

  /**
   * The layout root itself, taken by casting the view passed to bind rather than by an id lookup,
   * so it can never be reported missing.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView shareVideoBackIv;

  @NonNull
  public final RelativeLayout shareVideoBackLy;

  @NonNull
  public final TextView shareVideoBackTv;

  @NonNull
  public final RelativeLayout shareVideoSaveLy;

  @NonNull
  public final TextView shareVideoSaveText;

  private ShareVideoCustomLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView editTitle, @NonNull LinearLayout root, @NonNull ImageView shareVideoBackIv,
      @NonNull RelativeLayout shareVideoBackLy, @NonNull TextView shareVideoBackTv,
      @NonNull RelativeLayout shareVideoSaveLy, @NonNull TextView shareVideoSaveText) {
    this.rootView = rootView;
    this.editTitle = editTitle;
    this.root = root;
    this.shareVideoBackIv = shareVideoBackIv;
    this.shareVideoBackLy = shareVideoBackLy;
    this.shareVideoBackTv = shareVideoBackTv;
    this.shareVideoSaveLy = shareVideoSaveLy;
    this.shareVideoSaveText = shareVideoSaveText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareVideoCustomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root's layout params are left for whoever adds it to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareVideoCustomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root for bind; the optional
    // attach afterwards calls addView and so needs a non-null parent.
    View root = inflater.inflate(R.layout.share_video_custom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareVideoCustomLayoutBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // edit_title is checked first, so a layout missing it and any later view reports edit_title.
      id = R.id.edit_title;
      TextView editTitle = ViewBindings.findChildViewById(rootView, id);
      if (editTitle == null) {
        break missingId;
      }

      // The root is cast partway through the lookups, so a root that is not a LinearLayout throws
      // ClassCastException before the back and save views are checked.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.share_video_back_iv;
      ImageView shareVideoBackIv = ViewBindings.findChildViewById(rootView, id);
      if (shareVideoBackIv == null) {
        break missingId;
      }

      id = R.id.share_video_back_ly;
      RelativeLayout shareVideoBackLy = ViewBindings.findChildViewById(rootView, id);
      if (shareVideoBackLy == null) {
        break missingId;
      }

      id = R.id.share_video_back_tv;
      TextView shareVideoBackTv = ViewBindings.findChildViewById(rootView, id);
      if (shareVideoBackTv == null) {
        break missingId;
      }

      id = R.id.share_video_save_ly;
      RelativeLayout shareVideoSaveLy = ViewBindings.findChildViewById(rootView, id);
      if (shareVideoSaveLy == null) {
        break missingId;
      }

      id = R.id.share_video_save_text;
      TextView shareVideoSaveText = ViewBindings.findChildViewById(rootView, id);
      if (shareVideoSaveText == null) {
        break missingId;
      }

      // rootView is cast again here and also passed as root, so the rootView and root fields hold
      // the same LinearLayout.
      return new ShareVideoCustomLayoutBinding((LinearLayout) rootView, editTitle, root,
          shareVideoBackIv, shareVideoBackLy, shareVideoBackTv, shareVideoSaveLy,
          shareVideoSaveText);
    }
    // getResourceName returns the package:id/entry form, so for a missing save text the message
    // ends in id/share_video_save_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
