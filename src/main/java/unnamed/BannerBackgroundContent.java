/*
 * Captures every argument of BannerBackgroundKt.screenContentBackground so the call can be
 * replayed later with a Composer and an Integer. invoke recomputes the changed flags with the
 * lowest bit forced on, passes the saved default flags through as they are, and returns the shared
 * UnitValue. The index field selects a switch branch, but every branch, including the default,
 * makes the same call with the same arguments.
 */
package unnamed;

import com.k2.consolelauncher.core.model.BannerLocation;
import com.k2.consolelauncher.core.model.ScreenWallpaperTarget;
import com.k2.consolelauncher.shortcuts.presentation.BannerBackgroundKt;
import com.k2.consolelauncher.shortcuts.presentation.FocusedArtStyle;

public final class BannerBackgroundContent implements BinaryInvokable {
    public final ScreenWallpaperTarget target;
    public final BannerLocation location;
    public final ActionChain wallpaperContent;
    public final LongBinaryOp contentFunction;
    public final boolean selected;
    public final String label;
    public final FocusedArtStyle style;
    /**
     * Flags stored from the original call; invoke ORs in 1 before handing them to
     * ChangedFlags.updateChangedFlags.
     */
    public final int changedFlags;
    public final int defaultFlags;
    /**
     * Chooses the switch branch in invoke; any value, including ones outside 0 to 4, ends in the
     * same call.
     */
    public final int index;

    public BannerBackgroundContent(ScreenWallpaperTarget target, BannerLocation location, ActionChain wallpaperContent, LongBinaryOp contentFunction, boolean selected, String label, FocusedArtStyle style, int changedFlags, int defaultFlags, int index) {
        this.index = index;
        this.target = target;
        this.location = location;
        this.wallpaperContent = wallpaperContent;
        this.contentFunction = contentFunction;
        this.selected = selected;
        this.label = label;
        this.style = style;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer and the second an Integer, or the casts throw
        // ClassCastException; the Integer is unboxed but its value is never used.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Example: changedFlags 6 becomes 7 before updateChangedFlags sees it, while an odd value
        // such as 5 is passed on unchanged by the OR.
        int i = ChangedFlags.updateChangedFlags(this.changedFlags | 1);
        int i2 = this.defaultFlags;
        int i3 = this.index;
        UnitValue unitValue = UnitValue.INSTANCE;
        switch (i3) {
            case 0:
                BannerBackgroundKt.screenContentBackground(this.target, this.location, this.wallpaperContent, this.contentFunction, this.selected, this.label, this.style, composer, i, i2);
                return unitValue;
            case 1:
                BannerBackgroundKt.screenContentBackground(this.target, this.location, this.wallpaperContent, this.contentFunction, this.selected, this.label, this.style, composer, i, i2);
                return unitValue;
            case 2:
                BannerBackgroundKt.screenContentBackground(this.target, this.location, this.wallpaperContent, this.contentFunction, this.selected, this.label, this.style, composer, i, i2);
                return unitValue;
            case 3:
                BannerBackgroundKt.screenContentBackground(this.target, this.location, this.wallpaperContent, this.contentFunction, this.selected, this.label, this.style, composer, i, i2);
                return unitValue;
            case 4:
                BannerBackgroundKt.screenContentBackground(this.target, this.location, this.wallpaperContent, this.contentFunction, this.selected, this.label, this.style, composer, i, i2);
                return unitValue;
            default:
                BannerBackgroundKt.screenContentBackground(this.target, this.location, this.wallpaperContent, this.contentFunction, this.selected, this.label, this.style, composer, i, i2);
                return unitValue;
        }
    }
}
