package com.k2.consolelauncher.feature.home.domain

/** Play time split into hours and minutes. */
data class PlayTime(
    val hours: Int,
    val minutes: Int,
)
