package com.k2.consolelauncher.settings.presentation.pages

import android.net.Uri

/** A folder the user has added to the game library. */
data class GameFolder(
    val uri: Uri,
    val label: String,
    /** The folder can no longer be read; its row says so instead of showing [detail]. */
    val broken: Boolean,
    val detail: String? = null,
)
