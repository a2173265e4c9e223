/*
 * Shows an onboarding step with an image icon, a title and a subtitle. Its navigation buttons call
 * onContinue to advance or onSkip to pass over the step.
 */
package com.k2.consolelauncher.feature.home.onboarding.presentation.sections

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.k2.consolelauncher.R
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingIcon
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingNavButtons
import com.k2.consolelauncher.feature.home.onboarding.presentation.StepLayout
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Image
import com.k2.consolelauncher.feature.home.onboarding.presentation.onboardingKeys

@Composable
fun ImportEsdeMediaSection(
    onContinue: () -> Unit,
    onSkip: () -> Unit,
) {
    // Only the secondary key handler is bound, to onSkip, so onContinue is reached only through
    // the next button.
    StepLayout(
        title = stringResource(R.string.onboarding_import_esde_title),
        modifier = onboardingKeys(onSecondary = onSkip),
        subtitle = stringResource(R.string.onboarding_import_esde_subtitle),
        icon = { OnboardingIcon(Icons.Rounded.Image) },
        secondaryAction = { OnboardingNavButtons(onNext = onContinue, onSecondary = onSkip) },
    )
}
