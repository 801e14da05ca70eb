/*
 * Links the views of the activity_device_setting_new layout to typed final fields, so calling code
 * can reach each control without doing its own lookups. Control comes in through one of the two
 * inflate overloads or straight through bind. inflate builds the view tree from the layout
 * resource, may attach it to a parent, and hands the root to bind. bind looks up 63 descendants by
 * resource id in a fixed order and throws at the first one that is absent; otherwise it passes
 * every view it found to the private constructor, which only stores them. Once an instance exists
 * its fields never change and none of them is null.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;
import com.bririrex.app.ui.widget.CofingTableGroup;
import com.bririrex.app.ui.widget.CommonArcProgressView;
import com.bririrex.app.ui.widget.ConfigTableView;

public final class ActivityDeviceSettingNewBinding implements ViewBinding {
    /**
     * Root of the tree that was handed to bind. bind casts it to RelativeLayout, so the outermost
     * element of the layout must be a RelativeLayout or a subclass of it. Callers reach it only
     * through getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Each public field below holds the view that bind found under the matching id; for example,
     * this one comes from R.id.adas_master_switch_layout. The fields are sorted by name, and bind
     * looks them up in that same order, which decides which id is reported when several are
     * missing.
     */
    @NonNull
    public final ConfigTableView adasMasterSwitchLayout;

    @NonNull
    public final ConfigTableView aiAlgorithmLayout;

    @NonNull
    public final ConfigTableView aispeechLayout;

    @NonNull
    public final ConfigTableView autoRecordLayout;

    @NonNull
    public final ConfigTableView bootLayout;

    /**
     * Declared as TextView, not as a button type, so the view under btn_delete_device must be a
     * TextView or a subclass of it. If that id holds a view of an unrelated class, bind fails with
     * ClassCastException at the lookup, not with the missing-view message.
     */
    @NonNull
    public final TextView btnDeleteDevice;

    /**
     * btnSpeakerMax, btnSpeakerMute, speakerLayout, speakerSeekBar and tvSettingSpeakerTitle are
     * five separate fields under five ids. bind requires each of them, so removing any one from
     * the layout makes binding fail as a whole.
     */
    @NonNull
    public final ImageView btnSpeakerMax;

    @NonNull
    public final ImageView btnSpeakerMute;

    @NonNull
    public final ConfigTableView captureRelationVideo10sLayout;

    @NonNull
    public final ConfigTableView captureRelationVideoLayout;

    /**
     * The only field of type CommonArcProgressView. bind checks only that a view of this class
     * sits under R.id.capv_copy; it does not configure it.
     */
    @NonNull
    public final CommonArcProgressView capvCopy;

    @NonNull
    public final ConfigTableView collisionAwakeLayout;

    @NonNull
    public final ConfigTableView collisionSensitivityAdjustLayout;

    @NonNull
    public final ConfigTableView dateWatermarkLayout;

    @NonNull
    public final ConfigTableView deviceAboutLayout;

    @NonNull
    public final ConfigTableView deviceResetLayout;

    /**
     * The scroll view is itself a descendant found by id, and views nested inside it are still
     * found by the other lookups. The search walks down through every child, so depth in the tree
     * does not matter.
     */
    @NonNull
    public final ScrollView deviceSettingScrollView;

    /**
     * Shares the RelativeLayout type with rootView but is a different view. It is found by its own
     * id below the root, never taken from the root itself.
     */
    @NonNull
    public final RelativeLayout deviceStorageCopyToTfLayout;

    @NonNull
    public final ConfigTableView deviceStorageManageLayout;

    @NonNull
    public final ConfigTableView deviceVersionLayout;

    @NonNull
    public final ConfigTableView deviceWifiNameLayout;

    @NonNull
    public final ConfigTableView deviceWifiPasswordLayout;

    @NonNull
    public final ConfigTableView distortionCorrectionLayout;

    @NonNull
    public final ConfigTableView electronicDogLayout;

    /**
     * A plain FrameLayout. bind requires it to be present, but nothing in this class adds children
     * to it or reads it.
     */
    @NonNull
    public final FrameLayout flDeviceSettingFragmentContainer;

    @NonNull
    public final ConfigTableView formatSdCardRegularLayout;

    @NonNull
    public final ConfigTableView h265CodecLayout;

    @NonNull
    public final ImageView ivCopyTfTip;

    @NonNull
    public final ConfigTableView llConnectedIntelligence;

    @NonNull
    public final ConfigTableView llDeviceScreen;

    @NonNull
    public final ConfigTableView parkSafeLayout;

    @NonNull
    public final ConfigTableView parkingAutoStaticShutdownLayout;

    @NonNull
    public final ConfigTableView parkingBatterySavingLayout;

    @NonNull
    public final ConfigTableView parkingByDurationFixedlyLayout;

    @NonNull
    public final ConfigTableView parkingDurationLayout;

    /**
     * The only field of type CofingTableGroup. The parking ConfigTableView fields next to it are
     * bound by their own ids, whether or not they sit inside this group in the tree.
     */
    @NonNull
    public final CofingTableGroup parkingGroup;

    @NonNull
    public final ConfigTableView parkingLayout;

    @NonNull
    public final ConfigTableView parkingVideoModelLayout;

    @NonNull
    public final ConfigTableView photoQualityLayout;

    @NonNull
    public final ConfigTableView poweroffDelayShutdownLayout;

    @NonNull
    public final ConfigTableView rearRotateHorizontalLayout;

    @NonNull
    public final ConfigTableView rearRotateVerticalLayout;

    @NonNull
    public final ConfigTableView recordDurationLayout;

    @NonNull
    public final ConfigTableView recordFrameLayout;

    @NonNull
    public final ConfigTableView recordResolutionLayout;

    /**
     * recordResolutionLayout and recordResolutionLayoutNvt are two distinct views under two ids.
     * bind requires both, so a layout holding only one of them cannot be bound.
     */
    @NonNull
    public final ConfigTableView recordResolutionLayoutNvt;

    @NonNull
    public final ConfigTableView remoteCtrlPairLayout;

    @NonNull
    public final ConfigTableView rotateHorizontalLayout;

    @NonNull
    public final ConfigTableView rotateVerticalLayout;

    @NonNull
    public final ConfigTableView showSpeedLayout;

    @NonNull
    public final ConfigTableView shrinkVideoLayout;

    @NonNull
    public final LinearLayout speakerLayout;

    /**
     * Bound as SeekBar, so the view under speaker_seek_bar must be a SeekBar or a subclass of it,
     * or the lookup throws ClassCastException.
     */
    @NonNull
    public final SeekBar speakerSeekBar;

    @NonNull
    public final ConfigTableView sportSenseLayout;

    @NonNull
    public final ConfigTableView switchCloudAlbum;

    @NonNull
    public final ConfigTableView switchMicro;

    @NonNull
    public final ConfigTableView switchVolumeLayout;

    @NonNull
    public final TextView tvCopyProgress;

    @NonNull
    public final TextView tvFileCopyArrow;

    @NonNull
    public final TextView tvFileSpaceCopyTitle;

    @NonNull
    public final TextView tvSettingSpeakerTitle;

    @NonNull
    public final ConfigTableView urgentVideoPushLayout;

    @NonNull
    public final ConfigTableView wideStateLayout;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null. Many parameters share the type ConfigTableView, so a slip in order in the call from
     * bind would still compile and put views into the wrong fields. Keep the parameter list, the
     * field list and that call in the same order.
     */
    private ActivityDeviceSettingNewBinding(@NonNull RelativeLayout rootView,
            @NonNull ConfigTableView adasMasterSwitchLayout, @NonNull ConfigTableView aiAlgorithmLayout,
            @NonNull ConfigTableView aispeechLayout, @NonNull ConfigTableView autoRecordLayout,
            @NonNull ConfigTableView bootLayout, @NonNull TextView btnDeleteDevice,
            @NonNull ImageView btnSpeakerMax, @NonNull ImageView btnSpeakerMute,
            @NonNull ConfigTableView captureRelationVideo10sLayout,
            @NonNull ConfigTableView captureRelationVideoLayout, @NonNull CommonArcProgressView capvCopy,
            @NonNull ConfigTableView collisionAwakeLayout,
            @NonNull ConfigTableView collisionSensitivityAdjustLayout,
            @NonNull ConfigTableView dateWatermarkLayout, @NonNull ConfigTableView deviceAboutLayout,
            @NonNull ConfigTableView deviceResetLayout, @NonNull ScrollView deviceSettingScrollView,
            @NonNull RelativeLayout deviceStorageCopyToTfLayout,
            @NonNull ConfigTableView deviceStorageManageLayout, @NonNull ConfigTableView deviceVersionLayout,
            @NonNull ConfigTableView deviceWifiNameLayout, @NonNull ConfigTableView deviceWifiPasswordLayout,
            @NonNull ConfigTableView distortionCorrectionLayout,
            @NonNull ConfigTableView electronicDogLayout,
            @NonNull FrameLayout flDeviceSettingFragmentContainer,
            @NonNull ConfigTableView formatSdCardRegularLayout, @NonNull ConfigTableView h265CodecLayout,
            @NonNull ImageView ivCopyTfTip, @NonNull ConfigTableView llConnectedIntelligence,
            @NonNull ConfigTableView llDeviceScreen, @NonNull ConfigTableView parkSafeLayout,
            @NonNull ConfigTableView parkingAutoStaticShutdownLayout,
            @NonNull ConfigTableView parkingBatterySavingLayout,
            @NonNull ConfigTableView parkingByDurationFixedlyLayout,
            @NonNull ConfigTableView parkingDurationLayout, @NonNull CofingTableGroup parkingGroup,
            @NonNull ConfigTableView parkingLayout, @NonNull ConfigTableView parkingVideoModelLayout,
            @NonNull ConfigTableView photoQualityLayout,
            @NonNull ConfigTableView poweroffDelayShutdownLayout,
            @NonNull ConfigTableView rearRotateHorizontalLayout,
            @NonNull ConfigTableView rearRotateVerticalLayout,
            @NonNull ConfigTableView recordDurationLayout, @NonNull ConfigTableView recordFrameLayout,
            @NonNull ConfigTableView recordResolutionLayout,
            @NonNull ConfigTableView recordResolutionLayoutNvt,
            @NonNull ConfigTableView remoteCtrlPairLayout,
            @NonNull ConfigTableView rotateHorizontalLayout,
            @NonNull ConfigTableView rotateVerticalLayout, @NonNull ConfigTableView showSpeedLayout,
            @NonNull ConfigTableView shrinkVideoLayout, @NonNull LinearLayout speakerLayout,
            @NonNull SeekBar speakerSeekBar, @NonNull ConfigTableView sportSenseLayout,
            @NonNull ConfigTableView switchCloudAlbum, @NonNull ConfigTableView switchMicro,
            @NonNull ConfigTableView switchVolumeLayout, @NonNull TextView tvCopyProgress,
            @NonNull TextView tvFileCopyArrow, @NonNull TextView tvFileSpaceCopyTitle,
            @NonNull TextView tvSettingSpeakerTitle,
            @NonNull ConfigTableView urgentVideoPushLayout,
            @NonNull ConfigTableView wideStateLayout) {
        // The constructor only stores references. It changes no view, so building a binding has no
        // visible effect on the tree.
        this.rootView = rootView;
        this.adasMasterSwitchLayout = adasMasterSwitchLayout;
        this.aiAlgorithmLayout = aiAlgorithmLayout;
        this.aispeechLayout = aispeechLayout;
        this.autoRecordLayout = autoRecordLayout;
        this.bootLayout = bootLayout;
        this.btnDeleteDevice = btnDeleteDevice;
        this.btnSpeakerMax = btnSpeakerMax;
        this.btnSpeakerMute = btnSpeakerMute;
        this.captureRelationVideo10sLayout = captureRelationVideo10sLayout;
        this.captureRelationVideoLayout = captureRelationVideoLayout;
        this.capvCopy = capvCopy;
        this.collisionAwakeLayout = collisionAwakeLayout;
        this.collisionSensitivityAdjustLayout = collisionSensitivityAdjustLayout;
        this.dateWatermarkLayout = dateWatermarkLayout;
        this.deviceAboutLayout = deviceAboutLayout;
        this.deviceResetLayout = deviceResetLayout;
        this.deviceSettingScrollView = deviceSettingScrollView;
        this.deviceStorageCopyToTfLayout = deviceStorageCopyToTfLayout;
        this.deviceStorageManageLayout = deviceStorageManageLayout;
        this.deviceVersionLayout = deviceVersionLayout;
        this.deviceWifiNameLayout = deviceWifiNameLayout;
        this.deviceWifiPasswordLayout = deviceWifiPasswordLayout;
        this.distortionCorrectionLayout = distortionCorrectionLayout;
        this.electronicDogLayout = electronicDogLayout;
        this.flDeviceSettingFragmentContainer = flDeviceSettingFragmentContainer;
        this.formatSdCardRegularLayout = formatSdCardRegularLayout;
        this.h265CodecLayout = h265CodecLayout;
        this.ivCopyTfTip = ivCopyTfTip;
        this.llConnectedIntelligence = llConnectedIntelligence;
        this.llDeviceScreen = llDeviceScreen;
        this.parkSafeLayout = parkSafeLayout;
        this.parkingAutoStaticShutdownLayout = parkingAutoStaticShutdownLayout;
        this.parkingBatterySavingLayout = parkingBatterySavingLayout;
        this.parkingByDurationFixedlyLayout = parkingByDurationFixedlyLayout;
        this.parkingDurationLayout = parkingDurationLayout;
        this.parkingGroup = parkingGroup;
        this.parkingLayout = parkingLayout;
        this.parkingVideoModelLayout = parkingVideoModelLayout;
        this.photoQualityLayout = photoQualityLayout;
        this.poweroffDelayShutdownLayout = poweroffDelayShutdownLayout;
        this.rearRotateHorizontalLayout = rearRotateHorizontalLayout;
        this.rearRotateVerticalLayout = rearRotateVerticalLayout;
        this.recordDurationLayout = recordDurationLayout;
        this.recordFrameLayout = recordFrameLayout;
        this.recordResolutionLayout = recordResolutionLayout;
        this.recordResolutionLayoutNvt = recordResolutionLayoutNvt;
        this.remoteCtrlPairLayout = remoteCtrlPairLayout;
        this.rotateHorizontalLayout = rotateHorizontalLayout;
        this.rotateVerticalLayout = rotateVerticalLayout;
        this.showSpeedLayout = showSpeedLayout;
        this.shrinkVideoLayout = shrinkVideoLayout;
        this.speakerLayout = speakerLayout;
        this.speakerSeekBar = speakerSeekBar;
        this.sportSenseLayout = sportSenseLayout;
        this.switchCloudAlbum = switchCloudAlbum;
        this.switchMicro = switchMicro;
        this.switchVolumeLayout = switchVolumeLayout;
        this.tvCopyProgress = tvCopyProgress;
        this.tvFileCopyArrow = tvFileCopyArrow;
        this.tvFileSpaceCopyTitle = tvFileSpaceCopyTitle;
        this.tvSettingSpeakerTitle = tvSettingSpeakerTitle;
        this.urgentVideoPushLayout = urgentVideoPushLayout;
        this.wideStateLayout = wideStateLayout;
    }

    /**
     * Fulfils ViewBinding.getRoot with the narrower return type RelativeLayout, which Java allows
     * as a covariant override. Code that holds the binding only through the interface sees a plain
     * View.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the returned root is detached and has no
     * layout parameters taken from a parent. The caller must add it to a window or container
     * itself.
     */
    @NonNull
    public static ActivityDeviceSettingNewBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the three-argument overload, so both entry points share one inflation and
        // binding path.
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false. When attachToParent is true,
     * parent.addView is called on it.
     */
    @NonNull
    public static ActivityDeviceSettingNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always passed as false, even when attaching. LayoutInflater returns the
        // parent instead of the layout's root when it attaches, and bind needs the root. A
        // non-null parent is still passed so the inflater can build layout parameters for the root
        // that suit that parent.
        View root = inflater.inflate(R.layout.activity_device_setting_new, parent, false);
        // Attaching is done by hand after inflation, so the root joins the parent with the layout
        // parameters made during inflation.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after attaching. If a required view is missing, the exception is thrown
        // while the root is already a child of parent, and it stays there.
        return bind(root);
    }

    /**
     * Works on any tree that is already inflated, not only one built by inflate. Precondition:
     * rootView must be a RelativeLayout with all 63 ids among its descendants. Each call builds a
     * new binding and caches nothing, so calling it twice on the same tree returns two objects
     * that refer to the same views.
     */
    @NonNull
    public static ActivityDeviceSettingNewBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that the first missing view can be reported by name.
        int id;
        // Labeled block. Every break jumps past the return to the error path after the block, with
        // id still holding the id that was just not found. Control never falls out of the block
        // normally, because the block ends with a return.
        missingId: {
            // Because this first statement assigns id, the compiler treats id as definitely
            // assigned at every later break. Each lookup assigns id before it searches, so no
            // break can leave a stale value.
            id = R.id.adas_master_switch_layout;
            // findChildViewById searches the descendants of rootView, not rootView itself, and
            // returns null when rootView is not a ViewGroup. Such a root therefore fails here,
            // reported as adas_master_switch_layout. The result type comes from the variable, so a
            // view of the wrong class under this id causes a ClassCastException.
            ConfigTableView adasMasterSwitchLayout = ViewBindings.findChildViewById(rootView, id);
            // Only null ends the search early. Every later check follows the same pattern, and the
            // first null decides the whole outcome.
            if (adasMasterSwitchLayout == null) {
                // Leaves the block at once. The lookups after this one are skipped, so one bind
                // call reports at most one missing id.
                break missingId;
            }

            id = R.id.ai_algorithm_layout;
            ConfigTableView aiAlgorithmLayout = ViewBindings.findChildViewById(rootView, id);
            if (aiAlgorithmLayout == null) {
                break missingId;
            }

            id = R.id.aispeech_layout;
            ConfigTableView aispeechLayout = ViewBindings.findChildViewById(rootView, id);
            if (aispeechLayout == null) {
                break missingId;
            }

            id = R.id.auto_record_layout;
            ConfigTableView autoRecordLayout = ViewBindings.findChildViewById(rootView, id);
            if (autoRecordLayout == null) {
                break missingId;
            }

            // Example of the ordering: if boot_layout and wide_state_layout are both missing, this
            // fifth lookup fails first and the message names boot_layout. wide_state_layout is
            // never checked in that call.
            id = R.id.boot_layout;
            ConfigTableView bootLayout = ViewBindings.findChildViewById(rootView, id);
            if (bootLayout == null) {
                break missingId;
            }

            // The search walks the children of rootView in index order and returns the first
            // match. If two descendants share btn_delete_device, whichever comes first in that
            // walk is bound.
            id = R.id.btn_delete_device;
            TextView btnDeleteDevice = ViewBindings.findChildViewById(rootView, id);
            if (btnDeleteDevice == null) {
                break missingId;
            }

            id = R.id.btn_speaker_max;
            ImageView btnSpeakerMax = ViewBindings.findChildViewById(rootView, id);
            if (btnSpeakerMax == null) {
                break missingId;
            }

            id = R.id.btn_speaker_mute;
            ImageView btnSpeakerMute = ViewBindings.findChildViewById(rootView, id);
            if (btnSpeakerMute == null) {
                break missingId;
            }

            id = R.id.capture_relation_video_10s_layout;
            ConfigTableView captureRelationVideo10sLayout = ViewBindings.findChildViewById(rootView, id);
            if (captureRelationVideo10sLayout == null) {
                break missingId;
            }

            id = R.id.capture_relation_video_layout;
            ConfigTableView captureRelationVideoLayout = ViewBindings.findChildViewById(rootView, id);
            if (captureRelationVideoLayout == null) {
                break missingId;
            }

            // The looked-up type is CommonArcProgressView, so the view under capv_copy must be
            // that class or a subclass, not just any View.
            id = R.id.capv_copy;
            CommonArcProgressView capvCopy = ViewBindings.findChildViewById(rootView, id);
            if (capvCopy == null) {
                break missingId;
            }

            id = R.id.collision_awake_layout;
            ConfigTableView collisionAwakeLayout = ViewBindings.findChildViewById(rootView, id);
            if (collisionAwakeLayout == null) {
                break missingId;
            }

            id = R.id.collision_sensitivity_adjust_layout;
            ConfigTableView collisionSensitivityAdjustLayout = ViewBindings.findChildViewById(rootView, id);
            if (collisionSensitivityAdjustLayout == null) {
                break missingId;
            }

            id = R.id.date_watermark_layout;
            ConfigTableView dateWatermarkLayout = ViewBindings.findChildViewById(rootView, id);
            if (dateWatermarkLayout == null) {
                break missingId;
            }

            id = R.id.device_about_layout;
            ConfigTableView deviceAboutLayout = ViewBindings.findChildViewById(rootView, id);
            if (deviceAboutLayout == null) {
                break missingId;
            }

            id = R.id.device_reset_layout;
            ConfigTableView deviceResetLayout = ViewBindings.findChildViewById(rootView, id);
            if (deviceResetLayout == null) {
                break missingId;
            }

            // The scroll view is required like the leaf views. A layout variant without it fails
            // here even if every view inside it is present elsewhere in the tree.
            id = R.id.device_setting_scroll_view;
            ScrollView deviceSettingScrollView = ViewBindings.findChildViewById(rootView, id);
            if (deviceSettingScrollView == null) {
                break missingId;
            }

            // Bound as RelativeLayout. Changing this container in the layout to another ViewGroup
            // type would make the lookup throw ClassCastException, not report the view as missing.
            id = R.id.device_storage_copy_to_tf_layout;
            RelativeLayout deviceStorageCopyToTfLayout = ViewBindings.findChildViewById(rootView, id);
            if (deviceStorageCopyToTfLayout == null) {
                break missingId;
            }

            id = R.id.device_storage_manage_layout;
            ConfigTableView deviceStorageManageLayout = ViewBindings.findChildViewById(rootView, id);
            if (deviceStorageManageLayout == null) {
                break missingId;
            }

            id = R.id.device_version_layout;
            ConfigTableView deviceVersionLayout = ViewBindings.findChildViewById(rootView, id);
            if (deviceVersionLayout == null) {
                break missingId;
            }

            id = R.id.device_wifi_name_layout;
            ConfigTableView deviceWifiNameLayout = ViewBindings.findChildViewById(rootView, id);
            if (deviceWifiNameLayout == null) {
                break missingId;
            }

            id = R.id.device_wifi_password_layout;
            ConfigTableView deviceWifiPasswordLayout = ViewBindings.findChildViewById(rootView, id);
            if (deviceWifiPasswordLayout == null) {
                break missingId;
            }

            id = R.id.distortion_correction_layout;
            ConfigTableView distortionCorrectionLayout = ViewBindings.findChildViewById(rootView, id);
            if (distortionCorrectionLayout == null) {
                break missingId;
            }

            id = R.id.electronic_dog_layout;
            ConfigTableView electronicDogLayout = ViewBindings.findChildViewById(rootView, id);
            if (electronicDogLayout == null) {
                break missingId;
            }

            // The container must exist at bind time, even if the fragment it hosts is attached
            // later.
            id = R.id.fl_device_setting_fragment_container;
            FrameLayout flDeviceSettingFragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (flDeviceSettingFragmentContainer == null) {
                break missingId;
            }

            id = R.id.format_sd_card_regular_layout;
            ConfigTableView formatSdCardRegularLayout = ViewBindings.findChildViewById(rootView, id);
            if (formatSdCardRegularLayout == null) {
                break missingId;
            }

            id = R.id.h265_codec_layout;
            ConfigTableView h265CodecLayout = ViewBindings.findChildViewById(rootView, id);
            if (h265CodecLayout == null) {
                break missingId;
            }

            id = R.id.iv_copy_tf_tip;
            ImageView ivCopyTfTip = ViewBindings.findChildViewById(rootView, id);
            if (ivCopyTfTip == null) {
                break missingId;
            }

            id = R.id.ll_connected_intelligence;
            ConfigTableView llConnectedIntelligence = ViewBindings.findChildViewById(rootView, id);
            if (llConnectedIntelligence == null) {
                break missingId;
            }

            id = R.id.ll_device_screen;
            ConfigTableView llDeviceScreen = ViewBindings.findChildViewById(rootView, id);
            if (llDeviceScreen == null) {
                break missingId;
            }

            id = R.id.park_safe_layout;
            ConfigTableView parkSafeLayout = ViewBindings.findChildViewById(rootView, id);
            if (parkSafeLayout == null) {
                break missingId;
            }

            id = R.id.parking_auto_static_shutdown_layout;
            ConfigTableView parkingAutoStaticShutdownLayout = ViewBindings.findChildViewById(rootView, id);
            if (parkingAutoStaticShutdownLayout == null) {
                break missingId;
            }

            id = R.id.parking_battery_saving_layout;
            ConfigTableView parkingBatterySavingLayout = ViewBindings.findChildViewById(rootView, id);
            if (parkingBatterySavingLayout == null) {
                break missingId;
            }

            id = R.id.parking_by_duration_fixedly_layout;
            ConfigTableView parkingByDurationFixedlyLayout = ViewBindings.findChildViewById(rootView, id);
            if (parkingByDurationFixedlyLayout == null) {
                break missingId;
            }

            id = R.id.parking_duration_layout;
            ConfigTableView parkingDurationLayout = ViewBindings.findChildViewById(rootView, id);
            if (parkingDurationLayout == null) {
                break missingId;
            }

            // Looked up as CofingTableGroup. Any parking views nested inside it are still found by
            // their own ids, because the search descends through every child.
            id = R.id.parking_group;
            CofingTableGroup parkingGroup = ViewBindings.findChildViewById(rootView, id);
            if (parkingGroup == null) {
                break missingId;
            }

            id = R.id.parking_layout;
            ConfigTableView parkingLayout = ViewBindings.findChildViewById(rootView, id);
            if (parkingLayout == null) {
                break missingId;
            }

            id = R.id.parking_video_model_layout;
            ConfigTableView parkingVideoModelLayout = ViewBindings.findChildViewById(rootView, id);
            if (parkingVideoModelLayout == null) {
                break missingId;
            }

            id = R.id.photo_quality_layout;
            ConfigTableView photoQualityLayout = ViewBindings.findChildViewById(rootView, id);
            if (photoQualityLayout == null) {
                break missingId;
            }

            id = R.id.poweroff_delay_shutdown_layout;
            ConfigTableView poweroffDelayShutdownLayout = ViewBindings.findChildViewById(rootView, id);
            if (poweroffDelayShutdownLayout == null) {
                break missingId;
            }

            id = R.id.rear_rotate_horizontal_layout;
            ConfigTableView rearRotateHorizontalLayout = ViewBindings.findChildViewById(rootView, id);
            if (rearRotateHorizontalLayout == null) {
                break missingId;
            }

            id = R.id.rear_rotate_vertical_layout;
            ConfigTableView rearRotateVerticalLayout = ViewBindings.findChildViewById(rootView, id);
            if (rearRotateVerticalLayout == null) {
                break missingId;
            }

            id = R.id.record_duration_layout;
            ConfigTableView recordDurationLayout = ViewBindings.findChildViewById(rootView, id);
            if (recordDurationLayout == null) {
                break missingId;
            }

            id = R.id.record_frame_layout;
            ConfigTableView recordFrameLayout = ViewBindings.findChildViewById(rootView, id);
            if (recordFrameLayout == null) {
                break missingId;
            }

            // This lookup and the one for record_resolution_layout_nvt are independent. Both ids
            // must resolve, and the plain one is checked first.
            id = R.id.record_resolution_layout;
            ConfigTableView recordResolutionLayout = ViewBindings.findChildViewById(rootView, id);
            if (recordResolutionLayout == null) {
                break missingId;
            }

            id = R.id.record_resolution_layout_nvt;
            ConfigTableView recordResolutionLayoutNvt = ViewBindings.findChildViewById(rootView, id);
            if (recordResolutionLayoutNvt == null) {
                break missingId;
            }

            id = R.id.remote_ctrl_pair_layout;
            ConfigTableView remoteCtrlPairLayout = ViewBindings.findChildViewById(rootView, id);
            if (remoteCtrlPairLayout == null) {
                break missingId;
            }

            id = R.id.rotate_horizontal_layout;
            ConfigTableView rotateHorizontalLayout = ViewBindings.findChildViewById(rootView, id);
            if (rotateHorizontalLayout == null) {
                break missingId;
            }

            id = R.id.rotate_vertical_layout;
            ConfigTableView rotateVerticalLayout = ViewBindings.findChildViewById(rootView, id);
            if (rotateVerticalLayout == null) {
                break missingId;
            }

            id = R.id.show_speed_layout;
            ConfigTableView showSpeedLayout = ViewBindings.findChildViewById(rootView, id);
            if (showSpeedLayout == null) {
                break missingId;
            }

            id = R.id.shrink_video_layout;
            ConfigTableView shrinkVideoLayout = ViewBindings.findChildViewById(rootView, id);
            if (shrinkVideoLayout == null) {
                break missingId;
            }

            // speakerLayout is a LinearLayout found by id. The speaker views that follow are
            // looked up from rootView, not from inside speakerLayout, so their position in the
            // tree can change without touching this code.
            id = R.id.speaker_layout;
            LinearLayout speakerLayout = ViewBindings.findChildViewById(rootView, id);
            if (speakerLayout == null) {
                break missingId;
            }

            id = R.id.speaker_seek_bar;
            SeekBar speakerSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (speakerSeekBar == null) {
                break missingId;
            }

            id = R.id.sport_sense_layout;
            ConfigTableView sportSenseLayout = ViewBindings.findChildViewById(rootView, id);
            if (sportSenseLayout == null) {
                break missingId;
            }

            id = R.id.switch_cloud_album;
            ConfigTableView switchCloudAlbum = ViewBindings.findChildViewById(rootView, id);
            if (switchCloudAlbum == null) {
                break missingId;
            }

            id = R.id.switch_micro;
            ConfigTableView switchMicro = ViewBindings.findChildViewById(rootView, id);
            if (switchMicro == null) {
                break missingId;
            }

            id = R.id.switch_volume_layout;
            ConfigTableView switchVolumeLayout = ViewBindings.findChildViewById(rootView, id);
            if (switchVolumeLayout == null) {
                break missingId;
            }

            // tv_copy_progress, tv_file_copy_arrow and tv_file_space_copy_title are all TextView
            // lookups. A view under any of them that is not a TextView makes this method throw
            // ClassCastException.
            id = R.id.tv_copy_progress;
            TextView tvCopyProgress = ViewBindings.findChildViewById(rootView, id);
            if (tvCopyProgress == null) {
                break missingId;
            }

            id = R.id.tv_file_copy_arrow;
            TextView tvFileCopyArrow = ViewBindings.findChildViewById(rootView, id);
            if (tvFileCopyArrow == null) {
                break missingId;
            }

            id = R.id.tv_file_space_copy_title;
            TextView tvFileSpaceCopyTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvFileSpaceCopyTitle == null) {
                break missingId;
            }

            id = R.id.tv_setting_speaker_title;
            TextView tvSettingSpeakerTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSettingSpeakerTitle == null) {
                break missingId;
            }

            id = R.id.urgent_video_push_layout;
            ConfigTableView urgentVideoPushLayout = ViewBindings.findChildViewById(rootView, id);
            if (urgentVideoPushLayout == null) {
                break missingId;
            }

            // Last of the 63 lookups. Reaching the return means every earlier lookup found a view
            // of the expected type.
            id = R.id.wide_state_layout;
            ConfigTableView wideStateLayout = ViewBindings.findChildViewById(rootView, id);
            if (wideStateLayout == null) {
                break missingId;
            }

            // The cast of rootView happens only here, after every lookup has succeeded. A root of
            // another ViewGroup type that still contains every id gets past all the null checks
            // and then throws ClassCastException on this line. Arguments are passed in field
            // order, matching the constructor.
            return new ActivityDeviceSettingNewBinding((RelativeLayout) rootView,
                    adasMasterSwitchLayout, aiAlgorithmLayout, aispeechLayout, autoRecordLayout,
                    bootLayout, btnDeleteDevice, btnSpeakerMax, btnSpeakerMute,
                    captureRelationVideo10sLayout, captureRelationVideoLayout, capvCopy,
                    collisionAwakeLayout, collisionSensitivityAdjustLayout, dateWatermarkLayout,
                    deviceAboutLayout, deviceResetLayout, deviceSettingScrollView,
                    deviceStorageCopyToTfLayout, deviceStorageManageLayout, deviceVersionLayout,
                    deviceWifiNameLayout, deviceWifiPasswordLayout, distortionCorrectionLayout,
                    electronicDogLayout, flDeviceSettingFragmentContainer, formatSdCardRegularLayout,
                    h265CodecLayout, ivCopyTfTip, llConnectedIntelligence, llDeviceScreen,
                    parkSafeLayout, parkingAutoStaticShutdownLayout, parkingBatterySavingLayout,
                    parkingByDurationFixedlyLayout, parkingDurationLayout, parkingGroup,
                    parkingLayout, parkingVideoModelLayout, photoQualityLayout,
                    poweroffDelayShutdownLayout, rearRotateHorizontalLayout, rearRotateVerticalLayout,
                    recordDurationLayout, recordFrameLayout, recordResolutionLayout,
                    recordResolutionLayoutNvt, remoteCtrlPairLayout, rotateHorizontalLayout,
                    rotateVerticalLayout, showSpeedLayout, shrinkVideoLayout, speakerLayout,
                    speakerSeekBar, sportSenseLayout, switchCloudAlbum, switchMicro,
                    switchVolumeLayout, tvCopyProgress, tvFileCopyArrow, tvFileSpaceCopyTitle,
                    tvSettingSpeakerTitle, urgentVideoPushLayout, wideStateLayout);
        }
        // Reached only through a break, so successful binds never pay for a name lookup. The
        // readable name comes from rootView's own Resources, which turn the numeric id into a
        // package:type/entry string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as NullPointerException, not as a checked exception, so
        // callers of inflate and bind are not forced to handle it. The message carries the
        // resource name, for example "Missing required view with ID:
        // com.fennera.youmera:id/boot_layout" when boot_layout is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
