/*
 * A two-argument callback that, according to classId, calls one render function with the composer
 * from the first argument plus the stored action and bits, then returns Unit. The second argument
 * must be a Number; it is read and discarded. The three constructors differ only in parameter
 * order and in which values they accept.
 */
package unnamed;

import com.k2.consolelauncher.core.presentation.components.ScreenWallpaperBackgroundKt;
import com.k2.consolelauncher.core.presentation.pause.PauseChromeKt;
import com.k2.consolelauncher.feature.home.presentation.m3.M3HintBarKt;
import com.k2.consolelauncher.settings.presentation.customize.CustomizeUiStateKt;

public final class RenderLambda implements BinaryCallback {
    /**
     * Set to 0 by the first constructor; the other two constructors take it as an argument.
     */
    public final int classId;
    public final int bits;
    public final ActionChain content;

    /**
     * The int parameter is ignored, and classId is always 0 for objects built here.
     */
    public RenderLambda(ActionChain action, int unused, int bits) {
        this.classId = 0;
        this.content = action;
        this.bits = bits;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ActionChain action = this.content;
        UnitValue unit = UnitValue.INSTANCE;
        switch (this.classId) {
            case 0:
                ComposableBuilder panelComposer = (ComposableBuilder) obj;
                ((Number) obj2).intValue();
                // Cases 0, 2, 3 and 4 pass bits separately and use ChangedFlags.update(1). Cases 1
                // and the default instead fold bits into the flags with | 1, so bits 6 become
                // update(7).
                BlurredPanelKt.BlurredPanel(ChangedFlags.update(1), this.bits, panelComposer, action);
                return unit;
            case 1:
                ((Number) obj2).intValue();
                ContentHostKt.ContentHost(action, (ComposableBuilder) obj, ChangedFlags.update(this.bits | 1));
                return unit;
            case 2:
                ComposableBuilder swatchComposer = (ComposableBuilder) obj;
                ((Number) obj2).intValue();
                CustomizeUiStateKt.ColorSwatch(this.bits, ChangedFlags.update(1), swatchComposer, action);
                return unit;
            case 3:
                ComposableBuilder badgeComposer = (ComposableBuilder) obj;
                ((Number) obj2).intValue();
                M3HintBarKt.ControllerCountBadge(this.bits, ChangedFlags.update(1), badgeComposer, action);
                return unit;
            case 4:
                ComposableBuilder labelComposer = (ComposableBuilder) obj;
                ((Number) obj2).intValue();
                PauseChromeKt.ControllerCountLabel(this.bits, ChangedFlags.update(1), labelComposer, action);
                return unit;
            // Handles classId 5 and any value without a case of its own.
            default:
                ComposableBuilder backgroundComposer = (ComposableBuilder) obj;
                ((Number) obj2).intValue();
                ScreenWallpaperBackgroundKt.ScreenGradientBackground(action, backgroundComposer, ChangedFlags.update(this.bits | 1));
                return unit;
        }
    }

    /**
     * The third int is ignored, and classId comes last in this signature.
     */
    public RenderLambda(int bits, ActionChain action, int unused, int classId) {
        this.classId = classId;
        this.bits = bits;
        this.content = action;
    }

    /**
     * The trailing byte only gives this constructor a distinct signature and is not stored.
     */
    public RenderLambda(ActionChain action, int bits, int classId, byte marker) {
        this.classId = classId;
        this.content = action;
        this.bits = bits;
    }
}
