/*
 * Shares no state across its helpers except the five nullable icon fields, which the icon getters
 * fill on first use and then return as they are. The suspend transaction helpers hand a block
 * either to an interceptor found in the coroutine context or to the owner's executor, and report
 * the outcome through a TaskBody. The composable wrappers remap Compose change-flag bit groups
 * before delegating to AsyncImageContent.c or ComposeLayoutHelper.b, and MarkdownText remembers
 * one renderer built from an ordered plugin list. putValue, removeEntry and removeValue treat a
 * SparseArrayLike as a multimap whose slot holds one value or a ValueHolder, while
 * createKeyParameters maps each supported private key type to a KeyParamsHolder.
 */
package unnamed

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.Canvas
import android.os.Build
import android.text.Layout
import android.text.Spanned
import android.util.TypedValue
import android.widget.TextView
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.Collections
import java.util.concurrent.Executor
import java.util.concurrent.RejectedExecutionException
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

@JvmField
var playIcon: FontSpec? = null

/**
 * Filled once by getRefreshIcon and returned by every later call to it.
 */
@JvmField
var refreshIcon: FontSpec? = null

@JvmField
var cachedIcon: FontSpec? = null

/**
 * Filled once by getVisibilityOffIcon; setting it back to null makes the next call build the path
 * again.
 */
@JvmField
var visibilityOffIcon: FontSpec? = null

/**
 * Filled once by getCloseIcon and reused by later calls.
 */
@JvmField
var closeIcon: FontSpec? = null

/**
 * Wraps block with owner in an ActionChain2 tagged 1 and runs it through performTransaction, so
 * dispatch, executor submission and failure reporting match a direct call; the result is whatever
 * that call resumes with.
 */
suspend fun transactionAndWait(owner: StreamOwner, block: UnaryCallback): Any? =
    performTransaction(owner, ActionChain2(1, null, block, owner))

/**
 * Suspends on the raw continuation and returns either a value or the suspension marker, as the
 * standard suspendCoroutineUninterceptedOrReturn contract requires of the lambda.
 */
suspend fun performTransaction(owner: StreamOwner, block: UnaryCallback): Any? = suspendCoroutineUninterceptedOrReturn { continuation ->
    val transactionBlock = ResultContinuation3(block, null)
    // The element is looked up under the TaskDispatcher.Y key; a context without it yields null
    // and falls through to the executor path.
    val dispatcher = continuation.context[TaskDispatcher.Y] as TaskDispatcher?
    val interceptor = dispatcher?.c
    if (interceptor != null) {
        // Returning here skips TaskBody creation entirely, so owner.d is not touched in this case.
        return@suspendCoroutineUninterceptedOrReturn ComposeUtilsKt.V(interceptor, transactionBlock, continuation)
    }
    val context = continuation.context
    // s() runs before the work is submitted and r() only after, so both the executor task and the
    // rejection handler below act on a TaskBody that has already been through s().
    val task = TaskBody(1, ComposeUtils.w(continuation))
    task.s()
    try {
        // owner.d is required; when it is null, ObjectUtils.u0 is called with the property name
        // and a NullPointerException is thrown before any work is posted.
        val executor = owner.d
        if (executor == null) {
            ObjectUtils.u0("internalTransactionExecutor")
            throw NullPointerException()
        }
        // The FutureCompletion carries the caller's context, the task, the owner and the wrapped
        // block, with false as its last argument.
        executor.execute(FutureCompletion(1, context, task, owner, transactionBlock, false))
    } catch (e: RejectedExecutionException) {
        // A rejected submission is not rethrown here; it goes to task.b wrapped in an
        // IllegalStateException with this message, and control still reaches task.r().
        task.b(IllegalStateException("Unable to acquire a thread to perform the database transaction.", e))
    }
    task.r()
}

/**
 * Builds a C-style escaped string from a ByteSequence, reading its length from g() and each byte
 * from b(i). Quote, apostrophe, backslash and seven control bytes get two-character escapes, bytes
 * outside 32..126 become a backslash and three octal digits, and printable bytes are copied. The
 * builder is sized to the input length, and escapes only make the output longer.
 */
fun escapeBytesToString(bytes: ByteSequence): String {
    val builder = StringBuilder(bytes.g())
    var i = 0
    while (i < bytes.g()) {
        val b = bytes.b(i)
        // Comparisons go through toInt(), so bytes above 127, which are negative in Kotlin, never
        // match these codes and land in the octal branch.
        if (b.toInt() == 34) {
            builder.append("\\\"")
        } else if (b.toInt() == 39) {
            builder.append("\\'")
        } else if (b.toInt() == 92) {
            builder.append("\\\\")
        } else if (b.toInt() == 7) {
            builder.append("\\a")
        } else if (b.toInt() == 8) {
            builder.append("\\b")
        } else if (b.toInt() == 9) {
            builder.append("\\t")
        } else if (b.toInt() == 10) {
            builder.append("\\n")
        } else if (b.toInt() == 11) {
            builder.append("\\v")
        } else if (b.toInt() == 12) {
            builder.append("\\f")
        } else if (b.toInt() == 13) {
            builder.append("\\r")
        } else if (b < 32 || b > 126) {
            // Non-printable bytes become three-digit octal escapes
            builder.append('\\')
            // Byte is signed, so b < 32 also catches every negative byte; the masks 3, 7 and 7
            // keep only the low eight bits after sign extension. Example: byte -1 gives digits 3,
            // 7, 7, so "\377"; byte 127 gives "\177"; byte 0 gives "\000".
            builder.append(((b.toInt().ushr(6) and 3) + 48).toChar())
            builder.append(((b.toInt().ushr(3) and 7) + 48).toChar())
            builder.append(((b.toInt() and 7) + 48).toChar())
        } else {
            // Only bytes 32..126 reach here, so the char has the same code as the byte.
            builder.append(b.toInt().toChar())
        }
        i++
    }
    return builder.toString()
}

/**
 * Composable that builds a MarkdownCallback from model, the HostConfig read from HostProvider.a
 * and an image loader for the current Context, then draws it through AsyncImageContent.c with
 * ClickActions.u0 and no state callback or color filter. Defaults flag 32 picks
 * HorizontalArrangement.e0 over Y for the sixth argument, and flag 64 picks ComposeSingletons.b
 * over a for the seventh.
 */
fun LinkText(model: Any?, contentDescription: String, modifier: UiModifier, composer: ComposerState, changed: Int, defaults: Int) {
    val alignment = HorizontalArrangement.Y
    val resolvedAlignment = if ((defaults and 32) != 0) HorizontalArrangement.e0 else alignment
    val scale = if ((defaults and 64) != 0) ComposeSingletons.b else ComposeSingletons.a
    // The loader is rebuilt on every call from the Context in CompositionLocals.b; nothing here
    // keeps it between calls.
    val loader = ComposeHelpersSupport.a(composer.j(CompositionLocals.b) as Context)
    // Remaps the change flags to the parameter layout of the image call
    val shifted = changed shl 3
    // changed and 126 keeps bits 1 to 6 in place, while the shifted copy moves bits 7 to 9 up to
    // 10 to 12 and bits 16 to 21 up to 19 to 24. The final argument shifts these back down by
    // three and keeps bits 4 to 6, so a changed bit of 128 becomes 1024 here and returns to 128
    // through the 896 mask; bits 1 to 3 are dropped.
    val flags = changed and 126 or (shifted and 7168) or (shifted and 3670016) or (shifted and 29360128)
    val flagsShifted = flags shr 3
    AsyncImageContent.c(MarkdownCallback(model, composer.j(HostProvider.a) as HostConfig, loader), contentDescription, modifier, ClickActions.u0, null, resolvedAlignment, scale, null, composer,
        flags and 112 or (flagsShifted and 896) or (458752 and flagsShifted) or (flagsShifted and 3670016), 0)
}

/**
 * Same delegation as LinkText with the optional arguments resolved first: defaults flags 8, 16,
 * 128, 256 and 4096 turn placeholder, fallback, onLoading, onError and colorFilter into null,
 * contentScale is passed as given, and the sixth argument is fixed at HorizontalArrangement.e0.
 */
fun LinkTextWithOptions(model: Any?, contentDescription: String, modifier: UiModifier, placeholder: PainterBase?, fallback: ImageFallback?, onLoading: UnaryCallback?, onError: UnaryCallback?, contentScale: LongBinaryOp?, colorFilter: ImageColorFilter?, composer: ComposerState, changed: Int, changed1: Int, defaults: Int) {
    val placeholderValue = if ((defaults and 8) != 0) null else placeholder
    val fallbackValue = if ((defaults and 16) != 0) null else fallback
    val loadingValue = if ((defaults and 128) != 0) null else onLoading
    val errorValue = if ((defaults and 256) != 0) null else onError
    val alignment = HorizontalArrangement.e0
    val filterValue = if ((defaults and 4096) != 0) null else colorFilter
    val loader = ComposeHelpersSupport.a(composer.j(CompositionLocals.b) as Context)
    val shifted = changed shl 3
    // Each mask selects one three-bit group of the shifted word; together they move changed bits 7
    // to 27 up by three places, while bits 1 to 6 stay where they are.
    var flags = changed and 126 or (shifted and 7168) or (shifted and 57344) or (shifted and 458752) or (shifted and 3670016)
    flags = flags or (shifted and 29360128) or (shifted and 234881024) or (shifted and 1879048192)
    val shifted1 = changed1 shl 3
    // Bits 28 to 30 of changed do not fit after the shift, so changed shr 27 and 14 carries them
    // to bits 1 to 3 of flags1, ahead of changed1's groups moved up by three; changed bit 28 lands
    // on flags1 bit 1.
    var flags1 = (changed shr 27 and 14) or (shifted1 and 112) or (shifted1 and 896) or (shifted1 and 7168) or (shifted1 and 57344) or (shifted1 and 458752)
    val flagsShifted = flags shr 3
    val request = MarkdownCallback(model, composer.j(HostProvider.a) as HostConfig, loader)
    // ClickActions.u0 is passed when no placeholder and no fallback remain; otherwise both go into
    // an ActionChain3 tagged 8.
    val transform = if (placeholderValue == null && fallbackValue == null && fallbackValue == null) ClickActions.u0 else ActionChain3(placeholderValue, fallbackValue, fallbackValue, 8)
    // The state callback slot stays null unless onLoading or onError survived the defaults, in
    // which case both go into an ActionChain4 tagged 5.
    val stateCallback = if (loadingValue == null && errorValue == null) null else ActionChain4(loadingValue, errorValue, 5)
    val flags1Shifted = flags1 shl 15
    // flags1 shl 15 moves its bits 1 to 15 into bits 16 to 30 of the tenth argument, and the
    // eleventh takes flags1 shr 15 and 14, i.e. flags1 bits 16 to 18 as bits 1 to 3.
    AsyncImageContent.c(request, contentDescription, modifier, transform, stateCallback, alignment, contentScale, filterValue, composer, (flags and 112) or (flagsShifted and 896) or (flags1Shifted and 458752) or (flags1Shifted and 3670016) or (flags1Shifted and 29360128) or (flags1Shifted and 234881024) or (flags1Shifted and 1879048192), (flags1 shr 15) and 14)
}

