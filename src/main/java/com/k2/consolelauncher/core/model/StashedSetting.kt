package com.k2.consolelauncher.core.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * Stash entry: a setting key together with its previous value.
 */
@Serializable
data class StashedSetting(
    val key: ThemedKey,
    val previous: JsonElement,
)
