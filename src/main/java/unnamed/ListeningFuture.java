/*
 * A Future that can also register a Runnable listener together with the Executor it should run on.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface ListeningFuture extends Future {
    void addListener(Runnable runnable, Executor executor);
}
