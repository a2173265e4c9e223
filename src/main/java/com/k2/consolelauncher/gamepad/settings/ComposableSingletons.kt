/*
 * Holds two fixed help texts for the controller settings page as stored composable lambdas, so
 * each lambda is created once and the same instance is reused on every composition.
 */
package com.k2.consolelauncher.gamepad.settings

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object ComposableSingletons {
    /**
     * Warns that system keys may not be rebindable.
     */
    val reservedKeysNote: @Composable () -> Unit = {
        Text(
            "Some physical keys are reserved for system use and may not be " +
                "rebindable: Volume Up, Volume Down, Home / Guide, Power, Lid switch.",
        )
    }

    /**
     * Explains the key-code picker and manual entry.
     */
    val keyCodePickerHelp: @Composable () -> Unit = {
        Text(
            "Each action expands to a list of key-codes the OS might emit " +
                "(Xbox / PlayStation / RetroPie conventions). Long-press inside the " +
                "picker to enter a key-code manually if your controller emits an value not on the list.",
        )
    }
}
