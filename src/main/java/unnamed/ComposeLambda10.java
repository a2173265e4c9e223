/*
 * One class stands in for three composable callbacks, chosen by the tag each constructor sets: 0
 * draws a folder preview card, 1 a dismissible overlay and 2 a recent-player card. Each
 * constructor stores its arguments in the shared arg0, arg1, arg2 and longArg slots. invoke casts
 * the slots back for its tag's branch and forwards them, together with the Composer it receives as
 * its first argument. On every call the changed flags get their low bit set before they are
 * recomputed.
 */
package unnamed;

import com.k2.consolelauncher.core.domain.online.RecentPlayerUi;
import com.k2.consolelauncher.core.presentation.pause.PauseRecentPlayersKt;
import com.k2.consolelauncher.feature.home.presentation.FolderGameDetails;
import com.k2.consolelauncher.feature.home.presentation.browse.FolderPreviewCardKt;

import java.time.ZoneId;

public final class ComposeLambda10 implements BinaryInvokable {
    /**
     * The constructors set only 0, 1 or 2; any other value would fall into the default,
     * recent-player branch.
     */
    public final int tag;
    public final Object arg0;
    /**
     * Passed as the third argument for the folder card and as the second for the overlay and
     * player card.
     */
    public final long longArg;
    public final Object arg1;
    public final Object arg2;
    public final int changed;

    public ComposeLambda10(FolderGameDetails game, ActionChain onAction, long longArg, ZoneId zone, int changed) {
        this.tag = 0;
        this.arg0 = game;
        this.arg1 = onAction;
        this.longArg = longArg;
        this.arg2 = zone;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.tag) {
            case 0:
                FolderGameDetails game = (FolderGameDetails) this.arg0;
                ActionChain onAction = (ActionChain) this.arg1;
                ZoneId zone = (ZoneId) this.arg2;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Example: changed 6 becomes 7 before updateChangedFlags, so the low bit is always
                // set.
                int $composer = ComposerFlags.updateChangedFlags(this.changed | 1);
                FolderPreviewCardKt.FolderPreviewCard(game, onAction, longArg, zone, composer, $composer);
                return UnitValue.INSTANCE;
            case 1:
                Function0 onDismiss = (Function0) this.arg0;
                ColorSpec scrimColor = (ColorSpec) this.arg1;
                ComposableLambda2 content = (ComposableLambda2) this.arg2;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int $composer2 = ComposerFlags.updateChangedFlags(this.changed | 1);
                ServiceLookup.DismissibleOverlay(onDismiss, longArg, scrimColor, content, composer2, $composer2);
                return UnitValue.INSTANCE;
            // Reached only by tag 2 from the constructors shown.
            default:
                RecentPlayerUi player = (RecentPlayerUi) this.arg0;
                // In this variant arg2 holds onClick and arg1 holds keyInput, the reverse of how
                // the other branches use those slots.
                Function0 onClick = (Function0) this.arg2;
                ActionChain keyInput = (ActionChain) this.arg1;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                int $composer3 = ComposerFlags.updateChangedFlags(this.changed | 1);
                PauseRecentPlayersKt.RecentPlayerCard(player, longArg, onClick, keyInput, composer3, $composer3);
                return UnitValue.INSTANCE;
        }
    }

    /**
     * Builds the recent-player variant (tag 2), storing onClick in arg2 and keyInput in arg1 to
     * match the default branch.
     */
    public ComposeLambda10(RecentPlayerUi player, long longArg, Function0 onClick, ActionChain keyInput, int changed) {
        this.tag = 2;
        this.arg0 = player;
        this.longArg = longArg;
        this.arg2 = onClick;
        this.arg1 = keyInput;
        this.changed = changed;
    }

    /**
     * Builds the overlay variant (tag 1), with the dismiss callback in arg0, the scrim color in
     * arg1 and the content in arg2.
     */
    public ComposeLambda10(Function0 onDismiss, long longArg, ColorSpec scrimColor, ComposableLambda2 content, int changed) {
        this.tag = 1;
        this.arg0 = onDismiss;
        this.longArg = longArg;
        this.arg1 = scrimColor;
        this.arg2 = content;
        this.changed = changed;
    }
}
