/*
 * Packs many small composable restart bodies into one BinaryInvokable, so the composer can call
 * any of them later with a Composer and an Integer flags argument. The constructor fixes a kind, a
 * subject object and one int, and invoke switches on kind to cast the subject to its expected type
 * and call the matching composable. Depending on the kind, the stored int is either the caller's
 * changed-flags, which are passed through ChangedFlags.updateChangedFlags with bit 0 set, or a
 * data value such as an index, a limit or an argument. Every branch returns UnitValue.INSTANCE.
 */
package unnamed;

import com.k2.consolelauncher.core.domain.DeviceNotification;
import com.k2.consolelauncher.core.domain.NotificationTask;
import com.k2.consolelauncher.core.domain.online.OnlineActivityUi;
import com.k2.consolelauncher.core.model.PauseFriend;
import com.k2.consolelauncher.core.presentation.activity.ActivitySentenceKt;
import com.k2.consolelauncher.core.presentation.components.NotificationBoxKt;
import com.k2.consolelauncher.core.presentation.pause.PauseAchievementsState;
import com.k2.consolelauncher.core.presentation.pause.PauseActivityKt;
import com.k2.consolelauncher.core.presentation.pause.PauseActivityState;
import com.k2.consolelauncher.core.presentation.pause.PauseCardColorsKt;
import com.k2.consolelauncher.core.presentation.pause.PauseDashboardCardsKt;
import com.k2.consolelauncher.core.presentation.pause.PauseFriendsState;
import com.k2.consolelauncher.core.presentation.pause.PauseGameOverviewKt;
import com.k2.consolelauncher.core.presentation.pause.PauseLead;
import com.k2.consolelauncher.core.presentation.pause.PauseNotificationsState;
import com.k2.consolelauncher.core.presentation.pause.PauseOverviewKt;
import com.k2.consolelauncher.core.presentation.pause.PauseSessionState;
import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingState;
import com.k2.consolelauncher.feature.home.onboarding.domain.SetupGlyph;
import com.k2.consolelauncher.feature.home.onboarding.presentation.SetupSecondScreenKt;
import com.k2.consolelauncher.feature.home.onboarding.presentation.sections.LoadingSectionKt;
import com.k2.consolelauncher.feature.home.presentation.DockState;
import com.k2.consolelauncher.feature.home.presentation.DockStateKt;
import com.k2.consolelauncher.feature.home.presentation.PromoStep;
import com.k2.consolelauncher.feature.home.presentation.home_menus.HomeEditModeKt;
import com.k2.consolelauncher.feature.home.presentation.promo.WallpaperPromoOverlayKt;
import com.k2.consolelauncher.settings.domain.SettingsRoute;
import com.k2.consolelauncher.settings.presentation.SettingsKt;
import com.k2.consolelauncher.shortcuts.presentation.CopyProgressState;
import com.k2.consolelauncher.shortcuts.presentation.GameSheetKt;
import com.k2.consolelauncher.shortcuts.presentation.ShortcutLaunchCoordinator;

import java.util.Iterator;
import java.util.List;

public final class RecomposeScopeLambda implements BinaryInvokable {
    // Selects which body invoke runs.
    public final int kind;
    /**
     * Receives the cast that matches kind; a subject of the wrong type makes invoke throw
     * ClassCastException.
     */
    public final Object subject;
    /**
     * Carries changed-flags for most kinds, but for kinds 3, 4, 7, 8, 11–15 and 17 it is an item
     * index, a count limit or a plain argument.
     */
    public final int value;

    /**
     * Stores the three values unchanged; nothing checks that kind and subject type agree.
     */
    public RecomposeScopeLambda(Object subject, int value, int kind) {
        this.kind = kind;
        this.subject = subject;
        this.value = value;
    }

