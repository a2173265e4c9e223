/*
 * Receives load and session callbacks in a child source's coordinates and rewrites them into the
 * concatenated source's coordinates with resolveWindowPeriod. Each event that resolves is posted
 * as a task to mediaSource's playback handler, so listeners run on that handler's thread. An event
 * whose period id is not active in the holder is dropped.
 */
package unnamed;

import android.util.Pair;

import java.io.IOException;

public final class EventDispatcherForwarder implements DownloadListener, SessionEventListener {
   public final ConcatenatedSource mediaSource;
   public final SourceHolder eventSource;

   public EventDispatcherForwarder(ConcatenatedSource mediaSource, SourceHolder eventSource) {
      this.mediaSource = mediaSource;
      this.eventSource = eventSource;
   }

   /**
    * A null periodId gives a pair with the shifted window index and a null id. Otherwise the id is
    * kept only if it is active in the holder. Its periodUid is then replaced by the pair of the
    * holder uid and the child uid; if it is not active, the whole result is null.
    */
   public final Pair resolveWindowPeriod(int windowIndex, MediaPeriodId periodId) {
      SourceHolder holder = this.eventSource;
      MediaPeriodId resolved = null;
      if (periodId != null) {
         int index = 0;

         while(true) {
            if (index < holder.activePeriodIds.size()) {
               // Matches only on windowSequenceNumber, and the first active id with that number
               // stops the search.
               if (((MediaPeriodId)holder.activePeriodIds.get(index)).windowSequenceNumber != periodId.windowSequenceNumber) {
                  index++;
                  continue;
               }

               Object periodUid = periodId.periodUid;
               Object uid = holder.uid;
               int timelineIndex = ConcatenatedTimeline.DEFAULT_INDEX;
               resolved = periodId.copyWithPeriodUid(Pair.create(uid, periodUid));
            } else {
               resolved = null;
            }

            if (resolved == null) {
               return null;
            }
            break;
         }
      }

      // Shifts the child window index into the combined timeline, so child window 2 with
      // firstWindowIndex 5 becomes 7.
      return Pair.create(windowIndex + holder.firstWindowIndex, resolved);
   }

   @Override
   public final void onError(int windowIndex, MediaPeriodId periodId, LoadInfo info, LoadData data, IOException error, boolean wasCanceled) {
      // A null result means the period is not one of this holder's active ones, so the error is
      // not forwarded.
      Pair pair = this.resolveWindowPeriod(windowIndex, periodId);
      if (pair != null) {
         HandlerWrapper handler = (HandlerWrapper)this.mediaSource.playbackHandler;
         ErrorEventTask task = new ErrorEventTask(this, pair, info, data, error, wasCanceled);
         handler.post(task);
      }
   }

   @Override
   public final void onProgress(int windowIndex, MediaPeriodId periodId, LoadInfo info, LoadData data, int count) {
      Pair pair = this.resolveWindowPeriod(windowIndex, periodId);
      if (pair != null) {
         HandlerWrapper handler = (HandlerWrapper)this.mediaSource.playbackHandler;
         // Progress is posted with its count; the other callbacks use their own task types.
         StartEventTask task = new StartEventTask(this, pair, info, data, count);
         handler.post(task);
      }
   }

   @Override
   public final void onRequestStart(int windowIndex, MediaPeriodId periodId, LoadData data) {
      Pair pair = this.resolveWindowPeriod(windowIndex, periodId);
      if (pair != null) {
         HandlerWrapper handler = (HandlerWrapper)this.mediaSource.playbackHandler;
         // The request-start task carries only the resolved pair and the load data, under code 10.
         TaskRunnable task = new TaskRunnable(this, pair, data, 10);
         handler.post(task);
      }
   }

   @Override
   public final void onRetry(int windowIndex, MediaPeriodId periodId, LoadInfo info, LoadData data) {
      Pair pair = this.resolveWindowPeriod(windowIndex, periodId);
      if (pair != null) {
         HandlerWrapper handler = (HandlerWrapper)this.mediaSource.playbackHandler;
         // Retry and success post the same task type and differ only in the final int, 1 here and
         // 0 in onSuccess.
         LoadEventTask task = new LoadEventTask(this, pair, info, data, 1);
         handler.post(task);
      }
   }

   @Override
   public final void onSuccess(int windowIndex, MediaPeriodId periodId, LoadInfo info, LoadData data) {
      Pair pair = this.resolveWindowPeriod(windowIndex, periodId);
      if (pair != null) {
         HandlerWrapper handler = (HandlerWrapper)this.mediaSource.playbackHandler;
         LoadEventTask task = new LoadEventTask(this, pair, info, data, 0);
         handler.post(task);
      }
   }
}
