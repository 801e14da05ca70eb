/*
 * Shows a device's ADAS settings: a master switch, five detection items and an adjustment entry.
 * updateView reads the device's params to set the switch and decide which items are visible.
 * Tapping an item opens a bottom popup of options, and the chosen GeneralParam is passed to
 * settingCallBack.switchAdasModel with actionCode and -1. Four items take their options from lists
 * in the activity-scoped DeviceSettingViewModel, while fatigue reminding uses a fixed on/off list.
 * initView must set binding before updateView or onDestroy do any work, and onDestroy reports the
 * final switch state as a statistic event.
 */
package com.bririrex.app.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import com.fennera.youmera.R
import com.fennera.youmera.databinding.AdasSmartSettingNewLayoutBinding
import com.lxj.xpopup.XPopup
import com.bririrex.app.sdk.AppLib
import com.bririrex.app.sdk.bz.devmgr.model.Device
import com.bririrex.app.sdk.bz.devmgr.model.GeneralParam
import com.bririrex.app.sdk.bz.statistic.model.AbsStatisticInfo
import com.bririrex.app.sdk.bz.statistic.model.StatisticConstant
import com.bririrex.app.sdk.bz.statistic.model.StatisticStatusInfo
import com.bririrex.app.sdk.contast.SettingConst
import com.bririrex.app.sdk.extentions.matchTrue
import com.bririrex.app.sdk.utils.VLog
import com.bririrex.app.sdk.utils.ViewModelUtils
import com.bririrex.app.ui.util.SettingUtils
import com.bririrex.app.ui.util.widget.AdasItemBottomPopupView
import com.bririrex.app.ui.viewmodel.DeviceSettingViewModel

class AdasSmartSettingNewView : AbstractAdasSmartSettingView {

    /**
     * Delegates to the single-context constructor first, then stores actionCode and fetches the
     * view model; the cast throws ClassCastException if the context is not an AppCompatActivity.
     */
    constructor(context: Context, actionCode: Int) : this(context) {
        this.actionCode = actionCode
        viewModel = ViewModelUtils.getViewModel(context as AppCompatActivity, DeviceSettingViewModel::class.java)
    }

    /**
     * Stays null when the view is built through the XML constructor, so the four option-list items
     * then ignore taps.
     */
    private var viewModel: DeviceSettingViewModel? = null
    override fun getLayoutId(): Int = R.layout.adas_smart_setting_new_layout
    private val tag = "AdasSmartSettingKtView"


