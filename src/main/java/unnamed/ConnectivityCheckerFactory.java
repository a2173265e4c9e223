/*
 * Turns a Context into a connectivity checker. It uses the application context's
 * ConnectivityManager, and only when that manager exists and the app holds ACCESS_NETWORK_STATE.
 * Otherwise it returns Constraint.DEFAULT. CONNECTIVITY_CHECKER is the shared function object that
 * callers invoke with a Context.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;

public final class ConnectivityCheckerFactory extends FunctionReferenceWrapper implements UnaryCallback {
    public static final ConnectivityCheckerFactory CONNECTIVITY_CHECKER = new ConnectivityCheckerFactory(1, DismissedState.class, "ConnectivityChecker", "ConnectivityChecker(Landroid/content/Context;)Lcoil3/network/ConnectivityChecker;", 1);

    @Override
    public final Object invoke(Object obj) {
        Context context = (Context) obj;
        // The application context is used for both the service lookup and the permission check, so
        // the result does not hold on to the caller's context.
        Context applicationContext = context.getApplicationContext();
        ConnectivityManager connectivityManager = applicationContext.getSystemService(ConnectivityManager.class);
        if (connectivityManager != null) {
            // A result of 0 is the granted result, so any other value falls through to the default
            // checker.
            if (PermissionChecks.checkSelfPermission(applicationContext, "android.permission.ACCESS_NETWORK_STATE") == 0) {
                try {
                    return new InternetConnectivity(connectivityManager);
                } catch (Exception unused) {
                    // If building InternetConnectivity throws, the caller gets the default checker
                    // instead of the exception.
                    return Constraint.DEFAULT;
                }
            }
        }
        return Constraint.DEFAULT;
    }

    public ConnectivityCheckerFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
