/*
 * Watches one path with FileObserver and forwards the path string of each event to every
 * registered UnaryCallback; the event code itself is not passed on.
 */
package unnamed;

import android.os.FileObserver;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class DirectoryWatcher extends FileObserver {
    public static final Object LOCK = new Object();
    public static final LinkedHashMap WATCHERS = new LinkedHashMap();
    /**
     * A copy-on-write list lets listeners be added or removed while onEvent is iterating, without
     * a ConcurrentModificationException.
     */
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();

    public DirectoryWatcher(String path) {
        super(path, 128);
    }

    @Override
    public final void onEvent(int i, String str) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((UnaryCallback) it.next()).invoke(str);
        }
    }
}
