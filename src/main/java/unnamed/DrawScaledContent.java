/*
 * Callback with two modes, chosen by which constructor built it. Mode 0 places a Placeable at the
 * rounded horizontal and vertical offsets. Mode 1 draws the brush into a box horizontal wide and
 * vertical tall: it draws a horizontal-sided square, moves it down, and scales it vertically about
 * the box centre. The transform is restored afterwards even if drawing throws.
 */
package unnamed;

public final class DrawScaledContent implements UnaryCallback {
   public final float horizontal;
   public final float vertical;
   public final Object target;
   /**
    * 0 means target is a Placeable to place; 1 means target is a PaintBrush to draw.
    */
   public final int kind;

   public DrawScaledContent(float horizontal, float vertical, PaintBrush brush) {
      this.kind = 1;
      this.horizontal = horizontal;
      this.vertical = vertical;
      this.target = brush;
   }

   public DrawScaledContent(Placeable placeable, float horizontal, float vertical) {
      this.kind = 0;
      this.target = placeable;
      this.horizontal = horizontal;
      this.vertical = vertical;
   }

   @Override
   public final Object invoke(Object arg) {
      int kind = this.kind;
      UnitValue unit = UnitValue.INSTANCE;
      Object target = this.target;
      float vertical = this.vertical;
      float horizontal = this.horizontal;
      switch (kind) {
         case 0:
            // Offsets are rounded to the nearest whole pixel before placing.
            MeasureScope.place((MeasureScope)arg, (Placeable)target, Math.round(horizontal), Math.round(vertical));
            return unit;
         default:
            PaintBrush brush = (PaintBrush)target;
            NodeDrawScope scope = (NodeDrawScope)arg;
            scope.getClass();
            CanvasScopeState canvasScope = scope.canvasScope;
            scope.size();
            // A zero or negative width returns early, so scaleY never divides by zero.
            if (horizontal <= 0.0F) {
               return unit;
            }

            // Worked case: with horizontal 100 and vertical 50, scaleY is 0.5 and the shift is
            // -25. The 100-square then spans y from -25 to 75, centred at 25, and scaling it by
            // 0.5 about y 25 maps it onto 0 to 50.
            float scaleY = vertical / horizontal;
            long pivotX = Float.floatToRawIntBits(horizontal / 2.0F);
            // Packs two floats into one long, the x bits in the high 32 and the y bits in the low
            // 32. The mask keeps the sign bits of the y value out of the x half.
            long pivot = pivotX << 32 | Float.floatToRawIntBits(vertical / 2.0F) & 4294967295L;
            DrawContext drawContext = canvasScope.drawContext;
            long previousSize = drawContext.getSize();
            drawContext.getCanvas().save();
            // scale around the centre, shift down, draw a square, then undo the shift and restore the canvas
            try {
               ((TypedHolder2)drawContext.transform).scaleAbout(pivot, 1.0F, scaleY);
               float offsetY = (vertical - horizontal) / 2.0F;
               ((TypedHolder2)canvasScope.drawContext.transform).setOffset(0.0F, offsetY);
               try {
                  long side = Float.floatToRawIntBits(horizontal);
                  // Draws from origin 0 with a size packed the same way as the pivot, a
                  // horizontal-by-horizontal square.
                  CanvasDrawScope.drawWithDefaults(scope, brush, 0L, side << 32 | Float.floatToRawIntBits(horizontal) & 4294967295L, 0.0F, null, null, 6, 58);
               } finally {
                  ((TypedHolder2)canvasScope.drawContext.transform).setOffset(-0.0F, -offsetY);
               }
            } finally {
               // Runs even when drawing throws, passing back the size that was read before the
               // canvas save.
               SharedHelpers.resetAndSeek(drawContext, previousSize);
            }

            return unit;
      }
   }
}
