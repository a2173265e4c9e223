/*
 * Matches the captured state against the known achievement states in a fixed order and composes a
 * header plus content for the first match. Loading and error-like states get a spacer, a
 * signed-out card or a message label. Account gets a title row plus the newest unlock and
 * closest-to-mastery games. Ready gets a progress bar, optional completion text and up to two
 * locked rows. variant and compact trim what is shown, and every branch opens and closes its own
 * replaceable group so the nesting balances whichever state is drawn.
 */
package unnamed;

import com.k2.consolelauncher.core.model.PauseCompletion;
import com.k2.consolelauncher.core.presentation.pause.ClosestToMastery;
import com.k2.consolelauncher.core.presentation.pause.PauseAchievementRow;
import com.k2.consolelauncher.core.presentation.pause.PauseAchievementsState;
import com.k2.consolelauncher.core.presentation.pause.PauseCardColors;
import com.k2.consolelauncher.core.presentation.pause.PauseCardColorsKt;
import com.k2.consolelauncher.core.presentation.pause.PauseDashboardCardsKt;
import com.k2.consolelauncher.core.presentation.pause.PauseOverviewKt;
import com.k2.consolelauncher.core.presentation.pause.PauseRecentUnlock$Companion$newest$$inlined$sortedByDescending$1;
import com.k2.consolelauncher.core.presentation.pause.PauseSignedOutCard;
import com.k2.consolelauncher.core.presentation.pause.PauseSignedOutCardKt;
import com.k2.consolelauncher.ui.theme.ClRingRoom;

import java.util.ArrayList;
import java.util.List;

/** Body of the pause screen's achievements card, drawn for each achievements state. */
public final class PauseAchievementsContent implements ComposableFunction3 {
    public final PauseAchievementsState state;
    /**
     * variant 0 adds completion text, variant 1 omits it, and any variant above 1 also drops the
     * account block and moves Ready rows to the fitted layout.
     */
    public final int variant;
    /**
     * compact drops the 'next' heading and the row descriptions and shows one row instead of two.
     */
    public final boolean compact;

    public PauseAchievementsContent(PauseAchievementsState pauseAchievementsState, int variant, boolean compact) {
        this.state = pauseAchievementsState;
        this.variant = variant;
        this.compact = compact;
    }

