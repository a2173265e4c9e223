/*
 * A serializable envelope with a success flag and an untyped JsonElement payload, so any JSON
 * shape fits.
 */
package com.k2.consolelauncher.steamgriddb.domain

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class Response(
    val success: Boolean,
    val data: JsonElement
)
