/*
 * Adapts an Android Handler to the Executor interface. Each command is posted to the handler's
 * message queue, so it runs later on the handler's thread rather than during execute. Every mode
 * posts the command the same way. Modes other than 0 and 1 first read
 * SystemInputDevices.candidates.
 */
package unnamed;

import android.os.Handler;

import com.k2.consolelauncher.core.presentation.controller.CachedControllerCandidates;
import com.k2.consolelauncher.core.presentation.controller.SystemInputDevices;

import java.util.concurrent.Executor;

public final class HandlerExecutor2 implements Executor {
    public final int mode;
    public final Handler handler;

    public HandlerExecutor2(Handler handler, int mode) {
        this.mode = mode;
        this.handler = handler;
    }

    @Override
    public final void execute(Runnable command) {
        int mode = this.mode;
        Handler handler = this.handler;
        switch (mode) {
            case 0:
                handler.post(command);
                return;
            case 1:
                handler.post(command);
                return;
            default:
                // Reading this static field loads and initializes SystemInputDevices if that has
                // not already happened, before the post.
                CachedControllerCandidates cachedControllerCandidates = SystemInputDevices.candidates;
                handler.post(command);
                return;
        }
    }
}
