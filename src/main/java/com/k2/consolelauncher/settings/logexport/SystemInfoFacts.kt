package com.k2.consolelauncher.settings.logexport

import com.k2.consolelauncher.core.model.DisplayFacts
import com.k2.consolelauncher.core.model.SecondDisplayLaunchAttempt

/** Readings shown in the System Info section. */
data class SystemInfoFacts(
    val applicationId: String,
    val versionName: String,
    val versionCode: Int,
    val buildType: String,
    val flavor: String,
    val installSource: String?,
    val manufacturer: String,
    val model: String,
    val androidRelease: String,
    val sdk: Int,
    val abis: List<String>,
    val screen: String,
    val ramTotalMb: Long,
    val ramAvailableMb: Long,
    val storageFreeMb: Long,
    val locale: String,
    val timeZone: String,
    val uptime: String,
    val players: List<String>,
    val homeTheme: String,
    val displays: List<DisplayFacts>,
    val lastSecondDisplayLaunch: SecondDisplayLaunchAttempt?,
)
