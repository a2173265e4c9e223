/*
 * Bundles many unrelated one-argument callbacks into one class: each instance holds a dispatchId
 * and two captured values, and invoke casts those captures and its argument to the types the
 * chosen branch expects, then runs that branch. Branches cover home-screen settings edits that
 * return a new HomeSettings from copy$default, lazy-list item registration, drawing and layer
 * transforms, lifecycle registrations that return a disposer, lounge tab state, market actions and
 * selection flags. Branches share no state beyond their own captures. A non-null capture of the
 * wrong type for its dispatchId throws ClassCastException when invoke runs.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import com.k2.consolelauncher.core.data.HomeShortcutsRepository;
import com.k2.consolelauncher.core.data.RemovedHomeTile;
import com.k2.consolelauncher.core.domain.ResumeResetSuppressor;
import com.k2.consolelauncher.core.domain.SoundEffects;
import com.k2.consolelauncher.core.model.GridSpan;
import com.k2.consolelauncher.core.model.HomeSettings;
import com.k2.consolelauncher.core.model.HomeWidget;
import com.k2.consolelauncher.core.model.ShortcutId;
import com.k2.consolelauncher.core.presentation.navigation.AppNavigator;
import com.k2.consolelauncher.core.presentation.navigation.SharedScreen;
import com.k2.consolelauncher.core.presentation.slots.DockViewSelector;
import com.k2.consolelauncher.discord.domain.DiscordManager;
import com.k2.consolelauncher.discord.presentation.LobbyLifecycleObserverKt$LobbyLifecycleObserver$lambda$0$0$$inlined$onDispose$1;
import com.k2.consolelauncher.feature.home.domain.LoungeTab;
import com.k2.consolelauncher.feature.home.presentation.LoungeViewModel;
import com.k2.consolelauncher.market.MarketAppItem;
import com.k2.consolelauncher.market.MarketUiState;
import com.k2.consolelauncher.market.MarketViewModel;
import com.k2.consolelauncher.scraper.data.AspectFilter;
import com.k2.consolelauncher.scraper.data.ScraperSources;
import com.k2.consolelauncher.settings.presentation.customize.IconPackPanesKt$IconPackGridContent$lambda$2$0$0$$inlined$items$default$1;
import com.k2.consolelauncher.settings.presentation.customize.IconPackPanesKt$IconPackGridContent$lambda$2$0$0$$inlined$items$default$2;
import com.k2.consolelauncher.settings.presentation.customize.IconPackPanesKt$IconPackGridContent$lambda$2$0$0$$inlined$items$default$4;
import com.k2.consolelauncher.settings.presentation.customize.IconPackPanesKt$IconPackGridContent$lambda$2$0$0$$inlined$items$default$5;
import com.k2.consolelauncher.settings.presentation.customize.MetaThemeState;
import com.k2.consolelauncher.settings.presentation.customize.MetaThemesPaneKt$MetaThemeListContent$lambda$2$0$0$$inlined$items$default$1;
import com.k2.consolelauncher.settings.presentation.customize.MetaThemesPaneKt$MetaThemeListContent$lambda$2$0$0$$inlined$items$default$2;
import com.k2.consolelauncher.settings.presentation.customize.MetaThemesPaneKt$MetaThemeListContent$lambda$2$0$0$$inlined$items$default$4;
import com.k2.consolelauncher.settings.presentation.customize.MetaThemesPaneKt$MetaThemeListContent$lambda$2$0$0$$inlined$items$default$5;
import com.k2.consolelauncher.settings.presentation.pages.HomeScreenPageKt$DockPage$lambda$3$0$0$$inlined$items$default$1;
import com.k2.consolelauncher.settings.presentation.pages.HomeScreenPageKt$DockPage$lambda$3$0$0$$inlined$items$default$4;
import com.k2.consolelauncher.settings.presentation.pages.HomeScreenPageKt$DockPage$lambda$3$0$0$$inlined$items$default$5;
import com.k2.consolelauncher.shortcuts.presentation.LaunchableViewKt;
import com.k2.consolelauncher.shortcuts.presentation.ShortcutViewState;
import com.k2.consolelauncher.shortcuts.presentation.WidgetHostController;
import com.k2.consolelauncher.ui.theme.ClMotion;
import com.k2.consolelauncher.ui.theme.ClRingRoom;
import com.k2.consolelauncher.ui.theme.ClTileFraming;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Each case returns either UnitValue.INSTANCE or a value the caller uses: a HomeSettings, a
 * Boolean, a disposer, an EntryForwarder, a list of bindings, a measured item or a transition
 * spec.
 */
