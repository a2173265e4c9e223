/*
 * Supplies a fixed-size list of two tasks, a synchronous one first and then one bound to the given
 * executor, and an immutable one-item list from getEmptyList.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

public final class ExecutorConfig extends SubtitleFormatHandler {

    public ExecutorConfig(int dummy) {
        super(dummy);
    }

    @Override
    public final List<ExecutorTask> createExecutorList(Executor executor) {
        return Arrays.asList(new SyncTask(), new ExecutorBoundTask(executor));
    }

    @Override
    public final List<SingleItem> getEmptyList() {
        return Collections.singletonList(new SingleItem(1));
    }
}
