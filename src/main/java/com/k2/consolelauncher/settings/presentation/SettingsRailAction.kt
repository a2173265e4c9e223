package com.k2.consolelauncher.settings.presentation

import unnamed.yv5

/**
 * One action in the settings rail; onClick runs when it is chosen.
 */
internal data class SettingsRailAction(
    val title: String,
    val icon: yv5,
    val onClick: () -> Unit,
)
