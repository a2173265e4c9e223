/*
 * Describes the General settings menu as one immutable snapshot, with a default for every field,
 * so an empty instance can be built before any settings have been read.
 */
package com.k2.consolelauncher.settings.presentation.general

import com.k2.consolelauncher.core.model.AutoLaunchMode
import com.k2.consolelauncher.core.model.DisplayProfile
import com.k2.consolelauncher.core.model.SecondScreenMode

/**
 * When no folder migration is running, migrationMessage is null and migrationProgress is Float.NaN
 * rather than 0; orientationOrdinal holds the ordinal of the stored orientation setting.
 */
data class GeneralMenuState(
    val isDefaultLauncher: Boolean = false,
    val dexEnabled: Boolean = false,
    val secondScreenMode: SecondScreenMode = SecondScreenMode.Auto,
    val autoLaunchMode: AutoLaunchMode = AutoLaunchMode.Auto,
    val dimSecondaryDisplaysOnLaunch: Boolean = true,
    val secondScreenActive: Boolean = false,
    val useExternalPublicFolder: Boolean = false,
    val isMigrating: Boolean = false,
    val orientationOrdinal: Int = 3,
    val openTVActivities: Boolean = false,
    val showAdvancedSettings: Boolean = false,
    val isPaid: Boolean = false,
    val isDebug: Boolean = false,
    val applicationId: String = "",
    val migrationMessage: String? = null,
    val migrationProgress: Float = Float.NaN,
    val displayProfile: DisplayProfile? = null,
)
