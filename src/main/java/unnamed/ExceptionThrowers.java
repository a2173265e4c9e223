/*
 * Static helpers here each build an exception from a prefix and values and throw it, so they never
 * return normally; the checked ones (FileNotFoundException, InvalidKeySpecException, IOException)
 * go through sneakyThrow, so callers need no throws clause. Instances instead carry a kind number
 * that picks the result of c, m and apply, while count and n do the same work for every kind.
 */
package unnamed;

import android.util.Log;

import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;
import com.k2.consolelauncher.feature.home.di.HomeModuleKt;
import com.k2.consolelauncher.feature.home.domain.ConnectedControllers;
import com.k2.consolelauncher.gamepad.data.ControllerManager;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.spec.InvalidKeySpecException;
import java.util.NoSuchElementException;

public final class ExceptionThrowers implements bo5, c81, lp2, x83, ConnectedControllers {
    /**
     * Set once by either constructor and read by c, m and apply to pick their branch.
     */
    public final int kind;

    public ExceptionThrowers(int i) {
        this.kind = i;
    }

    /**
     * The message comes from mx7.g applied to the index and the text.
     */
    public static void throwUnknownField(int i) {
        throw new fx8(mx7.g(i, "An unknown field for index "));
    }

    public static void throwIllegalState(Object obj) {
        // A null obj fails in toString with NullPointerException before the IllegalStateException
        // is built.
        throw new IllegalStateException(obj.toString());
    }

    public static void throwFragmentError(Object obj, Object obj2) {
        throw new w58("Fragment " + obj + obj2);
    }

    @Override
    public void n(Exception exc) {
        // The error is logged with its stack trace and not rethrown, so the caller continues after
        // a failed fetch.
        Log.e("FirebaseCrashlytics", "Error fetching settings.", exc);
    }

    @Override
    public hp2[] c() {
        // Kind 11 yields a one-element array holding a new vv2; every other kind yields a new a13.
        // Each call builds a fresh array.
        switch (this.kind) {
            case 11:
                return new hp2[]{new vv2()};
            default:
                return new hp2[]{new a13()};
        }
    }

    @Override
    public Object m(s27 container) {
        // Kind 7 uses the installations registrar, kind 9 the sessions registrar's b, and any
        // other kind the sessions registrar's a.
        switch (this.kind) {
            case 7:
                return FirebaseInstallationsRegistrar.a(container);
            case 9:
                return FirebaseSessionsRegistrar.b(container);
            default:
                return FirebaseSessionsRegistrar.a(container);
        }
    }

    /**
     * Only i is kept; obj plays no part in the instance.
     */
    public ExceptionThrowers(Object obj, int i) {
        this.kind = i;
    }

    @Override
    public int count() {
        // Reading this static field loads HomeModuleKt before the count is taken. The value itself
        // is not used, and the result is the current size of ControllerManager.getGamepads().
        n28 homeModule = HomeModuleKt.homeModule;
        return ControllerManager.getGamepads().size();
    }

    @Override
    public Object apply(Object obj) {
        // Kind 13 joins the pair's two parts, so a = "x" and b = "y" give "x: y". Other kinds
        // return obj itself, cast to sq8, so any other type throws ClassCastException.
        switch (this.kind) {
            case 13:
                sb4 pair = (sb4) obj;
                return pair.a + ": " + pair.b;
            default:
                return (sq8) obj;
        }
    }

    public static void throwIllegalStateWithParts(Object obj, Object obj2, Object obj3, Object obj4, String str) {
        // The parts are joined in the order str, obj, obj2, obj3, obj4, and a null part shows as
        // "null".
        throw new IllegalStateException((str + obj + obj2 + obj3 + obj4).toString());
    }

    public static void throwFileNotFound(Object obj, String str) {
        try {
            // The checked exception is caught at once and rethrown through sneakyThrow, so it
            // reaches the caller unchanged even though this method declares nothing.
            throw new FileNotFoundException(str + obj);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void throwNoSuchElement(String str) {
        throw new NoSuchElementException(str);
    }

    public static void throwIllegalArgumentWithDouble(String str, double d) {
        throw new IllegalArgumentException(str + d);
    }

    public static void throwIllegalStateWithValues(String str, Object obj, Object obj2) {
        throw new IllegalStateException(str + obj + obj2);
    }

    public static void throwFormattedIllegalArgument(String str, Object[] objArr) {
        // If the format and the arguments don't match, String.format throws its own
        // IllegalFormatException instead of this one.
        String message = String.format(str, objArr);
        throw new IllegalArgumentException(message);
    }

    public static void throwInvalidKeySpec(Object obj) {
        try {
            throw new InvalidKeySpecException(obj.toString());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void throwIllegalStateWithPrefix(Object obj, String str) {
        throw new IllegalStateException(str + obj);
    }

    public static void throwIOException(String str) {
        try {
            throw new IOException(str);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void throwIllegalArgumentWithPrefix(Object obj, String str) {
        throw new IllegalArgumentException(str + obj);
    }

    public static void throwIndexOutOfBounds(String str) {
        throw new IndexOutOfBoundsException(str);
    }

    public static void throwInvalidKeySpecWithPrefix(Object obj, String str) {
        try {
            // A period is appended, so str "bad key " and obj "x" give "bad key x.".
            throw new InvalidKeySpecException(str + obj + '.');
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void throwIOExceptionWithPrefix(Object obj, String str) {
        try {
            throw new IOException(str + obj);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at runtime, so the cast checks nothing and the original throwable leaves as
        // it is. The RuntimeException return type lets callers write "throw sneakyThrow(...)" even
        // though a value is never returned.
        throw (T) thrown;
    }
}
