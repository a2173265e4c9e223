/*
 * Packs many small, unrelated callbacks into one UnaryCallback. Each instance picks its behaviour
 * from the kind given at construction and works on one captured object plus the argument passed to
 * invoke. The cases update settings copies, release home widget ids, build dispose handles, react
 * to engine job completion, number and redact strings, draw an indicator line, consume scroll
 * deltas for two list states, and set exclusion from recents. Each case casts the captured object
 * and the argument to the types it needs, so pairing a kind with the wrong objects fails with
 * ClassCastException. Every case returns either a computed value or UnitValue.INSTANCE.
 */
package unnamed;

import android.app.ActivityManager;
import android.os.Build;

import com.k2.consolelauncher.MainActivity;
import com.k2.consolelauncher.core.data.RemovedHomeTile;
import com.k2.consolelauncher.core.domain.pauseoverlay.PauseServiceWatch;
import com.k2.consolelauncher.core.model.ArtFilter;
import com.k2.consolelauncher.core.model.ArtworkSettings;
import com.k2.consolelauncher.core.model.ClLog;
import com.k2.consolelauncher.core.model.GameStartAnimation;
import com.k2.consolelauncher.core.model.GridSpan;
import com.k2.consolelauncher.core.model.HomeSettings;
import com.k2.consolelauncher.core.model.HomeWidget;
import com.k2.consolelauncher.core.model.LibrarySettings;
import com.k2.consolelauncher.core.model.LogSink;
import com.k2.consolelauncher.core.model.MediaSearchShortcutType;
import com.k2.consolelauncher.core.model.RegionPrioritySettings;
import com.k2.consolelauncher.core.model.ShortcutId;
import com.k2.consolelauncher.feature.home.presentation.MainScreenKt$HomeThemeContent$lambda$3$0$$inlined$onPauseOrDispose$1;
import com.k2.consolelauncher.feature.home.presentation.MainScreenViewModel;
import com.k2.consolelauncher.feature.home.presentation.home_menus.HomeRemoval;
import com.k2.consolelauncher.feature.home.presentation.home_menus.HomeUndoSnackbarKt$rememberHomeRemoval$lambda$1$0$$inlined$onDispose$1;
import com.k2.consolelauncher.frontend.presentation.FoundFoldersState;
import com.k2.consolelauncher.frontend.presentation.FoundFoldersViewModel;
import com.k2.consolelauncher.market.MarketHeadKt;
import com.k2.consolelauncher.market.MarketSearchState;
import com.k2.consolelauncher.settings.logexport.LogRedactor;
import com.k2.consolelauncher.settings.presentation.pages.DeviceLinkServiceViewModel;
import com.k2.consolelauncher.settings.presentation.pages.LibraryPageKt$LibraryPage$lambda$14$0$$inlined$onPauseOrDispose$1;
import com.k2.consolelauncher.settings.presentation.pages.LibraryPageKt$LibraryPage$lambda$2$0$$inlined$onPauseOrDispose$1;
import com.k2.consolelauncher.shortcuts.presentation.ShortcutCallbacks;
import com.k2.consolelauncher.shortcuts.presentation.ShortcutDialogState;
import com.k2.consolelauncher.shortcuts.presentation.WidgetHostController;

