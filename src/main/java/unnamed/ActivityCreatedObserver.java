/*
 * Hands each newly created activity to LifecycleReports.inject; all other lifecycle callbacks are
 * inherited unchanged from ActivityCallbacksAdapter.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

public final class ActivityCreatedObserver extends ActivityCallbacksAdapter {
    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        int i = LifecycleReportHost.flags;
        LifecycleReports.inject(activity);
    }
}
