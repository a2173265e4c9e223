/*
 * Enumerates the app drawer's pages; kotlinx.serialization encodes each one by its constant name.
 */
package com.k2.consolelauncher.core.model

import kotlinx.serialization.Serializable

/** The app drawer's pages. */
@Serializable
enum class AppDrawerType {
    All,
    AndroidApps,
    AndroidGames,
    RetroGames,
    Platforms,
    Folders,
    PinnedShortcuts,
}
