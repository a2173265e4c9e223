/*
 * Media3 ImageOutput that discards every decoded image; onImageAvailable has an empty body.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.media3.exoplayer.image.ImageOutput;

public final class NoOpImageOutput implements ImageOutput {
    @Override
    public final void onImageAvailable(long presentationTimeUs, Bitmap bitmap) {
    }
}