/**
 * Composable that shows text through a markdown renderer in a hosted view. It opens a restart
 * group, decides from the change flags whether the body can be skipped, resolves defaults, builds
 * a MarkdownRenderer once and keeps it in the composer's slot, rebuilds the view factory only when
 * style or content color changes, and registers a restart lambda with the resolved values.
 */
fun MarkdownText(text: String, modifier: UiModifier, textColor: Long, maxLines: Int, style: TextStyleSpec, level: Int, enableExtra: Boolean, primaryColor: Long, secondaryColor: Long, accentColor: Long, useColors: Boolean, composer: ComposerState, changed: Int, defaults: Int) {
    var textColor = textColor
    var maxLines = maxLines
    var level = level
    var enableExtra = enableExtra
    var primaryColor = primaryColor
    var secondaryColor = secondaryColor
    var accentColor = accentColor
    var useColors = useColors
    // Opens the restart group that composer.t() closes at the end; that scope is where the restart
    // lambda is stored.
    composer.e0(-1184734894)
    // Text gets its own change bit on top of the caller's flags: 4 when composer.f reports a
    // difference from the stored value, 2 otherwise.
    var flags = changed or (if (composer.f(text)) 4 else 2)
    val modifierDefault = defaults and 2
    var currentModifier: UiModifier
    // With defaults flag 2 the modifier is marked as 48; otherwise, when the caller left bits 4 to
    // 6 clear, composer.f chooses between 32 and 16; otherwise the caller's bits stand.
    if (modifierDefault != 0) {
        flags = flags or 48
        currentModifier = modifier
    } else if ((changed and 112) == 0) {
        currentModifier = modifier
        flags = flags or (if (composer.f(modifier)) 32 else 16)
    } else {
        currentModifier = modifier
    }
    // The constant sets fixed bits for the parameters that are not compared one by one, and style
    // adds 536870912 when composer.f reports a change or 268435456 when not.
    val allFlags = flags or 115043712 or (if (composer.f(style)) 536870912 else 268435456)
    // The body is skipped only when the masked flags equal 306783378 and composer.C() returns
    // true; any other pattern runs it.
    if ((1533916891 and allFlags) != 306783378 || !composer.C()) {
        composer.X()
        // Defaults are resolved when bit 0 of changed is clear or composer.A() is true. In that
        // branch the modifier falls back to MaxSizeModifier.b only under defaults flag 2, while
        // textColor, primary and accent colors, maxLines, useColors, level and enableExtra all
        // take fixed values and secondaryColor copies the new textColor.
        if ((changed and 1) == 0 || composer.A()) {
            currentModifier = if (modifierDefault != 0) MaxSizeModifier.b else currentModifier
            textColor = ColorValue.i
            primaryColor = ColorValue.d
            accentColor = ColorValue.h
            maxLines = Int.MAX_VALUE
            useColors = true
            level = 7
            enableExtra = true
            secondaryColor = textColor
        } else {
            // Otherwise composer.V() is called and the arguments are used as passed.
            composer.V()
        }
        composer.r()
        val contentColor = (composer.j(ContentColorLocal.a) as ColorValue).a
        val context = composer.j(CompositionLocals.b) as Context
        composer.d0(-140492789)
        // N() returns this slot's remembered value and ColorTokens.a marks an empty slot; only
        // then is the renderer pipeline built and stored with m0, so later recompositions reuse it
        // as built, whatever level, colors or enableExtra are then.
        var cached: Any? = composer.N()
        val empty = ColorTokens.a
        if (cached == empty) {
            val config = ConfigHolder(context, 12)
            val interceptors = ArrayList<Any>()
            val mappers = ArrayList<Any>()
            val keyers = ArrayList<Any>()
            val fetchers = ArrayList<Any>()
            val decoders = ArrayList<Any>()
            // API 28 and above get PlatformDecoderPlugin, older releases LegacyDecoderPlugin;
            // decoders is the only list given an entry before the collector is built.
            if (Build.VERSION.SDK_INT >= 28) {
                decoders.add(PlatformDecoderPlugin())
            } else {
                decoders.add(LegacyDecoderPlugin())
            }
            // All five lists pass through ListConversions.q0 and are stored in config.Z, from
            // where they are read back below.
            config.Z = ModuleCollectorResult(ListConversions.q0(interceptors), ListConversions.q0(mappers), ListConversions.q0(keyers), ListConversions.q0(fetchers), ListConversions.q0(decoders))
            val loaderContext = config.X as Context
            val requestDefaults = config.Y as RequestDefaults
            val primaryLazy = SynchronizedLazy(ActionSwitchCallback(config, 0))
            val secondaryLazy = SynchronizedLazy(ActionSwitchCallback(config, 1))
            val factoryLazy = SynchronizedLazy(NodeFactory.l0)
            // A null config.Z falls back to five NoItems.c lists.
            val components = config.Z as ModuleCollectorResult? ?: ModuleCollectorResult(NoItems.c, NoItems.c, NoItems.c, NoItems.c, NoItems.c)
            val options = config.d0 as LoaderOptions?
            val imageLoader = ComposeUtilsHolder(loaderContext, requestDefaults, primaryLazy, secondaryLazy, factoryLazy, components, options)
            // Capacity 3 is only a starting size; nine or ten plugins are added below depending on
            // enableExtra.
            val plugins = ArrayList<Any>(3)
            // Both colors are converted with ObjectUtils.v0 before ThemeColorsPlugin receives them
            // together with useColors.
            val primaryArgb = ObjectUtils.v0(primaryColor)
            val secondaryArgb = ObjectUtils.v0(secondaryColor)
            plugins.add(ThemeColorsPlugin(primaryArgb, secondaryArgb, useColors))
            plugins.add(CorePlugin())
            val graphBuilder = AppGraphBuilder()
            graphBuilder.a = context
            plugins.add(ImagePlugin(graphBuilder, imageLoader))
            plugins.add(VariantPlugin(1))
            // Pixel sizes use (dp * density + 0.5f).toInt(), which rounds positive values to the
            // nearest pixel: with density 2.75, 4dp gives 11.5 and truncates to 11, and 1dp gives
            // 3.25 and becomes 3.
            val density = context.resources.displayMetrics.density
            val spacing = SpacingSpec(4)
            // c is set to -1 and overwritten two lines later, so only density-based values reach
            // the plugin, which receives a SpacingSpec built from this one.
            spacing.c = -1
            spacing.b = (4.0f * density + 0.5f).toInt()
            spacing.c = (1.0f * density + 0.5f).toInt()
            val spacingCopy = SpacingSpec(spacing)
            plugins.add(ConfiguredPlugin(spacingCopy))
            plugins.add(LevelPlugin(level))
            val value = TypedValue()
            val linkAttrs = intArrayOf(android.R.attr.textColorLink)
            val array: TypedArray = context.obtainStyledAttributes(value.data, linkAttrs)
            var color: Int
            try {
                // getColor returns the fallback 0 when the attribute has no value, and the finally
                // block recycles the TypedArray even if reading throws.
                color = array.getColor(0, 0)
            } finally {
                array.recycle()
            }
            val backgroundValue = TypedValue()
            val backgroundAttrs = intArrayOf(android.R.attr.colorBackground)
            // Same pattern for the theme background color, which joins the link color, passed
            // twice, in configuring CheckmarkDrawable.
            val backgroundArray: TypedArray = context.obtainStyledAttributes(backgroundValue.data, backgroundAttrs)
            var backgroundColor: Int
            try {
                backgroundColor = backgroundArray.getColor(0, 0)
            } finally {
                backgroundArray.recycle()
            }
            val checkmark = CheckmarkDrawable(color, color, backgroundColor)
            plugins.add(ConfiguredPlugin(checkmark))
            // Plugin order is fixed: theme colors, core, image, variant 1, spacing, level,
            // checkmark, optional variant 0, variant 2, then styled text; enableExtra only decides
            // whether variant 0 is inserted.
            if (enableExtra) {
                plugins.add(VariantPlugin(0))
            }
            plugins.add(VariantPlugin(2))
            plugins.add(StyledTextPlugin(accentColor, style))
            // An empty list reports through ErrorThrower.s and leaves before anything is
            // remembered.
            if (plugins.isEmpty()) {
                ErrorThrower.s("No plugins were added to this builder. Use #usePlugin method to add them")
                return
            }
            // Every plugin is registered through ServiceHolder.f, and the list read back from
            // registry.Y drives the configuration pass, so its order is whatever ServiceHolder
            // produced, not necessarily insertion order.
            val registry = ServiceHolder(plugins)
            for (plugin in plugins) {
                registry.f(plugin as SpanVisitor)
            }
            val ordered = registry.Y as ArrayList<Any>
            val builder = ConfigHolder(17)
            val density1 = context.resources.displayMetrics.density
            val dimensions = ThemeDimensions()
            // Base dimensions in pixels: h is 8dp, b 24dp, c and k 4dp, d and i 1dp, with a set to
            // true; i and k start at -1 and are then replaced.
            dimensions.a = true
            dimensions.i = -1
            dimensions.k = -1
            dimensions.h = (8.0f * density1 + 0.5f).toInt()
            dimensions.b = (24.0f * density1 + 0.5f).toInt()
            dimensions.c = (4.0f * density1 + 0.5f).toInt()
            dimensions.d = (1.0f * density1 + 0.5f).toInt()
            dimensions.i = (1.0f * density1 + 0.5f).toInt()
            dimensions.k = (4.0f * density1 + 0.5f).toInt()
            val renderConfig = RenderConfig(0)
            val visitors = SpanRegistry(1)
            val spans = SpanRegistry(0)
            // Each plugin gets the five shared objects in the fixed order g, i, f, j, h, and later
            // plugins see any changes earlier ones made to them.
            for (plugin in ordered) {
                val visitor = plugin as SpanVisitor
                visitor.g(builder)
                visitor.i(dimensions)
                visitor.f(renderConfig)
                visitor.j(visitors)
                visitor.h(spans)
            }
            // A field-by-field snapshot of all eleven fields a to k goes to renderConfig, so the
            // instance the plugins edited is not the one the renderer keeps.
            val dimensionsCopy = ThemeDimensions()
            dimensionsCopy.a = dimensions.a
            dimensionsCopy.b = dimensions.b
            dimensionsCopy.c = dimensions.c
            dimensionsCopy.d = dimensions.d
            dimensionsCopy.e = dimensions.e
            dimensionsCopy.f = dimensions.f
            dimensionsCopy.g = dimensions.g
            dimensionsCopy.h = dimensions.h
            dimensionsCopy.i = dimensions.i
            dimensionsCopy.j = dimensions.j
            dimensionsCopy.k = dimensions.k
            // The span map is exposed read-only, and FindSheetContent receives it with tag 14.
            val map = Collections.unmodifiableMap(spans.a)
            val sheetContent = FindSheetContent(map, 14)
            renderConfig.c = dimensionsCopy
            renderConfig.f0 = sheetContent
            // Each of the five slots that no plugin filled gets a default here; a plugin-supplied
            // value is kept.
            if (renderConfig.X == null) {
                renderConfig.X = DefaultUrlProcessor()
            }
            if (renderConfig.Y == null) {
                renderConfig.Y = DefaultHighlighter(17)
            }
            if (renderConfig.Z == null) {
                renderConfig.Z = DefaultResolver(6)
            }
            if (renderConfig.d0 == null) {
                renderConfig.d0 = DefaultSizeResolver(4)
            }
            if (renderConfig.e0 == null) {
                renderConfig.e0 = DefaultResolver(4)
            }
            val props = RenderProps(renderConfig)
            val visitorFactory = VisitorFactory(visitors, props)
            // The renderer gets a ConfigHolder built from builder, the visitor factory and an
            // unmodifiable view of the ordered plugins, and is remembered with m0.
            val builderCopy = ConfigHolder(builder)
            val pluginList = Collections.unmodifiableList(ordered)
            cached = MarkdownRenderer(builderCopy, visitorFactory, pluginList)
            composer.m0(cached)
        }
        val renderer = cached as MarkdownRenderer
        // Each d0 key opens a replaceable group and the next q(false) closes it; the middle group
        // holds no slots.
        composer.q(false)
        composer.d0(-140492284)
        composer.q(false)
        composer.d0(-140492068)
        // The factory is rebuilt when the style bits of allFlags, together with composer.f(style),
        // mark style as changed, when composer.e sees a new content color, or when the slot is
        // empty; textColor and maxLines are taken only when the factory is created.
        val styleChanged = ((allFlags and 1879048192 xor 805306368) > 536870912 && composer.f(style) || (allFlags and 805306368) == 536870912) or composer.e(contentColor)
        var factory: Any? = composer.N()
        if (styleChanged || factory == empty) {
            factory = TextViewFactory(textColor, style, contentColor, maxLines)
            composer.m0(factory)
        }
        val viewFactory = factory as UnaryCallback
        composer.q(false)
        // ComposeLayoutHelper.b creates the view through the factory and applies TextViewUpdater,
        // which carries the remembered renderer with the current text, maxLines, style and content
        // color.
        ComposeLayoutHelper.b(viewFactory, currentModifier, TextViewUpdater(renderer, text, maxLines, style, contentColor), composer, 0, 0)
    } else {
        composer.V()
    }
    // t() closes the restart group and returns a scope only when one exists; the lambda in scope.d
    // reruns MarkdownText with the resolved argument values and the original changed and defaults.
    val scope = composer.t()
    if (scope != null) {
        scope.d = MarkdownTextRestart(text, currentModifier, textColor, maxLines, style, level, enableExtra, primaryColor, secondaryColor, accentColor, useColors, changed, defaults)
    }
}

