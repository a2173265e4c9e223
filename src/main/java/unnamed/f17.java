/*
 * A node whose o() tag is "pattern", holding two Boolean flags, a Matrix, four x07 values and a
 * string.
 */
package unnamed;

import android.graphics.Matrix;

public final class f17 extends x17 implements b17 {
    public Boolean p;
    public Boolean q;
    public Matrix r;
    public x07 s;
    public x07 t;
    public x07 u;
    public x07 v;
    public String w;

    @Override
    public final String o() {
        return "pattern";
    }
}
