/*
 * Draws one frame of an animated shape. It reads the current progress, picks a shape from the list
 * and a fraction within that shape, and rotates the canvas about its center by an angle tied to
 * progress. It then fills the shared path buffer with that shape at that fraction and draws the
 * transformed path with the stored thickness, pattern and long value. The canvas is saved before
 * drawing, and the finally block resets the draw state to the size captured beforehand, even if
 * drawing throws.
 */
package unnamed;

import java.util.List;

public final class ArcDrawer implements UnaryFunction {
    public final ValueProvider progress;
    public final List style;
    public final PathBuffer dashIntervals;
    public final float thickness;
    public final float[] pattern;
    public final long width;

    public ArcDrawer(ValueProvider valueProvider, List list, PathBuffer pathBuffer, float f, float[] fArr, long j) {
        this.progress = valueProvider;
        this.style = list;
        this.dashIntervals = pathBuffer;
        this.thickness = f;
        this.pattern = fArr;
        this.width = j;
    }

    @Override
    public final Object invoke(Object p) {
        PathBuffer pathBuffer = this.dashIntervals;
        float f = this.thickness;
        float[] fArr = this.pattern;
        long j = this.width;
        DrawingScope drawingScope = (DrawingScope) p;
        float floatValue = ((Number) this.progress.invoke()).floatValue();
        List list = this.style;
        // Shape index is floor(count × progress), capped at the last index: with 4 shapes and
        // progress 0.6, 2.4 gives index 2; at progress 1.0, 4 is capped to 3.
        int size = (int) (list.size() * floatValue);
        if (size > list.size() - 1) {
            size = list.size() - 1;
        }
        // The fraction is the part after the decimal point (0.4 in the example), except at
        // progress 1.0 on the last shape, where % 1 would give 0; it is forced to 1 so the final
        // shape is drawn complete.
        float size2 = (floatValue != 1.0f || size != list.size() - 1) ? (list.size() * floatValue) % 1.0f : 1.0f;
        // Rotation grows from 0 to -180 degrees as progress goes from 0 to 1.
        float f2 = (-floatValue) * 180.0f;
        DrawScopeBase scope = drawingScope.canvasScope;
        CanvasScope canvasScope = drawingScope.canvasScope;
        long center = scope.getCenter();
        DrawState drawState = canvasScope.drawState;
        DrawScopeBase sizeScope = canvasScope;
        long previousSize = drawState.getSize();
        drawState.getCanvas().save();
        try {
            ((TypedHolder2) drawState.transform).rotateAbout(f2, center);
            AtomicHelper.fillPath((MorphShape) list.get(size), size2, pathBuffer);
            DrawScopeBase.drawPathDefault(drawingScope, ComposeUtilsKt.applyMatrixTransform(pathBuffer, sizeScope.getSize(), f, fArr), j, 0.0f, DefaultPlaceholder.Instance, 52);
        } finally {
            SharedHelpers.resetAndSeek(drawState, previousSize);
        }
        return UnitResult.VALUE;
    }
}
