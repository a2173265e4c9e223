/*
 * Provides shared helpers for an Android app: coroutine builders and a thread-blocking event-loop
 * runner, in-place modular arithmetic on 7-word int arrays, layout arrangement math, media-type
 * and cursor helpers, lazily cached vector icons, and composables for editable grid items, resize
 * handles and morphing polygon loading indicators. mulMod, squareMod and squareNTimes write a
 * 14-word product into scratch space and end in reduceModulus, which shares fieldModulus and its
 * final correction with mulSmall. Every composable here opens a restart group, builds dirty bits
 * from its changed flags, runs or skips its body, and registers a restart lambda with the
 * arguments it ended with. The indicator composables take their remembered morph lists from
 * pairConsecutivePoints and their scale from computeMinScale, and drawEditableItem composes
 * drawResizeHandle for each handle it shows. The icon getters store their built vectors in the
 * nullable top-level fields declared first.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Parcelable
import android.os.StrictMode
import android.text.TextPaint
import android.util.Log
import android.view.inputmethod.ExtractedText
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import java.util.concurrent.locks.LockSupport
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.reflect.KProperty0

/**
 * Caches for the four icon getters further down; each stays null until its getter first builds the
 * vector, after which the getter returns the stored instance.
 */
var batteryFullIcon: ImageVector? = null
var chevronRightIcon: ImageVector? = null
var editIcon: ImageVector? = null
var groupIcon: ImageVector? = null
val ioPool = DispatcherProvider(3)
val defaultPool = DispatcherProvider(2)
val simpleProvider = SimpleProvider()
val noOpHandler = NoOpHandler(19)
val sharedState = CoroutineContextKey(19)
val flagsHolder = Alignments(0.toByte(), 19)
val listItemTypeKey = SettingKey("list-item-type")
val bulletListItemLevelKey = SettingKey("bullet-list-item-level")
val orderedListItemNumberKey = SettingKey("ordered-list-item-number")
val headingLevelKey = SettingKey("heading-level")
val linkDestinationKey = SettingKey("link-destination")
val paragraphInTightListKey = SettingKey("paragraph-is-in-tight-list")
val codeBlockInfoKey = SettingKey("code-block-info")
val bitmapCache = BitmapCache(1)
val emptyStackTrace = arrayOfNulls<StackTraceElement>(0)
/**
 * Seven-word modulus used by reduceModulus and mulSmall, least significant word at index 0, since
 * their carry chains run from index 0 upward. Its top word is -1, so those functions skip the full
 * comparison whenever the result's top word is anything else.
 */
val fieldModulus = intArrayOf(-6803, -2, -1, -1, -1, -1, -1)
val fieldConstantPositive = intArrayOf(46280809, 13606, 1, 0, 0, 0, 0, -13606, -3, -1, -1, -1, -1, -1)
val fieldConstantNegative = intArrayOf(-46280809, -13607, -2, -1, -1, -1, -1, 13605, 2)
val taskListDoneKey = SettingKey("task-list-done")
val clientTelemetryFeature = ApiFeature("CLIENT_TELEMETRY", -1, 1L, false)
val clientTelemetryFeatures = arrayOf(clientTelemetryFeature)

/**
 * Treats the whole 2xx range as success, inclusive at both ends: 200 and 299 return true, 199 and
 * 300 return false.
 */
fun isSuccessful(status: HttpStatus): Boolean {
    return status.code in 200..299
}

/**
 * Merges the scope's context with context, then picks the coroutine object by start mode:
 * CoroutineStart.LAZY gets a LazyCoroutine that keeps block for its first start, any other mode
 * gets a ListenerRegistry. start() is then called with the same block and the object is returned
 * as the handle.
 */
fun asyncInScope(scope: CoroutineScope, context: CoroutineContext, start: CoroutineStart, block: Lambda2): ListenerRegistry {
    val newContext = CoroutineUtils.newCoroutineContext(scope, context)
    val coroutine: ListenerRegistry = if (start == CoroutineStart.LAZY) {
        LazyCoroutine(newContext, block)
    } else {
        ListenerRegistry(newContext, true, true)
    }
    coroutine.start(start, coroutine, block)
    return coroutine
}

/**
 * defaults is a bitmask of omitted arguments: bit 0 replaces context with EmptyCoroutineContext
 * and bit 1 replaces start with CoroutineStart.DEFAULT. For example defaults = 3 ignores both
 * passed values, and defaults = 0 forwards them unchanged.
 */
fun asyncInScopeWithDefaults(scope: CoroutineScope, context: CoroutineContext, start: CoroutineStart, block: Lambda2, defaults: Int): ListenerRegistry {
    return asyncInScope(
        scope,
        if ((defaults and 1) != 0) EmptyCoroutineContext else context,
        if ((defaults and 2) != 0) CoroutineStart.DEFAULT else start,
        block
    )
}

/**
 * Launches the target intent wrapped inside intent and then finishes activity. The target is read
 * from ACTION_INTENT, the checked flag is copied onto it when the caller set one, and ACTION_TYPE
 * chooses how it is launched. A missing ACTION_INTENT or ACTION_TYPE ends in an IllegalArgument
 * error, and a name ActionType does not declare makes valueOf throw.
 */
fun handleActionTrampoline(activity: Activity, intent: Intent) {
    val parcelableExtra = intent.getParcelableExtra<Parcelable>("ACTION_INTENT")
    if (parcelableExtra != null) {
        val targetIntent = parcelableExtra as Intent
        // The flag is copied only when present, so the target never receives a false value that
        // the incoming intent did not carry.
        if (intent.hasExtra("android.widget.extra.CHECKED")) {
            targetIntent.putExtra("android.widget.extra.CHECKED", intent.getBooleanExtra("android.widget.extra.CHECKED", false))
        }
        val stringExtra = intent.getStringExtra("ACTION_TYPE")
        if (stringExtra != null) {
            val bundleExtra = intent.getBundleExtra("ACTIVITY_OPTIONS")
            // The current VM policy is saved first so it can be restored after the launch. On API
            // 31 and above the replacement keeps the existing settings and only adds
            // permitUnsafeIntentLaunch; below that a fresh default policy is used for the duration
            // of the launch.
            val vmPolicy = StrictMode.getVmPolicy()
            StrictMode.setVmPolicy(
                if (Build.VERSION.SDK_INT >= 31) {
                    StrictModeCompat.permitUnsafeIntentLaunch(StrictMode.VmPolicy.Builder(vmPolicy)).build()
                } else {
                    StrictMode.VmPolicy.Builder().build()
                }
            )
            // Dispatch is by enum ordinal, so reordering the ActionType constants changes the
            // launch method. Ordinal 0 starts an activity with the options bundle, 2 a service, 3
            // a foreground service, and both 1 and 4 send a broadcast.
            when (ActionType.valueOf(stringExtra).ordinal) {
                0 -> activity.startActivity(targetIntent, bundleExtra)
                1 -> activity.sendBroadcast(targetIntent)
                2 -> activity.startService(targetIntent)
                3 -> activity.startForegroundService(targetIntent)
                4 -> activity.sendBroadcast(targetIntent)
                else -> {
                    CoroutineErrors.throwNoWhenBranch()
                    return
                }
            }
            // The saved policy is put back before finishing, so the relaxed policy only covers the
            // single launch call above.
            StrictMode.setVmPolicy(vmPolicy)
            activity.finish()
            return
        } else {
            CoroutineErrors.throwIllegalArgument("List adapter activity trampoline invoked without trampoline type")
            return
        }
    } else {
        CoroutineErrors.throwIllegalArgument("List adapter activity trampoline invoked without specifying target intent.")
        return
    }
}

/**
 * Appends an ActionChainElement built from the property, state, orientation and enabled flag to
 * the end of this modifier chain.
 */
fun Modifier.addPropertyModifier(property: KProperty0<*>, state: SemanticState, orientation: LayoutOrientation, enabled: Boolean): Modifier {
    return this.then(ActionChainElement(property, state, orientation, enabled))
}

/**
 * Builds morphs between neighbouring polygons, normalizing each before pairing. An open list of n
 * polygons gives n - 1 morphs; closed adds one more from the last back to the first. With three
 * polygons and closed = true the pairs are (0,1), (1,2), (2,0); with closed = false only the first
 * two. Every item must be a PolygonShape or the cast fails.
 */
fun List<*>.pairConsecutivePoints(closed: Boolean): ListBuilder {
    val morphs = ModuleCollector.createListBuilder()
    val size = this.size
    var next: Int
    var index = 0
    while (index < size) {
        next = index + 1
        if (next < this.size) {
            morphs.add(PolygonMorph((this[index] as PolygonShape).normalized(), (this[next] as PolygonShape).normalized()))
        } else if (closed) {
            morphs.add(PolygonMorph((this[index] as PolygonShape).normalized(), (this[0] as PolygonShape).normalized()))
        }
        index = next
    }
    return ModuleCollector.build(morphs)
}

/**
 * Multiplies two 7-word values into a 14-word scratch product and reduces it into out. out may be
 * the same array as a or b, since both inputs are read completely into the product before out is
 * written.
 */
fun mulMod(a: IntArray, b: IntArray, out: IntArray) {
    val product = IntArray(14)
    Constants.mul(a, b, product)
    reduceModulus(product, out)
}

/**
 * Parses a Content-Type style value into a RetryPolicy holding type, subtype and parameters. Blank
 * input and a bare "*" give RetryPolicy.ANY, and only the last element parsed from the header
 * value is used. For "text/html" the result has type "text" and subtype "html"; "text/", "/html",
 * "a b/c" and "a/b/c" all raise BadContentTypeException.
 */
fun parseMediaType(value: String): RetryPolicy {
    if (StringUtils.isBlank(value)) {
        return RetryPolicy.ANY
    }
    val parts = CollectionUtils.last(CommonUtils.parseHeaderValue(value)) as MediaTypeParts
    val mediaType = parts.value
    val params = parts.params
    var slash = StringUtils.indexOf('/', 0, 6, mediaType)
    // Without a slash the only accepted form is a lone asterisk after trimming; anything else,
    // such as "text", is rejected.
    if (slash == -1) {
        if (!CommonUtils.areEqual(StringUtils.trim(mediaType).toString(), "*")) {
            throw BadContentTypeException(value)
        }
        return RetryPolicy.ANY
    }
    val type = StringUtils.trim(mediaType.substring(0, slash)).toString()
    if (type.length == 0) {
        throw BadContentTypeException(value)
    }
    // Moves past the slash so the subtype starts right after it.
    slash++
    val subtype = StringUtils.trim(mediaType.substring(slash)).toString()
    // Trimming only removes outer whitespace, so a space still inside either part marks the value
    // as malformed.
    if (StringUtils.contains(type, ' ') || StringUtils.contains(subtype, ' ')) {
        throw BadContentTypeException(value)
    }
    if (subtype.length == 0 || StringUtils.contains(subtype, '/')) {
        throw BadContentTypeException(value)
    }
    return RetryPolicy(type, subtype, params)
}

