/*
 * Binds the onroad_category_griditem_layout layout, a LinearLayout root whose children include a
 * network image, an emoji-capable title and description, counters, a card container, a video tag
 * and a viewed area. inflate either detaches or attaches the inflated root, then bind resolves
 * eight children by id in declaration order and builds the binding. The first absent child aborts
 * with a NullPointerException naming it.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;
import com.bririrex.app.ui.widget.VNetworkImageView;
import com.bririrex.app.ui.widget.emojicon.EmojiconTextView;

public final class OnroadCategoryGriditemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VNetworkImageView contentImg;

  @NonNull
  public final EmojiconTextView fragDesc;

  @NonNull
  public final EmojiconTextView fragTitle;

  @NonNull
  public final TextView resNum;

  /**
   * Same object as rootView, exposed under the layout's own root id name; bind takes it by cast,
   * not by lookup.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final CardView roundCornerLayout;

  @NonNull
  public final ImageView videoTag;

  @NonNull
  public final LinearLayout viewedArea;

  @NonNull
  public final TextView viewedNum;

  private OnroadCategoryGriditemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull VNetworkImageView contentImg, @NonNull EmojiconTextView fragDesc,
      @NonNull EmojiconTextView fragTitle, @NonNull TextView resNum, @NonNull LinearLayout root,
      @NonNull CardView roundCornerLayout, @NonNull ImageView videoTag,
      @NonNull LinearLayout viewedArea, @NonNull TextView viewedNum) {
    this.rootView = rootView;
    this.contentImg = contentImg;
    this.fragDesc = fragDesc;
    this.fragTitle = fragTitle;
    this.resNum = resNum;
    this.root = root;
    this.roundCornerLayout = roundCornerLayout;
    this.videoTag = videoTag;
    this.viewedArea = viewedArea;
    this.viewedNum = viewedNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnroadCategoryGriditemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnroadCategoryGriditemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so parent only supplies layout params; attachment, if asked
    // for, happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.onroad_category_griditem_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnroadCategoryGriditemLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id currently being resolved. Each break leaves it pointing at the view that was
    // not found, which the code after the labeled block turns into a resource name.
    int id;
    missingId: {
      id = R.id.content_img;
      VNetworkImageView contentImg = ViewBindings.findChildViewById(rootView, id);
      if (contentImg == null) {
        break missingId;
      }

      id = R.id.frag_desc;
      EmojiconTextView fragDesc = ViewBindings.findChildViewById(rootView, id);
      if (fragDesc == null) {
        break missingId;
      }

      id = R.id.frag_title;
      EmojiconTextView fragTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragTitle == null) {
        break missingId;
      }

      id = R.id.res_num;
      TextView resNum = ViewBindings.findChildViewById(rootView, id);
      if (resNum == null) {
        break missingId;
      }

      // The root is not searched for, because findChildViewById only looks below rootView, so the
      // root view is reused directly. This cast throws ClassCastException if bind is handed a view
      // that is not a LinearLayout.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.round_corner_layout;
      CardView roundCornerLayout = ViewBindings.findChildViewById(rootView, id);
      if (roundCornerLayout == null) {
        break missingId;
      }

      id = R.id.video_tag;
      ImageView videoTag = ViewBindings.findChildViewById(rootView, id);
      if (videoTag == null) {
        break missingId;
      }

      id = R.id.viewed_area;
      LinearLayout viewedArea = ViewBindings.findChildViewById(rootView, id);
      if (viewedArea == null) {
        break missingId;
      }

      id = R.id.viewed_num;
      TextView viewedNum = ViewBindings.findChildViewById(rootView, id);
      if (viewedNum == null) {
        break missingId;
      }

      return new OnroadCategoryGriditemLayoutBinding((LinearLayout) rootView, contentImg, fragDesc,
          fragTitle, resNum, root, roundCornerLayout, videoTag, viewedArea, viewedNum);
    }
    // getResourceName yields the package:type/entry form. For example, when the video tag is
    // missing, the message ends with the package name followed by :id/video_tag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
