/*
 * Turns one captured value plus three call arguments into one of many different behaviors, chosen
 * once by switchIndex when the object is built. Each index treats the pair differently: as Compose
 * content for settings rows, achievement headers, chat buttons or sort rows, as a measure block,
 * as a gesture-modifier factory, as a text-selection callback, or as a job completion handler.
 * invoke switches on the index. Indices 21 to 28 go to private helpers, and any index not listed
 * falls to the pause sub-page title branch. Most composable branches follow the same pattern:
 * refine the changed flags for the argument, ask the composer whether to run, and otherwise skip
 * to the end of the group. Mutable state lives only in the captured objects or in slots the
 * composer remembers, never in this instance.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import com.k2.consolelauncher.core.domain.NowPlaying;
import com.k2.consolelauncher.core.model.AchievementsGameDetail;
import com.k2.consolelauncher.core.model.AchievementsProfile;
import com.k2.consolelauncher.core.model.SortType;
import com.k2.consolelauncher.core.presentation.ModelResourcesKt;
import com.k2.consolelauncher.core.presentation.chat.ChatPaneActions;
import com.k2.consolelauncher.core.presentation.chat.ChatPaneKt;
import com.k2.consolelauncher.core.presentation.chat.ComposableSingletons$ChatPaneKt;
import com.k2.consolelauncher.core.presentation.components.GrownImageSize;
import com.k2.consolelauncher.core.presentation.components.SharedVideoPlayer;
import com.k2.consolelauncher.core.presentation.components.dialogs.ClSystemBarsKt;
import com.k2.consolelauncher.core.presentation.components.layout.FitItem;
import com.k2.consolelauncher.core.presentation.components.layout.FitLayoutKt;
import com.k2.consolelauncher.core.presentation.navigation.SharedScreen;
import com.k2.consolelauncher.core.presentation.notifications.NowPlayingCardKt;
import com.k2.consolelauncher.core.presentation.pause.AchievementsBrowserHost;
import com.k2.consolelauncher.core.presentation.pause.AchievementsBrowserPagesKt;
import com.k2.consolelauncher.core.presentation.pause.AwardFilter;
import com.k2.consolelauncher.core.presentation.pause.PauseSubPage;
import com.k2.consolelauncher.core.presentation.settings.SettingTargetKt;
import com.k2.consolelauncher.core.presentation.settings.SettingsRowsKt;
import com.k2.consolelauncher.core.presentation.slots.NearbyRoomPage;
import com.k2.consolelauncher.core.presentation.slots.SettingsCompanionSlot;
import com.k2.consolelauncher.feature.home.domain.BackdropHub;
import com.k2.consolelauncher.feature.home.domain.BackdropHubSource;
import com.k2.consolelauncher.feature.home.presentation.ComposableSingletons$InfoScreenKt;
import com.k2.consolelauncher.feature.home.presentation.InfoScreenKt;
import com.k2.consolelauncher.feature.home.presentation.OverLauncherPauseModelKt;
import com.k2.consolelauncher.feature.home.presentation.OverLauncherPauseSlots;
import com.k2.consolelauncher.feature.home.presentation.OverLauncherSub;
import com.k2.consolelauncher.feature.home.presentation.TopScreenLayersKt;
import com.k2.consolelauncher.feature.home.presentation.TopViewState;
import com.k2.consolelauncher.feature.home.presentation.browse.FindSheetKt;
import com.k2.consolelauncher.feature.home.presentation.home_menus.LoungeMetrics;
import com.k2.consolelauncher.feature.home.presentation.m3.M3TopBarKt;
import com.k2.consolelauncher.feature.home.presentation.search.GlobalSearchState;
import com.k2.consolelauncher.scraper.data.AspectFilter;
import com.k2.consolelauncher.scraper.data.ScraperSources;
import com.k2.consolelauncher.scraper.data.ScraperSourcesLogoKt;
import com.k2.consolelauncher.settings.domain.SettingsCatalog;
import com.k2.consolelauncher.settings.presentation.general.GeneralMenuActions;
import com.k2.consolelauncher.settings.presentation.pages.AccountKind;
import com.k2.consolelauncher.settings.presentation.pages.AccountsPageKt;
import com.k2.consolelauncher.shortcuts.domain.ShortcutData;
import com.k2.consolelauncher.shortcuts.presentation.RandomGameUi;
import com.k2.consolelauncher.shortcuts.presentation.menu.MediaAspectDropdownKt;
import com.k2.consolelauncher.ui.theme.ClLayout;
import com.k2.consolelauncher.ui.theme.ClLayoutKt;
import com.k2.consolelauncher.ui.theme.ClTheme;
import com.k2.consolelauncher.ui.theme.icons.ClIcon;
import com.k2.consolelauncher.ui.theme.icons.ClIconSetKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.reflect.KProperty;

/**
 * Every branch returns an Object, so callers must know from the index whether they get Unit, a
 * Boolean, a Modifier, a measure result or a title string.
 */
public final class BackdropHubContent implements ComposableFunction3 {
    /**
     * Fixed at construction, so one instance always plays one role; invoke reads it on every call
     * and never changes it.
     */
    public final int switchIndex;
    /**
     * The single value every branch reads. Each branch casts it to its own type, so pairing an
     * index with the wrong kind of value fails with ClassCastException on the first invoke, not at
     * construction.
     */
    public final Object captured;

    /**
     * Fixes the index at 24 so invoke always routes to clearAndCancel. Only the job is stored; the
     * token argument is not kept anywhere.
     */
    public BackdropHubContent(CancellableJob job, CancellationToken token) {
        switchIndex = 24;
        captured = job;
    }

