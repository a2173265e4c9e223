/*
 * Joins an ordered list of format parts into one structure. buildFormatter asks each part for its
 * formatter and combines the results. buildParser asks each part for its parser and merges them
 * through ComposeHelpers.reduceNodes. Equality and hashing follow the list, so part order matters.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ConcatenatedFormatStructure implements Update {
    public final List structures;

    public ConcatenatedFormatStructure(List structures) {
        // Null check only: getClass throws NullPointerException for a null list before it is
        // stored.
        structures.getClass();
        this.structures = structures;
    }

    @Override // unnamed.Update
    public FieldFormatter buildFormatter() {
        Iterable iterable = this.structures;
        ArrayList arrayList = new ArrayList(CollectionSizer.sizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            arrayList.add(((FormatStructurePart) it.next()).buildFormatter());
        }
        // A one-part list returns that part's formatter as it is. An empty list or several parts
        // go into a ConcatenatedFormatter, so two parts give a two-element concatenation.
        return arrayList.size() == 1 ? (FieldFormatter) CollectionUtils.single(arrayList) : new ConcatenatedFormatter(arrayList);
    }

    @Override // unnamed.Update
    public ParserStructure buildParser() {
        Iterable iterable = this.structures;
        ArrayList arrayList = new ArrayList(CollectionSizer.sizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            arrayList.add(((FormatStructurePart) it.next()).buildParser());
        }
        // Unlike the formatter, a single parser gets no special case here; the list always goes to
        // reduceNodes.
        return ComposeHelpers.reduceNodes(arrayList);
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof ConcatenatedFormatStructure)) {
            return false;
        }
        return Objects2.areEqual(this.structures, ((ConcatenatedFormatStructure) other).structures);
    }

    @Override
    public final int hashCode() {
        return this.structures.hashCode();
    }

    @Override
    public final String toString() {
        return SharedHelpers.appendCharAndGet(new StringBuilder("ConcatenatedFormatStructure("), CollectionUtils.joinToString(this.structures, ", ", null, null, null, 62), ')');
    }
}
