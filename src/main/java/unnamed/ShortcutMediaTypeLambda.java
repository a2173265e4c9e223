/*
 * Two-argument composable function that renders a shortcut's media type. It picks a chip when kind
 * is 0 and a card for any other kind, passing the captured label object, image type, flags, click
 * action and modifier. The second argument must be a non-null Integer and is otherwise ignored.
 * Each call returns the shared unit value.
 */
package unnamed;

import com.k2.consolelauncher.core.model.ImageType;
import com.k2.consolelauncher.shortcuts.presentation.menu.ShortcutMediaTypeColumnKt;

public final class ShortcutMediaTypeLambda implements Function2 {
    public final int kind;
    public final ClickAction action;
    public final Modifier callback;
    public final ImageType imageType;
    public final boolean screen;
    public final boolean showIcon;
    public final Object showLabel;

    public ShortcutMediaTypeLambda(Object obj, ImageType imageType, boolean z, boolean z2, ClickAction clickAction, Modifier modifier, int i, int i2) {
        this.kind = i2;
        this.showLabel = obj;
        this.imageType = imageType;
        this.screen = z;
        this.showIcon = z2;
        this.action = clickAction;
        this.callback = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        UnitValue unitValue = UnitValue.INSTANCE;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Each branch passes its own fixed constant through updateChangedFlags: 1 for the
                // chip and 1597441 for the card.
                int l = ChangedFlags.updateChangedFlags(1);
                ShortcutMediaTypeColumnKt.MediaTypeChip(this.showLabel, this.imageType, this.screen, this.showIcon, this.action, this.callback, composer, l);
                return unitValue;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int l2 = ChangedFlags.updateChangedFlags(1597441);
                ShortcutMediaTypeColumnKt.MediaTypeCard(this.showLabel, this.imageType, this.screen, this.showIcon, this.action, this.callback, composer2, l2);
                return unitValue;
        }
    }
}
