/*
 * Gives typed access to the nine views of the fragment_collection_item layout, whose root is a
 * LinearLayout; among them are three EmojiconTextViews and a VNetworkImageView. inflate creates
 * the layout and passes its root to bind. bind looks up every child by id in a fixed order and
 * stops at the first absent one. A returned binding therefore holds a reference to each view, and
 * getRoot returns the same root object.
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

public final class FragmentCollectionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView collectTag;

  @NonNull
  public final EmojiconTextView commentNum;

  @NonNull
  public final VNetworkImageView contentImg;

  @NonNull
  public final EmojiconTextView fragDesc;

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

  private FragmentCollectionItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView collectTag, @NonNull EmojiconTextView commentNum,
      @NonNull VNetworkImageView contentImg, @NonNull EmojiconTextView fragDesc,
      @NonNull TextView picNum, @NonNull ImageView videoTag, @NonNull LinearLayout viewedArea,
      @NonNull TextView viewedNum, @NonNull EmojiconTextView voteNum) {
    this.rootView = rootView;
    this.collectTag = collectTag;
    this.commentNum = commentNum;
    this.contentImg = contentImg;
    this.fragDesc = fragDesc;
    this.picNum = picNum;
    this.videoTag = videoTag;
    this.viewedArea = viewedArea;
    this.viewedNum = viewedNum;
    this.voteNum = voteNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCollectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflated root is left detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation. When attachToParent is true it is added here
    // instead, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_collection_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollectionItemBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a failed lookup can be reported by name.
    int id;
    // Lookups run in this order, and the first null one breaks to the throw below. For example, if
    // frag_desc is missing, the first three succeed, the fourth breaks, and id still holds
    // R.id.frag_desc for the message.
    missingId: {
      id = R.id.collect_tag;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when none of them has the id.
      ImageView collectTag = ViewBindings.findChildViewById(rootView, id);
      if (collectTag == null) {
        break missingId;
      }

      id = R.id.comment_num;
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

      // Reached only when all nine lookups found a view; the cast requires rootView to be a
      // LinearLayout.
      return new FragmentCollectionItemBinding((LinearLayout) rootView, collectTag, commentNum,
          contentImg, fragDesc, picNum, videoTag, viewedArea, viewedNum, voteNum);
    }
    // The local String named missingId does not clash with the block label of the same name,
    // because Java keeps labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
