/*
 * Runs one of fifteen deferred jobs, chosen by switching_field, casting the three captured objects
 * v$0 to v$2 to whatever that job needs. The jobs cover starting an action mode, releasing an
 * audio track, cancelling named work and delivering call responses and failures. They also cover
 * finishing a view transition, renderer and emoji font work, player queue and period updates,
 * reporting a finished worker, removing a draw listener and starting work. Each case reads only
 * its own three values, and a value of the wrong type fails with ClassCastException when cast.
 */
package unnamed;

import android.database.Cursor;
import android.media.AudioTrack;
import android.os.Handler;
import android.util.Pair;
import android.view.ActionMode;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.work.impl.WorkDatabase;

import com.discord.org.webrtc.EglRenderer;
import com.discord.org.webrtc.VideoFileRenderer;
import com.discord.org.webrtc.VideoFrame;
import com.k2.consolelauncher.core.presentation.overlay.ServiceComposeWindow;
import com.k2.consolelauncher.core.presentation.overlay.ServiceComposeWindow$onNextFrameCommitted$listener$1;

import java.io.IOException;
import java.util.ArrayList;
import java.util.TreeMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;

public final class TaskRunnable implements Runnable {
    public final int switching_field;
    public final Object v$0;
    public final Object v$1;
    public final Object v$2;

    public TaskRunnable(Object obj, Object obj2, Object obj3, int i) {
        this.switching_field = i;
        this.v$0 = obj;
        this.v$1 = obj2;
        this.v$2 = obj3;
    }

