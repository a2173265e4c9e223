/*
 * Painter that draws the SVG document held in a ServiceHolder by building a PendingQueue renderer
 * around the canvas and rendering the root element. When unset, options default to new
 * RenderOptions(18) and the viewport defaults to the whole canvas. Rules from the options' context
 * are merged into the document's root context before rendering, and rules whose source is 2 are
 * pruned afterwards. getWidth and getHeight return the constructor's sizes, isEmpty always returns
 * true and getSize always returns 2048.
 */
package unnamed;

import android.graphics.Canvas;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Stack;

/**
 * Renders an SVG document onto a canvas.
 */
public final class SvgDrawable implements Painter {

    public final ServiceHolder svg;
    public final RenderOptions renderOptions;
    public final int width;
    public final int height;

    public SvgDrawable(ServiceHolder svg, RenderOptions renderOptions, int width, int height) {
        this.svg = svg;
        this.renderOptions = renderOptions;
        this.width = width;
        this.height = height;
    }

    @Override
    public final void draw(Canvas canvas) {
        ServiceHolder svg = this.svg;
        RenderContext globalCSS = (RenderContext) svg.rootContext;

        // A null field gets a fresh RenderOptions on every draw, so the viewport filled in below
        // is not kept. With a supplied instance, the viewport is written into it and reused on
        // later draws.
        RenderOptions renderOptions = this.renderOptions != null ? this.renderOptions : new RenderOptions(18);

        if (renderOptions.viewPort == null) {
            // For example, a 1080×1920 canvas gives a viewport at 0,0 sized 1080×1920.
            float width = canvas.getWidth();
            float height = canvas.getHeight();
            renderOptions.viewPort = new Viewport(0.0F, 0.0F, width, height);
        }

        PendingQueue renderer = new PendingQueue();
        renderer.canvas = canvas;
        renderer.svg = svg;

        SvgDocument rootElement = (SvgDocument) svg.documentRoot;
        // This returns before the stylesheet merge and before any state is set up, so nothing
        // needs undoing and nothing is drawn.
        if (rootElement == null) {
            Log.w("SVGAndroidRenderer", "Nothing to render. Document is empty.");
            return;
        }

        Viewport elementViewPort = rootElement.viewBox;
        AspectRatio preserveAspectRatio = rootElement.preserveAspectRatio;

        RenderContext optionsContext = (RenderContext) renderOptions.context;
        // A null context, a null rule list or an empty rule list skips the merge, and the same
        // test after rendering then skips the cleanup.
        boolean renderOptionsHasCSS = optionsContext != null
                && optionsContext.snapshot != null && optionsContext.snapshot.size() > 0;
        if (renderOptionsHasCSS) {
            // Merge with main document stylesheet
            globalCSS.merge((RenderContext) renderOptions.context);
        }

        // The base state starts from the defaults with no fill and hidden, and a copy of it is
        // pushed so the state stack begins with one entry.
        renderer.state = new RenderState();
        renderer.stateStack = new Stack<>();
        renderer.applyState((RenderState) renderer.state, StyleSettings.createDefault());
        RenderState state = (RenderState) renderer.state;
        state.fill = null;
        state.visible = false;
        ((Stack) renderer.stateStack).push(new RenderState(state));

        renderer.groupStack = new Stack<>();
        renderer.clipStack = new Stack<>();

        // If the root SVG element has a 'visibility' property, then we need to apply it now.
        Boolean rootVisible = rootElement.visible;
        // A visibility set on the root element overrides the hidden default of the base state.
        if (rootVisible != null)
            ((RenderState) renderer.state).visible = rootVisible;

        renderer.beginDocument();

        // Resolve the root element's width and height against the viewport.
        Viewport adjustedViewport = new Viewport((Viewport) renderOptions.viewPort);

        CssLength svgWidth = rootElement.widthLength;
        if (svgWidth != null) {
            // Each length is converted with the current viewport dimension as its reference, and
            // the result replaces that dimension in the copy. The options' own viewport is left as
            // it was.
            adjustedViewport.width = (svgWidth.toPixelsRelative(renderer, adjustedViewport.width));
        }
        CssLength svgHeight = rootElement.heightLength;
        if (svgHeight != null) {
            adjustedViewport.height = (svgHeight.toPixelsRelative(renderer, adjustedViewport.height));
        }

        // Render the SVG document
        renderer.renderDocument(rootElement, adjustedViewport, elementViewPort, preserveAspectRatio);

        renderer.endDocument();

        // If we used a partial CSS from renderOptions, remove those rules now so they don't get
        // used to render the next thing.
        RenderContext usedOptionsContext = (RenderContext) renderOptions.context;
        // The test is repeated against renderOptions.context after rendering. When it passes,
        // every rule in the global list whose source is 2 is removed.
        boolean removeOptionsCSS = usedOptionsContext != null
                && usedOptionsContext.snapshot != null && usedOptionsContext.snapshot.size() > 0;
        if (removeOptionsCSS) {
            ArrayList rules = globalCSS.snapshot;
            if (rules != null) {
                Iterator iterator = rules.iterator();
                while (iterator.hasNext()) {
                    if (((ContextRule) iterator.next()).source == 2) {
                        iterator.remove();
                    }
                }
            }
        }
    }

    @Override
    public final int getWidth() {
        return this.width;
    }

    @Override
    public final int getHeight() {
        return this.height;
    }

    @Override
    public final boolean isEmpty() {
        return true;
    }

    @Override
    public final long getSize() {
        return 2048L;
    }
}
