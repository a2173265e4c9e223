package com.k2.consolelauncher.core.model.migration

import com.k2.consolelauncher.core.model.ArtworkSettings

object ArtworkMigration {

    // The two legacy files. Each is Parsed (its root object), Absent (no
    // content), or Unreadable (content present but not a JSON object).
    data class Inputs(val screen: LegacyFile, val library: LegacyFile)

    /**
     * Outcome of a migration; shouldWrite tells the caller whether the produced settings need
     * persisting.
     */
    data class Result(
        val settings: ArtworkSettings,
        val warnings: List<String>,
        val shouldWrite: Boolean,
    )
}
