// Stand-in for JavaSteam (in.dragonbra:javasteam; the served
// 1.2.0 lacks most imported classes): delivers a client's callbacks to the consumers subscribed to their classes.
package in.dragonbra.javasteam.steam.steamclient.callbackmgr;

import in.dragonbra.javasteam.steam.steamclient.SteamClient;
import in.dragonbra.javasteam.util.compat.Consumer;
import java.io.Closeable;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class CallbackManager {
    private final SteamClient client;
    private final List<Object[]> subscriptions = new CopyOnWriteArrayList<>();

    public CallbackManager(SteamClient client) {
        this.client = client;
    }

    public <T> Closeable subscribe(Class<? extends T> callbackType, Consumer<T> callbackFunc) {
        Object[] subscription = {callbackType, callbackFunc};
        subscriptions.add(subscription);
        return () -> subscriptions.remove(subscription);
    }

    /** Waits up to timeout ms for one callback and runs its subscribers. */
    @SuppressWarnings("unchecked")
    public void runWaitCallbacks(long timeout) {
        Object callback;
        try {
            callback = client.takeCallback(timeout);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return;
        }
        if (callback == null) return;
        for (Object[] subscription : subscriptions) {
            if (((Class<?>) subscription[0]).isInstance(callback)) ((Consumer<Object>) subscription[1]).accept(callback);
        }
    }
}
