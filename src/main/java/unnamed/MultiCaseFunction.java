/*
 * Acts as one callback type whose invoke branches on kind, casting the five captured objects and
 * the argument to the types that branch expects. Branches register a result callback and hand back
 * a disposer, fill an input request, paint backdrop brushes, save grid layouts, toggle a flag and
 * start a selection task, tear down a connection and release its permits, track dock focus, fold
 * drag samples into an offset, declare lazy list items, and draw a text cursor. The three
 * constructors differ in argument order, and the last one fixes kind to 5. Most branches return
 * unit; cases 0 and 5 return disposers and case 8 returns a Boolean.
 */
package unnamed;

import android.graphics.Paint;

import com.k2.consolelauncher.core.data.HomeShortcutsRepository;
import com.k2.consolelauncher.core.model.DockId;
import com.k2.consolelauncher.core.model.GridSpan;
import com.k2.consolelauncher.core.model.ImageType;
import com.k2.consolelauncher.feature.home.domain.BackdropShade;
import com.k2.consolelauncher.feature.home.presentation.WidgetPickerDialogKt$WidgetPickerDialog$lambda$11$0$0$0$0$$inlined$items$default$1;
import com.k2.consolelauncher.feature.home.presentation.WidgetPickerDialogKt$WidgetPickerDialog$lambda$11$0$0$0$0$$inlined$items$default$2;
import com.k2.consolelauncher.feature.home.presentation.WidgetPickerDialogKt$WidgetPickerDialog$lambda$11$0$0$0$0$$inlined$items$default$3;
import com.k2.consolelauncher.feature.home.presentation.WidgetPickerDialogKt$WidgetPickerDialog$lambda$11$0$0$0$0$$inlined$items$default$4;
import com.k2.consolelauncher.feature.home.presentation.home_menus.CanvasMenuKt;
import com.k2.consolelauncher.feature.home.presentation.home_menus.CanvasPaging;
import com.k2.consolelauncher.feature.home.presentation.home_menus.StreamMenuKt;
import com.k2.consolelauncher.feature.home.presentation.m3.M3DockKt;
import com.k2.consolelauncher.shortcuts.presentation.ShortcutViewState;
import com.k2.consolelauncher.shortcuts.presentation.WidgetPickerEntry;
import com.k2.consolelauncher.shortcuts.presentation.menu.ShortcutMediaTypeColumnKt$ShortcutMediaTypeColumn$lambda$0$0$0$0$$inlined$items$default$1;
import com.k2.consolelauncher.shortcuts.presentation.menu.ShortcutMediaTypeColumnKt$ShortcutMediaTypeColumn$lambda$0$0$0$0$$inlined$items$default$2;
import com.k2.consolelauncher.shortcuts.presentation.menu.ShortcutMediaTypeColumnKt$ShortcutMediaTypeColumn$lambda$0$0$0$0$$inlined$items$default$3;
import com.k2.consolelauncher.shortcuts.presentation.menu.ShortcutMediaTypeColumnKt$ShortcutMediaTypeColumn$lambda$0$0$0$0$$inlined$items$default$4;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Callback whose behaviour is chosen by {@code kind}; the five captured values are interpreted per case.
 */
public final class MultiCaseFunction implements UnaryCallback {
    /**
     * Picks the branch in invoke: 0 to 11 have their own cases, and any other value runs the
     * widget-list branch grouped by app.
     */
    public final int kind;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final Object quaternary;
    public final Object quinary;

    public MultiCaseFunction(Object primary, Object secondary, Object tertiary, Object quaternary, Object quinary, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
        this.quinary = quinary;
    }

    /**
     * Stores the same fields as the first constructor, but the StateCell is the second argument
     * and lands in quinary.
     */
    public MultiCaseFunction(Object primary, StateCell quinary, Object secondary, Object tertiary, Object quaternary, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.quinary = quinary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
    }


