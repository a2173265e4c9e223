/*
 * Gathers unrelated helpers that share module-level state: grid pagination and packing of
 * FlexGridItem lists built on computeClampedSpan, isRegionFree and ensureBoolCapacity; 32-bit limb
 * arithmetic where multiply, square and subtract all end in reduceModP or a carry correction
 * against secpPrimeLimbs; database wrappers that choose between blocking, suspending and
 * compatibility-mode paths; vector icons built once and kept in the top-level cache variables; and
 * small Android, text-range, charset and drawing utilities. Most functions are independent; the
 * grid helpers and the limb helpers each expect the array shapes their callers set up.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.database.AbstractWindowedCursor
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Canvas
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Spanned
import android.widget.TextView
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.math.RoundingMode
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * Filled by bedtimeIcon on its first call and returned unchanged by every later call;
 * chevronUpIconCache, eyeOffIconCache and groupsIconCache are filled the same way by their own
 * builders.
 */
var bedtimeIconCache: VectorIcon? = null

var chevronUpIconCache: VectorIcon? = null

var eyeOffIconCache: VectorIcon? = null

var groupsIconCache: VectorIcon? = null

var extraIconCacheFirst: VectorIcon? = null

var extraIconCacheSecond: VectorIcon? = null

var extraIconCacheThird: VectorIcon? = null

var extraIconCacheFourth: VectorIcon? = null

val cornerSmallShape: ShapeTokens = ShapeTokens.CornerSmall

val onSurfaceColor: ColorTokens = ColorTokens.OnSurface

val disabledOpacity: Float = 0.38f

val cornerRadius8: Float = 8.0f

val defaultContentColor: ColorTokens = onSurfaceColor

val outlineOpacity: Float = 0.12f

val outlineVariantColor: ColorTokens = ColorTokens.OutlineVariant

val fullOpacity: Float = 1.0f

val defaultTintColor: ColorTokens = defaultContentColor

val labelLargeType: TypeTokens = TypeTokens.LabelLarge

val labelTextColor: ColorTokens = defaultTintColor

val disabledAlpha: Float = 0.38f

val primaryColor: ColorTokens = ColorTokens.Primary

/**
 * Passed as the executor to both addOnCompleteListener calls in firstCompletedOf, so the shared
 * completion listener runs on it for each task.
 */
val sharedLockPool: RunnableExecutor = RunnableExecutor(4)

val sharedWriterPool: ModuleDefinitionDispatcher = ModuleDefinitionDispatcher(3)

val emptyStackTrace: Array<StackTraceElement> = arrayOf()

/**
 * Eight 32-bit limbs, least significant first and read as unsigned, as the carry order in
 * reduceModP shows; because the top limb is -1, the reduce functions only call
 * WideIntArithmetic.gte against this array when z[7] is also -1.
 */
val secpPrimeLimbs: IntArray =
    intArrayOf(
        -977,
        -2,
        -1,
        -1,
        -1,
        -1,
        -1,
        -1
    )

val secpBaseLimbs: IntArray =
    intArrayOf(
        954529,
        1954,
        1,
        0,
        0,
        0,
        0,
        0,
        -1954,
        -3,
        -1,
        -1,
        -1,
        -1,
        -1,
        -1
    )

val secpOrderLimbs: IntArray =
    intArrayOf(
        -954529,
        -1955,
        -2,
        -1,
        -1,
        -1,
        -1,
        -1,
        1953,
        2
    )

val onSurfaceVariantColor: ColorTokens = ColorTokens.OnSurfaceVariant

val disabledAlphaSecondary: Float = 0.38f

val adEventNames: Array<String> =
    arrayOf(
        "ad_activeview",
        "ad_click",
        "ad_exposure",
        "ad_query",
        "ad_reward",
        "adunit_exposure",
        "app_clear_data",
        "app_exception",
        "app_remove",
        "app_store_refund",
        "app_store_subscription_cancel",
        "app_store_subscription_convert",
        "app_store_subscription_renew",
        "app_upgrade",
        "app_update",
        "ga_campaign",
        "error",
        "first_open",
        "first_visit",
        "in_app_purchase",
        "notification_dismiss",
        "notification_foreground",
        "notification_open",
        "notification_receive",
        "os_update",
        "session_start",
        "session_start_with_rollout",
        "user_engagement",
        "ad_impression",
        "screen_view",
        "ga_extra_parameter",
        "app_background",
        "firebase_campaign",
    )

val adImpressionNames: Array<String> = arrayOf("ad_impression")

/**
 * Holds 33 entries, the same count as adEventNames, and several match it index for index, such as
 * the four app_store_ names at indices 9 to 12; keep the order and length of both arrays in step
 * when editing either.
 */
val reservedEventPrefixes: Array<String> =
    arrayOf(
        "_aa",
        "_ac",
        "_xa",
        "_aq",
        "_ar",
        "_xu",
        "_cd",
        "_ae",
        "_ui",
        "app_store_refund",
        "app_store_subscription_cancel",
        "app_store_subscription_convert",
        "app_store_subscription_renew",
        "_ug",
        "_au",
        "_cmp",
        "_err",
        "_f",
        "_v",
        "_iap",
        "_nd",
        "_nf",
        "_no",
        "_nr",
        "_ou",
        "_s",
        "_ssr",
        "_e",
        "_ai",
        "_vs",
        "_ep",
        "_ab",
        "_cmp",
    )

val ecommerceEventNames: Array<String> =
    arrayOf(
        "purchase",
        "refund",
        "add_payment_info",
        "add_shipping_info",
        "add_to_cart",
        "add_to_wishlist",
        "begin_checkout",
        "remove_from_cart",
        "select_item",
        "select_promotion",
        "view_cart",
        "view_item",
        "view_item_list",
        "view_promotion",
        "ecommerce_purchase",
        "purchase_refund",
        "set_checkout_option",
        "checkout_progress",
        "select_content",
        "view_search_results",
    )

/**
 * Appends a BorderNodeElement; this constructor takes the four floats as outerInset, innerInset,
 * baseCornerZero, topLeftCornerDelta, while the gradient variant below passes innerInset fourth,
 * so keep each call's argument order as it is.
 */
fun UiModifier.applyBorderModifier(
    firstCallback: Callback,
    secondCallback: BinaryCallback,
    color: Long,
    secondaryColor: Long,
    lineStyle: BorderStyle,
    secondaryStrokeStyle: BorderStyle,
    outerInset: Float,
    innerInset: Float,
    baseCornerZero: Float,
    topLeftCornerDelta: Float,
): UiModifier = then(
    BorderNodeElement(
        outerInset,
        innerInset,
        baseCornerZero,
        topLeftCornerDelta,
        color,
        secondaryColor,
        firstCallback,
        secondCallback,
        lineStyle,
        secondaryStrokeStyle,
    )
)

/**
 * Same as applyBorderModifier but with four callbacks and an ExtendedBorderNodeElement, whose
 * float order is outerInset, baseCornerZero, topLeftCornerDelta, innerInset.
 */