    /**
     * flags holds the caller's change bits for boxScope (mask 6) plus a low bit; a skipped call
     * draws nothing and still returns Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        BoxScope boxScope = (BoxScope) obj;
        Composer composer = (Composer) obj2;
        int flags = (Integer) obj3;
        // If the caller left boxScope's bits clear, the composer decides: 4 means changed, 2
        // unchanged.
        if ((flags & 6) == 0) {
            flags |= composer.changed(boxScope) ? 4 : 2;
        }
        // 0x13 keeps bits 1, 2 and 16; the body is skipped only when they read 18, that is bits 2
        // and 16 set and bit 1 clear.
        if (composer.shouldExecute((flags & 0x13) != 18, flags & 1)) {
            PauseCardColors colors = PauseCardColorsKt.currentPauseCardColors(composer);
            String title = StringRes.stringResource(2131887650, composer);
            final PauseAchievementsState pauseAchievementsState = this.state;
            // Singleton states are tested with equals in this order; a state matching none of them
            // falls through to the Account and Ready type checks.
            if (pauseAchievementsState.equals(PauseAchievementsState.Loading.INSTANCE)) {
                composer.startReplaceableGroup(10545635);
                PauseDashboardCardsKt.drawSectionHeader(title, null, null, composer, 48, 4);
                // Loading reserves 96 units of height under the header in place of content.
                PauseDashboardCardsKt.drawSpacer(96.0F, null, composer, 6, 2);
                composer.endGroup(false);
            } else if (pauseAchievementsState.equals(PauseAchievementsState.SignedOut.INSTANCE)) {
                composer.startReplaceableGroup(10695055);
                PauseDashboardCardsKt.drawSectionHeader(title, null, null, composer, 48, 4);
                // Both signed-out states use the same card built from the state and differ only in
                // their message resource.
                PauseSignedOutCardKt.PauseSignedOutCardContent(PauseSignedOutCard.Companion.forState(pauseAchievementsState), StringRes.stringResource(2131887648, composer), composer, 0);
                composer.endGroup(false);
            } else if (pauseAchievementsState.equals(PauseAchievementsState.Unavailable.INSTANCE)) {
                composer.startReplaceableGroup(10894974);
                PauseDashboardCardsKt.drawSectionHeader(title, null, null, composer, 48, 4);
                // Unavailable, Unreachable and Failed each show the header and one message label.
                PauseOverviewKt.sectionLabel(StringRes.stringResource(2131887651, composer), composer, 0);
                composer.endGroup(false);
            } else if (pauseAchievementsState.equals(PauseAchievementsState.Unreachable.INSTANCE)) {
                composer.startReplaceableGroup(11049726);
                PauseDashboardCardsKt.drawSectionHeader(title, null, null, composer, 48, 4);
                PauseOverviewKt.sectionLabel(StringRes.stringResource(2131887652, composer), composer, 0);
                composer.endGroup(false);
            } else if (pauseAchievementsState.equals(PauseAchievementsState.Failed.INSTANCE)) {
                composer.startReplaceableGroup(11199363);
                PauseDashboardCardsKt.drawSectionHeader(title, null, null, composer, 48, 4);
                PauseOverviewKt.sectionLabel(StringRes.stringResource(2131887643, composer), composer, 0);
                composer.endGroup(false);
            } else if (pauseAchievementsState.equals(PauseAchievementsState.AccountSignedOut.INSTANCE)) {
                composer.startReplaceableGroup(11355975);
                PauseDashboardCardsKt.drawSectionHeader(title, null, null, composer, 48, 4);
                PauseSignedOutCardKt.PauseSignedOutCardContent(PauseSignedOutCard.Companion.forState(pauseAchievementsState), StringRes.stringResource(2131887642, composer), composer, 0);
                composer.endGroup(false);
            } else if (pauseAchievementsState instanceof PauseAchievementsState.Account) {
                composer.startReplaceableGroup(11577563);
                // The title row's trailing slot is a cached AchievementsTitleAccessory lambda over
                // this state.
                PauseOverviewKt.cardTitleRow(title, null, ComposableLambdas.rememberCachedState(-671067304, new AchievementsTitleAccessory(pauseAchievementsState, 0), composer), composer, 384);
                PauseAchievementsState.Account account = (PauseAchievementsState.Account) pauseAchievementsState;
                // Sorts recent unlocks with the newest comparator and keeps at most one: three
                // unlocks yield a one-item list, none yields an empty one.
                final List recentUnlocks = CollectionUtils.take(CollectionUtils.sortedWith(account.recent,
                        new PauseRecentUnlock$Companion$newest$$inlined$sortedByDescending$1<>(0)), 1);
                final List closestGames = ClosestToMastery.of(1, account.games);
                if (this.variant <= 1) {
                    composer.startReplaceableGroup(1385861316);
                    PauseOverviewKt.accountCardBlock(account, recentUnlocks, closestGames, ClRingRoom.ringRoomSmall, boxScope.weight(MaxSizeModifier.INSTANCE, 1.0f, false), composer, 0);
                } else {
                    // For variant 2 and above, an empty group stands in for the block so the
                    // nesting stays the same.
                    composer.startReplaceableGroup(12128743);
                }
                composer.endGroup(false);
                // The second endGroup closes the Account group opened above.
                composer.endGroup(false);
            } else {
                if (!(pauseAchievementsState instanceof PauseAchievementsState.Ready)) {
                    // Any state that is none of the above throws here, so every new state needs
                    // its own branch.
                    throw WhenBranches.noMatch(1385814669, composer, false);
                }
                composer.startReplaceableGroup(12236313);
                PauseOverviewKt.cardTitleRow(title, null, ComposableLambdas.rememberCachedState(-2050852617, new AchievementsTitleAccessory(pauseAchievementsState, 1), composer), composer, 384);
                long content = colors.content;
                long progressTrack = colors.progressTrack;
                // The progress bar spans the full width at 4 units high, in the content color over
                // the progress track color.
                Modifier progressModifier = SizeModifier.heightDp(SizeModifier.fillMaxWidthFraction(MaxSizeModifier.INSTANCE, 1.0f), 4.0f);
                boolean stateChanged = composer.changedInstance(pauseAchievementsState);
                Object progress = composer.rememberedValue();
                Object empty = ComposerDefaults.EMPTY;
                // The progress lambda is rebuilt when a different state instance arrives.
                // Remembered slots are read in call order, so this lookup and the next must not be
                // reordered or made conditional.
                if (stateChanged || progress == empty) {
                    progress = new WiringLambda(pauseAchievementsState, 1);
                    composer.updateRememberedValue(progress);
                }
                Action0 progressProvider = (Action0) progress;
                Object stopIndicator = composer.rememberedValue();
                // The stop indicator depends on no input, so it is created once and then reused.
                if (stopIndicator == empty) {
                    stopIndicator = new DrawScopeAction(8);
                    composer.updateRememberedValue(stopIndicator);
                }
                ActionSurface.draw(progressProvider, progressModifier, content, progressTrack, 0, 0.0f, (Action1) stopIndicator, composer, 1769520, 16);
                if (this.variant == 0) {
                    composer.startReplaceableGroup(1385886763);
                    PauseCompletion completion = ((PauseAchievementsState.Ready) pauseAchievementsState).completion;
                    // A missing completion still opens its own empty group, so both outcomes nest
                    // alike.
                    if (completion == null) {
                        composer.startReplaceableGroup(12816694);
                    } else {
                        composer.startReplaceableGroup(12816695);
                        PauseDashboardCardsKt.drawCompletionText(completion, null, colors.border, composer, 8);
                    }
                    composer.endGroup(false);
                } else {
                    composer.startReplaceableGroup(12862823);
                }
                composer.endGroup(false);
                // Rows still to unlock, leaving out hidden ones.
                Iterable rows = ((PauseAchievementsState.Ready) pauseAchievementsState).rows;
                ArrayList lockedRows = new ArrayList<>();
                for (Object item : rows) {
                    PauseAchievementRow pauseAchievementRow = (PauseAchievementRow) item;
                    if (!pauseAchievementRow.unlocked && !pauseAchievementRow.isHidden()) {
                        lockedRows.add(item);
                    }
                }
                // Keeps the first two locked, visible rows in their original order: five such rows
                // give two, one gives one.
                final List nextRows = CollectionUtils.take(lockedRows, 2);
                // Example with three locked rows: variant 0, not compact, shows the 'next' heading
                // and two rows with descriptions; compact shows one row with no description and no
                // heading.
                if (this.variant < 2 && !nextRows.isEmpty()) {
                    composer.startReplaceableGroup(12970796);
                    boolean compact = this.compact;
                    if (!compact) {
                        composer.startReplaceableGroup(12998231);
                        String nextTitle = StringRes.stringResource(2131887775, composer);
                        TextComposables.Text(nextTitle, null, colors.border, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                                ((ThemeTokens2) composer.consume(LocalThemeTokens.local)).typography.textStyle, composer, 0, 0, 131066);
                    } else {
                        composer.startReplaceableGroup(13105863);
                    }
                    composer.endGroup(false);
                    for (PauseAchievementRow pauseAchievementRow : (List<PauseAchievementRow>) CollectionUtils.take(nextRows, compact ? 1 : 2)) {
                        PauseOverviewKt.headerRow(pauseAchievementRow.title, compact ? null : pauseAchievementRow.description, pauseAchievementRow.badgeUrl, null, composer, 3072);
                    }
                    composer.endGroup(false);
                } else if (nextRows.isEmpty()) {
                    composer.startReplaceableGroup(13650471);
                    composer.endGroup(false);
                } else {
                    // Reached only for variant 2 and above when rows exist; they go through
                    // fitRows in an area given weight 1 in the box scope.
                    composer.startReplaceableGroup(13313160);
                    Modifier modifierWeight = boxScope.weight(MaxSizeModifier.INSTANCE, 1.0f, false);
                    PauseOverviewKt.fitRows(ClRingRoom.ringRoomSmall, 384, ComposableLambdas.rememberCachedState(-1478140178, new RowListContent(nextRows, 8), composer), composer, modifierWeight);
                    composer.endGroup(false);
                }
                // Closes the Ready group opened above.
                composer.endGroup(false);
            }
        } else {
            // A skipped composition keeps the previous output.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
