/*
 * Single-argument callback whose kind selects one of six behaviours over six captured values:
 * drawing an outline path built from nested rounded rectangles (kinds 0 and 1), placing box
 * children (2), reacting to shortcut focus changes (3 and the default), and forwarding a settings
 * route to navigation (4). Both drawing kinds share a cache: DragState.cachedRadius records the
 * width that the path in ScopeTask.cachedPath was built for, so the path is rebuilt only when that
 * width changes. Every kind returns UnitValue.INSTANCE.
 */
package unnamed;

import com.k2.consolelauncher.core.domain.Haptics;
import com.k2.consolelauncher.core.domain.SoundEffects;
import com.k2.consolelauncher.core.model.ShortcutId;
import com.k2.consolelauncher.feature.home.presentation.FocusedTileBounds;
import com.k2.consolelauncher.feature.home.presentation.ShortcutListKt;
import com.k2.consolelauncher.feature.home.presentation.ShortcutListSession;
import com.k2.consolelauncher.feature.home.presentation.home_menus.HomeEditState;
import com.k2.consolelauncher.settings.domain.SettingsNavState;
import com.k2.consolelauncher.settings.presentation.SettingsKt;
import com.k2.consolelauncher.shortcuts.presentation.ShortcutCallbacks;
import com.k2.consolelauncher.shortcuts.presentation.ShortcutViewState;

import java.util.List;

public final class TileLambda implements UnaryCallback {
    /**
     * Generic slots whose meaning depends on kind; the names do not match their contents, e.g.
     * source holds a DiagnosticSession for kind 0 and a PendingQueue for kind 1.
     */
    public final Object callbacks;
    public final Object element;
    public final int kind;
    public final Object haptics;
    public final Object sound;
    public final Object source;
    public final Object state;

    /**
     * General constructor: the arguments map in order to source, element, callbacks, haptics,
     * sound and state, and i picks the branch in invoke.
     */
    public TileLambda(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, int i) {
        this.kind = i;
        this.source = obj;
        this.element = obj2;
        this.callbacks = obj3;
        this.haptics = obj4;
        this.sound = obj5;
        this.state = obj6;
    }

    /**
     * Kind 1 constructor, which stores its arguments in a different order from the general one:
     * dragState goes to callbacks, scopeTask to haptics, shape to sound and tileElement to
     * element.
     */
    public TileLambda(PendingQueue pendingQueue, DragState dragState, ScopeTask scopeTask, OutlinePath shape, TileElement tileElement, ColorFill solidColor) {
        this.kind = 1;
        this.source = pendingQueue;
        this.callbacks = dragState;
        this.haptics = scopeTask;
        this.sound = shape;
        this.element = tileElement;
        this.state = solidColor;
    }

