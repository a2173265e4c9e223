/*
 * Serializable chat toast choice stored by entry name, so renaming an entry breaks saved values.
 */
package com.k2.consolelauncher.core.model

import kotlinx.serialization.Serializable

@Serializable
enum class ChatToasts {
    All,
    Mentions,
    Off,
}
