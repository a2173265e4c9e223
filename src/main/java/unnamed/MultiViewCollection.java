/*
 * One set-like view class whose kind picks the backing source and its behaviour: kind 0 reads
 * values of a GroupMap, kind 1 exposes the groups of a CursorHolder2's regex Matcher as
 * MatchGroups, and any other kind reads a GroupView. contains, iterator and getSize each cast
 * source to the type their kind expects, so a mismatched pair fails with ClassCastException.
 */
package unnamed;

import java.util.Iterator;
import java.util.Objects;
import java.util.regex.Matcher;

public final class MultiViewCollection extends AbstractSetBase {
    public final int kind;
    public final Object source;

    public MultiViewCollection(Object source, int kind) {
        super();
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final boolean contains(Object element) {
        switch (this.kind) {
            case 0:
                return ((GroupMap) this.source).containsValue(element);
            case 1:
                // Non-null elements that are not MatchGroups are rejected; null reaches
                // super.contains.
                if (element != null && !(element instanceof MatchGroup)) {
                    return false;
                }
                return super.contains((MatchGroup) element);
            default:
                return ((GroupView) this.source).containsValue(element);
        }
    }

    @Override
    public boolean isEmpty() {
        switch (this.kind) {
            case 1:
                // Group 0, the whole match, always exists, so size is at least 1.
                return false;
            default:
                return super.isEmpty();
        }
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                return new EntryIterator(((GroupMap) this.source).entries().iterator(), 1);
            case 1:
                return new MappedIterator(new TransformingIterable(new IterableAdapter(Collections2.indicesOf(this), 1), new GroupLookup(this, 29)));
            default:
                GroupSource groupSource = ((GroupView) this.source).root;
                NodeIterator[] iterators = new NodeIterator[8];
                for (int i = 0; i < 8; i++) {
                    iterators[i] = new ReadOnlyArrayIterator(2);
                }
                return new GroupIterator(groupSource, iterators);
        }
    }

    @Override
    public final int getSize() {
        switch (this.kind) {
            case 0:
                return ((GroupMap) this.source).getSize();
            case 1:
                // Counts group 0 too: pattern (a)(b) has groupCount 2, so size 3.
                return ((CursorHolder2) this.source).matcher.groupCount() + 1;
            default:
                return ((GroupView) this.source).count;
        }
    }

    public MatchGroup groupAt(int i) {
        Matcher matcher = ((CursorHolder2) this.source).matcher;
        ValueSource2 valueSource2Range = MathUtils.range(matcher.start(i), matcher.end(i));
        // Matcher gives -1 for a group that took no part in the match; a negative range start
        // returns null.
        if (valueSource2Range.start >= 0) {
            return new MatchGroup(Objects.requireNonNull(matcher.group(i)), valueSource2Range);
        }
        return null;
    }
}
