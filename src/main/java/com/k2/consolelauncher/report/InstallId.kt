package com.k2.consolelauncher.report

import android.content.Context
import java.io.File
import java.util.UUID

/**
 * A random id for this install, made on first use and kept in the app's files; it lets the report
 * backend count reports per install without knowing who sent them.
 */
class InstallId(context: Context) {
    private val file = File(context.filesDir, "install_id")

    @Synchronized
    fun get(): String {
        file.takeIf { it.isFile }?.readText()?.trim()?.takeIf { it.isNotEmpty() }?.let { return it }
        val id = UUID.randomUUID().toString()
        file.writeText(id)
        return id
    }
}
