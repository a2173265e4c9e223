/*
 * Composable content for a constrained box. It sizes a tile from the box's larger side, picks a
 * corner value from M3TileShapeKt.tileSizes and builds the icon's shape with it. That shape is
 * provided as localTileShape around a cached PlatedShortcutIcon built from the stored fields.
 */
package unnamed;

import com.k2.consolelauncher.core.model.IconShape;
import com.k2.consolelauncher.shortcuts.presentation.LaunchableViewKt;
import com.k2.consolelauncher.shortcuts.presentation.M3TileShapeKt;
import com.k2.consolelauncher.shortcuts.presentation.PlatedArtLook;
import com.k2.consolelauncher.shortcuts.presentation.ShortcutViewState;
import com.k2.consolelauncher.ui.theme.ShapeKt;

public final class ShortcutTileContent2 implements ComposeLambda32 {
    public final long color;
    public final boolean compact;
    public final IconShape iconShape;
    public final PlatedArtLook look;
    public final float size;
    public final ShortcutViewState viewState;

    public ShortcutTileContent2(IconShape iconShape, float f, long j, ShortcutViewState shortcutViewState, PlatedArtLook platedArtLook, boolean z) {
        this.iconShape = iconShape;
        this.size = f;
        this.color = j;
        this.viewState = shortcutViewState;
        this.look = platedArtLook;
        this.compact = z;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        BoxWithConstraintsScope boxScope = (BoxWithConstraintsScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        LayoutMetricsLocal layoutMetricsLocal = LaunchableViewKt.mediaPlaceholderLambda;
        boxScope.getClass();
        // When the caller left the scope bits unset, the composer is asked whether the scope
        // changed, and 4 is recorded if it did, 2 if not.
        if ((changed & 6) == 0) {
            changed |= composer.changed(boxScope) ? 4 : 2;
        }
        // Example: changed 16 with an unchanged scope becomes 18, the only masked value that lets
        // shouldExecute skip; 0 becomes 2 and asks it to run.
        if (composer.shouldExecute((changed & 19) != 18, changed & 1)) {
            DpValue maxHeight = new DpValue(boxScope.maxHeight());
            float side = ((DpValue) Strings.maxOf(boxScope.maxWidth(), maxHeight)).value;
            float size = this.size;
            // Example: a 200 by 160 box with size 0.5 gives 200 times 0.5 times 0.25, so
            // nearestSizeIndex looks up 25.
            float tileCorner = ((DpValue) M3TileShapeKt.tileSizes.get(M3TileShapeKt.nearestSizeIndex(side * size * 0.25f))).value;
            Shape shape = M3TileShapeKt.shapeForIcon(this.iconShape, tileCorner);
            ContextOps.provide(ShapeKt.localTileShape.provides(shape), CoreUtils.rememberCachedState(173283913, new PlatedShortcutIcon(size, shape, this.color, this.viewState, this.look, this.compact), composer), composer, 56);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