/**
 * Adds value under key as a multimap entry. f(key) gives the slot, or its complement when the key
 * is missing. A missing key stores value directly; an existing ValueHolder gets value added; a
 * different single value moves with the new one into a fresh ValueHolder; the same instance leaves
 * the entry unchanged.
 */
fun putValue(map: SparseArrayLike, key: Any?, value: Any?) {
    var value = value
    val index = map.f(key)
    val absent = index < 0
    val existing: Any? = if (absent) null else map.c[index]
    if (existing != null) {
        if (existing is ValueHolder) {
            existing.a(value)
            value = existing
        } else if (existing !== value) {
            val holder = ValueHolder()
            holder.a(existing)
            holder.a(value)
            value = holder
        } else {
            value = existing
        }
    }
    if (absent) {
        // index is negative here and inv() recovers the slot: f returning -6 means slot 5, and
        // both the key array b and the value array c are written there.
        val slot = index.inv()
        map.b[slot] = key
        map.c[slot] = value
        return
    }
    map.c[index] = value
}

/**
 * Folds the list from the right, starting from a Node with two NoItems.c lists, so each element is
 * combined with everything after it and the first element ends up outermost; normalizeNodes then
 * runs with an empty inherited list. An empty list normalizes just that starting Node.
 */
fun reduceNodes(list: List<Any?>): Node {
    val empty = NoItems.c
    var node = Node(empty, empty)
    if (!list.isEmpty()) {
        val iterator = list.listIterator(list.size)
        while (iterator.hasPrevious()) {
            node = combineNodes(iterator.previous() as Node, node)
        }
    }
    return normalizeNodes(node, empty)
}

/**
 * Grafts tail under every leaf of node. A leaf's items are joined with tail's items through
 * CollectionUtils.V0(tail.a, node.a) and it takes tail's children; an inner node keeps its items
 * and rebuilds each child the same way. Example: A over B and C with tail T gives A over B and C,
 * each now joined with T.
 */
fun combineNodes(node: Node, tail: Node): Node {
    if (node.b.isEmpty()) {
        return Node(CollectionUtils.V0(tail.a, node.a), tail.b)
    }
    val children = node.b
    // CollectionSizer.j0 with 10 gives the starting capacity for the rebuilt children.
    val list = ArrayList<Any>(CollectionSizer.j0(children, 10))
    for (child in children) {
        list.add(combineNodes(child as Node, tail))
    }
    return Node(node.a, list)
}

/**
 * Consecutive ItemGroup contents merge into one pending list, DeferredItem entries are pulled out
 * and passed down, and other items flush the pending group before being kept. Children are
 * normalized with the grown deferred list, and a childless node gets one child holding the
 * deferred items, so deferred items gather at leaves. A trailing pending group goes into the
 * children when some child ends in an ItemGroup, otherwise onto this node's items.
 */
fun normalizeNodes(node: Node, inherited: List<Any?>): Node {
    val items = ArrayList<Any?>()
    // The inherited list is copied, so additions at this level never reach the caller's list or a
    // sibling's.
    val deferred = ArrayList<Any?>(inherited)
    var pending: MutableList<Any?>? = null
    for (item in node.a) {
        if (item is ItemGroup) {
            if (pending != null) {
                pending.addAll(item.a)
            } else {
                pending = ArrayList<Any?>(item.a)
            }
        } else {
            if (item is DeferredItem) {
                deferred.add(item)
            } else {
                // A non-group item closes the current run, so groups separated by another item
                // stay separate and only adjacent groups merge.
                if (pending != null) {
                    items.add(ItemGroup(pending))
                    pending = null
                }
                items.add(item)
            }
        }
    }
    val children = ArrayList<Any?>()
    var result: List<Any?> = children
    for (child in node.b) {
        val normalized = normalizeNodes(child as Node, deferred)
        var nodes: Collection<Any?>
        // A normalized child with no items but with children is replaced by those children; any
        // other child is kept whole through ComposeLayoutHelper.O.
        if (normalized.a.isEmpty()) {
            nodes = normalized.b
            if (nodes.isEmpty()) {
                nodes = ComposeLayoutHelper.O(normalized)
            }
        } else {
            nodes = ComposeLayoutHelper.O(normalized)
        }
        // result still refers to children at this point, so CollectionUtils.p0 adds the nodes to
        // children.
        CollectionUtils.p0(nodes, result)
    }
    // With no children the result becomes one leaf holding the deferred items, including those
    // inherited from ancestors.
    if (children.isEmpty()) {
        result = ComposeLayoutHelper.O(Node(deferred, NoItems.c))
    }
    // Without a trailing group the node is finished.
    if (pending == null) {
        return Node(items, result)
    }
    if (!result.isEmpty()) {
        val iterator = result.iterator()
        while (iterator.hasNext()) {
            val last = CollectionUtils.E0((iterator.next() as Node).a)
            // Scanning stops at the first child whose last item from CollectionUtils.E0 is an
            // ItemGroup, and then every child is rebuilt, not only that one.
            if (last is ItemGroup) {
                val size = CollectionSizer.j0(result, 10)
                val rebuilt = ArrayList<Any?>(size)
                for (entry in result) {
                    val entryItems = (entry as Node).a
                    val entryChildren = entry.b
                    val tail = CollectionUtils.E0(entryItems)
                    val merged: Node
                    // A child ending in a group has that group joined with pending, its last item
                    // removed through CollectionUtils.w0 and replaced; a child with no last item
                    // gets pending as its only item; any other child gets pending appended as a
                    // new group.
                    if (tail is ItemGroup) {
                        val joined = CollectionUtils.V0(tail.a, pending)
                        val wrapped = ComposeLayoutHelper.O(ItemGroup(joined))
                        val combined = CollectionUtils.V0(CollectionUtils.w0(entryItems, 1), wrapped)
                        merged = Node(combined, entryChildren)
                    } else if (tail == null) {
                        val wrapped = ComposeLayoutHelper.O(ItemGroup(pending))
                        merged = Node(wrapped, entryChildren)
                    } else {
                        val combined = CollectionUtils.V0(entryItems, ComposeLayoutHelper.O(ItemGroup(pending)))
                        merged = Node(combined, entryChildren)
                    }
                    rebuilt.add(merged)
                }
                return Node(items, rebuilt)
            }
        }
    }
    // When no child ends in a group, the pending group stays on this node as its last item.
    items.add(ItemGroup(pending))
    return Node(items, result)
}

/**
 * Returns a new, empty SparseArrayLike for use with putValue, removeEntry and removeValue.
 */
fun createMap(): SparseArrayLike {
    return SparseArrayLike()
}

/**
 * Copies source[0..8] to target from offset on; source needs nine entries and target offset plus
 * nine, or an ArrayIndexOutOfBoundsException is thrown.
 */
fun copyNineLongs(offset: Int, source: LongArray, target: LongArray) {
    var k = 0
    while (k < 9) {
        target[offset + k] = source[k]
        k++
    }
}

