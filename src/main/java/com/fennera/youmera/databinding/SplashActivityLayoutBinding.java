/*
 * Binds the splash screen's views into final typed fields. inflate builds the tree from
 * R.layout.splash_activity_layout and passes it to bind, which requires five children by id and
 * throws naming the first one missing. The root is held twice, in the private rootView_ returned
 * by getRoot and in the public rootView field.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;
import com.bririrex.app.ui.widget.CircleProgressView;

public final class SplashActivityLayoutBinding implements ViewBinding {
  /**
   * The trailing underscore is needed because the public field below already uses the name
   * rootView; both fields hold the same object.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final ImageView adBigBg;

  @NonNull
  public final RelativeLayout adParent;

  @NonNull
  public final RelativeLayout adSkipBtn;

  @NonNull
  public final CircleProgressView adStepPro;

  @NonNull
  public final FrameLayout bgLayout;

  @NonNull
  public final RelativeLayout rootView;

  private SplashActivityLayoutBinding(@NonNull RelativeLayout rootView_,
      @NonNull ImageView adBigBg, @NonNull RelativeLayout adParent,
      @NonNull RelativeLayout adSkipBtn, @NonNull CircleProgressView adStepPro,
      @NonNull FrameLayout bgLayout, @NonNull RelativeLayout rootView) {
    this.rootView_ = rootView_;
    this.adBigBg = adBigBg;
    this.adParent = adParent;
    this.adSkipBtn = adSkipBtn;
    this.adStepPro = adStepPro;
    this.bgLayout = bgLayout;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns rootView_, not the public rootView, though after bind the two refer to the same
    // view.
    return rootView_;
  }

  @NonNull
  public static SplashActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the new root is returned; parent, when given, only shapes its
    // LayoutParams.
    View root = inflater.inflate(R.layout.splash_activity_layout, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashActivityLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out with id set to the view that was not found.
    missingId: {
      id = R.id.ad_big_bg;
      ImageView adBigBg = ViewBindings.findChildViewById(rootView, id);
      if (adBigBg == null) {
        break missingId;
      }

      id = R.id.ad_parent;
      RelativeLayout adParent = ViewBindings.findChildViewById(rootView, id);
      if (adParent == null) {
        break missingId;
      }

      id = R.id.ad_skip_btn;
      RelativeLayout adSkipBtn = ViewBindings.findChildViewById(rootView, id);
      if (adSkipBtn == null) {
        break missingId;
      }

      id = R.id.ad_step_pro;
      CircleProgressView adStepPro = ViewBindings.findChildViewById(rootView, id);
      if (adStepPro == null) {
        break missingId;
      }

      id = R.id.bg_layout;
      FrameLayout bgLayout = ViewBindings.findChildViewById(rootView, id);
      if (bgLayout == null) {
        break missingId;
      }

      // The root is cast, not looked up, so it cannot be missing; a root that is not a
      // RelativeLayout throws ClassCastException here.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      // The first argument fills rootView_ and the last fills rootView, and both are the same cast
      // of the bind argument.
      return new SplashActivityLayoutBinding((RelativeLayout) rootView, adBigBg, adParent,
          adSkipBtn, adStepPro, bgLayout, rootLayout);
    }
    // Reached only through a break. The numeric id is turned into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