/**
 * Centres the items as a block: the first offset is (totalSize - sum of sizes) / 2 as a float, and
 * each later offset adds the previous size, rounding each one. For totalSize 100 and sizes [20,
 * 30] the offsets are 25 and 45. With reverseInput the sizes are walked from the end but each
 * offset is stored at the item's own index, giving [55, 25]. If the sizes exceed totalSize the
 * first offset is negative.
 */
fun arrangeCenter(totalSize: Int, sizes: IntArray, outPositions: IntArray, reverseInput: Boolean) {
    var index = 0
    var consumed = 0
    for (size in sizes) {
        consumed += size
    }
    var current = (totalSize - consumed) / 2.0f
    if (!reverseInput) {
        val length = sizes.size
        var outIndex = 0
        while (index < length) {
            val size = sizes[index]
            outPositions[outIndex] = Math.round(current)
            current += size.toFloat()
            index++
            outIndex++
        }
    } else {
        for (reverseIndex in sizes.size - 1 downTo 0) {
            val size = sizes[reverseIndex]
            outPositions[reverseIndex] = Math.round(current)
            current += size.toFloat()
        }
    }
}

/**
 * Puts the first item at the start and the last at the end with equal gaps between, gap = free
 * space / max(n - 1, 1). For totalSize 100 and sizes [20, 30] the gap is 50 and the offsets are 0
 * and 70. Empty sizes leave outPositions untouched.
 */
fun arrangeSpaceBetween(totalSize: Int, sizes: IntArray, outPositions: IntArray, reverseInput: Boolean) {
    if (sizes.isNotEmpty()) {
        var index = 0
        var consumed = 0
        for (size in sizes) {
            consumed += size
        }
        val gap = (totalSize - consumed).toFloat() / Math.max(sizes.size - 1, 1)
        // A single item makes the gap equal to all free space; in forward order it sits at 0,
        // while reversed it starts at that gap and so lands at the far end. For totalSize 100 and
        // sizes [40] the reversed offset is 60.
        var current: Float = if (reverseInput && sizes.size == 1) gap else 0.0f
        if (!reverseInput) {
            val length = sizes.size
            var outIndex = 0
            while (index < length) {
                val size = sizes[index]
                outPositions[outIndex] = Math.round(current)
                current += size + gap
                index++
                outIndex++
            }
        } else {
            // Reversed order walks from the last size but writes each offset at that item's own
            // index, so the last item gets the smallest offset.
            for (reverseIndex in sizes.size - 1 downTo 0) {
                val size = sizes[reverseIndex]
                outPositions[reverseIndex] = Math.round(current)
                current += size + gap
            }
        }
    }
}

/**
 * Splits free space into n + 1 equal gaps: one before the first item, one between each pair and
 * one after the last. For totalSize 100 and sizes [20, 30] the gap is 50 / 3 ≈ 16.67, giving
 * offsets 17 and 53 after rounding. Empty sizes write nothing, and too-large sizes give negative
 * gaps.
 */
fun arrangeSpaceAround(totalSize: Int, sizes: IntArray, outPositions: IntArray, reverseInput: Boolean) {
    var consumed = 0
    for (size in sizes) {
        consumed += size
    }
    val gap = (totalSize - consumed).toFloat() / (sizes.size + 1)
    var current = gap
    if (!reverseInput) {
        var outIndex = 0
        var index = 0
        while (index < sizes.size) {
            val size = sizes[index]
            outPositions[outIndex] = Math.round(current)
            current += size + gap
            index++
            outIndex++
        }
    } else {
        for (reverseIndex in sizes.size - 1 downTo 0) {
            val size = sizes[reverseIndex]
            outPositions[reverseIndex] = Math.round(current)
            current += size + gap
        }
    }
}

/**
 * Fits path into a box of the packed size: the matrix is reset and scaled by width * scale and
 * height * scale, the path is transformed by it, then translated so the centre of its new bounds
 * lands on the box centre. size carries the width's float bits in its upper 32 bits and the
 * height's in the lower 32. The returned value is the same path object cast to TransformState.
 */
fun applyMatrixTransform(path: GraphicsPath, size: Long, scale: Float, matrix: FloatArray): TransformState {
    MatrixValues.reset(matrix)
    MatrixValues.scale(matrix, java.lang.Float.intBitsToFloat((size shr 32).toInt()) * scale, java.lang.Float.intBitsToFloat((0xffffffffL and size).toInt()) * scale, 4)
    val transformState = path as TransformState
    transformState.transform(matrix)
    transformState.translate(PackedOffset.minus(CertificateUtils.centerOf(size), transformState.bounds().center()))
    return transformState
}

// Reduces a 14-word product modulo the 224-bit field prime into 7 words.
fun reduceModulus(source: IntArray, result: IntArray) {
    // First pass: output word i (0..6) gets source[i], plus 6803 times source[i + 7], plus
    // source[i + 6] for i of 1 or more, plus the carry out of word i - 1. Every word is read
    // unsigned through the 0xffffffffL mask, and each sum stays below 2^46, so a Long never
    // overflows.
    val x7 = source[7].toLong() and 0xffffffffL
    val sum0 = 6803L * x7 + (source[0].toLong() and 0xffffffffL)
    val low0 = sum0.toInt().also { result[0] = it }
    val x8 = source[8].toLong() and 0xffffffffL
    val sum1 = 6803L * x8 + x7 + (source[1].toLong() and 0xffffffffL) + (sum0 ushr 32)
    val low1 = sum1.toInt().also { result[1] = it }
    val x9 = source[9].toLong() and 0xffffffffL
    val sum2 = 6803L * x9 + x8 + (source[2].toLong() and 0xffffffffL) + (sum1 ushr 32)
    val low2 = sum2.toInt().also { result[2] = it }
    val x10 = source[10].toLong() and 0xffffffffL
    val sum3 = 6803L * x10 + x9 + (source[3].toLong() and 0xffffffffL) + (sum2 ushr 32)
    val low3 = sum3.toInt().also { result[3] = it }
    val x11 = source[11].toLong() and 0xffffffffL
    val sum4 = 6803L * x11 + x10 + (source[4].toLong() and 0xffffffffL) + (sum3 ushr 32)
    result[4] = sum4.toInt()
    val x12 = source[12].toLong() and 0xffffffffL
    val sum5 = 6803L * x12 + x11 + (source[5].toLong() and 0xffffffffL) + (sum4 ushr 32)
    result[5] = sum5.toInt()
    val x13 = source[13].toLong() and 0xffffffffL
    val sum6 = 6803L * x13 + x12 + (source[6].toLong() and 0xffffffffL) + (sum5 ushr 32)
    result[6] = sum6.toInt()
    // What remains above word 6 is the last carry plus source[13], which can pass 32 bits; it is
    // split into carryLow and carryHigh and folded back the same way, each part times 6803 at its
    // own word plus the part itself one word higher.
    val carry = (sum6 ushr 32) + x13
    val carryLow = carry and 0xffffffffL
    val fold0 = 6803L * carryLow + (low0.toLong() and 0xffffffffL)
    result[0] = fold0.toInt()
    val carryHigh = carry ushr 32
    val fold1 = 6803L * carryHigh + carryLow + (low1.toLong() and 0xffffffffL) + (fold0 ushr 32)
    result[1] = fold1.toInt()
    val fold2 = carryHigh + (low2.toLong() and 0xffffffffL) + (fold1 ushr 32)
    result[2] = fold2.toInt()
    // The carry chain stops at word 3 unless word 3 overflows, in which case
    // BigIntegerOps.incrementAt carries on from word 4; a non-zero return there means the value
    // wrapped past 7 words.
    val fold3 = (fold2 ushr 32) + (low3.toLong() and 0xffffffffL)
    result[3] = fold3.toInt()
    // A final BigIntegerOps.add33To with 6803 runs when the increment wrapped, or when the top
    // word is -1 and the result is at least fieldModulus. Because fieldModulus's own top word is
    // -1, any other top word already puts the result below it, so the full comparison is skipped.
    if ((if (fold3 ushr 32 == 0L) 0 else BigIntegerOps.incrementAt(7, 4, result)) == 0 && (result[6] != -1 || !Constants.isGreaterOrEqual(result, fieldModulus))) {
        return
    }
    BigIntegerOps.add33To(7, 6803, result)
}

/**
 * Adds into values in place, treating factor as unsigned: 6803 * factor at word 0 and factor at
 * word 1, with carries rippling to word 2 and past it through BigIntegerOps.incrementAt from word
 * 3. A wrap past 7 words is corrected with add33To and returns at once; otherwise the same
 * top-word and fieldModulus check as reduceModulus decides a final add33To. factor 0 skips the
 * addition but still runs that check.
 */
fun mulSmall(values: IntArray, factor: Int) {
    if (factor != 0) {
        val wide = factor.toLong() and 0xffffffffL
        val sum0 = 6803L * wide + (values[0].toLong() and 0xffffffffL)
        values[0] = sum0.toInt()
        val sum1 = wide + (values[1].toLong() and 0xffffffffL) + (sum0 ushr 32)
        values[1] = sum1.toInt()
        val sum2 = (sum1 ushr 32) + (0xffffffffL and values[2].toLong())
        values[2] = sum2.toInt()
        if ((if (sum2 ushr 32 != 0L) BigIntegerOps.incrementAt(7, 3, values) else 0) != 0) {
            BigIntegerOps.add33To(7, 6803, values)
            return
        }
    }
    if (values[6] != -1 || !Constants.isGreaterOrEqual(values, fieldModulus)) return
    BigIntegerOps.add33To(7, 6803, values)
}

/**
 * Runs block on the calling thread until it completes and returns its result. When context has no
 * interceptor, the thread's event loop is added to it so the coroutine's dispatched work runs in
 * this loop. The thread then alternates between processing one event and parking for the delay the
 * loop reports, until the coroutine is completed.
 */
