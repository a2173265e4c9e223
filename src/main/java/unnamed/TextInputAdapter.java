/*
 * Holds the current text field value and options, and pushes updates to the input method manager
 * and to each live editor connection, which is tracked through a weak reference. startInput and
 * stopInput swap the caller's callbacks in and out and queue events. dispatchEvent posts a
 * runnable to the Choreographer executor only while none is pending. updateState decides between
 * doing nothing, updating the selection, refreshing monitoring connections or restarting input.
 * updateInputState records layout state in the recording session under its lock.
 */
package unnamed;

import android.graphics.Rect;
import android.view.Choreographer;
import android.view.View;
import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.InputMethodManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Keeps the platform input method in sync with the edited text and batches
 * keyboard commands until the next frame.
 */
public final class TextInputAdapter implements TextInputClient {
    /**
     * True between startInput and stopInput.
     */
    public boolean inputActive;
    /**
     * Pixel rect rounded from the last setCursorRect, and cleared by stopInput.
     */
    public Rect cursorRect;
    /**
     * Non-null while a runnable is pending. dispatchEvent posts a new one only when this is null.
     */
    public TextInputRunnable scheduledRestart;
    public final View view;
    public final ServiceHolder inputMethodManager;
    public final ChoreographerExecutor choreographer;
    public UnaryCallback onEditCommand;
    public UnaryCallback onImeAction;
    public TextFieldValue value;
    public ImeOptions imeOptions;
    /**
     * Weak references to editor connections. Entries whose referent is gone are skipped here, not
     * removed.
     */
    public final ArrayList inputConnections;
    public final LazyValue lazyImm;
    /**
     * Holds the latest layout snapshot. updateState clears it and updateInputState refills it,
     * both under its lock.
     */
    public final RecordingSession recordingSession;
    public final EventQueue eventBuffer;

    public TextInputAdapter(View view, InputHost inputCommandProcessor) {
        ServiceHolder serviceHolder = new ServiceHolder(view);
        // Choreographer.getInstance needs a thread with a Looper, so the adapter must be
        // constructed on such a thread.
        Choreographer choreographer = Choreographer.getInstance();
        ChoreographerExecutor choreographerExecutor = new ChoreographerExecutor(choreographer, 1);
        this.view = view;
        this.inputMethodManager = serviceHolder;
        this.choreographer = choreographerExecutor;
        // Until startInput runs, both callbacks are placeholders from ViewStateMapper.
        this.onEditCommand = ViewStateMapper.NAME_MAPPER;
        this.onImeAction = ViewStateMapper.OFFSET_CLEAR;
        // Starts with empty text and an empty selection.
        this.value = new TextFieldValue(TextRange.EMPTY, 4, "");
        this.imeOptions = ImeOptions.DEFAULT;
        this.inputConnections = new ArrayList();
        ImmLazyFactory immLazyFactory = new ImmLazyFactory(this, 24);
        this.lazyImm = LazyFactory.lazy(LazyMode.NONE, immLazyFactory);
        this.recordingSession = new RecordingSession(inputCommandProcessor, serviceHolder);
        this.eventBuffer = new EventQueue(new TextInputEvent[16]);
    }

    @Override // unnamed.TextInputClient
    public final void startInput(TextFieldValue textFieldValue, ImeOptions imeOptions, EditCommandCallback onEditCommand, ImeActionCallback onImeAction) {
        // The session state is stored here. The start itself is only queued and handled later by
        // the posted runnable.
        inputActive = true;
        value = textFieldValue;
        this.imeOptions = imeOptions;
        this.onEditCommand = onEditCommand;
        this.onImeAction = onImeAction;
        dispatchEvent(TextInputEvent.StartInput);
    }

    @Override // unnamed.TextInputClient
    public final void stopInput() {
        inputActive = false;
        // The caller's callbacks are replaced with placeholders, and the cursor rect is forgotten.
        onEditCommand = ViewStateMapper.OFFSET_NOOP;
        onImeAction = ViewStateMapper.OFFSET_ORIGIN;
        cursorRect = null;
        dispatchEvent(TextInputEvent.StopInput);
    }

