/*
 * Grid sizing rule that fits as many cells as possible, each at least minSize wide. The
 * constructor stores minSize and reports an illegal argument unless it is above zero.
 */
package unnamed;

import java.util.ArrayList;

public final class MinSizeSpec implements SizeSpec {
   public final float minSize;

   public MinSizeSpec(float minSize) {
      this.minSize = minSize;
      if (DpValue.compare(minSize, 0.0F) > 0) {
         return;
      }

      Checks2.illegalArgument("Provided min size should be larger than zero.");
   }

   @Override
   public final ArrayList cellSizes(DensityScope density, int available, int spacing) {
      // Cell count is (available + spacing) / (minPx + spacing), with a floor of 1. For 100 px
      // available, 10 spacing and a 20 px minimum that gives 110 / 30 = 3.
      return Collections2.splitSizes(available, Math.max((available + spacing) / (density.roundToPx(this.minSize) + spacing), 1), spacing);
   }

   @Override
   public final boolean equals(Object o) {
      if (o instanceof MinSizeSpec) {
         float otherSize = ((MinSizeSpec)o).minSize;
         if (DpValue.areEqual(this.minSize, otherSize)) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final int hashCode() {
      return Float.hashCode(this.minSize);
   }
}
