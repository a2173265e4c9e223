/*
 * Multi-role handler that covers subtitle format support, layout arrangement, request and response
 * pipeline interceptors, a packed scale value and logging under the FirebaseCrashlytics tag.
 * Format support, parser creation and cue replacement behaviour switch on the same nine MIME
 * types, so a new format must be added to all three. The companion holds shared instances for
 * several modes.
 */
package unnamed

import android.content.ContextWrapper
import android.util.Log
import java.util.Collections
import java.util.concurrent.Executor

/**
 * Only handleStage and toString read mode; the other interface methods behave the same for every
 * instance.
 */
open class SubtitleFormatHandler(@JvmField val mode: Int) :
    HorizontalArrangement,
    VerticalArrangement,
    DensityProvider,
    ValueConverter,
    PipelineHook,
    ExpectationMessage,
    ScaleComputer,
    ArrangementSpacing,
    CueParserFactory {

    /**
     * Returns the display density factor from the context's resources, e.g. 2.0 on a 320 dpi
     * screen.
     */
    override fun readDensity(context: ContextWrapper): Float = context.resources.displayMetrics.density

    /**
     * Accepts exactly the MIME types that create handles; a null sampleMimeType compares unequal
     * to each and gives false.
     */
    override fun supportsFormat(format: TrackFormat): Boolean {
        val mimeType = format.sampleMimeType
        return mimeType == "text/x-ssa" || mimeType == "text/vtt" ||
            mimeType == "application/x-mp4-vtt" || mimeType == "application/x-subrip" ||
            mimeType == "application/x-quicktime-tx3g" || mimeType == "application/pgs" ||
            mimeType == "application/vobsub" || mimeType == "application/dvbsubs" ||
            mimeType == "application/ttml+xml"
    }

    override fun getZeroOffset(): Float {
        return 0f
    }

    /**
     * Casts rather than converts: null passes through, and any other type that is not a
     * ConversionResult throws ClassCastException.
     */
    override fun convert(value: Any?): Any? = value as ConversionResult?

    override fun arrange(
        density: DensityScale,
        totalSize: Int,
        sizes: IntArray,
        layoutDirection: ReadingDirection,
        outPositions: IntArray
    ) {
        // Only Ltr passes false as the last argument of placeItems; every other direction passes
        // true.
        if (layoutDirection == ReadingDirection.Ltr) {
            ArrangementPlacement.placeItems(totalSize, sizes, outPositions, false)
            return
        }
        ArrangementPlacement.placeItems(totalSize, sizes, outPositions, true)
    }

    /**
     * The overload without a direction always passes false, matching the Ltr case.
     */
    override fun arrange(density: DensityScale, totalSize: Int, sizes: IntArray, outPositions: IntArray) {
        ArrangementPlacement.placeItems(totalSize, sizes, outPositions, false)
    }

    /**
     * Mode 1 adds a content phase after the render phase and intercepts it, mode 14 intercepts the
     * request phase, and every other mode hooks the response phase. The action must be a
     * three-argument function for modes 1 and 14 and a four-argument one otherwise, or the cast
     * throws.
     */
    override fun handleStage(pipeline: NetworkClient, action: Any) {
        when (mode) {
            1 -> {
                val handler = action as Function3<*, *, *, *>
                val phase = NamedPhase("ObservableContent", 3)
                val requestPipeline = pipeline.requestPipeline
                val anchor = PipelinePhases.renderPhase
                val phases = requestPipeline.phasesRaw
                // Phase insertion is skipped when hasPhase reports it present; the interceptor is
                // registered in either case.
                if (!requestPipeline.hasPhase(phase)) {
                    var index = requestPipeline.findPhaseIndex(anchor)
                    if (index == -1) {
                        // An anchor missing from the pipeline is an error rather than a silent
                        // append at the end.
                        throw PipelineStateException("Phase $anchor was not registered for this pipeline", 2)
                    }
                    // Insert after the last phase already chained behind the anchor.
                    for (i in index + 1..phases.lastIndex) {
                        // The scan breaks at the first entry that is not a PhaseEntry or has no
                        // relation; within that run the index moves to each entry placed after the
                        // anchor. E.g. anchor at 2 with entries 3 and 4 both after it gives index
                        // 4, so the new phase goes in at 5.
                        val entry = phases[i] as? PhaseEntry ?: break
                        val relation = entry.relation ?: break
                        if ((relation as? AfterPhaseRelation)?.relativeTo === anchor) {
                            index = i
                        }
                    }
                    index++
                    phases.add(index, PhaseEntry(phase, AfterPhaseRelation(anchor)))
                }
                requestPipeline.intercept(phase, ContentInterceptor(handler, null, 0))
            }
            14 -> {
                val handler = action as Function3<*, *, *, *>
                pipeline.requestPipeline.intercept(PipelinePhases.requestPhase, RequestInterceptor(handler, null, 3))
            }
            else -> {
                val handler = action as Function4<*, *, *, *, *>
                pipeline.responsePipeline.intercept(PipelinePhases.responsePhase, ResponseInterceptor(handler, null, 2))
            }
        }
    }

    /**
     * Maps each supported MIME type to its parser, passing initialization data to the dvbsubs,
     * tx3g, ssa and vobsub parsers; null or unknown types fall through to illegalArgument.
     */
    override fun create(format: TrackFormat): CueParser? {
        val mimeType = format.sampleMimeType
        val initializationData = format.initializationData
        if (mimeType != null) {
            when (mimeType) {
                "application/dvbsubs" -> return DvbCueParser(initializationData)
                "application/pgs" -> return PgsCueParser(19)
                "application/x-mp4-vtt" -> return Mp4VttCueParser()
                "text/vtt" -> return VttCueParser(23)
                "application/x-quicktime-tx3g" -> return Tx3gCueParser(initializationData)
                "text/x-ssa" -> return SsaCueParser(initializationData)
                "application/vobsub" -> return VobSubCueParser(initializationData)
                "application/x-subrip" -> return SubRipCueParser()
                "application/ttml+xml" -> return TtmlCueParser()
            }
        }
        Failures.illegalArgument("Unsupported MIME type: $mimeType")
        return null
    }

    override fun errorMessage(): String {
        return "expected an Int value"
    }

    /**
     * Uses the same MIME list as create: 2 for dvbsubs, pgs, mp4 vtt, tx3g and vobsub, and 1 for
     * vtt, ssa, subrip and ttml.
     */
    override fun getCueReplacementBehavior(format: TrackFormat): Int {
        val mimeType = format.sampleMimeType
        if (mimeType != null) {
            when (mimeType) {
                "application/dvbsubs", "application/pgs", "application/x-mp4-vtt" -> return 2
                "text/vtt" -> return 1
                "application/x-quicktime-tx3g" -> return 2
                "text/x-ssa" -> return 1
                "application/vobsub" -> return 2
                "application/x-subrip", "application/ttml+xml" -> return 1
            }
        }
        Failures.illegalArgument("Unsupported MIME type: $mimeType")
        return 0
    }

    override fun computeScaleFactor(srcSize: Long, dstSize: Long): Long {
        // Each 32-bit half holds the raw float bits of the scale, e.g. 1.0f with bits 0x3F800000
        // gives 0x3F8000003F800000. The mask stops sign extension of a negative bit pattern from
        // filling the upper half.
        val scale = ScaleMath.computeScale(srcSize, dstSize)
        // The same scale is packed into both halves.
        return (scale.toRawBits().toLong() shl 32) or (scale.toRawBits().toLong() and 0xffffffffL)
    }

    /**
     * android.util.Log levels 4 and above (INFO, WARN, ERROR, ASSERT) always pass; lower ones
     * depend on Log.isLoggable for the tag, e.g. debug at 3 logs only when that tag is enabled for
     * DEBUG.
     */
    fun canLog(level: Int): Boolean {
        return 4 <= level || Log.isLoggable("FirebaseCrashlytics", level)
    }

    /**
     * Wraps the executor in an immutable one-element list.
     */
    fun createExecutorList(executor: Executor): List<*> {
        return Collections.singletonList(ExecutorWrapper(executor))
    }

    /**
     * Returns the shared immutable empty list from Collections.
     */
    fun emptyExecutorList(): List<*> {
        return Collections.EMPTY_LIST
    }

    fun debug(message: String) {
        if (canLog(3)) {
            Log.d("FirebaseCrashlytics", message, null)
        }
    }

    fun verbose(message: String) {
        if (canLog(2)) {
            Log.v("FirebaseCrashlytics", message, null)
        }
    }

    /**
     * Level 5 is WARN, which canLog always allows, so warnings skip the isLoggable check.
     */
    fun warn(message: String, error: Exception?) {
        if (canLog(5)) {
            Log.w("FirebaseCrashlytics", message, error)
        }
    }

    /**
     * Mode 19 reports itself as Arrangement#Center; every other mode uses the default Object
     * string.
     */
    override fun toString(): String {
        return when (mode) {
            19 -> {
                "Arrangement#Center"
            }
            else -> super.toString()
        }
    }

    /**
     * Shared handler instances keyed by mode number, plus operation and transform objects of other
     * types.
     */
    companion object {
        @JvmField
        val START_MODE = SubtitleFormatHandler(0)

        @JvmField
        val INSTANCE_MODE_1 = SubtitleFormatHandler(1)

        @JvmField
        val INSTANCE_MODE_2 = SubtitleFormatHandler(2)

        @JvmField
        val OPERATION_1 = IndexedOperation(1)

        @JvmField
        val OPERATION_2 = IndexedOperation(2)

        @JvmField
        val INSTANCE_MODE_4 = SubtitleFormatHandler(4)

        @JvmField
        val INSTANCE_MODE_5 = SubtitleFormatHandler(5)

        @JvmField
        val INSTANCE_MODE_6 = SubtitleFormatHandler(6)

        @JvmField
        val DEFAULT_OPERATION = DefaultOperation()

        @JvmField
        val INSTANCE_MODE_9 = SubtitleFormatHandler(9)

        @JvmField
        val INSTANCE_MODE_10 = SubtitleFormatHandler(10)

        @JvmField
        val INSTANCE_MODE_11 = SubtitleFormatHandler(11)

        @JvmField
        val INSTANCE_MODE_12 = SubtitleFormatHandler(12)

        @JvmField
        val INSTANCE_MODE_13 = SubtitleFormatHandler(13)

        @JvmField
        val INSTANCE_MODE_14 = SubtitleFormatHandler(14)

        @JvmField
        val INSTANCE_MODE_16 = SubtitleFormatHandler(16)

        @JvmField
        val TRANSFORM_29 = IndexedTransform(29)

        /**
         * Packs 0.25 as the third component next to the two given values.
         */
        @JvmStatic
        fun createQuarter(first: Long, second: Long): PackedTriple {
            val quarter = SharedUtils.pack(0.25)
            return PackedTriple(first, second, quarter)
        }

        /**
         * Packs content width plus padding on both sides with a height of 40, e.g. content 100 and
         * padding 8 give 116 by 40.
         */
        @JvmStatic
        fun defaultSize(): Long {
            val padding = Dimensions.horizontalPadding
            return SizePacking.pack(Dimensions.contentWidth + (padding + padding), 40.0f)
        }
    }
}