fun UiModifier.applyBorderModifierWithGradient(
    firstCallback: Callback,
    secondCallback: Callback,
    thirdCallback: Callback,
    fourthCallback: Callback,
    color: Long,
    secondaryColor: Long,
    lineStyle: BorderStyle,
    secondaryStrokeStyle: BorderStyle,
    outerInset: Float,
    innerInset: Float,
    baseCornerZero: Float,
    topLeftCornerDelta: Float,
): UiModifier = then(
    ExtendedBorderNodeElement(
        outerInset,
        baseCornerZero,
        topLeftCornerDelta,
        innerInset,
        color,
        secondaryColor,
        firstCallback,
        secondCallback,
        thirdCallback,
        fourthCallback,
        lineStyle,
        secondaryStrokeStyle,
    )
)

/**
 * Returns the base-2 logarithm of a positive power of two; for example 8 has 28 leading zeros, so
 * the result is 31 - 28 = 3.
 */
fun log2Exact(value: Int): Int {
    // The mode is fixed, so only the UNNECESSARY branch and the shared return below are reached.
    val mode = RoundingMode.UNNECESSARY
    if (value > 0) {
        when (mode) {
            RoundingMode.UNNECESSARY ->
                HelperCalls.checkRoundingUnnecessary((value > 0) and ((value - 1 and value) == 0))
            RoundingMode.DOWN, RoundingMode.FLOOR -> {}
            RoundingMode.UP, RoundingMode.CEILING -> return 32 - Integer.numberOfLeadingZeros(value - 1)
            RoundingMode.HALF_DOWN, RoundingMode.HALF_UP, RoundingMode.HALF_EVEN -> {
                val leadingZeros = Integer.numberOfLeadingZeros(value)
                return 31 - leadingZeros + (((-1257966797 ushr leadingZeros) - value) ushr 31)
            }
            else -> throw AssertionError()
        }
        // Counting leading zeros gives the index of the highest set bit, which equals the exact
        // logarithm once value is a power of two.
        return 31 - Integer.numberOfLeadingZeros(value)
    }
    // Zero and negative inputs are rejected before any rounding check runs.
    throw IllegalArgumentException("x ($value) must be > 0")
}

/**
 * The full product goes into the caller-supplied scratch array tt, which must hold 16 limbs, and
 * is then folded back into the 8-limb result z.
 */
fun multiplyModP(x: IntArray, y: IntArray, z: IntArray, tt: IntArray) {
    WideIntArithmetic.mul(x, y, tt)
    reduceModP(tt, z)
}

/**
 * Splits the list into pages, each a grid of cw.columns by cw.maxRows, keeping input order: items
 * are placed greedily in the first free cell scanning rows then columns, and the first item that
 * does not fit closes the page even if later smaller items would. Example: 2 columns, 1 row, items
 * spanning (2,1) then (1,1) give two pages of one item each.
 */
fun List<FlexGridItem>.paginate(cw: GridPosition): List<List<FlexGridItem>> {
    val columns = cw.columns
    val maxRows = cw.maxRows
    // The per-page occupancy grid is allocated with maxRows rows, so an unbounded value cannot be
    // used here.
    require(maxRows != Int.MAX_VALUE) {
        "paginate requires a bounded maxRows; got Int.MAX_VALUE"
    }
    if (isEmpty()) return emptyList()

    val pages = ArrayList<List<FlexGridItem>>()
    var index = 0

    while (index < size) {
        // A fresh grid per page; cells are only marked, never cleared, while the page is filled.
        val occupied = Array(maxRows) { BooleanArray(columns) }
        val page = ArrayList<FlexGridItem>()

        outer@ while (index < size) {
            val item = this[index]
            // Spans are already clamped to at least 1 and, with bounded rows, to at most maxRows;
            // first is the column span, second the row span.
            val span = item.computeClampedSpan(cw)
            val colSpan = (span.first as Number).toInt()
            val rowSpan = (span.second as Number).toInt()
            // A negative start limit means the item is taller than the page, which only happens
            // when maxRows is 0, because clamping forces a row span of at least 1.
            val maxRowStart = maxRows - rowSpan
            if (maxRowStart < 0) break@outer

            var startRow = 0
            // Rows are the outer scan and columns the inner one, so items fill a page left to
            // right, then top to bottom.
            while (startRow <= maxRowStart) {
                var startCol = 0
                while (startCol <= columns - colSpan) {
                    // Inline fast-fail occupancy probe
                    var free = true
                    for (r in startRow until startRow + rowSpan) {
                        for (c in startCol until startCol + colSpan) {
                            if (occupied[r][c]) {
                                free = false
                                break
                            }
                        }
                        if (!free) break
                    }
                    // Cells are marked before the index advances so the next item's probe sees
                    // this placement.
                    if (free) {
                        // Mark occupied
                        for (r in startRow until startRow + rowSpan) {
                            for (c in startCol until startCol + colSpan) {
                                occupied[r][c] = true
                            }
                        }
                        page.add(item)
                        index++
                        continue@outer
                    }
                    startCol++
                }
                startRow++
            }

            // Item doesn't fit in remaining vertical space → start a new page
            break@outer
        }

        // Guard against infinite loop when a single item is oversized
        if (page.isEmpty()) {
            // Reached when the first item of a page cannot be placed at all, for example with
            // maxRows 0 or in COLUMN flow when the clamped column span exceeds cw.columns; the
            // item gets a page to itself without occupancy marking.
            page.add(this[index])
            index++
        }
        pages.add(page)
    }

    return pages
}

/**
 * Refuses to run on the main thread or inside a suspending transaction, then blocks the calling
 * thread until the PerformBlock finishes and returns its result.
 */
fun performBlocking(db: Database, isReadOnly: Boolean, inTransaction: Boolean, block: BinaryCallback): Any? {
    db.assertNotMainThread()
    db.assertNotSuspendingTransaction()
    return HelperCalls.runBlockingUninterruptible(PerformBlock(db, inTransaction, isReadOnly, block, null))
}

/**
 * In compatibility mode the block runs through DatabaseTransactions.withTransaction; otherwise it
 * runs on the database scope's coroutine context via SuspendLambdaGroup.
 */
suspend fun performInTransactionSuspending(db: Database, block: BinaryCallback): Any? {
    if (db.inCompatibilityMode()) {
        return DatabaseTransactions.withTransaction(db, TransactionBlock(0, null, block, db))
    }
    return CoroutineBuilders.withContext(db.coroutineScope.coroutineContext, SuspendLambdaGroup(db, block, null, 23))
}

/**
 * When compatibility mode is on and the database is open and already in a transaction, the block
 * goes straight to useConnection on the current connection; every other case switches to the
 * context chosen by resolveCoroutineContext first.
 */
suspend fun performSuspending(db: Database, isReadOnly: Boolean, inTransaction: Boolean, block: BinaryCallback): Any? {
    if (db.inCompatibilityMode() && db.isOpenInternal() && db.inTransaction()) {
        return db.useConnection(isReadOnly, ConnectionBlock(inTransaction, isReadOnly, db, null, block, 1))
    }
    val context = resolveCoroutineContext(db, inTransaction)
    return CoroutineBuilders.withContext(context, PerformBlock(null, db, isReadOnly, inTransaction, block))
}

/**
 * Runs the query on the writable database; with maybeCopy set, a windowed cursor whose window
 * holds fewer rows than its total is copied into a MatrixCursor and the original is closed.
 */
