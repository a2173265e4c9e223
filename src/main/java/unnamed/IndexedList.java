package unnamed;

import java.util.List;
import java.util.RandomAccess;

/**
 * List type with constant-time index-based access.
 */
public interface IndexedList extends List, RandomAccess {
  /**
   * Returns the prefix up to endExclusive.
   */
  IndexedList slice(int endExclusive);
}
