/*
 * Binds the twelve TextViews of the activity_level_tip layout, under a LinearLayout root, to
 * public final fields. The inflate methods create the layout and pass its root to bind; bind looks
 * up each child by ID and constructs the binding only when all are present, otherwise throwing
 * with the resource name of the first missing ID.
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

public final class ActivityLevelTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appLevelUpRule;

  @NonNull
  public final TextView deviceLevelUpRule;

  @NonNull
  public final TextView level10RequiredExp;

  @NonNull
  public final TextView level1RequiredExp;

  @NonNull
  public final TextView level2RequiredExp;

  @NonNull
  public final TextView level3RequiredExp;

  @NonNull
  public final TextView level4RequiredExp;

  @NonNull
  public final TextView level5RequiredExp;

  @NonNull
  public final TextView level6RequiredExp;

  @NonNull
  public final TextView level7RequiredExp;

  @NonNull
  public final TextView level8RequiredExp;

  @NonNull
  public final TextView level9RequiredExp;

  /**
   * All twelve parameters are TextViews, so their order is checked only by position:
   * level10RequiredExp comes before level1RequiredExp both here and in the call from bind, and the
   * two lists must stay in step or fields will reference the wrong views.
   */
  private ActivityLevelTipBinding(@NonNull LinearLayout rootView, @NonNull TextView appLevelUpRule,
      @NonNull TextView deviceLevelUpRule, @NonNull TextView level10RequiredExp,
      @NonNull TextView level1RequiredExp, @NonNull TextView level2RequiredExp,
      @NonNull TextView level3RequiredExp, @NonNull TextView level4RequiredExp,
      @NonNull TextView level5RequiredExp, @NonNull TextView level6RequiredExp,
      @NonNull TextView level7RequiredExp, @NonNull TextView level8RequiredExp,
      @NonNull TextView level9RequiredExp) {
    this.rootView = rootView;
    this.appLevelUpRule = appLevelUpRule;
    this.deviceLevelUpRule = deviceLevelUpRule;
    this.level10RequiredExp = level10RequiredExp;
    this.level1RequiredExp = level1RequiredExp;
    this.level2RequiredExp = level2RequiredExp;
    this.level3RequiredExp = level3RequiredExp;
    this.level4RequiredExp = level4RequiredExp;
    this.level5RequiredExp = level5RequiredExp;
    this.level6RequiredExp = level6RequiredExp;
    this.level7RequiredExp = level7RequiredExp;
    this.level8RequiredExp = level8RequiredExp;
    this.level9RequiredExp = level9RequiredExp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLevelTipBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout params come only from the layout file, and nothing is
    // attached; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLevelTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false in the inflater call and done by hand below, so the method
    // returns this binding built from the inflated root and not the parent.
    View root = inflater.inflate(R.layout.activity_level_tip, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLevelTipBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this block to the throw below, skipping the return; id then
    // still holds the ID that was not found.
    missingId: {
      id = R.id.app_level_up_rule;
      TextView appLevelUpRule = ViewBindings.findChildViewById(rootView, id);
      if (appLevelUpRule == null) {
        break missingId;
      }

      id = R.id.device_level_up_rule;
      TextView deviceLevelUpRule = ViewBindings.findChildViewById(rootView, id);
      if (deviceLevelUpRule == null) {
        break missingId;
      }

      // level10 is looked up before level1 because lookups follow the string order of ID names,
      // where '0' sorts before '_'; if both are missing, the message names level10_required_exp.
      id = R.id.level10_required_exp;
      TextView level10RequiredExp = ViewBindings.findChildViewById(rootView, id);
      if (level10RequiredExp == null) {
        break missingId;
      }

      id = R.id.level1_required_exp;
      TextView level1RequiredExp = ViewBindings.findChildViewById(rootView, id);
      if (level1RequiredExp == null) {
        break missingId;
      }

      id = R.id.level2_required_exp;
      TextView level2RequiredExp = ViewBindings.findChildViewById(rootView, id);
      if (level2RequiredExp == null) {
        break missingId;
      }

      id = R.id.level3_required_exp;
      TextView level3RequiredExp = ViewBindings.findChildViewById(rootView, id);
      if (level3RequiredExp == null) {
        break missingId;
      }

      id = R.id.level4_required_exp;
      TextView level4RequiredExp = ViewBindings.findChildViewById(rootView, id);
      if (level4RequiredExp == null) {
        break missingId;
      }

      id = R.id.level5_required_exp;
      TextView level5RequiredExp = ViewBindings.findChildViewById(rootView, id);
      if (level5RequiredExp == null) {
        break missingId;
      }

      id = R.id.level6_required_exp;
      TextView level6RequiredExp = ViewBindings.findChildViewById(rootView, id);
      if (level6RequiredExp == null) {
        break missingId;
      }

      id = R.id.level7_required_exp;
      TextView level7RequiredExp = ViewBindings.findChildViewById(rootView, id);
      if (level7RequiredExp == null) {
        break missingId;
      }

      id = R.id.level8_required_exp;
      TextView level8RequiredExp = ViewBindings.findChildViewById(rootView, id);
      if (level8RequiredExp == null) {
        break missingId;
      }

      id = R.id.level9_required_exp;
      TextView level9RequiredExp = ViewBindings.findChildViewById(rootView, id);
      if (level9RequiredExp == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even though every
      // child was found.
      return new ActivityLevelTipBinding((LinearLayout) rootView, appLevelUpRule,
          deviceLevelUpRule, level10RequiredExp, level1RequiredExp, level2RequiredExp,
          level3RequiredExp, level4RequiredExp, level5RequiredExp, level6RequiredExp,
          level7RequiredExp, level8RequiredExp, level9RequiredExp);
    }
    // The ID left from the failed lookup is turned into its full resource name, package:id/entry,
    // so the message identifies the view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
