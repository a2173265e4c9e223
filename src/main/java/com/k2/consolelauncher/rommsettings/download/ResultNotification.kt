/*
 * Holds what a finished download notice shows: a title, text that may be null, and an ok flag.
 */
package com.k2.consolelauncher.rommsettings.download

data class ResultNotification(
    val title: String,
    val text: String?,
    val ok: Boolean,
)
