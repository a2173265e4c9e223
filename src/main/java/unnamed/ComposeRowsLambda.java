/*
 * Replays a list-and-callback row call against the composer given as the first argument, picking
 * the callee by kind; the second argument is ignored. Every path passes ChangedFlags.update(1) as
 * flags.
 */
package unnamed;

import com.k2.consolelauncher.settings.presentation.pages.HiddenGamesRowsKt;
import com.k2.consolelauncher.settings.presentation.pages.ScrapingPageKt;

import java.util.List;

public final class ComposeRowsLambda implements BinaryInvokable {
    public final int kind;
    public final List items;
    public final UnaryCallback callback;

    public ComposeRowsLambda(List list, UnaryCallback unaryCallback, int i, int i2) {
        // kind comes from the last constructor argument, not the third.
        this.kind = i2;
        this.items = list;
        this.callback = unaryCallback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        UnitValue unitValue = UnitValue.INSTANCE;
        UnaryCallback unaryCallback = this.callback;
        List list = this.items;
        Composer composer = (Composer) obj;
        // Kinds 0 and 1 both render HiddenGamesList; every other value goes to
        // mediaSearchShortcutsRow.
        switch (kind) {
            case 0:
                HiddenGamesRowsKt.HiddenGamesList(list, unaryCallback, composer, ChangedFlags.update(1));
                return unitValue;
            case 1:
                HiddenGamesRowsKt.HiddenGamesList(list, unaryCallback, composer, ChangedFlags.update(1));
                return unitValue;
            default:
                ScrapingPageKt.mediaSearchShortcutsRow(list, unaryCallback, composer, ChangedFlags.update(1));
                return unitValue;
        }
    }
}
