/*
 * Binds the views of one feedback chat row. inflate builds the row from its layout resource and
 * passes the root to bind. bind looks up the left and right message bubbles, their avatars and
 * containers, and the timestamp row, then wraps them with the root in a holder whose fields are
 * all final. The constructor is private, so instances come only from inflate or bind.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;
import com.bririrex.app.ui.widget.CircleNetworkImageView;
import com.bririrex.app.ui.widget.emojicon.EmojiconTextView;

public final class FeedbackInteractListItemBinding implements ViewBinding {
  /**
   * Kept as the exact LinearLayout type so getRoot returns it without a cast; bind casts the
   * incoming view to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmojiconTextView msgContentLeft;

  @NonNull
  public final EmojiconTextView msgContentRight;

  @NonNull
  public final CircleNetworkImageView msgHeadSculptureLeft;

  @NonNull
  public final CircleNetworkImageView msgHeadSculptureRight;

  @NonNull
  public final RelativeLayout msgLeftLy;

  @NonNull
  public final RelativeLayout msgRightLy;

  @NonNull
  public final RelativeLayout msgTimeLy;

  @NonNull
  public final TextView msgTimeTv;

  private FeedbackInteractListItemBinding(@NonNull LinearLayout rootView,
      @NonNull EmojiconTextView msgContentLeft, @NonNull EmojiconTextView msgContentRight,
      @NonNull CircleNetworkImageView msgHeadSculptureLeft,
      @NonNull CircleNetworkImageView msgHeadSculptureRight, @NonNull RelativeLayout msgLeftLy,
      @NonNull RelativeLayout msgRightLy, @NonNull RelativeLayout msgTimeLy,
      @NonNull TextView msgTimeTv) {
    this.rootView = rootView;
    this.msgContentLeft = msgContentLeft;
    this.msgContentRight = msgContentRight;
    this.msgHeadSculptureLeft = msgHeadSculptureLeft;
    this.msgHeadSculptureRight = msgHeadSculptureRight;
    this.msgLeftLy = msgLeftLy;
    this.msgRightLy = msgRightLy;
    this.msgTimeLy = msgTimeLy;
    this.msgTimeTv = msgTimeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackInteractListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the row is built standalone and the caller must add it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackInteractListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout parameters; attaching,
    // when asked, is done by addView, and bind sees the same root either way.
    View root = inflater.inflate(R.layout.feedback_interact_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackInteractListItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      // The order of lookups decides which id is reported: if msg_head_sculpture_left and
      // msg_time_tv are both absent, the first two lookups succeed, the third breaks out, and only
      // msg_head_sculpture_left is named.
      id = R.id.msg_content_left;
      EmojiconTextView msgContentLeft = ViewBindings.findChildViewById(rootView, id);
      if (msgContentLeft == null) {
        break missingId;
      }

      id = R.id.msg_content_right;
      EmojiconTextView msgContentRight = ViewBindings.findChildViewById(rootView, id);
      if (msgContentRight == null) {
        break missingId;
      }

      id = R.id.msg_head_sculpture_left;
      CircleNetworkImageView msgHeadSculptureLeft = ViewBindings.findChildViewById(rootView, id);
      if (msgHeadSculptureLeft == null) {
        break missingId;
      }

      id = R.id.msg_head_sculpture_right;
      CircleNetworkImageView msgHeadSculptureRight = ViewBindings.findChildViewById(rootView, id);
      if (msgHeadSculptureRight == null) {
        break missingId;
      }

      id = R.id.msg_left_ly;
      RelativeLayout msgLeftLy = ViewBindings.findChildViewById(rootView, id);
      if (msgLeftLy == null) {
        break missingId;
      }

      id = R.id.msg_right_ly;
      RelativeLayout msgRightLy = ViewBindings.findChildViewById(rootView, id);
      if (msgRightLy == null) {
        break missingId;
      }

      id = R.id.msg_time_ly;
      RelativeLayout msgTimeLy = ViewBindings.findChildViewById(rootView, id);
      if (msgTimeLy == null) {
        break missingId;
      }

      id = R.id.msg_time_tv;
      TextView msgTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (msgTimeTv == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned views; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new FeedbackInteractListItemBinding((LinearLayout) rootView, msgContentLeft,
          msgContentRight, msgHeadSculptureLeft, msgHeadSculptureRight, msgLeftLy, msgRightLy,
          msgTimeLy, msgTimeTv);
    }
    // Reached only by a break, so id still holds the failed lookup's id, which getResourceName
    // turns into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
