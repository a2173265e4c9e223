package com.k2.consolelauncher.romm.download

/** What to download for one title: its identity and its planned files. */
data class DownloadPlan(
    val serverId: String,
    val romId: Long,
    val title: String,
    val platform: String,
    val files: List<PlannedFile>,
)
