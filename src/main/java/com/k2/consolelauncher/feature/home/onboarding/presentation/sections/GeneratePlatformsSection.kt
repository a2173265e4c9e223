/*
 * Shows the onboarding step for platform generation, whose icon slot holds a text label instead of
 * an image. The primary key action calls onContinue and primary is marked enabled. No secondary
 * action or extra content is passed.
 */
package com.k2.consolelauncher.feature.home.onboarding.presentation.sections

import com.k2.consolelauncher.R
import com.k2.consolelauncher.feature.home.onboarding.presentation.onboardingKeys
import com.k2.consolelauncher.feature.home.onboarding.presentation.StepLayout

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

@Composable
internal fun GeneratePlatformsStep(
    onContinue: () -> Unit
) {
    val label = stringResource(R.string.onboarding_generating_platforms_label)
    val title = stringResource(R.string.onboarding_generating_platforms_title)
    val description = stringResource(R.string.onboarding_generating_platforms_description)
    StepLayout(
        title = title,
        modifier = onboardingKeys(onPrimary = onContinue),
        subtitle = description,
        icon = {
            Text(text = label)
        },
        primaryEnabled = true
    )
}
