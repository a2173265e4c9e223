/*
 * Runs one of four deferred actions, chosen by mode, so a result or notification can be posted as
 * a Runnable. Mode 0 hands an activity result to the callback for a request code or stores it as
 * parsed; mode 1 reports an IntentSender failure to the registry as a result intent; mode 2
 * forwards to a notifier's delegate; any other mode calls a callback on each live listener in a
 * set. Target, index and payload are cast differently per mode, so the caller must pair them with
 * the matching mode.
 */
package unnamed;

import android.content.Intent;
import android.content.IntentSender;

import java.io.Serializable;
import java.util.concurrent.CopyOnWriteArraySet;

public final class ResultDispatcher implements Runnable {
    public final int mode;
    public final Object target;
    public final int index;
    public final Object payload;

    public ResultDispatcher(Object target, int index, Object payload, int mode) {
        this.mode = mode;
        this.target = target;
        this.index = index;
        this.payload = payload;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        Object payload = this.payload;
        int index = this.index;
        Object target = this.target;
        switch (mode) {
            case 0:
                ActivityResultRegistry activityResultRegistry = (ActivityResultRegistry) target;
                Serializable serializable = (Serializable) ((ResultHolder2) payload).value;
                // A request code with no mapped key means the result is dropped.
                String key = (String) activityResultRegistry.rcToKey.get(index);
                if (key != null) {
                    CallbackEntry callbackEntry = (CallbackEntry) activityResultRegistry.keyToCallback.get(key);
                    ResultCallback resultCallback = callbackEntry != null ? callbackEntry.callback : null;
                    // With no callback registered, the result leaves pendingResults and is stored
                    // under its key in parsedPendingResults.
                    if (resultCallback == null) {
                        activityResultRegistry.pendingResults.remove(key);
                        activityResultRegistry.parsedPendingResults.put(key, serializable);
                        return;
                    }
                    // Delivered only if the key was still marked launched; removing the mark means
                    // a second dispatch for the same key does nothing.
                    if (activityResultRegistry.launchedKeys.remove(key)) {
                        resultCallback.onActivityResult(serializable);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                ((ActivityResultRegistry) target).dispatchResult(index, 0, new Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", (IntentSender.SendIntentException) payload));
                return;
            case 2:
                ((ListenerNotifier) target).delegate.dispatch(index, payload);
                return;
            default:
                UnaryCallback unaryCallback = (UnaryCallback) payload;
                for (ListenerEntry listenerEntry : (CopyOnWriteArraySet<ListenerEntry>) target) {
                    // Released listeners are skipped; -1 means there is no flag to record before
                    // invoking the callback.
                    if (!listenerEntry.released) {
                        if (index != -1) {
                            listenerEntry.flagsBuilder.add(index);
                        }
                        listenerEntry.needsIterationFinishedEvent = true;
                        unaryCallback.invoke(listenerEntry.listener);
                    }
                }
                return;
        }
    }
}
