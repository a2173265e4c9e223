/*
 * Contract for an object that has a settable label and four kinds of sets: ids, names, keys and
 * values. Each kind is offered both as a returned Set and as a method that adds into a caller's
 * HashSet.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

public interface SetProvider
{
    String getLabel();

    void collectIds(HashSet set);

    Set getIds();

    Set getNames();

    void collectNames(HashSet set);

    Set getKeys();

    void collectKeys(HashSet set);

    void collectValues(HashSet set);

    void setLabel(String s);

    Set getValues();
}
