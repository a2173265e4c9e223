package com.k2.consolelauncher.romm.download

/** Identifies a download by server and ROM id, so equal ROM ids on different servers stay apart. */
data class DownloadKey(val serverId: String, val romId: Long)
