/*
 * Renders the award card for one achievements game entry when invoked with a composer and an
 * integer. The entry, action chain and callback are fixed at construction, and each call returns
 * the shared unit value.
 */
package unnamed;

import com.k2.consolelauncher.core.model.AchievementsGameEntry;
import com.k2.consolelauncher.core.presentation.pause.AchievementsBrowserPagesKt;

public final class AchievementsBrowserAction implements BinaryInvokable {
    public final AchievementsGameEntry entry;
    public final ActionChain actionChain;
    public final NoArgCallback callback;
    /**
     * Picks the switch branch in invoke. Zero and every other value lead to the same card call.
     */
    public final int index;

    public AchievementsBrowserAction(AchievementsGameEntry achievementsGameEntry, ActionChain actionChain, NoArgCallback noArgCallback, int i, int i2) {
        this.index = i2;
        this.entry = achievementsGameEntry;
        this.actionChain = actionChain;
        this.callback = noArgCallback;
    }

    @Override // unnamed.BinaryInvokable
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        NoArgCallback noArgCallback = this.callback;
        ActionChain actionChain = this.actionChain;
        AchievementsGameEntry achievementsGameEntry = this.entry;
        UnitValue unitValue = UnitValue.INSTANCE;
        // The first argument must be the composer the card draws into.
        UiComposer composer = (UiComposer) obj;
        switch (this.index) {
            case 0:
                AchievementsBrowserPagesKt.gameAwardCard(achievementsGameEntry, actionChain, noArgCallback, composer, ChangedFlags.flags(9));
                return unitValue;
            default:
                AchievementsBrowserPagesKt.gameAwardCard(achievementsGameEntry, actionChain, noArgCallback, composer, ChangedFlags.flags(9));
                return unitValue;
        }
    }
}
