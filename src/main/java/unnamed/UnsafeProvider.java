/*
 * Finds the Unsafe singleton by reflection: it scans Unsafe's declared fields, makes each
 * accessible, reads it with a null receiver, and returns the first value that is an Unsafe, or
 * null if none is. run wraps this lookup as a privileged action.
 */
package unnamed;

import java.lang.reflect.Field;
import java.security.PrivilegedExceptionAction;

import sun.misc.Unsafe;

public final class UnsafeProvider implements PrivilegedExceptionAction {
    public static Unsafe getUnsafe() throws IllegalAccessException {
        Field[] unsafeFields = Unsafe.class.getDeclaredFields();
        for (Field unsafeField : unsafeFields) {
            unsafeField.setAccessible(true);
            Object obj = unsafeField.get(null);
            if (Unsafe.class.isInstance(obj)) {
                Unsafe unsafe = Unsafe.class.cast(obj);
                return unsafe;
            }
        }
        return null;
    }

    @Override
    public final Object run() throws IllegalAccessException {
        return getUnsafe();
    }
}
