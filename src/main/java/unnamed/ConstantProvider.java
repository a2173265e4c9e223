/*
 * Turns one int variant, fixed at construction, into the result of the no-argument invoke, so a
 * single b83 class can stand for many small factories. Each call recomputes its case. Cases that
 * wrap a value in zu build a new zu every time, case 22 gives a fresh UUID string and case 12 the
 * calling thread's id. Several cases only read a static field and then return a constant, cx8.a,
 * null or Boolean.FALSE. No state besides the variant is kept.
 */
package unnamed;

import com.k2.consolelauncher.controls.ProfileRepositoryImpl;
import com.k2.consolelauncher.controls.ProfileStorage;
import com.k2.consolelauncher.core.model.PortraitLayout;
import com.k2.consolelauncher.core.model.PortraitTopScreen;
import com.k2.consolelauncher.core.presentation.notifications.NotificationActions;
import com.k2.consolelauncher.core.presentation.pause.PauseLayout;
import com.k2.consolelauncher.core.presentation.pause.PauseNotificationsPageKt;
import com.k2.consolelauncher.core.presentation.pause.PausePagePartsKt;
import com.k2.consolelauncher.core.presentation.slots.PortraitTopStackSlotKt;
import com.k2.consolelauncher.di.PlayerWiringKt;
import com.k2.consolelauncher.frontend.data.platforms.model.Platform;
import com.k2.consolelauncher.frontend.data.platforms.model.PlatformIndex;
import com.k2.consolelauncher.frontend.data.platforms.model.PlatformInfo;
import com.k2.consolelauncher.frontend.data.platforms.model.Player;

import java.util.List;
import java.util.UUID;

public final class ConstantProvider implements b83 {
    /**
     * Chooses the case in invoke. Values 0 to 28 have their own cases; 29 and any other value,
     * negative included, take the default.
     */
    public final int $variant;

    public ConstantProvider(int variant) {
        this.$variant = variant;
    }

    @Override
    public final Object invoke() {
        int variant = this.$variant;
        // The shared cx8.a value, returned by the cases that produce no other result.
        cx8 unit = cx8.a;
        switch (variant) {
            case 0:
                {
                    // The field value is never used. Reading a non-constant static field makes the
                    // JVM initialize its class first, and that is this read's only effect.
                    t08 local = z16.a;
                    return null;
                }
            case 1:
                {
                    NotificationActions actions = PauseNotificationsPageKt.defaultActions;
                    return unit;
                }
            case 2:
                {
                    qb1 local = PausePagePartsKt.localLayout;
                    return unit;
                }
            case 3:
                {
                    qb1 local = PausePagePartsKt.localLayout;
                    return PauseLayout.Large;
                }
            case 4:
                {
                    qb1 local = PausePagePartsKt.localLayout;
                    return null;
                }
            case 5:
                return new jx5(0);
            case 6:
                {
                    Platform.Companion companion = Platform.Companion;
                    // A new zu is built on every call around the given value and 0; the Companion
                    // read before it has no other use.
                    return new zu(o28.a, 0);
                }
            case 7:
                {
                    Platform.Companion companion = Platform.Companion;
                    return new zu(rs4.a, 0);
                }
            case 8:
                return b45.A(Boolean.FALSE);
            case 9:
                {
                    PlatformIndex.Companion companion = PlatformIndex.Companion;
                    return new zu(PlatformIndex.PlatformEntry.$serializer.a, 0);
                }
            case 10:
                {
                    PlatformInfo.Companion companion = PlatformInfo.Companion;
                    return new zu(Player.$serializer.a, 0);
                }
            case 11:
                // Lowers the scheduling priority of whichever thread calls invoke, since larger
                // values mean lower priority on Android.
                android.os.Process.setThreadPriority(10);
                return unit;
            case 12:
                // Returns the calling thread's kernel thread id, autoboxed to Integer.
                return android.os.Process.myTid();
            case 13:
                {
                    kz1 dispatcher = b82.a;
                    return fy1.Y;
                }
            case 14:
                {
                    v76 fallback = v76.c;
                    String property = System.getProperty("java.version");
                    v76 version;
                    try {
                        // "<version>-<update>" or "<version>_<update>"
                        List parts = y28.A0(property, new char[]{'-', '_'}, 6);
                        // Only an exact two-part split is used: parts ["x", "7"] give v76("x", 7).
                        // Any other count keeps the whole property with update -1.
                        if (parts.size() == 2) {
                            String name = (String) parts.get(0);
                            String update = (String) parts.get(1);
                            version = new v76(name, Integer.parseInt(update));
                        } else {
                            version = new v76(property, -1);
                        }
                    } catch (Throwable e) {
                        version = v76.c;
                    }
                    return version;
                }
            case 15:
                {
                    k85 module = PlayerWiringKt.playerModule;
                    return unit;
                }
            case 16:
                return 24;
            case 17:
                {
                    PortraitLayout[] layouts = PortraitLayout.values();
                    // Pairs the enum's fully qualified name with all its constants, which values()
                    // returns as a new array in declaration order.
                    return new uk2("com.k2.consolelauncher.core.model.PortraitLayout", layouts);
                }
            case 18:
                {
                    PortraitTopScreen[] screens = PortraitTopScreen.values();
                    return new uk2("com.k2.consolelauncher.core.model.PortraitTopScreen", screens);
                }
            case 19:
                {
                    t08 local = PortraitTopStackSlotKt.localTopStack;
                    return Boolean.FALSE;
                }
            case 20:
                {
                    t08 local = PortraitTopStackSlotKt.localTopStack;
                    return null;
                }
            case 21:
                {
                    int value = dc6.a;
                    return Boolean.FALSE;
                }
            case 22:
                // A new random UUID string is produced on each call, so repeated invokes of
                // variant 22 give different values.
                return UUID.randomUUID().toString();
            case 23:
                {
                    xo6 store = ProfileStorage.store;
                    // throw null raises a NullPointerException, so this variant never returns
                    // normally. Case 24 also never returns a value after y28.o0(null).
                    throw null;
                }
            case 24:
                {
                    y28.o0(null);
                    throw null;
                }
            case 25:
                return new zu(ei3.Companion.serializer(), 0);
            case 26:
                return new zu(ci3.Companion.serializer(), 0);
            case 27:
                return new zu(gj6.a, 0);
            case 28:
                return new zu(lj6.Companion.serializer(), 0);
            default:
                return new zu(jj6.Companion.serializer(), 0);
        }
    }

    public ConstantProvider(ProfileRepositoryImpl repository, int variant) {
        this.$variant = variant;
    }
}
