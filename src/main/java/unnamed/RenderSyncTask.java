/*
 * Runnable that forwards to one of two static RenderSynchronizer operations on the held
 * synchronizer, chosen by mode.
 */
package unnamed;

import com.discord.org.webrtc.RenderSynchronizer;

public final class RenderSyncTask implements Runnable {
  public final RenderSynchronizer synchronizer;
  public final int mode;

  public RenderSyncTask(RenderSynchronizer synchronizer, int mode) {
    this.mode = mode;
    this.synchronizer = synchronizer;
  }

  @Override
  public void run() {
    // Mode 0 calls c, and every other mode calls b.
    switch (this.mode) {
      case 0: {
        RenderSynchronizer.c(this.synchronizer);
        break;
      }
      default: {
        RenderSynchronizer.b(this.synchronizer);
      }
    }
  }
}
