/*
 * Forwards frame timing and camera motion callbacks to up to two listeners of each kind. One
 * listener comes from the player's spherical video component, and the other is set directly by a
 * message. accept installs them: type 7 sets the frame metadata listener and type 8 the camera
 * motion listener. Type 10000 takes both player listeners from a component, or clears them when
 * the component is null. Each callback reaches the player's listener first, and null listeners are
 * skipped.
 */
package unnamed;

import android.media.MediaFormat;

public final class VideoListenerMultiplexer implements FrameTimingListener, FrameSink, IndexedConsumer {
    public FrameTimingListener frameMetadataListener;
    public FrameSink cameraMotionListener;
    public FrameTimingListener playerFrameMetadataListener;
    public FrameSink playerCameraMotionListener;

    public final void finish() {
        FrameSink cml = this.playerCameraMotionListener;
        if (cml != null) {
            cml.finish();
        }

        cml = this.cameraMotionListener;
        if (cml != null) {
            cml.finish();
        }

    }

    public final void update(float[] rotationMatrix, long timestamp) {
        FrameSink cml = this.playerCameraMotionListener;
        if (cml != null) {
            cml.update(rotationMatrix, timestamp);
        }

        cml = this.cameraMotionListener;
        if (cml != null) {
            cml.update(rotationMatrix, timestamp);
        }

    }

    public final void onFrameAboutToRender(long presentationTimeUs, long releaseTimeNs, AudioFormat format, MediaFormat mediaFormat) {
        FrameTimingListener fml = this.playerFrameMetadataListener;
        if (fml != null) {
            fml.onFrameAboutToRender(presentationTimeUs, releaseTimeNs, format, mediaFormat);
        }

        fml = this.frameMetadataListener;
        if (fml != null) {
            fml.onFrameAboutToRender(presentationTimeUs, releaseTimeNs, format, mediaFormat);
        }

    }

    public final void accept(int messageType, Object message) {
        // Message types other than 7, 8 and 10000 are ignored.
        switch (messageType) {
            case 7:
                this.frameMetadataListener = ((FrameTimingListener) message);
                break;
            case 8:
                this.cameraMotionListener = ((FrameSink) message);
                break;
            case 10000:
                SphericalVideoComponent videoComponent = (SphericalVideoComponent) message;
                if (videoComponent == null) {
                    this.playerFrameMetadataListener = null;
                    this.playerCameraMotionListener = null;
                } else {
                    this.playerFrameMetadataListener = videoComponent.getVideoFrameMetadataListener();
                    this.playerCameraMotionListener = videoComponent.getCameraMotionListener();
                }
        }

    }
}