    @Override
    public final void run() {
        // Only case 11 reads this; it stays true unless the worker's future yields another value.
        boolean reschedule = true;
        switch (this.switching_field) {
            case 0: {
                ActionModeHost host = (ActionModeHost) this.v$0;
                CallbackHolder callbackHolder = (CallbackHolder) this.v$1;
                ActionModeCloser closer = (ActionModeCloser) this.v$2;
                // A null mode means no action mode was started, so the closer runs right away;
                // null is stored as the current mode too.
                ActionMode mode = host.view.startActionMode(new ActionModeCallbackWrapper(callbackHolder), 1);
                HolderUtils.store(host.currentMode, mode);
                if (mode == null) {
                    closer.close();
                }
                return;
            }
            case 1: {
                AudioTrack track = (AudioTrack) this.v$0;
                Handler handler = (Handler) this.v$1;
                ReleaseListener listener = (ReleaseListener) this.v$2;
                try {
                    track.flush();
                    track.release();
                } finally {
                    // Posting is skipped when the handler's looper thread has died.
                    if (handler.getLooper().getThread().isAlive()) {
                        handler.post(new DispatchRunnable(listener, 9));
                    }
                    synchronized (AudioReleaseState.lock) {
                        // The shared release executor is shut down and cleared once the last
                        // pending release finishes. With two releases pending, the first leaves 1,
                        // and the second reaches 0 and shuts it down. The lock keeps the decrement
                        // and shutdown together across release threads.
                        if (--AudioReleaseState.pendingReleaseCount == 0) {
                            ExecutorService executor = AudioReleaseState.releaseExecutor;
                            executor.getClass();
                            executor.shutdown();
                            AudioReleaseState.releaseExecutor = null;
                        }
                    }
                }
                return;
            }
            case 2: {
                WorkDatabase database = (WorkDatabase) this.v$0;
                String name = (String) this.v$1;
                WorkManagerHandle workManager = (WorkManagerHandle) this.v$2;
                WorkSpecQueries queries = database.workSpecDao();
                queries.getClass();
                TreeMap queryPool = PooledQuery.queryPool;
                PooledQuery query = PooledQueries.acquire(1,
                        "SELECT id FROM workspec WHERE state NOT IN (2, 3, 5) AND id IN (SELECT work_spec_id FROM workname WHERE name=?)");
                query.bindString(1, name);
                RoomDatabaseBase db = queries.database;
                db.assertNotSuspendingTransaction();
                Cursor cursor = DbUtils.query(db, query, false);
                ArrayList<String> ids;
                try {
                    // All ids are collected, and the cursor and pooled query released, before any
                    // cancellation runs, so cancelWorkById never runs while the cursor is open.
                    ids = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        ids.add(cursor.getString(0));
                    }
                } finally {
                    cursor.close();
                    query.release();
                }
                for (String id : ids) {
                    CancelWorkHelper.cancelWorkById(workManager, id);
                }
                return;
            }
            case 3: {
                RefHolder holder = (RefHolder) this.v$0;
                ResponseCallback callback = (ResponseCallback) this.v$1;
                HttpResponse response = (HttpResponse) this.v$2;
                ExecutorCall call = (ExecutorCall) holder.target;
                // A cancelled call is reported as a failure with an IOException, even though a
                // response arrived.
                if (call.delegate.isCanceled()) {
                    callback.onFailure(call, new IOException("Canceled"));
                } else {
                    callback.onResponse(call, response);
                }
                return;
            }
            case 4: {
                RefHolder holder = (RefHolder) this.v$0;
                ResponseCallback callback = (ResponseCallback) this.v$1;
                Throwable error = (Throwable) this.v$2;
                callback.onFailure((ExecutorCall) holder.target, error);
                return;
            }
            case 5: {
                ViewGroup group = (ViewGroup) this.v$0;
                View view = (View) this.v$1;
                TransitionEffect effect = (TransitionEffect) this.v$2;
                group.getClass();
                // The view transition is ended before the effect is marked complete on its owner.
                group.endViewTransition(view);
                ((EffectOwner) effect.info.owner).completeEffect(effect);
                return;
            }
            case 6:
                // Cases 6, 7 and 13 pass their three values unchanged to static helpers.
                EglRenderer.h((EglRenderer) this.v$0, (CountDownLatch) this.v$1, (EglRenderer.FrameListener) this.v$2);
                return;
            case 7:
                EglRenderer.d((EglRenderer) this.v$0, (CountDownLatch) this.v$1, (EglRenderer.RenderListener) this.v$2);
                return;
            case 8: {
                EmojiLoaderHost host = (EmojiLoaderHost) this.v$0;
                FontCallback callback = (FontCallback) this.v$1;
                ThreadPoolExecutor executor = (ThreadPoolExecutor) this.v$2;
                try {
                    FontConfig config = CenterAlignment.createFontConfig(host.context);
                    // A missing font config is thrown here and caught below, so it reaches the
                    // callback like any other failure.
                    if (config == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    FontMetadataLoader loader = (FontMetadataLoader) (MetadataLoader) config.loader;
                    // The executor is set under the loader's lock before load starts.
                    synchronized (loader.lock) {
                        loader.executor = executor;
                    }
                    ((MetadataLoader) config.loader).load(new LoaderCallbackWrapper(callback, executor));
                } catch (Throwable e) {
                    // On any failure the callback is told and the executor is shut down.
                    callback.onFailed(e);
                    executor.shutdown();
                }
                return;
            }
            case 9: {
                PlayerQueueHost host = (PlayerQueueHost) this.v$0;
                ListBuilder builder = (ListBuilder) this.v$1;
                MediaPeriodKey readingPeriod = (MediaPeriodKey) this.v$2;
                PlaybackAnalytics analytics = host.collector;
                BuiltList queue = builder.build();
                PeriodQueueTracker tracker = analytics.queueTracker;
                PlayerHandle player = analytics.player;
                player.getClass();
                tracker.getClass();
                // The queue is copied into the tracker. The playing and reading periods change
                // only for a non-empty queue, and the playing period becomes its first entry.
                tracker.queue = CopiedList.copyOf(queue);
                if (!queue.isEmpty()) {
                    tracker.playingPeriod = (MediaPeriodKey) queue.get(0);
                    readingPeriod.getClass();
                    tracker.readingPeriod = readingPeriod;
                }
                // The current period is computed only when none is set yet; timelines are then
                // refreshed from the player's current timeline.
                if ((MediaPeriodKey) tracker.currentPeriod == null) {
                    tracker.currentPeriod = PeriodQueueTracker.findCurrentPeriod(player, (CopiedList) tracker.queue, (MediaPeriodKey) tracker.playingPeriod, (TimelinePeriod) tracker.period);
                }
                tracker.updateTimelines(((BasePlayerHandle) player).getCurrentTimeline());
                return;
            }
            case 10: {
                // The pair's first value is passed as an Integer and its second as the period key.
                PeriodEventForwarder forwarder = (PeriodEventForwarder) this.v$0;
                Pair pair = (Pair) this.v$1;
                LoadData loadData = (LoadData) this.v$2;
                ((PlaybackAnalytics) forwarder.owner.collector).dispatchPeriodEvent((Integer) pair.first, (MediaPeriodKey) pair.second, loadData);
                return;
            }
            case 11: {
                WorkProcessor processor = (WorkProcessor) this.v$0;
                FutureHolder futureHolder = (FutureHolder) this.v$1;
                WorkerTask worker = (WorkerTask) this.v$2;
                try {
                    if (false) {
                        throw (ExecutionException) null;
                    }
                    // A Boolean from the future replaces the default; an interrupted wait or a
                    // failed future leaves reschedule true.
                    reschedule = (Boolean) futureHolder.future.get();
                } catch (InterruptedException | ExecutionException e) {
                    // a failed or interrupted future keeps reschedule = true
                }
                synchronized (processor.lock) {
                    GenerationalWorkId workId = WorkIds.generationalId(worker.workSpec);
                    String workSpecId = workId.workSpecId;
                    // The worker is removed only if it is still the one registered for its id, so
                    // a newer worker under the same id stays registered.
                    if (processor.findWorker(workSpecId) == worker) {
                        processor.removeWorker(workSpecId);
                    }
                    WorkLog.get().debug(WorkProcessor.TAG, WorkProcessor.class.getSimpleName() + " " + workSpecId + " executed; reschedule = " + reschedule);
                    // Each execution listener is told the outcome while the lock is held.
                    for (WorkExecutionListener listener : (ArrayList<WorkExecutionListener>) processor.executionListeners) {
                        listener.onExecuted(workId, reschedule);
                    }
                }
                return;
            }
            case 12: {
                ViewTreeObserver viewTreeObserver = (ViewTreeObserver) this.v$0;
                ServiceComposeWindow$onNextFrameCommitted$listener$1 serviceComposeWindow$onNextFrameCommitted$listener$1 = (ServiceComposeWindow$onNextFrameCommitted$listener$1) this.v$1;
                ServiceComposeWindow serviceComposeWindow = (ServiceComposeWindow) this.v$2;
                // The listener is removed only from a live observer, since a ViewTreeObserver that
                // is no longer alive throws IllegalStateException.
                if (viewTreeObserver.isAlive()) {
                    viewTreeObserver.removeOnDrawListener(serviceComposeWindow$onNextFrameCommitted$listener$1);
                }
                serviceComposeWindow.getClass();
                return;
            }
            case 13:
                VideoFileRenderer.a((VideoFileRenderer) this.v$0, (VideoFrame.I420Buffer) this.v$1, (VideoFrame) this.v$2);
                return;
            // Any value not matched above, negatives included, starts work on the starter's
            // processor with the token and extras.
            default: {
                ProcessorStarter starter = (ProcessorStarter) this.v$0;
                StartToken token = (StartToken) this.v$1;
                RefHolder extras = (RefHolder) this.v$2;
                ((WorkProcessor) starter.processor).startWork(token, extras);
                return;
            }
        }
    }
}
