/*
 * An object whose only code, its initializer, constructs a ComposableLambda from c91(6).
 */
package com.k2.consolelauncher.settings.presentation

import unnamed.c91
import androidx.compose.runtime.internal.ComposableLambda

internal object ComposableSingletonsSettingsShellKt {
    init {
        ComposableLambda(c91(6), false, -1141178973)
    }
}
