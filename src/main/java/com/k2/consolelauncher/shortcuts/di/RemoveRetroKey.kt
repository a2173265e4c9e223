package com.k2.consolelauncher.shortcuts.di

import com.k2.consolelauncher.shortcuts.data.db.RetroIdDao

/** Removes the retro-id entry for a key and returns the DAO result. */
private class RemoveRetroKey(
    private val dao: RetroIdDao,
) : suspend (String) -> Any? {
    /**
     * The key is forwarded as given; no validation or normalisation happens here.
     */
    override suspend fun invoke(key: String): Any? = dao.removeByKey(key)
}
