/*
 * Tracks how far an AudioTrack has played. getPlaybackHeadPositionUs polls the track's 32-bit head
 * counter at most every 5 ms and extends it into a 64-bit frame count. estimatePositionUs turns
 * that count, or a system-time value in other modes, into microseconds and clamps it. While
 * pauseStartUs is set, positions are capped at frozenPositionUs, and getCurrentPositionUs
 * extrapolates from pausedPositionUs. reportPlaybackResumed fires once per pendingSeekUs and posts
 * the derived wall-clock start time to the owner's event pipeline. Fields holding
 * -9223372036854775807L are compared against that value as an unset marker.
 */
package unnamed;

import android.media.AudioTrack;
import android.os.Build;
import android.os.SystemClock;

import java.lang.reflect.Method;
import java.math.RoundingMode;

public final class AudioTimestampTracker {
    public final TimestampPoller timestampPoller;
    public final boolean isEncodingSupported;
    public final long pcmFrameDurationUs;
    public final int sampleRateHz;
    public final AudioTrack audioTrack;
    public Method getLatencyMethod;
    public int sampleRateIndex;
    public final long[] timestampsUs;
    public float playbackRate;
    public long pendingSeekUs;
    public int mode;
    public long wrappedHead;
    public long wrapCount;
    public long lastPlaybackHead;
    public long startTimeUs;
    public long offsetUs;
    public long lastTimestampUs;
    public long lastUnderrunTimeUs;
    public long lastSystemTimeUs;
    public long pausedPositionUs;
    public long stalledSinceMs;
    public long positionOffsetUs;
    public boolean pendingWrap;
    public final ClockSource clock;
    public long frozenPositionUs;
    public long lastPollTimeMs;
    public final ResultHolder2 owner;
    public long pauseStartUs;

    public AudioTimestampTracker(ResultHolder2 owner, ClockSource clock, AudioTrack audioTrack,
                                  int encoding, int channelCount, int bufferSize) {
        this.owner = owner;
        this.clock = clock;
        this.audioTrack = audioTrack;
        try {
            // getLatency is looked up by reflection, and the field stays null where AudioTrack has
            // no such method.
            this.getLatencyMethod = AudioTrack.class.getMethod("getLatency", null);
        } catch (NoSuchMethodException ignored) {}
        this.timestampsUs = new long[10];
        this.startTimeUs = -9223372036854775807L;
        this.lastUnderrunTimeUs = -9223372036854775807L;
        this.timestampPoller = new TimestampPoller(audioTrack, owner);
        this.sampleRateHz = audioTrack.getSampleRate();
        this.isEncodingSupported = BundleKeys.isEncodingSupported(encoding);
        // Only supported encodings get a duration, computed from the sample rate and bufferSize
        // divided by channelCount. A channelCount of 0 throws ArithmeticException here. Other
        // encodings keep the unset marker.
        if (this.isEncodingSupported) {
            this.pcmFrameDurationUs = BundleKeys.framesToDurationUs(this.sampleRateHz, bufferSize / channelCount);
        } else {
            this.pcmFrameDurationUs = -9223372036854775807L;
        }
        this.lastPlaybackHead = 0L;
        this.wrapCount = 0L;
        this.pendingWrap = false;
        this.wrappedHead = 0L;
        this.pauseStartUs = -9223372036854775807L;
        this.stalledSinceMs = -9223372036854775807L;
        this.lastSystemTimeUs = 0L;
        this.positionOffsetUs = 0L;
        this.playbackRate = 1.0F;
        this.pendingSeekUs = -9223372036854775807L;
    }

