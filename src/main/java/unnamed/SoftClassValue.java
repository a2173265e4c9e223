/*
 * Per-class slot: on a class's first lookup, ClassValue calls computeValue, which returns a holder
 * whose soft reference starts empty. A null class throws NullPointerException.
 */
package unnamed;

import java.lang.ref.SoftReference;

public final class SoftClassValue extends ClassValue {

    @Override
    public final Object computeValue(Class type) {
        if (type == null) {
            throw null;
        }
        SoftReferenceHolder softReferenceHolder = new SoftReferenceHolder();
        softReferenceHolder.reference = new SoftReference(null);

        return softReferenceHolder;
    }
}
