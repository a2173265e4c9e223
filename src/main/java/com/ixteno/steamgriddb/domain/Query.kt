package com.ixteno.steamgriddb.domain

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Types used by SteamGridDB image queries.
 */
class Query {
    /**
     * The MIME type an image is served as, read from its string form.
     */
    @Serializable
    enum class Mime {
        @SerialName("image/png") PNG,
        @SerialName("image/jpeg") JPEG,
        @SerialName("image/webp") WEBP,
        @SerialName("image/vnd.microsoft.icon") ICO,
    }
}
