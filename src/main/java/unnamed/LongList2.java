/*
 * Abstract random-access list of primitive longs; subclasses supply addLong and getLong.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class LongList2 extends AbstractPrimitiveList implements RandomAccess, PrimitiveList {
    public abstract void addLong(long j);

    public abstract long getLong(int i);

    protected LongList2() {
        super(false);
    }
}