fun query(db: Database, query: SupportQuery, maybeCopy: Boolean): Cursor {
    db.assertNotMainThread()
    db.assertNotSuspendingTransaction()
    val cursor = db.openHelper.writableDatabase.query(query)
    // Without a window the window row count is taken as the full count, so no copy is made.
    if (maybeCopy && cursor is AbstractWindowedCursor) {
        val count = cursor.count
        val rowsInWindow = if (cursor.hasWindow()) cursor.window.numRows else count
        // The window cannot hold every row, so copy the rows into memory
        if (rowsInWindow < count) {
            // use closes the source cursor once copying ends or throws, so the caller receives,
            // and must close, only the in-memory copy.
            return cursor.use { source ->
                val copy = MatrixCursor(source.columnNames, source.count)
                while (source.moveToNext()) {
                    val row = arrayOfNulls<Any>(source.columnCount)
                    val columnCount = source.columnCount
                    for (column in 0 until columnCount) {
                        // The codes follow the Cursor field type constants: 0 null, 1 integer, 2
                        // float, 3 string, 4 blob; any other value throws.
                        when (source.getType(column)) {
                            0 -> row[column] = null
                            1 -> row[column] = source.getLong(column)
                            2 -> row[column] = source.getDouble(column)
                            3 -> row[column] = source.getString(column)
                            4 -> row[column] = source.getBlob(column)
                            else -> throw IllegalStateException()
                        }
                    }
                    copy.addRow(row)
                }
                copy
            }
        }
    }
    // The original cursor is returned as is when no copy is needed, and the caller owns closing
    // it.
    return cursor
}

/**
 * Builds a task that depends on whichever of two tasks completes first: both tasks register the
 * same listener instance, so they share one completion source, one cancellation source and one
 * AtomicBoolean that starts false.
 */
fun firstCompletedOf(first: PendingTask, second: PendingTask): PendingTask {
    val cancellation = CancellationSource(18)
    val completion = CompletionSource(cancellation.token as CancelToken)
    val settled = AtomicBoolean(false)
    val listener = FirstResultListener(completion, settled, cancellation, 0)
    val executor = sharedLockPool
    first.addOnCompleteListener(executor, listener)
    second.addOnCompleteListener(executor, listener)
    return completion.task
}

/**
 * Reads the 4-byte big-endian integer at offset 60 of an SQLite database file header, where the
 * file format stores the user version; ByteBuffer's default byte order is big-endian, matching the
 * file.
 */
fun readUserVersion(databaseFile: File): Int {
    val channel = FileInputStream(databaseFile).channel
    return channel.use {
        val buffer = ByteBuffer.allocate(4)
        // Requests a shared lock on just the 4 bytes being read; the channel is closed by use at
        // the end, which also releases any lock it holds.
        it.tryLock(60L, 4L, true)
        it.position(60L)
        // A short file yields fewer than 4 bytes and becomes an IOException instead of a partly
        // filled buffer.
        if (it.read(buffer) != 4) {
            throw IOException("Bad database header, unable to read 4 bytes at offset 60")
        }
        (buffer as Buffer).rewind()
        buffer.getInt()
    }
}

/**
 * Folds a 16-limb product xx into 8 limbs z: each high limb xx[8+i] is added as 977 times itself
 * to limb i and once to limb i+1, with 64-bit carries chained upward; the leftover above limb 7 is
 * folded again the same way, and a final correction step handles remaining overflow or a result
 * not below secpPrimeLimbs.
 */
fun reduceModP(xx: IntArray, z: IntArray) {
    // Limbs are masked to unsigned 64-bit values so negative ints count as their upper-range
    // unsigned values.
    val x8 = xx[8].toLong() and 0xffffffffL
    val c0 = 977L * x8 + (xx[0].toLong() and 0xffffffffL)
    val z0 = c0.toInt()
    z[0] = z0
    val x9 = xx[9].toLong() and 0xffffffffL
    // Each step adds 977 times the current high limb, the previous high limb, the low limb and the
    // carry from the step before.
    val c1 = 977L * x9 + x8 + (xx[1].toLong() and 0xffffffffL) + (c0 ushr 32)
    val z1 = c1.toInt()
    z[1] = z1
    val x10 = xx[10].toLong() and 0xffffffffL
    val c2 = 977L * x10 + x9 + (xx[2].toLong() and 0xffffffffL) + (c1 ushr 32)
    val z2 = c2.toInt()
    z[2] = z2
    val x11 = xx[11].toLong() and 0xffffffffL
    val c3 = 977L * x11 + x10 + (xx[3].toLong() and 0xffffffffL) + (c2 ushr 32)
    val z3 = c3.toInt()
    z[3] = z3
    val x12 = xx[12].toLong() and 0xffffffffL
    val c4 = 977L * x12 + x11 + (xx[4].toLong() and 0xffffffffL) + (c3 ushr 32)
    z[4] = c4.toInt()
    val x13 = xx[13].toLong() and 0xffffffffL
    val c5 = 977L * x13 + x12 + (xx[5].toLong() and 0xffffffffL) + (c4 ushr 32)
    z[5] = c5.toInt()
    val x14 = xx[14].toLong() and 0xffffffffL
    val c6 = 977L * x14 + x13 + (xx[6].toLong() and 0xffffffffL) + (c5 ushr 32)
    z[6] = c6.toInt()
    val x15 = xx[15].toLong() and 0xffffffffL
    val c7 = 977L * x15 + x14 + (xx[7].toLong() and 0xffffffffL) + (c6 ushr 32)
    z[7] = c7.toInt()
    // xx[15] has no limb i+1 within z to land in during the first pass, so it joins the carry out
    // of limb 7 as the amount folded again.
    val high = (c7 ushr 32) + x15
    val highLow = high and 0xffffffffL
    // The second fold treats high as two 32-bit halves, so it reaches at most z[3] before carries
    // move on via incAt.
    val d0 = 977L * highLow + (z0.toLong() and 0xffffffffL)
    z[0] = d0.toInt()
    val highHigh = high ushr 32
    val d1 = 977L * highHigh + highLow + (z1.toLong() and 0xffffffffL) + (d0 ushr 32)
    z[1] = d1.toInt()
    val d2 = highHigh + (z2.toLong() and 0xffffffffL) + (d1 ushr 32)
    z[2] = d2.toInt()
    val d3 = (d2 ushr 32) + (z3.toLong() and 0xffffffffL)
    z[3] = d3.toInt()
    // The correction runs once when the carry went past z[3] and incAt reported overflow out of
    // the top limb, or when z is at least secpPrimeLimbs; the z[7] test skips the full comparison
    // whenever the top limb is below -1.
    if ((if (d3 ushr 32 == 0L) 0 else LimbArithmetic.incAt(8, 4, z)) == 0 &&
        (z[7] != -1 || !WideIntArithmetic.gte(z, secpPrimeLimbs))
    ) {
        return
    }
    LimbArithmetic.add33To(8, 977, z)
}

/**
 * Folds a single extra high limb x into the 8-limb z in place, using the same 977-times-x and
 * x-into-next-limb pattern as reduceModP; with x equal to 0 only the final comparison against
 * secpPrimeLimbs runs.
 */
