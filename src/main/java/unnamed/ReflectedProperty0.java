/*
 * Zero-argument property reference: its delegate and getter are read from the reflected
 * KProperty0, and invoking it simply calls get().
 */
package unnamed;

import kotlin.reflect.KCallable;
import kotlin.reflect.KProperty0;

/**
 * Reflected metadata and delegate come from the property object built by Reflection.reflectionFactory on
 * demand.
 */
public abstract class ReflectedProperty0 extends PropertyReference implements KProperty0 {
    @Override
    public final KCallable computeReflected() {
        return Reflection.reflectionFactory.property0(this);
    }

    @Override
    public final Object getDelegate() {
        // Casts to KProperty0, relying on computeReflected having produced the reflected object
        // through property0.
        return ((KProperty0) getReflected()).getDelegate();
    }

    @Override
    public final KProperty0.Getter getGetter() {
        return ((KProperty0) getReflected()).getGetter();
    }

    @Override
    public final Object invoke() {
        // Lets the reference be called as a no-argument function returning the property value.
        return get();
    }

    public ReflectedProperty0(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
