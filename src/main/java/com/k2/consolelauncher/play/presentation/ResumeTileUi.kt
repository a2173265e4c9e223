package com.k2.consolelauncher.play.presentation

import android.net.Uri

// UI model for one tile in the "Resume" section of the Play hub.
data class ResumeTileUi(
    val gameId: String,
    val title: String,
    val thumbnail: Uri?,
    val platform: String,
    val lastActiveAt: Long? = null,
)
