package com.k2.consolelauncher.core.model

import kotlinx.serialization.Serializable

/**
 * Reference to a pack member of the given [kind], identified by [id].
 * [name] is a readable label for it.
 */
@Serializable
data class PackRef(
    val kind: PackKind,
    val id: String,
    val name: String,
)
