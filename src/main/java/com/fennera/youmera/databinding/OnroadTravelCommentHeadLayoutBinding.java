/*
 * Holds typed references to the ten child views of the onroad_travel_comment_head_layout resource,
 * with a LinearLayout as its root. Both inflate overloads create the layout as a new view tree and
 * pass its root to bind. bind checks the required IDs one by one in a fixed order and constructs
 * the binding only after all of them are present. The one-argument inflate passes no parent and
 * leaves the tree detached, so placing getRoot() is up to the caller. A missing ID stops binding
 * with a NullPointerException that carries the resource name of the first ID not found.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;

public final class OnroadTravelCommentHeadLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView commentDivide;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View commentDivide2;

  @NonNull
  public final TextView commentNo;

  @NonNull
  public final GridView favGridViewLayout;

  @NonNull
  public final FrameLayout favMoreLayout;

  @NonNull
  public final ImageView iconMore;

  @NonNull
  public final ImageView listFav;

  @NonNull
  public final TextView middleCommentTitle;

  @NonNull
  public final TextView middleFavNum;

  @NonNull
  public final TextView viewedNum;

  /**
   * Reached only from bind, after every lookup has returned a non-null view.
   */
  private OnroadTravelCommentHeadLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView commentDivide, @NonNull View commentDivide2,
      @NonNull TextView commentNo, @NonNull GridView favGridViewLayout,
      @NonNull FrameLayout favMoreLayout, @NonNull ImageView iconMore, @NonNull ImageView listFav,
      @NonNull TextView middleCommentTitle, @NonNull TextView middleFavNum,
      @NonNull TextView viewedNum) {
    this.rootView = rootView;
    this.commentDivide = commentDivide;
    this.commentDivide2 = commentDivide2;
    this.commentNo = commentNo;
    this.favGridViewLayout = favGridViewLayout;
    this.favMoreLayout = favMoreLayout;
    this.iconMore = iconMore;
    this.listFav = listFav;
    this.middleCommentTitle = middleCommentTitle;
    this.middleFavNum = middleFavNum;
    this.viewedNum = viewedNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnroadTravelCommentHeadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the layout_ attributes on the layout's root element have no
    // parent to build layout params from, and the tree is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnroadTravelCommentHeadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater uses parent only to build layout params for
    // the root. Attachment, when requested, is done separately with addView, so root rather than
    // parent is what gets bound.
    View root = inflater.inflate(R.layout.onroad_travel_comment_head_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnroadTravelCommentHeadLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still naming that view, skipping the
    // return below.
    missingId: {
      id = R.id.comment_divide;
      ImageView commentDivide = ViewBindings.findChildViewById(rootView, R.id.comment_divide);
      if (commentDivide == null) {
        break missingId;
      }

      id = R.id.comment_divide2;
      View commentDivide2 = ViewBindings.findChildViewById(rootView, R.id.comment_divide2);
      if (commentDivide2 == null) {
        break missingId;
      }

      id = R.id.comment_no;
      TextView commentNo = ViewBindings.findChildViewById(rootView, R.id.comment_no);
      if (commentNo == null) {
        break missingId;
      }

      id = R.id.fav_gridView_layout;
      GridView favGridViewLayout = ViewBindings.findChildViewById(rootView, R.id.fav_gridView_layout);
      if (favGridViewLayout == null) {
        break missingId;
      }

      id = R.id.fav_more_layout;
      FrameLayout favMoreLayout = ViewBindings.findChildViewById(rootView, R.id.fav_more_layout);
      if (favMoreLayout == null) {
        break missingId;
      }

      id = R.id.icon_more;
      ImageView iconMore = ViewBindings.findChildViewById(rootView, R.id.icon_more);
      if (iconMore == null) {
        break missingId;
      }

      id = R.id.list_fav;
      ImageView listFav = ViewBindings.findChildViewById(rootView, R.id.list_fav);
      if (listFav == null) {
        break missingId;
      }

      id = R.id.middle_comment_title;
      TextView middleCommentTitle = ViewBindings.findChildViewById(rootView, R.id.middle_comment_title);
      if (middleCommentTitle == null) {
        break missingId;
      }

      id = R.id.middle_fav_num;
      TextView middleFavNum = ViewBindings.findChildViewById(rootView, R.id.middle_fav_num);
      if (middleFavNum == null) {
        break missingId;
      }

      id = R.id.viewed_num;
      TextView viewedNum = ViewBindings.findChildViewById(rootView, R.id.viewed_num);
      if (viewedNum == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout and runs only after all ten lookups
      // succeed. A root of another type therefore passes every lookup and then fails here with a
      // ClassCastException.
      return new OnroadTravelCommentHeadLayoutBinding((LinearLayout) rootView, commentDivide,
          commentDivide2, commentNo, favGridViewLayout, favMoreLayout, iconMore, listFav,
          middleCommentTitle, middleFavNum, viewedNum);
    }
    // For example, if every view up to fav_more_layout exists but icon_more does not, id holds
    // R.id.icon_more and the message names that ID. Views after it in the order are never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
