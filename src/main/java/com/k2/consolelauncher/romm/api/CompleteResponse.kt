package com.k2.consolelauncher.romm.api

import kotlinx.serialization.Serializable

/**
 * Response to completing a sync session, holding the updated session.
 */
@Serializable
data class CompleteResponse(
    val session: SyncSession,
)
