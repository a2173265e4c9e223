/*
 * Routes several unrelated callback interfaces to one object held in target, casting it to
 * whatever type each entry point needs, so the target must match the interface the adapter is
 * called through or the call fails with a ClassCastException. Only execute looks at mode: mode 3
 * wipes the dropped-event table and stamps the metrics upload time inside one SQLite transaction,
 * while every other mode lists transport targets from the event store and schedules an upload for
 * each. The other methods forward a key, caption bytes, a video frame or a latch count-down,
 * remove an observer, or push changed window insets to listeners.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import com.discord.org.webrtc.VideoFrame;
import com.discord.org.webrtc.VideoSink;
import com.discord.org.webrtc.VideoSource;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CountDownLatch;

public final class CallbackAdapter implements ValueConsumer, EventConsumer, WindowInsetsListener, TaskContinuation, ScheduledAction, Disposer, VideoSink {
    /**
     * Read only by execute; the other callbacks ignore it.
     */
    public final int mode;
    public final Object target;

    public CallbackAdapter(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        ((KeyReceiver) this.target).receive((LongKey) obj);
    }

    @Override
    public final void schedule(long presentationTime, ParsableByteArray parsableByteArray) {
        IconFactory.consume(presentationTime, parsableByteArray, (SampleOutput[]) ((CaptionReader) this.target).outputs);
    }

    @Override
    public final void dispose() {
        DispatchLambda dispatchLambda = (DispatchLambda) this.target;
        // The observer list is replaced under the registry lock, and advance runs only after the
        // lock is released.
        synchronized (ClientRegistry.lock) {
            ClientRegistry.observers = ListAppender.minus(ClientRegistry.observers, dispatchLambda);
        }
        ClientRegistry.advance();
    }

    @Override
    public final Object execute() {
        Object obj = this.target;
        switch (this.mode) {
            case 3:
                EventStore eventStore = (EventStore) ((UploadTask) obj).store;
                SQLiteDatabase database = eventStore.getDatabase();
                // Both statements commit together; if either throws, setTransactionSuccessful is
                // skipped and endTransaction in the finally block rolls the delete back.
                database.beginTransaction();
                try {
                    database.compileStatement("DELETE FROM log_event_dropped").execute();
                    // The current clock time is appended as a number straight into the UPDATE
                    // text.
                    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + eventStore.clock.getTime()).execute();
                    database.setTransactionSuccessful();
                    return null;
                } finally {
                    database.endTransaction();
                }
            default:
                ContextScheduler contextScheduler = (ContextScheduler) obj;
                // Each target gets an upload request with the fixed arguments 1 and false.
                Iterator it = ((Iterable) ((EventStore) contextScheduler.store).inTransaction(new HttpConfig(26))).iterator();
                while (it.hasNext()) {
                    ((ServiceHolder) contextScheduler.scheduler).scheduleUpload((TransportTarget) it.next(), 1, false);
                }
                return null;
        }
    }

    @Override
    public final Object then(Event event) {
        ((CountDownLatch) this.target).countDown();
        return null;
    }

    @Override
    public final InsetsSnapshot applyWindowInsets(View view, InsetsSnapshot insetsSnapshot) {
        InsetsDispatcher dispatcher = (InsetsDispatcher) this.target;
        ArrayList arrayList = dispatcher.listeners;
        InsetValues visible = InsetValues.combine(insetsSnapshot.impl.getInsets(519), insetsSnapshot.impl.getInsets(64));
        InsetValues ignoringVisibility = InsetValues.combine(insetsSnapshot.impl.getInsetsIgnoringVisibility(519), insetsSnapshot.impl.getInsetsIgnoringVisibility(64));
        // Listeners are told only when either inset set differs from the stored pair, and the
        // dispatcher keeps the new pair before any listener runs.
        if (!visible.equals(dispatcher.insets) || !ignoringVisibility.equals(dispatcher.ignoringVisibility)) {
            dispatcher.insets = visible;
            dispatcher.ignoringVisibility = ignoringVisibility;
            // Walking from the end keeps the indices still to visit stable if a listener removes
            // itself during its callback.
            for (int size = arrayList.size() - 1; size >= 0; size--) {
                InsetsListener listener = (InsetsListener) arrayList.get(size);
                listener.insets = visible;
                listener.ignoringVisibility = ignoringVisibility;
                listener.onInsetsChanged();
            }
        }
        // The snapshot is handed back as received.
        return insetsSnapshot;
    }

    @Override
    public final void onFrame(VideoFrame videoFrame) {
        VideoSource.b((VideoSource) this.target, videoFrame);
    }
}
