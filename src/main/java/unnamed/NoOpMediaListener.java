/*
 * Implements MediaListener with a format-change handler that ignores every argument.
 */
package unnamed;

import android.media.MediaFormat;

public final class NoOpMediaListener implements MediaListener {
    @Override
    public final void onFormatChanged(long windowIndex, long mediaTimeMs, AudioFormat format, MediaFormat formatInfo) {
    }
}
