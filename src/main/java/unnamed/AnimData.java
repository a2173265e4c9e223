/*
 * Pairs an AnimatableFloat with a packed start size that can be changed after construction. Two
 * instances are equal only when they hold the very same anim object, compared by reference, and
 * PackedSize.areEqual accepts their sizes. hashCode mixes the anim's hash with the raw size bits.
 */
package unnamed;

/** An animation paired with the size it started from. */
public final class AnimData {
    public final AnimatableFloat anim;
    public long startSize;

    public AnimData(AnimatableFloat anim, long startSize) {
        this.anim = anim;
        this.startSize = startSize;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof AnimData) {
                AnimData other = (AnimData) o;
                // The anim is compared by reference, so two distinct anims are never equal here,
                // whatever their own equals would say.
                if (anim != other.anim) {
                    return false;
                }
                if (PackedSize.areEqual(startSize, other.startSize)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i = anim.hashCode() * 31;
        return Long.hashCode(startSize) + i;
    }

    @Override
    public final String toString() {
        return "AnimData(anim=" + anim + ", startSize=" + PackedSize.asString(startSize) + ")";
    }
}
