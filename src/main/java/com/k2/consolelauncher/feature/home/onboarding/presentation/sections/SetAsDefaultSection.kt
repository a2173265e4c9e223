package com.k2.consolelauncher.feature.home.onboarding.presentation.sections

import com.k2.consolelauncher.R
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingStepLayout
import com.k2.consolelauncher.feature.home.onboarding.presentation.onboardingKeys
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/**
 * Secondary is offered as a "later" skip; only the primary action gets a key binding, so skipping
 * needs the button.
 */
@Composable
fun SetAsDefaultSection(
    onPrimary: () -> Unit,
    onSecondary: () -> Unit,
) {
    OnboardingStepLayout(
        title = stringResource(R.string.onboarding_set_default_title),
        illustration = {
            OnboardingColumn { SetAsDefaultStepBody() }
        },
        buttons = { NavButtonsWithSkip(skipLabel = S.LATER, onSkip = onSecondary, onContinue = onPrimary) },
        keys = onboardingKeys(onPrimary = onPrimary),
        subtitle = stringResource(R.string.onboarding_set_default_subtitle),
    )
}
