/*
 * Shows the onboarding step that introduces RetroArch access. It places a folder icon, a clipped
 * RetroArch logo and a description in StepLayout. The same onPrimary callback is wired to the Next
 * button and to the key handling from onboardingKeys, so the button and the keys both reach the
 * same handler.
 */
package com.k2.consolelauncher.feature.home.onboarding.presentation.sections

import com.k2.consolelauncher.R
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingIcon
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingNavButtons
import com.k2.consolelauncher.feature.home.onboarding.presentation.StepLayout
import com.k2.consolelauncher.feature.home.onboarding.presentation.currentOnboardingMetrics
import androidx.compose.material3.MaterialTheme
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.FolderOpen
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import com.k2.consolelauncher.feature.home.onboarding.presentation.onboardingKeys
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/**
 * Parameters come as onSecondary then onPrimary, the reverse of SetAsDefaultSection, so callers
 * passing them by position must keep this order.
 */
@Composable
fun RetroArchAccessSection(
    onSecondary: () -> Unit,
    onPrimary: () -> Unit,
) {
    // The logo's size comes from currentOnboardingMetrics and its corners from the theme's large
    // shape; its test tag lets UI tests find it.
    StepLayout(
        title = stringResource(R.string.onboarding_retroarch_title),
        icon = { OnboardingIcon(Icons.Rounded.FolderOpen) },
        extra = {
            Image(painterResource(R.drawable.retroarch_logo), stringResource(R.string.onboarding_retroarch_logo), Modifier.size(currentOnboardingMetrics.logoSize).clip(MaterialTheme.shapes.large).testTag("onboarding-retroarch-logo"))
        },
        modifier = onboardingKeys(onPrimary = onPrimary),
        secondaryAction = {
            OnboardingNavButtons(onNext = onPrimary, onSecondary = onSecondary)
        },
        subtitle = stringResource(R.string.onboarding_retroarch_description),
    )
}
