/*
 * Configures a numeric field element from a PadMode. ZERO passes 2 as the second super argument
 * and other modes pass 1, while only SPACE passes 2 as the third instead of null. Instances with
 * the same mode are equal and share a hash.
 */
package unnamed;

public final class SpaceElement extends NumberFieldElement {
   public final PadMode spaceType;

   public SpaceElement(PadMode spaceType) {
      super(FieldSpecs.field, spaceType == PadMode.ZERO ? 2 : 1, spaceType == PadMode.SPACE ? Integer.valueOf(2) : null);
      this.spaceType = spaceType;
   }

   @Override
   public final boolean equals(Object other) {
      if (other instanceof SpaceElement) {
         PadMode otherType = ((SpaceElement) other).spaceType;
         if (this.spaceType == otherType) {
            return true;
         }
      }
      return false;
   }

   @Override
   public final int hashCode() {
      return spaceType.hashCode();
   }
}
