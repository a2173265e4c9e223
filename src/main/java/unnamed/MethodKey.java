/*
 * Keys a reflective Method by its name and a caller-given arity, and makes the method accessible
 * on construction. Equality and hash ignore the declaring class and parameter types, so overloads
 * with the same name and arity are equal keys.
 */
package unnamed;

import java.lang.reflect.Method;

public final class MethodKey {

    public final int arity;
    public final Method method;

    public MethodKey(Method method, int arity) {
        this.arity = arity;
        this.method = method;
        method.setAccessible(true);
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (object instanceof MethodKey) {
                MethodKey that = (MethodKey) object;
                if (this.arity == that.arity && this.method.getName().equals(that.method.getName())) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.arity * 31 + this.method.getName().hashCode();
    }
}
