/*
 * Shows a single message as a ContinueButtonLabel inside contentBox; loadingSection uses it for
 * its status text.
 */
package com.k2.consolelauncher.core.onboarding.presentation.sections

import androidx.compose.runtime.Composable

import com.k2.consolelauncher.core.onboarding.presentation.ContinueButtonLabel
import com.k2.consolelauncher.core.onboarding.presentation.contentBox

@Composable
fun textSection(message: String) {
    contentBox {
        ContinueButtonLabel(text = message)
    }
}
