/*
 * Holds typed references to the views of the popupwindow_camera_live_portrait layout so callers
 * can reach them without repeated lookups. inflate builds the view tree and hands it to bind,
 * which resolves each child by ID and wraps the results in one immutable instance; bind can also
 * wrap a tree inflated elsewhere. The root LinearLayout is also llSmallOrBigStreamPopwindow, so
 * those two fields point at the same object.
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

public final class PopupwindowCameraLivePortraitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSmallOrBigStreamPopwindow;

  @NonNull
  public final TextView tvPalyer2kPalybackQualitOfHd;

  @NonNull
  public final TextView tvPalyer2kPalybackQualitOfNd;

  private PopupwindowCameraLivePortraitBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSmallOrBigStreamPopwindow,
      @NonNull TextView tvPalyer2kPalybackQualitOfHd,
      @NonNull TextView tvPalyer2kPalybackQualitOfNd) {
    this.rootView = rootView;
    this.llSmallOrBigStreamPopwindow = llSmallOrBigStreamPopwindow;
    this.tvPalyer2kPalybackQualitOfHd = tvPalyer2kPalybackQualitOfHd;
    this.tvPalyer2kPalybackQualitOfNd = tvPalyer2kPalybackQualitOfNd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupwindowCameraLivePortraitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwindowCameraLivePortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater apply its layout params while attachToRoot stays false;
    // attaching is done by hand below, and attachToParent true with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.popupwindow_camera_live_portrait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwindowCameraLivePortraitBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself is the LinearLayout, so a root of any other type throws ClassCastException
      // here, before any lookup.
      LinearLayout llSmallOrBigStreamPopwindow = (LinearLayout) rootView;

      // Lookups run in a fixed order and id always holds the last one tried, so after a break it
      // names the first missing view.
      id = R.id.tv_palyer_2k_palyback_qualit_of_hd;
      TextView tvPalyer2kPalybackQualitOfHd = ViewBindings.findChildViewById(rootView, id);
      if (tvPalyer2kPalybackQualitOfHd == null) {
        break missingId;
      }

      id = R.id.tv_palyer_2k_palyback_qualit_of_nd;
      TextView tvPalyer2kPalybackQualitOfNd = ViewBindings.findChildViewById(rootView, id);
      if (tvPalyer2kPalybackQualitOfNd == null) {
        break missingId;
      }

      return new PopupwindowCameraLivePortraitBinding((LinearLayout) rootView,
          llSmallOrBigStreamPopwindow, tvPalyer2kPalybackQualitOfHd, tvPalyer2kPalybackQualitOfNd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
