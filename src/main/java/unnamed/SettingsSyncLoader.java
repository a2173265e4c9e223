/*
 * Runs settings sync tasks on the given executor once the context passes the permission check.
 * fetchAll returns a future: an already completed one without permission, otherwise the submitted
 * SyncTask in mode 0. refresh submits mode 1 only when there is at least one callback and
 * permission is granted, and it discards the future in every case, so callers cannot wait on it.
 */
package unnamed;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.Executor;

public final class SettingsSyncLoader implements SyncSource, SyncCallbacks {
    public final LazyHolder dataStore;
    public final Set callbacks;

    public final Executor executor;

    public final Context context;
    public final ResultsHolder resultsHolder;

    public SettingsSyncLoader(Context context,
                              String name,
                              Set set,
                              ResultsHolder resultsHolder,
                              Executor executor) {
        // The data store is wrapped in a LazyHolder built from the context and name.
        this.dataStore = new LazyHolder(new FactoryProvider(1, context, name));
        this.callbacks = set;
        this.executor = executor;
        this.resultsHolder = resultsHolder;
        this.context = context;
    }

    public final Event fetchAll() {
        Context localcontext = this.context;
        if (!Permissions.isGranted(localcontext)) {
            return AsyncTasks.immediateFuture("");
        }

        SyncTask syncTask = new SyncTask(this, 0);
        return AsyncTasks.submit(this.executor, syncTask);
    }

    public final void refresh() {
        Set callbacks = this.callbacks;
        if (callbacks.size() <= 0) {
            AsyncTasks.immediateFuture(null);
            return;
        }
        Context localcontext = this.context;
        if (!Permissions.isGranted(localcontext)) {
            AsyncTasks.immediateFuture(null);
            return;
        }

        SyncTask syncTask = new SyncTask(this, 1);
        AsyncTasks.submit(this.executor, syncTask);
    }
}
