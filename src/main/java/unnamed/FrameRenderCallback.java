/*
 * Receives frame-rendered notifications from a codec adapter and applies them to the owning
 * VideoRenderer. The constructor builds a handler around this callback and registers both with the
 * codec. Notifications arrive either as direct onFrameRendered calls or as what==0 messages. Each
 * one updates frame-size reporting, the rendered-frame counter and release timing, and posts a
 * first-frame notifier when firstFrameState first becomes 3.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.Surface;

public final class FrameRenderCallback implements Handler.Callback {
    public final Handler handler;
    public final VideoRenderer owner;

    public FrameRenderCallback(VideoRenderer videoRenderer, CodecAdapter codecAdapter) {
        this.owner = videoRenderer;
        this.handler = BundleKeys.createHandler(this);
        codecAdapter.setCallback(this, this.handler);
    }

    public final void onFrameRendered(long j) {
        VideoRenderer videoRenderer = this.owner;
        VideoEventDispatcher eventDispatcher = videoRenderer.eventDispatcher;
        // Stale callbacks are ignored. Only the renderer's current callback acts, and only while a
        // codec is present.
        if (this == videoRenderer.frameRenderCallback && videoRenderer.codec != null) {
            // Long.MAX_VALUE is an end-of-stream marker rather than a timestamp, so nothing else
            // is updated for it.
            if (j == Long.MAX_VALUE) {
                videoRenderer.outputStreamEnded = true;
                return;
            }
            try {
                videoRenderer.updateOutputFormat(j);
                FrameSize frameSize = videoRenderer.decodedFrameSize;
                // A size is reported only when it is set and differs from the last reported one,
                // so repeated frames of the same size fire frameSizeChanged once.
                if (!frameSize.equals(FrameSize.UNSET) && !frameSize.equals(videoRenderer.reportedFrameSize)) {
                    videoRenderer.reportedFrameSize = frameSize;
                    eventDispatcher.frameSizeChanged(frameSize);
                }
                videoRenderer.decoderCounters.renderedFrameCount++;
                ReleaseControl releaseControl = videoRenderer.releaseControl;
                // z is true only on the transition into state 3, so the notifier below is posted
                // once per transition rather than on every frame.
                boolean z = releaseControl.firstFrameState != 3;
                releaseControl.firstFrameState = 3;
                releaseControl.clock.getClass();
                releaseControl.lastReleaseRealtimeUs = BundleKeys.msToUs(SystemClock.elapsedRealtime());
                if (z) {
                    Surface surface = videoRenderer.outputSurface;
                    if (surface != null) {
                        Handler eventHandler = (Handler) eventDispatcher.handler;
                        if (eventHandler != null) {
                            long jElapsedRealtime = SystemClock.elapsedRealtime();
                            eventHandler.post(new FirstFrameNotifier(eventDispatcher, surface, jElapsedRealtime));
                        }
                        videoRenderer.firstFrameReported = true;
                    }
                }
                videoRenderer.onFrameProcessed(j);
            } catch (RenderException e) {
                // The error is stored on the renderer instead of propagating out of this callback.
                videoRenderer.pendingException = e;
            }
        }
    }

    @Override // android.os.Handler.Callback
    public final boolean handleMessage(Message message) {
        // Other message codes are left unhandled. For example, arg1=1 and arg2=-1 give
        // 0x1FFFFFFFF: the mask keeps arg2 unsigned, so its sign bits do not overwrite the high
        // half.
        if (message.what != 0) {
            return false;
        }
        // arg1 carries the high 32 bits and arg2 the low 32 bits of the timestamp.
        onFrameRendered((message.arg1 & 0xffffffffL) << 32 | 0xffffffffL & message.arg2);
        return true;
    }
}
