/*
 * One UnaryCallback class serves many unrelated callbacks: the constructor stores a case id and
 * two captured objects, and invoke switches on the id, casting both captures and its single
 * argument to the types that case expects. The cases cover accessibility listener setup, account
 * toggles, lazy list items, drag dispatch, border, path and inner shadow drawing, wallpaper slot
 * updates, building view model and date picker state, and a settings observer. Most cases return
 * UnitValue.INSTANCE; the others return a built object, a disposer, a draw result or a Boolean.
 * The id must agree with the capture types, or the casts in invoke throw ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.accessibility.AccessibilityManager;

import com.k2.consolelauncher.core.data.BackgroundManager;
import com.k2.consolelauncher.core.data.BackgroundManagerKt;
import com.k2.consolelauncher.core.domain.ChatProvider;
import com.k2.consolelauncher.core.domain.SoundEffects;
import com.k2.consolelauncher.core.model.ArtScreen;
import com.k2.consolelauncher.core.model.ArtworkSettings;
import com.k2.consolelauncher.core.model.DiscordNotification;
import com.k2.consolelauncher.core.model.DiscordPresence;
import com.k2.consolelauncher.core.model.ImageType;
import com.k2.consolelauncher.core.model.ScreenWallpaperTarget;
import com.k2.consolelauncher.core.model.WallpaperSlot;
import com.k2.consolelauncher.core.presentation.chat.ChatConversationViewModel;
import com.k2.consolelauncher.core.presentation.components.dialogs.AnchorPlacement;
import com.k2.consolelauncher.core.presentation.pause.BrowserView;
import com.k2.consolelauncher.feature.home.onboarding.presentation.sections.DiscordSectionKt;
import com.k2.consolelauncher.feature.home.presentation.SecondaryDisplayDimController;
import com.k2.consolelauncher.feature.home.presentation.home_menus.CanvasPaging;
import com.k2.consolelauncher.feature.home.presentation.home_menus.HomeGridUiState;
import com.k2.consolelauncher.frontend.presentation.AllPlatformsKt$AllPlatformsContent$lambda$0$0$0$$inlined$items$default$1;
import com.k2.consolelauncher.frontend.presentation.AllPlatformsKt$AllPlatformsContent$lambda$0$0$0$$inlined$items$default$2;
import com.k2.consolelauncher.frontend.presentation.AllPlatformsKt$AllPlatformsContent$lambda$0$0$0$$inlined$items$default$3;
import com.k2.consolelauncher.frontend.presentation.AllPlatformsKt$AllPlatformsContent$lambda$0$0$0$$inlined$items$default$4;
import com.k2.consolelauncher.frontend.presentation.AllPlatformsState;
import com.k2.consolelauncher.settings.presentation.accounts.AccountActions;
import com.k2.consolelauncher.shortcuts.data.db.BrowseDao_Impl;
import com.k2.consolelauncher.ui.theme.ClFocusKt;
import com.k2.consolelauncher.ui.theme.ClInnerShadow;
import com.k2.consolelauncher.ui.theme.ClInnerShadowKt;
import com.k2.consolelauncher.ui.theme.ClMotion;
import com.k2.consolelauncher.ui.theme.ClMotionKt;
import com.k2.consolelauncher.ui.theme.ClMotionKt$rememberSystemReducedMotion$1$1$observer$1;
import com.k2.consolelauncher.ui.theme.ClMotionKt$rememberSystemReducedMotion$lambda$3$0$$inlined$onDispose$1;

import java.util.List;
import java.util.Locale;

/**
 * Ids 0 through 28 pick a named case; any other id falls to the default branch, which forwards a
 * presence toggle.
 */
public final class LambdaDispatcher5 implements UnaryCallback {
    /**
     * Chooses the branch in invoke; fixed at construction.
     */
    public final int id;

    /**
     * First capture, read as obj3 in invoke; its type depends on id.
     */
    public final Object first;