    @Override // unnamed.TextInputClient
    public final void updateState(TextFieldValue oldValue, TextFieldValue newValue) {
        int needUpdateSelection;
        // The selection and composition are compared against the stored value before it is
        // overwritten. A difference means the IME's selection may need updating.
        boolean selectionEquals = TextRange.rangeEquals(value.selection, newValue.selection);
        if (selectionEquals && Objects2.areEqual(value.composition, newValue.composition)) {
            needUpdateSelection = 0;
        } else {
            needUpdateSelection = 1;
        }
        value = newValue;
        // Every live connection gets the new value as its lastValue, whichever branch follows.
        int connectionCount = inputConnections.size();
        int index = 0;
        while (index < connectionCount) {
            WeakReference reference = (WeakReference) inputConnections.get(index);
            EditorConnection ic = (EditorConnection) reference.get();
            if (ic != null) {
                ic.lastValue = newValue;
            }
            index++;
        }
        RecordingSession session = recordingSession;
        // Clears the recorded snapshot, since it described the previous value.
        synchronized (session.lock) {
            session.textFieldValue = null;
            session.selectionState = null;
            session.compositionState = null;
            session.transformState = NodeSetter.EMPTY;
            session.innerBounds = null;
            session.outerBounds = null;
        }
        // When old and new values are equal, only a needed selection update is sent to the IME.
        if (Objects2.areEqual(oldValue, newValue)) {
            if (needUpdateSelection != 0) {
                ServiceHolder serviceHolder = inputMethodManager;
                int selectionStart = TextRange.startOf(newValue.selection);
                int selectionEnd = TextRange.endOf(newValue.selection);
                TextRange composition = value.composition;
                // -1 at both ends means there is no composition.
                int compositionStart = composition != null ? TextRange.startOf(composition.packed) : -1;
                TextRange composition2 = value.composition;
                int compositionEnd = composition2 != null ? TextRange.endOf(composition2.packed) : -1;
                ((InputMethodManager) ((LazyValue) serviceHolder.third).getValue()).updateSelection((View) serviceHolder.first, selectionStart, selectionEnd, compositionStart, compositionEnd);
                return;
            }
            return;
        } else if (oldValue == null || (Objects2.areEqual(oldValue.annotatedText.text, newValue.annotatedText.text) && (!TextRange.rangeEquals(oldValue.selection, newValue.selection) || Objects2.areEqual(oldValue.composition, newValue.composition)))) {
            int count = inputConnections.size();
            for (int i = 0; i < count; i++) {
                WeakReference reference = (WeakReference) inputConnections.get(i);
                EditorConnection editorConnection = (EditorConnection) reference.get();
                if (editorConnection != null) {
                    TextFieldValue current = value;
                    ServiceHolder imm = inputMethodManager;
                    if (editorConnection.monitoring) {
                        editorConnection.lastValue = current;
                        // Connections that asked for extracted text also get the full text tagged
                        // with their token.
                        if (editorConnection.extractedTextRequested) {
                            int token = editorConnection.extractedToken;
                            ExtractedText extractedText = CenterAlignment.toExtractedText(current);
                            ((InputMethodManager) ((LazyValue) imm.third).getValue()).updateExtractedText((View) imm.first, token, extractedText);
                        }
                        TextRange composition = current.composition;
                        long packed = current.selection;
                        int compositionStart = composition != null ? TextRange.startOf(composition.packed) : -1;
                        TextRange composition2 = current.composition;
                        int compositionEnd = composition2 != null ? TextRange.endOf(composition2.packed) : -1;
                        int selectionStart = TextRange.startOf(packed);
                        int selectionEnd = TextRange.endOf(packed);
                        ((InputMethodManager) ((LazyValue) imm.third).getValue()).updateSelection((View) imm.first, selectionStart, selectionEnd, compositionStart, compositionEnd);
                    }
                }
            }
            return;
        } else {
            // The text changed, or only the composition did: the IME has to start over.
            ServiceHolder serviceHolder = inputMethodManager;
            ((InputMethodManager) ((LazyValue) serviceHolder.third).getValue()).restartInput((View) serviceHolder.first);
            return;
        }
    }

    @Override // unnamed.TextInputClient
    public final void updateInputState(TextFieldValue textFieldValue, SelectionState selectionState, CompositionState compositionState, TransformState transformState, Rect2 innerTextFieldBounds, Rect2 decorationBoxBounds) {
        RecordingSession session = recordingSession;
        synchronized (session.lock) {
            session.textFieldValue = textFieldValue;
            session.selectionState = selectionState;
            session.compositionState = compositionState;
            session.transformState = transformState;
            session.innerBounds = innerTextFieldBounds;
            session.outerBounds = decorationBoxBounds;
            // flush runs only when recording or started is set. Otherwise the values are just
            // stored.
            if (session.recording || session.started) {
                session.flush();
            }
        }
    }

    @Override // unnamed.TextInputClient
    public final void requestInput() {
        dispatchEvent(TextInputEvent.StartInput);
    }

    @Override // unnamed.TextInputClient
    public final void hideKeyboard() {
        dispatchEvent(TextInputEvent.HideKeyboard);
    }

    @Override // unnamed.TextInputClient
    public final void setCursorRect(Rect2 rect) {
        // Rounds each float edge to a whole pixel.
        this.cursorRect = new Rect(MathUtils.round(rect.left), MathUtils.round(rect.top), MathUtils.round(rect.right), MathUtils.round(rect.bottom));
        // With no open connection, the view itself asks to bring the cursor on screen. It is given
        // a copy, so cursorRect stays as stored.
        if (inputConnections.isEmpty()) {
            Rect it = cursorRect;
            if (it != null) {
                Rect visibleRect = new Rect(it);
                view.requestRectangleOnScreen(visibleRect);
            }
        }
    }

    @Override // unnamed.TextInputClient
    public final void showKeyboard() {
        dispatchEvent(TextInputEvent.ShowKeyboard);
    }

    public final void dispatchEvent(TextInputEvent event) {
        eventBuffer.enqueue(event);
        // Events arriving before the pending runnable runs wait in eventBuffer and share that
        // single runnable.
        if (scheduledRestart == null) {
            TextInputRunnable awaitBufferedEvents = new TextInputRunnable(this, 17);
            choreographer.execute(awaitBufferedEvents);
            this.scheduledRestart = awaitBufferedEvents;
        }
    }
}