/**
 * Encodes a private key as a KeyParamsHolder of algorithm identifier, private-key encoding,
 * optional attributes and optional public-key bytes. Types are tested in order and the first match
 * returns, so a type extending another listed type has to be tested first. Several branches log
 * and return null when encoding fails, and an unmatched type goes to KeyErrors.p before null. The
 * TreeSignKey, ShortArrayKey and LatticeRingKey branches drop attributes.
 */
@Throws(IOException::class)
fun createKeyParameters(key: ValueHolderBase, attributes: AttributeSet?): KeyParamsHolder? {
    if (key is TreeDigestKey) {
        val algorithm = AlgorithmTables.d(key.X)
        val encoded = CoreUtils.m(key.Y)
        return KeyParamsHolder(algorithm, OctetData(encoded, 0), attributes, null)
    }
    if (key is TreeSignKey) {
        val oid = PostQuantumOids.b
        // The identifier carries DigestParams built from AlgorithmTables.f for key.X, unlike most
        // branches, which use the OID alone.
        val digest = AlgorithmTables.f(key.X)
        val digestParams = DigestParams(digest)
        val algorithm = ObjectIdentifier(oid, digestParams)
        val encoded = CoreUtils.m(key.Y)
        return KeyParamsHolder(algorithm, OctetData(encoded, 0), null, null)
    }
    if (key is ShortArrayKey) {
        val algorithm = ObjectIdentifier(PostQuantumOids.c)
        val values = CoreUtils.n(key.X)
        // Each short is written low byte first: 4660 becomes 52 then 18, so the output is twice
        // the short count.
        val encoded = ByteArray(values.size * 2)
        for (i in values.indices) {
            val value = values[i]
            encoded[i * 2] = value.toByte()
            encoded[i * 2 + 1] = value.toInt().ushr(8).toByte()
        }
        return KeyParamsHolder(algorithm, OctetData(encoded, 0), null, null)
    }
    if (key is LmsPrivateKey) {
        // The bytes 0, 0, 0, 1 follow the big-endian four-byte layout the LmsHierarchyKey branch
        // uses for key.X, here holding 1; the same prefix goes before the public key.
        val stream = ByteArrayOutputStream()
        stream.write(0)
        stream.write(0)
        stream.write(0)
        stream.write(1)
        // A failure from getEncoded, or from the public key's b() below, is logged through
        // Logger3.r and gives null instead of an exception.
        try {
            stream.write(key.getEncoded())
        } catch (e: Exception) {
            Logger3.r(e.message, e)
            return null
        }
        val encoded = stream.toByteArray()
        val publicStream = ByteArrayOutputStream()
        publicStream.write(0)
        publicStream.write(0)
        publicStream.write(0)
        publicStream.write(1)
        val publicKey = key.f()
        try {
            publicStream.write(publicKey.b())
        } catch (e: Exception) {
            Logger3.r(e.message, e)
            return null
        }
        val publicEncoded = publicStream.toByteArray()
        val algorithm = ObjectIdentifier(StandardOids.B)
        return KeyParamsHolder(algorithm, OctetData(encoded, 0), attributes, publicEncoded)
    }
    if (key is LmsHierarchyKey) {
        val stream = ByteArrayOutputStream()
        val levels = key.X
        // key.X is written big-endian: 2 becomes 0, 0, 0, 2.
        stream.write(levels.ushr(24).toByte().toInt())
        stream.write(levels.ushr(16).toByte().toInt())
        stream.write(levels.ushr(8).toByte().toInt())
        stream.write(levels.toByte().toInt())
        try {
            stream.write(key.getEncoded())
        } catch (e: Exception) {
            Logger3.r(e.message, e)
            return null
        }
        val encoded = stream.toByteArray()
        val publicStream = ByteArrayOutputStream()
        val publicLevels = key.X
        publicStream.write(publicLevels.ushr(24).toByte().toInt())
        publicStream.write(publicLevels.ushr(16).toByte().toInt())
        publicStream.write(publicLevels.ushr(8).toByte().toInt())
        publicStream.write(publicLevels.toByte().toInt())
        // The public key comes from the first entry of key.Z, read while holding the key's
        // monitor; a null result throws NullPointerException with "lmsPublicKey".
        val publicKey = synchronized(key) {
            val first = (key.Z.get(0) as LmsPrivateKey).f()
            if (first == null) {
                throw NullPointerException("lmsPublicKey")
            }
            first
        }
        try {
            publicStream.write(publicKey.b())
        } catch (e: Exception) {
            Logger3.r(e.message, e)
            return null
        }
        val publicEncoded = publicStream.toByteArray()
        val algorithm = ObjectIdentifier(StandardOids.B)
        return KeyParamsHolder(algorithm, OctetData(encoded, 0), attributes, publicEncoded)
    }
    if (key is SeedPairKey) {
        // AlgorithmTables.r is indexed by key.X, and the public bytes come from CoreUtils.p over
        // both halves of key.Z.
        val algorithm = ObjectIdentifier(AlgorithmTables.r[key.X] as AlgorithmOid)
        val encoded = key.getEncoded()
        val octets = OctetData(encoded, 0)
        val pair = key.Z
        val publicEncoded = CoreUtils.p(pair.a, pair.b)
        return KeyParamsHolder(algorithm, octets, attributes, publicEncoded)
    }
    if (key is DualPairKey) {
        val algorithm = ObjectIdentifier(AlgorithmTables.N[key.X] as AlgorithmOid)
        // The private encoding joins the a and b parts of key.Y and then of key.Z through
        // CoreUtils.q, and key.Z alone also supplies the public bytes.
        val parts = arrayOfNulls<ByteArray>(4)
        val first = key.Y
        parts[0] = first.a
        parts[1] = first.b
        val second = key.Z
        parts[2] = second.a
        parts[3] = second.b
        val encoded = CoreUtils.q(parts)
        val publicPart = key.Z
        val publicEncoded = CoreUtils.p(publicPart.a, publicPart.b)
        return KeyParamsHolder(algorithm, encoded, attributes, publicEncoded)
    }
    if (key is SimpleSeedKey) {
        val encoded = CoreUtils.m(key.Y)
        val algorithm = ObjectIdentifier(AlgorithmTables.j[key.X] as AlgorithmOid)
        return KeyParamsHolder(algorithm, OctetData(encoded, 0), attributes, null)
    }
    // Rebuilds the public key into a settings.a()-sized array before splitting the secret. The
    // domain byte and the first 32 secret bytes feed an ExtendableDigest; 32-bit values read from
    // its output are sorted with their indices to give a permutation and then the support; goppa
    // coefficients from offset 40 are combined with each support point; the resulting rows fill a
    // bit matrix that masked elimination reduces, and its non-identity part is packed into
    // publicKey.
    if (key is CodeBasedKey) {
        val params = key.X as CodeBasedParams
        val algorithm = ObjectIdentifier(AlgorithmTables.p[params] as AlgorithmOid)
        val settings = (key.X as CodeBasedParams).Y
        val publicKey = ByteArray(settings.a())
        val secret = key.Y
        val matrixOut = publicKey
        val m = settings.c
        // fieldSize is 2 to the power m: m 12 gives 4096 entries for perm and randomInts.
        val fieldSize = 1 shl m
        val perm = ShortArray(fieldSize)
        val randomInts = IntArray(fieldSize)
        val n = settings.a
        // rowBytes is n / 8, and the packing below reads eight columns at a time, so n has to be a
        // multiple of 8.
        val rowBytes = n / 8
        val intBytes = fieldSize * 4
        // stream holds 4 bytes per field element plus one row's worth; offset places the 32-bit
        // values so they end settings.d plus 32 bytes before the end of stream.
        val streamLength = intBytes + rowBytes
        val stream = ByteArray(streamLength)
        val offset = streamLength - 32 - settings.d - intBytes
        val digest = ExtendableDigest(256)
        // The domain byte 64 goes in before the first 32 secret bytes, and stream is then passed
        // to g with its full length.
        digest.update(64.toByte())
        digest.update(secret, 0, 32)
        digest.g(0, streamLength, stream)
        for (idx in 0 until fieldSize) {
            // Each value comes from the four bytes at offset + 4 * idx through PackedReader.A.
            randomInts[idx] = PackedReader.A(idx * 4 + offset, stream)
        }
        val usePadding = settings.i
        val mask = settings.g
        val field = settings.h
        var rows = settings.e
        val t = settings.b
        // goppa holds t + 1 coefficients with the top one fixed at 1; each lower one is a
        // little-endian 16-bit value from secret bytes 40 + 2*idx and 41 + 2*idx, masked with
        // settings.g, so bytes 52 and 18 give 4660 before masking.
        val goppa = ShortArray(t + 1)
        goppa[t] = 1
        for (idx in 0 until t) {
            val pos = idx * 2
            goppa[idx] = ((secret[pos + 40].toInt() and 255 or ((secret[pos + 41].toInt() and 255) shl 8)).toShort().toInt() and mask).toShort()
        }
        val sorted = LongArray(fieldSize)
        for (idx in 0 until fieldSize) {
            // Each entry tags a random value with its index: the value is shifted up 31 bits over
            // idx, and the Long.MAX_VALUE mask clears the sign bit so every entry is non-negative
            // and hi minus lo below cannot overflow. Value 5 at index 3 gives 5 * 2^31 + 3, so
            // sorting orders by value and carries the index along.
            sorted[idx] = (randomInts[idx].toLong() shl 31 or idx.toLong()) and 9223372036854775807L
        }
        // Constant-time sorting network over the tagged values
        if (fieldSize >= 2) {
            // top grows to the largest power of two below fieldSize: with 8 it goes 1, 2, 4 and
            // stops, since 4 is not below 8 - 4.
            var top = 1
            while (top < fieldSize - top) {
                top += top
            }
            var p = top
            while (p > 0) {
                for (idx in 0 until fieldSize - p) {
                    if ((idx and p) == 0) {
                        val other = idx + p
                        val hi = sorted[other]
                        val lo = sorted[idx]
                        // Branch-free compare and swap: (hi - lo) ushr 63 is 1 only when hi < lo,
                        // negation turns that into an all-ones mask, and XOR with lo xor hi
                        // exchanges the pair. Example lo 7, hi 3: mask -1, swap 4, giving 3 and 7.
                        val swap = -((hi - lo) ushr 63) and (lo xor hi)
                        sorted[idx] = lo xor swap
                        sorted[other] = sorted[other] xor swap
                    }
                }
                var idx = 0
                var q = top
                // The merge passes run q from top down to just above p, comparing the entry at idx
                // + p with each idx + r through the same masked swap and carrying the smaller
                // value back to idx + p.
                while (q > p) {
                    while (idx < fieldSize - q) {
                        if ((idx and p) == 0) {
                            val pos = idx + p
                            var value = sorted[pos]
                            var r = q
                            while (r > p) {
                                val other = idx + r
                                val current = sorted[other]
                                val swap = -((current - value) ushr 63) and (value xor current)
                                value = value xor swap
                                sorted[other] = current xor swap
                                r = r ushr 1
                            }
                            sorted[pos] = value
                        }
                        idx++
                    }
                    q = q ushr 1
                }
                p = p ushr 1
            }
        }
        // A repeated value ends the reconstruction early
        var index = 1
        // The matrix work sits in the branch reached once index has passed the last pair, so it
        // runs at most once and the outer loop then breaks.
        while (true) {
            if (index >= fieldSize) {
                val support = ShortArray(n)
                for (k in 0 until fieldSize) {
                    // After sorting, the index part kept by settings.g becomes perm, the
                    // permutation the sort produced.
                    perm[k] = (sorted[k] and mask.toLong()).toInt().toShort()
                }
                for (k in 0 until n) {
                    val value = perm[k].toInt()
                    // These four steps reverse the 16 bits of perm[k] by swapping bytes, nibbles,
                    // bit pairs and single bits, and the shift of 4 for m 12, or 3 otherwise,
                    // keeps the reversed m-bit value. For m 12, 16 becomes 2048 after reversal and
                    // 128 after the shift, bit 4 moving to bit 7.
                    val swapped = ((value and 65280) shr 8 or ((value and 255) shl 8)).toShort().toInt()
                    val nibbles = ((swapped and 61680) shr 4 or ((swapped and 3855) shl 4)).toShort().toInt()
                    val pairs = ((nibbles and 52428) shr 2 or ((nibbles and 13107) shl 2)).toShort().toInt()
                    val reversed = ((pairs and 43690) shr 1 or ((pairs and 21845) shl 1)).toShort()
                    support[k] = (if (m == 12) reversed.toInt() shr 4 else reversed.toInt() shr 3).toShort()
                }
                val evaluated = ShortArray(n)
                for (k in 0 until n) {
                    val point = support[k]
                    // Horner form from goppa[t] down to goppa[0]: each step passes acc and the
                    // point to field.K and XORs in the next coefficient.
                    var acc = goppa[t]
                    var j = t - 1
                    while (j >= 0) {
                        acc = (field.K(acc, point).toInt() xor goppa[j].toInt()).toShort()
                        j--
                    }
                    evaluated[k] = acc
                }
                for (k in 0 until n) {
                    // Each result is then replaced by field.J of itself before any matrix row is
                    // filled.
                    evaluated[k] = field.J(evaluated[k])
                }
                // rows is settings.e; each row holds n bits packed eight columns per byte.
                val matrix = Array(rows) { ByteArray(rowBytes) }
                for (r in 0 until rows) {
                    for (c in 0 until rowBytes) {
                        matrix[r][c] = 0
                    }
                }
                // On each of the t passes, bit `bit` of columns col to col + 7 is packed into one
                // byte with evaluated[col] in bit 0 and stored in row row * m + bit, so one pass
                // covers m consecutive matrix rows.
                var row = 0
                while (row < t) {
                    var col = 0
                    var bit: Int
                    while (true) {
                        bit = 0
                        if (col >= n) {
                            break
                        }
                        while (bit < m) {
                            var packed = evaluated[col + 7].toInt() ushr bit and 1
                            packed = packed shl 1 or (evaluated[col + 6].toInt() ushr bit and 1)
                            packed = packed shl 1 or (evaluated[col + 5].toInt() ushr bit and 1)
                            packed = packed shl 1 or (evaluated[col + 4].toInt() ushr bit and 1)
                            packed = packed shl 1 or (evaluated[col + 3].toInt() ushr bit and 1)
                            packed = packed shl 1 or (evaluated[col + 2].toInt() ushr bit and 1)
                            packed = packed shl 1 or (evaluated[col + 1].toInt() ushr bit and 1)
                            packed = packed shl 1 or (evaluated[col].toInt() ushr bit and 1)
                            matrix[row * m + bit][col / 8] = packed.toByte()
                            bit++
                        }
                        col += 8
                    }
                    // bit is 0 when the column loop exits, so this walks every column and replaces
                    // each value with field.K of it and its support point for the next pass.
                    while (bit < n) {
                        evaluated[bit] = field.K(evaluated[bit], support[bit])
                        bit++
                    }
                    row++
                }
                // Bitwise elimination with one pivot column per row, using masked XORs instead of
                // branches on matrix data; a pivot bit that stays 0 after the search ends the
                // elimination early.
                var pivot = 0
                gauss@ while (true) {
                    // After the last pivot the identity part is dropped and the rest copied into
                    // publicKey; unpadded rows copy whole bytes from rows / 8 onward, (n - rows +
                    // 7) / 8 bytes each.
                    if (pivot >= rows) {
                        if (usePadding) {
                            val tailBits = rows % 8
                            if (tailBits == 0) {
                                val source = matrix[row]
                                rows--
                                System.arraycopy(source, rows / 8, matrixOut, 0, rowBytes)
                                break@gauss
                            }
                            // With padding and rows not a multiple of 8, each row is shifted right
                            // by tailBits across byte boundaries so the output starts right after
                            // the identity part, and a row's last byte keeps only its high bits.
                            var r = 0
                            var outIndex = 0
                            while (r < rows) {
                                var c = (rows - 1) / 8
                                while (c < rowBytes - 1) {
                                    val source = matrix[r]
                                    val low = (source[c].toInt() and 255) ushr tailBits
                                    c++
                                    matrixOut[outIndex] = (source[c].toInt() shl (8 - tailBits) or low).toByte()
                                    outIndex++
                                }
                                matrixOut[outIndex] = ((matrix[r][c].toInt() and 255) ushr tailBits).toByte()
                                r++
                                outIndex++
                            }
                            break@gauss
                        }
                        val width = (n - rows + 7) / 8
                        for (r in 0 until rows) {
                            System.arraycopy(matrix[r], rows / 8, matrixOut, width * r, width)
                        }
                        break@gauss
                    }
                    // row and shift locate the pivot column as byte pivot ushr 3 and bit pivot and
                    // 7, so pivot 13 means byte 1, bit 5.
                    row = pivot ushr 3
                    val shift = pivot and 7
                    // With settings.j, when pivot reaches rows - 32 the next 32 rows are solved
                    // within a 64-column window that may pick pivot columns out of order; those
                    // columns are then swapped into place in perm and in every row before
                    // elimination goes on.
                    if (settings.j) {
                        val start = rows - 32
                        if (pivot == start) {
                            val columns = LongArray(64)
                            val pivots = LongArray(32)
                            val buffer = ByteArray(9)
                            val startByte = start / 8
                            val startBit = start % 8
                            // When start is not byte aligned, nine bytes are read and shifted by
                            // startBit so that eight aligned bytes cover the 64 columns.
                            if (usePadding) {
                                for (k in 0 until 32) {
                                    for (b in 0 until 9) {
                                        buffer[b] = matrix[start + k][startByte + b]
                                    }
                                    for (b in 0 until 8) {
                                        buffer[b] = ((buffer[b].toInt() and 255) shr startBit or (buffer[b + 1].toInt() shl (8 - startBit))).toByte()
                                    }
                                    columns[k] = PackedReader.C(0, buffer)
                                }
                            } else {
                                for (k in 0 until 32) {
                                    columns[k] = PackedReader.C(startByte, matrix[start + k])
                                }
                            }
                            var col = 0
                            while (col < 32) {
                                var combined = columns[col]
                                val following = col + 1
                                for (k in following until 32) {
                                    combined = combined or columns[k]
                                }
                                // If no remaining window row has a set bit, no pivot exists and
                                // elimination stops.
                                if (combined == 0L) {
                                    break@gauss
                                }
                                val inverted = combined.inv()
                                // Branch-free position of the lowest set bit of combined: per-byte
                                // counts of trailing zero bits are summed for as long as all lower
                                // bytes are zero. Example: combined 256 gives 8 for byte 0 and 0
                                // for byte 1, so position 8.
                                var ones = 72340172838076673L
                                var counts = 0L
                                for (k in 0 until 8) {
                                    ones = ones and (inverted ushr k)
                                    counts += ones
                                }
                                val high = counts and 578721382704613384L
                                val spread = high or (high ushr 1)
                                var spreadMask = spread or (spread ushr 2)
                                var shifted = counts ushr 8
                                var total = counts + (shifted and spreadMask)
                                for (k in 2 until 8) {
                                    spreadMask = spreadMask and (spreadMask ushr 8)
                                    shifted = shifted ushr 8
                                    total += shifted and spreadMask
                                }
                                val position = total.toInt() and 255
                                pivots[col] = position.toLong()
                                // Later rows are XORed into row col while its bit at position is
                                // 0, and that bit is then cleared from every later row, all
                                // through masks.
                                for (k in following until 32) {
                                    val current = columns[col]
                                    columns[col] = current xor (columns[k] and ((current shr position and 1L) - 1L))
                                }
                                for (k in following until 32) {
                                    val current = columns[k]
                                    columns[k] = columns[col] and -(current shr position and 1L) xor current
                                }
                                col = following
                            }
                            var j = 0
                            while (j < 32) {
                                val following = j + 1
                                for (k in following until 64) {
                                    val first = start + j
                                    val value = perm[first]
                                    val second = start + k
                                    // The mask is all ones only when k equals pivots[j], because
                                    // (k xor pivot) - 1 is negative only for zero; then perm[start
                                    // + j] and perm[start + k] are exchanged.
                                    val diff = (value.toInt() xor perm[second].toInt()).toLong() and -(((k.toShort().toInt() xor pivots[j].toInt().toShort().toInt()) - 1L) ushr 63)
                                    perm[first] = (value.toLong() xor diff).toInt().toShort()
                                    perm[second] = (perm[second].toLong() xor diff).toInt().toShort()
                                }
                                j = following
                            }
                            // Every row then gets the same column swaps: for each k below 32, bits
                            // k and pivots[k] of its 64-bit window are exchanged.
                            for (r in 0 until rows) {
                                var value: Long
                                if (usePadding) {
                                    for (b in 0 until 9) {
                                        buffer[b] = matrix[r][startByte + b]
                                    }
                                    for (b in 0 until 8) {
                                        buffer[b] = ((buffer[b].toInt() and 255) shr startBit or (buffer[b + 1].toInt() shl (8 - startBit))).toByte()
                                    }
                                    value = PackedReader.C(0, buffer)
                                } else {
                                    value = PackedReader.C(startByte, matrix[r])
                                }
                                for (k in 0 until 32) {
                                    val targetBit = pivots[k].toInt()
                                    // bitValue is 1 only when the two bits differ, and XORing it
                                    // into both positions swaps them: bits 0 and 5 holding 1 and 0
                                    // become 0 and 1.
                                    val bitValue = (value shr k xor (value shr targetBit)) and 1L
                                    value = bitValue shl k xor (bitValue shl targetBit xor value)
                                }
                                // Writing back to an unaligned window keeps the bits of the first
                                // and last byte that lie outside it and merges the shifted value
                                // into the rest.
                                if (usePadding) {
                                    PackedWriter.y(value, buffer, 0)
                                    val target = matrix[r]
                                    val last = startByte + 8
                                    val kept = (target[last].toInt() and 255) ushr startBit shl startBit
                                    val lastBits = buffer[7].toInt() and 255
                                    val rest = 8 - startBit
                                    target[last] = (kept or (lastBits ushr rest)).toByte()
                                    target[startByte] = ((buffer[0].toInt() and 255) shl startBit or ((target[startByte].toInt() and 255) shl rest ushr rest)).toByte()
                                    var b = 7
                                    while (b >= 1) {
                                        val shiftedByte = (buffer[b].toInt() and 255) shl startBit
                                        matrix[r][startByte + b] = ((buffer[b - 1].toInt() and 255) ushr rest or shiftedByte).toByte()
                                        b--
                                    }
                                } else {
                                    PackedWriter.y(value, matrix[r], startByte)
                                }
                            }
                        }
                    }
                    val next = pivot + 1
                    var other = next
                    while (other < rows) {
                        // Each later row whose bit at the pivot column differs from the pivot
                        // row's is XORed into it, so the pivot bit ends set when any later row has
                        // it.
                        val select = (-((matrix[pivot][row].toInt() xor matrix[other][row].toInt()) shr shift and 1)).toByte()
                        for (c in 0 until rowBytes) {
                            matrix[pivot][c] = (matrix[pivot][c].toInt() xor (matrix[other][c].toInt() and select.toInt())).toByte()
                        }
                        other++
                    }
                    if ((matrix[pivot][row].toInt() shr shift and 1) == 0) {
                        break@gauss
                    }
                    // With the pivot bit set, a masked XOR clears that bit from every other row.
                    for (r in 0 until rows) {
                        if (r != pivot) {
                            val select = (-(matrix[r][row].toInt() shr shift and 1)).toByte()
                            for (c in 0 until rowBytes) {
                                matrix[r][c] = (matrix[r][c].toInt() xor (matrix[pivot][c].toInt() and select.toInt())).toByte()
                            }
                        }
                    }
                    pivot = next
                }
                break
            }
            // shr 31 drops the index tag, so only the random values of neighbours are compared.
            if ((sorted[index - 1] shr 31) == (sorted[index] shr 31)) {
                break
            }
            index++
        }
        // The secret splits into five slices: [0, 32), [32, 40), [40, 40 + 2X), [40 + 2X, size -
        // 32) and the last 32 bytes, where X comes from the key's CodeBasedParams; with X 64 the
        // third slice is bytes 40 to 168.
        val publicPart = CodeBasedPublicPart(publicKey)
        val firstPart = CoreUtils.u(0, 32, key.Y)
        val secondPart = CoreUtils.u(32, 40, key.Y)
        val all = key.Y
        val thirdPart = CoreUtils.u(40, (key.X as CodeBasedParams).X * 2 + 40, all)
        val allAgain = key.Y
        val fourthPart = CoreUtils.u((key.X as CodeBasedParams).X * 2 + 40, allAgain.size - 32, allAgain)
        val tail = key.Y
        val lastPart = CoreUtils.u(tail.size - 32, tail.size, tail)
        val encoding = CodeBasedEncoding()
        encoding.c = 0
        encoding.X = CoreUtils.m(firstPart)
        encoding.Y = CoreUtils.m(secondPart)
        encoding.Z = CoreUtils.m(thirdPart)
        encoding.d0 = CoreUtils.m(fourthPart)
        encoding.e0 = CoreUtils.m(lastPart)
        encoding.f0 = publicPart
        return KeyParamsHolder(algorithm, encoding, attributes, null)
    }
    // encoded holds a 4-byte index, four fields of treeParams.f bytes each, and a serialized
    // BdsState in the rest; the index must pass TreeStateUtil.A against the tree height, or the
    // call reports "index out of bounds" and returns null.
    if (key is TreeStateKey) {
        val oid = PostQuantumOids.d
        val height = key.Y.b
        val digest = AlgorithmTables.h(key.X)
        val keyParams = TreeKeyParams(height, digest)
        val algorithm = ObjectIdentifier(oid, keyParams)
        val encoded = key.getEncoded()
        val treeParams = key.Y
        val size = treeParams.f
        val treeHeight = treeParams.b
        // With f 32 the four fields start at 4, 36, 68 and 100, and the state at 132.
        val index = TreeStateUtil.k(4, encoded).toInt()
        if (TreeStateUtil.A(treeHeight, index.toLong())) {
            val first = TreeStateUtil.t(4, size, encoded)
            val secondStart = 4 + size
            val second = TreeStateUtil.t(secondStart, size, encoded)
            val thirdStart = secondStart + size
            val third = TreeStateUtil.t(thirdStart, size, encoded)
            val fourthStart = thirdStart + size
            val fourth = TreeStateUtil.t(fourthStart, size, encoded)
            val restStart = fourthStart + size
            val rest = TreeStateUtil.t(restStart, encoded.size - restStart, encoded)
            val state: BdsState
            try {
                state = TreeStateUtil.p(rest, BdsState::class.java) as BdsState
            } catch (e: ClassNotFoundException) {
                KeyErrors.t(e.message, "cannot parse BDS: ")
                return null
            }
            val treeIndex = state.j0
            // The state's j0 is passed on only when it differs from 2^height - 1; height 10
            // compares against 1023.
            val encoding = if (treeIndex != (1 shl treeHeight) - 1) {
                TreeStateEncoding(index, first, second, third, fourth, rest, treeIndex)
            } else {
                TreeStateEncoding(index, first, second, third, fourth, rest)
            }
            return KeyParamsHolder(algorithm, encoding, attributes, null)
        }
        ErrorThrower.q("index out of bounds")
        return null
    }
    if (key is MultiTreeStateKey) {
        val oid = PostQuantumOids.e
        val treeParams = key.Y
        val totalHeight = treeParams.c
        val layers = treeParams.d
        val digest = AlgorithmTables.h(key.X)
        val keyParams = MultiTreeKeyParams(totalHeight, layers, digest)
        val algorithm = ObjectIdentifier(oid, keyParams)
        val encoded = key.getEncoded()
        val currentParams = key.Y
        val size = currentParams.b.f
        val treeHeight = currentParams.c
        // The index takes as many bytes as the height needs: height 20 gives 3 bytes, so the first
        // field starts at 3.
        val indexSize = (treeHeight + 7) / 8
        val index = TreeStateUtil.k(indexSize, encoded).toInt().toLong()
        if (TreeStateUtil.A(treeHeight, index)) {
            val first = TreeStateUtil.t(indexSize, size, encoded)
            val secondStart = indexSize + size
            val second = TreeStateUtil.t(secondStart, size, encoded)
            val thirdStart = secondStart + size
            val third = TreeStateUtil.t(thirdStart, size, encoded)
            val fourthStart = thirdStart + size
            val fourth = TreeStateUtil.t(fourthStart, size, encoded)
            val restStart = fourthStart + size
            val rest = TreeStateUtil.t(restStart, encoded.size - restStart, encoded)
            val stateMap: BdsStateMap
            try {
                stateMap = TreeStateUtil.p(rest, BdsStateMap::class.java) as BdsStateMap
            } catch (e: ClassNotFoundException) {
                KeyErrors.t(e.message, "cannot parse BDSStateMap: ")
                return null
            }
            val nextIndex = stateMap.X
            // 1L shl keeps the comparison right for heights of 31 or more, where an Int shift
            // would wrap.
            val encoding = if (nextIndex != (1L shl treeHeight) - 1L) {
                MultiTreeEncoding(index, first, second, third, fourth, rest, nextIndex)
            } else {
                MultiTreeEncoding(index, first, second, third, fourth, rest)
            }
            return KeyParamsHolder(algorithm, encoding, attributes, null)
        }
        ErrorThrower.q("index out of bounds")
        return null
    }
    // key.Y and key.Z go in unchanged, the scalar, coefficients and index table are packed into
    // byte arrays, and the digest from AlgorithmTables.a goes into e0.
    if (key is LatticeRingKey) {
        val first = key.Y
        val second = key.Z
        val scalar = key.d0
        val coefficients = key.e0
        val indexTable = key.f0
        val digestAlgorithm = AlgorithmTables.a(key.X)
        val encoding = LatticeRingEncoding()
        encoding.c = first
        encoding.X = second
        val value = scalar.b
        // The scalar is written as four bytes, low byte first.
        encoding.Y = byteArrayOf(value.toByte(), value.ushr(8).toByte(), value.ushr(16).toByte(), value.ushr(24).toByte())
        var bits = 8
        var bytesPer = 1
        // Each coefficient takes the fewest whole bytes whose bit count reaches coefficients.a.a:
        // 13 gives 16 bits and 2 bytes, written low byte first.
        while (coefficients.a.a > bits) {
            bytesPer++
            bits += 8
        }
        val packed = ByteArray(coefficients.c.size * bytesPer)
        var out = 0
        for (k in 0 until coefficients.c.size) {
            var shift = 0
            while (shift < bits) {
                packed[out] = coefficients.c[k].ushr(shift).toByte()
                shift += 8
                out++
            }
        }
        encoding.Z = packed
        val entries = indexTable.a
        val length = entries.size
        // The width comes from length - 1, not from the entry values: 300 entries give 299, which
        // needs 2 bytes, and a single entry uses 1 byte.
        var magnitude = length - 1
        val width: Int
        if (magnitude == 0) {
            width = 1
        } else {
            if (magnitude < 0) {
                magnitude = -magnitude
            }
            var count = 0
            while (magnitude > 0) {
                count++
                magnitude = magnitude ushr 8
            }
            width = count
        }
        // Layout is a 4-byte length written by IntPacker.e, then each entry in width bytes, lowest
        // byte first: 258 in 2 bytes becomes 2, 1.
        val indices = ByteArray(length * width + 4)
        IntPacker.e(length, 0, indices)
        for (k in 0 until length) {
            val entry = entries[k]
            val base = k * width + 4
            var b = width - 1
            while (b >= 0) {
                indices[base + b] = (entry ushr (b * 8)).toByte()
                b--
            }
        }
        encoding.d0 = indices
        encoding.e0 = digestAlgorithm
        val algorithm = ObjectIdentifier(PostQuantumOids.a)
        return KeyParamsHolder(algorithm, encoding, null, null)
    }
    if (key is EncodedSeedKey) {
        val encoded = CoreUtils.m(key.Y)
        val algorithm = ObjectIdentifier(AlgorithmTables.l[key.X] as AlgorithmOid)
        return KeyParamsHolder(algorithm, OctetData(encoded, 0), attributes, null)
    }
    if (key is CompactSeedKey) {
        val encoded = CoreUtils.m(key.Y)
        val algorithm = ObjectIdentifier(AlgorithmTables.n[key.X] as AlgorithmOid)
        return KeyParamsHolder(algorithm, OctetData(encoded, 0), attributes, null)
    }
    if (key is RawSeedKey) {
        val encoded = CoreUtils.m(key.Y)
        val algorithm = ObjectIdentifier(AlgorithmTables.t[key.X] as AlgorithmOid)
        return KeyParamsHolder(algorithm, OctetData(encoded, 0), attributes, null)
    }
    if (key is MultiPartKey) {
        val algorithm = ObjectIdentifier(AlgorithmTables.v[key.X] as AlgorithmOid)
        val publicBytes = CoreUtils.m(key.Y)
        val publicPart = MultiPartPublic(publicBytes)
        val first = CoreUtils.m(key.Z)
        val second = CoreUtils.m(key.d0)
        val third = CoreUtils.m(key.e0)
        val encoding = MultiPartEncoding()
        encoding.c = 0
        encoding.X = first
        encoding.Y = second
        encoding.Z = third
        encoding.d0 = publicPart
        return KeyParamsHolder(algorithm, encoding, attributes, null)
    }
    // The seed from CoreUtils.m(key.g0) is preferred, and only when it is null does the getEncoded
    // form go out.
    if (key is KemPrivateKey) {
        val algorithm = ObjectIdentifier(AlgorithmTables.J[key.X] as AlgorithmOid)
        val seed = CoreUtils.m(key.g0)
        if (seed == null) {
            val encoded = key.getEncoded()
            return KeyParamsHolder(algorithm, encoded, attributes, null)
        }
        return KeyParamsHolder(algorithm, seed, attributes, null)
    }
    if (key is FourPartKey) {
        val vector = EncodableVector()
        // The four octet strings enter the sequence in the order h, j, k, i.
        vector.e(OctetData(key.h()))
        vector.e(OctetData(key.j()))
        vector.e(OctetData(key.k()))
        vector.e(OctetData(key.i()))
        val algorithm = ObjectIdentifier(AlgorithmTables.x[key.e()] as AlgorithmOid)
        val sequence = EncodableSequence(vector, 0)
        return KeyParamsHolder(algorithm, sequence, attributes)
    }
    if (key is FivePartKey) {
        val vector = EncodableVector()
        // Order here is h, i, k, l, j.
        vector.e(OctetData(key.h()))
        vector.e(OctetData(key.i()))
        vector.e(OctetData(key.k()))
        vector.e(OctetData(key.l()))
        vector.e(OctetData(key.j()))
        val algorithm = ObjectIdentifier(AlgorithmTables.z[key.g()] as AlgorithmOid)
        val sequence = EncodableSequence(vector, 0)
        return KeyParamsHolder(algorithm, sequence, attributes)
    }
    if (key is SignPrivateKey) {
        val algorithm = ObjectIdentifier(AlgorithmTables.L[key.d()] as AlgorithmOid)
        val seed = CoreUtils.m(key.i0)
        val publicSeed = key.h0
        // Without a seed the public bytes come from a SignPublicKey built from the parameters,
        // key.Y and h0; with a seed, a present h0 requires a non-null rho, otherwise "rho cannot
        // be null" is logged and null returned.
        if (seed == null) {
            val publicKey = if (publicSeed == null) {
                null
            } else {
                SignPublicKey(key.X as SignParams, key.Y, publicSeed)
            }
            val encoded = key.getEncoded()
            val publicEncoded = CoreUtils.p(publicKey!!.Y, publicKey.Z)
            return KeyParamsHolder(algorithm, encoded, attributes, publicEncoded)
        }
        if (publicSeed != null) {
            val rho = key.Y
            if (rho == null) {
                Logger3.l("rho cannot be null")
                return null
            }
            CoreUtils.m(rho)
            CoreUtils.m(publicSeed)
        }
        // The seed branch returns no public bytes.
        val seedCopy = CoreUtils.m(key.i0)
        return KeyParamsHolder(algorithm, seedCopy, attributes)
    }
    if (key is PublicLinkedKey) {
        val algorithm = ObjectIdentifier(AlgorithmTables.B[key.b()] as AlgorithmOid)
        val publicPart = key.h()
        val encoded = key.getEncoded()
        val octets = OctetData(encoded)
        val publicEncoded = CoreUtils.p(publicPart.Y, publicPart.Z)
        return KeyParamsHolder(algorithm, octets, attributes, publicEncoded)
    }
    if (key is ThreePartKey) {
        val algorithm = ObjectIdentifier(AlgorithmTables.D[key.a()] as AlgorithmOid)
        val first = key.Y
        val second = key.Z
        val third = key.d0
        val combined: ByteArray
        // A null part is left out by joining the other two with CoreUtils.p; with all three
        // present they are copied back to back, so sizes 32, 32 and 64 put the second at 32 and
        // the third at 64 in 128 bytes.
        if (first == null) {
            combined = CoreUtils.p(second, third)
        } else if (second == null) {
            combined = CoreUtils.p(first, third)
        } else if (third == null) {
            combined = CoreUtils.p(first, second)
        } else {
            combined = ByteArray(first.size + second.size + third.size)
            System.arraycopy(first, 0, combined, 0, first.size)
            val length = first.size
            System.arraycopy(second, 0, combined, length, second.size)
            System.arraycopy(third, 0, combined, length + second.size, third.size)
        }
        return KeyParamsHolder(algorithm, OctetData(combined), attributes)
    }
    if (key is PlainEncodedKey) {
        val algorithm = ObjectIdentifier(AlgorithmTables.F[key.c()] as AlgorithmOid)
        val encoded = key.getEncoded()
        return KeyParamsHolder(algorithm, OctetData(encoded), attributes)
    }
    if (key is StandardEncodedKey) {
        val algorithm = ObjectIdentifier(AlgorithmTables.H[key.f()] as AlgorithmOid)
        val encoded = key.getEncoded()
        return KeyParamsHolder(algorithm, OctetData(encoded), attributes)
    }
    KeyErrors.p("key parameters not recognized")
    return null
}

