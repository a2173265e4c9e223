/*
 * Pairs an M3U playlist Uri with the RetroEntity returned alongside it.
 */
package com.k2.consolelauncher.shortcuts.domain

import android.net.Uri

data class M3UCreationResult(
    val m3uUri: Uri,
    val updatedEntity: RetroEntity,
)
