package com.k2.consolelauncher.dsmeta.art

/**
 * The marker/extras surface the art pipelines need: reading the stored marker and writing the
 * extras map.
 */
interface GameArtMetadata {
    /** Reads the stored marker under [key]. */
    suspend fun readMarker(key: String): String?

    /** Stores [extras] as the extras map. */
    suspend fun writeExtras(extras: Map<String, String>)
}
