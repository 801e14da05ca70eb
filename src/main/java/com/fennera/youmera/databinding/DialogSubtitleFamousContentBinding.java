/*
 * Binds the dialog_subtitle_famous_content tree: a FrameLayout root around one list view. inflate
 * creates the tree, and bind finds the list view by id, throwing a NullPointerException naming its
 * id when the list is absent.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;

public final class DialogSubtitleFamousContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ListView lvSubtitleFamous;

  private DialogSubtitleFamousContentBinding(@NonNull FrameLayout rootView,
      @NonNull ListView lvSubtitleFamous) {
    this.rootView = rootView;
    this.lvSubtitleFamous = lvSubtitleFamous;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSubtitleFamousContentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is inflated without layout params from any container and is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSubtitleFamousContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_subtitle_famous_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSubtitleFamousContentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.lv_subtitle_famous;
      ListView lvSubtitleFamous = ViewBindings.findChildViewById(rootView, id);
      if (lvSubtitleFamous == null) {
        break missingId;
      }

      // The top view must be a FrameLayout; the cast throws ClassCastException otherwise, and only
      // after the list lookup has already succeeded.
      return new DialogSubtitleFamousContentBinding((FrameLayout) rootView, lvSubtitleFamous);
    }
    // Only lv_subtitle_famous can be missing here, since it is the only id looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
