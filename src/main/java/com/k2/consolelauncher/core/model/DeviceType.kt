package com.k2.consolelauncher.core.model

import android.app.UiModeManager
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import com.k2.consolelauncher.core.domain.isDesktopModeEnabled

/**
 * What kind of device the launcher runs on, detected once from [context] when built.
 */
class DeviceType(val context: Context) {

    enum class Type { Default, Phone, Tablet, TV, Chromebook, Dex, GammaOS, SwitchRoot }

    /** The device's name, and whether it is one of the known handhelds ([knownModels], [knownBoards]). */
    class Device(val name: String, val isKnown: Boolean)

    /** How the launcher treats this device: whether controller UI is shown without a pad attached. */
    class Profile(val showControllers: Boolean, val isSyncing: Boolean)

    val device: Device = Device(
        name = Build.MODEL ?: "",
        isKnown = Build.MODEL in knownModels || Build.DEVICE in knownBoards || Build.BOARD in knownBoards,
    )

    val type: Type = detectType()

    /** The known handhelds are dual-screen devices held in landscape. */
    val isSplitLandscape: Boolean = device.isKnown

    val profile: Profile = Profile(
        showControllers = device.isKnown || type == Type.GammaOS || type == Type.SwitchRoot,
        isSyncing = false,
    )

    /** True on a television (leanback or a TV UI mode). */
    fun detect(context: Context): Boolean {
        val packageManager = context.packageManager
        val uiModeManager = context.getSystemService(Context.UI_MODE_SERVICE) as? UiModeManager
        return packageManager.hasSystemFeature(PackageManager.FEATURE_LEANBACK) ||
            packageManager.hasSystemFeature(PackageManager.FEATURE_TELEVISION) ||
            uiModeManager?.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION
    }

    /** Lines for the about page. */
    fun getDeviceInfo(context: Context): List<DeviceInfo> = listOf(
        DeviceInfo("Device Name", { "${Build.MANUFACTURER} ${Build.MODEL}" }),
        DeviceInfo("Device Type", { type.name }),
        DeviceInfo("Android Version", { "${Build.VERSION.RELEASE} (API ${Build.VERSION.SDK_INT})" }),
        DeviceInfo("Screen", { context.resources.configuration.smallestScreenWidthDp.toString() + " dp" }),
    )

    private fun detectType(): Type {
        val packageManager = context.packageManager
        val configuration = context.resources.configuration
        return when {
            detect(context) -> Type.TV
            packageManager.hasSystemFeature("org.chromium.arc") ||
                packageManager.hasSystemFeature("org.chromium.arc.device_management") -> Type.Chromebook
            isDesktopModeEnabled(configuration) -> Type.Dex
            // Switchroot builds run on the Switch's "icosa" board.
            (Build.DEVICE ?: "").startsWith("icosa", ignoreCase = true) -> Type.SwitchRoot
            (Build.DISPLAY ?: "").contains("GammaOS", ignoreCase = true) -> Type.GammaOS
            configuration.smallestScreenWidthDp >= 600 -> Type.Tablet
            packageManager.hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN) -> Type.Phone
            else -> Type.Default
        }
    }
}
