/*
 * Holds the one ListView of the mine_camera_list_layout screen together with its LinearLayout
 * root. inflate builds the view tree, and bind checks that camera_list exists before it wraps the
 * list.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;

public final class MineCameraListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView cameraList;

  private MineCameraListLayoutBinding(@NonNull LinearLayout rootView, @NonNull ListView cameraList) {
    this.rootView = rootView;
    this.cameraList = cameraList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineCameraListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineCameraListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view equal to the layout root, which
    // bind then expects to be a LinearLayout.
    View root = inflater.inflate(R.layout.mine_camera_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineCameraListLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // With only one required view, the block either returns on success or leaves with id set to
    // camera_list, which then becomes the name in the exception.
    missingId: {
      id = R.id.camera_list;
      ListView cameraList = ViewBindings.findChildViewById(rootView, id);
      if (cameraList == null) {
        break missingId;
      }

      return new MineCameraListLayoutBinding((LinearLayout) rootView, cameraList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
