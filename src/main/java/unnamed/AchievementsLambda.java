/*
 * Bundles arguments for one of two composable bodies and runs that body when invoked with a
 * composer and a changed-flags integer. The constructor chosen fixes kind: the game-entry
 * constructor sets 0 and the state constructor sets 1. invoke casts subject and extra back to the
 * types that constructor stored. Kind 0 draws one game entry card. Kind 1 makes the given state
 * available to nested content and renders that content with the stored timestamp, flag and
 * modifier.
 */
package unnamed;

import com.k2.consolelauncher.core.model.AchievementsGameEntry;
import com.k2.consolelauncher.core.presentation.pause.AchievementsBrowserPagesKt;

public final class AchievementsLambda implements BinaryInvokable {
    public final int kind;
    public final Object subject;
    public final long timestamp;
    public final boolean flag;
    public final ActionChain modifier;
    public final Object extra;

    public AchievementsLambda(AchievementsGameEntry game, boolean flag, long timestamp, ActionChain modifier, Function0 onAction, int i) {
        this.kind = 0;
        this.subject = game;
        this.flag = flag;
        this.timestamp = timestamp;
        this.modifier = modifier;
        // Kind 0 later casts extra back to Function0 and passes it to the card as its action.
        this.extra = onAction;
    }

    public AchievementsLambda(ProvidedState state, long timestamp, boolean flag, ActionChain modifier, TickSource tickSource) {
        this.kind = 1;
        this.subject = state;
        this.timestamp = timestamp;
        this.flag = flag;
        this.modifier = modifier;
        // Kind 1 casts extra back to TickSource and hands it to the nested content.
        this.extra = tickSource;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int i = this.kind;
        UnitValue unitValue = UnitValue.INSTANCE;
        Object extra = this.extra;
        Object subject = this.subject;
        switch (i) {
            case 0: {
                AchievementsGameEntry entry = (AchievementsGameEntry) subject;
                Function0 onAction = (Function0) extra;
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                int iUpdateChangedFlags = ChangedFlags.updateChangedFlags(393);
                // p2 is only checked to be a non-null Integer, and the card always gets flags
                // derived from the fixed 393 rather than from p2.
                AchievementsBrowserPagesKt.gameEntryCard(entry, this.flag, this.timestamp, this.modifier, onAction, composer, iUpdateChangedFlags);
                return unitValue;
            }
            default: {
                ProvidedState state = (ProvidedState) subject;
                TickSource tickSource = (TickSource) extra;
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                // Content is rendered unless the low two bits of changed equal 2 and the composer
                // declines. For example, changed 3 passes true and changed 2 passes false. When
                // nothing is rendered, skipGroup keeps the earlier output in place.
                if (composer.shouldRender(changed & 1, (changed & 3) != 2)) {
                    LocalProviders.provide(
                            CompositionLocals.localProvidedState.provides(state),
                            ComposableLambdas.rememberComposableLambda(1260045569, new AchievementsContent(this.timestamp, this.flag, this.modifier, tickSource), composer),
                            composer,
                            56);
                } else {
                    composer.skipGroup();
                }
                return unitValue;
            }
        }
    }
}
