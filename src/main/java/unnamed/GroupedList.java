/*
 * A List that also exposes its underlying entries through getEntries.
 */
package unnamed;

import java.util.List;

public interface GroupedList extends List {
   List getEntries();
}