    /**
     * Fixes kind to 5. The fourth argument goes to quinary and the fifth to quaternary, and case 5
     * reads them back in that order, so they reach SelectionDisposer in the order given here.
     */
    public MultiCaseFunction(Object primary, Set secondary, Set tertiary, StateCell quinary, StateCell quaternary) {
        this.kind = 5;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.quinary = quinary;
        this.quaternary = quaternary;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        // Set only by case 8, which returns it.
        boolean handled = false;
        UnitValue unitValue = UnitValue.unit;
        // Each case casts these to its own types, so a kind built with values of other types fails
        // with ClassCastException.
        Object primaryValue = this.primary;
        Object quinaryValue = this.quinary;
        Object quaternaryValue = this.quaternary;
        Object tertiaryValue = this.tertiary;
        Object secondaryValue = this.secondary;
        switch (i) {
            case 0:
                ResultHolder resultHolder = (ResultHolder) primaryValue;
                ResultRegistry resultRegistry = (ResultRegistry) secondaryValue;
                String str = (String) tertiaryValue;
                ModifierTag modifierTag = (ModifierTag) quaternaryValue;
                StateCell callbackState = (StateCell) quinaryValue;
                // The registration result is stored in the holder before the disposer is built, so
                // the returned ResultDisposer wraps a holder that already carries it.
                resultHolder.result = resultRegistry.register(str, modifierTag, new ShortcutIndexAdapter(callbackState, 0));
                return new ResultDisposer(resultHolder, 0);
            case 1:
                TextValue textValue = (TextValue) primaryValue;
                NodeHolder nodeHolder = (NodeHolder) secondaryValue;
                InputOptions inputOptions = (InputOptions) tertiaryValue;
                Scope scope = (Scope) quaternaryValue;
                UnaryCallback unaryCallback = (UnaryCallback) quinaryValue;
                InputRequest inputRequest = (InputRequest) obj;
                // When the node is null, the field state, selection state and configuration are
                // all set to null rather than left as they were.
                TextInputNode textInputNode = nodeHolder.node;
                inputRequest.value = textValue;
                inputRequest.options = inputOptions;
                inputRequest.scope = scope;
                inputRequest.callback = unaryCallback;
                inputRequest.fieldState = textInputNode != null ? textInputNode.fieldState : null;
                inputRequest.selectionState = textInputNode != null ? textInputNode.selectionState : null;
                inputRequest.configuration = textInputNode != null ? (InputConfiguration) BaseMessage.currentValueOf(textInputNode, UiLocals.configurationLocal) : null;
                return unitValue;
            case 2:
                BackdropShade backdropShade = (BackdropShade) primaryValue;
                ShapeBrush shapeBrush = (ShapeBrush) secondaryValue;
                ShapeBrush shapeBrush2 = (ShapeBrush) tertiaryValue;
                ShapeBrush shapeBrush3 = (ShapeBrush) quaternaryValue;
                ShapeBrush shapeBrush4 = (ShapeBrush) quinaryValue;
                DrawingScope drawingScope = (DrawingScope) obj;
                drawingScope.getClass();
                // BottomOnly paints only the secondary brush; any other shade paints the other
                // three instead.
                if (backdropShade == BackdropShade.BottomOnly) {
                    DrawingScope.drawBrush(drawingScope, shapeBrush, 0L, 0L, 0.0f, null, null, 0, 126);
                } else {
                    DrawingScope drawingScope2 = drawingScope;
                    // The brushes are painted in this order, so the quinary brush ends up on top.
                    DrawingScope.drawBrush(drawingScope2, shapeBrush2, 0L, 0L, 0.0f, null, null, 0, 126);
                    DrawingScope.drawBrush(drawingScope2, shapeBrush3, 0L, 0L, 0.0f, null, null, 0, 126);
                    DrawingScope.drawBrush(drawingScope2, shapeBrush4, 0L, 0L, 0.0f, null, null, 0, 126);
                }
                return unitValue;
            case 3:
                ShortcutViewState shortcutViewState = (ShortcutViewState) primaryValue;
                CanvasPaging canvasPaging = (CanvasPaging) secondaryValue;
                HomeShortcutsRepository homeShortcutsRepository = (HomeShortcutsRepository) tertiaryValue;
                List list = (List) quaternaryValue;
                Map map = (Map) quinaryValue;
                GridSpan gridSpan = (GridSpan) obj;
                // A null span throws NullPointerException before anything is saved.
                gridSpan.getClass();
                CanvasMenuKt.saveCanvasGridLayout(canvasPaging, homeShortcutsRepository, list, map, shortcutViewState.id, gridSpan);
                return unitValue;
            case 4:
                TaskScope taskScope = (TaskScope) primaryValue;
                StateCell toggleState = (StateCell) quinaryValue;
                ScrollController scrollController = (ScrollController) secondaryValue;
                FocusController focusController = (FocusController) tertiaryValue;
                EventSink eventSink = (EventSink) quaternaryValue;
                int index = ((Integer) obj).intValue();
                // The flag flips synchronously before the task starts, for example false becomes
                // true; the cell must hold a non-null Boolean or unboxing throws.
                toggleState.setValue(Boolean.valueOf(!((Boolean) toggleState.getValue()).booleanValue()));
                TaskLauncher.launch(taskScope, null, null, new SelectionTask(scrollController, index, focusController, eventSink, null, 1), 3);
                return unitValue;
            case 5:
                return new SelectionDisposer(this.primary, (Set) this.secondary, (Set) this.tertiary, (StateCell) this.quinary, (StateCell) this.quaternary);
            case 6:
                DataChannel channel = (DataChannel) primaryValue;
                DataChannel peerChannel = (DataChannel) secondaryValue;
                ConnectionHolder connectionHolder = (ConnectionHolder) tertiaryValue;
                ConnectionEngine engine = (ConnectionEngine) quaternaryValue;
                ConnectionLimiter limiter = engine.limiter;
                RouteKey routeKey = (RouteKey) quinaryValue;
                Throwable th = (Throwable) obj;
                Throwable cause;
                // With a null argument, the channel is closed and the peer cancelled with a null
                // cause.
                if (th != null) {
                    cause = ErrorCauses.unwrap(th);
                } else {
                    cause = null;
                }
                // Close both channels and the connection, then always give back the route and global permits.
                try {
                    // If one close step throws, the later steps in this block are skipped; the
                    // error is logged and swallowed, so invoke still returns unit.
                    try {
                        channel.closeWith(cause);
                        ChannelUtils.cancel(peerChannel, cause);
                        connectionHolder.connection.close();
                    } catch (Throwable closeError) {
                        EngineLog.logger.log("An error occurred while closing connection", closeError);
                    }
                } finally {
                    // A null route key throws here, before any permit is released.
                    limiter.getClass();
                    routeKey.getClass();
                    PermitLock permitLock = (PermitLock) ((PermitRegistry) limiter.perRoute).entries.get(routeKey);
                    // A route with no registered lock skips only the route release; the global
                    // release and the counter decrement still run.
                    if (permitLock != null) {
                        ((RoutePermitLock) permitLock).release();
                    }
                    ((GlobalPermitLock) limiter.global).release();
                    // Each invocation releases one global permit and lowers the count once, so
                    // invoking twice for one connection releases twice.
                    ConnectionEngine.activeConnections.decrementAndGet(engine);
                }
                return unitValue;
            case 7:
                DockId dockId = (DockId) primaryValue;
                StateCell focusedState = (StateCell) quinaryValue;
                StateCell focusedDockState = (StateCell) secondaryValue;
                StateCell dockScrollState = (StateCell) tertiaryValue;
                DockTarget dockTarget = (DockTarget) quaternaryValue;
                FocusStatus focusStatus = (FocusStatus) obj;
                focusStatus.getClass();
                // The focused flag follows every focus change, while the recorded dock changes
                // only as the branches below allow.
                focusedState.setValue(focusStatus.isFocused());
                if (focusStatus.isFocused()) {
                    focusedDockState.setValue(dockId);
                    M3DockKt.onDockFocused(dockScrollState, dockTarget);
                } else if (((DockId) focusedDockState.getValue()) == dockId) {
                    focusedDockState.setValue(null);
                }
                return unitValue;
            case 8:
                DragSource dragSource = (DragSource) primaryValue;
                ObjectHolder sampleHolder = (ObjectHolder) secondaryValue;
                FloatHolder offsetHolder = (FloatHolder) tertiaryValue;
                AxisMapper axisMapper = (AxisMapper) quaternaryValue;
                BooleanHolder movedHolder = (BooleanHolder) quinaryValue;
                float floatValue = ((Float) obj).floatValue();
                PointerSample sample = DragSource.toSample(dragSource.current);
                // Without a current sample, nothing is updated and false is returned.
                handled = sample != null;
                if (sample != null) {
                    PlanarVelocity velocity = dragSource.velocity;
                    // The position packs x in the high 32 bits and y in the low 32 bits as float
                    // bits; each axis tracker gets its coordinate together with the sample's
                    // uptime.
                    long uptime = sample.uptime;
                    long position = sample.position;
                    ((AxisVelocityTracker) velocity.xTracker).addSample(Float.intBitsToFloat((int) (position >> 32)), uptime);
                    ((AxisVelocityTracker) velocity.yTracker).addSample(Float.intBitsToFloat((int) (position & 4294967295L)), uptime);
                    // The stored sample must already be non-null; the new sample is added to it,
                    // and the total becomes the running sample.
                    PointerSample combined = ((PointerSample) sampleHolder.value).plus(sample);
                    sampleHolder.value = combined;
                    offsetHolder.value = axisMapper.axisValue(axisMapper.adjust(combined.position));
                    // Moved is true when the new offset differs from the argument by more than a
                    // near-zero margin. For example, argument 12.0 with new offset 15.0 gives
                    // true, while 12.0 with 12.0 gives false.
                    movedHolder.value = !FloatChecks.isNearZero(offsetHolder.value - floatValue);
                }
                return Boolean.valueOf(handled);
            case 9:
                List list2 = (List) primaryValue;
                Map map2 = (Map) secondaryValue;
                ImageType imageType = (ImageType) tertiaryValue;
                ImageType imageType2 = (ImageType) quaternaryValue;
                UnaryCallback unaryCallback2 = (UnaryCallback) quinaryValue;
                ListBuilderScope listScope = (ListBuilderScope) obj;
                listScope.getClass();
                MediaKeyFunction keyFunction = new MediaKeyFunction(16);
                int size = list2.size();
                ShortcutMediaTypeColumnKt$ShortcutMediaTypeColumn$lambda$0$0$0$0$$inlined$items$default$2 itemKeys = new ShortcutMediaTypeColumnKt$ShortcutMediaTypeColumn$lambda$0$0$0$0$$inlined$items$default$2(keyFunction, list2);
                ShortcutMediaTypeColumnKt$ShortcutMediaTypeColumn$lambda$0$0$0$0$$inlined$items$default$3 itemTypes = new ShortcutMediaTypeColumnKt$ShortcutMediaTypeColumn$lambda$0$0$0$0$$inlined$items$default$3(ShortcutMediaTypeColumnKt$ShortcutMediaTypeColumn$lambda$0$0$0$0$$inlined$items$default$1.INSTANCE, list2);
                // Declares list2.size() items in one call. The key, content-type and content
                // lambdas each receive list2, and the content lambda also gets the map, both image
                // types and the callback.
                listScope.items(size, itemKeys, itemTypes, new ComposableLambda2(new ShortcutMediaTypeColumnKt$ShortcutMediaTypeColumn$lambda$0$0$0$0$$inlined$items$default$4(list2, map2, imageType, imageType2, unaryCallback2), true, 802480018));
                return unitValue;
            case 10:
                ShortcutViewState shortcutViewState2 = (ShortcutViewState) primaryValue;
                HomeShortcutsRepository homeShortcutsRepository2 = (HomeShortcutsRepository) secondaryValue;
                List list3 = (List) tertiaryValue;
                Map map3 = (Map) quaternaryValue;
                StateCell streamState = (StateCell) quinaryValue;
                GridSpan gridSpan2 = (GridSpan) obj;
                float inset = StreamMenuKt.focusInset;
                gridSpan2.getClass();
                // Same role as case 3, but saved through the stream menu with the stream state
                // instead of canvas paging.
                StreamMenuKt.saveGridLayout(homeShortcutsRepository2, list3, map3, streamState, shortcutViewState2.id, gridSpan2);
                return unitValue;
            case 11:
                CursorState cursorState = (CursorState) primaryValue;
                OffsetMapper offsetMapper = (OffsetMapper) secondaryValue;
                TextValue cursorText = (TextValue) tertiaryValue;
                TextLayoutHolder layoutHolder = (TextLayoutHolder) quaternaryValue;
                BrushSource brushSource = (BrushSource) quinaryValue;
                ContentScope contentScope = (ContentScope) obj;
                // Content is drawn first so the cursor line lands over it.
                contentScope.drawContent();
                CanvasScope canvasScope = contentScope.canvasScope;
                float alpha = cursorState.alpha.currentValue();
                // Zero alpha skips all cursor drawing, leaving only the content.
                if (alpha != 0.0f) {
                    long selection = cursorText.selection;
                    int rangeMarker = RangeConstants.marker;
                    // Only the high 32 bits of the selection are used; they are mapped through the
                    // offset mapper before the layout is asked for a cursor rectangle.
                    int offset = offsetMapper.mapOffset((int) (selection >> 32));
                    LayoutResult layoutResult = layoutHolder.layoutResult();
                    RectBounds cursorRect;
                    if (layoutResult != null) {
                        cursorRect = layoutResult.layout.cursorRect(offset);
                    } else {
                        // Without a layout, the fallback is an empty rectangle at the origin, so
                        // the line has zero height and is clamped to the left edge.
                        cursorRect = new RectBounds(0.0f, 0.0f, 0.0f, 0.0f);
                    }
                    // Example: 2 dp at density 1.5 floors to 3 px, while at density 0.4 it floors
                    // to 0 and is raised to 1.
                    float strokeWidth = (float) Math.floor(contentScope.toPx(2.0f));
                    if (strokeWidth < 1.0f) {
                        strokeWidth = 1.0f;
                    }
                    // Keep the cursor line fully inside the canvas horizontally.
                    float cursorLeft = cursorRect.left + (strokeWidth / 2.0f);
                    float width = Float.intBitsToFloat((int) (canvasScope.getSize() >> 32)) - (strokeWidth / 2.0f);
                    // Example: width 100, stroke 3 and left 99 give 100.5, clamped to 98.5, which
                    // the odd-width rule keeps at 98.5. With stroke 2, a left of 10.2 gives 11.2,
                    // which rounds to 11.
                    if (cursorLeft > width) {
                        cursorLeft = width;
                    }
                    if (cursorLeft < strokeWidth / 2.0f) {
                        cursorLeft = strokeWidth / 2.0f;
                    }
                    // Odd widths are centred on a half pixel so the line stays sharp.
                    float cursorX = ((int) strokeWidth) % 2 == 1 ? ((float) Math.floor(cursorLeft)) + 0.5f : (float) Math.rint(cursorLeft);
                    float top = cursorRect.top;
                    // Both endpoints pack x bits high and y bits low, giving a vertical line from
                    // the rectangle's top to its bottom.
                    long lineStart = (((long) Float.floatToRawIntBits(cursorX)) << 32) | (4294967295L & Float.floatToRawIntBits(top));
                    float bottom = cursorRect.bottom;
                    long lineEnd = (((long) Float.floatToRawIntBits(cursorX)) << 32) | (4294967295L & Float.floatToRawIntBits(bottom));
                    CanvasSurface canvasSurface = canvasScope.drawContext.canvas;
                    PaintWrapper paintWrapper = canvasScope.strokePaint;
                    // The stroke paint is created once and cached on the canvas scope; because it
                    // is reused, each property the cursor needs is checked and set below instead
                    // of assumed.
                    if (paintWrapper == null) {
                        paintWrapper = Objects2.newPaint();
                        paintWrapper.setStyle(1);
                        canvasScope.strokePaint = paintWrapper;
                    }
                    Paint paint = (Paint) paintWrapper.androidPaint;
                    // Applies the brush with the cursor alpha and the canvas size before the
                    // remaining properties are forced.
                    brushSource.applyTo(alpha, canvasScope.getSize(), paintWrapper);
                    // Each setter here runs only when the current value differs from the one the
                    // cursor needs.
                    if (!Objects2.areEqual((ColorFilterValue) paintWrapper.colorFilter, null)) {
                        paintWrapper.setColorFilter(null);
                    }
                    if (paintWrapper.blendMode != 3) {
                        paintWrapper.setBlendMode(3);
                    }
                    if (paint.getStrokeWidth() != strokeWidth) {
                        paintWrapper.setStrokeWidth(strokeWidth);
                    }
                    if (paint.getStrokeMiter() != 4.0f) {
                        paint.setStrokeMiter(4.0f);
                    }
                    if (paintWrapper.getStrokeCap() != 0) {
                        paintWrapper.setStrokeCap(0);
                    }
                    if (paintWrapper.getStrokeJoin() != 0) {
                        paintWrapper.setStrokeJoin(0);
                    }
                    if (!Objects2.areEqual(null, null)) {
                        paintWrapper.setPathEffect(null);
                    }
                    if (!paint.isFilterBitmap()) {
                        paintWrapper.setFilterQuality(1);
                    }
                    canvasSurface.drawLine(lineStart, lineEnd, paintWrapper);
                }
                return unitValue;
            default:
                Iterable iterable = (List) primaryValue;
                UnaryCallback unaryCallback3 = (UnaryCallback) secondaryValue;
                WidgetPickerEntry widgetPickerEntry = (WidgetPickerEntry) tertiaryValue;
                FocusListener focusListener = (FocusListener) quaternaryValue;
                StateCell selectionState = (StateCell) quinaryValue;
                ListBuilderScope listScope2 = (ListBuilderScope) obj;
                listScope2.getClass();
                // Each binding adds a header item and then its entries, so two bindings yield
                // header, entries, header, entries in list order.
                for (ClassBinding classBinding : (Iterable<ClassBinding>) iterable) {
                    String appName = (String) classBinding.kind;
                    List entries = (List) classBinding.source;
                    // The header key is the app name prefixed with app:, so two bindings with the
                    // same name produce the same header key.
                    ListBuilderScope.item(listScope2, Strings.concat("app:", appName), new ComposableLambda2(new PromptContent(appName, 7), true, 78289479), 2);
                    ConvertingFunction convertingFunction = new ConvertingFunction(23);
                    int size2 = entries.size();
                    WidgetPickerDialogKt$WidgetPickerDialog$lambda$11$0$0$0$0$$inlined$items$default$2 entryKeys = new WidgetPickerDialogKt$WidgetPickerDialog$lambda$11$0$0$0$0$$inlined$items$default$2(convertingFunction, entries);
                    WidgetPickerDialogKt$WidgetPickerDialog$lambda$11$0$0$0$0$$inlined$items$default$3 entryTypes = new WidgetPickerDialogKt$WidgetPickerDialog$lambda$11$0$0$0$0$$inlined$items$default$3(WidgetPickerDialogKt$WidgetPickerDialog$lambda$11$0$0$0$0$$inlined$items$default$1.INSTANCE, entries);
                    ListBuilderScope listScope3 = listScope2;
                    // The entry lambdas capture this binding's entries, not the whole list, along
                    // with the callback, picker entry, focus listener and selection state.
                    listScope3.items(size2, entryKeys, entryTypes, new ComposableLambda2(new WidgetPickerDialogKt$WidgetPickerDialog$lambda$11$0$0$0$0$$inlined$items$default$4(entries, unaryCallback3, widgetPickerEntry, focusListener, selectionState), true, 802480018));
                    listScope2 = listScope3;
                }
                return unitValue;
        }
    }
}