    public final long getPlaybackHeadPositionUs() {
        // While paused, the result is the smaller of the frozen head and the extrapolated head, so
        // it cannot run past the freeze point.
        if (this.pauseStartUs != -9223372036854775807L) {
            long currentPos = getCurrentPositionUs();
            return Math.min(this.frozenPositionUs, currentPos);
        }

        // Reading clock only fails fast if it is null. The time itself comes straight from
        // SystemClock.elapsedRealtime.
        this.clock.getClass();
        long elapsed = SystemClock.elapsedRealtime();

        // Between polls the cached head and wrap state are returned unchanged. The poll time is
        // recorded even when the track is not read.
        if (elapsed - this.lastPollTimeMs >= 5) {
            AudioTrack track = this.audioTrack;
            int state = track.getPlayState();

            // Play state 1 is PLAYSTATE_STOPPED. A stopped track is not read, and its last head is
            // kept.
            update:
            if (state != 1) {
                // Masking reads the signed int as unsigned, so a raw -1 becomes 4294967295.
                long now = track.getPlaybackHeadPosition() & 0xFFFFFFFFL;

                if (Build.VERSION.SDK_INT <= 29) {
                    // A head reset to zero while playing counts as a stall; the last head is kept.
                    if (now == 0L && this.lastPlaybackHead > 0L && state == 3) {
                        if (this.stalledSinceMs == -9223372036854775807L) {
                            this.stalledSinceMs = elapsed;
                        }
                        break update;
                    }
                    this.stalledSinceMs = -9223372036854775807L;
                }

                // The head is a 32-bit counter; a decrease means it wrapped around.
                if (this.lastPlaybackHead > now) {
                    if (this.pendingWrap) {
                        this.wrappedHead += this.lastPlaybackHead;
                        this.pendingWrap = false;
                    } else {
                        // Each wrap adds 2^32 to the result. A last head of 4294967000 followed by
                        // 100 gives wrapCount 1 and a total of 4294967396.
                        this.wrapCount++;
                    }
                }

                this.lastPlaybackHead = now;
            }

            this.lastPollTimeMs = elapsed;
        }

        return this.lastPlaybackHead + this.wrappedHead + (this.wrapCount << 32);
    }

    public final long estimatePositionUs(long systemTimeUs) {
        long position;

        // Mode 0 derives time from the head frame count. Other modes scale systemTimeUs plus
        // offsetUs by the playback rate.
        if (this.mode == 0) {
            if (this.pauseStartUs != -9223372036854775807L) {
                long currentPos = getCurrentPositionUs();
                position = BundleKeys.framesToDurationUs(this.sampleRateHz, currentPos);
            } else {
                long playbackPos = getPlaybackHeadPositionUs();
                position = BundleKeys.framesToDurationUs(this.sampleRateHz, playbackPos);
            }
        } else {
            long systemElapsedUs = systemTimeUs + this.offsetUs;
            position = BundleKeys.scaleByRate(this.playbackRate, systemElapsedUs);
        }

        // positionOffsetUs is subtracted and the result is floored at 0. When paused, it is
        // further capped at the frozen head converted to microseconds.
        long result = Math.max(0L, position - this.positionOffsetUs);

        if (this.pauseStartUs != -9223372036854775807L) {
            long maxPosition = BundleKeys.framesToDurationUs(this.sampleRateHz, this.frozenPositionUs);
            return Math.min(maxPosition, result);
        }

        return result;
    }

    public final long getCurrentPositionUs() {
        // Play state 2 is PLAYSTATE_PAUSED, which returns the stored value as is. Otherwise the
        // frames elapsed since pauseStartUs at the current rate are added, rounded up.
        if (this.audioTrack.getPlayState() == 2) {
            return this.pausedPositionUs;
        }

        this.clock.getClass();
        long elapsedUs = BundleKeys.msToUs(SystemClock.elapsedRealtime());
        long timeSincePause = elapsedUs - this.pauseStartUs;
        long scaledUs = BundleKeys.scaleByRate(this.playbackRate, timeSincePause);
        long frameOffset = BundleKeys.multiplyAndDivide(scaledUs, this.sampleRateHz, 1000000L, RoundingMode.UP);

        return this.pausedPositionUs + frameOffset;
    }

    public final void reportPlaybackResumed(long playbackHeadUs) {
        // Acts only when a seek target is pending and the head has reached it. Clearing
        // pendingSeekUs afterwards makes it fire once per target.
        if (this.pendingSeekUs != -9223372036854775807L && playbackHeadUs >= this.pendingSeekUs) {
            long audioStartUs = playbackHeadUs - this.pendingSeekUs;

            // The head distance is in media time, so it is divided by the rate. For example,
            // 500000 us past the target at rate 2.0 means 250000 us of real playback.
            if (this.playbackRate != 1.0F) {
                audioStartUs = Math.round((double) audioStartUs / this.playbackRate);
            }

            this.clock.getClass();
            long wallClockMs = System.currentTimeMillis();
            long audioStartMs = BundleKeys.usToMs(audioStartUs);
            // Subtracting the real playback time from the current wall clock gives the moment
            // playback actually started, in milliseconds.
            long actualStartMs = wallClockMs - audioStartMs;

            this.pendingSeekUs = -9223372036854775807L;

            ResultHandler handler = this.owner.c;
            DelayedPostAction postAction = new DelayedPostAction(actualStartMs);
            ((AudioEventPipeline) handler).events.post(-1, postAction);
        }
    }
}
