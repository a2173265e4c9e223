/*
 * Runs one of several small deferred actions, chosen by an integer kind. Each branch casts the
 * untyped target to the type it needs, then either changes that object's state or computes and
 * returns a value. Kinds 0 to 28 each have their own branch, and every other kind falls through to
 * sending a RemoteAction's intent. Actions with no result of their own return VoidResult.INSTANCE.
 * The heavier branches are the widget-picker listing (12), the observer notification drain (18)
 * and SVG decoding and sizing (27).
 */
package unnamed

import android.app.ActivityOptions
import android.app.PendingIntent
import android.app.RemoteAction
import android.graphics.RectF
import android.os.Build
import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.k2.consolelauncher.MainActivity
import com.k2.consolelauncher.core.data.FileManager
import com.k2.consolelauncher.core.domain.ResumeResetSuppressor
import com.k2.consolelauncher.core.domain.pauseoverlay.LaunchedGameRecord
import com.k2.consolelauncher.core.presentation.components.layouts.State
import com.k2.consolelauncher.scraper.data.ScreenScraperClientAdapter
import com.k2.consolelauncher.settings.domain.SettingsNavState
import com.k2.consolelauncher.settings.domain.SettingsRoute
import com.k2.consolelauncher.settings.presentation.general.GeneralMenuWiring
import com.k2.consolelauncher.shortcuts.domain.ShortcutAchievementsViewModel
import com.k2.consolelauncher.shortcuts.domain.ShortcutPlatformAchievementsViewModel
import com.k2.consolelauncher.shortcuts.presentation.WidgetHostController
import com.k2.consolelauncher.shortcuts.presentation.WidgetPickerEntry
import com.k2.consolelauncher.shortcuts.presentation.WidgetSize
import com.k2.consolelauncher.shortcuts.presentation.menu.MediaWebBar
import com.k2.consolelauncher.shortcuts.presentation.sortWidgetEntries
import com.k2.consolelauncher.steam.SteamAchievementSample
import com.k2.consolelauncher.steam.SteamSession
import `in`.dragonbra.javasteam.steam.handlers.steamclientcommunication.SteamClientCommunication
import `in`.dragonbra.javasteam.steam.handlers.steamcontent.SteamContent
import `in`.dragonbra.javasteam.steam.handlers.steamuserstats.AchievementBlocks
import `in`.dragonbra.javasteam.steam.handlers.steamuserstats.callback.UserStatsCallback
import `in`.dragonbra.javasteam.steam.steamclient.SteamClient
import java.io.File

/**
 * Both target and kind are fixed at construction, so one instance always runs the same branch. The
 * target must be of the type that branch casts to, or the cast throws ClassCastException. Kind 15
 * accepts a null target, and kind 1 never reads target at all.
 */
