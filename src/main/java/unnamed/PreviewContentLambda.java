/*
 * Re-invokes one of three preview composables, picked by kind, with captured content, two float
 * sizes and a composable lambda. Kind 0 lays the target content out in a flow row spaced by
 * minWidth and minHeight. Kind 1 draws a home editor preview for a PreviewArea, and any other kind
 * draws the pause overview for a Modifier. Each call returns the unit value.
 */
package unnamed;

import com.k2.consolelauncher.core.presentation.pause.PauseOverviewKt;
import com.k2.consolelauncher.settings.domain.PreviewArea;
import com.k2.consolelauncher.settings.presentation.homeeditor.HomeEditorPreviewKt;

public final class PreviewContentLambda implements BinaryInvokable {
    public final int kind;
    public final Object content;
    public final float minWidth;
    public final float minHeight;
    public final ComposableLambda2 modifier;

    @Override
    public final Object invoke(Object obj1, Object obj2) {
        UnitValue unit = UnitValue.UNIT;
        switch (this.kind) {
            case 0: {
                ad4 target = (ad4) this.content;
                Composer composer = (Composer) obj1;
                int changed = (Integer) obj2;
                // Content is emitted only when composer.S returns true. S gets changed & 1 and
                // whether changed & 3 differs from 2; e.g. changed 2 gives false and 3 gives true.
                // Otherwise V is called.
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    ru horizontalSpacing = new ru(this.minWidth, true, new CoroutineErrors(12));
                    ru verticalSpacing = new ru(this.minHeight, true, new CoroutineErrors(12));
                    SettingsKeys.flowRow(null, horizontalSpacing, verticalSpacing, null, 0, 0, CoreUtils.rememberCachedState(879927511, new ScreenContentLambda2(1, target, this.modifier), composer), composer, 1572864, 57);
                } else {
                    composer.V();
                }
                return unit;
            }
            case 1: {
                PreviewArea previewArea = (PreviewArea) this.content;
                Composer composer = (Composer) obj1;
                ((Integer) obj2).getClass();
                // The changed flags here come from the constant 3073, not from anything given at
                // construction.
                HomeEditorPreviewKt.HomeEditorPreview(previewArea, this.minWidth, this.minHeight, this.modifier, composer, ChangedFlags.updateChangedFlags(3073));
                return unit;
            }
            default: {
                Modifier contentModifier = (Modifier) this.content;
                Composer composer = (Composer) obj1;
                ((Integer) obj2).getClass();
                PauseOverviewKt.PauseOverview(contentModifier, this.minWidth, this.minHeight, this.modifier, composer, ChangedFlags.updateChangedFlags(3073));
                return unit;
            }
        }
    }

    /**
     * Constructor for kind 0 only; content must then be an ad4.
     */
    public PreviewContentLambda(float minWidth, float minHeight, ad4 target, ComposableLambda2 modifier) {
        this.kind = 0;
        this.minWidth = minWidth;
        this.minHeight = minHeight;
        this.content = target;
        this.modifier = modifier;
    }

    /**
     * content must match kind: a PreviewArea for 1, or a Modifier for 2 and above; otherwise the
     * cast in invoke throws.
     */
    public PreviewContentLambda(Object content, float minWidth, float minHeight, ComposableLambda2 modifier, int flags, int kind) {
        this.kind = kind;
        this.content = content;
        this.minWidth = minWidth;
        this.minHeight = minHeight;
        this.modifier = modifier;
    }
}
