/*
 * Builds Android media-metrics reports for playback sessions. A PlaybackMetrics.Builder for the
 * active session collects stream type, duration and playback type from the timeline. Track changes
 * are sent as separate events. finishSession copies counters and per-session byte and time totals
 * into the builder, submits the built metrics on the executor, and resets the per-session state.
 * The SessionManager calls back into this tracker, and onSessionRemoved ends the active session
 * and drops its map entries.
 */
package unnamed;

import android.content.Context;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackSession;
import android.media.metrics.TrackChangeEvent;
import android.os.SystemClock;
import android.util.Pair;

import java.util.HashMap;
import java.util.concurrent.Executor;

public final class PlaybackMetricsTracker {
    public final Context context;
    public PendingFormat videoFormat;
    public PlaybackMetrics.Builder metricsBuilder;
    public String activeSessionId;
    public int streamType;
    public int lastSessionState;
    public int nextId;
    public AudioFormat textFormatHolder;
    /**
     * Keyed by session id. finishSession reads the value as the network transfer duration in
     * milliseconds.
     */
    public final HashMap bytesByKey;
    /**
     * Keyed by session id. finishSession reads the value as network bytes read, and a positive
     * total sets stream source 1.
     */
    public final HashMap bandwidthByKey;
    public PendingFormat textFormat;
    public int trackChangeCount;
    public int sessionCount;
    /**
     * Elapsed-realtime clock reading taken at construction; track events report their times
     * relative to it.
     */
    public final long startTimeMs;
    public final TimelineWindow window;
    public boolean isRebuffering;
    public PendingFormat audioFormat;
    public boolean isFinished;
    public final PlaybackSession playbackSession;
    public AudioFormat audioFormatHolder;
    public int errorCode;
    public final TimelinePeriod period;
    /**
     * Set once timeline or track data has been recorded; finishSession submits metrics only while
     * this is true.
     */
    public boolean hasActiveMetrics;
    public final Executor executor;
    public int networkType;
    public AudioFormat videoFormatHolder;
    public final SessionManager sessionManager;
    public PlaybackError pendingError;

    public PlaybackMetricsTracker(Context context, PlaybackSession playbackSession) {
        // Holds the application context, so this long-lived tracker does not keep a shorter-lived
        // context alive.
        this.context = context.getApplicationContext();
        this.playbackSession = playbackSession;
        this.executor = BaseMessage.createExecutor();
        this.window = new TimelineWindow();
        this.period = new TimelinePeriod();
        this.bandwidthByKey = new HashMap();
        this.bytesByKey = new HashMap();
        this.startTimeMs = SystemClock.elapsedRealtime();
        this.sessionCount = 0;
        this.nextId = 0;
        SessionManager manager = new SessionManager();
        this.sessionManager = manager;
        // Registers this tracker as the manager's listener.
        manager.listener = this;
    }

