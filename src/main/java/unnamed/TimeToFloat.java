/*
 * Computes a float from a time value and a DensityScope.
 */
package unnamed;

public interface TimeToFloat {
    float evaluate(long time, DensityScope density);
}