fun runBlockingOn(context: CoroutineContext, block: Lambda2): Any? {
    val thread = Thread.currentThread()
    val key = CoroutineContextKey.INTERCEPTOR
    val interceptor = context.get(key)
    val empty = EmptyCoroutineContext
    val eventLoop: EventLoop?
    var newContext: CoroutineContext
    if (interceptor == null) {
        val threadLoop = ThreadLocalEventLoop.getEventLoop()
        eventLoop = threadLoop
        newContext = CoroutineUtils.foldCopies(empty, context.plus(threadLoop), true)
        val defaultDispatcher = CoroutineDispatchers.defaultDispatcher
        if (newContext !== defaultDispatcher && newContext.get(key) == null) {
            newContext = newContext.plus(defaultDispatcher)
        }
    } else {
        // With an interceptor present the thread-local value is read directly; when it holds no
        // loop, eventLoop is null and each park below uses Long.MAX_VALUE, waiting until the
        // coroutine unparks the thread.
        eventLoop = ThreadLocalEventLoop.threadLocal.get()
        newContext = CoroutineUtils.foldCopies(empty, context, true)
        val defaultDispatcher = CoroutineDispatchers.defaultDispatcher
        if (newContext !== defaultDispatcher && newContext.get(key) == null) {
            newContext = newContext.plus(defaultDispatcher)
        }
    }
    val coroutine = BlockingCoroutine(newContext, thread, eventLoop)
    coroutine.start(CoroutineStart.DEFAULT, coroutine, block)
    val loop = coroutine.eventLoop
    if (loop != null) {
        // The use count is raised before waiting and lowered in finally, so it stays balanced even
        // when the wait loop throws.
        EventLoop.defaultFlags
        loop.incrementUseCount(false)
    }
    try {
        while (true) {
            val parkNanos = if (loop != null) loop.processNextEvent() else Long.MAX_VALUE
            if (coroutine.isCompleted()) break
            LockSupport.parkNanos(coroutine, parkNanos)
            // Interruption becomes cancellation with an InterruptedException; the loop keeps going
            // until the coroutine actually reaches a completed state.
            if (Thread.interrupted()) {
                coroutine.cancelCoroutine(InterruptedException())
            }
        }
    } finally {
        if (loop != null) {
            EventLoop.defaultFlags
            loop.decrementUseCount(false)
        }
    }
    // The final job state is unwrapped; a CompletedState has its cause thrown to the caller, and
    // any other state is returned as the block's result.
    val state = JobStates.unboxState(JobBase.STATE_UPDATER.get(coroutine))
    val failure: CompletedState? = if (state is CompletedState) state else null
    if (failure != null) throw failure.cause
    return state
}

/**
 * Same as runBlockingOn with an empty context, which takes the branch that adds the thread's event
 * loop as the interceptor.
 */
fun runBlocking(block: Lambda2): Any? {
    return runBlockingOn(EmptyCoroutineContext, block)
}

/**
 * Sets the paint's alpha from a 0..1 fraction, clamping and rounding: 0.5 gives round(127.5) =
 * 128, 1.4 gives 255 and -0.2 gives 0. NaN leaves the paint's alpha unchanged.
 */
fun setPaintAlpha(paint: TextPaint, alpha: Float) {
    var value = alpha
    if (!value.isNaN()) {
        if (value < 0.0f) {
            value = 0.0f
        }
        paint.alpha = Math.round((if (value > 1.0f) 1.0f else value) * 255.0f)
    }
}

/**
 * Squares x into a 14-word scratch product and reduces it into out; out may be the same array as
 * x.
 */
fun squareMod(x: IntArray, out: IntArray) {
    val product = IntArray(14)
    Constants.square(x, product)
    reduceModulus(product, out)
}

/**
 * Squares x repeatedly, times in total, reducing after each step, so times = 3 leaves x^8 in out.
 * The first square always happens, so times of 0 or less acts like 1. Each later square reads out
 * into the scratch product before out is overwritten, so x and out may be the same array.
 */
fun squareNTimes(x: IntArray, out: IntArray, times: Int) {
    var remaining = times
    val product = IntArray(14)
    Constants.square(x, product)
    while (true) {
        reduceModulus(product, out)
        if (--remaining <= 0) return
        Constants.square(out, product)
    }
}

/**
 * Subtracts y from x into out; when Constants.subtract returns non-zero,
 * BigIntegerOps.subtract33From with 6803 is applied to out as a correction.
 */
fun conditionalReduce(x: IntArray, y: IntArray, out: IntArray) {
    if (Constants.subtract(x, y, out) != 0) {
        BigIntegerOps.subtract33From(7, 6803, out)
    }
}

/**
 * Builds the full-text ExtractedText an input method receives: the whole string, startOffset 0,
 * partialStartOffset -1 so the text replaces everything, and the selection ordered so start is at
 * most end even for a reversed range. flags becomes 1, ExtractedText.FLAG_SINGLE_LINE, only when
 * the text has no newline.
 */
fun toExtractedText(value: TextFieldSnapshot): ExtractedText {
    val text = ExtractedText()
    val content = value.annotated.text
    text.text = content
    text.startOffset = 0
    text.partialEndOffset = content.length
    text.partialStartOffset = -1
    val selection = value.selection
    text.selectionStart = TextRange.min(selection)
    text.selectionEnd = TextRange.max(selection)
    text.flags = if (!StringUtils.contains(value.annotated.text, '\n')) 1 else 0
    return text
}

/**
 * Runs block under context merged into the caller's context and returns its result or
 * COROUTINE_SUSPENDED. The merge uses foldCopies when folding context with HookKey returns true,
 * otherwise a plain plus, and cancellation is checked before anything runs. An identical context
 * runs block undispatched in a ScopedContinuation; a different interceptor dispatches it through
 * an ExceptionCaptor; the same interceptor with other elements changed runs it undispatched inside
 * a thread-context update that is restored in finally.
 */
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
fun withCoroutineContext(context: CoroutineContext, block: Lambda2, continuation: Continuation<Any?>): Any? {
    val oldContext = continuation.context
    val initial = false
    val newContext: CoroutineContext = if (!context.fold(initial, HookKey(0))) {
        oldContext.plus(context)
    } else {
        CoroutineUtils.foldCopies(oldContext, context, false)
    }
    CoroutineUtils.ensureActive(newContext)
    val suspended = COROUTINE_SUSPENDED
    var result: Any? = null
    run body@{
        if (newContext === oldContext) {
            val coroutine = ScopedContinuation(continuation, newContext)
            result = HandlerSupport.startUndispatched(coroutine, true, coroutine, block)
        } else {
            val key = CoroutineContextKey.INTERCEPTOR
            if (!CommonUtils.areEqual(newContext.get(key), oldContext.get(key))) {
                val coroutine = ExceptionCaptor(continuation, newContext)
                try {
                    ContinuationStarter.resumeCancellableWith(Continuations.intercepted(Continuations.createCoroutineUnintercepted(coroutine, coroutine, block)), UnitValue.INSTANCE)
                } catch (e: Throwable) {
                    ModifierTag.dispatcherFailure(coroutine, e)
                    throw NullPointerException()
                }
                // Decision handshake with the dispatched block: 0 means undecided and is swapped
                // to 1 to report suspension; 2 means the block already finished, so its unboxed
                // state is returned directly, with a CompletedState's cause thrown instead. Any
                // other value raises "Already suspended". The compare-and-set retries if the block
                // changes the value in between.
                val decision = ExceptionCaptor.DECISION_UPDATER
                do {
                    val current = decision.get(coroutine)
                    if (current != 0) {
                        if (current == 2) {
                            val state = JobStates.unboxState(JobBase.STATE_UPDATER.get(coroutine))
                            result = state
                            if (state is CompletedState) throw state.cause
                            return@body
                        }
                        CoroutineErrors.throwIllegalState("Already suspended")
                        return null
                    }
                } while (!decision.compareAndSet(coroutine, 0, 1))
                result = suspended
            } else {
                val coroutine = ThreadContextContinuation(continuation, newContext)
                val coroutineContext = coroutine.context
                // The thread-context update is paired with restore in finally so the previous
                // thread-local values come back even when block throws.
                val oldState = ThreadContextState.update(coroutineContext, null)
                try {
                    result = HandlerSupport.startUndispatched(coroutine, true, coroutine, block)
                } finally {
                    ThreadContextState.restore(coroutineContext, oldState)
                }
            }
        }
    }
    // Reports to the debug probes only when the call actually suspended.
    if (result === suspended) {
        kotlin.coroutines.jvm.internal.probeCoroutineSuspended(continuation)
    }
    return result
}

/**
 * Accepts only strictly positive values; zero and negatives end in an IllegalArgument error.
 */
fun requirePositivePx(px: Int) {
    if (px > 0) return
    CoroutineErrors.throwIllegalArgument("px must be > 0.")
}

/**
 * Composes one grid item: content fills a box, and in editing mode an overlay adds a drag surface
 * tagged "flexgrid-edit-drag:" plus itemKey, and resize handles. Handles appear only when locked
 * is false: right and bottom edge handles when resizable and not compact, and a corner handle
 * whenever resizable. Each handle is 28 thick and placed by box alignment, and the edge-handle
 * layout also adds a 28-unit padding modifier. After a full run the restart lambda receives handle
 * inset 3 and handle size 28 rather than the passed values.
 */
