/*
 * Collects standalone helpers used elsewhere in the program: serial element lookup with a cached
 * fallback name map, Koin scope lookup, path root splitting, array hashing and copying, range
 * checks, HTTP header merging, bracket and parenthesis token scanning, background work scheduling,
 * JSON configuration building, curve window sizing, drawable rasterizing and three lazily built
 * icons. Most functions stand alone. The links between them are getElementIndexOrThrow over
 * getElementIndex, splitPath over getRootLength, mergeHeaders over isEndToEndHeader and
 * copyOfRange over checkedRangeLength. The composable layoutSection stores one coroutine scope and
 * one boolean state and passes both to Section and footer, repacking its three-bit change slots
 * into theirs. The icon fields and the maps inside the serializer cache are the state kept between
 * calls.
 */
package unnamed

import android.content.ComponentCallbacks
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import androidx.glance.appwidget.AsyncRequestWorker
import java.io.File
import java.io.IOException
import java.math.BigInteger
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.Objects
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass

// -3 marks a name that the descriptor does not know.
fun getElementIndex(descriptor: EnumDescriptor, json: SerialCodec, name: String): Int {
    checkDescriptorKind(json, descriptor)
    val index = descriptor.c(name)
    // Any first result other than -3 is returned unchanged. So is -3 itself when json.config.k is
    // off, which means the fallback map is consulted only for an unknown name with that flag set.
    if (index != -3 || !json.config.k) {
        return index
    }
    // The fallback map is cached per descriptor in serializersCache.X, inside an inner map keyed
    // by the shared top-level cache value. namesFactory runs only when no map is stored yet for
    // this descriptor and key.
    val serializersCache = json.serializersCache
    val namesFactory = ModifierCompanionHelper(6, descriptor, json)
    val cacheMap = serializersCache.X as ConcurrentHashMap<Any, Any>
    val descriptorCache = cacheMap.get(descriptor) as Map<Any, Any>?
    val key = cache
    var names: Any? = null
    val cached = if (descriptorCache != null) descriptorCache.get(key) else null
    if (cached != null) {
        names = cached
    }
    if (names == null) {
        names = namesFactory.invoke()
        var entries = cacheMap.get(descriptor)
        // When the descriptor has no inner map yet, a new ConcurrentHashMap with initial capacity
        // 2 is created and registered before the built names map is put into it.
        if (entries == null) {
            entries = ConcurrentHashMap<Any, Any>(2)
            cacheMap.put(descriptor, entries)
        }
        (entries as MutableMap<Any, Any?>).put(key, names)
    }
    // A name that is also missing from the fallback map yields -3, so callers see one marker for
    // both misses.
    val result = (names as Map<String, Int>).get(name)
    if (result != null) return result
    return -3
}

fun getElementIndexOrThrow(descriptor: EnumDescriptor, json: SerialCodec, name: String, suffix: String): Int {
    val index = getElementIndex(descriptor, json, name)
    // Example: name "foo" with suffix " at path $" gives a message that starts with the text of
    // descriptor.h() and ends in "with name 'foo' at path $".
    if (index == -3) {
        throw UnknownElementException(descriptor.h() + " does not contain element with name '" + name + "'" + suffix)
    }
    return index
}

fun getKoin(callbacks: ComponentCallbacks): KoinScope? {
    // A ResourceProvider supplies its own scope. Any other callbacks fall back to the
    // StatusKoin.i0 field. ErrorThrower.s receives the not-started message only when both sources
    // are absent.
    if (callbacks is ResourceProvider) return (callbacks.provide().c.d0) as KoinScope
    val application = StatusKoin.i0
    if (application != null) return application.c.d0 as KoinScope
    ErrorThrower.s("KoinApplication has not been started")
    return null
}

/**
 * The first three fields are filled on first use by the matching getters at the end and are then
 * returned as they are.
 */
var checkCircleIcon: FontSpec? = null
var errorIcon: FontSpec? = null
var folderIcon: FontSpec? = null
var spareIcon: FontSpec? = null

fun checkedRangeLength(from: Int, to: Int): Int {
    // Example: from 3, to 7 gives 4; from 7, to 3 throws with "7 > 3"; equal bounds give 0.
    val length = to - from
    if (length < 0) {
        throw IllegalArgumentException("$from > $to")
    }
    return length
}

fun getRootLength(s: String): Int {
    val separatorChar = File.separatorChar
    // firstSeparator is compared against 0 and -1 and is also used as a position in s. The
    // branches below derive the root length from it.
    val firstSeparator = StringUtils.l0(separatorChar, 0, 4, s)
    if (firstSeparator == 0) {
        // A doubled leading separator is read as a host and share prefix. The root runs through
        // the separator after the share part, or to the end of s when there is none. A single
        // leading separator, or a doubled one with nothing after the host, gives a root of length
        // 1.
        if (s.length > 1 && s[1] == separatorChar) {
            val hostEnd = StringUtils.l0(separatorChar, 2, 4, s)
            if (hostEnd >= 0) {
                val shareEnd = StringUtils.l0(separatorChar, hostEnd + 1, 4, s)
                if (shareEnd >= 0) return shareEnd + 1
                return s.length
            }
        }
        return 1
    }
    // A separator right after ':' ends a drive-style root; for example, firstSeparator 2 with s[1]
    // == ':' returns 3. With no separator at all, the whole of s is root when StringUtils.e0(s,
    // ':') holds; otherwise the root is empty.
    if (firstSeparator > 0 && s[firstSeparator - 1] == ':') return firstSeparator + 1
    if (firstSeparator == -1 && StringUtils.e0(s, ':')) return s.length
    return 0
}

fun hashBytes(bytes: ByteArray?): Int {
    if (bytes == null) return 0
    var length = bytes.size
    // Null hashes to 0 and an empty array to 1, from the length + 1 seed. Bytes are visited from
    // last to first and sign-extended by toInt, so a negative byte also flips the upper bits.
    // Example: [1] gives 2 * 257 xor 1 = 515. Multiplication wraps on overflow.
    var hash = length + 1
    while (--length >= 0) {
        hash = (hash * 257) xor bytes[length].toInt()
    }
    return hash
}

fun hashInts(ints: IntArray?): Int {
    if (ints == null) return 0
    var length = ints.size
    // Same scheme as hashBytes, applied to whole ints. Example: [5, 7] starts at 3, then (3 * 257)
    // xor 7 = 772, then 772 * 257 xor 5 = 198401.
    var hash = length + 1
    while (--length >= 0) {
        hash = (hash * 257) xor ints[length]
    }
    return hash
}