fun reduce32ModP(z: IntArray, x: Int) {
    if (x != 0) {
        val xx = x.toLong() and 0xffffffffL
        val c0 = 977L * xx + (z[0].toLong() and 0xffffffffL)
        z[0] = c0.toInt()
        val c1 = xx + (z[1].toLong() and 0xffffffffL) + (c0 ushr 32)
        z[1] = c1.toInt()
        val c2 = (c1 ushr 32) + (0xffffffffL and z[2].toLong())
        z[2] = c2.toInt()
        // Carry out of z[2] is pushed upward from index 3; when that overflows the top limb, the
        // correction is applied and the method returns without the comparison below.
        if ((if (c2 ushr 32 != 0L) LimbArithmetic.incAt(8, 3, z) else 0) != 0) {
            LimbArithmetic.add33To(8, 977, z)
            return
        }
    }
    // Same cheap top-limb test as in reduceModP before the full comparison.
    if (z[7] != -1 || !WideIntArithmetic.gte(z, secpPrimeLimbs)) {
        return
    }
    LimbArithmetic.add33To(8, 977, z)
}

/**
 * Repeated squaring with reduction after each step, so z ends as x raised to 2^count; count 3
 * gives x^8. The first squaring runs before the counter is tested, so a count of 0 or less still
 * squares once.
 */
fun squareNModP(count: Int, x: IntArray, z: IntArray, tt: IntArray) {
    var remaining = count
    WideIntArithmetic.square(x, tt)
    while (true) {
        reduceModP(tt, z)
        if (--remaining <= 0) {
            return
        }
        WideIntArithmetic.square(z, tt)
    }
}

/**
 * When the limb subtraction borrows, sub33From corrects z using 977 on the 8 limbs; without a
 * borrow z is left as the plain difference.
 */
fun subtractModP(x: IntArray, y: IntArray, z: IntArray) {
    if (WideIntArithmetic.sub(x, y, z) != 0) {
        LimbArithmetic.sub33From(8, 977, z)
    }
}

/**
 * Reads one attribute from the platform Animation_Activity style and returns its resource id, or
 * -1 when the style does not set it; the typed array is recycled before returning.
 */
fun resolveAnimationResource(context: Context, attr: Int): Int {
    val array = context.obtainStyledAttributes(android.R.style.Animation_Activity, intArrayOf(attr))
    val resourceId = array.getResourceId(0, -1)
    array.recycle()
    return resourceId
}

/**
 * Trace counters are only available from API 29, so on older devices this does nothing.
 */
fun setTraceCounter(value: Long, counterName: String) {
    if (Build.VERSION.SDK_INT >= 29) {
        TraceApi29.setCounter(value, counterName)
    }
}

/**
 * Acts only when the view's tag slot is set; the tag is cleared first, then the job of every
 * AsyncSpan in the current text is cancelled.
 */
fun cancelPendingSpans(view: TextView) {
    if (view.getTag(2131362729) != null) {
        view.setTag(2131362729, null)
        val spans = getAsyncSpans(view)
        if (spans != null && spans.size > 0) {
            for (span in spans) {
                span.job.cancel(null)
            }
        }
    }
}

/**
 * Returns where a half-open range ends up after another range is deleted. With target [5,10):
 * deleting [2,4) shifts it to [3,8); deleting [3,12) collapses it to [3,3); deleting [6,8) gives
 * [5,8); deleting [8,12) cuts it to [5,8); deleting [3,7) gives [3,6); deleting [10,12) leaves it
 * unchanged.
 */
fun updateRangeAfterDelete(target: Long, deleted: Long): Long {
    var start = TextRanges.min(target)
    var end = TextRanges.max(target)
    if ((TextRanges.min(deleted) < TextRanges.max(target)) and (TextRanges.min(target) < TextRanges.max(deleted))) {
        // The deletion covers the whole target, so the target collapses to an empty range at the
        // deletion start.
        if ((TextRanges.min(deleted) <= TextRanges.min(target)) and (TextRanges.max(target) <= TextRanges.max(deleted))) {
            start = TextRanges.min(deleted)
            end = start
        } else if ((TextRanges.min(target) <= TextRanges.min(deleted)) and (TextRanges.max(deleted) <= TextRanges.max(target))) {
            // The deletion lies inside the target, so only the end moves back by the deleted
            // length.
            end -= TextRanges.length(deleted)
        } else {
            val deletedStart = TextRanges.min(deleted)
            // Partial overlap on the target's tail: the end is cut to the deletion start;
            // otherwise the overlap is on the head, so the start moves to the deletion start and
            // the end moves back by the whole deleted length.
            if (start >= TextRanges.max(deleted) || deletedStart > start) {
                end = TextRanges.min(deleted)
            } else {
                start = TextRanges.min(deleted)
                end -= TextRanges.length(deleted)
            }
        }
    } else if (end > TextRanges.min(deleted)) {
        // No overlap and the target lies after the deletion, so both ends shift left; a target
        // ending at or before the deletion start stays put.
        start -= TextRanges.length(deleted)
        end -= TextRanges.length(deleted)
    }
    return RangePacking.pack(start, end)
}

/**
 * Adds a charset parameter only when the primary type equals text, ignoring case; every other
 * header is returned as the same instance.
 */
fun withCharsetIfText(contentType: ContentTypeHeader, charset: Charset): ContentTypeHeader {
    val type = contentType.contentType.lowercase(Locale.ROOT)
    if (type != "text") {
        return contentType
    }
    return contentType.withParameter("charset", charset.name())
}

/**
 * Wraps a Canvas that draws onto the Android bitmap converted from the image, stored in a new
 * CanvasHolder.
 */
fun createCanvas(image: BitmapImage): CanvasHolder {
    val holder = CanvasHolder()
    holder.internalCanvas = Canvas(BitmapConversions.toAndroidBitmap(image))
    return holder
}

/**
 * Composable-style entry that records which of its four inputs changed in a dirty bit mask, skips
 * its body when nothing changed and no forced run is requested, and registers a restart lambda so
 * a later recomposition calls it again with the same arguments.
 */
fun hostContent(
    onUpdate: Callback,
    modifier: UiModifier,
    state: HostState,
    controller: HostController,
    composer: ComposerHandle,
    changed: Int,
) {
    composer.startRestartGroup(1055276397)
    // Each input gets two bits: the higher one when it changed, the lower one when it did not, for
    // example 4 or 2 for onUpdate and 32 or 16 for modifier.
    val dirty = (if (composer.changedInstance(onUpdate)) 4 else 2) or changed or
        (if (composer.changed(modifier)) 32 else 16) or
        (if (composer.changed(state)) 256 else 128) or
        (if (composer.changed(controller)) 2048 else 1024)
    // 0x493 masks bit 0 plus the four unchanged bits (2, 16, 128, 1024), which sum to 1170, so the
    // second argument is false only when all four inputs are unchanged and bit 0 is clear.
    if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
        // The content lambda reads the callback through this state instead of capturing onUpdate
        // directly, so it is not rebuilt when only the callback changes.
        val currentCallback = StateHelpers.rememberUpdatedState(onUpdate, composer)
        HostLayouts.content(
            LambdaHelpers.rememberComposableLambda(
                -933153643,
                HostContentLambda(state, modifier, controller, currentCallback, 0),
                composer,
            ),
            composer,
            6,
        )
    } else {
        composer.skipToGroupEnd()
    }
    // A null scope means no restart was registered, so nothing is attached.
    val restartScope = composer.endRestartGroup()
    if (restartScope != null) {
        restartScope.updateScope = HostRestartLambda(onUpdate, modifier, state, controller, changed)
    }
}

