/*
 * Inflates or binds widget_time_crop_seekbar, a RelativeLayout holding sixteen required children:
 * nine ImageViews, two TextViews, three nested RelativeLayouts, one CropScaleView and one
 * TotalScaleView. Both inflate overloads pass the inflated view to bind. bind searches the
 * children one by one, in the order the fields are declared, and constructs the binding only when
 * every search succeeds. The first id not found stops the remaining searches and is reported in a
 * NullPointerException, so callers never receive a binding with a null field.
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
import com.bririrex.app.ui.widget.seekbar.CropScaleView;
import com.bririrex.app.ui.widget.seekbar.TotalScaleView;

/**
 * A view binding for the layout: widget_time_crop_seekbar
 */
public final class WidgetTimeCropSeekbarBinding implements ViewBinding {
  /**
   * Root of the layout. bind obtains it by casting the passed view, so the layout root must be a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView corpTimeTag;

  @NonNull
  public final ImageView cropAreaView;

  @NonNull
  public final RelativeLayout cropBarLay;

  @NonNull
  public final ImageView cropLeftThumb;

  @NonNull
  public final TextView cropProgressText;

  @NonNull
  public final ImageView cropProgressView;

  @NonNull
  public final ImageView cropRightThumb;

  @NonNull
  public final CropScaleView cropScaleView;

  @NonNull
  public final RelativeLayout cropSelectLay;

  @NonNull
  public final TextView cropText;

  @NonNull
  public final ImageView selectTimeLine;

  @NonNull
  public final ImageView totalAreaView;

  @NonNull
  public final ImageView totalAreaViewBig;

  @NonNull
  public final TotalScaleView totalScaleView;

  @NonNull
  public final RelativeLayout totalSeebarLayout;

  @NonNull
  public final ImageView totalThumb;

  /**
   * Private, so only bind can create an instance, and only after its checks. It just stores each
   * argument.
   */
  private WidgetTimeCropSeekbarBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView corpTimeTag, @NonNull ImageView cropAreaView,
      @NonNull RelativeLayout cropBarLay, @NonNull ImageView cropLeftThumb,
      @NonNull TextView cropProgressText, @NonNull ImageView cropProgressView,
      @NonNull ImageView cropRightThumb, @NonNull CropScaleView cropScaleView,
      @NonNull RelativeLayout cropSelectLay, @NonNull TextView cropText,
      @NonNull ImageView selectTimeLine, @NonNull ImageView totalAreaView,
      @NonNull ImageView totalAreaViewBig, @NonNull TotalScaleView totalScaleView,
      @NonNull RelativeLayout totalSeebarLayout, @NonNull ImageView totalThumb) {
    this.rootView = rootView;
    this.corpTimeTag = corpTimeTag;
    this.cropAreaView = cropAreaView;
    this.cropBarLay = cropBarLay;
    this.cropLeftThumb = cropLeftThumb;
    this.cropProgressText = cropProgressText;
    this.cropProgressView = cropProgressView;
    this.cropRightThumb = cropRightThumb;
    this.cropScaleView = cropScaleView;
    this.cropSelectLay = cropSelectLay;
    this.cropText = cropText;
    this.selectTimeLine = selectTimeLine;
    this.totalAreaView = totalAreaView;
    this.totalAreaViewBig = totalAreaViewBig;
    this.totalScaleView = totalScaleView;
    this.totalSeebarLayout = totalSeebarLayout;
    this.totalThumb = totalThumb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetTimeCropSeekbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller adds getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetTimeCropSeekbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.widget_time_crop_seekbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetTimeCropSeekbarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // The sixteen checks run top to bottom. For example, if both crop_text and total_thumb are
    // absent, only crop_text is reported: the block is left at its check and the later lookups
    // never run.
    missingId: {
      id = R.id.corp_time_tag;
      ImageView corpTimeTag = ViewBindings.findChildViewById(rootView, id);
      if (corpTimeTag == null) {
        break missingId;
      }

      id = R.id.crop_area_view;
      ImageView cropAreaView = ViewBindings.findChildViewById(rootView, id);
      if (cropAreaView == null) {
        break missingId;
      }

      id = R.id.crop_bar_lay;
      // findChildViewById returns a generic type, so the RelativeLayout type is checked at this
      // assignment. A view with this id but of another class fails with ClassCastException, not
      // with the missing-id exception.
      RelativeLayout cropBarLay = ViewBindings.findChildViewById(rootView, id);
      if (cropBarLay == null) {
        break missingId;
      }

      id = R.id.crop_left_thumb;
      ImageView cropLeftThumb = ViewBindings.findChildViewById(rootView, id);
      if (cropLeftThumb == null) {
        break missingId;
      }

      id = R.id.crop_progress_text;
      TextView cropProgressText = ViewBindings.findChildViewById(rootView, id);
      if (cropProgressText == null) {
        break missingId;
      }

      id = R.id.crop_progress_view;
      ImageView cropProgressView = ViewBindings.findChildViewById(rootView, id);
      if (cropProgressView == null) {
        break missingId;
      }

      id = R.id.crop_right_thumb;
      ImageView cropRightThumb = ViewBindings.findChildViewById(rootView, id);
      if (cropRightThumb == null) {
        break missingId;
      }

      id = R.id.crop_scale_view;
      // Custom view classes are looked up the same way, so the layout must declare this id on a
      // CropScaleView or a subclass of it.
      CropScaleView cropScaleView = ViewBindings.findChildViewById(rootView, id);
      if (cropScaleView == null) {
        break missingId;
      }

      id = R.id.crop_select_lay;
      RelativeLayout cropSelectLay = ViewBindings.findChildViewById(rootView, id);
      if (cropSelectLay == null) {
        break missingId;
      }

      id = R.id.crop_text;
      TextView cropText = ViewBindings.findChildViewById(rootView, id);
      if (cropText == null) {
        break missingId;
      }

      id = R.id.select_time_line;
      ImageView selectTimeLine = ViewBindings.findChildViewById(rootView, id);
      if (selectTimeLine == null) {
        break missingId;
      }

      id = R.id.total_area_view;
      ImageView totalAreaView = ViewBindings.findChildViewById(rootView, id);
      if (totalAreaView == null) {
        break missingId;
      }

      id = R.id.total_area_view_big;
      ImageView totalAreaViewBig = ViewBindings.findChildViewById(rootView, id);
      if (totalAreaViewBig == null) {
        break missingId;
      }

      id = R.id.total_scale_view;
      TotalScaleView totalScaleView = ViewBindings.findChildViewById(rootView, id);
      if (totalScaleView == null) {
        break missingId;
      }

      id = R.id.total_seebar_layout;
      RelativeLayout totalSeebarLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalSeebarLayout == null) {
        break missingId;
      }

      id = R.id.total_thumb;
      ImageView totalThumb = ViewBindings.findChildViewById(rootView, id);
      if (totalThumb == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed. The root cast is the last step, so a
      // missing child is reported before a wrong root type would be.
      return new WidgetTimeCropSeekbarBinding((RelativeLayout) rootView, corpTimeTag, cropAreaView,
          cropBarLay, cropLeftThumb, cropProgressText, cropProgressView, cropRightThumb,
          cropScaleView, cropSelectLay, cropText, selectTimeLine, totalAreaView, totalAreaViewBig,
          totalScaleView, totalSeebarLayout, totalThumb);
    }
    // Converts the failing numeric id back to its resource name. The message then reads as the
    // package, :id/ and the entry, for example ending in :id/total_thumb.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