    /**
     * Ignores composerArgument's type until a branch casts it, so the argument must be a Composer
     * for every kind.
     */
    @Override
    public final Object invoke(Object composerArgument, Object flagsArgument) {
        int kind = this.kind;
        UnitValue unitValue = UnitValue.INSTANCE;
        int value = this.value;
        Object subject = this.subject;
        // Kinds 0–18 each get their own branch, and any other value falls through to the PromoStep
        // body.
        switch (kind) {
            case 0:
                DockState dockState = (DockState) subject;
                ((Integer) flagsArgument).intValue();
                // Calling value | 1 sets bit 0 before the flags are adjusted, so a stored 4
                // becomes 5 and a stored 0 becomes 1.
                DockStateKt.DockConfirmationDialog(dockState, (Composer) composerArgument, ChangedFlags.updateChangedFlags(value | 1));
                return unitValue;
            case 1:
                CopyProgressState copyProgressState = (CopyProgressState) subject;
                ((Integer) flagsArgument).getClass();
                // Unboxing flagsArgument above only forces an Integer check and fails on null; its
                // number is not used in this branch.
                GameSheetKt.CopyProgressContent(copyProgressState, (Composer) composerArgument, ChangedFlags.updateChangedFlags(value | 1));
                return unitValue;
            case 2:
                List list = (List) subject;
                ((Integer) flagsArgument).getClass();
                HomeEditModeKt.HomeEditBannerLayer(list, (Composer) composerArgument, ChangedFlags.updateChangedFlags(value | 1));
                return unitValue;
            case 3:
                ListItemProvider listItemProvider = (ListItemProvider) subject;
                Composer composer = (Composer) composerArgument;
                int intValue = ((Integer) flagsArgument).intValue();
                // The low two flag bits equal to 2 mark the call as skippable, and bit 0 is passed
                // along as well. For example, flags 2 gives (2 & 3) != 2 false with bit 0 clear,
                // while flags 3 gives true. When shouldExecute returns false, the group is skipped
                // instead of being recomposed.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // The value here is a global item position: the interval found for it supplies
                    // startIndex, and subtracting gives the position inside that interval. For
                    // example, an interval starting at 10 with value 12 gives localIndex 2.
                    Interval interval = listItemProvider.content.intervals.get(value);
                    int localIndex = value - interval.startIndex;
                    ComposableLambda2 itemContent = ((ListInterval) interval.value).itemContent;
                    // The list path hands the item content a fixed flag of 6, while the grid path
                    // below passes 0 and uses the provider's own scope instead of ListItemScope.
                    itemContent.invoke(ListItemScope.INSTANCE, Integer.valueOf(localIndex), composer, Integer.valueOf(6));
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;
            case 4:
                GridItemProvider gridItemProvider = (GridItemProvider) subject;
                Composer composer2 = (Composer) composerArgument;
                int intValue2 = ((Integer) flagsArgument).intValue();
                if (composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    // Same global-to-local index mapping as the list case, but read from the grid
                    // provider's interval list.
                    Interval interval2 = gridItemProvider.content.intervals.get(value);
                    int localIndex2 = value - interval2.startIndex;
                    ((GridInterval) interval2.value).itemContent.invoke(gridItemProvider.scope, Integer.valueOf(localIndex2), composer2, Integer.valueOf(0));
                } else {
                    composer2.skipToGroupEnd();
                }
                return unitValue;
            case 5:
                OnboardingState onboardingState = (OnboardingState) subject;
                ((Integer) flagsArgument).getClass();
                LoadingSectionKt.LoadingSection(onboardingState, (Composer) composerArgument, ChangedFlags.updateChangedFlags(value | 1));
                return unitValue;
            case 6:
                ComposableScreen composableScreen = (ComposableScreen) subject;
                ((Integer) flagsArgument).getClass();
                composableScreen.Content(ChangedFlags.updateChangedFlags(value | 1), (Composer) composerArgument);
                return unitValue;
            case 7:
                NotificationTask notificationTask = (NotificationTask) subject;
                ((Integer) flagsArgument).getClass();
                // Here value is a real argument to NotificationTaskBox, so the flags are a fixed 9
                // instead of being derived from value.
                NotificationBoxKt.NotificationTaskBox(notificationTask, value, (Composer) composerArgument, ChangedFlags.updateChangedFlags(9));
                return unitValue;
            case 8:
                ViewModelResult viewModelResult = (ViewModelResult) subject;
                Composer composer3 = (Composer) composerArgument;
                int intValue3 = ((Integer) flagsArgument).intValue();
                if (composer3.shouldExecute((intValue3 & 3) != 2, intValue3 & 1)) {
                    // The intervals are read through a method call rather than a field, and the
                    // item runs in SingletonHolder.INSTANCE with flags 0.
                    Interval interval3 = viewModelResult.content.intervals().get(value);
                    int localIndex3 = value - interval3.startIndex;
                    IndexedContent itemContent3 = ((ItemInterval) interval3.value).itemContent;
                    itemContent3.invoke(SingletonHolder.INSTANCE, Integer.valueOf(localIndex3), composer3, Integer.valueOf(0));
                } else {
                    composer3.skipToGroupEnd();
                }
                return unitValue;
            case 9:
                OnlineActivityUi onlineActivityUi = (OnlineActivityUi) subject;
                ((Integer) flagsArgument).intValue();
                PauseActivityKt.ActivityIcon(onlineActivityUi, (Composer) composerArgument, ChangedFlags.updateChangedFlags(value | 1));
                return unitValue;
            case 10:
                PauseAchievementsState.Account account = (PauseAchievementsState.Account) subject;
                ((Integer) flagsArgument).getClass();
                PauseDashboardCardsKt.drawAccountSummary(account, (Composer) composerArgument, ChangedFlags.updateChangedFlags(value | 1));
                return unitValue;
            case 11:
                PauseLead.Game game = (PauseLead.Game) subject;
                ((Integer) flagsArgument).getClass();
                // In cases 11, 12 and 17 the value is passed as the second argument and the flags
                // are a constant 1.
                PauseGameOverviewKt.saveSlots(game, value, (Composer) composerArgument, ChangedFlags.updateChangedFlags(1));
                return unitValue;
            case 12:
                PauseSessionState pauseSessionState = (PauseSessionState) subject;
                ((Integer) flagsArgument).getClass();
                PauseGameOverviewKt.sessionStats(pauseSessionState, value, (Composer) composerArgument, ChangedFlags.updateChangedFlags(1));
                return unitValue;
            case 13:
                PauseActivityState pauseActivityState = (PauseActivityState) subject;
                Composer composer4 = (Composer) composerArgument;
                int intValue4 = ((Integer) flagsArgument).intValue();
                if (composer4.shouldExecute((intValue4 & 3) != 2, intValue4 & 1)) {
                    // ListAppender.take applies value as the count to the activity items, and each
                    // resulting item is turned into a sentence and drawn as one Text.
                    Iterator iterator = ListAppender.take(pauseActivityState.items, value).iterator();
                    while (iterator.hasNext()) {
                        String sentence = ActivitySentenceKt.activitySentence((OnlineActivityUi) iterator.next(), composer4);
                        TextStyleSpec label = ((ThemeTokens2) composer4.consume(LocalThemeTokens.local)).typography.label;
                        // Typography and card text color are read from the composer on every loop
                        // pass, so each line uses the current theme label style.
                        TextComposables.Text(sentence, null, PauseCardColorsKt.currentPauseCardColors(composer4).textColor, null, 0L, null, null, null, 0L, null, 0L, 2, false, 2, 0, null, label, composer4, 0, 24960, 110586);
                    }
                } else {
                    composer4.skipToGroupEnd();
                }
                return unitValue;
            case 14:
                PauseFriendsState pauseFriendsState = (PauseFriendsState) subject;
                Composer composer5 = (Composer) composerArgument;
                int intValue5 = ((Integer) flagsArgument).intValue();
                if (composer5.shouldExecute((intValue5 & 3) != 2, intValue5 & 1)) {
                    // The subject is cast straight to PauseFriendsState.Ready, so any other
                    // PauseFriendsState throws ClassCastException here.
                    Iterator iterator2 = ListAppender.take(((PauseFriendsState.Ready) pauseFriendsState).friends, value).iterator();
                    while (iterator2.hasNext()) {
                        // Each friend card is drawn at a fixed size of 32.0f with constant flags
                        // 3080 and 6.
                        PauseDashboardCardsKt.drawFriendCard((PauseFriend) iterator2.next(), null, 32.0f, composer5, 3080, 6);
                    }
                } else {
                    composer5.skipToGroupEnd();
                }
                return unitValue;
            case 15:
                PauseNotificationsState.Ready ready = (PauseNotificationsState.Ready) subject;
                Composer composer6 = (Composer) composerArgument;
                int intValue6 = ((Integer) flagsArgument).intValue();
                if (composer6.shouldExecute((intValue6 & 3) != 2, intValue6 & 1)) {
                    Iterator iterator3 = ListAppender.take(ready.items, value).iterator();
                    while (iterator3.hasNext()) {
                        // Each notification item is emitted with a fixed flag of 8, whatever flags
                        // reached this lambda.
                        PauseOverviewKt.notificationItem((DeviceNotification) iterator3.next(), composer6, 8);
                    }
                } else {
                    composer6.skipToGroupEnd();
                }
                return unitValue;
            case 16:
                SettingsRoute settingsRoute = (SettingsRoute) subject;
                ((Integer) flagsArgument).intValue();
                SettingsKt.RouteContent(settingsRoute, (Composer) composerArgument, ChangedFlags.updateChangedFlags(value | 1));
                return unitValue;
            case 17:
                SetupGlyph setupGlyph = (SetupGlyph) subject;
                ((Integer) flagsArgument).getClass();
                SetupSecondScreenKt.SetupGlyphItem(setupGlyph, value, (Composer) composerArgument, ChangedFlags.updateChangedFlags(1));
                return unitValue;
            case 18:
                ShortcutLaunchCoordinator shortcutLaunchCoordinator = (ShortcutLaunchCoordinator) subject;
                ((Integer) flagsArgument).getClass();
                shortcutLaunchCoordinator.render(ChangedFlags.updateChangedFlags(value | 1), (Composer) composerArgument);
                return unitValue;
            // Catch-all branch: any kind outside 0–18 assumes the subject is a PromoStep.
            default:
                PromoStep promoStep = (PromoStep) subject;
                ((Integer) flagsArgument).intValue();
                WallpaperPromoOverlayKt.StepTitle(promoStep, (Composer) composerArgument, ChangedFlags.updateChangedFlags(value | 1));
                return unitValue;
        }
    }

    /**
     * Identical to the three-argument constructor; the extra int is not stored.
     */
    public RecomposeScopeLambda(Object subject, int value, int unused, int kind) {
        this.kind = kind;
        this.subject = subject;
        this.value = value;
    }
}