    /**
     * Second capture, read as obj2 in invoke; its type also depends on id.
     */
    public final Object second;

    public LambdaDispatcher5(int i, Object obj, Object obj2) {
        this.id = i;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * Both captures are read once before the switch; obj is the value supplied at call time, such
     * as a lifecycle event, a draw scope, a focus state or a list.
     */
    @Override
    public final Object invoke(Object obj) {
        // Shared result for branches that act only through side effects.
        UnitValue unit = UnitValue.INSTANCE;
        // Scratch flag used by cases 13, 24 and 25; it starts false on every call.
        boolean z = false;
        Object obj2 = this.second;
        Object obj3 = this.first;
        switch (this.id) {
            // Case 0 releases the token held in second through the Releasable held in first.
            case 0: {
                ((Releasable) obj3).release((Token) obj2);
                return unit;
            }
            case 1: {
                AccessibilityObserver accessibilityObserver = (AccessibilityObserver) obj3;
                AccessibilityManager accessibilityManager = (AccessibilityManager) obj2;
                // Only ON_RESUME reads state and adds listeners; any other event leaves everything
                // unchanged.
                if (((HookEvent) obj) == HookEvent.ON_RESUME) {
                    // The current value is written before the listener is added, so the observer
                    // starts from the real state rather than waiting for the first change.
                    boolean isEnabled = accessibilityManager.isEnabled();
                    accessibilityObserver.accessibilityEnabled.setValue(Boolean.valueOf(isEnabled));
                    accessibilityManager.addAccessibilityStateChangeListener(accessibilityObserver);
                    TouchExplorationListener touchExplorationListener = accessibilityObserver.touchExplorationListener;
                    // The touch exploration listener is optional; when it is null, that state is
                    // neither read nor observed.
                    if (touchExplorationListener != null) {
                        boolean isTouchExplorationEnabled = accessibilityManager.isTouchExplorationEnabled();
                        touchExplorationListener.enabled.setValue(Boolean.valueOf(isTouchExplorationEnabled));
                        accessibilityManager.addTouchExplorationStateChangeListener(touchExplorationListener);
                    }
                    // Switch access, voice access and the services listener are set up only on API
                    // 33 or later.
                    if (Build.VERSION.SDK_INT >= 33) {
                        AccessibilityState accessibilityState = accessibilityObserver.servicesState;
                        if (accessibilityState != null) {
                            boolean switchAccess = AccessibilityObserver.isSwitchAccessEnabled(accessibilityManager);
                            accessibilityState.switchAccessEnabled.setValue(Boolean.valueOf(switchAccess));
                            boolean voiceAccess = AccessibilityObserver.isVoiceAccessEnabled(accessibilityManager);
                            accessibilityState.voiceAccessEnabled.setValue(Boolean.valueOf(voiceAccess));
                            AccessibilityBridge.addServicesStateListener(accessibilityManager, CallbackFactory.toServicesListener(accessibilityState));
                        }
                    }
                }
                return unit;
            }
            // Case 2: the Boolean argument is only touched by getClass, which throws on null; the
            // presence captured at construction is what gets passed on.
            case 2: {
                ((Boolean) obj).getClass();
                ((AccountActions) obj3).onDiscordPresenceChange.invoke((DiscordPresence) obj2);
                return unit;
            }
            // Case 3 does the same for the captured notification setting.
            case 3: {
                ((Boolean) obj).getClass();
                ((AccountActions) obj3).onDiscordNotificationChange.invoke((DiscordNotification) obj2);
                return unit;
            }
            // Case 4 copies the captured URL to the BrowserView only when focus is gained; losing
            // focus leaves url as it was.
            case 4: {
                FocusStatus focusState = (FocusStatus) obj;
                if (focusState.isFocused()) {
                    ((BrowserView) obj3).url = (String) obj2;
                }
                return unit;
            }
            // Case 5 registers one item per entry of platforms with the lazy scope, passing
            // helpers built from the list (one of them with DispatchingLambda(22)) and a
            // ComposeSlot whose content also captures the slot and the state.
            case 5: {
                AllPlatformsState allPlatformsState = (AllPlatformsState) obj3;
                ComposeSlot composeSlot = (ComposeSlot) obj2;
                LazyItemsScope lazyListScope = (LazyItemsScope) obj;
                List list2 = allPlatformsState.platforms;
                DispatchingLambda keyLambda = new DispatchingLambda(22);
                // The count is taken once, so the number of items matches the list as read during
                // this call.
                int size = list2.size();
                AllPlatformsKt$AllPlatformsContent$lambda$0$0$0$$inlined$items$default$2 allPlatformsKt$AllPlatformsContent$lambda$0$0$0$$inlined$items$default$2 = new AllPlatformsKt$AllPlatformsContent$lambda$0$0$0$$inlined$items$default$2(keyLambda, list2);
                AllPlatformsKt$AllPlatformsContent$lambda$0$0$0$$inlined$items$default$1 allPlatformsKt$AllPlatformsContent$lambda$0$0$0$$inlined$items$default$1 = AllPlatformsKt$AllPlatformsContent$lambda$0$0$0$$inlined$items$default$1.INSTANCE;
                AllPlatformsKt$AllPlatformsContent$lambda$0$0$0$$inlined$items$default$3 allPlatformsKt$AllPlatformsContent$lambda$0$0$0$$inlined$items$default$3 = new AllPlatformsKt$AllPlatformsContent$lambda$0$0$0$$inlined$items$default$3(allPlatformsKt$AllPlatformsContent$lambda$0$0$0$$inlined$items$default$1, list2);
                AllPlatformsKt$AllPlatformsContent$lambda$0$0$0$$inlined$items$default$4 allPlatformsKt$AllPlatformsContent$lambda$0$0$0$$inlined$items$default$4 = new AllPlatformsKt$AllPlatformsContent$lambda$0$0$0$$inlined$items$default$4(list2, composeSlot, allPlatformsState);
                lazyListScope.items(size, allPlatformsKt$AllPlatformsContent$lambda$0$0$0$$inlined$items$default$2, allPlatformsKt$AllPlatformsContent$lambda$0$0$0$$inlined$items$default$3, new ComposeSlot(allPlatformsKt$AllPlatformsContent$lambda$0$0$0$$inlined$items$default$4, true, 802480018));
                return unit;
            }
            // Case 6 turns a drag offset into a value along the state's orientation and dispatches
            // it to the target.
            case 6: {
                DragState dragState = (DragState) obj3;
                DragTarget dragTarget = (DragTarget) obj2;
                long packed = ((OffsetValue) obj).packedValue;
                long scaled;
                // A reversed direction negates both components; otherwise multiplying by 1 leaves
                // the offset unchanged.
                if (dragState.reverseDirection()) {
                    scaled = PackedOffset.times(-1.0f, packed);
                } else {
                    scaled = PackedOffset.times(1.0f, packed);
                }
                // The packed offset holds x in the high 32 bits and y in the low 32 bits as float
                // bits, so vertical reads the low half and horizontal the high half; for example a
                // packed (3.0, -5.0) yields -5.0 when vertical.
                float intBitsToFloat = Float.intBitsToFloat((int) (dragState.orientation == Orientation2.Vertical ? scaled & 4294967295L : scaled >> 32));
                DragTarget.dispatch(dragTarget, dragState.scrollableNode.toDragValue(intBitsToFloat));
                return unit;
            }
            // Case 7 places the captured layout item at the anchor placement's offset in the given
            // placement context.
            case 7: {
                LayoutItem placeable = (LayoutItem) obj3;
                AnchorPlacement anchorPlacement = (AnchorPlacement) obj2;
                PlacementContext placementScope = (PlacementContext) obj;
                PlacementContext.place(placementScope, placeable, anchorPlacement.offset);
                return unit;
            }
            // Case 8 returns the settings produced by updateArtwork for the captured screen, with
            // an ImageTypeUpdate built from the captured image type and 1.
            case 8: {
                ArtScreen artScreen = (ArtScreen) obj3;
                ImageType imageType = (ImageType) obj2;
                ArtworkSettings artworkSettings = (ArtworkSettings) obj;
                artworkSettings.getClass();
                return artworkSettings.updateArtwork(artScreen, new ImageTypeUpdate(imageType, 1));
            }
            // Case 9 cancels any pending task, then resumes the request's waiter with unit; both
            // fields end up null, so calling again does nothing further.
            case 9: {
                InteractionNode interactionNode = (InteractionNode) obj3;
                PendingRequest pendingRequest = (PendingRequest) obj2;
                CancellableTask pendingTask = interactionNode.pendingTask;
                if (pendingTask != null) {
                    pendingTask.cancel();
                }
                // Cleared even when already null, so the node never keeps a cancelled task.
                interactionNode.pendingTask = null;
                ResumeTarget waiter = pendingRequest.waiter;
                if (waiter != null) {
                    waiter.resume(unit);
                }
                pendingRequest.waiter = null;
                return unit;
            }
            // Case 10 adds the registration as a callback, then returns a CallbackDisposer built
            // from 0, the dispatcher and that same registration.
            case 10: {
                ActionDispatcher4 actionDispatcher4 = (ActionDispatcher4) obj3;
                ReceiverRegistration receiverRegistration = (ReceiverRegistration) obj2;
                actionDispatcher4.addCallback(receiverRegistration);
                return new CallbackDisposer(0, actionDispatcher4, receiverRegistration);
            }
            // Case 11 stores the given directory in the state of the target's wallpaper slot,
            // refreshes the wallpaper flows, then marks that target as loaded.
            case 11: {
                BackgroundManager backgroundManager = (BackgroundManager) obj3;
                ScreenWallpaperTarget screenWallpaperTarget = (ScreenWallpaperTarget) obj2;
                DirectoryHandle directoryHandle = (DirectoryHandle) obj;
                WallpaperSlot findSlot = BackgroundManagerKt.findSlot(screenWallpaperTarget);
                ((StateHolder) (MutableFlow) CoreUtils.getElementIndexOrThrow(backgroundManager.slotStates, findSlot)).set(directoryHandle);
                // The refresh runs after the slot state is set, so it sees the new directory, and
                // the loaded flag is set only after the refresh returns.
                backgroundManager.refreshWallpaperFlows();
                MutableFlow loadedFlow = (MutableFlow) CoreUtils.getElementIndexOrThrow(backgroundManager.screenWallpaperLoaded, screenWallpaperTarget);
                Boolean bool = Boolean.TRUE;
                StateHolder loadedState = (StateHolder) loadedFlow;
                loadedState.getClass();
                loadedState.update(null, bool);
                return unit;
            }
            // Case 12 calls the callback with the new identifier only when it differs from the
            // captured one, so repeating the same value triggers nothing.
            case 12: {
                ObjectIdentifier current = (ObjectIdentifier) obj3;
                UnaryCallback callback = (UnaryCallback) obj2;
                ObjectIdentifier next = (ObjectIdentifier) obj;
                if (!Objects2.areEqual(current, next)) {
                    callback.invoke(next);
                }
                return unit;
            }
            // Case 13 draws a rectangle border with the brush: stroke width comes from the first
            // provider in the pair, the inset from the second.
            case 13: {
                ValuePair valuePair = (ValuePair) obj3;
                FillBrush brush = (FillBrush) obj2;
                DrawingScope canvasDrawScope = (DrawingScope) obj;
                float width = ((DpValue) ((ValueProvider) valuePair.first).invoke()).value;
                // A width of exactly 0 dp still draws a 1 px line; any other width is rounded up
                // to whole pixels.
                float strokeWidth = !DpValue.isEqual(width, 0.0f) ? (float) Math.ceil(canvasDrawScope.toPx(width)) : 1.0f;
                float d = ShortcutSize.minDimension(canvasDrawScope.getSize());
                ValueProvider radius = (ValueProvider) valuePair.second;
                float stroke = Math.min(strokeWidth,
                        (float) Math.ceil(Strings.combine((float) Math.ceil(canvasDrawScope.toPx(((DpValue) radius.invoke()).value)), 2.0f, d, 2.0f)));
                // A negative result is clamped to zero, so the stroke width is never negative.
                if (stroke < 0.0f) {
                    stroke = 0.0f;
                }
                float ceil = (float) Math.ceil(canvasDrawScope.toPx(((DpValue) radius.invoke()).value));
                // The stroke is centred on the rectangle edge, so shifting by half the stroke plus
                // the inset keeps it inside; for example a 100x60 area with stroke 4 and inset 2
                // gives top-left (4, 4) and size 92x52, so the line covers 2 to 98 by 2 to 58.
                float offset = stroke / 2.0f + ceil;
                // Packs x into the high 32 bits and y into the low 32 bits as raw float bits, the
                // same layout getSize is read with.
                long topLeft = (long) Float.floatToRawIntBits(offset) << 32 | Float.floatToRawIntBits(offset) & 4294967295L;
                float rectWidth = Float.intBitsToFloat((int) (canvasDrawScope.getSize() >> 32)) - stroke;
                float inset = ceil * 2.0f;
                float rectHeight = Float.intBitsToFloat((int) (canvasDrawScope.getSize() & 4294967295L)) - stroke - inset;
                long rectSize = (long) Float.floatToRawIntBits(rectWidth - inset) << 32 | Float.floatToRawIntBits(rectHeight) & 4294967295L;
                // With no inset and a stroke wider than half the smaller side, the area is filled
                // whole from 0 using EmptyBrush instead of stroked; for example 60x60 with stroke
                // 40 gives 80 > 60.
                if (ceil == 0.0f && 2.0f * stroke > ShortcutSize.minDimension(canvasDrawScope.getSize())) {
                    z = true;
                }
                DrawingScope.drawRect(canvasDrawScope, brush, z ? 0L : topLeft, z ? canvasDrawScope.getSize() : rectSize, 0.0f, z ? EmptyBrush.INSTANCE : new StrokeStyle(stroke, 0.0f, 0, 0, null, 30), null, 0, 104);
                return unit;
            }
            // Case 14 draws the content first, then the captured path over it with the frame
            // updater.
            case 14: {
                ImageHolder path = (ImageHolder) obj3;
                FrameUpdater frameUpdater = (FrameUpdater) obj2;
                ContentScope contentScope = (ContentScope) obj;
                contentScope.drawContent();
                DrawingScope.drawPath(contentScope, path, frameUpdater, 0.0f, null, null, 60);
                return unit;
            }
            // Case 15 does the same, drawing the host's source path.
            case 15: {
                ShortcutTileHost shortcutTileHost = (ShortcutTileHost) obj3;
                FrameUpdater frameUpdater = (FrameUpdater) obj2;
                ContentScope contentScope = (ContentScope) obj;
                contentScope.drawContent();
                DrawingScope.drawPath(contentScope, shortcutTileHost.source, frameUpdater, 0.0f, null, null, 60);
                return unit;
            }
            // Case 16 removes the captured entry from the holder's pending collection.
            case 16: {
                ((ResultHolder) obj3).pending.remove((PendingEntry) obj2);
                return unit;
            }
            // Case 17 runs the DAO's fetchRelationship with the captured statement factory and the
            // scope passed at call time.
            case 17: {
                CoroutineScopeRef coroutineScopeRef = (CoroutineScopeRef) obj;
                ((BrowseDao_Impl) obj3).fetchRelationship((StatementFactory) obj2, coroutineScopeRef);
                return unit;
            }
            // Case 18: the argument is a page index; focus moves to the first item of that page
            // only when a page is found and it has a first item, otherwise focus is left alone.
            case 18: {
                HomeGridUiState homeGridUiState = (HomeGridUiState) obj2;
                List page = (List) CollectionUtils.getOrNull((Integer) obj, (List) ((CanvasPaging) obj3).pages.getValue());
                String itemId = null;
                if (page != null) {
                    FlexGridItem flexGridItem = (FlexGridItem) CollectionUtils.firstOrNull(page);
                    if (flexGridItem != null) {
                        itemId = flexGridItem.itemId;
                    }
                }
                if (itemId != null) {
                    homeGridUiState.focusItem(itemId);
                }
                return unit;
            }
            // Case 19 builds a ChatConversationViewModel from the captured provider and string,
            // the service locator's event bus and null.
            case 19: {
                DispatcherRef dispatcher = DefaultDispatchers.shared;
                EventBus eventBus = ServiceLocator.INSTANCE.eventBus;
                return new ChatConversationViewModel((ChatProvider) obj3, (String) obj2, eventBus, null);
            }
            // Case 20 scales the layer between 0.92 and 1.0 from the progress value; progress 0.5
            // gives about 0.5 × 0.08 + 0.92 = 0.96, while reduced motion keeps the scale at 1.
            case 20: {
                ClMotion clMotion = (ClMotion) obj3;
                ValueSource progress = (ValueSource) obj2;
                DrawScopeHolder drawScopeHolder = (DrawScopeHolder) obj;
                float scale = 1.0f;
                if (!clMotion.reduced) {
                    scale = ((Number) progress.getValue()).floatValue() * 0.07999998f + 0.92f;
                }
                drawScopeHolder.setScaleX(scale);
                drawScopeHolder.setScaleY(scale);
                return unit;
            }
            // Case 21: the Boolean is unboxed, which throws on null, but not otherwise used; the
            // tap sound plays before the captured action runs.
            case 21: {
                ((Boolean) obj).booleanValue();
                SoundEffects soundEffects = (SoundEffects) obj3;
                soundEffects.onTap();
                ((ValueProvider) obj2).invoke();
                return unit;
            }
            // Case 22 builds an inner shadow inside a draw cache: the outline path, an inner path
            // reduced by the spread, and a shadow path from combining a larger rectangle with the
            // inner path.
            case 22: {
                OutlineShape shape = (OutlineShape) obj3;
                ClInnerShadow clInnerShadow = (ClInnerShadow) obj2;
                CacheScope cacheScope = (CacheScope) obj;
                ShapeOutline outline = shape.createOutline(cacheScope.params.getSize(), cacheScope.params.getLayoutDirection(), cacheScope);
                ImageHolder outlinePath = ClInnerShadowKt.toPath(outline);
                // Spread and blur are kept in dp and multiplied by density here to get pixels.
                float spread = cacheScope.getDensity() * clInnerShadow.spread;
                float blur = cacheScope.getDensity() * clInnerShadow.blur;
                long size = cacheScope.params.getSize();
                LayoutDirectionValue layoutDirection = cacheScope.params.getLayoutDirection();
                ImageHolder innerPath;
                // A spread of zero or less uses the outline itself as the inner path.
                if (spread <= 0.0f) {
                    innerPath = ClInnerShadowKt.toPath(outline);
                } else {
                    // inset receives the negated spread; when it returns null, the shape is
                    // rebuilt at a reduced size instead.
                    ShapeOutline insetOutline = ClFocusKt.inset(outline, -spread);
                    if (insetOutline == null) {
                        // Fall back to a shape outline shrunk by the spread on every side.
                        float doubleSpread = spread * 2.0f;
                        // Each side is clamped at zero, so a spread larger than half a side gives
                        // an empty dimension; for example width 40 with spread 25 gives 40 - 50 =
                        // -10, clamped to 0.
                        float width = Float.intBitsToFloat((int) (size >> 32)) - doubleSpread;
                        float clampedWidth = width < 0.0f ? 0.0f : width;
                        float height = Float.intBitsToFloat((int) (size & 4294967295L)) - doubleSpread;
                        float clampedHeight = height < 0.0f ? 0.0f : height;
                        insetOutline = shape.createOutline((long) Float.floatToRawIntBits(clampedWidth) << 32
                                | Float.floatToRawIntBits(clampedHeight) & 4294967295L, layoutDirection, cacheScope);
                    }
                    innerPath = ClInnerShadowKt.toPath(insetOutline);
                    // Moves the inner path right and down by the spread in both branches.
                    innerPath.translate((long) Float.floatToRawIntBits(spread) << 32 | Float.floatToRawIntBits(spread) & 4294967295L);
                }
                // The outer rectangle reaches past the bounds on every side by three times the
                // blur plus the spread plus 2; blur 4 and spread 2 give 16 px.
                float extent = 3.0f * blur + spread + 2.0f;
                ImageHolder outerPath = PathFactory.create();
                float negativeExtent = -extent;
                float right = Float.intBitsToFloat((int) (cacheScope.params.getSize() >> 32)) + extent;
                float bottom = Float.intBitsToFloat((int) (cacheScope.params.getSize() & 4294967295L)) + extent;
                PathOps.addRect(outerPath, new Rect2(negativeExtent, negativeExtent, right, bottom));
                ImageHolder shadowPath = PathFactory.create();
                // op reports failure with false; then ErrorThrower.fail is called with a message
                // about invalid or NaN paths, and null is returned if that call returns.
                if (shadowPath.op(outerPath, innerPath, 0)) {
                    PaintHolder paintHolder = Objects2.newPaint();
                    Paint paint = (Paint) paintHolder.nativePaint;
                    paintHolder.setColor(clInnerShadow.color);
                    paint.setAntiAlias(true);
                    // A blur mask filter is set only for a positive blur.
                    if (blur > 0.0f) {
                        paint.setMaskFilter(new BlurMaskFilter(blur, BlurMaskFilter.Blur.NORMAL));
                    }
                    // Returns the cache's draw result; its callback captures the outline path, the
                    // shadow path and the paint.
                    return cacheScope.onDrawWithContent(new DrawCallback(new LambdaDispatcher3(outlinePath, shadowPath, paintHolder, 17), 0));
                }
                ErrorThrower.fail("Path.combine() failed.  This may be due an invalid path; in particular, check for NaN values.");
                return null;
            }
            // Case 23 creates an observer from the context, the holder and a Handler on the main
            // looper, registers it for the global animator_duration_scale setting, and returns a
            // dispose object holding the context and observer.
            case 23: {
                Context context = (Context) obj3;
                TypeHolder typeHolder = (TypeHolder) obj2;
                LocalProvider localMotion = ClMotionKt.LocalClMotion;
                Looper mainLooper = Looper.getMainLooper();
                Handler handler2 = new Handler(mainLooper);
                ClMotionKt$rememberSystemReducedMotion$1$1$observer$1 clMotionKt$rememberSystemReducedMotion$1$1$observer$1 = new ClMotionKt$rememberSystemReducedMotion$1$1$observer$1(context, typeHolder, handler2);
                Uri uriFor = Settings.Global.getUriFor("animator_duration_scale");
                // notifyForDescendants is false, so only that exact setting URI notifies the
                // observer.
                context.getContentResolver().registerContentObserver(uriFor, false, clMotionKt$rememberSystemReducedMotion$1$1$observer$1);
                return new ClMotionKt$rememberSystemReducedMotion$lambda$3$0$$inlined$onDispose$1(context, clMotionKt$rememberSystemReducedMotion$1$1$observer$1);
            }
            // Case 24: found latches true once matchesOwner is true for any call sharing this
            // holder, and the result is its negation, so calls return true until the first match
            // and false for that call and every later one.
            case 24: {
                FlagHolder flagHolder = (FlagHolder) obj2;
                boolean l = ((ChangeCheck) obj).matchesOwner((ObserverOwner) obj3);
                if (flagHolder.found || l) {
                    z = true;
                }
                flagHolder.found = z;
                return Boolean.valueOf(!z);
            }
            // Case 25 uses the same latch as case 24, testing matchesAction against the captured
            // action.
            case 25: {
                FlagHolder flagHolder2 = (FlagHolder) obj2;
                boolean z02 = ((ChangeCheck) obj).matchesAction((Action) obj3);
                if (flagHolder2.found || z02) {
                    z = true;
                }
                flagHolder2.found = z;
                return Boolean.valueOf(!z);
            }
            // Case 26 draws the content, then calls drawRect with the frame updater only while the
            // pressed or focused state is true.
            case 26: {
                HighlightState highlightState = (HighlightState) obj3;
                FrameUpdater frameUpdater = (FrameUpdater) obj2;
                ContentScope contentScope = (ContentScope) obj;
                contentScope.drawContent();
                if ((Boolean) highlightState.pressedState.getValue() || (Boolean) highlightState.focusedState.getValue()) {
                    DrawingScope.drawRect(contentScope, frameUpdater, 0L, 0L, 0.0f, null, null, 0, 126);
                }
                return unit;
            }
            // Case 27 rebuilds date picker state from a list of at least five entries: Longs at
            // indices 0 and 1, the start and end of an IntRangeValue with step 1 at 2 and 3, and
            // an int mode at 4; a null at indices 2 to 4 throws on unboxing.
            case 27: {
                DateSelectionRules selectionRules = (DateSelectionRules) obj3;
                Locale locale = (Locale) obj2;
                List list4 = (List) obj;
                Long selectedDate = (Long) list4.get(0);
                Long displayedMonth = (Long) list4.get(1);
                Object companion = IntRangeValue.Companion;
                int intValue = (Integer) list4.get(2);
                int intValue2 = (Integer) list4.get(3);
                IntRangeValue yearRange = new IntRangeValue(intValue, intValue2, 1);
                int displayMode = (Integer) list4.get(4);
                return new DatePickerStateHolder(selectedDate, displayedMonth, yearRange, displayMode, selectionRules, locale);
            }
            // Case 28: when a dim is requested, the wake deadline becomes now plus the wake
            // duration (now 10000 and 5000 ms give 15000) and the dim state is recomputed; the
            // counter is then raised by one either way.
            case 28: {
                SecondaryDisplayDimController secondaryDisplayDimController = (SecondaryDisplayDimController) obj3;
                IntState intState = (IntState) obj2;
                if (secondaryDisplayDimController.dimRequested) {
                    secondaryDisplayDimController.wakeDeadline = ((Number) secondaryDisplayDimController.now.invoke()).longValue() + secondaryDisplayDimController.wakeDurationMs;
                    secondaryDisplayDimController.updateDimState();
                }
                AnimatableInt counter = (AnimatableInt) intState;
                counter.setIntValue(counter.getIntValue() + 1);
                return unit;
            }
            // Any other id passes the captured presence and the checked value to the two-argument
            // callback; unboxing checked first throws on null.
            default: {
                BinaryInvokable binaryInvokable = (BinaryInvokable) obj3;
                DiscordPresence discordPresence = (DiscordPresence) obj2;
                Boolean checked = (Boolean) obj;
                checked.booleanValue();
                int emptyIndex = DiscordSectionKt.emptyIndex;
                binaryInvokable.invoke(discordPresence, checked);
                return unit;
            }
        }
    }
}