fun hashIntsPrefix(ints: IntArray?, length: Int): Int {
    if (ints == null) return 0
    var index = length
    // Only the first length elements are hashed and the seed is length + 1, so the result equals
    // hashInts of the array cut to length. length must not exceed ints.size.
    var hash = length + 1
    while (--index >= 0) {
        hash = (hash * 257) xor ints[index]
    }
    return hash
}

fun hashLongs(longs: LongArray?, length: Int): Int {
    if (longs == null) return 0
    var index = length
    var hash = length + 1
    while (--index >= 0) {
        val value = longs[index]
        // Each long is folded in two steps, first its low 32 bits and then its high 32 bits (value
        // ushr 32), each with its own multiply by 257, so the high half is not dropped.
        hash = ((hash * 257) xor value.toInt()) * 257 xor (value ushr 32).toInt()
    }
    return hash
}

fun hasAnnotation(json: SerialCodec, descriptor: EnumDescriptor): Boolean {
    // With json.config.b set, the answer is true without looking at annotations. Otherwise it is
    // true only when some annotation is a FlagAnnotation, and false for an empty list.
    if (!json.config.b) {
        val annotations = descriptor.getAnnotations()
        if (annotations == null || !annotations.isEmpty()) {
            val iterator = annotations.iterator()
            while (iterator.hasNext()) {
                if (iterator.next() is FlagAnnotation) return true
            }
        }
        return false
    }
    return true
}

/**
 * Framework attribute ids for the vector root, group, path and clip-path elements. Each list
 * begins with android.R.attr.name.
 */
val vectorAttrs = intArrayOf(
    android.R.attr.name, android.R.attr.tint, android.R.attr.height,
    android.R.attr.width, android.R.attr.alpha, android.R.attr.autoMirrored, android.R.attr.tintMode,
    android.R.attr.viewportWidth, android.R.attr.viewportHeight
)
val groupAttrs = intArrayOf(
    android.R.attr.name, android.R.attr.pivotX, android.R.attr.pivotY,
    android.R.attr.scaleX, android.R.attr.scaleY, android.R.attr.rotation, android.R.attr.translateX,
    android.R.attr.translateY
)
val pathAttrs = intArrayOf(
    android.R.attr.name, android.R.attr.fillColor, android.R.attr.pathData,
    android.R.attr.strokeColor, android.R.attr.strokeWidth, android.R.attr.trimPathStart,
    android.R.attr.trimPathEnd, android.R.attr.trimPathOffset, android.R.attr.strokeLineCap,
    android.R.attr.strokeLineJoin, android.R.attr.strokeMiterLimit, android.R.attr.strokeAlpha,
    android.R.attr.fillAlpha, android.R.attr.fillType
)
val clipPathAttrs = intArrayOf(android.R.attr.name, android.R.attr.pathData)

fun isActive(scope: CoroutineScope): Boolean {
    // The context element stored under Job.h0 decides the answer. A scope without such an element
    // reports true.
    val job = scope.coroutineContext.resolve(Job.h0) as Deferred?
    if (job != null) return job.a()
    return true
}

fun isEndToEndHeader(s: String): Boolean {
    // Returns false for the eight connection-level names listed, compared ignoring case, and true
    // for any other name. For example, "keep-alive" gives false and "Content-Type" gives true.
    // mergeHeaders uses it to decide which cached headers the network copy replaces.
    return !"Connection".equals(s, ignoreCase = true) && !"Keep-Alive".equals(s, ignoreCase = true) &&
        !"Proxy-Authenticate".equals(s, ignoreCase = true) && !"Proxy-Authorization".equals(s, ignoreCase = true) &&
        !"TE".equals(s, ignoreCase = true) && !"Trailers".equals(s, ignoreCase = true) &&
        !"Transfer-Encoding".equals(s, ignoreCase = true) && !"Upgrade".equals(s, ignoreCase = true)
}

fun enqueueKeepEnabledWork(context: Context, configure: UnaryCallback): Boolean {
    // Work is scheduled only when AtomicGate.a is set, or when Objects2.v matches
    // Build.MANUFACTURER against "vivo" on an SDK below 35. Otherwise the function returns false
    // at once and configure is never invoked.
    if (!AtomicGate.a.get() && (!Objects2.v(Build.MANUFACTURER, "vivo") || Build.VERSION.SDK_INT >= 35)) {
        return false
    }
    val requestBuilder = ResultNode.E()
    // configure fills the ResultNode builder before a() is taken from it, so the request content
    // comes entirely from the caller.
    configure.invoke(requestBuilder)
    val request = requestBuilder.a() as ResultNode
    val workManager = WorkManagerHolder.b(context)
    val workBuilder = WorkRequestBuilder(AsyncRequestWorker::class.java, false)
    val inputMap = LinkedHashMap<String, Any>()
    val size: Int
    val bytes: ByteArray
    try {
        if (false) {
            throw null as IOException
        }
        // The byte size is computed first and the encoder gets exactly that many bytes. output.z()
        // must come back as 0 after writing, or the IllegalStateException below is thrown.
        size = request.b(null)
        bytes = ByteArray(size)
        val logger = CodedOutputStream.b
        val output = ByteArrayEncoder(bytes, size)
        request.m(output)
        if (output.z() != 0) {
            throw IllegalStateException("Did not write as much data as expected.")
        }
    } catch (e: IOException) {
        throw RuntimeException(
            "Serializing " + ResultNode::class.java.name +
                " to a byte array threw an IOException (should never happen).", e
        )
    }
    val protoMarker = ProtoConstants.a
    // The encoded bytes are copied one by one into a boxed Byte array, and that array is what the
    // input map holds under the "request" key.
    val boxedBytes = arrayOfNulls<Byte>(size)
    for (i in 0 until size) {
        boxedBytes[i] = bytes[i]
    }
    inputMap["request"] = boxedBytes
    val input = Data(inputMap)
    // WorkerUtils.V is given the input before the input is set as field e of the builder's
    // WorkSpec. The first request is then handed to workManager.a.
    WorkerUtils.V(input)
    (workBuilder.X as WorkSpec).e = input
    workManager.a(workBuilder.b())
    // A second request for the same worker class gets a Constraints value and is passed to
    // CancelWork under the unique name "updateRequestWorkerKeepEnabled". True is returned once
    // both calls have been made.
    val keepEnabledBuilder = (WorkRequestBuilder(AsyncRequestWorker::class.java, false).n()) as WorkRequestBuilder
    val networkRequest = NetworkHolder(null)
    val contentUris = CollectionUtils.t1(LinkedHashSet<Any>())
    val constraints = Constraints(networkRequest, 1, true, false, false, false, -1L, -1L, contentUris)
    (keepEnabledBuilder.X as WorkSpec).j = constraints
    val requests = Collections2.O(keepEnabledBuilder.b() as WorkInfoSpec)
    CancelWork(workManager, "updateRequestWorkerKeepEnabled", 2, requests, 0).a()
    return true
}

