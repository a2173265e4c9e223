/*
 * Serializable holder for an optional API key, null when not set.
 */
package com.k2.consolelauncher.core.model

import kotlinx.serialization.Serializable

@Serializable
data class IidbLoginInfo(
    val apiKey: String? = null,
)
