/*
 * Resolves the twenty child views of the player_quality_menu_live_full_screen layout by id and
 * keeps them in public final fields, alongside the LinearLayout root. The children come in five
 * groups, 2k, 2k plus, fhd, hd and sd, each with a btn and a layout LinearLayout, an img ImageView
 * and a txt TextView. Both inflate overloads end in bind, which fetches each child in turn and
 * throws on the first one absent. A constructed binding therefore holds only non-null views.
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

public final class PlayerQualityMenuLiveFullScreenBinding implements ViewBinding {
  /**
   * Returned by getRoot(); the public qualityFullScreenBtn field is set from the same cast root,
   * so both refer to one view.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * First of four views for the 2k group; the 2k plus, fhd, hd and sd groups repeat the same btn,
   * img, layout and txt pattern with the same view types.
   */
  @NonNull
  public final LinearLayout playerVideQuality2kBtn;

  @NonNull
  public final ImageView playerVideQuality2kImg;

  @NonNull
  public final LinearLayout playerVideQuality2kLayout;

  @NonNull
  public final LinearLayout playerVideQuality2kPlusBtn;

  @NonNull
  public final ImageView playerVideQuality2kPlusImg;

  @NonNull
  public final LinearLayout playerVideQuality2kPlusLayout;

  @NonNull
  public final TextView playerVideQuality2kPlusTxt;

  @NonNull
  public final TextView playerVideQuality2kTxt;

  @NonNull
  public final LinearLayout playerVideQualityFhdBtn;

  @NonNull
  public final ImageView playerVideQualityFhdImg;

  @NonNull
  public final LinearLayout playerVideQualityFhdLayout;

  @NonNull
  public final TextView playerVideQualityFhdTxt;

  @NonNull
  public final LinearLayout playerVideQualityHdBtn;

  @NonNull
  public final ImageView playerVideQualityHdImg;

  @NonNull
  public final LinearLayout playerVideQualityHdLayout;

  @NonNull
  public final TextView playerVideQualityHdTxt;

  @NonNull
  public final LinearLayout playerVideQualitySdBtn;

  @NonNull
  public final ImageView playerVideQualitySdImg;

  @NonNull
  public final LinearLayout playerVideQualitySdLayout;

  @NonNull
  public final TextView playerVideQualitySdTxt;

  /**
   * Not found by id: bind assigns the root view itself here, so a click listener set on this field
   * is set on the whole menu root.
   */
  @NonNull
  public final LinearLayout qualityFullScreenBtn;

  /**
   * Private, so only bind creates instances, after confirming that each child lookup returned a
   * view.
   */
  private PlayerQualityMenuLiveFullScreenBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout playerVideQuality2kBtn, @NonNull ImageView playerVideQuality2kImg,
      @NonNull LinearLayout playerVideQuality2kLayout,
      @NonNull LinearLayout playerVideQuality2kPlusBtn,
      @NonNull ImageView playerVideQuality2kPlusImg,
      @NonNull LinearLayout playerVideQuality2kPlusLayout,
      @NonNull TextView playerVideQuality2kPlusTxt, @NonNull TextView playerVideQuality2kTxt,
      @NonNull LinearLayout playerVideQualityFhdBtn, @NonNull ImageView playerVideQualityFhdImg,
      @NonNull LinearLayout playerVideQualityFhdLayout, @NonNull TextView playerVideQualityFhdTxt,
      @NonNull LinearLayout playerVideQualityHdBtn, @NonNull ImageView playerVideQualityHdImg,
      @NonNull LinearLayout playerVideQualityHdLayout, @NonNull TextView playerVideQualityHdTxt,
      @NonNull LinearLayout playerVideQualitySdBtn, @NonNull ImageView playerVideQualitySdImg,
      @NonNull LinearLayout playerVideQualitySdLayout, @NonNull TextView playerVideQualitySdTxt,
      @NonNull LinearLayout qualityFullScreenBtn) {
    this.rootView = rootView;
    this.playerVideQuality2kBtn = playerVideQuality2kBtn;
    this.playerVideQuality2kImg = playerVideQuality2kImg;
    this.playerVideQuality2kLayout = playerVideQuality2kLayout;
    this.playerVideQuality2kPlusBtn = playerVideQuality2kPlusBtn;
    this.playerVideQuality2kPlusImg = playerVideQuality2kPlusImg;
    this.playerVideQuality2kPlusLayout = playerVideQuality2kPlusLayout;
    this.playerVideQuality2kPlusTxt = playerVideQuality2kPlusTxt;
    this.playerVideQuality2kTxt = playerVideQuality2kTxt;
    this.playerVideQualityFhdBtn = playerVideQualityFhdBtn;
    this.playerVideQualityFhdImg = playerVideQualityFhdImg;
    this.playerVideQualityFhdLayout = playerVideQualityFhdLayout;
    this.playerVideQualityFhdTxt = playerVideQualityFhdTxt;
    this.playerVideQualityHdBtn = playerVideQualityHdBtn;
    this.playerVideQualityHdImg = playerVideQualityHdImg;
    this.playerVideQualityHdLayout = playerVideQualityHdLayout;
    this.playerVideQualityHdTxt = playerVideQualityHdTxt;
    this.playerVideQualitySdBtn = playerVideQualitySdBtn;
    this.playerVideQualitySdImg = playerVideQualitySdImg;
    this.playerVideQualitySdLayout = playerVideQualitySdLayout;
    this.playerVideQualitySdTxt = playerVideQualitySdTxt;
    this.qualityFullScreenBtn = qualityFullScreenBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerQualityMenuLiveFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerQualityMenuLiveFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout parameters. The view
    // is added to the parent below when requested, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.player_quality_menu_live_full_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing-view exception from bind reaches callers of either inflate overload unchanged.
    return bind(root);
  }

  @NonNull
  public static PlayerQualityMenuLiveFullScreenBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup that returns null breaks out of this labeled block, leaving id set to the view
    // that was not found. Falling through is impossible because the block ends with the return of
    // the new binding.
    missingId: {
      id = R.id.player_vide_quality_2k_btn;
      LinearLayout playerVideQuality2kBtn = ViewBindings.findChildViewById(rootView, id);
      if (playerVideQuality2kBtn == null) {
        break missingId;
      }

      id = R.id.player_vide_quality_2k_img;
      ImageView playerVideQuality2kImg = ViewBindings.findChildViewById(rootView, id);
      if (playerVideQuality2kImg == null) {
        break missingId;
      }

      id = R.id.player_vide_quality_2k_layout;
      LinearLayout playerVideQuality2kLayout = ViewBindings.findChildViewById(rootView, id);
      if (playerVideQuality2kLayout == null) {
        break missingId;
      }

      // Lookups follow the order of the id names, so the 2k plus views are checked between
      // 2k_layout and 2k_txt, not after the whole 2k group.
      id = R.id.player_vide_quality_2k_plus_btn;
      LinearLayout playerVideQuality2kPlusBtn = ViewBindings.findChildViewById(rootView, id);
      if (playerVideQuality2kPlusBtn == null) {
        break missingId;
      }

      id = R.id.player_vide_quality_2k_plus_img;
      ImageView playerVideQuality2kPlusImg = ViewBindings.findChildViewById(rootView, id);
      if (playerVideQuality2kPlusImg == null) {
        break missingId;
      }

      id = R.id.player_vide_quality_2k_plus_layout;
      LinearLayout playerVideQuality2kPlusLayout = ViewBindings.findChildViewById(rootView, id);
      if (playerVideQuality2kPlusLayout == null) {
        break missingId;
      }

      id = R.id.player_vide_quality_2k_plus_txt;
      TextView playerVideQuality2kPlusTxt = ViewBindings.findChildViewById(rootView, id);
      if (playerVideQuality2kPlusTxt == null) {
        break missingId;
      }

      id = R.id.player_vide_quality_2k_txt;
      TextView playerVideQuality2kTxt = ViewBindings.findChildViewById(rootView, id);
      if (playerVideQuality2kTxt == null) {
        break missingId;
      }

      id = R.id.player_vide_quality_fhd_btn;
      LinearLayout playerVideQualityFhdBtn = ViewBindings.findChildViewById(rootView, id);
      if (playerVideQualityFhdBtn == null) {
        break missingId;
      }

      id = R.id.player_vide_quality_fhd_img;
      ImageView playerVideQualityFhdImg = ViewBindings.findChildViewById(rootView, id);
      if (playerVideQualityFhdImg == null) {
        break missingId;
      }

      id = R.id.player_vide_quality_fhd_layout;
      LinearLayout playerVideQualityFhdLayout = ViewBindings.findChildViewById(rootView, id);
      if (playerVideQualityFhdLayout == null) {
        break missingId;
      }

      id = R.id.player_vide_quality_fhd_txt;
      TextView playerVideQualityFhdTxt = ViewBindings.findChildViewById(rootView, id);
      if (playerVideQualityFhdTxt == null) {
        break missingId;
      }

      id = R.id.player_vide_quality_hd_btn;
      LinearLayout playerVideQualityHdBtn = ViewBindings.findChildViewById(rootView, id);
      if (playerVideQualityHdBtn == null) {
        break missingId;
      }

      id = R.id.player_vide_quality_hd_img;
      ImageView playerVideQualityHdImg = ViewBindings.findChildViewById(rootView, id);
      if (playerVideQualityHdImg == null) {
        break missingId;
      }

      id = R.id.player_vide_quality_hd_layout;
      LinearLayout playerVideQualityHdLayout = ViewBindings.findChildViewById(rootView, id);
      if (playerVideQualityHdLayout == null) {
        break missingId;
      }

      // A worked case of the stop-at-first rule: if hd_txt and sd_img were both missing, the break
      // happens here, because this check comes first, and the message names only
      // player_vide_quality_hd_txt.
      id = R.id.player_vide_quality_hd_txt;
      TextView playerVideQualityHdTxt = ViewBindings.findChildViewById(rootView, id);
      if (playerVideQualityHdTxt == null) {
        break missingId;
      }

      id = R.id.player_vide_quality_sd_btn;
      LinearLayout playerVideQualitySdBtn = ViewBindings.findChildViewById(rootView, id);
      if (playerVideQualitySdBtn == null) {
        break missingId;
      }

      id = R.id.player_vide_quality_sd_img;
      ImageView playerVideQualitySdImg = ViewBindings.findChildViewById(rootView, id);
      if (playerVideQualitySdImg == null) {
        break missingId;
      }

      id = R.id.player_vide_quality_sd_layout;
      LinearLayout playerVideQualitySdLayout = ViewBindings.findChildViewById(rootView, id);
      if (playerVideQualitySdLayout == null) {
        break missingId;
      }

      id = R.id.player_vide_quality_sd_txt;
      TextView playerVideQualitySdTxt = ViewBindings.findChildViewById(rootView, id);
      if (playerVideQualitySdTxt == null) {
        break missingId;
      }

      // A cast, not a lookup: a root that is not a LinearLayout throws ClassCastException here,
      // after all twenty id lookups have already succeeded.
      LinearLayout qualityFullScreenBtn = (LinearLayout) rootView;

      // The root view is passed twice, as rootView and as qualityFullScreenBtn, so both fields end
      // up pointing at the same object.
      return new PlayerQualityMenuLiveFullScreenBinding((LinearLayout) rootView,
          playerVideQuality2kBtn, playerVideQuality2kImg, playerVideQuality2kLayout,
          playerVideQuality2kPlusBtn, playerVideQuality2kPlusImg, playerVideQuality2kPlusLayout,
          playerVideQuality2kPlusTxt, playerVideQuality2kTxt, playerVideQualityFhdBtn,
          playerVideQualityFhdImg, playerVideQualityFhdLayout, playerVideQualityFhdTxt,
          playerVideQualityHdBtn, playerVideQualityHdImg, playerVideQualityHdLayout,
          playerVideQualityHdTxt, playerVideQualitySdBtn, playerVideQualitySdImg,
          playerVideQualitySdLayout, playerVideQualitySdTxt, qualityFullScreenBtn);
    }
    // Reached only through a break, when id still holds the missing view's id. getResourceName
    // expands that id to its package:type/entry name, and the method reports it as a
    // NullPointerException rather than returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
