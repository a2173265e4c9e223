/*
 * Runnable whose kind, fixed at construction, picks one action in run. Kind 1 refreshes a debug
 * flag on each registered ComposeRootView while holding the shared list's lock. Kinds 0 and 2 to 5
 * each make one static access, and any other kind does nothing.
 */
package unnamed;

import android.os.Build;

import com.discord.org.webrtc.EglBase10Impl;
import com.discord.org.webrtc.EglBase14Impl;
import com.discord.socialsdk.NativeCalls;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

public final class TaskRunner implements Runnable {
    public final int kind;

    private final void flush() {}

    private final void clearState() {}

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                {
                    // Reads the static field and discards the value.
                    int ignored = AlarmManagerSchedulerBroadcastReceiver.a;
                    return;
                }
            case 1:
                {
                    // Refreshes the layout-bounds debug flag on every registered root view.
                    ViewVector views = ComposeRootView.instances;
                    // Holding the list's lock keeps items and size consistent while they are read
                    // and walked.
                    synchronized (views) {
                        int sdk = Build.VERSION.SDK_INT;
                        Object[] items = views.items;
                        int size = views.size;
                        int index = 0;
                        // Before SDK 30, each view re-reads the flag and gets a kind-2 task posted
                        // only when the value changed; from SDK 30 on, every view gets a kind-3
                        // task posted unconditionally.
                        if (sdk < 30) {
                            for (; index < size; index++) {
                                ComposeRootView view = (ComposeRootView) items[index];
                                boolean showLayoutBounds = view.getShowLayoutBounds();
                                Class lookupClass = ComposeRootView.lookupClass;
                                view.setShowLayoutBounds(LayoutDebugFlags.readShowLayoutBounds());
                                if (showLayoutBounds != view.getShowLayoutBounds()) {
                                    view.post(new ComposeRootViewTask(view, 2));
                                }
                            }
                        } else {
                            for (; index < size; index++) {
                                ComposeRootView view = (ComposeRootView) items[index];
                                view.post(new ComposeRootViewTask(view, 3));
                            }
                        }
                    }
                    return;
                }
            case 2:
                // Kinds 2 to 5 each call one static method on the imported classes and return.
                EglBase10Impl.EglConnection.b();
                return;
            case 3:
                EglBase14Impl.EglConnection.a();
                return;
            case 4:
                NativeCalls.b();
                return;
            case 5:
                NativeCalls.c();
                return;
            default:
                return;
        }
    }

    public TaskRunner(int kind) {
        this.kind = kind;
    }

    public TaskRunner(TaskHost taskHost, int index) {
        // Ignores both arguments; kind 7 matches no case, so run does nothing.
        this.kind = 7;
    }
}
