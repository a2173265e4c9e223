/*
 * Runs one of thirty small behaviors behind a single callable. The constructor fixes `kind` and
 * three captured objects, and `invoke` switches on `kind`, casting `first`, `second` and `third`
 * to whatever that branch needs. The branches cover lifecycle and dispose registrations, a widget
 * callback payload, a pause overlay window and controller input gating. They also cover border,
 * path and text drawing, scroll and fling feedback, lazy list and menu building, a SQL id query,
 * channel writes, a focus guard and restoring the focused home shortcut. Several branches register
 * an entry in a shared map, listener list or window and return an object that carries what is
 * needed to undo it. Any Throwable raised inside `invoke` leaves through `rethrow` unchanged.
 */
package unnamed;

import android.app.RemoteAction;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.view.View;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.view.textclassifier.TextClassification;

import androidx.glance.appwidget.action.ActionCallbackBroadcastReceiver;

import com.k2.consolelauncher.core.domain.ChatMessage;
import com.k2.consolelauncher.core.domain.ContextExtensionsKt;
import com.k2.consolelauncher.core.domain.FocusedShortcutController;
import com.k2.consolelauncher.core.domain.FocusedShortcutSource;
import com.k2.consolelauncher.core.domain.ReleaseFeatures;
import com.k2.consolelauncher.core.domain.online.ReportRequest;
import com.k2.consolelauncher.core.domain.pauseoverlay.OverlayTutorial;
import com.k2.consolelauncher.core.model.DockId;
import com.k2.consolelauncher.core.model.ShortcutId;
import com.k2.consolelauncher.core.presentation.chat.ChatPaneActions;
import com.k2.consolelauncher.core.presentation.chat.ChatPaneKt;
import com.k2.consolelauncher.core.presentation.chat.ChatPaneKt$ChatMessages$lambda$1$0$$inlined$itemsIndexed$default$2;
import com.k2.consolelauncher.core.presentation.chat.ChatPaneKt$ChatMessages$lambda$1$0$$inlined$itemsIndexed$default$3;
import com.k2.consolelauncher.core.presentation.chat.ChatPaneKt$ChatQuickStrip$lambda$3$0$$inlined$items$default$1;
import com.k2.consolelauncher.core.presentation.chat.ChatPaneKt$ChatQuickStrip$lambda$3$0$$inlined$items$default$3;
import com.k2.consolelauncher.core.presentation.chat.ChatPaneKt$ChatQuickStrip$lambda$3$0$$inlined$items$default$4;
import com.k2.consolelauncher.core.presentation.components.ButtonType;
import com.k2.consolelauncher.core.presentation.components.dialogs.ClDialogShortcuts;
import com.k2.consolelauncher.core.presentation.components.dialogs.ClDialogsKt;
import com.k2.consolelauncher.core.presentation.components.dialogs.ClDialogsKt$ClDialogShortcut$lambda$3$0$$inlined$onDispose$1;
import com.k2.consolelauncher.core.presentation.components.dialogs.ClSystemBarsKt;
import com.k2.consolelauncher.core.presentation.components.dialogs.ClSystemBarsKt$KeepSystemBarsHidden$lambda$1$0$$inlined$onDispose$1;
import com.k2.consolelauncher.core.presentation.components.dialogs.SystemBarsHider;
import com.k2.consolelauncher.core.presentation.controller.ClaimableController;
import com.k2.consolelauncher.core.presentation.controller.ControllerClaims;
import com.k2.consolelauncher.core.presentation.controller.ControllerClaimsState;
import com.k2.consolelauncher.core.presentation.focus.ClFocusGuard;
import com.k2.consolelauncher.core.presentation.focus.ClFocusGuardKt;
import com.k2.consolelauncher.core.presentation.focus.ClFocusGuardKt$ClFocusGuardRoot$lambda$1$0$$inlined$onDispose$1;
import com.k2.consolelauncher.core.presentation.focus.FocusGuardWindowCallback;
import com.k2.consolelauncher.core.presentation.navigation.AppNavigator;
import com.k2.consolelauncher.core.presentation.navigation.SharedScreen;
import com.k2.consolelauncher.core.presentation.overlay.ServiceComposeWindow;
import com.k2.consolelauncher.feature.home.domain.search.SearchGroup;
import com.k2.consolelauncher.feature.home.domain.search.SearchKind;
import com.k2.consolelauncher.feature.home.presentation.DockReturnFocus;
import com.k2.consolelauncher.feature.home.presentation.DockReturnFocusKt;
import com.k2.consolelauncher.feature.home.presentation.DockReturnFocusKt$dockReturnFocus$lambda$6$0$$inlined$onDispose$1;
import com.k2.consolelauncher.feature.home.presentation.DockState;
import com.k2.consolelauncher.feature.home.presentation.DockStateKt;
import com.k2.consolelauncher.feature.home.presentation.HandheldUiState;
import com.k2.consolelauncher.feature.home.presentation.HomeSelectionRestoreKt$HomeSelectionRestoreEffect$lambda$1$0$$inlined$onPauseOrDispose$1;
import com.k2.consolelauncher.feature.home.presentation.MainScreenViewModel;
import com.k2.consolelauncher.feature.home.presentation.banner3d.BannerFrameSource;
import com.k2.consolelauncher.feature.home.presentation.banner3d.BannerFrameSourceKt;
import com.k2.consolelauncher.feature.home.presentation.home_menus.HomeEditState;
import com.k2.consolelauncher.feature.home.presentation.home_menus.HomeGridUiState;
import com.k2.consolelauncher.feature.home.presentation.search.GlobalSearchContentKt$Results$lambda$0$0$0$$inlined$itemsIndexed$default$1;
import com.k2.consolelauncher.feature.home.presentation.search.GlobalSearchContentKt$Results$lambda$0$0$0$$inlined$itemsIndexed$default$2;
import com.k2.consolelauncher.feature.home.presentation.search.GlobalSearchContentKt$Results$lambda$0$0$0$$inlined$itemsIndexed$default$3;
import com.k2.consolelauncher.feature.home.presentation.search.GlobalSearchState;
import com.k2.consolelauncher.pauseoverlay.AndroidPauseOverlayFactory;
import com.k2.consolelauncher.pauseoverlay.AndroidPauseOverlayFactory$create$7$1;
import com.k2.consolelauncher.pauseoverlay.OverlayWindowContextKt;
import com.k2.consolelauncher.pauseoverlay.PauseAccessibilityService;
import com.k2.consolelauncher.shortcuts.presentation.ShortcutViewState;

import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.nio.channels.WritableByteChannel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;

import kotlin.reflect.KProperty;

/**
 * All four fields are final, so an instance always runs the same branch with the same captured
 * objects. Only the argument passed to `invoke` differs from one call to the next.
 */
public final class DispatchLambda3 implements UnaryCallable {
    /**
     * Selects the branch in `invoke`. Values 0 through 28 have their own case. Every other value,
     * including 29 and negative numbers, runs the default branch that restores shortcut focus on
     * the home screen.
     */
    public final int kind;
    /**
     * The three slots hold captured inputs whose types depend on `kind`. If an object does not
     * match what its branch casts it to, the ClassCastException appears only when `invoke` runs,
     * not when the instance is built.
     */
    public final Object first;
    public final Object third;
    public final Object second;

    /**
     * Builds the scroll-delta handler that case 19 runs. The node goes into `first`, the
     * cancellable scope into `second` and the scope holder into `third`, in the order case 19
     * casts them.
     */
    public DispatchLambda3(ScrollingNode node, ScrollSession session, CancellableScope scope, ScrollScopeHolder holder) {
        this.kind = 19;
        this.first = node;
        this.second = scope;
        this.third = holder;
    }

    /**
     * Registers a focus requester for one dock entry and returns the object that undoes the
     * registration. The `DockReturnFocus`, dock id and focus target come from the three slots, and
     * the `DisposeScope` argument is captured with the target in a `FocusRequestLambda`.
     */
    private Object registerDockFocus(Object obj) {
        DockReturnFocus focus = (DockReturnFocus) this.first;
        DockId id = (DockId) this.second;
        FocusTarget target = (FocusTarget) this.third;
        DisposeScope scope = (DisposeScope) obj;
        DynamicLocal local = DockReturnFocusKt.localDockReturnFocus;
        FocusRequestLambda request = new FocusRequestLambda(scope, target);
        // `put` replaces any requester already stored under the same DockId, so the most recent
        // registration for an id wins.
        focus.requesters.put(id, request);
        // The removal lambda captures the map owner, the id and this exact request instance. It is
        // wrapped in the returned onDispose object, so the entry goes away when that object is
        // disposed.
        EntryRemovalLambda removal = new EntryRemovalLambda(focus, id, request, 19);
        return new DockReturnFocusKt$dockReturnFocus$lambda$6$0$$inlined$onDispose$1(removal);
    }

