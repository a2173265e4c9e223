package com.k2.consolelauncher.romm.account

import kotlinx.serialization.Serializable

/**
 * The RomM server this launcher talks to, and who is signed in to it.
 *
 * Only [url] is required; everything else stays `null` until it is known.
 */
@Serializable
data class RommServerRecord(
    val url: String,
    val pinnedSha256: String? = null,
    val pinnedSubject: String? = null,
    val username: String? = null,
    val version: String? = null,
    val clientTokenId: Int? = null,
    val lastSyncAt: Long? = null,
)