/**
 * Two-level cache: the caller's value is reused when direction and fontResolver are the same
 * instances, the style BinaryUtils.J resolves for that direction is equal, and density.c()
 * matches; failing that, the shared CachedTextParams.h is checked the same way, and only then is a
 * new instance built and stored there for later calls.
 */
fun cachedTextStyle(cached: CachedTextParams?, direction: LayoutDir, style: TextStyleSpec, density: DensityConverter, fontResolver: FontResolver): CachedTextParams {
    val result: CachedTextParams?
    if (cached == null || direction !== cached.a || BinaryUtils.J(style, direction) != cached.b || density.c() != cached.c.c || fontResolver !== cached.d) {
        val last = CachedTextParams.h
        result = if (last == null || direction !== last.a || BinaryUtils.J(style, direction) != last.b || density.c() != last.c.c || fontResolver !== last.d) {
            val resolved = BinaryUtils.J(style, direction)
            val scale = density.c()
            // The new entry records density.c() and A0() as a DensityPair, though only c() takes
            // part in the match.
            val fontScale = density.A0()
            val densityPair = DensityPair(scale, fontScale)
            val created = CachedTextParams(direction, resolved, densityPair, fontResolver)
            CachedTextParams.h = created
            created
        } else {
            last
        }
    } else {
        result = cached
    }
    return result
}

