/*
 * Serializable URL pair for one theme category: index URL, optional base URL.
 */
package com.k2.consolelauncher.themes.data

import kotlinx.serialization.Serializable

@Serializable
data class ThemeCategoryUrls(val indexUrl: String, val baseUrl: String = "")
