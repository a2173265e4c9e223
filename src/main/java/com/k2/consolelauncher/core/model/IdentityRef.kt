package com.k2.consolelauncher.core.model

import java.io.Serializable

/**
 * Reference to an item by provider id and key.
 */
data class IdentityRef(
    val providerId: String,
    val key: String,
) : Serializable {
    /**
     * The two parts are joined with a colon, e.g. providerId "steam" and key "42" give "steam:42".
     */
    fun toCompositeKey(): String = "$providerId:$key"
}
