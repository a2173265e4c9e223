/*
 * Composable wrapper that calls topTransitionStage again with the shortcut, position, transition,
 * readiness, timestamp, content provider and actions captured at construction. Only the composer
 * comes from the invoke arguments. The two change bitmasks are the ones stored in the fields.
 */
package unnamed;

import com.k2.consolelauncher.feature.home.domain.TopArtReadiness;
import com.k2.consolelauncher.feature.home.domain.TopTransition;
import com.k2.consolelauncher.feature.home.presentation.TopScreenTransitionKt;
import com.k2.consolelauncher.shortcuts.domain.ShortcutData;

public final class TopScreenTransitionContent implements BinaryInvokable {
    public final ShortcutData shortcut;
    public final int position;
    public final TopTransition transition;
    public final TopArtReadiness readiness;
    public final long timestamp;
    public final ActionChain contentProvider;
    public final ComposableLambda2 actions;
    public final int changedBits;
    public final int changedBits2;

    public TopScreenTransitionContent(ShortcutData shortcutData, int position, TopTransition topTransition, TopArtReadiness topArtReadiness, long timestamp, ActionChain actionChain, ComposableLambda2 composableLambda2, int bitmask1, int bitmask2) {
        shortcut = shortcutData;
        this.position = position;
        transition = topTransition;
        readiness = topArtReadiness;
        this.timestamp = timestamp;
        contentProvider = actionChain;
        actions = composableLambda2;
        changedBits = bitmask1;
        changedBits2 = bitmask2;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        final Composer $composer = (Composer) composer;
        ((Integer) changed).intValue();
        // Bit 1 is set in the first bitmask before it goes through markChanged. The second bitmask
        // is passed on unchanged.
        final int markChanged = ChangedFlags.markChanged(changedBits | 1);
        TopScreenTransitionKt.topTransitionStage(shortcut, position, transition, readiness, timestamp, contentProvider, actions, $composer, markChanged, changedBits2);
        return UnitValue.INSTANCE;
    }
}
