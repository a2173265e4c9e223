/*
 * Hooks lifecycle observation into a plain Activity. attachListener forwards an event object to
 * the activity's lifecycle, but only when the activity is an sk4 whose lifecycle is a wk4;
 * otherwise it does nothing. installLifecycleFragment adds a headless yr6 fragment under a fixed
 * tag, at most once per fragment manager. On API 29 and above it also registers a yr6.a
 * activity-callbacks object.
 */
package unnamed;

import android.app.Activity;
import android.app.FragmentManager;
import android.os.Build;

public abstract class ActivityLifecycleHelper {
   public static void attachListener(Activity activity, hk4 event) {
      // The getClass call fails with a NullPointerException on a null event before any lookup.
      event.getClass();
      if (activity instanceof sk4) {
         jk4 lifecycle = ((sk4)activity).i();
         if (lifecycle instanceof wk4) {
            ((wk4)lifecycle).g(event);
         }

      }
   }

   public static void installLifecycleFragment(Activity activity) {
      // This callback registration runs on every call, even when the tagged fragment already
      // exists.
      if (Build.VERSION.SDK_INT >= 29) {
         yr6.a.Companion.getClass();
         activity.registerActivityLifecycleCallbacks(new yr6.a());
      }

      FragmentManager fragmentManager = activity.getFragmentManager();
      // Looking the fragment up by tag first keeps repeated calls from adding a second one.
      if (fragmentManager.findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag") == null) {
         fragmentManager.beginTransaction()
                 .add(new yr6(), "androidx.lifecycle.LifecycleDispatcher.report_fragment_tag").commit();
         // executePendingTransactions runs the commit at once, so a later tag lookup in the same
         // pass finds the fragment.
         fragmentManager.executePendingTransactions();
      }

   }
}
