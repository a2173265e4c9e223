package com.k2.consolelauncher.core.model.smart

import kotlinx.serialization.json.Json

/** Shared [Json] configuration for smart folder serialization. */
object SmartFolderJson {
    val json =
        Json {
            // Unknown keys are skipped, so specs carrying extra fields still decode.
            ignoreUnknownKeys = true
            encodeDefaults = false
            explicitNulls = false
        }
}
