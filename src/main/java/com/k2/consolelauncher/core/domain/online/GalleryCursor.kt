package com.k2.consolelauncher.core.domain.online

/**
 * Keyset position: the last item of a page.
 */
data class GalleryCursor(val takenAtMillis: Long, val id: String)
