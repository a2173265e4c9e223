package com.k2.consolelauncher.core.presentation.components

/** Remembers which one-shot [Tip]s the user has dismissed, by hint key. */
interface TipStore {
    fun isDismissed(hintKey: String): Boolean

    fun dismiss(hintKey: String)
}
