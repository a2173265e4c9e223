/*
 * Compares Comparable values in natural or reversed order, with two shared instances that return
 * each other from reversed().
 */
package unnamed;

import java.util.Comparator;

public final class NaturalOrderComparator implements Comparator {
    public static final NaturalOrderComparator NATURAL = new NaturalOrderComparator(0);
    public static final NaturalOrderComparator REVERSED = new NaturalOrderComparator(1);
    public final int mode;

    public NaturalOrderComparator(int i) {
        this.mode = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                // An argument that is not Comparable fails the cast with ClassCastException.
                Comparable a = (Comparable) obj;
                Comparable b = (Comparable) obj2;
                return a.compareTo(b);
            default:
                // Any mode other than 0 swaps the operands, so compare(1, 2) gives 1 here and -1
                // in mode 0.
                Comparable a2 = (Comparable) obj;
                Comparable b2 = (Comparable) obj2;
                return b2.compareTo(a2);
        }
    }

    @Override
    public final Comparator reversed() {
        switch (this.mode) {
            case 0:
                return REVERSED;
            default:
                return NATURAL;
        }
    }
}
