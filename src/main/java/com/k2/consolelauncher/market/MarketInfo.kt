/*
 * Holds the database version read from the serialized "database_version" field.
 */
package com.k2.consolelauncher.market

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MarketInfo(
    @SerialName("database_version")
    val databaseVersion: Int,
)
