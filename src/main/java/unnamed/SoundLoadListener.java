/*
 * Adapts SoundPool's load-complete listener to a SampleLoadCallback, passing on the sample id and
 * the load status.
 */
package unnamed;

import android.media.SoundPool;

import com.k2.consolelauncher.core.domain.SampleLoadCallback;

public final class SoundLoadListener implements SoundPool.OnLoadCompleteListener {
    public final SampleLoadCallback onComplete;

    public SoundLoadListener(SampleLoadCallback sampleLoadCallback) {
        this.onComplete = sampleLoadCallback;
    }

    @Override
    public final void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        // Both ints are boxed to Integer for the callback, and the SoundPool argument is not
        // passed on.
        this.onComplete.invoke(Integer.valueOf(sampleId), Integer.valueOf(status));
    }
}
