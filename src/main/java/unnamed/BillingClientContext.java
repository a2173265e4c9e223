/*
 * Carries either a platform context or a listener-backed set of holders, depending on which
 * constructor built it. The Object-taking constructor just stores its argument, which
 * isBillingOverridesTestingEnabled later casts to an Android Context to read a manifest flag. The
 * registry constructor instead fills stateHolder with a new StateHolder, cache with a BoundedCache
 * of 20, and context with an empty ArrayList, then registers a ContextListener over this instance.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

public final class BillingClientContext {
    public final Object context;
    public volatile Object stateHolder;
    public volatile Object cache;

    public boolean isBillingOverridesTestingEnabled() {
        try {
            Context context = (Context) this.context;
            // The flag 128 is PackageManager.GET_META_DATA, so metaData is populated. A failed
            // cast, a missing package or a null metaData bundle all land in the catch, which logs
            // and answers false.
            return context.getPackageManager().getApplicationInfo(context.getPackageName(), 128).metaData
                    .getBoolean("com.google.android.play.billingclient.enableBillingOverridesTesting", false);
        } catch (Exception e) {
            BillingLog.error("BillingClient", "Unable to retrieve metadata value for enableBillingOverridesTesting.", e);
            return false;
        }
    }

    public BillingClientContext(Object context) {
        this.context = context;
    }

    public BillingClientContext(ListenerRegistry listenerRegistry) {
        StateHolder d = new StateHolder();
        BoundedCache al = new BoundedCache(20);
        this.stateHolder = d;
        this.context = new ArrayList();
        this.cache = al;
        // Registration comes last, so the listener receives an instance whose three fields are
        // already assigned.
        listenerRegistry.register(new ContextListener(this));
    }
}
