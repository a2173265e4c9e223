/*
 * Android loudness-codec update listener that leaves codec parameters as they are.
 */
package unnamed;

import android.media.LoudnessCodecController$OnLoudnessCodecUpdateListener;
import android.media.MediaCodec;
import android.os.Bundle;

public final class LoudnessUpdateListener implements LoudnessCodecController$OnLoudnessCodecUpdateListener {
    public final LoudnessOwner owner;

    public LoudnessUpdateListener(LoudnessOwner owner) {
        this.owner = owner;
    }

    /**
     * Returns the given bundle unchanged; it first casts the owner's callback to LoudnessCallback,
     * which throws ClassCastException for any other type.
     */
    public final Bundle onLoudnessCodecUpdate(MediaCodec mediaCodec, Bundle bundle) {
        ((LoudnessCallback) this.owner.callback).getClass();
        return bundle;
    }
}
