/*
 * Immutable selector pairing a ChildType with a horizontal and a vertical alignment int. equals
 * requires all three to match, hashCode mixes the same three, and toString prints both alignments
 * through their describe helpers.
 */
package unnamed;

public final class BoxChildSelector {
    public final ChildType type;
    public final int horizontalAlignment;
    public final int verticalAlignment;

    public BoxChildSelector(ChildType type, int horizontalAlignment, int verticalAlignment) {
        this.type = type;
        this.horizontalAlignment = horizontalAlignment;
        this.verticalAlignment = verticalAlignment;
    }

    public final String toString() {
        return "BoxChildSelector(type=" + this.type + ", horizontalAlignment=" + HorizontalAlignments.describe(this.horizontalAlignment) + ", verticalAlignment=" + VerticalAlignments.describe(this.verticalAlignment) + ")";
    }

    public final int hashCode() {
        // The type's hash comes first, scaled by 31. HashUtils.hashInt then folds in
        // horizontalAlignment, and verticalAlignment's hash is added last.
        int hash = this.type.hashCode() * 31;
        int withHorizontal = HashUtils.hashInt(this.horizontalAlignment, hash, 31);
        return Integer.hashCode(this.verticalAlignment) + withHorizontal;
    }

    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof BoxChildSelector)) {
            return false;
        } else {
            BoxChildSelector selector = (BoxChildSelector) o;
            // The type is compared by reference, so two selectors match only when they hold the
            // same ChildType instance.
            if (this.type != selector.type) return false;
            if (this.horizontalAlignment != selector.horizontalAlignment) return false;
            return this.verticalAlignment == selector.verticalAlignment;
        }
    }
}