fun checkDescriptorKind(json: SerialCodec, descriptor: EnumDescriptor) {
    Objects2.v(descriptor.getKind(), KindHolder.f)
}

fun onLayoutChanged(modifier: ActionChain, callback: UnaryCallback): ActionChain {
    return modifier.f(ClickHandler(callback, SettingsKeys(callback, 3)))
}

fun withOffset(modifier: ActionChain, x: Float, y: Float): ActionChain {
    return modifier.f(OffsetHandler(x, y, MeasureAdapter(23)))
}

val cache = ComposeCache(26)

/**
 * A new slot is created only when composer.N() yields the NullValue.a sentinel, and it is then
 * stored through m0. Later calls reuse the stored slot, but slot.h(content) runs on every call, so
 * the latest content reaches the same slot. key affects only the first slot created.
 */
fun rememberCachedState(key: Int, content: SlotContent, composer: Composer): ComposeSlot {
    var remembered = composer.N()
    if (remembered === NullValue.a) {
        remembered = ComposeSlot(content, true, key)
        composer.m0(remembered)
    }
    val slot = remembered as ComposeSlot
    slot.h(content)
    return slot
}

fun getView(node: EventSource): View {
    // The attachment flag on the node's c field is checked before the lookup, and ErrorReporter.c
    // receives the message when that flag is false. The view comes from ViewResolver.a through
    // Context2.I(node).
    if (!(node as ModifierNode).c.m0) {
        ErrorReporter.c("Cannot get View because the Modifier node is not currently attached.")
    }
    return ViewResolver.a(Context2.I(node)) as View
}

fun findTokenEnd(start: Int, sequence: CharSequence): Int {
    var i = start
    // Two token forms are recognized, and -1 means no valid token. A token opening with '<' must
    // close with '>' on the same line with no second '<'. The result is then the index just past
    // '>'; for example, "<ab>" from 0 gives 4.
    if (i >= sequence.length) return -1
    if (sequence[i] == '<') {
        while (true) {
            i++
            if (i >= sequence.length) return -1
            val charAt = sequence[i]
            if (charAt == '\n' || charAt == '<') return -1
            if (charAt == '>') break
            // A backslash skips the next character only when CertificateUtils.v(next, sequence)
            // holds. Otherwise the backslash is an ordinary character.
            if (charAt != '\\') continue
            val next = i + 1
            if (CertificateUtils.v(next, sequence)) {
                i = next
            }
        }
        return i + 1
    }
    // Without '<', parentheses are counted: each '(' nests one level, up to 32, and a ')' at depth
    // 0 ends the token. NUL, space and ISO control characters also end it, but ending exactly at
    // start gives -1. Example: "a(b)c d" from 0 stops at the space, index 5, and "a)b" returns 1.
    // A ')' at start returns start itself. Running off the end returns sequence.length.
    var depth = 0
    while (i < sequence.length) {
        val charAt = sequence[i]
        if (charAt == '\u0000' || charAt == ' ') {
            if (i == start) return -1
            return i
        } else {
            if (charAt != '\\') {
                if (charAt != '(') {
                    if (charAt != ')') {
                        if (Character.isISOControl(charAt)) {
                            if (i != start) {
                                return i
                            }
                            return -1
                        }
                    } else {
                        if (depth == 0) return i
                        depth--
                    }
                } else if (++depth > 32) return -1
            } else {
                val next = i + 1
                if (CertificateUtils.v(next, sequence)) {
                    i = next
                }
            }
            i++
        }
    }
    return sequence.length
}

fun findBracketEnd(start: Int, sequence: CharSequence): Int {
    // Returns the index of the first unescaped ']', or -1 if an unescaped '[' comes first, or
    // sequence.length if neither appears. For example, "ab]c" from 0 gives 2 and "a[b]" gives -1.
    var i = start
    while (i < sequence.length) {
        val charAt = sequence[i]
        if (charAt == '[') return -1
        if (charAt == '\\') {
            val next = i + 1
            if (CertificateUtils.v(next, sequence)) {
                i = next
            }
        } else if (charAt == ']') {
            return i
        }
        i++
    }
    return sequence.length
}

fun indexOfUnescaped(sequence: CharSequence, start: Int, c: Char): Int {
    // A backslash followed by a position where CertificateUtils.v(i + 1, sequence) holds steps
    // over that next character. When c is ')', an unescaped '(' met first gives -1; for example,
    // "a(b)" from 0 returns -1 at index 1. A miss returns sequence.length, not -1.
    var i = start
    while (i < sequence.length) {
        val charAt = sequence[i]
        if (charAt == '\\' && CertificateUtils.v(i + 1, sequence)) {
            i++
        } else {
            if (charAt == c) return i
            if (c == ')' && charAt == '(') return -1
        }
        i++
    }
    return sequence.length
}

val LOCK = Any()

// The channel is closed when configuring or connecting fails.
suspend fun connectSocket(selector: ReadHandler, address: RemoteAddress, options: ReadTimeout): ConnectedSocket? {
    val provider = selector.c
    if (address is RemoteAddress) {
        // The channel comes from the provider held in selector.c. Options are applied before
        // configureBlocking(false), and ConnectedSocket is built only after the channel is
        // non-blocking.
        val channel = provider.openSocketChannel()
        try {
            if (address is RemoteAddress) {
                Settings2.a(channel, options)
            }
            val optionsFlag = Settings2.a
            channel.configureBlocking(false)
            val socket = ConnectedSocket(channel, selector, options)
            socket.g0(address.a)
            return socket
        } catch (e: Throwable) {
            channel.close()
            throw e
        }
    } else {
        ErrorThrower.f()
        return null
    }
}

fun splitPath(file: File): PathParts {
    val path = file.path
    // Example: if getRootLength gives 1 for "/a/b", the root is "/" and "a/b" goes with
    // File.separatorChar to StringUtils.A0, each returned piece becoming one File. A path that is
    // all root gets EmptyList.c as its segments.
    val rootLength = getRootLength(path)
    val root = path.substring(0, rootLength)
    val rest = path.substring(rootLength)
    val segments: List<File>
    if (rest.isEmpty()) {
        segments = EmptyList.c
    } else {
        val parts = StringUtils.A0(rest, charArrayOf(File.separatorChar), 6)
        val list = ArrayList<File>(CollectionSizer.j0(parts, 10))
        for (part in parts) {
            list.add(File(part))
        }
        segments = list
    }
    return PathParts(File(root), segments)
}

val DEFAULT_SIZE = 6.0f

