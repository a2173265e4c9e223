/*
 * Base for a bound reference to a mutable property: computeReflected asks the reflection factory
 * for a KMutableProperty0 view of this reference. getDelegate, getGetter and getSetter forward to
 * whatever getReflected returns, cast to KMutableProperty0. invoke with no arguments reads the
 * property's current value through get.
 */
package unnamed;

import kotlin.reflect.KCallable;
import kotlin.reflect.KMutableProperty0;
import kotlin.reflect.KProperty0;

public abstract class MutablePropertyWrapper extends MutablePropertyReference2 implements KMutableProperty0 {
    public MutablePropertyWrapper(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }

    @Override
    public final KCallable computeReflected() {
        return Reflection.reflectionFactory.mutableProperty0(this);
    }

    @Override // kotlin.reflect.KProperty0
    public final Object getDelegate() {
        return ((KMutableProperty0) getReflected()).getDelegate();
    }

    @Override // kotlin.reflect.KProperty0
    public final KProperty0.Getter getGetter() {
        return ((KMutableProperty0) getReflected()).getGetter();
    }

    @Override // kotlin.reflect.KMutableProperty0
    public final KMutableProperty0.Setter getSetter() {
        return ((KMutableProperty0) getReflected()).getSetter();
    }

    @Override
    public final Object invoke() {
        return get();
    }
}
