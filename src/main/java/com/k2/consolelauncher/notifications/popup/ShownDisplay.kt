package com.k2.consolelauncher.notifications.popup

import com.k2.consolelauncher.core.model.StableDisplayId

// One display: its id, stable id and whether it is on.
data class ShownDisplay(
    val id: Int,
    val stable: StableDisplayId,
    val on: Boolean,
)
