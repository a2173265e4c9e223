package com.k2.consolelauncher.settings.logexport

import com.k2.consolelauncher.core.model.DisplayFacts
import com.k2.consolelauncher.core.model.SecondDisplayLaunchAttempt

/** Readings shown in the System Info section. */
data class SystemInfoFacts(
    val packageName: String,
    val versionName: String,
    val versionCode: Int,
    val buildKind: String,
    val updateChannel: String,
    val installer: String?,
    val manufacturer: String,
    val model: String,
    val androidRelease: String,
    val androidSdk: Int,
    val supportedAbis: List<String>,
    val screenResolution: String,
    val ramTotalMb: Long,
    val ramAvailableMb: Long,
    val storageFreeMb: Long,
    val locale: String,
    val timeZone: String,
    val uptime: String,
    val emulatorApps: List<String>,
    val homeTheme: String,
    val displays: List<DisplayFacts>,
    val lastSecondDisplayLaunch: SecondDisplayLaunchAttempt?,
)
