package com.k2.consolelauncher.shortcuts.di

import com.k2.consolelauncher.shortcuts.data.db.RetroIdDao

/** Removes the minimal-art fill job marker and returns the DAO result. */
private class ClearMinimalArtMarker(
    private val dao: RetroIdDao,
) : suspend () -> Any? {
    /**
     * Uses the same key literal as StampMinimalArtMarker; both must change together.
     */
    override suspend fun invoke(): Any? = dao.removeByKey("minimal_art_fill_v3")
}
