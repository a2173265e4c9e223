/*
 * Subclass whose constructor passes the fixed value 1 to its superclass.
 */
package unnamed;

public final class BlurRenderEffect extends KoinLogger {
    public BlurRenderEffect(Object obj) {
        super(1);
    }
}