/**
 * Draws the end-of-track stop marker of a progress bar, sized as the smaller of the stroke width
 * and stopSize in pixels, placed at the right edge and shrunk when the filled part of the track
 * reaches it.
 */
fun drawStopIndicator(
    scope: DrawingScope,
    fraction: Float,
    size: Long,
    stopSize: Float,
    offset: Float,
    stroke: BorderStyle,
    color: Long,
) {
    var indicatorSize = min(stroke.width, scope.toPx(stopSize))
    val strokeWidth = stroke.width
    // A marker smaller than the stroke is moved in from the edge by a quarter of the stroke width;
    // a marker as wide as the stroke sits flush.
    val inset = if (indicatorSize == strokeWidth) 0.0f else strokeWidth / 4.0f
    // size packs width as float bits in the high 32 bits and height in the low 32 bits; the
    // offsets and sizes passed below use the same packing.
    val widthBits = (size shr 32).toInt()
    var x = Float.fromBits(widthBits) - indicatorSize - inset
    val trackEnd = Float.fromBits(widthBits) * fraction + offset
    // Example: width 100, marker 4, no inset gives x 96; with fraction 0.97 and offset 0 the track
    // ends at 97, so the marker shrinks to 3 and moves to x 97.
    if (x <= trackEnd) {
        indicatorSize = max(0.0f, indicatorSize - (trackEnd - x))
        x = trackEnd
    }
    if (indicatorSize > 0.0f) {
        // When cap equals 1 the marker is a circle of diameter indicatorSize, centered vertically;
        // every other cap draws a square.
        if (stroke.cap == 1) {
            val radius = indicatorSize / 2.0f
            val centerY = Float.fromBits((size and 0xffffffffL).toInt()) / 2.0f
            DrawCommands.drawCircleWithDefaults(
                scope,
                color,
                radius,
                (x + radius).toRawBits().toLong() shl 32 or (centerY.toRawBits().toLong() and 0xffffffffL),
                0.0f,
                null,
                120,
            )
            return
        }
        // The square is centered vertically; its size packs indicatorSize into both halves, so
        // width and height are equal.
        val top = (Float.fromBits((size and 0xffffffffL).toInt()) - indicatorSize) / 2.0f
        val left = x.toRawBits().toLong()
        DrawCommands.drawRectWithDefaults(
            scope,
            color,
            top.toRawBits().toLong() and 0xffffffffL or (left shl 32),
            indicatorSize.toRawBits().toLong() shl 32 or (indicatorSize.toRawBits().toLong() and 0xffffffffL),
            0.0f,
            null,
            null,
            120,
        )
    }
}

/**
 * Returns null when the charset parameter is absent or when Charset.forName rejects the name,
 * which covers both illegal and unsupported names since both exceptions extend
 * IllegalArgumentException.
 */
fun charsetOf(contentType: ContentTypeHeader): Charset? {
    val name = contentType.parameter("charset")
    if (name != null) {
        return try {
            Charset.forName(name)
        } catch (e: IllegalArgumentException) {
            null
        }
    }
    return null
}

/**
 * Adds in 64 bits and checks the narrowed value: Int.MAX_VALUE + 1 gives 2147483648, which narrows
 * to -2147483648, so the mismatch throws.
 */
fun checkedAdd(a: Int, b: Int): Int {
    val result = a.toLong() + b
    val narrowed = result.toInt()
    if (result != narrowed.toLong()) {
        throw ArithmeticException("overflow: checkedAdd($a, $b)")
    }
    return narrowed
}

/**
 * Starts the combining block undispatched inside a new FlowScopeCoroutine tied to the caller's
 * continuation, so it either returns a result directly or suspends until the block completes.
 */
suspend fun combineFlows(
    collector: FlowSink,
    arrayFactory: Callback,
    transform: TernaryCallback,
    flows: Array<FlowSource>,
) {
    suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
        val coroutine = FlowScopeCoroutine(continuation.context, continuation, 0)
        UndispatchedStarts.startUndispatchedOrReturn(
            coroutine,
            true,
            coroutine,
            CombineBlock(null, collector, arrayFactory, transform, flows),
        )
    }
}

/**
 * Orders packed entries: bit 0 set sorts first; among equal bit 0, a smaller float value from the
 * high 32 bits sorts first, except that when both values are non-negative and bit 1 differs, the
 * entry with bit 1 set sorts first regardless of value.
 */
fun comparePacked(first: Long, second: Long): Int {
    val firstPrimary = isPrimaryFlagSet(first)
    if (firstPrimary != isPrimaryFlagSet(second)) {
        return if (firstPrimary) -1 else 1
    }
    val sign = Math.signum(extractValue(first) - extractValue(second)).toInt()
    // A negative value in either entry disables the bit 1 rule, so the value order decides; for
    // example values 5 with bit 1 and 2 without it give -1, but -5 and 2 give -1 from the value
    // order alone.
    if (min(extractValue(first), extractValue(second)) < 0.0f || isSecondaryFlagSet(first) == isSecondaryFlagSet(second)) {
        return sign
    }
    return if (isSecondaryFlagSet(first)) -1 else 1
}

/**
 * Packs every item into a single grid and reports positions plus the rows and columns used. COLUMN
 * flow fills top to bottom within a column, then moves right, and grows columns as needed; ROW
 * flow fills left to right, then down, within a fixed column count, and either drops items that
 * miss the bounded rows or grows rows when unbounded.
 */
