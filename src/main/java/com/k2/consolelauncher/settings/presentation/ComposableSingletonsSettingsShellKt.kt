package com.k2.consolelauncher.settings.presentation

import unnamed.c91
import unnamed.o81

internal object ComposableSingletonsSettingsShellKt {
    init {
        // The lambda is built only for its side effect when the object loads.
        o81(c91(6), false, -1141178973)
    }
}
