/*
 * Picks the description for the platform-creation onboarding step and renders
 * CreatePlatformsContent inside contentBox, passing the continue callback through and routing
 * onShowPathDialog to its custom-path action.
 */
package com.k2.consolelauncher.core.onboarding.presentation.sections

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.onboarding.presentation.contentBox

@Composable
fun createPlatformsSection(
    onShowPathDialog: () -> Unit,
    onContinue: () -> Unit,
    isDefaultPath: Boolean = false,
) {
    // When isDefaultPath is true, the generic continue string replaces the platform description.
    val description = if (isDefaultPath) {
        stringResource(R.string.continue_str)
    } else {
        stringResource(R.string.onboarding_create_platforms_description)
    }

    contentBox {
        CreatePlatformsContent(
            description = description,
            onContinue = onContinue,
            onCustomPath = onShowPathDialog,
        )
    }
}