    /**
     * True only for a non-null format whose sessionId equals the manager's current id. The current
     * id is read under the manager's lock, and a null current id gives false.
     */
    public final boolean isCurrentSession(PendingFormat format) {
        if (format != null) {
            String sessionId = (String)format.sessionId;
            SessionManager manager = this.sessionManager;
            String currentId;
            synchronized (manager) {
                currentId = manager.currentSessionId;
            }

            if (sessionId.equals(currentId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Submits metrics only when a builder exists and something was recorded. In every case it then
     * clears the builder, the counters and the format holders, so the next session starts empty.
     */
    public final void finishSession() {
        PlaybackMetrics.Builder builder = this.metricsBuilder;
        if (builder != null && this.hasActiveMetrics) {
            // The counters are mapped by position: trackChangeCount goes to audio underruns,
            // streamType to dropped frames, and networkType to played frames.
            MetricsBuilderCompat.setAudioUnderrunCount(builder, this.trackChangeCount);
            MetricsBuilderCompat.setVideoFramesDropped(this.metricsBuilder, this.streamType);
            MetricsBuilderCompat.setVideoFramesPlayed(this.metricsBuilder, this.networkType);
            long zero = 0;
            Long transferTime = (Long)this.bytesByKey.get(this.activeSessionId);
            PlaybackMetrics.Builder transferBuilder = this.metricsBuilder;
            // A session with no recorded entry reports 0.
            if (transferTime == null) {
                transferTime = zero;
            }

            MetricsBuilderCompat.setNetworkTransferDurationMillis(transferBuilder, transferTime);
            Long bytesRead = (Long)this.bandwidthByKey.get(this.activeSessionId);
            PlaybackMetrics.Builder bytesBuilder = this.metricsBuilder;
            if (bytesRead == null) {
                bytesRead = zero;
            }

            MetricsBuilderCompat.setNetworkBytesRead(bytesBuilder, bytesRead);
            PlaybackMetrics.Builder sourceBuilder = this.metricsBuilder;
            int streamSource;
            // bytesRead cannot be null after the default above, so the source is 1 when more than
            // 0 bytes were read and 0 otherwise.
            if (bytesRead != null) {
                streamSource = bytesRead > zero ? 1 : 0;
            } else {
                streamSource = 0;
            }

            MetricsBuilderCompat.setStreamSource(sourceBuilder, streamSource);
            // The metrics are built now and handed to the executor, so reporting happens after
            // this method returns.
            AnimationRunnable task = new AnimationRunnable(2, this, this.metricsBuilder.build());
            this.executor.execute(task);
        }

        this.metricsBuilder = null;
        this.activeSessionId = null;
        this.trackChangeCount = 0;
        this.streamType = 0;
        this.networkType = 0;
        this.videoFormatHolder = null;
        this.audioFormatHolder = null;
        this.textFormatHolder = null;
        this.hasActiveMetrics = false;
    }

    /**
     * Does nothing for a null periodId or for a period that is not in the timeline. Otherwise it
     * resolves the period's window, records the stream type and playback type, records the
     * duration when it is known, and marks the metrics active.
     */
    public final void updateFromTimeline(Timeline timeline, MediaPeriodId periodId) {
        PlaybackMetrics.Builder builder = this.metricsBuilder;
        if (periodId != null) {
            int periodIndex = timeline.getIndexOfPeriod(periodId.periodUid);
            if (periodIndex != -1) {
                TimelinePeriod period = this.period;
                int contentType;
                timeline.getPeriod(periodIndex, period, false);
                int windowIndex = period.windowIndex;
                TimelineWindow window = this.window;
                timeline.getWindow(windowIndex, window);
                LocalConfiguration configuration = window.mediaItem.localConfiguration;
                if (configuration != null) {
                    // Inferred type 0 maps to 3, 1 to 5, 2 to 4, and anything else to 1. A window
                    // with no local configuration reports 0.
                    contentType = MediaUtil.inferContentType(configuration.uri, configuration.mimeType);
                    if (contentType != 0) {
                        if (contentType != 1) {
                            if (contentType != 2) {
                                contentType = 1;
                            } else {
                                contentType = 4;
                            }
                        } else {
                            contentType = 5;
                        }
                    } else {
                        contentType = 3;
                    }
                } else {
                    contentType = 0;
                }

                MediaMetricsCompat.setStreamType(builder, contentType);
                long durationUs = window.durationUs;
                // The duration is recorded only when it differs from the sentinel compared here
                // and the window is not a placeholder, dynamic or live.
                if (durationUs != -9223372036854775807L && !window.isPlaceholder && !window.isDynamic && !window.isLive()) {
                    MediaMetricsCompat.setMediaDurationMillis(builder, MediaUtil.usToMs(durationUs));
                }

                // Non-live windows report playback type 1 and live windows report 2.
                MediaMetricsCompat.setPlaybackType(builder, !window.isLive() ? 1 : 2);
                this.hasActiveMetrics = true;
            }
        }
    }

    /**
     * An ad period never finishes the active session; a content period, or no period, finishes it
     * only when the removed id is the active one. The removed session's map entries are deleted in
     * every case.
     */
    public final void onSessionRemoved(EventTime eventTime, String sessionId) {
        MediaPeriodId periodId = eventTime.mediaPeriodId;
        if ((periodId == null || !periodId.isAd()) && sessionId.equals(this.activeSessionId)) {
            this.finishSession();
        }

        this.bytesByKey.remove(sessionId);
        this.bandwidthByKey.remove(sessionId);
    }

    /**
     * The event time is relative to construction: timeMs 5000 with startTimeMs 2000 gives 3000.
     */
    public final void reportTrackChange(int trackType, long timeMs, AudioFormat format) {
        TrackChangeEvent.Builder builder = MediaMetricsCompat.newTrackChangeBuilder(trackType);
        builder.setTimeSinceCreatedMillis(timeMs - this.startTimeMs);
        // A null format reports the track as off. Otherwise each known property is copied across,
        // and -1 or null marks an unknown value that is skipped.
        if (format != null) {
            MediaMetricsCompat.setTrackStateOn(builder);
            TrackEventCompat.setTrackChangeReason(builder, 2);
            String containerMimeType = format.containerMimeType;
            if (containerMimeType != null) {
                TrackEventCompat.setContainerMimeType(builder, containerMimeType);
            }

            String sampleMimeType = format.sampleMimeType;
            if (sampleMimeType != null) {
                TrackEventCompat.setSampleMimeType(builder, sampleMimeType);
            }

            String codecs = format.codecs;
            if (codecs != null) {
                TrackEventCompat.setCodecName(builder, codecs);
            }

            int bitrate = format.bitrate;
            if (bitrate != -1) {
                TrackEventCompat.setBitrate(builder, bitrate);
            }

            int width = format.width;
            if (width != -1) {
                TrackEventCompat.setWidth(builder, width);
            }

            int height = format.height;
            if (height != -1) {
                TrackEventCompat.setHeight(builder, height);
            }

            int channelCount = format.channelCount;
            if (channelCount != -1) {
                TrackEventCompat.setChannelCount(builder, channelCount);
            }

            int sampleRate = format.sampleRate;
            if (sampleRate != -1) {
                MetricsBuilderCompat.setAudioSampleRate(builder, sampleRate);
            }

            String language = format.language;
            if (language != null) {
                String label = MediaUtil.DEVICE_LABEL;
                // Limit -1 keeps trailing empty parts. "en-US" gives language "en" and region
                // "US", while "en" gives no region.
                String[] parts = language.split("-", -1);
                Pair pair = Pair.create(parts[0], parts.length >= 2 ? parts[1] : null);
                MediaMetricsCompat.setLanguage(builder, (String)pair.first);
                Object region = pair.second;
                if (region != null) {
                    MediaMetricsCompat.setLanguageRegion(builder, (String)region);
                }
            }

            float frameRate = format.frameRate;
            // -1.0 marks an unknown frame rate, which is not reported.
            if (frameRate != -1.0F) {
                MediaMetricsCompat.setVideoFrameRate(builder, frameRate);
            }
        } else {
            MediaMetricsCompat.setTrackStateOff(builder);
        }

        // Marks the metrics active even when the track is off, then sends the built event on the
        // executor.
        this.hasActiveMetrics = true;
        TrackChangeEvent event = builder.build();
        IndexedRunnable task = new IndexedRunnable(29, this, event);
        this.executor.execute(task);
    }
}
