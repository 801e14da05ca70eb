/*
 * Binds the views of the intro_activity_layout resource to typed fields. Both inflate overloads
 * build the view tree and pass its root to bind, which looks up five required children by id and
 * hands them with the root to the private constructor. A binding therefore either holds every view
 * or is never created, and a missing child raises a NullPointerException that names its resource.
 * Callers then read the public fields and getRoot.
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
import androidx.viewpager.widget.ViewPager;

import com.fennera.youmera.R;

public final class IntroActivityLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the view it gets to
   * RelativeLayout, so a root of any other type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout directorLayout;

  @NonNull
  public final TextView startButton;

  @NonNull
  public final TextView tvIntroDes;

  @NonNull
  public final TextView tvIntroDesSmall;

  @NonNull
  public final ViewPager welcomePager;

  private IntroActivityLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout directorLayout, @NonNull TextView startButton,
      @NonNull TextView tvIntroDes, @NonNull TextView tvIntroDesSmall,
      @NonNull ViewPager welcomePager) {
    this.rootView = rootView;
    this.directorLayout = directorLayout;
    this.startButton = startButton;
    this.tvIntroDes = tvIntroDes;
    this.tvIntroDesSmall = tvIntroDesSmall;
    this.welcomePager = welcomePager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntroActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntroActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Passing
    // false keeps inflate returning the layout's own root rather than the parent, which is what
    // bind needs. Attaching is done by hand below, so attachToParent true with a null parent
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.intro_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntroActivityLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // A failed lookup breaks out of this block with id still holding the id that failed. For
    // example, if tv_intro_des is absent, the message names tv_intro_des and the later lookups
    // never run.
    missingId: {
      id = R.id.director_layout;
      LinearLayout directorLayout = ViewBindings.findChildViewById(rootView, id);
      if (directorLayout == null) {
        break missingId;
      }

      id = R.id.start_button;
      TextView startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      id = R.id.tv_intro_des;
      TextView tvIntroDes = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroDes == null) {
        break missingId;
      }

      id = R.id.tv_intro_des_small;
      TextView tvIntroDesSmall = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroDesSmall == null) {
        break missingId;
      }

      id = R.id.welcome_pager;
      ViewPager welcomePager = ViewBindings.findChildViewById(rootView, id);
      if (welcomePager == null) {
        break missingId;
      }

      return new IntroActivityLayoutBinding((RelativeLayout) rootView, directorLayout, startButton,
          tvIntroDes, tvIntroDesSmall, welcomePager);
    }
    // getResourceName gives the full "package:type/entry" form of the int id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
