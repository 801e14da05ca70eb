/*
 * Holds typed references to every view of one comment list row, the paiu_comment_list_item layout,
 * so a caller can fill its text and image views without searching the tree each time. inflate
 * creates the row and passes its root to bind. bind looks up the ten children in a fixed order,
 * casts the root, and builds the instance only when every lookup succeeds. All fields are final,
 * so a binding always refers to the one tree it was built from.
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
import com.bririrex.app.ui.widget.CircleNetworkImageView;
import com.bririrex.app.ui.widget.emojicon.EmojiconTextView;

public final class PaiuCommentListItemBinding implements ViewBinding {
  /**
   * The row's top view, the same object as the public root field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmojiconTextView commentDatail;

  @NonNull
  public final TextView commentDate;

  @NonNull
  public final TextView commentFloor;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView designation;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final ImageView ivFloorhostTag;

  @NonNull
  public final ImageView replyComment;

  /**
   * Not a looked-up child: bind fills it with the row's root cast to LinearLayout, so it equals
   * what getRoot returns.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final CircleNetworkImageView userAvatar;

  @NonNull
  public final EmojiconTextView userNickname;

  /**
   * Private; bind is the only caller and passes each view only after every lookup has succeeded.
   */
  private PaiuCommentListItemBinding(@NonNull LinearLayout rootView,
      @NonNull EmojiconTextView commentDatail, @NonNull TextView commentDate,
      @NonNull TextView commentFloor, @NonNull LinearLayout contentLayout,
      @NonNull ImageView designation, @NonNull LinearLayout emptyLayout,
      @NonNull ImageView ivFloorhostTag, @NonNull ImageView replyComment,
      @NonNull LinearLayout root, @NonNull CircleNetworkImageView userAvatar,
      @NonNull EmojiconTextView userNickname) {
    this.rootView = rootView;
    this.commentDatail = commentDatail;
    this.commentDate = commentDate;
    this.commentFloor = commentFloor;
    this.contentLayout = contentLayout;
    this.designation = designation;
    this.emptyLayout = emptyLayout;
    this.ivFloorhostTag = ivFloorhostTag;
    this.replyComment = replyComment;
    this.root = root;
    this.userAvatar = userAvatar;
    this.userNickname = userNickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaiuCommentListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaiuCommentListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params for the row while false defers
    // attaching; when attachToParent is true the row is appended to parent, which must then be
    // non-null.
    View root = inflater.inflate(R.layout.paiu_comment_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaiuCommentListItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Each step writes id before searching, so a break leaves id naming the child that was not
    // found, and lookups stop at the first failure. Example: if comment_date is absent,
    // comment_datail is found, id becomes comment_date, the search returns null and the break
    // skips every later lookup.
    missingId: {
      id = R.id.comment_datail;
      EmojiconTextView commentDatail = ViewBindings.findChildViewById(rootView, id);
      if (commentDatail == null) {
        break missingId;
      }

      id = R.id.comment_date;
      TextView commentDate = ViewBindings.findChildViewById(rootView, id);
      if (commentDate == null) {
        break missingId;
      }

      id = R.id.comment_floor;
      TextView commentFloor = ViewBindings.findChildViewById(rootView, id);
      if (commentFloor == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.designation;
      ImageView designation = ViewBindings.findChildViewById(rootView, id);
      if (designation == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.iv_floorhost_tag;
      ImageView ivFloorhostTag = ViewBindings.findChildViewById(rootView, id);
      if (ivFloorhostTag == null) {
        break missingId;
      }

      id = R.id.reply_comment;
      ImageView replyComment = ViewBindings.findChildViewById(rootView, id);
      if (replyComment == null) {
        break missingId;
      }

      // No search is needed here because the root is this view; a root that is not a LinearLayout
      // throws ClassCastException.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.user_avatar;
      CircleNetworkImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.user_nickname;
      EmojiconTextView userNickname = ViewBindings.findChildViewById(rootView, id);
      if (userNickname == null) {
        break missingId;
      }

      return new PaiuCommentListItemBinding((LinearLayout) rootView, commentDatail, commentDate,
          commentFloor, contentLayout, designation, emptyLayout, ivFloorhostTag, replyComment, root,
          userAvatar, userNickname);
    }
    // Reached only through a break; the resource name replaces the bare integer id so the
    // NullPointerException message shows which child was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