fun drawEditableItem(
    itemKey: String, locked: Boolean, item: GridItem, columns: Int, rows: Int, cellWidth: Float, cellHeight: Float,
    columnSpan: Int, rowSpan: Int, handleColor: Long, onResize: Lambda2, modifier: Modifier, handleInset: Float,
    shape: Shape, cornerShape: Shape, edgeShape: Shape, resizable: Boolean, compact: Boolean, handleSize: Float,
    onResizeEnd: ClickAction, onTap: ClickAction?, editing: Boolean, content: ComposableLambda, composer: Composer,
    changed: Int, changed1: Int
) {
    var handleInsetValue = handleInset
    var handleSizeValue = handleSize
    composer.startRestartGroup(-561348476)
    var dirty: Int
    // Each parameter owns a 3-bit slot, starting at bit 1, ten per Int, so later parameters move
    // to dirty2, dirty3 and changed1. When the caller left a slot at 0 the composer is asked and
    // the slot becomes 4 for changed or 2 for unchanged; otherwise the caller's bits are kept.
    if ((changed and 6) == 0) {
        dirty = (if (composer.changed(itemKey)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    val flag16 = 16
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(locked)) 32 else 16)
    }
    val flag128 = 128
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changed(item)) 256 else 128)
    }
    val flag1024 = 1024
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changed(columns)) 2048 else 1024)
    }
    val flag8192 = 8192
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.changed(rows)) 16384 else 8192)
    }
    val flag65536 = 65536
    if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (composer.changed(cellWidth)) 131072 else 65536)
    }
    val flag524288 = 524288
    if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (composer.changed(cellHeight)) 1048576 else 524288)
    }
    val flag4194304 = 4194304
    if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (composer.changed(columnSpan)) 8388608 else 4194304)
    }
    if ((changed and 0x6000000) == 0) {
        dirty = dirty or (if (composer.changed(rowSpan)) 67108864 else 33554432)
    }
    val dirty1 = if ((changed and 0x30000000) == 0) dirty or (if (composer.changed(handleColor)) 536870912 else 268435456) else dirty
    // The second slot group is built without reading changed: onResize, the three shapes and
    // resizable are queried, and fixed bits fill the slots of the parameters not asked about here.
    val dirty2 = (if (composer.changedInstance(onResize)) 4 else 2) or 0x6000db0 or (if (composer.changed(shape)) 16384 else 8192) or
        (if (composer.changed(cornerShape)) 131072 else flag65536) or (if (composer.changed(edgeShape)) 1048576 else flag524288) or
        (if (composer.changed(resizable)) 8388608 else flag4194304) or 0x30000000
    var dirty3 = changed1 or 6
    if ((changed1 and 0x30) == 0) {
        dirty3 = dirty3 or (if (composer.changedInstance(onResizeEnd)) 32 else flag16)
    }
    if ((changed1 and 0x180) == 0) {
        dirty3 = dirty3 or (if (composer.changedInstance(onTap)) 256 else flag128)
    }
    if ((changed1 and 0xc00) == 0) {
        dirty3 = dirty3 or (if (composer.changed(editing)) 2048 else flag1024)
    }
    val dirty4 = if ((changed1 and 0x6000) == 0) dirty3 or (if (composer.changedInstance(content)) 16384 else flag8192) else dirty3
    var resultModifier: Modifier
    // The masked comparisons are true as soon as any checked slot in dirty1, dirty2 or dirty4 is
    // not in the unchanged state; only when every slot reads unchanged may the composer skip to
    // the group end and keep the previous output.
    if (composer.shouldExecute(dirty1 and 1, (dirty1 and 0x12492493) != 306783378 || (dirty2 and 0x12492493) != 306783378 || (dirty4 and 0x2493) != 9362)) {
        val tapState = SnapshotStates.rememberUpdatedState(onTap, composer)
        resultModifier = BaseModifier.INSTANCE
        val rootModifier = SizeModifier.fillMaxSize(resultModifier, 1.0f)
        val measurePolicy = BoxLayout.rememberBoxMeasurePolicy(Alignments.topStart, false)
        val keyHash = composer.compoundKeyHash.hashCode()
        val localMap = composer.currentCompositionLocalMap
        val materialized = ModifierFunctions.materializeModifier(composer, rootModifier)
        val constructor = ComposeUiNodeOps.CONSTRUCTOR
        composer.startReusableNode()
        // createNode runs on first insertion and useNode when an existing node is reused; the
        // setters below then apply measure policy, composition locals, key hash and modifier in
        // either case.
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(ComposeUiNodeOps.SET_MEASURE_POLICY, composer, measurePolicy)
        NodeUpdater.set(ComposeUiNodeOps.SET_COMPOSITION_LOCALS, composer, localMap)
        NodeUpdater.set(ComposeUiNodeOps.SET_COMPOSITE_KEY_HASH, composer, keyHash)
        NodeUpdater.apply(ComposeUiNodeOps.UPDATE_NODE, composer)
        NodeUpdater.set(ComposeUiNodeOps.SET_MODIFIER, composer, materialized)
        composer.startReplaceGroup(-1313742575)
        // content receives its own dirty slot shifted down from bits 13-15 to bits 1-3, the
        // position of a single-parameter call.
        content.invoke(composer, dirty4 shr 12 and 0xe)
        // Outside editing mode only the replace group opened above is closed; the overlay and
        // handles are not composed at all.
        if (!editing) {
            composer.end(false)
        } else {
            val padForHandles = resizable && !compact
            val fillModifier = SizeModifier.fillMaxSize(resultModifier, 1.0f)
            val baseModifier: Modifier
            if (padForHandles) {
                baseModifier = resultModifier
                resultModifier = InsetModifier.padding(baseModifier, 0.0f, 0.0f, 28.0f, 28.0f, 3)
            } else {
                baseModifier = resultModifier
            }
            val dragModifier = fillModifier.then(resultModifier).then(ModifierFunctions.thenBlock(baseModifier, ItemLambda(item, 14)))
            val tapModifier: Modifier
            // The pointer handler is remembered and rebuilt only when tapState changes, and the
            // pointer input is keyed on itemKey. Without onTap an empty replace group with its own
            // key is still opened and closed, so each branch has a distinct group.
            if (onTap != null) {
                composer.startReplaceGroup(-1289286088)
                val tapChanged = composer.changed(tapState)
                var handler = composer.rememberedValue()
                if (tapChanged || handler === ComposerSentinels.EMPTY) {
                    handler = DragHandler(tapState, 1)
                    composer.updateRememberedValue(handler)
                }
                tapModifier = PointerInputs.pointerInput(baseModifier, itemKey, handler as PointerInputEventHandler)
                composer.end(false)
            } else {
                composer.startReplaceGroup(-1289283470)
                composer.end(false)
                tapModifier = baseModifier
            }
            BoxLayout.box(ModifierTag.testTag(dragModifier.then(tapModifier), "flexgrid-edit-drag:$itemKey"), composer, 0)
            // In editing mode a locked item keeps the drag surface but gets no resize handles.
            if (!locked) {
                composer.startReplaceGroup(-1312867105)
                composer.startReplaceGroup(-1312486952)
                composer.end(false)
                val boxScope = BoxScopeInstance.INSTANCE
                if (padForHandles) {
                    composer.startReplaceGroup(-1312398044)
                    val rightTag = "flexgrid-edit-resize-right:$itemKey"
                    val rightModifier = SizeModifier.width(SizeModifier.fillMaxHeight(boxScope.align(baseModifier, Alignments.centerEnd), 1.0f), 28.0f)
                    val rightContent = ComposableLambdas.rememberComposableLambda(481841370, ResizeHandleContent(handleColor, edgeShape, 0), composer)
                    // The handle's dirty bits are assembled by shifting this function's slots to
                    // the positions drawResizeHandle expects; both edge handles reuse the same
                    // handleFlags.
                    val shifted = dirty1 shr 3
                    val edge = ResizeEdge.Right
                    val handleFlags = (shifted and 0x380) or ((dirty1 and 0xe) or 0x30) or (shifted and 0x1c00) or (shifted and 0xe000) or
                        (shifted and 0x70000) or (shifted and 0x380000) or (shifted and 0x1c00000) or (dirty2 shl 24 and 0xe000000) or
                        (dirty4 shl 24 and 0x70000000)
                    drawResizeHandle(itemKey, edge, columns, rows, cellWidth, cellHeight, columnSpan, rowSpan, onResize, onResizeEnd, rightTag, rightModifier, rightContent, composer, handleFlags, 3078)
                    val bottomTag = "flexgrid-edit-resize-bottom:$itemKey"
                    val bottomModifier = SizeModifier.height(SizeModifier.fillMaxWidth(boxScope.align(baseModifier, Alignments.bottomCenter), 1.0f), 28.0f)
                    val bottomContent = ComposableLambdas.rememberComposableLambda(-389709103, ResizeHandleContent(handleColor, edgeShape, 1), composer)
                    drawResizeHandle(itemKey, ResizeEdge.Bottom, columns, rows, cellWidth, cellHeight, columnSpan, rowSpan, onResize, onResizeEnd, bottomTag, bottomModifier, bottomContent, composer, handleFlags, 3078)
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(-1310564456)
                    composer.end(false)
                }
                // The corner handle only needs resizable, so compact items that drop the edge
                // handles still get it.
                if (resizable) {
                    composer.startReplaceGroup(-1310499511)
                    val cornerTag = "flexgrid-edit-resize-corner:$itemKey"
                    val cornerModifier = SizeModifier.squareSize(boxScope.align(baseModifier, Alignments.bottomEnd), 28.0f)
                    val cornerContent = ComposableLambdas.rememberComposableLambda(1945479387, CornerHandleContent(itemKey, cornerShape, handleColor, 1), composer)
                    val shifted = dirty1 shr 3
                    val edge = ResizeEdge.Corner
                    resultModifier = baseModifier
                    drawResizeHandle(
                        itemKey, edge, columns, rows, cellWidth, cellHeight, columnSpan, rowSpan, onResize, onResizeEnd, cornerTag, cornerModifier, cornerContent, composer,
                        (dirty1 and 0xe) or 0x30 or (shifted and 0x380) or (shifted and 0x1c00) or (shifted and 0xe000) or (shifted and 0x70000) or
                            (shifted and 0x380000) or (shifted and 0x1c00000) or (dirty2 shl 24 and 0xe000000) or (dirty4 shl 24 and 0x70000000),
                        3078
                    )
                    composer.end(false)
                } else {
                    resultModifier = baseModifier
                    composer.startReplaceGroup(-1309347272)
                    composer.end(false)
                }
                composer.end(false)
            } else {
                resultModifier = baseModifier
                composer.startReplaceGroup(-1309337352)
                composer.end(false)
            }
            composer.end(false)
        }
        composer.end(true)
        // These overrides are what the restart lambda passes on at the next recomposition.
        handleInsetValue = 3.0f
        handleSizeValue = 28.0f
    } else {
        composer.skipToGroupEnd()
        resultModifier = modifier
    }
    // When the composer returns a restart scope, the stored lambda re-invokes this function with
    // the same arguments except the modifier and handle values chosen above.
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = EditableItemRestart(
            itemKey, locked, item, columns, rows, cellWidth, cellHeight, columnSpan, rowSpan, handleColor, onResize, resultModifier,
            handleInsetValue, shape, cornerShape, edgeShape, resizable, compact, handleSizeValue, onResizeEnd, onTap, editing, content, changed, changed1
        )
    }
}

/**
 * Draws a 4 × 22 bar when vertical, otherwise 22 × 4, clipped to shape and filled with color; only
 * color and shape are asked about for change tracking.
 */
fun drawDirectionalIcon(color: Long, shape: Shape, vertical: Boolean, composer: Composer, changed: Int) {
    composer.startRestartGroup(364067683)
    val dirty = (if (composer.changed(color)) 4 else 2) or changed or (if (composer.changed(shape)) 32 else 16)
    if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
        val base = BaseModifier.INSTANCE
        BoxLayout.box(MaterialTokens.background(PaddingModifier.clip(if (vertical) SizeModifier.height(SizeModifier.width(base, 4.0f), 22.0f) else SizeModifier.height(SizeModifier.width(base, 22.0f), 4.0f), shape), color, ShapeTypes.RECTANGLE), composer, 0)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = DirectionalIconRestart(color, shape, vertical, changed)
    }
}

