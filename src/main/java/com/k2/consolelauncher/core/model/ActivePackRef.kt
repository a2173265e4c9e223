/*
 * Serializable pack reference by id and version, both defaulting to null.
 */
package com.k2.consolelauncher.core.model

import kotlinx.serialization.Serializable

@Serializable
data class ActivePackRef(
    val packId: String? = null,
    val version: String? = null,
) {
    /**
     * True if either field is null or blank, so a usable reference needs both.
     */
    val isEmpty: Boolean get() = packId.isNullOrBlank() || version.isNullOrBlank()
}