    /**
     * Decides whether a dock entry is shown and returns a Boolean.
     */
    private Object isDockShown(Object obj) {
        Set excluded = (Set) this.first;
        Set reserved = (Set) this.second;
        DockState state = (DockState) this.third;
        DockId id = (DockId) obj;
        Set defaults = DockStateKt.hiddenByDefault;
        // The result is true only when the id is in neither set. `rotateEnabled` is checked only
        // for ROTATE_SCREEN, because the short-circuit skips it for every other id. Example:
        // ROTATE_SCREEN absent from both sets with `rotateEnabled` false gives false, while any
        // other id absent from both sets gives true.
        return !excluded.contains(id) && !reserved.contains(id)
                && (id != DockId.ROTATE_SCREEN || (Boolean) state.rotateEnabled.getValue());
    }

    /**
     * Places the child at the offset of the anchored state along one axis. The offset is then
     * converted to an x/y pair that respects layout direction and rounded to whole pixels. A NaN
     * offset raises AnchorMissingException instead of placing anything.
     */
    private Object placeAnchored(Object obj) throws AnchorMissingException {
        NodeBase node = (AnchoredNode) this.first;
        AnchoredOffsetNode offsetNode = (AnchoredOffsetNode) this.second;
        PlaceableItem placeable = (PlaceableItem) this.third;
        PlacementScope scope = (PlacementScope) obj;
        boolean attached = node.isAttached();
        ContextHolder holder = offsetNode.stateHolder;
        float offset;
        // While the node is attached, the offset is looked up in the anchors for the current
        // target value, so placement follows the target. While it is detached, the last stored
        // float offset is used instead.
        if (attached) {
            offset = ((AnchoredState) holder.primary).anchors()
                    .positionOf(((TargetValueState) offsetNode.stateHolder.secondary).getValue());
        } else {
            offset = ((FloatStateValue) ((AnchoredState) holder.primary).offsetState).getFloat();
        }
        // The attachment state is read again after the offset is computed, and it is this later
        // value that goes into the exception.
        boolean attachedNow = node.isAttached();
        // NaN means the anchors have no position for the target value. The exception reports the
        // label, the anchor set and the missing target so the mismatch can be traced.
        if (Float.isNaN(offset)) {
            throw new AnchorMissingException(attachedNow, offsetNode.anchorLabel,
                    ((AnchoredState) offsetNode.stateHolder.primary).anchors(),
                    ((TargetValueState) offsetNode.stateHolder.secondary).getValue());
        }
        LayoutDirectionKind direction = LayoutUtils.requireLayoutNode(offsetNode).layoutDirection;
        LayoutDirectionKind rtl = LayoutDirectionKind.Rtl;
        OrientationKind horizontal = OrientationKind.Horizontal;
        // Horizontal offsets are mirrored in right-to-left layouts
        float sign = direction == rtl && offsetNode.orientation == horizontal ? -1.0F : 1.0F;
        OrientationKind orientation = offsetNode.orientation;
        // Only Horizontal moves x, and only Vertical moves y. The other coordinate stays 0.
        // Example: Horizontal in RTL with an offset of 40.6 gives x = -40.6, which rounds to -41,
        // and y = 0.
        float x = orientation == horizontal ? sign * offset : 0.0F;
        float y = orientation != OrientationKind.Vertical ? 0.0F : offset;
        // The `motionFrame` flag is set only for this one `place` call and cleared right after it.
        // Later placements made through the same scope therefore do not carry it.
        scope.motionFrame = true;
        scope.place(0.0F, Rounding.roundToInt(x), Rounding.roundToInt(y), placeable);
        scope.motionFrame = false;
        return UnitValue.INSTANCE;
    }

    /**
     * Handles one pointer change during a drag. The change is consumed, then `onDrag` receives the
     * two current state values followed by the pointer's x and y.
     */
    private Object dispatchDrag(Object obj) {
        DragHandler handler = (DragHandler) this.first;
        ReadableState firstState = (WritableState) this.second;
        ReadableState secondState = (WritableState) this.third;
        PointerChange change = (PointerChange) obj;
        // The change is consumed before the callback runs, so it is marked handled even if
        // `onDrag` throws.
        change.consume();
        QuadCallable onDrag = handler.onDrag;
        Float firstValue = ((Number) firstState.getValue()).floatValue();
        Float secondValue = ((Number) secondState.getValue()).floatValue();
        long position = change.position;
        // `position` packs two floats as raw bits: x in the upper 32 bits and y in the lower 32
        // bits. Shifting right by 32 and masking with 0xffffffff recovers each half before
        // `intBitsToFloat` turns it back into a float.
        onDrag.invoke(firstValue, secondValue, Float.intBitsToFloat((int) (position >> 32)),
                Float.intBitsToFloat((int) (position & 0xffffffffL)));
        return UnitValue.INSTANCE;
    }

