/*
 * Packs twelve one-argument callbacks into one class, selected by the kind fixed at construction.
 * invoke casts both its argument and the receiver to the types that branch expects, then runs one
 * action. Kinds 0 to 10 each have a case, and any other value falls to the default. Most branches
 * take a Throwable, act on the receiver by sending, cancelling, completing, disposing or resetting
 * it, and return UnitValue.INSTANCE. Kind 3 instead turns a key event into a Boolean that tells
 * whether it was handled, kind 8 stores a Boolean, and kind 9 applies a matrix.
 */
package unnamed;

import android.view.KeyEvent;

import java.util.concurrent.CancellationException;

public final class ActionFunction implements UnaryCallback {
    /**
     * Chooses the branch in invoke and never changes. The receiver's runtime type must match that
     * branch, or the cast in invoke throws ClassCastException.
     */
    public final int kind;
    public Object receiver;

    /**
     * Kind 8 with a null receiver: invoke does nothing until receiver is set to a ToggleHolder.
     */
    public ActionFunction() {
        this.kind = 8;
    }

    public ActionFunction(Object receiver, int kind) {
        this.kind = kind;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke(Object a) {
        switch (this.kind) {
            // The Throwable is ignored; null is sent into the receiver channel.
            case 0:
                Throwable cause = (Throwable) a;
                ((DelegatingChannel) (Channel) this.receiver).send(null);
                return UnitValue.INSTANCE;
            case 1:
                Throwable throwableSk = (Throwable) a;
                ((CancellableHandle) this.receiver).cancel();
                return UnitValue.INSTANCE;
            // A null error counts as success, and the holder receives UnitValue.INSTANCE;
            // otherwise the holder fails with the error.
            case 2:
                UnitValue unit = UnitValue.INSTANCE;
                Throwable error = (Throwable) a;
                StateHolder stateHolder = (StateHolder) this.receiver;
                if (error != null) stateHolder.fail(error);
                else stateHolder.succeed(unit);
                return unit;
            // Checks run in order. A primary match on the converted key code, or Shift held with a
            // tertiary match, dispatches 2. Otherwise a secondary or tertiary match dispatches 1,
            // so a tertiary match without Shift gives 1. Anything else returns FALSE and
            // dispatches nothing.
            case 3:
                KeyEvent nativeKeyEvent = ((KeyEventWrapper) a).nativeKeyEvent;
                ViewController viewController = (ViewController) this.receiver;
                Boolean handled;
                if (!KeyMatcher.matches(BaseAdapter.keyEventToKeyCode(nativeKeyEvent), KeyMatcher.PRIMARY)
                        && (!nativeKeyEvent.isShiftPressed()
                                || !KeyMatcher.matches(ModifierTag.shiftLeft32(nativeKeyEvent.getKeyCode()), KeyMatcher.TERTIARY))) {
                    if (!KeyMatcher.matches(ModifierTag.shiftLeft32(nativeKeyEvent.getKeyCode()), KeyMatcher.SECONDARY)
                            && !KeyMatcher.matches(ModifierTag.shiftLeft32(nativeKeyEvent.getKeyCode()), KeyMatcher.TERTIARY)) {
                        handled = Boolean.FALSE;
                    } else {
                        ((ViewInputController) viewController).dispatchKey(1, true);
                        handled = Boolean.TRUE;
                    }
                } else {
                    ((ViewInputController) viewController).dispatchKey(2, true);
                    handled = Boolean.TRUE;
                }
                return handled;
            case 4:
                Throwable canceld = (Throwable) a;
                RealCall realCall = (RealCall) this.receiver;
                realCall.cancel();
                return UnitValue.INSTANCE;
            case 5:
                Throwable throwable = (Throwable) a;
                StateMachine stateMachine = (StateMachine) this.receiver;
                // Both fields change under the machine's lock, so code that holds the same lock
                // sees state 5 and the cleared pending value together.
                synchronized (stateMachine.lock) {
                    stateMachine.state = 5;
                    stateMachine.pending = null;
                }
                return UnitValue.INSTANCE;
            case 6:
                Throwable cancelledSk = (Throwable) a;
                Object hooks = ((ScopeTask) this.receiver).value;
                if (hooks == null) {
                    Objects2.requireNonNull("listener");
                    throw null;
                }
                ((ListenerHolder) hooks).flag.set(true);
                return UnitValue.INSTANCE;
            case 7:
                Throwable exception = (Throwable) a;
                ResultContinuation2 fn = (ResultContinuation2) this.receiver;
                UnitValue unit2 = UnitValue.INSTANCE;
                fn.resumeWith(unit2);
                return unit2;
            // A null argument throws NullPointerException when it is unboxed. A null receiver
            // makes this kind a no-op.
            case 8:
                boolean value = (Boolean) a;
                ToggleHolder ref = (ToggleHolder) this.receiver;
                if (ref != null) {
                    ref.enabled = value;
                }
                return UnitValue.INSTANCE;
            case 9:
                float[] matrix = ((MatrixHolder) a).matrix;
                DrawScope drawScope = (DrawScope) this.receiver;
                // The matrix is applied only while the draw scope reports itself valid.
                if (drawScope.isValid()) {
                    DrawContextHelper.contextOf(drawScope).applyMatrix(drawScope, matrix);
                }
                return UnitValue.INSTANCE;
            case 10:
                Throwable cancelledSk2 = (Throwable) a;
                ScheduledHandle scheduledHandle = (ScheduledHandle) this.receiver;
                scheduledHandle.dispose();
                return UnitValue.INSTANCE;
            // Covers any kind outside 0 to 10. A non-null Throwable cancels the controller with a
            // new CancellationException that carries only its message; null leaves the controller
            // untouched.
            default:
                Throwable ce = (Throwable) a;
                ConfirmationController confirmationController = (ConfirmationController) this.receiver;
                if (ce != null) {
                    confirmationController.cancelWith(new CancellationException(ce.getMessage()));
                }
                return UnitValue.INSTANCE;
        }

    }
}
