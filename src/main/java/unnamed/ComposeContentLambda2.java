/*
 * Dispatches one shared three-argument callback to thirty different UI bodies, chosen by the case
 * number stored with three captured values when the instance is built. Each call passes a scope or
 * subject value, the composer and an int of change flags. Case 5 is the exception: it gets an
 * outline builder, a size and a layout direction. The matching branch casts both the captured and
 * the passed values to the types it expects, so the constructor's slot order must match what that
 * branch reads. Callbacks built inside a body are cached in remembered slots and rebuilt only when
 * their inputs change.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import com.k2.consolelauncher.core.model.AchievementsGameDetail;
import com.k2.consolelauncher.core.model.AchievementsGameRef;
import com.k2.consolelauncher.core.model.AudioSettings;
import com.k2.consolelauncher.core.model.BackgroundFit;
import com.k2.consolelauncher.core.model.DockId;
import com.k2.consolelauncher.core.model.PauseAchievement;
import com.k2.consolelauncher.core.model.PauseGame;
import com.k2.consolelauncher.core.model.PlayerId;
import com.k2.consolelauncher.core.presentation.ButtonPromptConfig;
import com.k2.consolelauncher.core.presentation.UiAmbientsKt;
import com.k2.consolelauncher.core.presentation.components.ButtonPromptKt;
import com.k2.consolelauncher.core.presentation.components.ButtonType;
import com.k2.consolelauncher.core.presentation.components.Choice;
import com.k2.consolelauncher.core.presentation.components.SettingsListItemsKt;
import com.k2.consolelauncher.core.presentation.components.dialogs.ClDialogButtonKind;
import com.k2.consolelauncher.core.presentation.components.dialogs.ClDialogButtonKt;
import com.k2.consolelauncher.core.presentation.components.dialogs.ClDropdownItemKt;
import com.k2.consolelauncher.core.presentation.components.dialogs.LargeDialogKt;
import com.k2.consolelauncher.core.presentation.pause.AchievementsBrowserHost;
import com.k2.consolelauncher.core.presentation.pause.AchievementsBrowserPagesKt;
import com.k2.consolelauncher.core.presentation.pause.PauseAchievementsOverviewKt;
import com.k2.consolelauncher.core.presentation.pause.PauseAchievementsState;
import com.k2.consolelauncher.core.presentation.pause.PauseActivityState;
import com.k2.consolelauncher.core.presentation.pause.PauseAppIdentity;
import com.k2.consolelauncher.core.presentation.pause.PauseCardColors;
import com.k2.consolelauncher.core.presentation.pause.PauseDashboardCardsKt;
import com.k2.consolelauncher.core.presentation.pause.PauseDetailCardsKt;
import com.k2.consolelauncher.core.presentation.pause.PauseFriendsActions;
import com.k2.consolelauncher.core.presentation.pause.PauseLaunchedGamePageKt;
import com.k2.consolelauncher.core.presentation.pause.PauseLead;
import com.k2.consolelauncher.core.presentation.pause.PausePagePartsKt;
import com.k2.consolelauncher.core.presentation.pause.PauseRandomScope;
import com.k2.consolelauncher.feature.home.presentation.DockIconKt;
import com.k2.consolelauncher.feature.home.presentation.DockState;
import com.k2.consolelauncher.feature.home.presentation.TopViewState;
import com.k2.consolelauncher.feature.home.presentation.home_menus.LoungeBarFit;
import com.k2.consolelauncher.feature.home.presentation.home_menus.LoungeContentKt;
import com.k2.consolelauncher.feature.home.presentation.home_menus.LoungeMetrics;
import com.k2.consolelauncher.feature.home.presentation.home_menus.StreamBarKt;
import com.k2.consolelauncher.feature.home.presentation.home_menus.StreamLayoutIcons;
import com.k2.consolelauncher.feature.home.presentation.home_menus.StreamMode;
import com.k2.consolelauncher.feature.home.presentation.m3.M3TopBarKt;
import com.k2.consolelauncher.feature.home.presentation.promo.WallpaperPromoOverlayKt;
import com.k2.consolelauncher.feature.widgets.domain.AchievementsState;
import com.k2.consolelauncher.feature.widgets.domain.LatestUnlock;
import com.k2.consolelauncher.feature.widgets.domain.PlaytimeState;
import com.k2.consolelauncher.feature.widgets.domain.WidgetGame;
import com.k2.consolelauncher.feature.widgets.ui.BeenAWhileItem;
import com.k2.consolelauncher.feature.widgets.ui.PlaytimeWidgetKt;
import com.k2.consolelauncher.feature.widgets.ui.WidgetRoom;
import com.k2.consolelauncher.feature.widgets.ui.WidgetUiKt;
import com.k2.consolelauncher.retroachievements.presentation.RetroAchievementsSignInPromptKt;
import com.k2.consolelauncher.scraper.data.AspectFilter;
import com.k2.consolelauncher.settings.presentation.customize.IconPackPanesKt;
import com.k2.consolelauncher.shortcuts.presentation.BackgroundVisual;
import com.k2.consolelauncher.shortcuts.presentation.BannerBackgroundKt;
import com.k2.consolelauncher.shortcuts.presentation.menu.ComposableSingletons$ShortcutPlatformAchievementsTabKt;
import com.k2.consolelauncher.shortcuts.presentation.menu.PlatformAchievementsTabUi;
import com.k2.consolelauncher.shortcuts.presentation.menu.PlayerChoice;
import com.k2.consolelauncher.shortcuts.presentation.menu.ShortcutMenuFrameKt;
import com.k2.consolelauncher.shortcuts.presentation.menu.TabGridRoom;
import com.k2.consolelauncher.steam.presentation.SteamSignInActions;
import com.k2.consolelauncher.steam.presentation.SteamSignInBodyKt;
import com.k2.consolelauncher.steam.presentation.SteamSignInUiState;
import com.k2.consolelauncher.themes.data.IconPack;
import com.k2.consolelauncher.ui.theme.ClFocusTokens;
import com.k2.consolelauncher.ui.theme.ClLayout;
import com.k2.consolelauncher.ui.theme.ClOnArt;
import com.k2.consolelauncher.ui.theme.ClRingRoom;
import com.k2.consolelauncher.ui.theme.ClTheme;
import com.k2.consolelauncher.ui.theme.icons.ClIcon;
import com.k2.consolelauncher.ui.theme.icons.ClIconSetKt;
import com.k2.consolelauncher.ui.theme.icons.ClIcons;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Shared three-argument composable body; {@link #caseId} selects which captured content is rendered.
 */
public final class ComposeContentLambda2 implements TriFunction {
    /**
     * Selects the switch branch in invoke. Cases 15 and 24 are fixed by their dedicated
     * constructors and the rest come from callers. Any value outside 0 to 28 falls through to the
     * default branch, which draws a button prompt with a hint label.
     */
    public final int caseId;
    /**
     * Captured value read by the chosen branch, usually a String or the first model object. Its
     * type depends on caseId, and a mismatch only shows up as a ClassCastException when invoke
     * runs.
     */
    public final Object first;
    /**
     * Second captured value, cast per branch. The constructors put their first non-String argument
     * here, so callers must pick the overload whose slot order fits the branch they target.
     */
    public final Object second;
    /**
     * Third captured value, cast per branch. For case 15 it holds the achievements list whose
     * emptiness decides initial focus.
     */
    public final Object third;

    /**
     * Fixes caseId to 15. The host is stored in second and the list in third because case 15 reads
     * them from those slots, even though the parameters arrive in the other order.
     */
    public ComposeContentLambda2(PauseAchievementsState.Account account, List list, AchievementsBrowserHost achievementsBrowserHost) {
        this.caseId = 15;
        this.first = account;
        this.third = list;
        this.second = achievementsBrowserHost;
    }

    /**
     * Puts the String in first, the leading object in second and the trailing object in third.
     * This fits branches such as 0, 19 and 26, which read a String from first.
     */
    public ComposeContentLambda2(Object obj, String str, Object obj2, int i) {
        this.caseId = i;
        this.second = obj;
        this.first = str;
        this.third = obj2;
    }

    /**
     * Same slot layout as the previous overload but with the String as the last parameter.
     * Branches 6, 12, 13, 16 and the default read first as a String, and their other two values
     * land in second and third in call order.
     */
    public ComposeContentLambda2(Object obj, Object obj2, String str, int i) {
        this.caseId = i;
        this.second = obj;
        this.third = obj2;
        this.first = str;
    }

