/*
 * Defines the shared lenient Json instance that fromResponse uses to parse error bodies.
 */
package com.k2.consolelauncher.romm.api

import kotlinx.serialization.json.Json

val json: Json = Json {
	ignoreUnknownKeys = true
	coerceInputValues = true
	explicitNulls = false
	prettyPrint = true
}
