/*
 * Returns the selected shortcut id held in the wrapped state, or null when nothing is selected.
 */
package com.k2.consolelauncher.feature.home.presentation

import androidx.compose.runtime.MutableState
import com.k2.consolelauncher.core.model.ShortcutId

internal class ShortcutGridSelectedIdProvider(private val idState: MutableState<ShortcutId?>) {
    operator fun invoke(): ShortcutId? = idState.value
}
