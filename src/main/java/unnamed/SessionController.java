/*
 * Builds a controller's starting state from a configuration object. It keeps the context, the
 * listener, the track selector, the bandwidth source and the audio flag, and creates a clock from
 * them. Position starts at -9223372036854775807, window index at -1 and pending state at 0.
 */
package unnamed;

import android.content.Context;
import android.util.Pair;
import android.util.SparseArray;

import java.util.concurrent.CopyOnWriteArraySet;

public final class SessionController {
   public final SessionListener listener;
   public final Context context;
   public final SparseArray surfaces;
   public final boolean hasAudio;
   public final TrackSelectorHandle trackSelector;
   public final long offsetUs;
   public final BandwidthSource bandwidthMeter;
   public final SessionClock clock;
   /**
    * A copy-on-write set: iteration sees a snapshot, so adding or removing listeners during
    * iteration does not disturb it.
    */
   public final CopyOnWriteArraySet listeners;
   public MediaSourceHandle mediaSource;
   public int windowIndex;
   public long positionUs;
   public Pair pendingPair;
   public int pendingCount;
   public int pendingState;
   public PlaybackInfo playbackInfo;

   public SessionController(RangeTrackingController config) {
      this.context = config.appContext;
      this.playbackInfo = new PlaybackInfo();
      SessionListener sessionListener = config.ticketSource;
      // rejects a missing listener
      sessionListener.getClass();
      this.listener = sessionListener;
      this.surfaces = new SparseArray();
      EntryList emptyEntries = IndexEntry.EMPTY;
      RegularMap emptyMap = RegularMap.EMPTY;
      this.hasAudio = config.audioEnabled;
      this.trackSelector = config.state;
      long timeout = config.timeoutMs;
      // Stores the negated timeout, except the value -9223372036854775807, which is kept as is.
      // Example: 5000 becomes -5000.
      if (timeout != -9223372036854775807L) {
         timeout = -timeout;
      } else {
         timeout = -9223372036854775807L;
      }

      this.offsetUs = timeout;
      this.bandwidthMeter = config.bounds;
      // The clock gets the listener from the configuration and the same bandwidth source and track
      // selector kept here.
      this.clock = new SessionClock(config.listener, this.bandwidthMeter, this.trackSelector);
      this.listeners = new CopyOnWriteArraySet();
      AudioFormatBuilder formatBuilder = new AudioFormatBuilder();
      new AudioFormat(formatBuilder);
      this.positionUs = -9223372036854775807L;
      this.windowIndex = -1;
      this.pendingState = 0;
   }
}
