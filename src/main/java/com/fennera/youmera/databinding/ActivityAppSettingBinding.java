/*
 * Binds the settings screen layout to typed view references. The inflate methods turn the layout
 * resource into a view tree and hand it to bind. bind looks up each of the eighteen required
 * children by id and builds an instance only when all of them are found, so callers never see a
 * partly filled binding. The public fields are final and point into the same tree that getRoot
 * returns; bind can also be called alone on a tree that is already inflated.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;
import com.bririrex.app.ui.widget.ConfigTableView;

public final class ActivityAppSettingBinding implements ViewBinding {
  /**
   * Top of the tree that bind received. It stays private and is exposed only through getRoot,
   * typed as RelativeLayout because bind casts the passed view to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConfigTableView aboutAppLayout;

  @NonNull
  public final ConfigTableView accountLayout;

  @NonNull
  public final ConfigTableView advancedSettingLayout;

  @NonNull
  public final ScrollView appSettingScrollView;

  @NonNull
  public final ConfigTableView appStorageLayout;

  @NonNull
  public final TextView btnLogout;

  @NonNull
  public final ConfigTableView deviceRepairCheck;

  @NonNull
  public final ConfigTableView feedbackLayout;

  @NonNull
  public final FrameLayout flAppSettingFragmentContainer;

  @NonNull
  public final FrameLayout flBannerAppSetting;

  @NonNull
  public final ConfigTableView languageLayout;

  @NonNull
  public final ConfigTableView llMyJourney;

  @NonNull
  public final ConfigTableView offlineMapLayout;

  @NonNull
  public final ConfigTableView passwordLayout;

  @NonNull
  public final ConfigTableView switchAutoDownImage;

  @NonNull
  public final ConfigTableView switchAutoDownVideo;

  @NonNull
  public final ConfigTableView timeFormatLayout;

  @NonNull
  public final ConfigTableView unitSpinnerModel;

  /**
   * Private, so bind is the only way to create an instance, and it calls this only after every
   * lookup returned a non-null view.
   */
  private ActivityAppSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull ConfigTableView aboutAppLayout, @NonNull ConfigTableView accountLayout,
      @NonNull ConfigTableView advancedSettingLayout, @NonNull ScrollView appSettingScrollView,
      @NonNull ConfigTableView appStorageLayout, @NonNull TextView btnLogout,
      @NonNull ConfigTableView deviceRepairCheck, @NonNull ConfigTableView feedbackLayout,
      @NonNull FrameLayout flAppSettingFragmentContainer, @NonNull FrameLayout flBannerAppSetting,
      @NonNull ConfigTableView languageLayout, @NonNull ConfigTableView llMyJourney,
      @NonNull ConfigTableView offlineMapLayout, @NonNull ConfigTableView passwordLayout,
      @NonNull ConfigTableView switchAutoDownImage, @NonNull ConfigTableView switchAutoDownVideo,
      @NonNull ConfigTableView timeFormatLayout, @NonNull ConfigTableView unitSpinnerModel) {
    this.rootView = rootView;
    this.aboutAppLayout = aboutAppLayout;
    this.accountLayout = accountLayout;
    this.advancedSettingLayout = advancedSettingLayout;
    this.appSettingScrollView = appSettingScrollView;
    this.appStorageLayout = appStorageLayout;
    this.btnLogout = btnLogout;
    this.deviceRepairCheck = deviceRepairCheck;
    this.feedbackLayout = feedbackLayout;
    this.flAppSettingFragmentContainer = flAppSettingFragmentContainer;
    this.flBannerAppSetting = flBannerAppSetting;
    this.languageLayout = languageLayout;
    this.llMyJourney = llMyJourney;
    this.offlineMapLayout = offlineMapLayout;
    this.passwordLayout = passwordLayout;
    this.switchAutoDownImage = switchAutoDownImage;
    this.switchAutoDownVideo = switchAutoDownVideo;
    this.timeFormatLayout = timeFormatLayout;
    this.unitSpinnerModel = unitSpinnerModel;
  }

  /**
   * Returns the exact view passed to bind, not a copy, so changes to it show on screen together
   * with changes made through the fields.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Gives no parent, so the root gets no layout params from a container and is not attached
   * anywhere; the caller must place it.
   */
  @NonNull
  public static ActivityAppSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed while attachToRoot stays false, so the inflater can build layout params
    // for the root from the parent without adding it yet.
    View root = inflater.inflate(R.layout.activity_app_setting, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach, so if a view is missing the root is already inside the parent when
    // bind throws.
    return bind(root);
  }

  /**
   * Each lookup uses ViewBindings.findChildViewById, which searches below rootView and not
   * rootView itself. Its generic return is cast to the declared type, so a view with the right id
   * but another class throws ClassCastException rather than being skipped.
   */
  @NonNull
  public static ActivityAppSettingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each failed lookup leaves this labelled block with id still set to the value it just
    // searched for, so the code after the block knows which view is missing.
    missingId: {
      // The check order decides what is reported: if both account_layout and btn_logout are
      // absent, account_layout is named because it is checked first.
      id = R.id.about_app_layout;
      ConfigTableView aboutAppLayout = ViewBindings.findChildViewById(rootView, id);
      if (aboutAppLayout == null) {
        break missingId;
      }

      id = R.id.account_layout;
      ConfigTableView accountLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountLayout == null) {
        break missingId;
      }

      id = R.id.advanced_setting_layout;
      ConfigTableView advancedSettingLayout = ViewBindings.findChildViewById(rootView, id);
      if (advancedSettingLayout == null) {
        break missingId;
      }

      id = R.id.app_setting_scroll_view;
      ScrollView appSettingScrollView = ViewBindings.findChildViewById(rootView, id);
      if (appSettingScrollView == null) {
        break missingId;
      }

      id = R.id.app_storage_layout;
      ConfigTableView appStorageLayout = ViewBindings.findChildViewById(rootView, id);
      if (appStorageLayout == null) {
        break missingId;
      }

      id = R.id.btn_logout;
      TextView btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.device_repair_check;
      ConfigTableView deviceRepairCheck = ViewBindings.findChildViewById(rootView, id);
      if (deviceRepairCheck == null) {
        break missingId;
      }

      id = R.id.feedback_layout;
      ConfigTableView feedbackLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedbackLayout == null) {
        break missingId;
      }

      id = R.id.fl_app_setting_fragment_container;
      FrameLayout flAppSettingFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (flAppSettingFragmentContainer == null) {
        break missingId;
      }

      id = R.id.fl_banner_app_setting;
      FrameLayout flBannerAppSetting = ViewBindings.findChildViewById(rootView, id);
      if (flBannerAppSetting == null) {
        break missingId;
      }

      id = R.id.language_layout;
      ConfigTableView languageLayout = ViewBindings.findChildViewById(rootView, id);
      if (languageLayout == null) {
        break missingId;
      }

      id = R.id.ll_my_journey;
      ConfigTableView llMyJourney = ViewBindings.findChildViewById(rootView, id);
      if (llMyJourney == null) {
        break missingId;
      }

      id = R.id.offline_map_layout;
      ConfigTableView offlineMapLayout = ViewBindings.findChildViewById(rootView, id);
      if (offlineMapLayout == null) {
        break missingId;
      }

      id = R.id.password_layout;
      ConfigTableView passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.switch_auto_down_image;
      ConfigTableView switchAutoDownImage = ViewBindings.findChildViewById(rootView, id);
      if (switchAutoDownImage == null) {
        break missingId;
      }

      id = R.id.switch_auto_down_video;
      ConfigTableView switchAutoDownVideo = ViewBindings.findChildViewById(rootView, id);
      if (switchAutoDownVideo == null) {
        break missingId;
      }

      id = R.id.time_format_layout;
      ConfigTableView timeFormatLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeFormatLayout == null) {
        break missingId;
      }

      id = R.id.unit_spinner_model;
      ConfigTableView unitSpinnerModel = ViewBindings.findChildViewById(rootView, id);
      if (unitSpinnerModel == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after all eighteen lookups succeed, so a root of
      // another type fails with ClassCastException and not with the missing-view error.
      return new ActivityAppSettingBinding((RelativeLayout) rootView, aboutAppLayout, accountLayout,
          advancedSettingLayout, appSettingScrollView, appStorageLayout, btnLogout,
          deviceRepairCheck, feedbackLayout, flAppSettingFragmentContainer, flBannerAppSetting,
          languageLayout, llMyJourney, offlineMapLayout, passwordLayout, switchAutoDownImage,
          switchAutoDownVideo, timeFormatLayout, unitSpinnerModel);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps every field of a returned binding non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
