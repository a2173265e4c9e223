/*
 * Uses its selector to build one piece of host activity setup. The options are: reporting fully
 * drawn, a reporter that reports through the activity's executor, an observer registered on the
 * host lifecycle, a view model factory given the intent extras, or a back dispatcher. Selector 1
 * wraps a selector-0 instance, so the reporter's callback is the fully-drawn report.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

public final class ViewModelInitializers implements NullaryCallback {
    public final int owner;
    public final HostActivity subject;

    public ViewModelInitializers(HostActivity hostActivity, int i) {
        this.owner = i;
        this.subject = hostActivity;
    }

    @Override
    public final Object invoke() {
        int i = this.owner;
        HostActivity receiver = this.subject;
        switch (i) {
            case 0:
                receiver.reportFullyDrawn();
                return UnitValue.INSTANCE;
            case 1:
                return new DrawnReporter(receiver.reportExecutor, new ViewModelInitializers(receiver, 0));
            case 2: {
                final ActivityObserver activityHelper = new ActivityObserver();
                receiver.hostLifecycle().addObserver(activityHelper);
                return activityHelper;
            }
            case 3:
                // Extras are null when the activity has no intent.
                return new StateViewModelFactory(receiver.getApplication(), receiver, receiver.getIntent() != null ? receiver.getIntent().getExtras() : null);
            default: {
                final BackDispatcher dispatcher = new BackDispatcher(new HostFallback(receiver, 0));
                // On API 33 and above the dispatcher is registered with the activity, directly
                // when already on the main thread and otherwise by posting to the main looper.
                // Below 33 it is returned without that registration.
                if (Build.VERSION.SDK_INT >= 33) {
                    Looper mainLooper = Looper.getMainLooper();
                    Looper myLooper = Looper.myLooper();
                    if (!Checks.areEqual(myLooper, mainLooper)) {
                        new Handler(Looper.getMainLooper()).post(new TaggedRunnable(10, receiver, dispatcher));
                    } else {
                        receiver.lifecycleHelper.register(new LifecycleCallbackObserver(0, dispatcher, receiver));
                    }
                }
                return dispatcher;
            }
        }
    }
}
