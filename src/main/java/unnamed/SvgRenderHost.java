/*
 * Renders SVG content by handing each call's sink, scope, dispatcher and callback to its own
 * operation buffer.
 */
package unnamed;

public final class SvgRenderHost extends IconFactory {

    public final OpBuffer renderer = new OpBuffer();

    public final void renderTo(OpSink sink, OpContext scope, Channel dispatcher,
            Callback callback) {
        this.renderer.execute(sink, scope, dispatcher, callback);
    }
}