fun layoutSection(node: NodeRef, content: ComposeSlot, footerState: Footer, modifier: ActionChain, footerContent: ComposeSlot, composer: Composer, changed: Int) {
    // Each parameter owns a three-bit slot in changed and dirty, starting at bit 1 + 3 * i as in
    // computeShift. A slot left at 0 by the caller is filled here with its higher bit when the
    // composer check returns true and its lower bit when it returns false, for example 32 or 16
    // for content in slot 1. The constants null, false, true and false fill slots 4 to 7, and
    // footerContent fills slot 8.
    composer.e0(-1221877520)
    var dirty = changed
    if ((changed and 6) == 0) {
        dirty = (if (composer.f(node)) 4 else 2) or changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.h(content)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        // Bit 0x200 of changed picks composer.h over composer.f for the footerState check.
        dirty = dirty or (if (if ((changed and 0x200) == 0) composer.f(footerState) else composer.h(footerState)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.f(modifier)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.h(null)) 16384 else 8192)
    }
    if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (composer.g(false)) 131072 else 65536)
    }
    if ((0x180000 and changed) == 0) {
        dirty = dirty or (if (composer.g(true)) 1048576 else 524288)
    }
    if ((0xc00000 and changed) == 0) {
        dirty = dirty or (if (composer.g(false)) 8388608 else 4194304)
    }
    if ((0x6000000 and changed) == 0) {
        dirty = dirty or (if (composer.h(footerContent)) 67108864 else 33554432)
    }
    // The second argument is false only when bit 0 is clear and every slot has its lower bit set.
    // The mask 0x2492493 keeps bit 0 plus the lower bit of slots 0 to 8, and 38347922 is
    // 0x2492492, which is that pattern with bit 0 clear.
    if (composer.S(dirty and 1, (0x2492493 and dirty) != 38347922)) {
        // The coroutine scope and the boolean flagState are created when N() yields NullValue.a
        // and are reused after that. Both are passed to Section and footer below, so all three
        // functions act on the same objects.
        var remembered = composer.N()
        val empty = NullValue.a
        if (remembered === empty) {
            remembered = CoroutineDispatchers.z(composer)
            composer.m0(remembered)
        }
        val scope = remembered as CoroutineScope
        var rememberedState = composer.N()
        if (rememberedState === empty) {
            rememberedState = Checks.A(false)
            composer.m0(rememberedState)
        }
        val flagState = rememberedState as MutableState
        composer.c0(-1104742522)
        composer.q(false)
        val measurePolicy = ColorTokens.d(HorizontalArrangement.X, false)
        // Before the node's fields are written, composer.S selects k(factory) or p0. The measure
        // policy, local map, composite key hash and materialized ModifierCompanion.b then go
        // through ComposeNodeDefaults f, e, g and d in that order, with h applied between the hash
        // and the modifier.
        val compositeKeyHash = composer.T.hashCode()
        val localMap = composer.l()
        val materialized = DrawContextHelper.M(composer, ModifierCompanion.b)
        val factory = ComposeNodeDefaults.b
        composer.g0()
        if (composer.S) {
            composer.k(factory)
        } else {
            composer.p0()
        }
        ComposeUtils.v(ComposeNodeDefaults.f, composer, measurePolicy)
        ComposeUtils.v(ComposeNodeDefaults.e, composer, localMap)
        val boxedHash = compositeKeyHash
        ComposeUtils.v(ComposeNodeDefaults.g, composer, boxedHash)
        ComposeUtils.u(ComposeNodeDefaults.h, composer)
        ComposeUtils.v(ComposeNodeDefaults.d, composer, materialized)
        // Section is composed only while footerState.b() holds. Each branch opens its own keyed
        // group and closes it with q(false).
        if (footerState.b()) {
            composer.c0(-1891243071)
            // The flags map this function's slots onto Section's. Node slot 0 stays (dirty and
            // 0xe), footerState moves from slot 2 to 1 (shr 3), the null slot 4 moves to 2 (shr 6)
            // and content moves from slot 1 to 6 (shl 15). 0x30000 fixes Section's flagState slot.
            Section(node, footerState, scope, false, flagState, content, composer, (0x380000 and (dirty shl 15)) or (dirty and 0xe or 0x30000 or (dirty shr 3 and 0x70) or (dirty shr 6 and 0x380)))
            composer.q(false)
        } else {
            composer.c0(-1890863476)
            composer.q(false)
        }
        // The true slot 6 becomes footer's slot 0 (shr 18) and footerState moves from slot 2 to 1.
        // 0x180 fixes flagState in slot 2. The false slot 7 becomes 3 (shr 12), modifier moves
        // from slot 3 to 4 (shl 3) and footerContent moves from slot 8 to 5 (shr 9).
        footer(footerState, flagState, modifier, footerContent, composer, (dirty shr 18 and 0xe) or 0x180 or (dirty shr 3 and 0x70) or (dirty shr 12 and 0x1c00) or (0xe000 and (dirty shl 3)) or (dirty shr 9 and 0x70000))
        composer.q(true)
        // The effect is rebuilt when footerState's slot holds its higher bit 256, or when 0x200 is
        // set and composer.h(footerState) returns true. Otherwise the stored ActionDispatcher4 is
        // reused.
        val invalid = if ((dirty and 0x380) == 256 || ((dirty and 0x200) != 0 && composer.h(footerState))) 1 else 0
        var effect = composer.N()
        if (invalid != 0 || effect === empty) {
            effect = ActionDispatcher4(footerState, 19)
            composer.m0(effect)
        }
        CoroutineDispatchers.b(footerState, effect as UnaryCallback, composer)
    } else {
        composer.V()
    }
    val restartScope = composer.t()
    if (restartScope != null) {
        // The restart lambda captures the original changed value, not dirty, together with every
        // argument.
        restartScope.d = ComposeSlotLambda(node, content, footerState, modifier, footerContent, changed, 2)
    }
}

fun createBorder(width: Float, color: Long): BorderStroke {
    return BorderStroke(width, SolidColor(color))
}

fun withDefaultDispatcher(context: CoroutineContext): Scope {
    var scopeContext = context
    // CoroutineDispatchers.e() is added only when the context has no element under Job.h0. A
    // context that already has one is wrapped as it is.
    if (scopeContext.resolve(Job.h0) == null) scopeContext = scopeContext.and(CoroutineDispatchers.e())
    return Scope(scopeContext)
}

