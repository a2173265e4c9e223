package com.k2.consolelauncher.core.data

import com.k2.consolelauncher.core.data.packs.PackInstaller
import com.k2.consolelauncher.core.domain.ActivePackRepository
import com.k2.consolelauncher.core.domain.InstallResult
import com.k2.consolelauncher.core.domain.PackSource
import com.k2.consolelauncher.core.model.ActivePackRef
import com.k2.consolelauncher.core.model.FocusTokens
import com.k2.consolelauncher.core.model.PackFile
import com.k2.consolelauncher.core.model.PackManifest
import com.k2.consolelauncher.core.model.SurfaceSpec
import com.k2.consolelauncher.core.model.SurfaceTokens
import com.k2.consolelauncher.core.model.ThemeTokens
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import java.io.File
import java.io.FileInputStream
import java.io.OutputStream
import java.security.MessageDigest

/**
 * Converts the legacy UI skin selection into a theme pack: the skin's slot
 * artwork is copied into the pack, its slots become surface and focus tokens,
 * and the pack is installed and activated. When a pack is already active, the
 * skin is merged into a copy of that pack under a content-derived `local-` id.
 */
class UiSkinConverter(
    private val legacySkin: LegacyUiSkin,
    private val skinsFolder: File,
    private val installer: PackInstaller,
    private val repository: ActivePackRepository
) {
    /** The fields of the old catalog's manifest this migration reads. */
    @Serializable
    private data class SkinManifest(
        val id: String = "",
        val name: String = "",
        val slots: Map<String, String> = emptyMap(),
        val tintStrength: Float? = null,
        val surfaceTintMode: String? = null
    )

    suspend fun convertOnce(): ConversionResult = withContext(Dispatchers.IO) {
        val skinName = legacySkin.currentSkinName().orEmpty().trim()
        // Nothing selected is not an error — nothing to convert.
        if (skinName.isEmpty()) return@withContext ConversionResult.NothingToConvert
        // An invalid skin name cannot have a manifest.
        if (!PackInstaller.isValidName(skinName)) return@withContext ConversionResult.MissingManifest

        val importId = "uiskin-$skinName"
        val active = repository.observePacks().value
        // Already converted and still active: only the legacy selection is left to clear.
        if (
            active.packId == importId &&
            active.version == "1.0.0" &&
            repository.getManifest() != null
        ) {
            legacySkin.clear()
            return@withContext ConversionResult.AlreadyConverted
        }

        /**
         * Both sides are canonicalized, so "..", symlinks and sibling folders sharing the name
         * prefix are all rejected.
         */
        val skinDir = File(skinsFolder, skinName)
        // Defense in depth: a crafted name must not read outside the catalog.
        val manifest = (if (
            skinDir.isDirectory &&
            skinDir.canonicalPath.startsWith(skinsFolder.canonicalPath + File.separator)
        ) {
            File(skinDir, "pack.json").takeIf { it.isFile }?.let {
                // Unreadable or malformed JSON counts as a missing manifest rather than an error.
                runCatching { json.decodeFromString<SkinManifest>(it.readText()) }.getOrNull()
            }
        } else {
            null
        }) ?: return@withContext ConversionResult.MissingManifest

        // A slot's file name, if it is a plain name of an existing file in the skin folder.
        fun slotFile(key: String): String? =
            manifest.slots[key]?.takeIf {
                // Only a plain file name directly in the skin folder is accepted. Subpaths and
                // hidden files are rejected.
                it.isNotEmpty() && '/' !in it && '\\' !in it && !it.startsWith(".") &&
                    PackInstaller.isSafeRelativePath(it) && File(skinDir, it).isFile
            }
        /**
         * A slot becomes an artwork surface; with a tint strength it is tinted
         * from the wallpaper in the skin's tint mode.
         */
        val tintStrength = manifest.tintStrength?.takeIf { it > 0f }?.coerceAtMost(1f)
        /**
         * A surface without a tint strength is explicitly untinted.
         */
        fun surfaceSpec(slot: String?): SurfaceSpec? {
            slot ?: return null
            return if (tintStrength == null) {
                SurfaceSpec(image = slot, tintMode = "none")
            } else {
                SurfaceSpec(
                    tint = tintStrength,
                    image = slot,
                    tintMode = manifest.surfaceTintMode
                        ?.takeIf { it in TINT_MODES }
                        ?: "overlay",
                    tintSource = "wallpaper"
                )
            }
        }
        // "taskbarRounded" only stands in when there is no "taskbar".
        val dockSlot = slotFile("taskbar") ?: slotFile("taskbarRounded")
        val drawerSlot = slotFile("taskbarDrawer")
        val verticalSlot = slotFile("taskbarVertical")
        val frameSlot = slotFile("iconFrame")
        val hoverSlot = slotFile("hover")

        val dirFiles = buildList {
            // Arrows get fixed names in the pack, with the extension lowercased, for example
            // "LEFT.PNG" becomes "icons/arrowLeft.png".
            for ((slot, name) in listOf("gridArrowLeft" to "arrowLeft", "gridArrowRight" to "arrowRight")) {
                val arrowFile = slotFile(slot) ?: continue
                val ext = arrowFile.substringAfterLast('.', "").lowercase()
                // Only png and svg arrows are carried over.
                if (ext == "png" || ext == "svg") add(Copy("icons/$name.$ext", File(skinDir, arrowFile)))
            }
            // One file used by several slots is copied only once.
            for (slotName in listOfNotNull(dockSlot, drawerSlot, verticalSlot, frameSlot, hoverSlot).distinct()) {
                add(Copy("images/$slotName", File(skinDir, slotName)))
            }
        }
        /**
         * A skin with no usable slot file produces no pack, and the legacy selection stays.
         */
        if (dirFiles.isEmpty()) return@withContext ConversionResult.NoUsableSlots

        /**
         * The surfaces become null when no surface slot was found. Focus is null without a hover
         * slot.
         */
        val plan = Plan(
            tokens = ThemeTokens(
                surfaces = SurfaceTokens(
                    tilePlate = surfaceSpec(frameSlot),
                    dock = surfaceSpec(dockSlot),
                    drawerFooter = surfaceSpec(drawerSlot),
                    dockVertical = surfaceSpec(verticalSlot)
                ).takeIf { it != SurfaceTokens() },
                focus = hoverSlot?.let { FocusTokens(image = it) }
            ),
            images = dirFiles,
            tinted = tintStrength != null
        )

        /**
         * This is null when no pack is active or its manifest cannot be read. In both cases the
         * skin becomes a standalone pack.
         */
        val existing = if (active.isEmpty) null else repository.getManifest()

        // With no active pack the skin becomes a pack of its own; otherwise its
        // art and tokens are merged into a copy of the active pack.
        val merged: PackManifest
        val merge: List<Copy>
        if (existing == null) {
            merge = plan.images
            merged = PackManifest(
                format = 2,
                id = importId,
                // Name, else id, else the import id: never blank.
                name = manifest.name.ifBlank { manifest.id.ifBlank { importId } },
                version = "1.0.0",
                tintable = plan.tinted,
                tintSource = "wallpaper".takeIf { plan.tinted },
                files = merge.map { PackFile(it.path, sha256Hex(it.source)) },
                tokens = plan.tokens
            )
        } else {
            // Fail before merging if the active pack has no directory, because its files could not
            // be copied.
            installer.packDir(existing.id, existing.version)
                ?: return@withContext ConversionResult.Failed
            // Pack files that no longer resolve on disk are dropped from the merged pack.
            val onDisk = existing.files.mapNotNull { file ->
                installer.resolvePackFile(existing.id, existing.version, file.path)?.let {
                    Copy(file.path, it)
                }
            }
            // These hashes let the skin files be compared by content with the pack files at the
            // same paths.
            val diskHash = onDisk.associate { it.path to sha256Hex(it.source) }
            // A skin file whose path is taken by different bytes in the pack is
            // imported under a "uiskin-" prefixed name instead.
            val rename = plan.images.mapNotNull { copy ->
                val diskMatch = diskHash[copy.path] ?: return@mapNotNull null
                // When the skin file has the same bytes as the pack file at that path, it keeps
                // its path and simply overwrites identical content.
                if (diskMatch == sha256Hex(copy.source)) return@mapNotNull null
                // For example, "images/dock.png" becomes "images/uiskin-dock.png". Only the last
                // path segment gets the prefix.
                copy.path to
                    "${copy.path.substringBeforeLast('/', copy.path)}/" +
                    "uiskin-${copy.path.substringAfterLast('/', copy.path)}"
            }.toMap()
            val incoming = plan.images.map { copy ->
                rename[copy.path]?.let { Copy(it, copy.source) } ?: copy
            }
            val tokens = if (rename.isEmpty()) {
                plan.tokens
            } else {
                // Point the tokens at the renamed files.
                plan.tokens.copy(
                    surfaces = plan.tokens.surfaces?.copy(
                        tilePlate = plan.tokens.surfaces.tilePlate.rewriteImage(rename),
                        dock = plan.tokens.surfaces.dock.rewriteImage(rename),
                        drawerFooter = plan.tokens.surfaces.drawerFooter
                            .rewriteImage(rename),
                        dockVertical = plan.tokens.surfaces.dockVertical
                            .rewriteImage(rename)
                    ),
                    focus = plan.tokens.focus?.copy(
                        image = plan.tokens.focus.image
                            ?.let { rename["images/$it"]?.removePrefix("images/") ?: it }
                    )
                )
            }
            // Tokens are merged after the rename so the merged tokens point at the files actually
            // written.
            val baseTokens = tokens.mergeWith(existing.tokens ?: ThemeTokens())
            val candidate = existing.copy(
                version = "1.0.0",
                tintable = existing.tintable || plan.tinted,
                // The pack's own tint source wins.
                tintSource = existing.tintSource ?: "wallpaper"
                    .takeIf { plan.tinted },
                tokens = baseTokens,
                // The incoming files plus the pack files still on disk that they
                // do not replace.
                files = (incoming + onDisk.filterNot { old ->
                    incoming.any { it.path == old.path }
                }).map { PackFile(it.path, sha256Hex(it.source)) },
                // Dark and light profiles take the skin's tokens too.
                dark = existing.dark?.let { tokens.mergeWith(it) },
                light = existing.light?.let { tokens.mergeWith(it) }
            )
            // This holds the same paths as the candidate's file list. writeTo serves from it, and
            // getValue throws for any path not listed here.
            merge = incoming + onDisk.filterNot { old ->
                incoming.any { it.path == old.path }
            }
            // The merged pack gets an id derived from its content.
            val digest = MessageDigest.getInstance("SHA-256")
                .digest(candidate.copy(id = "").toJson().toByteArray())
            merged = candidate.copy(
                id = "local-" + digest.joinToString("") { "%02x".format(it) }.take(12)
            )
        }
        val imported = object : PackSource {
            private val byPath = merge.associateBy { it.path }
            // The source's name carries the whole merged manifest as JSON.
            override val id: String
                get() = merged.toJson()
            override fun write(path: String, stream: OutputStream) {
                FileInputStream(byPath.getValue(path).source).use { it.copyTo(stream, 8192) }
            }
        }
        val installed = repository.importPack(
            id = merged.id,
            version = "1.0.0",
            source = imported
        )
        /**
         * Any result other than Installed leaves the legacy selection in place, so a later run can
         * retry.
         */
        if (installed !is InstallResult.Installed) return@withContext ConversionResult.Failed
        /**
         * The pack is always installed and activated as version 1.0.0, whatever the existing
         * pack's version.
         */
        val activeRef = ActivePackRef(merged.id, "1.0.0")
        if (!repository.activatePack(activeRef)) {
            return@withContext ConversionResult.Failed
        }
        // Converted only once the new pack is active and serves the same tokens;
        // only then is the legacy selection cleared.
        val authority = repository.observePacks().value
        /**
         * The active ref and the served tokens must both match what was built. Tokens are compared
         * by value, so different ordering does not count as a mismatch.
         */
        val landed = authority == activeRef &&
            repository.getManifest()?.let {
                it.id == merged.id && it.tokens == merged.tokens
            } == true
        /**
         * The legacy selection is cleared only here or on the already-converted path. A failed run
         * keeps it.
         */
        if (landed) {
            legacySkin.clear()
        } else {
            return@withContext ConversionResult.Failed
        }
        if (existing == null) ConversionResult.ConvertedToSkinPack
        else ConversionResult.MergedIntoLocalPack
    }

    // Moves a surface's image reference to its renamed file.
    private fun SurfaceSpec?.rewriteImage(rename: Map<String, String>): SurfaceSpec? {
        // A missing surface stays missing.
        val spec = this ?: return null
        // A surface without an image is left unchanged.
        val image = spec.image ?: return spec
        return spec.copy(
            image = rename["images/$image"]?.removePrefix("images/") ?: image
        )
    }

    /**
     * path is relative to the pack root, and source is the file whose bytes are written there.
     */
    private class Copy(val path: String, val source: File)

    private class Plan(
        val tokens: ThemeTokens,
        val images: List<Copy>,
        val tinted: Boolean
    )

    private companion object {
        /** Every tint mode a skin may name — anything else falls back to "overlay". */
        val TINT_MODES = setOf("overlay", "replace", "vibrant")

        /**
         * Manifest keys this migration does not read are ignored instead of failing the decode.
         */
        val json = Json { ignoreUnknownKeys = true }

        private fun sha256Hex(file: File): String {
            val digest = MessageDigest.getInstance("SHA-256")
            // The file is streamed, so large artwork is never loaded whole into memory.
            file.inputStream().use { input ->
                val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
                while (true) {
                    val count = input.read(buffer)
                    if (count < 0) break
                    digest.update(buffer, 0, count)
                }
            }
            // This gives 64 lowercase hex digits, two per byte.
            return digest.digest().joinToString("") { "%02x".format(it) }
        }
    }
}
