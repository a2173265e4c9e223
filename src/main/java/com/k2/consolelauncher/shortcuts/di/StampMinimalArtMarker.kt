package com.k2.consolelauncher.shortcuts.di

import com.k2.consolelauncher.shortcuts.data.db.RetroIdDao

/** Stamps the minimal-art fill job marker with the current time. */
private class StampMinimalArtMarker(
    private val dao: RetroIdDao,
) : suspend () -> Unit {
    /**
     * Timestamp is read at call time, and the key must match ClearMinimalArtMarker's literal.
     */
    override suspend fun invoke() { dao.setCompletedAt(System.currentTimeMillis(), "minimal_art_fill_v3") }
}
