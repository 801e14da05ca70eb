/*
 * Wraps the list-item layout msg_list_view_item in an object holding typed references to its
 * twenty-eight named child views plus its ConstraintLayout root. The two inflate methods create
 * the view tree and then hand the root to bind. bind looks up each child by ID in a fixed order
 * and passes all of them to the private constructor. The object only holds the references after
 * that, so callers read its public fields instead of calling findViewById again. If any one of the
 * views is missing, bind throws instead of returning a partly filled binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Placeholder;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;
import com.bririrex.app.ui.widget.CircleNetworkImageView;
import com.bririrex.app.ui.widget.RoundImageView;
import com.bririrex.app.ui.widget.emojicon.EmojiconTextView;

/**
 * Holds references only and keeps no other state, so one instance can serve a single inflated row
 * for as long as that row lives, such as in a reused list item holder.
 */
public final class MsgListViewItemBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, cast to ConstraintLayout there and handed back by
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is set once in the constructor from a successful lookup in bind, so
   * none is null on a returned binding. Their declared types must match the views in the layout,
   * because findChildViewById's result is assigned to them without a check.
   */
  @NonNull
  public final TextView copyBtn;

  @NonNull
  public final TextView createTime;

  @NonNull
  public final RoundImageView imageRes;

  @NonNull
  public final LinearLayout llPublic;

  @NonNull
  public final ImageView msgGoDetail;

  @NonNull
  public final ImageView msgState;

  @NonNull
  public final EmojiconTextView publicContent;

  @NonNull
  public final ConstraintLayout publicLayout;

  @NonNull
  public final EmojiconTextView publicUser;

  @NonNull
  public final EmojiconTextView replyContent;

  @NonNull
  public final ConstraintLayout replyLayout;

  @NonNull
  public final EmojiconTextView replyUser;

  /**
   * A ConstraintLayout Placeholder, held with that type so callers can use its Placeholder methods
   * directly.
   */
  @NonNull
  public final Placeholder timeHolder;

  @NonNull
  public final ImageView trafficImg;

  @NonNull
  public final ConstraintLayout trafficLayout;

  @NonNull
  public final TextView trafficNo;

  @NonNull
  public final TextView trafficNoPass;

  @NonNull
  public final TextView trafficNum;

  @NonNull
  public final TextView trafficReason;

  @NonNull
  public final TextView trafficSite;

  @NonNull
  public final TextView trafficState;

  @NonNull
  public final TextView trafficTime;

  @NonNull
  public final TextView userAuthorTag;

  @NonNull
  public final EmojiconTextView userDes;

  @NonNull
  public final TextView userDesSmall;

  @NonNull
  public final TextView userFollow;

  @NonNull
  public final CircleNetworkImageView userImage;

  @NonNull
  public final EmojiconTextView userTitle;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private MsgListViewItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView copyBtn,
      @NonNull TextView createTime, @NonNull RoundImageView imageRes,
      @NonNull LinearLayout llPublic, @NonNull ImageView msgGoDetail,
      @NonNull ImageView msgState, @NonNull EmojiconTextView publicContent,
      @NonNull ConstraintLayout publicLayout, @NonNull EmojiconTextView publicUser,
      @NonNull EmojiconTextView replyContent, @NonNull ConstraintLayout replyLayout,
      @NonNull EmojiconTextView replyUser, @NonNull Placeholder timeHolder,
      @NonNull ImageView trafficImg, @NonNull ConstraintLayout trafficLayout,
      @NonNull TextView trafficNo, @NonNull TextView trafficNoPass, @NonNull TextView trafficNum,
      @NonNull TextView trafficReason, @NonNull TextView trafficSite, @NonNull TextView trafficState,
      @NonNull TextView trafficTime, @NonNull TextView userAuthorTag,
      @NonNull EmojiconTextView userDes, @NonNull TextView userDesSmall,
      @NonNull TextView userFollow, @NonNull CircleNetworkImageView userImage,
      @NonNull EmojiconTextView userTitle) {
    this.rootView = rootView;
    this.copyBtn = copyBtn;
    this.createTime = createTime;
    this.imageRes = imageRes;
    this.llPublic = llPublic;
    this.msgGoDetail = msgGoDetail;
    this.msgState = msgState;
    this.publicContent = publicContent;
    this.publicLayout = publicLayout;
    this.publicUser = publicUser;
    this.replyContent = replyContent;
    this.replyLayout = replyLayout;
    this.replyUser = replyUser;
    this.timeHolder = timeHolder;
    this.trafficImg = trafficImg;
    this.trafficLayout = trafficLayout;
    this.trafficNo = trafficNo;
    this.trafficNoPass = trafficNoPass;
    this.trafficNum = trafficNum;
    this.trafficReason = trafficReason;
    this.trafficSite = trafficSite;
    this.trafficState = trafficState;
    this.trafficTime = trafficTime;
    this.userAuthorTag = userAuthorTag;
    this.userDes = userDes;
    this.userDesSmall = userDesSmall;
    this.userFollow = userFollow;
    this.userImage = userImage;
    this.userTitle = userTitle;
  }

  /**
   * Returns the row's outermost view, which is the view to add to a parent or return from an
   * adapter.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a parent.
   */
  @NonNull
  public static MsgListViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Shared path for both inflate overloads: it inflates the layout, optionally attaches it, then
   * binds.
   */
  @NonNull
  public static MsgListViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the parent
    // while still returning the inflated root itself. With true it would return parent, and bind
    // would then search the wrong view.
    View root = inflater.inflate(R.layout.msg_list_view_item, parent, false);
    if (attachToParent) {
      // Attachment is done here by hand after inflation. attachToParent true with a null parent
      // throws NullPointerException at this call, so a parent is required whenever attachment is
      // asked for.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout, not only one made by inflate. It returns
   * a new binding on success or throws NullPointerException naming the first view it could not
   * find.
   */
  @NonNull
  public static MsgListViewItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup breaks out of this labeled block to the error code after it. Only the
    // path where all lookups succeed reaches the return inside.
    missingId: {
      // id is assigned before each search, so when a break happens it still holds the ID of the
      // view that was not found. The lookups run in this listed order, so only the first missing
      // view is reported.
      id = R.id.copy_btn;
      TextView copyBtn = ViewBindings.findChildViewById(rootView, id);
      if (copyBtn == null) {
        break missingId;
      }

      id = R.id.create_time;
      TextView createTime = ViewBindings.findChildViewById(rootView, id);
      if (createTime == null) {
        break missingId;
      }

      id = R.id.image_res;
      RoundImageView imageRes = ViewBindings.findChildViewById(rootView, id);
      if (imageRes == null) {
        break missingId;
      }

      id = R.id.ll_public;
      LinearLayout llPublic = ViewBindings.findChildViewById(rootView, id);
      if (llPublic == null) {
        break missingId;
      }

      id = R.id.msg_go_detail;
      ImageView msgGoDetail = ViewBindings.findChildViewById(rootView, id);
      if (msgGoDetail == null) {
        break missingId;
      }

      id = R.id.msg_state;
      ImageView msgState = ViewBindings.findChildViewById(rootView, id);
      if (msgState == null) {
        break missingId;
      }

      id = R.id.public_content;
      EmojiconTextView publicContent = ViewBindings.findChildViewById(rootView, id);
      if (publicContent == null) {
        break missingId;
      }

      id = R.id.public_layout;
      ConstraintLayout publicLayout = ViewBindings.findChildViewById(rootView, id);
      if (publicLayout == null) {
        break missingId;
      }

      id = R.id.public_user;
      EmojiconTextView publicUser = ViewBindings.findChildViewById(rootView, id);
      if (publicUser == null) {
        break missingId;
      }

      id = R.id.reply_content;
      EmojiconTextView replyContent = ViewBindings.findChildViewById(rootView, id);
      if (replyContent == null) {
        break missingId;
      }

      id = R.id.reply_layout;
      ConstraintLayout replyLayout = ViewBindings.findChildViewById(rootView, id);
      if (replyLayout == null) {
        break missingId;
      }

      id = R.id.reply_user;
      EmojiconTextView replyUser = ViewBindings.findChildViewById(rootView, id);
      if (replyUser == null) {
        break missingId;
      }

      id = R.id.time_holder;
      Placeholder timeHolder = ViewBindings.findChildViewById(rootView, id);
      if (timeHolder == null) {
        break missingId;
      }

      id = R.id.traffic_img;
      ImageView trafficImg = ViewBindings.findChildViewById(rootView, id);
      if (trafficImg == null) {
        break missingId;
      }

      id = R.id.traffic_layout;
      ConstraintLayout trafficLayout = ViewBindings.findChildViewById(rootView, id);
      if (trafficLayout == null) {
        break missingId;
      }

      id = R.id.traffic_no;
      TextView trafficNo = ViewBindings.findChildViewById(rootView, id);
      if (trafficNo == null) {
        break missingId;
      }

      id = R.id.traffic_no_pass;
      TextView trafficNoPass = ViewBindings.findChildViewById(rootView, id);
      if (trafficNoPass == null) {
        break missingId;
      }

      id = R.id.traffic_num;
      TextView trafficNum = ViewBindings.findChildViewById(rootView, id);
      if (trafficNum == null) {
        break missingId;
      }

      id = R.id.traffic_reason;
      TextView trafficReason = ViewBindings.findChildViewById(rootView, id);
      if (trafficReason == null) {
        break missingId;
      }

      id = R.id.traffic_site;
      TextView trafficSite = ViewBindings.findChildViewById(rootView, id);
      if (trafficSite == null) {
        break missingId;
      }

      id = R.id.traffic_state;
      TextView trafficState = ViewBindings.findChildViewById(rootView, id);
      if (trafficState == null) {
        break missingId;
      }

      id = R.id.traffic_time;
      TextView trafficTime = ViewBindings.findChildViewById(rootView, id);
      if (trafficTime == null) {
        break missingId;
      }

      id = R.id.user_author_tag;
      TextView userAuthorTag = ViewBindings.findChildViewById(rootView, id);
      if (userAuthorTag == null) {
        break missingId;
      }

      id = R.id.user_des;
      EmojiconTextView userDes = ViewBindings.findChildViewById(rootView, id);
      if (userDes == null) {
        break missingId;
      }

      id = R.id.user_des_small;
      TextView userDesSmall = ViewBindings.findChildViewById(rootView, id);
      if (userDesSmall == null) {
        break missingId;
      }

      id = R.id.user_follow;
      TextView userFollow = ViewBindings.findChildViewById(rootView, id);
      if (userFollow == null) {
        break missingId;
      }

      id = R.id.user_image;
      CircleNetworkImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.user_title;
      EmojiconTextView userTitle = ViewBindings.findChildViewById(rootView, id);
      if (userTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. A view of another type passed to
      // bind makes this line throw ClassCastException even after all children were found.
      return new MsgListViewItemBinding((ConstraintLayout) rootView, copyBtn, createTime, imageRes,
          llPublic, msgGoDetail, msgState, publicContent, publicLayout, publicUser, replyContent,
          replyLayout, replyUser, timeHolder, trafficImg, trafficLayout, trafficNo, trafficNoPass,
          trafficNum, trafficReason, trafficSite, trafficState, trafficTime, userAuthorTag,
          userDes, userDesSmall, userFollow, userImage, userTitle);
    }
    // Turns the numeric ID into its full resource name for the message. For example, if copy_btn
    // is found but create_time is not, id still equals R.id.create_time and the text ends with
    // id/create_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
