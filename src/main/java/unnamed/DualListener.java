/*
 * Fans out each frame-about-to-be-rendered callback to two receivers, with the same timestamps and
 * formats. The delegate is called first and the sink second, so if the delegate throws, the sink
 * never hears of that frame.
 */
package unnamed;

import android.media.MediaFormat;

public final class DualListener implements FrameMetadataListener {
    public final FrameMetadataListener delegate;
    public final FrameMetadataSink listener;

    public DualListener(FrameMetadataSink listener, FrameMetadataListener delegate) {
        this.listener = listener;
        this.delegate = delegate;
    }

    @Override
    public final void onFrameAboutToBeRendered(long presentationTime, long releaseTime, AudioFormat audioFormat, MediaFormat mediaFormat) {
        this.delegate.onFrameAboutToBeRendered(presentationTime, releaseTime, audioFormat, mediaFormat);
        this.listener.onFrameAboutToBeRendered(presentationTime, releaseTime, audioFormat, mediaFormat);
    }
}
