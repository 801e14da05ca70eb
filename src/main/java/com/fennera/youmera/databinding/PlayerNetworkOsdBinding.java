/*
 * Resolves twenty views of the player_network_osd layout by id and keeps them, plus the
 * RelativeLayout root, in public final fields. The one-argument inflate delegates to the
 * three-argument one, which inflates the layout and passes the result to bind; bind can also take
 * a view inflated elsewhere. bind looks the views up one at a time and stops at the first absent
 * one. The constructor therefore only receives non-null views, and callers can use every field
 * without null checks.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;

public final class PlayerNetworkOsdBinding implements ViewBinding {
  /**
   * Returned by getRoot(); bind also stores the same cast root in the public root field, so the
   * two fields refer to one view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView batteryChargingImage;

  @NonNull
  public final ImageView batteryLevelImage;

  @NonNull
  public final TextView batteryLevelText;

  @NonNull
  public final TextView controlHint;

  @NonNull
  public final LinearLayout controlbarBottom;

  @NonNull
  public final LinearLayout controlbarButtomTop;

  @NonNull
  public final ImageView fullSrceenAdaterImg;

  @NonNull
  public final ImageView menuSnapshot;

  @NonNull
  public final ImageView pause;

  @NonNull
  public final ImageView playerMenuRec;

  @NonNull
  public final TextView playerVideoTitle;

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView sportDataSwitch;

  @NonNull
  public final LinearLayout timeBatteryLayout;

  @NonNull
  public final TextView timeCurrent;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView timeTotal;

  @NonNull
  public final SeekBar timeseekBar;

  @NonNull
  public final ImageView titleBack;

  /**
   * A RelativeLayout found below the root by id, a separate view from the root RelativeLayout.
   */
  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final ImageView titleDownload;

  /**
   * Private, so instances come only from bind, which has already checked each view argument
   * against null.
   */
  private PlayerNetworkOsdBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView batteryChargingImage, @NonNull ImageView batteryLevelImage,
      @NonNull TextView batteryLevelText, @NonNull TextView controlHint,
      @NonNull LinearLayout controlbarBottom, @NonNull LinearLayout controlbarButtomTop,
      @NonNull ImageView fullSrceenAdaterImg, @NonNull ImageView menuSnapshot,
      @NonNull ImageView pause, @NonNull ImageView playerMenuRec, @NonNull TextView playerVideoTitle,
      @NonNull RelativeLayout root, @NonNull ImageView sportDataSwitch,
      @NonNull LinearLayout timeBatteryLayout, @NonNull TextView timeCurrent,
      @NonNull TextView timeText, @NonNull TextView timeTotal, @NonNull SeekBar timeseekBar,
      @NonNull ImageView titleBack, @NonNull RelativeLayout titleBar,
      @NonNull ImageView titleDownload) {
    this.rootView = rootView;
    this.batteryChargingImage = batteryChargingImage;
    this.batteryLevelImage = batteryLevelImage;
    this.batteryLevelText = batteryLevelText;
    this.controlHint = controlHint;
    this.controlbarBottom = controlbarBottom;
    this.controlbarButtomTop = controlbarButtomTop;
    this.fullSrceenAdaterImg = fullSrceenAdaterImg;
    this.menuSnapshot = menuSnapshot;
    this.pause = pause;
    this.playerMenuRec = playerMenuRec;
    this.playerVideoTitle = playerVideoTitle;
    this.root = root;
    this.sportDataSwitch = sportDataSwitch;
    this.timeBatteryLayout = timeBatteryLayout;
    this.timeCurrent = timeCurrent;
    this.timeText = timeText;
    this.timeTotal = timeTotal;
    this.timeseekBar = timeseekBar;
    this.titleBack = titleBack;
    this.titleBar = titleBar;
    this.titleDownload = titleDownload;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerNetworkOsdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerNetworkOsdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while the parent still lets layout
    // parameters be resolved. The view is added below only when attachToParent is true, which then
    // needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.player_network_osd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any failure in bind passes straight through, so a layout lacking one of the ids makes both
    // inflate overloads throw.
    return bind(root);
  }

  @NonNull
  public static PlayerNetworkOsdBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is left by break only when a lookup returns null. The block ends in a
    // return, so reaching the code after it always means a required view was missing, and id holds
    // the resource id of that view.
    missingId: {
      // Lookups run in a fixed order and stop at the first miss. If title_bar and title_download
      // were both absent, the break happens at title_bar, because it is checked first, and only
      // that id is reported.
      id = R.id.battery_charging_image;
      ImageView batteryChargingImage = ViewBindings.findChildViewById(rootView, id);
      if (batteryChargingImage == null) {
        break missingId;
      }

      id = R.id.battery_level_image;
      ImageView batteryLevelImage = ViewBindings.findChildViewById(rootView, id);
      if (batteryLevelImage == null) {
        break missingId;
      }

      id = R.id.battery_level_text;
      TextView batteryLevelText = ViewBindings.findChildViewById(rootView, id);
      if (batteryLevelText == null) {
        break missingId;
      }

      id = R.id.control_hint;
      TextView controlHint = ViewBindings.findChildViewById(rootView, id);
      if (controlHint == null) {
        break missingId;
      }

      id = R.id.controlbar_bottom;
      LinearLayout controlbarBottom = ViewBindings.findChildViewById(rootView, id);
      if (controlbarBottom == null) {
        break missingId;
      }

      id = R.id.controlbar_buttom_top;
      LinearLayout controlbarButtomTop = ViewBindings.findChildViewById(rootView, id);
      if (controlbarButtomTop == null) {
        break missingId;
      }

      id = R.id.full_srceen_adater_img;
      ImageView fullSrceenAdaterImg = ViewBindings.findChildViewById(rootView, id);
      if (fullSrceenAdaterImg == null) {
        break missingId;
      }

      id = R.id.menu_snapshot;
      ImageView menuSnapshot = ViewBindings.findChildViewById(rootView, id);
      if (menuSnapshot == null) {
        break missingId;
      }

      id = R.id.pause;
      ImageView pause = ViewBindings.findChildViewById(rootView, id);
      if (pause == null) {
        break missingId;
      }

      id = R.id.player_menu_rec;
      ImageView playerMenuRec = ViewBindings.findChildViewById(rootView, id);
      if (playerMenuRec == null) {
        break missingId;
      }

      id = R.id.player_video_title;
      TextView playerVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (playerVideoTitle == null) {
        break missingId;
      }

      // The root is not searched for; it is the passed view cast to RelativeLayout. A root of
      // another type throws ClassCastException here, before the views checked after this line are
      // looked up.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.sport_data_switch;
      ImageView sportDataSwitch = ViewBindings.findChildViewById(rootView, id);
      if (sportDataSwitch == null) {
        break missingId;
      }

      id = R.id.time_battery_layout;
      LinearLayout timeBatteryLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeBatteryLayout == null) {
        break missingId;
      }

      id = R.id.time_current;
      TextView timeCurrent = ViewBindings.findChildViewById(rootView, id);
      if (timeCurrent == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.time_total;
      TextView timeTotal = ViewBindings.findChildViewById(rootView, id);
      if (timeTotal == null) {
        break missingId;
      }

      id = R.id.timeseek_bar;
      SeekBar timeseekBar = ViewBindings.findChildViewById(rootView, id);
      if (timeseekBar == null) {
        break missingId;
      }

      id = R.id.title_back;
      ImageView titleBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBack == null) {
        break missingId;
      }

      id = R.id.title_bar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_download;
      ImageView titleDownload = ViewBindings.findChildViewById(rootView, id);
      if (titleDownload == null) {
        break missingId;
      }

      // rootView is passed both as the private root and as the public root argument, so getRoot()
      // and the root field return the same object.
      return new PlayerNetworkOsdBinding((RelativeLayout) rootView, batteryChargingImage,
          batteryLevelImage, batteryLevelText, controlHint, controlbarBottom, controlbarButtomTop,
          fullSrceenAdaterImg, menuSnapshot, pause, playerMenuRec, playerVideoTitle, root,
          sportDataSwitch, timeBatteryLayout, timeCurrent, timeText, timeTotal, timeseekBar,
          titleBack, titleBar, titleDownload);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message. The
    // exception type is NullPointerException, so callers catching by type must use that class.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
