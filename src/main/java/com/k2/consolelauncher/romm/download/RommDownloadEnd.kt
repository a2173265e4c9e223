package com.k2.consolelauncher.romm.download

/** Why a download ended. */
data class RommDownloadEnd(
    val serverId: String,
    val romId: Long,
    val cancelled: Boolean,
    val reason: String? = null,
)
