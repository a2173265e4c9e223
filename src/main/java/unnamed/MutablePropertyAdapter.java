package unnamed;

import kotlin.reflect.KCallable;
import kotlin.reflect.KMutableProperty1;
import kotlin.reflect.KProperty1;

/**
 * Bridges a one-receiver mutable property reference to Kotlin reflection. The reflected
 * KMutableProperty1 comes from ReflectionSupport.factory, and delegate, getter and setter lookups
 * all forward to it.
 */
public abstract class MutablePropertyAdapter extends MutablePropertyRefBase implements KMutableProperty1 {
    @Override
    public KCallable computeReflected() {
        return ReflectionSupport.factory.mutableProperty1(this);
    }

    @Override
    public Object getDelegate(Object obj) {
        return ((KMutableProperty1) getReflected()).getDelegate(obj);
    }

    @Override
    public KProperty1.Getter getGetter() {
        return ((KMutableProperty1) getReflected()).getGetter();
    }

    @Override
    public KMutableProperty1.Setter getSetter() {
        return ((KMutableProperty1) getReflected()).getSetter();
    }

    @Override
    public Object invoke(Object obj) {
        // Calling the reference as a function is the same as reading the property from obj.
        return get(obj);
    }

    public MutablePropertyAdapter(Object obj, Class cls, String str, String str2, int i) {
        super(obj, cls, str, str2, i);
    }
}
