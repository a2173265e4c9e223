/*
 * A volatile soft-reference slot whose referent may be cleared under memory pressure.
 */
package unnamed;

import java.lang.ref.SoftReference;

public final class SoftReferenceHolder {
    public volatile SoftReference reference;

    public SoftReferenceHolder() {
    }
}
