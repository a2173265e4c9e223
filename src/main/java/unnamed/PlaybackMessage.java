/*
 * Carries a type and payload to a target through the player's internal message queue. send may run
 * only once; when the player is released or its playback thread is dead, the message is logged and
 * delivery is reported as false instead.
 */
package unnamed;

import android.os.Looper;

public final class PlaybackMessage {
    public final MessageTarget target;

    public final PlayerImpl player;
    public final Looper looper;
    public int type;
    public Object payload;
    public boolean sent;

    public PlaybackMessage(final PlayerImpl player, final MessageTarget target, final MessageContext context, final int index, final Looper looper) {
        this.player = player;
        this.target = target;
        this.looper = looper;
    }
    
    /**
     * notifyAll wakes any thread waiting on this object's monitor and requires holding that
     * monitor, hence the synchronized method.
     */
    public final synchronized void notifyDelivery(final boolean b) {
        this.notifyAll();
    }
    
    public final void send() {
        MathUtils.checkState(!this.sent);
        this.sent = true;
        final PlayerImpl player = this.player;
        if (!player.released && player.playbackThread.getThread().isAlive()) {
            player.messageQueue.obtainMessage(14, this).send();
            return;
        }
        Logger.warn("ExoPlayerImplInternal", "Ignoring messages sent after release.");
        this.notifyDelivery(false);
    }
}
