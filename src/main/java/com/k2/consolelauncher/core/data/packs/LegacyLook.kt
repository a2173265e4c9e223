package com.k2.consolelauncher.core.data.packs

import com.k2.consolelauncher.core.model.ThemeTokens

/**
 * Reads the pre-pack appearance and, once migrated, clears it so the
 * migration is idempotent.
 */
interface LegacyLook {
    /**
     * Null means there is no stored look to migrate.
     */
    fun read(): ThemeTokens?

    fun clear()
}
