package com.ixteno.steamgriddb.domain

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * Represents a response from the SteamGridDB API
 * @property success true if the request was successful
 * @property data The data returned from the request
 */
@Serializable data class Response(val success: Boolean, val data: JsonElement)