/**
 * defaults marks omitted arguments: bit 0 substitutes BaseModifier.INSTANCE for modifier and bit 1
 * takes the color from the indicator color token. Whenever defaults are evaluated the polygons
 * come from LoadingIndicatorDefaults.indicatorPolygons; the passed list is kept only on the branch
 * that skips default evaluation. The result is drawn by drawPolygonIndicator on a transparent
 * container using the container shape token.
 */
fun drawIndicatorWithDefaults(modifier: Modifier, color: Long, polygons: List<*>, composer: Composer, changed: Int, defaults: Int) {
    var modifierValue = modifier
    var colorValue = color
    composer.startRestartGroup(387862047)
    val modifierDefault = defaults and 1
    var dirty: Int
    if (modifierDefault != 0) {
        dirty = changed or 6
    } else if ((changed and 6) == 0) {
        dirty = changed or (if (composer.changed(modifierValue)) 4 else 2)
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        val colorFlag: Int
        if ((defaults and 2) == 0 && composer.changed(colorValue)) {
            colorFlag = 32
        } else {
            colorFlag = 16
        }
        dirty = dirty or colorFlag
    }
    var dirty1 = dirty or 0x80
    val resultModifier: Modifier
    val resultPolygons: List<*>
    if (composer.shouldExecute(dirty1 and 1, (dirty1 and 0x93) != 146)) {
        composer.startDefaults()
        val dirty2: Int
        // With bit 0 of changed set and the composer reporting defaults still valid, default
        // evaluation is skipped and the passed values stand.
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
            resultPolygons = polygons
            dirty2 = (if ((defaults and 2) != 0) dirty1 and 0x70.inv() else dirty1) and 0x380.inv()
        } else {
            if (modifierDefault != 0) {
                modifierValue = BaseModifier.INSTANCE
            }
            if ((defaults and 2) != 0) {
                LoadingIndicatorDefaults.containerWidth
                colorValue = ColorTokens.fromToken(MaterialTokens.indicatorColorToken, composer)
                dirty1 = dirty1 and 0x70.inv()
            }
            resultPolygons = LoadingIndicatorDefaults.indicatorPolygons
            dirty2 = dirty1 and 0x380.inv()
        }
        resultModifier = modifierValue
        composer.endDefaults()
        val containerColor = ColorOps.TRANSPARENT
        LoadingIndicatorDefaults.containerWidth
        drawPolygonIndicator(resultModifier, containerColor, colorValue, ShapeTokens.toShape(MaterialTokens.containerShapeToken, composer), resultPolygons, composer, (dirty2 and 0xe) or 0x30 or (dirty2 shl 3 and 0x380))
    } else {
        composer.skipToGroupEnd()
        resultModifier = modifierValue
        resultPolygons = polygons
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = IndicatorRestart(resultModifier, colorValue, resultPolygons, changed, defaults)
    }
}

/**
 * Progress-driven variant that forwards progress and modifier to drawPolygonIndicatorWithBounds on
 * a transparent container. Whenever defaults are evaluated, the color comes from the indicator
 * color token and the polygons from LoadingIndicatorDefaults.determinateIndicatorPolygons; the
 * color and polygons arguments survive only on the branch that skips default evaluation.
 */
fun drawShapeIndicator(progress: ClickAction, modifier: Modifier, color: Long, polygons: List<*>, composer: Composer, changed: Int) {
    var colorValue = color
    composer.startRestartGroup(-1086049965)
    val dirty = changed or (if (composer.changedInstance(progress)) 4 else 2) or (if (composer.changed(modifier)) 32 else 16) or 0x480
    val resultPolygons: List<*>
    if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
        composer.startDefaults()
        val dirty1: Int
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
            dirty1 = dirty and 0x1f80.inv()
            resultPolygons = polygons
        } else {
            LoadingIndicatorDefaults.containerWidth
            colorValue = ColorTokens.fromToken(MaterialTokens.indicatorColorToken, composer)
            resultPolygons = LoadingIndicatorDefaults.determinateIndicatorPolygons
            dirty1 = dirty and 0x1f80.inv()
        }
        composer.endDefaults()
        val containerColor = ColorOps.TRANSPARENT
        LoadingIndicatorDefaults.containerWidth
        drawPolygonIndicatorWithBounds(progress, modifier, containerColor, colorValue, ShapeTokens.toShape(MaterialTokens.containerShapeToken, composer), resultPolygons, composer, (dirty1 and 0xe) or 0x180 or (dirty1 and 0x70))
    } else {
        composer.skipToGroupEnd()
        resultPolygons = polygons
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = ProgressIndicatorRestart(progress, modifier, colorValue, resultPolygons, changed)
    }
}

/**
 * Indeterminate indicator that morphs between consecutive polygons in a closed loop; fewer than
 * two polygons is an IllegalArgument error. Remembered values are read in a fixed order (morphs,
 * scale, morph progress, rotation, global rotation, morph index, effect, path, matrix, draw
 * block), and the composer matches them by position, so adding or reordering a remember call
 * changes which stored value each one receives.
 */
fun drawPolygonIndicator(modifier: Modifier, containerColor: Long, indicatorColor: Long, containerShape: Shape, polygons: List<*>, composer: Composer, changed: Int) {
    composer.startRestartGroup(-1776169461)
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (composer.changed(modifier)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(containerColor)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changed(indicatorColor)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changed(containerShape)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.changedInstance(polygons)) 16384 else 8192)
    }
    if (composer.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
        if (polygons.size <= 1) {
            CoroutineErrors.throwIllegalArgument("indicatorPolygons should have, at least, two RoundedPolygons")
            return
        }
        val morphsChanged = composer.changed(polygons)
        var morphsValue = composer.rememberedValue()
        val empty = ComposerSentinels.EMPTY
        if (morphsChanged || morphsValue === empty) {
            // The closed list wraps from the last polygon back to the first, so the morph sequence
            // can repeat without a jump.
            morphsValue = polygons.pairConsecutivePoints(true)
            composer.updateRememberedValue(morphsValue)
        }
        val morphs = morphsValue as List<*>
        val scaleChanged = composer.changed(polygons)
        var scaleValue = composer.rememberedValue()
        if (scaleChanged || scaleValue === empty) {
            // Scale is the smallest fill ratio from computeMinScale times the active-indicator
            // scale, recomputed only when polygons change.
            scaleValue = computeMinScale(polygons) * LoadingIndicatorDefaults.activeIndicatorScale
            composer.updateRememberedValue(scaleValue)
        }
        val scale = (scaleValue as Number).toFloat()
        var morphProgressValue = composer.rememberedValue()
        if (morphProgressValue === empty) {
            morphProgressValue = Animatables.animatable(0.0f)
            composer.updateRememberedValue(morphProgressValue)
        }
        val morphProgress = morphProgressValue as AnimatableFloat
        var rotationValue = composer.rememberedValue()
        if (rotationValue === empty) {
            // Rotation starts at 90, and like both animatables it is created once and kept across
            // polygon changes, unlike morphs and scale.
            rotationValue = FloatSnapshotState(90.0f)
            composer.updateRememberedValue(rotationValue)
        }
        val rotation = rotationValue as MutableFloatState
        var globalRotationValue = composer.rememberedValue()
        if (globalRotationValue === empty) {
            globalRotationValue = Animatables.animatable(0.0f)
            composer.updateRememberedValue(globalRotationValue)
        }
        val globalRotation = globalRotationValue as AnimatableFloat
        val indexChanged = composer.changed(polygons)
        val indexValue = composer.rememberedValue()
        // When polygons change the morph index comes from a new holder starting at 0; otherwise
        // the stored holder is reused.
        val morphIndex = (if (indexChanged || indexValue === empty) PathBuilderFactory.intHolder(0, composer) else indexValue) as MutableIntHolder
        val effectChanged = composer.changedInstance(morphProgress) or composer.changed(morphIndex) or composer.changedInstance(morphs) or composer.changedInstance(globalRotation)
        var effect = composer.rememberedValue()
        if (effectChanged || effect === empty) {
            effect = MorphAnimationEffect(morphProgress, morphs, morphIndex, rotation, globalRotation, null)
            composer.updateRememberedValue(effect)
        }
        CoroutineUtils.launchedEffect(effect as Lambda2, composer, polygons)
        var pathValue = composer.rememberedValue()
        if (pathValue === empty) {
            pathValue = PathFactory.newPath()
            composer.updateRememberedValue(pathValue)
        }
        val path = pathValue as GraphicsPath
        var matrixValue = composer.rememberedValue()
        if (matrixValue === empty) {
            val values = MatrixValues.newValues()
            val matrix = MatrixValues(values)
            composer.updateRememberedValue(matrix)
            matrixValue = matrix
        }
        val matrixArray = (matrixValue as MatrixValues).values
        val indicatorModifier = MaterialTokens.background(
            PaddingModifier.clip(SizeModifier.fillMaxSize(SizeModifier.size(SemanticsModifiers.semantics(modifier, true, SemanticsLambda(7)), LoadingIndicatorDefaults.containerWidth, LoadingIndicatorDefaults.containerHeight), 1.0f), containerShape),
            containerColor, ShapeTypes.RECTANGLE
        )
        val measurePolicy = BoxLayout.rememberBoxMeasurePolicy(Alignments.center, false)
        val keyHash = composer.compoundKeyHash.hashCode()
        val localMap = composer.currentCompositionLocalMap
        val materialized = ModifierFunctions.materializeModifier(composer, indicatorModifier)
        val constructor = ComposeUiNodeOps.CONSTRUCTOR
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(ComposeUiNodeOps.SET_MEASURE_POLICY, composer, measurePolicy)
        NodeUpdater.set(ComposeUiNodeOps.SET_COMPOSITION_LOCALS, composer, localMap)
        NodeUpdater.set(ComposeUiNodeOps.SET_COMPOSITE_KEY_HASH, composer, keyHash)
        NodeUpdater.apply(ComposeUiNodeOps.UPDATE_NODE, composer)
        NodeUpdater.set(ComposeUiNodeOps.SET_MODIFIER, composer, materialized)
        val canvasModifier = ModifierTag.aspectRatio(BaseModifier.INSTANCE, 1.0f, true)
        // The draw block is rebuilt when any captured object or the scale changes, or when
        // indicatorColor's slot (bits 7-9) reads 256; otherwise the stored block keeps drawing
        // with the values it captured.
        val drawChanged = composer.changedInstance(morphProgress) or composer.changedInstance(globalRotation) or composer.changedInstance(morphs) or
            composer.changed(morphIndex) or composer.changedInstance(path) or composer.changed(scale) or composer.changedInstance(matrixArray) or
            ((dirty and 0x380) == 256)
        var drawBlock = composer.rememberedValue()
        if (drawChanged || drawBlock === empty) {
            val block = MorphDrawBlock(morphProgress, globalRotation, rotation, morphs, path, scale, matrixArray, indicatorColor, morphIndex)
            composer.updateRememberedValue(block)
            drawBlock = block
        }
        // The spacer is forced to a 1:1 aspect ratio and the morph block paints behind it inside
        // the sized container.
        SpacerLayout.spacer(composer, ModifierFunctions.drawBehind(canvasModifier, drawBlock as Lambda1))
        composer.end(true)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = PolygonIndicatorRestart(modifier, containerColor, indicatorColor, containerShape, polygons, changed)
    }
}

