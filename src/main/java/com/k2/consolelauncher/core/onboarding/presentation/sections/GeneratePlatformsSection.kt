/*
 * Renders GeneratePlatformsContent inside contentBox and passes it only the continue callback.
 */
package com.k2.consolelauncher.core.onboarding.presentation.sections

import androidx.compose.runtime.Composable

import com.k2.consolelauncher.core.onboarding.presentation.contentBox

@Composable
fun generatePlatformsSection(
    onContinue: () -> Unit,
) {
    contentBox {
        GeneratePlatformsContent(onContinue = onContinue)
    }
}
