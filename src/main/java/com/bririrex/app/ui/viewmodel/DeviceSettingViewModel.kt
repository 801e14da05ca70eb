/*
 * Stores a device and asks it which values each of its settings supports, then exposes each option
 * list to the UI through LiveData. init must run first to set the device. queryDeviceConfigOp then
 * sends one config-option query on the IO dispatcher, retrying once if the fault number is
 * nonzero. handleDeviceConfigOp parses the reply: it splits each underscore-joined value, drops
 * "na", orders or filters the values per key and posts them to the matching LiveData. The
 * isSupport checks and getLdLowPowerVoltageValue only read those posted lists, so they report
 * false or empty until the posted values arrive on the main thread.
 */
package com.bririrex.app.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.bririrex.app.sdk.api.AbsApi
import com.bririrex.app.sdk.api.RemoteOptor
import com.bririrex.app.sdk.bz.devmgr.model.Device
import com.bririrex.app.sdk.contast.SettingConst
import com.bririrex.app.sdk.utils.VLog
import kotlinx.coroutines.Dispatchers
import org.json.JSONArray
import org.json.JSONObject

/**
 * @description 设备控制项
 */
class DeviceSettingViewModel : BaseKtViewModel() {
    /**
     * Set only by init and read by queryDeviceConfigOp, which does nothing while it is null.
     */
    private val ldDevice: MutableLiveData<Device> by lazy { MutableLiveData<Device>() }

    /**
     * Posted true once a query attempt ends, whether the fault number is zero or not, so observers
     * can read the option lists afterwards.
     */
    val ldOp: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

    /**
     * 定时录影间隔
     */
    val ldParkTimeLapseDurOp: MutableLiveData<List<String>> by lazy { MutableLiveData<List<String>>() }

    /**
     * 延迟录影间隔
     */
    val ldParkAOVTimeLapseDurOp: MutableLiveData<List<String>> by lazy { MutableLiveData<List<String>>() }

    /**
     * 低电压值
     */
    val ldLowPowerVoltage: MutableLiveData<List<String>> by lazy { MutableLiveData<List<String>>() }

    /**
     * 停车录影时长
     */
    val ldParkNormDurOp: MutableLiveData<List<String>> by lazy { MutableLiveData<List<String>>() }

    /**
     * 防闪烁列表
     */
    val ldAntiFlickerOpList: MutableLiveData<List<String>> by lazy { MutableLiveData<List<String>>() }

    /**
     * 碰撞报警
     */
    val ldCarWarningDetectOpList: MutableLiveData<List<String>> by lazy { MutableLiveData<List<String>>() }

    /**
     * 车道偏离
     */
    val ldLaneDepartureDetectOpList: MutableLiveData<List<String>> by lazy { MutableLiveData<List<String>>() }

    /**
     * 前车起步
     */
    val ldFrontCarStartDetectOpList: MutableLiveData<List<String>> by lazy { MutableLiveData<List<String>>() }

    /**
     * 人行检测
     */
    val ldHumanWarningDetectOpList: MutableLiveData<List<String>> by lazy { MutableLiveData<List<String>>() }

    /**
     * 停车监控
     */
    val ldParkModeOpList: MutableLiveData<List<String>> by lazy { MutableLiveData<List<String>>() }

    /**
     * 碰撞灵敏度
     */
    val ldGSensorModeOpList: MutableLiveData<List<String>> by lazy { MutableLiveData<List<String>>() }

    /**
     * 快拍视频时长
     */
    val ldSnapVideoDurationOpList: MutableLiveData<List<String>> by lazy { MutableLiveData<List<String>>() }

    /**
     * Reads the voltage list in the order the device sent it. For example, six values give the
     * first five when showLowPower5Level is "on" and the first three otherwise. A null device
     * takes the three-value branch, and a list that has not been posted gives an empty list.
     */
    fun getLdLowPowerVoltageValue(device: Device?): List<String> {
        return if (device?.params?.showLowPower5Level == "on") {
            ldLowPowerVoltage.value?.take(5) ?: emptyList()
        } else {
            ldLowPowerVoltage.value?.take(3) ?: emptyList()
        }
    }

    /**
     * A null device is only logged, and any device set before stays in place.
     */
    fun init(device: Device?) {
        if (device == null) {
            VLog.d(tag, "设备为空，请检查")
            return
        }
        // Uses setValue, so this must be called on the main thread; queryDeviceConfigOp on any
        // thread can then see it immediately.
        this.ldDevice.value = device
    }

