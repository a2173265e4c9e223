/*
 * Shows the core download badge by passing drawRemoteBadge a download icon, a localized
 * description, a fixed test tag and mirrorsBreadcrumb set to true.
 */
package com.k2.consolelauncher.shortcuts.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.k2.consolelauncher.R
import com.k2.consolelauncher.ui.theme.icons.ClIcon

@Composable
internal fun CoreDownloadBadge(
    modifier: Modifier,
    downloadIfAvailableCore: Boolean = true,
) {
    // downloadIfAvailableCore goes straight into continuousRotation, so callers that keep the
    // default pass true.
    drawRemoteBadge(
        icon = ClIcon.Download,
        contentDescription = stringResource(R.string.pause_bluetooth_core_download_badge_description),
        testTag = "coreDownloadBadge",
        modifier = modifier,
        mirrorsBreadcrumb = true,
        continuousRotation = downloadIfAvailableCore,
    )
}
