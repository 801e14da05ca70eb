/*
 * Wraps the fragment_share_item layout in a typed holder. The inflate methods build the view tree
 * and always pass its root to bind. bind finds nine required children by id and hands them, with
 * the root, to the private constructor. Callers then reach each child through a public final field
 * and the top-level LinearLayout through getRoot. If any child is absent, bind throws before a
 * holder is made, so no field of a finished holder is ever null.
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

/**
 * Instances come only from bind, because the constructor is private; every field is final and set
 * exactly once.
 */
public final class FragmentShareItemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; typed LinearLayout because bind casts the root view
   * to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmojiconTextView commentNum;

  @NonNull
  public final VNetworkImageView contentImg;

  @NonNull
  public final EmojiconTextView fragDesc;

  @NonNull
  public final ImageView iconPrivate;

  @NonNull
  public final TextView picNum;

  @NonNull
  public final ImageView videoTag;

  @NonNull
  public final LinearLayout viewedArea;

  @NonNull
  public final TextView viewedNum;

  @NonNull
  public final EmojiconTextView voteNum;

  /**
   * Stores the references as given and checks nothing itself; non-null arguments are guaranteed
   * only because bind rejects nulls first.
   */
  private FragmentShareItemBinding(@NonNull LinearLayout rootView,
      @NonNull EmojiconTextView commentNum, @NonNull VNetworkImageView contentImg,
      @NonNull EmojiconTextView fragDesc, @NonNull ImageView iconPrivate, @NonNull TextView picNum,
      @NonNull ImageView videoTag, @NonNull LinearLayout viewedArea, @NonNull TextView viewedNum,
      @NonNull EmojiconTextView voteNum) {
    this.rootView = rootView;
    this.commentNum = commentNum;
    this.contentImg = contentImg;
    this.fragDesc = fragDesc;
    this.iconPrivate = iconPrivate;
    this.picNum = picNum;
    this.videoTag = videoTag;
    this.viewedArea = viewedArea;
    this.viewedNum = viewedNum;
    this.voteNum = voteNum;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers get layout-specific methods
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater does not turn the root's layout attributes into LayoutParams,
   * so the root has none until some container adds it.
   */
  @NonNull
  public static FragmentShareItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive the root's LayoutParams from
    // parent's type without attaching it. The returned view is therefore the layout's own root,
    // never parent, which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_share_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShareItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.comment_num;
      // findChildViewById looks only below rootView, in its children and their subtrees, never at
      // rootView itself.
      EmojiconTextView commentNum = ViewBindings.findChildViewById(rootView, id);
      if (commentNum == null) {
        break missingId;
      }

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

      id = R.id.icon_private;
      ImageView iconPrivate = ViewBindings.findChildViewById(rootView, id);
      if (iconPrivate == null) {
        break missingId;
      }

      id = R.id.pic_num;
      TextView picNum = ViewBindings.findChildViewById(rootView, id);
      if (picNum == null) {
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

      id = R.id.vote_num;
      EmojiconTextView voteNum = ViewBindings.findChildViewById(rootView, id);
      if (voteNum == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type raises
      // ClassCastException here, after all nine lookups have passed.
      return new FragmentShareItemBinding((LinearLayout) rootView, commentNum, contentImg, fragDesc,
          iconPrivate, picNum, videoTag, viewedArea, viewedNum, voteNum);
    }
    // Reached only through break, with id still holding the failed lookup. Example: if comment_num
    // is found but content_img is not, the message ends with the resource name in the form
    // package:id/content_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
