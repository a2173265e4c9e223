/*
 * Exports a rendered icon unless one already exists. The bytes are first written to a ".part"
 * sibling, then moved over the target, and the target is passed to the write callback. Render
 * failures, empty output and IO errors each map to a result.
 */
package com.k2.consolelauncher.shortcuts.domain

import java.io.File
import java.io.IOException
import java.nio.file.Files
import java.nio.file.StandardCopyOption
import java.util.concurrent.CancellationException

suspend fun exportComposedIcon(
    hasIcon: suspend () -> Boolean,
    render: suspend () -> ByteArray?,
    file: File,
    write: suspend (File) -> Boolean,
): IconExportResult {
    if (hasIcon()) return IconExportResult.AlreadyHasIcon
    // Cancellation is rethrown so coroutine cancellation still propagates. Any other render
    // exception counts as an unavailable source.
    val bytes = try { render() } catch (e: CancellationException) { throw e } catch (e: Exception) { null }
        ?: return IconExportResult.SourceUnavailable
    if (bytes.isEmpty()) return IconExportResult.SourceUnavailable
    // For example, "icon.png" stages as "icon.png.part" in the same folder.
    val staging = File(file.parentFile, "${file.name}.part")
    return try {
        staging.writeBytes(bytes)
        Files.move(
            staging.toPath(),
            file.toPath(),
            StandardCopyOption.REPLACE_EXISTING,
        )
        if (write(file)) IconExportResult.Saved else IconExportResult.Failed
    } catch (e: IOException) {
        IconExportResult.Failed
    } finally {
        // Both the staging file and the moved file are removed afterwards.
        staging.delete()
        file.delete()
    }
}
