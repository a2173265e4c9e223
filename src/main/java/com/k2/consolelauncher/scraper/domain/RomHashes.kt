package com.k2.consolelauncher.scraper.domain

import kotlinx.serialization.Serializable

/**
 * Snapshot de hashes du contenu de la ROM produit par un [RomHashProvider].
 * Tous les champs sont nullables.
 */
@Serializable
data class RomHashes(
    val md5: String? = null,
    val sha1: String? = null,
    val crc: String? = null,
    val size: Long? = null,
    val raHash: String? = null,
    val modified: Long? = null,
)
