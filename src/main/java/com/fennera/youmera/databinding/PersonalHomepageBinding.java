/*
 * Wraps the inflated personal homepage layout, keeping typed references to its LinearLayout root
 * and eighteen child views so callers reach them without repeated lookups. The two inflate
 * overloads build the view tree from the layout resource and pass it to bind. bind resolves every
 * child by ID and then either builds the binding through the private constructor or throws, naming
 * the first absent view. All fields are final and set once, so a binding describes the tree it was
 * bound to and never looks children up again.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.fennera.youmera.R;
import com.bririrex.app.ui.widget.CircleNetworkImageView;
import com.bririrex.app.ui.widget.customactionbar.CustomActionBar;
import com.bririrex.app.ui.widget.emojicon.EmojiconTextView;
import com.bririrex.app.ui.widget.stickyNavLayout.StickyNavLayout;

public final class PersonalHomepageBinding implements ViewBinding {
  /**
   * Private because callers reach it through getRoot; it is the same view bind was given, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is non-null once construction succeeds, because bind creates a binding only
   * after each lookup has found its view.
   */
  @NonNull
  public final TextView attentionStatusTv;

  @NonNull
  public final CustomActionBar customActionbar;

  @NonNull
  public final LinearLayout idStickynavlayoutIndicator;

  @NonNull
  public final FrameLayout idStickynavlayoutTopview;

  @NonNull
  public final ViewPager idStickynavlayoutViewpager;

  @NonNull
  public final TextView numFans;

  @NonNull
  public final TextView numFollows;

  @NonNull
  public final EmojiconTextView personLocation;

  @NonNull
  public final EmojiconTextView personNickname;

  @NonNull
  public final EmojiconTextView personSex;

  @NonNull
  public final EmojiconTextView personSignature;

  @NonNull
  public final CircleNetworkImageView personalHeadImg;

  @NonNull
  public final StickyNavLayout stickNavLayout;

  @NonNull
  public final TextView tvCollectionsNum;

  @NonNull
  public final TextView tvDriveScore;

  @NonNull
  public final TextView tvFans;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvSharesNum;

  /**
   * Private, so instances come from bind, which has already null-checked every argument; the
   * constructor does no checking of its own and only stores the references.
   */
  private PersonalHomepageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView attentionStatusTv, @NonNull CustomActionBar customActionbar,
      @NonNull LinearLayout idStickynavlayoutIndicator,
      @NonNull FrameLayout idStickynavlayoutTopview,
      @NonNull ViewPager idStickynavlayoutViewpager, @NonNull TextView numFans,
      @NonNull TextView numFollows, @NonNull EmojiconTextView personLocation,
      @NonNull EmojiconTextView personNickname, @NonNull EmojiconTextView personSex,
      @NonNull EmojiconTextView personSignature, @NonNull CircleNetworkImageView personalHeadImg,
      @NonNull StickyNavLayout stickNavLayout, @NonNull TextView tvCollectionsNum,
      @NonNull TextView tvDriveScore, @NonNull TextView tvFans, @NonNull TextView tvFollow,
      @NonNull TextView tvSharesNum) {
    this.rootView = rootView;
    this.attentionStatusTv = attentionStatusTv;
    this.customActionbar = customActionbar;
    this.idStickynavlayoutIndicator = idStickynavlayoutIndicator;
    this.idStickynavlayoutTopview = idStickynavlayoutTopview;
    this.idStickynavlayoutViewpager = idStickynavlayoutViewpager;
    this.numFans = numFans;
    this.numFollows = numFollows;
    this.personLocation = personLocation;
    this.personNickname = personNickname;
    this.personSex = personSex;
    this.personSignature = personSignature;
    this.personalHeadImg = personalHeadImg;
    this.stickNavLayout = stickNavLayout;
    this.tvCollectionsNum = tvCollectionsNum;
    this.tvDriveScore = tvDriveScore;
    this.tvFans = tvFans;
    this.tvFollow = tvFollow;
    this.tvSharesNum = tvSharesNum;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, matching the cast done in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout root's layout attributes are not turned into layout
   * params; use the three-argument form when a container should supply them.
   */
  @NonNull
  public static PersonalHomepageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is then called on it
   * directly.
   */
  @NonNull
  public static PersonalHomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned View as the layout's own root rather than parent, which
    // bind needs, while parent still supplies layout params from the root's layout attributes.
    View root = inflater.inflate(R.layout.personal_homepage, parent, false);
    if (attachToParent) {
      // Adding the view here instead of letting the inflater attach it means root is the layout
      // root in both branches, so bind receives the same kind of view either way.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalHomepageBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    missingId: {
      id = R.id.attention_status_tv;
      // The result type is inferred from the variable, so a view with this ID but of another class
      // fails with ClassCastException at this assignment, before the null check runs.
      TextView attentionStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (attentionStatusTv == null) {
        break missingId;
      }

      id = R.id.custom_actionbar;
      CustomActionBar customActionbar = ViewBindings.findChildViewById(rootView, id);
      if (customActionbar == null) {
        break missingId;
      }

      id = R.id.id_stickynavlayout_indicator;
      LinearLayout idStickynavlayoutIndicator = ViewBindings.findChildViewById(rootView, id);
      if (idStickynavlayoutIndicator == null) {
        break missingId;
      }

      id = R.id.id_stickynavlayout_topview;
      FrameLayout idStickynavlayoutTopview = ViewBindings.findChildViewById(rootView, id);
      if (idStickynavlayoutTopview == null) {
        break missingId;
      }

      id = R.id.id_stickynavlayout_viewpager;
      ViewPager idStickynavlayoutViewpager = ViewBindings.findChildViewById(rootView, id);
      if (idStickynavlayoutViewpager == null) {
        break missingId;
      }

      id = R.id.num_fans;
      TextView numFans = ViewBindings.findChildViewById(rootView, id);
      if (numFans == null) {
        break missingId;
      }

      id = R.id.num_follows;
      TextView numFollows = ViewBindings.findChildViewById(rootView, id);
      if (numFollows == null) {
        break missingId;
      }

      id = R.id.person_location;
      EmojiconTextView personLocation = ViewBindings.findChildViewById(rootView, id);
      if (personLocation == null) {
        break missingId;
      }

      id = R.id.person_nickname;
      EmojiconTextView personNickname = ViewBindings.findChildViewById(rootView, id);
      if (personNickname == null) {
        break missingId;
      }

      id = R.id.person_sex;
      EmojiconTextView personSex = ViewBindings.findChildViewById(rootView, id);
      if (personSex == null) {
        break missingId;
      }

      id = R.id.person_signature;
      EmojiconTextView personSignature = ViewBindings.findChildViewById(rootView, id);
      if (personSignature == null) {
        break missingId;
      }

      id = R.id.personal_head_img;
      CircleNetworkImageView personalHeadImg = ViewBindings.findChildViewById(rootView, id);
      if (personalHeadImg == null) {
        break missingId;
      }

      id = R.id.stickNavLayout;
      StickyNavLayout stickNavLayout = ViewBindings.findChildViewById(rootView, id);
      if (stickNavLayout == null) {
        break missingId;
      }

      id = R.id.tv_collections_num;
      TextView tvCollectionsNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectionsNum == null) {
        break missingId;
      }

      id = R.id.tv_drive_score;
      TextView tvDriveScore = ViewBindings.findChildViewById(rootView, id);
      if (tvDriveScore == null) {
        break missingId;
      }

      id = R.id.tv_fans;
      TextView tvFans = ViewBindings.findChildViewById(rootView, id);
      if (tvFans == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_shares_num;
      TextView tvSharesNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSharesNum == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout; any other root type throws
      // ClassCastException even after all lookups have succeeded.
      return new PersonalHomepageBinding((LinearLayout) rootView, attentionStatusTv, customActionbar,
          idStickynavlayoutIndicator, idStickynavlayoutTopview, idStickynavlayoutViewpager, numFans,
          numFollows, personLocation, personNickname, personSex, personSignature, personalHeadImg,
          stickNavLayout, tvCollectionsNum, tvDriveScore, tvFans, tvFollow, tvSharesNum);
    }
    // Reached only through a break, with id still holding the failed lookup. The message carries
    // the full resource name, for example "com.fennera.youmera:id/num_fans".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
