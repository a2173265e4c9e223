/*
 * Packs an APK's baseline profile into a dex metadata zip. It first checks that the APK contains
 * assets/dexopt/baseline.prof, then has the transcoder write a profile to a temporary sibling
 * file. That file is zipped as primary.prof, along with the raw baseline.profm when one is
 * present.
 */
package com.k2.consolelauncher.updater

import com.k2.consolelauncher.core.model.ClLog
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import java.util.zip.ZipOutputStream
import com.k2.consolelauncher.core.model.LogCategory

/** Builds the `.dm`'s `primary.prof` from the APK's own baseline profile. */
internal class DexMetadataBuilder(
    private val transcoder: ProfileTranscoder,
) : DexMetadataSource {
    override fun buildDexMetadata(apk: File, out: File): Boolean {
        // The temporary file sits beside out, so app.dm becomes app.dm.prof; the finally block
        // deletes it on every path.
        val prof = File("${out.path}.prof")
        return try {
            // The profm bytes are read before the zip closes. A missing baseline.prof returns
            // false here and leaves out untouched.
            val profm = ZipFile(apk).use { zip ->
                zip.getEntry("assets/dexopt/baseline.prof") ?: return false
                zip.getEntry("assets/dexopt/baseline.profm")?.let { e ->
                    zip.getInputStream(e).use { it.readBytes() }
                }
            }

            // A missing or empty profile file counts as a failure even when transcode returned
            // true.
            if (!transcoder.transcode(apk, prof) || !prof.isFile || prof.length() == 0L) {
                out.delete()
                return false
            }
            ZipOutputStream(out.outputStream()).use { zos ->
                zos.putNextEntry(ZipEntry("primary.prof"))
                prof.inputStream().use { it.copyTo(zos) }
                zos.closeEntry()
                if (profm != null) {
                    zos.putNextEntry(ZipEntry("primary.profm"))
                    zos.write(profm)
                    zos.closeEntry()
                }
            }
            true
        } catch (e: Exception) {
            ClLog.warn(LogCategory.Online, "DexMetadataBuilder",
                "Could not build the dex metadata for ${apk.name}", e)
            out.delete()
            false
        } finally {
            prof.delete()
        }
    }
}
