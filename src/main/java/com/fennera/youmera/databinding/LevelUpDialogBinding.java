/*
 * Produces a typed holder for the level-up dialog layout, exposing its two image views, two text
 * views and inner relative layout. inflate builds the view tree from the layout resource and
 * passes its root to bind, which also accepts a tree inflated elsewhere. bind requires all five
 * children. The first one not found stops the lookups and causes a NullPointerException naming it,
 * so a returned holder never has a null field.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;

public final class LevelUpDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView dialogClose;

  @NonNull
  public final ImageView levelIcon;

  @NonNull
  public final TextView levelNewPrivilege;

  @NonNull
  public final TextView levelTipText;

  @NonNull
  public final RelativeLayout mainLayout;

  private LevelUpDialogBinding(@NonNull FrameLayout rootView, @NonNull ImageView dialogClose,
      @NonNull ImageView levelIcon, @NonNull TextView levelNewPrivilege,
      @NonNull TextView levelTipText, @NonNull RelativeLayout mainLayout) {
    this.rootView = rootView;
    this.dialogClose = dialogClose;
    this.levelIcon = levelIcon;
    this.levelNewPrivilege = levelNewPrivilege;
    this.levelTipText = levelTipText;
    this.mainLayout = mainLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LevelUpDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and stays detached until
    // something adds getRoot to a view or window.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LevelUpDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.level_up_dialog, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LevelUpDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in the order dialog_close, level_icon, level_new_privilege, level_tip_text,
    // main_layout, and a break leaves id holding the one that failed. If level_icon is absent, the
    // remaining three are never searched and the message names level_icon.
    missingId: {
      id = R.id.dialog_close;
      ImageView dialogClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogClose == null) {
        break missingId;
      }

      id = R.id.level_icon;
      ImageView levelIcon = ViewBindings.findChildViewById(rootView, id);
      if (levelIcon == null) {
        break missingId;
      }

      id = R.id.level_new_privilege;
      TextView levelNewPrivilege = ViewBindings.findChildViewById(rootView, id);
      if (levelNewPrivilege == null) {
        break missingId;
      }

      id = R.id.level_tip_text;
      TextView levelTipText = ViewBindings.findChildViewById(rootView, id);
      if (levelTipText == null) {
        break missingId;
      }

      id = R.id.main_layout;
      RelativeLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a layout whose top view is not a
      // FrameLayout fails here with ClassCastException.
      return new LevelUpDialogBinding((FrameLayout) rootView, dialogClose, levelIcon,
          levelNewPrivilege, levelTipText, mainLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
