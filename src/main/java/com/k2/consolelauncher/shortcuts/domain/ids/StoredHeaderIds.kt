/*
 * Serializable data class pairing HeaderIds with two Long fields, size and modified.
 */
package com.k2.consolelauncher.shortcuts.domain.ids

import kotlinx.serialization.Serializable

@Serializable
data class StoredHeaderIds(
    val size: Long,
    val modified: Long,
    val ids: HeaderIds,
)
