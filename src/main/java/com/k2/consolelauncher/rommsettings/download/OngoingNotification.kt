/*
 * Holds what an in-progress download notice shows: title, text, a percent that may be null, and a
 * needsAnswer flag.
 */
package com.k2.consolelauncher.rommsettings.download

data class OngoingNotification(
    val title: String,
    val text: String,
    val percent: Int?,
    val needsAnswer: Boolean,
)
