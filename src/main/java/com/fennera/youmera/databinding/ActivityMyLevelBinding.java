/*
 * Holds typed references to the views of the activity_my_level layout, whose root is a ScrollView,
 * including several custom widgets. inflate builds the tree and passes its root to bind. bind
 * looks up seven child ids in order and throws, naming the first one it cannot find. The root
 * scroll view is exposed twice, through getRoot and through the public rootScrollLayout field, and
 * both refer to the same object.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;
import com.bririrex.app.ui.widget.CircleCompletedView;
import com.bririrex.app.ui.widget.gridview.NoScrollGridView;
import com.bririrex.app.ui.widget.progresswheel.LevelProgressView;

public final class ActivityMyLevelBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CircleCompletedView appView;

  @NonNull
  public final TextView currentExp;

  @NonNull
  public final CircleCompletedView deviceLevel;

  @NonNull
  public final ImageView levelIcon;

  @NonNull
  public final LevelProgressView levelProgress;

  @NonNull
  public final NoScrollGridView privilegeGridView;

  /**
   * Same object as rootView; it is taken from the root itself rather than found by id.
   */
  @NonNull
  public final ScrollView rootScrollLayout;

  @NonNull
  public final TextView seeDetailRule;

  private ActivityMyLevelBinding(@NonNull ScrollView rootView, @NonNull CircleCompletedView appView,
      @NonNull TextView currentExp, @NonNull CircleCompletedView deviceLevel,
      @NonNull ImageView levelIcon, @NonNull LevelProgressView levelProgress,
      @NonNull NoScrollGridView privilegeGridView, @NonNull ScrollView rootScrollLayout,
      @NonNull TextView seeDetailRule) {
    this.rootView = rootView;
    this.appView = appView;
    this.currentExp = currentExp;
    this.deviceLevel = deviceLevel;
    this.levelIcon = levelIcon;
    this.levelProgress = levelProgress;
    this.privilegeGridView = privilegeGridView;
    this.rootScrollLayout = rootScrollLayout;
    this.seeDetailRule = seeDetailRule;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching it, then adds it only on request; attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyLevelBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.appView;
      CircleCompletedView appView = ViewBindings.findChildViewById(rootView, id);
      if (appView == null) {
        break missingId;
      }

      id = R.id.current_exp;
      TextView currentExp = ViewBindings.findChildViewById(rootView, id);
      if (currentExp == null) {
        break missingId;
      }

      id = R.id.device_level;
      CircleCompletedView deviceLevel = ViewBindings.findChildViewById(rootView, id);
      if (deviceLevel == null) {
        break missingId;
      }

      id = R.id.level_icon;
      ImageView levelIcon = ViewBindings.findChildViewById(rootView, id);
      if (levelIcon == null) {
        break missingId;
      }

      id = R.id.level_progress;
      LevelProgressView levelProgress = ViewBindings.findChildViewById(rootView, id);
      if (levelProgress == null) {
        break missingId;
      }

      id = R.id.privilegeGridView;
      NoScrollGridView privilegeGridView = ViewBindings.findChildViewById(rootView, id);
      if (privilegeGridView == null) {
        break missingId;
      }

      // The root itself stands for this view, so there is no lookup or null check. The cast throws
      // ClassCastException if the root is not a ScrollView, and because it runs before the
      // see_detail_rule lookup, a wrong root type is reported before a missing see_detail_rule.
      ScrollView rootScrollLayout = (ScrollView) rootView;

      id = R.id.see_detail_rule;
      TextView seeDetailRule = ViewBindings.findChildViewById(rootView, id);
      if (seeDetailRule == null) {
        break missingId;
      }

      // The first and eighth arguments are the same root view. The custom widget fields got their
      // types by casting the lookup results, so a plain view under one of their ids would already
      // have thrown ClassCastException.
      return new ActivityMyLevelBinding((ScrollView) rootView, appView, currentExp, deviceLevel,
          levelIcon, levelProgress, privilegeGridView, rootScrollLayout, seeDetailRule);
    }
    // Example: if level_progress is missing, the first four lookups succeed, id holds
    // R.id.level_progress at the break, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