/**
 * Built on first call and kept in playIcon; the path starts at 6,3, runs to 20,12 and 6,21,
 * returns to the start and closes, inside a 24 by 24 viewport.
 */
fun getPlayIcon(): FontSpec {
    if (playIcon != null) {
        return playIcon!!
    }
    val builder = ImageVectorBuilder("play", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224)
    val fill = FillColor(ObjectUtils.i(4278190080L))
    val list = ArrayList<Any?>(32)
    list.add(PathMove(6.0f, 3.0f))
    list.add(PathLine(20.0f, 12.0f))
    list.add(PathLine(6.0f, 21.0f))
    list.add(PathLine(6.0f, 3.0f))
    list.add(PathClose.c)
    ImageVectorBuilder.a(builder, list, 0, null, fill, 2.0f, 1, 1, 1.0f, 14336)
    playIcon = builder.b()
    return playIcon!!
}

/**
 * Four separate paths go into one builder in turn: two relative arcs from 3,12 then a line to
 * 21,8; the matching pair from 21,12 ending at 3,16; and two short segments from 21,3 and from
 * 8,16.
 */
fun getRefreshIcon(): FontSpec {
    if (refreshIcon != null) {
        return refreshIcon!!
    }
    val builder = ImageVectorBuilder("refresh-cw", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224)
    val fill = FillColor(ObjectUtils.i(4278190080L))
    val list = ArrayList<Any?>(32)
    list.add(PathMove(3.0f, 12.0f))
    list.add(PathRelArc(9.0f, 9.0f, 0.0f, false, true, 9.0f, -9.0f))
    list.add(PathRelArc(9.75f, 9.75f, 0.0f, false, true, 6.74f, 2.74f))
    list.add(PathLine(21.0f, 8.0f))
    ImageVectorBuilder.a(builder, list, 0, null, fill, 2.0f, 1, 1, 1.0f, 14336)
    val fill2 = FillColor(ObjectUtils.i(4278190080L))
    val list2 = ArrayList<Any?>(32)
    list2.add(PathMove(21.0f, 3.0f))
    list2.add(PathRelVertical(5.0f))
    list2.add(PathRelHorizontal(-5.0f))
    ImageVectorBuilder.a(builder, list2, 0, null, fill2, 2.0f, 1, 1, 1.0f, 14336)
    val fill3 = FillColor(ObjectUtils.i(4278190080L))
    val list3 = ArrayList<Any?>(32)
    list3.add(PathMove(21.0f, 12.0f))
    list3.add(PathRelArc(9.0f, 9.0f, 0.0f, false, true, -9.0f, 9.0f))
    list3.add(PathRelArc(9.75f, 9.75f, 0.0f, false, true, -6.74f, -2.74f))
    list3.add(PathLine(3.0f, 16.0f))
    ImageVectorBuilder.a(builder, list3, 0, null, fill3, 2.0f, 1, 1, 1.0f, 14336)
    val fill4 = FillColor(ObjectUtils.i(4278190080L))
    val list4 = ArrayList<Any?>(32)
    list4.add(PathMove(8.0f, 16.0f))
    list4.add(PathHorizontal(3.0f))
    list4.add(PathRelVertical(5.0f))
    ImageVectorBuilder.a(builder, list4, 0, null, fill4, 2.0f, 1, 1, 1.0f, 14336)
    refreshIcon = builder.b()
    return refreshIcon!!
}

