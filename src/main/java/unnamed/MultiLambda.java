/*
 * Runs one of thirty callback bodies, chosen by classId. Each body reads its captured objects from
 * first, second and third, and its single argument from arg. The bodies cover lifecycle and
 * dispose registration, pointer, focus and draw handlers, screen transitions, shortcut title and
 * artwork resolution, a database id rename, a multipart file part, and extending a countdown
 * timer. Every body casts the captured objects to the types its id expects, so the order of
 * constructor arguments must match the chosen case, or invoke fails with a ClassCastException.
 * Anything thrown inside invoke, checked or not, passes out unchanged through sneakyThrow.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;

import com.k2.consolelauncher.core.domain.ArtworkSettingsGateway;
import com.k2.consolelauncher.core.domain.DeviceNotification;
import com.k2.consolelauncher.core.domain.Haptics;
import com.k2.consolelauncher.core.domain.NotificationThread;
import com.k2.consolelauncher.core.domain.SoundEffects;
import com.k2.consolelauncher.core.model.ArtworkSettings;
import com.k2.consolelauncher.core.model.ImageType;
import com.k2.consolelauncher.core.model.LibrarySettings;
import com.k2.consolelauncher.core.model.MediaSlotSpec;
import com.k2.consolelauncher.core.model.ShortcutId;
import com.k2.consolelauncher.core.presentation.components.ClSliderState;
import com.k2.consolelauncher.core.presentation.components.SettingsFocusRestoration;
import com.k2.consolelauncher.core.presentation.components.SettingsSearchTargetKt;
import com.k2.consolelauncher.core.presentation.navigation.AppNavigator;
import com.k2.consolelauncher.core.presentation.notifications.NowPlayingCardKt;
import com.k2.consolelauncher.core.presentation.pause.PauseDashboardKt;
import com.k2.consolelauncher.core.presentation.pause.PauseMotionKt;
import com.k2.consolelauncher.core.presentation.pause.PauseTransition;
import com.k2.consolelauncher.feature.home.presentation.ShortcutListKt$ShortcutGridContent_iYuBQlo$lambda$47$2$0$$inlined$onDispose$1;
import com.k2.consolelauncher.feature.home.presentation.home_menus.LogoTouch;
import com.k2.consolelauncher.feature.home.presentation.home_menus.LogoTouchSpin;
import com.k2.consolelauncher.feature.home.presentation.home_menus.LoungeContentKt$FriendsShelf$lambda$0$0$0$$inlined$items$default$1;
import com.k2.consolelauncher.feature.home.presentation.home_menus.LoungeContentKt$FriendsShelf$lambda$0$0$0$$inlined$items$default$2;
import com.k2.consolelauncher.feature.home.presentation.home_menus.LoungeContentKt$FriendsShelf$lambda$0$0$0$$inlined$items$default$3;
import com.k2.consolelauncher.feature.home.presentation.home_menus.LoungeContentKt$FriendsShelf$lambda$0$0$0$$inlined$items$default$4;
import com.k2.consolelauncher.feature.home.presentation.home_menus.LoungeMetrics;
import com.k2.consolelauncher.feature.home.presentation.m3.M3DockKt;
import com.k2.consolelauncher.feature.widgets.domain.BoxArt;
import com.k2.consolelauncher.frontend.data.platforms.model.Player;
import com.k2.consolelauncher.frontend.domain.InstalledPlayerResolver;
import com.k2.consolelauncher.frontend.domain.PlayerActivityCheck;
import com.k2.consolelauncher.frontend.presentation.PlatformReadinessIssue;
import com.k2.consolelauncher.market.MarketHeadKt;
import com.k2.consolelauncher.market.MarketHint;
import com.k2.consolelauncher.market.MarketHints;
import com.k2.consolelauncher.scraper.data.ScraperImage;
import com.k2.consolelauncher.settings.presentation.components.ReorderableListKt;
import com.k2.consolelauncher.settings.presentation.frontend.PlayerInstallViewModel;
import com.k2.consolelauncher.shortcuts.data.db.RetroIdDao_Impl;
import com.k2.consolelauncher.shortcuts.data.db.RoomConverters;
import com.k2.consolelauncher.shortcuts.domain.CommonMetadata;
import com.k2.consolelauncher.shortcuts.domain.GameTitles;
import com.k2.consolelauncher.shortcuts.domain.NameSource;
import com.k2.consolelauncher.shortcuts.domain.ResolvedMedia;
import com.k2.consolelauncher.shortcuts.domain.ShortcutData;
import com.k2.consolelauncher.shortcuts.domain.ShortcutEditService;
import com.k2.consolelauncher.shortcuts.domain.ShortcutEntity;
import com.k2.consolelauncher.shortcuts.domain.ShortcutImageService;
import com.k2.consolelauncher.shortcuts.domain.ShortcutMetadata;
import com.k2.consolelauncher.shortcuts.domain.ShortcutMetadataKt;
import com.k2.consolelauncher.shortcuts.presentation.ShortcutIconViewKt;
import com.k2.consolelauncher.shortcuts.presentation.ShortcutMenuRouteKt;
import com.k2.consolelauncher.shortcuts.presentation.ShortcutViewState;
import com.k2.consolelauncher.shortcuts.presentation.menu.ShortcutMediaState;
import com.k2.consolelauncher.shortcuts.presentation.web_image_retriever.WebImageRetrieverViewModel;
import com.k2.consolelauncher.ui.theme.ClMotion;
import com.k2.consolelauncher.ui.theme.ClMotionSpeed;

import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.reflect.KProperty;

public final class MultiLambda implements UnaryFunction {
    /**
     * Chooses the body that invoke runs. Ids 0 to 28 each have their own case, and every other
     * value, including 29, falls through to the default artwork body.
     */
    public final int classId;
    /**
     * The first captured object. It may be null only where the selected body checks for it, as the
     * ListenerOwner in case 15 does.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Builds the timer-extension callback with classId fixed at 21. The timer, extension and
     * callback go into first, second and third in the order case 21 casts them.
     */
    public MultiLambda(CountdownTimer timer, TimerExtension extension, TimerOwner owner, TimerCallback callback) {
        classId = 21;
        first = timer;
        second = extension;
        third = callback;
    }

    /**
     * Copies the fields into locals, runs the body selected by classId on arg, and returns that
     * body's result. Side-effect bodies return the shared UnitValue, and bodies that register
     * something return a dispose object.
     */
    @Override
    public final Object invoke(Object arg) {
        try {
            int classId = this.classId;
            boolean result = false;
            NotificationThread thread = null;
            Object value = null;
            // Most side-effect bodies return this single instance, so callers get the same unit
            // value whichever body ran.
            UnitValue unit = UnitValue.INSTANCE;
            Object captured3 = third;
            Object captured2 = second;
            Object captured1 = first;
            // Each class id selects one of the merged lambda bodies.
            switch (classId) {
                // Decides whether a player can be launched. A player with no activity component
                // always counts as usable. Otherwise the answer is looked up in the shared
                // HashMap, keyed by the component pair, before PackageManager is asked.
                case 0:
                    {
                        HashMap hashMap = (HashMap) captured1;
                        InstalledPlayerResolver installedPlayerResolver = (InstalledPlayerResolver) captured2;
                        Context context = (Context) captured3;
                        Player player = (Player) arg;
                        player.getClass();
                        ValuePair activityComponent = player.getActivityComponent();
                        if (activityComponent != null) {
                            Object resolvable = hashMap.get(activityComponent);
                            if (resolvable == null) {
                                PlayerActivityCheck playerActivityCheck = installedPlayerResolver.activityCheck;
                                PackageManager packageManager = context.getPackageManager();
                                packageManager.getClass();
                                resolvable = playerActivityCheck.isActivityResolvable(packageManager,
                                        new ComponentName((String) activityComponent.first, (String) activityComponent.second));
                                // Caches the lookup result, so each later player with an equal
                                // component pair skips the PackageManager query.
                                hashMap.put(activityComponent, resolvable);
                            }
                            if ((Boolean) resolvable) {
                                result = true;
                            }
                        } else {
                            result = true;
                        }
                        return result;
                    }
                case 1:
                    {
                        // Adds an event observer built from the handler and state to the host's
                        // lifecycle. It returns a DisposeCallback that holds the host and that
                        // same observer, so disposal can reach the exact instance that was added.
                        LifecycleHost host = (LifecycleHost) captured1;
                        LifecycleEventHandler handler = (LifecycleEventHandler) captured2;
                        MutableValue state = (MutableValue) captured3;
                        DisposeScope scope = (DisposeScope) arg;
                        EventObserverLambda observer = new EventObserverLambda(1, handler, state);
                        host.getLifecycle().addObserver(observer);
                        return new DisposeCallback(3, host, observer);
                    }
                case 2:
                    {
                        LifecycleHost host = (LifecycleHost) captured1;
                        StartEffectScope effectScope = (StartEffectScope) captured2;
                        UnaryFunction onEvent = (UnaryFunction) captured3;
                        DisposeScope scope = (DisposeScope) arg;
                        // A fresh ObserverState is shared between the observer and the returned
                        // dispose object, so each registration tracks its own state.
                        ObserverState observerState = new ObserverState(0);
                        EffectObserver observer = new EffectObserver(effectScope, observerState, onEvent, 1);
                        host.getLifecycle().addObserver(observer);
                        return new TripleDisposeCallback(host, observer, observerState, 2);
                    }
                case 3:
                    {
                        LifecycleHost host = (LifecycleHost) captured1;
                        ResumeEffectScope effectScope = (ResumeEffectScope) captured2;
                        UnaryFunction onEvent = (UnaryFunction) captured3;
                        DisposeScope scope = (DisposeScope) arg;
                        ObserverState observerState = new ObserverState(0);
                        // Same wiring as case 2, but the observer is built with mode 0 and the
                        // resume-effect scope, and the dispose object is tagged 3 instead of 2.
                        EffectObserver observer = new EffectObserver(effectScope, observerState, onEvent, 0);
                        host.getLifecycle().addObserver(observer);
                        return new TripleDisposeCallback(host, observer, observerState, 3);
                    }
                case 4:
                    {
                        // Applies a 3D tilt to a graphics layer. Both rotations are read from
                        // their suppliers on each run, so changing values take effect on the next
                        // layer update.
                        NullaryFunction rotationX = (NullaryFunction) captured1;
                        NullaryFunction rotationY = (NullaryFunction) captured2;
                        DensityInfo density = (DensityInfo) captured3;
                        LayerScope layer = (LayerScope) arg;
                        layer.getClass();
                        layer.setRotationX(((Number) rotationX.invoke()).floatValue());
                        layer.setRotationY(((Number) rotationY.invoke()).floatValue());
                        // Camera distance scales with screen density. For example, a density of
                        // 2.625 gives 2.625 × 14 = 36.75.
                        layer.setCameraDistance(density.getDensity() * 14.0F);
                        return unit;
                    }
                case 5:
                    {
                        // Drag handler for the spinning logo. The x delta sits in the high 32 bits
                        // and the y delta in the low 32 bits of the packed position change.
                        LogoTouchSpin spin = (LogoTouchSpin) captured1;
                        VelocityHolder velocity = (VelocityHolder) captured2;
                        LogoTouch touch = (LogoTouch) captured3;
                        PointerChange change = (PointerChange) arg;
                        // The position change is packed as two floats in one long.
                        spin.addDelta(Float.intBitsToFloat((int) (PointerChanges.positionChange(change, false) >> 32)),
                                Float.intBitsToFloat((int) (PointerChanges.positionChange(change, false) & 0xffffffffL)));
                        long uptime = change.uptimeMillis;
                        long position = change.position;
                        // Feeds the raw uptime and packed position to the velocity tracker, so a
                        // fling speed can be computed when the drag ends.
                        velocity.tracker.addPosition(uptime, position);
                        MutableIntValue touchCount = touch.touchCount;
                        // Counts each pointer change this handler sees.
                        touchCount.setIntValue(touchCount.getIntValue() + 1);
                        // Consuming the change marks it as handled for the other pointer handlers.
                        change.consume();
                        return unit;
                    }
                case 6:
                    {
                        // Adds one lazy item per friend in the list. The item count comes from the
                        // list size at the moment this runs, and the key and content-type
                        // factories read from the same list.
                        List list = (List) captured1;
                        LoungeMetrics metrics = (LoungeMetrics) captured2;
                        NullaryFunction shelfAction = (NullaryFunction) captured3;
                        LazyItemsScope itemsScope = (LazyItemsScope) arg;
                        itemsScope.getClass();
                        ItemKeyLambda keyLambda = new ItemKeyLambda(1);
                        int size = list.size();
                        LoungeContentKt$FriendsShelf$lambda$0$0$0$$inlined$items$default$2 keyFactory = new LoungeContentKt$FriendsShelf$lambda$0$0$0$$inlined$items$default$2(keyLambda,
                                list);
                        LoungeContentKt$FriendsShelf$lambda$0$0$0$$inlined$items$default$3 contentTypeFactory = new LoungeContentKt$FriendsShelf$lambda$0$0$0$$inlined$items$default$3(LoungeContentKt$FriendsShelf$lambda$0$0$0$$inlined$items$default$1.INSTANCE,
                                list);
                        LoungeContentKt$FriendsShelf$lambda$0$0$0$$inlined$items$default$4 itemContent = new LoungeContentKt$FriendsShelf$lambda$0$0$0$$inlined$items$default$4(list,
                                metrics, shelfAction);
                        // The item content is wrapped in a ComposableLambda together with the
                        // metrics and shelf action it renders with.
                        itemsScope.items(size, keyFactory, contentTypeFactory, new ComposableLambda(itemContent, true, 802480018));
                        return unit;
                    }
                case 7:
                    {
                        // Stores the latest layout info every time. Dock focus is synced only
                        // while the enabled flag reads true, so a disabled dock still keeps
                        // current layout data.
                        MutableValue layoutState = (MutableValue) captured1;
                        ReadableValue enabled = (MutableValue) captured2;
                        DockScrollTarget target = (DockScrollTarget) captured3;
                        LayoutInfo info = (LayoutInfo) arg;
                        info.getClass();
                        layoutState.setValue(info);
                        if ((Boolean) enabled.getValue()) {
                            M3DockKt.syncDockFocus(layoutState, target);
                        }
                        return unit;
                    }
                case 8:
                    {
                        // Mirrors the focus flag into the focused state on every change. Only when
                        // focus is gained and a hints holder exists is this hint published as the
                        // current one. Losing focus leaves the previous hint in place.
                        MarketHints hints = (MarketHints) captured1;
                        MarketHint hint = (MarketHint) captured2;
                        MutableValue focused = (MutableValue) captured3;
                        FocusStateInfo focusState = (FocusStateInfo) arg;
                        float headHeight = MarketHeadKt.headHeight;
                        focusState.getClass();
                        focused.setValue(focusState.isFocused());
                        if (focusState.isFocused() && hints != null) {
                            hint.getClass();
                            hints.current.setValue(hint);
                        }
                        return unit;
                    }
                case 9:
                    {
                        // Allows one navigation handler per holder. The first registration records
                        // the handler, attaches it to the dispatcher host and returns a
                        // DisposeCallback holding the handler and holder.
                        NavigationStateHolder holder = (NavigationStateHolder) captured1;
                        NavigationHandler handler = (NavigationHandler) captured2;
                        NavigationDispatcherHost host = (NavigationDispatcherHost) captured3;
                        DisposeScope scope = (DisposeScope) arg;
                        if (holder.registeredHandler == null) {
                            holder.registeredHandler = handler;
                            NavigationDispatcherHost.attach(host, handler);
                            value = new DisposeCallback(4, handler, holder);
                        } else {
                            // A second registration on the same holder goes to Errors.failCheck
                            // with the message pieces, and value stays null.
                            Errors.failCheck(holder, "' is already registered with a NavigationEventHandler '", handler, "'.",
                                    "NavigationEventState '");
                        }
                        return value;
                    }
                case 10:
                    {
                        // Slider drag callback. It copies the slider's current value into one
                        // state and the raw drag position into another.
                        ClSliderState sliderState = (ClSliderState) captured1;
                        MutableValue sliderValue = (MutableValue) captured2;
                        MutableValue dragValue = (MutableValue) captured3;
                        Float position = (Float) arg;
                        position.getClass();
                        float cardWidth = NowPlayingCardKt.cardWidth;
                        sliderValue.setValue(sliderState.currentValue());
                        dragValue.setValue(position);
                        return unit;
                    }
                case 11:
                    {
                        // Clips content drawing to a band around an indicator of the measured
                        // size. When the measured width is not positive, the content is drawn
                        // unclipped.
                        SizeState indicatorSize = (SizeState) captured1;
                        PaddingInfo padding = (PaddingInfo) captured2;
                        HorizontalAlignment alignment = (HorizontalAlignment) captured3;
                        DrawContentScope drawScope = (DrawContentScope) arg;
                        long size = ((SizeValue) indicatorSize.get()).packed;
                        float width = Float.intBitsToFloat((int) (size >> 32));
                        if (width > 0.0F) {
                            // Extra room of 4 density-independent units on each side of the
                            // indicator.
                            float margin = drawScope.toPx(4.0F);
                            DrawState drawState = drawScope.drawState;
                            float start = drawScope.toPx(padding.calculateStartPadding(drawScope.getLayoutDirection()));
                            float end = drawScope.toPx(padding.calculateEndPadding(drawScope.getLayoutDirection()));
                            // Aligns the indicator inside the width left after padding, then
                            // shifts it by the start padding. Example: a 400 px container with 16
                            // px start and end padding and centre alignment gives align(100, 368)
                            // = 134, so left = 150.
                            float left = alignment.align(MathSupport.roundToInt(width),
                                    MathSupport.roundToInt(Float.intBitsToFloat((int) (drawState.getSize() >> 32)) - start - end),
                                    drawScope.getLayoutDirection()) + start;
                            float halfWidth = width / 2.0F;
                            float center = left + halfWidth;
                            // Continuing the example with an 8 px margin: the centre is 200, so
                            // the clip runs from 142 to 258. It is clamped to 0 and the container
                            // width, 400.
                            float rawLeft = center - halfWidth - margin;
                            float clipLeft = rawLeft < 0.0F ? 0.0F : rawLeft;
                            float rawRight = center + halfWidth + margin;
                            float maxWidth = Float.intBitsToFloat((int) (drawState.getSize() >> 32));
                            float clipRight = rawRight > maxWidth ? maxWidth : rawRight;
                            float height = Float.intBitsToFloat((int) (size & 0xffffffffL));
                            // The vertical clip is centred on the top edge. A height of 40 clips
                            // from -20 to 20.
                            float clipTop = -height / 2.0F;
                            float clipBottom = height / 2.0F;
                            DrawContextState drawContext = drawState.drawContext;
                            long previousSize = drawContext.getSize();
                            // The canvas is saved before clipping and restored in finally, so the
                            // clip cannot leak to later drawing even if drawContent throws.
                            drawContext.getCanvas().save();
                            try {
                                ((ClipTransform) drawContext.transform).clipRect(clipLeft, clipTop, clipRight, clipBottom, 0);
                                drawScope.drawContent();
                            } finally {
                                DrawSupport.restoreCanvas(drawContext, previousSize);
                            }
                        } else {
                            drawScope.drawContent();
                        }
                        return unit;
                    }
                case 12:
                    {
                        // Maps each PauseTransition to an enter/exit pair. None gives no
                        // animation. CrossFade fades with the default spec. Open and Close fade
                        // with the Default speed fade spec. Slide slides in the direction its
                        // forward flag gives.
                        PauseTransition transition = (PauseTransition) captured1;
                        ClMotion motion = (ClMotion) captured2;
                        MotionTokens tokens = (MotionTokens) captured3;
                        ContentTransitionScope transitionScope = (ContentTransitionScope) arg;
                        Set dashboardKeys = PauseDashboardKt.dashboardKeys;
                        transitionScope.getClass();
                        KProperty[] delegatedProperties = PauseMotionKt.delegatedProperties;
                        transition.getClass();
                        tokens.getClass();
                        if (transition.equals(PauseTransition.None.INSTANCE)) {
                            value = CoreSupport.togetherWith(EnterTransitions.NONE, ExitTransitions.NONE);
                        } else if (transition.equals(PauseTransition.CrossFade.INSTANCE)) {
                            AnimSpec spec = tokens.defaultSpec();
                            value = CoreSupport.togetherWith(FadeTransitions.fadeIn(spec, 2), FadeTransitions.fadeOut(spec, 2));
                        } else if (!(transition instanceof PauseTransition.Open)
                                && !(transition instanceof PauseTransition.Close)) {
                            if (transition instanceof PauseTransition.Slide) {
                                boolean forward = ((PauseTransition.Slide) transition).forward;
                                value = CoreSupport.togetherWith(motion.slideIn(forward), motion.slideOut(forward));
                            } else {
                                // Any other PauseTransition subtype reaches Failures.noWhenBranch,
                                // and value stays null.
                                Failures.noWhenBranch();
                            }
                        } else {
                            ClMotionSpeed speed = ClMotionSpeed.Default;
                            value = CoreSupport.togetherWith(FadeTransitions.fadeIn(motion.fadeSpec(speed), 2),
                                    FadeTransitions.fadeOut(motion.fadeSpec(speed), 2));
                        }
                        return value;
                    }
                case 13:
                    {
                        // Opens a notification by key. The list is searched in order, and the
                        // first notification whose key matches wins.
                        Iterable notifications = (List) captured1;
                        BinaryFunction openThread = (BinaryFunction) captured2;
                        UnaryFunction openNotification = (UnaryFunction) captured3;
                        String key = (String) arg;
                        key.getClass();
                        Iterator iterator = notifications.iterator();
                        Object candidate;
                        do {
                            if (!iterator.hasNext()) {
                                candidate = null;
                                break;
                            }
                            candidate = iterator.next();
                        } while (!CoreSupport.areEqual(((DeviceNotification) candidate).key, key));
                        DeviceNotification notification = (DeviceNotification) candidate;
                        if (notification != null) {
                            thread = notification.thread;
                            value = thread;
                        }
                        // A match that has a thread opens that thread with the source tag
                        // "notification:" plus the key, so key "k1" gives "notification:k1". A
                        // missing match, or a match with no thread, opens the single notification
                        // instead.
                        if (value != null) {
                            openThread.invoke(thread.threadKey, "notification:".concat(key));
                        } else {
                            openNotification.invoke(key);
                        }
                        return unit;
                    }
                case 14:
                    {
                        // Reacts to choosing a readiness issue. It plays the click sound, then the
                        // open sound, then navigates to the fix screen for this shortcut's id and
                        // the issue's platform id.
                        SoundEffects effects = (SoundEffects) captured1;
                        AppNavigator navigator = (AppNavigator) captured2;
                        ShortcutData data = (ShortcutData) captured3;
                        PlatformReadinessIssue issue = (PlatformReadinessIssue) arg;
                        issue.getClass();
                        effects.playClick();
                        effects.playOpen();
                        ShortcutMenuRouteKt.navigateToFix(navigator, data.shortcut.getId(), issue.platformId);
                        return unit;
                    }
                case 15:
                    {
                        // Adds a view-bound listener to the owner's registry only when an owner
                        // exists. The dispose object always gets created; with no owner, its
                        // listener is null.
                        ListenerOwner owner = (ListenerOwner) captured1;
                        UnaryFunction callback = (UnaryFunction) captured2;
                        View view = (View) captured3;
                        ((DisposeScope) arg).getClass();
                        if (owner != null) {
                            value = new ViewCallbackListener(callback, view);
                            ((ListenerRegistry) owner).listeners.add(value);
                        }
                        return new DisposeCallback(5, value, owner);
                    }
                case 16:
                    {
                        // Reorder step. The tick haptic plays on the view before onMove receives
                        // the new index.
                        Haptics haptics = (Haptics) captured1;
                        View view = (View) captured2;
                        UnaryFunction onMove = (UnaryFunction) captured3;
                        Integer index = (Integer) arg;
                        index.getClass();
                        ReorderSpec reorderSpec = ReorderableListKt.reorderSpec;
                        haptics.performTick(view);
                        onMove.invoke(index);
                        return unit;
                    }
                case 17:
                    {
                        // Renames a metadata row. The new id binds to the first placeholder and
                        // the old id to the second, matching "SET id = ? WHERE id = ?".
                        RoomConverters converters = ((RetroIdDao_Impl) captured1).converters;
                        String newId = (String) captured2;
                        String oldId = (String) captured3;
                        DbConnection connection = (DbConnection) arg;
                        connection.getClass();
                        DbStatement statement = connection.prepare("UPDATE metadata SET id = ? WHERE id = ?");
                        int changes;
                        try {
                            converters.getClass();
                            newId.getClass();
                            statement.bindText(1, newId);
                            converters.getClass();
                            oldId.getClass();
                            statement.bindText(2, oldId);
                            statement.step();
                            // The returned count is whatever DbSupport.getTotalChangedRows reports
                            // for this connection after the step.
                            changes = DbSupport.getTotalChangedRows(connection);
                        } finally {
                            // The statement is closed in finally, so a failed bind or step still
                            // releases it.
                            statement.close();
                        }
                        return changes;
                    }
                case 18:
                    {
                        // Adds one binary file part to the multipart form, under the captured
                        // field name, with an octet-stream content type.
                        String name = (String) captured1;
                        byte[] content = (byte[]) captured2;
                        String filename = (String) captured3;
                        FormBuilder form = (FormBuilder) arg;
                        form.getClass();
                        ContentTypeSet contentTypes = ContentTypes.defaults;
                        HeaderSetBuilder headers = new HeaderSetBuilder(8);
                        List headerNames = HeaderDefaults.names;
                        headers.append("Content-Type", "application/octet-stream");
                        // Double quotes in the filename become underscores, so they cannot end the
                        // quoted value early. For example, a"b.png becomes a_b.png.
                        headers.append("Content-Disposition", "filename=\"" + StringOps.replace(filename, "\"", "_") + "\"");
                        HeaderSet headerSet = headers.build();
                        name.getClass();
                        content.getClass();
                        form.parts.add(new FormPart(name, content, headerSet));
                        return unit;
                    }
                case 19:
                    {
                        // Registers a saveable registry under a key that must be unique. Any state
                        // saved earlier under that key is dropped before the registry is recorded.
                        SaveableStateStore store = (SaveableStateStore) captured1;
                        SaveableRegistry registry = (SaveableRegistry) captured3;
                        DisposeScope scope = (DisposeScope) arg;
                        MutableKeyMap registries = store.registries;
                        if (!registries.containsKey(captured2)) {
                            store.savedStates.remove(captured2);
                            registries.set(captured2, registry);
                            value = new TripleDisposeCallback(store, captured2, registry, 6);
                        } else {
                            // A key that already has a registry goes to Errors.failRequirement,
                            // and value stays null.
                            Errors.failRequirement("Key ", captured2, " was used multiple times ");
                        }
                        return value;
                    }
                case 20:
                    {
                        // Drag handler for text selection. The selection is updated only while the
                        // field has focus, holds non-empty text and has a layout result to map the
                        // position against.
                        TextSelectionController controller = (TextSelectionController) captured1;
                        SelectionMode mode = (SelectionMode) captured2;
                        GestureFlag gesture = (GestureFlag) captured3;
                        PointerChange change = (PointerChange) arg;
                        long position = change.position;
                        TextFieldStateHolder fieldState = (TextFieldStateHolder) controller.state;
                        if (fieldState.hasFocus() && fieldState.getValue().annotatedString.text.length() != 0) {
                            TextLayoutHolder layoutState = fieldState.layoutState;
                            if (layoutState != null && layoutState.getLayoutResult() != null) {
                                controller.updateSelection(fieldState.getValue(), position, false, mode);
                                result = true;
                            }
                        }
                        // The change is consumed and the gesture flagged as handled only when the
                        // selection was actually updated. Otherwise the pointer change stays free
                        // for other handlers.
                        if (result) {
                            change.consume();
                            gesture.handled = true;
                        }
                        return unit;
                    }
                case 21:
                    {
                        // Lengthens the countdown when the time remaining is below the extension
                        // duration. For example, 3 s left with a 5 s extension adds 5 s; 10 s left
                        // adds nothing. The finished task is launched in both cases.
                        CountdownTimer timer = (CountdownTimer) captured1;
                        TimerExtension extension = (TimerExtension) captured2;
                        TimerCallback callback = (TimerCallback) captured3;
                        if (Durations.compare(timer.getRemaining(), extension.duration) < 0) {
                            long duration = extension.duration;
                            AtomicReference endTime = timer.endTime;
                            // Compare-and-set loop that pushes the end time back by the duration.
                            update: while (true) {
                                Object current = endTime.get();
                                Long currentEnd = (Long) current;
                                // A null end time means the timer was never started. That case
                                // goes to Failures.illegalState.
                                if (currentEnd != null) {
                                    // Only a positive duration is added. Zero or negative
                                    // durations go to Failures.illegalArgument.
                                    if (duration > 0L) {
                                        long longValue = currentEnd;
                                        // The new end is the old end plus the duration in
                                        // milliseconds. An end of 10000 with a 5 s extension gives
                                        // 15000.
                                        Long updated = Durations.toMillis(duration) + longValue;
                                        do {
                                            // The swap succeeds only if no other thread changed
                                            // the end time in between. If it did, the outer loop
                                            // reads the new value and recomputes from it.
                                            if (endTime.compareAndSet(current, updated)) {
                                                break update;
                                            }
                                        } while (endTime.get() == current);
                                        continue;
                                    }
                                    Failures.illegalArgument("Cannot call addTime with a negative duration");
                                    return value;
                                }
                                Failures.illegalState("Start the timer with startTimer before calling addTime");
                                return value;
                            }
                        }
                        // Launched on the timer's scope whether or not the end time was moved,
                        // using a TimerFinishedTask that wraps the callback.
                        Coroutines.launch(timer, null, null, new TimerFinishedTask(callback, null, 1), 3);
                        value = unit;
                        return value;
                    }
                case 22:
                    {
                        // Picks the label for a player row. A player in the view model's installed
                        // set gets the installed label, and any other player gets the missing
                        // label.
                        PlayerInstallViewModel model = (PlayerInstallViewModel) captured1;
                        String installedLabel = (String) captured2;
                        String missingLabel = (String) captured3;
                        Player player = (Player) arg;
                        player.getClass();
                        model.getClass();
                        return !model.installedPlayers.contains(player) ? missingLabel : installedLabel;
                    }
                case 23:
                    {
                        // Reports focus changes for a settings search target. Gaining focus is
                        // always reported. Losing focus is reported only after an earlier gain was
                        // recorded, so an item that starts unfocused sends no false loss.
                        SettingsFocusRestoration restoration = (SettingsFocusRestoration) captured1;
                        String key = (String) captured2;
                        MutableValue wasFocused = (MutableValue) captured3;
                        FocusStateInfo focusState = (FocusStateInfo) arg;
                        KProperty[] delegatedProperties = SettingsSearchTargetKt.delegatedProperties;
                        focusState.getClass();
                        if (focusState.isFocused()) {
                            Boolean focused = Boolean.TRUE;
                            wasFocused.setValue(focused);
                            if (restoration != null) {
                                restoration.onFocusChanged.invoke(key, focused);
                            }
                        } else if ((Boolean) wasFocused.getValue()) {
                            Boolean focused = Boolean.FALSE;
                            wasFocused.setValue(focused);
                            if (restoration != null) {
                                restoration.onFocusChanged.invoke(key, focused);
                            }
                        }
                        return unit;
                    }
                case 24:
                    {
                        // Computes the title a shortcut shows after its name source changes. It
                        // always starts from metadata whose title has been reset, and the result
                        // goes through GameTitles.resolveTitle under the cleanTitles library
                        // setting.
                        NameSource source = (NameSource) captured1;
                        String customTitle = (String) captured2;
                        ShortcutEditService service = (ShortcutEditService) captured3;
                        ShortcutMetadata metadata = (ShortcutMetadata) arg;
                        metadata.getClass();
                        boolean cleanTitles = ((LibrarySettings) service.librarySettings.getValue()).cleanTitles;
                        source.getClass();
                        ShortcutMetadata baseMetadata = GameTitles.resetTitle(metadata);
                        ShortcutMetadata updated;
                        if (source == NameSource.Custom) {
                            if (customTitle != null) {
                                // A custom title counts only after trimming and only if something
                                // is left, so "  Zelda  " becomes "Zelda" and an all-space title
                                // counts as none.
                                String trimmed = CharSequences.trim(customTitle).toString();
                                if (trimmed != null && trimmed.length() > 0) {
                                    value = trimmed;
                                }
                            }
                            if (value == null) {
                                // A custom source with no usable title falls back to following the
                                // resolved name. It marks titleSource as "follow" and removes any
                                // stored userTitle from the common extras.
                                ShortcutMetadata following = GameTitles.withExtras(baseMetadata, new ValuePair("titleSource", "follow"));
                                updated = ShortcutMetadataKt.withCommon(following,
                                        CommonMetadata.copy(following.getCommon(), null, false, 0L, null,
                                        MapOps.minus(following.getCommon().extras, "userTitle"), 15));
                            } else {
                                // A usable custom title is stored as userTitle with titleSource
                                // set to "custom".
                                updated = GameTitles.withExtras(baseMetadata, new ValuePair("userTitle", value),
                                        new ValuePair("titleSource", "custom"));
                            }
                        } else {
                            ValuePair[] extras = new ValuePair[1];
                            String sourceKey = source.key;
                            // For any non-custom source, only titleSource is set, using the
                            // source's key.
                            extras[0] = new ValuePair("titleSource", sourceKey);
                            updated = GameTitles.withExtras(baseMetadata, extras);
                        }
                        return GameTitles.resolveTitle(updated, cleanTitles);
                    }
                case 25:
                    {
                        // Draws a text label centred in the icon area. The font size is 0.45 of
                        // the smaller side, converted from px to sp, and is applied on a copy of
                        // the captured style.
                        TextMeasureHelper measurer = (TextMeasureHelper) captured1;
                        String label = (String) captured2;
                        TextLook style = (TextLook) captured3;
                        DrawingScope drawScope = (DrawingScope) arg;
                        IconShape iconShape = ShortcutIconViewKt.iconShape;
                        drawScope.getClass();
                        TextLook sizedStyle = TextLook.copy(style, 0L,
                                UnitPacking.pack(drawScope.pxToSp(SizeValue.minDimension(drawScope.getSize())) * 0.45F, 4294967296L),
                                null, null, 0L, null, 0L, null, 0, 16777213);
                        // The measure width is the canvas width truncated to an int, with negative
                        // values clamped to 0.
                        int width = (int) Float.intBitsToFloat((int) (drawScope.getSize() >> 32));
                        MeasuredText layout = TextMeasureHelper.measure(measurer, label, sizedStyle,
                                LayoutConstraints.create(0, width < 0 ? 0 : width, 0, 0, 13), 972);
                        long layoutSize = layout.size;
                        // Centres the measured text. On a 100 × 80 canvas, text measuring 60 × 30
                        // gets x = 20 and y = 25.
                        int x = MathSupport.roundToInt((Float.intBitsToFloat((int) (drawScope.getSize() >> 32)) - (int) (layoutSize >> 32)) / 2.0F);
                        int y = MathSupport.roundToInt((Float.intBitsToFloat((int) (drawScope.getSize() & 0xffffffffL)) - (int) (layoutSize & 0xffffffffL))
                                / 2.0F);
                        // Centered text offset, packed as two floats.
                        TextDrawing.drawText(drawScope, layout, 0L,
                                (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL,
                                0.0F, 250);
                        return unit;
                    }
                case 26:
                    {
                        // Records this shortcut's focus requester under its id while the item is
                        // shown. The returned dispose object holds the map and the view state.
                        StateMap requesters = (StateMap) captured1;
                        ShortcutViewState state = (ShortcutViewState) captured2;
                        ItemFocusRequester requester = (ItemFocusRequester) captured3;
                        ((DisposeScope) arg).getClass();
                        requesters.put(ShortcutId.fromValue(state.id), requester);
                        return new ShortcutListKt$ShortcutGridContent_iYuBQlo$lambda$47$2$0$$inlined$onDispose$1(requesters,
                                state);
                    }
                case 27:
                    {
                        // When an image is picked, the active media slot is reported first, then
                        // the image, so the receiver knows which slot the image is for.
                        UnaryFunction onSlot = (UnaryFunction) captured1;
                        ShortcutMediaState state = (ShortcutMediaState) captured2;
                        UnaryFunction onImage = (UnaryFunction) captured3;
                        ScraperImage image = (ScraperImage) arg;
                        image.getClass();
                        onSlot.invoke(state.activeSlot);
                        onImage.invoke(image);
                        return unit;
                    }
                case 28:
                    {
                        // Loads an address typed into the web image browser, then plays a click.
                        WebImageRetrieverViewModel model = (WebImageRetrieverViewModel) captured1;
                        WebLoader loader = (WebLoader) captured2;
                        SoundEffects effects = (SoundEffects) captured3;
                        String url = (String) arg;
                        url.getClass();
                        // Anything that is not a valid URL is turned into a web search.
                        try {
                            // Anything that fails to parse as a URL or convert to a URI makes the
                            // constructor or toURI throw, which selects the search fallback.
                            new URL(url).toURI();
                        } catch (Exception e) {
                            // The input becomes a web search query, URL-encoded as UTF-8, so
                            // "mario box art" is sent as mario+box+art.
                            url = "https://www.google.com/search?q=".concat(URLEncoder.encode(url, "UTF-8"));
                        }
                        model.currentUrl.setValue(url);
                        loader.getClass();
                        // The current URL is set before the load is launched on the loader's own
                        // scope.
                        Coroutines.launch(loader.scope, null, null, new CoroutineTask(loader, url, LoadOptions.DEFAULT, null, 26), 3);
                        effects.playClick();
                        return unit;
                    }
                default:
                    {
                        // Resolves box art for a shortcut in one media slot, using the artwork
                        // source that the current settings give for that slot.
                        ShortcutImageService service = (ShortcutImageService) captured1;
                        MediaSlotSpec spec = (MediaSlotSpec) captured2;
                        ArtworkSettingsGateway gateway = (ArtworkSettingsGateway) captured3;
                        ShortcutEntity entity = (ShortcutEntity) arg;
                        entity.getClass();
                        ResolvedMedia media = ShortcutImageService.resolveMedia(service, entity, spec,
                                ((ArtworkSettings) gateway.settings().getValue()).sourceFor(spec), null, 24);
                        // Returns null when nothing resolves. Otherwise the BoxArt flag is true
                        // only for icon-type media, since result is still false here.
                        return media != null ? new BoxArt(media.uri, media.type == ImageType.Icon ? true : result) : value;
                    }
            }
        } catch (Throwable thrown) {
            // Every throwable is rethrown as-is, including the checked exception URLEncoder.encode
            // declares, which the method signature could not declare.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * General constructor used for every classId. The id comes last, after the three captured
     * objects in the order the selected case casts them.
     */
    public MultiLambda(Object first, Object second, Object third, int classId) {
        this.classId = classId;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
