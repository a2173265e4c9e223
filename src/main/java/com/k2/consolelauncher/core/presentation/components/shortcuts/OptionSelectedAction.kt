package com.k2.consolelauncher.core.presentation.components.shortcuts

import cafe.adriel.voyager.navigator.Navigator

import com.k2.consolelauncher.core.presentation.components.dialogs.OptionDialogData

internal class OptionSelectedAction(
    private val navigator: Navigator?,
    private val option: OptionDialogData,
) {
    /**
     * Does nothing when there is no navigator, since the option needs one to act on.
     */
    operator fun invoke() {
        navigator?.let { option.onClick(option) }
    }
}
