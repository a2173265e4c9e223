/*
 * Declares a serializable index holding a base URL and a list of pack names.
 */
package com.k2.consolelauncher.settings.data

import kotlinx.serialization.Serializable

@Serializable
data class DockThemesIndex(
    val baseUrl: String,
    val packList: List<String> = listOf(),
)
