/*
 * Declares a random-access list that returns another such list from a skip count.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public interface OffsetList extends List, RandomAccess {
	OffsetList from(int skip);
}
