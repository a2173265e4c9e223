package com.k2.consolelauncher.shortcuts.di

import com.k2.consolelauncher.shortcuts.data.db.RetroIdDao

/** Stamps the retro-id entry for a key with the current time. */
private class StampRetroKey(
    private val dao: RetroIdDao,
) : suspend (String) -> Unit {
    /**
     * Time is taken per call, so each stamp reflects when that key was marked.
     */
    override suspend fun invoke(key: String) { dao.setCompletedAt(System.currentTimeMillis(), key) }
}