fun buildJsonConfig(configure: UnaryCallback): SessionLoader? {
    // The builder starts as a copy of SerialCodec.d's settings, but builder letters do not match
    // config letters. For example, defaults.f goes to builder.b and later becomes the sixth
    // JsonConfigValues argument, so both mappings must change together.
    val defaultJson = SerialCodec.d
    val builder = SerializerDescriptorBuilder()
    val defaults = defaultJson.config
    builder.a = defaults.a
    builder.b = defaults.f
    builder.c = defaults.b
    builder.d = defaults.c
    builder.e = defaults.e
    val indent = defaults.g
    builder.f = indent
    builder.g = defaults.h
    builder.h = defaults.i
    builder.i = defaults.l
    builder.j = defaults.k
    builder.k = defaults.j
    builder.l = defaults.d
    builder.m = defaultJson.b
    configure.invoke(builder)
    // Without pretty printing, the indent must stay the default four spaces or ErrorThrower.q is
    // called. With pretty printing, every indent character must be a space, tab, CR or LF.
    // Example: pretty printing with "\t" passes, while " x" reports the whole indent; two spaces
    // without pretty printing fail.
    val prettyPrint = builder.e
    if (!prettyPrint) {
        if (!Objects2.v(builder.f, "    ")) {
            ErrorThrower.q("Indent should not be specified when default printing mode is used")
            return null
        }
    } else if (!Objects2.v(builder.f, "    ")) {
        for (index in 0 until builder.f.length) {
            val ch = builder.f[index]
            if (ch != ' ' && ch != '\t' && ch != '\r' && ch != '\n') {
                ErrorThrower.p("Only whitespace, tab, newline and carriage return are allowed as pretty print symbols. Had " + builder.f)
                return null
            }
        }
    }
    var discriminatorMode = 0
    val config = JsonConfigValues(builder.a, builder.c, builder.d, builder.l, builder.e, builder.b, builder.f, builder.g, builder.h, builder.k, builder.j, builder.i)
    val module = Objects.requireNonNull(builder.m)
    val json = SessionLoader(config, module)
    // All module checks are skipped for the DefaultStyles.a module.
    if (module !== DefaultStyles.a) {
        // discriminatorMode becomes 1 only for a custom module whose config.l is not
        // PrintMode.NONE. Mode 1 then rejects more subclass kinds below.
        if (config.l != PrintMode.NONE) {
            discriminatorMode = 1
        }
        // In module.X, an ArgumentSerializerProvider value is accepted and a
        // DirectSerializerProvider throws NullPointerException. Any other value ends in
        // ErrorThrower.f and null.
        for (entry in (module.X as Map<KClass<*>, Any>).entries) {
            val value = entry.value
            if (value is DirectSerializerProvider) {
                throw NullPointerException()
            }
            if (value is ArgumentSerializerProvider) {
                continue
            } else {
                ErrorThrower.f()
                return null
            }
        }
        // A subclass serializer in module.Y is rejected when its kind is NullKind or
        // PolymorphicKinds.f. When discriminatorMode is 1, KindHolder.g, KindHolder.h, ScalarKind
        // and SpecialKind are rejected too. Each rejection returns null after SerializerErrors.j
        // gets the message parts.
        for (entry in (module.Y as Map<KClass<*>, Map<KClass<*>, Any>>).entries) {
            for (subEntry in entry.value.entries) {
                val subclass = subEntry.key
                val serializer = subEntry.value as ValueSerializer
                val kind = serializer.getDescriptor().getKind()
                if (kind is NullKind || Objects2.v(kind, PolymorphicKinds.f)) {
                    SerializerErrors.j(subclass.simpleName, " can't be registered as a subclass for polymorphic serialization because its kind ", kind, " is not concrete. To work with multiple hierarchies, register it as a base class.", "Serializer for ")
                    return null
                }
                if (discriminatorMode == 0 || (!Objects2.v(kind, KindHolder.g) && !Objects2.v(kind, KindHolder.h) && kind !is ScalarKind && kind !is SpecialKind)) {
                    continue
                }
                SerializerErrors.j(subclass.simpleName, " of kind ", kind, " cannot be serialized polymorphically with class discriminator.", "Serializer for ")
                return null
            }
        }
        // Every value in module.Z and module.e0 goes to CollectionSizerHelper.q with 1. A non-null
        // json is returned only when no earlier check ended the function.
        for (entry in (module.Z as Map<KClass<*>, UnaryCallback>).entries) {
            val value = entry.value
            CollectionSizerHelper.q(1, value)
        }
        for (entry in (module.e0 as Map<KClass<*>, UnaryCallback>).entries) {
            val value = entry.value
            CollectionSizerHelper.q(1, value)
        }
    }
    return json
}

fun Section(node: NodeRef, footerState: Footer, scope: CoroutineScope, enabled: Boolean, flagState: MutableState, content: ComposeSlot, composer: Composer, changed: Int) {
    composer.e0(-1413720282)
    // Slots 0 to 6 hold node, footerState, a null, scope, enabled, flagState and content, filled
    // as in layoutSection. Bit 0x40 of changed picks composer.h for footerState.
    var dirty = changed
    if ((changed and 6) == 0) {
        dirty = (if (composer.f(node)) 4 else 2) or changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (if ((changed and 0x40) == 0) composer.f(footerState) else composer.h(footerState)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.h(null)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.h(scope)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.g(enabled)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composer.f(flagState)) 131072 else 65536)
    }
    if ((0x180000 and changed) == 0) {
        dirty = dirty or (if (composer.h(content)) 1048576 else 524288)
    }
    // 599186 is 0x92492, the all-lower-bits pattern for slots 0 to 6 with bit 0 clear.
    if (composer.S(dirty and 1, (0x92493 and dirty) != 599186)) {
        // The label comes from a string resource through StringRes.H and goes, with content, into
        // a SectionContent slot kept by rememberCachedState.
        val label = StringRes.H(2131889168, composer)
        val nullChanged = (dirty and 0x380) == 256
        // Non-short-circuit "or" so every changed-check runs.
        val invalid = ((dirty and 0x70) == 32 || ((dirty and 0x40) != 0 && composer.h(footerState))) or nullChanged or composer.h(scope) or ((0x70000 and dirty) == 131072 || false)
        // onClick is rebuilt when the footerState, null or flagState slot holds its higher bit, or
        // when composer.h(scope) returns true. Otherwise the stored SectionClickAction is reused.
        var onClick = composer.N()
        if (invalid || onClick === NullValue.a) {
            onClick = SectionClickAction(footerState, scope, flagState, 5)
            composer.m0(onClick)
        }
        // Only node's slot bits (dirty and 0xe) are forwarded, with 0xc00 added for the Settings.a
        // call.
        Settings.a(node, onClick as NoArgCallback, EnabledProvider(enabled, 22), rememberCachedState(-1287705660, SectionContent(label, content), composer), composer, (dirty and 0xe) or 0xc00, 0)
    } else {
        composer.V()
    }
    val restartScope = composer.t()
    if (restartScope != null) {
        restartScope.d = SectionRestart(node, footerState, scope, enabled, flagState, content, changed, 0)
    }
}

