/*
 * Enumerates shortcut list orders; each is serialized by constant name, so renaming changes stored
 * values.
 */
package com.k2.consolelauncher.core.model

import kotlinx.serialization.Serializable

/** Orders for shortcut lists. */
@Serializable
enum class SortType {
    Default,
    Auto,
    Alphabetical,
    RecentlyPlayed,
    RecentlyAdded,
}
