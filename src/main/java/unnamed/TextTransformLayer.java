/*
 * Transform layer reporting the type name "text"; setTransform keeps the given Matrix reference,
 * replacing any earlier one.
 */
package unnamed;

import android.graphics.Matrix;

public final class TextTransformLayer extends ItemLists implements TransformLayer {
    public Matrix matrix;

    @Override
    public final void setTransform(Matrix matrix) {
        this.matrix = matrix;
    }

    @Override
    public final String typeName() {
        return "text";
    }
}
