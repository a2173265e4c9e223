/*
 * Executor whose kind chooses how tasks run: kind 0 hands them to the shared task executor, kind 1
 * drops them, and every other kind runs them at once on the calling thread.
 */
package unnamed;

import com.k2.consolelauncher.core.domain.SoundEffectsPlayer;

import java.util.List;
import java.util.concurrent.Executor;

public final class RunnableExecutor implements Executor {
    public final int kind;

    public RunnableExecutor(int kind) {
        this.kind = kind;
    }

    private final void runTask(Runnable runnable) {}

    @Override
    public final void execute(Runnable runnable) {
        switch (kind) {
            case 0:
                TaskExecutorHolder.getInstance().delegate.executor.execute(runnable);
                return;
            case 1:
                // The task is dropped without running.
                break;
            case 2:
                runnable.run();
                break;
            case 3:
                runnable.run();
                return;
            case 4:
                runnable.run();
                return;
            default:
                {
                    // Reading SoundEffectsPlayer.effectList first makes that class initialize
                    // before the task runs.
                    List effects = SoundEffectsPlayer.effectList;
                    runnable.run();
                    return;
                }
        }
    }
}
