/*
 * Holds one edit hint: a list of button types paired with a single action.
 */
package com.k2.consolelauncher.feature.home.presentation.home_menus

import com.k2.consolelauncher.core.presentation.components.ButtonType

internal data class EditHint(
    val buttons: List<ButtonType>,
    val action: EditHintAction,
)
