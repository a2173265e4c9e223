/*
 * Runs one of three start-up actions, chosen by kind. Kind 0, on API 33 and above, checks the
 * enabled state of the AppLocalesMetadataHolderService component. If it is not enabled, kind 0
 * reads locales through up.a from the locale service of the first live vp delegate, applies the
 * h35.X tags through the locale service when that list is empty, and then enables the component.
 * Kind 1 hands a kind 2 task to a one-thread executor, and kind 2 calls dw9.P.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.os.Build;

import java.lang.ref.WeakReference;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class LocaleInitTask implements Runnable {
    public final Context context;
    public final int kind;

    @Override
    public final void run() {
        int kind = this.kind;
        Context context = this.context;
        switch (kind) {
            case 0:
                // When the framework holds no app locales yet, apply the stored ones, then enable the holder service.
                if (Build.VERSION.SDK_INT >= 33) {
                    String localeTags;
                    ComponentName componentName = new ComponentName(this.context, "androidx.appcompat.app.AppLocalesMetadataHolderService");
                    // 1 is PackageManager.COMPONENT_ENABLED_STATE_ENABLED, so the block runs while
                    // the component is in its default or disabled state; because it is enabled at
                    // the end, later runs skip the block.
                    if (context.getPackageManager().getComponentEnabledSetting(componentName) != 1) {
                        Object systemService;
                        uq4 locales;
                        if (Build.VERSION.SDK_INT >= 33) {
                            hv delegates = vp.f0;
                            delegates.getClass();
                            bv iterator = new bv(delegates);
                            // Walks the weak references and stops at the first delegate that is
                            // still reachable and has a non-null j0 context; cleared references
                            // and null contexts are skipped.
                            while (true) {
                                if (!iterator.hasNext()) {
                                    systemService = null;
                                    break;
                                }
                                WeakReference weakReference = (WeakReference) iterator.next();
                                vp delegate = (vp) weakReference.get();
                                if (delegate != null) {
                                    Context delegateContext = ((iq) delegate).j0;
                                    if (delegateContext != null) {
                                        systemService = delegateContext.getSystemService("locale");
                                        break;
                                    }
                                }
                            }
                            // When no delegate qualifies, uq4.b is used as the locale list.
                            if (systemService != null) {
                                locales = new uq4(new vq4(up.a(systemService)));
                            } else {
                                locales = uq4.b;
                            }
                        } else {
                            locales = vp.Y;
                            if (locales == null) {
                                locales = uq4.b;
                            }
                        }
                        if (locales.a.a.isEmpty()) {
                            localeTags = h35.X(this.context);
                            Object localeService = context.getSystemService("locale");
                            // If the locale service is absent, the tags are read but not applied,
                            // and the component is still enabled below.
                            if (localeService != null) {
                                up.b(localeService, tp.a(localeTags));
                            }
                        }
                        // The flags value 1 is PackageManager.DONT_KILL_APP, so enabling the
                        // component does not restart the app process.
                        context.getPackageManager().setComponentEnabledSetting(componentName, 1, 1);
                    }
                }
                // This is set on every kind 0 run, including runs below API 33 and runs where the
                // component was already enabled.
                vp.e0 = true;
                return;
            case 1:
                // Core size 0, a maximum of 1 and an unbounded queue mean tasks run one at a time
                // on a thread created on demand; with a keep-alive of 0 ms, that thread ends once
                // it goes idle.
                ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue());
                threadPoolExecutor.execute(new LocaleInitTask(context, 2));
                return;

            default:
                dw9.P(this.context, new lu(4), dw9.i, false);
                return;
        }
    }

    /**
     * kind selects the branch in run: 0, 1, or any other value for the dw9.P branch.
     */
    public LocaleInitTask(Context context, int i) {
        this.kind = i;
        this.context = context;
    }
}
