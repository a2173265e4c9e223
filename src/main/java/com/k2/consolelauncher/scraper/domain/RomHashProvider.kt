package com.k2.consolelauncher.scraper.domain

import android.content.Context
import android.net.Uri

/**
 * Calcul de hash du contenu de la ROM.
 */
interface RomHashProvider {
    /**
     * Defaults to null, so providers without a filename hint need not override it.
     */
    suspend fun filenameHintForSs(name: String): String? = null

    /** Hashes already stored for [entityName], without reading the file; null when none are cached. */
    suspend fun cachedHashes(entityName: String): RomHashes?

    /**
     * Takes the raw game name as well as the URI; a null result means no hashes were produced.
     */
    suspend fun computeHashNamed(
        context: Context,
        romUri: Uri?,
        rawGameName: String,
    ): RomHashes?

    suspend fun computeHash(
        context: Context,
        romUri: Uri?,
    ): RomHashes?
}
