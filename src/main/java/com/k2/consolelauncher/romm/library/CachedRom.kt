package com.k2.consolelauncher.romm.library

import com.k2.consolelauncher.core.domain.games.GameIdentity

/** A RomM ROM as the cache stores it. */
data class CachedRom(
    val serverId: String,
    val romId: Int,
    val platformId: Int,
    val title: String,
    val sizeBytes: Long,
    val sha1: String?,
    /** Canonical game identity. */
    val identity: GameIdentity = GameIdentity.EMPTY,
    /** Hash of the ROM's cover art. */
    val artHash: String?,
    /** RomM's updated_at value. */
    val updatedAt: String?,
    /** Marks a ROM that is missing from the server. */
    val missing: Boolean = false,
    /** Additional ROM metadata. */
    val meta: RomMeta = RomMeta(),
)
