/*
 * Asks for camera, location and notification runtime permissions, showing an XPopup confirm dialog
 * before the system prompt. Each public entry point picks a PermissionInfo and passes it to
 * requestPermission. If anything is missing, requestPermission shows an explanation popup, and
 * confirming it calls requestPermissions, which asks through XXPermissions and sends the result to
 * the caller's callbacks. Denials end in either a toast or a popup that opens the app's permission
 * settings page, depending on reopenGuide. The location request first checks that the device
 * location service is on.
 */
package com.bririrex.app.ui.util

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import androidx.annotation.DrawableRes
import androidx.annotation.RequiresApi
import androidx.annotation.StringRes
import com.fennera.youmera.R
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.lxj.xpopup.XPopup
import com.bririrex.app.sdk.bz.gpsmgr.service.GpsService
import com.bririrex.app.sdk.utils.VLog
import com.bririrex.app.sdk.extentions.matchTrue

object PermissionUtils {
    /**
     * Log tag passed to VLog.e when opening a settings screen fails.
     */
    private const val tag = "PermissionUtils"

    @JvmStatic
    @JvmOverloads
    fun requestCameraPermission(context: Context, allGrantedAction: (() -> Unit)? = null) {
        // Uses the defaults of requestPermission: reopenGuide is true, so a denial shows a popup
        // that leads to the settings page, and there are no part-grant or reject callbacks.
        requestPermission(
            context = context,
            info = PermissionInfo.Camera,
            onAllGranted = allGrantedAction
        )
    }

    @JvmStatic
    @JvmOverloads
    fun requestLocationPermission(context: Context, allGrantedAction: (() -> Unit)? = null) {
        // When the location service is off, the dialog from checkLocServiceEnable is shown and no
        // permission request is made, so allGrantedAction does not run on this call.
        if (!checkLocServiceEnable(context)) return
        requestPermission(
            context = context,
            info = PermissionInfo.Location,
            onAllGranted = allGrantedAction
        )
    }

    /**
     * Returns true at once when the location service is on. Otherwise it shows a popup offering
     * the system location settings and returns false straight after show(), without waiting for
     * the user's choice.
     */
    @JvmStatic
    fun checkLocServiceEnable(context: Context): Boolean {
        if (GpsService.isLocServiceEnable(context)) {
            return true
        }
        XPopup.Builder(context)
            .asConfirm(
                context.getString(R.string.common_location_service_title),
                context.getString(R.string.common_location_service_content),
                context.getString(R.string.common_cancel),
                context.getString(R.string.common_to_open),
                {
                    val intent = Intent().apply {
                        action = Settings.ACTION_LOCATION_SOURCE_SETTINGS
                        // The context may not be an Activity, and starting an activity from a
                        // non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                    runCatching {
                        context.startActivity(intent)
                    }.onFailure {
                        VLog.e(tag, it)
                        // Fall back to the general settings page, reusing the same intent
                        runCatching {
                            // Only the action changes here, so the NEW_TASK flag set above still
                            // applies to the fallback screen.
                            intent.action = Settings.ACTION_SETTINGS
                            context.startActivity(intent)
                        }.onFailure {
                            VLog.e(tag, it)
                        }
                    }
                },
                null,
                false,
                R.layout.popup_common_confirm
            )
            .show()
        return false
    }

    @JvmStatic
    fun requestNotificationPermission(context: Context) {
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so on older devices this
        // returns without a dialog or callback.
        if (Build.VERSION.SDK_INT < 33) return
        requestPermission(
            context = context,
            info = PermissionInfo.Notifications,
            reopenGuide = false,
        )
    }

    /**
     * Shows an explanation dialog and then requests info.permissions. explainSrcId lets a caller
     * override the description text, and 0 means none is given. onAllGranted runs either at once,
     * when everything is already granted, or after the system prompt grants all permissions.
     */
    private fun requestPermission(
        context: Context,
        info: PermissionInfo,
        reopenGuide: Boolean = true,
        @StringRes explainSrcId: Int = 0,
        onAllGranted: (() -> Unit)? = null,
        onPartGranted: (() -> Unit)? = null,
        onReject: (() -> Unit)? = null,
    ) {
        val permissionName = context.getString(info.nameSrcId)
        // matchTrue chooses between info.desSrcId and explainSrcId based on whether explainSrcId
        // is 0.
        val permissionDes = context.getString(
            (explainSrcId == 0).matchTrue(info.desSrcId, explainSrcId)
        )
        val permissions = info.permissions
        // Built once and used in two places: as the explanation popup's cancel action, and as the
        // handler for a plain (not permanent) denial in requestPermissions.
        val onSomeDenied: () -> Unit = {
            if (reopenGuide) {
                XPopup.Builder(context)
                    .asConfirm(
                        context.getString(R.string.common_permission_reopen),
                        context.getString(
                            R.string.common_permission_reject_format,
                            permissionName,
                            context.getString(R.string.app_name),
                        ),
                        context.getString(R.string.common_i_know),
                        context.getString(R.string.common_to_open),
                        {
                            // Opens the system permission settings for this PermissionInfo's whole
                            // permission list, not only the denied ones.
                            XXPermissions.startPermissionActivity(context, info.permissions)
                        }, null, false, R.layout.popup_common_confirm
                    )
                    .show()
            } else {
                VToast.makeLong(R.string.common_permission_not_grant)
            }
        }

        // The popup appears only when at least one permission in the list is missing. If all are
        // held, no UI is shown.
        if (!XXPermissions.isGranted(context, permissions)) {
            XPopup.Builder(context)
                .asConfirm(
                    context.getString(
                        R.string.common_permission_explain_title,
                        permissionName
                    ),
                    permissionDes,
                    "",
                    context.getString(R.string.common_i_know),
                    {
                        requestPermissions(
                            context,
                            permissions = info.permissions,
                            reopenGuide = reopenGuide,
                            onAllGranted = onAllGranted,
                            onReject = onReject,
                            onSomeDenied = onSomeDenied,
                            onPartGranted = onPartGranted,
                        )
                    }, onSomeDenied,
                    false, R.layout.popup_common_confirm
                )
                .show()
        } else {
            onAllGranted?.invoke()
        }
    }