    /**
     * Renders the label of the captured aspect filter followed by a 24-unit drop-down arrow; the
     * layout scope is only checked for null.
     */
    private final Object renderAspectFilter(Object arg0, Object arg1, Object arg2) {
        AspectFilter filter = (AspectFilter) captured;
        LayoutScope scope = (LayoutScope) arg0;
        Composer composer = (Composer) arg1;
        int changed = (Integer) arg2;
        // getClass() on an argument is used here and throughout as a null check: a null argument
        // throws NullPointerException before anything is emitted.
        scope.getClass();
        // Only bit 16 and the force bit 1 decide skipping, because the scope is never read for
        // output. Example: changed = 16 passes false and lets the composer skip; changed = 0 or 17
        // makes the content run.
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            String label;
            // The All filter takes one fixed string through a grouped lookup. Every other filter
            // resolves its label inside its own replace group, so switching filters does not shift
            // the slots the composer remembers.
            if (filter == AspectFilter.All) {
                label = Strings.groupedString(composer, 699437808, 2131887177, composer, false);
            } else {
                composer.startReplaceGroup(699439628);
                label = MediaAspectDropdownKt.aspectLabel(filter, composer);
                composer.endGroup(false);
            }
            TextComposables.text(label, null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 1, 0, null,
                    ((ThemeTokens) composer.consume(LocalThemeTokens.provider)).typography.compactLabel,
                    composer, 0, 24576, 114686);
            ProgressIndicator.icon(ObjectUtils.arrowDropDown(), null,
                    SizeModifier.size(ModifierCompanion.INSTANCE, 24.0F), 0L, composer, 432, 8);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Shows the captured scraper source as a 20-unit logo clipped to the theme icon shape, then
     * its display name padded 8 units on the leading side, then a 24-unit drop-down icon.
     */
    private final Object renderScraperSource(Object arg0, Object arg1, Object arg2) {
        ScraperSources sources = (ScraperSources) captured;
        LayoutScope scope = (LayoutScope) arg0;
        Composer composer = (Composer) arg1;
        int changed = (Integer) arg2;
        scope.getClass();
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            KResources logo = StringRes.painterResource(ScraperSourcesLogoKt.logoRes(sources), 0, composer);
            Modifier modifier = ModifierCompanion.INSTANCE;
            Modifier logoModifier = SizeModifier.size(modifier, 20.0F);
            // The theme tokens local is looked up twice, once for the icon shape and once for the
            // label style; each consume reads the value current at this point in the composition.
            CompositionLocal tokens = LocalThemeTokens.provider;
            ImageKt.image(logo, null,
                    PaintModifiers.clip(logoModifier, ((ThemeTokens) composer.consume(tokens)).shapes.iconShape),
                    null, ContentScale.fit, 0.0F, null, composer, 24632, 104);
            String name = sources.displayName;
            TextStyle style = ((ThemeTokens) composer.consume(tokens)).typography.compactLabel;
            TextComposables.text(name, PaddingModifier.padding(modifier, 8.0F, 0.0F, 0.0F, 0.0F, 14), 0L, null, 0L,
                    null, null, null, 0L, null, 0L, 0, false, 1, 0, null, style, composer, 48, 24576, 114684);
            Modifier iconModifier = SizeModifier.size(modifier, 24.0F);
            ClIconSetKt.clIcon(ClIcon.DropDown, null, iconModifier, 0L, composer, 438, 8);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Provides the captured value to the composition locals so that later reads of that local see
     * it; arg0 is compared across recompositions to decide whether to run.
     */
    private final Object renderCompositionLocal(Object arg0, Object arg1, Object arg2) {
        ProvidedValue provided = (ProvidedValue) captured;
        Composer composer = (Composer) arg1;
        int changed = (Integer) arg2;
        // If bits 2 and 4 are both clear, the argument's state is unknown, so it is compared now.
        // Bit 8 switches from an equality check (changed) to an identity check (changedInstance).
        // The result stores 4 for different or 2 for same.
        if ((changed & 6) == 0) {
            changed |= ((changed & 8) == 0 ? composer.changed(arg0) : composer.changedInstance(arg0)) ? 4 : 2;
        }
        // Skips only when the masked flags equal exactly 18, that is, argument marked same (2)
        // plus bit 16, with the force bit clear. Example: changed = 16 and an unchanged argument
        // give 18 and skip; changed = 0 and a changed argument give 4 and run.
        if (composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
            composer.provideLocals(provided, composer.currentLocals(), arg0, false);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Completion handler for the captured job. The cause, result and context arguments are
     * accepted only to fit the three-argument shape; none of them affects what happens.
     */
    private final Object clearAndCancel(Object arg0, Object arg1, Object arg2) {
        CancellableJob job = (CancellableJob) captured;
        Throwable cause = (Throwable) arg0;
        UnitValue unit = (UnitValue) arg1;
        JobContext context = (JobContext) arg2;
        // The owner reference is cleared through its atomic updater before release runs, so
        // release never sees the old owner still attached.
        CancellableJob.ownerUpdater.set(job, null);
        job.release(null);
        return UnitValue.INSTANCE;
    }

    /**
     * Draws the now-playing card for the captured media and passes the caller's modifier through
     * unchanged.
     */
    private final Object renderNowPlaying(Object arg0, Object arg1, Object arg2) {
        NowPlaying playing = (NowPlaying) captured;
        Modifier modifier = (Modifier) arg0;
        Composer composer = (Composer) arg1;
        int changed = (Integer) arg2;
        float cardSize = NowPlayingCardKt.cardSize;
        modifier.getClass();
        // Same refinement as elsewhere but always by equality: 4 if the modifier differs from last
        // time, 2 if not.
        if ((changed & 6) == 0) {
            changed |= composer.changed(modifier) ? 4 : 2;
        }
        if (composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
            // The modifier's state bits move from the first slot to the card's second slot.
            // Example: changed = 4 gives 4 << 3 = 32, masked with 0x70 stays 32, marking the
            // modifier as changed for the callee.
            NowPlayingCardKt.nowPlayingCard(playing.media, modifier, composer, changed << 3 & 0x70);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Shows a fixed status string in the title style, then a single space in the body style and
     * one in the caption style.
     */
    private final Object renderStatusText(Object arg0, Object arg1, Object arg2) {
        StatusColors colors = (StatusColors) captured;
        BoxScope scope = (BoxScope) arg0;
        Composer composer = (Composer) arg1;
        int changed = (Integer) arg2;
        float cardSize = NowPlayingCardKt.cardSize;
        scope.getClass();
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            String status = StringRes.stringResource(2131887365, composer);
            CompositionLocal tokens = LocalThemeTokens.provider;
            TextStyle titleStyle = ((ThemeTokens) composer.consume(tokens)).typography.statusTitle;
            long accent = colors.accentColor;
            // The text color is the theme palette text color blended with the captured accent, so
            // the title follows whatever accent the caller supplied.
            TextComposables.text(status, null, ColorTokens.blend(ClTheme.resolve(composer).palette.text, accent), null,
                    0L, null, null, null, 0L, null, 0L, 2, false, 1, 0, null, titleStyle, composer, 0, 24960, 110586);
            TextComposables.text(" ", null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 1, 0, null,
                    ((ThemeTokens) composer.consume(tokens)).typography.bodyLine, composer, 6, 24576, 114686);
            TextComposables.text(" ", null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 1, 0, null,
                    ((ThemeTokens) composer.consume(tokens)).typography.captionLine, composer, 6, 24576, 114686);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Draws the system bars first and then the error content for the captured result, so the error
     * content is composed after the bars within this box.
     */
    private final Object renderSystemBars(Object arg0, Object arg1, Object arg2) {
        AsyncTypefaceResult result = (AsyncTypefaceResult) captured;
        BoxScope scope = (BoxScope) arg0;
        Composer composer = (Composer) arg1;
        int changed = (Integer) arg2;
        scope.getClass();
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            ClSystemBarsKt.systemBars(0, composer);
            ComposeErrors.errorContent(result, null, null, null, null, null, false, null, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Shows the captured game as a full-width card, or nothing when no game is set.
     */
    private final Object renderRandomGame(Object arg0, Object arg1, Object arg2) {
        RandomGameUi ui = (RandomGameUi) captured;
        ColumnScope scope = (ColumnScope) arg0;
        Composer composer = (Composer) arg1;
        int changed = (Integer) arg2;
        scope.getClass();
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            ShortcutData game = ui.game;
            // The two branches open replace groups whose keys differ by one and share the endGroup
            // after them, so toggling between no game and a game replaces the group instead of
            // reusing stale slots.
            if (game == null) {
                composer.startReplaceGroup(-1429375703);
            } else {
                composer.startReplaceGroup(-1429375702);
                // Flags 48 are passed unchanged to the card lambda; the card receives the game
                // first and a width-filling modifier second.
                ui.gameCard.invoke(game, SizeModifier.fillWidth(ModifierCompanion.INSTANCE, 1.0F), composer, 48);
            }
            composer.endGroup(false);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Dispatches on switchIndex. The shared locals act as defaults: modifier starts as the empty
     * Modifier that several branches extend, accepted and rejected serve as the constants true and
     * false, and only the selection branch assigns accepted as its Boolean result. result is
     * returned by the title branch and stays null until a title is found.
     */
    @Override
    public final Object invoke(Object arg0, Object arg1, Object arg2) {
        int which = this.switchIndex;
        Integer boundedHeight = null;
        Object result = null;
        Modifier modifier = ModifierCompanion.INSTANCE;
        int changedBit = 4;
        UnitValue unit = UnitValue.INSTANCE;
        boolean accepted = true;
        boolean rejected = false;
        Object value = captured;
        switch (which) {
            case 0:
                {
                    AccountKind kind = (AccountKind) value;
                    AccountRowState state = (AccountRowState) arg0;
                    Composer composer = (Composer) arg1;
                    int changed = (Integer) arg2;
                    // The enabled flag is compared with changedBoolean, so a row whose enabled
                    // state flips from false to true gets 4 and redraws, while an unchanged one
                    // gets 2.
                    if ((changed & 6) == 0) {
                        changed |= !composer.changedBoolean(state.enabled) ? 2 : changedBit;
                    }
                    if (composer.shouldExecute((changed & 0x13) == 18 ? false : accepted, changed & 1)) {
                        // enabled is the row's second parameter, so its bits are shifted into the
                        // second slot. Example: changed = 2 (same) becomes 16, which lets the row
                        // skip when nothing else changed.
                        AccountsPageKt.accountRow(kind, state.enabled, composer, changed << 3 & 0x70, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 1:
                {
                    // Draws the header for the captured game detail, laid out by the item modifier
                    // supplied by the list that hosts it.
                    AchievementsGameDetail detail = (AchievementsGameDetail) value;
                    Modifier itemModifier = (Modifier) arg0;
                    Composer composer = (Composer) arg1;
                    int changed = (Integer) arg2;
                    itemModifier.getClass();
                    if ((changed & 6) == 0) {
                        changed |= !composer.changed(itemModifier) ? 2 : changedBit;
                    }
                    if (composer.shouldExecute((changed & 0x13) == 18 ? false : accepted, changed & 1)) {
                        // The modifier's bits go to the second slot; bit 8 is added on top for the
                        // detail in the first slot.
                        AchievementsBrowserPagesKt.gameDetailHeader(detail, itemModifier, composer,
                                changed << 3 & 0x70 | 8);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 2:
                {
                    AchievementsBrowserHost host = (AchievementsBrowserHost) value;
                    AchievementsProfile profile = (AchievementsProfile) arg0;
                    Composer composer = (Composer) arg1;
                    int changed = (Integer) arg2;
                    profile.getClass();
                    if ((changed & 6) == 0) {
                        // The profile is compared by identity when bit 8 is set, otherwise by
                        // equality. The summary gets the profile's bits in its second slot plus
                        // the constant 0x40.
                        changed |= !((changed & 8) == 0 ? composer.changed(profile) : composer.changedInstance(profile))
                                ? 2 : changedBit;
                    }
                    if (composer.shouldExecute((changed & 0x13) == 18 ? false : accepted, changed & 1)) {
                        AchievementsBrowserPagesKt.profileSummary(host, profile, composer, changed << 3 & 0x70 | 0x40);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 3:
                {
                    AwardFilter filter = (AwardFilter) value;
                    FlowScope scope = (FlowScope) arg0;
                    Composer composer = (Composer) arg1;
                    int changed = (Integer) arg2;
                    scope.getClass();
                    // Section title for the award list: one string resource when the captured
                    // filter is All, another for every other filter.
                    if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                        AchievementsBrowserPagesKt.sectionTitle(
                                StringRes.stringResource(filter == AwardFilter.All ? 2131887603 : 2131887604, composer),
                                composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 4:
                {
                    // Same shape as the game detail header, but for the profile header of the
                    // captured profile.
                    AchievementsProfile profile = (AchievementsProfile) value;
                    Modifier itemModifier = (Modifier) arg0;
                    Composer composer = (Composer) arg1;
                    int changed = (Integer) arg2;
                    itemModifier.getClass();
                    if ((changed & 6) == 0) {
                        changed |= !composer.changed(itemModifier) ? 2 : changedBit;
                    }
                    if (composer.shouldExecute((changed & 0x13) == 18 ? false : accepted, changed & 1)) {
                        AchievementsBrowserPagesKt.profileHeader(profile, itemModifier, composer,
                                changed << 3 & 0x70 | 8);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 5:
                {
                    // The screen argument is only null-checked. The captured content renders the
                    // same way whichever shared screen is passed in.
                    ScreenContent content = (ScreenContent) value;
                    SharedScreen screen = (SharedScreen) arg0;
                    Composer composer = (Composer) arg1;
                    int changed = (Integer) arg2;
                    screen.getClass();
                    if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                        content.render(0, composer);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 6:
                {
                    // Labels the captured backdrop hub source in the secondary text color, capped
                    // at two lines.
                    BackdropHub hub = (BackdropHub) value;
                    LayoutScope scope = (LayoutScope) arg0;
                    Composer composer = (Composer) arg1;
                    int changed = (Integer) arg2;
                    scope.getClass();
                    if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                        // The two built-in names are resolved from string resources on every run,
                        // so the comparison below follows the current locale.
                        List defaults = Collections2.listOf(new String[]{StringRes.stringResource(2131888041, composer),
                                StringRes.stringResource(2131888926, composer)});
                        BackdropHubSource source = hub.source;
                        boolean custom = source.custom;
                        String label = source.name;
                        // Built-in sources are shown by name, everything else gets a formatted label.
                        shown: {
                            format: {
                                // The labelled blocks encode three outcomes. A non-custom name
                                // found in the defaults breaks out of shown and keeps the name as
                                // is. A non-custom name not found breaks out of format. A custom
                                // source skips the search entirely. Both of the last two fall
                                // through to formatting.
                                if (!custom && !defaults.isEmpty()) {
                                    Iterator iterator = defaults.iterator();
                                    do {
                                        if (!iterator.hasNext()) {
                                            break format;
                                        }
                                    } while (!StringFormatter.sameText((String) iterator.next(), label));
                                    // The kept-name and formatted paths open different replace
                                    // groups, and the single endGroup after the blocks closes
                                    // whichever one was opened.
                                    composer.startReplaceGroup(1490119624);
                                    break shown;
                                }
                            }
                            composer.startReplaceGroup(1490213864);
                            // The formatted label picks one of two resources by the custom flag
                            // and substitutes the original name as its only argument. Example: a
                            // non-custom source whose name matches neither default is formatted
                            // with the non-custom resource.
                            label = StringRes.formattedStringResource(source.custom ? 2131886239 : 2131886238,
                                    new Object[]{label}, composer);
                        }
                        composer.endGroup(false);
                        CompositionLocal tokens = LocalThemeTokens.provider;
                        TextStyle style = ((ThemeTokens) composer.consume(tokens)).typography.rowLabel;
                        TextComposables.text(label, null, ((ThemeTokens) composer.consume(tokens)).colors.secondaryText,
                                null, 0L, null, null, null, 0L, null, 0L, 2, false, 1, 0, null, style, composer, 0,
                                24960, 110586);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 7:
                {
                    TopViewState state = (TopViewState) value;
                    LayoutScope scope = (LayoutScope) arg0;
                    Composer composer = (Composer) arg1;
                    int changed = (Integer) arg2;
                    scope.getClass();
                    // Unlike most scope branches, this one compares the layout scope itself
                    // because the top bar receives it as its first parameter.
                    if ((changed & 6) == 0) {
                        changed |= !composer.changed(scope) ? 2 : changedBit;
                    }
                    if (composer.shouldExecute((changed & 0x13) == 18 ? false : accepted, changed & 1)) {
                        // The top bar gets the scope's bits as they stand (changed & 0xe), the
                        // current layout from its composition local, and 0 for its color argument.
                        M3TopBarKt.topBar(scope, state, (ClLayout) composer.consume(ClLayoutKt.localLayout), 0L,
                                composer, changed & 0xe, 4);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 8:
                {
                    // Completion handler that forwards only the cause to the captured callback.
                    // The middle argument is ignored and the context is cast only to check its
                    // type.
                    Action1 callback = (Action1) value;
                    Throwable cause = (Throwable) arg0;
                    JobContext context = (JobContext) arg2;
                    callback.invoke(cause);
                    return unit;
                }
            case 9:
                {
                    ChatPaneActions actions = (ChatPaneActions) value;
                    LayoutScope scope = (LayoutScope) arg0;
                    Composer composer = (Composer) arg1;
                    int changed = (Integer) arg2;
                    // Reading the share-target list has no effect on the output here.
                    List shareTargets = ChatPaneKt.shareTargets;
                    scope.getClass();
                    if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                        // A share button appears only when its callback is set. The null path
                        // still opens and closes its own replace group, so the group sequence
                        // stays the same whether or not a button is shown.
                        Function0 onShareGame = actions.onShareGame;
                        if (onShareGame == null) {
                            composer.startReplaceGroup(1891002452);
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceGroup(1891002453);
                            // Each button is tagged for tests by a fixed tag on the shared empty
                            // modifier and uses a prebuilt icon singleton as its content.
                            ClickableKt.iconButton(onShareGame, ModifierTag.testTag(modifier, "chat_share_game"), false,
                                    null, null, ComposableSingletons$ChatPaneKt.shareGameIcon, composer, 1572912, 60);
                            composer.endGroup(false);
                        }
                        // Handled the same way as the game-share button, with its own pair of
                        // group keys, so the two buttons never share slots.
                        Function0 onShareShot = actions.onShareShot;
                        if (onShareShot == null) {
                            composer.startReplaceGroup(1891347668);
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceGroup(1891347669);
                            ClickableKt.iconButton(onShareShot, ModifierTag.testTag(modifier, "chat_share_shot"), false,
                                    null, null, ComposableSingletons$ChatPaneKt.shareShotIcon, composer, 1572912, 60);
                            composer.endGroup(false);
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 10:
                {
                    // Selection callback for a text field. It returns true only when a new,
                    // in-range selection was applied and false otherwise; arg2 says whether the
                    // offsets are already in original-text space.
                    CoerceIn field = (CoerceIn) value;
                    int start = (Integer) arg0;
                    int end = (Integer) arg1;
                    boolean original = (Boolean) arg2;
                    // Offsets from the displayed text are mapped back to the original text through
                    // the field's offset mapping before any comparison. Offsets that are already
                    // original are used as given.
                    if (!original) {
                        start = field.offsetMapping.transformOffset(start);
                    }
                    if (!original) {
                        end = field.offsetMapping.transformOffset(end);
                    }
                    // A read-only field rejects every request straight away and its current
                    // selection is left untouched.
                    if (field.editable) {
                        long selection = field.value.selection;
                        int zero = KeyguardManagerCompat.ZERO;
                        // Selection is packed as start in the high and end in the low 32 bits.
                        if (start != (int) (selection >> 32) || end != (int) (selection & 0xffffffffL)) {
                            int min = Math.min(start, end);
                            SelectionMode none = SelectionMode.None;
                            // Range check against the original text. Example: text length 5
                            // accepts start 2, end 5 but rejects start 2, end 7, or a negative
                            // start.
                            if (min >= 0 && Math.max(start, end) <= field.value.text.content.length()) {
                                // Only a real range in displayed-text space turns on selection
                                // mode. A collapsed cursor, or any request with original offsets,
                                // hides the handles and clears their state instead.
                                if (!original && start != end) {
                                    field.selectionManager.enterSelectionMode(true);
                                } else {
                                    SelectionManager manager = field.selectionManager;
                                    manager.setHandlesVisible(false);
                                    manager.setHandleState(none);
                                }
                                // Builds the new value from the same text with start and end
                                // packed into one long; this branch is the only path that returns
                                // true.
                                field.state.onValueChange.invoke(
                                        new FieldValue(field.value.text, RangePacking.pack(start, end), null));
                            } else {
                                // An out-of-range request hides the handles and clears their
                                // state, then reports false.
                                SelectionManager manager = field.selectionManager;
                                manager.setHandlesVisible(false);
                                manager.setHandleState(none);
                                accepted = false;
                            }
                        } else {
                            accepted = false;
                        }
                    } else {
                        accepted = false;
                    }
                    return accepted;
                }
            case 11:
                {
                    // Pointer callback that ignores the previous event and the offset argument. It
                    // wraps the current event's packed position in a new offset and passes it to
                    // the captured callback.
                    Action2 callback = (Action2) value;
                    Action previous = (Action) arg0;
                    Action current = (Action) arg1;
                    PackedOffset offset = (PackedOffset) arg2;
                    long position = current.position;
                    callback.invoke(new PackedOffset(position));
                    return unit;
                }
            case 12:
                {
                    // Draws the sort row: sort icon, a title that takes the remaining width, the
                    // label of the captured sort type in the accent color, and an expand icon.
                    SortType type = (SortType) value;
                    LayoutScope scope = (LayoutScope) arg0;
                    Composer composer = (Composer) arg1;
                    int changed = (Integer) arg2;
                    float sheetInset = FindSheetKt.sheetInset;
                    scope.getClass();
                    // The scope is compared because its weight modifier gives the title its width.
                    if ((changed & 6) == 0) {
                        changed |= !composer.changed(scope) ? 2 : changedBit;
                    }
                    if (composer.shouldExecute((changed & 0x13) != 18 ? true : rejected, changed & 1)) {
                        // The icon vector is built on first use and cached in a static field, so
                        // later rows and recompositions reuse the same ImageVector. Two threads
                        // building it at the same time would each produce an equal vector.
                        ImageVector icon = LocalIcons.sortByAlpha;
                        if (icon == null) {
                            // A 24 by 24 viewport filled in solid black; the icon call below
                            // supplies the visible tint.
                            ImageVectorBuilder builder = new ImageVectorBuilder("Rounded.SortByAlpha", 24.0F, 24.0F,
                                    24.0F, 24.0F, 0L, 0, false, 96);
                            int fillType = Constants.defaultFillType;
                            SolidColor fill = new SolidColor(ColorTokens.black);
                            PathBuilder2 path = HashUtils.startPath(12.93F, 2.65F);
                            path.curveToRelative(-0.2F, -0.2F, -0.51F, -0.2F, -0.71F, 0.0F);
                            path.lineToRelative(-2.01F, 2.01F);
                            path.horizontalLineToRelative(4.72F);
                            path.lineToRelative(-2.0F, -2.01F);
                            path.close();
                            path.moveTo(12.23F, 21.35F);
                            path.curveToRelative(0.2F, 0.2F, 0.51F, 0.2F, 0.71F, 0.0F);
                            path.lineToRelative(1.98F, -1.98F);
                            path.horizontalLineToRelative(-4.66F);
                            path.lineToRelative(1.97F, 1.98F);
                            path.close();
                            path.moveTo(10.98F, 17.73F);
                            path.curveToRelative(0.6F, 0.0F, 1.01F, -0.6F, 0.79F, -1.16F);
                            path.lineTo(8.04F, 7.03F);
                            path.curveToRelative(-0.18F, -0.46F, -0.63F, -0.76F, -1.12F, -0.76F);
                            path.curveToRelative(-0.49F, 0.0F, -0.94F, 0.3F, -1.12F, 0.76F);
                            path.lineToRelative(-3.74F, 9.53F);
                            path.curveToRelative(-0.22F, 0.56F, 0.19F, 1.16F, 0.79F, 1.16F);
                            path.curveToRelative(0.35F, 0.0F, 0.67F, -0.22F, 0.8F, -0.55F);
                            path.lineToRelative(0.71F, -1.9F);
                            path.horizontalLineToRelative(5.11F);
                            path.lineToRelative(0.71F, 1.9F);
                            path.curveToRelative(0.13F, 0.34F, 0.45F, 0.56F, 0.8F, 0.56F);
                            path.close();
                            path.moveTo(4.97F, 13.64F);
                            path.lineToRelative(1.94F, -5.18F);
                            path.lineToRelative(1.94F, 5.18F);
                            path.lineTo(4.97F, 13.64F);
                            path.close();
                            path.moveTo(21.05F, 16.14F);
                            path.horizontalLineToRelative(-5.33F);
                            path.lineToRelative(5.72F, -8.29F);
                            path.curveToRelative(0.46F, -0.66F, -0.02F, -1.57F, -0.82F, -1.57F);
                            path.horizontalLineToRelative(-6.48F);
                            path.curveToRelative(-0.44F, 0.0F, -0.79F, 0.36F, -0.79F, 0.8F);
                            path.verticalLineToRelative(0.01F);
                            path.curveToRelative(0.0F, 0.44F, 0.36F, 0.8F, 0.79F, 0.8F);
                            path.horizontalLineToRelative(5.09F);
                            path.lineToRelative(-5.73F, 8.28F);
                            path.curveToRelative(-0.46F, 0.66F, 0.02F, 1.57F, 0.82F, 1.57F);
                            path.horizontalLineToRelative(6.72F);
                            path.curveToRelative(0.44F, 0.0F, 0.79F, -0.36F, 0.79F, -0.79F);
                            path.curveToRelative(0.02F, -0.45F, -0.34F, -0.81F, -0.78F, -0.81F);
                            path.close();
                            // The path is added with full fill and stroke alpha; build() freezes
                            // it into the vector that gets cached.
                            ImageVectorBuilder.addPath(builder, path.nodes, 0, fill, null, 1.0F, 0, 2, 1.0F, 14336);
                            icon = builder.build();
                            LocalIcons.sortByAlpha = icon;
                        }
                        CompositionLocal tokens = LocalThemeTokens.provider;
                        long accent = ((ThemeTokens) composer.consume(tokens)).colors.accent;
                        ProgressIndicator.icon(icon, null, SizeModifier.size(modifier, 20.0F), accent, composer, 432, 0);
                        String title = StringRes.stringResource(2131886832, composer);
                        TextStyle labelStyle = ((ThemeTokens) composer.consume(tokens)).typography.rowLabel;
                        // weight(1.0, true) fills the space left over, which pushes the sort value
                        // and the expand icon to the end of the row.
                        TextComposables.text(title, scope.weight(modifier, 1.0F, true), 0L, null, 0L, null, null, null,
                                0L, null, 0L, 0, false, 0, 0, null, labelStyle, composer, 0, 0, 131068);
                        // The sort value text maps the captured type to its label resource, so it
                        // changes whenever the selected sort type does.
                        String sortLabel = StringRes.stringResource(ModelResourcesKt.labelRes(type), composer);
                        TextStyle valueStyle = ((ThemeTokens) composer.consume(tokens)).typography.rowValue;
                        TextComposables.text(sortLabel, null, ((ThemeTokens) composer.consume(tokens)).colors.accent,
                                null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, valueStyle, composer, 0,
                                0, 131066);
                        ImageVector expand = ModifierTag.expandIcon();
                        long tint = ((ThemeTokens) composer.consume(tokens)).colors.accent;
                        ProgressIndicator.icon(expand, null, SizeModifier.size(modifier, 20.0F), tint, composer, 432, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 13:
                {
                    // Content wrapper for one fit-layout item: the position argument is provided
                    // as the local index, then the item's own content composes beneath it.
                    FitItem item = (FitItem) value;
                    Integer boxedPosition = (Integer) arg0;
                    int position = boxedPosition;
                    Composer composer = (Composer) arg1;
                    int changed = (Integer) arg2;
                    KProperty[] properties = FitLayoutKt.delegatedProperties;
                    // The position is compared as an int; a change of index gives 4 and forces the
                    // provider to run again.
                    if ((changed & 6) == 0) {
                        changed |= !composer.changedInt(position) ? 2 : changedBit;
                    }
                    if (composer.shouldExecute((changed & 0x13) != 18 ? true : rejected, changed & 1)) {
                        // The content lambda is keyed by a fixed constant, so the composer keeps
                        // the same lambda instance across recompositions, and the item is captured
                        // inside it.
                        ContextOps.provide(FitLayoutKt.localIndex.provides(boxedPosition),
                                ComposableLambdas.composableLambda(1322423266, new LambdaContent(item, 23), composer),
                                composer, 56);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 14:
                {
                    // Builds a gesture modifier from the captured spec. It returns the untouched
                    // empty modifier when the spec has a negative index or no gesture callback.
                    // The flags argument is only type-checked, because this branch always runs.
                    GestureSpec spec = (GestureSpec) value;
                    Modifier base = (Modifier) arg0;
                    Composer composer = (Composer) arg1;
                    ((Integer) arg2).getClass();
                    Float zeroValue = 0.0F;
                    base.getClass();
                    // The whole branch sits in one replace group, so whether the gesture is
                    // enabled changes only this group's contents.
                    composer.startReplaceGroup(-671495269);
                    int pointIndex = spec.index;
                    String label = spec.label;
                    boolean repeating = spec.repeating;
                    if (pointIndex >= 0 && spec.onGesture != null) {
                        // Two float states, both starting at zero, are remembered in a fixed
                        // order. The composer matches remembered values by position, so the two
                        // reads must keep this order on every run.
                        Object remembered = composer.rememberedValue();
                        BitSet empty = DefaultHolder.EMPTY;
                        if (remembered == empty) {
                            remembered = MutableState.floatStateOf(zeroValue);
                            composer.updateRememberedValue(remembered);
                        }
                        MutableFloatState firstState = (MutableFloatState) remembered;
                        Object rememberedSecond = composer.rememberedValue();
                        if (rememberedSecond == empty) {
                            rememberedSecond = MutableState.floatStateOf(zeroValue);
                            composer.updateRememberedValue(rememberedSecond);
                        }
                        MutableFloatState secondState = (MutableFloatState) rememberedSecond;
                        // Ordinal 0 keys pointer input by label and index. Ordinal 1 keys it by an
                        // array, adding the spec's extra key when repeating. Any other ordinal
                        // throws.
                        int ordinal = spec.mode.ordinal();
                        PointerInputElement element;
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                throw WhenErrors.noBranch(-1061845425, composer, false);
                            }
                            composer.startReplaceGroup(1443563797);
                            // Non-repeating gestures use a handler that reads only the spec.
                            // Repeating ones use the tracked handler, which also writes the two
                            // remembered float states.
                            if (!repeating) {
                                composer.startReplaceGroup(1443498759);
                                Object[] keys = {label, pointIndex, repeating};
                                boolean specChanged = composer.changed(spec);
                                Object handlerValue = composer.rememberedValue();
                                // A handler is rebuilt when the spec changed or nothing was
                                // remembered yet. Otherwise the previous handler instance is kept,
                                // so pointer input is not restarted.
                                if (specChanged || handlerValue == empty) {
                                    handlerValue = new SpecPointerHandler(spec, 2);
                                    composer.updateRememberedValue(handlerValue);
                                }
                                PointerInputEventHandler handler = (PointerInputEventHandler) handlerValue;
                                PointerEventValue initialEvent = PointerInputDefaults.initialEvent;
                                element = new PointerInputElement(null, null, keys, handler, 3);
                                composer.endGroup(false);
                            } else {
                                composer.startReplaceGroup(1444502136);
                                Object[] keys = {label, pointIndex, repeating, spec.extraKey};
                                boolean specChanged = composer.changed(spec);
                                Object handlerValue = composer.rememberedValue();
                                if (specChanged || handlerValue == empty) {
                                    handlerValue = new TrackedPointerHandler(spec, firstState, secondState, 1);
                                    composer.updateRememberedValue(handlerValue);
                                }
                                PointerInputEventHandler handler = (PointerInputEventHandler) handlerValue;
                                PointerEventValue initialEvent = PointerInputDefaults.initialEvent;
                                element = new PointerInputElement(null, null, keys, handler, 3);
                                composer.endGroup(false);
                            }
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceGroup(-1061847624);
                            Integer boxedIndex = pointIndex;
                            boolean specChanged = composer.changed(spec);
                            Object handlerValue = composer.rememberedValue();
                            if (specChanged || handlerValue == empty) {
                                // In mode 0 the tracked handler always receives both states, and
                                // the element is keyed directly by label and boxed index instead
                                // of an array.
                                handlerValue = new TrackedPointerHandler(spec, firstState, secondState, 0);
                                composer.updateRememberedValue(handlerValue);
                            }
                            PointerInputEventHandler handler = (PointerInputEventHandler) handlerValue;
                            PointerEventValue initialEvent = PointerInputDefaults.initialEvent;
                            element = new PointerInputElement(label, boxedIndex, null, handler, 4);
                            composer.endGroup(false);
                        }
                        // The placement callback is remembered once with both states and never
                        // rebuilt, so it keeps updating the same two states for as long as they
                        // are remembered.
                        Object callback = composer.rememberedValue();
                        if (callback == empty) {
                            callback = new StateCallback(3, firstState, secondState);
                            composer.updateRememberedValue(callback);
                        }
                        // The placement callback goes before the pointer element, and the chain
                        // extends the empty modifier, so the caller receives a complete new
                        // modifier.
                        modifier = ComposeNodeDefaults.onPlaced(modifier, (Action2) callback).then(element);
                    }
                    composer.endGroup(false);
                    return modifier;
                }
            case 15:
                {
                    GeneralMenuActions actions = (GeneralMenuActions) value;
                    BoxScope scope = (BoxScope) arg0;
                    Composer composer = (Composer) arg1;
                    int changed = (Integer) arg2;
                    scope.getClass();
                    // Two settings rows, each tagged with its catalog entry for setting targets:
                    // the first calls the primary action, the second calls the secondary action
                    // and shows a badge string.
                    if (composer.shouldExecute((changed & 0x11) != 16 ? true : rejected, changed & 1)) {
                        String firstTitle = StringRes.stringResource(2131888703, composer);
                        String firstSummary = StringRes.stringResource(2131888704, composer);
                        SettingsRowsKt.actionRow(firstTitle, actions.onPrimaryClick,
                                SettingTargetKt.settingTarget(modifier, SettingsCatalog.General.primaryEntry, composer, 6),
                                firstSummary, false, null, null, null, composer, 0, 240);
                        String secondTitle = StringRes.stringResource(2131888705, composer);
                        String secondSummary = StringRes.stringResource(2131888706, composer);
                        String secondBadge = StringRes.stringResource(2131886372, composer);
                        SettingsRowsKt.actionRow(secondTitle, actions.onSecondaryClick,
                                SettingTargetKt.settingTarget(modifier, SettingsCatalog.General.secondaryEntry, composer,
                                        6),
                                secondSummary, false, secondBadge, null, null, composer, 0, 208);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 16:
                {
                    GlobalSearchState state = (GlobalSearchState) value;
                    LayoutScope scope = (LayoutScope) arg0;
                    Composer composer = (Composer) arg1;
                    int changed = (Integer) arg2;
                    scope.getClass();
                    if (composer.shouldExecute((changed & 0x11) != 16 ? true : rejected, changed & 1)) {
                        // The hint text follows the captured search state, with one resource while
                        // searching and another otherwise, in the secondary color and capped at
                        // two lines.
                        String hint = StringRes.stringResource(state.searching ? 2131886897 : 2131886899, composer);
                        CompositionLocal tokens = LocalThemeTokens.provider;
                        TextStyle style = ((ThemeTokens) composer.consume(tokens)).typography.hintText;
                        TextComposables.text(hint, null, ((ThemeTokens) composer.consume(tokens)).colors.secondaryText,
                                null, 0L, null, null, null, 0L, null, 0L, 2, false, 1, 0, null, style, composer, 0,
                                24960, 110586);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 17:
                {
                    // Measure block that records the largest bounded incoming dimension in the
                    // captured size before it measures the child.
                    GrownImageSize size = (GrownImageSize) value;
                    DensityScope2 scope = (DensityScope2) arg0;
                    IntrinsicMeasureScope2 measurable = (IntrinsicMeasureScope2) arg1;
                    Constraint constraints = (Constraint) arg2;
                    scope.getClass();
                    measurable.getClass();
                    // An unbounded dimension is turned into null so that listOfNotNull drops it.
                    // When both are unbounded the list is empty and nothing is recorded.
                    Integer boundedWidth = Constraint.widthValue(constraints.packed);
                    long packed = constraints.packed;
                    if (!Constraint.hasBoundedWidth(packed)) {
                        boundedWidth = null;
                    }
                    Integer heightValue = Constraint.heightValue(packed);
                    if (Constraint.hasBoundedHeight(packed)) {
                        boundedHeight = heightValue;
                        result = boundedHeight;
                    }
                    List sizes = ComposeNodeDefaults.listOfNotNull(new Integer[]{boundedWidth, boundedHeight});
                    if (!((ArrayList) sizes).isEmpty()) {
                        // Example: width 400 and height 300 give largest 400. With nothing stored
                        // yet, 400 is saved silently. A later 480 fails the test because 1920 is
                        // less than 2000. A later 500 passes because 2000 >= 2000.
                        int largest = ((Number) CollectionUtils.max(sizes)).intValue();
                        if (largest > 0) {
                            int current = size.largest;
                            // The first positive size is only stored; update is not called for it,
                            // so observers first hear of a size on the first growth. Smaller sizes
                            // never replace the stored value.
                            if (current == 0) {
                                size.largest = largest;
                            } else if (largest * 4 >= current * 5) {
                                // Only grow once the new size is at least 25% larger.
                                size.largest = largest;
                                size.state.update(largest);
                            }
                        }
                    }
                    // The child is measured with the original constraints and reported at its own
                    // width and height, so the size tracking never changes the layout itself.
                    Placeable placeable = measurable.measure(packed);
                    int placeableWidth = placeable.width;
                    int placeableHeight = placeable.height;
                    PlacementBlock placement = new PlacementBlock(placeable, 8);
                    return scope.layout(placeableWidth, placeableHeight, ComposeNodeFactory.EMPTY_LINES, placement);
                }
            case 18:
                {
                    SettingsCompanionSlot slot = (SettingsCompanionSlot) value;
                    ColumnScope scope = (ColumnScope) arg0;
                    Composer composer = (Composer) arg1;
                    int changed = (Integer) arg2;
                    CompositionLocal infoLocal = InfoScreenKt.localInfo;
                    scope.getClass();
                    // The column scope is compared because the header lambda receives it as its
                    // first parameter.
                    if ((changed & 6) == 0) {
                        changed |= !composer.changed(scope) ? 2 : changedBit;
                    }
                    if (composer.shouldExecute((changed & 0x13) == 18 ? false : accepted, changed & 1)) {
                        // The header gets the scope's own bits plus a fixed 0x30 for its remaining
                        // slot.
                        Integer headerChanged = 0x30 | changed & 0xe;
                        ComposableSingletons$InfoScreenKt.header.invoke(scope, composer, headerChanged);
                        // Without a companion slot only the header shows. With one, the slot
                        // content is added at full width in its own replace group, which the
                        // shared endGroup closes.
                        if (slot == null) {
                            composer.startReplaceGroup(903834816);
                        } else {
                            composer.startReplaceGroup(-802128031);
                            slot.content(SizeModifier.fillWidth(modifier, 1.0F), composer, 6);
                        }
                        composer.endGroup(false);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 19:
                {
                    SharedVideoPlayer player = (SharedVideoPlayer) value;
                    ColumnScope scope = (ColumnScope) arg0;
                    Composer composer = (Composer) arg1;
                    int changed = (Integer) arg2;
                    CompositionLocal infoLocal = InfoScreenKt.localInfo;
                    scope.getClass();
                    if (composer.shouldExecute((changed & 0x11) != 16 ? true : rejected, changed & 1)) {
                        // Only the captured player is passed on; the column scope is checked for
                        // null and not otherwise used.
                        TopScreenLayersKt.videoLayer(player, null, composer, 8);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 20:
                {
                    // Wraps the given row content in a row laid out with the captured lounge
                    // metrics. The content lambda is compared by identity because it is a function
                    // value.
                    LoungeMetrics metrics = (LoungeMetrics) value;
                    ComposableFunction3 content = (ComposableFunction3) arg0;
                    Composer composer = (Composer) arg1;
                    int changed = (Integer) arg2;
                    content.getClass();
                    if ((changed & 6) == 0) {
                        changed |= !composer.changedInstance(content) ? 2 : changedBit;
                    }
                    if (composer.shouldExecute((changed & 0x13) != 18 ? true : rejected, changed & 1)) {
                        // Items are spaced by half the configured spacing; for example a spacing
                        // of 12 gives a gap of 6.
                        float gap = metrics.spacing / 2.0F;
                        Alignment policy = BoxHelper.rowMeasurePolicy(new BorderStroke(gap, true, new CoroutineErrors(12)),
                                HorizontalArrangement.centerVertically, composer, 48);
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalsMap locals = composer.currentLocals();
                        Modifier materialized = ClickableKt.materializeModifier(composer, modifier);
                        UiNodeHolder.INSTANCE.getClass();
                        NodeFactory factory = UiNodeSetters.constructor;
                        // Layout node protocol: open a reusable node, create it when inserting or
                        // reuse the existing one, then set the measure policy, locals, key hash
                        // and modifier. Only after that does the child content run, and
                        // endGroup(true) closes the node. Changing this order would attach
                        // settings or children to the wrong node.
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        Updater.set(UiNodeSetters.setMeasurePolicy, composer, policy);
                        Updater.set(UiNodeSetters.setLocals, composer, locals);
                        Integer boxedHash = keyHash;
                        Updater.set(UiNodeSetters.setKeyHash, composer, boxedHash);
                        Updater.apply(UiNodeSetters.onReuse, composer);
                        Updater.set(UiNodeSetters.setModifier, composer, materialized);
                        // The content gets 6 for the row scope (bits 2 and 4 are both set, so the
                        // scope is neither marked same nor different) and its own bits shifted
                        // into the second slot.
                        Integer contentChanged = 6 | changed << 3 & 0x70;
                        content.invoke(RowScopeImpl.INSTANCE, composer, contentChanged);
                        composer.endGroup(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 21:
                return renderAspectFilter(arg0, arg1, arg2);
            case 22:
                return renderScraperSource(arg0, arg1, arg2);
            case 23:
                return renderCompositionLocal(arg0, arg1, arg2);
            case 24:
                return clearAndCancel(arg0, arg1, arg2);
            case 25:
                return renderNowPlaying(arg0, arg1, arg2);
            case 26:
                return renderStatusText(arg0, arg1, arg2);
            case 27:
                return renderSystemBars(arg0, arg1, arg2);
            case 28:
                return renderRandomGame(arg0, arg1, arg2);
            default:
                {
                    // Returns the title string for a pause sub-page. The manual page uses a fixed
                    // string. Every other page is first mapped to a sub-page kind, and a null kind
                    // gives an empty title.
                    OverLauncherPauseSlots slots = (OverLauncherPauseSlots) value;
                    PauseSubPage page = (PauseSubPage) arg0;
                    Composer composer = (Composer) arg1;
                    ((Integer) arg2).getClass();
                    page.getClass();
                    composer.startReplaceGroup(1324621593);
                    // Pages are compared by their id string, so only an exact "manual" id takes
                    // this path.
                    if (ObjectUtils.areEqual(page.id, "manual")) {
                        result = Strings.groupedString(composer, 1651033060, 2131887757, composer, false);
                    } else {
                        composer.startReplaceGroup(-357503051);
                        OverLauncherSub sub = OverLauncherPauseModelKt.subPageOf(page);
                        if (sub instanceof OverLauncherSub.Conversation) {
                            composer.startReplaceGroup(1651038192);
                            // Only the conversation whose id is exactly "device-notifications"
                            // gets its own title; every other conversation shares one resource.
                            result = StringRes.stringResource(
                                    ((OverLauncherSub.Conversation) sub).id.equals("device-notifications")
                                            ? 2131887879 : 2131887762, composer);
                            composer.endGroup(false);
                        } else {
                            int groupKey;
                            int titleRes;
                            // Account and Report each use a fixed title through a grouped lookup.
                            // The negated Report check sends every kind that is neither Account
                            // nor Report into the further type tests.
                            if (ObjectUtils.areEqual(sub, OverLauncherSub.Account.INSTANCE)) {
                                groupKey = 1651045325;
                                titleRes = 2131887586;
                                result = Strings.groupedString(composer, groupKey, titleRes, composer, false);
                            } else if (!ObjectUtils.areEqual(sub, OverLauncherSub.Report.INSTANCE)) {
                                if (sub instanceof OverLauncherSub.Online) {
                                    composer.startReplaceGroup(1651051199);
                                    // Online sections map ordinals 0 to 4 each to a resource; any
                                    // higher ordinal goes to the no-branch failure path.
                                    int ordinal = ((OverLauncherSub.Online) sub).section.ordinal();
                                    int sectionRes;
                                    if (ordinal != 0) {
                                        if (ordinal != 1) {
                                            if (ordinal != 2) {
                                                if (ordinal != 3) {
                                                    if (ordinal != 4) {
                                                        CoroutineErrors.failNoBranch();
                                                        return result;
                                                    }
                                                    sectionRes = 2131887787;
                                                } else {
                                                    sectionRes = 2131887788;
                                                }
                                            } else {
                                                sectionRes = 2131887791;
                                            }
                                        } else {
                                            sectionRes = 2131887784;
                                        }
                                    } else {
                                        sectionRes = 2131887728;
                                    }
                                    result = StringRes.stringResource(sectionRes, composer);
                                    composer.endGroup(false);
                                } else if (sub instanceof OverLauncherSub.Lobby) {
                                    composer.startReplaceGroup(1651054498);
                                    // When no nearby room is present, result is still null at this
                                    // point and becomes the empty string below, so the lobby never
                                    // shows a null title.
                                    NearbyRoomPage room = slots.nearbyRoom;
                                    if (room == null) {
                                        composer.startReplaceGroup(-356926111);
                                    } else {
                                        composer.startReplaceGroup(1651054240);
                                        result = room.title();
                                    }
                                    composer.endGroup(false);
                                    result = result == null ? "" : result;
                                    composer.endGroup(false);
                                } else {
                                    // A sub-page kind that is not recognised throws, while a null
                                    // kind yields an empty title inside its own empty group.
                                    if (sub != null) {
                                        throw WhenErrors.noBranch(1651035629, composer, false);
                                    }
                                    composer.startReplaceGroup(-356884603);
                                    composer.endGroup(false);
                                    result = "";
                                }
                            } else {
                                groupKey = 1651048356;
                                titleRes = 2131888086;
                                result = Strings.groupedString(composer, groupKey, titleRes, composer, false);
                            }
                        }
                        composer.endGroup(false);
                    }
                    // Closes the outer group opened for the title, so every path above leaves the
                    // composer balanced before returning.
                    composer.endGroup(false);
                    return result;
                }
        }
    }

    /**
     * General constructor used for every role other than the job handler. The index and value must
     * match one of the branches of invoke.
     */
    public BackdropHubContent(Object captured, int switchIndex) {
        this.switchIndex = switchIndex;
        this.captured = captured;
    }
}
