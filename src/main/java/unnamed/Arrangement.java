/*
 * Lays children out along one axis: arrange writes each child's position into outPosition, and
 * spacing defaults to zero.
 */
package unnamed;

public interface Arrangement {

    default float getSpacing() {
        return 0.0f;
    }

    void arrange(DensityScope density, int totalSize, int[] sizes, LayoutDirection layoutDirection, int[] outPosition);
}
