/*
 * Binds the views of vod_answer_dialog_layout to typed public fields, with a LinearLayout as the
 * layout root. The inflate overloads inflate the layout, attach it to a parent only when asked,
 * and pass the root to bind. bind looks up eight children, including a CircleNetworkImageView and
 * an EmojiconTextView, in declaration order. It either constructs the binding or throws naming the
 * first id it could not find.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;
import com.bririrex.app.ui.widget.CircleNetworkImageView;
import com.bririrex.app.ui.widget.emojicon.EmojiconTextView;

public final class VodAnswerDialogLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bgBottom;

  @NonNull
  public final ImageView headTop;

  @NonNull
  public final ImageView noIv;

  @NonNull
  public final CircleNetworkImageView requesterHeadImg;

  @NonNull
  public final RelativeLayout requesterHeadLy;

  @NonNull
  public final EmojiconTextView requesterNicknameTv;

  @NonNull
  public final ImageView vodRequestBg;

  @NonNull
  public final ImageView yesIv;

  /**
   * Private, so a binding can only come from bind, after each child view has been found.
   */
  private VodAnswerDialogLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView bgBottom,
      @NonNull ImageView headTop, @NonNull ImageView noIv,
      @NonNull CircleNetworkImageView requesterHeadImg, @NonNull RelativeLayout requesterHeadLy,
      @NonNull EmojiconTextView requesterNicknameTv, @NonNull ImageView vodRequestBg,
      @NonNull ImageView yesIv) {
    this.rootView = rootView;
    this.bgBottom = bgBottom;
    this.headTop = headTop;
    this.noIv = noIv;
    this.requesterHeadImg = requesterHeadImg;
    this.requesterHeadLy = requesterHeadLy;
    this.requesterNicknameTv = requesterNicknameTv;
    this.vodRequestBg = vodRequestBg;
    this.yesIv = yesIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VodAnswerDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller receives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VodAnswerDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, and the explicit addView below attaches instead, so bind always works
    // on the inflated root itself.
    View root = inflater.inflate(R.layout.vod_answer_dialog_layout, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VodAnswerDialogLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this block skips the constructor and jumps to the error path, with id
    // holding the last id tried. For example, if bg_bottom, head_top and no_iv are found but
    // requester_head_img is not, id ends as R.id.requester_head_img.
    missingId: {
      id = R.id.bg_bottom;
      ImageView bgBottom = ViewBindings.findChildViewById(rootView, id);
      if (bgBottom == null) {
        break missingId;
      }

      id = R.id.head_top;
      ImageView headTop = ViewBindings.findChildViewById(rootView, id);
      if (headTop == null) {
        break missingId;
      }

      id = R.id.no_iv;
      ImageView noIv = ViewBindings.findChildViewById(rootView, id);
      if (noIv == null) {
        break missingId;
      }

      id = R.id.requester_head_img;
      CircleNetworkImageView requesterHeadImg = ViewBindings.findChildViewById(rootView, id);
      if (requesterHeadImg == null) {
        break missingId;
      }

      id = R.id.requester_head_ly;
      RelativeLayout requesterHeadLy = ViewBindings.findChildViewById(rootView, id);
      if (requesterHeadLy == null) {
        break missingId;
      }

      id = R.id.requester_nickname_tv;
      EmojiconTextView requesterNicknameTv = ViewBindings.findChildViewById(rootView, id);
      if (requesterNicknameTv == null) {
        break missingId;
      }

      id = R.id.vod_request_bg;
      ImageView vodRequestBg = ViewBindings.findChildViewById(rootView, id);
      if (vodRequestBg == null) {
        break missingId;
      }

      id = R.id.yes_iv;
      ImageView yesIv = ViewBindings.findChildViewById(rootView, id);
      if (yesIv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a LinearLayout, even after
      // every lookup has succeeded.
      return new VodAnswerDialogLayoutBinding((LinearLayout) rootView, bgBottom, headTop, noIv,
          requesterHeadImg, requesterHeadLy, requesterNicknameTv, vodRequestBg, yesIv);
    }
    // Resolves the failed id to its resource name, so the message identifies which view was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
