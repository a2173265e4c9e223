/*
 * A serializable record of an author, with name, steam64 and avatar held as strings.
 */
package com.k2.consolelauncher.steamgriddb.domain

import kotlinx.serialization.Serializable

@Serializable
data class Author(
    val name: String,
    val steam64: String,
    val avatar: String
)
