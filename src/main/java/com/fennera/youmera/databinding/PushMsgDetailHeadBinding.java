/*
 * Binds the ten child views of the push_msg_detail_head layout to final fields, inside a wrapper
 * whose root is a LinearLayout. inflate builds the view tree and hands its root to bind. bind can
 * also be called directly on a root that was inflated elsewhere. Both paths reach the private
 * constructor only after all ten views have been found. Several fields use custom widget classes,
 * so the layout must declare those exact classes under the matching ids.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;
import com.bririrex.app.ui.widget.CircleNetworkImageView;
import com.bririrex.app.ui.widget.emojicon.EmojiconTextView;

public final class PushMsgDetailHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmojiconTextView desArea;

  @NonNull
  public final EmojiconTextView desTitle;

  @NonNull
  public final TextView fragCreateDate;

  @NonNull
  public final TextView fragCreateLoc;

  @NonNull
  public final EmojiconTextView fragTitle;

  @NonNull
  public final LinearLayout fragTitleLay;

  @NonNull
  public final LinearLayout imgsArea;

  @NonNull
  public final TextView mainFragTag;

  @NonNull
  public final CircleNetworkImageView userAvatar;

  @NonNull
  public final TextView webUrlLayout;

  /**
   * Called only from bind, with views that are already known to be non-null. The arguments are
   * stored unchanged, in the same order as the lookups.
   */
  private PushMsgDetailHeadBinding(@NonNull LinearLayout rootView, @NonNull EmojiconTextView desArea,
      @NonNull EmojiconTextView desTitle, @NonNull TextView fragCreateDate,
      @NonNull TextView fragCreateLoc, @NonNull EmojiconTextView fragTitle,
      @NonNull LinearLayout fragTitleLay, @NonNull LinearLayout imgsArea,
      @NonNull TextView mainFragTag, @NonNull CircleNetworkImageView userAvatar,
      @NonNull TextView webUrlLayout) {
    this.rootView = rootView;
    this.desArea = desArea;
    this.desTitle = desTitle;
    this.fragCreateDate = fragCreateDate;
    this.fragCreateLoc = fragCreateLoc;
    this.fragTitle = fragTitle;
    this.fragTitleLay = fragTitleLay;
    this.imgsArea = imgsArea;
    this.mainFragTag = mainFragTag;
    this.userAvatar = userAvatar;
    this.webUrlLayout = webUrlLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout itself rather than a plain View, so callers can use layout-specific
    // methods without a cast.
    return rootView;
  }

  @NonNull
  public static PushMsgDetailHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and never attaches, so the returned root is detached and has no layout params
    // taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PushMsgDetailHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create layout params that suit the parent's type. Because
    // attaching is false here, whether the root is added is decided only by the check below.
    View root = inflater.inflate(R.layout.push_msg_detail_head, parent, false);
    // attachToParent set to true with a null parent fails at addView, so a true flag needs a real
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PushMsgDetailHeadBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order listed and stop at the first one that returns null. At that
    // point id holds the id that failed, and no later view is checked.
    missingId: {
      id = R.id.des_area;
      // findChildViewById is generic, so its result is cast to EmojiconTextView at this
      // assignment. If a view of another class sits under des_area, this throws ClassCastException
      // instead of breaking out.
      EmojiconTextView desArea = ViewBindings.findChildViewById(rootView, id);
      if (desArea == null) {
        break missingId;
      }

      id = R.id.des_title;
      EmojiconTextView desTitle = ViewBindings.findChildViewById(rootView, id);
      if (desTitle == null) {
        break missingId;
      }

      id = R.id.frag_create_date;
      TextView fragCreateDate = ViewBindings.findChildViewById(rootView, id);
      if (fragCreateDate == null) {
        break missingId;
      }

      id = R.id.frag_create_loc;
      TextView fragCreateLoc = ViewBindings.findChildViewById(rootView, id);
      if (fragCreateLoc == null) {
        break missingId;
      }

      id = R.id.frag_title;
      EmojiconTextView fragTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragTitle == null) {
        break missingId;
      }

      id = R.id.frag_title_lay;
      LinearLayout fragTitleLay = ViewBindings.findChildViewById(rootView, id);
      if (fragTitleLay == null) {
        break missingId;
      }

      id = R.id.imgs_area;
      LinearLayout imgsArea = ViewBindings.findChildViewById(rootView, id);
      if (imgsArea == null) {
        break missingId;
      }

      id = R.id.main_frag_tag;
      TextView mainFragTag = ViewBindings.findChildViewById(rootView, id);
      if (mainFragTag == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      // The view under user_avatar must be a CircleNetworkImageView; a plain ImageView with this
      // id fails at this assignment with a ClassCastException.
      CircleNetworkImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.web_url_layout;
      TextView webUrlLayout = ViewBindings.findChildViewById(rootView, id);
      if (webUrlLayout == null) {
        break missingId;
      }

      // This is reached only after all ten lookups return non-null. The cast then requires the
      // layout's root element to be a LinearLayout.
      return new PushMsgDetailHeadBinding((LinearLayout) rootView, desArea, desTitle,
          fragCreateDate, fragCreateLoc, fragTitle, fragTitleLay, imgsArea, mainFragTag, userAvatar,
          webUrlLayout);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the error can name
    // the view. For example, a missing web_url_layout gives a message ending in id/web_url_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
