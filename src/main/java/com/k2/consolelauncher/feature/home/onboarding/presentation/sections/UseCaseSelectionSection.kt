/*
 * Lets the user pick one onboarding use case from a fixed list of cards. useCaseOptions maps every
 * OnboardingUseCase entry to its icon and strings once, in enum declaration order. UseCaseStep
 * renders a card for each option, marks the one equal to selectedUseCase, and forwards clicks to
 * onSelect. Continue is wired to both the Next button and the primary key.
 */
package com.k2.consolelauncher.feature.home.onboarding.presentation.sections

import com.k2.consolelauncher.R
import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingUseCase
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingColumn
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingNavButtons
import com.k2.consolelauncher.feature.home.onboarding.presentation.StepLayout
import com.k2.consolelauncher.feature.home.onboarding.presentation.onboardingKeys
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Android
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.material.icons.rounded.SportsEsports
import androidx.compose.material.icons.rounded.LiveTv

/**
 * Built once when the file is initialised. Because when is used as an expression, it must cover
 * every enum entry, so adding a use case won't compile until a branch is added here.
 */
private val useCaseOptions = OnboardingUseCase.entries.map { useCase ->
    when (useCase) {
        OnboardingUseCase.Iptv -> UseCaseOption(
            useCase = OnboardingUseCase.Iptv,
            icon = Icons.Rounded.LiveTv,
            title = R.string.onboarding_feature_iptv_title,
            subtitle = R.string.onboarding_feature_iptv_subtitle,
        )
        OnboardingUseCase.Games -> UseCaseOption(
            useCase = OnboardingUseCase.Games,
            icon = Icons.Rounded.SportsEsports,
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

/**
 * Each option's useCase matches the entry it was mapped from, so exactly one card is shown as
 * selected.
 */
@Composable
fun UseCaseStep(
    selectedUseCase: OnboardingUseCase,
    onSelect: (OnboardingUseCase) -> Unit,
    onContinue: () -> Unit,
) {
    StepLayout(
        title = stringResource(R.string.onboarding_wizard_features_title),
        extra = {
            OnboardingColumn {
                // Focus tags are one-based. For example, the first option gets
                // "onboarding_usecase_1" and the third gets "onboarding_usecase_3", following enum
                // order.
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
        secondaryAction = { OnboardingNavButtons(onNext = onContinue) },
        modifier = onboardingKeys(onPrimary = onContinue),
        subtitle = stringResource(R.string.onboarding_wizard_features_prompt),
    )
}
