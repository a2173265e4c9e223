/*
 * Static wrappers over Android async trace sections; an end call pairs with the begin call that
 * used the same name and integer cookie.
 */
package unnamed;

import android.os.Trace;

public abstract class TraceCompat {

    public static void beginSection(int i, String name) {
        Trace.beginAsyncSection(name, i);
    }

    public static void endSection(int i, String name) {
        Trace.endAsyncSection(name, i);
    }

    public static boolean isEnabled() {
        return Trace.isEnabled();
    }
}
