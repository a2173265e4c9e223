package com.k2.consolelauncher.settings.presentation.general

import androidx.compose.runtime.Stable

/**
 * Single carrier for the General category's state, actions and screen model.
 */
@Stable
internal class GeneralMenuWiring(
    val state: GeneralMenuState,
    val actions: GeneralMenuActions,
    val screenModel: GeneralSettingsViewModel,
)
