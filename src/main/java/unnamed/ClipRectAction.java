package unnamed;

/**
 * Draws content clipped to the full width, and to the height minus a fixed strip and padding at
 * the bottom.
 */
public final class ClipRectAction implements UnaryCallback {
    public final float height;
    public final int padding;

    public ClipRectAction(float height, int padding) {
        this.height = height;
        this.padding = padding;
    }

    @Override
    public final Object invoke(Object access) {
        DrawContentScope scope = (DrawContentScope) access;
        scope.getClass();
        CanvasDrawScope drawScope = scope.drawScope;
        // The packed size holds width in its high 32 bits and height in its low 32 bits, both as
        // float bits. For example, height 300, strip 40 and padding 8 give bottom 252.
        float bottom = Float.intBitsToFloat((int) (drawScope.getSize() & 4294967295L)) - this.height - this.padding;
        float right = Float.intBitsToFloat((int) (drawScope.getSize() >> 32));
        DrawContext drawnFrame = drawScope.drawContext;
        long previousSize = drawnFrame.getSize();
        // The save happens before the try, so the restore in finally always has a matching save
        // even if drawing the content throws.
        drawnFrame.getCanvas().save();
        try {
            ((TypedHolder2) drawnFrame.transform).applyRect(0.0F, 0.0F, right, bottom, 1);
            scope.drawContent();
        } finally {
            ContextOps.restoreCanvas(drawnFrame, previousSize);
        }
        return UnitValue.INSTANCE;
    }
}
