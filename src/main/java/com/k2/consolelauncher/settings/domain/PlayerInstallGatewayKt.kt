/*
 * Checks folder access through the gateway, removes the folder path when access is denied, and
 * returns the check's result.
 */
@file:JvmName("PlayerInstallGatewayKt")

package com.k2.consolelauncher.settings.domain

import com.k2.consolelauncher.settings.data.PlatformFileFolderSource

internal suspend fun grantRetroArchFolder(
    gateway: PlayerInstallGateway,
    source: PlatformFileFolderSource,
    path: String,
): Boolean {
    val granted = gateway.checkFolderAccess(source)
    if (!granted) gateway.removeFolder(path)
    return granted
}
