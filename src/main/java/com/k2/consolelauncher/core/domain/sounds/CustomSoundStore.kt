package com.k2.consolelauncher.core.domain.sounds

import com.k2.consolelauncher.core.domain.SfxCue
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.nio.file.Files
import java.nio.file.LinkOption
import java.nio.file.StandardCopyOption

/**
 * The user's own cue sounds: `<sounds>/custom/<cue>.<ext>`, one sound per cue, the cue's key
 * as the bare file stem. [revisions] bumps on every successful import.
 */
class CustomSoundStore(
    private val soundsDir: File,
    private val probe: AudioProbe,
) {
    /**
     * Starts at zero and changes only after a successful import, so observers can reload when it
     * moves.
     */
    private val revisionCounter = MutableStateFlow(0)
    val revisions: StateFlow<Int> = revisionCounter

    /**
     * A blank sounds path turns off all custom sounds; every import then returns Failed.
     */
    private val customDir: File? =
        if (soundsDir.path.isBlank()) null else File(soundsDir, "custom")

    /**
     * The custom folder, or null unless it is a real directory (not a symbolic link) directly
     * under [soundsDir].
     */
    fun getCustomDir(): File? {
        val dir = customDir ?: return null
        val isExpectedDir = Files.isDirectory(dir.toPath(), LinkOption.NOFOLLOW_LINKS)
        // Comparing canonical parents catches a folder that resolves somewhere other than directly
        // under soundsDir.
        if (!isExpectedDir || dir.canonicalFile.parentFile != soundsDir.canonicalFile) return null
        return dir
    }

    /**
     * Takes the bytes from [source], validates them, and installs them as [cue]'s sound, replacing
     * any previous sound for that cue. Whatever cannot be accepted is rejected without touching the
     * cue's current sound; every write goes through a temporary file that is moved into place only
     * once it is complete and valid.
     */
    fun importSound(cue: SfxCue, extension: String, source: InputStream): SoundImport {
        val customDir = this.customDir ?: return SoundImport.Failed
        // The extension is checked before anything is written, so a bad format leaves no staging
        // file behind.
        val ext = SoundFileRules.allowedExtension(extension) ?: return SoundImport.Rejected(SoundFileProblem.Format)
        // A folder that already exists is only written when it passes the checks of getCustomDir().
        if (Files.exists(customDir.toPath(), LinkOption.NOFOLLOW_LINKS) && getCustomDir() == null) {
            return SoundImport.Failed
        }
        // The leading dot and .part suffix keep listCueFiles from treating an unfinished copy as a
        // cue sound.
        val staging = File(customDir, ".${cue.key}.part")
        return try {
            customDir.mkdirs()
            val bytes = staging.bufferedContentLength(source, SoundFileRules.MAX_SOUND_BYTES)
            // The probe runs only for a size that can pass validation, so empty or oversized input
            // is never decoded.
            val decodedMs = if (bytes in 1L..SoundFileRules.MAX_SOUND_BYTES) probe.probeDuration(staging) else null
            val rejection = SoundFileRules.validate(extension, bytes, decodedMs)
            if (rejection != null) {
                staging.delete()
                return SoundImport.Rejected(rejection)
            }
            val target = File(customDir, "${cue.key}.${ext}")
            // The staged file replaces the target in one move, so the cue never points at a
            // half-written file.
            Files.move(
                staging.toPath(),
                target.toPath(),
                StandardCopyOption.REPLACE_EXISTING,
            )
            // A cue may have an older sound with another extension; those are deleted so only the
            // new target remains.
            listCueFiles(customDir)
                .filter { it.first == cue && it.second != target }
                .forEach { it.second.delete() }
            revisionCounter.value += 1
            SoundImport.Imported(target)
        } catch (_: IOException) {
            staging.delete()
            SoundImport.Failed
        }
    }

    /** Tells observers of [revisions] that the custom sounds changed on disk. */
    fun signalChanged() {
        revisionCounter.value += 1
    }

    companion object {
        /** Scans [customDir], skipping anything but a regular sound file (a symlink is not one). */
        fun listCueFiles(customDir: File): ArrayList<Pair<SfxCue, File>> {
            val entries = customDir.listFiles() ?: emptyArray<File>()
            return entries.mapNotNullTo(ArrayList<Pair<SfxCue, File>>()) { file ->
                if (!Files.isRegularFile(file.toPath(), LinkOption.NOFOLLOW_LINKS)) return@mapNotNullTo null
                val ext = SoundFileRules.allowedExtension(file.name) ?: return@mapNotNullTo null
                // For "jump.ogg" the stem is "jump"; a stem like "jump." from "jump..ogg" is
                // skipped.
                val stem = file.name.removeSuffix(".$ext")
                if (stem.isEmpty() || stem.endsWith('.')) return@mapNotNullTo null
                SfxCue.fromName(stem)?.let { it to file }
            }
        }

        /**
         * Copies [source] into this file, stopping once more than [maxBytes] bytes were copied, so
         * oversized input shows as one byte past the cap. Returns the number of bytes copied.
         */
        private fun File.bufferedContentLength(source: InputStream, maxBytes: Long): Long {
            var copied = 0L
            outputStream().use { output ->
                val buffer = ByteArray(8_192)
                // The loop stops once copied passes maxBytes, so at most maxBytes + 1 bytes are
                // read.
                while (copied <= maxBytes) {
                    // The read size never runs past maxBytes + 1, so oversized input lands exactly
                    // one byte over the cap.
                    val read = source.read(buffer, 0, minOf(buffer.size.toLong(), maxBytes + 1 - copied).toInt())
                    if (read < 0) break
                    output.write(buffer, 0, read)
                    copied += read
                }
            }
            return copied
        }
    }
}
