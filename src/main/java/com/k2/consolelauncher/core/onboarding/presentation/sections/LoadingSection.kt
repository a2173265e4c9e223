/*
 * Chooses the text for the onboarding loading screen from OnboardingState and shows it through
 * textSection.
 */
package com.k2.consolelauncher.core.onboarding.presentation.sections

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.onboarding.domain.OnboardingState

@Composable
fun loadingSection(state: OnboardingState) {

    // Platform creation takes precedence, so the rotating messages are not shown while it runs.
    val text = if (state.platformCreation.isCreatingPlatforms) {
        stringResource(R.string.onboarding_creating_platform)
    } else {
        val messages = listOf(
            stringResource(R.string.onboarding_loading_message_ra),
            stringResource(R.string.onboarding_loading_message_discord),
            stringResource(R.string.onboarding_loading_message_emulators),
        )
        // loadingMessageIndex must be 0, 1 or 2, and any other value throws
        // IndexOutOfBoundsException.
        messages[state.loadingMessageIndex]
    }

    textSection(message = text)
}
