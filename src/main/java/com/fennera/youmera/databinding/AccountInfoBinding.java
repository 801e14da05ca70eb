/*
 * Turns the account_info layout into a holder of thirty-four typed child views plus the root, so
 * callers read fields instead of searching by id. inflate builds the view tree and hands its root
 * to bind. bind looks the ids up in the fields' alphabetical order, stops at the first one that is
 * absent, and calls the private constructor only when all are found. Every public field is final
 * and set once. getRoot and root return the same RelativeLayout.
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
import com.bririrex.app.ui.widget.CircleNetworkImageView;
import com.bririrex.app.ui.widget.emojicon.EmojiconTextView;

public final class AccountInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the view passed to bind, typed as RelativeLayout because bind casts
   * it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView advandInfoNext;

  @NonNull
  public final TextView advandInfoTv;

  /**
   * Declared as CircleNetworkImageView, so the view with id avator_iv must be that class or a
   * subclass. A plain ImageView under that id makes bind throw ClassCastException.
   */
  @NonNull
  public final CircleNetworkImageView avatorIv;

  @NonNull
  public final LinearLayout bindedAccountImageLl;

  @NonNull
  public final RelativeLayout fragmentAreaLayout;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imgArrowsHead;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final RelativeLayout layoutHead;

  @NonNull
  public final LinearLayout mainAreaLayout;

  @NonNull
  public final TextView pointsNum;

  /**
   * Same object as rootView, not a child found by id. It lets callers read the root as a public
   * field like the child views.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final RelativeLayout settingAdvandInfoLayout;

  @NonNull
  public final RelativeLayout settingLocationLayout;

  @NonNull
  public final RelativeLayout settingNickLayout;

  @NonNull
  public final RelativeLayout settingSexLayout;

  @NonNull
  public final RelativeLayout settingSharedLayout;

  @NonNull
  public final RelativeLayout settingSignatureLayout;

  @NonNull
  public final ImageView userLocNext;

  @NonNull
  public final TextView userLocTv;

  @NonNull
  public final ImageView userLoginNext;

  @NonNull
  public final TextView userLoginTv;

  @NonNull
  public final TextView userNick;

  @NonNull
  public final ImageView userNickNext;

  /**
   * Typed EmojiconTextView while userNick is a plain TextView. Only user_nick_tv and
   * user_signature_tv must be that widget class.
   */
  @NonNull
  public final EmojiconTextView userNickTv;

  @NonNull
  public final ImageView userPointsNext;

  @NonNull
  public final TextView userSex;

  @NonNull
  public final ImageView userSexNext;

  @NonNull
  public final TextView userSexTv;

  @NonNull
  public final ImageView userSharedNext;

  @NonNull
  public final TextView userSharedNum;

  @NonNull
  public final TextView userSignature;

  @NonNull
  public final ImageView userSignatureNext;

  @NonNull
  public final EmojiconTextView userSignatureTv;

  @NonNull
  public final RelativeLayout userValueLayout;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded. Parameters follow
   * the field order, and each is assigned once.
   */
  private AccountInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView advandInfoNext, @NonNull TextView advandInfoTv,
      @NonNull CircleNetworkImageView avatorIv, @NonNull LinearLayout bindedAccountImageLl,
      @NonNull RelativeLayout fragmentAreaLayout, @NonNull ImageView imageView1,
      @NonNull ImageView imgArrowsHead, @NonNull TextView itemTitle,
      @NonNull RelativeLayout layoutHead, @NonNull LinearLayout mainAreaLayout,
      @NonNull TextView pointsNum, @NonNull RelativeLayout root,
      @NonNull RelativeLayout settingAdvandInfoLayout,
      @NonNull RelativeLayout settingLocationLayout, @NonNull RelativeLayout settingNickLayout,
      @NonNull RelativeLayout settingSexLayout, @NonNull RelativeLayout settingSharedLayout,
      @NonNull RelativeLayout settingSignatureLayout, @NonNull ImageView userLocNext,
      @NonNull TextView userLocTv, @NonNull ImageView userLoginNext,
      @NonNull TextView userLoginTv, @NonNull TextView userNick,
      @NonNull ImageView userNickNext, @NonNull EmojiconTextView userNickTv,
      @NonNull ImageView userPointsNext, @NonNull TextView userSex,
      @NonNull ImageView userSexNext, @NonNull TextView userSexTv,
      @NonNull ImageView userSharedNext, @NonNull TextView userSharedNum,
      @NonNull TextView userSignature, @NonNull ImageView userSignatureNext,
      @NonNull EmojiconTextView userSignatureTv, @NonNull RelativeLayout userValueLayout) {
    // Receives the cast root passed first. root, assigned later, holds the same instance.
    this.rootView = rootView;
    this.advandInfoNext = advandInfoNext;
    this.advandInfoTv = advandInfoTv;
    this.avatorIv = avatorIv;
    this.bindedAccountImageLl = bindedAccountImageLl;
    this.fragmentAreaLayout = fragmentAreaLayout;
    this.imageView1 = imageView1;
    this.imgArrowsHead = imgArrowsHead;
    this.itemTitle = itemTitle;
    this.layoutHead = layoutHead;
    this.mainAreaLayout = mainAreaLayout;
    this.pointsNum = pointsNum;
    this.root = root;
    this.settingAdvandInfoLayout = settingAdvandInfoLayout;
    this.settingLocationLayout = settingLocationLayout;
    this.settingNickLayout = settingNickLayout;
    this.settingSexLayout = settingSexLayout;
    this.settingSharedLayout = settingSharedLayout;
    this.settingSignatureLayout = settingSignatureLayout;
    this.userLocNext = userLocNext;
    this.userLocTv = userLocTv;
    this.userLoginNext = userLoginNext;
    this.userLoginTv = userLoginTv;
    this.userNick = userNick;
    this.userNickNext = userNickNext;
    this.userNickTv = userNickTv;
    this.userPointsNext = userPointsNext;
    this.userSex = userSex;
    this.userSexNext = userSexNext;
    this.userSexTv = userSexTv;
    this.userSharedNext = userSharedNext;
    this.userSharedNum = userSharedNum;
    this.userSignature = userSignature;
    this.userSignatureNext = userSignatureNext;
    this.userSignatureTv = userSignatureTv;
    this.userValueLayout = userValueLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout bind cast, so callers of the ViewBinding interface get a typed
    // root without casting.
    return rootView;
  }

  @NonNull
  public static AccountInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container supplies layout params for the root, and the root is left
    // unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the returned view is the layout's root rather than parent, while a
    // non-null parent still supplies layout params. Attaching is handled by the next step.
    View root = inflater.inflate(R.layout.account_info, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    // bind runs whether or not the view was attached, so an attached root lacking a required id
    // stays in parent when bind throws.
    return bind(root);
  }

  @NonNull
  public static AccountInfoBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be reported by its resource name.
    int id;
    // Breaking out of this block is the only way to reach the error lines below. A full run
    // returns from inside it, and id then still names the lookup that failed.
    missingId: {
      id = R.id.advand_info_next;
      // findChildViewById searches rootView's descendants. Its result is cast to the declared type
      // on assignment, so a view with this id but of another type throws ClassCastException
      // instead of breaking out.
      ImageView advandInfoNext = ViewBindings.findChildViewById(rootView, id);
      // Checks stop at the first absent id. If advand_info_next is missing, no other id is looked
      // up, and the message names only that one even when others are missing too.
      if (advandInfoNext == null) {
        break missingId;
      }

      id = R.id.advand_info_tv;
      TextView advandInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (advandInfoTv == null) {
        break missingId;
      }

      id = R.id.avator_iv;
      CircleNetworkImageView avatorIv = ViewBindings.findChildViewById(rootView, id);
      if (avatorIv == null) {
        break missingId;
      }

      id = R.id.binded_account_image_ll;
      LinearLayout bindedAccountImageLl = ViewBindings.findChildViewById(rootView, id);
      if (bindedAccountImageLl == null) {
        break missingId;
      }

      id = R.id.fragment_area_layout;
      RelativeLayout fragmentAreaLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAreaLayout == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.img_arrows_head;
      ImageView imgArrowsHead = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowsHead == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.layout_head;
      RelativeLayout layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }

      id = R.id.main_area_layout;
      LinearLayout mainAreaLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainAreaLayout == null) {
        break missingId;
      }

      id = R.id.points_num;
      TextView pointsNum = ViewBindings.findChildViewById(rootView, id);
      if (pointsNum == null) {
        break missingId;
      }

      // The cast sits between points_num and setting_advand_info_layout. A root that is not a
      // RelativeLayout therefore throws ClassCastException only after the first eleven lookups
      // succeed, and a missing view among those eleven is reported first.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.setting_advand_info_layout;
      // The six setting_*_layout containers are each looked up as RelativeLayout, so each must
      // exist in the layout and be that type.
      RelativeLayout settingAdvandInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingAdvandInfoLayout == null) {
        break missingId;
      }

      id = R.id.setting_location_layout;
      RelativeLayout settingLocationLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingLocationLayout == null) {
        break missingId;
      }

      id = R.id.setting_nick_layout;
      RelativeLayout settingNickLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingNickLayout == null) {
        break missingId;
      }

      id = R.id.setting_sex_layout;
      RelativeLayout settingSexLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingSexLayout == null) {
        break missingId;
      }

      id = R.id.setting_shared_layout;
      RelativeLayout settingSharedLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingSharedLayout == null) {
        break missingId;
      }

      id = R.id.setting_signature_layout;
      RelativeLayout settingSignatureLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingSignatureLayout == null) {
        break missingId;
      }

      id = R.id.user_loc_next;
      ImageView userLocNext = ViewBindings.findChildViewById(rootView, id);
      if (userLocNext == null) {
        break missingId;
      }

      id = R.id.user_loc_tv;
      TextView userLocTv = ViewBindings.findChildViewById(rootView, id);
      if (userLocTv == null) {
        break missingId;
      }

      id = R.id.user_login_next;
      ImageView userLoginNext = ViewBindings.findChildViewById(rootView, id);
      if (userLoginNext == null) {
        break missingId;
      }

      id = R.id.user_login_tv;
      TextView userLoginTv = ViewBindings.findChildViewById(rootView, id);
      if (userLoginTv == null) {
        break missingId;
      }

      id = R.id.user_nick;
      // user_nick and user_nick_tv are separate ids and both are required. Removing either from
      // the layout makes bind fail at its own check.
      TextView userNick = ViewBindings.findChildViewById(rootView, id);
      if (userNick == null) {
        break missingId;
      }

      id = R.id.user_nick_next;
      ImageView userNickNext = ViewBindings.findChildViewById(rootView, id);
      if (userNickNext == null) {
        break missingId;
      }

      id = R.id.user_nick_tv;
      EmojiconTextView userNickTv = ViewBindings.findChildViewById(rootView, id);
      if (userNickTv == null) {
        break missingId;
      }

      id = R.id.user_points_next;
      ImageView userPointsNext = ViewBindings.findChildViewById(rootView, id);
      if (userPointsNext == null) {
        break missingId;
      }

      id = R.id.user_sex;
      TextView userSex = ViewBindings.findChildViewById(rootView, id);
      if (userSex == null) {
        break missingId;
      }

      id = R.id.user_sex_next;
      ImageView userSexNext = ViewBindings.findChildViewById(rootView, id);
      if (userSexNext == null) {
        break missingId;
      }

      id = R.id.user_sex_tv;
      TextView userSexTv = ViewBindings.findChildViewById(rootView, id);
      if (userSexTv == null) {
        break missingId;
      }

      id = R.id.user_shared_next;
      ImageView userSharedNext = ViewBindings.findChildViewById(rootView, id);
      if (userSharedNext == null) {
        break missingId;
      }

      id = R.id.user_shared_num;
      TextView userSharedNum = ViewBindings.findChildViewById(rootView, id);
      if (userSharedNum == null) {
        break missingId;
      }

      id = R.id.user_signature;
      TextView userSignature = ViewBindings.findChildViewById(rootView, id);
      if (userSignature == null) {
        break missingId;
      }

      id = R.id.user_signature_next;
      ImageView userSignatureNext = ViewBindings.findChildViewById(rootView, id);
      if (userSignatureNext == null) {
        break missingId;
      }

      id = R.id.user_signature_tv;
      EmojiconTextView userSignatureTv = ViewBindings.findChildViewById(rootView, id);
      if (userSignatureTv == null) {
        break missingId;
      }

      id = R.id.user_value_layout;
      // Last check. Getting past it means all thirty-four lookups found a view of the declared
      // type.
      RelativeLayout userValueLayout = ViewBindings.findChildViewById(rootView, id);
      if (userValueLayout == null) {
        break missingId;
      }

      // rootView is cast again here, and root carries the earlier cast of the same view, so the
      // holder's rootView and root are one object.
      return new AccountInfoBinding((RelativeLayout) rootView, advandInfoNext, advandInfoTv,
          avatorIv, bindedAccountImageLl, fragmentAreaLayout, imageView1, imgArrowsHead, itemTitle,
          layoutHead, mainAreaLayout, pointsNum, root, settingAdvandInfoLayout,
          settingLocationLayout, settingNickLayout, settingSexLayout, settingSharedLayout,
          settingSignatureLayout, userLocNext, userLocTv, userLoginNext, userLoginTv, userNick,
          userNickNext, userNickTv, userPointsNext, userSex, userSexNext, userSexTv,
          userSharedNext, userSharedNum, userSignature, userSignatureNext, userSignatureTv,
          userValueLayout);
    }
    // Example: if user_sex_tv is the first id not found, getResourceName yields a name of the form
    // <package>:id/user_sex_tv. The message becomes Missing required view with ID: followed by
    // that name.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception rather than returning null keeps bind's @NonNull result true for
    // every caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
