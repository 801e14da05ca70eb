/*
 * Gives typed access to the fourteen required views of the dialog_share_camera layout: one Switch,
 * three RelativeLayout sections, three LinearLayout buttons, five images and two texts under a
 * RelativeLayout root. Either inflate overload creates the layout and hands it to bind. bind
 * searches for the children one by one in the order declared below, and stops at the first that is
 * absent. In that case it throws with the missing id's name, so a returned binding has every field
 * set. Adding a view to the layout as a required child needs a new field, constructor parameter
 * and lookup here, kept in the same order.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;
import com.bririrex.app.ui.widget.switcher.Switch;

public final class DialogShareCameraBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the app's own com.bririrex.app.ui.widget.switcher.Switch, not android.widget.Switch, so
   * the view under allow_stranger_switch must be that class.
   */
  @NonNull
  public final Switch allowStrangerSwitch;

  @NonNull
  public final TextView cancelFriendsShareLink;

  @NonNull
  public final RelativeLayout firstContent;

  @NonNull
  public final RelativeLayout notAllowShareFriendsRl;

  @NonNull
  public final ImageView stateIcon;

  @NonNull
  public final ImageView stateStrangerIcon;

  @NonNull
  public final RelativeLayout thirdContent;

  @NonNull
  public final TextView titleDialog;

  @NonNull
  public final LinearLayout weiboFriendsButton;

  @NonNull
  public final ImageView weiboShareIcon;

  @NonNull
  public final ImageView weixinFrdsCircleIcon;

  @NonNull
  public final LinearLayout weixinFriendButton;

  @NonNull
  public final LinearLayout weixinFriendCirclesButton;

  @NonNull
  public final ImageView winxinFrdsIcon;

  /**
   * Parameters follow the same order as the lookups in bind and the argument list that calls this
   * constructor. Reordering two views of the same type here would silently swap them.
   */
  private DialogShareCameraBinding(@NonNull RelativeLayout rootView,
      @NonNull Switch allowStrangerSwitch, @NonNull TextView cancelFriendsShareLink,
      @NonNull RelativeLayout firstContent, @NonNull RelativeLayout notAllowShareFriendsRl,
      @NonNull ImageView stateIcon, @NonNull ImageView stateStrangerIcon,
      @NonNull RelativeLayout thirdContent, @NonNull TextView titleDialog,
      @NonNull LinearLayout weiboFriendsButton, @NonNull ImageView weiboShareIcon,
      @NonNull ImageView weixinFrdsCircleIcon, @NonNull LinearLayout weixinFriendButton,
      @NonNull LinearLayout weixinFriendCirclesButton, @NonNull ImageView winxinFrdsIcon) {
    this.rootView = rootView;
    this.allowStrangerSwitch = allowStrangerSwitch;
    this.cancelFriendsShareLink = cancelFriendsShareLink;
    this.firstContent = firstContent;
    this.notAllowShareFriendsRl = notAllowShareFriendsRl;
    this.stateIcon = stateIcon;
    this.stateStrangerIcon = stateStrangerIcon;
    this.thirdContent = thirdContent;
    this.titleDialog = titleDialog;
    this.weiboFriendsButton = weiboFriendsButton;
    this.weiboShareIcon = weiboShareIcon;
    this.weixinFrdsCircleIcon = weixinFrdsCircleIcon;
    this.weixinFriendButton = weixinFriendButton;
    this.weixinFriendCirclesButton = weixinFriendCirclesButton;
    this.winxinFrdsIcon = winxinFrdsIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params only. The view is attached below, and only on
    // request.
    View root = inflater.inflate(R.layout.dialog_share_camera, parent, false);
    // Requires parent to be non-null when attachToParent is true, since addView is called on it
    // unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareCameraBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup id is set to that child, so a break jumps to the throw with the failing
    // child's id. For example, a missing state_icon is reported as state_icon, and the seven
    // lookups after it are skipped.
    missingId: {
      id = R.id.allow_stranger_switch;
      // The lookup returns an untyped view that is cast on assignment. A view with this id that is
      // of another class throws ClassCastException here, not the missing-view exception below.
      Switch allowStrangerSwitch = ViewBindings.findChildViewById(rootView, id);
      if (allowStrangerSwitch == null) {
        break missingId;
      }

      // The resource id keeps its upper-case L, and the lookup must match it exactly; only the
      // field name is camel case.
      id = R.id.cancel_friends_share_Link;
      TextView cancelFriendsShareLink = ViewBindings.findChildViewById(rootView, id);
      if (cancelFriendsShareLink == null) {
        break missingId;
      }

      id = R.id.first_content;
      RelativeLayout firstContent = ViewBindings.findChildViewById(rootView, id);
      if (firstContent == null) {
        break missingId;
      }

      id = R.id.not_allow_share_friends_rl;
      RelativeLayout notAllowShareFriendsRl = ViewBindings.findChildViewById(rootView, id);
      if (notAllowShareFriendsRl == null) {
        break missingId;
      }

      id = R.id.state_icon;
      ImageView stateIcon = ViewBindings.findChildViewById(rootView, id);
      if (stateIcon == null) {
        break missingId;
      }

      id = R.id.state_stranger_icon;
      ImageView stateStrangerIcon = ViewBindings.findChildViewById(rootView, id);
      if (stateStrangerIcon == null) {
        break missingId;
      }

      id = R.id.third_content;
      RelativeLayout thirdContent = ViewBindings.findChildViewById(rootView, id);
      if (thirdContent == null) {
        break missingId;
      }

      id = R.id.title_dialog;
      TextView titleDialog = ViewBindings.findChildViewById(rootView, id);
      if (titleDialog == null) {
        break missingId;
      }

      id = R.id.weibo_friends_button;
      LinearLayout weiboFriendsButton = ViewBindings.findChildViewById(rootView, id);
      if (weiboFriendsButton == null) {
        break missingId;
      }

      id = R.id.weibo_share_icon;
      ImageView weiboShareIcon = ViewBindings.findChildViewById(rootView, id);
      if (weiboShareIcon == null) {
        break missingId;
      }

      id = R.id.weixin_frds_circle_icon;
      ImageView weixinFrdsCircleIcon = ViewBindings.findChildViewById(rootView, id);
      if (weixinFrdsCircleIcon == null) {
        break missingId;
      }

      id = R.id.weixin_friend_button;
      LinearLayout weixinFriendButton = ViewBindings.findChildViewById(rootView, id);
      if (weixinFriendButton == null) {
        break missingId;
      }

      id = R.id.weixin_friend_circles_button;
      LinearLayout weixinFriendCirclesButton = ViewBindings.findChildViewById(rootView, id);
      if (weixinFriendCirclesButton == null) {
        break missingId;
      }

      id = R.id.winxin_frds_icon;
      ImageView winxinFrdsIcon = ViewBindings.findChildViewById(rootView, id);
      if (winxinFrdsIcon == null) {
        break missingId;
      }

      // Reached only once all fourteen children are non-null. The root cast throws
      // ClassCastException if the layout root is not a RelativeLayout.
      return new DialogShareCameraBinding((RelativeLayout) rootView, allowStrangerSwitch,
          cancelFriendsShareLink, firstContent, notAllowShareFriendsRl, stateIcon,
          stateStrangerIcon, thirdContent, titleDialog, weiboFriendsButton, weiboShareIcon,
          weixinFrdsCircleIcon, weixinFriendButton, weixinFriendCirclesButton, winxinFrdsIcon);
    }
    // getResourceName gives the readable name of the child whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
