/*
 * Marks a property reference as mutable; the constructor forwards all five arguments to
 * PropertyReference unchanged.
 */
package unnamed;

import kotlin.reflect.KMutableProperty;

public abstract class MutablePropertyReference2 extends PropertyReference implements KMutableProperty {
    public MutablePropertyReference2(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
