/*
 * Builds one composite image per item from a base screenshot or title screen, with optional logo,
 * box and disc layers, and puts it into the platform's folder as a WebP file. The ledger records
 * which files this code generated, with a fingerprint of the options and inputs, and it also
 * caches the fingerprints of failed renders. generate switches to the injected dispatcher and then
 * checks the folder and ledger state, gathers the inputs and fingerprints them. It then renders to
 * a temporary part file, checks the state again, moves the file into place, records its stat in
 * the ledger and registers it with the image registry.
 */
package com.k2.consolelauncher.shortcuts.domain.mix

import android.graphics.Bitmap
import android.os.Build
import com.k2.consolelauncher.core.model.ImageType
import com.k2.consolelauncher.core.model.MixCanvasSize
import com.k2.consolelauncher.core.model.MixLayout
import com.k2.consolelauncher.core.model.MixOptions
import com.k2.consolelauncher.core.model.MixRect
import com.k2.consolelauncher.core.model.MixSize
import com.k2.consolelauncher.core.model.MixSources
import com.k2.consolelauncher.core.model.MixTrim
import java.io.File
import java.io.FileOutputStream
import java.security.MessageDigest
import java.util.concurrent.CancellationException
import kotlin.math.max
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/** Generates the mixed image and places it in the item's folder. */
class MixImageGenerator(
    private val canvasFactory: MixCanvasFactory,
    private val ledger: MixLedger,
    private val folderFor: (platform: String) -> MixFolder,
    private val registry: MixImageRegistry,
    private val dispatcher: CoroutineDispatcher
) : MixGenerating {

    override suspend fun generate(
        item: MixItem,
        options: MixOptions,
        force: Boolean
    ): MixOutcome = withContext(dispatcher) {
        // All ledger, folder and render work runs on the injected dispatcher, not on the caller's
        // context.
        generateInner(item, options, force)
    }

    private suspend fun generateInner(
        item: MixItem,
        options: MixOptions,
        force: Boolean
    ): MixOutcome {
        val platform = item.platform
        val canonicalId = item.imageId
        val folder = folderFor(platform)
        val fileName = "$canonicalId.webp"
        // When the platform's ledger data can't be read, an existing mix image or file counts as
        // SkippedExisting; only an empty slot reports Failed.
        val data = synchronized(ledger) { ledger.getData(platform) }
            ?: return if (item.lookup(ImageType.MixImage) != null ||
                folder.stat(fileName) != null
            ) {
                MixOutcome.SkippedExisting
            } else {
                MixOutcome.Failed("ledger unreadable")
            }

        // A file in the folder that is not this source is left alone.
        item.lookup(ImageType.MixImage)?.let { steamGrid ->
            if (!folder.isSameFile(fileName, steamGrid.path)) return MixOutcome.SkippedExisting
        }

        // The ledger's record is compared with the file's current stat, so the code can tell an
        // earlier output of its own from a file placed there by something else.
        val fileState = ledger.stateOf(platform, canonicalId, folder.stat(fileName))
        if (fileState is MixFileState.NotOurs) {
            // The file is not ours: drop our record of it.
            ledger.removeGenerated(platform, canonicalId)
            return MixOutcome.SkippedExisting
        }

        // Screenshot has priority over TitleScreen; with neither there is nothing to draw on, so
        // no file is made.
        val base = firstInput(item, ImageType.Screenshot, ImageType.TitleScreen)
            ?: return MixOutcome.SkippedNoBase
        val inputs = Inputs(
            base = base,
            logo = if (options.includeLogo) firstInput(item, ImageType.Logo) else null,
            box = if (options.includeBox) {
                firstInput(item, ImageType.Box3d, ImageType.Cover)
            } else {
                null
            },
            disc = if (options.includeDisc) firstInput(item, ImageType.PhysicalMedia) else null
        )
        // Any change to an option or to an input's type, path or version gives a new fingerprint,
        // which makes a stored output or a cached failure stale.
        val fingerprint = calculateFingerprint(options, inputs)

        // With force set, both the freshness check and the failed-fingerprint cache are bypassed.
        if (!force) {
            val own = fileState as? MixFileState.Ours
            if (own?.fingerprint == fingerprint) return MixOutcome.SkippedFresh
            // A cached failure for the same inputs is not retried until they change.
            val failed = synchronized(ledger) { ledger.getData(platform)?.failed?.get(canonicalId) }
            if (failed == fingerprint) return MixOutcome.SkippedFresh
        }

        // The render goes to a part file first, so the final name never holds a half-written
        // image; finally deletes the part file on every exit path.
        val temp = folder.partFile(fileName)
        try {
            renderToFile(options, inputs, temp)?.let { failure ->
                ledger.putFailed(platform, canonicalId, fingerprint)
                return MixOutcome.Failed(failure)
            }
            // Re-check before moving the file in.
            item.lookup(ImageType.MixImage)?.let { steamGrid ->
                if (!folder.isSameFile(fileName, steamGrid.path)) return MixOutcome.SkippedExisting
            }
            // The folder state is checked again after rendering, because another file may have
            // appeared at the target name while the encode ran.
            val finalState = ledger.stateOf(platform, canonicalId, folder.stat(fileName))
            if (finalState is MixFileState.NotOurs) {
                ledger.removeGenerated(platform, canonicalId)
                return MixOutcome.SkippedExisting
            }
            // An existing file is replaced only when the ledger says it is ours; a false result
            // means the move did not happen and the slot is treated as taken.
            val replaced = folder.moveIn(temp, fileName, replace = finalState is MixFileState.Ours)
            if (!replaced) return MixOutcome.SkippedExisting
            // The stat taken after the move is what the ledger stores, so a later stateOf call can
            // recognise this exact file as ours.
            val stat = folder.stat(fileName)
                ?: return MixOutcome.Failed("the written file is not in the folder")
            ledger.putGenerated(platform, canonicalId, fingerprint, stat)
            // Register the new file with the image registry.
            registry.register(item, fileName)
            return if (finalState is MixFileState.Ours) MixOutcome.Regenerated
            else MixOutcome.Generated
        } catch (e: CancellationException) {
            // Cancellation is rethrown before the generic handler, so a cancelled job is never
            // cached as a failure.
            throw e
        } catch (e: Exception) {
            // Any other exception stores the fingerprint as failed, so the same inputs are skipped
            // on the next run unless force is set.
            ledger.putFailed(platform, canonicalId, fingerprint)
            return MixOutcome.Failed(e.message ?: e.javaClass.simpleName)
        } finally {
            temp.delete()
        }
    }

    /**
     * Fingerprint of the options and inputs: the first 32 hex digits of a
     * SHA-256 over them.
     */
    private fun calculateFingerprint(options: MixOptions, inputs: Inputs): String {
        // Fields are joined with '|' in a fixed order behind a "v1" prefix, for example
        // "v1|logo=true|box=false|…|base=Screenshot:/a.png:3|logo=-|box=-|disc=-".
        val buffer = "v1|" +
            "logo=" + options.includeLogo + "|" +
            "box=" + options.includeBox + "|" +
            "disc=" + options.includeDisc + "|" +
            "size=" + options.size.name + "|" +
            "boxSize=" + options.boxSize.name + "|" +
            "discSize=" + options.discSize.name + "|" +
            "trim=" + options.trimBars + "|" +
            "vertical=" + options.vertical.name + "|" +
            inputKey("base", inputs.base) + "|" +
            inputKey("logo", inputs.logo) + "|" +
            inputKey("box", inputs.box) + "|" +
            inputKey("disc", inputs.disc)
        // SHA-256 gives 32 bytes, which is 64 hex digits; take(32) keeps the first 16 bytes.
        val hash = MessageDigest.getInstance("SHA-256").digest(buffer.toByteArray(Charsets.UTF_8))
        return hash
            .joinToString("") { "%02x".format(it) }
            .take(32)
    }

    /**
     * An absent input is written as "-", so "no logo" hashes differently from any actual logo
     * file.
     */
    private fun inputKey(name: String, input: Pair<ImageType, MixInput>?): String {
        val value = if (input == null) {
            "-"
        } else {
            "${input.first.name}:${input.second.path}:${input.second.version}"
        }
        return "$name=$value"
    }

    private class Inputs(
        val base: Pair<ImageType, MixInput>,
        val logo: Pair<ImageType, MixInput>?,
        val box: Pair<ImageType, MixInput>?,
        val disc: Pair<ImageType, MixInput>?
    )

    /**
     * The vararg order sets the priority: the first type the item has a source for wins.
     */
    private fun firstInput(item: MixItem, vararg types: ImageType): Pair<ImageType, MixInput>? {
        for (type in types) {
            val source = item.lookup(type)
            if (source != null) return type to source
        }
        return null
    }

    /**
     * Opened images are added to the shared list so that renderToFile's finally releases them. A
     * missing or unreadable input returns null, and that layer is then simply left out.
     */
    private fun drawLayer(
        images: MutableList<MixImage>,
        canvas: MixImageCanvas,
        maxSize: MixCanvasSize,
        input: Pair<ImageType, MixInput>?
    ): MixImage? {
        val (_, source) = input ?: return null
        val image = canvas.openImage(maxSize.width, source.path) ?: return null
        images.add(image)
        return image
    }

    /**
     * Composes the canvas and encodes it to [out]. Returns a failure message,
     * or null on success.
     */
    private fun renderToFile(
        options: MixOptions,
        inputs: Inputs,
        out: File
    ): String? {
        // The canvas has the output size; use closes it after the images are released.
        canvasFactory.create(
            options.size.width,
            options.size.height
        ).use { canvas ->
            val opened = mutableListOf<MixImage>()
            try {
                // The base is opened with the larger output side as its bound, for example 1920
                // for a 1920x1080 output. Logo, box and disc layers use only the width.
                val base = canvas.openImage(
                    max(options.size.width, options.size.height),
                    inputs.base.second.path
                ) ?: return "screenshot unreadable"
                opened += base
                val baseBitmap = base.bitmap
                val logo = drawLayer(opened, canvas, options.size, inputs.logo)
                val box = drawLayer(opened, canvas, options.size, inputs.box)
                val disc = drawLayer(opened, canvas, options.size, inputs.disc)
                // Black-bar detection scans the base's rows and columns and runs only when
                // trimBars is set; otherwise a zero trim is passed to the layout.
                val trimBars = if (options.trimBars) {
                    MixLayout.detectTrim(
                        baseBitmap.width,
                        baseBitmap.height,
                        base::isRowBlack,
                        base::isColumnBlack
                    )
                } else {
                    MixTrim.ZERO
                }
                val baseSize = MixSize(baseBitmap.width, baseBitmap.height)
                val logoSize = logo?.let { with(it) { MixSize(width, height) } }
                val boxSize = box?.let { with(it) { MixSize(width, height) } }
                val discSize = disc?.let { with(it) { MixSize(width, height) } }
                val sources = MixSources(baseSize, logoSize, boxSize, discSize, trimBars)
                // The layout gets only the sizes and the trim, not the bitmaps; it returns the
                // source and destination rectangles, the filters and any shadows.
                val plan = MixLayout.createPlan(options.size, sources, options)

                canvas.drawImage(
                    base,
                    plan.base.source,
                    plan.base.dest,
                    null,
                    plan.base.filter
                )
                // The layers are drawn after the base in the order logo, box, disc, and each one
                // is drawn whole. A layer is skipped when its image is missing or the plan gives
                // it no placement.
                listOf(
                    logo to plan.logo,
                    box to plan.box,
                    disc to plan.disc
                ).forEach { (image, placement) ->
                    if (image != null && placement != null) {
                        canvas.drawImage(
                            image,
                            MixRect(
                                0f,
                                0f,
                                image.width.toFloat(),
                                image.height.toFloat()
                            ),
                            placement.dest,
                            placement.shadow,
                            placement.filter
                        )
                    }
                }
                // WEBP_LOSSY exists from API 30 (R); older devices fall back to the deprecated
                // WEBP format. Both are encoded at quality 90.
                val format = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    Bitmap.CompressFormat.WEBP_LOSSY
                } else {
                    @Suppress("DEPRECATION")
                    Bitmap.CompressFormat.WEBP
                }
                FileOutputStream(out).use { stream ->
                    if (!canvas.bitmap.compress(format, 90, stream)) return "encode failed"
                }
                // A compress call that reports success but leaves an empty file still counts as a
                // failure.
                if (out.length() == 0L) return "encode wrote nothing"
                return null
            } finally {
                // Every image opened so far is released, including on the early "unreadable" and
                // "encode" returns.
                opened.forEach { it.release() }
            }
        }
    }
}
