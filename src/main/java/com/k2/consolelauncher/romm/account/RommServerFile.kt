package com.k2.consolelauncher.romm.account

import kotlinx.serialization.Serializable

/**
 * Persisted RomM account data: the install id, the paired server and the forgotten entries.
 */
@Serializable
internal data class RommServerFile(
    val installId: String,
    val server: RommServerRecord? = null,
    val forgotten: List<String> = emptyList(),
)
