package com.k2.consolelauncher.romm.saves

/**
 * What a target choice applies to: one library entry, or a whole platform's default.
 */
sealed interface SaveSyncScope {
    /** A single library entry — the per-game override's subject. */
    data class Game(val uri: String) : SaveSyncScope

    /** A whole platform — the default every entry on it falls back to. */
    data class Platform(val platform: String) : SaveSyncScope
}
