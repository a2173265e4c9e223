/*
 * Interface declaring a size plus lookups between int positions and long values.
 */
package unnamed;

import java.util.List;

public interface ItemIndex {
	int size();
	long lookupLong(int i);
	int indexOf(long value);
	List findAll(long value);
}
