/*
 * Supplies its content bounds by casting the wrapped BoundsSource to RectHolder, so any other
 * source type fails on getContent.
 */
package unnamed;

public final class ShortcutTileHost extends InterpolationUtils {
    public final BoundsSource content;

    public ShortcutTileHost(BoundsSource boundsSource) {
        this.content = boundsSource;
    }

    @Override
    public final Rect2 getContent() {
        return ((RectHolder) content).rect();
    }
}
