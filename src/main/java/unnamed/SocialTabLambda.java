/*
 * Composable callback that draws the social tab's message list from the captured items, last id,
 * show-all flag and click action.
 */
package unnamed;

import com.k2.consolelauncher.discord.presentation.SocialTabKt;

import java.util.List;

public final class SocialTabLambda implements BinaryInvokable {
    public final int kind;
    public final List items;
    public final Long lastId;
    public final boolean showAll;
    public final ActionChain onClick;

    public SocialTabLambda(List items, Long lastId, boolean showAll, ActionChain onClick, int flags, int kind) {
        this.kind = kind;
        this.items = items;
        this.lastId = lastId;
        this.showAll = showAll;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int i = this.kind;
        UnitValue unitValue = UnitValue.INSTANCE;
        // Both kind branches are identical.
        switch (i) {
            case 0:
                UiComposer composer = (UiComposer) composerArg;
                ((Integer) changedArg).intValue();
                // The flags passed on come from ChangedFlags.update(1) rather than from the
                // incoming changed mask.
                int flags = ChangedFlags.update(1);
                SocialTabKt.MessageList(this.items, this.lastId, this.showAll, this.onClick, composer, flags);
                return unitValue;
            default:
                UiComposer composer2 = (UiComposer) composerArg;
                ((Integer) changedArg).intValue();
                int flags2 = ChangedFlags.update(1);
                SocialTabKt.MessageList(this.items, this.lastId, this.showAll, this.onClick, composer2, flags2);
                return unitValue;
        }
    }
}
