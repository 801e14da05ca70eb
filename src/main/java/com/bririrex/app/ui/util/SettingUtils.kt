/*
 * Stateless helpers that turn device setting values into switch states, view visibility, display
 * text and list positions. The values come as strings such as "on", "na", "10s" or "48h", or as
 * ints. Each function works only on its own arguments. The only reuse is that the snap-duration
 * display calls the duration parser, and the resource-array overload of getSettingStatusStr
 * delegates to the array overload.
 */
package com.bririrex.app.ui.util

import android.content.Context
import android.view.View
import com.fennera.youmera.R
import com.bririrex.app.sdk.contast.SettingConst
import com.bririrex.app.sdk.utils.JsonUtils
import com.bririrex.app.sdk.utils.ViewUtils
import com.bririrex.app.ui.widget.switchbutton.SwitchButton
import java.io.IOException
import kotlin.jvm.JvmStatic
import kotlin.jvm.Throws
import org.json.JSONObject

object SettingUtils {

    @JvmStatic
    fun fillChecked(paramString: String, switchBtn: SwitchButton): Unit {
        // Only the exact string "on" checks the switch; any other value, including "ON" or an
        // empty string, unchecks it.
        switchBtn.isChecked = paramString == "on"
    }

    @JvmStatic
    fun fillChecked(paramInt: Int, switchBtn: SwitchButton): Unit {
        // Only 1 checks the switch; 0, 2 or any other number unchecks it.
        switchBtn.isChecked = paramInt == 1
    }

    @JvmStatic
    fun fillSupportVisibleOrGone(status: Int, view: View?): Unit {
        ViewUtils.fillVisibleOrGone(isSupport(status), view)
    }

    @JvmStatic
    fun isSupport(status: Int?): Boolean {
        // Null and 0 mean unsupported; any other value, negative ones included, counts as
        // supported.
        return status != null && status != 0
    }

    @JvmStatic
    fun isSupport(paramString: String?): Boolean {
        // Null, empty and "na" mean unsupported; every other string counts as supported.
        return !paramString.isNullOrEmpty() && paramString != "na"
    }

    @JvmStatic
    fun getSnapVideoDurationValueInt(valueStr: String): Int {
        // Removes every "s" and parses the rest, so "10s" gives 10; unparseable input such as
        // "close" gives 0.
        return valueStr.replace("s", "").toIntOrNull()?:0
    }

    @JvmStatic
    fun getSnapVideoDurationDisplay(context: Context, valueStr: String): String {
        if ("close" == valueStr) {
            return context.getString(R.string.comm_close)
        }
        // The displayed number is twice the parsed one: "10s" shows as "20s".
        return (getSnapVideoDurationValueInt(valueStr) * 2).toString() + "s"
    }

    @JvmStatic
    fun optionsToStrStatus(options: List<String>): List<SettingConst.AdasState> {
        val statusList: MutableList<SettingConst.AdasState> = java.util.ArrayList()
        for (option in options) {
            // Options that getStrStatus maps to null are skipped, so the result can be shorter
            // than options and its indices need not line up with theirs.
            statusList.add(SettingConst.AdasState.getStrStatus(option) ?: continue)
        }
        return statusList
    }

    @JvmStatic
    fun getSelectedPositionLowPowerVoltage(value: String, optionsString: List<String>): Int {
        var index = 0
        for (option in optionsString) {
            if (option == value) {
                // Returns the first match, so with duplicate options the earlier position wins; no
                // match gives -1.
                return index
            }
            index++
        }
        return -1
    }

    @JvmStatic
    @Throws(IOException::class)
    fun getParkingTimeLapseStr(context: Context, value: String): String {
        val str: String
        if (value.endsWith("m")) {
            str = context.getString(R.string.minute_unit)
            return value.replace("m", str)
        }
        if (value.endsWith("h")) {
            // hours are shown as days
            value.filter { it.isDigit() }.toIntOrNull()?.let {
                // Hours are divided by 24 as a float, so "48h" gives "2.0" plus the day unit and
                // "36h" gives "1.5" plus it.
                val num = it / 24f
                val d = context.getString(R.string.day_unit)
                return num.toString() + d
            }
            // A value such as "h" with no digits is returned unchanged.
            return value
        }
        if (value.endsWith("d")) {
            str = context.getString(R.string.day_unit)
            return value.replace("d", str)
        }
        return value
    }

    @JvmStatic
    fun getParkingNormalStr(context: Context, value: String): String {
        val str: String
        if (value.endsWith("m")) {
            str = context.getString(R.string.minute_unit)
            return value.replace("m", str)
        }
        if (value.endsWith("h")) {
            str = context.getString(R.string.hour_unit)
            return value.replace("h", str)
        }
        if (value.endsWith("d")) {
            str = context.getString(R.string.day_unit)
            return value.replace("d", str)
        }
        return value
    }

    /**
     * 防闪烁频率显示处理
     */
    @JvmStatic
    fun getAntiFlickerDisplay(context: Context, value: String): String {
        return if (value == "off") "${context.getString(R.string.comm_close)}" else value.replace("h", "Hz")
    }

    @JvmStatic
    fun getSettingStatusStr(strArray: Array<String>, selectedPosition: Int): String? {
        // Positions out of range, including -1 from a failed lookup, yield an empty string instead
        // of throwing.
        return if (selectedPosition < 0 || selectedPosition >= strArray.size) {
            ""
        } else strArray[selectedPosition]
    }

    @JvmStatic
    fun getSettingStatusStr(context: Context, strArraySrcId: Int, selectedPosition: Int): String? {
        return getSettingStatusStr(context.resources.getStringArray(strArraySrcId), selectedPosition)
    }

    @JvmStatic
    fun getCommonStatus(json: JSONObject, key: String?): Int {
        // A missing key returns 0 without calling the converter; present values are converted with
        // "na", "on", "off" paired to 0, 1, 2.
        return if (json.has(key)) JsonUtils.turnString2Int(
            json,
            key,
            arrayOf("na", "on", "off"),
            intArrayOf(0, 1, 2)
        )
        else 0
    }

}
