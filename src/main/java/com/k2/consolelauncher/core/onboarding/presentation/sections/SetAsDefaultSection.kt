/*
 * Set-as-default onboarding step that renders SetAsDefaultContent inside contentBox and passes it
 * the set-default and skip callbacks.
 */
package com.k2.consolelauncher.core.onboarding.presentation.sections

import androidx.compose.runtime.Composable

import com.k2.consolelauncher.core.onboarding.presentation.contentBox

@Composable
fun setAsDefaultSection(
    onSetDefaultClick: () -> Unit,
    onSkip: () -> Unit,
) {
    contentBox {
        SetAsDefaultContent(
            onSkip = onSkip,
            onSetDefaultClick = onSetDefaultClick,
        )
    }
}
