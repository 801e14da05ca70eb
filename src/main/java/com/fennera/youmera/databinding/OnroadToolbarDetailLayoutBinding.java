/*
 * Binds the onroad_toolbar_detail_layout, which holds comment, enshrine, fav, share and viewed
 * areas, most with a number text and some with an image or a line image. inflate creates the view
 * tree and hands its root to bind. bind resolves all thirteen children in alphabetical order and
 * passes them, with the root, to the private constructor. Every field is final and non-null, so
 * code using an instance needs no null checks, but bind has to succeed first.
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

public final class OnroadToolbarDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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
  public final LinearLayout shareArea;

  @NonNull
  public final LinearLayout viewedArea;

  @NonNull
  public final TextView viewedNum;

  /**
   * The thirteen child parameters follow the same order as the lookups in bind. Several neighbours
   * share a type, such as commentAreaLine and favAreaLine, so a reordered argument list would
   * still compile while binding the wrong views.
   */
  private OnroadToolbarDetailLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout commentArea, @NonNull ImageView commentAreaLine,
      @NonNull TextView commentNum, @NonNull LinearLayout enshrineArea,
      @NonNull ImageView enshrineImg, @NonNull TextView enshrineNum, @NonNull LinearLayout favArea,
      @NonNull ImageView favAreaLine, @NonNull ImageView favImg, @NonNull TextView favNum,
      @NonNull LinearLayout shareArea, @NonNull LinearLayout viewedArea,
      @NonNull TextView viewedNum) {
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
    this.shareArea = shareArea;
    this.viewedArea = viewedArea;
    this.viewedNum = viewedNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnroadToolbarDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must place the returned root into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnroadToolbarDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that attachment happens only through the explicit addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.onroad_toolbar_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnroadToolbarDetailLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Thirteen sequential lookups, each breaking out with id set to the current resource. For
    // example, a layout that has everything before fav_img but lacks fav_img reports fav_img, and
    // later views go unchecked.
    missingId: {
      id = R.id.comment_area;
      LinearLayout commentArea = ViewBindings.findChildViewById(rootView, id);
      if (commentArea == null) {
        break missingId;
      }

      id = R.id.comment_area_line;
      ImageView commentAreaLine = ViewBindings.findChildViewById(rootView, id);
      if (commentAreaLine == null) {
        break missingId;
      }

      id = R.id.comment_num;
      TextView commentNum = ViewBindings.findChildViewById(rootView, id);
      if (commentNum == null) {
        break missingId;
      }

      id = R.id.enshrine_area;
      LinearLayout enshrineArea = ViewBindings.findChildViewById(rootView, id);
      if (enshrineArea == null) {
        break missingId;
      }

      id = R.id.enshrine_img;
      ImageView enshrineImg = ViewBindings.findChildViewById(rootView, id);
      if (enshrineImg == null) {
        break missingId;
      }

      id = R.id.enshrine_num;
      TextView enshrineNum = ViewBindings.findChildViewById(rootView, id);
      if (enshrineNum == null) {
        break missingId;
      }

      id = R.id.fav_area;
      LinearLayout favArea = ViewBindings.findChildViewById(rootView, id);
      if (favArea == null) {
        break missingId;
      }

      id = R.id.fav_area_line;
      ImageView favAreaLine = ViewBindings.findChildViewById(rootView, id);
      if (favAreaLine == null) {
        break missingId;
      }

      id = R.id.fav_img;
      ImageView favImg = ViewBindings.findChildViewById(rootView, id);
      if (favImg == null) {
        break missingId;
      }

      id = R.id.fav_num;
      TextView favNum = ViewBindings.findChildViewById(rootView, id);
      if (favNum == null) {
        break missingId;
      }

      id = R.id.share_area;
      LinearLayout shareArea = ViewBindings.findChildViewById(rootView, id);
      if (shareArea == null) {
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

      // The root is cast, not looked up, so it must be a LinearLayout.
      return new OnroadToolbarDetailLayoutBinding((LinearLayout) rootView, commentArea,
          commentAreaLine, commentNum, enshrineArea, enshrineImg, enshrineNum, favArea, favAreaLine,
          favImg, favNum, shareArea, viewedArea, viewedNum);
    }
    // Runs only after a break, with id naming the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the full resource name returned by
    // getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
