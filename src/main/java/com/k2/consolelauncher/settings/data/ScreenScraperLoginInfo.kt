/*
 * Serializable optional login credentials, with both fields null by default when absent.
 */
package com.k2.consolelauncher.settings.data

import kotlinx.serialization.Serializable

@Serializable
data class ScreenScraperLoginInfo(
    val username: String? = null,
    val password: String? = null,
)
