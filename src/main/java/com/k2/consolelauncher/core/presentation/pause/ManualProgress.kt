package com.k2.consolelauncher.core.presentation.pause

/**
 * Progress callbacks used while a manual is being opened.
 */
interface ManualProgress {
    /** Resolve a [pageName] to a page index. */
    fun resolvePage(pageName: String): Int

    /**
     * A null status reports progress without new text.
     */
    fun report(percent: Int, status: String?)
}
