/*
 * Creates a new, default MediaMetadataRetriever.BitmapParams for each caller.
 */
package unnamed;

import android.media.MediaMetadataRetriever;

public abstract class BitmapParamsFactory {
    public static MediaMetadataRetriever.BitmapParams createBitmapParams() {
        return new MediaMetadataRetriever.BitmapParams();
    }
}
