/*
 * Startup settings: an optional seed file to restore and two flags.
 */
package com.k2.consolelauncher.shortcuts.data.db

import java.io.File

data class DatabaseStartupConfig(
    val restoreSeedFile: File? = null,
    val restoredFromBackup: Boolean = false,
    val hadPriorRun: Boolean = false,
)
