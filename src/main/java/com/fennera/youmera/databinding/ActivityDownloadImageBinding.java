/*
 * Binds the activity_download_image layout, whose LinearLayout root holds eleven required child
 * views, among them PhotoView, PhotoViewPager and VMapView instances from the app's widget
 * packages. inflate creates the tree and hands its root to bind. bind checks each id in turn and
 * either returns a holder with all eleven views or throws for the first id it cannot find. The
 * fields are final, so one holder always describes the single tree it was bound to.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;
import com.bririrex.app.ui.widget.VMapView;
import com.bririrex.app.ui.widget.photoview.PhotoView;
import com.bririrex.app.ui.widget.photoviewer.PhotoViewPager;

public final class ActivityDownloadImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed ImageView, unlike the two TextView buttons that follow, so the layout must declare an
   * ImageView or a subclass for this id.
   */
  @NonNull
  public final ImageView btnDownloadImage;

  @NonNull
  public final TextView btnDownloadOfflineMap;

  @NonNull
  public final TextView btnShareImage;

  @NonNull
  public final FrameLayout flMapLayout;

  @NonNull
  public final LinearLayout imageOsdLayout;

  @NonNull
  public final PhotoView ivDownloadImage;

  @NonNull
  public final VMapView mapView;

  @NonNull
  public final PhotoViewPager pager;

  @NonNull
  public final RelativeLayout rlDownloadImageButtonLayout;

  @NonNull
  public final RelativeLayout rlImageLayout;

  @NonNull
  public final TextView tvShareImageTips;

  /**
   * Only reached from bind after all eleven lookups succeed; the argument order matches the field
   * order.
   */
  private ActivityDownloadImageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnDownloadImage, @NonNull TextView btnDownloadOfflineMap,
      @NonNull TextView btnShareImage, @NonNull FrameLayout flMapLayout,
      @NonNull LinearLayout imageOsdLayout, @NonNull PhotoView ivDownloadImage,
      @NonNull VMapView mapView, @NonNull PhotoViewPager pager,
      @NonNull RelativeLayout rlDownloadImageButtonLayout, @NonNull RelativeLayout rlImageLayout,
      @NonNull TextView tvShareImageTips) {
    this.rootView = rootView;
    this.btnDownloadImage = btnDownloadImage;
    this.btnDownloadOfflineMap = btnDownloadOfflineMap;
    this.btnShareImage = btnShareImage;
    this.flMapLayout = flMapLayout;
    this.imageOsdLayout = imageOsdLayout;
    this.ivDownloadImage = ivDownloadImage;
    this.mapView = mapView;
    this.pager = pager;
    this.rlDownloadImageButtonLayout = rlDownloadImageButtonLayout;
    this.rlImageLayout = rlImageLayout;
    this.tvShareImageTips = tvShareImageTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDownloadImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the root without container layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownloadImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so inflate yields the layout root, not the parent; the
    // parent, when given, only contributes layout params until addView runs below. attachToParent
    // true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_download_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownloadImageBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set.
    int id;
    missingId: {
      // Lookups follow field order; because id is updated before each search, the first failure
      // fixes the reported id and the remaining views are not searched.
      id = R.id.btn_download_image;
      ImageView btnDownloadImage = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadImage == null) {
        break missingId;
      }

      id = R.id.btn_download_offline_map;
      TextView btnDownloadOfflineMap = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadOfflineMap == null) {
        break missingId;
      }

      id = R.id.btn_share_image;
      TextView btnShareImage = ViewBindings.findChildViewById(rootView, id);
      if (btnShareImage == null) {
        break missingId;
      }

      id = R.id.fl_map_layout;
      FrameLayout flMapLayout = ViewBindings.findChildViewById(rootView, id);
      if (flMapLayout == null) {
        break missingId;
      }

      id = R.id.image_osd_layout;
      LinearLayout imageOsdLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageOsdLayout == null) {
        break missingId;
      }

      id = R.id.iv_download_image;
      PhotoView ivDownloadImage = ViewBindings.findChildViewById(rootView, id);
      if (ivDownloadImage == null) {
        break missingId;
      }

      id = R.id.map_view;
      VMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.pager;
      // The value returned for this id must be a PhotoViewPager, or the implicit cast from the
      // generic lookup throws ClassCastException rather than reaching the missing-view message.
      PhotoViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.rl_download_image_button_layout;
      RelativeLayout rlDownloadImageButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlDownloadImageButtonLayout == null) {
        break missingId;
      }

      id = R.id.rl_image_layout;
      RelativeLayout rlImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlImageLayout == null) {
        break missingId;
      }

      id = R.id.tv_share_image_tips;
      TextView tvShareImageTips = ViewBindings.findChildViewById(rootView, id);
      if (tvShareImageTips == null) {
        break missingId;
      }

      // Requires a LinearLayout root; another root class throws ClassCastException here after
      // every lookup has succeeded.
      return new ActivityDownloadImageBinding((LinearLayout) rootView, btnDownloadImage,
          btnDownloadOfflineMap, btnShareImage, flMapLayout, imageOsdLayout, ivDownloadImage,
          mapView, pager, rlDownloadImageButtonLayout, rlImageLayout, tvShareImageTips);
    }
    // If only the pager lookup fails, the message reads "Missing required view with ID:
    // com.fennera.youmera:id/pager".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