fun List<FlexGridItem>.paginateWithPacking(cw: GridPosition): PackedResult {
    val maxRows = cw.maxRows
    if (isEmpty()) return PackedResult(emptyList(), 0, 0)
    return when (cw.flow) {
        FlowDirection.COLUMN -> {
            require(maxRows != Int.MAX_VALUE) {
                "ColumnMajor flow requires a bounded maxRows; got Int.MAX_VALUE"
            }
            // Each entry is one column holding maxRows cells
            val occupied = ArrayList<BooleanArray>()
            val placed = ArrayList<GridItemInfo>()
            itemLoop@ for (item in this) {
                val span = item.computeClampedSpan(cw)
                val colSpan = (span.first as Number).toInt()
                val rowSpan = (span.second as Number).toInt()
                // Each attempt appends colSpan empty columns before scanning, so once existing
                // columns are exhausted the new empty ones take the item; trailing unused columns
                // do not change usedColumns, which comes from placed items.
                while (true) {
                    val grownSize = occupied.size + colSpan
                    while (occupied.size < grownSize) {
                        occupied.add(BooleanArray(maxRows))
                    }
                    // The last column where an item of this width can start while staying inside
                    // the grid.
                    val lastCol = occupied.size - colSpan
                    if (lastCol >= 0) {
                        var col = 0
                        while (true) {
                            val maxRowStart = maxRows - rowSpan
                            if (maxRowStart >= 0) {
                                var row = 0
                                // Tries each start row in this column; on any occupied cell it
                                // moves down one row and rechecks, and after the last possible row
                                // it moves to the next column.
                                probe@ while (true) {
                                    for (c in col until col + colSpan) {
                                        for (r in row until row + rowSpan) {
                                            if (occupied[c][r]) {
                                                if (row != maxRowStart) {
                                                    row++
                                                    continue@probe
                                                }
                                                break@probe
                                            }
                                        }
                                    }
                                    for (c in col until col + colSpan) {
                                        for (r in row until row + rowSpan) {
                                            occupied[c][r] = true
                                        }
                                    }
                                    placed.add(GridItemInfo(item, col, row, colSpan, rowSpan))
                                    continue@itemLoop
                                }
                            }
                            if (col == lastCol) {
                                break
                            }
                            col++
                        }
                    }
                    val grownAgain = occupied.size + colSpan
                    while (occupied.size < grownAgain) {
                        occupied.add(BooleanArray(maxRows))
                    }
                }
            }
            // Extents come from the placed items only, so both are 0 for an empty placement list.
            val usedColumns = placed.maxOfOrNull { it.column + it.columnSpan } ?: 0
            val usedRows = placed.maxOfOrNull { it.row + it.rowSpan } ?: 0
            // Row count is capped at maxRows, and PackedResult takes rows before columns.
            PackedResult(placed, min(usedRows, maxRows), usedColumns)
        }
        FlowDirection.ROW -> {
            val columns = cw.columns
            // Rows are only bounded when maxRows is finite, which selects the drop-on-miss path
            // below.
            val hasLimitedRows = maxRows != Int.MAX_VALUE
            val occupied = ArrayList<BooleanArray>()
            val placed = ArrayList<GridItemInfo>()
            itemLoop@ for (item in this) {
                val span = item.computeClampedSpan(cw)
                val colSpan = (span.first as Number).toInt()
                val rowSpan = (span.second as Number).toInt()
                if (hasLimitedRows) {
                    // With bounded rows the whole grid of maxRows rows is allocated up front, so
                    // every candidate region is within range.
                    ensureBoolCapacity(hasLimitedRows, cw, occupied, maxRows)
                    val maxRowStart = maxRows - rowSpan
                    var foundCol = -1
                    var foundRow = -1
                    if (maxRowStart >= 0) {
                        var row = 0
                        while (true) {
                            val maxColStart = columns - colSpan
                            if (maxColStart >= 0) {
                                var col = 0
                                while (true) {
                                    if (isRegionFree(col, row, colSpan, rowSpan, occupied)) {
                                        foundCol = col
                                        foundRow = row
                                        break
                                    }
                                    if (col == maxColStart) {
                                        break
                                    }
                                    col++
                                }
                            }
                            if (foundCol != -1 || row == maxRowStart) {
                                break
                            }
                            row++
                        }
                    }
                    // Items that do not fit into the bounded rows are left out
                    if (foundCol == -1) {
                        continue@itemLoop
                    }
                    for (r in foundRow until foundRow + rowSpan) {
                        for (c in foundCol until foundCol + colSpan) {
                            occupied[r][c] = true
                        }
                    }
                    placed.add(GridItemInfo(item, foundCol, foundRow, colSpan, rowSpan))
                    continue@itemLoop
                }
                while (true) {
                    // Unbounded rows: each attempt first adds rowSpan rows, so the rows after the
                    // last placement always leave room; since the ROW column span is clamped to
                    // the column count, the loop ends once new empty rows are reached.
                    ensureBoolCapacity(hasLimitedRows, cw, occupied, occupied.size + rowSpan)
                    // Start rows run from 0 to the last row where the item's full height still
                    // fits.
                    val rowCandidates = occupied.size - rowSpan + 1
                    for (row in 0 until rowCandidates) {
                        val maxColStart = columns - colSpan
                        if (maxColStart >= 0) {
                            var col = 0
                            while (true) {
                                val rowEnd = row + rowSpan
                                ensureBoolCapacity(hasLimitedRows, cw, occupied, rowEnd)
                                if (isRegionFree(col, row, colSpan, rowSpan, occupied)) {
                                    for (r in row until rowEnd) {
                                        for (c in col until col + colSpan) {
                                            occupied[r][c] = true
                                        }
                                    }
                                    placed.add(GridItemInfo(item, col, row, colSpan, rowSpan))
                                    continue@itemLoop
                                }
                                if (col == maxColStart) {
                                    break
                                }
                                col++
                            }
                        }
                    }
                    // Grows again before the next attempt when no existing row had space.
                    ensureBoolCapacity(hasLimitedRows, cw, occupied, occupied.size + rowSpan)
                }
            }
            // Rows used is the lowest placed bottom edge, capped to maxRows only when rows are
            // bounded.
            var usedRows = placed.maxOfOrNull { it.row + it.rowSpan } ?: 0
            if (hasLimitedRows) {
                usedRows = min(usedRows, maxRows)
            }
            val usedColumns = placed.maxOfOrNull { it.column + it.columnSpan } ?: 0
            PackedResult(placed, usedRows, usedColumns)
        }
    }
}

/**
 * Grows the row-major occupancy list to the required number of rows, each holding cw.columns
 * cells; with bounded rows the target is capped at maxRows, so asking for more never exceeds it.
 */
fun ensureBoolCapacity(
    hasLimitedRows: Boolean,
    cw: GridPosition,
    occupied: ArrayList<BooleanArray>,
    required: Int,
) {
    val target = if (hasLimitedRows) minOf(required, cw.maxRows) else required
    while (occupied.size < target) {
        occupied.add(BooleanArray(cw.columns))
    }
}

/**
 * Checks a rectangle in the row-major grid, indexed [row][column]; the caller must make sure the
 * whole rectangle is within the list, as no bounds are checked here.
 */
fun isRegionFree(
    startCol: Int,
    startRow: Int,
    colSpan: Int,
    rowSpan: Int,
    occupied: ArrayList<BooleanArray>,
): Boolean {
    for (r in startRow until startRow + rowSpan) {
        for (c in startCol until startCol + colSpan) {
            if (occupied[r][c]) return false
        }
    }
    return true
}

/**
 * Integer division rounded toward positive infinity; 7 / 2 gives quotient 3, remainder 1 and
 * signum 1, so the result is 4, while -7 / 2 gives -3, remainder -1 and signum -1, so it stays -3.
 */
fun divideCeiling(dividend: Int, divisor: Int): Int {
    val mode = RoundingMode.CEILING
    if (divisor == 0) {
        throw ArithmeticException("/ by zero")
    }
    var quotient = dividend / divisor
    val remainder = dividend - divisor * quotient
    if (remainder != 0) {
        // Evaluates to 1 when dividend and divisor have the same sign and -1 otherwise, which is
        // the sign of the exact quotient.
        val signum = ((dividend xor divisor) shr 31) or 1
        val increment = when (mode) {
            RoundingMode.UNNECESSARY -> {
                HelperCalls.checkRoundingUnnecessary(remainder == 0)
                false
            }
            RoundingMode.DOWN -> false
            RoundingMode.FLOOR -> signum < 0
            RoundingMode.UP -> true
            // With the mode fixed to CEILING, only a positive exact quotient is rounded up by one.
            RoundingMode.CEILING -> signum > 0
            RoundingMode.HALF_DOWN, RoundingMode.HALF_UP, RoundingMode.HALF_EVEN -> {
                val absRemainder = abs(remainder)
                val comparison = absRemainder - (abs(divisor) - absRemainder)
                if (comparison == 0) false else comparison > 0
            }
            else -> throw AssertionError()
        }
        if (increment) {
            quotient += signum
        }
    }
    return quotient
}

