package unnamed;

import android.media.SoundPool;

import com.k2.consolelauncher.core.domain.SampleLoadCallback;

public final class SoundLoadListener implements SoundPool.OnLoadCompleteListener {
    public final SampleLoadCallback onComplete;

    public SoundLoadListener(SampleLoadCallback sampleLoadCallback) {
        this.onComplete = sampleLoadCallback;
    }

    @Override
    public final void onLoadComplete(SoundPool soundPool, int i, int i2) {
        this.onComplete.invoke(Integer.valueOf(i), Integer.valueOf(i2));
    }
}
