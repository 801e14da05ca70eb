/*
 * Gives typed access to ten children of the LinearLayout-rooted layout nearby_shop_guide_layout,
 * arranged as five pairs of an ImageView and a RelativeLayout. Both inflate overloads inflate the
 * layout and pass the tree to bind, which can also wrap a tree inflated elsewhere. bind looks up
 * each pair icon first, then layout, and returns an instance only if all ten are found; otherwise
 * it throws, naming the first id that is absent.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;

/**
 * All fields are final and set only in the private constructor, so a returned instance never
 * changes.
 */
public final class NearbyShopGuideLayoutBinding implements ViewBinding {
  /**
   * The same object passed to bind, handed back by getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mapBaiduIcon;

  @NonNull
  public final RelativeLayout mapBaiduLayout;

  @NonNull
  public final ImageView mapGaodeIcon;

  @NonNull
  public final RelativeLayout mapGaodeLayout;

  @NonNull
  public final ImageView mapGoogleIcon;

  @NonNull
  public final RelativeLayout mapGoogleLayout;

  @NonNull
  public final ImageView mapQqIcon;

  @NonNull
  public final RelativeLayout mapQqLayout;

  @NonNull
  public final ImageView mapWebIcon;

  @NonNull
  public final RelativeLayout mapWebLayout;

  private NearbyShopGuideLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView mapBaiduIcon, @NonNull RelativeLayout mapBaiduLayout,
      @NonNull ImageView mapGaodeIcon, @NonNull RelativeLayout mapGaodeLayout,
      @NonNull ImageView mapGoogleIcon, @NonNull RelativeLayout mapGoogleLayout,
      @NonNull ImageView mapQqIcon, @NonNull RelativeLayout mapQqLayout,
      @NonNull ImageView mapWebIcon, @NonNull RelativeLayout mapWebLayout) {
    this.rootView = rootView;
    this.mapBaiduIcon = mapBaiduIcon;
    this.mapBaiduLayout = mapBaiduLayout;
    this.mapGaodeIcon = mapGaodeIcon;
    this.mapGaodeLayout = mapGaodeLayout;
    this.mapGoogleIcon = mapGoogleIcon;
    this.mapGoogleLayout = mapGoogleLayout;
    this.mapQqIcon = mapQqIcon;
    this.mapQqLayout = mapQqLayout;
    this.mapWebIcon = mapWebIcon;
    this.mapWebLayout = mapWebLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NearbyShopGuideLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, layout_ attributes on the root are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NearbyShopGuideLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's LayoutParams for that parent
    // type while leaving attachment to the next step.
    View root = inflater.inflate(R.layout.nearby_shop_guide_layout, parent, false);
    // parent must be non-null when attachToParent is true, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NearbyShopGuideLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // id is set before each lookup, so a break carries the first id not found and skips the rest.
    // Example: if the first eight lookups succeed and map_web_icon is missing, the block exits at
    // the ninth lookup with id = R.id.map_web_icon.
    missingId: {
      id = R.id.map_baidu_icon;
      ImageView mapBaiduIcon = ViewBindings.findChildViewById(rootView, id);
      if (mapBaiduIcon == null) {
        break missingId;
      }

      id = R.id.map_baidu_layout;
      RelativeLayout mapBaiduLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapBaiduLayout == null) {
        break missingId;
      }

      id = R.id.map_gaode_icon;
      ImageView mapGaodeIcon = ViewBindings.findChildViewById(rootView, id);
      if (mapGaodeIcon == null) {
        break missingId;
      }

      id = R.id.map_gaode_layout;
      RelativeLayout mapGaodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapGaodeLayout == null) {
        break missingId;
      }

      id = R.id.map_google_icon;
      ImageView mapGoogleIcon = ViewBindings.findChildViewById(rootView, id);
      if (mapGoogleIcon == null) {
        break missingId;
      }

      id = R.id.map_google_layout;
      RelativeLayout mapGoogleLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapGoogleLayout == null) {
        break missingId;
      }

      id = R.id.map_qq_icon;
      ImageView mapQqIcon = ViewBindings.findChildViewById(rootView, id);
      if (mapQqIcon == null) {
        break missingId;
      }

      id = R.id.map_qq_layout;
      RelativeLayout mapQqLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapQqLayout == null) {
        break missingId;
      }

      id = R.id.map_web_icon;
      ImageView mapWebIcon = ViewBindings.findChildViewById(rootView, id);
      if (mapWebIcon == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all ten children were found.
      id = R.id.map_web_layout;
      RelativeLayout mapWebLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapWebLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type makes this cast throw
      // ClassCastException.
      return new NearbyShopGuideLayoutBinding((LinearLayout) rootView, mapBaiduIcon, mapBaiduLayout,
          mapGaodeIcon, mapGaodeLayout, mapGoogleIcon, mapGoogleLayout, mapQqIcon, mapQqLayout,
          mapWebIcon, mapWebLayout);
    }
    // Only a break reaches this; getResourceName returns the full package:type/entry name, so the
    // example above reports one ending in id/map_web_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