    /**
     * Builds the search result list group by group, in the order of `state.groups`. Each group
     * adds a header row, one row per shown result, and a trailing "more" row when the group has
     * more hits than it shows. Example: `totalCount` 12 with 5 results adds the header, 5 rows and
     * a more row, while `totalCount` 5 with 5 results adds no more row.
     */
    private Object buildSearchResults(Object obj) {
        GlobalSearchState state = (GlobalSearchState) this.first;
        FocusTarget target = (FocusTarget) this.third;
        UnaryCallable onSelect = (UnaryCallable) this.second;
        LazyListBuilder builder = (LazyListBuilder) obj;
        for (SearchGroup group : (List<SearchGroup>) state.groups) {
            SearchKind kind = group.kind;
            List results = group.results;
            // The header and more keys embed the group kind, so these keys differ between groups
            // only when their kinds differ.
            String headerKey = "header:" + kind;
            SearchGroupRowLambda header = new SearchGroupRowLambda(group, 0);
            LazyListBuilder.addItem(builder, headerKey, new ComposableBlock(header, true, 1315034954), 2);
            ResultKeyLambda keyLambda = new ResultKeyLambda(14);
            int size = results.size();
            // The result rows get their keys from a `ResultKeyLambda` applied over `results`, and
            // their content types from a separate lambda over the same list. The item content
            // lambda also receives the search state, the focus target and the `onSelect` callback,
            // so each row can report a selection.
            GlobalSearchContentKt$Results$lambda$0$0$0$$inlined$itemsIndexed$default$1 keys = new GlobalSearchContentKt$Results$lambda$0$0$0$$inlined$itemsIndexed$default$1(keyLambda,
                    results);
            GlobalSearchContentKt$Results$lambda$0$0$0$$inlined$itemsIndexed$default$2 contentTypes = new GlobalSearchContentKt$Results$lambda$0$0$0$$inlined$itemsIndexed$default$2(results);
            GlobalSearchContentKt$Results$lambda$0$0$0$$inlined$itemsIndexed$default$3 itemContent = new GlobalSearchContentKt$Results$lambda$0$0$0$$inlined$itemsIndexed$default$3(results,
                    state, target, onSelect);
            builder.addItems(size, keys, contentTypes, new ComposableBlock(itemContent, true, 2039820996));
            // An empty results list still gets its header. It also gets a more row when
            // `totalCount` is above zero.
            if (group.totalCount > results.size()) {
                String moreKey = "more:" + group.kind;
                SearchGroupRowLambda more = new SearchGroupRowLambda(group, 1);
                LazyListBuilder.addItem(builder, moreKey, new ComposableBlock(more, true, 566685925), 2);
            }
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Reacts to focus changes on one home grid shortcut. Losing focus does nothing. Gaining focus
     * reports the shortcut id and, in edit mode, either moves an ongoing drag to this shortcut or
     * starts a new drag here.
     */
    private Object onShortcutFocusChanged(Object obj) {
        UnaryCallable onFocused = (UnaryCallable) this.second;
        String id = ((ShortcutViewState) this.first).id;
        HomeGridUiState state = (HomeGridUiState) this.third;
        FocusStateValue focusState = (FocusStateValue) obj;
        if (focusState.isFocused()) {
            // The focus callback runs before the edit state changes, so listeners see the new
            // focus before any drag update.
            onFocused.invoke(ShortcutId.of(id));
            HomeEditState editState = state.editState;
            if (state.editMode.isEnabled()) {
                // While a drag is in progress, focusing another shortcut moves the dragged item to
                // this id. Otherwise a drag starts at this id, using the origin the edit state
                // reports.
                if (editState.isDragging()) {
                    editState.moveTo(id);
                } else {
                    editState.beginDrag(id, editState.dragOrigin());
                }
            }
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Dispatches on `kind`. Cases 23 to 28 delegate to the private helpers above, and every other
     * branch is written inline. Each branch returns its own result type, such as UnitValue, a
     * Boolean, a list or a dispose object.
     */
    @Override
    public final Object invoke(Object obj) {
        // The catch wraps every branch. Exceptions such as AnchorMissingException or the
        // IOException a channel write can throw therefore leave `invoke` as they were thrown,
        // without being wrapped.
        try {
            switch (this.kind) {
                case 0:
                    {
                        // Adds a lifecycle observer that forwards events to `onEvent`. It returns
                        // a dispose object holding `onDispose`, the owner and the same observer
                        // instance, which lets the registration be undone later.
                        LifecycleSource owner = (LifecycleSource) this.first;
                        UnaryCallable onEvent = (UnaryCallable) this.second;
                        NullaryCallable onDispose = (NullaryCallable) this.third;
                        LifecycleCallbackLambda observer = new LifecycleCallbackLambda(onEvent, 0);
                        owner.lifecycle().addObserver(observer);
                        return new LifecycleDisposeLambda(onDispose, owner, observer, 0);
                    }
                case 1:
                    {
                        // Fills a host request with a callback message. The message holds the
                        // callback class name, the app widget id and the action parameters, which
                        // are serialized into a Parcel-marshalled Bundle stored as bytes.
                        String className = (String) this.first;
                        GlanceWidgetId widgetId = (GlanceWidgetId) this.second;
                        ActionParameters parameters = (ActionParameters) this.third;
                        ProtoBuilder request = (RequestBuilder) obj;
                        int receiverState = ActionCallbackBroadcastReceiver.a;
                        ProtoBuilder callback = CallbackProto.newBuilder();
                        // `copyOnWrite` comes before every setter so the builder holds its own
                        // instance before that instance is changed. The same applies to the
                        // request builder further down.
                        callback.copyOnWrite();
                        CallbackProto.setCallbackClass((CallbackProto) callback.instance, className);
                        int appWidgetId = widgetId.appWidgetId;
                        callback.copyOnWrite();
                        CallbackProto.setAppWidgetId((CallbackProto) callback.instance, appWidgetId);
                        // Each entry becomes a pair of the key's name and its raw value, and the
                        // list is sized to the map up front. An empty map yields an empty inner
                        // Bundle, but the outer Bundle still carries the parameters key.
                        Map map = Collections.unmodifiableMap(parameters.map);
                        int size = map.size();
                        ArrayList list = new ArrayList<>(size);
                        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                            ParameterKey key = (ParameterKey) entry.getKey();
                            Object value = entry.getValue();
                            String name = key.name;
                            list.add(new ClassBinding(name, value));
                        }
                        ClassBinding[] outer = new ClassBinding[1];
                        ClassBinding[] pairs = (ClassBinding[]) list.toArray(new ClassBinding[0]);
                        // `Arrays.copyOf` passes a fresh array of the pairs to the varargs
                        // `bundleOf`. The resulting inner Bundle is then nested under a single
                        // fixed key inside the outer Bundle.
                        Bundle paramsBundle = BundleUtils.bundleOf(Arrays.copyOf(pairs, pairs.length));
                        outer[0] = new ClassBinding("ActionCallbackBroadcastReceiver:parameters", paramsBundle);
                        Bundle extras = BundleUtils.bundleOf(outer);
                        // The Parcel is written, marshalled to bytes and only then recycled. The
                        // bytes must be taken out before the Parcel goes back to the pool, and
                        // using it after `recycle` is not allowed.
                        Parcel parcel = Parcel.obtain();
                        extras.writeToParcel(parcel, 0);
                        byte[] bytes = parcel.marshall();
                        parcel.recycle();
                        // The whole byte array, from offset 0 to its length, is copied into the
                        // chunk, so the chunk no longer depends on the marshalled array.
                        ByteChunk chunk = ByteChunks.copyFrom(0, bytes.length, bytes);
                        callback.copyOnWrite();
                        CallbackProto.setParameters((CallbackProto) callback.instance, chunk);
                        // The callback message is built only after all three of its fields are
                        // set. Only then is it attached to the request, which is the branch's one
                        // change to its argument.
                        CallbackProto built = (CallbackProto) callback.build();
                        request.copyOnWrite();
                        HostRequest.setCallback((HostRequest) request.instance, built);
                        return UnitValue.INSTANCE;
                    }
                case 2:
                    {
                        // Creates the pause overlay. An overlay Context is built from the
                        // accessibility service and the integer argument, and a window is created
                        // for that context's WindowManager. The returned factory object holds the
                        // window, a shared state that starts as null, an empty holder and the
                        // factory.
                        PauseAccessibilityService service = (PauseAccessibilityService) this.first;
                        AndroidPauseOverlayFactory factory = (AndroidPauseOverlayFactory) this.second;
                        OverlayTutorial tutorial = (OverlayTutorial) this.third;
                        Context context = OverlayWindowContextKt.createOverlayContext(service, (Integer) obj);
                        WindowManager manager = OverlayWindowContextKt.windowManagerOf(context);
                        // The overlay content lambda and the returned object share this state,
                        // which starts out null.
                        MutableValue overlayState = StateFactory.mutableValueOf(null);
                        ObjectHolder holder = new ObjectHolder();
                        OverlayLayoutLambda layout = new OverlayLayoutLambda(11);
                        OverlayContentLambda content = new OverlayContentLambda(factory, overlayState, tutorial, 6);
                        ComposableBlock block = new ComposableBlock(content, true, -1392075842);
                        // 2032 is the accessibility overlay window type
                        ServiceComposeWindow window = new ServiceComposeWindow(context, manager, 2032, layout, 0, 0, 0, 0.0F,
                                0.6F, block, 240, null);
                        return new AndroidPauseOverlayFactory$create$7$1(window, overlayState, holder, factory);
                    }
                case 3:
                    {
                        // Decides whether input from the given device id is accepted and returns a
                        // Boolean. Input is accepted only with full features on the Main,
                        // AppDrawer or Folder screen. There, a device that is not a known
                        // claimable controller is accepted, and a known controller only while its
                        // id is in the current claims.
                        AppNavigator navigator = (AppNavigator) this.first;
                        ReleaseFeatures features = (ReleaseFeatures) this.second;
                        ControllerClaims claims = (ControllerClaims) this.third;
                        Integer deviceId = (Integer) obj;
                        SharedScreen screen = navigator.getCurrent();
                        boolean allowed;
                        if (features.fullFeatures && (screen.equals(SharedScreen.Main.INSTANCE)
                                || screen instanceof SharedScreen.AppDrawer || screen instanceof SharedScreen.Folder)) {
                            ClaimableController controller = (ClaimableController) claims.controllersById.get(deviceId);
                            // Example: full features on a Folder screen, with device 7 mapped to a
                            // controller whose id is missing from the claims map, gives false. An
                            // unmapped device id gives true.
                            allowed = controller == null
                                    || ((ControllerClaimsState) claims.state.getValue()).claims.containsKey(controller.id);
                        } else {
                            allowed = false;
                        }
                        return allowed;
                    }
                case 4:
                    {
                        // Caches a draw step that paints the current banner frame. Width and
                        // height are read from the packed draw size and truncated to int.
                        BannerFrameSource source = (BannerFrameSource) this.first;
                        ReadableState darkMode = (ReadableState) this.third;
                        CacheScope scope = (CacheScope) obj;
                        StaticLocal local = BannerFrameSourceKt.localBannerFrameSource;
                        // The size packs width in the upper 32 bits and height in the lower 32
                        // bits as float bits. The cast truncates, so a width of 0.6 becomes 0.
                        int width = (int) Float.intBitsToFloat((int) (scope.drawParams.size() >> 32));
                        int height = (int) Float.intBitsToFloat((int) (scope.drawParams.size() & 0xffffffffL));
                        BannerFrame frame;
                        // A frame is fetched only when both sides are at least 1 after truncation.
                        // Otherwise the painter receives null.
                        if (width > 0 && height > 0) {
                            ((Number) darkMode.getValue()).floatValue();
                            frame = source.currentFrame();
                        } else {
                            frame = null;
                        }
                        BannerPainterLambda painter = new BannerPainterLambda(frame, 0);
                        return scope.drawWith(new DrawBlockLambda(painter, 0));
                    }
                case 5:
                    {
                        // Each focus change starts a coroutine in the captured scope. The
                        // coroutine gets the focus state, the writable state and the target, and
                        // `invoke` returns without waiting for it.
                        LaunchScope launchScope = (LaunchScope) this.first;
                        WritableState state = (WritableState) this.second;
                        TargetState target = (TargetState) this.third;
                        FocusStateValue focusState = (FocusStateValue) obj;
                        Coroutines.launchJob(launchScope, null, null, new LaunchedBlock(focusState, state, target, null, 9), 3);
                        return UnitValue.INSTANCE;
                    }
                case 6:
                    {
                        String label = (String) this.first;
                        LaunchScope launchScope = (LaunchScope) this.second;
                        TargetState target = (TargetState) this.third;
                        // Adds a click action with the given label to the semantics. The action
                        // captures the launch scope and the target state.
                        SemanticsProps.onClick((SemanticsScope) obj, label, new BiCaptureLambda(16, launchScope, target));
                        return UnitValue.INSTANCE;
                    }
                case 7:
                    {
                        // Draws a border of `spec.width` around a rounded box using one of three
                        // strategies. If the border is thicker than half the shorter side, the
                        // whole shape is filled. If the top-left corner radius is smaller than
                        // half the border width, a filled shape is drawn under a clip. Otherwise a
                        // centered stroke is drawn.
                        BorderSpec spec = (BorderSpec) this.first;
                        RoundedBox box = (RoundedBox) this.second;
                        PaintBrush brush = (PaintBrush) this.third;
                        DrawingScope scope = (DrawingScope) obj;
                        DpValue widthDp = (DpValue) spec.width;
                        float width = widthDp.value;
                        // Negative widths are clamped to 0, so the later inset math never grows
                        // the shape.
                        if (width < 0.0F) {
                            width = 0.0F;
                        }
                        float halfWidth = width / 2.0F;
                        float doubleWidth = 2.0F * width;
                        float minSide = Math.min(Math.abs(box.width()), Math.abs(box.height()));
                        float left = box.left;
                        float top = box.top;
                        // Example: a 100×40 box with a width of 25 gives 50 > 40, so the full
                        // shape is filled. With a width of 4 it gives 8 ≤ 40, so one of the two
                        // stroke branches runs.
                        boolean fillsShape = doubleWidth > minSide;
                        long radius = box.topLeftRadius;
                        StrokeStyle stroke = new StrokeStyle(width, 0.0F, 0, 0, null, 30);
                        if (fillsShape) {
                            // Points and sizes are packed as two raw float bit patterns: the first
                            // value in the upper 32 bits and the second in the lower 32 bits,
                            // masked to stay unsigned.
                            long topLeft = (long) Float.floatToRawIntBits(left) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL;
                            float boxWidth = box.width();
                            float boxHeight = box.height();
                            DrawingScope.drawRoundedRect(scope, brush, topLeft,
                                    (long) Float.floatToRawIntBits(boxWidth) << 32 | Float.floatToRawIntBits(boxHeight) & 0xffffffffL,
                                    radius, 0.0F, null, null, 240);
                        } else if (Float.intBitsToFloat((int) (radius >> 32)) < halfWidth) {
                            float innerLeft = left + width;
                            float innerTop = top + width;
                            float innerRight = box.right - width;
                            float innerBottom = box.bottom - width;
                            ContextHolder context = scope.drawContext();
                            // The canvas state and draw size are saved before clipping. The
                            // finally block restores both even if drawing throws, so the clip does
                            // not leak into later drawing.
                            long savedSize = context.getSize();
                            context.getCanvas().save();
                            try {
                                ((DrawTransform) context.primary).clipRect(innerLeft, innerTop, innerRight, innerBottom, 0);
                                long topLeft = (long) Float.floatToRawIntBits(left) << 32
                                        | Float.floatToRawIntBits(top) & 0xffffffffL;
                                float boxWidth = box.width();
                                float boxHeight = box.height();
                                DrawingScope.drawRoundedRect(scope, brush, topLeft,
                                        (long) Float.floatToRawIntBits(boxWidth) << 32
                                        | Float.floatToRawIntBits(boxHeight) & 0xffffffffL, radius, 0.0F, null, null, 240);
                            } finally {
                                DrawContextUtils.restore(context, savedSize);
                            }
                        } else {
                            // The stroke is centered on its path, so the rectangle is inset by
                            // half the width and shrunk by the full width, with the radius reduced
                            // by half the width. Example: a box at (0,0) of 100×40 with a width of
                            // 4 gives a stroke rectangle at (2,2) of size 96×36.
                            long insetLeft = Float.floatToRawIntBits(left + halfWidth);
                            long topLeft = Float.floatToRawIntBits(top + halfWidth) & 0xffffffffL | insetLeft << 32;
                            float innerWidth = box.width() - width;
                            float innerHeight = box.height() - width;
                            DrawingScope.drawRoundedRect(scope, brush, topLeft,
                                    (long) Float.floatToRawIntBits(innerWidth) << 32 | Float.floatToRawIntBits(innerHeight) & 0xffffffffL,
                                    LayoutUtils.shrinkRadius(halfWidth, radius), 0.0F, stroke, null, 208);
                        }
                        return UnitValue.INSTANCE;
                    }
                case 8:
                    {
                        // Draws a button border. Its width and inset come from the drawables, and
                        // its corner radius from the shape state minus the inset.
                        ButtonDrawables drawables = (ButtonDrawables) this.first;
                        ButtonShapeState shapeState = (ButtonShapeState) this.second;
                        BorderBrush brush = (BorderBrush) this.third;
                        DrawingScope scope = (DrawingScope) obj;
                        NullaryCallable borderWidth = (NullaryCallable) drawables.borderWidth;
                        float borderDp = ((DpUnit) borderWidth.invoke()).value;
                        // A border of exactly 0 dp still draws a 1 px line. Any other value is
                        // converted to pixels and rounded up.
                        float border = DpUnit.same(borderDp, 0.0F) ? 1.0F : (float) Math.ceil(scope.toPx(borderDp));
                        float minSide = SizeMath.minDimension(scope.size());
                        NullaryCallable insetWidth = (NullaryCallable) drawables.insetWidth;
                        float strokeWidth = Math.min(border,
                                (float) Math.ceil(FloatMath.blend((float) Math.ceil(scope.toPx(((DpUnit) insetWidth.invoke()).value)), 2.0F, minSide, 2.0F)));
                        // The stroke width is clamped to at least 0 before it is halved and used
                        // for insets.
                        if (strokeWidth < 0.0F) {
                            strokeWidth = 0.0F;
                        }
                        NullaryCallable insetWidthAgain = (NullaryCallable) drawables.insetWidth;
                        float inset = (float) Math.ceil(scope.toPx(((DpUnit) insetWidthAgain.invoke()).value));
                        float halfStroke = strokeWidth / 2.0F;
                        // The top-left corner sits half a stroke plus the inset from the origin.
                        // Example: in a 100×40 area with a stroke of 2 and an inset of 3, the
                        // corner is at (4,4) and the size is 92×32.
                        float offset = halfStroke + inset;
                        long topLeft = (long) Float.floatToRawIntBits(offset) << 32 | Float.floatToRawIntBits(offset) & 0xffffffffL;
                        float width = Float.intBitsToFloat((int) (scope.size() >> 32)) - strokeWidth;
                        float doubleInset = inset * 2.0F;
                        float height = Float.intBitsToFloat((int) (scope.size() & 0xffffffffL)) - strokeWidth - doubleInset;
                        long size = (long) Float.floatToRawIntBits(width - doubleInset) << 32
                                | Float.floatToRawIntBits(height) & 0xffffffffL;
                        // Filling replaces the stroke only when there is no inset and twice the
                        // stroke is larger than the shorter side.
                        boolean fillsShape = inset == 0.0F && 2.0F * strokeWidth > SizeMath.minDimension(scope.size());
                        long radius = SharedUtils.insetRadius(inset, shapeState.shape.cornerRadius);
                        StrokeStyle stroke = new StrokeStyle(strokeWidth, 0.0F, 0, 0, null, 30);
                        // The fill and clipped branches pass 0 for both position and size and use
                        // the inset radius. Only the stroke branch uses the computed corner, the
                        // computed size and a radius reduced by half a stroke.
                        if (fillsShape) {
                            DrawingScope.drawRoundedRect(scope, brush, 0L, 0L, radius, 0.0F, null, null, 246);
                        } else if (Float.intBitsToFloat((int) (radius >> 32)) < halfStroke) {
                            // The clip rectangle starts one stroke width in from the origin and
                            // ends one stroke width short of the full size.
                            float innerRight = Float.intBitsToFloat((int) (scope.size() >> 32)) - strokeWidth;
                            float innerBottom = Float.intBitsToFloat((int) (scope.size() & 0xffffffffL)) - strokeWidth;
                            ContextHolder context = scope.drawContext();
                            long savedSize = context.getSize();
                            context.getCanvas().save();
                            try {
                                ((DrawTransform) context.primary).clipRect(strokeWidth, strokeWidth, innerRight, innerBottom, 0);
                                DrawingScope.drawRoundedRect(scope, brush, 0L, 0L, radius, 0.0F, null, null, 246);
                            } finally {
                                DrawContextUtils.restore(context, savedSize);
                            }
                        } else {
                            DrawingScope.drawRoundedRect(scope, brush, topLeft, size, SharedUtils.insetRadius(halfStroke, radius), 0.0F, stroke, null, 208);
                        }
                        return UnitValue.INSTANCE;
                    }
                case 9:
                    {
                        // Draws a rectangular border around `bounds`. It uses the same
                        // fill-or-stroke rule as the rounded versions but has no corner case.
                        BorderSpec spec = (BorderSpec) this.first;
                        RectBounds bounds = (RectBounds) this.second;
                        PaintBrush brush = (PaintBrush) this.third;
                        DrawingScope scope = (DrawingScope) obj;
                        DpValue widthDp = (DpValue) spec.width;
                        float width = widthDp.value;
                        if (width < 0.0F) {
                            width = 0.0F;
                        }
                        float doubleWidth = width * 2.0F;
                        float right = bounds.right;
                        float top = bounds.top;
                        float bottom = bounds.bottom;
                        float left = bounds.left;
                        // The border fills the rectangle when twice the width is larger than the
                        // shorter side. Then the rectangle's own corner and size are used with
                        // FILL.
                        boolean fillsShape = doubleWidth > Math.min(Math.abs(right - left), Math.abs(bottom - top));
                        long topLeft;
                        if (fillsShape) {
                            topLeft = bounds.topLeft();
                        } else {
                            // Otherwise the stroke rectangle is inset by half the width and shrunk
                            // by the full width. Example: bounds (10,10)-(60,30) with a width of 4
                            // give a corner at (12,12) and a size of 46×16.
                            float halfWidth = width / 2.0F;
                            long insetLeft = Float.floatToRawIntBits(left + halfWidth);
                            topLeft = Float.floatToRawIntBits(halfWidth + top) & 0xffffffffL | insetLeft << 32;
                        }
                        DrawingScope.drawRectangle(scope, brush, topLeft,
                                fillsShape ? bounds.size()
                                : (long) Float.floatToRawIntBits(bounds.right - left - width) << 32
                                | Float.floatToRawIntBits(bottom - top - width) & 0xffffffffL, 0.0F,
                                fillsShape ? FillStyle.FILL : new StrokeStyle(width, 0.0F, 0, 0, null, 30), null, 0, 104);
                        return UnitValue.INSTANCE;
                    }
                case 10:
                    {
                        // Runs the captured SQL on the given connection and returns one ShortcutId
                        // per row, in row order. Each id is built from the text in column 0, and a
                        // query with no rows returns an empty list.
                        String sql = (String) this.first;
                        BindingHolder binding = (BindingHolder) this.second;
                        SqlConnection connection = (SqlConnection) obj;
                        SqlStatement statement = connection.prepare(sql);
                        ArrayList list;
                        try {
                            ((StatementBinder) binding.binder).invoke(statement);
                            list = new ArrayList<>();
                            while (statement.step()) {
                                String value = statement.getText(0);
                                list.add(ShortcutId.of(value));
                            }
                        } finally {
                            statement.close();
                        }
                        return list;
                    }
                case 11:
                    {
                        // Writes the whole buffer to the channel and returns only once nothing
                        // remains. With a guard present, each burst of writes happens between
                        // `enter` and `exit`.
                        WriteGuard guard = (WriteGuard) this.first;
                        IntHolder written = (IntHolder) this.second;
                        WritableByteChannel channel = (WritableByteChannel) this.third;
                        ByteBuffer buffer = (ByteBuffer) obj;
                        // The inner loop stops when the buffer is empty or when a write reports 0
                        // or fewer bytes. The outer loop then checks the buffer again, so a 0-byte
                        // write leads to another attempt, not an early return.
                        while (buffer.hasRemaining()) {
                            if (guard == null) {
                                do {
                                    // The byte count of the last write is stored in the shared
                                    // IntHolder, so a caller holding the same holder can read it
                                    // afterwards.
                                    written.value = channel.write(buffer);
                                } while (buffer.hasRemaining() && written.value > 0);
                                continue;
                            }
                            guard.enter();
                            try {
                                do {
                                    written.value = channel.write(buffer);
                                } while (buffer.hasRemaining() && written.value > 0);
                            } finally {
                                guard.exit();
                            }
                        }
                        return UnitValue.INSTANCE;
                    }
                case 12:
                    {
                        // Handles a submitted report on a chat message. The report dialog state is
                        // closed first, then `onReport` receives the message, the target key, the
                        // note and the block flag.
                        ChatPaneActions actions = (ChatPaneActions) this.first;
                        ChatMessage message = (ChatMessage) this.second;
                        WritableState reportOpen = (WritableState) this.third;
                        ReportRequest request = (ReportRequest) obj;
                        List chips = ChatPaneKt.chips;
                        reportOpen.setValue(Boolean.FALSE);
                        actions.onReport.invoke(message, request.target.key, request.note, request.alsoBlock);
                        return UnitValue.INSTANCE;
                    }
                case 13:
                    {
                        // Adds one chip per item, without keys, each of which calls
                        // `onChipSelected`. While the expanded state is false, a trailing chip is
                        // added that holds that state.
                        List items = (List) this.first;
                        UnaryCallable onChipSelected = (UnaryCallable) this.second;
                        WritableState expanded = (WritableState) this.third;
                        LazyListBuilder builder = (LazyListBuilder) obj;
                        List chips = ChatPaneKt.chips;
                        ChatPaneKt$ChatQuickStrip$lambda$3$0$$inlined$items$default$1 contentType = ChatPaneKt$ChatQuickStrip$lambda$3$0$$inlined$items$default$1.c;
                        int size = items.size();
                        ChatPaneKt$ChatQuickStrip$lambda$3$0$$inlined$items$default$3 contentTypes = new ChatPaneKt$ChatQuickStrip$lambda$3$0$$inlined$items$default$3(contentType,
                                items);
                        ChatPaneKt$ChatQuickStrip$lambda$3$0$$inlined$items$default$4 itemContent = new ChatPaneKt$ChatQuickStrip$lambda$3$0$$inlined$items$default$4(items,
                                onChipSelected);
                        builder.addItems(size, null, contentTypes, new ComposableBlock(itemContent, true, 802480018));
                        // Once `expanded` is true the extra chip is no longer added, so the strip
                        // ends with the last item.
                        if (!(Boolean) expanded.getValue()) {
                            ExpandChipLambda more = new ExpandChipLambda(expanded, 1);
                            LazyListBuilder.addItem(builder, null, new ComposableBlock(more, true, 736188746), 3);
                        }
                        return UnitValue.INSTANCE;
                    }
                case 14:
                    {
                        // Adds every chat message as an indexed row without keys. Each row gets
                        // the message list, the local user's id and the pane actions, so it can
                        // look at its neighbours and tell its own messages apart.
                        List messages = (List) this.first;
                        String myId = (String) this.second;
                        ChatPaneActions actions = (ChatPaneActions) this.third;
                        LazyListBuilder builder = (LazyListBuilder) obj;
                        List chips = ChatPaneKt.chips;
                        int size = messages.size();
                        ChatPaneKt$ChatMessages$lambda$1$0$$inlined$itemsIndexed$default$2 contentTypes = new ChatPaneKt$ChatMessages$lambda$1$0$$inlined$itemsIndexed$default$2(messages);
                        ChatPaneKt$ChatMessages$lambda$1$0$$inlined$itemsIndexed$default$3 itemContent = new ChatPaneKt$ChatMessages$lambda$1$0$$inlined$itemsIndexed$default$3(messages,
                                myId, actions);
                        builder.addItems(size, null, contentTypes, new ComposableBlock(itemContent, true, 2039820996));
                        return UnitValue.INSTANCE;
                    }
                case 15:
                    {
                        // Registers this button's shortcut entry in the dialog's map. It returns
                        // an onDispose object built from a removal lambda that captures the map
                        // owner, the button type and this exact entry.
                        ClDialogShortcuts clDialogShortcuts = (ClDialogShortcuts) this.first;
                        ButtonType buttonType = (ButtonType) this.second;
                        WritableState shortcutBox = (WritableState) this.third;
                        KProperty[] properties = ClDialogsKt.properties;
                        StateCaptureLambda entry = new StateCaptureLambda(shortcutBox, 16);
                        // `put` replaces an entry that is already under the same ButtonType, so
                        // the latest dialog registration wins.
                        clDialogShortcuts.shortcuts.put(buttonType, entry);
                        EntryRemovalLambda removal = new EntryRemovalLambda(clDialogShortcuts, buttonType, entry, 15);
                        return new ClDialogsKt$ClDialogShortcut$lambda$3$0$$inlined$onDispose$1(removal);
                    }
                case 16:
                    {
                        // Installs a focus guard for the view. The guard receives lambdas to
                        // restore and clear focus and to forward keys, and key events are then
                        // routed to it. Routing goes through a window callback wrapper when the
                        // view's window can be found, and through an unhandled-key listener
                        // otherwise.
                        ClFocusGuard clFocusGuard = (ClFocusGuard) this.first;
                        View view = (View) this.second;
                        KeyCallback keyCallback = (KeyCallback) this.third;
                        StaticLocal local = ClFocusGuardKt.localFocusGuard;
                        CaptureLambda restorer = new CaptureLambda(view, 19);
                        clFocusGuard.focusRestorer = restorer;
                        clFocusGuard.focusClearer = new ViewCaptureLambda(view, 24);
                        clFocusGuard.keyForwarder = new CaptureLambda(keyCallback, 18);
                        ViewParent parent = view.getParent();
                        WindowHost host;
                        // A parent that exposes its own window is used first.
                        if (parent instanceof WindowHost) {
                            host = (WindowHost) parent;
                        } else {
                            host = null;
                        }
                        Window window;
                        if (host != null) {
                            window = host.getHostWindow();
                        } else {
                            // Any Throwable from looking up the activity or its window becomes a
                            // FailureResult and then null, so a missing activity makes the branch
                            // fall back to the key listener and does not fail.
                            Object result;
                            try {
                                Context context = view.getContext();
                                result = ContextExtensionsKt.findActivity(context).getWindow();
                            } catch (Throwable e) {
                                result = new FailureResult(e);
                            }
                            window = (Window) (result instanceof FailureResult ? null : result);
                            // Only use the activity window when the view belongs to it
                            if (window == null || window.getDecorView() != view.getRootView()) {
                                window = null;
                            }
                        }
                        BiCaptureLambda disposer;
                        if (window != null) {
                            // The window's existing callback is wrapped, not replaced.
                            // `requireNonNull` throws when the window has no callback, and that
                            // exception leaves `invoke`. The disposer captures both the window and
                            // the wrapper.
                            Window.Callback callback = window.getCallback();
                            FocusGuardWindowCallback focusGuardWindowCallback = new FocusGuardWindowCallback(Objects.requireNonNull(callback),
                                    clFocusGuard);
                            window.setCallback(focusGuardWindowCallback);
                            disposer = new BiCaptureLambda(25, window, focusGuardWindowCallback);
                        } else {
                            UnhandledKeyListener listener = new UnhandledKeyListener(clFocusGuard);
                            WeakHashMap registry = ViewCompatRegistry.registry;
                            // Before API 28 the listener list is kept in a view tag. The view is
                            // added to a shared list of weak references the first time it gets a
                            // listener.
                            if (Build.VERSION.SDK_INT >= 28) {
                                ViewCompatApi28.addUnhandledKeyListener(view, listener);
                            } else {
                                // Older platforms keep the listeners in a view tag and track the view globally
                                ArrayList listeners = (ArrayList) view.getTag(2131362953);
                                if (listeners == null) {
                                    listeners = new ArrayList<>();
                                    view.setTag(2131362953, listeners);
                                }
                                listeners.add(listener);
                                // Only the first listener on a view needs the global registration.
                                // The search adds the view only if it is not already tracked, so
                                // the view is never listed twice.
                                if (listeners.size() == 1) {
                                    ArrayList lock;
                                    ArrayList trackedViews = lock = UnhandledKeyTracker.trackedViews;
                                    // The shared list is locked while it is searched and extended,
                                    // because other views may modify it at the same time.
                                    synchronized (lock) {
                                        Iterator iterator = trackedViews.iterator();
                                        // The do-while checks `hasNext` before every `next`.
                                        // Reaching the end adds the weak reference, and finding
                                        // the same view ends the loop without adding it.
                                        do {
                                            if (!iterator.hasNext()) {
                                                UnhandledKeyTracker.trackedViews.add(new WeakReference(view));
                                                break;
                                            }
                                        } while (((WeakReference) iterator.next()).get() != view);
                                    }
                                }
                            }
                            // The disposer captures the view and this listener instance, which are
                            // what removing the listener needs.
                            disposer = new BiCaptureLambda(26, view, listener);
                        }
                        return new ClFocusGuardKt$ClFocusGuardRoot$lambda$1$0$$inlined$onDispose$1(disposer);
                    }
                case 17:
                    {
                        // Draws `path` with `paint`, limited by `clipPath`. The canvas is saved
                        // first and restored in finally, so the clip ends with this draw.
                        PathShape clipPath = (PathShape) this.first;
                        PathShape path = (PathShape) this.second;
                        PaintSpec paint = (PaintSpec) this.third;
                        DrawingScope scope = (DrawingScope) obj;
                        ContextHolder context = scope.drawContext();
                        long savedSize = context.getSize();
                        context.getCanvas().save();
                        try {
                            ((DrawTransform) context.primary).clipPath(clipPath, 1);
                            scope.drawContext().getCanvas().drawPath(path, paint);
                        } finally {
                            DrawContextUtils.restore(context, savedSize);
                        }
                        return UnitValue.INSTANCE;
                    }
                case 18:
                    {
                        SystemBarsHider hider = (SystemBarsHider) this.first;
                        Window window = (Window) this.second;
                        View view = (View) this.third;
                        CompositionLocalHolder local = ClSystemBarsKt.localSystemBarsHider;
                        // Hides the system bars for the window and view as soon as this runs, then
                        // returns a dispose object for the effect.
                        hider.hide(window, view);
                        return new ClSystemBarsKt$KeepSystemBarsHidden$lambda$1$0$$inlined$onDispose$1(0);
                    }
                case 19:
                    {
                        // Applies one scroll delta to the holder's scroll logic. The running
                        // scroll animation is cancelled when less was consumed than requested.
                        ScrollingNode node = (ScrollingNode) this.first;
                        CancellableScope scope = (CancellableScope) this.second;
                        ScrollScopeHolder holder = (ScrollScopeHolder) this.third;
                        float delta = (Float) obj;
                        float sign;
                        if (node.forward) {
                            sign = 1.0F;
                        } else {
                            sign = -1.0F;
                        }
                        // The direction sign is applied before dispatch and again afterwards, so
                        // `consumed` comes back in the same direction as `delta`. Example: with a
                        // backward node, a delta of 10 becomes -10, and a full consumption of -10
                        // turns back into 10.
                        float scaled = sign * delta;
                        ScrollLogic logic = node.scrollLogic;
                        // Conversion to and from an offset uses the node's own scroll logic, while
                        // dispatch goes through the logic and scroll scope in the holder.
                        long offset = logic.reverseIfNeeded(logic.toOffset(scaled));
                        ScrollLogic target = holder.logic;
                        float consumed = logic.toFloat(logic.reverseIfNeeded(target.dispatchScroll(target.scrollScope, offset, 1))) * sign;
                        // Example: a delta of 30 with 12 consumed gives 12 < 30, so the scope is
                        // cancelled with both numbers in the message. Consuming the full 30 lets
                        // the animation go on.
                        if (Math.abs(consumed) < Math.abs(delta)) {
                            SharedUtils.cancelScope(scope, "Scroll animation cancelled because scroll was not consumed (" + consumed + " < "
                                    + delta + ")", null);
                        }
                        return UnitValue.INSTANCE;
                    }
                case 20:
                    {
                        UnspecifiedForeground unspecified = UnspecifiedForeground.INSTANCE;
                        // Draws a text field's highlight and then its text. Nothing is drawn until
                        // a layout result exists.
                        TextFieldLayoutState layoutState = (TextFieldLayoutState) this.first;
                        TextFieldValueState valueState = (TextFieldValueState) this.second;
                        OffsetMapping mapping = (OffsetMapping) this.third;
                        DrawingScope scope = (DrawingScope) obj;
                        LayoutResultHolder result = layoutState.layoutResult();
                        if (result != null) {
                            CanvasSurface canvas = scope.drawContext().getCanvas();
                            // Both highlight ranges and the selection are packed text ranges. Only
                            // the first that is not collapsed is drawn, in this order: primary
                            // highlight, secondary highlight, selection.
                            long primaryRange = ((TextRangeBits) layoutState.primaryHighlight.getValue()).packed;
                            long secondaryRange = ((TextRangeBits) layoutState.secondaryHighlight.getValue()).packed;
                            TextLayoutOutcome layout = result.value;
                            ParagraphBlock paragraphs = layout.paragraphs;
                            LayoutInput input = layout.input;
                            PaintSpec paint = layoutState.highlightPaint;
                            long selectionColor = layoutState.selectionColor;
                            if (!TextRangeBits.isCollapsed(primaryRange)) {
                                paint.setColor(selectionColor);
                                // Range ends are mapped from original to transformed offsets
                                // before the path is built. A range that maps to a single point is
                                // skipped.
                                int start = mapping.originalToTransformed(TextRangeBits.min(primaryRange));
                                int end = mapping.originalToTransformed(TextRangeBits.max(primaryRange));
                                if (start != end) {
                                    canvas.drawPath(layout.getPathForRange(start, end), paint);
                                }
                            } else if (!TextRangeBits.isCollapsed(secondaryRange)) {
                                long textColor = input.style.color();
                                ColorValue color = new ColorValue(textColor);
                                // 16 marks an unspecified color
                                if (textColor == 16L) {
                                    color = null;
                                }
                                long baseColor;
                                if (color != null) {
                                    baseColor = color.bits;
                                } else {
                                    baseColor = ColorValue.UNSPECIFIED;
                                }
                                // The secondary highlight uses the text color at one fifth of its
                                // alpha. Example: alpha 1.0 gives 0.2, and alpha 0.5 gives 0.1.
                                paint.setColor(ColorValue.withAlpha(ColorValue.alpha(baseColor) * 0.2F, baseColor));
                                int start = mapping.originalToTransformed(TextRangeBits.min(secondaryRange));
                                int end = mapping.originalToTransformed(TextRangeBits.max(secondaryRange));
                                if (start != end) {
                                    canvas.drawPath(layout.getPathForRange(start, end), paint);
                                }
                            } else if (!TextRangeBits.isCollapsed(valueState.selection)) {
                                paint.setColor(selectionColor);
                                long selection = valueState.selection;
                                int start = mapping.originalToTransformed(TextRangeBits.min(selection));
                                int end = mapping.originalToTransformed(TextRangeBits.max(selection));
                                if (start != end) {
                                    canvas.drawPath(layout.getPathForRange(start, end), paint);
                                }
                            }
                            // The text is clipped to the laid-out size only when it overflows
                            // visually and the overflow setting is not 3.
                            boolean clip = layout.hasVisualOverflow() && input.overflow != 3;
                            if (clip) {
                                long size = layout.size;
                                long width = Float.floatToRawIntBits((int) (size >> 32));
                                RectBounds bounds = Geometry.rectOf(0L,
                                        Float.floatToRawIntBits((int) (size & 0xffffffffL)) & 0xffffffffL | width << 32);
                                // The `save` happens only when clipping, and the matching
                                // `restore` in finally is guarded by the same flag, so save and
                                // restore stay balanced even if painting throws.
                                canvas.save();
                                CanvasSurface.clipRect(canvas, bounds);
                            }
                            SpanStyleSpec spanStyle = input.style.spanStyle;
                            Decoration decorationValue = spanStyle.decoration;
                            ForegroundSpec foreground = spanStyle.foreground;
                            // A missing decoration, shadow or draw style falls back to NONE, NONE
                            // and FILL before painting.
                            Decoration decoration = decorationValue == null ? Decoration.NONE : decorationValue;
                            ShadowSpec shadowValue = spanStyle.shadow;
                            ShadowSpec shadow = shadowValue == null ? ShadowSpec.NONE : shadowValue;
                            DrawStyleSpec drawStyleValue = spanStyle.drawStyle;
                            DrawStyleSpec drawStyle = drawStyleValue == null ? FillStyle.FILL : drawStyleValue;
                            try {
                                PaintBrush brush = foreground.brush();
                                // Text with a brush is painted with that brush and the foreground
                                // alpha, or with 1.0 when the foreground is unspecified. Without a
                                // brush, the foreground color is used, or UNSPECIFIED.
                                if (brush != null) {
                                    float alpha = foreground != unspecified ? foreground.alpha() : 1.0F;
                                    paragraphs.paintWithBrush(canvas, brush, alpha, shadow, decoration, drawStyle);
                                } else {
                                    long textColor;
                                    if (foreground != unspecified) {
                                        textColor = foreground.color();
                                    } else {
                                        textColor = ColorValue.UNSPECIFIED;
                                    }
                                    paragraphs.paintWithColor(canvas, textColor, shadow, decoration, drawStyle);
                                }
                            } finally {
                                if (clip) {
                                    canvas.restore();
                                }
                            }
                        }
                        return UnitValue.INSTANCE;
                    }
                case 21:
                    {
                        // Runs on each fling animation frame. Only the movement since the previous
                        // frame is passed to the consumer. The frame's value and velocity are
                        // recorded, and the animation stops once the consumer falls behind.
                        FloatHolder previous = (FloatHolder) this.first;
                        ScrollConsumer consumer = (ScrollConsumer) this.second;
                        FloatHolder velocity = (FloatHolder) this.third;
                        AnimationFrame frame = (AnimationFrame) obj;
                        // Example: a frame value of 120 after a previous value of 100 gives a
                        // delta of 20.
                        float delta = ((Number) frame.valueState.getValue()).floatValue() - previous.value;
                        float consumed = consumer.scrollBy(delta);
                        // `previous` and `velocity` are updated before the cancel check, so they
                        // reflect the last frame even after cancelling.
                        previous.value = ((Number) frame.valueState.getValue()).floatValue();
                        velocity.value = ((Number) frame.velocity()).floatValue();
                        // Example: consuming 19.8 of 20 leaves 0.2 and the fling continues.
                        // Consuming 15 leaves 5 > 0.5, so the frame is cancelled.
                        if (Math.abs(delta - consumed) > 0.5F) {
                            frame.cancel();
                        }
                        return UnitValue.INSTANCE;
                    }
                case 22:
                    {
                        // Turns the menu model into builder entries in list order. Standard
                        // entries become items, classification entries become items on API 28 and
                        // above, and separators become dividers. Entries of any other type are
                        // skipped.
                        ContextMenuModel model = (ContextMenuModel) this.first;
                        Context context = (Context) this.second;
                        MenuState menuState = (MenuState) this.third;
                        MenuBuilder builder = (MenuBuilder) obj;
                        List items = model.items;
                        int size = items.size();
                        for (int i = 0; i < size; i++) {
                            MenuEntry entry = (MenuEntry) items.get(i);
                            if (entry instanceof StandardEntry) {
                                StandardEntry standard = (StandardEntry) entry;
                                EntryLabelLambda label = new EntryLabelLambda(standard, 20);
                                ComposableBlock icon;
                                // An `iconRes` of 0 means the item gets no icon.
                                if (standard.iconRes == 0) {
                                    icon = null;
                                } else {
                                    EntryIconLambda iconLambda = new EntryIconLambda(standard, 0);
                                    icon = new ComposableBlock(iconLambda, true, -1930700965);
                                }
                                MenuBuilder.addItem(builder, label, icon, new EntryClickLambda(5, standard, menuState), 6);
                            } else if (entry instanceof ClassificationEntry) {
                                // Below API 28, or with a null context, classification entries are
                                // dropped without adding anything.
                                if (Build.VERSION.SDK_INT >= 28) {
                                    ClassificationEntry classificationEntry = (ClassificationEntry) entry;
                                    if (context != null) {
                                        int actionIndex = classificationEntry.actionIndex;
                                        TextClassification classification = classificationEntry.classification;
                                        // A negative `actionIndex` stands for the classification
                                        // as a whole, shown with its label, its icon if it has
                                        // one, and a click handler that uses the context. Any
                                        // other index picks that RemoteAction.
                                        if (actionIndex < 0) {
                                            ClassificationLabelLambda label = new ClassificationLabelLambda(classification, 25);
                                            Drawable drawable = classification.getIcon();
                                            ComposableBlock icon;
                                            if (drawable != null) {
                                                EntryIconLambda iconLambda = new EntryIconLambda(drawable, 2);
                                                icon = new ComposableBlock(iconLambda, true, -1123224187);
                                            } else {
                                                icon = null;
                                            }
                                            MenuBuilder.addItem(builder, label, icon, new ClassificationClickLambda(24, context, classification), 6);
                                        } else {
                                            // An index at or beyond the size of the action list
                                            // throws IndexOutOfBoundsException, which leaves
                                            // `invoke`.
                                            RemoteAction action = (RemoteAction) classification.getActions().get(actionIndex);
                                            boolean isFirstAction = actionIndex == 0;
                                            ClassificationLabelLambda label = new ClassificationLabelLambda(action, 26);
                                            ComposableBlock icon;
                                            // The first action always shows its icon. Later
                                            // actions show one only if `shouldShowIcon` returns
                                            // true.
                                            if (!isFirstAction && !action.shouldShowIcon()) {
                                                icon = null;
                                            } else {
                                                EntryIconLambda iconLambda = new EntryIconLambda(action, 3);
                                                icon = new ComposableBlock(iconLambda, true, -1261173016);
                                            }
                                            MenuBuilder.addItem(builder, label, icon, new RemoteActionClickLambda(action, 29), 6);
                                        }
                                    }
                                }
                            } else if (entry instanceof SeparatorEntry) {
                                // Dividers are appended straight to the entries list, in the same
                                // order as the other items.
                                builder.entries.add(MenuDivider.DIVIDER);
                            }
                        }
                        return UnitValue.INSTANCE;
                    }
                case 23:
                    return registerDockFocus(obj);
                case 24:
                    return isDockShown(obj);
                case 25:
                    return placeAnchored(obj);
                case 26:
                    return dispatchDrag(obj);
                case 27:
                    return buildSearchResults(obj);
                case 28:
                    return onShortcutFocusChanged(obj);
                default:
                    {
                        // Restores focus on the home shortcuts after the list changes. The ids of
                        // the current shortcuts are collected in order, and a target is chosen to
                        // focus. The returned pause-or-dispose object has no captured state.
                        FocusedShortcutSource source = (FocusedShortcutSource) this.first;
                        FocusedShortcutController controller = (FocusedShortcutController) this.second;
                        ReadableState viewModelState = (WritableState) this.third;
                        Iterable shortcuts = ((HandheldUiState) ((MainScreenViewModel) viewModelState.getValue()).uiState.getValue()).shortcuts;
                        int capacity = CollectionUtils.sizeOrDefault(shortcuts, 10);
                        ArrayList ids = new ArrayList<>(capacity);
                        for (ShortcutViewState state : (Iterable<ShortcutViewState>) shortcuts) {
                            ids.add(ShortcutId.of(state.id));
                        }
                        ShortcutId focused = (ShortcutId) source.state().focused.getValue();
                        String focusedId;
                        if (focused != null) {
                            focusedId = focused.value;
                        } else {
                            focusedId = null;
                        }
                        // Example: with ids [a, b, c] and a focused d that has disappeared, a
                        // restored b focuses b, a restored z focuses a, and an empty list focuses
                        // nothing.
                        String restored = ((MainScreenViewModel) viewModelState.getValue()).restoredShortcutId();
                        String target;
                        restore: {
                            // Keep the current focus when it is still present, else restore or fall back to the first shortcut
                            if (focusedId == null || !ids.contains(ShortcutId.of(focusedId))) {
                                if (restored != null) {
                                    ShortcutId id = ShortcutId.of(restored);
                                    // A restored id counts only when it is still among the current
                                    // shortcuts. Otherwise the code falls through to the first
                                    // shortcut.
                                    if (!ids.contains(ShortcutId.of(id.value))) {
                                        id = null;
                                    }
                                    if (id != null) {
                                        target = id.value;
                                    } else {
                                        target = null;
                                    }
                                    if (target != null) {
                                        break restore;
                                    }
                                }
                                ShortcutId fallback = (ShortcutId) ListUtils.firstOrNull(ids);
                                if (fallback != null) {
                                    target = fallback.value;
                                } else {
                                    target = null;
                                }
                            } else {
                                target = null;
                            }
                        }
                        // When the current focus is still present, `target` stays null and the
                        // controller is left alone.
                        if (target != null) {
                            controller.focus(target);
                        }
                        return new HomeSelectionRestoreKt$HomeSelectionRestoreEffect$lambda$1$0$$inlined$onPauseOrDispose$1();
                    }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Builds the shortcut focus handler that case 28 runs. The callback is stored in `second`, the
     * shortcut state in `first` and the grid state in `third`, as `onShortcutFocusChanged` reads
     * them.
     */
    public DispatchLambda3(UnaryCallable onFocused, ShortcutViewState state, HomeGridUiState gridState) {
        this.kind = 28;
        this.second = onFocused;
        this.first = state;
        this.third = gridState;
    }

    /**
     * Builds the fling frame handler that case 21 runs, with the previous value holder, the
     * consumer and the velocity holder in that slot order.
     */
    public DispatchLambda3(FloatHolder previous, ScrollConsumer consumer, FloatHolder velocity, FlingContext fling) {
        this.kind = 21;
        this.first = previous;
        this.second = consumer;
        this.third = velocity;
    }

    /**
     * Builds the search list builder that case 27 runs. The target goes into `third` and
     * `onSelect` into `second`, matching the casts in `buildSearchResults`.
     */
    public DispatchLambda3(GlobalSearchState state, FocusTarget target, UnaryCallable onSelect) {
        this.kind = 27;
        this.first = state;
        this.third = target;
        this.second = onSelect;
    }

    /**
     * General constructor for the remaining kinds. The caller must pass objects of the types that
     * the matching case casts each slot to. Kinds outside 0 to 28 reach the default branch.
     */
    public DispatchLambda3(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    // Lets checked exceptions pass through invoke unchanged
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and is erased at runtime, so the original Throwable is thrown
        // as is. The RuntimeException return type is never produced; it lets the caller write
        // `throw rethrow(...)` so `invoke` type-checks without declaring checked exceptions.
        throw (T) thrown;
    }
}
