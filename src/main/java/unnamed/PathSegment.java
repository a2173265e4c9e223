/*
 * Keeps an origin point and an accumulated direction. The constructor stores a unit direction, and
 * extend and merge add further unit directions. When an exactly opposite direction arrives, they
 * instead rotate the current one by a right angle and mark the segment folded.
 */
package unnamed;

public final class PathSegment {
    public final float originX;
    public float dirX = 0.0f;
    public final float originY;
    public float dirY = 0.0f;
    public boolean folded = false;

    public PathSegment(float x, float y, float dx, float dy) {
        this.originX = x;
        this.originY = y;
        // A zero-length input leaves the direction at 0,0 instead of dividing by zero.
        double length = Math.sqrt((dy * dy) + (dx * dx));
        if (length != 0.0d) {
            this.dirX = (float) (dx / length);
            this.dirY = (float) (dy / length);
        }
    }

    public final void extend(float x, float y) {
        float dx = x - this.originX;
        float dy = y - this.originY;
        double length = Math.sqrt((dy * dy) + (dx * dx));
        // A point equal to the origin yields 0,0, which counts as opposite only when the current
        // direction is also zero, since 0.0 equals -0.0.
        if (length != 0.0d) {
            dx = (float) (dx / length);
            dy = (float) (dy / length);
        }
        float currentX = this.dirX;
        // An exactly opposite direction turns the segment by a right angle
        if (dx == (-currentX) && dy == (-this.dirY)) {
            this.folded = true;
            this.dirX = -dy;
            this.dirY = dx;
            return;
        }
        // Sums are not renormalised: direction 1,0 extended toward a point straight along +y
        // becomes 1,1, while extending toward the -x side folds it to -0,-1.
        this.dirX = currentX + dx;
        this.dirY += dy;
    }

    public final void merge(PathSegment other) {
        float otherX = other.dirX;
        float thisX = this.dirX;
        // Uses the same exact float comparison as extend, so near-opposite directions are summed
        // rather than folded.
        if (otherX == (-thisX)) {
            float otherY = other.dirY;
            float thisY = this.dirY;
            if (otherY == (-thisY)) {
                this.folded = true;
                this.dirX = -otherY;
                this.dirY = other.dirX;
                return;
            }
        }
        this.dirX = thisX + otherX;
        this.dirY += other.dirY;
    }

    @Override
    public final String toString() {
        return "(" + this.originX + "," + this.originY + " " + this.dirX + "," + this.dirY + ")";
    }
}
