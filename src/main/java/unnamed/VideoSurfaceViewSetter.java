/*
 * Attaches a SurfaceView as the video output of a VideoSurfaceOwner, exposed as a two-argument
 * function reference. A VideoSurfaceView is announced through a message, registered for callbacks
 * and supplies its own surface. Any other view is used through its SurfaceHolder, and a null view
 * clears the surface. Both attach paths remove the old callbacks first, add the shared callbacks
 * to the holder, and take the video size from the surface frame, or set it to 0 by 0 when no valid
 * surface exists yet.
 */
package unnamed;

import android.graphics.Rect;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public final class VideoSurfaceViewSetter extends FunctionReferenceWrapper implements ComposableFunction2 {
    /**
     * A shared singleton reference to the owner's setVideoSurfaceView, taking the owner and the
     * view as its two arguments.
     */
    public static final VideoSurfaceViewSetter INSTANCE = new VideoSurfaceViewSetter(2, VideoSurfaceOwner.class, "setVideoSurfaceView", "setVideoSurfaceView(Landroid/view/SurfaceView;)V", 0);

    @Override // unnamed.ComposableFunction2
    public final Object invoke(Object obj, Object obj2) {
        VideoSurfaceOwner p0 = (VideoSurfaceOwner) obj;
        SurfaceView p1 = (SurfaceView) obj2;
        p0.getClass();
        // The owner must also be a LifecycleOwner, whose fields this method reads and writes
        // directly; any other implementation throws ClassCastException here.
        LifecycleOwner lifecycleOwner = (LifecycleOwner) p0;
        SurfaceCallbacks surfaceCallbacks = lifecycleOwner.surfaceCallbacks;
        lifecycleOwner.checkThread();
        if (p1 instanceof VideoSurfaceView) {
            // Previous callbacks are removed before the new view and holder are stored, so a
            // replaced surface's callbacks are detached first.
            lifecycleOwner.removeSurfaceCallbacks();
            lifecycleOwner.videoSurfaceView = (VideoSurfaceView) p1;
            PlayerMessage createMessage = lifecycleOwner.createMessage(lifecycleOwner.messageTarget);
            FloatMath.checkState(!createMessage.deleteAfterDelivery);
            createMessage.mediaItemIndex = 10000;
            VideoSurfaceView videoSurfaceView = lifecycleOwner.videoSurfaceView;
            FloatMath.checkState(!createMessage.deleteAfterDelivery);
            createMessage.payload = videoSurfaceView;
            createMessage.send();
            lifecycleOwner.videoSurfaceView.callbacks.add(surfaceCallbacks);
            lifecycleOwner.setVideoSurface(lifecycleOwner.videoSurfaceView.getVideoSurface());
            SurfaceHolder holder = p1.getHolder();
            // surfaceIsHolder records which path attached the holder: false for a
            // VideoSurfaceView, true for a plain SurfaceView.
            lifecycleOwner.surfaceIsHolder = false;
            lifecycleOwner.surfaceHolder = holder;
            holder.addCallback(surfaceCallbacks);
            Surface surface = lifecycleOwner.surfaceHolder.getSurface();
            if (surface != null && surface.isValid()) {
                Rect surfaceFrame = lifecycleOwner.surfaceHolder.getSurfaceFrame();
                lifecycleOwner.setVideoSize(surfaceFrame.width(), surfaceFrame.height());
            } else {
                lifecycleOwner.setVideoSize(0, 0);
            }
        } else {
            SurfaceHolder holder2 = p1 == null ? null : p1.getHolder();
            lifecycleOwner.checkThread();
            if (holder2 == null) {
                lifecycleOwner.clearVideoSurface();
            } else {
                lifecycleOwner.removeSurfaceCallbacks();
                lifecycleOwner.surfaceIsHolder = true;
                lifecycleOwner.surfaceHolder = holder2;
                holder2.addCallback(surfaceCallbacks);
                Surface surface2 = holder2.getSurface();
                if (surface2 != null && surface2.isValid()) {
                    lifecycleOwner.setVideoSurface(surface2);
                    Rect surfaceFrame2 = holder2.getSurfaceFrame();
                    lifecycleOwner.setVideoSize(surfaceFrame2.width(), surfaceFrame2.height());
                } else {
                    lifecycleOwner.setVideoSurface(null);
                    lifecycleOwner.setVideoSize(0, 0);
                }
            }
        }
        return UnitValue.INSTANCE;
    }

    public VideoSurfaceViewSetter(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
