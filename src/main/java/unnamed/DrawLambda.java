/*
 * Drawing callback whose behaviour is chosen by i. With 0 it sets shadow elevation, shape and
 * clipping on a DrawScope, and with any other value it fills the shape's outline with a colour
 * read from the ValueSource.
 */
package unnamed;

import com.k2.consolelauncher.shortcuts.presentation.LaunchableViewKt;

public final class DrawLambda implements UnaryCallback {
    public final Shape painter;
    public final ValueSource state;
    public final int i;

    public DrawLambda(Shape shape, ValueSource valueSource, int i) {
        this.i = i;
        this.painter = shape;
        this.state = valueSource;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.i;
        ValueSource valueSource = this.state;
        Shape shape = this.painter;
        UnitValue unitValue = UnitValue.INSTANCE;
        switch (i) {
            case 0:
                DrawScope drawScope = (DrawScope) obj;
                // Elevation in pixels is the Dp value times the density, so 4 dp at density 2.5
                // gives 10.
                float f = ((DpValue) valueSource.getValue()).value;
                drawScope.setShadowElevation(drawScope.density.getDensity() * f);
                drawScope.setShape(shape);
                drawScope.setClip(true);
                return unitValue;
            default:
                // Here the ValueSource must hold a ColorOps, and in branch 0 a DpValue, or the
                // cast fails. The outline is rebuilt from the current size and layout direction on
                // each call.
                CanvasDrawScope drawScope2 = (CanvasDrawScope) obj;
                LayoutMetricsLocal layoutMetricsLocal = LaunchableViewKt.mediaPlaceholderLambda;
                drawScope2.getClass();
                CoroutineDispatchers.drawOutline(drawScope2, shape.createOutline(drawScope2.getSize(), drawScope2.getLayoutDirection(), drawScope2), ((ColorOps) valueSource.getValue()).value, 0.0f, null, 60);
                return unitValue;
        }
    }
}
