/*
 * Wraps the views of the onroad_toolbar_layout resource so callers reach fifteen child views
 * through typed final fields instead of repeated lookups. inflate adds the layout's views into a
 * parent supplied by the caller, then hands that same parent to bind. bind searches the parent for
 * each required ID in a fixed order and builds the binding only when every view is found. Because
 * the views are added to the parent, the binding's root is the parent itself rather than a new
 * view. A missing view ends binding with a NullPointerException naming the first absent ID.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;

public final class OnroadToolbarLayoutBinding implements ViewBinding {
  /**
   * This is the view the lookups ran against. It is typed as a plain View because it is whatever
   * container was given to inflate or bind, not a view this class created.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout commentArea;

  @NonNull
  public final ImageView commentAreaLine;

  @NonNull
  public final TextView commentNum;

  @NonNull
  public final LinearLayout enshrineArea;

  @NonNull
  public final ImageView enshrineImg;

  @NonNull
  public final TextView enshrineNum;

  @NonNull
  public final LinearLayout favArea;

  @NonNull
  public final ImageView favAreaLine;

  @NonNull
  public final ImageView favImg;

  @NonNull
  public final TextView favNum;

  @NonNull
  public final LinearLayout resolutionArea;

  @NonNull
  public final TextView resolutionNum;

  /**
   * Unlike the other area fields, which are LinearLayouts, this one is an ImageView, so it is a
   * single image view rather than a container of child views.
   */
  @NonNull
  public final ImageView shareArea;

  @NonNull
  public final LinearLayout viewedArea;

  @NonNull
  public final TextView viewedNum;

  /**
   * Private so instances come only from bind, which passes each argument only after its lookup
   * returned a non-null view.
   */
  private OnroadToolbarLayoutBinding(@NonNull View rootView, @NonNull LinearLayout commentArea,
      @NonNull ImageView commentAreaLine, @NonNull TextView commentNum,
      @NonNull LinearLayout enshrineArea, @NonNull ImageView enshrineImg,
      @NonNull TextView enshrineNum, @NonNull LinearLayout favArea, @NonNull ImageView favAreaLine,
      @NonNull ImageView favImg, @NonNull TextView favNum, @NonNull LinearLayout resolutionArea,
      @NonNull TextView resolutionNum, @NonNull ImageView shareArea,
      @NonNull LinearLayout viewedArea, @NonNull TextView viewedNum) {
    this.rootView = rootView;
    this.commentArea = commentArea;
    this.commentAreaLine = commentAreaLine;
    this.commentNum = commentNum;
    this.enshrineArea = enshrineArea;
    this.enshrineImg = enshrineImg;
    this.enshrineNum = enshrineNum;
    this.favArea = favArea;
    this.favAreaLine = favAreaLine;
    this.favImg = favImg;
    this.favNum = favNum;
    this.resolutionArea = resolutionArea;
    this.resolutionNum = resolutionNum;
    this.shareArea = shareArea;
    this.viewedArea = viewedArea;
    this.viewedNum = viewedNum;
  }

  @Override
  @NonNull
  public View getRoot() {
    // For a binding made by inflate, this is the caller's parent container, not a view that
    // belongs only to this layout.
    return rootView;
  }

  @NonNull
  public static OnroadToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check fails at once with a NullPointerException naming "parent", before any
    // inflation happens. Without a parent there is no root for the views to be added to or bound
    // from.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so afterwards they are
    // descendants of parent and bind can find them there.
    inflater.inflate(R.layout.onroad_toolbar_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static OnroadToolbarLayoutBinding bind(@NonNull View rootView) {
    // id is set before every lookup, so when a lookup fails and the labeled block is left, it
    // still holds the ID that was not found.
    int id;
    // A break out of this labeled block skips the return and falls through to the error path
    // below. The block can only be left by a break or by the final return.
    missingId: {
      id = R.id.comment_area;
      // findChildViewById searches the descendants of rootView. If a view of the wrong type
      // carries this ID, the assignment fails with a ClassCastException rather than a null.
      LinearLayout commentArea = ViewBindings.findChildViewById(rootView, R.id.comment_area);
      if (commentArea == null) {
        break missingId;
      }

      id = R.id.comment_area_line;
      ImageView commentAreaLine = ViewBindings.findChildViewById(rootView, R.id.comment_area_line);
      if (commentAreaLine == null) {
        break missingId;
      }

      id = R.id.comment_num;
      TextView commentNum = ViewBindings.findChildViewById(rootView, R.id.comment_num);
      if (commentNum == null) {
        break missingId;
      }

      id = R.id.enshrine_area;
      LinearLayout enshrineArea = ViewBindings.findChildViewById(rootView, R.id.enshrine_area);
      if (enshrineArea == null) {
        break missingId;
      }

      id = R.id.enshrine_img;
      ImageView enshrineImg = ViewBindings.findChildViewById(rootView, R.id.enshrine_img);
      if (enshrineImg == null) {
        break missingId;
      }

      id = R.id.enshrine_num;
      TextView enshrineNum = ViewBindings.findChildViewById(rootView, R.id.enshrine_num);
      if (enshrineNum == null) {
        break missingId;
      }

      id = R.id.fav_area;
      LinearLayout favArea = ViewBindings.findChildViewById(rootView, R.id.fav_area);
      if (favArea == null) {
        break missingId;
      }

      id = R.id.fav_area_line;
      ImageView favAreaLine = ViewBindings.findChildViewById(rootView, R.id.fav_area_line);
      if (favAreaLine == null) {
        break missingId;
      }

      id = R.id.fav_img;
      ImageView favImg = ViewBindings.findChildViewById(rootView, R.id.fav_img);
      if (favImg == null) {
        break missingId;
      }

      id = R.id.fav_num;
      TextView favNum = ViewBindings.findChildViewById(rootView, R.id.fav_num);
      if (favNum == null) {
        break missingId;
      }

      id = R.id.resolution_area;
      LinearLayout resolutionArea = ViewBindings.findChildViewById(rootView, R.id.resolution_area);
      if (resolutionArea == null) {
        break missingId;
      }

      id = R.id.resolution_num;
      TextView resolutionNum = ViewBindings.findChildViewById(rootView, R.id.resolution_num);
      if (resolutionNum == null) {
        break missingId;
      }

      id = R.id.share_area;
      ImageView shareArea = ViewBindings.findChildViewById(rootView, R.id.share_area);
      if (shareArea == null) {
        break missingId;
      }

      id = R.id.viewed_area;
      LinearLayout viewedArea = ViewBindings.findChildViewById(rootView, R.id.viewed_area);
      if (viewedArea == null) {
        break missingId;
      }

      id = R.id.viewed_num;
      TextView viewedNum = ViewBindings.findChildViewById(rootView, R.id.viewed_num);
      if (viewedNum == null) {
        break missingId;
      }

      return new OnroadToolbarLayoutBinding(rootView, commentArea, commentAreaLine, commentNum,
          enshrineArea, enshrineImg, enshrineNum, favArea, favAreaLine, favImg, favNum,
          resolutionArea, resolutionNum, shareArea, viewedArea, viewedNum);
    }
    // getResourceName turns the int ID into its full resource name. For example, if comment_area
    // is found but comment_area_line is absent, id holds R.id.comment_area_line and the message
    // ends in its package:id/comment_area_line name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
