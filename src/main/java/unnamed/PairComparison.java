/*
 * Holds two anchors and a count; identical records at construction whether both anchors are the
 * same reference.
 */
package unnamed;

public final class PairComparison {
   public final Anchor left;
   public final Anchor right;
   public final int count;
   public final boolean identical;

   public PairComparison(Anchor left, Anchor right, int count) {
      this.left = left;
      this.right = right;
      this.count = count;
      this.identical = left == right;
   }
}
