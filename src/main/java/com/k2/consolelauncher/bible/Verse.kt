/*
 * Holds one verse's number and text, serializable with kotlinx.serialization.
 */
package com.k2.consolelauncher.bible

import kotlinx.serialization.Serializable

@Serializable
data class Verse(
    val verse: Int,
    val text: String
)
