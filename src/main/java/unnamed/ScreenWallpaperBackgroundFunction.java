/*
 * Restart callback that re-invokes ScreenWallpaper with the target, modifier, colors, enabled flag
 * and content captured at construction. The first argument must be a Composer and the second a
 * non-null Integer, which is unboxed and then ignored. All four classId branches make the
 * identical call, so classId does not change the behavior.
 */
package unnamed;

import com.k2.consolelauncher.core.model.ScreenWallpaperTarget;
import com.k2.consolelauncher.core.presentation.components.ScreenWallpaperBackgroundKt;

public final class ScreenWallpaperBackgroundFunction implements BinaryInvokable {
    public final int classId;
    /**
     * The caller's change flags, replayed with bit 0 set on each invocation.
     */
    public final int changed;
    /**
     * The defaults mask is passed through unchanged, so the same parameters fall back to defaults
     * again.
     */
    public final int defaults;
    public final ScreenWallpaperTarget target;
    public final ActionChain modifier;
    public final LongBinaryOp colors;
    public final boolean enabled;
    public final Function0 content;

    public ScreenWallpaperBackgroundFunction(ScreenWallpaperTarget screenWallpaperTarget, ActionChain actionChain, LongBinaryOp longBinaryOp, boolean z, Function0 function0, int i, int i2, int i3) {
        this.classId = i3;
        this.target = screenWallpaperTarget;
        this.modifier = actionChain;
        this.colors = longBinaryOp;
        this.enabled = z;
        this.content = function0;
        this.changed = i;
        this.defaults = i2;
    }

    @Override // unnamed.BinaryInvokable
    public final Object invoke(Object obj, Object obj2) {
        // Cases 0 to 2 and default differ only in their local variable names.
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Example: changed 0x10 is passed as updateChangedFlags(0x11), the forced bit set
                // alongside the recorded flags.
                ScreenWallpaperBackgroundKt.ScreenWallpaper(this.target, this.modifier, this.colors, this.enabled, this.content, composer, ChangedFlags.updateChangedFlags(this.changed | 1), this.defaults);
                return UnitValue.INSTANCE;
            case 1:
                Composer composer1 = (Composer) obj;
                ((Integer) obj2).intValue();
                ScreenWallpaperBackgroundKt.ScreenWallpaper(this.target, this.modifier, this.colors, this.enabled, this.content, composer1, ChangedFlags.updateChangedFlags(this.changed | 1), this.defaults);
                return UnitValue.INSTANCE;
            case 2:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                ScreenWallpaperBackgroundKt.ScreenWallpaper(this.target, this.modifier, this.colors, this.enabled, this.content, composer2, ChangedFlags.updateChangedFlags(this.changed | 1), this.defaults);
                return UnitValue.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                ScreenWallpaperBackgroundKt.ScreenWallpaper(this.target, this.modifier, this.colors, this.enabled, this.content, composer3, ChangedFlags.updateChangedFlags(this.changed | 1), this.defaults);
                return UnitValue.INSTANCE;
        }
    }
}
