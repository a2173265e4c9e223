/*
 * Immutable value holding a SelectorType and two expand flags, with equality, hashing and text all
 * built from those three fields.
 */
package unnamed;

public final class RowColumnChildSelector {
    public RowColumnChildSelector(SelectorType selectionType, boolean includeWidth, boolean includeHeight) {
        this.type = selectionType;
        this.expandWidth = includeWidth;
        this.expandHeight = includeHeight;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RowColumnChildSelector)) {
            return false;
        }
        RowColumnChildSelector rowColumnParentData2 = (RowColumnChildSelector) other;
        // type is compared with !=, so two selectors match only when they hold the identical
        // SelectorType instance.
        if (this.type != rowColumnParentData2.type) {
            return false;
        }
        if (this.expandWidth != rowColumnParentData2.expandWidth) {
            return false;
        }
        return this.expandHeight == rowColumnParentData2.expandHeight;
    }

    @Override
    public final int hashCode() {
        // Multiplies the type hash by 31, mixes in expandWidth through ComposerErrors.combineHash,
        // then adds Boolean.hashCode of expandHeight, covering the same three fields that equals
        // checks.
        return Boolean.hashCode(this.expandHeight) + ComposerErrors.combineHash(this.type.hashCode() * 31, 31, this.expandWidth);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("RowColumnChildSelector(type=");
        sb.append(this.type);
        sb.append(", expandWidth=");
        sb.append(this.expandWidth);
        sb.append(", expandHeight=");
        // HashUtils.appendBoolChar adds the expandHeight value and the closing ')' to finish the
        // text.
        return HashUtils.appendBoolChar(sb, this.expandHeight, ')');
    }

    public final SelectorType type;
    public final boolean expandWidth;
    public final boolean expandHeight;
}
