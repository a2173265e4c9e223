package com.k2.consolelauncher.core.domain.onlineparty

/**
 * Sesión de fiesta online. `startedBy` toma por defecto el valor de `hostId`.
 */
data class OnlinePartySession(val sessionId: String, val title: String, val hostId: String, val startedBy: String = hostId)
