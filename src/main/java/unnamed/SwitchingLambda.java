/*
 * Packs many unrelated one-argument callbacks into one class: caseId picks the branch, p1 and p2
 * hold the captured values, and invoke casts its argument and both captures to the types that
 * branch expects. The branches cover text input session setup and teardown, popup positioning,
 * frame callback removal, layout placement, future completion, draw context swapping, file-name
 * signalling, touch dispatch, selection matching, datastore channel draining, work cancellation
 * and composition lifecycle wiring. If caseId does not fit the capture types, the casts throw
 * ClassCastException.
 */
package unnamed;

import android.os.Looper;
import android.view.Choreographer;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputConnection;

import java.io.File;
import java.util.HashSet;
import java.util.concurrent.CancellationException;

public final class SwitchingLambda extends LambdaBase implements UnaryCallback {
    /**
     * Selects the branch in invoke; any value outside 0 to 18, negatives included, falls to the
     * default placement branch.
     */
    public final int caseId;
    public final Object p1;
    public final Object p2;

    public SwitchingLambda(int i, Object obj, Object obj2) {
        super(1);
        this.caseId = i;
        this.p1 = obj;
        this.p2 = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            case 0: {
                SessionCoroutineScope scope = (SessionCoroutineScope) obj;
                // Case 0 ignores its scope argument and builds a new session from the host in p1
                // and a lambda over the adapter in p2.
                return new TextInputSession((TextInputHost) this.p1, new InputServiceLambda((TextInputServiceAdapter) this.p2, 0));
            }
            case 1: {
                Throwable cause = (Throwable) obj;
                TextInputSession session = (TextInputSession) this.p1;
                // Case 1 marks the session disposed and closes each live connection while holding
                // the session lock. Each closed connection is nulled, so a later pass skips it.
                // References whose holder is already gone are skipped.
                synchronized (session.lock) {
                    session.disposed = true;
                    RefVector refs = session.connections;
                    Object[] content = refs.content;
                    int size = refs.size;
                    for (int index = 0; index < size; index++) {
                        InputConnectionHolder holder = (InputConnectionHolder) ((SessionRef) content[index]).get();
                        if (holder != null) {
                            InputConnection connection = holder.connection;
                            if (connection != null) {
                                connection.closeConnection();
                                holder.connection = null;
                            }
                        }
                    }
                    // Clearing after the loop also drops the references whose holders were gone.
                    session.connections.clear();
                }
                InputState inputState = ((TextInputServiceAdapter) this.p2).inputState;
                // After the lock is released, the pending request is cleared and the controller
                // stopped; the throwable is never inspected.
                inputState.pendingRequest.set(null);
                inputState.controller.stop();
                return UnitValue.INSTANCE;
            }
            case 2: {
                DisposableEffectScope effectScope = (DisposableEffectScope) obj;
                PopupLayoutView popup = (PopupLayoutView) this.p1;
                // Case 2 applies the position provider from p2, refreshes the popup and returns a
                // new EffectDisposer for the effect.
                popup.setPositionProvider((PositionProvider) this.p2);
                popup.refresh();
                return new EffectDisposer(0);
            }
            case 3: {
                Throwable cause = (Throwable) obj;
                UiFrameDispatcher dispatcher = (UiFrameDispatcher) this.p1;
                FrameCallbackContinuation callback = (FrameCallbackContinuation) this.p2;
                // Case 3 removes the callback from the dispatcher's list under its lock, whatever
                // the cause.
                synchronized (dispatcher.lock) {
                    dispatcher.callbacks.remove(callback);
                }
                return UnitValue.INSTANCE;
            }
            case 4: {
                // Case 4 removes the callback from the underlying Choreographer regardless of the
                // cause.
                Throwable cause = (Throwable) obj;
                ((Choreographer) ((UiFrameClock) this.p1).choreographer).removeFrameCallback((FrameCallbackContinuation) this.p2);
                return UnitValue.INSTANCE;
            }
            // Case 5 joins the argument path with p2 through then and hands the result to the
            // target in p1.
            case 5:
                ((PathTarget) this.p1).apply(((ActionPathBuilder) obj).then((ActionPathBuilder) this.p2));
                return UnitValue.INSTANCE;
            case 6: {
                PlacingScope placementScope = (PlacingScope) obj;
                PlaceableItem placeable = (PlaceableItem) this.p1;
                // Case 6 reads the offset from p2 each time the block runs rather than when the
                // lambda is built.
                placementScope.place(((OffsetHolder) this.p2).offset.packed(), 0, 0, placeable);
                return UnitValue.INSTANCE;
            }
            case 7:
                // Cases 7 and 16 differ only in the node type in p2 whose layer block is used for
                // placement.
                PlacingScope.placeDefault((PlacingScope) obj, (PlaceableItem) this.p1, 0, 0, ((BlockLayerNode) this.p2).layerBlock, 4);
                return UnitValue.INSTANCE;
            case 8: {
                Throwable error = (Throwable) obj;
                DeferredCompleter deferredCompleter = (DeferredCompleter) this.p1;
                // Case 8 mirrors the outcome into the completer. A null error sets the deferred
                // value, a cancellation cancels the delegate, and any other error completes the
                // completer exceptionally.
                if (error != null) {
                    if (error instanceof CancellationException) {
                        // completedManually is set before cancelling, but tag, completer and
                        // future are released only if the delegate's cancel(true) returns true.
                        deferredCompleter.completedManually = true;
                        CompleterState completerState = deferredCompleter.completer;
                        if (completerState != null && completerState.delegate.cancel(true)) {
                            deferredCompleter.tag = null;
                            deferredCompleter.completer = null;
                            deferredCompleter.future = null;
                        }
                    } else {
                        deferredCompleter.completeExceptionally(error);
                    }
                } else {
                    // completedValue is read only on the normal path, when no error was passed.
                    deferredCompleter.set(((DeferredResult) this.p2).completedValue());
                }
                return UnitValue.INSTANCE;
            }
            case 9: {
                DrawingScope drawScope = (DrawingScope) obj;
                // Case 9 runs the callback in p2 against p1's draw scope while p1's context
                // temporarily takes the argument's density, direction, canvas, size and layer.
                DrawingScope drawScope2 = (DrawingScope) this.p1;
                DensityInfo density = drawScope.context().density();
                LayoutDir layoutDir = drawScope.context().layoutDirection();
                DrawingCanvas drawingCanvas = drawScope.context().canvas();
                long j = drawScope.context().size();
                LayerHandle layer = (LayerHandle) drawScope.context().layer;
                UnaryCallback unaryCallback = (UnaryCallback) this.p2;
                // p1's own settings are captured first so the finally block can put them back even
                // if the callback throws.
                DensityInfo density2 = drawScope2.context().density();
                LayoutDir layoutDir2 = drawScope2.context().layoutDirection();
                DrawingCanvas drawingCanvas2 = drawScope2.context().canvas();
                long j2 = drawScope2.context().size();
                LayerHandle layer2 = (LayerHandle) drawScope2.context().layer;
                DrawContextState target = drawScope2.context();
                target.setDensity(density);
                target.setLayoutDirection(layoutDir);
                target.setCanvas(drawingCanvas);
                target.setSize(j);
                target.layer = layer;
                // save before the block and restore in finally bracket the callback's drawing.
                drawingCanvas.save();
                try {
                    unaryCallback.invoke(drawScope2);
                } finally {
                    drawingCanvas.restore();
                    // Each captured value goes back, leaving p1's context as it was before the
                    // call.
                    DrawContextState restored = drawScope2.context();
                    restored.setDensity(density2);
                    restored.setLayoutDirection(layoutDir2);
                    restored.setCanvas(drawingCanvas2);
                    restored.setSize(j2);
                    restored.layer = layer2;
                }
                return UnitValue.INSTANCE;
            }
            case 10: {
                UnitValue unitValue = UnitValue.INSTANCE;
                String str = (String) obj;
                File file = (File) this.p1;
                // Case 10 signals the channel in p2 only when the given name equals p1's file
                // name; any other name is ignored, and unit is returned either way.
                if (Objects2.areEqual(str, file.getName())) {
                    LogoTarget logoTarget = (LogoTarget) this.p2;
                    Object sendResult = ((DelegatingChannel) logoTarget).send(unitValue);
                    // A failed non-blocking send falls back to a blocking one
                    if (sendResult instanceof FailedResult) {
                        ComposeUtilsKt.runBlockingOn(EmptyContext.INSTANCE, new SendRetryLambda(logoTarget, null, 15));
                    }
                }
                return unitValue;
            }
            case 11: {
                MotionEvent motionEvent = (MotionEvent) obj;
                MotionEventAdapter motionEventAdapter = (MotionEventAdapter) this.p2;
                // Case 11: action 0 is ACTION_DOWN, and the handler's boolean answer sets the
                // dispatcher to Dispatching or NotDispatching. Every other event is forwarded, and
                // its result is ignored.
                if (motionEvent.getActionMasked() == 0) {
                    Dispatcher dispatcher = (Dispatcher) this.p1;
                    TouchHandler handler = motionEventAdapter.onTouchEvent;
                    if (handler == null) {
                        // A missing onTouchEvent is reported through throwUninitialized, and throw
                        // null ends the branch even if that call returns.
                        Objects2.throwUninitialized("onTouchEvent");
                        throw null;
                    }
                    dispatcher.state = ((Boolean) handler.invoke(motionEvent)).booleanValue()
                            ? DispatchState.Dispatching
                            : DispatchState.NotDispatching;
                } else {
                    TouchHandler handler = motionEventAdapter.onTouchEvent;
                    if (handler == null) {
                        Objects2.throwUninitialized("onTouchEvent");
                        throw null;
                    }
                    handler.invoke(motionEvent);
                }
                return UnitValue.INSTANCE;
            }
            case 12: {
                LayoutCoords coords = (LayoutCoords) obj;
                // Case 12: getClass() fails fast on null coordinates. p1 then gets the root
                // position of local offset 0 and p2 the size.
                coords.getClass();
                ((StateHolder) this.p1).setValue(new PackedOffset(coords.localToRoot(0L)));
                ((StateHolder) this.p2).setValue(new PackedSize(coords.sizeValue()));
                return UnitValue.INSTANCE;
            }
            case 13: {
                SelectableEntry entry = (SelectableEntry) obj;
                ItemInfo anchor = ((SelectableEntry) this.p2).item;
                // Case 13 answers whether an entry goes with the anchor entry in p2; it is false
                // unless the entry's key is in selectedKeys.
                entry.getClass();
                SelectionController controller = (SelectionController) this.p1;
                HashSet keys = controller.selectedKeys;
                ItemInfo info = entry.item;
                boolean matches = true;
                if (keys.contains(info.key)) {
                    // Mode ordinal 1 leaves matches true. Ordinal 0 also requires the entry to
                    // share a packed coordinate with the anchor. Any other ordinal calls
                    // noBranchMatched and returns null.
                    int ordinal = controller.mode.ordinal();
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            CoroutineErrors.noBranchMatched();
                            return null;
                        }
                    } else {
                        // Orientation ordinal 0 compares the high 32 bits and ordinal 1 the low 32
                        // bits; e.g. 0x0000000500000003 and 0x0000000500000009 match under ordinal
                        // 0 but not under ordinal 1.
                        int axis = controller.orientation().ordinal();
                        if (axis != 0) {
                            if (axis != 1) {
                                CoroutineErrors.noBranchMatched();
                                return null;
                            }
                            // compare the low 32 bits of the packed positions
                            if ((int) (info.packedPosition & 0xffffffffL) != (int) (0xffffffffL & anchor.packedPosition)) {
                                matches = false;
                            }
                        } else if ((int) (info.packedPosition >> 32) != (int) (anchor.packedPosition >> 32)) {
                            matches = false;
                        }
                    }
                } else {
                    matches = false;
                }
                return Boolean.valueOf(matches);
            }
            case 14: {
                long packed = ((PackedOffset) obj).packed;
                IndexedTarget indexedTarget = (IndexedTarget) this.p1;
                IndexState indexState = indexedTarget.owner;
                int index = indexedTarget.index;
                // Case 14 sets the first and last index to the same target index, then forwards
                // the same offset to the callback in p2.
                indexState.firstIndex.setValue(Integer.valueOf(index));
                indexState.lastIndex.setValue(Integer.valueOf(index));
                ((UnaryCallback) this.p2).invoke(new PackedOffset(packed));
                return UnitValue.INSTANCE;
            }
            case 15: {
                UnitValue unitValue2 = UnitValue.INSTANCE;
                Throwable th2 = (Throwable) obj;
                ((PreferenceDataStoreFactory) this.p1).invoke(th2);
                UpdateChannel channel = (UpdateChannel) ((Dispatcher) this.p2).payload;
                channel.closeOrCancel(th2, false);
                UnitValue drained;
                // fail every pending update still queued in the channel
                do {
                    // A null from getOrNull ends the loop. Each message received acks with th2, or
                    // with a CancellationException when th2 is null.
                    Object message = ChannelResultValue.getOrNull(channel.tryReceive());
                    if (message != null) {
                        ((UpdateMessage) message).ack
                                .completeExceptionally(th2 == null
                                        ? new CancellationException("DataStore scope was cancelled before updateData could complete")
                                        : th2);
                        drained = unitValue2;
                    } else {
                        drained = null;
                    }
                } while (drained != null);
                return unitValue2;
            }
            case 16:
                PlacingScope.placeDefault((PlacingScope) obj, (PlaceableItem) this.p1, 0, 0, ((GraphicsLayerNode) this.p2).layerBlock, 4);
                return UnitValue.INSTANCE;
            case 17: {
                Throwable th3 = (Throwable) obj;
                // Case 17 records a StoppedException's reason only if stopReason still holds -256,
                // so the first reason recorded wins. cancel(false) runs for any throwable, null
                // included.
                if (th3 instanceof StoppedException) {
                    ((WorkerRunner) this.p1).stopReason.compareAndSet(-256, ((StoppedException) th3).reason);
                }
                ((WorkFuture) this.p2).cancel(false);
                return UnitValue.INSTANCE;
            }
            case 18: {
                OwnerBundle owners = (OwnerBundle) obj;
                ComposableBlock content = (ComposableBlock) this.p2;
                WrappedContent wrapped = (WrappedContent) this.p1;
                // Case 18 does nothing once wrapped is disposed. Otherwise it stores the new
                // content before either path below runs.
                if (!wrapped.disposed) {
                    LifecycleOwnerRef lifecycleOwner = owners.lifecycleOwner;
                    View view = owners.view;
                    LifecycleRef lifecycle = lifecycleOwner.lifecycle();
                    wrapped.lastContent = content;
                    // While no lifecycle has been added, nothing is composed here. Later calls
                    // compose only when the lifecycle state is at least CREATED.
                    if (wrapped.addedLifecycle == null) {
                        // observers are attached on the view's own thread
                        if (!Objects2.areEqual(Looper.myLooper(), view.getHandler().getLooper())) {
                            // view.getHandler() is null for a detached view, so this check needs
                            // an attached view.
                            view.post(new IndexedRunnable(27, wrapped, lifecycle));
                        } else {
                            wrapped.addedLifecycle = lifecycle;
                            lifecycle.addObserver(wrapped);
                        }
                    } else if (lifecycle.currentState().compareTo(LifecycleStage.CREATED) >= 0) {
                        CompositionRef original = wrapped.original;
                        ContentLambda block = new ContentLambda(wrapped, owners, content);
                        // The content is set through original with a fresh lambda over wrapped,
                        // the owners and the new content.
                        original.setContent(new ComposableWrapper(block, true, -1723985096));
                    }
                }
                return UnitValue.INSTANCE;
            }
            default: {
                PlacingScope placementScope2 = (PlacingScope) obj;
                PlaceableItem placeable2 = (PlaceableItem) this.p1;
                // Any caseId without its own case places the item at the position read from p2.
                placementScope2.place(((PositionedNode) this.p2).position, 0, 0, placeable2);
                return UnitValue.INSTANCE;
            }
        }
    }
}