fun footer(footerState: Footer, flagState: MutableState, modifier: ActionChain, content: ComposeSlot, composer: Composer, changed: Int) {
    composer.e0(1873232064)
    var dirty = changed
    // Slots 0 to 5 hold the true constant, footerState, flagState, the false constant, modifier
    // and content.
    if ((changed and 6) == 0) {
        dirty = (if (composer.g(true)) 4 else 2) or changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (if ((changed and 0x40) == 0) composer.f(footerState) else composer.h(footerState)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.f(flagState)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.g(false)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.f(modifier)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composer.h(content)) 131072 else 65536)
    }
    // 74898 is 0x12492, the all-lower-bits pattern for slots 0 to 5 with bit 0 clear.
    if (composer.S(dirty and 1, (0x12493 and dirty) != 74898)) {
        // scope and pressedState are stored on the first pass and reused after that. pressedState
        // belongs to footer alone, while flagState comes from layoutSection.
        var remembered = composer.N()
        val empty = NullValue.a
        if (remembered === empty) {
            remembered = CoroutineDispatchers.z(composer)
            composer.m0(remembered)
        }
        val scope = remembered as CoroutineScope
        val label = StringRes.H(2131889169, composer)
        var rememberedState = composer.N()
        if (rememberedState === empty) {
            rememberedState = Checks.A(false)
            composer.m0(rememberedState)
        }
        val pressedState = rememberedState as MutableState
        // The incoming modifier is wrapped twice with PointerInputModifiers.a, using
        // SuspendPointerHandler variants 0 and 1. Then LabelElement with the label action is
        // added, then CollectionSizerHelper.F with a DispatchLambda3 over scope and pressedState,
        // and finally FooterStateHandler over footerState, flagState and pressedState. This whole
        // chain is what gets materialized for the node.
        val pointerModifier = PointerInputModifiers.a(PointerInputModifiers.a(modifier, footerState, SuspendPointerHandler(footerState, 0)), footerState, SuspendPointerHandler(footerState, 1))
        val labelAction = DispatchLambda3(label, scope, footerState, 6)
        val fullModifier = ModifierExtensions.f0(CollectionSizerHelper.F(pointerModifier.f(LabelElement(labelAction)), DispatchLambda3(scope, pressedState, footerState, 5)), FooterStateHandler(footerState, flagState, pressedState))
        val measurePolicy = ColorTokens.d(HorizontalArrangement.X, false)
        val compositeKeyHash = composer.T.hashCode()
        val localMap = composer.l()
        val materialized = DrawContextHelper.M(composer, fullModifier)
        val factory = ComposeNodeDefaults.b
        composer.g0()
        if (composer.S) {
            composer.k(factory)
        } else {
            composer.p0()
        }
        ComposeUtils.v(ComposeNodeDefaults.f, composer, measurePolicy)
        ComposeUtils.v(ComposeNodeDefaults.e, composer, localMap)
        val boxedHash = compositeKeyHash
        ComposeUtils.v(ComposeNodeDefaults.g, composer, boxedHash)
        ComposeUtils.u(ComposeNodeDefaults.h, composer)
        ComposeUtils.v(ComposeNodeDefaults.d, composer, materialized)
        // content's slot bits move from slot 5 to slot 0 (shr 15) when it is invoked inside the
        // node.
        SlotInvoker.u(dirty shr 15 and 0xe, content, composer, true)
    } else {
        composer.V()
    }
    val restartScope = composer.t()
    if (restartScope != null) {
        restartScope.d = FooterRestart(footerState, flagState, modifier, content, changed, 3)
    }
}

fun computeShift(value: Int, index: Int): Int {
    // Places value in the three-bit slot numbered index, starting at bit 1, with index wrapping
    // every 10. Example: computeShift(2, 2) = 2 shl 7 = 256, the value layoutSection uses for slot
    // 2, and index 12 shifts like index 2.
    return (value shl (1 + index % 10 * 3))
}

fun cancelScope(scope: CoroutineScope, cause: CancellationException) {
    // When the scope has an element under Job.h0, the cause goes to its j. Without one,
    // ScopeErrors.e receives the scope and the message.
    val job = scope.coroutineContext.resolve(Job.h0) as Deferred?
    if (job != null) {
        job.j(cause)
    } else {
        ScopeErrors.e(scope, "Scope cannot be cancelled because it does not have a job: ")
    }
}

fun checkStartEndIndex(start: Int, end: Int, size: Int) {
    // Bounds are checked before order. So start -1, end 20, size 10 reaches the bounds message,
    // while start 5, end 3, size 10 passes the bounds check and reaches the ordering message.
    if (start < 0 || end > size) {
        Preconditions.d(size, StringFormatter.v("startIndex: ", start, ", endIndex: ", end, ", size: "))
    } else if (start > end) {
        ErrorThrower.q(StringFormatter.m(start, end, "startIndex: ", " > endIndex: "))
    }
}

fun checkEntryNotNull(key: Any?, value: Any?) {
    // A null key is reported first, even when the value is also null. A null value alone throws
    // NullPointerException naming the key.
    if (key == null) {
        NullChecks.l(Strings.m(value, "null key in entry: null="))
    } else if (value == null) {
        throw NullPointerException("null value in entry: $key=null")
    }
}

fun checkNonNegative(value: Int, name: String) {
    if (value < 0) {
        throw IllegalArgumentException("$name cannot be negative but was: $value")
    }
}

fun checkRangeBounds(from: Int, to: Int, size: Int) {
    // Same order of checks as checkStartEndIndex, with fromIndex and toIndex wording. from == to
    // passes and means an empty range.
    if (from < 0 || to > size) {
        Preconditions.d(size, StringFormatter.v("fromIndex: ", from, ", toIndex: ", to, ", size: "))
    } else if (from > to) {
        ErrorThrower.q(StringFormatter.m(from, to, "fromIndex: ", " > toIndex: "))
    }
}

fun copyBytes(bytes: ByteArray?): ByteArray? {
    // clone gives a new array of the same length, so later writes to one array don't reach the
    // other; null stays null. copyShorts below does the same for shorts.
    return if (bytes == null) null else bytes.clone()
}

fun copyShorts(shorts: ShortArray?): ShortArray? {
    return if (shorts == null) null else shorts.clone()
}

