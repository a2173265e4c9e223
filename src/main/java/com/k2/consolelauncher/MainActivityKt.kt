package com.k2.consolelauncher

import android.app.Activity
import android.content.pm.ActivityInfo
import android.os.Build
import android.view.Display
import com.k2.consolelauncher.core.model.DisplaySettings
import com.k2.consolelauncher.core.model.OrientationSetting
import com.k2.consolelauncher.core.model.StableDisplayId

/**
 * On R and later the activity's own display is used; if it is null the window manager's default
 * display is used instead.
 */
@Suppress("DEPRECATION") // windowManager.defaultDisplay is the only pre-R path; used when display is null on R+.
internal val Activity.activityDisplay: Display get() =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) display ?: windowManager.defaultDisplay else windowManager.defaultDisplay

/** The activity orientation this setting asks for; Auto leaves it to the system. */
internal val OrientationSetting.activityOrientation: Int
    get() = when (this) {
        OrientationSetting.Auto -> ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        OrientationSetting.PORTRAIT -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        OrientationSetting.LANDSCAPE -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        OrientationSetting.SENSOR_PORTRAIT -> ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        OrientationSetting.SENSOR_LANDSCAPE -> ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
    }

/** The keys of the displays that the legacy-key migration has already handled. */
internal val DisplaySettings.knownKeys: Set<String> get() = migratedPanelKeys

/** Every display id the settings refer to: in the profiles and the per-app launch displays. */
internal fun DisplaySettings.displayIds(): Set<StableDisplayId> =
    displayProfiles.flatMapTo(LinkedHashSet()) { it.screenConfiguration + it.displayContent.keys } +
        appLaunchDisplays.values + lastLaunchDisplays.values

/**
 * Of [candidates] (stored keys of displays of the same type), those an earlier version of the
 * launcher derived for [display]. The earlier key scheme is not part of this source, so none is
 * matched and the migration only records the current keys.
 */
internal fun legacyKeysFor(display: Display, candidates: Set<String>): List<String> = emptyList()

/**
 * Replaces every id in [remap] by its current id, in the profiles and the per-app launch displays,
 * and records [currentKeys] as migrated.
 */
internal fun DisplaySettings.remapLegacyKeys(remap: Map<StableDisplayId, StableDisplayId>, currentKeys: Set<String>): DisplaySettings {
    fun StableDisplayId.current() = remap[this] ?: this
    return copy(
        displayProfiles = displayProfiles.map { profile ->
            profile.copy(
                screenConfiguration = profile.screenConfiguration.mapTo(LinkedHashSet()) { it.current() },
                displayContent = profile.displayContent.mapKeys { it.key.current() },
            )
        },
        appLaunchDisplays = appLaunchDisplays.mapValues { it.value.current() },
        lastLaunchDisplays = lastLaunchDisplays.mapValues { it.value.current() },
        migratedPanelKeys = migratedPanelKeys + currentKeys,
    )
}
