/*
 * Pairs an alpha with an eu2 animation spec and gives the pair value semantics. Alpha is compared
 * with Float.compare, so NaN equals NaN and 0.0 differs from -0.0, and the spec is compared
 * through m44.v.
 */
package unnamed;

public final class FadeAnimation {
    public final float alpha;
    public final eu2 animationSpec;

    public FadeAnimation(float alpha, eu2 animationSpec) {
        this.alpha = alpha;
        this.animationSpec = animationSpec;
    }

    public final boolean equals(Object other) {
        boolean same;
        if (this == other) {
            return true;
        }
        if (!(other instanceof FadeAnimation)) {
            return false;
        }
        FadeAnimation fadeAnimation = (FadeAnimation) other;
        if (Float.compare(this.alpha, fadeAnimation.alpha) != 0) {
            return false;
        }
        same = m44.v(this.animationSpec, fadeAnimation.animationSpec);
        return same;
    }

    public final int hashCode() {
        // Combines the two hashes with the usual 31 multiplier: the alpha hash times 31, plus the
        // spec hash.
        int hash = Float.hashCode(this.alpha) * 31;
        return this.animationSpec.hashCode() + hash;
    }

    public final String toString() {
        return "Fade(alpha=" + this.alpha + ", animationSpec=" + this.animationSpec + ")";
    }
}
