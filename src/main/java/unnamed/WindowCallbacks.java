/*
 * Forwards Android component and window-focus callbacks to one owner: configuration changes are
 * passed on, low-memory and trim events empty the owner's image cache and resource store, and
 * focus changes go into the owner's focus state.
 */
package unnamed;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;
import android.view.ViewTreeObserver;

public final class WindowCallbacks implements ComponentCallbacks2, ViewTreeObserver.OnWindowFocusChangeListener {
    public final CallbackOwner owner;

    public WindowCallbacks(CallbackOwner callbackOwner) {
        this.owner = callbackOwner;
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        this.owner.updateConfiguration(configuration);
    }

    @Override
    public final void onLowMemory() {
        CallbackOwner callbackOwner = this.owner;
        callbackOwner.imageCache.entries.clear();
        SharedStateHolder sharedStateHolder = callbackOwner.resourceCache;
        // The resource store is cleared while holding its holder's lock, whereas the image cache
        // entries are cleared without one.
        synchronized (sharedStateHolder) {
            sharedStateHolder.store.clear();
        }
    }

    @Override
    public final void onTrimMemory(int i) {
        // Every trim level is handled like low memory, since the int argument is never examined.
        CallbackOwner callbackOwner = this.owner;
        callbackOwner.imageCache.entries.clear();
        SharedStateHolder sharedStateHolder = callbackOwner.resourceCache;
        synchronized (sharedStateHolder) {
            sharedStateHolder.store.clear();
        }
    }

    @Override
    public final void onWindowFocusChanged(boolean z) {
        this.owner.windowInfo.focusedState.setValue(Boolean.valueOf(z));
    }
}
