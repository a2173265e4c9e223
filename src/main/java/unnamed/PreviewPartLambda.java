/*
 * Action lambda tied to the Dock preview part, chosen by kind. Kind 0 serves a disposable effect
 * and returns a handle built from the sink and PreviewPart.Dock. Any other kind runs in a
 * draw-with-content block and reports the Dock's bounds, taken from the draw scope's coordinates,
 * to the sink through onPartChanged.
 */
package unnamed;

import com.k2.consolelauncher.core.presentation.slots.HomePreviewSlotKt$previewPart$lambda$0$0$$inlined$onDispose$1;
import com.k2.consolelauncher.core.presentation.slots.PreviewPart;
import com.k2.consolelauncher.core.presentation.slots.PreviewPartSink;

public final class PreviewPartLambda implements Action1 {
    public final int kind;
    public final PreviewPartSink $onDispose;

    public PreviewPartLambda(PreviewPartSink previewPartSink, int i) {
        this.kind = i;
        this.$onDispose = previewPartSink;
    }

    @Override // unnamed.Action1
    public final Object invoke(Object obj) {
        int i = this.kind;
        PreviewPart previewPart = PreviewPart.Dock;
        PreviewPartSink previewPartSink = this.$onDispose;
        switch (i) {
            case 0:
                DisposeScope DisposableEffect = (DisposeScope) obj;
                return new HomePreviewSlotKt$previewPart$lambda$0$0$$inlined$onDispose$1(previewPartSink, previewPart);
            default:
                DrawingScope drawWithContent = (DrawingScope) obj;
                previewPartSink.onPartChanged(previewPart, DrawNodes.coordinatesOf(drawWithContent).boundsOf(drawWithContent, true));
                return UnitValue.INSTANCE;
        }
    }
}