class DeferredAction(
    val target: Any?,
    val kind: Int,
) : Producer {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val provider = target as ScopeProvider2
                // Launches ActionRunner with the provider and code 0 on the provider's scope, then
                // returns at once without waiting for it.
                provider.getScope().launch(ActionRunner(provider, 0))
                return VoidResult.INSTANCE
            }
            1 -> {
                return "https://backend.example/functions/v1/api-proxy/screenscraper"
            }
            2 -> {
                val adapter = target as ScreenScraperClientAdapter
                // baseUrl is invoked on every call, so the client gets whatever string it yields
                // at that moment; a result that is not a String makes the cast throw.
                return ScreenScraperClient(credentials = adapter.credentials, baseUrl = adapter.baseUrl.invoke() as String)
            }
            3 -> {
                val home = target as HomeState
                val box = ModifierLocals.current(home, HomeLocals.LocalBox) as BoxValues?
                home.box = box
                // Stores the box and a copy of its four edges; when no box is provided, both
                // fields become null together.
                home.boxSnapshot = if (box != null) BoxSnapshot(box.left, box.top, box.right, box.bottom) else null
                return VoidResult.INSTANCE
            }
            4 -> {
                val counter = target as JobCounter
                val tracker = counter.tracker
                // With no tracker the count resets to 0. Otherwise the tracker's current value,
                // which may be any Number, is narrowed to Long, so a Double 2.7 becomes 2.
                counter.count = if (tracker != null) (tracker.current.value as Number).toLong() else 0L
                return VoidResult.INSTANCE
            }
            5 -> {
                val holder = target as LookupTarget
                return ServiceLookup.resolve(holder, holder.targetClass)
            }
            6 -> {
                (target as GeneralMenuWiring).actions.onToggle.invoke(true)
                return VoidResult.INSTANCE
            }
            7 -> {
                val router = target as SettingsNavState
                // Builds a new list with the HomeEditor route appended to currentRoutes() and
                // assigns it, so the stack value is replaced rather than changed in place.
                router.routeStack.value = CollectionUtils.appended(router.currentRoutes(), SettingsRoute.HomeEditor("Home", EditorDefaults.EMPTY))
                return VoidResult.INSTANCE
            }
            8 -> {
                (target as ResumeResetSuppressor).setSuppressed(true)
                return VoidResult.INSTANCE
            }
            9 -> {
                val span = target as ShimmerSpan
                val cacheKey = span.cacheKey
                // packed "unspecified" value: both halves hold the float NaN bits
                return if ((cacheKey.value as ShimmerOffset).packedValue == 9205357640488583168L ||
                    ShimmerOffset.isInvalid((cacheKey.value as ShimmerOffset).packedValue)
                ) {
                    // Null means no offset can be resolved; only a packed value that is neither
                    // unspecified nor invalid reaches the resolver.
                    null
                } else {
                    span.resolver.resolve((cacheKey.value as ShimmerOffset).packedValue)
                }
            }
            10 -> {
                val holder = target as SessionHolder
                val session = holder.sessionKey()
                val repo = holder.source as Repo
                // prepare() and begin() run in this order before the lookup by session key, and
                // the query's result is returned unchanged.
                repo.prepare()
                repo.begin()
                return repo.store().queries().find(session)
            }
            11 -> {
                (target as ShortcutAchievementsViewModel).signedIn.value = true
                return VoidResult.INSTANCE
            }
            12 -> {
                val host = target as WidgetHostController
                val pm = host.activity.packageManager
                // Builds one picker entry for each installed provider whose ComponentName is
                // non-null, then publishes the sorted list to pickerEntries in a single
                // assignment.
                host.appWidgetManager.installedProviders.mapNotNull { p ->
                    val provider = p.provider ?: return@mapNotNull null
                    // The label falls back to the provider's short class name when loadLabel gives
                    // null or a blank string.
                    val rawLabel = p.loadLabel(pm)?.toString()
                        ?.takeIf { label ->
                            label.isNotBlank()
                        } ?: provider.shortClassName
                    // Any exception from the package lookup, such as a package that is not
                    // installed, yields the bare package name instead.
                    val rawAppLabel = runCatching {
                        val packageName = provider.packageName
                        val appInfo = pm.getApplicationInfo(packageName, 0)
                        pm.getApplicationLabel(appInfo).toString()
                    }.getOrDefault(provider.packageName)
                    val density = host.activity.resources.displayMetrics.density
                    // Target cell sizes exist only from API 31. Below that both stay 0 and the
                    // span is estimated; the targets are used only when both are positive.
                    val cellWidth = if (Build.VERSION.SDK_INT >= 31) p.targetCellWidth else 0
                    val cellHeight = if (Build.VERSION.SDK_INT >= 31) p.targetCellHeight else 0
                    val minWidthDp = (p.minWidth / density).toInt()
                    val minHeightDp = (p.minHeight / density).toInt()
                    // without target cells, estimate the span from the minimum size in dp
                    val colSpan = if (cellWidth > 0 && cellHeight > 0) cellWidth else maxOf((minWidthDp + 30) / 70, 1)
                    val rowSpan = if (cellWidth > 0 && cellHeight > 0) cellHeight else maxOf((minHeightDp + 30) / 70, 1)
                    WidgetPickerEntry(provider = provider, displayName = rawLabel, appName = rawAppLabel, info = p, defaultSize = WidgetSize(colSpan, rowSpan))
                }
                    .let { entries ->
                        host.pickerEntries.value = entries.sortWidgetEntries(DeferredCall(26), DeferredCall(27))
                    }
                return VoidResult.INSTANCE
            }
            13 -> {
                target as MediaWebBar
                // onBack fires only when the bar reports that it can go back; either way the
                // branch returns VoidResult.
                if ((target as MediaWebBar).canGoBack) {
                    (target as MediaWebBar).onBack.invoke()
                }
                return VoidResult.INSTANCE
            }
            14 -> {
                (target as ShortcutPlatformAchievementsViewModel).signedIn.value = true
                return VoidResult.INSTANCE
            }
            15 -> {
                // A null file reports 0 bytes instead of failing.
                return (target as File?)?.usableSpace ?: 0L
            }
            16 -> {
                return (target as FileManager).getImageFile("downloaded_media")
            }
            17 -> {
                // True while the observed launched game holds a non-null value.
                return (target as LaunchedGameRecord).observeLaunchedGame().game.value != null
            }
            18 -> {
                val observer = target as StateObserver
                // Drains under observer.lock. A pass that finds sendingNotifications already set
                // does nothing, and the whole block repeats for as long as drainChanges() returns
                // true.
                do {
                    synchronized(observer.lock) {
                        if (!observer.sendingNotifications) {
                            // The flag is set before any callback runs and cleared in finally, so
                            // an exception thrown from onChanged still leaves it reset.
                            observer.sendingNotifications = true
                            try {
                                val scopeMaps = observer.scopeMaps
                                val content = scopeMaps.content
                                val size = scopeMaps.size
                                for (index in 0 until size) {
                                    val scopeMap = content[index] as ScopeMap
                                    val invalidated = scopeMap.invalidated
                                    val onChanged = scopeMap.onChanged
                                    val elements = invalidated.elements
                                    val metadata = invalidated.metadata
                                    // When metadata has fewer than two words, lastIndex is
                                    // negative and no group is scanned.
                                    val lastIndex = metadata.size - 2
                                    // walk the hash set's metadata groups and notify every occupied slot
                                    if (lastIndex >= 0) {
                                        var group = 0
                                        while (true) {
                                            var slot = metadata[group]
                                            // Groups that fail this mask test are skipped whole,
                                            // without visiting their slots.
                                            if (((slot.inv() shl 7) and slot and -9187201950435737472L) != -9187201950435737472L) {
                                                // For any group before lastIndex, group - lastIndex
                                                // is negative, its inverse is non-negative, the
                                                // shift yields 0 and slotCount is 8. At group ==
                                                // lastIndex the inverse is -1, the shift yields 1
                                                // and slotCount is 7.
                                                val slotCount = 8 - ((group - lastIndex).inv() ushr 31)
                                                for (offset in 0 until slotCount) {
                                                    // A slot whose low byte is below 128 is reported;
                                                    // its element sits at index group * 8 + offset, so
                                                    // group 2 offset 3 is element 19.
                                                    if ((slot and 0xffL) < 128L) {
                                                        onChanged.invoke(elements[(group shl 3) + offset])
                                                    }
                                                    slot = slot shr 8
                                                }
                                                // A count below 8 only occurs on the last group, so
                                                // the scan stops there.
                                                if (slotCount != 8) {
                                                    break
                                                }
                                            }
                                            if (group == lastIndex) {
                                                break
                                            }
                                            group++
                                        }
                                    }
                                    // Each scope map's invalidated set is emptied after its
                                    // callbacks run, so each element is reported once per pass.
                                    invalidated.clear()
                                }
                            } finally {
                                observer.sendingNotifications = false
                            }
                        }
                    }
                } while (observer.drainChanges())
                return VoidResult.INSTANCE
            }
            19 -> {
                // Inflates with no parent, so no root layout params are applied; the inflated root
                // must be a ViewGroup, or the cast throws.
                return View.inflate((target as ActivityHolder).activity as MainActivity, 2131559704, null) as ViewGroup
            }
            20 -> {
                return (target as State.Loading).progress.currentValue()
            }
            21 -> {
                return SteamClient.n(target as SteamClient)
            }
            22 -> {
                return SteamClientCommunication.a(target as SteamClientCommunication)
            }
            23 -> {
                return SteamContent.a(target as SteamContent)
            }
            24 -> {
                val done = VoidResult.INSTANCE
                (target as SteamSession).events.send(done)
                return done
            }
            25 -> {
                val expanded = (target as UserStatsCallback).getExpandedAchievements() as List<AchievementBlocks>
                // Null text fields become empty strings while iconUrl stays nullable. A locked
                // achievement reports timestamp 0 whatever unlockTimestamp holds.
                return expanded.map { block ->
                    SteamAchievementSample(
                        apiName = block.name.orEmpty(),
                        displayName = block.displayName.orEmpty(),
                        description = block.description.orEmpty(),
                        iconUrl = block.icon,
                        unlockTimestampUnixSeconds = if (block.isUnlocked) block.unlockTimestamp.toLong() else 0L
                    )
                }
            }
            26 -> {
                val host = target as ComponentHost
                var component = host.component
                // Builds the component on first use and caches it on the host, so later calls
                // return the same instance.
                if (component == null) {
                    component = ComponentLookup.from(host).build()
                    host.component = component
                }
                return component
            }
            27 -> {
                val task = target as SvgDecodeTask
                val source = task.source
                val rasterize = task.rasterize
                val options = task.options
                val stream = source.openSource()
                val parser = task.parser
                // use closes the stream as soon as parsing ends, even if the parser throws.
                val parsed = stream.use { parser.parse(it) }
                val document = parsed.document as SvgDocument
                val root = document.root as SvgRoot?
                if (root != null) {
                    val viewBox = root.viewBox
                    val viewBoxRect = if (viewBox == null) {
                        null
                    } else {
                        RectF(viewBox.minX, viewBox.minY, viewBox.maxX(), viewBox.maxY())
                    }
                    // bounds copies the viewBox's min and max coordinates, or is null when there
                    // is no viewBox.
                    val bounds = if (viewBoxRect != null) {
                        Bounds(viewBoxRect.left, viewBoxRect.top, viewBoxRect.right, viewBoxRect.bottom)
                    } else {
                        null
                    }
                    var svgWidth: Float
                    var svgHeight: Float
                    // With useViewBox set and a viewBox present, its extent gives the size, so
                    // left 10 and right 110 give width 100. Otherwise the document's intrinsic
                    // size is used.
                    if (task.useViewBox && bounds != null) {
                        svgWidth = bounds.right - bounds.left
                        svgHeight = bounds.bottom - bounds.top
                    } else {
                        if (document.root as SvgRoot? == null) {
                            Failures.illegalArgument("SVG document is empty")
                            return null
                        }
                        svgWidth = document.intrinsicSize().width
                        if (document.root as SvgRoot? == null) {
                            Failures.illegalArgument("SVG document is empty")
                            return null
                        }
                        svgHeight = document.intrinsicSize().height
                    }
                    val size = options.size
                    val scale = options.scale
                    // Only under the ORIGINAL size spec are positive dimensions multiplied by the
                    // density from densityOf. Zero or negative ones are left for the 512 fallback
                    // below.
                    if (size == SizeSpec.ORIGINAL) {
                        val multiplier = (task.densityOf.invoke(options.context) as Number).toFloat()
                        if (svgWidth > 0.0f) {
                            svgWidth *= multiplier
                        }
                        if (svgHeight > 0.0f) {
                            svgHeight *= multiplier
                        }
                    }
                    // A non-positive dimension is replaced by 512 before the target size is
                    // computed, and the MAX_SIZE extra is passed along when set.
                    val packed = SizeMath.computeDstSize(
                        if (svgWidth > 0.0f) Rounding.round(svgWidth) else 512,
                        if (svgHeight > 0.0f) Rounding.round(svgHeight) else 512,
                        options.size,
                        scale,
                        Extras.get(options, SizeKeys.MAX_SIZE) as SizeSpec?
                    )
                    // The result packs width into the high 32 bits and height into the low 32:
                    // (300L shl 32) or 200 unpacks to 300 by 200.
                    var width = (packed shr 32).toInt()
                    var height = (packed and 0xffffffffL).toInt()
                    // When both source sizes are positive, one uniform ratio replaces the two
                    // per-axis ratios, so the aspect ratio is kept.
                    if (svgWidth > 0.0f && svgHeight > 0.0f) {
                        val widthRatio = width / svgWidth
                        val heightRatio = height / svgHeight
                        val ordinal = scale.ordinal
                        val ratio: Float
                        // Scale ordinal 0 takes the larger ratio and ordinal 1 the smaller. For a
                        // 100 by 50 drawing into 300 by 300, the ratios are 3 and 6, giving 600 by
                        // 300 for ordinal 0 and 300 by 150 for ordinal 1.
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                Failures.noWhenBranchMatched()
                                return null
                            }
                            ratio = Math.min(widthRatio, heightRatio)
                        } else {
                            ratio = Math.max(widthRatio, heightRatio)
                        }
                        // toInt truncates, so 299.7 becomes 299.
                        width = (ratio * svgWidth).toInt()
                        height = (ratio * svgHeight).toInt()
                        // A root without a viewBox receives one from the origin spanning svgWidth
                        // by svgHeight, density-scaled where ORIGINAL applied. This lets the 100%
                        // sizes set below stretch the drawing to the output size.
                        if (bounds == null) {
                            val viewBoxWidth = svgWidth - 0.0f
                            val viewBoxHeight = svgHeight - 0.0f
                            val currentRoot = document.root as SvgRoot?
                            if (currentRoot == null) {
                                Failures.illegalArgument("SVG document is empty")
                                return null
                            }
                            currentRoot.viewBox = ViewBox(0.0f, 0.0f, viewBoxWidth, viewBoxHeight)
                        }
                    }
                    val sizedRoot = document.root as SvgRoot?
                    if (sizedRoot != null) {
                        // Width and height become 100%, so the drawing fills whatever size the
                        // image is rendered at.
                        sizedRoot.width = Lengths.parse("100%")
                        val heightRoot = document.root as SvgRoot?
                        if (heightRoot != null) {
                            heightRoot.height = Lengths.parse("100%")
                            // Only when options carry a CSS string is it parsed into fresh render
                            // options attached to the parse result; otherwise parsed.renderOptions
                            // is passed on as it stands.
                            val css = Extras.get(options, StyleKeys.CSS) as String?
                            if (css != null) {
                                val renderOptions = RenderOptions(18)
                                val cssParser = CssParser(2, 2)
                                val scanner = CssScanner(css)
                                scanner.skipWhitespace()
                                renderOptions.cssRules = cssParser.parse(scanner)
                                parsed.renderOptions = renderOptions
                            }
                            var image: DecodedImage = SvgImage(document, parsed.renderOptions as RenderOptions?, width, height)
                            // With rasterize set, the vector image is drawn to a bitmap and
                            // replaced by it; the same flag is also carried in DecodeResult.
                            if (rasterize) {
                                val bitmap = RenderUtils.toBitmap(image)
                                image = BitmapImage(bitmap)
                            }
                            return DecodeResult(image, rasterize)
                        }
                        Failures.illegalArgument("SVG document is empty")
                    } else {
                        Failures.illegalArgument("SVG document is empty")
                    }
                } else {
                    Failures.illegalArgument("SVG document is empty")
                }
                return null
            }
            28 -> {
                val node = target as TrackedNode
                // Clears the pending value, then invalidates layout, draw and measurement for the
                // node, and always reports true.
                node.pendingValue = null
                LayoutUtils.invalidateLayout(node)
                RenderUtils.invalidateDraw(node)
                RenderUtils.invalidateMeasurement(node)
                return true
            }
            else -> {
                (target as RemoteAction).actionIntent.run {
                    // From API 34 the intent is sent with a basic ActivityOptions bundle
                    // configured by PendingIntentOptions, and a cancelled intent is only logged.
                    // Earlier versions call plain send().
                    if (Build.VERSION.SDK_INT >= 34) {
                        try {
                            send(PendingIntentOptions.configure(ActivityOptions.makeBasic()).toBundle())
                        } catch (e: PendingIntent.CanceledException) {
                            Log.e("TextClassification", "error sending pendingIntent: $this error: $e")
                        }
                    } else {
                        send()
                    }
                }
                return VoidResult.INSTANCE
            }
        }
    }
}
