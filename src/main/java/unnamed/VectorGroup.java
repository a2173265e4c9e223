/*
 * Group node in a vector drawing tree: it holds child renderers, a transform built from pivot,
 * rotation, scale and translation, an optional clip path, and one tint color merged from its
 * children. insertChild places a child, folds the child's color into the group's, sets this
 * group's invalidate listener as the child's callback and dispatches. draw rebuilds the matrix and
 * clip path only when their dirty flags are set. It then saves the canvas, applies the matrix and
 * clip, draws the children in order and restores in a finally block.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class VectorGroup extends CallbackRenderer {
    public PlatformPath clipPath;
    public UnaryCallback owner;
    public String name;
    public float rotation;
    public float pivotX;
    public float pivotY;
    public float scaleX;
    public float scaleY;
    public float translationX;
    public float translationY;
    /**
     * Created in draw on first use, then reset and refilled whenever matrixDirty is set.
     */
    public float[] matrix;
    /**
     * Both dirty flags start true so the first draw builds the matrix and clip; draw clears them.
     */
    public boolean matrixDirty;
    public boolean pathDirty;
    public final ArrayList children;
    /**
     * Once false, no shown code sets it back to true, and color is then UNSPECIFIED.
     */
    public boolean canInheritColor;
    public long color;
    public List clipPathData;
    /**
     * Passed to every inserted child as its callback.
     */
    public final DispatchFunction invalidateListener;

    public VectorGroup() {
        this.children = new ArrayList();
        this.canInheritColor = true;
        this.color = ColorOps.UNSPECIFIED;
        int ignored = Constants.VALUE;
        this.clipPathData = EmptyItems.INSTANCE;
        this.pathDirty = true;
        this.invalidateListener = new DispatchFunction(this, 21);
        this.name = "";
        this.scaleX = 1.0F;
        this.scaleY = 1.0F;
        this.matrixDirty = true;
    }

    @Override
    public final UnaryCallback getCallback() {
        return this.owner;
    }

    @Override
    public final void setCallback(DispatchFunction listener) {
        this.owner = listener;
    }

    /**
     * A path node contributes its fill and then its stroke, but only when the brush is solid; any
     * other brush type turns off inheritance. A child group merges only if both groups can still
     * inherit.
     */
    public final void inheritColorFrom(CallbackRenderer node) {
        if (node instanceof TrimmedPathNode) {
            TrimmedPathNode pathNode = (TrimmedPathNode) node;

            FrameUpdater fill = pathNode.fillBrush;
            if (this.canInheritColor && fill != null) {
                if (fill instanceof SolidBrush) {
                    this.inheritColor(((SolidBrush) fill).value);
                } else {
                    this.canInheritColor = false;
                    this.color = ColorOps.UNSPECIFIED;
                }
            }

            FrameUpdater stroke = pathNode.strokeBrush;
            if (this.canInheritColor && stroke != null) {
                if (stroke instanceof SolidBrush) {
                    this.inheritColor(((SolidBrush) stroke).value);
                } else {
                    this.canInheritColor = false;
                    this.color = ColorOps.UNSPECIFIED;
                }
            }
        } else if (node instanceof VectorGroup) {
            VectorGroup group = (VectorGroup) node;
            if (group.canInheritColor && this.canInheritColor) {
                this.inheritColor(group.color);
            } else {
                this.canInheritColor = false;
                this.color = ColorOps.UNSPECIFIED;
            }
        }
    }

    /**
     * An index below the size replaces the existing child instead of shifting the others; any
     * larger index appends, so i = 5 with two children adds at index 2.
     */
    public final void insertChild(int i, CallbackRenderer node) {
        ArrayList children = this.children;
        if (i < children.size()) {
            children.set(i, node);
        } else {
            children.add(node);
        }

        // Color is merged before the callback is set and before dispatch, so listeners see the
        // updated color.
        this.inheritColorFrom(node);
        node.setCallback(this.invalidateListener);
        this.dispatch();
    }

    // 16L marks an unspecified color.
    public final void inheritColor(long newColor) {
        // The first specified color is kept; later colors must match it in red, green and blue,
        // with alpha not compared. For example, opaque red followed by half-transparent red keeps
        // red, while red followed by blue turns inheritance off.
        if (!this.canInheritColor) {
            return;
        }
        if (newColor == 16L) {
            return;
        }
        long current = this.color;
        if (current == 16L) {
            this.color = newColor;
        } else {
            int ignored = Constants.VALUE;
            if (ColorOps.red(current) != ColorOps.red(newColor)
                    || ColorOps.green(current) != ColorOps.green(newColor)
                    || ColorOps.blue(current) != ColorOps.blue(newColor)) {
                this.canInheritColor = false;
                this.color = ColorOps.UNSPECIFIED;
            }
        }
    }

    @Override
    public final void draw(RenderScope scope) {
        // Translate to translation plus pivot, rotate, scale, then translate by minus pivot:
        // rotation and scale happen around the pivot. With pivot (10, 10) and scale 2, the point
        // (10, 10) lands exactly at the translation offset plus (10, 10).
        if (this.matrixDirty) {
            float[] values =
                    this.matrix;
            if (values == null) {
                values = MatrixOps.create();
                this.matrix = values;
            } else {
                MatrixOps.reset(values);
            }
            MatrixOps.translate(values, this.translationX + this.pivotX, this.translationY + this.pivotY);
            MatrixOps.rotateZ(values, this.rotation);
            MatrixOps.scale(values, this.scaleX, this.scaleY);
            MatrixOps.translate(values, -this.pivotX, -this.pivotY);

            this.matrixDirty = false;
        }

        if (this.pathDirty) {
            // Empty clip data leaves any old clipPath untouched, but the clip is applied only when
            // the data is non-empty.
            if (!this.clipPathData.isEmpty()) {
                PlatformPath path = this.clipPath;
                if (path == null) {
                    path = PathFactory.create();
                    this.clipPath = path;
                }
                LocalLookup.fillPath(this.clipPathData, path);
            }

            this.pathDirty = false;
        }

        DrawContextHolder context = scope.getDrawContext();
        // The saved size and canvas save are undone by resetAndSeek in finally, which also runs
        // when a child's draw throws.
        long savedSize = context.getSize();
        context.getCanvas().save();

        try {
            TypedHolder2 transform =
                    (TypedHolder2) context.transform;
            float[] values = this.matrix;
            if (values != null) {
                ((DrawContextHolder) transform.context).getCanvas().concat(values);
            }

            PlatformPath path = this.clipPath;
            if (!this.clipPathData.isEmpty() && path != null) {
                transform.applyClip(path, 1);
            }

            ArrayList children = this.children;

            // Children draw in list order on the transformed, clipped canvas.
            for (int i = 0; i < children.size(); ++i) {
                ((CallbackRenderer) children.get(i)).draw(scope);
            }
        } finally {
            SharedHelpers.resetAndSeek(context, savedSize);
        }
    }

    @Override
    public final String toString() {
        // Produces the name followed by each child as a tab, its text and a newline; for example
        // "VGroup: g\t<child>\n".
        StringBuilder builder = new StringBuilder("VGroup: ");
        builder.append(this.name);

        ArrayList children = this.children;
        int i = 0;

        for (int size = children.size(); i < size; ++i) {
            CallbackRenderer node = (CallbackRenderer) children.get(i);
            builder.append("\t");
            builder.append(node.toString());
            builder.append("\n");
        }

        return builder.toString();
    }
}
