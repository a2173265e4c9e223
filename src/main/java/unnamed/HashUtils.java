/*
 * Groups stateless static helpers: small integer mixing formulas, the network-type names used by
 * Constraints.toString, string-building shortcuts, composer and scope registration steps, and
 * releaseResource, which closes or shuts down an object according to its runtime type. Only
 * releaseResource and sneakyThrow work together; the other helpers are independent one-line steps.
 */
package unnamed;

import android.content.res.TypedArray;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;

import com.k2.consolelauncher.core.presentation.pause.ManualDocument;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

import kotlin.reflect.KProperty1;

public abstract class HashUtils {
    public static int scaleAndOffset(int i, int i2, int i3, int i4) {
        // Integer division truncates before scaling: (7, 2, 3, 1) gives 3 * 3 + 1 = 10.
        return ((i / i2) * i3) + i4;
    }

    public static String networkTypeName(int i) {
        switch (i) {
            case 1:
                return "NOT_REQUIRED";
            case 2:
                return "CONNECTED";
            case 3:
                return "UNMETERED";
            case 4:
                return "NOT_ROAMING";
            case 5:
                return "METERED";
            case 6:
                return "TEMPORARILY_UNMETERED";
            default:
                // Returns the four-letter text "null", not a null reference, for 0 and any code
                // outside 1 to 6.
                return "null";
        }
    }

    public static int hashCombine(int i, int i2, int i3) {
        // Integer.hashCode returns its argument, so (1, 2, 31) gives (1 + 2) * 31 = 93.
        return (i + Integer.hashCode(i2)) * i3;
    }

    public static int sumMod(int i, int i2, int i3, int i4) {
        return IntMath.combine(i + i2 + i3, i4);
    }

    public static int rotateHash(int i, int i2, int i3, int i4, int i5) {
        int i6 = i + i2 + i3;
        // Rotates the sum left by i4 bits and then adds i5: a sum of 0x80000001 rotated by 1 gives
        // 3. With i4 = 0 the right shift of 32 is masked to 0, so the sum passes through
        // unchanged.
        return ((i6 >>> (32 - i4)) | (i6 << i4)) + i5;
    }

    public static int hashLong(long value, int i, int i2) {
        // Long.hashCode XORs the two halves, so value 1L with (0, 31) gives 31.
        return (i + Long.hashCode(value)) * i2;
    }

    public static AppRuntimeException createFromString(String tag) {
        Checks2.check(tag);
        // Builds the exception without throwing it; throwing is left to the caller.
        return new AppRuntimeException(0);
    }

    public static ClassBinding createWrapper(int i, RowColumnChildSelector rowColumnChildSelector) {
        return new ClassBinding(rowColumnChildSelector, new IndexSelector(i));
    }

    public static AnimatableInt createAndRegister(int i, Composer composer) {
        AnimatableInt animatableInt = new AnimatableInt(i);
        composer.m0(animatableInt);
        return animatableInt;
    }

    public static PathBuilder2 createWithSize(float f, float f2) {
        PathBuilder2 pathBuilder2 = new PathBuilder2();
        pathBuilder2.setSize(f, f2);
        return pathBuilder2;
    }

    public static ScopeTask createFromObject(Object obj) {
        Results.verify(obj);
        return new ScopeTask(0);
    }

    public static Scope writeSerialized(Composer composer, int i, int i2, Composer composer2, int i3) {
        // The order matters: i and i2 go to composer.c0 before the scope lookup on composer2, and
        // i3 goes after it.
        composer.c0(i);
        composer.c0(i2);
        Scope scope = CurrentScope.of(composer2);
        composer.c0(i3);
        return scope;
    }

    /**
     * Same pattern with one value before the lookup and one after.
     */
    public static Scope writeSerializedPair(Composer composer, int i, Composer composer2, int i2) {
        composer.c0(i);
        Scope scope = CurrentScope.of(composer2);
        composer.c0(i2);
        return scope;
    }

    public static Object resolveAndRegister(ReflectionFactory reflectionFactory, Class cls, Scope scope, StringValue stringValue, Composer composer) {
        Object c = scope.c(reflectionFactory.getOrCreateKotlinClass(cls), stringValue);
        composer.m0(c);
        return c;
    }

