/*
 * Runs one of thirty small lambda bodies chosen by an integer case index, using two captured
 * objects. Most cases are Compose bodies: the first argument is a Composer and the second a
 * changed-flags int, and the body either draws UI or forwards to a named composable. Other cases
 * are plain callbacks whose arguments are data: a drag delta, a page and string, a file name and
 * index, player events, QR module coordinates, a move, a folder choice, and offer lists. The case
 * index, fixed at construction, alone decides how the captured objects and both arguments are
 * cast, so a wrong index for the captured types fails with a ClassCastException.
 */
package unnamed;

import android.content.Context;

import com.k2.consolelauncher.core.domain.NotificationsGateway;
import com.k2.consolelauncher.core.domain.NowPlaying;
import com.k2.consolelauncher.core.domain.PopupContent;
import com.k2.consolelauncher.core.domain.SoundEffects;
import com.k2.consolelauncher.core.domain.games.ActionState;
import com.k2.consolelauncher.core.domain.games.GameOffer;
import com.k2.consolelauncher.core.domain.games.OfferState;
import com.k2.consolelauncher.core.domain.games.RomFolder;
import com.k2.consolelauncher.core.domain.games.SourceAction;
import com.k2.consolelauncher.core.domain.games.SourceOrigin;
import com.k2.consolelauncher.core.model.AchievementsGameRef;
import com.k2.consolelauncher.core.presentation.components.ClHintBarKt;
import com.k2.consolelauncher.core.presentation.components.ComposableSingletons$OtherKt;
import com.k2.consolelauncher.core.presentation.components.QrMatrix;
import com.k2.consolelauncher.core.presentation.components.dialogs.ClDialogButtonKind;
import com.k2.consolelauncher.core.presentation.components.dialogs.ClDialogButtonKt;
import com.k2.consolelauncher.core.presentation.components.dialogs.PathDialogKt;
import com.k2.consolelauncher.core.presentation.networkmonitor.NetworkMonitorKt;
import com.k2.consolelauncher.core.presentation.notifications.NotificationPopupCardKt;
import com.k2.consolelauncher.core.presentation.notifications.NowPlayingCardKt;
import com.k2.consolelauncher.core.presentation.pause.AchievementsBrowserHost;
import com.k2.consolelauncher.core.presentation.pause.AchievementsRoute;
import com.k2.consolelauncher.core.presentation.pause.ManualViewState;
import com.k2.consolelauncher.core.presentation.pause.PauseAchievementsOverviewKt;
import com.k2.consolelauncher.core.presentation.pause.PauseCardColors;
import com.k2.consolelauncher.core.presentation.pause.PauseGameOverviewKt;
import com.k2.consolelauncher.core.presentation.pause.PauseGameState;
import com.k2.consolelauncher.core.presentation.pause.PauseManualViewerKt;
import com.k2.consolelauncher.core.presentation.pause.PauseNavState;
import com.k2.consolelauncher.core.presentation.pause.PausePagePartsKt;
import com.k2.consolelauncher.core.presentation.pause.PauseRecentUnlock;
import com.k2.consolelauncher.core.presentation.pause.PauseSessionCardsKt;
import com.k2.consolelauncher.core.presentation.pause.PauseSignedOutCard;
import com.k2.consolelauncher.core.presentation.pause.PauseSignedOutCardKt;
import com.k2.consolelauncher.core.presentation.pause.PauseSubPage;
import com.k2.consolelauncher.core.presentation.pause.PauseTodayState;
import com.k2.consolelauncher.core.presentation.pause.ProfileStatSpec;
import com.k2.consolelauncher.romm.account.RommAccount;
import com.k2.consolelauncher.romm.account.RommAccountState;
import com.k2.consolelauncher.romm.download.DownloadKey;
import com.k2.consolelauncher.romm.download.DownloadPrompt;
import com.k2.consolelauncher.romm.download.PromptAnswer;
import com.k2.consolelauncher.romm.download.RommDownloadControl;
import com.k2.consolelauncher.romm.source.RommGameSource;
import com.k2.consolelauncher.romm.source.RommSourceTexts;
import com.k2.consolelauncher.rommsettings.RommActions;
import com.k2.consolelauncher.rommsettings.RommCollectionsSectionKt;
import com.k2.consolelauncher.rommsettings.RommPaneKt;
import com.k2.consolelauncher.rommsettings.RommUiState;
import com.k2.consolelauncher.rommsettings.SendToDeviceUiState;
import com.k2.consolelauncher.scraper.data.AspectFilter;
import com.k2.consolelauncher.scraper.data.ScraperSources;
import com.k2.consolelauncher.scraper.data.ScraperSourcesLogoKt;
import com.k2.consolelauncher.settings.presentation.notifications.NotificationsActions;
import com.k2.consolelauncher.settings.presentation.notifications.NotificationsUiState;
import com.k2.consolelauncher.settings.presentation.notifications.NotificationsViewModel;
import com.k2.consolelauncher.settings.presentation.pages.NotificationsPageKt;
import com.k2.consolelauncher.shortcuts.domain.RetroGameFile;
import com.k2.consolelauncher.shortcuts.presentation.menu.MediaAspectDropdownKt;
import com.k2.consolelauncher.ui.theme.ClLayout;
import com.k2.consolelauncher.ui.theme.icons.ClIcon;
import com.k2.consolelauncher.ui.theme.icons.ClIconSetKt;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The value returned depends on the case. It can be the Unit singleton, null, a byte array, a
 * boxed boolean or an OfferState, so callers must know which case they built.
 */
