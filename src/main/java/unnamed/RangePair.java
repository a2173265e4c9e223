/*
 * Mutable holder for two AnimatableInt values, both null until assigned.
 */
package unnamed;

public final class RangePair {
   public AnimatableInt first;
   public AnimatableInt second;
}
