/*
 * Holds a list of items with a long time value; entries sort ascending by that value through
 * Long.compare, so no subtraction can overflow.
 */
package unnamed;

import java.util.ArrayList;

public final class OrderedEntry implements Comparable {

  public long timeUs;
  public final ArrayList items;

  public OrderedEntry() {
    timeUs = -9223372036854775807L;
    items = new ArrayList<>();
  }

  @Override
  public final int compareTo(Object other) {
    OrderedEntry otherEntry = (OrderedEntry) other;
    return Long.compare(this.timeUs, otherEntry.timeUs);
  }
}