    /**
     * 碰撞灵敏度是否只支持停车碰撞
     */
    fun isGSensorModeOnlySupportParking(): Boolean {
        val ldGSensorModeOpList = ldGSensorModeOpList.value
        // True only when the list is exactly ["parking"]; a list with "parking" plus any other
        // mode returns false.
        return !ldGSensorModeOpList.isNullOrEmpty() && ldGSensorModeOpList.size == 1 && ldGSensorModeOpList.firstOrNull() == "parking"
    }

    /**
     * 是否有 parkAovTimeLapseDurOp 参数
     */
    fun isSupportAOVTimeLapseDurOp(): Boolean {
        // Like the checks below, this stays false until handleDeviceConfigOp's postValue for the
        // key has been delivered.
        return !ldParkAOVTimeLapseDurOp.value.isNullOrEmpty()
    }

    /**
     * 是否有低压值
     */
    fun isSupportLowPowerVoltage(): Boolean {
        return !ldLowPowerVoltage.value.isNullOrEmpty()
    }

    /**
     * 是否有停车录影时长
     */
    fun isSupportNormDurOp(): Boolean {
        return !ldParkNormDurOp.value.isNullOrEmpty()
    }

    /**
     * 是否有 停车监控
     */
    fun isSupportParkModeOp(): Boolean {
        return !ldParkModeOpList.value.isNullOrEmpty()
    }

    /**
     * 是否有定时录影
     */
    fun isSupportTimeLapseDurOp(): Boolean {
        return !ldParkTimeLapseDurOp.value.isNullOrEmpty()
    }

    /**
     * 按时长排序，如 3min、20min、30min、2h、5h、10h、24h
     */
    private fun timeFilterAndSort(getTimeLapseDurOpList: List<String>): List<String> {
        // The sort key is in minutes: "3min" gives 3, "2h" gives 120 and "24h" gives 1440, while a
        // bare number is used as it is. An unparseable entry gets key 0 and sorts first. sortedBy
        // is stable, so equal keys keep the device's order, and no entry is removed.
        return getTimeLapseDurOpList.sortedBy { duration ->
            when {
                duration.endsWith("min") -> duration.removeSuffix("min").toIntOrNull() ?: 0
                duration.endsWith("h") -> (duration.removeSuffix("h").toIntOrNull() ?: 0) * 60
                else -> duration.toIntOrNull() ?: 0
            }
        }
    }

    /**
     * 配置项查询
     */
    fun queryDeviceConfigOp() {
        // handleDeviceConfigOp matches the keys in the reply against these same names, so a name
        // added here is only published if it also gets a branch there.
        val configOpArray = arrayOf(
            "parkTimeLapseDurOp", "parkAovTimeLapseDurOp",
            "parkNormDurOp",
            "antiFlickerOp",
            "carWarningDetectOp",
            "laneDepartureDetectOp",
            "frontCarStartDetectOp",
            "humanWarningDetectOp",
            "parkModeOp",
            "gsensorModeOp",
            "snapVideoDurationOp",
            "lowPowerVoltageOp"
        )
        val device = ldDevice.value
        if (device == null) {
            VLog.d(tag, "设备为空，请检查")
            return
        }
        // synSendCtrlCmd blocks until the device replies, so it runs off the main thread, and
        // results go back through postValue.
        launch(Dispatchers.IO) {
            var rsp = RemoteOptor.synSendCtrlCmd(device, AbsApi.API_GET_CONFIG_OP, configOpArray)
            if (rsp.faultNo != 0) {
                // A single retry with the same arguments; if it also fails, the fault is logged
                // and nothing is published.
                rsp = RemoteOptor.synSendCtrlCmd(device, AbsApi.API_GET_CONFIG_OP, configOpArray)
            }
            if (rsp.faultNo == 0) {
                handleDeviceConfigOp(rsp.dataStr)
            } else {
                VLog.d(tag, "queryDeviceConfigOp 查询失败，rsp.faultNo = ${rsp.faultNo}")
            }
            // Posted in both branches, so a screen waiting on ldOp is not left hanging when the
            // query fails.
            ldOp.postValue(true)
        }
    }

