/*
 * Builds a Handler on a given looper whose messages are asynchronous where the platform allows,
 * falling back step by step. The static block tries this once for the main looper at class load.
 * It wraps the result in a HandlerHolder, or keeps the failure in a FailedHolder instead of
 * letting class loading fail.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

public abstract class MainHandlers {
    private static volatile Choreographer choreographer;
    public static final int zero = 0;

    static {
        Object holder;
        try {
            Handler handler = createHandler(Looper.getMainLooper());
            holder = new HandlerHolder(handler);
        } catch (Throwable e) {
            holder = new FailedHolder(e);
        }
        HandlerHolder mainHandler = (HandlerHolder) (holder instanceof FailedHolder ? null : holder);
    }

    public static final Handler createHandler(Looper looper) {
        Handler async;
        try {
            int sdk = Build.VERSION.SDK_INT;
            // From API 28, the createAsync factory is called by reflection. Below that, the
            // three-argument constructor with async set to true is tried, and if it does not exist
            // a plain Handler on the same looper is returned.
            if (sdk >= 28) {
                Object result = Handler.class.getDeclaredMethod("createAsync", new Class[]{Looper.class}).invoke(null, looper);
                async = (Handler) result;
            } else {
                try {
                    Object created = Handler.class.getDeclaredConstructor(new Class[]{Looper.class, Handler.Callback.class, Boolean.TYPE}).newInstance(new Object[]{looper, null, Boolean.TRUE});
                    async = (Handler) created;
                } catch (NoSuchMethodException e) {
                    Handler handler = new Handler(looper);
                    return handler;
                }
            }
            return async;
        } catch (Throwable thrown) {
            // Any other failure, including reflection errors, is rethrown unchecked through
            // rethrow.
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
