/*
 * One-argument callback bound to a SceneHolder: kind 0 marks the holder ready and runs its
 * onDispose, any other kind draws the holder's painter scaled by scaleX and scaleY.
 */
package unnamed;

public final class SceneDisposeLambda extends LambdaBase implements UnaryCallback {
    public final int kind;
    public final SceneHolder owner;

    public SceneDisposeLambda(SceneHolder sceneHolder, int i) {
        super(1);
        this.kind = i;
        this.owner = sceneHolder;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                CallbackRenderer renderer = (CallbackRenderer) value;
                // ready is set before onDispose runs, so the callback already sees it true.
                this.owner.ready = true;
                this.owner.onDispose.invoke();
                return UnitValue.INSTANCE;
            default:
                CanvasDrawScope draw = (CanvasDrawScope) value;
                Painter painter = this.owner.painter;
                float sx = this.owner.scaleX;
                float sy = this.owner.scaleY;
                DrawContext drawContext = draw.getDrawContext();
                long size = drawContext.getSize();
                drawContext.getTransform().begin();
                try {
                    ((TypedHolder2) drawContext.canvas).scaleAbout(0L, sx, sy);
                    painter.draw(draw);
                    return UnitValue.INSTANCE;
                } finally {
                    // Hands the saved size to SharedHelpers.resetAndSeek after drawing, even if
                    // painter.draw throws.
                    SharedHelpers.resetAndSeek(drawContext, size);
                }
        }
    }
}