    @Override // unnamed.UnaryCallback
    public final Object invoke(Object obj) {
        int i = this.kind;
        Object obj2 = this.state;
        Object obj3 = this.sound;
        Object obj4 = this.haptics;
        Object obj5 = this.callbacks;
        Object obj6 = this.element;
        Object obj7 = this.source;
        UnitValue unitValue = UnitValue.INSTANCE;
        switch (i) {
            case 0:
                DiagnosticSession diagnosticSession = (DiagnosticSession) obj7;
                CornerRect roundRect = (CornerRect) obj6;
                DragState dragState = (DragState) obj5;
                ScopeTask scopeTask = (ScopeTask) obj4;
                OutlinePath shape = (OutlinePath) obj3;
                FrameUpdater frameUpdater = (FrameUpdater) obj2;
                DrawingScope drawWithCache = (DrawingScope) obj;
                SettingsRowValueProvider settingsRowValueProvider = (SettingsRowValueProvider) diagnosticSession.valueProvider;
                settingsRowValueProvider.getClass();
                // The border width comes from the value provider, and negative values clamp to 0,
                // so a width of -3 is drawn as 0.
                float floatValue = Float.valueOf(settingsRowValueProvider.value).floatValue();
                if (floatValue < 0.0f) {
                    floatValue = 0.0f;
                }
                float min = Math.min(Math.abs(roundRect.height()), Math.abs(roundRect.width()));
                // When twice the width exceeds the shorter side, no inner rectangle is built. For
                // example, for a 100 by 40 rect a width of 25 gives 50 > 40 and skips it, while a
                // width of 10 gives an inner rect of 80 by 20.
                boolean z = floatValue * 2.0f > min;
                // The path is rebuilt only when the width differs from the one it was last built
                // for; the shape object itself is reset and reused.
                if (dragState.cachedRadius != floatValue) {
                    NativePath path = (NativePath) shape;
                    path.reset();
                    OutlinePath.addRoundRect(path, roundRect);
                    if (!z) {
                        NativePath create = PathFactory.create();
                        float f = roundRect.left;
                        float f2 = roundRect.top;
                        float f3 = roundRect.right;
                        float f4 = roundRect.bottom;
                        // The inner rect is the outer one shrunk by the width on every side, and
                        // each corner radius is derived from the matching outer corner by
                        // RadiusMath.inset.
                        long inset = RadiusMath.inset(floatValue, roundRect.topLeft);
                        long inset2 = RadiusMath.inset(floatValue, roundRect.topRight);
                        long inset3 = RadiusMath.inset(floatValue, roundRect.bottomLeft);
                        long inset4 = RadiusMath.inset(floatValue, roundRect.bottomRight);
                        OutlinePath.addRoundRect(create, new CornerRect(f + floatValue, f2 + floatValue, f3 - floatValue, f4 - floatValue, inset, inset2, inset4, inset3));
                        path.combine(path, create, 0);
                    }
                    scopeTask.cachedPath = path;
                    dragState.cachedRadius = floatValue;
                }
                // getClass acts as a null check: drawing throws NullPointerException if no path
                // has been cached.
                Object obj8 = scopeTask.cachedPath;
                obj8.getClass();
                DrawingScope.drawPath(drawWithCache, (OutlinePath) obj8, frameUpdater, 0.0f, null, null, 60);
                return unitValue;
            case 1:
                PendingQueue pendingQueue = (PendingQueue) obj7;
                DragState dragState2 = (DragState) obj5;
                ScopeTask scopeTask2 = (ScopeTask) obj4;
                OutlinePath shape2 = (OutlinePath) obj3;
                TileElement tileElement = (TileElement) obj6;
                ColorFill solidColor = (ColorFill) obj2;
                DrawingScope drawWithCache2 = (DrawingScope) obj;
                // Leading size in Dp: 0 dp is treated as 1 px, and any other value is converted to
                // px and rounded up, so 1.5 px becomes 2.
                Thunk function0 = (Thunk) pendingQueue.leadingSize;
                function0.getClass();
                float f5 = ((DpValue) function0.invoke()).value;
                float ceil = DpValue.equals(f5, 0.0f) ? 1.0f : (float) Math.ceil(drawWithCache2.toPx(f5));
                float f6 = SizeUtils.minSide(drawWithCache2.size());
                Thunk function02 = (Thunk) pendingQueue.trailingSize;
                function02.getClass();
                // The width is the smaller of that value and the rounded-up trailing size passed
                // through clampRange with 2 and the shorter side, then clamped to at least 0.
                float min2 = Math.min(ceil, (float) Math.ceil(Strings.clampRange((float) Math.ceil(drawWithCache2.toPx(((DpValue) function02.invoke()).value)), 2.0f, f6, 2.0f)));
                float f7 = min2 < 0.0f ? 0.0f : min2;
                Thunk function03 = (Thunk) pendingQueue.trailingSize;
                function03.getClass();
                // ceil2 is the rounded-up trailing size in px and offsets the outer rectangle; the
                // inner rectangle is offset by ceil2 plus the width.
                float ceil2 = (float) Math.ceil(drawWithCache2.toPx(((DpValue) function03.invoke()).value));
                // The inner rectangle is skipped only when the trailing size is 0 and twice the
                // width exceeds the shorter side.
                boolean z2 = ceil2 == 0.0f && f7 * 2.0f > SizeUtils.minSide(drawWithCache2.size());
                // Same cache rule as kind 0: the path is rebuilt only when the width changes.
                if (dragState2.cachedRadius != f7) {
                    CornerRect roundRect2 = tileElement.outline;
                    NativePath path2 = (NativePath) shape2;
                    path2.reset();
                    OutlinePath.addRoundRect(path2, CoroutineUtils.roundRectOf(ceil2, roundRect2));
                    if (!z2) {
                        NativePath create2 = PathFactory.create();
                        OutlinePath.addRoundRect(create2, CoroutineUtils.roundRectOf(ceil2 + f7, roundRect2));
                        path2.combine(path2, create2, 0);
                    }
                    scopeTask2.cachedPath = path2;
                    dragState2.cachedRadius = f7;
                }
                Object obj9 = scopeTask2.cachedPath;
                obj9.getClass();
                DrawingScope.drawPath(drawWithCache2, (OutlinePath) obj9, solidColor, 0.0f, null, null, 60);
                return unitValue;
            case 2:
                MeasuredItem[] placeables = (MeasuredItem[]) obj7;
                List measurables = (List) obj6;
                DirectionalScope measureScope = (MeasuringScope) obj5;
                IntHolder widthRef = (IntHolder) obj4;
                IntHolder heightRef = (IntHolder) obj3;
                BoxLayoutPolicy boxPolicy = (BoxLayoutPolicy) obj2;
                PlacingScope placementScope = (PlacingScope) obj;
                // Placeables and measurables are walked with two indices that always advance
                // together, so measurables must hold at least as many entries as placeables, or
                // List.get throws.
                int length = placeables.length;
                int index = 0;
                int measurableIndex = 0;
                while (index < length) {
                    MeasuredItem placeable = placeables[index];
                    placeable.getClass();
                    // Each child is positioned by the box alignment within widthRef by heightRef,
                    // using the scope's layout direction.
                    StateFactory.placeInBox(placementScope, placeable, (LayoutChild) measurables.get(measurableIndex), measureScope.getLayoutDirection(), widthRef.value, heightRef.value, boxPolicy.alignment);
                    index++;
                    measurableIndex++;
                }
                return unitValue;
            case 3:
                UnaryCallback focusCallback = (UnaryCallback) obj7;
                Haptics hapticFeedback = (Haptics) obj6;
                SoundEffects soundEffects = (SoundEffects) obj5;
                ShortcutCallbacks shortcutCallbacks = (ShortcutCallbacks) obj4;
                ShortcutViewState viewState = (ShortcutViewState) obj3;
                ObservableValue suppressed = (MutableValue) obj2;
                boolean focused = (Boolean) obj;
                if (focusCallback != null) {
                    // The optional focus callback receives true only when the tile is focused and
                    // not suppressed; losing focus reports false.
                    focusCallback.invoke(focused && !(Boolean) suppressed.getValue());
                }
                // The haptic tick, the focus sound and onFocus with the shortcut id fire only when
                // focus is gained.
                if (focused) {
                    hapticFeedback.tick();
                    soundEffects.playFocus();
                    shortcutCallbacks.onFocus.handle(viewState.id);
                }
                return unitValue;
            case 4:
                SettingsNavState settingsNavState = (SettingsNavState) obj7;
                SoundEffects settingsSounds = (SoundEffects) obj6;
                MutableValue firstState = (MutableValue) obj5;
                MutableValue secondState = (MutableValue) obj4;
                MutableValue thirdState = (MutableValue) obj3;
                MutableIntValue indexState = (MutableIntValue) obj2;
                String route = (String) obj;
                SettingsLocal localSettings = SettingsKt.localSettings;
                // Null check: a null route throws here, before navigation.
                route.getClass();
                SettingsKt.navigateTo(settingsNavState, settingsSounds, firstState, secondState, thirdState, indexState, route);
                return unitValue;
            default:
                ShortcutViewState shortcutState = (ShortcutViewState) obj7;
                FocusedTileBounds tileBounds = (FocusedTileBounds) obj6;
                ShortcutListSession session = (ShortcutListSession) obj5;
                UnaryCallback onFocused = (UnaryCallback) obj4;
                MutableValue focusedId = (MutableValue) obj3;
                MutableValue lastFocusedId = (MutableValue) obj2;
                FocusStatus focusStatus = (FocusStatus) obj;
                focusStatus.getClass();
                // On focus, the current and last focused markers both take the boxed id, the tile
                // bounds become active, edit mode selects the tile, and onFocused is notified.
                if (focusStatus.isFocused()) {
                    String id = shortcutState.id;
                    focusedId.setValue(id != null ? ShortcutId.box(id) : null);
                    if (tileBounds != null) {
                        tileBounds.active.setValue(Boolean.TRUE);
                    }
                    lastFocusedId.setValue(id != null ? ShortcutId.box(id) : null);
                    // A null id throws NullPointerException here, after both markers have already
                    // been set to null.
                    id.getClass();
                    HomeEditState editState = session.editState;
                    // Selection follows focus only while editing.
                    if (editState.isEditing()) {
                        editState.select(id);
                    }
                    onFocused.invoke(ShortcutId.box(id));
                } else {
                    String current = ShortcutListKt.focusedShortcutId(focusedId);
                    String id = shortcutState.id;
                    // Losing focus only clears the marker when this tile was the focused one
                    if (current != null && current.equals(id)) {
                        focusedId.setValue(null);
                        if (tileBounds != null) {
                            tileBounds.active.setValue(Boolean.FALSE);
                        }
                    }
                }
                return unitValue;
        }
    }
}
