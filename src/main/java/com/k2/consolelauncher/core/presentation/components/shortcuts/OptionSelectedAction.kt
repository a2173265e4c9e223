/*
 * Runs an option dialog entry's click handler against the app navigator, and does nothing when no
 * navigator is available.
 */
package com.k2.consolelauncher.core.presentation.components.shortcuts

import com.k2.consolelauncher.core.presentation.components.dialogs.OptionDialogData
import com.k2.consolelauncher.core.presentation.navigation.AppNavigator

internal class OptionSelectedAction(
    private val navigator: AppNavigator?,
    private val option: OptionDialogData,
) {
    operator fun invoke() {
        navigator?.let { option.onClick(it) }
    }
}
