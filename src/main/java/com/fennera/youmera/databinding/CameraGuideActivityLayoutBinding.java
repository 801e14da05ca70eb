/*
 * Binds the camera guide screen into typed fields: a LinearLayout root with a ViewPager, a button,
 * a close image, two text views and two nested LinearLayouts. The inflate overloads build the tree
 * from the layout resource and pass it to bind, which checks the seven children in order and
 * constructs the binding only after all are found. The first missing child stops the lookups and
 * raises a NullPointerException naming that ID.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.fennera.youmera.R;

public final class CameraGuideActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout director;

  @NonNull
  public final LinearLayout directorLayout;

  @NonNull
  public final Button startButton;

  @NonNull
  public final ImageView tvClose;

  @NonNull
  public final TextView tvTipBig;

  @NonNull
  public final TextView tvTipSmall;

  @NonNull
  public final ViewPager welcomePager;

  private CameraGuideActivityLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout director, @NonNull LinearLayout directorLayout,
      @NonNull Button startButton, @NonNull ImageView tvClose, @NonNull TextView tvTipBig,
      @NonNull TextView tvTipSmall, @NonNull ViewPager welcomePager) {
    this.rootView = rootView;
    this.director = director;
    this.directorLayout = directorLayout;
    this.startButton = startButton;
    this.tvClose = tvClose;
    this.tvTipBig = tvTipBig;
    this.tvTipSmall = tvTipSmall;
    this.welcomePager = welcomePager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraGuideActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraGuideActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only consulted for LayoutParams here; adding to it happens below and requires
    // parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.camera_guide_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraGuideActivityLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run director, director_layout, start_button, tv_close, tv_tip_big, tv_tip_small,
    // welcome_pager, and id is updated before each; if tv_close is the first absent view, the
    // exception names tv_close and the last three are never searched.
    missingId: {
      id = R.id.director;
      LinearLayout director = ViewBindings.findChildViewById(rootView, id);
      if (director == null) {
        break missingId;
      }

      id = R.id.director_layout;
      LinearLayout directorLayout = ViewBindings.findChildViewById(rootView, id);
      if (directorLayout == null) {
        break missingId;
      }

      id = R.id.start_button;
      Button startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      id = R.id.tv_close;
      ImageView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_tip_big;
      TextView tvTipBig = ViewBindings.findChildViewById(rootView, id);
      if (tvTipBig == null) {
        break missingId;
      }

      id = R.id.tv_tip_small;
      TextView tvTipSmall = ViewBindings.findChildViewById(rootView, id);
      if (tvTipSmall == null) {
        break missingId;
      }

      id = R.id.welcome_pager;
      ViewPager welcomePager = ViewBindings.findChildViewById(rootView, id);
      if (welcomePager == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new CameraGuideActivityLayoutBinding((LinearLayout) rootView, director, directorLayout,
          startButton, tvClose, tvTipBig, tvTipSmall, welcomePager);
    }
    // getResourceName maps the integer ID to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
