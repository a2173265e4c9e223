/*
 * Defers an icon or content rendering until it receives a value, a composer and change flags. Kind
 * 0 renders a holder's content with a packed long value, and kind 1 only invokes a stored slot.
 * Kind 2 draws a Drawable, and any other kind draws a RemoteAction's icon, the last two with a
 * fixed flag of 48.
 */
package unnamed;

import android.app.RemoteAction;
import android.graphics.drawable.Drawable;

public final class IconContentLambda implements ComposableFunction3 {

    public final Object target;
    public final int kind;

    public IconContentLambda(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value, Object composerArg, Object changedArg) {
        UnitValue unit = UnitValue.INSTANCE;
        Object target = this.target;
        switch (this.kind) {
            case 0: {
                long packedValue = ((PackedLong) value).value;
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                // When the bits under mask 6 are clear, the composer is asked whether the packed
                // value changed, and 4 or 2 is recorded. For example, changed 0 with a new value
                // becomes 4, and 4 & 19 is 0, not 18.
                if ((changed & 6) == 0) {
                    changed |= composer.changed(packedValue) ? 4 : 2;
                }

                if (composer.S(changed & 1, (changed & 19) != 18)) {
                    // The shift moves the value bits into the next slot: 4 << 3 is 32, which mask
                    // 112 keeps.
                    ContentRenderer.render(((ContentHolder) target).content, packedValue, composer, changed << 3 & 112);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                Void ignored = (Void) value;
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                ((ComposeSlot) target).invoke(composer, Integer.valueOf(0));
                return unit;
            }
            case 2: {
                long packedValue = ((PackedLong) value).value;
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if (composer.S(changed & 1, (changed & 17) != 16)) {
                    HorizontalArrangement.INSTANCE.drawableIcon((Drawable) target, composer, 48);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default:
        }

        long packedValue = ((PackedLong) value).value;
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        if (composer.S(changed & 1, (changed & 17) != 16)) {
            HorizontalArrangement.INSTANCE.icon(((RemoteAction) target).getIcon(), composer, 48);
        } else {
            composer.skipToGroupEnd();
        }
        return unit;
    }
}
