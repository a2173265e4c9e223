/*
 * SVG image element holding a type string, four lengths and a transform matrix. getType always
 * reports "image", whatever the type field holds.
 */
package unnamed;

import android.graphics.Matrix;

public final class ImageElement extends SvgElementBase implements Transformable {
   public String type;
   public SvgLength pointA;
   public SvgLength pointB;
   public SvgLength pointC;
   public SvgLength pointD;
   public Matrix transform;

   @Override
   public final void setTransform(Matrix transform) {
      // Stores the given matrix reference as is.
      this.transform = transform;
   }

   @Override
   public final String getType() {
      return "image";
   }
}
