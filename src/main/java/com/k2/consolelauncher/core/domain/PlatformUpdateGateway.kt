package com.k2.consolelauncher.core.domain

import com.k2.consolelauncher.core.model.PlatformSettings


// Platform side of the update flow.
interface PlatformUpdateGateway {

    // Registers the platform callback for update events.
    fun onUpdate(onUpdate: (PlatformSettings) -> PlatformSettings)
}
