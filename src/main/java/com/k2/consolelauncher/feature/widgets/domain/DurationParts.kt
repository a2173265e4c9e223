package com.k2.consolelauncher.feature.widgets.domain

/** A play duration split into hours and minutes. */
data class DurationParts(val hours: Int, val minutes: Int)
