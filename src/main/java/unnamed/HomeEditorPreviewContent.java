/*
 * Composable function covering three preview calls, chosen by kind. Kind is fixed by which
 * constructor is used, not by any argument value. Each instance holds a width, a height and a
 * content object whose type matches its kind: a HomeEditorSurface for kinds 0 and 1, a
 * ComposableLambda2 for kind 2. invoke receives a Composer and an Integer of change flags and
 * forwards width and height to the chosen preview call.
 */
package unnamed;

import com.k2.consolelauncher.settings.domain.HomeEditorSurface;
import com.k2.consolelauncher.settings.presentation.homeeditor.HomeEditorPreviewKt;

public final class HomeEditorPreviewContent implements Function2 {
    public final int kind;
    public final float width;
    public final float height;
    public final Object content;

    /**
     * Selects kind 2; the trailing int only tells this overload apart and is not stored.
     */
    public HomeEditorPreviewContent(float width, float height, ComposableLambda2 composableLambda2, int i) {
        kind = 2;
        this.width = width;
        this.height = height;
        content = composableLambda2;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object target = content;
        float second = height;
        float first = width;
        switch (kind) {
            case 0:
                {
                    HomeEditorSurface surface = (HomeEditorSurface) target;
                    Composer composer = (Composer) o;
                    int changedFlags = (Integer) o1;
                    // Only kind 0 checks the flags, skipping to the group end unless shouldExecute
                    // allows it; it passes whether DpCompare.compare(width, height) is positive.
                    if (composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
                        HomeEditorPreviewKt.previewSurface(surface, DpCompare.compare(first, second) > 0, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 1:
                {
                    HomeEditorSurface surface = (HomeEditorSurface) target;
                    Composer composer = (Composer) o;
                    ((Integer) o1).getClass();
                    HomeEditorPreviewKt.scaledPreview(surface, first, second, composer,
                            ChangedFlags.updateChangedFlags(1));
                    return unit;
                }
            default:
                {
                    ComposableLambda2 lambda = (ComposableLambda2) target;
                    Composer composer = (Composer) o;
                    ((Integer) o1).getClass();
                    PreviewRenderer.render(first, second, lambda, composer, ChangedFlags.updateChangedFlags(391));
                    return unit;
                }
        }
    }

    /**
     * Selects kind 0, the flag-checked preview.
     */
    public HomeEditorPreviewContent(HomeEditorSurface homeEditorSurface, float width, float height) {
        kind = 0;
        content = homeEditorSurface;
        this.width = width;
        this.height = height;
    }

    /**
     * Selects kind 1; the extra int picks this overload and its value is not stored.
     */
    public HomeEditorPreviewContent(HomeEditorSurface homeEditorSurface, float width, float height, int i) {
        kind = 1;
        content = homeEditorSurface;
        this.width = width;
        this.height = height;
    }
}
