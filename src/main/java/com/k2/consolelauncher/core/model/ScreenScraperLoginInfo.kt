/*
 * Serializable username and password pair; either field may be null or omitted.
 */
package com.k2.consolelauncher.core.model

import kotlinx.serialization.Serializable

@Serializable
data class ScreenScraperLoginInfo(
	val username: String? = null,
	val password: String? = null
)