    /**
     * Plain positional overload: obj goes to first, obj2 to second and obj3 to third, with the
     * caller supplying any case number.
     */
    public ComposeContentLambda2(Object obj, Object obj2, Object obj3, int i) {
        this.caseId = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    /**
     * Fixes caseId to 24 for the platform achievements tab. The tab state, the sign-in callback
     * and the grid item callback go to first, second and third, which is what case 24 reads.
     */
    public ComposeContentLambda2(PlatformAchievementsTabUi platformAchievementsTabUi, NullaryCallback function0, UnaryCallback unaryCallback) {
        this.caseId = 24;
        ComposableLambda2 tabContent = ComposableSingletons$ShortcutPlatformAchievementsTabKt.tabContent;
        this.first = platformAchievementsTabUi;
        this.second = function0;
        this.third = unaryCallback;
    }

    /**
     * The second argument is the composer and the third is an Integer of change flags in every
     * branch except case 5. The method returns the unit value from every branch except case 27's
     * unmatched ordinal path, which returns null.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.caseId;
        WidgetModifier widgetModifier = WidgetModifier.EMPTY;
        // Marker that an empty remembered slot returns. Each remember block compares
        // rememberedValue() against it so that a first composition builds and stores the callback.
        EmptyValue any = DefaultHolder.DEFAULT;
        // Empty modifier that every layout below starts from. Case 0 reassigns this local when it
        // adds a scroll action, so later uses in that branch see the extended chain.
        ActionChain actionChain = ModifierCompanion.EMPTY;
        boolean alwaysTrue = true;
        UnitValue unitValue = UnitValue.INSTANCE;
        boolean alwaysFalse = false;
        switch (i) {
            case 0:
                PauseAchievement pauseAchievement = null;
                String str = (String) this.first;
                AchievementsBrowserHost achievementsBrowserHost = (AchievementsBrowserHost) this.second;
                AchievementsGameRef achievementsGameRef = (AchievementsGameRef) this.third;
                AchievementsGameDetail achievementsGameDetail = (AchievementsGameDetail) obj;
                UiComposer composer = (UiComposer) obj2;
                int intValue = (Integer) obj3;
                achievementsGameDetail.getClass();
                // Bits 1 to 3 (mask 6 here) describe the first argument. When the caller left them
                // unset, the composer is asked and 4 (changed) or 2 (unchanged) is stored. Bit 8
                // picks an identity check over an equality check. Example: flags 0 with a new
                // detail object gives 0 | 4 = 4.
                if ((intValue & 6) == 0) {
                    intValue |= ((intValue & 8) == 0 ? composer.changed(achievementsGameDetail) : composer.changedInstance(achievementsGameDetail)) ? 4 : 2;
                }
                // The body runs unless flags & 19 equals 18, meaning the subject is marked
                // unchanged (bit 2), bit 16 is set and bit 1 is clear. Example: 18 allows a skip,
                // while 4 or 19 forces execution. When skipped, skipToGroupEnd keeps the previous
                // output.
                if (composer.shouldExecute((intValue & 19) != 18, intValue & 1)) {
                    // Linear search for the achievement whose id matches the captured id, stopping
                    // at the first match. A null id skips the search, so no detail sheet can be
                    // chosen.
                    if (str != null) {
                        Iterator it = achievementsGameDetail.achievements.iterator();
                        while (it.hasNext()) {
                            Object next = it.next();
                            if (Objects2.areEqual(((PauseAchievement) next).achievementId, str)) {
                                pauseAchievement = (PauseAchievement) next;
                                break;
                            }
                        }
                    }
                    // A requested id with no match in the game's list shows the empty-state
                    // placeholder instead of the page. A null id falls to the else branch and
                    // shows the page without a sheet.
                    if (str != null && pauseAchievement == null) {
                        composer.startReplaceGroup(-1239425425);
                        AchievementsBrowserPagesKt.placeholderState("Empty", ClIcons.toImageVector(ClIcon.Trophy), 2131887623, 2131887622, null, composer, 24582);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(-1239256382);
                        // Outer full-size box anchored top-start. It holds both the game page and,
                        // when an achievement is selected, the detail sheet emitted after it.
                        ActionChain outerModifier = SizeModifier.fillMaxSize(actionChain, 1.0f);
                        BoxAlignment topStart = HorizontalArrangement.TOP_START;
                        BoxPolicy outerPolicy = BoxPolicies.create(topStart, false);
                        int hashCode = Long.hashCode(composer.compoundKeyHash);
                        LocalValues outerLocals = composer.currentLocals();
                        ActionChain outerMaterialized = DrawContextHelper.materialize(composer, outerModifier);
                        ComposeNodeDefaults.COMPANION.getClass();
                        ComposeNodeFactory composeNodeFactory = ComposeNodeSlots.CREATE;
                        // On first composition (inserting) a fresh node is created. Otherwise the
                        // existing node is reused, and the setters that follow push the measure
                        // policy, locals, key hash and materialized modifier onto it in that
                        // order.
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(composeNodeFactory);
                        } else {
                            composer.useNode();
                        }
                        ComposeNodeSetter setMeasurePolicy = ComposeNodeSlots.SET_MEASURE_POLICY;
                        ComposeUtils.set(setMeasurePolicy, composer, outerPolicy);
                        ComposeNodeSetter setLocals = ComposeNodeSlots.SET_LOCALS;
                        ComposeUtils.set(setLocals, composer, outerLocals);
                        ComposeNodeSetter setKeyHash = ComposeNodeSlots.SET_KEY_HASH;
                        ComposeUtils.set(setKeyHash, composer, Integer.valueOf(hashCode));
                        NodeSetter applyKeyHash = ComposeNodeSlots.APPLY_KEY_HASH;
                        ComposeUtils.applyKeyHash(applyKeyHash, composer);
                        ComposeNodeSetter setModifier = ComposeNodeSlots.SET_MODIFIER;
                        ComposeUtils.set(setModifier, composer, outerMaterialized);
                        ActionChain pageModifier = SizeModifier.fillMaxSize(actionChain, 1.0f);
                        // Only when a sheet will be shown does the page modifier gain a remembered
                        // ScrollAction. It is built once and kept in its slot, and both arms open
                        // a replace group so the slot layout stays balanced.
                        if (pauseAchievement != null) {
                            composer.startReplaceGroup(-1008899184);
                            Object remembered = composer.rememberedValue();
                            if (remembered == any) {
                                remembered = new ScrollAction(11);
                                composer.updateRememberedValue(remembered);
                            }
                            actionChain = ModifierExtensions.withAction(actionChain, (UnaryCallback) remembered);
                        } else {
                            composer.startReplaceGroup(-1008897868);
                        }
                        composer.endGroup(false);
                        // Full-size page modifier followed by the possibly extended actionChain.
                        // Without a selected achievement this is just fillMaxSize, because
                        // actionChain is still empty.
                        ActionChain innerModifier = pageModifier.then(actionChain);
                        BoxPolicy innerPolicy = BoxPolicies.create(topStart, false);
                        int hashCode2 = Long.hashCode(composer.compoundKeyHash);
                        LocalValues innerLocals = composer.currentLocals();
                        ActionChain innerMaterialized = DrawContextHelper.materialize(composer, innerModifier);
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(composeNodeFactory);
                        } else {
                            composer.useNode();
                        }
                        ComposeUtils.set(setMeasurePolicy, composer, innerPolicy);
                        ComposeUtils.set(setLocals, composer, innerLocals);
                        NodeHelpers.setKeyHash(hashCode2, composer, setKeyHash, composer, applyKeyHash);
                        ComposeUtils.set(setModifier, composer, innerMaterialized);
                        // Each parameter owns three flag bits, so shifting left by 3 and masking
                        // 0x70 moves the detail's bits into the callee's second-parameter slot,
                        // then 0x40 is added. Example: intValue 4 gives 0x20 | 0x40 = 96.
                        int pageFlags = intValue << 3 & 0x70 | 0x40;
                        AchievementsBrowserPagesKt.gameDetailPage(achievementsBrowserHost, achievementsGameDetail, achievementsGameRef, composer, pageFlags);
                        // Closes the inner page node before the optional sheet is emitted. The
                        // sheet therefore becomes a sibling of the page inside the outer box
                        // rather than a child of the page box.
                        composer.endGroup(true);
                        if (pauseAchievement != null) {
                            composer.startReplaceGroup(-1008895343);
                            AchievementsBrowserPagesKt.achievementDetailSheet(achievementsBrowserHost, achievementsGameDetail, pauseAchievement, composer, pageFlags);
                        } else {
                            composer.startReplaceGroup(-1210949002);
                        }
                        composer.endGroup(false);
                        // The closing order mirrors the opening order: first the sheet's replace
                        // group, then the outer box node, then the replace group opened for the
                        // page layout.
                        composer.endGroup(true);
                        composer.endGroup(false);
                    }
                } else {
                    // Reached when shouldExecute returns false. Skipping keeps the composer's
                    // group structure intact without re-emitting children.
                    composer.skipToGroupEnd();
                }
                return unitValue;
            case 1:
                // Achievements widget body. It shows a caption, the point total and a subtitle,
                // then adds the latest unlock only when the widget has room.
                Context context = (Context) this.first;
                AchievementsState achievementsState = (AchievementsState) this.second;
                WidgetRoom widgetRoom = (WidgetRoom) this.third;
                WidgetColumnScope columnScope = (WidgetColumnScope) obj;
                UiComposer composer2 = (UiComposer) obj2;
                ((Integer) obj3).getClass();
                columnScope.getClass();
                String string = context.getString(2131889278);
                string.getClass();
                WidgetUiKt.WidgetCaption(string, composer2, 0);
                // Formats points with the default locale's integer format, so grouping follows the
                // device. Example: 12345 becomes "12,345" in an English locale.
                NumberFormat integerInstance = NumberFormat.getIntegerInstance();
                // The state is cast to Signed without a check, so callers must only use case 1 for
                // a signed-in achievements state.
                AchievementsState.Signed signed = (AchievementsState.Signed) achievementsState;
                String format = integerInstance.format(signed.points);
                format.getClass();
                WidgetUiKt.WidgetTitle(format, composer2, 0);
                String string2 = context.getString(2131889281);
                string2.getClass();
                WidgetUiKt.WidgetSubtitle(string2, 1, composer2, 48, 0);
                // Compact widgets (neither wide nor tall) open and close an empty group so the
                // group structure matches the roomy layout's branch.
                if (!widgetRoom.wide && !widgetRoom.tall) {
                    composer2.startReplaceGroup(-887654465);
                    composer2.endGroup(false);
                } else {
                    composer2.startReplaceGroup(-888099408);
                    WidgetSpacers.spacer(WidgetModifiers.height(widgetModifier, 8.0f), composer2, 0);
                    LatestUnlock latestUnlock = signed.latest;
                    // With no latest unlock, a single fallback subtitle is shown. Otherwise a
                    // label built from the unlock title sits above its game title.
                    if (latestUnlock == null) {
                        composer2.startReplaceGroup(-887967441);
                        String string3 = context.getString(2131889280);
                        string3.getClass();
                        WidgetUiKt.WidgetSubtitle(string3, 0, composer2, 0, 2);
                        composer2.endGroup(false);
                    } else {
                        composer2.startReplaceGroup(-887848184);
                        String string4 = context.getString(2131889279, latestUnlock.title);
                        string4.getClass();
                        WidgetUiKt.WidgetLabel(string4, 0, null, composer2, 0);
                        WidgetUiKt.WidgetSubtitle(latestUnlock.gameTitle, 1, composer2, 48, 0);
                        composer2.endGroup(false);
                    }
                    composer2.endGroup(false);
                }
                return unitValue;
            case 2:
                // Background layer. The captured value source supplies audio settings, the fit
                // applies only to shortcut banners, and the long operator is passed through to
                // both background composables.
                LongBinaryOp longBinaryOp = (LongBinaryOp) this.first;
                BackgroundFit backgroundFit = (BackgroundFit) this.second;
                ValueSource valueSource = (ValueSource) this.third;
                BackgroundVisual backgroundVisual = (BackgroundVisual) obj;
                UiComposer composer3 = (UiComposer) obj2;
                int intValue2 = (Integer) obj3;
                backgroundVisual.getClass();
                if ((intValue2 & 6) == 0) {
                    intValue2 |= ((intValue2 & 8) == 0 ? composer3.changed(backgroundVisual) : composer3.changedInstance(backgroundVisual)) ? 4 : 2;
                }
                if (composer3.shouldExecute((intValue2 & 19) != 18, intValue2 & 1)) {
                    // None draws nothing, a screen wallpaper gets the plain image background, and
                    // a focused shortcut gets its banner background. Any other subtype throws
                    // through ComposerErrors.unexpectedBranch.
                    if (backgroundVisual.equals(BackgroundVisual.None.INSTANCE)) {
                        composer3.startReplaceGroup(-1074857252);
                        composer3.endGroup(false);
                    } else if (backgroundVisual instanceof BackgroundVisual.ScreenWallpaper) {
                        composer3.startReplaceGroup(-1074855293);
                        // The volume is read from the value source at composition time. The
                        // wallpaper uses the video background volume, while shortcut banners below
                        // use a separate banner volume.
                        BannerBackgroundKt.imageBackground(((BackgroundVisual.ScreenWallpaper) backgroundVisual).wallpaper, longBinaryOp, ((AudioSettings) valueSource.getValue()).videoBackgroundVolume, composer3, 0);
                        composer3.endGroup(false);
                    } else {
                        if (!(backgroundVisual instanceof BackgroundVisual.FocusedShortcut)) {
                            throw ComposerErrors.unexpectedBranch(-1074858415, composer3, false);
                        }
                        composer3.startReplaceGroup(-1074848102);
                        // intValue2 & 14 forwards the visual's three flag bits unchanged, because
                        // the visual is also the callee's first parameter.
                        BannerBackgroundKt.focusedShortcutBackground((BackgroundVisual.FocusedShortcut) backgroundVisual, longBinaryOp, ((AudioSettings) valueSource.getValue()).shortcutBannerVolume, backgroundFit, composer3, intValue2 & 14);
                        composer3.endGroup(false);
                    }
                } else {
                    composer3.skipToGroupEnd();
                }
                return unitValue;
            case 3:
                // List widget body. The caption and its 6-unit spacer appear only when the widget
                // is tall or wide, but the full-size column of list entries is always drawn.
                WidgetRoom widgetRoom2 = (WidgetRoom) this.first;
                Context context2 = (Context) this.second;
                List list = (List) this.third;
                WidgetColumnScope columnScope2 = (WidgetColumnScope) obj;
                UiComposer composer4 = (UiComposer) obj2;
                ((Integer) obj3).getClass();
                columnScope2.getClass();
                if (!widgetRoom2.tall && !widgetRoom2.wide) {
                    composer4.startReplaceGroup(903268536);
                    composer4.endGroup(false);
                } else {
                    composer4.startReplaceGroup(903116698);
                    String string5 = context2.getString(2131889289);
                    string5.getClass();
                    WidgetUiKt.WidgetCaption(string5, composer4, 0);
                    WidgetSpacers.spacer(WidgetModifiers.height(widgetModifier, 6.0f), composer4, 0);
                    composer4.endGroup(false);
                }
                // The column content is a cached lambda wrapping the captured list under a fixed
                // key, so the same list instance yields the same content lambda on recomposition.
                ComposableFactory.column(WidgetModifiers.fillMaxSize(widgetModifier), 1, 0, CoreUtils.rememberCachedState(-695329882, new ComposeLambdaWrapper(list, 0), composer4), composer4, 3072, 4);
                return unitValue;
            case 4:
                // "Been a while" card. Art box on top, a 4-unit gap, a title line at 12sp weight
                // 500, then a subtitle at 11sp in the secondary color.
                WidgetGame widgetGame = (WidgetGame) this.first;
                Context context3 = (Context) this.second;
                Object[] objArr = new Object[1];
                BeenAWhileItem beenAWhileItem = (BeenAWhileItem) this.third;
                WidgetColumnScope columnScope3 = (WidgetColumnScope) obj;
                UiComposer composer5 = (UiComposer) obj2;
                ((Integer) obj3).getClass();
                columnScope3.getClass();
                DefaultInstance fill = DefaultInstance.INSTANCE;
                // Full-width art container with the widget's corner sizes, filled with the card
                // background color read from the widget colors local.
                WidgetModifierChain artModifier = ModifierShapes.cornerRadius(WidgetModifiers.fillMaxWidth(new HeightModifier(fill)), WidgetUiKt.sizes);
                LocalKey colorsKey = WidgetLocals.COLORS;
                ResourceColorProvider cardBackground = ((WidgetColors) composer5.consume(colorsKey)).cardBackground;
                WidgetModifierChain artBoxModifier = artModifier.then(new BackgroundModifier(cardBackground));
                // The art lambda captures both the item and the game and is cached under a fixed
                // key, so it is recreated only through the caching helper.
                ComposableLambda2 rememberCachedState = CoreUtils.rememberCachedState(782761720, new WidgetArtLambda(12, beenAWhileItem, widgetGame), composer5);
                WidgetBoxes.box(artBoxModifier, WidgetAlignment.CENTER, rememberCachedState, composer5, 384, 0);
                WidgetSpacers.spacer(WidgetModifiers.height(widgetModifier, 4.0f), composer5, 0);
                // The title comes from the captured WidgetGame, while the subtitle below formats
                // beenAWhileItem.game.title. Changing either source changes only its own line.
                String str2 = widgetGame.title;
                ResourceColorProvider resourceColorProvider = ((WidgetColors) composer5.consume(colorsKey)).primaryText;
                long titleSize = MathUtils.sp(12);
                FontSize fontSize = new FontSize(titleSize);
                WeightValue weightValue = new WeightValue(500);
                TextOptions textOptions = new TextOptions();
                TextStyleSpec titleStyle = new TextStyleSpec(resourceColorProvider, fontSize, weightValue, textOptions, 104);
                DbUtil.text(str2, WidgetModifiers.fillMaxWidth(widgetModifier), titleStyle, 1, composer5, 3072, 0);
                objArr[0] = beenAWhileItem.game.title;
                String string6 = context3.getString(2131889290, objArr);
                string6.getClass();
                ResourceColorProvider secondaryText = ((WidgetColors) composer5.consume(colorsKey)).secondaryText;
                long subtitleSize = MathUtils.sp(11);
                FontSize fontSize2 = new FontSize(subtitleSize);
                TextOptions textOptions2 = new TextOptions();
                TextStyleSpec subtitleStyle = new TextStyleSpec(secondaryText, fontSize2, null, textOptions2, 108);
                DbUtil.text(string6, WidgetModifiers.fillMaxWidth(widgetModifier), subtitleStyle, 1, composer5, 3072, 0);
                return unitValue;
            case 5:
                // Outline callback rather than a composable. It takes a builder, the current size
                // and a direction, and adds one rounded rectangle covering the whole size.
                DensityScope densityScope = (DensityScope) this.first;
                UnaryCallback radiusOf = (UnaryCallback) this.second;
                NullaryCallback currentValue = (NullaryCallback) this.third;
                OutlineBuilder outlineBuilder = (OutlineBuilder) obj;
                SizeHolder sizeHolder = (SizeHolder) obj2;
                Direction direction = (Direction) obj3;
                // The current value is mapped through radiusOf to a dp radius, then converted to
                // pixels with the captured density. Example: 8dp at density 2 gives 16px.
                float radiusPx = densityScope.toPx(((DpValue) radiusOf.invoke(currentValue.invoke())).value);
                // Rectangle from the origin (packed offset 0) to the full size, so the outline
                // always fills the component's bounds.
                Rect2 bounds = RectFactory.rectOf(0L, sizeHolder.size);
                // corner radius packed as x in the high 32 bits and y in the low 32 bits
                long packedRadius = (long) Float.floatToRawIntBits(radiusPx) << 32 | Float.floatToRawIntBits(radiusPx) & 0xffffffffL;
                // Unpacks x from the high 32 bits and y from the low 32 bits. Both come from the
                // same radius, so x and y are equal. Example: 8.0f has raw bits 0x41000000 and
                // packs to 0x4100000041000000.
                float radiusX = Float.intBitsToFloat((int) (packedRadius >> 32));
                float radiusY = Float.intBitsToFloat((int) (packedRadius & 0xffffffffL));
                float left = bounds.left;
                float top = bounds.top;
                float right = bounds.right;
                float bottom = bounds.bottom;
                // Repacks the pair into one corner value. Masking with 0xffffffffL stops a
                // negative float's sign-extended bits from overwriting the x half. The same value
                // is then used for all four corners.
                long cornerRadius = (long) Float.floatToRawIntBits(radiusX) << 32
                        | 0xffffffffL & Float.floatToRawIntBits(radiusY);
                OutlineBuilder.addRoundRect(outlineBuilder, new RoundRectValue(left, top, right, bottom, cornerRadius, cornerRadius, cornerRadius, cornerRadius));
                return unitValue;
            case 6:
                // Icon pack info dialog inside a pane. The pack sits in second while both strings
                // come from first and third.
                IconPack iconPack = (IconPack) this.second;
                String str3 = (String) this.first;
                String str4 = (String) this.third;
                PaneScope paneScope = (PaneScope) obj;
                UiComposer composer6 = (UiComposer) obj2;
                int intValue3 = (Integer) obj3;
                paneScope.getClass();
                // Pattern for branches whose flags carry no subject state: the body runs unless
                // flags & 17 equals 16. Example: 16 allows a skip, while 17 or 0 forces it to run.
                if (composer6.shouldExecute((intValue3 & 17) != 16, intValue3 & 1)) {
                    IconPackPanesKt.IconPackInfoDialog(iconPack, str3, str4, composer6, 0);
                } else {
                    composer6.skipToGroupEnd();
                }
                return unitValue;
            case 7:
                // Animated panel. The captured close callback goes both to the panel and into the
                // content lambda, so both invoke the same function.
                String str5 = (String) this.first;
                NullaryCallback function02 = (NullaryCallback) this.second;
                ComposableLambda2 composableLambda2 = (ComposableLambda2) this.third;
                AnimatedScope animatedScope = (AnimatedScope) obj;
                UiComposer composer7 = (UiComposer) obj2;
                ((Integer) obj3).getClass();
                animatedScope.getClass();
                // The panel modifier is sized with 720 as its bound. The content lambda combines
                // the inner composable with the same callback under a fixed cache key.
                LargeDialogKt.ClPanel(str5, function02, SizeModifier.sizeIn(actionChain, 0.0f, 720.0f, 1), CoreUtils.rememberCachedState(-220254701, new ComposeLambdaBody(14, composableLambda2, function02), composer7), composer7, 28032);
                return unitValue;
            case 8:
                // Friends shelf list item drawn from the captured list and metrics. The callback
                // is passed through untouched.
                List list2 = (List) this.first;
                LoungeMetrics loungeMetrics = (LoungeMetrics) this.second;
                NullaryCallback function03 = (NullaryCallback) this.third;
                ListItemScope listItemScope = (ListItemScope) obj;
                UiComposer composer8 = (UiComposer) obj2;
                int intValue4 = (Integer) obj3;
                listItemScope.getClass();
                if (composer8.shouldExecute((intValue4 & 17) != 16, intValue4 & 1)) {
                    LoungeContentKt.FriendsShelf(list2, loungeMetrics, function03, composer8, 0);
                } else {
                    composer8.skipToGroupEnd();
                }
                return unitValue;
            case 9:
                // Bar row body built by case 11. It first draws the leading content, then either a
                // scrolling weighted box around the tabs or the tabs directly, depending on the
                // bar fit.
                ComposableLambda2 composableLambda22 = (ComposableLambda2) this.first;
                LoungeBarFit loungeBarFit = (LoungeBarFit) this.second;
                ComposableLambda2 composableLambda23 = (ComposableLambda2) this.third;
                RowContentScope rowScope = (RowContentScope) obj;
                UiComposer composer9 = (UiComposer) obj2;
                int intValue5 = (Integer) obj3;
                rowScope.getClass();
                // Flags 6 are passed to the tabs content, matching what the direct call and
                // invokeAndEnd both supply.
                Integer contentFlags = 6;
                if ((intValue5 & 6) == 0) {
                    intValue5 |= composer9.changed(rowScope) ? 4 : 2;
                }
                if (composer9.shouldExecute((intValue5 & 19) != 18, intValue5 & 1)) {
                    loungeBarFit.getClass();
                    // The leading lambda learns whether the bar is in any mode other than Full.
                    // Example: Full gives false, while IconSearchScrollingTabs gives true.
                    composableLambda22.invoke(Boolean.valueOf(loungeBarFit != LoungeBarFit.Full), composer9, Integer.valueOf(48));
                    // Only the IconSearchScrollingTabs fit places the tabs in a box that takes the
                    // row's remaining weight and scrolls. The scroll position is remembered across
                    // recompositions.
                    if (loungeBarFit == LoungeBarFit.IconSearchScrollingTabs) {
                        composer9.startReplaceGroup(-1302755098);
                        ActionChain scrollModifier = Collections2.scroll(rowScope.weight(actionChain, 1.0f, false), Collections2.rememberScroll(composer9), false, 14);
                        BoxPolicy tabsPolicy = BoxPolicies.create(HorizontalArrangement.TOP_START, false);
                        int hashCode3 = Long.hashCode(composer9.compoundKeyHash);
                        LocalValues tabsLocals = composer9.currentLocals();
                        ActionChain tabsMaterialized = DrawContextHelper.materialize(composer9, scrollModifier);
                        ComposeNodeDefaults.COMPANION.getClass();
                        ComposeNodeFactory composeNodeFactory2 = ComposeNodeSlots.CREATE;
                        composer9.startNode();
                        if (composer9.inserting) {
                            composer9.createNode(composeNodeFactory2);
                        } else {
                            composer9.useNode();
                        }
                        ComposeUtils.set(ComposeNodeSlots.SET_MEASURE_POLICY, composer9, tabsPolicy);
                        ComposeUtils.set(ComposeNodeSlots.SET_LOCALS, composer9, tabsLocals);
                        ComposeUtils.set(ComposeNodeSlots.SET_KEY_HASH, composer9, Integer.valueOf(hashCode3));
                        ComposeUtils.applyKeyHash(ComposeNodeSlots.APPLY_KEY_HASH, composer9);
                        ComposeUtils.set(ComposeNodeSlots.SET_MODIFIER, composer9, tabsMaterialized);
                        // Runs the tabs content inside the box node just emitted and closes it, so
                        // no separate endGroup follows in this arm.
                        ComposerErrors.invokeAndEnd(composableLambda23, composer9, contentFlags, true, false);
                    } else {
                        composer9.startReplaceGroup(-1302752141);
                        composableLambda23.invoke(composer9, contentFlags);
                        composer9.endGroup(false);
                    }
                } else {
                    composer9.skipToGroupEnd();
                }
                return unitValue;
            case 10:
                // Top bar title row. It forwards the row scope, view state, layout and the art ink
                // color to the title composable.
                TopViewState topViewState = (TopViewState) this.first;
                ClLayout clLayout = (ClLayout) this.second;
                ClOnArt clOnArt = (ClOnArt) this.third;
                RowContentScope rowScope2 = (RowContentScope) obj;
                UiComposer composer10 = (UiComposer) obj2;
                int intValue6 = (Integer) obj3;
                rowScope2.getClass();
                if ((intValue6 & 6) == 0) {
                    intValue6 |= composer10.changed(rowScope2) ? 4 : 2;
                }
                if (composer10.shouldExecute((intValue6 & 19) != 18, intValue6 & 1)) {
                    // intValue6 & 14 forwards the row scope's flag bits, since the scope is also
                    // the title composable's first parameter.
                    M3TopBarKt.M3TopTitle(rowScope2, topViewState, clLayout, clOnArt.ink, composer10, intValue6 & 14, 0);
                } else {
                    composer10.skipToGroupEnd();
                }
                return unitValue;
            case 11:
                // Wraps case 9. It receives the bar fit per call, builds a case 9 instance from
                // its captured lambdas and that fit, and hands it to the outer lambda.
                ComposableLambda2 composableLambda24 = (ComposableLambda2) this.second;
                ComposableLambda2 composableLambda25 = (ComposableLambda2) this.third;
                ComposableLambda2 composableLambda26 = (ComposableLambda2) this.first;
                LoungeBarFit loungeBarFit2 = (LoungeBarFit) obj;
                UiComposer composer11 = (UiComposer) obj2;
                int intValue7 = (Integer) obj3;
                loungeBarFit2.getClass();
                if ((intValue7 & 6) == 0) {
                    // The fit is compared by ordinal, so the change check is an int comparison
                    // rather than an object equality.
                    intValue7 |= composer11.changedInt(loungeBarFit2.ordinal()) ? 4 : 2;
                }
                if (composer11.shouldExecute((intValue7 & 19) != 18, intValue7 & 1)) {
                    // The case 9 instance is cached under a fixed key. Its field order (first
                    // lambda, fit, second lambda) matches what case 9 reads from first, second and
                    // third.
                    composableLambda26.invoke(CoreUtils.rememberCachedState(664565421, new ComposeContentLambda2(composableLambda24, loungeBarFit2, composableLambda25, 9), composer11), composer11, Integer.valueOf(54));
                } else {
                    composer11.skipToGroupEnd();
                }
                return unitValue;
            case 12:
                // Settings dock icon in the top bar. It is tinted with the theme's status tint and
                // sized to the layout's status icon size.
                TopViewState topViewState2 = (TopViewState) this.second;
                String str6 = (String) this.first;
                ClLayout clLayout2 = (ClLayout) this.third;
                RowContentScope rowScope3 = (RowContentScope) obj;
                UiComposer composer12 = (UiComposer) obj2;
                int intValue8 = (Integer) obj3;
                LocalKey topBarEnabled = M3TopBarKt.LocalTopBarEnabled;
                rowScope3.getClass();
                if (composer12.shouldExecute((intValue8 & 17) != 16, intValue8 & 1)) {
                    // The String from first is passed to DockIcon after the tint. The 48 flag
                    // value is passed as the DockIcon flags.
                    DockIconKt.DockIcon(topViewState2.settingsIcon, DockId.SETTINGS, ((ThemeTokens2) composer12.consume(LocalThemeTokens.CURRENT)).colors.statusTint, str6, SizeModifier.size(actionChain, clLayout2.statusIcon), composer12, 48, 0);
                } else {
                    composer12.skipToGroupEnd();
                }
                return unitValue;
            case 13:
                // Clickable status icon. The click-modifier callback is remembered and rebuilt
                // only when the label string changes.
                ClLayout clLayout3 = (ClLayout) this.second;
                String str7 = (String) this.first;
                FontSpec fontSpec = (FontSpec) this.third;
                RowContentScope rowScope4 = (RowContentScope) obj;
                UiComposer composer13 = (UiComposer) obj2;
                int intValue9 = (Integer) obj3;
                LocalKey topBarEnabled2 = M3TopBarKt.LocalTopBarEnabled;
                rowScope4.getClass();
                if (composer13.shouldExecute((intValue9 & 17) != 16, intValue9 & 1)) {
                    long statusTint = ((ThemeTokens2) composer13.consume(LocalThemeTokens.CURRENT)).colors.statusTint;
                    ActionChain iconModifier = SizeModifier.size(actionChain, clLayout3.statusIcon);
                    // changed() compares the label with the previous composition's value. On the
                    // first composition the empty-slot marker forces creation instead.
                    boolean labelChanged = composer13.changed(str7);
                    Object rememberedAction = composer13.rememberedValue();
                    if (labelChanged || rememberedAction == any) {
                        rememberedAction = new RommDbAction(str7, 8);
                        composer13.updateRememberedValue(rememberedAction);
                    }
                    IconComposables.icon(fontSpec, null, ComposeUtilsKt.clickable(iconModifier, false, (UnaryCallback) rememberedAction), statusTint, composer13, 48, 0);
                } else {
                    composer13.skipToGroupEnd();
                }
                return unitValue;
            case 14:
                // Aspect filter dropdown. One item per filter in declaration order, with the item
                // equal to the current filter marked selected.
                UnaryCallback unaryCallback = (UnaryCallback) this.first;
                AspectFilter aspectFilter = (AspectFilter) this.second;
                StateHolder stateHolder = (StateHolder) this.third;
                ColumnContentScope columnScope4 = (ColumnContentScope) obj;
                UiComposer composer14 = (UiComposer) obj2;
                int intValue10 = (Integer) obj3;
                columnScope4.getClass();
                if (composer14.shouldExecute((intValue10 & 17) != 16, intValue10 & 1)) {
                    // Each iteration reads two remembered slots, for select and semantics, in that
                    // order. Adding, removing or reordering remember calls in this loop shifts
                    // which slot each read receives.
                    for (AspectFilter aspectFilter2 : (Iterable<AspectFilter>) AspectFilter.ENTRIES) {
                        // The select action is rebuilt when the callback or this entry's ordinal
                        // changes. It captures the callback, the entry and the state holder.
                        boolean selectChanged = composer14.changed(unaryCallback) | composer14.changedInt(aspectFilter2.ordinal());
                        Object rememberedSelect = composer14.rememberedValue();
                        if (selectChanged || rememberedSelect == any) {
                            rememberedSelect = new DispatchAction(unaryCallback, aspectFilter2, stateHolder, 5);
                            composer14.updateRememberedValue(rememberedSelect);
                        }
                        NullaryCallback function04 = (NullaryCallback) rememberedSelect;
                        // The semantics callback depends on both this entry and the current
                        // filter, so changing the selection rebuilds it for every item.
                        boolean semanticsChanged = composer14.changedInt(aspectFilter2.ordinal()) | composer14.changedInt(aspectFilter.ordinal());
                        Object rememberedSemantics = composer14.rememberedValue();
                        if (semanticsChanged || rememberedSemantics == any) {
                            rememberedSemantics = new HomeStateUpdater(27, aspectFilter2, aspectFilter);
                            composer14.updateRememberedValue(rememberedSemantics);
                        }
                        // The label lambda also receives both filters and is cached under a fixed
                        // key. The third argument is the selected flag.
                        ClDropdownItemKt.ClDropdownItem(function04, ComposeUtilsKt.clickable(actionChain, false, (UnaryCallback) rememberedSemantics), aspectFilter2 == aspectFilter, CoreUtils.rememberCachedState(909002591, new AspectFilterLabel(0, aspectFilter2, aspectFilter), composer14), composer14, 3072, 0);
                    }
                } else {
                    composer14.skipToGroupEnd();
                }
                return unitValue;
            case 15:
                // Account summary inside the achievements overview. The modifier arrives per call
                // and the summary's open action exists only when a browser host is present.
                PauseAchievementsState.Account account = (PauseAchievementsState.Account) this.first;
                List list3 = (List) this.third;
                AchievementsBrowserHost achievementsBrowserHost2 = (AchievementsBrowserHost) this.second;
                ActionChain actionChain2 = (ActionChain) obj;
                UiComposer composer15 = (UiComposer) obj2;
                int intValue11 = (Integer) obj3;
                actionChain2.getClass();
                if ((intValue11 & 6) == 0) {
                    intValue11 |= composer15.changed(actionChain2) ? 4 : 2;
                }
                if (composer15.shouldExecute((intValue11 & 19) != 18, intValue11 & 1)) {
                    // Tags the modifier to restore focus to "ach-profile". It requests initial
                    // focus only when the captured list is empty, so a non-empty list leaves the
                    // first focus elsewhere.
                    ActionChain summaryModifier = PausePagePartsKt.pauseInitialFocus(PausePagePartsKt.pauseReturnFocus(actionChain2, "ach-profile", composer15), list3.isEmpty(), composer15, 0, 2);
                    NullaryCallback function05;
                    // A null host gives a null action and an empty replace group. Otherwise a host
                    // action is remembered and rebuilt when the host changes.
                    if (achievementsBrowserHost2 == null) {
                        composer15.startReplaceGroup(-1228261686);
                        composer15.endGroup(false);
                        function05 = null;
                    } else {
                        composer15.startReplaceGroup(-1228261685);
                        boolean hostChanged = composer15.changed(achievementsBrowserHost2);
                        Object rememberedHostAction = composer15.rememberedValue();
                        if (hostChanged || rememberedHostAction == any) {
                            rememberedHostAction = new HostAction(achievementsBrowserHost2, 1);
                            composer15.updateRememberedValue(rememberedHostAction);
                        }
                        function05 = (NullaryCallback) rememberedHostAction;
                        composer15.endGroup(false);
                    }
                    PauseAchievementsOverviewKt.AccountSummary(account, summaryModifier, function05, composer15, 0);
                } else {
                    composer15.skipToGroupEnd();
                }
                return unitValue;
            case 16:
                // Random-scope chips. One chip per scope in list order, with the chip whose id
                // equals the captured id shown as selected.
                ArrayList arrayList = (ArrayList) this.second;
                String str8 = (String) this.first;
                UnaryCallback unaryCallback2 = (UnaryCallback) this.third;
                FlowContentScope flowScope = (FlowContentScope) obj;
                UiComposer composer16 = (UiComposer) obj2;
                int intValue12 = (Integer) obj3;
                flowScope.getClass();
                if (composer16.shouldExecute((intValue12 & 17) != 16, intValue12 & 1)) {
                    Iterator it2 = arrayList.iterator();
                    while (it2.hasNext()) {
                        PauseRandomScope pauseRandomScope = (PauseRandomScope) it2.next();
                        // The chip key is "random-scope:" followed by the id, so each chip gets a
                        // stable key. Example: id "all" gives "random-scope:all".
                        String str9 = "random-scope:".concat(pauseRandomScope.id);
                        String str10 = pauseRandomScope.label;
                        // Comparing from the scope side means a null current id selects no chip
                        // instead of throwing.
                        boolean equals = pauseRandomScope.id.equals(str8);
                        // Each chip's callback captures its own scope, so a change to the callback
                        // or the scope object rebuilds that chip's action.
                        boolean scopeChanged = composer16.changed(unaryCallback2) | composer16.changed(pauseRandomScope);
                        Object rememberedChipAction = composer16.rememberedValue();
                        if (scopeChanged || rememberedChipAction == any) {
                            rememberedChipAction = new CallbackDispatcher(8, unaryCallback2, pauseRandomScope);
                            composer16.updateRememberedValue(rememberedChipAction);
                        }
                        PausePagePartsKt.PauseChip(str9, str10, equals, (NullaryCallback) rememberedChipAction, null, false, 0, false, composer16, 0, 240);
                    }
                } else {
                    composer16.skipToGroupEnd();
                }
                return unitValue;
            case 17:
                // Launched-game page laid out against its constraints. A header row (art plus
                // title column) appears only if the width allows it, and the game page follows
                // below inside a spaced full-size column.
                PauseLead.LaunchedGame launchedGame = (PauseLead.LaunchedGame) this.first;
                FocusListener focusListener = (FocusListener) this.second;
                PauseCardColors pauseCardColors = (PauseCardColors) this.third;
                ConstraintsScope constraintsScope = (ConstraintsScope) obj;
                UiComposer composer17 = (UiComposer) obj2;
                int intValue13 = (Integer) obj3;
                constraintsScope.getClass();
                if ((intValue13 & 6) == 0) {
                    intValue13 |= composer17.changed(constraintsScope) ? 4 : 2;
                }
                if (composer17.shouldExecute((intValue13 & 19) != 18, intValue13 & 1)) {
                    float ringRoom = ClRingRoom.ringRoomSmall;
                    float maxHeight = constraintsScope.maxHeight();
                    // Usable header width is the maximum width less a 48-unit inset and the small
                    // ring room. Example: 400 wide with ring room 8 gives 344.
                    float maxWidth = constraintsScope.maxWidth() - 48.0f - ringRoom;
                    ActionChain columnModifier = SizeModifier.fillMaxSize(actionChain, 1.0f);
                    CoroutineErrors columnSpacing = new CoroutineErrors(12);
                    SpacedArrangement columnArrangement = new SpacedArrangement(ringRoom, true, columnSpacing);
                    HorizontalAlignment columnStart = HorizontalArrangement.COLUMN_START;
                    ColumnPolicy columnPolicy = RowColumnLayout.columnPolicy(columnArrangement, columnStart, composer17, 0);
                    int hashCode4 = Long.hashCode(composer17.compoundKeyHash);
                    LocalValues columnLocals = composer17.currentLocals();
                    ActionChain columnMaterialized = DrawContextHelper.materialize(composer17, columnModifier);
                    ComposeNodeDefaults.COMPANION.getClass();
                    ComposeNodeFactory composeNodeFactory3 = ComposeNodeSlots.CREATE;
                    composer17.startNode();
                    if (composer17.inserting) {
                        composer17.createNode(composeNodeFactory3);
                    } else {
                        composer17.useNode();
                    }
                    ComposeNodeSetter composeNodeSetter = ComposeNodeSlots.SET_MEASURE_POLICY;
                    ComposeUtils.set(composeNodeSetter, composer17, columnPolicy);
                    ComposeNodeSetter composeNodeSetter2 = ComposeNodeSlots.SET_LOCALS;
                    ComposeUtils.set(composeNodeSetter2, composer17, columnLocals);
                    ComposeNodeSetter composeNodeSetter3 = ComposeNodeSlots.SET_KEY_HASH;
                    ComposeUtils.set(composeNodeSetter3, composer17, Integer.valueOf(hashCode4));
                    NodeSetter nodeSetter = ComposeNodeSlots.APPLY_KEY_HASH;
                    ComposeUtils.applyKeyHash(nodeSetter, composer17);
                    ComposeNodeSetter composeNodeSetter4 = ComposeNodeSlots.SET_MODIFIER;
                    ComposeUtils.set(composeNodeSetter4, composer17, columnMaterialized);
                    // Below 56 units of usable width the header is replaced by a weighted spacer.
                    if (DpValue.compare(maxWidth, 56.0f) >= 0) {
                        composer17.startReplaceGroup(-1567358392);
                        PauseGame pauseGame = launchedGame.game;
                        PauseAppIdentity pauseAppIdentity = launchedGame.identity;
                        float artAspect;
                        // Cover art uses a 0.75 aspect ratio, and anything else, including a
                        // missing game, uses a square.
                        if ((pauseGame != null ? pauseGame.coverArt : null) != null) {
                            artAspect = 0.75f;
                        } else {
                            artAspect = 1.0f;
                        }
                        // Art height is the smallest of the usable width, 200, and 30% of the
                        // maximum height divided by the aspect. Example: width 344, height 600 and
                        // a cover give min(344, min(200, 240)) = 200. Without a cover the result
                        // is 180.
                        float artHeight = ((DpValue) GamesUtils.minOf(new DpValue(maxWidth), GamesUtils.minOf(new DpValue(200.0f), new DpValue(0.3f * maxHeight / artAspect)))).value;
                        // The row height equals the art height, so the header row fits the
                        // art.
                        ActionChain rowModifier = SizeModifier.height(SizeModifier.fillMaxWidth(actionChain, 1.0f), artHeight);
                        CoroutineErrors rowSpacing = new CoroutineErrors(12);
                        RowPolicy rowPolicy = ModifierHelper.rowPolicy(new SpacedArrangement(14.0f, true, rowSpacing), HorizontalArrangement.ROW_CENTER, composer17, 54);
                        int hashCode5 = Long.hashCode(composer17.compoundKeyHash);
                        LocalValues rowLocals = composer17.currentLocals();
                        ActionChain rowMaterialized = DrawContextHelper.materialize(composer17, rowModifier);
                        composer17.startNode();
                        if (composer17.inserting) {
                            composer17.createNode(composeNodeFactory3);
                        } else {
                            composer17.useNode();
                        }
                        ComposeUtils.set(composeNodeSetter, composer17, rowPolicy);
                        ComposeUtils.set(composeNodeSetter2, composer17, rowLocals);
                        NodeHelpers.setKeyHash(hashCode5, composer17, composeNodeSetter3, composer17, nodeSetter);
                        ComposeUtils.set(composeNodeSetter4, composer17, rowMaterialized);
                        PauseLaunchedGamePageKt.LaunchedGameArt(pauseGame, pauseAppIdentity, ModifierTag.aspectRatio(SizeModifier.height(actionChain, artHeight), artAspect, false), composer17, 0);
                        WeightModifier textWeight = new WeightModifier(1.0f, true);
                        CoroutineErrors textSpacing = new CoroutineErrors(12);
                        ColumnPolicy textPolicy = RowColumnLayout.columnPolicy(new SpacedArrangement(2.0f, true, textSpacing), columnStart, composer17, 6);
                        int hashCode6 = Long.hashCode(composer17.compoundKeyHash);
                        LocalValues textLocals = composer17.currentLocals();
                        ActionChain textMaterialized = DrawContextHelper.materialize(composer17, textWeight);
                        composer17.startNode();
                        if (composer17.inserting) {
                            composer17.createNode(composeNodeFactory3);
                        } else {
                            composer17.useNode();
                        }
                        ComposeUtils.set(composeNodeSetter, composer17, textPolicy);
                        ComposeUtils.set(composeNodeSetter2, composer17, textLocals);
                        NodeHelpers.setKeyHash(hashCode6, composer17, composeNodeSetter3, composer17, nodeSetter);
                        ComposeUtils.set(composeNodeSetter4, composer17, textMaterialized);
                        String str11;
                        // Title fallback order: the game's title, then the app identity label,
                        // then the launched game's plain app label.
                        if (pauseGame == null || (str11 = pauseGame.title) == null) {
                            if (pauseAppIdentity != null) {
                                str11 = pauseAppIdentity.label;
                            } else {
                                str11 = launchedGame.appLabel;
                            }
                        }
                        PauseDashboardCardsKt.drawMarqueeTitle(str11, SizeModifier.fillMaxWidth(actionChain, 1.0f), pauseCardColors.content, null, composer17, 48, 8);
                        // The platform caption appears only when the game has a platform name.
                        // Otherwise an empty replace group keeps the structure balanced.
                        String str12 = pauseGame != null ? pauseGame.platformName : null;
                        if (str12 == null) {
                            composer17.startReplaceGroup(-9512395);
                            composer17.endGroup(false);
                        } else {
                            composer17.startReplaceGroup(-9512394);
                            TextStyleValue captionStyle = ((ThemeTokens2) composer17.consume(LocalThemeTokens.CURRENT)).typography.captionStyle;
                            TextComposables.text(str12, null, pauseCardColors.border, null, 0L, null, null, null, 0L, null, 0L, 2, false, 1, 0, null, captionStyle, composer17, 0, 24960, 110586);
                            composer17.endGroup(false);
                        }
                        // Closes the text column node, then the row node, then the header replace
                        // group, matching the three opened above.
                        NodeHelpers.endGroups(composer17, true, true, false);
                    } else {
                        composer17.startReplaceGroup(-1566373987);
                        Spacers.spacer(composer17, new WeightModifier(1.0f, true));
                        composer17.endGroup(false);
                    }
                    // The page below receives the full maximum height whether or not a header was
                    // drawn, then endGroup(true) closes the outer column node.
                    PauseLaunchedGamePageKt.LaunchedGamePage(launchedGame, focusListener, maxHeight, composer17, 0);
                    composer17.endGroup(true);
                } else {
                    composer17.skipToGroupEnd();
                }
                return unitValue;
            case 18:
                // Placeholder card box. The modifier is clipped to the theme's card shape and
                // filled with the progress track color, and the content is centered.
                PauseCardColors pauseCardColors3 = (PauseCardColors) this.first;
                ComposableLambda2 composableLambda27 = (ComposableLambda2) this.second;
                SwipeEvent2 swipeEvent2 = (SwipeEvent2) this.third;
                ActionChain actionChain3 = (ActionChain) obj;
                UiComposer composer18 = (UiComposer) obj2;
                int intValue14 = (Integer) obj3;
                actionChain3.getClass();
                if ((intValue14 & 6) == 0) {
                    intValue14 |= composer18.changed(actionChain3) ? 4 : 2;
                }
                if (composer18.shouldExecute((intValue14 & 19) != 18, intValue14 & 1)) {
                    ActionChain cardModifier = ModifierExtensions.background(ModifierShapes.clip(actionChain3, ClTheme.tokensFrom(composer18).shapes.card), pauseCardColors3.progressTrack, ShapeValues.RECTANGLE);
                    BoxPolicy cardPolicy = BoxPolicies.create(HorizontalArrangement.CENTER, false);
                    int hashCode7 = Long.hashCode(composer18.compoundKeyHash);
                    LocalValues cardLocals = composer18.currentLocals();
                    ActionChain cardMaterialized = DrawContextHelper.materialize(composer18, cardModifier);
                    ComposeNodeDefaults.COMPANION.getClass();
                    ComposeNodeFactory composeNodeFactory4 = ComposeNodeSlots.CREATE;
                    composer18.startNode();
                    if (composer18.inserting) {
                        composer18.createNode(composeNodeFactory4);
                    } else {
                        composer18.useNode();
                    }
                    ComposeUtils.set(ComposeNodeSlots.SET_MEASURE_POLICY, composer18, cardPolicy);
                    ComposeUtils.set(ComposeNodeSlots.SET_LOCALS, composer18, cardLocals);
                    ComposeUtils.set(ComposeNodeSlots.SET_KEY_HASH, composer18, Integer.valueOf(hashCode7));
                    ComposeUtils.applyKeyHash(ComposeNodeSlots.APPLY_KEY_HASH, composer18);
                    ComposeUtils.set(ComposeNodeSlots.SET_MODIFIER, composer18, cardMaterialized);
                    long iconTint = pauseCardColors3.border;
                    ActionChain iconSize = SizeModifier.size(actionChain, 28.0f);
                    // A 28-unit Games icon tinted with the card's border color is drawn first. The
                    // content lambda draws after it in the same box.
                    ClIconSetKt.DrawClIcon(ClIcon.Games, null, iconSize, iconTint, composer18, 438, 0);
                    Integer boxContentFlags = 6;
                    // The content lambda gets the box scope and the captured swipe event, with
                    // flags 6 marking the scope argument.
                    composableLambda27.invoke(BoxScopeImpl.INSTANCE, swipeEvent2, composer18, boxContentFlags);
                    composer18.endGroup(true);
                } else {
                    composer18.skipToGroupEnd();
                }
                return unitValue;
            case 19:
                // Activity card. A text block keyed "pauseCard:activity" shows the captured text,
                // and its body comes from a cached lambda over the activity state and friend
                // actions.
                String str13 = (String) this.first;
                PauseActivityState pauseActivityState = (PauseActivityState) this.second;
                PauseFriendsActions pauseFriendsActions = (PauseFriendsActions) this.third;
                ActionChain actionChain4 = (ActionChain) obj;
                UiComposer composer19 = (UiComposer) obj2;
                int intValue15 = (Integer) obj3;
                actionChain4.getClass();
                if ((intValue15 & 6) == 0) {
                    intValue15 |= composer19.changed(actionChain4) ? 4 : 2;
                }
                if (composer19.shouldExecute((intValue15 & 19) == 18 ? false : alwaysTrue, intValue15 & 1)) {
                    // The concatenation always yields "pauseCard:activity", so this card's key
                    // does not vary between instances.
                    String cardKey = "pauseCard:".concat("activity");
                    float cardWidth = ClFocusTokens.scaledSize(480.0f);
                    float ringRoom2 = ClRingRoom.ringRoomSmall;
                    // Width is the scaled 480 plus 2. Shifting flags by 6 and masking 0x380 moves
                    // the modifier's bits into the third-parameter slot. Example: intValue15 4
                    // gives 0x100 | 0xC00000.
                    PauseDetailCardsKt.PauseTextBlock(cardKey, str13, actionChain4, cardWidth + 2.0f, 0.0f, 0.0f, new DpValue(6.0f),
                            CoreUtils.rememberCachedState(-1442640713, new MultiCaseComposable(6, pauseActivityState, pauseFriendsActions), composer19), composer19, intValue15 << 6 & 0x380 | 0xc00000,
                            48);
                } else {
                    composer19.skipToGroupEnd();
                }
                return unitValue;
            case 20:
                // Player dropdown. One item per captured choice, each with its own remembered
                // select action and semantics callback.
                List list4 = (List) this.first;
                UnaryCallback unaryCallback3 = (UnaryCallback) this.second;
                StateHolder stateHolder2 = (StateHolder) this.third;
                ColumnContentScope columnScope5 = (ColumnContentScope) obj;
                UiComposer composer20 = (UiComposer) obj2;
                int intValue16 = (Integer) obj3;
                columnScope5.getClass();
                if (composer20.shouldExecute((intValue16 & 17) != 16, intValue16 & 1)) {
                    for (PlayerChoice playerChoice : (Iterable<PlayerChoice>) list4) {
                        // The select action is rebuilt when the callback or this choice changes.
                        // It captures the callback, the choice and the state holder.
                        boolean changed = composer20.changed(unaryCallback3) | composer20.changed(playerChoice);
                        Object rememberedSelect2 = composer20.rememberedValue();
                        if (changed || rememberedSelect2 == any) {
                            rememberedSelect2 = new DispatchAction(unaryCallback3, playerChoice, stateHolder2, 19);
                            composer20.updateRememberedValue(rememberedSelect2);
                        }
                        NullaryCallback function06 = (NullaryCallback) rememberedSelect2;
                        boolean choiceChanged = composer20.changed(playerChoice);
                        Object rememberedSemantics2 = composer20.rememberedValue();
                        if (choiceChanged || rememberedSemantics2 == any) {
                            rememberedSemantics2 = new ActionDispatcher2(playerChoice, 26);
                            composer20.updateRememberedValue(rememberedSemantics2);
                        }
                        UnaryCallback choiceSemantics = (UnaryCallback) rememberedSemantics2;
                        // Selection is taken from the choice's own selected flag, not from a
                        // comparison with a current value.
                        ClDropdownItemKt.ClDropdownItem(function06, ComposeUtilsKt.clickable(actionChain, false, choiceSemantics), playerChoice.selected, CoreUtils.rememberCachedState(1118409047, new SwitchComposeLambda(playerChoice, 3), composer20), composer20,
                                3072, 0);
                    }
                } else {
                    composer20.skipToGroupEnd();
                }
                return unitValue;
            case 21:
                // Playtime row. A header built from the state and bitmap, a 12-unit gap, then the
                // weekly bars filling the width.
                PlaytimeState playtimeState = (PlaytimeState) this.first;
                WidgetRoom widgetRoom3 = (WidgetRoom) this.second;
                Bitmap bitmap = (Bitmap) this.third;
                WidgetRowScope rowScope5 = (WidgetRowScope) obj;
                UiComposer composer21 = (UiComposer) obj2;
                ((Integer) obj3).getClass();
                rowScope5.getClass();
                DefaultInstance fill2 = DefaultInstance.INSTANCE;
                // The header row fills the width with wrapped height. Its content is a cached
                // lambda over the playtime state and bitmap.
                ModifierTag.row(new WidthModifier(fill2).then(new HeightModifier(WrapDimension.INSTANCE)), 1, 0, CoreUtils.rememberCachedState(-1331117545, new ScreenComposableLambda(6, playtimeState, bitmap), composer21), composer21, 3072, 4);
                WidgetSpacers.spacer(WidgetModifiers.width(12.0f), composer21, 0);
                // The state is cast to Week without a check. Bar height is 120 for tall widgets
                // and 56 otherwise.
                PlaytimeWidgetKt.renderPlaytimeList(((PlaytimeState.Week) playtimeState).bars, widgetRoom3.tall ? 120.0f : 56.0f, new WidthModifier(fill2), composer21, 0);
                return unitValue;
            case 22:
                // Game label row. An optional 32x32 rounded thumbnail with an 8-unit gap, followed
                // by a label formatted with the game title.
                Bitmap bitmap2 = (Bitmap) this.first;
                WidgetGame widgetGame2 = (WidgetGame) this.second;
                Context context4 = (Context) this.third;
                WidgetRowScope rowScope6 = (WidgetRowScope) obj;
                UiComposer composer22 = (UiComposer) obj2;
                ((Integer) obj3).getClass();
                rowScope6.getClass();
                // A null bitmap drops both the image and its spacer, so the label starts at the
                // row's edge.
                if (bitmap2 != null) {
                    composer22.startReplaceGroup(1302546206);
                    BitmapImage bitmapImage = new BitmapImage(bitmap2);
                    String str14 = widgetGame2.title;
                    // Icon-style art passes content scale 1 and other art passes 0. The image uses
                    // the game title as its description.
                    int contentScale = widgetGame2.artIsIcon ? 1 : 0;
                    WidgetImages.image(bitmapImage, str14, ModifierShapes.cornerRadius(WidgetModifiers.height(WidgetModifiers.width(32.0f), 32.0f), 10.0f), contentScale, composer22, 0);
                    WidgetSpacers.spacer(WidgetModifiers.width(8.0f), composer22, 0);
                    composer22.endGroup(false);
                } else {
                    composer22.startReplaceGroup(1302784534);
                    composer22.endGroup(false);
                }
                // The label is a formatted string resource with the title as its argument, so it
                // is shown whether or not art exists.
                String string7 = context4.getString(2131889304, widgetGame2.title);
                string7.getClass();
                WidgetUiKt.WidgetLabel(string7, 0, null, composer22, 0);
                return unitValue;
            case 23:
                // Two dialog buttons in a flow. A tonal button tied to the X button type, then a
                // filled button that receives the captured focus requester.
                NullaryCallback function07 = (NullaryCallback) this.first;
                NullaryCallback function08 = (NullaryCallback) this.second;
                FocusListener focusListener2 = (FocusListener) this.third;
                FlowContentScope flowScope2 = (FlowContentScope) obj;
                UiComposer composer23 = (UiComposer) obj2;
                int intValue17 = (Integer) obj3;
                flowScope2.getClass();
                if (composer23.shouldExecute((intValue17 & 17) != 16, intValue17 & 1)) {
                    String firstLabel = StringResources.stringResource(2131888315, composer23);
                    ButtonType buttonTypeX = ButtonType.BUTTON_X;
                    ClDialogButtonKt.ClDialogButton(firstLabel, function07, ClDialogButtonKind.Tonal, buttonTypeX, null, false, false, null, false, composer23, 3456, 496);
                    String secondLabel = StringResources.stringResource(2131888314, composer23);
                    // Only the second button carries the focus requester, so focus requested
                    // through it lands on the filled button.
                    ActionChain focusModifier = GamesUtils.focusRequester(actionChain, focusListener2);
                    ClDialogButtonKt.ClDialogButton(secondLabel, function08, ClDialogButtonKind.Filled, null, focusModifier, false, false, null, false, composer23, 384, 488);
                } else {
                    composer23.skipToGroupEnd();
                }
                return unitValue;
            case 24:
                // Platform achievements tab body. It switches on the tab state: loading spinner,
                // sign-in preview, empty prompt or the achievement grid.
                PlatformAchievementsTabUi platformAchievementsTabUi = (PlatformAchievementsTabUi) this.first;
                NullaryCallback function09 = (NullaryCallback) this.second;
                ComposableLambda2 gridItemContent = ComposableSingletons$ShortcutPlatformAchievementsTabKt.gridItemContent;
                UnaryCallback unaryCallback4 = (UnaryCallback) this.third;
                ConstraintsScope constraintsScope2 = (ConstraintsScope) obj;
                UiComposer composer24 = (UiComposer) obj2;
                int intValue18 = (Integer) obj3;
                constraintsScope2.getClass();
                if ((intValue18 & 6) == 0) {
                    intValue18 |= composer24.changed(constraintsScope2) ? 4 : 2;
                }
                if (composer24.shouldExecute((intValue18 & 19) != 18, intValue18 & 1)) {
                    // Loading, SignedOut and Empty are singletons compared with equals. Ready is
                    // matched by type, and any other state throws through unexpectedBranch.
                    boolean loading = platformAchievementsTabUi.equals(PlatformAchievementsTabUi.Loading.INSTANCE);
                    if (loading) {
                        composer24.startReplaceGroup(1756814691);
                        BoxAlignment center = HorizontalArrangement.CENTER;
                        ProgressIndicators.circular(BoxScopeImpl.INSTANCE.align(actionChain, center), 0L, null, composer24, 0, 6);
                        composer24.endGroup(false);
                    } else if (platformAchievementsTabUi.equals(PlatformAchievementsTabUi.SignedOut.INSTANCE)) {
                        composer24.startReplaceGroup(1756817960);
                        RetroAchievementsSignInPromptKt.signInPromptPreview(function09, null, composer24, 0);
                        composer24.endGroup(false);
                    } else if (platformAchievementsTabUi.equals(PlatformAchievementsTabUi.Empty.INSTANCE)) {
                        composer24.startReplaceGroup(1756821405);
                        RetroAchievementsSignInPromptKt.showSignInPrompt(StringResources.stringResource(2131886163, composer24), null, StringResources.stringResource(2131886162, composer24), null, null, composer24, 0,
                                26);
                        composer24.endGroup(false);
                    } else {
                        if (!(platformAchievementsTabUi instanceof PlatformAchievementsTabUi.Ready)) {
                            throw ComposerErrors.unexpectedBranch(1756814121, composer24, false);
                        }
                        composer24.startReplaceGroup(-1372836724);
                        // The column count comes from a composition local. It is shared by the
                        // grid room helper and the fixed-columns grid so both agree.
                        int columnCount = ((Number) composer24.consume(ShortcutMenuFrameKt.cardSlideSpec)).intValue();
                        TabGridRoom tabGridRoom = new TabGridRoom(constraintsScope2.maxHeight(), columnCount, null);
                        FixedColumns fixedColumns = new FixedColumns(columnCount);
                        ActionChain gridModifier = SizeModifier.fillMaxSize(actionChain, 1.0f);
                        // The grid content is rebuilt when the state instance, the item content or
                        // the selection callback changes. It captures the state and the callback.
                        boolean gridChanged = composer24.changedInstance(platformAchievementsTabUi) | composer24.changed(gridItemContent) | composer24.changed(unaryCallback4);
                        Object rememberedGridContent = composer24.rememberedValue();
                        if (gridChanged || rememberedGridContent == any) {
                            rememberedGridContent = new DispatchCallback(platformAchievementsTabUi, unaryCallback4);
                            composer24.updateRememberedValue(rememberedGridContent);
                        }
                        UnaryCallback gridContent = (UnaryCallback) rememberedGridContent;
                        // The lazy grid fills the size, with padding and spacing taken from the
                        // grid room computed from the constraint height and column count.
                        Collections2.lazyGrid(fixedColumns, gridModifier, null, tabGridRoom.padding, tabGridRoom.defaultRingRoom, tabGridRoom.ringRoom, null, false, null, gridContent, composer24, 48, 0, 916);
                        composer24.endGroup(false);
                    }
                } else {
                    composer24.skipToGroupEnd();
                }
                return unitValue;
            case 25:
                // Player setting row. It shows the current choice's label and lists every captured
                // choice as a selectable option.
                PlayerChoice playerChoice2 = (PlayerChoice) this.first;
                List list5 = (List) this.second;
                UnaryCallback unaryCallback5 = (UnaryCallback) this.third;
                ActionChain actionChain5 = (ActionChain) obj;
                UiComposer composer25 = (UiComposer) obj2;
                int intValue20 = (Integer) obj3;
                actionChain5.getClass();
                if ((intValue20 & 6) == 0) {
                    intValue20 |= composer25.changed(actionChain5) ? 4 : 2;
                }
                if (composer25.shouldExecute((intValue20 & 19) != 18, intValue20 & 1)) {
                    String settingTitle = StringResources.stringResource(2131888898, composer25);
                    String settingSubtitle = StringResources.stringResource(2131888143, composer25);
                    // With no current choice the shown value is an empty string.
                    String str16 = playerChoice2 != null ? playerChoice2.label : null;
                    if (str16 == null) {
                        str16 = "";
                    }
                    List<PlayerChoice> list6 = list5;
                    // The list is pre-sized from the source collection, falling back to 10 when no
                    // size is available.
                    ArrayList arrayList2 = new ArrayList<>(CollectionSizer.sizeOrDefault(list6, 10));
                    for (PlayerChoice playerChoice3 : list6) {
                        String str17 = playerChoice3.playerId;
                        // A choice without a player id is keyed as "Default", so all such choices
                        // share one id.
                        if (str17 == null) {
                            str17 = "Default";
                        }
                        arrayList2.add(new Choice(PlayerId.of(str17), playerChoice3.label, null, null, false, 28, null));
                    }
                    // Shifting flags by 12 and masking 0xE000 moves the modifier's bits into the
                    // fifth-parameter slot. Example: intValue20 4 gives 0x4000.
                    SettingsListItemsKt.settingsChoiceItem(settingTitle, str16, arrayList2, unaryCallback5, actionChain5, settingSubtitle, AndroidContexts.defaultValue(), null, composer25, (intValue20 << 12) & 0xe000, 896);
                } else {
                    composer25.skipToGroupEnd();
                }
                return unitValue;
            case 26:
                // Steam sign-in body in a column. It is full width with 8 units of padding, and
                // the captured string is passed after the modifier.
                String str18 = (String) this.first;
                SteamSignInUiState steamSignInUiState = (SteamSignInUiState) this.second;
                SteamSignInActions steamSignInActions = (SteamSignInActions) this.third;
                ColumnContentScope columnScope6 = (ColumnContentScope) obj;
                UiComposer composer26 = (UiComposer) obj2;
                int intValue21 = (Integer) obj3;
                columnScope6.getClass();
                if (composer26.shouldExecute((intValue21 & 17) != 16, intValue21 & 1)) {
                    SteamSignInBodyKt.signInContent(steamSignInUiState, steamSignInActions, LazyFactory.padding(SizeModifier.fillMaxWidth(actionChain, 1.0f), 0.0f, 8.0f, 1), str18, composer26, 384, 0);
                } else {
                    composer26.skipToGroupEnd();
                }
                return unitValue;
            case 27:
                // Stream layout dropdown. One labelled item per stream mode, with the captured
                // mode marked selected.
                StreamMode streamMode = (StreamMode) this.first;
                UnaryCallback unaryCallback6 = (UnaryCallback) this.second;
                StateHolder stateHolder3 = (StateHolder) this.third;
                ColumnContentScope columnScope7 = (ColumnContentScope) obj;
                UiComposer composer27 = (UiComposer) obj2;
                int intValue22 = (Integer) obj3;
                float streamIconSize = StreamBarKt.streamIconSize;
                columnScope7.getClass();
                if (composer27.shouldExecute((intValue22 & 17) != 16, intValue22 & 1)) {
                    for (StreamMode streamMode2 : (Iterable<StreamMode>) StreamMode.ENTRIES) {
                        int ordinal = streamMode2.ordinal();
                        int labelRes;
                        // Ordinal 0 picks the first label and the grid icon, and ordinal 1 picks
                        // the second label and the single-row icon. Any other ordinal calls
                        // noWhenBranch and invoke returns null.
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                CoroutineErrors.noWhenBranch();
                                return null;
                            }
                            labelRes = 2131889097;
                        } else {
                            labelRes = 2131889096;
                        }
                        String modeLabel = StringResources.stringResource(labelRes, composer27);
                        int ordinal2 = streamMode2.ordinal();
                        FontSpec modeIcon;
                        if (ordinal2 != 0) {
                            if (ordinal2 != 1) {
                                CoroutineErrors.noWhenBranch();
                                return null;
                            }
                            modeIcon = StreamLayoutIcons.singleRowIcon;
                        } else {
                            modeIcon = StreamLayoutIcons.gridIcon;
                        }
                        // Both flags are true only for the entry equal to the current mode. They
                        // go to two separate parameters of the labelled item.
                        boolean z3 = streamMode2 == streamMode;
                        boolean z4 = streamMode2 == streamMode;
                        // The semantics callback depends on the entry and the current mode, so
                        // switching modes rebuilds it for every entry.
                        boolean z5 = composer27.changedInt(streamMode2.ordinal()) | composer27.changedInt(streamMode.ordinal());
                        Object rememberedSemantics3 = composer27.rememberedValue();
                        if (z5 || rememberedSemantics3 == any) {
                            rememberedSemantics3 = new DispatchCallback(14, streamMode2, streamMode);
                            composer27.updateRememberedValue(rememberedSemantics3);
                        }
                        UnaryCallback modeSemantics = (UnaryCallback) rememberedSemantics3;
                        ActionChain itemModifier = ComposeUtilsKt.clickable(actionChain, false, modeSemantics);
                        // The select action captures the callback, the entry and the state holder.
                        // It is rebuilt when the callback or the entry's ordinal changes.
                        boolean selectChanged2 = composer27.changed(unaryCallback6) | composer27.changedInt(streamMode2.ordinal());
                        Object rememberedSelect3 = composer27.rememberedValue();
                        if (selectChanged2 || rememberedSelect3 == any) {
                            rememberedSelect3 = new SelectAction(unaryCallback6, streamMode2, stateHolder3, 7);
                            composer27.updateRememberedValue(rememberedSelect3);
                        }
                        ClDropdownItemKt.ClDropdownItemWithLabel(modeLabel, modeIcon, (NullaryCallback) rememberedSelect3, itemModifier, false, z4, false, z3, composer27, 0, 80);
                    }
                } else {
                    composer27.skipToGroupEnd();
                }
                return unitValue;
            case 28:
                // Dock icon buttons, one per dock id in the captured list, each drawing its icon
                // from a cached lambda over the dock state and id.
                List list7 = (List) this.first;
                DockState dockState = (DockState) this.second;
                StateHolder stateHolder4 = (StateHolder) this.third;
                ColumnContentScope columnScope8 = (ColumnContentScope) obj;
                UiComposer composer28 = (UiComposer) obj2;
                int intValue23 = (Integer) obj3;
                float streamIconSize2 = StreamBarKt.streamIconSize;
                columnScope8.getClass();
                if (composer28.shouldExecute((intValue23 & 17) != 16, intValue23 & 1)) {
                    for (DockId dockId : (Iterable<DockId>) list7) {
                        ComposableLambda2 dockIcon = CoreUtils.rememberCachedState(1504048591, new ObserveData(29, dockState, dockId), composer28);
                        // The button action is rebuilt when the dock state or the id's ordinal
                        // changes, and it also captures the state holder.
                        boolean dockChanged = composer28.changed(dockState) | composer28.changedInt(dockId.ordinal());
                        Object rememberedDockAction = composer28.rememberedValue();
                        if (dockChanged || rememberedDockAction == any) {
                            rememberedDockAction = new SelectAction(dockState, dockId, stateHolder4, 8);
                            composer28.updateRememberedValue(rememberedDockAction);
                        }
                        IconButtons.iconButton(dockIcon, (NullaryCallback) rememberedDockAction, null, null, null, false, null, null, composer28, 6, 508);
                    }
                } else {
                    composer28.skipToGroupEnd();
                }
                return unitValue;
            default:
                // Default branch for any caseId not handled above. It draws a button prompt sized
                // to the layout's hint key, then the captured hint text, both in the theme's hint
                // tint.
                ButtonType buttonType = (ButtonType) this.second;
                ClLayout clLayout4 = (ClLayout) this.third;
                String str19 = (String) this.first;
                RowContentScope rowScope7 = (RowContentScope) obj;
                UiComposer composer29 = (UiComposer) obj2;
                int intValue24 = (Integer) obj3;
                Set promoIds = WallpaperPromoOverlayKt.promoIds;
                rowScope7.getClass();
                if (composer29.shouldExecute((intValue24 & 17) != 16 ? true : alwaysFalse, intValue24 & 1)) {
                    // The captured button type is first resolved through
                    // ButtonPromptKt.resolveButtonType. The prompt style then follows the ambient
                    // shape-prompt setting.
                    ButtonType resolveButtonType = ButtonPromptKt.resolveButtonType(buttonType, composer29);
                    boolean useShapePrompts = ((ButtonPromptConfig) composer29.consume(UiAmbientsKt.localAmbientOptions)).useShapePrompts;
                    LocalKey themeTokens = LocalThemeTokens.CURRENT;
                    long hintTint = ((ThemeTokens2) composer29.consume(themeTokens)).colors.hintTint;
                    ButtonPromptKt.ButtonPrompt(resolveButtonType, useShapePrompts, SizeModifier.size(actionChain, clLayout4.hintKey), hintTint, false, composer29, 0, 16);
                    TextStyleValue hintStyle = ((ThemeTokens2) composer29.consume(themeTokens)).typography.hintStyle;
                    // The text takes its style from the theme's hint typography and its color from
                    // a fresh read of the hint tint.
                    TextComposables.text(str19, null, ((ThemeTokens2) composer29.consume(themeTokens)).colors.hintTint, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                            null, hintStyle, composer29, 0, 0, 131066);
                } else {
                    composer29.skipToGroupEnd();
                }
                return unitValue;
        }
    }
}
