/*
 * A contract that pairs a per-element conversion with a factory for fresh iterators.
 */
package unnamed;

import java.util.Iterator;

public interface ConvertingIterable {
    Object convert(Object input);

    Iterator newIterator();
}
