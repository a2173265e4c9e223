/*
 * Shows the onboarding step that asks the user to make this launcher the default home app. It uses
 * a Home icon, a title and a subtitle, with the secondary button labelled "later".
 */
package com.k2.consolelauncher.feature.home.onboarding.presentation.sections

import com.k2.consolelauncher.R
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingIcon
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingNavButtons
import com.k2.consolelauncher.feature.home.onboarding.presentation.StepLayout
import com.k2.consolelauncher.feature.home.onboarding.presentation.onboardingKeys
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Home
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/**
 * onPrimary drives both the Next button and the primary key; nothing here sets the default itself.
 */
@Composable
fun SetAsDefaultSection(
    onPrimary: () -> Unit,
    onSecondary: () -> Unit,
) {
    // secondaryLabel replaces the nav buttons' usual secondary text with
    // R.string.onboarding_later.
    StepLayout(
        title = stringResource(R.string.onboarding_set_default_title),
        icon = { OnboardingIcon(Icons.Rounded.Home) },
        secondaryAction = { OnboardingNavButtons(onNext = onPrimary, onSecondary = onSecondary, secondaryLabel = R.string.onboarding_later) },
        modifier = onboardingKeys(onPrimary = onPrimary),
        subtitle = stringResource(R.string.onboarding_set_default_subtitle),
    )
}
