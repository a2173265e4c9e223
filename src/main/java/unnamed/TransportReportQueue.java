/*
 * Sends crash reports through a transport and tracks a rate between 0 and 100. A single-thread
 * executor works from a bounded queue whose capacity comes from maxRate. updateRate raises the
 * rate by the whole windows elapsed while that queue is full and lowers it otherwise. sendReport
 * logs, notes whether the queue was built under 2 seconds ago, and schedules a highest-priority
 * event whose callback holds this queue, the completion source and the report.
 */
package unnamed;

import android.os.SystemClock;
import android.util.Log;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class TransportReportQueue {
    public final DiagnosticSession transport;
    public final ReportLogger logger;
    public final double maxRate;
    public final double minRate;
    public final long windowMillis;
    public final ArrayBlockingQueue queue;
    public final ThreadPoolExecutor executor;
    public final long startTimeMillis;
    public final int capacity;
    public int currentRate;
    public long lastUpdateMillis;

    public TransportReportQueue(DiagnosticSession transport, RateSettings rate, ReportLogger logger) {
        double upperRate = rate.maxRate;
        double lowerRate = rate.minRate;
        // Seconds become milliseconds; a window of 0 makes the division in updateRate throw
        // ArithmeticException.
        long window = rate.windowSeconds * 1000L;
        this.maxRate = upperRate;
        this.minRate = lowerRate;
        this.windowMillis = window;
        this.transport = transport;
        this.logger = logger;
        this.startTimeMillis = SystemClock.elapsedRealtime();
        // maxRate is truncated to an int; it must give at least 1, or ArrayBlockingQueue throws
        // IllegalArgumentException.
        int size = (int)this.maxRate;
        this.capacity = size;
        ArrayBlockingQueue pending = new ArrayBlockingQueue(size);
        this.queue = pending;
        // The executor uses the same queue object, so queue.size in updateRate counts the tasks
        // waiting in it.
        this.executor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, pending);
        this.currentRate = 0;
        this.lastUpdateMillis = 0L;
   }

    public final int updateRate() {
        // The first call starts the clock, so it sees 0 elapsed windows.
        if(this.lastUpdateMillis == 0L) {
            this.lastUpdateMillis = System.currentTimeMillis();
       }

        // Only whole windows count: with a 60000 ms window, 150000 ms since the last change gives
        // 2.
        int elapsedWindows = (int)((System.currentTimeMillis() - this.lastUpdateMillis) / this.windowMillis);
        int rate;
        // A full queue pushes the rate up, capped at 100; otherwise it decays, floored at 0. For
        // example, rate 5 with 2 windows gives 7 when full and 3 when not.
        if(this.queue.size() == this.capacity) {
            rate = Math.min(100, this.currentRate + elapsedWindows);
       } else {
            rate = Math.max(0, this.currentRate - elapsedWindows);
       }

        // The timestamp moves only when the rate changes, so partial windows carry over between
        // calls until a whole one passes.
        if(this.currentRate != rate) {
            this.currentRate = rate;
            this.lastUpdateMillis = System.currentTimeMillis();
       }

        return rate;
   }

    public final void sendReport(ReportWithSessionId reportWithId, CompletionSource completion) {
        String message = "Sending report through Google DataTransport: " + reportWithId.sessionId;
        // Level 3 is Log.DEBUG, so the message is written only when debug logging is enabled for
        // the tag.
        if(Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", message, (Throwable)null);
       }

        boolean recentlyStarted;
        // Uses the same elapsed-realtime clock as the constructor; a report within 2000 ms of
        // construction is flagged as recently started for the callback.
        if(SystemClock.elapsedRealtime() - this.startTimeMillis < 2000L) {
            recentlyStarted = true;
       } else {
            recentlyStarted = false;
       }

        CrashReportData report = reportWithId.report;
        QueuedEvent event = new QueuedEvent(report, SendPriority.HIGHEST);
        ReportSendCallback callback = new ReportSendCallback(this, completion, recentlyStarted, reportWithId);
        this.transport.schedule(event, callback);
   }
}
