package com.k2.consolelauncher.play.domain

import androidx.compose.runtime.Composable

/** Offer to install a missing player app. */
internal interface PlayerInstallOffer {

    /** Requests the install of [packageName]. */
    fun requestInstall(packageName: String)

    /** Registers [callback] to receive download-state changes. */
    fun onStateChanged(callback: (DownloadState) -> Unit)

    /** Draws the offer's install action; reports the user's choice through its callbacks. */
    @Composable
    fun InstallOffer(
        onRequestPermission: () -> Unit,
        onRetryInstall: () -> Unit,
        onOpenPlayStore: () -> Unit,
    )
}
