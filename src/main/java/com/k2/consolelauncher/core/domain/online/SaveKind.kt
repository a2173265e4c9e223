package com.k2.consolelauncher.core.domain.online

/** What a save is keyed by — an in-game save or a save-state slot. */
enum class SaveKind {
    /**
     * Declaration order fixes ordinals; add new kinds after these two.
     */
    Save,
    State,
}
