/*
 * Consumer that, given a pair holder, posts a runnable carrying the stored time to the client's
 * Android handler. It does so only if that holder is still the registry's active one and a
 * listener is attached.
 */
package unnamed;

import android.os.Handler;

public final class DelayedPostAction implements ValueConsumer {
    public final long time;

    public DelayedPostAction(long time) {
        this.time = time;
    }

    @Override
    public final void invoke(Object obj) {
        PairHolder pairHolder = (PairHolder) obj;
        HolderRegistry registry = pairHolder.first;
        // A holder that is no longer the active one is ignored, so a superseded request posts
        // nothing.
        if (pairHolder == registry.activeHolder) {
            ListenerRef listener = registry.listener;
            if (listener != null) {
                HandlerClient client = (HandlerClient) listener.target;
                // The client is marked pending even when there is no handler to post to.
                client.pending = true;
                NavStateKey navStateKey = client.poster;
                Handler handler = (Handler) navStateKey.handler;
                if (handler != null) {
                    handler.post(new PostRunnable(navStateKey, this.time));
                }
            }
        }
    }
}
