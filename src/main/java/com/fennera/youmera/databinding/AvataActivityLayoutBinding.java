/*
 * Binds the avatar screen, exposing the account image, a menu icon, a back text, a title text and
 * the root RelativeLayout. bind resolves account_img, iv_img_menu, tv_back and tv_img_title in
 * that order and stops at the first id it cannot find. The RelativeLayout root is held twice,
 * privately for getRoot and publicly as root, and both are the same view.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;
import com.bririrex.app.ui.widget.VNetworkImageView;

public final class AvataActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The view under account_img must be a VNetworkImageView or a subclass of it; any other type
   * throws ClassCastException at the assignment in bind.
   */
  @NonNull
  public final VNetworkImageView accountImg;

  @NonNull
  public final ImageView ivImgMenu;

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvImgTitle;

  private AvataActivityLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull VNetworkImageView accountImg, @NonNull ImageView ivImgMenu,
      @NonNull RelativeLayout root, @NonNull TextView tvBack, @NonNull TextView tvImgTitle) {
    this.rootView = rootView;
    this.accountImg = accountImg;
    this.ivImgMenu = ivImgMenu;
    this.root = root;
    this.tvBack = tvBack;
    this.tvImgTitle = tvImgTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvataActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvataActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses attach false and then an optional addView, so a given parent still provides
    // layout params. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.avata_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvataActivityLayoutBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.account_img;
      VNetworkImageView accountImg = ViewBindings.findChildViewById(rootView, id);
      if (accountImg == null) {
        break missingId;
      }

      id = R.id.iv_img_menu;
      ImageView ivImgMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivImgMenu == null) {
        break missingId;
      }

      // The cast sits between lookups. A root that is not a RelativeLayout throws
      // ClassCastException only after account_img and iv_img_menu are found, before tv_back is
      // checked.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_img_title;
      TextView tvImgTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvImgTitle == null) {
        break missingId;
      }

      return new AvataActivityLayoutBinding((RelativeLayout) rootView, accountImg, ivImgMenu, root,
          tvBack, tvImgTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
