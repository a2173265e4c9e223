/*
 * Shows a choice step for picking the home theme: the given theme strings are the options, the
 * current HomeThemes value marks the selection, and picks and confirmation go back to the
 * callbacks.
 */
package com.k2.consolelauncher.core.onboarding.presentation.sections

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.onboarding.presentation.choiceStep
import com.k2.consolelauncher.settings.data.HomeThemes

import java.util.ArrayList

@Composable
fun homeSelectionSection(
    homeThemes: ArrayList<String>,
    selectedHomeTheme: HomeThemes,
    onThemeSelected: (String) -> Unit,
    onContinue: () -> Unit,
) {
    // selectedOption gets the enum constant's declared name, not a localized label.
    choiceStep(
        title = stringResource(R.string.onboarding_home_theme_title),
        options = homeThemes,
        selectedOption = selectedHomeTheme.name,
        confirmLabel = stringResource(R.string.continue_str),
        onOptionSelected = onThemeSelected,
        onContinue = onContinue,
    )
}
