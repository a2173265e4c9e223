package com.k2.consolelauncher.core.presentation.navigation

import kotlinx.serialization.Serializable

/** Tab the online hub opens on; named by the `onlineTab` intent extra. */
@Serializable
enum class OnlineTab {
    Activity,
    Messages,
}
