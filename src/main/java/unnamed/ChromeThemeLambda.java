/*
 * Stores the arguments of one of two composable calls and replays that call when invoked with a
 * composer and a changed-flags integer. The constructor chosen fixes mode. invoke casts the three
 * Object fields back to the types that constructor accepted, then forwards them with the stored
 * flags to canvasActionChip or applyAppearanceTheme.
 */
package unnamed;

import com.k2.consolelauncher.core.model.AppearanceSettings;
import com.k2.consolelauncher.core.presentation.components.ButtonType;
import com.k2.consolelauncher.feature.home.presentation.home_menus.CanvasChromeKt;
import com.k2.consolelauncher.ui.theme.PackFontLookup;
import com.k2.consolelauncher.ui.theme.ThemeKt;

public final class ChromeThemeLambda implements BinaryInvokable {
    /**
     * Holds an ActionChain in mode 0 and AppearanceSettings in mode 1. secondary and tertiary
     * likewise hold Function0 and ButtonType, or PackFontLookup and ComposableLambda2.
     */
    public final Object primary;
    public final boolean flagA;
    public final boolean flagB;
    public final boolean flagC;
    public final Object secondary;
    public final Object tertiary;
    public final int changedBits;
    // 0 recomposes the canvas action chip, 1 the appearance theme.
    public final int mode;


    /**
     * Parameters arrive in a different order from the field declarations: z, z2 and z3 land in
     * flagA, flagB and flagC, and q, between the first two, goes to primary.
     */
    public ChromeThemeLambda(boolean z, ActionChain q, boolean z2, Function0 function0, ButtonType buttonType, boolean z3, int i) {
        this.mode = 0;
        this.flagA = z;
        this.primary = q;
        this.flagB = z2;
        this.secondary = function0;
        this.tertiary = buttonType;
        this.flagC = z3;
        this.changedBits = i;
    }

    public ChromeThemeLambda(AppearanceSettings appearanceSettings, boolean z, boolean z2, boolean z3, PackFontLookup packFontLookup, ComposableLambda2 composableLambda2, int i) {
        this.mode = 1;
        this.primary = appearanceSettings;
        this.flagA = z;
        this.flagB = z2;
        this.flagC = z3;
        this.secondary = packFontLookup;
        this.tertiary = composableLambda2;
        this.changedBits = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The incoming integer is only unboxed, not used. The flags passed on come from
                // changedBits with bit 0 set, so a stored 6 becomes 7 before updateChangedFlags
                // sees it.
                int updateChangedFlags = ChangedFlags.updateChangedFlags(this.changedBits | 1);
                ActionChain q = (ActionChain) this.primary;
                Function0 function0 = (Function0) this.secondary;
                ButtonType btnType = (ButtonType) this.tertiary;
                CanvasChromeKt.canvasActionChip(this.flagA, q, this.flagB, function0, btnType, this.flagC, composer, updateChangedFlags);
                return UnitValue.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags2 = ChangedFlags.updateChangedFlags(this.changedBits | 1);
                AppearanceSettings settings = (AppearanceSettings) this.primary;
                PackFontLookup packFontLookup = (PackFontLookup) this.secondary;
                ComposableLambda2 composableLambda2 = (ComposableLambda2) this.tertiary;
                ThemeKt.applyAppearanceTheme(settings, this.flagA, this.flagB, this.flagC, packFontLookup, composableLambda2, composer2, updateChangedFlags2);
                return UnitValue.INSTANCE;
        }
    }
}
