/*
 * Immutable value that pairs a distance with two VertexPoint endpoints, compared and hashed field
 * by field.
 */
package unnamed;

public final class DistanceVertex {
    public final float distance;
    public final VertexPoint first;
    public final VertexPoint second;

    public DistanceVertex(float f, VertexPoint vertexPoint, VertexPoint vertexPoint2) {
        this.distance = f;
        this.first = vertexPoint;
        this.second = vertexPoint2;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof DistanceVertex) {
                DistanceVertex that = (DistanceVertex) other;
                // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f,
                // unlike ==. The endpoints are compared in order, so swapped endpoints are
                // unequal.
                if (Float.compare(this.distance, that.distance) == 0 && this.first.equals(that.first) && this.second.equals(that.second)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computes (hash(distance) * 31 + hash(first)) * 31 + hash(second). This agrees with
        // equals, since Float.hashCode uses the same bit patterns that Float.compare
        // distinguishes.
        return this.second.hashCode() + ((this.first.hashCode() + (Float.hashCode(this.distance) * 31)) * 31);
    }

    @Override
    public final String toString() {
        // Labels the endpoints f1 and f2 rather than by their field names.
        return "DistanceVertex(distance=" + this.distance + ", f1=" + this.first + ", f2=" + this.second + ")";
    }
}
