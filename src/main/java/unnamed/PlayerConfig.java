/*
 * Holds the default settings for building a media player from an Android context, all filled in by
 * the single constructor. Most fields are final; only wakeModeEnabled and looper can be changed
 * after construction.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import androidx.media3.exoplayer.ExoPlayer;

public final class PlayerConfig {
    public boolean wakeModeEnabled;
    public final Context context;
    public final ContextSupplier renderersFactory;
    public final ContextSupplier mediaSourceFactory;
    public final ContextSupplier trackSelectorFactory;
    public final ContextSupplier loadControlFactory;
    public Looper looper;
    public final AudioAttributesHolder audioAttributes;
    public final int repeatMode;
    public final boolean handleAudioFocus;
    public final SelectionParams trackSelectionParams;
    public final VersionSet mediaItemMetadata;
    public final LoadTiming loadControl;
    public final ClockSource clock;
    public final long seekBackIncrementMs;
    public final long seekForwardIncrementMs;
    public final int maxSeekToPreviousMs;
    public final int videoScalingMode;
    public final int detachSurfaceTimeoutMs;
    public final int playerReleaseTimeoutMs;
    public final boolean pauseAtEndOfMedia;
    public final String userAgent;
    public final int priority;
    public final boolean usePlatformDiagnostics;

    public PlayerConfig(Context context) {
        // Four suppliers share the context and differ only by the kind number, 1 to 4, passed
        // alongside it.
        ContextSupplier renderersFactory2 = new ContextSupplier(context, 1);
        ContextSupplier mediaSourceFactory2 = new ContextSupplier(context, 2);
        ContextSupplier trackSelectorFactory2 = new ContextSupplier(context, 3);
        ContextSupplier loadControlFactory2 = new ContextSupplier(context, 4);
        // Forces a NullPointerException for a null context before any field is set.
        context.getClass();
        this.context = context;
        this.renderersFactory = renderersFactory2;
        this.mediaSourceFactory = mediaSourceFactory2;
        this.trackSelectorFactory = trackSelectorFactory2;
        this.loadControlFactory = loadControlFactory2;
        String platformInfo = PlayerUtil.info;
        Looper currentLooper = Looper.myLooper();
        // Uses the calling thread's looper when it has one, else the main looper, so a config
        // built on a thread without a looper still gets one.
        this.looper = currentLooper == null ? Looper.getMainLooper() : currentLooper;
        this.audioAttributes = AudioAttributesHolder.DEFAULT;
        this.repeatMode = 1;
        this.handleAudioFocus = true;
        this.trackSelectionParams = SelectionParams.DEFAULT;
        this.mediaItemMetadata = VersionSet.DEFAULT;
        // Both load-control bounds pass through PlayerUtil.convertTime before being stored.
        long minTime = PlayerUtil.convertTime(20L);
        long maxTime = PlayerUtil.convertTime(500L);
        this.loadControl = new LoadTiming(minTime, maxTime);
        this.clock = ClockSource.DEFAULT;
        // Fixed defaults: 500 for seeking back, 2000 for seeking forward and 600000 for the
        // seek-to-previous maximum.
        this.seekBackIncrementMs = 500L;
        this.seekForwardIncrementMs = 2000L;
        this.maxSeekToPreviousMs = 600000;
        this.videoScalingMode = ExoPlayer.a;
        this.detachSurfaceTimeoutMs = 60000;
        this.playerReleaseTimeoutMs = 600000;
        this.pauseAtEndOfMedia = true;
        this.userAgent = "";
        this.priority = -1000;
        new PlayerSetupHelper();
        this.usePlatformDiagnostics = true;
    }
}
