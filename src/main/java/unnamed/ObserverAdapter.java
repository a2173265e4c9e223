/*
 * Passes Android content change notifications to one of three targets, chosen by constructor and
 * stored in kind. Kind 0 offers a Unit to a ChangeChannel, kind 1 raises a ChangeFlag and kind 2
 * invalidates a ContentCache. The platform's default onChange(boolean, Uri) calls
 * onChange(boolean), so kinds 1 and 2 are handled there while kind 0 is handled in the Uri
 * overload.
 */
package unnamed;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ObserverAdapter extends ContentObserver {
    public final int kind;
    public final Object target;

    public ObserverAdapter(ChangeFlag changeFlag) {
        super(null);
        this.kind = 1;
        Objects.requireNonNull(changeFlag);
        this.target = changeFlag;
    }

    @Override // android.database.ContentObserver
    public void onChange(boolean z) {
        switch (this.kind) {
            case 1:
                ((AtomicBoolean) ((ChangeFlag) this.target).changed).set(true);
                return;
            case 2:
                ContentCache cache = (ContentCache) this.target;
                // The cached value is cleared and the invalidate callback is run under cache.lock,
                // so code holding that lock sees both steps together.
                synchronized (cache.lock) {
                    cache.cachedValue = null;
                    cache.onInvalidate.run();
                }
                synchronized (cache) {
                    Iterator it = cache.listeners.iterator();
                    if (it.hasNext()) {
                        if (it.next() == null) {
                            throw null;
                        }
                        throw new ClassCastException();
                    }
                }
                return;
            default:
                super.onChange(z);
                return;
        }
    }

    public ObserverAdapter(ContentCache cache) {
        super(null);
        this.kind = 2;
        this.target = cache;
    }

    public ObserverAdapter(ChangeChannel channel, Handler handler) {
        // Only this kind gives the platform a Handler, which the platform uses to deliver the
        // callbacks.
        super(handler);
        this.kind = 0;
        this.target = channel;
    }

    @Override // android.database.ContentObserver
    public void onChange(boolean z, Uri uri) {
        switch (this.kind) {
            case 0:
                ((ChangeChannel) this.target).offer(UnitValue.INSTANCE);
                return;
            default:
                super.onChange(z, uri);
                return;
        }
    }
}
