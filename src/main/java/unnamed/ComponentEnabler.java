/*
 * Turns an app component on or off through the Android package manager, and skips the write when
 * the current state already matches the request. Each outcome is logged at debug level. An
 * exception from either package-manager call is caught and logged, so the method always returns
 * normally.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.util.Log;

public abstract class ComponentEnabler {
    public static final String TAG = LogHelper.tagWithPrefix("PackageManagerHelper");

    public static void setComponentEnabled(Context context, Class klass, boolean enabled) {
        String disabledText = "disabled";
        String tag = ComponentEnabler.TAG;
        try {
            String name = klass.getName();
            int componentEnabledSetting = context.getPackageManager()
                    .getComponentEnabledSetting(new ComponentName(context, name));
            // Only setting 1 counts as enabled here, so a component in the default state (0) is
            // treated as disabled. For example, asking to disable a default-state component is
            // skipped, while asking to enable it performs the write.
            if (enabled == (componentEnabledSetting != 0 && componentEnabledSetting == 1)) {
                LogHelper.get().debug(tag, "Skipping component enablement for ".concat(klass.getName()));
                return;
            }
            // Writes 1 (enabled) or 2 (disabled); the final argument 1 asks the package manager
            // not to kill the app.
            context.getPackageManager()
                    .setComponentEnabledSetting(new ComponentName(context, klass.getName()), enabled ? 1 : 2, 1);
            LogHelper.get().debug(tag,
                    new StringBuilder().append(klass.getName()).append(" ").append(enabled ? "enabled" : "disabled").toString());
            return;
        } catch (Exception e) {
            LogHelper logger = LogHelper.get();
            String message = new StringBuilder().append(klass.getName()).append(" could not be ").append(enabled ? "enabled" : disabledText)
                    .toString();
            // The exception is only written to the log when the logger's minimum level is debug
            // (3) or lower; otherwise the failure is silently dropped.
            if (logger.minLevel <= 3) {
                Log.d(tag, message, e);
            }
            return;
        }
    }
}
