/*
 * Packages, as a Runnable, a call that passes two stored integers to a surface object.
 */
package unnamed;

import com.discord.org.webrtc.SurfaceTextureHelper;
import com.discord.org.webrtc.SurfaceViewRenderer;

public final class SurfaceRunnable implements Runnable {
    public final int variant;
    public final Object target;
    public final int first;
    public final int second;

    public SurfaceRunnable(Object target, int first, int second, int variant) {
        this.variant = variant;
        this.target = target;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        int variant = this.variant;
        int i = this.second;
        int i2 = this.first;
        Object obj = this.target;
        // Variant 0 requires target to be a SurfaceTextureHelper, and any other value requires a
        // SurfaceViewRenderer. first and second are passed in that order.
        switch (variant) {
            case 0:
                SurfaceTextureHelper.d(
                        (SurfaceTextureHelper) obj,
                        i2,
                        i);
                return;
            default:
                SurfaceViewRenderer.a((SurfaceViewRenderer) obj, i2, i);
                return;
        }
    }
}
