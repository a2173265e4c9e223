/*
 * Renders ImportEsdeMediaContent inside contentBox, wiring its import and skip actions to the
 * caller's callbacks.
 */
package com.k2.consolelauncher.core.onboarding.presentation.sections

import androidx.compose.runtime.Composable

import com.k2.consolelauncher.core.onboarding.presentation.contentBox

@Composable
fun importEsdeMediaSection(
    onImportClick: () -> Unit,
    onSkip: () -> Unit,
) {
    contentBox {
        ImportEsdeMediaContent(
            onSkip = onSkip,
            onImportClick = onImportClick,
        )
    }
}