/**
 * Drops every trigger whose name starts with room_fts_content_sync_, matched case-sensitively.
 */
fun dropFtsContentSyncTriggers(connection: DatabaseConnection) {
    // Names are collected first and the statement is closed by use before any DROP runs, so the
    // query is no longer stepping when the schema changes.
    val triggers = buildList {
        connection.prepare("SELECT name FROM sqlite_master WHERE type = 'trigger'").use { statement ->
            while (statement.step()) {
                add(statement.getText(0))
            }
        }
    }
    for (trigger in triggers) {
        if (trigger.startsWith("room_fts_content_sync_", false)) {
            SqlHelpers.execSQL(connection, "DROP TRIGGER IF EXISTS ".plus(trigger))
        }
    }
}

/**
 * Clamps an item's spans to the grid and returns them as (columns, rows), each at least 1.
 */
fun FlexGridItem.computeClampedSpan(cw: GridPosition): ValuePair {
    val itemColumnSpan = columnSpan
    val maxColumnSpan = cw.maxColumnSpan
    val clampedColumns = when (cw.flow) {
        // ROW flow cannot exceed the fixed column count; COLUMN flow grows columns, so only
        // maxColumnSpan limits it. With 4 columns, maxColumnSpan 6 and an item span of 5, ROW
        // gives 4 and COLUMN gives 5.
        FlowDirection.ROW -> min(itemColumnSpan, min(maxColumnSpan, cw.columns))
        FlowDirection.COLUMN -> min(itemColumnSpan, maxColumnSpan)
    }
    val maxRows = cw.maxRows
    val maxRowSpan = cw.maxRowSpan
    // The row limit includes maxRows only when it is bounded, so an unbounded grid is limited by
    // maxRowSpan alone.
    val rowLimit = if (maxRows != Int.MAX_VALUE) min(maxRowSpan, maxRows) else maxRowSpan
    val clampedRows = min(rowSpan, rowLimit)
    // A zero or negative span becomes 1, so every item takes at least one cell.
    return ValuePair(max(clampedColumns, 1), max(clampedRows, 1))
}

/**
 * Returns null when the text is null, empty or not Spanned; otherwise an array that may be empty.
 */
fun getAsyncSpans(view: TextView): Array<AsyncSpan>? {
    val text = view.text
    val length = text?.length ?: 0
    if (length != 0 && text is Spanned) {
        return text.getSpans(0, length, AsyncSpan::class.java)
    }
    return null
}

/**
 * Builds the filled 24 by 24 icon from a single closed path on the first call and caches it.
 */