/**
 * getString throws Resources.NotFoundException for an id with no string resource.
 */
fun stringResource(id: Int, composer: ComposerState): String {
    composer.j(CompositionLocals.a)
    return (composer.j(CompositionLocals.c) as Resources).getString(id)
}

/**
 * Same lazy pattern; the path comes from the IdHelper.h builder with four subpaths, each ending in
 * c(), and ColorValue.b goes in as the fourth argument where the other icons pass null and put
 * their color fifth.
 */
fun getVisibilityOffIcon(): FontSpec {
    if (visibilityOffIcon != null) {
        return visibilityOffIcon!!
    }
    val builder = ImageVectorBuilder("Filled.VisibilityOff", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
    val fill = FillColor(ColorValue.b)
    val path = IdHelper.h(12.0f, 7.0f)
    path.e(2.76f, 0.0f, 5.0f, 2.24f, 5.0f, 5.0f)
    path.e(0.0f, 0.65f, -0.13f, 1.26f, -0.36f, 1.83f)
    path.i(2.92f, 2.92f)
    path.e(1.51f, -1.26f, 2.7f, -2.89f, 3.43f, -4.75f)
    path.e(-1.73f, -4.39f, -6.0f, -7.5f, -11.0f, -7.5f)
    path.e(-1.4f, 0.0f, -2.74f, 0.25f, -3.98f, 0.7f)
    path.i(2.16f, 2.16f)
    path.d(10.74f, 7.13f, 11.35f, 7.0f, 12.0f, 7.0f)
    path.c()
    path.j(2.0f, 4.27f)
    path.i(2.28f, 2.28f)
    path.i(0.46f, 0.46f)
    path.d(3.08f, 8.3f, 1.78f, 10.02f, 1.0f, 12.0f)
    path.e(1.73f, 4.39f, 6.0f, 7.5f, 11.0f, 7.5f)
    path.e(1.55f, 0.0f, 3.03f, -0.3f, 4.38f, -0.84f)
    path.i(0.42f, 0.42f)
    path.h(19.73f, 22.0f)
    path.h(21.0f, 20.73f)
    path.h(3.27f, 3.0f)
    path.h(2.0f, 4.27f)
    path.c()
    path.j(7.53f, 9.8f)
    path.i(1.55f, 1.55f)
    path.e(-0.05f, 0.21f, -0.08f, 0.43f, -0.08f, 0.65f)
    path.e(0.0f, 1.66f, 1.34f, 3.0f, 3.0f, 3.0f)
    path.e(0.22f, 0.0f, 0.44f, -0.03f, 0.65f, -0.08f)
    path.i(1.55f, 1.55f)
    path.e(-0.67f, 0.33f, -1.41f, 0.53f, -2.2f, 0.53f)
    path.e(-2.76f, 0.0f, -5.0f, -2.24f, -5.0f, -5.0f)
    path.e(0.0f, -0.79f, 0.2f, -1.53f, 0.53f, -2.2f)
    path.c()
    path.j(11.84f, 9.02f)
    path.i(3.15f, 3.15f)
    path.i(0.02f, -0.16f)
    path.e(0.0f, -1.66f, -1.34f, -3.0f, -3.0f, -3.0f)
    path.i(-0.17f, 0.01f)
    path.c()
    ImageVectorBuilder.a(builder, path.a, 0, fill, null, 1.0f, 0, 2, 1.0f, 14336)
    visibilityOffIcon = builder.b()
    return visibilityOffIcon!!
}

/**
 * Two paths form the cross: one from PathPlotter.t with the points 18,6 and 6,18, and one from 6,6
 * with a relative line of 12,12 that ends at 18,18.
 */
fun getCloseIcon(): FontSpec {
    if (closeIcon != null) {
        return closeIcon!!
    }
    val builder = ImageVectorBuilder("x", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224)
    val fill = FillColor(ObjectUtils.i(4278190080L))
    val list = ArrayList<Any?>(32)
    PathPlotter.t(18.0f, 6.0f, list, 6.0f, 18.0f)
    ImageVectorBuilder.a(builder, list, 0, null, fill, 2.0f, 1, 1, 1.0f, 14336)
    val fill2 = FillColor(ObjectUtils.i(4278190080L))
    val list2 = ArrayList<Any?>(32)
    list2.add(PathMove(6.0f, 6.0f))
    list2.add(PathRelLine(12.0f, 12.0f))
    ImageVectorBuilder.a(builder, list2, 0, null, fill2, 2.0f, 1, 1, 1.0f, 14336)
    closeIcon = builder.b()
    return closeIcon!!
}

/**
 * Null adds nothing; any other value is added as toString() under name on the builder from
 * provider.a().
 */
fun appendParam(provider: ScopeProvider, name: String, value: Any?) {
    if (value != null) {
        provider.a().k(name, value.toString())
    }
}

/**
 * The match is exact and case-sensitive, so only the lowercase "https" and "wss" in url.c count.
 */
fun isSecureScheme(url: UrlInfo): Boolean {
    val scheme = url.c
    return scheme == "https" || scheme == "wss"
}

/**
 * "wss" counts both here and in isSecureScheme; plain "ws" counts only here.
 */
fun isWebSocketScheme(url: UrlInfo): Boolean {
    val scheme = url.c
    return scheme == "ws" || scheme == "wss"
}

/**
 * Only entries 0 to 8 are checked, the same nine that copyNineLongs moves; a shorter array throws.
 */
fun isAllZero(values: LongArray): Boolean {
    var i = 0
    while (i < 9) {
        if (values[i] != 0L) {
            return false
        }
        i++
    }
    return true
}

/**
 * task is passed as both first and second argument to ComposeUtils.l, and the result is stored in
 * task.Y before the task is returned.
 */
fun createScope(block: BinaryInvokable): StartedTask {
    val task = StartedTask()
    task.Y = ComposeUtils.l(task, task, block)
    return task
}

/**
 * state.a holds FutureSource::class.java until execute returns and DoneMarker.a afterwards; a
 * submission failure goes to handle.X.l instead of being thrown, and a wrapper around handle is
 * returned either way.
 */
fun launchFuture(arrangement: HorizontalArrangement, name: String, executor: Executor, producer: Producer): FutureWrapper {
    val done = DoneMarker.a
    val flag = CompletionFlag(0)
    val state = CompleterState()
    state.c = ResultSlot()
    val handle = FutureHandle(state)
    state.b = handle
    state.a = FutureSource::class.java
    try {
        executor.execute(ExecutorTask(arrangement, name, producer, flag, state))
        state.a = done
    } catch (e: Exception) {
        handle.X.l(e)
    }
    val wrapper = FutureWrapper()
    wrapper.c = handle
    return wrapper
}

/**
 * NaN or an alpha of 1 or more returns color unchanged; otherwise ColorValue.d(color) times alpha
 * goes with color into ColorValue.b, so 0.5 halves that value.
 */
fun applyAlpha(alpha: Float, color: Long): Long {
    return if (alpha.isNaN() || alpha >= 1.0f) color else ColorValue.b(ColorValue.d(color) * alpha, color)
}

/**
 * Removes value from key's entry and reports whether anything was removed. For a ValueHolder the
 * key itself is removed when l(value) succeeds and g() then returns true; a single value is
 * matched with equals, unlike putValue's identity check, and a match removes the whole key.
 */
fun removeEntry(map: SparseArrayLike, key: Any?, value: Any?): Boolean {
    val existing: Any = map.g(key) ?: return false
    if (existing is ValueHolder) {
        val removed = existing.l(value)
        if (removed && existing.g()) {
            map.l(key)
        }
        return removed
    } else if (existing != value) {
        return false
    } else {
        map.l(key)
        return true
    }
}

fun removeValue(map: SparseArrayLike, value: Any?) {
    val control = map.a
    // Control words are scanned group by group up to index size - 2; a shorter array scans
    // nothing.
    val lastGroup = control.size - 2
    if (lastGroup >= 0) {
        var group = 0
        while (true) {
            val word = control[group]
            // Each control byte below 0x80 marks an occupied slot
            if ((word.inv() shl 7 and word and -9187201950435737472L) != -9187201950435737472L) {
                // The last group gets 7 slots and every earlier one 8: group - lastGroup is 0 only
                // on the last group, and its inverse shifted down 31 gives 1.
                val slots = 8 - ((group - lastGroup).inv() ushr 31)
                var slot = 0
                var remaining = word
                while (slot < slots) {
                    if ((255L and remaining) < 128L) {
                        // The slot index is group * 8 + slot, so group 2, slot 3 is index 19 in
                        // the value array c.
                        val index = (group shl 3) + slot
                        val stored = map.c[index]
                        // A ValueHolder loses value and its slot is cleared through m(index) when
                        // g() then returns true; a single entry is cleared only when it is the
                        // same instance as value.
                        val emptied = if (stored is ValueHolder) {
                            stored.l(value)
                            stored.g()
                        } else {
                            stored === value
                        }
                        if (emptied) {
                            map.m(index)
                        }
                    }
                    remaining = remaining shr 8
                    slot++
                }
                // A group scanned with fewer than 8 slots is the last one, so the scan ends there.
                if (slots != 8) {
                    return
                }
            }
            if (group == lastGroup) {
                return
            }
            group++
        }
    }
}

/**
 * Width comes from the first Layout reached through a SpannableHolder span, then from the first
 * TextViewSpan's view minus its horizontal padding, and otherwise from the canvas. Example: a view
 * 400 wide with padding 16 and 24 gives 360.
 */
fun measureTextWidth(canvas: Canvas, sequence: CharSequence): Int {
    if (sequence is Spanned) {
        val spans = sequence.getSpans(0, sequence.length, SpannableHolder::class.java)
        // A null from a.get() moves on to the next source instead of failing.
        val layout = if (spans != null && spans.isNotEmpty()) spans[0].a.get() as Layout? else null
        if (layout != null) {
            return layout.width
        }
        val viewSpans = sequence.getSpans(0, sequence.length, TextViewSpan::class.java)
        val view = if (viewSpans != null && viewSpans.isNotEmpty()) viewSpans[0].a.get() as TextView? else null
        if (view != null) {
            return view.width - view.paddingLeft - view.paddingRight
        }
    }
    return canvas.width
}