    /**
     * JvmOverloads generates the one-, two- and three-argument constructors that Java callers and
     * layout inflation need.
     */
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr)

    /**
     * Null until initView runs; updateView and onDestroy return early while it is null.
     */
    private var binding : AdasSmartSettingNewLayoutBinding? = null
    /**
     * Builds the popup with the param key, the option states and the current value as the
     * preselection; onItemSelectCallback receives the GeneralParam for the chosen option.
     */
    private fun showBottomPopup(title: String, desc: String, @DrawableRes iconId: Int, key: String, datas: List<SettingConst.AdasState>, value: String, onItemSelectCallback: (o: GeneralParam) -> Unit) {
        val bottomPopupView = AdasItemBottomPopupView(context)
            .init(
                title, desc,
                iconId,
                key, datas,
                value,
                onItemSelectCallback
            )

        // Destroy-on-dismiss means every tap builds a fresh popup instead of reusing an old one.
        XPopup.Builder(context)
            .isLightStatusBar(true)
            .enableDrag(false)
            .isDestroyOnDismiss(true)
            .asCustom(bottomPopupView).show()
    }
    override fun initView() {
        // Binds to the first child, which must be the view inflated from getLayoutId().
        binding = AdasSmartSettingNewLayoutBinding.bind(getChildAt(0));
        binding?.apply {
            adasSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
                settingCallBack?:return@setOnCheckedChangeListener
                // Maps the checked state to the on/off string, e.g. checking the switch sends
                // aiMasterSwitch=on.
                val settingParam = GeneralParam.Builder().param("aiMasterSwitch", if (isChecked) "on" else "off").build()
                settingCallBack?.switchAdasModel(actionCode, settingParam, -1)
            }
            aivCarWarningDetect.setOnClickListener {
                // The popup opens only if the view model list exists and has at least one option,
                // so a null or empty list makes the tap do nothing; a missing device or param
                // preselects "".
                viewModel?.ldCarWarningDetectOpList?.value?.takeIf { it.isNotEmpty() }?.let {
                    showBottomPopup(
                        context.getString(R.string.adas_car_warning_detect_title),
                        context.getString(R.string.adas_car_warning_detect_des),
                        R.drawable.pic_adas_car_warning_detect,
                        "carWarningDetect",
                        SettingUtils.optionsToStrStatus(it),
                        device?.params?.carWarningDetect ?: ""
                    ) { generalParam ->
                        settingCallBack?.switchAdasModel(actionCode, generalParam, -1)
                    }
                }
            }
            // Same flow as the car warning item, using the lane departure option list and the
            // laneDepartureDetect key.
            aivDrivingOnTheLine.setOnClickListener {
                viewModel?.ldLaneDepartureDetectOpList?.value?.takeIf { it.isNotEmpty() }?.let {
                    showBottomPopup(
                        context.getString(R.string.adas_lane_departure_detect_title),
                        context.getString(R.string.adas_lane_departure_detect_des),
                        R.drawable.pic_adas_lane_departure_detect,
                        "laneDepartureDetect",
                        SettingUtils.optionsToStrStatus(it),
                        device?.params?.laneDepartureDetect ?: ""
                    ) { generalParam ->
                        settingCallBack?.switchAdasModel(actionCode, generalParam, -1)
                    }
                }

            }

            // Same flow, using the front car start option list and the frontCarStartDetect key.
            aivFrontCarStart.setOnClickListener {
                viewModel?.ldFrontCarStartDetectOpList?.value?.takeIf { it.isNotEmpty() }?.let {
                    showBottomPopup(
                        context.getString(R.string.adas_front_car_start_detect_title),
                        context.getString(R.string.adas_front_car_start_detect_des),
                        R.drawable.pic_adas_front_car_start_detect,
                        "frontCarStartDetect",
                        SettingUtils.optionsToStrStatus(it),
                        device?.params?.frontCarStartDetect ?: ""
                    ) { generalParam ->
                        settingCallBack?.switchAdasModel(actionCode, generalParam, -1)
                    }
                }
            }
            // Same flow, using the human warning option list and the humanWarningDetect key.
            aivPedestrianTooClose.setOnClickListener {
                viewModel?.ldHumanWarningDetectOpList?.value?.takeIf { it.isNotEmpty() }?.let {
                    showBottomPopup(
                        context.getString(R.string.adas_human_warning_detect_title),
                        context.getString(R.string.adas_human_warning_detect_des),
                        R.drawable.pic_adas_human_warning_detect,
                        "humanWarningDetect",
                        SettingUtils.optionsToStrStatus(it),
                        device?.params?.humanWarningDetect ?: ""
                    ) { generalParam ->
                        settingCallBack?.switchAdasModel(actionCode, generalParam, -1)
                    }
                }
            }
            // Uses a fixed on/off option list, so this item works even without a view model; its
            // key is snake_case, unlike the other items.
            aivFatigueDriving.setOnClickListener {
               val strList = listOf("on", "off")
                showBottomPopup(
                    context.getString(R.string.adas_fatigue_driving_remind_title),
                    context.getString(R.string.adas_fatigue_driving_remind_des),
                    R.drawable.pic_adas_fatigue_driving_remind,
                    "fatigue_driving_remind_switch",
                    SettingUtils.optionsToStrStatus(strList),
                    device?.params?.fatigueDrivingRemindSwitch ?: ""
                ) { generalParam ->
                    settingCallBack?.switchAdasModel(actionCode, generalParam, -1)
                }
            }
            // Opens the install validation flow from the superclass instead of a popup.
            sclAdasAdjustment.setOnClickListener {
                showAdasInstallValidate()
            }
        }

    }

    /**
     * Reports nothing if the view was never bound or no device is set.
     */
    override fun onDestroy() {
        if (null == binding) {
            return
        }
        val devInfo = device ?:return
        val statisticEvents: MutableList<AbsStatisticInfo> = ArrayList()
        // Converts the switch's checked state to the statistic ON or OFF value through matchTrue.
        binding?.apply {
            statisticEvents.add(
                StatisticStatusInfo(
                    StatisticConstant.STATISTIC_STATUS_INFO.DEV_CAMERA_ADAS_SWITCH,
                    devInfo.devUuid,
                    adasSwitch.isChecked.matchTrue(StatisticConstant.STATUS_ON_OFF.ON.value, StatisticConstant.STATUS_ON_OFF.OFF.value)
                )
            )

        }
        // Submits a list that holds only the master switch event.
        AppLib.getInstance().statisticMgr.addStatisticEventList(statisticEvents)
    }

    /**
     * Returns before calling super while unbound, so the base update is skipped too.
     */
    override fun updateView(device: Device) {
        binding?: return

        super.updateView(device)
        val paramInfo = device.params
        VLog.d(tag, "paramInfo = $paramInfo")
        val aiMasterSwitch = paramInfo.aiMasterSwitch
        var adasSupportStatus = false
        // The switch is checked only when aiMasterSwitch is supported and equals ON; an
        // unsupported value leaves it unchecked.
        if (com.bririrex.app.ui.device.utils.SettingUtils.isSupport(aiMasterSwitch)) {
            adasSupportStatus = SettingConst.AdasState.ON.valueEquals(aiMasterSwitch)
        }
        binding?.apply {
            adasSwitch.isChecked = adasSupportStatus
            // While the master switch is off, all five items are hidden whatever their own support
            // says.
            if (adasSupportStatus) {
                val carWarningDetect = paramInfo.carWarningDetect
                val laneDepartureDetect = paramInfo.laneDepartureDetect
                val frontCarStartDetect = paramInfo.frontCarStartDetect
                val humanWarningDetect = paramInfo.humanWarningDetect
                val fatigueDrivingRemindSwitch = paramInfo.fatigueDrivingRemindSwitch
                // Each item is shown only if its own param is supported; for example, a supported
                // master switch with an unsupported carWarningDetect hides only that item.
                aivCarWarningDetect.isVisible = com.bririrex.app.ui.device.utils.SettingUtils.isSupport(carWarningDetect)
                aivDrivingOnTheLine.isVisible = com.bririrex.app.ui.device.utils.SettingUtils.isSupport(laneDepartureDetect)
                aivFrontCarStart.isVisible = com.bririrex.app.ui.device.utils.SettingUtils.isSupport(frontCarStartDetect)
                aivPedestrianTooClose.isVisible = com.bririrex.app.ui.device.utils.SettingUtils.isSupport(humanWarningDetect)
                aivFatigueDriving.isVisible = com.bririrex.app.ui.device.utils.SettingUtils.isSupport(fatigueDrivingRemindSwitch)
                // The item content is set even when the item is hidden, so it is already current
                // if the item becomes visible later.
                aivCarWarningDetect.setContent(carWarningDetect)
                aivDrivingOnTheLine.setContent(laneDepartureDetect)
                aivFrontCarStart.setContent(frontCarStartDetect)
                aivPedestrianTooClose.setContent(humanWarningDetect)
                aivFatigueDriving.setContent(fatigueDrivingRemindSwitch)
            } else {
                aivCarWarningDetect.isVisible = false
                aivDrivingOnTheLine.isVisible = false
                aivFrontCarStart.isVisible = false
                aivPedestrianTooClose.isVisible = false
                aivFatigueDriving.isVisible = false
            }
        }
    }
}