    /**
     * Returns the first entry whose list contains the given permission, or null if none does. For
     * example, ACCESS_FINE_LOCATION maps to Location, and an empty string maps to null.
     */
    private fun getInfoByPermissionStr(permission: String): PermissionInfo? {
        return listOf<PermissionInfo>(
            PermissionInfo.Notifications,
            PermissionInfo.Location,
            PermissionInfo.Camera
        ).firstOrNull {
            permission in it.permissions
        }
    }

    /**
     * Handles one XXPermissions request. Priority: the caller's callback runs first if given.
     * Otherwise a toast appears, or, for a permanent denial with reopenGuide set, a settings
     * popup.
     */
    private fun requestPermissions(
        context: Context,
        permissions: List<String>,
        reopenGuide: Boolean,
        onAllGranted: (() -> Unit)? = null,
        onPartGranted: (() -> Unit)? = null,
        onReject: (() -> Unit)? = null,
        onSomeDenied: (() -> Unit)? = null
    ) {
        XXPermissions.with(context)
            .permission(permissions)
            .request(object : OnPermissionCallback {
                override fun onGranted(
                    permissions: MutableList<String>,
                    allGranted: Boolean
                ) {
                    // allGranted is false when only some of the requested permissions were
                    // granted. For example, coarse location could be granted while fine location
                    // is denied.
                    if (allGranted) {
                        onAllGranted?.invoke()
                    } else {
                        if (onPartGranted != null) {
                            onPartGranted()
                        } else {
                            VToast.makeLong(R.string.common_permission_not_grant)
                        }

                    }
                }

                override fun onDenied(
                    permissions: MutableList<String>,
                    doNotAskAgain: Boolean
                ) {
                    if (doNotAskAgain) {
                        // 如果是被永久拒绝就跳转到应用权限系统设置页面
                        if (onReject != null) {
                            onReject()
                        } else if (reopenGuide) {
                            // The name shown in the popup comes from the first denied permission.
                            // If no PermissionInfo matches it, or its nameSrcId is 0, an empty
                            // name goes into the format string.
                            val per = permissions.firstOrNull()
                            val info = getInfoByPermissionStr(per ?: "")
                            val id = info?.nameSrcId
                            val permissionName = if (id != null && id != 0) {
                                context.getString(id)
                            } else ""

                            XPopup.Builder(context)
                                .asConfirm("",

                                    context.getString(
                                        R.string.common_permission_reject_format,
                                        permissionName,
                                        context.getString(R.string.app_name),
                                    ),
                                    context.getString(R.string.common_reject),
                                    context.getString(R.string.common_all_right),
                                    {
                                        // Here permissions is the callback's list of denied
                                        // permissions, so the settings page opens for those only.
                                        XXPermissions.startPermissionActivity(
                                            context,
                                            permissions
                                        )
                                    },
                                    {},
                                    false,
                                    R.layout.popup_common_confirm
                                )
                                .show()
                        }
                    } else {
                        // A plain denial can be asked again later, so the caller's onSomeDenied is
                        // preferred over a generic toast.
                        if (onSomeDenied != null) {
                            onSomeDenied()
                        } else {
                            VToast.makeLong(R.string.common_permission_not_grant)
                        }
                    }
                }
            })
    }


    /**
     * Describes a permission group: string resources for its display name and explanation, the
     * manifest permissions requested together, an optional icon resource, and a reopenGuide flag.
     */
    sealed class PermissionInfo(
        @StringRes val nameSrcId: Int,
        @StringRes var desSrcId: Int,
        val permissions: List<String>,
        @DrawableRes val iconSrcId: Int = 0,
        val reopenGuide: Boolean = true
    ) {
        /**
         * Requires API 33, matching the version check in requestNotificationPermission.
         */
        @RequiresApi(33)
        object Notifications : PermissionInfo(
            nameSrcId = R.string.common_notification,
            desSrcId = R.string.common_permission_explain_notification,
            permissions = listOf(Manifest.permission.POST_NOTIFICATIONS)
        )

        /**
         * Coarse and fine location are requested together, so all-granted needs both of them.
         */
        object Location : PermissionInfo(
            nameSrcId = R.string.common_location,
            desSrcId = R.string.common_permission_explain_location,
            permissions = listOf(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION
            ),
            iconSrcId = R.drawable.ic_permission_location
        )

        object Camera : PermissionInfo(
            nameSrcId = R.string.common_camera,
            desSrcId = R.string.common_permission_explain_camera,
            permissions = listOf(Manifest.permission.CAMERA)
        )
    }

}