/**
 * Progress-driven indicator: polygons are paired without wrapping, so n polygons give n - 1
 * morphs, and the coerced progress decides how far along them to draw. The same minimum of two
 * polygons applies. Both the semantics and the draw block read the same coerced progress object.
 */
fun drawPolygonIndicatorWithBounds(progress: ClickAction, modifier: Modifier, containerColor: Long, indicatorColor: Long, containerShape: Shape, polygons: List<*>, composer: Composer, changed: Int) {
    composer.startRestartGroup(-227757249)
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (composer.changedInstance(progress)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changed(containerColor)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changed(indicatorColor)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.changed(containerShape)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composer.changedInstance(polygons)) 131072 else 65536)
    }
    if (composer.shouldExecute(dirty and 1, (0x12493 and dirty) != 74898)) {
        if (polygons.size <= 1) {
            CoroutineErrors.throwIllegalArgument("indicatorPolygons should have, at least, two RoundedPolygons")
            return
        }
        // The coerced wrapper is rebuilt only when progress's own slot reads 4, which marks a
        // changed instance.
        val progressChanged = (dirty and 0xe) == 4
        var coercedValue = composer.rememberedValue()
        val empty = ComposerSentinels.EMPTY
        if (progressChanged || coercedValue === empty) {
            coercedValue = CoercedProgress(10, progress)
            composer.updateRememberedValue(coercedValue)
        }
        val coercedProgress = coercedValue as ClickAction
        var pathValue = composer.rememberedValue()
        if (pathValue === empty) {
            pathValue = PathFactory.newPath()
            composer.updateRememberedValue(pathValue)
        }
        val path = pathValue as GraphicsPath
        var matrixValue = composer.rememberedValue()
        if (matrixValue === empty) {
            val values = MatrixValues.newValues()
            val matrix = MatrixValues(values)
            composer.updateRememberedValue(matrix)
            matrixValue = matrix
        }
        val matrixArray = (matrixValue as MatrixValues).values
        val morphsChanged = composer.changed(polygons)
        var morphsValue = composer.rememberedValue()
        if (morphsChanged || morphsValue === empty) {
            val built = polygons.pairConsecutivePoints(false)
            composer.updateRememberedValue(built)
            morphsValue = built
        }
        val morphs = morphsValue as List<*>
        // Scale here is keyed on the morph list rather than the polygon list, so it is recomputed
        // whenever the morphs are rebuilt.
        val scaleChanged = composer.changed(morphs)
        var scaleValue = composer.rememberedValue()
        if (scaleChanged || scaleValue === empty) {
            scaleValue = computeMinScale(polygons) * LoadingIndicatorDefaults.activeIndicatorScale
            composer.updateRememberedValue(scaleValue)
        }
        val scale = (scaleValue as Number).toFloat()
        val semanticsChanged = composer.changed(coercedProgress)
        var semantics = composer.rememberedValue()
        if (semanticsChanged || semantics === empty) {
            semantics = ProgressSemantics(10, coercedProgress)
            composer.updateRememberedValue(semantics)
        }
        val indicatorModifier = MaterialTokens.background(
            PaddingModifier.clip(SizeModifier.fillMaxSize(SizeModifier.size(SemanticsModifiers.semantics(modifier, true, semantics as Lambda1), LoadingIndicatorDefaults.containerWidth, LoadingIndicatorDefaults.containerHeight), 1.0f), containerShape),
            containerColor, ShapeTypes.RECTANGLE
        )
        val measurePolicy = BoxLayout.rememberBoxMeasurePolicy(Alignments.center, false)
        val keyHash = composer.compoundKeyHash.hashCode()
        val localMap = composer.currentCompositionLocalMap
        val materialized = ModifierFunctions.materializeModifier(composer, indicatorModifier)
        val constructor = ComposeUiNodeOps.CONSTRUCTOR
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(ComposeUiNodeOps.SET_MEASURE_POLICY, composer, measurePolicy)
        NodeUpdater.set(ComposeUiNodeOps.SET_COMPOSITION_LOCALS, composer, localMap)
        NodeUpdater.set(ComposeUiNodeOps.SET_COMPOSITE_KEY_HASH, composer, keyHash)
        NodeUpdater.apply(ComposeUiNodeOps.UPDATE_NODE, composer)
        NodeUpdater.set(ComposeUiNodeOps.SET_MODIFIER, composer, materialized)
        val canvasModifier = ModifierTag.aspectRatio(BaseModifier.INSTANCE, 1.0f, true)
        val drawChanged = composer.changed(coercedProgress) or composer.changedInstance(morphs) or composer.changedInstance(path) or
            // (dirty and 0x1c00) == 2048 is indicatorColor's slot, bits 10-12, reporting a change,
            // which forces a new draw block that captures the new color.
            composer.changed(scale) or composer.changedInstance(matrixArray) or ((dirty and 0x1c00) == 2048)
        var drawBlock = composer.rememberedValue()
        if (drawChanged || drawBlock === empty) {
            val block = ProgressMorphDrawBlock(coercedProgress, morphs, path, scale, matrixArray, indicatorColor)
            composer.updateRememberedValue(block)
            drawBlock = block
        }
        SpacerLayout.spacer(composer, ModifierFunctions.drawBehind(canvasModifier, drawBlock as Lambda1))
        composer.end(true)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = ProgressPolygonIndicatorRestart(progress, modifier, containerColor, indicatorColor, containerShape, polygons, changed)
    }
}

/**
 * Composes one resize handle: a centred box whose modifier carries a ResizeGesture built from the
 * grid size, cell size, current spans, edge, itemKey and both callbacks, tagged with testTag, with
 * content drawn inside in box scope.
 */
fun drawResizeHandle(
    itemKey: String, edge: ResizeEdge, columns: Int, rows: Int, cellWidth: Float, cellHeight: Float, columnSpan: Int, rowSpan: Int,
    onResize: Lambda2, onResizeEnd: ClickAction, testTag: String, modifier: Modifier, content: ComposableLambda, composer: Composer,
    changed: Int, changed1: Int
) {
    composer.startRestartGroup(-660442184)
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (composer.changed(itemKey)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(edge.ordinal)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changed(columns)) 256 else 128)
    }
    val flag1024 = 1024
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changed(rows)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.changed(cellWidth)) 16384 else 8192)
    }
    if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (composer.changed(cellHeight)) 131072 else 65536)
    }
    if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (composer.changed(columnSpan)) 1048576 else 524288)
    }
    if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (composer.changed(rowSpan)) 8388608 else 4194304)
    }
    if ((changed and 0x6000000) == 0) {
        dirty = dirty or (if (composer.changedInstance(onResize)) 67108864 else 33554432)
    }
    if ((changed and 0x30000000) == 0) {
        dirty = dirty or (if (composer.changedInstance(onResizeEnd)) 536870912 else 268435456)
    }
    val dirty1: Int
    if ((changed1 and 6) == 0) {
        dirty1 = changed1 or (if (composer.changed(null as Any?)) 4 else 2)
    } else {
        dirty1 = changed1
    }
    val dirty2 = if ((changed1 and 0x30) == 0) dirty1 or (if (composer.changed(testTag)) 32 else 16) else dirty1
    var dirty3 = if ((changed1 and 0x180) == 0) dirty2 or (if (composer.changed(modifier)) 256 else 128) else dirty2
    if ((changed1 and 0xc00) == 0) {
        dirty3 = dirty3 or (if (composer.changedInstance(content)) 2048 else flag1024)
    }
    if (composer.shouldExecute(dirty and 1, (dirty and 0x12492493) != 306783378 || (dirty3 and 0x493) != 1170)) {
        val gestureModifier = ModifierFunctions.thenBlock(modifier, ResizeGesture(columns, rows, onResize, onResizeEnd, itemKey, edge, cellWidth, cellHeight, columnSpan, rowSpan))
        composer.startReplaceGroup(13116570)
        composer.end(false)
        val taggedModifier = ModifierTag.testTag(gestureModifier.then(BaseModifier.INSTANCE), testTag)
        val center = Alignments.center
        val contentFlags = (dirty3 and 0x1c00) or 0x30
        val measurePolicy = BoxLayout.rememberBoxMeasurePolicy(center, false)
        val keyHash = composer.compoundKeyHash.hashCode()
        val localMap = composer.currentCompositionLocalMap
        val materialized = ModifierFunctions.materializeModifier(composer, taggedModifier)
        val constructor = ComposeUiNodeOps.CONSTRUCTOR
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(ComposeUiNodeOps.SET_MEASURE_POLICY, composer, measurePolicy)
        NodeUpdater.set(ComposeUiNodeOps.SET_COMPOSITION_LOCALS, composer, localMap)
        NodeUpdater.set(ComposeUiNodeOps.SET_COMPOSITE_KEY_HASH, composer, keyHash)
        NodeUpdater.apply(ComposeUiNodeOps.UPDATE_NODE, composer)
        NodeUpdater.set(ComposeUiNodeOps.SET_MODIFIER, composer, materialized)
        // content gets the box scope slot set to 6 and its own dirty slot moved from bits 10-12 to
        // bits 4-6.
        content.invoke(BoxScopeInstance.INSTANCE, composer, (contentFlags shr 6 and 0x70) or 6)
        composer.end(true)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = ResizeHandleRestart(itemKey, edge, columns, rows, cellWidth, cellHeight, columnSpan, rowSpan, onResize, onResizeEnd, testTag, modifier, content, changed, changed1)
    }
}

/**
 * Passes key and a remembered lambda that renders slot at index to the wrapper's provide; the call
 * is skipped when slot, wrapper, index and key all read unchanged. wrapper must be a
 * RecomposeWrapper or the cast fails.
 */
