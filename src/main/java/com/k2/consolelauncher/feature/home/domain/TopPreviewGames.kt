package com.k2.consolelauncher.feature.home.domain

/** Loads the games for the top-screen preview. */
interface TopPreviewGames {
    /**
     * Callers get an untyped result and must check its type themselves.
     */
    suspend fun loadPreviewGames(): Any?
}
