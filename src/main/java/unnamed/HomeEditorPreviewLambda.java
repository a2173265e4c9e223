/*
 * Composable lambda that draws the home editor preview backdrop using captured dock dimensions.
 */
package unnamed;

import com.k2.consolelauncher.settings.presentation.homeeditor.HomeEditorPreviewKt;

public final class HomeEditorPreviewLambda implements ComposableFunction2 {
    public final float $dockWidth;
    public final float $dockHeight;
    public final int $tool$inlined;

    /**
     * The int argument sits between the two sizes here but is stored in the last field.
     */
    public HomeEditorPreviewLambda(float dockWidth, int i, float dockHeight) {
        this.$dockWidth = dockWidth;
        this.$dockHeight = dockHeight;
        this.$tool$inlined = i;
    }

    @Override // unnamed.ComposableFunction2
    public final Object invoke(Object obj, Object obj2) {
        ComposerHandle composer = (ComposerHandle) obj;
        ((Integer) obj2).intValue();
        // The captured flags get bit 1 set before updateChangedFlags; the composer's own int
        // argument is unboxed but not used.
        HomeEditorPreviewKt.PreviewBackdrop(this.$dockWidth, this.$dockHeight, composer, ChangedFlags.updateChangedFlags(this.$tool$inlined | 1));
        return UnitValue.INSTANCE;
    }
}