fun mergeHeaders(cachedHeaders: Headers, networkHeaders: Headers): Headers {
    val builder = HeadersBuilder(1, false)
    val size = cachedHeaders.size
    for (i in 0 until size) {
        val name = cachedHeaders.c(i)
        val value = cachedHeaders.g(i)
        // A cached header is kept when it is Content-Length, Content-Encoding or Content-Type,
        // when it is not end-to-end, or when the network lookup for its name returns null. Warning
        // entries for which StringsKt2.V(value, "1", false) holds are dropped first.
        if ("Warning".equals(name, ignoreCase = true) && StringsKt2.V(value, "1", false)) {
            continue
        }
        if ("Content-Length".equals(name, ignoreCase = true)
            || "Content-Encoding".equals(name, ignoreCase = true)
            || "Content-Type".equals(name, ignoreCase = true)
            || !isEndToEndHeader(name) || networkHeaders.b(name) == null
        ) {
            builder.e(name, value)
        }
    }
    val networkSize = networkHeaders.size
    for (i in 0 until networkSize) {
        val name = networkHeaders.c(i)
        // Network headers are then appended, except the three content headers and those that are
        // not end-to-end. Example: cached ETag a and network ETag b leave only b, while a cached
        // Content-Type stays and the network one is skipped.
        if ("Content-Length".equals(name, ignoreCase = true) || "Content-Encoding".equals(name, ignoreCase = true) ||
            "Content-Type".equals(name, ignoreCase = true) || !isEndToEndHeader(name)
        ) {
            continue
        }
        builder.e(name, networkHeaders.g(i))
    }
    return builder.f()
}

fun concatBytes(first: ByteArray?, second: ByteArray?): ByteArray? {
    // A null side returns a copy of the other side, so two nulls give null. Otherwise first's
    // bytes come before second's; for example, [1] and [2, 3] give [1, 2, 3].
    if (first == null) return copyBytes(second)
    if (second == null) return copyBytes(first)
    val result = ByteArray(first.size + second.size)
    System.arraycopy(first, 0, result, 0, first.size)
    System.arraycopy(second, 0, result, first.size, second.size)
    return result
}

fun concatAll(arrays: Array<ByteArray>): ByteArray {
    // Two passes: the first sums the sizes so the result is allocated once, and the second copies
    // each part at the running offset. An empty input gives an empty array.
    var total = 0
    for (index in arrays.indices) {
        total += arrays[index].size
    }
    val result = ByteArray(total)
    var offset = 0
    for (index in arrays.indices) {
        val part = arrays[index]
        System.arraycopy(part, 0, result, offset, part.size)
        offset += arrays[index].size
    }
    return result
}

val stringCodec = SettingsKey(19, ValueReader(23), ValueWriter(19))
val intCodec = SettingsKey(19, ValueReader(24), ValueWriter(20))
val longCodec = SettingsKey(19, ValueReader(25), ValueWriter(21))
val doubleCodec = SettingsKey(19, ValueReader(26), ValueWriter(22))
val floatCodec = SettingsKey(19, ValueReader(27), ValueWriter(23))
val EMPTY_TABLE = TableData(0, LongArray(0), arrayOfNulls<Any>(0))
/**
 * Ascending bit-length thresholds. setWnafWindowWidth counts how many of them a curve's bit length
 * reaches.
 */
val SHELL_GAPS = intArrayOf(13, 41, 121, 337, 897, 2305)

fun setWnafWindowWidth(point: AffinePoint) {
    // A point whose a field holds no curve is left untouched.
    val curve = point.a ?: return
    val order: BigInteger? = curve.d
    // bits comes from the order's bitLength, or from curve.i() + 1 when the order is null.
    val bits = if (order == null) curve.i() + 1 else order.bitLength()
    var index = 0
    while (index < 6 && bits >= SHELL_GAPS[index]) {
        index++
    }
    // index counts the thresholds reached, 0 to 6, so width works out to index + 5, between 5 and
    // 11. Example: 256 bits pass 13, 41 and 121 but not 337, giving index 3 and width 8. The
    // result is stored on the curve under "bc_wnaf".
    val width = Math.min(16, Math.max(2, Math.min(16, index + 2)) + 3)
    curve.m(point, "bc_wnaf", WnafWindowParams(width, 13))
}

// Runs without an early exit so the timing does not depend on where the arrays differ.
fun constantTimeEquals(a: ByteArray?, b: ByteArray?): Boolean {
    if (a == null || b == null) return false
    if (a === b) return true
    val length: Int = if (a.size < b.size) a.size else b.size
    // Starting diff at a.size xor b.size means arrays of different lengths never compare equal,
    // because later steps only OR bits in. Example: [1, 2] and [1, 3] leave diff at 2 xor 3 = 1,
    // so the result is false.
    var diff = a.size xor b.size
    for (index in 0 until length) {
        diff = diff or (a[index].toInt() xor b[index].toInt())
    }
    // Each extra byte of b contributes value xor its own inverse, which is -1.
    for (extra in length until b.size) {
        val value = b[extra]
        diff = diff or (value.toInt() xor value.toInt().inv())
    }
    return diff == 0
}

fun drawableToBitmap(drawable: Drawable, config: Bitmap.Config?, size: QueryItem, scale: Dimensions, limit: QueryItem, allowReuse: Boolean): Bitmap {
    // The drawable's own bitmap is returned as it is when its config equals the wanted one and
    // either allowReuse is set or the multiplier computed for its size is exactly 1.0. The wanted
    // config is config itself, or ARGB_8888 when config is null or StringFormatter2.J(config)
    // holds.
    if (drawable is BitmapDrawable) {
        val bitmap = drawable.bitmap
        if (bitmap.config == (if (config != null && !StringFormatter2.J(config)) config else Bitmap.Config.ARGB_8888)) {
            if (allowReuse) return bitmap
            // Dimensions2.q returns a packed long. Its high 32 bits are read as the width and its
            // low 32 bits as the height before they go to Dimensions2.r.
            val targetSize = Dimensions2.q(bitmap.width, bitmap.height, size, scale, limit)
            if (Dimensions2.r(bitmap.width, bitmap.height, (targetSize shr 32).toInt(), (targetSize and 0xffffffffL).toInt(), scale, limit) == 1.0) {
                return bitmap
            }
        }
    }
    val mutable = drawable.mutate()
    // A side with no intrinsic size, 0 or negative, falls back to 512. For example, width 0 and
    // height 100 become 512 by 100 before scaling.
    var width = ImageUtils2.b(mutable)
    if (width <= 0) width = 512
    val intrinsicHeight = ImageUtils2.a(mutable)
    val height = if (intrinsicHeight <= 0) 512 else intrinsicHeight
    val targetSize = Dimensions2.q(width, height, size, scale, limit)
    val multiplier = Dimensions2.r(width, height, (targetSize shr 32).toInt(), (targetSize and 0xffffffffL).toInt(), scale, limit)
    val bitmapWidth = MathUtils3.Q(width * multiplier)
    val bitmapHeight = MathUtils3.Q(multiplier * height)
    val bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, if (config != null && !StringFormatter2.J(config)) config else Bitmap.Config.ARGB_8888)
    // The drawable's bounds are saved, set to the full bitmap for the draw and restored after, so
    // callers see their bounds unchanged.
    val bounds = mutable.bounds
    val left = bounds.left
    val top = bounds.top
    val right = bounds.right
    val bottom = bounds.bottom
    mutable.setBounds(0, 0, bitmapWidth, bitmapHeight)
    mutable.draw(Canvas(bitmap))
    mutable.setBounds(left, top, right, bottom)
    return bitmap
}

