/*
 * Immutable value holding an alignment, a size callback and an animation spec, with equality,
 * hashing and text form built from all three fields.
 */
package unnamed;

public final class ChangeSizeParams {
    public final AlignmentSpec alignment;
    public final UnaryCallback size;
    public final Listener animationSpec;

    public ChangeSizeParams(AlignmentSpec alignment, Listener animationSpec, UnaryCallback size) {
        this.alignment = alignment;
        this.size = size;
        this.animationSpec = animationSpec;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ChangeSizeParams)) {
            return false;
        }
        ChangeSizeParams changeSizeParams = (ChangeSizeParams)object;
        // Alignment and size are compared by calling equals on this object's own fields, so a null
        // there throws; the animation spec goes through ObjectChecks.areEqual instead.
        if (!this.alignment.equals(changeSizeParams.alignment) || !this.size.equals(changeSizeParams.size) || !ObjectChecks.areEqual(this.animationSpec, changeSizeParams.animationSpec)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The added term Boolean.hashCode(true) is the same for every instance, so only the three
        // fields, mixed with factor 31, separate hash values.
        return Boolean.hashCode(true) + (this.animationSpec.hashCode() + Strings.combineHash(this.alignment.hashCode() * 31, 31, this.size)) * 31;
    }

    @Override
    public final String toString() {
        return "ChangeSize(alignment=" + this.alignment + ", size=" + this.size + ", animationSpec=" + this.animationSpec + ", clip=true)";
    }
}
