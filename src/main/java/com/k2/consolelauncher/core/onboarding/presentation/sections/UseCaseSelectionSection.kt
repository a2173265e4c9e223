/*
 * Renders the onboarding step where the user picks a use case, by passing the choices, the current
 * selection and both callbacks to choiceStep with localized title and continue labels.
 */
package com.k2.consolelauncher.core.onboarding.presentation.sections

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.onboarding.domain.OnboardingUseCase
import com.k2.consolelauncher.core.onboarding.presentation.choiceStep

/**
 * Stateless: the caller owns the selection, and changes come back only through onChoiceSelected.
 */
@Composable
internal fun UseCaseSelectionSection(
    choices: List<OnboardingUseCase>,
    selectedUseCase: OnboardingUseCase,
    onChoiceSelected: (OnboardingUseCase) -> Unit,
    onContinue: () -> Unit,
) {
    choiceStep(
        title = stringResource(R.string.onboarding_select_use_case),
        choices = choices,
        // The choice step identifies the selected entry by its enum name.
        selectedChoice = selectedUseCase.name,
        continueLabel = stringResource(R.string.onboarding_continue),
        onChoiceSelected = onChoiceSelected,
        onContinue = onContinue,
    )
}
