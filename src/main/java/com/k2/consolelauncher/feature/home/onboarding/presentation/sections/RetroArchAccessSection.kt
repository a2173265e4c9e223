package com.k2.consolelauncher.feature.home.onboarding.presentation.sections

import com.k2.consolelauncher.R
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingStepLayout
import com.k2.consolelauncher.feature.home.onboarding.presentation.onboardingKeys
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/**
 * The primary action is wired to both the Continue button and the key bindings, so a key press and
 * a button tap advance the step the same way.
 */
@Composable
fun RetroArchAccessSection(
    onSecondary: () -> Unit,
    onPrimary: () -> Unit,
) {
    OnboardingStepLayout(
        title = stringResource(R.string.onboarding_retroarch_title),
        illustration = { RetroArchAccessIllustration() },
        content = {
            OnboardingColumn { RetroArchAccessBody() }
        },
        keys = onboardingKeys(onPrimary = onPrimary),
        buttons = {
            OnboardingButtonsContent(primaryLabel = S.CONTINUE, onPrimary = onPrimary, onSecondary = onSecondary)
        },
        subtitle = stringResource(R.string.onboarding_retroarch_description),
    )
}