import in.dragonbra.javasteam.util.log.LogManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class SwitchLambda4 implements UnaryCallback {
    /**
     * Chooses the case in invoke: 0 through 28 have their own branch, and any other value reaches
     * default, which reads captured as a MultiViewCollection.
     */
    public final int kind;
    public final Object captured;

    /**
     * The captured object comes first and the kind second.
     */
    public SwitchLambda4(Object captured, int kind) {
        this.kind = kind;
        this.captured = captured;
    }

    /**
     * The locals declared first are scratch for several cases; in the two scroll cases result
     * stays 0 when the drag direction is blocked, so those cases then return -0.0f.
     */
    @Override
    public final Object invoke(Object obj) {
        int kind2 = this.kind;
        float result = 0.0f;
        ShiftableLayout shiftedLayout = null;
        ListLayoutInfo shiftedListLayout = null;
        boolean falseFlag = false;
        boolean trueFlag = true;
        Object bound = this.captured;
        switch (kind2) {
            case 0: {
                // Puts a removed tile back. Its id is inserted into a mutable copy of the home
                // shortcuts at the stored index, clamped to the list size, so index 7 with 4
                // shortcuts inserts at position 4, the end.
                RemovedHomeTile tile = (RemovedHomeTile) bound;
                HomeSettings settings = (HomeSettings) obj;
                ArrayList shortcuts = CollectionUtils.toMutableList(settings.homeShortcuts);
                int index = MathUtils.clampInt(tile.index, 0, shortcuts.size());
                String tileId = tile.id;
                shortcuts.add(index, ShortcutId.of(tileId));
                HomeWidget widget = tile.widget;
                Map widgets = settings.homeWidgets;
                if (widget != null) {
                    ShortcutId shortcutId = ShortcutId.of(tileId);
                    // An empty map becomes a one-entry singleton map. Otherwise a LinkedHashMap
                    // copy keeps the existing order and replaces any earlier entry for the same
                    // id; spans below are handled the same way.
                    if (widgets.isEmpty()) {
                        widgets = Collections.singletonMap(shortcutId, widget);
                    } else {
                        LinkedHashMap map = new LinkedHashMap(widgets);
                        map.put(shortcutId, widget);
                        widgets = map;
                    }
                }
                GridSpan span = tile.span;
                Map spans = settings.homeTileSpans;
                if (span != null) {
                    ShortcutId shortcutId = ShortcutId.of(tileId);
                    if (spans.isEmpty()) {
                        spans = Collections.singletonMap(shortcutId, span);
                    } else {
                        LinkedHashMap map = new LinkedHashMap(spans);
                        map.put(shortcutId, span);
                        spans = map;
                    }
                }
                // Only the shortcut list, span map and widget map are new; the settings object
                // passed in is not modified.
                return HomeSettings.copy(settings, null, null, null, null, null, null, null, null, false, false, null,
                        shortcuts, spans, widgets, null, false, false, 1034239);
            }
            case 1: {
                WidgetHostController controller = (WidgetHostController) bound;
                RemovedHomeTile tile = (RemovedHomeTile) obj;
                // Nothing happens without a controller or without a widget on the tile.
                if (controller != null) {
                    HomeWidget widget = tile.widget;
                    if (widget != null) {
                        int appWidgetId = widget.appWidgetId;
                        // The id leaves the pending set first. The host id is released only if the
                        // tile's id is not among the current shortcuts again, and any Throwable
                        // from that call is caught, so the callback still returns Unit.
                        controller.pendingWidgetIds.remove(appWidgetId);
                        if (!controller.homeShortcutsRepository.currentShortcuts().contains(ShortcutId.of(tile.id))) {
                            try {
                                controller.releaseAppWidgetId.invoke(controller.appWidgetHost, appWidgetId);
                            } catch (Throwable th) {
                            }
                        }
                    }
                }
                return UnitValue.INSTANCE;
            }
            case 2: {
                HomeRemoval removal = (HomeRemoval) bound;
                // The returned handle wraps the captured removal for dispose time.
                return new HomeUndoSnackbarKt$rememberHomeRemoval$lambda$1$0$$inlined$onDispose$1(removal);
            }
            case 3: {
                ScopedNode item = (ScopedNode) bound;
                AppInfoProvider provider = (AppInfoProvider) obj;
                // The registry is created on first use and kept in the provider's locals, so later
                // calls for other items reuse it.
                NodeRegistry registry = (NodeRegistry) provider.locals.getOrPut(ScopeKeys.REGISTRY, new SerializerProviders(4));
                Object factory = provider.scopedStates.factories.get(item.getKey());
                // The value is built from the factory stored under the item's key and bound to the
                // provider; only then is it stored in the registry under that key.
                Object value = item.createValue((UnaryCallback) factory);
                item.bindValue(value, provider);
                registry.put(item.getKey(), value);
                return UnitValue.INSTANCE;
            }
            case 4: {
                ProxyHttpEngine engine = (ProxyHttpEngine) bound;
                engine.close();
                return UnitValue.INSTANCE;
            }
            case 5: {
                CoroutineCtx scope = (CoroutineCtx) bound;
                Throwable cause = (Throwable) obj;
                LogWriter logger = RequestLifecycleFeature.featureKey;
                // A non-null cause means the engine job failed, and the request scope is cancelled
                // with that cause; null means the job completed, and the scope is completed
                // normally.
                if (cause != null) {
                    logger.debug("Cancelling request because engine Job failed with error: " + cause);
                    CoroutineUtils.cancel(scope, "Engine failed", cause);
                } else {
                    logger.debug("Cancelling request because engine Job completed");
                    scope.complete();
                }
                return UnitValue.INSTANCE;
            }
            case 6: {
                ScheduledHandle handle = (ScheduledHandle) bound;
                handle.dispose();
                return UnitValue.INSTANCE;
            }
            case 7: {
                PendingRequest request = (PendingRequest) bound;
                Throwable cause = (Throwable) obj;
                CoroutineCtx scope = request.executionJob;
                scope.getClass();
                // The execution job completes normally when there is no cause; otherwise it
                // completes with a CompletedState holding the cause.
                if (cause == null) {
                    scope.complete();
                } else {
                    scope.completeWith(new CompletedState(cause, false));
                }
                return UnitValue.INSTANCE;
            }
            case 8: {
                IntHolder holder = (IntHolder) bound;
                NamedItem entry = (NamedItem) obj;
                // Post-increment numbering: starting from 0, entries a and b give "0:a" then
                // "1:b", leaving the value at 2.
                int count = holder.value;
                holder.value++;
                return count + ":" + entry.name();
            }
            case 9: {
                IndicatorLineNode node = (IndicatorLineNode) bound;
                CacheScope scope = (CacheScope) obj;
                // The thickness in dp times the density gives the bar height in pixels; for
                // example, 1.5 dp at density 2 gives 3 px.
                float barWidth = ((DpValue) node.thickness.getValue()).value;
                float offset = scope.getDensity() * barWidth;
                GraphicsPath fillPath = PathFactory.create();
                OutlineShape shape = node.shape;
                // Without its own shape, the node falls back to the theme's shape tokens.
                if (shape == null) {
                    shape = ShapeTokens.resolve(
                            ((ThemeTokens2) BaseMessage.currentValueOf(node, LocalThemeTokens.local)).shapes, CommentHeaderParser.defaultEdge);
                }
                CoroutineDispatchers.addOutline(fillPath,
                        shape.createOutline(scope.params.size(), scope.params.getLayoutDirection(), scope));
                GraphicsPath clipPath = PathFactory.create();
                // Size is packed with the width in the upper 32 bits and the height in the lower
                // 32, both as float bits. The rectangle spans the full width and the bottom offset
                // pixels, e.g. from 45 to 48 for a 48 px tall area with offset 3.
                PathUtils.addRect(clipPath,
                        new Rect2(0.0f, Float.intBitsToFloat((int) (scope.params.size() & 4294967295L)) - offset,
                                Float.intBitsToFloat((int) (scope.params.size() >> 32)),
                                Float.intBitsToFloat((int) (scope.params.size() & 4294967295L))));
                GraphicsPath resultPath = PathFactory.create();
                // The combined strip-and-outline path is handed to onDrawWithContent through a
                // HomeStateUpdater of kind 7.
                resultPath.op(clipPath, fillPath, 1);
                return scope.onDrawWithContent(new HomeStateUpdater(7, resultPath, node));
            }
            case 10: {
                ShortcutCallbacks callbacks = (ShortcutCallbacks) bound;
                ShortcutDialogState state = (ShortcutDialogState) obj;
                callbacks.dialogCallbacks.open(state);
                return UnitValue.INSTANCE;
            }
            case 11:
                // Fetches the item at the integer index from the captured source; case 15 does the
                // same through itemFor.
                return ((IndexedSource) bound).itemAt((Integer) obj);
            case 12: {
                ScopeFlowHolder listState = (ScopeFlowHolder) bound;
                // The incoming value is negated. If the list cannot scroll in that direction,
                // nothing is consumed and -0.0f is returned.
                float delta = -(Float) obj;
                if ((!(delta < 0.0f) || listState.canScrollBackward()) && (!(delta > 0.0f) || listState.canScrollForward())) {
                    // Pending scroll should be at most half a pixel on entry; a larger leftover is
                    // reported as a violation but the delta is still added to it.
                    if (!(Math.abs(listState.pendingScroll) <= 0.5f)) {
                        Checks2.reportViolation("entered drag with non-zero pending scroll");
                    }
                    listState.pendingScroll += delta;
                    // A shift is tried only once the pending amount passes half a pixel, rounded
                    // to whole pixels; for example, 3.2 becomes 3.
                    if (Math.abs(listState.pendingScroll) > 0.5f) {
                        float pending = listState.pendingScroll;
                        int index = Rounding.roundToInt(pending);
                        // The current layout is shifted without remeasuring. When a lookahead
                        // layout exists it must shift as well, otherwise shiftedListLayout stays
                        // null.
                        ListLayoutInfo candidate = ((ListLayoutInfo) listState.layoutInfoState.getValue()).shiftedBy(index, !listState.hasLookahead);
                        if (candidate != null) {
                            ListLayoutInfo fixed = listState.lookaheadLayout;
                            if (fixed != null) {
                                ListLayoutInfo next = fixed.shiftedBy(index, true);
                                if (next != null) {
                                    listState.lookaheadLayout = next;
                                    shiftedListLayout = candidate;
                                }
                            } else {
                                shiftedListLayout = candidate;
                            }
                        } else {
                            shiftedListLayout = candidate;
                        }
                        // A shifted layout is applied directly and placement is invalidated;
                        // otherwise a full remeasure is forced. Either way prefetch receives
                        // pending - pendingScroll, the part absorbed here.
                        if (shiftedListLayout != null) {
                            boolean lookahead = listState.hasLookahead;
                            listState.applyMeasureResult(shiftedListLayout, lookahead, true);
                            AtomicHelper.invalidate(listState.placementScope);
                            listState.notifyPrefetch(pending - listState.pendingScroll, shiftedListLayout);
                        } else {
                            RemeasureHandle remeasurement = listState.remeasurement;
                            if (remeasurement != null) {
                                remeasurement.forceRemeasure();
                            }
                            listState.notifyPrefetch(pending - listState.pendingScroll, listState.layoutInfo());
                        }
                    }
                    // Anything still pending above half a pixel counts as unconsumed: it is
                    // subtracted from delta and cleared. With delta 3.2, leaving 3.2 pending
                    // returns 0, while leaving 0.2 pending returns -3.2.
                    if (!(Math.abs(listState.pendingScroll) <= 0.5f)) {
                        float result2 = delta - listState.pendingScroll;
                        listState.pendingScroll = 0.0f;
                        delta = result2;
                    }
                    result = delta;
                }
                return -result;
            }
            case 13: {
                ListEffectHolder handler = (ListEffectHolder) bound;
                // Returns a DisposeCallback of kind 9 bound to the handler; case 14 uses kind 11
                // for its owner.
                return new DisposeCallback(handler, 9);
            }
            case 14: {
                GridEffectHolder owner = (GridEffectHolder) bound;
                return new DisposeCallback(owner, 11);
            }
            case 15: {
                PageProvider holder = (PageProvider) bound;
                return holder.itemFor((Integer) obj, holder.itemContent);
            }
            case 16: {
                NavViewModel navModel = (NavViewModel) bound;
                float delta = -(Float) obj;
                // Same steps as case 12 for this state, except that dragStarted is set on entry
                // and Math.round gives the pixel shift.
                if ((!(delta < 0.0f) || navModel.canScrollBackward()) && (!(delta > 0.0f) || navModel.canScrollForward())) {
                    if (!(Math.abs(navModel.pendingScroll) <= 0.5f)) {
                        Checks2.reportViolation("entered drag with non-zero pending scroll");
                    }
                    navModel.dragStarted = true;
                    navModel.pendingScroll += delta;
                    if (Math.abs(navModel.pendingScroll) > 0.5f) {
                        float pending = navModel.pendingScroll;
                        int index = Math.round(pending);
                        ShiftableLayout candidate = ((ShiftableLayout) navModel.layoutInfoState.getValue()).shiftedBy(index, !navModel.hasLookahead);
                        if (candidate != null) {
                            ShiftableLayout fixed = navModel.lookaheadLayout;
                            if (fixed != null) {
                                ShiftableLayout next = fixed.shiftedBy(index, true);
                                if (next != null) {
                                    navModel.lookaheadLayout = next;
                                    shiftedLayout = candidate;
                                }
                            } else {
                                shiftedLayout = candidate;
                            }
                        } else {
                            shiftedLayout = candidate;
                        }
                        if (shiftedLayout != null) {
                            navModel.applyMeasureResult(shiftedLayout, navModel.hasLookahead, true);
                            AtomicHelper.invalidate(navModel.placementScope);
                            navModel.notifyPrefetch(pending - navModel.pendingScroll, shiftedLayout);
                        } else {
                            RemeasureHandle remeasurement = navModel.remeasurement;
                            if (remeasurement != null) {
                                remeasurement.forceRemeasure();
                            }
                            navModel.notifyPrefetch(pending - navModel.pendingScroll, navModel.layoutInfo());
                        }
                    }
                    if (!(Math.abs(navModel.pendingScroll) <= 0.5f)) {
                        float result2 = delta - navModel.pendingScroll;
                        navModel.pendingScroll = 0.0f;
                        delta = result2;
                    }
                    result = delta;
                }
                return -result;
            }
            case 17: {
                ScopeParams params = (ScopeParams) bound;
                // A null params object accepts every value.
                return params != null ? params.matches(obj) : trueFlag;
            }
            case 18: {
                DeviceLinkServiceViewModel model = (DeviceLinkServiceViewModel) bound;
                // refresh runs when the effect starts; the returned object is the pause-or-dispose
                // handle.
                model.refresh();
                return new LibraryPageKt$LibraryPage$lambda$2$0$$inlined$onPauseOrDispose$1();
            }
            case 19: {
                FoundFoldersViewModel model = (FoundFoldersViewModel) bound;
                CounterState state = model.state;
                // Without a finder, the state is left alone.
                if (model.finder != null) {
                    boolean granted = (Boolean) model.isGranted.invoke();
                    Object value;
                    FoundFoldersState vstate;
                    // compareAndSet retries until the copy carrying the new granted flag replaces
                    // the exact value that was read, so a concurrent update is not lost.
                    do {
                        value = state.getValue();
                        vstate = (FoundFoldersState) value;
                    } while (!state.compareAndSet(value, FoundFoldersState.copy(vstate, granted, false, null, false, 29)));
                    // A search starts only when permission is granted, found folders were not
                    // offered yet and no choices are loaded.
                    if (granted && !((LibrarySettings) model.settingsGateway.librarySettings().flow.getValue()).foundFoldersOffered
                            && ((FoundFoldersState) state.getValue()).choices == null) {
                        model.search(true);
                    }
                }
                return new LibraryPageKt$LibraryPage$lambda$14$0$$inlined$onPauseOrDispose$1();
            }
            case 20: {
                RegionPrioritySettings regionPriority = (RegionPrioritySettings) bound;
                LibrarySettings settings = (LibrarySettings) obj;
                // Cases 20 to 22 each return a copy with only the captured value changed: region
                // priority here, then the game start animation, then the art filter.
                return LibrarySettings.copy(settings, null, false, false, false, false, false, false, null, regionPriority,
                        false, null, false, false, false, null, false, 0L, 1047551);
            }
            case 21: {
                GameStartAnimation animation = (GameStartAnimation) bound;
                LibrarySettings settings = (LibrarySettings) obj;
                return LibrarySettings.copy(settings, null, false, false, false, false, false, false, null, null,
                        false, null, false, false, false, animation, false, 0L, 917503);
            }
            case 22: {
                ArtFilter filter = (ArtFilter) bound;
                ArtworkSettings settings = (ArtworkSettings) obj;
                return ArtworkSettings.copy(settings, 0, null, null, null, filter, null, null, null, 239);
            }
            case 23: {
                MediaSearchShortcutType type = (MediaSearchShortcutType) bound;
                LibrarySettings settings = (LibrarySettings) obj;
                List types = settings.mediaSearchShortcutTypes;
                // Toggles membership: a present type is removed, otherwise it is appended and
                // duplicates are dropped through a set. For example, [A, B] with B gives [A], and
                // with C gives a list holding A, B and C once each.
                if (types.contains(type)) {
                    types = CollectionUtils.minus(types, type);
                } else {
                    List added = CollectionUtils.plus(types, type);
                    types = CollectionUtils.toList(CollectionUtils.toSet(added));
                }
                return LibrarySettings.copy(settings, null, false, false, false, false, false, false, null, null,
                        false, types, false, false, false, null, false, 0L, 1044479);
            }
            case 24: {
                Class cls = (Class) bound;
                Class cls2 = (Class) obj;
                // Both classes go straight to LogManager.a, and its result is returned.
                return LogManager.a(cls, cls2);
            }
            case 25: {
                LogRedactor redactor = (LogRedactor) bound;
                CursorHolder2 match = (CursorHolder2) obj;
                ErrorBodyFilter emailPattern = LogRedactor.emailPattern;
                // Group 1 of the match is the path. It is split on '/' with limit 6, empty pieces
                // are dropped and only the last two are kept after "<storage>/…/", so
                // "/storage/emulated/0/Download/x.log" becomes "<storage>/…/Download/x.log".
                String path = (String) ((RowArray) match.getMatches()).get(1);
                redactor.getClass();
                Iterable iterable = StringUtils.split(path, new char[]{'/'}, 6);
                ArrayList parts = new ArrayList();
                for (Object segment : iterable) {
                    Object item;
                    Object kept = item = segment;
                    if (((String) item).length() > 0) {
                        parts.add(kept);
                    }
                }
                return "<storage>/\u2026/" + CollectionUtils.joinToString(CollectionUtils.takeLast(2, parts), "/", null, null, null, 62);
            }
            case 26: {
                MainActivity activity = (MainActivity) bound;
                boolean excluded = (Boolean) obj;
                int stableFlags = MainActivity.stableFlags;
                ActivityManager manager = activity.getSystemService(ActivityManager.class);
                List appTasks;
                // A missing ActivityManager or task list is treated as an empty list, so the loop
                // finds nothing and only the log line runs.
                if (manager != null) {
                    appTasks = manager.getAppTasks();
                } else {
                    appTasks = null;
                }
                if (appTasks == null) {
                    appTasks = EmptyList.INSTANCE;
                }
                ActivityManager.AppTask task = null;
                Iterator iterator = appTasks.iterator();
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    ActivityManager.RecentTaskInfo taskInfo = ((ActivityManager.AppTask) next).getTaskInfo();
                    // The matching task is the first one whose id equals this activity's task id,
                    // read from taskId on API 29 and up and from id before that.
                    if (taskInfo != null && (Build.VERSION.SDK_INT >= 29 ? taskInfo.taskId : taskInfo.id) == activity.getTaskId()) {
                        task = (ActivityManager.AppTask) next;
                        break;
                    }
                }
                LogSink logSink = ClLog.sink;
                ClLog.debug(LogCategory.App, "RecentsExclusion",
                        "task " + activity.getTaskId() + " excluded=" + excluded + " found=" + (task != null ? true : falseFlag)
                        + " (of " + appTasks.size() + " CL tasks)", null);
                // Exclusion is applied only to the matched task; when none is found, the call is
                // skipped.
                if (task != null) {
                    task.setExcludeFromRecents(excluded);
                }
                return UnitValue.INSTANCE;
            }
            case 27: {
                MainScreenViewModel model = (MainScreenViewModel) bound;
                PauseServiceWatch pauseWatch = model.pauseWatch;
                if (pauseWatch != null) {
                    // Status is refreshed only when a pause watch exists; the handle is returned
                    // either way.
                    pauseWatch.gateway.refreshStatus();
                }
                return new MainScreenKt$HomeThemeContent$lambda$3$0$$inlined$onPauseOrDispose$1();
            }
            case 28: {
                MarketSearchState state = (MarketSearchState) bound;
                FocusInfo focus = (FocusInfo) obj;
                float f = MarketHeadKt.EdgePadding;
                boolean focused = focus.isFocused();
                // The focus state is mirrored into focusedState as a Boolean.
                state.focusedState.setValue(Boolean.valueOf(focused));
                return UnitValue.INSTANCE;
            }
            default:
                // Any other kind reads the argument as an index into the captured collection's
                // groups.
                return ((MultiViewCollection) bound).groupAt((Integer) obj);
        }
    }
}
