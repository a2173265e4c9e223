package com.k2.consolelauncher.core.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/** A typed value a theme provides for a settings key. */
@Serializable
data class ProvidedSetting(
    val key: ThemedKey,
    /** Raw encoded value. */
    val value: JsonElement,
    val source: PackRef,
)
