/*
 * Holds the parameters of one elliptical arc path segment: two radii, an angle, two boolean flags
 * and a coordinate pair, all fixed at construction. The value methods use all seven fields, so two
 * arcs are equal only when every field matches.
 */
package unnamed;

public final class ArcTo extends PathSegment {
   public final float horizontalEllipseRadius;
   public final boolean isMoreThanHalf;
   public final boolean isPositiveArc;
   public final float theta;
   public final float verticalEllipseRadius;
   public final float arcStartX;
   public final float arcStartY;

   public ArcTo(float horizontalEllipseRadius, float verticalEllipseRadius, float theta, boolean isMoreThanHalf, boolean isPositiveArc, float arcStartX, float arcStartY) {
      // Passes 3 to the superclass as this segment's fixed kind tag.
      super(3);
      this.horizontalEllipseRadius = horizontalEllipseRadius;
      this.verticalEllipseRadius = verticalEllipseRadius;
      this.theta = theta;
      this.isMoreThanHalf = isMoreThanHalf;
      this.isPositiveArc = isPositiveArc;
      this.arcStartX = arcStartX;
      this.arcStartY = arcStartY;
   }

   public String toString() {
      // Builds the text in field order up to the last field's name. The final value and the
      // closing parenthesis are appended on the next lines.
      StringBuilder builder = (new StringBuilder("ArcTo(horizontalEllipseRadius=")).append(this.horizontalEllipseRadius).append(", verticalEllipseRadius=").append(this.verticalEllipseRadius).append(", theta=").append(this.theta).append(", isMoreThanHalf=").append(this.isMoreThanHalf).append(", isPositiveArc=").append(this.isPositiveArc).append(", arcStartX=").append(this.arcStartX).append(", arcStartY=");
      builder.append(this.arcStartY);
      builder.append(')');
      return builder.toString();
   }

   public int hashCode() {
      // Folds six fields in with multiplier 31, starting from the horizontal radius. The last
      // coordinate is added unmultiplied on the next line, so swapping the values of two float
      // fields changes the hash.
      int hash = CodeUtil.hashFloat(HashHelpers.hashBoolean(HashHelpers.hashBoolean(CodeUtil.hashFloat(CodeUtil.hashFloat(Float.hashCode(this.horizontalEllipseRadius) * 31, 31, this.verticalEllipseRadius), 31, this.theta), 31, this.isMoreThanHalf), 31, this.isPositiveArc), 31, this.arcStartX);
      return Float.hashCode(this.arcStartY) + hash;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ArcTo)) {
         return false;
      } else {
         ArcTo arc = (ArcTo)other;
         // Float.compare is used rather than ==, so NaN equals NaN and 0.0f differs from -0.0f.
         // This keeps equals consistent with the Float.hashCode values used above.
         if (Float.compare(this.horizontalEllipseRadius, arc.horizontalEllipseRadius) != 0) {
            return false;
         } else if (Float.compare(this.verticalEllipseRadius, arc.verticalEllipseRadius) != 0) {
            return false;
         } else if (Float.compare(this.theta, arc.theta) != 0) {
            return false;
         } else if (this.isMoreThanHalf != arc.isMoreThanHalf) {
            return false;
         } else if (this.isPositiveArc != arc.isPositiveArc) {
            return false;
         } else if (Float.compare(this.arcStartX, arc.arcStartX) != 0) {
            return false;
         } else {
            return Float.compare(this.arcStartY, arc.arcStartY) == 0;
         }
      }
   }
}
