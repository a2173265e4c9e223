package com.k2.consolelauncher.core.domain

import unnamed.UnaryCallback

// Platform side of the update flow.
interface PlatformUpdateGateway {

    // Registers the platform callback for update events.
    fun onUpdate(onUpdate: UnaryCallback)
}
