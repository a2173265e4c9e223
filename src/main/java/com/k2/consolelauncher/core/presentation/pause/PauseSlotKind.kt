package com.k2.consolelauncher.core.presentation.pause

/** Which direction the Save & Load slot picker is presenting. */
enum class PauseSlotKind {
    /**
     * Save writes to the chosen slot and Load restores from it.
     */
    Save,
    Load,
}
