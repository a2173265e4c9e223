/*
 * Builds one value per call of invoke, chosen by the kind fixed at construction: b45.A states,
 * Method handles found by reflection, uk2 values made from an enum's qualified name and constants,
 * zu wrappers, and a few constant results. Nothing is cached in this class, so every call runs its
 * branch again. Kinds not matched, negative or above 28, fall to the default branch.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;

import com.k2.consolelauncher.core.domain.games.GameIdentity;
import com.k2.consolelauncher.core.model.FolderPreview;
import com.k2.consolelauncher.core.model.FolderViewType;
import com.k2.consolelauncher.core.presentation.components.layout.FitLayoutKt;
import com.k2.consolelauncher.core.presentation.focusplayer.FocusPlayerHostKt;
import com.k2.consolelauncher.frontend.data.platforms.GameImage;
import com.k2.consolelauncher.frontend.data.platforms.GameImageType;

import java.lang.reflect.Method;

import kotlin.reflect.KProperty;

// Lazily creates initial states, reflective handles and serializers, selected by kind.
public final class DeferredFactory implements b83 {
    /**
     * Final, so a given instance always takes the same branch of invoke.
     */
    public final int kind;

    public DeferredFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            // Cases 0 and 1 are identical, as are 2 and 13; each passes its start value to b45.A.
            case 0:
                return b45.A(null);
            case 1:
                return b45.A(null);
            case 2: return b45.A(Boolean.FALSE);
            case 3: {
                // Prefer the java.nio based implementation when it is available.
                try {
                    // Class.forName throws ClassNotFoundException when the class cannot be loaded
                    // on this runtime, and that is the only path to the xs2 value.
                    Class.forName("java.nio.file.Files");
                    return new om2(9);
                } catch (ClassNotFoundException ignored) {
                    return new xs2(0);
                }
            }
            case 4: {
                // Here and in cases 6 to 11 a static field is read first, which makes the JVM
                // initialize its class if needed; the value read is discarded and a different
                // result is returned.
                KProperty[] properties = FitLayoutKt.delegatedProperties;
                return 0;
            }
            case 5: return new fw2();
            case 6: {
                kx2 value = kx2.l;
                return cx8.a;
            }
            case 7: {
                qb1 value = qy2.a;
                return wx1.a;
            }
            case 8: {
                qb1 value = qy2.a;
                return vk3.d0;
            }
            case 9: {
                qb1 value = qy2.a;
                return xx6.e0;
            }
            case 10: {
                qb1 value = qy2.a;
                return w37.e0;
            }
            case 11: {
                t08 local = FocusPlayerHostKt.LocalFocusPlayerTracker;
                return null;
            }
            case 12: {
                // values() returns a new array of the constants in declaration order; cases 14,
                // 17, 18 and the default branch build uk2 the same way.
                FolderPreview[] previews = FolderPreview.values();
                return new uk2("com.k2.consolelauncher.core.model.FolderPreview", previews);
            }
            case 13: return b45.A(Boolean.FALSE);
            case 14: {
                FolderViewType[] types = FolderViewType.values();
                return new uk2("com.k2.consolelauncher.core.model.FolderViewType", types);
            }
            case 15: {
                try {
                    // getDeclaredMethod finds the method whatever its access, and
                    // setAccessible(true) lifts the access check so the returned Method can be
                    // invoked.
                    Method m = SQLiteDatabase.class.getDeclaredMethod("getThreadSession");
                    m.setAccessible(true);
                    return m;
                } catch (Throwable ignored) {
                    return null;
                }
            }
            case 16: {
                try {
                    String[] names = p73.X;
                    // A missing Method in p73.Z or a missing return type yields null before any
                    // lookup is tried.
                    Method m = (Method) p73.Z.getValue();
                    if (m == null) return null;
                    Class<?> sessionClass = m.getReturnType();
                    if (sessionClass == null) return null;
                    // The parameter list must match exactly; any difference raises
                    // NoSuchMethodException, which the catch turns into null.
                    return sessionClass.getDeclaredMethod(
                            "beginTransaction",
                            Integer.TYPE, SQLiteTransactionListener.class, Integer.TYPE, CancellationSignal.class);
                } catch (Throwable ignored) {
                    return null;
                }
            }
            case 17: {
                f99[] days = f99.values();
                return new uk2("io.ktor.util.date.WeekDay", days);
            }
            case 18: {
                o85[] months = o85.values();
                return new uk2("io.ktor.util.date.Month", months);
            }
            // Cases 19 to 28 wrap a static value in zu with 0, except case 27, which passes 2 with
            // the same o28.a as case 28.
            case 19: return new zu(hb3.a, 0);
            case 20: return new zu(ma3.a, 0);
            case 21: return new zu(ja3.a, 0);
            case 22: return new zu(ta3.a, 0);
            case 23: return new zu(q88.a, 0);
            case 24: return new zu(eb3.a, 0);
            case 25: return new zu(qw6.a, 0);
            case 26: return new zu(ae3.a, 0);
            case 27: {
                GameIdentity.Companion companion = GameIdentity.Companion;
                return new zu(o28.a, 2);
            }
            case 28: {
                GameIdentity.Companion companion = GameIdentity.Companion;
                return new zu(o28.a, 0);
            }
            default: {
                GameImage.Companion companion = GameImage.Companion;
                GameImageType[] types = GameImageType.values();
                return new uk2("com.k2.consolelauncher.frontend.data.platforms.GameImageType", types);
            }
        }
    }
}