    public static String joinIntsWithSeparators(int i, int i2, String str, String str2) {
        return new StringBuilder(str).append(i).append(str2).append(i2).toString();
    }

    public static String appendIntAndString(int i, String str, StringBuilder sb) {
        sb.append(i);
        sb.append(str);
        return sb.toString();
    }

    public static String longWithString(long value, String str) {
        return new StringBuilder(str).append(value).toString();
    }

    public static String appendLongAndString(long value, String str, StringBuilder sb) {
        sb.append(value);
        sb.append(str);
        return sb.toString();
    }

    public static String concatIntChar(String str, int i, char c) {
        return new StringBuilder(str).append(i).append(c).toString();
    }

    public static String concatMixed(String str, int i, String str2, int i2, String str3) {
        return new StringBuilder(str).append(i).append(str2).append(i2).append(str3).toString();
    }

    public static String appendIntChar(StringBuilder sb, int i, char c) {
        sb.append(i);
        sb.append(c);
        return sb.toString();
    }

    public static String appendBoolChar(StringBuilder sb, boolean flag, char c) {
        sb.append(flag);
        sb.append(c);
        return sb.toString();
    }

    public static StringBuilder newBuilderIntStrings(int i, String str, String str2) {
        return new StringBuilder(str).append(i).append(str2);
    }

    public static StringBuilder newBuilderMixed(String str, int i, String str2, int i2, String str3) {
        return new StringBuilder(str).append(i).append(str2).append(i2).append(str3);
    }

    public static KProperty1 propertyOf(Class cls, String str, String str2, int i, ReflectionFactory reflectionFactory) {
        return reflectionFactory.property1(new PropertyReference1Impl(cls, str, str2, i));
    }

    public static void validateAll(int i, int i2, int i3, int i4, int i5) {
        ModifierTag.shiftLeft32(i);
        ModifierTag.shiftLeft32(i2);
        ModifierTag.shiftLeft32(i3);
        ModifierTag.shiftLeft32(i4);
        ModifierTag.shiftLeft32(i5);
    }

    public static void appendLongValue(long value, String str, StringBuilder sb) {
        // The value is written through ColorOps.format rather than as a raw decimal long.
        sb.append(ColorOps.format(value));
        sb.append(str);
    }

    /**
     * Type checks run in order and the first match wins, so an executor that is also AutoCloseable
     * is closed, not shut down. Types not covered reach CloseErrors.unsupportedType.
     */
    public static void releaseResource(ManualDocument obj) {
        try {
            if (obj instanceof AutoCloseable) {
                obj.close();
                return;
            }
            if (obj instanceof ExecutorService) {
                ExecutorService executorService = (ExecutorService) obj;
                // The shared common pool is never shut down here.
                if (executorService != ForkJoinPool.commonPool()) {
                    boolean terminated = executorService.isTerminated();
                    if (!terminated) {
                        executorService.shutdown();
                        boolean interrupted = false;
                        while (!terminated) {
                            try {
                                // Waits in one-day slices until termination; an interrupt does not
                                // end the loop.
                                terminated = executorService.awaitTermination(1L, TimeUnit.DAYS);
                            } catch (InterruptedException e) {
                                if (!interrupted) {
                                    // Only the first interrupt escalates to shutdownNow; later
                                    // ones are absorbed while waiting continues.
                                    executorService.shutdownNow();
                                    interrupted = true;
                                }
                            }
                        }
                        if (interrupted) {
                            // Restores the interrupt status that the catch above consumed.
                            Thread.currentThread().interrupt();
                        }
                    }
                }
                return;
            }
            if (obj instanceof TypedArray) {
                ((TypedArray) obj).recycle();
                return;
            }
            if (obj instanceof MediaMetadataRetriever) {
                ((MediaMetadataRetriever) obj).release();
                return;
            }
            if ((Object) obj instanceof MediaDrm) {
                ((MediaDrm) (Object) obj).release();
                return;
            }
            CloseErrors.unsupportedType();
        } catch (Throwable thrown) {
            // Any throwable, checked or not, leaves unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased, so the same
        // throwable propagates with its own type.
        throw (T) thrown;
    }
}
