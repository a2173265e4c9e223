/*
 * Emulator-install onboarding step that passes the list of ShortcutId items to
 * InstallEmulatorsContent inside contentBox, together with a skip callback and a per-item install
 * callback that receives the chosen ShortcutId.
 */
package com.k2.consolelauncher.core.onboarding.presentation.sections

import androidx.compose.runtime.Composable

import com.k2.consolelauncher.core.onboarding.presentation.contentBox
import com.k2.consolelauncher.shortcuts.domain.ShortcutId

@Composable
fun installEmulatorsSection(
    items: List<ShortcutId>,
    onSkip: () -> Unit,
    onInstallPlayerClick: (ShortcutId) -> Unit,
) {
    contentBox {
        InstallEmulatorsContent(
            items = items,
            onSkip = onSkip,
            onInstall = onInstallPlayerClick,
        )
    }
}