fun bedtimeIcon(): VectorIcon {
    bedtimeIconCache?.let { return it }
    val builder = VectorIconBuilder("Rounded.Bedtime", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
    val fill = SolidBrush(BaseColors.black)
    val nodes = ArrayList<PathCommand>(32)
    nodes.add(MoveTo(11.65f, 3.46f))
    nodes.add(RelativeCurveTo(0.27f, -0.71f, -0.36f, -1.45f, -1.12f, -1.34f))
    nodes.add(RelativeCurveTo(-5.52f, 0.8f, -9.47f, 6.07f, -8.34f, 11.88f))
    nodes.add(RelativeCurveTo(0.78f, 4.02f, 4.09f, 7.21f, 8.14f, 7.87f))
    nodes.add(RelativeCurveTo(3.74f, 0.61f, 7.16f, -0.87f, 9.32f, -3.44f))
    nodes.add(RelativeCurveTo(0.48f, -0.57f, 0.19f, -1.48f, -0.55f, -1.62f))
    nodes.add(CurveTo(13.08f, 15.66f, 9.42f, 9.27f, 11.65f, 3.46f))
    nodes.add(ClosePath.instance)
    VectorIconBuilder.addPathWithDefaults(builder, nodes, 0, fill, null, 1.0f, 0, 2, 1.0f, 14336)
    return builder.build().also { bedtimeIconCache = it }
}

/**
 * Builds the stroked chevron from one open two-segment path, stroke width 2, and caches it.
 */
fun chevronUpIcon(): VectorIcon {
    chevronUpIconCache?.let { return it }
    val builder = VectorIconBuilder("chevron-up", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224)
    val stroke = SolidBrush(ColorHelpers.fromArgb(0xFF000000L))
    val nodes = ArrayList<PathCommand>(32)
    nodes.add(MoveTo(18.0f, 15.0f))
    nodes.add(RelativeLineTo(-6.0f, -6.0f))
    nodes.add(RelativeLineTo(-6.0f, 6.0f))
    VectorIconBuilder.addPathWithDefaults(builder, nodes, 0, null, stroke, 2.0f, 1, 1, 1.0f, 14336)
    return builder.build().also { chevronUpIconCache = it }
}

/**
 * Picks the context for performSuspending: in compatibility mode a caller already inside a
 * transaction keeps its transaction dispatcher on top of the database scope, a new transactional
 * call uses transactionContext, and everything else, including all non-compatibility calls, uses
 * the database scope's context.
 */
suspend fun resolveCoroutineContext(db: Database, inTransaction: Boolean): CoroutineContext {
    if (db.inCompatibilityMode()) {
        // Looks up the transaction element in the calling coroutine's own context, not the
        // database scope's.
        val transactionElement = coroutineContext[TransactionElement.Key]
        if (transactionElement != null) {
            return db.coroutineScope.coroutineContext + transactionElement.transactionDispatcher
        }
        if (inTransaction) {
            return db.transactionContext
        }
        return db.coroutineScope.coroutineContext
    }
    return db.coroutineScope.coroutineContext
}

/**
 * Reads the float stored as raw bits in the high 32 bits of a packed entry.
 */
fun extractValue(packed: Long): Float = Float.fromBits((packed shr 32).toInt())

/**
 * Builds the stroked icon from four separate paths, each with its own brush and stroke width 2,
 * and caches it.
 */
fun eyeOffIcon(): VectorIcon {
    eyeOffIconCache?.let { return it }
    val builder = VectorIconBuilder("eye-off", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224)
    val firstStroke = SolidBrush(ColorHelpers.fromArgb(0xFF000000L))
    val firstNodes = ArrayList<PathCommand>(32)
    firstNodes.add(MoveTo(10.733f, 5.076f))
    firstNodes.add(RelativeArcTo(10.744f, 10.744f, 0.0f, false, true, 11.205f, 6.575f))
    firstNodes.add(RelativeArcTo(1.0f, 1.0f, 0.0f, false, true, 0.0f, 0.696f))
    firstNodes.add(RelativeArcTo(10.747f, 10.747f, 0.0f, false, true, -1.444f, 2.49f))
    VectorIconBuilder.addPathWithDefaults(builder, firstNodes, 0, null, firstStroke, 2.0f, 1, 1, 1.0f, 14336)
    val secondStroke = SolidBrush(ColorHelpers.fromArgb(0xFF000000L))
    val secondNodes = ArrayList<PathCommand>(32)
    secondNodes.add(MoveTo(14.084f, 14.158f))
    secondNodes.add(RelativeArcTo(3.0f, 3.0f, 0.0f, false, true, -4.242f, -4.242f))
    VectorIconBuilder.addPathWithDefaults(builder, secondNodes, 0, null, secondStroke, 2.0f, 1, 1, 1.0f, 14336)
    val thirdStroke = SolidBrush(ColorHelpers.fromArgb(0xFF000000L))
    val thirdNodes = ArrayList<PathCommand>(32)
    thirdNodes.add(MoveTo(17.479f, 17.499f))
    thirdNodes.add(RelativeArcTo(10.75f, 10.75f, 0.0f, false, true, -15.417f, -5.151f))
    thirdNodes.add(RelativeArcTo(1.0f, 1.0f, 0.0f, false, true, 0.0f, -0.696f))
    thirdNodes.add(RelativeArcTo(10.75f, 10.75f, 0.0f, false, true, 4.446f, -5.143f))
    VectorIconBuilder.addPathWithDefaults(builder, thirdNodes, 0, null, thirdStroke, 2.0f, 1, 1, 1.0f, 14336)
    val fourthStroke = SolidBrush(ColorHelpers.fromArgb(0xFF000000L))
    val fourthNodes = ArrayList<PathCommand>(32)
    fourthNodes.add(MoveTo(2.0f, 2.0f))
    fourthNodes.add(RelativeLineTo(20.0f, 20.0f))
    VectorIconBuilder.addPathWithDefaults(builder, fourthNodes, 0, null, fourthStroke, 2.0f, 1, 1, 1.0f, 14336)
    return builder.build().also { eyeOffIconCache = it }
}

/**
 * Builds the filled icon as one path of five closed subpaths made with the path builder, and
 * caches it.
 */
fun groupsIcon(): VectorIcon {
    groupsIconCache?.let { return it }
    val builder = VectorIconBuilder("Rounded.Groups", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
    val fill = SolidBrush(BaseColors.black)
    val path = BuilderHelpers.pathStartingAt(12.0f, 12.75f)
    path.curveToRelative(1.63f, 0.0f, 3.07f, 0.39f, 4.24f, 0.9f)
    path.curveToRelative(1.08f, 0.48f, 1.76f, 1.56f, 1.76f, 2.73f)
    path.lineTo(18.0f, 17.0f)
    path.curveToRelative(0.0f, 0.55f, -0.45f, 1.0f, -1.0f, 1.0f)
    path.horizontalLineTo(7.0f)
    path.curveToRelative(-0.55f, 0.0f, -1.0f, -0.45f, -1.0f, -1.0f)
    path.lineToRelative(0.0f, -0.61f)
    path.curveToRelative(0.0f, -1.18f, 0.68f, -2.26f, 1.76f, -2.73f)
    path.curveTo(8.93f, 13.14f, 10.37f, 12.75f, 12.0f, 12.75f)
    path.close()
    path.moveTo(4.0f, 13.0f)
    path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
    path.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
    path.reflectiveCurveToRelative(-2.0f, 0.9f, -2.0f, 2.0f)
    path.curveTo(2.0f, 12.1f, 2.9f, 13.0f, 4.0f, 13.0f)
    path.close()
    path.moveTo(5.13f, 14.1f)
    path.curveTo(4.76f, 14.04f, 4.39f, 14.0f, 4.0f, 14.0f)
    path.curveToRelative(-0.99f, 0.0f, -1.93f, 0.21f, -2.78f, 0.58f)
    path.curveTo(0.48f, 14.9f, 0.0f, 15.62f, 0.0f, 16.43f)
    path.lineTo(0.0f, 17.0f)
    path.curveToRelative(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f)
    path.lineToRelative(3.5f, 0.0f)
    path.verticalLineToRelative(-1.61f)
    path.curveTo(4.5f, 15.56f, 4.73f, 14.78f, 5.13f, 14.1f)
    path.close()
    path.moveTo(20.0f, 13.0f)
    path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
    path.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
    path.reflectiveCurveToRelative(-2.0f, 0.9f, -2.0f, 2.0f)
    path.curveTo(18.0f, 12.1f, 18.9f, 13.0f, 20.0f, 13.0f)
    path.close()
    path.moveTo(24.0f, 16.43f)
    path.curveToRelative(0.0f, -0.81f, -0.48f, -1.53f, -1.22f, -1.85f)
    path.curveTo(21.93f, 14.21f, 20.99f, 14.0f, 20.0f, 14.0f)
    path.curveToRelative(-0.39f, 0.0f, -0.76f, 0.04f, -1.13f, 0.1f)
    path.curveToRelative(0.4f, 0.68f, 0.63f, 1.46f, 0.63f, 2.29f)
    path.verticalLineTo(18.0f)
    path.lineToRelative(3.5f, 0.0f)
    path.curveToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f)
    path.lineTo(24.0f, 16.43f)
    path.close()
    path.moveTo(12.0f, 6.0f)
    path.curveToRelative(1.66f, 0.0f, 3.0f, 1.34f, 3.0f, 3.0f)
    path.curveToRelative(0.0f, 1.66f, -1.34f, 3.0f, -3.0f, 3.0f)
    path.reflectiveCurveToRelative(-3.0f, -1.34f, -3.0f, -3.0f)
    path.curveTo(9.0f, 7.34f, 10.34f, 6.0f, 12.0f, 6.0f)
    path.close()
    VectorIconBuilder.addPathWithDefaults(builder, path.nodes, 0, fill, null, 1.0f, 0, 2, 1.0f, 14336)
    return builder.build().also { groupsIconCache = it }
}

/**
 * From API 34 the typed platform getter is used; below that the untyped getter is used and the
 * value is returned only when it is an instance of clazz, so a missing key or a wrong type both
 * give null.
 */
@Suppress("DEPRECATION")
fun getParcelableCompat(bundle: Bundle, key: String, clazz: Class<*>): Any? {
    if (Build.VERSION.SDK_INT >= 34) {
        return BundleApi34.getParcelable(bundle, key, clazz)
    }
    val parcelable = bundle.getParcelable<Parcelable>(key)
    if (clazz.isInstance(parcelable)) {
        return parcelable
    }
    return null
}

/**
 * Resolves the activity for the photo-picker action; resolveActivity returns null when none
 * matches the flags.
 */
fun resolvePhotoPickerActivity(context: Context): ResolveInfo? =
    context.packageManager
        .resolveActivity(Intent("androidx.activity.result.contract.action.PICK_IMAGES"), 1114112)

/**
 * Maps the filter to a MIME type: image or video wildcards for the single-kind filters, null for
 * ImagesAndVideos, and any other MediaFilter subtype throws.
 */
fun mimeTypeOf(filter: MediaFilter): String? = when (filter) {
    is ImagesOnly -> "image/*"
    is VideosOnly -> "video/*"
    is ImagesAndVideos -> null
    else -> throw NoWhenBranchMatchedException()
}

/**
 * Bit 1 of a packed entry, used by comparePacked as the secondary ordering flag.
 */
fun isSecondaryFlagSet(packed: Long): Boolean = (packed and 2L) != 0L

/**
 * Bit 0 of a packed entry; comparePacked sorts entries with it set before all others.
 */
fun isPrimaryFlagSet(packed: Long): Boolean = (packed and 1L) != 0L
