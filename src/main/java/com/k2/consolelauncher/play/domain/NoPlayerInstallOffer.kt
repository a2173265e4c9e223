/*
 * Implements the install offer as a no-op: install requests and registered state callbacks are
 * ignored, and the composable offer draws nothing.
 */
package com.k2.consolelauncher.play.domain

import androidx.compose.runtime.Composable

internal object NoPlayerInstallOffer : PlayerInstallOffer {

    override fun requestInstall(packageName: String) = Unit

    override fun onStateChanged(callback: (DownloadState) -> Unit) = Unit

    @Composable
    override fun InstallOffer(
        onRequestPermission: () -> Unit,
        onRetryInstall: () -> Unit,
        onOpenPlayStore: () -> Unit,
    ) = Unit
}
