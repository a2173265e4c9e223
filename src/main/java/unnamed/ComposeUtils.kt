/*
 * Gathers unrelated static helpers in one companion object. They cover 16-byte XOR and GF(2^128)
 * multiplication built on a carry-less multiply, bit-swap permutations, theme wrapping of a
 * Context, and coroutine creation and interception. They also cover header validation, vector
 * icons cached in companion fields, stream copying, walks up and across slot-table groups,
 * modifier factories for toggle-like elements, a composable image and a picker launcher. Most
 * helpers stand alone. The links are that multiplyGf128 calls carrylessMultiply, readAllBytes uses
 * copyStream, awaitStarted uses intercepted, imageFromBitmap delegates to image, and
 * rememberPickerLauncher starts with launchRegistryEffect. The only mutable shared state is the
 * icon cache fields, which stay null until their builder first runs.
 */
package unnamed

import android.content.Context
import android.text.InputFilter
import android.text.Spanned
import android.util.AttributeSet
import android.view.View
import android.view.ViewParent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.TextView
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.lang.reflect.InvocationTargetException
import java.security.AccessController
import java.util.Arrays
import java.util.ServiceConfigurationError
import java.util.logging.Level
import java.util.logging.Logger
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugProbesKt

/**
 * Declares five abstract instance hooks for subclasses to implement; none of the companion helpers
 * below call them, so the companion can be used without any instance.
 */
abstract class ComposeUtils {
    abstract fun filterInputs(filters: Array<InputFilter>): Array<InputFilter>

    abstract fun resolveValues(key: String, values: List<*>): List<*>

    abstract fun setItems(items: ArrayList<*>)

    abstract fun setPressedState(pressed: Boolean)

    abstract fun setEnabledState(enabled: Boolean)

