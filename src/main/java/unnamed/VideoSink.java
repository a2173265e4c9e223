/*
 * Contract for a frame sink. It covers lifecycle (enable, disable, flush, release), output-surface
 * setup, queueing input frames, rendering by timestamp, and playback settings such as speed,
 * scaling mode, effects and color info.
 */
package unnamed;

import android.view.Surface;

import java.util.List;

public interface VideoSink {
    void clearOutputSurface();

    void disable();

    void enable();

    void flush();

    Surface getOutputSurface();

    boolean handleEndOfStream(boolean z);

    boolean isInitialized();

    boolean isReady();

    /**
     * Returns a boolean so callers can tell whether the frame was handled.
     */
    boolean processFrame(long j, PendingTask pendingTask);

    boolean canQueueInput(AudioFormat audioFormat);

    void queueInputFrame(AudioFormat audioFormat, long j, int i, List list);

    void release();

    /**
     * The only method here that declares VideoSinkException.
     */
    void renderFrame(long j, long j2) throws VideoSinkException;

    void resetPending();

    void setColorInfo(ColorInfo colorInfo);

    void setEffects(List list);

    void setListener(VideoListener videoListener);

    void setOutputSurface(Surface surface, IntSize2 intPair);

    void setPlaybackSpeed(float f);

    void setStartPosition(long j);

    void setVideoMuted(boolean z);

    void setVideoPlaying(boolean z);

    void setVideoScalingMode(int i);

    void startPlayback();
}
