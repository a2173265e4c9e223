package com.k2.consolelauncher.romm.cache

import kotlinx.serialization.json.Json

/**
 * Reads the JSON columns of the cache; keys it does not know are skipped.
 */
public val json: Json =
    Json {
        ignoreUnknownKeys = true
    }