    companion object {
        const val defaultWidthDp: Float = 64.0f
        const val defaultHeightDp: Float = 64.0f
        @JvmField
        val defaultColor: ColorTokens = ColorTokens.OutlineVariant
        const val defaultAlpha: Float = 1.0f
        // Starts null; no builder in this class fills it.
        @JvmField
        var sheetIconCache: ImageVector? = null
        // Filled by getMailIcon on its first call and returned as is on every later call.
        @JvmField
        var mailIconCache: ImageVector? = null
        // Filled by getDownloadIcon on its first call and returned as is on every later call.
        @JvmField
        var downloadIconCache: ImageVector? = null
        @JvmField
        var drawScope: DrawScope? = null
        // Read by wrapWithStyleTheme from the view's attributes. TypedArray index 0 is
        // android:theme, and index 1 is the fallback used only when index 0 resolves to 0.
        @JvmField
        val themeAttrs = intArrayOf(android.R.attr.theme, 2130969832)
        // The single attribute whose resource id wrapWithStyleTheme resolves through defStyleAttr
        // and defStyleRes and treats as the theme to wrap with.
        @JvmField
        val styleAttrs = intArrayOf(2130969399)
        // Each tag is a four-byte array ending in a zero byte. version001 and otherVersion001 hold
        // identical bytes but are separate array instances, so comparing them by reference gives
        // false.
        @JvmField
        val version015 = byteArrayOf(48, 49, 53, 0)
        @JvmField
        val version010 = byteArrayOf(48, 49, 48, 0)
        @JvmField
        val version009 = byteArrayOf(48, 48, 57, 0)
        @JvmField
        val version005 = byteArrayOf(48, 48, 53, 0)
        @JvmField
        val version001 = byteArrayOf(48, 48, 49, 0)
        @JvmField
        val otherVersion001 = byteArrayOf(48, 48, 49, 0)
        @JvmField
        val version002 = byteArrayOf(48, 48, 50, 0)

        // XORs the first 16 bytes of source into block in place. The loop is unrolled four bytes
        // per pass, so it runs exactly four times with index 0, 4, 8 and 12. Both arrays need at
        // least 16 bytes, or an ArrayIndexOutOfBoundsException stops it partway with block already
        // partly changed.
        @JvmStatic
        fun xorBlock16(block: ByteArray, source: ByteArray) {
            var index = 0
            do {
                block[index] = (block[index].toInt() xor source[index].toInt()).toByte()
                val second = index + 1
                block[second] = (block[second].toInt() xor source[second].toInt()).toByte()
                val third = index + 2
                block[third] = (block[third].toInt() xor source[third].toInt()).toByte()
                val fourth = index + 3
                block[fourth] = (block[fourth].toInt() xor source[fourth].toInt()).toByte()
                index += 4
            } while (index < 16)
        }

        // Delta swap: exchanges the bits selected by mask with the bits shift positions above them.
        @JvmStatic
        fun mixBits(value: Int, mask: Int, shift: Int): Int {
            // Example: value 0b10, mask 0b01, shift 1. (value ushr 1) xor value is 0b11, masked is
            // 0b01, and value xor (0b01 xor 0b10) is 0b01, so bits 0 and 1 traded places. Bits
            // outside the mask and its shifted image keep their values.
            val masked = mask and ((value ushr shift) xor value)
            return value xor (masked xor (masked shl shift))
        }

        // Works like xorBlock16, but reads source starting at offset, so source must hold at least
        // offset + 16 bytes while block needs only 16. This lets a caller XOR successive 16-byte
        // windows of a longer buffer without copying them out first.
        @JvmStatic
        fun xorBlockAt(offset: Int, block: ByteArray, source: ByteArray) {
            var index = 0
            do {
                block[index] = (block[index].toInt() xor source[offset + index].toInt()).toByte()
                val second = index + 1
                block[second] = (block[second].toInt() xor source[offset + second].toInt()).toByte()
                val third = index + 2
                block[third] = (block[third].toInt() xor source[offset + third].toInt()).toByte()
                val fourth = index + 3
                block[fourth] = (block[fourth].toInt() xor source[offset + fourth].toInt()).toByte()
                index += 4
            } while (index < 16)
        }

        // Multiplies x by y in GF(2^128) and stores the product in x.
        @JvmStatic
        fun multiplyGf128(x: LongArray, y: LongArray) {
            // x and y hold the 128-bit operands as two 64-bit halves. Only x is overwritten, and
            // only at the end, so y may be the same array as x without corrupting the reads above.
            val x0 = x[0]
            val x1 = x[1]
            val y0 = y[0]
            val y1 = y[1]
            // carrylessMultiply keeps only the low 64 bits of a product. Reversing both operands
            // and then the result yields the upper part of the full product instead, and the plain
            // low products are shifted left one bit to line up with it.
            val x0Reversed = java.lang.Long.reverse(x0)
            val x1Reversed = java.lang.Long.reverse(x1)
            val y0Reversed = java.lang.Long.reverse(y0)
            val y1Reversed = java.lang.Long.reverse(y1)
            val highProduct = java.lang.Long.reverse(carrylessMultiply(x0Reversed, y0Reversed))
            val lowShifted = carrylessMultiply(x0, y0) shl 1
            val highMiddle = java.lang.Long.reverse(carrylessMultiply(x1Reversed, y1Reversed))
            val product = carrylessMultiply(x1, y1)
            val productShifted = product shl 1
            // Karatsuba split: the product of the XORed halves, once reversed and once plain,
            // supplies the cross terms. Three multiplications per orientation replace four.
            val crossReversed = java.lang.Long.reverse(carrylessMultiply(x0Reversed xor x1Reversed, y0Reversed xor y1Reversed))
            val mixed = (carrylessMultiply(x0 xor x1, y0 xor y1) shl 1) xor
                    (highMiddle xor lowShifted xor productShifted) xor
                    ((product shl 63) xor (product shl 58))
            // The right shifts by 1, 2 and 7 here and the left shifts by 63, 62 and 57 on the
            // other word fold the 256-bit product back to 128 bits. They reduce modulo x^128 + x^7
            // + x^2 + x + 1 in the bit-reflected order that GHASH uses.
            x[0] = highProduct xor ((mixed ushr 7) xor ((mixed ushr 1) xor mixed xor (mixed ushr 2)))
            x[1] = (mixed shl 57) xor ((mixed shl 63) xor (mixed shl 62)) xor
                    (crossReversed xor (lowShifted xor highProduct xor highMiddle) xor
                            (productShifted xor (productShifted ushr 1) xor (productShifted ushr 2) xor (productShifted ushr 7)))
        }

        // Returns a Context whose theme combines a style-supplied theme with the view's own theme
        // attribute. First it resolves the styleAttrs entry through attrs, defStyleAttr and
        // defStyleRes. A result of 0, or a context that is already a ContextThemeWrapper on that
        // same id, comes back unchanged, so wrappers don't pile up on repeated inflation.
        // Otherwise it creates a new wrapper and overlays the view's theme on it.
        @JvmStatic
        fun wrapWithStyleTheme(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int): Context {
            val styleTypedArray = context.obtainStyledAttributes(attrs, styleAttrs, defStyleAttr, defStyleRes)
            val themeId = styleTypedArray.getResourceId(0, 0)
            // Recycled right after the single read, so neither the early return nor the wrapping
            // path leaves this pooled TypedArray held.
            styleTypedArray.recycle()
            var wrappedAlready = false
            if (context is ContextThemeWrapper && context.themeResId == themeId) {
                wrappedAlready = true
            }
            if (themeId == 0 || wrappedAlready) {
                return context
            }
            val wrapper = ContextThemeWrapper(context, themeId)
            val themeTypedArray = context.obtainStyledAttributes(attrs, themeAttrs)
            var attrsThemeId = themeTypedArray.getResourceId(0, 0)
            val androidThemeId = themeTypedArray.getResourceId(1, 0)
            themeTypedArray.recycle()
            // android:theme takes priority. The second themeAttrs entry is used only when
            // android:theme is unset, and with both unset the wrapper carries just the style
            // theme.
            if (attrsThemeId == 0) {
                attrsThemeId = androidThemeId
            }
            if (attrsThemeId != 0) {
                // force = true makes values from this overlay replace ones the style theme already
                // set.
                wrapper.theme.applyStyle(attrsThemeId, true)
            }
            return wrapper
        }

        // Creates a continuation that runs block only when it is resumed; it is the receiver-less
        // counterpart of startSuspendCoroutine. completion first passes through the debug probe so
        // coroutine tooling sees the creation. A compiled suspend lambda (BaseContinuationImpl)
        // builds its own state-machine frame through create. Any other function object is wrapped
        // in ContinuationRunner, or in ContinuationRunnerWithContext when the probed completion
        // carries a non-empty context.
        @JvmStatic
        fun createCoroutine(block: Function1<Continuation<Any?>, Any?>, completion: Continuation<Any?>): Continuation<Any?> {
            val probe = DebugProbesKt.probeCoroutineCreated(completion)
            if (block is BaseContinuationImpl) {
                return block.create(probe)
            }
            val context = probe.context
            if (context === EmptyCoroutineContext) {
                return ContinuationRunner(block, probe)
            }
            return ContinuationRunnerWithContext(probe, context, block)
        }

        // Returns false for null or any text that isn't Spanned. Otherwise it compares the span's
        // start with start; Spanned reports -1 for a span that isn't attached, so an unattached
        // span matches only start = -1.
        @JvmStatic
        fun isSpanStartAt(text: CharSequence?, span: Any?, start: Int): Boolean {
            return (text is Spanned) && (text.getSpanStart(span) == start)
        }

        // Builds Headers from alternating names and values, trimming each element first. For
        // example, headersOf("Accept", " text/plain ") yields the pair Accept and text/plain. An
        // odd count or any null element is passed to CoroutineErrors.illegalArgument, and null is
        // returned if that call comes back. Every pair is checked with the name and value
        // validators before construction.
        @JvmStatic
        fun headersOf(vararg namesAndValues: String?): Headers? {
            // The spread builds a fresh array, so trimming never writes into the caller's vararg
            // array.
            val copy = arrayOf(*namesAndValues)
            if (copy.size % 2 == 0) {
                val trimmed = copy.copyOf()
                val length = trimmed.size
                var index = 0
                for (position in 0 until length) {
                    if (trimmed[position] == null) {
                        CoroutineErrors.illegalArgument("Headers cannot be null")
                        return null
                    }
                    // Trimming happens before validation, so surrounding whitespace can't make an
                    // otherwise valid name or value fail the checks below.
                    trimmed[position] = copy[position]!!.trim()
                }
                // The pair loop visits index 0, 2, 4 and so on, and stops when it equals last, so
                // last is the final even index: 2 for four elements. With zero elements last is
                // negative and no pair is checked, which produces empty Headers.
                val last = RuntimeHelpers.progressionLastElement(0, trimmed.size - 1, 2)
                if (last >= 0) {
                    while (true) {
                        val name = trimmed[index]
                        val value = trimmed[index + 1]
                        RuntimeHelpers.checkHeaderName(name)
                        RuntimeHelpers.checkHeaderValue(value, name)
                        if (index == last) {
                            break
                        }
                        index += 2
                    }
                }
                return Headers(trimmed)
            }

            CoroutineErrors.illegalArgument("Expected alternating header names and values")

            return null
        }

        @JvmStatic
        fun cornerRadiusToString(packed: Long): String {
            val xBits = (packed shr 32).toInt()
            // packed holds the x radius's float bits in its upper 32 bits and the y radius's in
            // its lower 32 bits. Equal values print as circular(x), and different ones as
            // elliptical(x, y). Because the comparison is on floats, NaN never equals itself, so a
            // NaN radius always prints the elliptical form.
            if (java.lang.Float.intBitsToFloat(xBits) == java.lang.Float.intBitsToFloat(((packed and 0xFFFFFFFFL).toInt()))) {
                return "CornerRadius.circular(" + FormatHelpers.formatFloat(java.lang.Float.intBitsToFloat(xBits)) + ')'
            }
            return "CornerRadius.elliptical(" + FormatHelpers.formatFloat(java.lang.Float.intBitsToFloat(xBits)) + ", " + FormatHelpers.formatFloat(java.lang.Float.intBitsToFloat(((packed and 0xFFFFFFFFL).toInt()))) + ')'
        }

        // Carry-less multiplication of two 64-bit values, keeping the low 64 bits.
        @JvmStatic
        fun carrylessMultiply(left: Long, right: Long): Long {
            // -0x7777777777777778L is 0x8888888888888888 as a signed Long
            val left1 = left and 0x1111111111111111L
            val left2 = left and 0x2222222222222222L
            val left4 = left and 0x4444444444444444L
            val left8 = left and -0x7777777777777778L
            val right1 = right and 0x1111111111111111L
            val right2 = right and 0x2222222222222222L
            val right4 = right and 0x4444444444444444L
            val right8 = right and -0x7777777777777778L
            // Each mask keeps every fourth bit, so the ordinary products of masked parts push
            // carries into the three bit positions between kept bits. A product of bit classes a
            // and b lands in class (a + b) mod 4. For example, left2 * right8 pairs classes 1 and
            // 3 and lands in class 0, which is why it sits in the 0x1111 group. XORing the four
            // products per class and keeping only that class's bits rebuilds the low 64 bits of
            // the carry-less product.
            return (((left1 * right1) xor (left2 * right8) xor (left4 * right4) xor (left8 * right2)) and 0x1111111111111111L) or
                    (((left1 * right2) xor (left2 * right1) xor (left4 * right8) xor (left8 * right4)) and 0x2222222222222222L) or
                    (((left1 * right4) xor (left2 * right2) xor (left4 * right1) xor (left8 * right8)) and 0x4444444444444444L) or
                    (((left1 * right8) xor (left2 * right4) xor (left4 * right2) xor (left8 * right1)) and -0x7777777777777778L)
        }

        @JvmStatic
        fun getDownloadIcon(): ImageVector {
            val cached = downloadIconCache
            if (cached != null) {
                return cached
            }
            // Builds the 24 by 24 download icon on the first call and caches it in
            // downloadIconCache. Later calls return the same ImageVector instance without
            // rebuilding it.
            val builder = ImageVectorBuilder("download", 24f, 24f, 24f, 24f, 0L, 0, false, 224)
            var stroke = SolidColor(ColorHelpers.fromArgb(4278190080L))
            var nodes = ArrayList<Any>(32)
            nodes.add(MoveTo(21f, 15f))
            nodes.add(RelativeMoveTo(4f))
            nodes.add(ArcTo(2f, 2f, 0f, false, true, -2f, 2f))
            nodes.add(RelativeLineTo(5f))
            nodes.add(ArcTo(2f, 2f, 0f, false, true, -2f, -2f))
            nodes.add(RelativeMoveTo(-4f))
            // All three paths are stroked, not filled. Each gets width 2, the same opaque color
            // and the same cap, join and miter arguments, so the strokes look uniform.
            ImageVectorBuilder.addPath(builder, nodes, 0, null, stroke, 2f, 1, 1, 1f, 14336)
            stroke = SolidColor(ColorHelpers.fromArgb(4278190080L))
            nodes = ArrayList<Any>(32)
            nodes.add(MoveTo(7f, 10f))
            nodes.add(LineTo(12f, 15f))
            nodes.add(LineTo(17f, 10f))
            ImageVectorBuilder.addPath(builder, nodes, 0, null, stroke, 2f, 1, 1, 1f, 14336)
            stroke = SolidColor(ColorHelpers.fromArgb(4278190080L))
            nodes = ArrayList<Any>(32)
            PathHelpers.addMoveLine(12f, 15f, nodes, 12f, 3f)
            ImageVectorBuilder.addPath(builder, nodes, 0, null, stroke, 2f, 1, 1, 1f, 14336)
            val icon = builder.build()
            downloadIconCache = icon
            return icon
        }

        @JvmStatic
        fun copyStream(input: InputStream, output: OutputStream, bufferSize: Int): Long {
            val buffer = ByteArray(bufferSize)
            // Copies until read returns a negative count, then returns the total as a Long, so
            // streams longer than Int range still report correctly. Neither stream is closed or
            // flushed here; that stays with the caller.
            var read = input.read(buffer)
            var total = 0L
            while (read >= 0) {
                output.write(buffer, 0, read)
                total += read.toLong()
                read = input.read(buffer)
            }
            return total
        }

        // Asks a ContinuationImpl for its intercepted form, typically the dispatcher-wrapped
        // continuation. It falls back to the continuation itself for other types, or when null
        // comes back.
        @JvmStatic
        fun intercepted(continuation: Continuation<Any?>): Continuation<Any?> {
            val impl = continuation as? ContinuationImpl
            if (impl != null) {
                val result = impl.intercepted()
                if (result != null) {
                    return result
                }
            }

            return continuation
        }

        // Reads the debug.layout system property by reflection on android.os.SystemProperties. The
        // Class and Method are cached in SystemPropertiesHolder, so the lookups run once per
        // process after the first success. Any exception, including a missing class or method,
        // gives false, and so does a result that isn't Boolean TRUE.
        @JvmStatic
        fun isDebugLayoutEnabled(): Boolean {
            try {
                if (SystemPropertiesHolder.systemPropertiesClass == null) {
                    SystemPropertiesHolder.systemPropertiesClass = Class.forName("android.os.SystemProperties")
                }

                if (SystemPropertiesHolder.getBooleanMethod == null) {
                    val propertiesClass = SystemPropertiesHolder.systemPropertiesClass
                    SystemPropertiesHolder.getBooleanMethod = propertiesClass?.getDeclaredMethod("getBoolean", String::class.java, Boolean::class.javaPrimitiveType)
                }

                val method = SystemPropertiesHolder.getBooleanMethod
                // FALSE is the default getBoolean returns when the property is unset.
                val value = if (method == null) null else method.invoke(null, "debug.layout", java.lang.Boolean.FALSE)
                return (value as? Boolean) == java.lang.Boolean.TRUE
            } catch (e: Exception) {
                return false
            }
        }

        @JvmStatic
        fun findGroupIndex(reader: SlotReader, context: ParentContext, start: Int, end: Int): Int? {
            val groups = reader.groups
            var index = start
            while (true) {
                var holder: ContextHolder? = null
                if (index >= end) {
                    return null
                }

                // Each group occupies 5 ints in groups. The value at offset 3 is the group's span,
                // so adding it to index gives the next sibling. For example, a group at 10 with
                // span 4 has its next sibling at 14.
                val next = groups[index * 5 + 3] + index
                // A group matches only if it has a key, its group key is 206, its object key is
                // the reference key, and its first slot is a RememberedHolder whose value is a
                // ContextHolder for this exact context, compared by identity.
                if ((reader.hasKeyAt(index)) && (reader.groupKey(index) == 206) && (reader.objectKey(groups, index) == GroupKeys.referenceKey)) {
                    val slot = reader.groupGet(index, 0)
                    val remembered = if (slot is RememberedHolder) slot else null
                    val value = if (remembered != null) remembered.value else null
                    if (value is ContextHolder) {
                        holder = value
                    }

                    if ((holder != null) && (holder.context === context)) {
                        return index
                    }
                }

                // Descends only into groups the reader marks. The search starts at the first
                // child, index + 1, and stops at this group's end, so a match inside a child is
                // returned before later siblings are checked.
                if (reader.containsMark(index)) {
                    index++
                    val found = findGroupIndex(reader, context, index, next)
                    if (found != null) {
                        return found
                    }
                }

                // Moves to the next sibling; reaching end returns null at the top of the loop.
                index = next
            }
        }

        // Calls block right away on the current thread with receiver, passing a minimal
        // continuation built around the probed completion. That continuation is
        // SuspendInvokeContinuation when the context is empty, and RestrictedBlockContinuation
        // otherwise. The return value is whatever block returns, which is COROUTINE_SUSPENDED when
        // the block suspended.
        @JvmStatic
        fun startSuspendBlock(block: Function2<Any?, Continuation<Any?>, Any?>, receiver: Any?, completion: Continuation<Any?>): Any? {
            val probe = DebugProbesKt.probeCoroutineCreated(completion)
            val context = probe.context
            val continuation: BaseContinuationImpl = if ((context === EmptyCoroutineContext)) {
                SuspendInvokeContinuation(probe)
            } else {
                RestrictedBlockContinuation(probe, context)
            }

            FunctionChecks.checkArity(2, block)
            return block.invoke(receiver, continuation)
        }

        // The 64-bit form of mixBits, with the arguments ordered shift, value, mask. Example:
        // shift 32 and mask 0xFFFFFFFF swap the halves, turning 0x00000001_00000002 into
        // 0x00000002_00000001, because masked is 1 xor 2 = 3.
        @JvmStatic
        fun mixLongBits(shift: Int, value: Long, mask: Long): Long {
            val masked = mask and ((value ushr shift) xor value)
            return masked xor (masked shl shift) xor value
        }

        @JvmStatic
        fun buildChannelFlow(flow: Flow2): ChannelFlowHolder {
            val defaultSize = ChannelDefaults.DEFAULT_BUFFER_SIZE
            // The default capacity is max(1, DEFAULT_BUFFER_SIZE) - 1; if that size is 64,
            // capacity starts at 63.
            var capacity = (if (1 >= defaultSize) 1 else defaultSize) - 1
            val isChannelFlow = flow is ChannelFlow
            val suspend = BufferOverflow.SUSPEND
            if (isChannelFlow) {
                val channelFlow = (flow as ChannelFlow)
                val overflow = channelFlow.onBufferOverflow
                val upstream = channelFlow.dropChannelOperators()
                if (upstream != null) {
                    val flowCapacity = channelFlow.capacity
                    // An explicit ChannelFlow capacity is kept as is. For the special values -3,
                    // -2 and 0, capacity becomes 0 when the overflow strategy isn't SUSPEND or the
                    // capacity was 0. For example, -2 with a dropping strategy gives 0, while -2
                    // with SUSPEND keeps the default 63.
                    if ((flowCapacity != -3) && (flowCapacity != -2) && (flowCapacity != 0)) {
                        capacity = flowCapacity
                    } else if (overflow != suspend || flowCapacity == 0) {
                        capacity = 0
                    }

                    // Fusing reuses the channel flow's own overflow strategy and context, and
                    // swaps the flow for its upstream without the channel operators.
                    return ChannelFlowHolder(capacity, overflow, channelFlow.context, upstream)
                }
            }

            // Any other flow, or a ChannelFlow with nothing to drop, keeps SUSPEND, an empty
            // context and the flow itself.
            return ChannelFlowHolder(capacity, suspend, EmptyCoroutineContext, flow)
        }

        @JvmStatic
        fun applyTextModifier(state: ToggleState, indication: IndicationNodeFactory?, enabled: Boolean, role: Role?, onClick: Function0<*>): Modifier {
            // Both returns pass a null interaction source; an indication, when given, goes
            // straight into the TextModifier together with enabled, role and onClick.
            if (indication != null) {
                return TextModifier(state, null, indication, enabled, role, onClick)
            }
            if (indication == null) {
                return TextModifier(state, null, null, enabled, role, onClick)
            }
            val factory = ToggleIndicationFactory(indication, state, enabled, role, onClick)
            return ComposedModifiers.composed(ModifierCompanion.instance, factory)
        }

        // Receiver-taking counterpart of createCoroutine: it creates the continuation but does not
        // start it. A compiled suspend lambda builds its frame with create(receiver, probe). Other
        // function objects are wrapped in ActionRunner for an empty context, or
        // ActionRunnerWithContext otherwise.
        @JvmStatic
        fun startSuspendCoroutine(receiver: Continuation<Any?>, completion: Continuation<Any?>, block: Function2<Any?, Continuation<Any?>, Any?>): Continuation<Any?> {
            val probe = DebugProbesKt.probeCoroutineCreated(completion)
            if (block is BaseContinuationImpl) {
                return block.create(receiver, probe)
            }

            val context = probe.context
            if (context === EmptyCoroutineContext) {
                return ActionRunner(probe, receiver, block)
            }

            return ActionRunnerWithContext(probe, context, block, receiver)
        }

        @JvmStatic
        fun withGraphicsLayer(modifier: Modifier, scaleX: Float, scaleY: Float, alpha: Float, elevation: Float, rotation: Float, shape: Shape?, clip: Boolean, defaults: Int): Modifier {
            // defaults marks parameters left at their default: 0x1 scaleX, 0x2 scaleY, 0x4 alpha,
            // 0x20 elevation, 0x100 rotation, 0x800 shape (becomes a rectangle) and 0x1000 clip
            // (becomes false). For example, defaults = 0x5 resets scaleX and alpha to 1 and keeps
            // the rest.
            val resolvedScaleX = if ((defaults and 1) != 0) 1.0f else scaleX
            val resolvedScaleY = if ((defaults and 2) != 0) 1.0f else scaleY
            val resolvedAlpha = if ((defaults and 4) != 0) 1.0f else alpha
            val resolvedElevation = if ((defaults and 0x20) != 0) 0.0f else elevation
            val resolvedRotation = if ((defaults and 0x100) != 0) 0.0f else rotation
            val origin = TransformOrigins.center
            val resolvedShape = if ((defaults and 0x800) != 0) FormatHelpers.rectangleShape else shape
            val resolvedClip = if ((defaults and 0x1000) != 0) false else clip
            val shadowColor = ShadowDefaults.color
            // The transform origin is fixed at center and both shadow colors use the default,
            // whatever the caller passes. The strategy argument is 1 unless bit 0x10000 is set, in
            // which case it is 0.
            val strategy = if ((defaults and 0x10000) == 0) 1 else 0
            return modifier.then(GraphicsLayerModifier(resolvedScaleX, resolvedScaleY, resolvedAlpha, resolvedElevation, resolvedRotation, origin, resolvedShape, resolvedClip, shadowColor, shadowColor, strategy))
        }

        @JvmStatic
        fun longsEqual(first: Long, second: Long): Boolean {
            return first == second
        }

        @JvmStatic
        fun applyImageModifierDefaults(modifier: Modifier, value: Boolean, enabled: Boolean, role: Role?, onValueChange: Function1<*, *>, defaults: Int): Modifier {
            // Only bit 0x2 of defaults is honored, and it forces enabled to true. The interaction
            // source and indication are null, and the fourth ImageModifier argument is true,
            // whereas applyImageModifier passes false.
            val resolvedEnabled = if ((defaults and 2) != 0) true else enabled

            return modifier.then(ImageModifier(value, null, null, true, resolvedEnabled, role, onValueChange))
        }

        @JvmStatic
        fun loadExtensionRegistry(): ExtensionRegistryLite? {
            val classLoader = ComposeUtils::class.java.classLoader
            val loaderName: String
            if (ExtensionRegistryLite::class.java != ExtensionRegistryLite::class.java) {
                if (ExtensionRegistryLite::class.java.getPackage() != ComposeUtils::class.java.getPackage()) {
                    CoroutineErrors.illegalArgument(ExtensionRegistryLite::class.java.name)
                    return null
                }
                loaderName = ExtensionRegistryLite::class.java.getPackage().name + ".BlazeGenerated" + ExtensionRegistryLite::class.java.simpleName + "Loader"
            } else {
                loaderName = "com.google.protobuf.BlazeGeneratedExtensionRegistryLiteLoader"
            }
            try {
                val loaderClass = Class.forName(loaderName, true, classLoader)
                try {
                    TypeChecks.throwCastException(loaderClass.getConstructor().newInstance())
                } catch (e: NoSuchMethodException) {
                    throw IllegalStateException(e)
                } catch (e: InstantiationException) {
                    throw IllegalStateException(e)
                } catch (e: IllegalAccessException) {
                    throw IllegalStateException(e)
                } catch (e: InvocationTargetException) {
                    throw IllegalStateException(e)
                }
            } catch (e: ClassNotFoundException) {
                val iterator: Iterator<ComposeUtils?>
                try {
                    iterator = Arrays.asList(*arrayOf<ComposeUtils>()).iterator()
                } catch (error: Throwable) {
                    throw ServiceConfigurationError(error.message, error)
                }
                val registries = ArrayList<Any?>()
                while (iterator.hasNext()) {
                    try {
                        if (iterator.next() != null) {
                            throw ClassCastException()
                        }
                    } catch (error: ServiceConfigurationError) {
                        Logger.getLogger(ExtensionRegistryLoader::class.java.name)
                            .logp(Level.SEVERE, "com.google.protobuf.GeneratedExtensionRegistryLoader", "load",
                                "Unable to load " + ExtensionRegistryLite::class.java.simpleName, error)
                        continue
                    }
                    throw NullPointerException()
                }
                if (registries.size == 1) {
                    return registries[0] as ExtensionRegistryLite?
                }
                if (registries.size == 0) {
                    return null
                }
                try {
                    return ExtensionRegistryLite::class.java.getMethod("combine", Collection::class.java).invoke(null, registries) as ExtensionRegistryLite?
                } catch (error: NoSuchMethodException) {
                    ThrowableHelpers.throwUnchecked(error)
                    return null
                } catch (error: IllegalAccessException) {
                    ThrowableHelpers.throwUnchecked(error)
                    return null
                } catch (error: InvocationTargetException) {
                    ThrowableHelpers.throwUnchecked(error)
                    return null
                }
            }
            throw NullPointerException()
        }

        @JvmStatic
        fun applySelectionMode(requestState: MutableState<Any?>, modeState: MutableState<Any?>, limitState: MutableState<Any?>, target: ValueSource, requestId: String, items: List<FlatValue>?) {
            // Three states form a pending request: a request id, a delivery mode and an optional
            // limit. The callback is created before the guards but is invoked only after them.
            val selectionMode = requestState.value as String?
            val valuesMode = modeState.value as String?
            val limit = limitState.value as Int?
            val callback = SelectionCallback(target, 4)

            // Acts only when this request id is the pending one and a mode is set; otherwise all
            // three states are left untouched for another caller.
            if (selectionMode != requestId) {
                return
            }

            if (valuesMode == null) {
                return
            }

            // The states are cleared before any callback runs, so a recomposition triggered by a
            // callback finds no pending request and doesn't deliver it twice.
            modeState.value = null
            limitState.value = null
            requestState.value = null

            val none = SelectionNone.instance
            // For non-empty items the events are Progress(n), then one SelectionProgress per
            // growing prefix, then SelectionCompleted(items). For example, [a, b] gives
            // Progress(2), SelectionProgress([a], 2), SelectionProgress([a, b], 2) and
            // SelectionCompleted([a, b]). Null or empty items give the single SelectionNone, so
            // events is never empty.
            val events: List<SelectionEvent> = if (items != null && items.isNotEmpty()) {
                buildList<SelectionEvent> {
                    add(Progress(items.size))
                    items.forEachIndexed { index, _ ->
                        add(SelectionProgress(items.subList(0, index + 1), items.size))
                    }
                    add(SelectionCompleted(items))
                }
            } else {
                listOf(none)
            }

            // single_with_state replays every event narrowed to its first item, and single sends
            // only the first completed item or null. multiple_with_state replays events capped at
            // limit, and multiple sends the completed list capped at limit or null. Any other mode
            // delivers nothing, even though the states were already cleared.
            when (valuesMode) {
                "single_with_state" -> for (event in events) {
                    if (event is SelectionNone) {
                        callback.invoke(none)
                        continue
                    }
                    if (event is Progress) {
                        callback.invoke(Progress(event.count))
                        continue
                    }
                    if (event is SelectionProgress) {
                        // A progress event with no first item is dropped here. An empty completed
                        // event, by contrast, is sent as SelectionNone.
                        val first = (event.items as List<*>).firstOrNull() as FlatValue?
                        if (first != null) {
                            callback.invoke(SelectionProgress(first, event.total))
                        }
                        continue
                    }
                    if (event is SelectionCompleted) {
                        val first = (event.items as List<*>).firstOrNull() as FlatValue?
                        if (first != null) {
                            callback.invoke(SelectionCompleted(first))
                            continue
                        }
                        callback.invoke(none)
                        continue
                    }
                    CoroutineErrors.noWhenBranchMatched()
                    break
                }
                "single" -> {
                    // last() cannot throw because events holds at least one element. With
                    // SelectionNone as the last event, the callback receives null.
                    val lastEvent = events.last()
                    callback.invoke(if (lastEvent is SelectionCompleted) (lastEvent.items as List<*>).firstOrNull() as FlatValue? else null)
                    return
                }
                "multiple_with_state" -> for (event in events) {
                    if (event is SelectionNone) {
                        callback.invoke(none)
                        continue
                    }
                    if (event is Progress) {
                        // The limit caps both counts and lists. For example, with limit 1 and two
                        // items, Progress(2) is sent as Progress(1), and SelectionProgress([a, b],
                        // 2) becomes SelectionProgress([a], 1).
                        val min = if (limit != null) Math.min(event.count, limit) else event.count
                        callback.invoke(Progress(min))
                        continue
                    }
                    if (event is SelectionProgress) {
                        val limited = if (limit != null) (event.items as Iterable<*>).take(limit) else event.items as List<*>
                        val min = if (limit != null) Math.min(event.total, limit) else event.total
                        callback.invoke(SelectionProgress(limited, min))
                        continue
                    }
                    if (event is SelectionCompleted) {
                        val limited = if (limit != null) (event.items as Iterable<*>).take(limit) else event.items as List<*>
                        callback.invoke(SelectionCompleted(limited))
                        continue
                    }
                    CoroutineErrors.noWhenBranchMatched()
                    return
                }
                "multiple" -> {
                    val lastEvent = events.last()
                    var selected: Any? = null
                    if (lastEvent is SelectionCompleted) {
                        // A null limit passes the whole completed list through; any other final
                        // event leaves selected null.
                        selected = if (limit != null) (lastEvent.items as Iterable<*>).take(limit) else lastEvent.items as List<*>
                    }
                    callback.invoke(selected)
                    return
                }
                else -> return
            }
        }

        @JvmStatic
        fun collectNodes(
                writer: SlotWriter,
                startAnchor: Int?,
                group: Int,
                parentGroup: Int?
        ): List<*> {
            var anchorOrKey: Any? = startAnchor
            // A closed or empty writer yields an empty list. Otherwise the result holds one entry
            // per group from group up to the root, innermost first.
            if (!writer.closed && writer.size() != 0) {
                val collector: GroupCollector = SlotCollector(writer)
                var next: Int
                // The chain starts from parentGroup when given. Otherwise it uses the writer's
                // current parent, and falls back to group's recorded parent when the writer
                // reports none (negative).
                if (parentGroup != null) {
                    next = parentGroup
                } else {
                    next = writer.parent
                    if (next < 0) {
                        next = writer.parentOf(writer.groups, group)
                    }
                }
                // Without a start anchor, the first entry is located by the current slot's offset
                // within group's data, plus any offset recorded in the source info map. For
                // example, currentSlot 12, data start 9 and offset 2 give 5.
                if (startAnchor == null) {
                    val slot = writer.currentSlot - writer.dataIndex(writer.groups, writer.groupIndexToAddress(group))
                    val infoMap = writer.sourceInfoMap
                    val info = if (infoMap != null) infoMap.get(group) as GroupSlotInfo? else null
                    val offset = if (info != null) info.offset else 0
                    anchorOrKey = slot + offset
                }

                var currentIndex = group
                val address = writer.groupIndexToAddress(currentIndex) * 5
                val groups = writer.groups
                var slotKey: Int
                // When group's address lies past the groups array, the walk starts at the parent
                // instead, and the parent's parent becomes the next step.
                if (address < groups.size) {
                    slotKey = writer.groupKey(currentIndex)
                } else {
                    val afterNext = if (next >= 0) writer.parentOf(groups, next) else next
                    slotKey = writer.groupKey(next)
                    currentIndex = next
                    next = afterNext
                }

                while (currentIndex >= 0) {
                    val currentAddress = writer.groupIndexToAddress(currentIndex)
                    // Bit 0x20000000 of a group's second field tells whether the group stores an
                    // object key. Without it, EMPTY is recorded, so every entry has the same
                    // shape.
                    collector.addGroup(
                        slotKey, if ((writer.groups[currentAddress * 5 + 1] and 0x20000000) != 0) writer.groupObjectKey(
                            currentIndex
                        ) else ComposerConstants.EMPTY, writer.groupSourceInfo(
                            currentIndex
                        ), anchorOrKey
                    )
                    // Each later entry is located by the anchor of the child just added. Only the
                    // first entry can carry the raw slot offset computed above.
                    anchorOrKey = writer.anchor(currentIndex)
                    if (next >= 0) {
                        val afterNext = writer.parentOf(writer.groups, next)
                        slotKey = writer.groupKey(next)
                        currentIndex = next
                        next = afterNext
                        continue
                    }
                    // A negative next means the root was just added; copying it into currentIndex
                    // ends the loop.
                    currentIndex = next
                }

                return collector.groups as ArrayList<*>
            }

            return emptyList<Any?>()
        }

        @JvmStatic
        fun getMailIcon(): ImageVector {
            val cached = mailIconCache
            if (cached != null) {
                return cached
            }

            val builder =
                    ImageVectorBuilder("Rounded.Mail", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val defaultFillType = VectorDefaults.defaultFillType
            val color = SolidColor(ColorOps.black)
            // Builds the icon once, like getDownloadIcon, and caches it in mailIconCache. The
            // shape is a single filled path with no stroke, made of two closed subpaths: an outer
            // rounded outline, then an inner shape drawn with relative curves.
            val path = PathFactory.moveHorizontal(20.0f, 4.0f, 4.0f, 4.0f)

            path.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
            path.verticalLineToRelative(12.0f)
            path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
            path.horizontalLineToRelative(16.0f)
            path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
            path.lineTo(22.0f, 6.0f)
            path.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
            path.close()
            path.moveTo(19.6f, 8.25f)
            path.lineToRelative(-6.54f, 4.09f)
            path.curveToRelative(-0.65f, 0.41f, -1.47f, 0.41f, -2.12f, 0.0f)
            path.lineTo(4.4f, 8.25f)
            path.curveToRelative(-0.25f, -0.16f, -0.4f, -0.43f, -0.4f, -0.72f)
            path.curveToRelative(0.0f, -0.67f, 0.73f, -1.07f, 1.3f, -0.72f)
            path.lineTo(12.0f, 11.0f)
            path.lineToRelative(6.7f, -4.19f)
            path.curveToRelative(0.57f, -0.35f, 1.3f, 0.05f, 1.3f, 0.72f)
            path.curveToRelative(0.0f, 0.29f, -0.15f, 0.56f, -0.4f, 0.72f)
            path.close()

            // The fill color is set and the stroke is null with width 1, so the path is filled
            // only. The remaining arguments match the download icon's trailing ones.
            ImageVectorBuilder.addPath(
                    builder,
                    path.nodes,
                    0,
                    color,
                    null,
                    1.0f,
                    0,
                    2,
                    1.0f,
                    14336
            )
            val mailIcon = builder.build()
            mailIconCache = mailIcon
            return mailIcon
        }

        @JvmStatic
        fun withCustomModifier(modifier: Modifier, block: Function1<*, *>): Modifier {
            return modifier.then(CustomModifier(block))
        }

        @JvmStatic
        fun applyImageModifier(
                modifier: Modifier,
                value: Boolean,
                interactionSource: InteractionSource?,
                indication: Indication?,
                enabled: Boolean,
                role: Role?,
                onValueChange: Function1<*, *>
        ): Modifier {
            val element: Modifier
            // An IndicationNodeFactory, or no indication, goes directly into ImageModifier. Any
            // other Indication is attached separately: through an indication modifier when an
            // interaction source exists, or inside a composed modifier built from
            // IndicationFactory when it doesn't.
            if (indication is IndicationNodeFactory) {
                element = ImageModifier(value, interactionSource, indication, false, enabled, role, onValueChange)
            } else if (indication == null) {
                element = ImageModifier(value, interactionSource, null, false, enabled, role, onValueChange)
            } else {
                // In both fallbacks ImageModifier itself receives a null indication, so the
                // indication is drawn only once.
                val base = ModifierCompanion.instance
                element = if (interactionSource != null) {
                    IndicationModifiers.indication(base, interactionSource, indication)
                        .then(ImageModifier(value, interactionSource, null, false, enabled, role, onValueChange))
                } else {
                    ComposedModifiers.composed(base, IndicationFactory(indication, value, enabled, role, onValueChange, 1))
                }
            }
            return modifier.then(element)
        }

        // Suspends until the lifecycle has reached the STARTED state.
        @JvmStatic
        fun awaitStarted(
            lifecycle: Lifecycle,
            continuation: ContinuationImpl
        ): Any? {
            val frame: AwaitStartedContinuation
            // A set sign bit in label marks a frame that is being resumed; clearing it reuses that
            // frame. Otherwise a new frame wraps the caller's continuation.
            if (continuation is AwaitStartedContinuation &&
                (continuation.label and Int.MIN_VALUE) != 0) {
                continuation.label -= Int.MIN_VALUE
                frame = continuation
            } else {
                frame = AwaitStartedContinuation(continuation)
            }
            val result = frame.result
            val observerRef: ObjectHolder
            val owner: Lifecycle
            when (frame.label) {
                0 -> {
                    Results.throwOnFailure(result)
                    // Already STARTED or later: returns Unit without suspending and without
                    // registering an observer.
                    if (lifecycle.currentState >= LifecycleState.STARTED) {
                        return Unit
                    }
                    // The observer is kept in observerRef, so the catch block, the resumed call
                    // and the final cleanup can all find it and remove it.
                    observerRef = ObjectHolder(0)
                    try {
                        frame.lifecycle = lifecycle
                        frame.observerRef = observerRef
                        // label is set to 1 before suspending, so the call that resumes this frame
                        // enters branch 1 instead of registering again.
                        frame.label = 1
                        val cancellable = CancellableContinuationImpl(1, intercepted(frame))
                        cancellable.initCancellability()
                        val observer = StartedObserver(cancellable, 0)
                        observerRef.value = observer
                        lifecycle.addObserver(observer)
                        // getResult gives COROUTINE_SUSPENDED when the observer hasn't resumed
                        // cancellable yet. The suspension is then reported to the debug probe, and
                        // control returns to the caller with the observer still attached.
                        val outcome = cancellable.getResult()
                        if (outcome === COROUTINE_SUSPENDED) {
                            DebugProbesKt.probeCoroutineSuspended(frame)
                        }
                        if (outcome === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } catch (error: Throwable) {
                        // Any failure during registration removes the observer that was already
                        // stored before rethrowing, so a failed wait leaves nothing attached to
                        // the lifecycle.
                        val observer = observerRef.value as LifecycleObserver?
                        if (observer != null) {
                            lifecycle.removeObserver(observer)
                        }
                        throw error
                    }
                    owner = lifecycle
                }
                // Resumed path: the lifecycle and observer holder saved in the frame replace the
                // arguments of this call. A failed result removes the observer and rethrows.
                1 -> {
                    observerRef = frame.observerRef
                    owner = frame.lifecycle
                    try {
                        Results.throwOnFailure(result)
                    } catch (error: Throwable) {
                        val observer = observerRef.value as LifecycleObserver?
                        if (observer != null) {
                            owner.removeObserver(observer)
                        }
                        throw error
                    }
                }
                else -> {
                    CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
            }
            // Both the immediate-completion path and the resumed path end here. The observer is
            // removed once the wait is over, so it doesn't outlive the suspension.
            val observer = observerRef.value as LifecycleObserver?
            if (observer != null) {
                owner.removeObserver(observer)
            }
            return Unit
        }

        @JvmStatic
        fun collectSlotList(reader: SlotReader, group: Int, startAnchor: Int?): ArrayList<*> {
            var anchorOrKey: Any? = startAnchor
            val collector: GroupCollector = SlotCollector(reader)
            var currentIndex = group
            var parent = reader.parent(currentIndex)
            var anchor = reader.anchor(currentIndex)
            // Reader-side counterpart of collectNodes: one entry per group from group up to the
            // root, where the first uses startAnchor and each later one the anchor of its child.
            // For example, group 7 under 3 under 0 gives 7 with startAnchor, 3 with anchor(7) and
            // 0 with anchor(3), and parent(0) < 0 ends the loop.
            while (currentIndex >= 0) {
                val objectKey = if (reader.hasObjectKey(currentIndex)) reader.objectKey(reader.groups, currentIndex) else ComposerConstants.EMPTY
                collector.addGroup(reader.groupKey(currentIndex), objectKey, reader.table.sourceInformation(currentIndex), anchorOrKey)
                if (parent >= 0) {
                    val parentAnchor = reader.anchor(parent)
                    val grandParent = reader.parent(parent)
                    val previousAnchor = anchor
                    anchor = parentAnchor
                    currentIndex = parent
                    parent = grandParent
                    anchorOrKey = previousAnchor
                    continue
                }
                currentIndex = parent
                anchorOrKey = anchor
            }

            return collector.groups as ArrayList<*>
        }

        // Uses the same indication dispatch as applyImageModifier, but builds ModifierComposed
        // with selected and an onClick. IndicationFactory receives 0 as its last argument, where
        // applyImageModifier passes 1.
        @JvmStatic
        fun applyPainterModifier(modifier: Modifier, selected: Boolean, interactionSource: InteractionSource?, indication: Indication?, enabled: Boolean, role: Role?, onClick: Function0<*>): Modifier {
            val element: Modifier
            if (indication is IndicationNodeFactory) {
                element = ModifierComposed(selected, interactionSource, indication, false, enabled, role, onClick)
            } else if (indication == null) {
                element = ModifierComposed(selected, interactionSource, null, false, enabled, role, onClick)
            } else {
                val base = ModifierCompanion.instance
                element = if (interactionSource != null) {
                    IndicationModifiers.indication(base, interactionSource, indication)
                        .then(ModifierComposed(selected, interactionSource, null, false, enabled, role, onClick))
                } else {
                    ComposedModifiers.composed(base, IndicationFactory(indication, selected, enabled, role, onClick, 0))
                }
            }

            return modifier.then(element)
        }

        // Attaches no interaction source or indication, forces enabled to true and passes true as
        // the fourth argument, so the result depends only on selected, role and onClick.
        @JvmStatic
        fun applyDefaultPainter(modifier: Modifier, selected: Boolean, role: Role?, onClick: Function0<*>): Modifier {
            return modifier.then(ModifierComposed(selected, null, null, true, true, role, onClick))
        }

        @JvmStatic
        fun applyHintFromParent(info: EditorInfo, connection: InputConnection?, view: TextView) {
            if (connection != null && info.hintText == null) {
                var parent: ViewParent? = view.parent
                while (parent is View) {
                    parent = parent.parent
                }
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun readAllBytes(input: InputStream): ByteArray {
            // Sizes the buffer at 8192 bytes or available(), whichever is larger, so a reported
            // size avoids regrowth. It then drains through copyStream with 8192-byte reads. The
            // input stream is left open.
            val output = ByteArrayOutputStream(Math.max(8192, input.available()))
            copyStream(input, output, 8192)
            return output.toByteArray()
        }

        @JvmStatic
        fun rememberPickerLauncher(onResult: Function1<*, *>, composer: Composer): PickerLauncher {
            // Starts the registry effect first, so it joins the composition alongside the launcher
            // state below.
            launchRegistryEffect(0, composer)
            val onResultState = StateHelpers.rememberUpdatedState(onResult, composer)
            val pendingState = StateHelpers.rememberUpdatedState(null, composer)
            val inputs = arrayOfNulls<Any>(0)
            var initializer = composer.rememberedValue()
            val empty = ComposerConstants.EMPTY
            // EMPTY from rememberedValue means this slot is composing for the first time, so the
            // initializer is created and stored once, then reused across recompositions.
            if (initializer === empty) {
                initializer = SelectionStateInit(2)
                composer.updateRememberedValue(initializer)
            }
            // rememberSaveable restores the selection state across recreation. Key 48 is the flags
            // argument and the empty inputs array means no keys.
            val selectionState = RuntimeHelpers.rememberSaveable(inputs, initializer as Function0<*>, composer, 48) as MutableState<Any?>
            val contract = PickerContract(2)
            val changed = composer.changed(selectionState) or composer.changed(onResultState)
            var callback = composer.rememberedValue()
            // The result callback is rebuilt whenever either state object changes, so the launcher
            // receives one that refers to the current states.
            if (changed || callback === empty) {
                callback = ResultCallback(2, selectionState, onResultState)
                composer.updateRememberedValue(callback)
            }
            val launcher = ActivityResultHelpers.rememberLauncher(contract, callback as Function1<*, *>, composer, 0)
            val launcherChanged = composer.changed(launcher)
            var remembered = composer.rememberedValue()
            // The PickerLauncher is rebuilt only when the underlying launcher instance changes.
            // Otherwise the same object is returned, which keeps it stable for callers that
            // compare it.
            if (launcherChanged || remembered === empty) {
                val pickerLauncher = PickerLauncher(LaunchAction(pendingState, selectionState, launcher, onResultState, 5))
                composer.updateRememberedValue(pickerLauncher)
                remembered = pickerLauncher
            }
            return remembered as PickerLauncher
        }

        @JvmStatic
        fun image(
            painter: Painter,
            contentDescription: String?,
            modifier: Modifier,
            alignment: Alignment?,
            contentScale: ContentScale?,
            alpha: Float,
            colorFilter: ColorFilter?,
            composer: Composer,
            changed: Int,
            defaults: Int
        ) {
            // Emits an image layout node. Change flags are merged into a dirty mask and defaulted
            // parameters are resolved. Semantics for the content description are added, the
            // painter is painted clipped to bounds on a node with an empty measure policy, and
            // ImageRestarter is registered so the call can restart on its own.
            composer.startRestartGroup(1142754848)
            var dirty: Int
            // Bit 0 forces execution, and each parameter then owns three bits starting at bit 1:
            // painter 1-3, description 4-6, modifier 7-9, alignment 10-12, scale 13-15, alpha
            // 16-18 and filter 19-21. In the low two bits of a field, 01 means unchanged and 10
            // means changed; for example, the description adds 16 or 32.
            if ((changed and 6) == 0) {
                // Bit 8 in changed makes painter comparison use changedInstance, an identity
                // check, instead of changed.
                dirty = (if (if ((changed and 8) == 0) composer.changed(painter) else composer.changedInstance(painter)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(contentDescription)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 256 else 128)
            }
            // Defaulted parameters are marked 11 in their field (for example 0xc00 for alignment),
            // so they count as unchanged without asking the composer.
            val alignmentDefault = defaults and 8
            var resolvedAlignment: Alignment?
            if (alignmentDefault != 0) {
                dirty = dirty or 0xc00
                resolvedAlignment = alignment
            } else if ((changed and 0xc00) == 0) {
                resolvedAlignment = alignment
                dirty = dirty or (if (composer.changed(alignment)) 2048 else 1024)
            } else {
                resolvedAlignment = alignment
            }
            val scaleDefault = defaults and 0x10
            if (scaleDefault != 0) {
                dirty = dirty or 0x6000
            } else if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changed(contentScale)) 16384 else 8192)
            }
            val alphaDefault = defaults and 0x20
            if (alphaDefault != 0) {
                dirty = dirty or 0x30000
            } else if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.changed(alpha)) 131072 else 65536)
            }
            val filterDefault = defaults and 0x40
            var resolvedFilter: ColorFilter?
            if (filterDefault != 0) {
                dirty = dirty or 0x180000
                resolvedFilter = colorFilter
            } else if ((0x180000 and changed) == 0) {
                resolvedFilter = colorFilter
                dirty = dirty or (if (composer.changed(colorFilter)) 1048576 else 524288)
            } else {
                resolvedFilter = colorFilter
            }
            var resolvedAlpha = alpha
            val resolvedScale: ContentScale?
            if (composer.shouldExecute(dirty and 1, (0x92493 and dirty) != 599186)) {
                // Defaults are substituted only in the executed branch: center alignment, Fit
                // scale, alpha 1 and no color filter.
                if (alignmentDefault != 0) {
                    resolvedAlignment = Alignments.center
                }
                resolvedScale = if (scaleDefault != 0) ContentScales.fit else contentScale
                if (alphaDefault != 0) {
                    resolvedAlpha = 1.0f
                }
                if (filterDefault != 0) {
                    resolvedFilter = null
                }
                var semanticsModifier: Modifier = ModifierCompanion.instance
                val empty = ComposerConstants.EMPTY
                if (contentDescription != null) {
                    composer.startReplaceGroup(1899222916)
                    // A description field reading 32 means it changed, so the semantics lambda is
                    // rebuilt. Otherwise the remembered one is reused. The two replace-group keys
                    // keep the slot layouts of the with-description and without-description cases
                    // apart.
                    val descriptionChanged = (dirty and 0x70) == 32
                    var properties = composer.rememberedValue()
                    if (descriptionChanged || properties === empty) {
                        properties = ContentDescriptionSemantics(contentDescription, 0)
                        composer.updateRememberedValue(properties)
                    }
                    semanticsModifier = Semantics.semantics(semanticsModifier, false, properties as Function1<*, *>)
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(1899381698)
                    composer.end(false)
                }
                // The semantics modifier follows the caller's modifier, and the result is clipped
                // to bounds before painting, so the painter can't draw outside the node.
                val painted = PainterModifiers.paint(ClipModifiers.clipToBounds(modifier.then(semanticsModifier)), painter, resolvedAlignment, resolvedScale, resolvedAlpha, resolvedFilter, 2)
                var policy = composer.rememberedValue()
                // The measure policy is remembered once per slot and never rebuilt, since it takes
                // no inputs.
                if (policy === empty) {
                    policy = EmptyMeasurePolicy.instance
                    composer.updateRememberedValue(policy)
                }
                val measurePolicy = policy as MeasurePolicy
                val keyHash = java.lang.Long.hashCode(composer.compoundKeyHash)
                val materialized = ComposedModifiers.materialize(composer, painted)
                val locals = composer.currentCompositionLocalMap()
                val factory = NodeProperties.constructor
                // Emits a reusable node: it is created when inserting and otherwise reused. Its
                // measure policy, locals, modifier and key hash are then set through the updater
                // in that order.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(NodeProperties.setMeasurePolicy, composer, measurePolicy)
                NodeUpdater.set(NodeProperties.setLocals, composer, locals)
                NodeUpdater.apply(NodeProperties.applyPending, composer)
                NodeUpdater.set(NodeProperties.setModifier, composer, materialized)
                NodeUpdater.set(NodeProperties.setKeyHash, composer, keyHash)
                composer.end(true)
            } else {
                // When skipped, the restarter receives the original contentScale. Alignment, alpha
                // and filter keep the values passed in, since resolution happens only in the
                // executed branch.
                composer.skipToGroupEnd()
                resolvedScale = contentScale
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restarter receives the original changed and defaults alongside the parameter
                // values, so a restart calls image again with the caller's flags.
                scope.block = ImageRestarter(painter, contentDescription, modifier, resolvedAlignment, resolvedScale, resolvedAlpha, resolvedFilter, changed, defaults)
            }
        }

        @JvmStatic
        fun imageFromBitmap(
            bitmap: ImageBitmap,
            contentDescription: String?,
            modifier: Modifier,
            contentScale: ContentScale?,
            colorFilter: ColorFilter?,
            composer: Composer,
            changed: Int,
            defaults: Int
        ) {
            val alignment = Alignments.center
            // Only bits 0x10 (scale becomes Fit) and 0x40 (filter becomes null) of defaults are
            // read. Alignment is fixed at center and alpha at 1.
            val resolvedScale = if ((defaults and 0x10) != 0) ContentScales.fit else contentScale
            val resolvedFilter = if ((defaults and 0x40) != 0) null else colorFilter
            val bitmapChanged = composer.changed(bitmap)
            var painter = composer.rememberedValue()
            // The BitmapPainter is remembered per bitmap and rebuilt only when composer.changed
            // reports a different bitmap.
            if (bitmapChanged || painter === ComposerConstants.EMPTY) {
                painter = BitmapPainters.create(bitmap, 1)
                composer.updateRememberedValue(painter)
            }
            // Passes defaults 0 because every value is already resolved. The flags copy the
            // caller's bits 4-21 and add 8, so image compares the painter with changedInstance;
            // the painter's own change bits stay 0, so image checks it itself.
            image(
                painter as BitmapPainter, contentDescription, modifier, alignment, resolvedScale, 1.0f, resolvedFilter, composer,
                (changed and 0x70) or 8 or (changed and 0x380) or (changed and 0x1c00) or (0xe000 and changed) or (0x70000 and changed) or (0x380000 and changed),
                0
            )
        }

        @JvmStatic
        fun launchRegistryEffect(changed: Int, composer: Composer) {
            composer.startRestartGroup(-1379618499)
            if (composer.shouldExecute(changed and 1, changed != 0)) {
                // Inspection mode emits an empty group instead of the effect, so no registry work
                // runs in previews while the group structure keeps the same depth.
                if (!(composer.consume(InspectionLocals.localInspectionMode) as Boolean)) {
                    composer.startReplaceGroup(-1672574937)
                    val owner = RegistryOwners.current(composer)
                    val registry = if (owner != null) owner.registry() else null
                    val registryChanged = composer.changedInstance(registry)
                    var effect = composer.rememberedValue()
                    // The effect object is recreated when changedInstance sees a different
                    // registry, including a switch between null and non-null when there is no
                    // owner.
                    if (registryChanged || effect === ComposerConstants.EMPTY) {
                        effect = RegistryEffect(registry, null, 4)
                        composer.updateRememberedValue(effect)
                    }
                    Effects.launchedEffect(effect as Function2<Any?, Any?, Any?>, composer, registry)
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(-1672084827)
                    composer.end(false)
                }
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = EffectRestarter(changed, 1)
            }
        }

        @JvmStatic
        fun appendIdentity(builder: StringBuilder, value: Any?) {
            if (value == null) {
                builder.append("null")
                return
            }
            var simpleName = value.javaClass.simpleName
            // Anonymous classes have an empty simpleName, so the text after the last dot of the
            // full name is used. A dot at index 0, or no dot, keeps the full name.
            if (simpleName.length <= 0) {
                simpleName = value.javaClass.name
                var lastIndexOf = simpleName.lastIndexOf('.')
                if (lastIndexOf > 0) {
                    lastIndexOf++
                    simpleName = simpleName.substring(lastIndexOf)
                }
            }
            // Writes name, an opening brace and the identity hash in hex, without closing the
            // brace. For example, an instance of a.b.Foo with identity hash 0x1f appends Foo{1f.
            builder.append(simpleName)
            builder.append('{')
            builder.append(Integer.toHexString(System.identityHashCode(value)))
        }

        @JvmStatic
        fun loadClass(owner: Class<*>, name: String): Class<*>? {
            try {
                // Loads name through owner's class loader. A null loader, as for bootstrap
                // classes, sends the lookup through a privileged ClassLoadAction, and a missing
                // class yields null instead of an exception.
                val classLoader = owner.classLoader
                if (classLoader != null) {
                    return classLoader.loadClass(name)
                }
                return AccessController.doPrivileged(ClassLoadAction(0, name)) as Class<*>?
            } catch (e: ClassNotFoundException) {
                return null
            }
        }
    }
}
