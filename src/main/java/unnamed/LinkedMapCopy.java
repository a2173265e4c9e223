/*
 * Copies another CreationExtras' entries into this instance's own map; the int constructor ignores
 * its argument and copies EmptyCreationExtras.INSTANCE.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class LinkedMapCopy extends CreationExtras {
    public LinkedMapCopy(CreationExtras initialExtras) {
        initialExtras.getClass();
        LinkedHashMap backingMap = initialExtras.extras;
        backingMap.getClass();
        this.extras.putAll(backingMap);
    }

    public LinkedMapCopy(int i) {
        this(EmptyCreationExtras.INSTANCE);
    }
}
