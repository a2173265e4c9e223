/*
 * Builds a worker instance from context, class name and parameters.
 */
package unnamed;

import android.content.Context;

public interface WorkFactory {
    WorkerInstance create(Context appContext, String workerClassName, WorkerParams workerParameters);
}