fun renderSlot(slot: ContentSlot, wrapper: Any, index: Int, key: Any?, composer: Composer, changed: Int) {
    composer.startRestartGroup(1439843069)
    val dirty = (if (composer.changed(slot)) 4 else 2) or changed or (if (composer.changed(wrapper)) 32 else 16) or
        (if (composer.changed(index)) 256 else 128) or (if (composer.changed(key)) 2048 else 1024)
    if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
        (wrapper as RecomposeWrapper).provide(key, ComposableLambdas.rememberComposableLambda(980966366, SlotContent(index, slot, key), composer), composer, 48)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = SlotRestart(slot, wrapper, index, key, changed)
    }
}

/**
 * Keeps the low 24 colour bits and replaces the top byte with alpha: colour 0xFF112233 with alpha
 * 0x80 gives 0x80112233. Bits of alpha above the lowest eight are shifted out of the Int.
 */
fun withAlpha(color: Int, alpha: Int): Int {
    return color and 16777215 or (alpha shl 24)
}

/**
 * defaults bit 0 drops context for EmptyCoroutineContext; bit 1 picks CoroutineStart.DEFAULT, and
 * without it the start mode is UNDISPATCHED, so block begins on the caller's thread until its
 * first suspension. The started coroutine is returned as the handle.
 */
fun launchInScope(scope: CoroutineScope, context: CoroutineContext, block: Lambda2, defaults: Int): DeferredCoroutine {
    var contextValue = context
    if ((defaults and 1) != 0) {
        contextValue = EmptyCoroutineContext
    }
    val start = if ((defaults and 2) != 0) CoroutineStart.DEFAULT else CoroutineStart.UNDISPATCHED
    val newContext = CoroutineUtils.newCoroutineContext(scope, contextValue)
    val deferred: DeferredCoroutine = if (start == CoroutineStart.LAZY) {
        LazyDeferredCoroutine(newContext, block)
    } else {
        DeferredCoroutine(newContext, true, true)
    }
    deferred.start(start, deferred, block)
    return deferred
}

/**
 * Appends literal values under node to list in depth-first, left-to-right order, following
 * SkipNode parts, GroupNode and WrappedNode inners, and a ContainerNode's first child before the
 * rest. ChildNode adds nothing, and any other node type ends in a no-when-branch error, so a new
 * node type needs a branch here.
 */
fun collectNodeText(list: ListBuilder, node: ExpressionNode) {
    when (node) {
        is LiteralNode -> list.add(node.value)
        is SkipNode -> {
            val iterator = node.parts.iterator()
            while (iterator.hasNext()) {
                collectNodeText(list, iterator.next() as NodePart)
            }
        }
        is ChildNode -> Unit
        is GroupNode -> collectNodeText(list, node.inner)
        is ContainerNode -> {
            collectNodeText(list, node.first)
            for (child in node.rest as ArrayList<ExpressionNode>) {
                collectNodeText(list, child)
            }
        }
        is WrappedNode -> collectNodeText(list, node.inner)
        else -> CoroutineErrors.throwNoWhenBranch()
    }
}

fun buildCharTree(list: List<*>, lengthOf: Lambda1, charAt: Lambda2): CharTreeNode? {
    val iterator = list.iterator()
    var longest: Any?
    if (!iterator.hasNext()) {
        longest = null
    } else {
        longest = iterator.next()
        if (iterator.hasNext()) {
            // Finds the item with the greatest length key; ties keep the earlier item because only
            // a strictly larger key replaces it. Afterwards only its presence matters, to tell an
            // empty list from a non-empty one.
            var bestKey = lengthOf.invoke(longest) as Comparable<Any?>
            do {
                val candidate = iterator.next()
                val candidateKey = lengthOf.invoke(candidate) as Comparable<Any?>
                if (bestKey.compareTo(candidateKey) < 0) {
                    longest = candidate
                    bestKey = candidateKey
                }
            } while (iterator.hasNext())
        }
    }
    if (longest != null) {
        (lengthOf.invoke(longest) as Number).toInt()
        if (list.isNotEmpty()) {
            val checkIterator = list.iterator()
            while (checkIterator.hasNext()) {
                if ((lengthOf.invoke(checkIterator.next()) as Number).toInt() == 0) {
                    CoroutineErrors.throwIllegalArgument("There should be no empty entries")
                    return null
                }
            }
        }
        val children = ArrayList<Any?>()
        fillCharTree(children, list, 0, lengthOf, charAt)
        children.trimToSize()
        return CharTreeNode(CharTreeRoot('\u0000', EmptyList.INSTANCE, children), 9)
    }
    ExceptionThrowers.fail("Unable to build char tree from an empty list")
    return null
}

/**
 * Groups items by their character at depth, keeping first-seen order through LinkedHashMap so
 * nodes follow input order. In each group, items longer than depth + 1 are recursed into and items
 * exactly depth + 1 long become this node's terminals. For "a", "ab", "b" at depth 0: node 'a'
 * holds terminal "a" and a child 'b' holding "ab"; node 'b' holds terminal "b".
 */
fun fillCharTree(nodes: ArrayList<Any?>, items: List<*>, depth: Int, lengthOf: Lambda1, charAt: Lambda2) {
    val groups = LinkedHashMap<Char, Any?>()
    for (item in items) {
        val character = charAt.invoke(item, depth) as Char
        var group = groups.get(character)
        if (group == null) {
            group = ArrayList<Any?>()
            groups.put(character, group)
        }
        (group as MutableList<Any?>).add(item)
    }
    for (entry in groups.entries) {
        val charValue = entry.key
        val value = entry.value as List<*>
        val nextDepth = depth + 1
        val children = ArrayList<Any?>()
        val deeper = ArrayList<Any?>()
        for (item in value) {
            if ((lengthOf.invoke(item) as Number).toInt() > nextDepth) {
                deeper.add(item)
            }
        }
        // Recursion stops on its own once no item is longer than the next depth, because the
        // deeper list is then empty and adds no nodes.
        fillCharTree(children, deeper, nextDepth, lengthOf, charAt)
        children.trimToSize()
        val terminals = ArrayList<Any?>()
        for (item in value) {
            if ((lengthOf.invoke(item) as Number).toInt() == nextDepth) {
                terminals.add(item)
            }
        }
        nodes.add(CharTreeRoot(charValue, terminals, children))
    }
}

/**
 * Returns the smallest ratio, over all polygons, between a polygon's bounds and the circle around
 * its centre, capped at 1. The radius is the largest distance from the centre to any cubic's first
 * point or its point at t = 0.5. Each ratio is the larger of width and height over the diameter:
 * bounds 2 × 1.6 with radius 1.25 give max(0.8, 0.64) = 0.8. An empty list returns 1.
 */
fun computeMinScale(list: List<*>): Float {
    val bounds = FloatArray(4)
    val size = list.size
    var scale = 1.0f
    for (index in 0 until size) {
        val polygon = list[index] as PolygonShape
        PolygonShape.calculateBounds(polygon, bounds, 2)
        val cubics = polygon.cubics
        val center = polygon.center
        val cubicCount = cubics.size
        var maxDistanceSquared = 0.0f
        for (cubicIndex in 0 until cubicCount) {
            val cubic = cubics.get(cubicIndex) as Transformable
            val dx = cubic.points[0] - PointMath.xOf(center)
            val dy = cubic.points[1] - PointMath.yOf(center)
            ShapeConstants.DISTANCE_EPSILON
            val midpoint = cubic.pointOnCurve(0.5f)
            val midDx = PointMath.xOf(midpoint) - PointMath.xOf(center)
            val midDy = PointMath.yOf(midpoint) - PointMath.yOf(center)
            maxDistanceSquared = Math.max(maxDistanceSquared, Math.max(dy * dy + dx * dx, midDy * midDy + midDx * midDx))
        }
        val radius = Math.sqrt(maxDistanceSquared.toDouble()).toFloat()
        val circleBounds = floatArrayOf(PointMath.xOf(center) - radius, PointMath.yOf(center) - radius, PointMath.xOf(center) + radius, PointMath.yOf(center) + radius)
        scale = Math.min(scale, Math.max((bounds[2] - bounds[0]) / (circleBounds[2] - circleBounds[0]), (bounds[3] - bounds[1]) / (circleBounds[3] - circleBounds[1])))
    }
    return scale
}

/**
 * Throws MalformedContentException carrying message when valid is false; true returns with no
 * effect.
 */
@Throws(MalformedContentException::class)
fun requireValid(message: String, valid: Boolean) {
    if (!valid) {
        throw MalformedContentException.fromMessage(null, message)
    }
}

/**
 * Encodes a widget action as a glance-action URI: the path is the action type's name and the query
 * carries widget id, view id, formatted layout size and extraData. Inside a lazy collection the
 * collection id is added along with lazeViewItem, which is always -1 here.
 */
fun HomeState.buildActionUri(viewId: Int, type: ActionType, extraData: String): Uri {
    val builder = Uri.Builder()
    builder.scheme("glance-action")
    builder.path(type.name)
    builder.appendQueryParameter("appWidgetId", this.appWidgetId.toString())
    builder.appendQueryParameter("viewId", viewId.toString())
    builder.appendQueryParameter("viewSize", SizeFormat.format(this.layoutSize))
    builder.appendQueryParameter("extraData", extraData)
    if (this.isLazyCollectionDescendant) {
        builder.appendQueryParameter("lazyCollection", this.lazyCollectionId.toString())
        builder.appendQueryParameter("lazeViewItem", (-1).toString())
    }
    return builder.build()
}

/**
 * Returns the cached vector when present; otherwise builds one black-filled path on a 24 × 24
 * viewport and stores it in batteryFullIcon for later calls.
 */
