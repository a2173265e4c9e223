/*
 * Defers one of two composable calls until it is invoked with a composer. Kind 0 draws the pause
 * hint bar and any other kind draws the folder preview icons, both from the stored modifier and
 * item list.
 */
package unnamed;

import com.k2.consolelauncher.core.presentation.pause.PauseChromeKt;
import com.k2.consolelauncher.shortcuts.presentation.ShortcutIconViewKt;

import java.util.List;

public final class ChromeContentLambda implements ComposableFunction2 {

    public final Modifier modifier;
    public final int kind;
    public final List items;

    public ChromeContentLambda(List items, Modifier modifier, int changed, int kind) {
        this.kind = kind;
        this.items = items;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        Modifier modifier = this.modifier;
        List items = this.items;
        ((Number) changedArg).intValue();
        UnitValue unit = UnitValue.INSTANCE;
        // Kind is fixed at construction, so one instance always renders the same component, and
        // each call returns the Unit singleton.
        switch (this.kind) {
            case 0: {
                PauseChromeKt.HintBar(ChangedFlags.update(1), composer, modifier, items);
                return unit;
            }
            default: {
                ShortcutIconViewKt.FolderPreviewIcons(ChangedFlags.update(1), composer, modifier, items);
                return unit;
            }
        }

    }
}
