package com.k2.consolelauncher.core.data.packs

import com.k2.consolelauncher.core.data.DerivedStateFlow
import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.core.domain.ActivePackRepository
import com.k2.consolelauncher.core.domain.InstallResult
import com.k2.consolelauncher.core.domain.LocalPackExtras
import com.k2.consolelauncher.core.domain.LocalPackImages
import com.k2.consolelauncher.core.domain.PackSource
import com.k2.consolelauncher.core.model.ActivePackRef
import com.k2.consolelauncher.core.model.PackFile
import com.k2.consolelauncher.core.model.PackManifest
import com.k2.consolelauncher.core.model.ThemeTokens
import com.k2.consolelauncher.core.model.LookOverlay
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import java.io.File
import java.io.OutputStream
import java.security.MessageDigest
import java.util.TreeMap

/**
 * Keeps track of the active pack in the appearance settings, installs packs and
 * compiles the local theme into a pack.
 *
 * Switches, installs and overlay edits are serialized by one mutex; disk work
 * runs on the IO dispatcher.
 */
class ActivePackRepositoryImpl(
    private val settings: SettingsRepository,
    private val installer: PackInstaller,
    private val localImages: LocalPackImages,
    private val localExtras: LocalPackExtras = LocalPackExtras {},
) : ActivePackRepository {

    private val mutex = Mutex()

    // This is read without the mutex in getManifest, so a write from another thread has to be
    // visible there.
    @Volatile
    private var cache: Cached? = null

    private val activePackRef = DerivedStateFlow(settings.appearanceFlow) { it.activePack }

    override fun observePacks(): StateFlow<ActivePackRef> = activePackRef

    /**
     * The manifest the active ref points at, or null when no pack is active.
     * The last read is cached per ref, including a missing manifest.
     */
    override fun getManifest(): PackManifest? {
        val ref = activePackRef.value
        if (ref.isEmpty) return null
        val cached = cache
        if (cached != null && cached.ref == ref) return cached.manifest
        // The ref is not empty at this point, so both parts are expected to be set. A null
        // manifest is cached too, so a missing pack is not read again for the same ref.
        val manifest = installer.readManifest(ref.packId!!, ref.version!!)
        cache = Cached(ref, manifest)
        return manifest
    }

    /** The active pack ref, or null when none is set. */
    private val activePack = DerivedStateFlow(settings.appearanceFlow) { it.activePack.takeUnless(ActivePackRef::isEmpty) }

    override fun observeActivePack(): StateFlow<ActivePackRef?> = activePack

    /** The look overlay from the appearance settings. */
    override fun observeLookOverlay(): StateFlow<LookOverlay> = DerivedStateFlow(settings.appearanceFlow) { it.lookOverlay }

    /**
     * Compiles the given theme tokens, plus the images they reference, into a
     * local `format: 2` pack, installs it when missing and activates it. The
     * pack id comes from a content hash, so identical looks reuse one install.
     * Empty tokens release the slot instead of installing a pack.
     */
    override suspend fun applyTheme(theme: ThemeTokens) {
        mutex.withLock {
            // Default tokens mean there is no local look, so the slot is released and nothing is
            // compiled or installed.
            if (theme == ThemeTokens()) {
                switchLocked(ActivePackRef())
                clearOverlay()
                return
            }
            val compiled = withContext(Dispatchers.IO) {
                val assets = linkedMapOf<String, File>()
                for (name in LocalPack.flattenStrings(theme.toJsonElement()).distinct()) {
                    if (PackInstaller.isSafeRelativePath("images/$name") && '/' !in name) localImages.loadImage(name)
                }
                localExtras.refresh()
                for ((relative, file) in TreeMap(assets)) {
                    if (PackInstaller.isSafeRelativePath(relative) && file.isFile) assets[relative] = file
                }
                val packHash = MessageDigest.getInstance("SHA-256")
                // The token JSON goes into the digest first and each "path:sha" pair follows, so
                // the id depends on both the look and its files.
                packHash.update(theme.toJsonElement().toString().toByteArray(Charsets.UTF_8))
                val files = assets.map { (relative, file) ->
                    val sha = file.sha256()
                    packHash.update("$relative:$sha".toByteArray(Charsets.UTF_8))
                    PackFile(relative, sha)
                }
                // The id is "local-" plus the first 12 hex characters (6 bytes) of the digest. Any
                // change to the tokens, a file path or a file's content gives a new id.
                val id = "local-${packHash.digest().toHex().substring(0, 12)}"
                val pack = PackManifest(format = 2, id = id, name = "My theme", version = "1.0.0", files = files, tokens = theme)
                LocalPack(id, pack.toJson(), assets)
            }
            val ref = ActivePackRef(compiled.packId, "1.0.0")
            if (!installer.hasPack(compiled.packId, "1.0.0")) {
                val installed = installer.install(compiled.packId, "1.0.0", compiled)
                // On a failed install the method returns while the settings still point at the
                // previous pack, and the overlay stays as it is.
                if (installed !is InstallResult.Installed) return   // a failed install must not rewire visuals
            }
            // The overlay is cleared only after a successful switch. An unchanged look keeps any
            // overlay edits.
            if (switchLocked(ref)) clearOverlay()
        }
    }

    override suspend fun activatePack(ref: ActivePackRef): Boolean = mutex.withLock { switchLocked(ref) }

    override suspend fun importPack(packId: String, version: String, source: PackSource): InstallResult {
        mutex.withLock {
            val result = installer.install(packId, version, source)
            // The install may have replaced files behind the cached manifest, so the next read
            // goes to disk again.
            cache = null
            return result
        }
    }

    /** Clears the look overlay unless it is already empty. */
    private fun clearOverlay() {
        val appearance = settings.appearanceFlow.value
        if (appearance.lookOverlay.isDefault) return
        // The overlay is reset to empty tokens rather than removed, so the handle stays in place.
        settings.appearanceSlot.update { it.copy(lookOverlay = it.lookOverlay.copy(tokens = ThemeTokens())) }
    }

    /** @return false when there was no overlay to clear. */
    suspend fun resetOverlay(): Boolean {
        mutex.withLock {
            val current = settings.appearanceFlow.value
            // Returning false here tells the caller nothing changed, for example when the reset is
            // asked for twice.
            if (current.lookOverlay.isDefault) return false
            clearOverlay()
            return true
        }
    }

    /**
     * Points the settings at [ref] (an empty ref releases the slot) and then
     * removes the previous pack from disk when it is a local pack or an older
     * version of the same pack.
     *
     * @return false without touching anything when [ref] is incomplete or not
     *   installed, true otherwise.
     */
    private suspend fun switchLocked(ref: ActivePackRef): Boolean {
        val previousRef = settings.appearanceFlow.value.activePack
        // A ref with both parts null releases the slot. A ref with only one part set is rejected
        // below.
        if (ref.packId == null && ref.version == null) {
            settings.appearanceSlot.update { it.copy(activePack = ActivePackRef()) }
        } else if (ref.packId == null || ref.version == null) {
            return false
        } else {
            // The settings never point at a pack that is not on disk, so later reads of the
            // manifest for the ref can find it.
            if (!withContext(Dispatchers.IO) { installer.hasPack(ref.packId, ref.version) }) return false
            // This skips a settings write when the ref is unchanged, which avoids needless
            // emissions from the appearance flow.
            if (previousRef != ref) {
                settings.appearanceSlot.update { it.copy(activePack = ref) }
            }
        }
        withContext(Dispatchers.IO) {
            previousRef.packId?.let { oldPackId ->
                val oldVersion = previousRef.version ?: return@let
                // Switching to the ref that is already active must never delete the pack being
                // used.
                if (previousRef == ref) return@let
                // Only a local pack, or an older version of the pack being
                // switched to, is removed; other imported packs stay on disk.
                if (!(oldPackId == ref.packId && !oldPackId.startsWith("local-") || oldPackId.startsWith("local-"))) return@let
                installer.packDir(oldPackId, oldVersion)?.let { packDir ->
                    if (ref.packId != oldPackId || ref.version != oldVersion) {
                        // The deletion is bounded by the installer root, so a directory outside it
                        // is never removed.
                        PackInstaller.deleteWithin(packDir, installer.root)
                    }
                }
            }
        }
        return true
    }

    class Cached(val ref: ActivePackRef, val manifest: PackManifest?)

    /**
     * A locally compiled pack as a [PackSource]: its manifest JSON plus the
     * files it lists, streamed from disk.
     */
    class LocalPack(
        val packId: String,
        val manifest: String,
        private val files: Map<String, File>,
    ) : PackSource {
        /**
         * The name exposes the manifest JSON to the installer.
         */
        override val id: String get() = manifest
        override fun write(path: String, out: OutputStream) {
            // getValue throws for a path that is not in the files map. Only paths listed in the
            // manifest are expected here.
            files.getValue(path).inputStream().use { it.copyTo(out) }
        }

        companion object {
            /** Every string leaf in the JSON element. */
            fun flattenStrings(element: JsonElement): List<String> = when (element) {
                is JsonPrimitive -> if (element.isString) listOf(element.content) else emptyList()
                is JsonArray -> element.flatMap { flattenStrings(it) }
                is JsonObject -> element.values.flatMap { flattenStrings(it) }
            }
        }
    }
}

internal fun File.sha256(): String {
    val digest = MessageDigest.getInstance("SHA-256")
    inputStream().use { input ->
        val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
        while (true) {
            // read returns -1 at the end of the stream. Only the bytes actually read are hashed,
            // so a short final block is handled.
            val read = input.read(buffer)
            if (read < 0) break
            digest.update(buffer, 0, read)
        }
    }
    return digest.digest().toHex()
}

/**
 * Each byte gives two lowercase hex characters: -1 gives "ff" and 10 gives "0a". A 32-byte SHA-256
 * digest therefore gives 64 characters.
 */
private fun ByteArray.toHex(): String = joinToString("") { "%02x".format(it) }