    private fun handleDeviceConfigOp(dataStr: String) {
        try {
            // The reply is expected to be an object whose "data" field is a string holding a JSON
            // array of objects, each mapping an option key to underscore-joined values. A missing
            // or non-array "data" makes JSONArray throw, and the catch below logs it.
            var sTestJson = JSONObject(dataStr)
            var dataString = sTestJson.optString("data")
            var jar = JSONArray(dataString)
            val size = jar.length()
            for (i in 0 until size) {
                val jo = jar.optJSONObject(i)
                val keys = jo.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    var value = jo.optString(key)
                    val parkTimeLapseDurOpList = ArrayList<String>()
                    // For example, "3min_na_20min" gives ["3min", "20min"]. The list is built the
                    // same way for every key, whatever its name.
                    val temp = value.split("_")
                    temp.forEach {
                        if (it != "na") {
                            parkTimeLapseDurOpList.add(it)
                        }
                    }
                    kotlin.run {
                        when (key) {
                            "parkNormDurOp", "parkTimeLapseDurOp", "parkAovTimeLapseDurOp" -> {
                                val durOpList =
                                    timeFilterAndSort(parkTimeLapseDurOpList)
                                when (key) {
                                    "parkTimeLapseDurOp" -> {
                                        ldParkTimeLapseDurOp.postValue(durOpList)
                                    }

                                    "parkAovTimeLapseDurOp" -> {
                                        ldParkAOVTimeLapseDurOp.postValue(durOpList)
                                    }

                                    "parkNormDurOp" -> {
                                        ldParkNormDurOp.postValue(durOpList)
                                    }
                                }
                            }

                            "lowPowerVoltageOp" -> {
                                // Posted unsorted; getLdLowPowerVoltageValue takes a prefix of
                                // this order.
                                ldLowPowerVoltage.postValue(parkTimeLapseDurOpList)
                            }

                            "antiFlickerOp" -> {
                                // Puts "off" first, if present, and the remaining values after it
                                // in lexicographic order. For example, "b_off_a" gives ["off",
                                // "a", "b"], and duplicate "off" entries collapse into one.
                                val list = parkTimeLapseDurOpList.filter { antiFlickerOp ->
                                    return@filter antiFlickerOp != "off"
                                }.sorted()
                                val antiFlickerOpList = ArrayList<String>()
                                if (parkTimeLapseDurOpList.contains("off")) {
                                    antiFlickerOpList.add("off")
                                }
                                antiFlickerOpList.addAll(list)
                                ldAntiFlickerOpList.postValue(antiFlickerOpList)
                            }

                            "carWarningDetectOp" -> {
                                // The four detection keys all go through the same
                                // SettingConst.AdasState helper before posting.
                                val list = SettingConst.AdasState.getLegalSortedValueList(parkTimeLapseDurOpList)
                                ldCarWarningDetectOpList.postValue(list)
                            }

                            "laneDepartureDetectOp" -> {
                                val list = SettingConst.AdasState.getLegalSortedValueList(parkTimeLapseDurOpList)
                                ldLaneDepartureDetectOpList.postValue(list)
                            }

                            "frontCarStartDetectOp" -> {
                                val list = SettingConst.AdasState.getLegalSortedValueList(parkTimeLapseDurOpList)
                                ldFrontCarStartDetectOpList.postValue(list)
                            }

                            "humanWarningDetectOp" -> {
                                val list = SettingConst.AdasState.getLegalSortedValueList(parkTimeLapseDurOpList)
                                ldHumanWarningDetectOpList.postValue(list)
                            }

                            "parkModeOp" -> {
                                // Park mode, G-sensor mode and snap-video duration are posted in
                                // device order, with only "na" removed.
                                ldParkModeOpList.postValue(parkTimeLapseDurOpList)
                            }

                            "gsensorModeOp" -> {
                                ldGSensorModeOpList.postValue(parkTimeLapseDurOpList)
                            }

                            "snapVideoDurationOp" -> {
                                ldSnapVideoDurationOpList.postValue(parkTimeLapseDurOpList)
                            }
                        }
                    }
                }
            }
            // Only reached when the whole reply parsed without throwing.
            VLog.d(tag, "queryDeviceConfigOp，json = $dataStr")
        } catch (e: Throwable) {
            // Catches any Throwable, but lists already posted for earlier keys stay posted, so a
            // partial reply can still publish some options.
            VLog.e(tag, "handleDeviceConfigOp 出错", e)
        }
    }
}
