/*
 * Mutable two-component float vector used as an Entry: index 0 addresses x and index 1 addresses
 * y, newZero creates a separate zero vector, and reset zeroes this one in place.
 */
package unnamed;

public final class AnimationVector2D extends Entry {
    public float x;
    public float y;

    public AnimationVector2D(float x, float y) {
        this.x = x;
        this.y = y;
    }

    @Override // unnamed.Entry
    public float getComponent(int i) {
        // Any index other than 0 or 1 reads as 0.0f instead of throwing.
        if (i != 0) {
            if (i != 1) {
                return 0.0f;
            }
            return this.y;
        }
        return this.x;
    }

    @Override // unnamed.Entry
    public int getSize() {
        return 2;
    }

    @Override // unnamed.Entry
    public Entry newZero() {
        return new AnimationVector2D(0.0f, 0.0f);
    }

    @Override // unnamed.Entry
    public void reset() {
        this.x = 0.0f;
        this.y = 0.0f;
    }

    @Override // unnamed.Entry
    public void setComponent(float f, int i) {
        // Indices other than 0 and 1 are ignored, leaving both fields unchanged.
        if (i == 0) {
            this.x = f;
        } else if (i == 1) {
            this.y = f;
        }
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof AnimationVector2D)) {
            return false;
        }
        AnimationVector2D animationVector2D = (AnimationVector2D) obj;
        return animationVector2D.x == this.x && animationVector2D.y == this.y;
    }

    /**
     * Combines the two fields as 31 * hash(x) + hash(y), the same fields that equals compares.
     */
    public int hashCode() {
        return Float.hashCode(this.y) + (Float.hashCode(this.x) * 31);
    }

    public String toString() {
        return "AnimationVector2D: v1 = " + this.x + ", v2 = " + this.y;
    }
}
