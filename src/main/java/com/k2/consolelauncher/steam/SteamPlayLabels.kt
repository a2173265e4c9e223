package com.k2.consolelauncher.steam

/**
 * Localized strings for play-time text: count→string formatters for
 * hours, minutes and days, plus the resolved never-played and today labels.
 */
class SteamPlayLabels(
    val hoursFormat: (Int) -> String,
    val minutesFormat: (Int) -> String,
    val neverLabel: String,
    val todayLabel: String,
    val daysFormat: (Int) -> String,
)
