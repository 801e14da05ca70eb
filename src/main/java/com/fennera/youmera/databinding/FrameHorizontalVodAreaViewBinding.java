/*
 * Holds typed references to the views of the frame_horizontal_vod_area_view layout, whose root is
 * a RelativeLayout. It can be inflated on its own through the inflate methods, or bound to an
 * existing view, as FrameHorizontalShowViewLayBinding.bind does with its vod_area child. bind
 * finds four views by id in order and takes the root itself as vodArea. It throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;

public final class FrameHorizontalVodAreaViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView stopShareBtn;

  /**
   * The root view itself, the same object getRoot returns, exposed as a public field.
   */
  @NonNull
  public final RelativeLayout vodArea;

  @NonNull
  public final TextView vodNetworkflow;

  @NonNull
  public final TextView vodTime;

  @NonNull
  public final LinearLayout vodTimeFlowShow;

  private FrameHorizontalVodAreaViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView stopShareBtn, @NonNull RelativeLayout vodArea,
      @NonNull TextView vodNetworkflow, @NonNull TextView vodTime,
      @NonNull LinearLayout vodTimeFlowShow) {
    this.rootView = rootView;
    this.stopShareBtn = stopShareBtn;
    this.vodArea = vodArea;
    this.vodNetworkflow = vodNetworkflow;
    this.vodTime = vodTime;
    this.vodTimeFlowShow = vodTimeFlowShow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameHorizontalVodAreaViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameHorizontalVodAreaViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root, not the parent. The
    // parent only supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.frame_horizontal_vod_area_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameHorizontalVodAreaViewBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    // If stop_share_btn and vod_networkflow are found but vod_time is not, the break leaves id at
    // R.id.vod_time for the message below.
    missingId: {
      id = R.id.stop_share_btn;
      ImageView stopShareBtn = ViewBindings.findChildViewById(rootView, id);
      if (stopShareBtn == null) {
        break missingId;
      }

      // Cast before the later lookups, so a root that is not a RelativeLayout throws
      // ClassCastException even when all child views are present.
      RelativeLayout vodArea = (RelativeLayout) rootView;

      id = R.id.vod_networkflow;
      TextView vodNetworkflow = ViewBindings.findChildViewById(rootView, id);
      if (vodNetworkflow == null) {
        break missingId;
      }

      id = R.id.vod_time;
      TextView vodTime = ViewBindings.findChildViewById(rootView, id);
      if (vodTime == null) {
        break missingId;
      }

      id = R.id.vod_time_flow_show;
      LinearLayout vodTimeFlowShow = ViewBindings.findChildViewById(rootView, id);
      if (vodTimeFlowShow == null) {
        break missingId;
      }

      return new FrameHorizontalVodAreaViewBinding((RelativeLayout) rootView, stopShareBtn, vodArea,
          vodNetworkflow, vodTime, vodTimeFlowShow);
    }
    // Reached only through a break. getResourceName turns the id of the first failed lookup into
    // its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
