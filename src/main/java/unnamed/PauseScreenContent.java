/*
 * Composable content for a layout scope that first shows a recent-additions title row, then one of
 * four bodies. The body is a loading label, a 120 spacer when there is no ready state, an empty
 * card container, or rows built from the ready items with the stored scroll offset. Every branch
 * is wrapped in its own keyed group.
 */
package unnamed;

import com.k2.consolelauncher.R;
import com.k2.consolelauncher.core.presentation.pause.PauseDashboardCardsKt;
import com.k2.consolelauncher.core.presentation.pause.PauseNotificationsState;
import com.k2.consolelauncher.core.presentation.pause.PauseOverviewKt;
import com.k2.consolelauncher.ui.theme.ClRingRoom;

public final class PauseScreenContent implements ComposeLambda32 {
    public final boolean compact;
    public final boolean isLoading;
    public final PauseNotificationsState.Ready readyState;
    public final int scrollOffset;

    public PauseScreenContent(boolean z, boolean z2, PauseNotificationsState.Ready ready, int i) {
        this.isLoading = z;
        this.compact = z2;
        this.readyState = ready;
        this.scrollOffset = i;
    }

    @Override // unnamed.ComposeLambda32
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LayoutScope layoutScope = (LayoutScope) obj;
        Composer composer = (Composer) obj2;
        int flags = ((Integer) obj3).intValue();
        layoutScope.getClass();
        // When the bits masked by 6 are clear, composer.changed(layoutScope) supplies 4 or 2, so
        // the skip test below reflects the scope.
        if ((flags & 6) == 0) {
            flags |= composer.changed(layoutScope) ? 4 : 2;
        }
        if (composer.shouldExecute((flags & 19) != 18, flags & 1)) {
            PauseNotificationsState.Ready ready = this.readyState;
            PauseOverviewKt.cardTitleRow(StringResources.stringResource(R.string.pause_recentAdditions, composer), null, CoreUtils.rememberCachedState(-492877300, new ComposeContentWrapper2(ready, 27), composer), composer, 384);
            // Loading is tested first, so a ready state passed with isLoading set still shows only
            // the label; compact selects pause_loadingNotifications over
            // pause_retrievingNotifications.
            if (this.isLoading) {
                // Each branch starts a replace group with its own key and ends it, so switching
                // between branches swaps that group's content.
                composer.startReplaceGroup(-1762375956);
                PauseOverviewKt.sectionLabel(StringResources.stringResource(this.compact ? R.string.pause_loadingNotifications : R.string.pause_retrievingNotifications, composer), composer, 0);
                composer.end(false);
            } else if (ready == null) {
                composer.startReplaceGroup(-1762370975);
                PauseDashboardCardsKt.drawSpacer(120.0f, null, composer, 6, 2);
                composer.end(false);
            } else if (ready.items.isEmpty()) {
                composer.startReplaceGroup(-1762369033);
                // The empty case takes the remaining weight with fill set to true, while the item
                // rows below use fill set to false.
                PauseOverviewKt.cardContainer(layoutScope.weight(ModifierCompanion.INSTANCE, 1.0f, true), composer, 0);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1762366834);
                UiModifier modifier = layoutScope.weight(ModifierCompanion.INSTANCE, 1.0f, false);
                PauseOverviewKt.fitRows(ClRingRoom.ringRoomSmall, 384, CoreUtils.rememberCachedState(421288329, new RecomposeScopeLambda(ready, this.scrollOffset, 15), composer), composer, modifier);
                composer.end(false);
            }
        } else {
            // When shouldExecute declines, the whole group is skipped and its previous content
            // kept.
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
