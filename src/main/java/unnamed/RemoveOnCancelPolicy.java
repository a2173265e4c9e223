package unnamed;

import java.lang.reflect.Method;
import java.util.concurrent.ScheduledThreadPoolExecutor;

/**
 * Looks up {@link ScheduledThreadPoolExecutor#setRemoveOnCancelPolicy(boolean)} reflectively;
 * the field stays null when the lookup fails.
 */
public abstract class RemoveOnCancelPolicy {

  public static final Method removeOnCancelPolicyMethod;

  static {
    // Left as null if the lookup throws, so callers must check the field for null before invoking
    // it.
    Method cancelPolicyMethod = null;
    try {
      cancelPolicyMethod =
          ScheduledThreadPoolExecutor.class.getMethod("setRemoveOnCancelPolicy", boolean.class);
    } catch (Throwable t) {
      // Lookup failed; the method stays null.
    }
    removeOnCancelPolicyMethod = cancelPolicyMethod;
  }

}
