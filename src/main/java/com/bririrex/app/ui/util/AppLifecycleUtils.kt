/*
 * Holds two app-wide flags as JVM static properties, both false at first.
 */
package com.bririrex.app.ui.util

import kotlin.jvm.JvmStatic

object AppLifecycleUtils {
    /**
     * 在 app 是否需要展示暂停记录
     */
    @JvmStatic
    var showPauseRecord = false

    @JvmStatic
    var showAllowCollectDriveData = false
}
