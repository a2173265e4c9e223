/*
 * Contract for applying an icon pack by id, reporting Float progress and returning a Boolean.
 */
package com.k2.consolelauncher.core.domain

interface IconPackApplier {
    suspend fun applyIconPack(packId: String, onProgress: (Float) -> Unit): Boolean
}
