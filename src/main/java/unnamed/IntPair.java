/*
 * Mutable pair of nullable Integers with value equality, copying and a dash-joined text form.
 */
package unnamed;

public final class IntPair implements Copyable, MutableIntPair {
    public Integer first;
    public Integer second;

    public IntPair(Integer first, Integer second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object copy() {
        // The copy is a new pair holding the same two Integer references, so a later setFirst or
        // setSecond on either pair leaves the other unchanged.
        return new IntPair(this.first, this.second);
    }

    /**
     * Equal only to another IntPair whose first and second both match through Objects2.equal.
     */
    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof IntPair)) {
            return false;
        }
        IntPair o = (IntPair) other;
        if (!Objects2.equal(this.first, o.first)) {
            return false;
        }
        if (!Objects2.equal(this.second, o.second)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the first hash plus the second hash, with null counting as 0. For
        // example, (2, 5) gives 67 and (null, 5) gives 5.
        int firstHash;
        Integer firstValue = this.first;
        int secondHash = 0;
        if (firstValue != null) {
            firstHash = firstValue.hashCode();
        } else {
            firstHash = 0;
        }
        int result = firstHash * 31;
        Integer secondValue = this.second;
        if (secondValue != null) {
            secondHash = secondValue.hashCode();
        }
        return result + secondHash;
    }

    @Override
    public final Integer getFirst() {
        return this.first;
    }

    @Override
    public final Integer getSecond() {
        return this.second;
    }

    /**
     * Setters change the hash, so a pair must not be mutated while it is a key in a hash-based
     * collection.
     */
    @Override
    public final void setFirst(Integer first) {
        this.first = first;
    }

    @Override
    public final void setSecond(Integer second) {
        this.second = second;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        Object firstText = this.first;
        // Nulls print as ??, so the pair (3, null) gives "3-??".
        if (firstText == null) {
            firstText = "??";
        }
        sb.append(firstText);
        sb.append('-');
        Object secondText = this.second;
        if (secondText == null) {
            secondText = "??";
        }
        sb.append(secondText);
        return sb.toString();
    }
}