public final class HomeStateUpdater implements UnaryCallback {
    /**
     * Values 0 through 28 each have their own case; any other value falls to the default branch,
     * which registers the meta-theme list items.
     */
    public final int dispatchId;
    /**
     * Both captures are typed by dispatchId, and each case casts them before use.
     */
    public final Object primaryArg;
    public final Object secondaryArg;

    public HomeStateUpdater(int dispatchId, Object primaryArg, Object secondaryArg) {
        this.dispatchId = dispatchId;
        this.primaryArg = primaryArg;
        this.secondaryArg = secondaryArg;
    }

    /**
     * Used for case 3 only: it fixes dispatchId at 3 and puts the remap in secondaryArg and the
     * new home list in primaryArg, the slots case 3 reads them from.
     */
    public HomeStateUpdater(LinkedHashMap idRemap, List newHome) {
        this.dispatchId = 3;
        this.secondaryArg = idRemap;
        this.primaryArg = newHome;
    }

    @Override
    public Object invoke(Object obj) {
        // Shared return value for branches that act only through side effects.
        UnitValue unitValue = UnitValue.INSTANCE;
        // Several closures share this class; dispatchId selects which body runs.
        switch (this.dispatchId) {
            // Registers one lazy-list item per dock entry, passing null where case 6 and the
            // default branch pass a key function; the item content receives the list and the
            // selector.
            case 0:
                List list = (List) this.primaryArg;
                DockViewSelector selector = (DockViewSelector) this.secondaryArg;
                ContentHolder2 listScope = (ContentHolder2) obj;
                // getClass() throws NullPointerException on a null scope before any items are
                // posted.
                listScope.getClass();
                int size = list.size();
                HomeScreenPageKt$DockPage$lambda$3$0$0$$inlined$items$default$1 homeScreenPageKt$DockPage$lambda$3$0$0$$inlined$items$default$1 = HomeScreenPageKt$DockPage$lambda$3$0$0$$inlined$items$default$1.INSTANCE;
                listScope.post(size, null, new HomeScreenPageKt$DockPage$lambda$3$0$0$$inlined$items$default$4(homeScreenPageKt$DockPage$lambda$3$0$0$$inlined$items$default$1, list), new ComposableLambda2(new HomeScreenPageKt$DockPage$lambda$3$0$0$$inlined$items$default$5(list, selector), true, -1117249557));
                return unitValue;
            case 1:
                // Pins the shortcut id on the home list and attaches the widget to it, returning
                // the result of copy$default rather than changing the incoming settings.
                String id = (String) this.primaryArg;
                HomeWidget widget = (HomeWidget) this.secondaryArg;
                HomeSettings updateState = (HomeSettings) obj;
                List pinned = updateState.homeShortcuts;
                // The contains check keeps duplicates out of the pinned list, so a repeat call for
                // the same id leaves the list as is and only replaces the widget.
                if (!pinned.contains(ShortcutId.of(id))) {
                    pinned = CollectionUtils.plus(pinned, ShortcutId.of(id));
                }
                Map existingWidgets = updateState.homeWidgets;
                ShortcutId of = ShortcutId.of(id);
                // An empty map becomes an immutable singleton map; otherwise entries are copied
                // into a new LinkedHashMap before the put, so the incoming settings map is not
                // written to and an existing entry for the same id is overwritten.
                if (existingWidgets.isEmpty()) {
                    existingWidgets = Collections.singletonMap(of, widget);
                } else {
                    LinkedHashMap linkedHashMap = new LinkedHashMap(existingWidgets);
                    linkedHashMap.put(of, widget);
                    existingWidgets = linkedHashMap;
                }
                return HomeSettings.copy$default(updateState, null, null, null, null, null, null, null, null, false, false, null, pinned, null, existingWidgets, null, false, false, 1038335);
            case 2:
                // Sets or clears one tile's span: a span equal to GridSpan.singleCell removes the
                // id's entry, so the map holds only spans other than singleCell, while any other
                // span adds or replaces the entry.
                GridSpan span = (GridSpan) this.primaryArg;
                String id2 = (String) this.secondaryArg;
                HomeSettings updateState2 = (HomeSettings) obj;
                Map tileSpans = updateState2.homeTileSpans;
                if (Objects2.areEqual(span, GridSpan.singleCell)) {
                    tileSpans = ListUtils.minusKey(tileSpans, ShortcutId.of(id2));
                } else {
                    ShortcutId of2 = ShortcutId.of(id2);
                    // Same pattern as case 1: the put goes to a fresh map, never the incoming one.
                    if (tileSpans.isEmpty()) {
                        tileSpans = Collections.singletonMap(of2, span);
                    } else {
                        LinkedHashMap linkedHashMap2 = new LinkedHashMap(tileSpans);
                        linkedHashMap2.put(of2, span);
                        tileSpans = linkedHashMap2;
                    }
                }
                return HomeSettings.copy$default(updateState2, null, null, null, null, null, null, null, null, false, false, null, null, tileSpans, null, null, false, false, 1044479);
            case 3:
                // Replaces the home list with newHome and rebuilds the span map through idRemap,
                // copying each old id's span under its new id; spans of ids that are not keys in
                // idRemap are left out of the result.
                LinkedHashMap idRemap = (LinkedHashMap) this.secondaryArg;
                List newHome = (List) this.primaryArg;
                HomeSettings updateState3 = (HomeSettings) obj;
                Map newSpans = new LinkedHashMap();
                for (Map.Entry entry : (Set<Map.Entry>) idRemap.entrySet()) {
                    ShortcutId key = (ShortcutId) entry.getKey();
                    ShortcutId value = (ShortcutId) entry.getValue();
                    GridSpan gridSpan = (GridSpan) updateState3.homeTileSpans.get(ShortcutId.of(key.value));
                    // Old ids with no stored span produce no entry, so their new ids fall back to
                    // having none.
                    if (gridSpan != null) {
                        // putIfAbsent keeps the first span when several old ids map to one new id:
                        // with idRemap {a to x, b to x} and spans S1 for a and S2 for b, x gets
                        // S1, since LinkedHashMap iterates in insertion order.
                        newSpans.putIfAbsent(ShortcutId.of(value.value), gridSpan);
                    }
                }
                // newSpans replaces the old span map outright, so no entry from the previous map
                // survives unless it was carried over above.
                return HomeSettings.copy$default(updateState3, null, null, null, null, null, null, null, null, false, false, null, newHome, newSpans, null, null, false, false, 1042431);
            case 4:
                // Handles a RemovedHomeTile: an index of -1 runs one settings update, otherwise an
                // update runs only when the tile's id is not currently pinned; the Boolean result
                // says whether either update ran.
                HomeShortcutsRepository this$0 = (HomeShortcutsRepository) this.primaryArg;
                WidgetHostController controller = (WidgetHostController) this.secondaryArg;
                RemovedHomeTile removed = (RemovedHomeTile) obj;
                boolean changed = false;
                if (removed.index == -1) {
                    this$0.settings.homeSlot.update(new IndexedLambda(3));
                    changed = true;
                } else if (!((HomeSettings) this$0.settings.homeFlow.stateFlow.getValue()).homeShortcuts.contains(ShortcutId.of(removed.id))) {
                    this$0.settings.homeSlot.update(new TileLambda(removed, 0));
                    changed = true;
                }
                // Only after a change, and only with a controller, is the widget's appWidgetId
                // removed from the pending ids; a tile without a widget skips the removal.
                if (changed && controller != null) {
                    HomeWidget widget2 = removed.widget;
                    if (widget2 != null) {
                        controller.pendingWidgetIds.remove(widget2.appWidgetId);
                    }
                }
                return Boolean.valueOf(changed);
            case 5:
                // Runs two callbacks on the same binding context, the unary one first and then
                // nextCallback.
                UnaryCallback unaryCallback = (UnaryCallback) this.primaryArg;
                BaseCallback nextCallback = (BaseCallback) this.secondaryArg;
                BindingContext bindingContext = (BindingContext) obj;
                // getClass() throws NullPointerException on a null context before either callback
                // runs.
                bindingContext.getClass();
                unaryCallback.invoke(bindingContext);
                nextCallback.invoke(bindingContext);
                return unitValue;
            case 6:
                // Registers the icon-pack grid items; unlike case 0 it supplies a key function
                // built from IndexedLambda(24) and the list, and the item content gets the list
                // and the callback.
                List list2 = (List) this.primaryArg;
                UnaryCallback unaryCallback2 = (UnaryCallback) this.secondaryArg;
                ContentHolder2 iconListScope = (ContentHolder2) obj;
                iconListScope.getClass();
                IndexedLambda iconKeyFunction = new IndexedLambda(24);
                int size2 = list2.size();
                IconPackPanesKt$IconPackGridContent$lambda$2$0$0$$inlined$items$default$2 iconPackPanesKt$IconPackGridContent$lambda$2$0$0$$inlined$items$default$2 = new IconPackPanesKt$IconPackGridContent$lambda$2$0$0$$inlined$items$default$2(iconKeyFunction, list2);
                IconPackPanesKt$IconPackGridContent$lambda$2$0$0$$inlined$items$default$1 iconPackPanesKt$IconPackGridContent$lambda$2$0$0$$inlined$items$default$1 = IconPackPanesKt$IconPackGridContent$lambda$2$0$0$$inlined$items$default$1.INSTANCE;
                iconListScope.post(size2, iconPackPanesKt$IconPackGridContent$lambda$2$0$0$$inlined$items$default$2, new IconPackPanesKt$IconPackGridContent$lambda$2$0$0$$inlined$items$default$4(iconPackPanesKt$IconPackGridContent$lambda$2$0$0$$inlined$items$default$1, list2), new ComposableLambda2(new IconPackPanesKt$IconPackGridContent$lambda$2$0$0$$inlined$items$default$5(list2, unaryCallback2), true, -1117249557));
                return unitValue;
            case 7:
                // Draws the node's own content first and then fills the path over it in the
                // animation's current color; in the other order the content would paint over the
                // path.
                DrawPath color = (DrawPath) this.primaryArg;
                DrawContentNode drawWithContent = (DrawContentNode) this.secondaryArg;
                ContentDrawer drawScope = (ContentDrawer) obj;
                drawScope.drawContent();
                AnimatedValue animatableFloat = drawWithContent.colorAnimation;
                animatableFloat.getClass();
                DrawingScope.drawPath(drawScope, color, new SolidBrush(((ColorOps) animatableFloat.currentValue()).packedValue), 0.0f, null, null, 60);
                return unitValue;
            case 8:
                // Registers the observer on the lifecycle, sets attached to true, and returns
                // DisposableAction(1, owner, observer), the same disposer type case 15 returns
                // with tag 2.
                LifecycleBinding lifecycleOwner = (LifecycleBinding) this.primaryArg;
                final StateObserver observer = (StateObserver) this.secondaryArg;
                lifecycleOwner.lifecycle.observe(observer);
                lifecycleOwner.attached.setValue(Boolean.TRUE);
                return new DisposableAction(1, lifecycleOwner, observer);
            case 9:
                // Forwards the span picked for one tile to the repository, keyed by that tile's
                // id.
                HomeShortcutsRepository this$02 = (HomeShortcutsRepository) this.primaryArg;
                ShortcutViewState state = (ShortcutViewState) this.secondaryArg;
                GridSpan span2 = (GridSpan) obj;
                this$02.setShortcutSpan(state.id, span2);
                return unitValue;
            case 10:
                // Builds the shape's outline from the current draw size, layout direction and
                // density scope, then draws it in the color read from color2 at each invoke, so a
                // changed color shows on the next draw.
                ShapeSpec shape = (ShapeSpec) this.primaryArg;
                NullaryCallback color2 = (NullaryCallback) this.secondaryArg;
                DrawingScope canvasScope = (DrawingScope) obj;
                OutlineDrawing.drawOutline(canvasScope, shape.createOutline(canvasScope.drawSize(), canvasScope.getLayoutDirection(), canvasScope), ((ColorOps) color2.invoke()).packedValue, 0.0f, null, 60);
                return unitValue;
            case 11:
                // Scales the layer by the progress value around origin (0.5, 0) and shifts it
                // vertically in proportion to how far the scale has grown toward hoverScale.
                ValueSource progress = (ValueSource) this.primaryArg;
                ClTileFraming tileFraming = (ClTileFraming) this.secondaryArg;
                LayerScope drawBehind = (LayerScope) obj;
                LocalKey localKey = LaunchableViewKt.localKey;
                float floatValue = ((Number) progress.getValue()).floatValue();
                // hoverScale minus one is clamped to at least 0.001 so the division below never
                // divides by zero or a negative number.
                float hoverScale = tileFraming.hoverScale - 1.0f;
                if (hoverScale < 0.001f) {
                    hoverScale = 0.001f;
                }
                // Growth fraction: with hoverScale 1.1 and progress 1.05, (1.05 - 1) / 0.1 = 0.5;
                // progress below 1 clamps to 0, and there is no upper clamp, so progress past
                // hoverScale gives values above 1.
                float min = (floatValue - 1.0f) / hoverScale;
                float f = min < 0.0f ? 0.0f : min;
                drawBehind.setOrigin(ComposeUtils.packOrigin(0.5f, 0.0f));
                drawBehind.setScaleX(floatValue);
                drawBehind.setScaleY(floatValue);
                // The layer width is the upper 32 bits of the packed layerSize, read as float bits
                // and truncated to int.
                int width = (int) Float.intBitsToFloat((int) (drawBehind.layerSize >> 32));
                float ringRoomSmall = ClRingRoom.ringRoomSmall;
                // The offset is the growth fraction times the ring-room extent for this width,
                // converted to pixels; at a fraction of 1 the full extent is applied.
                drawBehind.setTranslationY(f * drawBehind.toPx(ClRingRoom.ringRoomExtent(drawBehind.toDp(width))));
                return unitValue;
            case 12:
                // After layout, checks whether any line break splits a word and stores the answer
                // in _hasWords$delegate; once that value is true the check is skipped on later
                // draws, while a false result lets it run again.
                final String text = (String) this.primaryArg;
                MutableValue _hasWords$delegate = (MutableValue) this.secondaryArg;
                TextDrawScope drawWithContent2 = (TextDrawScope) obj;
                LocalKey localKey2 = LaunchableViewKt.localKey;
                TextLayout textLayoutResult = drawWithContent2.layout;
                if (!((Boolean) _hasWords$delegate.getValue()).booleanValue()) {
                    IntSpan until = MathUtils.rangeTo(0, textLayoutResult.lineCount - 1);
                    ArrayList breaks = new ArrayList(CollectionSizes.sizeOrDefault(until, 10));
                    Iterator lineIterator = until.iterator();
                    while (true) {
                        IntSpanIterator lines = (IntSpanIterator) lineIterator;
                        if (!lines.hasMore) {
                            break;
                        }
                        breaks.add(Integer.valueOf(textLayoutResult.getLineEnd(lines.nextInt(), false)));
                    }
                    // True when some line ends between two non-space characters that are not joined by a hyphen.
                    boolean hasWordBreak = false;
                    if (!breaks.isEmpty()) {
                        for (Number number : (ArrayList<Number>) breaks) {
                            int intValue = number.intValue();
                            // Offsets of 0 or at text.length() are skipped since one side has no
                            // character. For text "ab cd" broken after "ab c", line end 4 has 'c'
                            // before and 'd' after, both non-space and no hyphen, so a word break
                            // is found.
                            if (1 <= intValue && intValue < text.length()) {
                                int before = intValue - 1;
                                if (!ContextOps.isWhitespace(text.charAt(before)) && !ContextOps.isWhitespace(text.charAt(intValue)) && text.charAt(before) != '-') {
                                    hasWordBreak = true;
                                    break;
                                }
                            }
                        }
                    }
                    // Writes false back when no break was found, which keeps the check active for
                    // the next draw.
                    _hasWords$delegate.setValue(Boolean.valueOf(hasWordBreak));
                }
                return unitValue;
            case 13:
                // Builds the constraints for one line of the span layout: each item on the line
                // gets constraints starting at the running slot offset and covering its span.
                SpanLayout spanLayout = (SpanLayout) this.primaryArg;
                LineMeasurer lineMeasurer = (LineMeasurer) this.secondaryArg;
                LineSpec line = spanLayout.lineAt(((Integer) obj).intValue());
                int itemIndex = line.firstIndex;
                List spans = line.spans;
                ArrayList result = new ArrayList(spans.size());
                int spanCount = spans.size();
                int slotOffset = 0;
                for (int spanIndex = 0; spanIndex < spanCount; spanIndex++) {
                    int itemSpan = (int) ((ItemSpan) spans.get(spanIndex)).value;
                    Integer boxedIndex = Integer.valueOf(itemIndex);
                    result.add(new ClassBinding(boxedIndex, new ConstraintsBox(lineMeasurer.constraintsFor(slotOffset, itemSpan))));
                    itemIndex++;
                    // Example: spans 1, 2, 1 with firstIndex 5 yield items 5, 6 and 7 at slot
                    // offsets 0, 1 and 3.
                    slotOffset += itemSpan;
                }
                return result;
            case 14:
                // Measures one item by index with constraints from slot 0 across that item's own
                // span, independent of which line it falls on.
                LineMeasurer lineMeasurer2 = (LineMeasurer) this.primaryArg;
                ItemMeasurer itemMeasurer = (ItemMeasurer) this.secondaryArg;
                int index = ((Integer) obj).intValue();
                SpanLayout spanLayout2 = lineMeasurer2.spanLayout;
                int slotCount = spanLayout2.slotCount;
                int itemSpan2 = spanLayout2.spanOf(index);
                return itemMeasurer.measureItem(index, 0, itemSpan2, lineMeasurer2.constraintsFor(0, itemSpan2), itemMeasurer.measureContext);
            case 15:
                // Adds the binding to the forwarder's entries and returns DisposableAction(2,
                // forwarder, binding).
                EntryForwarder forwarder = (EntryForwarder) this.primaryArg;
                final Object columnionBinding = this.secondaryArg;
                forwarder.entries.add(columnionBinding);
                return new DisposableAction(2, forwarder, columnionBinding);
            case 16:
                // Wraps the incoming map, the block and the binding in a new EntryForwarder, the
                // type whose entries case 15 adds to.
                OriginListBlock originListBlock = (OriginListBlock) this.primaryArg;
                BlockBinding binding = (BlockBinding) this.secondaryArg;
                Map map = (Map) obj;
                return new EntryForwarder(originListBlock, map, binding);
            case 17:
                // Adds a ManagerLambda wrapping the Discord manager to the lifecycle scope, then
                // returns an onDispose object built from that same scope and callback instance.
                LifecycleHolder lifecycleObserver = (LifecycleHolder) this.primaryArg;
                DiscordManager discordManager = (DiscordManager) this.secondaryArg;
                ManagerLambda managerCallback = new ManagerLambda(discordManager, 4);
                ObserverScope scope = lifecycleObserver.getScope();
                scope.addCallback(managerCallback);
                return new LobbyLifecycleObserverKt$LobbyLifecycleObserver$lambda$0$0$$inlined$onDispose$1(scope, managerCallback);
            case 18:
                // Records a tab's horizontal extent in root coordinates: start is the x from
                // positionInRoot (upper 32 bits as float bits) and end adds the node width (upper
                // 32 bits of nodeSize); x 40.0 with width 120 gives 40.0 to 160.0.
                StateMap tabBounds = (StateMap) this.primaryArg;
                LoungeTab tab = (LoungeTab) this.secondaryArg;
                PositionedNode onDrawBehind = (PositionedNode) obj;
                float intBitsToFloat = Float.intBitsToFloat((int) (DrawContextHelper.positionInRoot(onDrawBehind) >> 32));
                tabBounds.put(tab, new FloatClosedRange(intBitsToFloat, Float.intBitsToFloat((int) (DrawContextHelper.positionInRoot(onDrawBehind) >> 32)) + ((int) (onDrawBehind.nodeSize() >> 32))));
                return unitValue;
            case 19:
                // true makes tab2 the held tab; false clears the hold only when tab2 is the one
                // held, so a release from another tab leaves the current hold in place.
                LoungeTab tab2 = (LoungeTab) this.primaryArg;
                MutableValue heldTab$delegate = (MutableValue) this.secondaryArg;
                boolean booleanValue = ((Boolean) obj).booleanValue();
                if (booleanValue) {
                    heldTab$delegate.setValue(tab2);
                } else if (((LoungeTab) heldTab$delegate.getValue()) == tab2) {
                    heldTab$delegate.setValue(null);
                }
                return unitValue;
            case 20:
                // Stores the Boolean in selecting$delegate, and when it is true also clears the
                // view model's highlight and preview.
                LoungeViewModel vm = (LoungeViewModel) this.primaryArg;
                MutableValue selecting$delegate = (MutableValue) this.secondaryArg;
                Boolean isForward = (Boolean) obj;
                selecting$delegate.setValue(isForward);
                if (isForward.booleanValue()) {
                    vm.highlightState.set(null);
                    vm.previewState.set(null);
                }
                return unitValue;
            case 21:
                // The Library tab opens the app drawer instead of becoming the selected tab; any
                // other tab is written to mutableTab.
                AppNavigator navigator2 = (AppNavigator) this.primaryArg;
                LoungeViewModel vm2 = (LoungeViewModel) this.secondaryArg;
                LoungeTab selectedTab = (LoungeTab) obj;
                if (selectedTab == LoungeTab.Library) {
                    navigator2.navigate(new SharedScreen.AppDrawer(false, false, 3, null));
                } else {
                    vm2.mutableTab.replace(null, selectedTab);
                }
                return unitValue;
            case 22:
                // Declares two elements, "key" then "value", in that order, each taking its
                // descriptor from the matching serializer.
                ValueSerializer keySerializer = (ValueSerializer) this.primaryArg;
                ValueSerializer valueSerializer = (ValueSerializer) this.secondaryArg;
                DescriptorBuilder elementDescriptors = (DescriptorBuilder) obj;
                elementDescriptors.addElement("key", keySerializer.getDescriptor());
                elementDescriptors.addElement("value", valueSerializer.getDescriptor());
                return unitValue;
            case 23:
                // Chooses the content transition between two market states by comparing the
                // positions of their filter categories.
                MarketUiState state2 = (MarketUiState) this.primaryArg;
                ClMotion motion = (ClMotion) this.secondaryArg;
                TransitionScope AnimatedContent = (TransitionScope) obj;
                List categories = state2.categories;
                String targetCategory = ((MarketUiState) AnimatedContent.targetState()).filter.category;
                String initialCategory = ((MarketUiState) AnimatedContent.initialState()).filter.category;
                // A null is appended to the category list so a state with no category gets the
                // last position rather than -1.
                List orderedCategories = CollectionUtils.plusAll(categories, ModuleCollector.listOfSingle(null));
                // forward is true when the initial category sits at or after the target: with
                // categories [A, B], going from B (1) to A (0) gives true, while going from A (0)
                // to no category (2) gives false.
                boolean forward = orderedCategories.indexOf(initialCategory) >= orderedCategories.indexOf(targetCategory);
                TransitionSpec transform = Objects2.combineTransitions(motion.enterTransition(forward), motion.exitTransition(forward));
                SpecLambda alignment = new SpecLambda(9);
                transform.sizeTransform = new SizeTransformSpec(false, alignment);
                return transform;
            case 24:
                // Plays the button sound first, then stores the tapped app as the selected item.
                SoundEffects soundEffects = (SoundEffects) this.primaryArg;
                MarketViewModel vm3 = (MarketViewModel) this.secondaryArg;
                MarketAppItem app = (MarketAppItem) obj;
                soundEffects.playButton();
                vm3.selectedAppItem.setValue(app);
                return unitValue;
            case 25:
                // The suppressor is set before the launch call, so it is already on when the
                // launcher runs with the given id.
                ResumeResetSuppressor suppressor = (ResumeResetSuppressor) this.primaryArg;
                ResultLauncher activityResultLauncher = (ResultLauncher) this.secondaryArg;
                String playStoreId = (String) obj;
                suppressor.setSuppressed(true);
                activityResultLauncher.launch(playStoreId);
                return unitValue;
            case 26:
                ResumeResetSuppressor suppressor2 = (ResumeResetSuppressor) this.primaryArg;
                Context cx = (Context) this.secondaryArg;
                MarketAppItem appItem = (MarketAppItem) obj;
                // Only when the item has a Play Store id and the package manager returns a launch
                // intent for it are the suppressor set and the activity started; otherwise nothing
                // happens.
                String playStoreId2 = appItem.findPlayStoreId();
                Intent launchIntentForPackage = playStoreId2 == null ? null : cx.getPackageManager().getLaunchIntentForPackage(playStoreId2);
                if (launchIntentForPackage != null) {
                    suppressor2.setSuppressed(true);
                    // ActivityNotFoundException is caught and ignored, and the suppressor stays
                    // set when the start fails.
                    try {
                        cx.startActivity(launchIntentForPackage);
                    } catch (ActivityNotFoundException unused) {
                    }
                }
                return unitValue;
            case 27:
                // Marks this option selected only when it is the same AspectFilter as the
                // effective one, compared by reference.
                AspectFilter effectiveAspectFilter = (AspectFilter) this.primaryArg;
                AspectFilter aspectFilter = (AspectFilter) this.secondaryArg;
                ContextSink event = (ContextSink) obj;
                ActionHelper.setSelected(event, effectiveAspectFilter == aspectFilter);
                return unitValue;
            case 28:
                // Same as case 27, for the cover source: selected only when it is the same
                // ScraperSources value.
                ScraperSources coverSource = (ScraperSources) this.primaryArg;
                ScraperSources scraperSources = (ScraperSources) this.secondaryArg;
                ContextSink event2 = (ContextSink) obj;
                ActionHelper.setSelected(event2, coverSource == scraperSources);
                return unitValue;
            default:
                // Registers one item per entry in themeState.themes, keyed through KeyLambda(23),
                // with item content that receives the themes, the whole state and the callback.
                MetaThemeState themeState = (MetaThemeState) this.primaryArg;
                UnaryCallback unaryCallback3 = (UnaryCallback) this.secondaryArg;
                ContentHolder2 themeListScope = (ContentHolder2) obj;
                // getClass() throws NullPointerException on a null scope before any items are
                // posted.
                themeListScope.getClass();
                List packGroups = themeState.themes;
                KeyLambda themeKeyFunction = new KeyLambda(23);
                int size4 = packGroups.size();
                MetaThemesPaneKt$MetaThemeListContent$lambda$2$0$0$$inlined$items$default$2 metaThemesPaneKt$MetaThemeListContent$lambda$2$0$0$$inlined$items$default$2 = new MetaThemesPaneKt$MetaThemeListContent$lambda$2$0$0$$inlined$items$default$2(themeKeyFunction, packGroups);
                MetaThemesPaneKt$MetaThemeListContent$lambda$2$0$0$$inlined$items$default$1 metaThemesPaneKt$MetaThemeListContent$lambda$2$0$0$$inlined$items$default$1 = MetaThemesPaneKt$MetaThemeListContent$lambda$2$0$0$$inlined$items$default$1.INSTANCE;
                themeListScope.post(size4, metaThemesPaneKt$MetaThemeListContent$lambda$2$0$0$$inlined$items$default$2, new MetaThemesPaneKt$MetaThemeListContent$lambda$2$0$0$$inlined$items$default$4(metaThemesPaneKt$MetaThemeListContent$lambda$2$0$0$$inlined$items$default$1, packGroups), new ComposableLambda2(new MetaThemesPaneKt$MetaThemeListContent$lambda$2$0$0$$inlined$items$default$5(packGroups, themeState, unaryCallback3), true, -1117249557));
                return unitValue;
        }
    }
}
