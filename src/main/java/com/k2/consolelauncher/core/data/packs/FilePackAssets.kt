/*
 * Each lookup turns a key into a path inside the active pack and asks PackInstaller for that file.
 * Files, decoded PNGs and fonts are kept in three caches. The init block collects activePack and
 * hands each ref to PackChangeCollector, which is given this instance and can reach the caches and
 * generation; generation is exposed as version. When no pack is active, or the active ref is
 * empty, every lookup returns null.
 */
package com.k2.consolelauncher.core.data.packs

import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import com.k2.consolelauncher.core.domain.ImageSource
import com.k2.consolelauncher.core.domain.PackAssets
import com.k2.consolelauncher.core.model.ActivePackRef
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * [PackAssets] read from the active pack's files on disk, as [PackInstaller] laid them out:
 * images under `images/`, icons under `icons/` (`<key>.svg` or `<key>.png`), fonts under `fonts/`.
 * Lookups are cached until the active pack changes ([PackChangeCollector]).
 */
class FilePackAssets(
    private val installer: PackInstaller,
    private val activePack: StateFlow<ActivePackRef?>,
    scope: CoroutineScope,
    private val parseSvg: (String) -> ImageVector?,
    private val fontLoader: FontFileLoader = TypefaceFontLoader,
    private val decode: (File) -> ImageBitmap? = ::decodeBitmap,
) : PackAssets {
    internal val generation = MutableStateFlow(0L)
    override val version: MutableStateFlow<Long> get() = generation

    internal val assetCache = ConcurrentHashMap<String, File>()
    internal val bitmapCache = ConcurrentHashMap<String, ImageBitmap>()
    internal val fontCache = ConcurrentHashMap<String, FontFamily>()

    init {
        val collector = PackChangeCollector(Ref.ObjectRef(), this)
        scope.launch { activePack.collect { collector.collect(it) } }
    }

    /** The active pack's file at [path] (relative to the pack), or null. */
    fun resolve(path: String): File? {
        assetCache[path]?.let { return it }
        // An empty ref counts as no active pack.
        val ref = activePack.value?.takeUnless { it.isEmpty } ?: return null
        // Only found files are cached, so a path that was missing is asked for again on the next
        // call.
        return installer.resolvePackFile(ref.packId!!, ref.version!!, path)?.also { assetCache[path] = it }
    }

    /**
     * Fonts are cached under city, not under any file name.
     */
    override fun getFont(city: String): FontFamily? {
        fontCache[city]?.let { return it }
        val ref = activePack.value?.takeUnless { it.isEmpty } ?: return null
        val manifest = installer.readManifest(ref.packId!!, ref.version!!) ?: return null
        // The top-level fonts map wins whenever it is present. If manifest.fonts is {} and
        // tokens.fonts has city, the result is still null.
        val spec = (manifest.fonts ?: manifest.tokens?.fonts)?.get(city) ?: return null
        // Each of regular, bold and italic that is named becomes one face. Faces whose file is
        // missing, or whose load throws, are dropped, so with only regular and bold loading the
        // family has two faces.
        val fonts = listOfNotNull(
            spec.regular?.let { Triple(it, FontWeight.Normal, FontStyle.Normal) },
            spec.bold?.let { Triple(it, FontWeight.Bold, FontStyle.Normal) },
            spec.italic?.let { Triple(it, FontWeight.Normal, FontStyle.Italic) },
        ).mapNotNull { (name, weight, style) ->
            resolve("fonts/$name")?.let { runCatching { fontLoader.loadFont(it, weight, style) }.getOrNull() }
        }
        // Nothing is cached when no face loads, so the next call tries again.
        if (fonts.isEmpty()) return null
        return FontFamily(fonts).also { fontCache[city] = it }
    }

    override fun getImage(boss: String): ImageSource? = resolve("images/$boss")?.let(::ImageSource)

    /**
     * Only the file is cached. The SVG is read and parsed again on every call.
     */
    override fun getBanner(boss: String): ImageVector? =
        resolve("icons/$boss.svg")?.let { parseSvg(it.readText()) }

    /**
     * A logo is looked up under images/, the same path as getImage.
     */
    override fun getLogo(boss: String): ImageSource? = getImage(boss)

    override fun getMetadata(boss: String): ImageBitmap? {
        bitmapCache[boss]?.let { return it }
        // A PNG that is missing or fails to decode is not cached, so it is retried.
        return resolve("icons/$boss.png")?.let(decode)?.also { bitmapCache[boss] = it }
    }
}
