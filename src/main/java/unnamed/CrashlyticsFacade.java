/*
 * Front for crash reporting: getInstance fetches the shared instance from the app registry, and
 * log and recordException wrap their input in a task and submit it to the controller's common
 * worker queue instead of doing the work on the caller's thread.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class CrashlyticsFacade {
    public final CrashReportCore controller;

    public CrashlyticsFacade(CrashReportCore controller) {
        this.controller = controller;
    }

    public static CrashlyticsFacade getInstance() {
        AppRegistry appRegistry = AppRegistry.getInstance();
        appRegistry.ensureActive();
        CrashlyticsFacade facade = (CrashlyticsFacade) appRegistry.components.get(CrashlyticsFacade.class);
        if (facade != null) {
            return facade;
        }
        // When the registry holds no instance, the missing component is reported through
        // ErrorHelpers, and null is returned if that call comes back normally.
        ErrorHelpers.reportMissing("FirebaseCrashlytics component is not present.");
        return null;
    }

    public final void log(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        CrashReportCore controller = this.controller;
        // Log entries carry milliseconds since the controller's startTime, not wall-clock time;
        // for example, a start of 1000 and a current time of 4500 give 3500.
        long elapsed = currentTimeMillis - controller.startTime;
        ((TaskQueue) controller.workers.commonWorker).submit(new CoreLogTask(controller, elapsed, str, 0));
    }

    public final void recordException(Exception exception) {
        Map emptyMap = Collections.EMPTY_MAP;
        CrashReportCore controller = this.controller;
        ((TaskQueue) controller.workers.commonWorker).submit(new ExceptionLogTask(controller, exception));
    }
}
