package com.k2.consolelauncher.feature.home.onboarding.presentation.sections

import com.k2.consolelauncher.R
import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingUseCase
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingStepLayout
import com.k2.consolelauncher.feature.home.onboarding.presentation.onboardingKeys
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Android
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import unnamed.gamesIcon
import unnamed.iptvIcon

/**
 * Built from the enum entries, so options follow the declaration order of OnboardingUseCase; the
 * exhaustive when forces a new entry to get an option here.
 */
private val useCaseOptions = OnboardingUseCase.entries.map { useCase ->
    when (useCase) {
        OnboardingUseCase.Iptv -> UseCaseOption(
            useCase = OnboardingUseCase.Iptv,
            icon = iptvIcon(),
            title = R.string.onboarding_feature_iptv_title,
            subtitle = R.string.onboarding_feature_iptv_subtitle,
        )
        OnboardingUseCase.Games -> UseCaseOption(
            useCase = OnboardingUseCase.Games,
            icon = gamesIcon(),
            title = R.string.onboarding_feature_games_title,
            subtitle = R.string.onboarding_feature_games_subtitle,
        )
        OnboardingUseCase.Android -> UseCaseOption(
            useCase = OnboardingUseCase.Android,
            icon = Icons.Rounded.Android,
            title = R.string.onboarding_feature_android_title,
            subtitle = R.string.onboarding_feature_android_subtitle,
        )
    }
}

@Composable
fun UseCaseStep(
    selectedUseCase: OnboardingUseCase,
    onSelect: (OnboardingUseCase) -> Unit,
    onContinue: () -> Unit,
) {
    OnboardingStepLayout(
        title = stringResource(R.string.onboarding_wizard_features_title),
        content = {
            OnboardingColumn {
                useCaseOptions.forEachIndexed { index, option ->
                    UseCaseCard(
                        icon = option.icon,
                        titleRes = option.title,
                        subtitleRes = option.subtitle,
                        selected = option.useCase == selectedUseCase,
                        focusTag = "onboarding_usecase_${index + 1}",
                        onClick = { onSelect(option.useCase) },
                    )
                }
            }
        },
        buttons = { stepButtons(onContinue) },
        keys = onboardingKeys(onPrimary = onContinue),
        subtitle = stringResource(R.string.onboarding_wizard_features_prompt),
    )
}