fun copyOfRange(from: Int, to: Int, bytes: ByteArray): ByteArray {
    // from > to throws through checkedRangeLength. When to runs past the end, only bytes.size -
    // from bytes are copied and the rest stays zero; for example, size 4, from 2, to 6 gives [b2,
    // b3, 0, 0].
    val length = checkedRangeLength(from, to)
    val result = ByteArray(length)
    System.arraycopy(bytes, from, result, 0, Math.min(bytes.size - from, length))
    return result
}

fun runSuspendingWithProbe(block: BinaryInvokable, continuation: Continuation): Any? {
    // The ScopedCoroutine is built from the caller's continuation and its context, and whatever
    // ServiceLookup.A returns is passed back unchanged.
    val coroutine = ScopedCoroutine(continuation, continuation.context)
    val result = ServiceLookup.A(coroutine, true, coroutine, block)
    return result
}

fun clampLayoutSize(constraints: Long, wrap: Boolean, mode: Int, size: Float): Long {
    // maxWidth stays Int.MAX_VALUE unless wrap is set or mode is 2, 4 or 5, and
    // Dimensions3.e(constraints) also holds; in that case it comes from Dimensions3.i. When
    // Dimensions3.k(constraints) differs from maxWidth, PatternUtils.f(size) is bounded between
    // the two by MathUtils2B.B. Otherwise maxWidth is used directly.
    val maxWidth: Int = if ((!wrap && mode != 2 && mode != 4 && mode != 5) || !Dimensions3.e(constraints)) {
        Int.MAX_VALUE
    } else {
        Dimensions3.i(constraints)
    }
    return Dimensions4.l(0, if (Dimensions3.k(constraints) != maxWidth) MathUtils2B.B(PatternUtils.f(size), Dimensions3.k(constraints), maxWidth) else maxWidth, 0, Dimensions3.h(constraints))
}

fun getCheckCircleIcon(): FontSpec {
    // The vector is built on the first call and kept in checkCircleIcon, so later calls return the
    // same object. getErrorIcon and getFolderIcon follow the same pattern.
    checkCircleIcon?.let { return it }
    val builder = ImageVectorBuilder("Rounded.CheckCircle", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
    val baseValue = Constants.a
    val fill = SolidColor(ColorOps.b)
    val path = StringFormatter.h(12.0f, 2.0f)
    path.d(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
    path.l(4.48f, 10.0f, 10.0f, 10.0f)
    path.l(10.0f, -4.48f, 10.0f, -10.0f)
    path.k(17.52f, 2.0f, 12.0f, 2.0f)
    Strings.z(path, 9.29f, 16.29f, 5.7f, 12.7f)
    path.e(-0.39f, -0.39f, -0.39f, -1.02f, 0.0f, -1.41f)
    path.e(0.39f, -0.39f, 1.02f, -0.39f, 1.41f, 0.0f)
    path.h(10.0f, 14.17f)
    path.i(6.88f, -6.88f)
    path.e(0.39f, -0.39f, 1.02f, -0.39f, 1.41f, 0.0f)
    path.e(0.39f, 0.39f, 0.39f, 1.02f, 0.0f, 1.41f)
    path.i(-7.59f, 7.59f)
    path.e(-0.38f, 0.39f, -1.02f, 0.39f, -1.41f, 0.0f)
    path.c()
    ImageVectorBuilder.a(builder, path.a, 0, fill, null, 1.0f, 0, 2, 1.0f, 14336)
    checkCircleIcon = builder.b()
    return checkCircleIcon!!
}

fun getErrorIcon(): FontSpec {
    errorIcon?.let { return it }
    val builder = ImageVectorBuilder("Rounded.Error", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
    val baseValue = Constants.a
    val fill = SolidColor(ColorOps.b)
    val path = StringFormatter.h(12.0f, 2.0f)
    path.d(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
    path.l(4.48f, 10.0f, 10.0f, 10.0f)
    path.l(10.0f, -4.48f, 10.0f, -10.0f)
    path.k(17.52f, 2.0f, 12.0f, 2.0f)
    path.c()
    path.j(12.0f, 13.0f)
    path.e(-0.55f, 0.0f, -1.0f, -0.45f, -1.0f, -1.0f)
    path.h(11.0f, 8.0f)
    path.e(0.0f, -0.55f, 0.45f, -1.0f, 1.0f, -1.0f)
    path.l(1.0f, 0.45f, 1.0f, 1.0f)
    path.n(4.0f)
    path.e(0.0f, 0.55f, -0.45f, 1.0f, -1.0f, 1.0f)
    path.c()
    path.j(13.0f, 17.0f)
    path.g(-2.0f)
    path.n(-2.0f)
    path.g(2.0f)
    path.n(2.0f)
    path.c()
    ImageVectorBuilder.a(builder, path.a, 0, fill, null, 1.0f, 0, 2, 1.0f, 14336)
    errorIcon = builder.b()
    return errorIcon!!
}

fun getFolderIcon(): FontSpec {
    folderIcon?.let { return it }
    val builder = ImageVectorBuilder("folder", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224)
    val stroke = SolidColor(Objects2.i(4278190080L))
    val path = StringFormatter.h(20.0f, 20.0f)
    path.b(2.0f, 2.0f, 2.0f, -2.0f, false)
    path.m(8.0f)
    path.b(2.0f, 2.0f, -2.0f, -2.0f, false)
    path.g(-7.9f)
    path.b(2.0f, 2.0f, -1.69f, -0.9f, true)
    path.h(9.6f, 3.9f)
    path.a(2.0f, 2.0f, 7.93f, 3.0f, false, false)
    path.f(4.0f)
    path.b(2.0f, 2.0f, -2.0f, 2.0f, false)
    path.n(13.0f)
    path.b(2.0f, 2.0f, 2.0f, 2.0f, false)
    path.c()
    // Unlike the two rounded icons, the color here is passed after a null fill, together with
    // 2.0f, instead of as the fill.
    ImageVectorBuilder.a(builder, path.a, 0, null, stroke, 2.0f, 1, 1, 1.0f, 14336)
    folderIcon = builder.b()
    return folderIcon!!
}
