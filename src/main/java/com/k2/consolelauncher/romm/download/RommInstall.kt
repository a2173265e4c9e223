/*
 * One ROM install, as kept by RommInstallStore and emitted by RommDownloads.flow.
 */
package com.k2.consolelauncher.romm.download

data class RommInstall(
    val serverId: String,
    val romId: Long,
    val localUris: List<String>,
    val downloadedAt: Long,
)