public final class ComposeLambdaBody implements ComposableFunction2 {
    /**
     * Selects the branch in invoke. Values 0 through 28 pick a specific case, and any other value
     * falls through to the RommPane default.
     */
    public final int $case;
    /**
     * Holds the first captured value. Its real type is fixed by the case, for example an
     * AspectFilter in case 0 or a QrMatrix in case 24.
     */
    public final Object capturedA;
    /**
     * Holds the second captured value, cast per case just like capturedA. Several cases allow it
     * to be null, such as the achievements browser in case 11.
     */
    public final Object capturedB;

    public ComposeLambdaBody(int index, Object a, Object b) {
        this.$case = index;
        this.capturedA = a;
        this.capturedB = b;
    }

    /**
     * In the Compose cases the changed int is checked first. When (changed & 3) equals 2 and
     * shouldExecute returns false, the body calls skipToGroupEnd and keeps the earlier output
     * instead of emitting anything.
     */
    @Override
    public final Object invoke(Object value, Object value2) {
        switch (this.$case) {
            // Draws one aspect-filter option as a row: a label that takes the leftover width
            // through a weight of 1, and a check icon only when this option is the current one.
            case 0: {
                AspectFilter filter = (AspectFilter) this.capturedA;
                AspectFilter current = (AspectFilter) this.capturedB;
                Composer composer = (Composer) value;
                int changed = (Integer) value2;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The remembered row policy spaces children 12 apart and centres them
                    // vertically. ModifierHelper.remember gets the composer, so the policy is
                    // remembered there.
                    RowMeasurePolicy rowMeasurePolicy = ModifierHelper.remember(
                            new SpacedArrangement(12.0F, true, new SpacedAlignment(12)),
                            AlignmentDefaults.centerVertically, composer, 54);
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionContext localMap = composer.currentCompositionLocalMap();
                    Modifier materialized = DrawContextHelper.materialize(composer, ModifierCompanion.INSTANCE);
                    // The layout node is emitted by hand. On first composition (inserting) a new
                    // node is created; on later passes the existing node is reused. Then the
                    // measure policy, locals, key hash and modifier are written into it.
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(ComposeNodeSlots.constructor);
                    } else {
                        composer.useNode();
                    }
                    ComposeUtils.set(ComposeNodeSlots.setMeasurePolicy, composer, rowMeasurePolicy);
                    ComposeUtils.set(ComposeNodeSlots.setCompositionContext, composer, localMap);
                    ComposeUtils.set(ComposeNodeSlots.setCompositeKeyHash, composer, Integer.valueOf(keyHash));
                    ComposeUtils.initialize(ComposeNodeSlots.setResetPolicy, composer);
                    ComposeUtils.set(ComposeNodeSlots.setModifier, composer, materialized);
                    String label = MediaAspectDropdownKt.aspectFilterLabel(filter, composer);
                    TextStyleSpec textStyle = ((ThemeTokens2) composer.consume(LocalThemeTokens.local)).typography.listItem;
                    TextComposables.Text(label, new WeightModifier(1.0F, false), 0L, null, 0L, null, null, null, 0L,
                            null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 131068);
                    // This is a reference comparison, so only the identical filter instance gets
                    // the check. The two branches open groups with different keys, so the composer
                    // can tell across recompositions whether the icon slot is there.
                    if (filter == current) {
                        composer.startGroup(140575311);
                        IconComposables.Icon(MaterialIcons.check(), null,
                                SizeModifier.size(ModifierCompanion.INSTANCE, 20.0F), 0L, composer, 432, 8);
                    } else {
                        composer.startGroup(62948071);
                    }
                    composer.endGroup(false);
                    // The closing call with true balances the startNode above. The call just
                    // before it closes only the conditional group.
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            // Same row layout as case 0, but for a scraper source. It adds a 20-unit logo clipped
            // to the theme's small shape before the label, and shows a check icon when the source
            // is the current one.
            case 1: {
                ScraperSources source = (ScraperSources) this.capturedA;
                ScraperSources current2 = (ScraperSources) this.capturedB;
                Composer composer = (Composer) value;
                int changed = (Integer) value2;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    RowMeasurePolicy rowMeasurePolicy = ModifierHelper.remember(
                            new SpacedArrangement(12.0F, true, new SpacedAlignment(12)),
                            AlignmentDefaults.centerVertically, composer, 54);
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionContext localMap = composer.currentCompositionLocalMap();
                    Modifier materialized = DrawContextHelper.materialize(composer, ModifierCompanion.INSTANCE);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(ComposeNodeSlots.constructor);
                    } else {
                        composer.useNode();
                    }
                    ComposeUtils.set(ComposeNodeSlots.setMeasurePolicy, composer, rowMeasurePolicy);
                    ComposeUtils.set(ComposeNodeSlots.setCompositionContext, composer, localMap);
                    ComposeUtils.set(ComposeNodeSlots.setCompositeKeyHash, composer, Integer.valueOf(keyHash));
                    ComposeUtils.initialize(ComposeNodeSlots.setResetPolicy, composer);
                    ComposeUtils.set(ComposeNodeSlots.setModifier, composer, materialized);
                    ImagePainter logo = StringRes.painterResource(ScraperSourcesLogoKt.logoRes(source), 0, composer);
                    Modifier logoModifier = SizeModifier.size(ModifierCompanion.INSTANCE, 20.0F);
                    ImageComposables.Image(logo, null,
                            ClipModifier.clip(logoModifier,
                                    ((ThemeTokens2) composer.consume(LocalThemeTokens.local)).shapes.small),
                            null, ContentScaleDefaults.fit, 0.0F, null, composer, 24632, 104);
                    String label = source.label;
                    TextStyleSpec textStyle = ((ThemeTokens2) composer.consume(LocalThemeTokens.local)).typography.listItem;
                    TextComposables.Text(label, new WeightModifier(1.0F, false), 0L, null, 0L, null, null, null, 0L,
                            null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 131068);
                    if (source == current2) {
                        composer.startGroup(531218268);
                        Modifier checkModifier = SizeModifier.size(ModifierCompanion.INSTANCE, 20.0F);
                        ClIconSetKt.ClIconView(ClIcon.CheckAlt2, null, checkModifier, 0L, composer, 438, 8);
                    } else {
                        composer.startGroup(-712017345);
                    }
                    composer.endGroup(false);
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            // Places the hint bar across the full width at the layout's hint-bar height, with the
            // screen padding passed as the first value to PaddingModifier.padding.
            case 2: {
                List entries = (List) this.capturedA;
                ClLayout layout = (ClLayout) this.capturedB;
                Composer composer = (Composer) value;
                int changed = (Integer) value2;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    ClHintBarKt.ClHintBar(entries,
                            PaddingModifier.padding(
                                    SizeModifier.height(SizeModifier.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0F),
                                            layout.hintBarHeight),
                                    layout.screenPadding, 0.0F, 2),
                            null, composer, 0, 4);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            // Cases 3 to 6 forward both captured values to the named composable, together with the
            // composer and ChangedFlags.update(1). They always return Unit and never check the
            // changed int themselves.
            case 3: {
                Context context = (Context) this.capturedA;
                Action1 onConnectivityChange = (Action1) this.capturedB;
                NetworkMonitorKt.NetworkMonitor(context, onConnectivityChange, (Composer) value,
                        ChangedFlags.update(1));
                return UnitValue.INSTANCE;
            }
            case 4: {
                PopupContent card = (PopupContent) this.capturedA;
                Modifier modifier = (Modifier) this.capturedB;
                NotificationPopupCardKt.NotificationPopupCard(card, modifier, (Composer) value,
                        ChangedFlags.update(1));
                return UnitValue.INSTANCE;
            }
            case 5: {
                NotificationsViewModel vm = (NotificationsViewModel) this.capturedA;
                NotificationsGateway router = (NotificationsGateway) this.capturedB;
                NotificationsPageKt.NotificationsPage(vm, router, (Composer) value, ChangedFlags.update(1));
                return UnitValue.INSTANCE;
            }
            case 6: {
                NotificationsUiState state = (NotificationsUiState) this.capturedA;
                NotificationsActions actions = (NotificationsActions) this.capturedB;
                NotificationsPageKt.NotificationsPageContent(state, actions, (Composer) value, ChangedFlags.update(1));
                return UnitValue.INSTANCE;
            }
            case 7: {
                NowPlaying playing = (NowPlaying) this.capturedA;
                Action1 onSeek = (Action1) this.capturedB;
                Composer composer = (Composer) value;
                int changed = (Integer) value2;
                // The getClass calls make a null position or duration throw a NullPointerException
                // before unboxing, so this body needs both values present.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    Long l3 = playing.positionMs;
                    l3.getClass();
                    long l = l3;
                    Long l2 = playing.durationMs;
                    l2.getClass();
                    long duration = l2;
                    // Seeking is turned on only when the track allows it and a real callback was
                    // supplied. The substitute callback below never turns it on.
                    boolean z2 = playing.canSeek && onSeek != null;
                    // A missing onSeek is swapped for a DefaultActionLambda that is created once
                    // and stored in the remembered slot, so NowPlayingProgress always gets a
                    // non-null callback.
                    if (onSeek == null) {
                        composer.startGroup(659949878);
                        Object remembered = composer.rememberedValue();
                        if (remembered == DefaultHolder.DEFAULT) {
                            remembered = new DefaultActionLambda(20);
                            composer.updateRememberedValue(remembered);
                        }
                        onSeek = (Action1) remembered;
                    } else {
                        composer.startGroup(-1779826922);
                    }
                    composer.endGroup(false);
                    NowPlayingCardKt.NowPlayingProgress(l, duration, z2, onSeek, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 8: {
                MutableState mIsNamePromptOpen = (MutableState) this.capturedA;
                String loopEntries = (String) this.capturedB;
                Composer composer = (Composer) value;
                int changed = (Integer) value2;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The remembered SetStateAction is rebuilt whenever the state object or the
                    // string changes, so the icon button never calls an action that holds stale
                    // captures.
                    boolean invalid = composer.changed(mIsNamePromptOpen) | composer.changed(loopEntries);
                    Object remembered = composer.rememberedValue();
                    if (invalid || remembered == DefaultHolder.DEFAULT) {
                        remembered = new SetStateAction(loopEntries, mIsNamePromptOpen, 2);
                        composer.updateRememberedValue(remembered);
                    }
                    DrawContextHelper.iconButton((Function0) remembered, null, false, null, null,
                            ComposableSingletons$OtherKt.iconContent, composer, 1572864, 62);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            // A drag callback. The argument is the total offset wanted so far, and only the part
            // not yet used is dispatched. For example, with consumed at 10 and a target of 25, 15
            // is dispatched; if 12 of it is used, consumed becomes 22 and a repeat call with 25
            // dispatches 3.
            case 9: {
                JoinState accumulated = (JoinState) this.capturedA;
                DragRange range = (DragRange) this.capturedB;
                float target = (Float) value;
                float f = target - accumulated.consumed;
                float a = range.target.dispatch(f);
                // What gets added is the amount the dispatch reports as used, not the amount
                // requested. Any part it refuses is offered again on the next call.
                accumulated.consumed += a;
                return UnitValue.INSTANCE;
            }
            case 10: {
                Map.Entry entry = (Map.Entry) this.capturedA;
                Action1 dismiss = (Action1) this.capturedB;
                PathDialogKt.PathRow(entry, dismiss, (Composer) value, ChangedFlags.update(1));
                return UnitValue.INSTANCE;
            }
            // Emits one recent-unlock row per saved item, in list order. Each row gets its own
            // test tag and focus-restore key built from its position, and the row at index 0
            // requests initial focus.
            case 11: {
                List savedItems = (List) this.capturedA;
                AchievementsBrowserHost achievementsBrowser = (AchievementsBrowserHost) this.capturedB;
                Composer composer = (Composer) value;
                int changed = (Integer) value2;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    int index = 0;
                    for (Object item : savedItems) {
                        int next = index + 1;
                        // The index can only go negative if the int wraps after more than
                        // Integer.MAX_VALUE items. In that case the helper is called and the loop
                        // stops by throwing.
                        if (index < 0) {
                            CollectionUtils.throwIndexOverflow();
                            throw null;
                        }
                        PauseRecentUnlock unlock = (PauseRecentUnlock) item;
                        Modifier modifier = PausePagePartsKt.requestInitialFocus(
                                PausePagePartsKt.focusRestoreKey(
                                        ModifierTag.testTag(ModifierCompanion.INSTANCE, "achOverviewUnlock" + index),
                                        "ach-unlock:" + index, composer),
                                index == 0, composer, 0, 2);
                        Function0 onOpen;
                        // A row can be opened only if a browser host exists and the unlock has
                        // both a game id and a title. Otherwise onOpen stays null and
                        // RecentUnlockRow gets no click action.
                        if (achievementsBrowser == null) {
                            // Empty groups with distinct keys mark which branch ran. This keeps
                            // the composer's slots in line when a row switches between openable
                            // and not.
                            composer.startGroup(179685482);
                            composer.endGroup(false);
                            onOpen = null;
                        } else {
                            composer.startGroup(179685483);
                            Long gameId = unlock.gameId;
                            AchievementsRoute.Detail routeDetail;
                            if (gameId != null) {
                                long rId = gameId;
                                String title = unlock.title;
                                if (title != null) {
                                    routeDetail = new AchievementsRoute.Detail(null,
                                            new AchievementsGameRef.Ra(rId), title);
                                } else {
                                    routeDetail = null;
                                }
                            } else {
                                routeDetail = null;
                            }
                            if (routeDetail == null) {
                                composer.startGroup(-1125349962);
                                composer.endGroup(false);
                                onOpen = null;
                            } else {
                                composer.startGroup(-1125349961);
                                // The OpenAchievementAction is remembered per row and rebuilt if
                                // the host, the route instance or the index changes.
                                boolean invalid = composer.changed(achievementsBrowser)
                                        | composer.changedInstance(routeDetail) | composer.changed(index);
                                Object remembered = composer.rememberedValue();
                                if (invalid || remembered == DefaultHolder.DEFAULT) {
                                    remembered = new OpenAchievementAction(achievementsBrowser, routeDetail, index, 3);
                                    composer.updateRememberedValue(remembered);
                                }
                                onOpen = (Function0) remembered;
                                composer.endGroup(false);
                            }
                            composer.endGroup(false);
                        }
                        PauseAchievementsOverviewKt.RecentUnlockRow(unlock, false, modifier, 0L, false, onOpen,
                                composer, 48, 24);
                        index = next;
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 12: {
                ProfileStatSpec stat = (ProfileStatSpec) this.capturedA;
                Modifier modifier = (Modifier) this.capturedB;
                PauseAchievementsOverviewKt.ProfileStat(stat, modifier, (Composer) value, ChangedFlags.update(1));
                return UnitValue.INSTANCE;
            }
            // Invokes the captured three-argument content for the page, passing a changed value of
            // 0, and only when the changed int says the body must run.
            case 13: {
                ComposableLambda2 content = (ComposableLambda2) this.capturedA;
                PauseSubPage page = (PauseSubPage) this.capturedB;
                Composer composer = (Composer) value;
                int changed = (Integer) value2;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    content.invoke(page, composer, Integer.valueOf(0));
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            // A navigation callback. It copies the page with the given string in place of its last
            // field, keeping key, parent and overlay, then passes the copy and the same string to
            // withPage on the current state before calling navigate.
            case 14: {
                Action1 navigate = (Action1) this.capturedA;
                PauseNavState current = (PauseNavState) this.capturedB;
                PauseSubPage page = (PauseSubPage) value;
                String str = (String) value2;
                navigate.invoke(current.withPage(new PauseSubPage(page.key, page.parent, page.overlay, str), str));
                return UnitValue.INSTANCE;
            }
            case 15: {
                PauseGameState game = (PauseGameState) this.capturedA;
                Modifier modifier = (Modifier) this.capturedB;
                PauseGameOverviewKt.PauseGameOverview(game, modifier, (Composer) value, ChangedFlags.update(1));
                return UnitValue.INSTANCE;
            }
            case 16: {
                ManualViewState.Ready state = (ManualViewState.Ready) this.capturedA;
                Modifier modifier = (Modifier) this.capturedB;
                PauseManualViewerKt.PauseManualViewer(state, modifier, (Composer) value, ChangedFlags.update(1));
                return UnitValue.INSTANCE;
            }
            // Draws a session card's title, then an optional meta line. Unlike the other Compose
            // cases, this body does not check the changed int and opens its own outer group.
            case 17: {
                SessionCardInfo card = (SessionCardInfo) this.capturedA;
                PauseCardColors colors = (PauseCardColors) this.capturedB;
                Composer composer = (Composer) value;
                composer.startGroup(1771788148);
                String title = card.title;
                TextStyleSpec titleStyle = ((ThemeTokens2) composer.consume(LocalThemeTokens.local)).typography.cardTitle;
                TextComposables.Text(title, null, colors.primary, null, 0L, null, null, null, 0L, null, 0L, 2, false,
                        1, 0, null, titleStyle, composer, 0, 24960, 110586);
                String subtitle = card.subtitle;
                Number duration = card.duration;
                String durationText;
                if (duration == null) {
                    composer.startGroup(-184430601);
                    composer.endGroup(false);
                    durationText = null;
                } else {
                    composer.startGroup(-184430600);
                    durationText = PauseSessionCardsKt.formatDuration(duration.longValue(), 0L);
                    composer.endGroup(false);
                }
                // The subtitle and the formatted duration are joined with a middle dot, and null
                // parts are dropped. For example, subtitle "Level 3" with no duration gives just
                // "Level 3". Both missing gives an empty string, which is turned into null so no
                // second text is drawn.
                String metaLine = JoinUtils.joinToString(ArrayUtils.filterNotNull(new String[]{subtitle, durationText}),
                        " \u00b7 ", null, null, null, 62);
                if (metaLine.length() == 0) {
                    metaLine = null;
                }
                // The result is null when no meta line was drawn and Unit when it was, so the
                // caller can tell whether a second line appeared.
                Object result = null;
                if (metaLine == null) {
                    composer.startGroup(-1807129059);
                    composer.endGroup(false);
                } else {
                    composer.startGroup(-1807129058);
                    TextStyleSpec metaStyle = ((ThemeTokens2) composer.consume(LocalThemeTokens.local)).typography.secondaryLine;
                    TextComposables.Text(metaLine, null, colors.secondary, null, 0L, null, null, null, 0L, null, 0L,
                            2, false, 1, 0, null, metaStyle, composer, 0, 24960, 110586);
                    composer.endGroup(false);
                    result = UnitValue.INSTANCE;
                }
                composer.endGroup(false);
                return result;
            }
            case 18: {
                PauseTodayState state2 = (PauseTodayState) this.capturedA;
                Modifier modifier = (Modifier) this.capturedB;
                // This call passes ChangedFlags.update(49) instead of the update(1) used by the
                // other forwarding cases.
                PauseSessionCardsKt.PauseTodayCard(state2, modifier, (Composer) value, ChangedFlags.update(49));
                return UnitValue.INSTANCE;
            }
            // Draws an optional single card line in the primary colour, limited to one line. As in
            // case 17, it returns null when there is no line and Unit when one was drawn.
            case 19: {
                String line = (String) this.capturedA;
                PauseCardColors colors = (PauseCardColors) this.capturedB;
                Composer composer = (Composer) value;
                composer.startGroup(210614735);
                Object result = UnitValue.INSTANCE;
                if (line == null) {
                    composer.startGroup(-523613451);
                    composer.endGroup(false);
                    result = null;
                } else {
                    composer.startGroup(-523613450);
                    TextStyleSpec lineStyle = ((ThemeTokens2) composer.consume(LocalThemeTokens.local)).typography.cardLine;
                    long color = colors.primary;
                    TextComposables.Text(line, ModifierCompanion.INSTANCE, color, null, 0L, null, null, null, 0L,
                            null, 0L, 2, false, 1, 0, null, lineStyle, composer, 0, 24960, 110456);
                    composer.endGroup(false);
                }
                composer.endGroup(false);
                return result;
            }
            case 20: {
                PauseSignedOutCard card2 = (PauseSignedOutCard) this.capturedA;
                String icon = (String) this.capturedB;
                PauseSignedOutCardKt.SignedOutCard(card2, icon, (Composer) value, ChangedFlags.update(1));
                return UnitValue.INSTANCE;
            }
            case 21: {
                MutableState choice = (MutableState) this.capturedA;
                Function0 confirm = (Function0) this.capturedB;
                Composer composer = (Composer) value;
                int changed = (Integer) value2;
                // The button label comes from a string resource. The click action is a
                // ConfirmAction holding the confirm function and the choice state, remembered
                // until either of them changes.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    String text = StringRes.stringResource(2131886344, composer);
                    boolean invalid = composer.changed(choice) | composer.changed(confirm);
                    Object remembered = composer.rememberedValue();
                    if (invalid || remembered == DefaultHolder.DEFAULT) {
                        remembered = new ConfirmAction(confirm, choice, 6);
                        composer.updateRememberedValue(remembered);
                    }
                    ClDialogButtonKt.ClDialogButton(text, (Function0) remembered, ClDialogButtonKind.Text, null, null,
                            false, false, null, false, composer, 384, 504);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            // Looks up a file by name. The search stops at the first RetroGameFile whose name
            // equals the argument, so if names repeat, only the earliest one is used.
            case 22: {
                List files = (List) this.capturedA;
                ComposableFunction2 p = (ComposableFunction2) this.capturedB;
                String name = (String) value;
                Integer index = (Integer) value2;
                Iterator iterator = files.iterator();
                Object candidate;
                do {
                    if (!iterator.hasNext()) {
                        candidate = null;
                        break;
                    }
                    candidate = iterator.next();
                } while (!ObjectUtils.areEqual(((RetroGameFile) candidate).name, name));
                RetroGameFile target = (RetroGameFile) candidate;
                // With no match the result is null and p is never called. Otherwise p gets the
                // file and the index, and its result is cast to a byte array.
                return target != null ? (byte[]) p.invoke(target, index) : null;
            }
            // A player-event listener that keeps the captured StateHolder in step with the player.
            // It reads separate flag bits of the event set, and each bit set runs its own block in
            // a fixed order.
            case 23: {
                StateHolder qd = (StateHolder) this.capturedA;
                VideoSurfaceOwner p = (VideoSurfaceOwner) this.capturedB;
                VideoSurfaceOwner eventSource = (VideoSurfaceOwner) value;
                PlayerEvents events = (PlayerEvents) value2;
                EventFlags flags = events.eventFlags;
                // The video size is updated only when the event source's size is not UNKNOWN and
                // its playback state is not 1. Otherwise the stored size is left as it was.
                if (flags.bits.get(25)) {
                    PlayerImpl player = (PlayerImpl) eventSource;
                    player.verifyApplicationThread();
                    if (!ObjectUtils.areEqual(player.videoSize, VideoDimensions.UNKNOWN)
                            && player.getPlaybackState() != 1) {
                        qd.videoSize.setValue(StateHolder.computeVideoSize(p));
                    }
                }
                if (flags.bits.get(26)) {
                    qd.coverSurface.setValue(Boolean.FALSE);
                }
                // The timeline is read only if the player reports command 17 as available;
                // otherwise it counts as empty. An empty timeline clears the remembered period uid
                // and then updates the surface.
                if (flags.bits.get(2)) {
                    PlayerImpl player = (PlayerImpl) p;
                    TimelineData timeline;
                    if (player.isCommandAvailable(17)) {
                        timeline = player.getCurrentTimeline();
                    } else {
                        timeline = TimelineData.EMPTY;
                    }
                    checkPeriod: {
                        if (timeline.isEmpty()) {
                            qd.lastPeriodUid = null;
                        } else {
                            PeriodInfo period = new PeriodInfo();
                            if (player.isCommandAvailable(30)) {
                                player.verifyApplicationThread();
                                // When tracks are present, the current period's uid is remembered
                                // and the surface is updated.
                                if (!((TrackList) player.playbackInfo.trackResult.tracks).groups.isEmpty()) {
                                    qd.lastPeriodUid = timeline.getPeriod(player.getCurrentPeriodIndex(), period, true).uid;
                                    break checkPeriod;
                                }
                            }
                            // When there are no tracks and a uid is remembered, it is looked up
                            // again in the new timeline. If it is gone, or now belongs to a
                            // different window, it is cleared and the surface is updated.
                            Object lastUid = qd.lastPeriodUid;
                            if (lastUid != null) {
                                int periodIndex = timeline.getIndexOfPeriod(lastUid);
                                if (periodIndex != -1) {
                                    int windowIndex = timeline.getPeriod(periodIndex, period, false).windowIndex;
                                    // The remembered period still belongs to the current item: keep the surface.
                                    if (player.getCurrentMediaItemIndex() == windowIndex) {
                                        return UnitValue.INSTANCE;
                                    }
                                }
                                qd.lastPeriodUid = null;
                            }
                        }
                    }
                    qd.updateSurface(p);
                }
                return UnitValue.INSTANCE;
            }
            // Decides whether the module at column x and row y is drawn, and returns the answer as
            // a boolean.
            case 24: {
                QrMatrix matrix = (QrMatrix) this.capturedA;
                ValueSource2 logoArea = (ValueSource2) this.capturedB;
                int x = (Integer) value;
                int y = (Integer) value2;
                boolean[] modules = matrix.modules;
                int size = matrix.size;
                boolean drawn = false;
                // Draw set modules except the three 7x7 finder corners and the cells covered by the logo area.
                if (modules[y * size + x] && (x >= 7 || y >= 7)) {
                    int far = size - 7;
                    // With size 21, far is 14. The cell x=15, y=3 fails the first test and x=3,
                    // y=16 fails the second, so both corner finders are skipped, as well as the
                    // top-left one handled above.
                    if ((x < far || y >= 7) && (x >= 7 || y < far)) {
                        int first = logoArea.first;
                        int last = logoArea.last;
                        // The logo area is treated as an inclusive square from first to last on
                        // both axes. For example, with first 8 and last 12, the cell at 10,10 is
                        // not drawn, but the cell at 13,10 is.
                        if (x > last || first > x || y > last || first > y) {
                            drawn = true;
                        }
                    }
                }
                return drawn;
            }
            // Plays the move sound before calling the captured move handler with the same from and
            // to positions.
            case 25: {
                SoundEffects effects = (SoundEffects) this.capturedA;
                ComposableFunction2 onMove = (ComposableFunction2) this.capturedB;
                Integer from = (Integer) value;
                Integer to = (Integer) value2;
                effects.playMove();
                onMove.invoke(from, to);
                return UnitValue.INSTANCE;
            }
            case 26: {
                SendToDeviceUiState state3 = (SendToDeviceUiState) this.capturedA;
                Action1 p = (Action1) this.capturedB;
                RommCollectionsSectionKt.SendToDeviceSection(state3, p, (Composer) value, ChangedFlags.update(1));
                return UnitValue.INSTANCE;
            }
            // Answers the captured download prompt, under its own key, with the chosen folder and
            // whether to remember the choice.
            case 27: {
                RommDownloadControl control = (RommDownloadControl) this.capturedA;
                DownloadPrompt prompt = (DownloadPrompt) this.capturedB;
                RomFolder folder = (RomFolder) value;
                boolean remember = (Boolean) value2;
                control.answer(prompt.getKey(), new PromptAnswer.ChoseFolder(folder, remember));
                return UnitValue.INSTANCE;
            }
            // Builds the offer state for one game offer. It takes the origin whose source key
            // matches the offer; if several match, the first one wins.
            case 28: {
                RommGameSource rommGameSource = (RommGameSource) this.capturedA;
                GameOffer occurrence = (GameOffer) this.capturedB;
                String key = occurrence.sourceKey;
                List origins = (List) value;
                Set activeDownloads = (Set) value2;
                Iterator iterator2 = origins.iterator();
                Object candidate;
                do {
                    if (!iterator2.hasNext()) {
                        candidate = null;
                        break;
                    }
                    candidate = iterator2.next();
                } while (!ObjectUtils.areEqual(((SourceOrigin) candidate).sourceKey, key));
                SourceOrigin origin = (SourceOrigin) candidate;
                RommAccount account = rommGameSource.account;
                RommSourceTexts texts = rommGameSource.texts;
                RommAccountState screen = (RommAccountState) account.getState().state.getValue();
                // The offer counts as external only when a matching origin exists and is marked
                // available.
                boolean external = origin != null && origin.available;
                Number number = Objects2.toLongOrNull(occurrence.remoteId);
                String reason = null;
                // The blocking reason is chosen in order. An active download of this key and
                // remote id comes first. Then, if the offer is not external, a sign-in reason when
                // the account needs sign-in, or otherwise an unavailable reason. A remote id that
                // does not parse as a long skips the download check.
                resolveReason: {
                    if (number != null) {
                        long remoteId = number.longValue();
                        if (activeDownloads.contains(new DownloadKey(key, remoteId))) {
                            reason = texts.downloadingReason();
                            break resolveReason;
                        }
                    }
                    if (!external) {
                        if (screen instanceof RommAccountState.NeedsSignIn) {
                            reason = texts.signInReason();
                        } else {
                            reason = texts.unavailableReason();
                        }
                    }
                }
                // The download action is enabled only when no reason was found. The same reason
                // appears both on the offer and on that single action.
                boolean enabled = reason == null;
                return new OfferState(occurrence, external,
                        CollectionUtils.listOfNonNull(new String[]{texts.platformLabel(occurrence.platform),
                                texts.sizeLabel(occurrence.fileSize)}),
                        null, reason,
                        CollectionUtils.listOfSingle(new ActionState(SourceAction.DOWNLOAD, enabled, true, reason,
                                false, null, 48, null)),
                        null, false, 200, null);
            }
            // Every case index not listed above lands here and shows the RommPane for the captured
            // state and actions.
            default: {
                RommUiState state4 = (RommUiState) this.capturedA;
                RommActions actions2 = (RommActions) this.capturedB;
                RommPaneKt.RommPane(state4, actions2, (Composer) value, ChangedFlags.update(1));
                return UnitValue.INSTANCE;
            }
        }
    }

    /**
     * This constructor ignores its third argument and stores the index given last. The field
     * values match those set by the three-argument constructor.
     */
    public ComposeLambdaBody(Object a, Object b, int unused, int index) {
        this.$case = index;
        this.capturedA = a;
        this.capturedB = b;
    }
}
