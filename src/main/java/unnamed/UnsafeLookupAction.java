/*
 * Privileged action that locates the Unsafe instance by reflecting over Unsafe's declared fields.
 * It returns the first field whose static value is an Unsafe instance.
 */
package unnamed;

import java.lang.reflect.Field;
import java.security.PrivilegedExceptionAction;

import sun.misc.Unsafe;

public final class UnsafeLookupAction implements PrivilegedExceptionAction {
    public static final UnsafeLookupAction instance = new UnsafeLookupAction();

    @Override
    public final Object run() throws IllegalAccessException {
        Unsafe instanceValue = UnsafeAtomicHelper.unsafe;
        for (Field field : Unsafe.class.getDeclaredFields()) {
            // Fields are private, so access is enabled before reading; get(null) reads a static
            // value.
            field.setAccessible(true);
            Object f = field.get(null);
            if (Unsafe.class.isInstance(f)) {
                return Unsafe.class.cast(f);
            }
        }
        // Reached only when no declared field holds an Unsafe instance.
        throw new NoSuchFieldError("the Unsafe");
    }
}
