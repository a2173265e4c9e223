package com.k2.consolelauncher.feature.home.onboarding.presentation.sections

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.k2.consolelauncher.R
import com.k2.consolelauncher.feature.home.onboarding.presentation.StepLayout
import com.k2.consolelauncher.feature.home.onboarding.presentation.onboardingKeys

@Composable
fun ImportEsdeMediaSection(
    onContinue: () -> Unit,
    onSkip: () -> Unit,
) {
    StepLayout(
        title = stringResource(R.string.onboarding_import_esde_title),
        modifier = onboardingKeys(onBack = onSkip),
        subtitle = stringResource(R.string.onboarding_import_esde_subtitle),
        header = { ImportEsdeMediaIllustration() },
        actions = { ImportEsdeButtons(onContinue = onContinue, onSkip = onSkip) },
        content = { ImportEsdeMediaDescription() },
    )
}