fun batteryFullIconGetter(): ImageVector {
    val cached = batteryFullIcon
    if (cached != null) {
        return cached
    }
    val builder = ImageVectorBuilder("Rounded.BatteryFull", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
    VectorDefaults.DEFAULT_FILL_TYPE
    val fill = SolidColor(ColorOps.BLACK)
    val path = PathBuilder()
    path.moveTo(15.67f, 4.0f)
    path.horizontalLineTo(14.0f)
    path.verticalLineTo(3.0f)
    path.curveToRelative(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f)
    path.horizontalLineToRelative(-2.0f)
    path.curveToRelative(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f)
    path.verticalLineToRelative(1.0f)
    path.horizontalLineTo(8.33f)
    path.curveTo(7.6f, 4.0f, 7.0f, 4.6f, 7.0f, 5.33f)
    path.verticalLineToRelative(15.33f)
    path.curveTo(7.0f, 21.4f, 7.6f, 22.0f, 8.34f, 22.0f)
    path.horizontalLineToRelative(7.32f)
    path.curveToRelative(0.74f, 0.0f, 1.34f, -0.6f, 1.34f, -1.33f)
    path.verticalLineTo(5.33f)
    path.curveTo(17.0f, 4.6f, 16.4f, 4.0f, 15.67f, 4.0f)
    path.close()
    ImageVectorBuilder.addPath(builder, path.nodes, 0, fill, null, 1.0f, 0, 2, 1.0f, 14336)
    val icon = builder.build()
    batteryFullIcon = icon
    return icon
}

/**
 * Unlike the other getters, this path has no fill and is given a stroke; its nodes are listed
 * explicitly: a move to (9, 18), then relative lines to (15, 12) and (9, 6).
 */
fun chevronRightIconGetter(): ImageVector {
    val cached = chevronRightIcon
    if (cached != null) {
        return cached
    }
    val builder = ImageVectorBuilder("chevron-right", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224)
    val stroke = SolidColor(CommonUtils.colorOf(4278190080L))
    val list = ArrayList<Any>(32)
    list.add(MoveTo(9.0f, 18.0f))
    list.add(RelLineTo(6.0f, -6.0f))
    list.add(RelLineTo(-6.0f, -6.0f))
    ImageVectorBuilder.addPath(builder, list, 0, null, stroke, 2.0f, 1, 1, 1.0f, 14336)
    val icon = builder.build()
    chevronRightIcon = icon
    return icon
}

/**
 * Tries the plain name, then the same name wrapped in backticks, returning -1 when neither exists;
 * for name id both "id" and "`id`" are looked up.
 */
fun Cursor.findColumnIndex(name: String): Int {
    val columnIndex = this.getColumnIndex(name)
    if (columnIndex >= 0) {
        return columnIndex
    }
    val quotedIndex = this.getColumnIndex("`$name`")
    if (quotedIndex >= 0) {
        return quotedIndex
    }
    return -1
}

/**
 * Throws when neither form of name exists, listing the available columns in the message; if
 * reading the column names itself throws, the list becomes "unknown" and the cause is only logged
 * at debug level.
 */
fun Cursor.getColumnIndexOrThrow(name: String): Int {
    val index = this.findColumnIndex(name)
    if (index >= 0) return index
    var availableColumns: String
    try {
        val columnNames = this.columnNames
        availableColumns = columnNames.joinToString(", ")
    } catch (e: Exception) {
        Log.d("RoomCursorUtil", "Cannot collect column names for debug purposes", e)
        availableColumns = "unknown"
    }
    CoroutineErrors.throwIllegalArgument("column '$name' does not exist. Available columns: $availableColumns")
    return 0
}

/**
 * Builds two closed black-filled subpaths on a 24 × 24 viewport on the first call and stores the
 * vector in editIcon.
 */
fun editIconGetter(): ImageVector {
    val cached = editIcon
    if (cached != null) {
        return cached
    }
    val builder = ImageVectorBuilder("Filled.Edit", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
    VectorDefaults.DEFAULT_FILL_TYPE
    val fill = SolidColor(ColorOps.BLACK)
    val path = PathBuilder()
    path.moveTo(3.0f, 17.25f)
    path.verticalLineTo(21.0f)
    path.horizontalLineToRelative(3.75f)
    path.lineTo(17.81f, 9.94f)
    path.lineToRelative(-3.75f, -3.75f)
    path.lineTo(3.0f, 17.25f)
    path.close()
    path.moveTo(20.71f, 7.04f)
    path.curveToRelative(0.39f, -0.39f, 0.39f, -1.02f, 0.0f, -1.41f)
    path.lineToRelative(-2.34f, -2.34f)
    path.curveToRelative(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0.0f)
    path.lineToRelative(-1.83f, 1.83f)
    path.lineToRelative(3.75f, 3.75f)
    path.lineToRelative(1.83f, -1.83f)
    path.close()
    ImageVectorBuilder.addPath(builder, path.nodes, 0, fill, null, 1.0f, 0, 2, 1.0f, 14336)
    val icon = builder.build()
    editIcon = icon
    return icon
}

/**
 * Refuses private keys with an IllegalArgument error before any conversion. Any exception while
 * converting or encoding a public key is caught and returned as null, so callers must treat null
 * as a failed encoding.
 */
fun encodePublicKey(key: KeyHolder): ByteArray? {
    if (!key.isPrivate) {
        try {
            return CertificateUtils.toPublicKey(key).encode()
        } catch (e: Exception) {
            return null
        }
    }
    CoroutineErrors.throwIllegalArgument("private key found")
    return null
}

/**
 * Built from four closed subpaths, each begun by its own move, on a 24 × 24 viewport, and cached
 * in groupIcon after the first call.
 */
fun groupIconGetter(): ImageVector {
    val cached = groupIcon
    if (cached != null) {
        return cached
    }
    val builder = ImageVectorBuilder("Rounded.Group", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
    VectorDefaults.DEFAULT_FILL_TYPE
    val fill = SolidColor(ColorOps.BLACK)
    val path = PathBuilderFactory.pathStartingAt(16.0f, 11.0f)
    path.curveToRelative(1.66f, 0.0f, 2.99f, -1.34f, 2.99f, -3.0f)
    path.reflectiveCurveTo(17.66f, 5.0f, 16.0f, 5.0f)
    path.reflectiveCurveToRelative(-3.0f, 1.34f, -3.0f, 3.0f)
    path.reflectiveCurveToRelative(1.34f, 3.0f, 3.0f, 3.0f)
    path.close()
    path.moveTo(8.0f, 11.0f)
    path.curveToRelative(1.66f, 0.0f, 2.99f, -1.34f, 2.99f, -3.0f)
    path.reflectiveCurveTo(9.66f, 5.0f, 8.0f, 5.0f)
    path.reflectiveCurveTo(5.0f, 6.34f, 5.0f, 8.0f)
    path.reflectiveCurveToRelative(1.34f, 3.0f, 3.0f, 3.0f)
    path.close()
    path.moveTo(8.0f, 13.0f)
    path.curveToRelative(-2.33f, 0.0f, -7.0f, 1.17f, -7.0f, 3.5f)
    path.lineTo(1.0f, 18.0f)
    path.curveToRelative(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f)
    path.horizontalLineToRelative(12.0f)
    path.curveToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f)
    path.verticalLineToRelative(-1.5f)
    path.curveToRelative(0.0f, -2.33f, -4.67f, -3.5f, -7.0f, -3.5f)
    path.close()
    path.moveTo(16.0f, 13.0f)
    path.curveToRelative(-0.29f, 0.0f, -0.62f, 0.02f, -0.97f, 0.05f)
    path.curveToRelative(0.02f, 0.01f, 0.03f, 0.03f, 0.04f, 0.04f)
    path.curveToRelative(1.14f, 0.83f, 1.93f, 1.94f, 1.93f, 3.41f)
    path.lineTo(17.0f, 18.0f)
    path.curveToRelative(0.0f, 0.35f, -0.07f, 0.69f, -0.18f, 1.0f)
    path.lineTo(22.0f, 19.0f)
    path.curveToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f)
    path.verticalLineToRelative(-1.5f)
    path.curveToRelative(0.0f, -2.33f, -4.67f, -3.5f, -7.0f, -3.5f)
    path.close()
    ImageVectorBuilder.addPath(builder, path.nodes, 0, fill, null, 1.0f, 0, 2, 1.0f, 14336)
    val icon = builder.build()
    groupIcon = icon
    return icon
}

/**
 * Maps an encoding code to a fixed value, checking codes 20 and 30 before the two tables. Codes 6
 * and 18 share a value, as do 8 and 30. Any code not listed, such as 13, returns -2147483647.
 */
fun getSampleRate(encoding: Int): Int {
    if (encoding == 20) {
        return 63750
    }
    if (encoding != 30) {
        when (encoding) {
            5 -> {
                return 80000
            }
            6 -> {
                return 768000
            }
            7 -> {
                return 192000
            }
            8 -> {
                return 2250000
            }
            9 -> {
                return 40000
            }
            10 -> {
                return 100000
            }
            11 -> {
                return 16000
            }
            12 -> {
                return 7000
            }
        }
        when (encoding) {
            14 -> {
                return 3062500
            }
            15 -> {
                return 8000
            }
            16 -> {
                return 256000
            }
            17 -> {
                return 336000
            }
            18 -> {
                return 768000
            }
        }
        return -2147483647
    }
    return 2250000
}

/**
 * Returns a cancellable continuation for continuation, reusing one cached on a
 * DispatchedContinuation when it can. Any other kind of continuation gets a new TaskBody built
 * with 1.
 */
fun acquireCancellableContinuation(continuation: Continuation<*>): TaskBody? {
    if (continuation !is DispatchedContinuation) {
        return TaskBody(1, continuation)
    }
    val dispatched = continuation
    val reusableUpdater = DispatchedContinuation.REUSABLE_UPDATER
    var result: TaskBody? = null
    var claimed: TaskBody? = null
    // Claims the reusable slot: an empty slot is set to the claimed marker and nothing is reused;
    // a cached TaskBody is swapped for the marker by compare-and-set, retrying while the slot
    // still holds it. A slot already holding the marker or a Throwable is read again; any other
    // value is an illegal state.
    outer@ while (true) {
        val state = reusableUpdater.get(dispatched)
        result = null
        val marker = ContinuationStarter.REUSABLE_CLAIMED
        if (state == null) {
            reusableUpdater.set(dispatched, marker)
            claimed = null
            break
        }
        if (state is TaskBody) {
            do {
                if (reusableUpdater.compareAndSet(dispatched, state, marker)) {
                    claimed = state
                    break@outer
                }
            } while (reusableUpdater.get(dispatched) === state)
            continue
        }
        if (state !== marker && state !is Throwable) {
            CoroutineErrors.throwIllegalState(Strings.withPrefix(state, "Inconsistent state "))
            return null
        }
    }
    // A claimed instance is reused only if it did not finish with an idempotent resume token;
    // reuse resets its decision field to 536870911 and its state to ACTIVE. Otherwise detachChild
    // is called on it and a new TaskBody built with 2 is returned, as also happens when nothing
    // was claimed.
    if (claimed != null) {
        val stateUpdater = TaskBody.STATE_UPDATER
        val state = stateUpdater.get(claimed)
        if (state is CompletedContinuation && state.idempotentResume != null) {
            claimed.detachChild()
        } else {
            TaskBody.DECISION_UPDATER.set(claimed, 536870911)
            stateUpdater.set(claimed, ActiveStates.ACTIVE)
            result = claimed
        }
        if (result != null) {
            return result
        }
    }
    return TaskBody(2, continuation)
}
