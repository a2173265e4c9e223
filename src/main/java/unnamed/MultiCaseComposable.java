/*
 * Implements a four-argument callback that draws one of nine composable bodies, chosen by
 * dispatchCase, from two captured objects plus the subject, value, composer and change flags
 * passed at call time. Each case casts the captures and arguments to its own types, so a
 * dispatchCase paired with the wrong captures fails with a ClassCastException. Most cases fold the
 * incoming flags and composer.changed checks into a dirty mask, run the body only when
 * composer.shouldExecute allows it, and otherwise call skipCurrentGroup. Cases 2, 5 and 7 always
 * run their body. Every case returns UnitValue.INSTANCE.
 */
package unnamed;

import com.k2.consolelauncher.core.data.supabase.Game;
import com.k2.consolelauncher.core.model.ShortcutId;
import com.k2.consolelauncher.core.model.ShortcutLocation;
import com.k2.consolelauncher.core.model.TopScreenSettings;
import com.k2.consolelauncher.core.presentation.components.dialogs.ClDropdownItemKt;
import com.k2.consolelauncher.core.presentation.focus.ThemeDevFocusTargetKt;
import com.k2.consolelauncher.core.presentation.pause.PauseActivityKt;
import com.k2.consolelauncher.core.presentation.pause.PauseActivityState;
import com.k2.consolelauncher.core.presentation.pause.PauseCardSpec;
import com.k2.consolelauncher.core.presentation.pause.PauseControllersActions;
import com.k2.consolelauncher.core.presentation.pause.PauseDetailCardsKt;
import com.k2.consolelauncher.core.presentation.pause.PauseFriendsActions;
import com.k2.consolelauncher.core.presentation.pause.PauseLayout;
import com.k2.consolelauncher.core.presentation.pause.PausePagePartsKt;
import com.k2.consolelauncher.feature.home.domain.BackdropHub;
import com.k2.consolelauncher.feature.home.domain.TopArtReadiness;
import com.k2.consolelauncher.feature.home.presentation.FolderGameDetails;
import com.k2.consolelauncher.feature.home.presentation.InfoScreenKt;
import com.k2.consolelauncher.feature.home.presentation.RowAnchor;
import com.k2.consolelauncher.feature.home.presentation.ShortcutListKt;
import com.k2.consolelauncher.feature.home.presentation.ShortcutRowLayout;
import com.k2.consolelauncher.feature.home.presentation.TopScreenLayersKt;
import com.k2.consolelauncher.feature.home.presentation.browse.BrowseItems;
import com.k2.consolelauncher.feature.home.presentation.browse.FolderHeroViewKt;
import com.k2.consolelauncher.feature.home.presentation.home_menus.BackdropMetrics;
import com.k2.consolelauncher.frontend.presentation.AddablePlatform;
import com.k2.consolelauncher.frontend.presentation.AllPlatformsSetEnabled;
import com.k2.consolelauncher.frontend.presentation.AllPlatformsState;
import com.k2.consolelauncher.frontend.presentation.AllPlatformsViewModel;
import com.k2.consolelauncher.frontend.presentation.PlatformConfigKt;
import com.k2.consolelauncher.shortcuts.domain.ShortcutData;
import com.k2.consolelauncher.shortcuts.domain.ShortcutEntity;
import com.k2.consolelauncher.shortcuts.presentation.ListRowPosition;
import com.k2.consolelauncher.shortcuts.presentation.ShortcutViewState;
import com.k2.consolelauncher.shortcuts.presentation.menu.ShortcutGameInfoTabKt;
import com.k2.consolelauncher.ui.theme.ClFocusTokens;
import com.k2.consolelauncher.ui.theme.ClLayout;

import java.util.List;
import java.util.Set;

/**
 * dispatchCase values 0 to 7 have their own branch, and any other value falls through to the
 * browse-item default branch.
 */
public final class MultiCaseComposable implements ActionCallback {

    public final int dispatchCase;
    /**
     * What the two captures hold depends on dispatchCase; each branch casts them to the types it
     * expects.
     */
    public final Object firstCapture;
    public final Object secondCapture;

    public MultiCaseComposable(int dispatchCase, Object firstCapture, Object secondCapture) {

        this.dispatchCase = dispatchCase;
        this.firstCapture = firstCapture;
        this.secondCapture = secondCapture;
    }

    @Override
    public final Object invoke(Object subject, Object value, Object composerArg, Object flagsArg) {
        // rememberedValue is compared against this sentinel to tell that nothing has been
        // remembered yet at the current slot.
        Object empty = DefaultHolder.DEFAULT;
        UnitValue unit = UnitValue.INSTANCE;
        Object first = this.firstCapture;
        Object second = this.secondCapture;
        switch (this.dispatchCase) {
            // Draws one platform row, with a subtitle built from the game count and emulator name
            // looked up by shortcut id, and an enable toggle whose callback is remembered.
            case 0: {
                AllPlatformsViewModel allPlatformsViewModel = (AllPlatformsViewModel) first;
                ReadableState state = (MutableState) second;
                ShortcutData shortcutData = (ShortcutData) subject;
                boolean selected = (Boolean) value;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) flagsArg;
                // getClass on a null subject throws NullPointerException, so a null ShortcutData
                // stops here before any composition work.
                shortcutData.getClass();
                ShortcutEntity shortcutEntity = shortcutData.entity;
                int dirty;
                // When bits 6 carry no verdict yet, the data is compared here: bit 8 picks
                // instance comparison over equality, and the result is recorded as 4 for changed
                // or 2 for unchanged.
                if ((changed & 6) == 0) {
                    dirty = (((changed & 8) == 0 ? composer.changed(shortcutData) : composer.changedInstance(shortcutData)) ? 4 : 2) | changed;
                } else {
                    dirty = changed;
                }
                // The selected flag is tracked in the next slot, with 32 for changed and 16 for
                // unchanged.
                if ((changed & 48) == 0) {
                    dirty |= composer.changed(selected) ? 32 : 16;
                }
                // Mask 147 is 1, 2, 16 and 128, so the first argument is false only when both
                // slots read unchanged with bit 128 set and bit 1 clear. For example, dirty 162
                // (128, 32, 2) masks to 130, so the row recomposes because selected changed.
                if (composer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
                    Integer num = (Integer) ((AllPlatformsState) state.getValue()).gameCounts.get(ShortcutId.of(shortcutEntity.getId()));
                    // A platform with no entry in gameCounts is shown as having 0 games.
                    int gameCount = num != null ? num : 0;
                    String emulatorName = (String) ((AllPlatformsState) state.getValue()).emulators.get(ShortcutId.of(shortcutEntity.getId()));
                    String gamesLabel;
                    // A count of exactly 1 uses a fixed string resource. Any other count,
                    // including 0, is formatted into a separate resource.
                    if (gameCount == 1) {
                        gamesLabel = Strings.stringResource(composer, -1252550437, 2131888586, composer, false);
                    } else {
                        composer.startReplaceGroup(-1252548604);
                        gamesLabel = StringResources.formatString(2131888585, new Object[]{gameCount}, composer);
                        composer.endReplaceGroup(false);
                    }
                    // A missing emulator name falls back to a string resource. The else branch
                    // opens and closes an empty group with its own key, so each branch emits a
                    // group.
                    if (emulatorName == null) {
                        emulatorName = Strings.stringResource(composer, -1252545525, 2131888607, composer, false);
                    } else {
                        composer.startReplaceGroup(-1252545897);
                        composer.endReplaceGroup(false);
                    }
                    // The subtitle is always the games label, a middle dot with spaces, then the
                    // emulator name.
                    String subtitle = CodeUtil.concat3(gamesLabel, " · ", emulatorName);
                    ((AllPlatformsState) state.getValue()).getClass();
                    // The toggle shows enabled exactly when the shortcut's options do not mark it
                    // disabled.
                    Boolean enabled = !shortcutData.details.getOptions().disabled;
                    // the data counts as changed when its bits say so or the instance differs
                    boolean needsUpdate = composer.changedInstance(allPlatformsViewModel)
                            | ((dirty & 14) == 4 || ((dirty & 8) != 0 && composer.changedInstance(shortcutData)));
                    // The toggle callback is reused across recompositions unless the view model
                    // instance changed or the shortcut data was flagged as changed. In either of
                    // those cases a new AllPlatformsSetEnabled is built and stored.
                    Object onEnabledChange = composer.rememberedValue();
                    if (needsUpdate || onEnabledChange == empty) {
                        onEnabledChange = new AllPlatformsSetEnabled(allPlatformsViewModel, shortcutData);
                        composer.updateRemembered(onEnabledChange);
                    }
                    // Mask 126 passes the change bits of both shortcutData and selected through to
                    // PlatformConfig unchanged.
                    PlatformConfigKt.PlatformConfig(shortcutData, selected, subtitle, enabled, (UnaryCallback) onEnabledChange, composer, dirty & 126, 0);
                } else {
                    composer.skipCurrentGroup();
                }
                return unit;
            }
            // Lists each AddablePlatform as a dropdown item whose click runs the selection
            // callback for that platform together with onDismiss.
            case 1: {
                List list = (List) first;
                UnaryCallback selectionCallback = (UnaryCallback) second;
                LayoutScope layoutScope = (LayoutScope) subject;
                Function0 onDismiss = (Function0) value;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) flagsArg;
                layoutScope.getClass();
                onDismiss.getClass();
                // Only onDismiss is tracked, in the 48 slot. The list and callback are captures,
                // so they are checked per item below instead.
                if ((changed & 48) == 0) {
                    changed |= composer.changedInstance(onDismiss) ? 32 : 16;
                }
                // Mask 145 is 1, 16 and 128, so the list is skipped only when onDismiss reads
                // unchanged (16) with 128 set and bit 1 clear.
                if (composer.shouldExecute((changed & 145) != 144, changed & 1)) {
                    for (AddablePlatform platform : (List<AddablePlatform>) list) {
                        // (changed & 112) == 32 means onDismiss was reported changed, so a stale
                        // dismiss handler is never kept in a remembered click lambda.
                        boolean needsUpdate = composer.changed(selectionCallback) | composer.changed(platform) | (changed & 112) == 32;
                        Object onClick = composer.rememberedValue();
                        // Remembered values are read in loop order, so each list position has its
                        // own handler. The handler is rebuilt when the platform at that position
                        // differs.
                        if (needsUpdate || onClick == empty) {
                            onClick = new SwitchLambda(selectionCallback, platform, onDismiss, 3);
                            composer.updateRemembered(onClick);
                        }
                        ClDropdownItemKt.ClDropdownItem((Function0) onClick, null, false, CoreUtils.rememberCachedState(-1181763353, new ComposeContentLambda(platform, 2), composer), composer, 3072, 6);
                    }
                } else {
                    composer.skipCurrentGroup();
                }
                return unit;
            }
            // Draws the hub shelf as a shortcut row in the app-drawer location, with no skip
            // check, so it runs on every invocation.
            case 2: {
                ClLayout layout = (ClLayout) first;
                BackdropMetrics backdrop = (BackdropMetrics) second;
                BackdropHub hub = (BackdropHub) subject;
                ActionChain modifier = (ActionChain) value;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) flagsArg;
                hub.getClass();
                modifier.getClass();
                List entries = hub.shelf;
                List hubShortcutData = hub.shortcutData;
                float rowStart = layout.rowStart;
                // Horizontal padding on both sides is layout.rowStart. Top and bottom padding are
                // both the scaled hubCardHeight, and hubCardGap sets the gap between cards.
                ShortcutRowLayout shortcutRowLayout = new ShortcutRowLayout(new Padding(rowStart, ClFocusTokens.scaledSize(backdrop.hubCardHeight), rowStart, ClFocusTokens.scaledSize(backdrop.hubCardHeight)), backdrop.hubCardGap, RowAnchor.Start, false, 8, null);
                // Shifting changed left by nine and masking with 57344 moves the modifier's change
                // bits from the 112 slot into the callee's higher slot. All other arguments use
                // fixed flags.
                ShortcutListKt.ShortcutRowList(entries, hubShortcutData, ShortcutLocation.AppDrawer, modifier, null, null, false, null, null, null, shortcutRowLayout, null, null, false, 0.0f, null, null, composer, 3072 | (changed << 9 & 57344), 100663296, 0, 8118240);
                return unit;
            }
            // Draws the folder hero for the captured details, sized by the viewport height passed
            // as value.
            case 3: {
                FolderGameDetails model = (FolderGameDetails) first;
                UnaryCallback placeholderProvider = (UnaryCallback) second;
                ActionChain modifier = (ActionChain) subject;
                DpValue viewportHeight = (DpValue) value;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) flagsArg;
                modifier.getClass();
                int dirty = changed;
                if ((changed & 6) == 0) {
                    dirty |= composer.changed(modifier) ? 4 : 2;
                }
                if ((changed & 48) == 0) {
                    // The height is compared by its unwrapped float, so a new DpValue holding the
                    // same value does not count as a change.
                    dirty |= composer.changed(viewportHeight.value) ? 32 : 16;
                }
                if (composer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
                    // Calling placeholderProvider with Integer.MAX_VALUE yields the slot content
                    // passed to the hero. The flags move modifier bits from 14 to 112 and height
                    // bits from 112 to 7168, matching the callee's second and fourth arguments.
                    FolderHeroViewKt.renderFolderHero(model, modifier, (SlotContent) placeholderProvider.invoke(Integer.MAX_VALUE), viewportHeight.value, composer, (dirty << 6) & 7168 | (dirty << 3) & 112);
                } else {
                    composer.skipCurrentGroup();
                }
                return unit;
            }
            // Draws the top-screen backdrop for the resolved shortcut, with scanlines on or off as
            // passed in value.
            case 4: {
                TopScreenSettings topScreenSettings = (TopScreenSettings) first;
                TopArtReadiness readiness = (TopArtReadiness) second;
                ShortcutData resolvedEntity = (ShortcutData) subject;
                boolean showScanlines = (Boolean) value;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) flagsArg;
                CompositionLocal revealed = InfoScreenKt.focusedArtState;
                resolvedEntity.getClass();
                int dirty = changed;
                if ((changed & 6) == 0) {
                    // Bit 8 selects instance comparison over equality for the shortcut, as in case
                    // 0.
                    dirty |= ((changed & 8) == 0 ? composer.changed(resolvedEntity) : composer.changedInstance(resolvedEntity)) ? 4 : 2;
                }
                if ((changed & 48) == 0) {
                    dirty |= composer.changed(showScanlines) ? 32 : 16;
                }
                if (composer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
                    TopScreenSettings.Companion companion = TopScreenSettings.Companion;
                    // The shortcut's bits (mask 14) pass through unchanged, and the scanline bits
                    // are shifted from 112 into 57344 for the callee's fifth argument.
                    TopScreenLayersKt.TopBackdropLayer(resolvedEntity, topScreenSettings, null, readiness, showScanlines, composer, (dirty << 9 & 57344) | (dirty & 14));
                } else {
                    composer.skipCurrentGroup();
                }
                return unit;
            }
            // Builds the pause controller page as a column of cards chosen by the pause layout,
            // with no skip check.
            case 5: {
                List configurableControllers = (List) first;
                PauseControllersActions actions = (PauseControllersActions) second;
                ActionChain modifier = (ActionChain) subject;
                Set expanded = (Set) value;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) flagsArg;
                modifier.getClass();
                expanded.getClass();
                // Each card body is cached under its own fixed key. The first two share
                // ControllerCardLambda, told apart only by the trailing variant number.
                ComposableLambda composableLambda = CoreUtils.rememberCachedState(-1989610723, new ControllerCardLambda(configurableControllers, actions, 0), composer);
                PauseCardSpec spec = new PauseCardSpec(0.0f, false, 0.0f, composableLambda, 7, null);
                ComposableLambda composableLambda2 = CoreUtils.rememberCachedState(-1834596595, new ControllerCardLambda(configurableControllers, actions, 1), composer);
                PauseCardSpec spec2 = new PauseCardSpec(0.0f, false, 0.0f, composableLambda2, 7, null);
                ComposableLambda composableLambda3 = CoreUtils.rememberCachedState(709262021, new SetLambda(0, expanded), composer);
                PauseCardSpec spec3 = new PauseCardSpec(0.0f, false, 0.0f, composableLambda3, 7, null);
                ComposableLambda composableLambda4 = CoreUtils.rememberCachedState(636586286, new ActionsLambda(actions, 0), composer);
                PauseCardSpec spec4 = new PauseCardSpec(0.0f, false, 0.0f, composableLambda4, 6, null);
                // The visibility lookup runs inside its own replace group, so its composition
                // state stays apart from the surrounding calls.
                composer.startReplaceGroup(-1864377498);
                boolean comingSoonVisible = PausePagePartsKt.isComingSoonVisible(actions.onHotkeys, composer);
                PauseCardSpec ensuredSpec4 = spec4;
                // When isComingSoonVisible returns false, the fourth card is replaced by null in
                // the lists built below.
                if (!comingSoonVisible) {
                    ensuredSpec4 = null;
                }
                composer.endReplaceGroup(false);
                // The Small layout shows the first, second and optional fourth cards. Any other
                // layout also includes the third card, built from the expanded set. The modifier's
                // bits move from 14 to 112 for the callee's second argument.
                PauseDetailCardsKt.PauseCardColumn((composer.consume(PausePagePartsKt.LocalPauseLayout) == PauseLayout.Small ? Collections2.concatLists(new List[]{Collections2.singletonList(spec), ArrayUtils.asList(new PauseCardSpec[]{spec2, ensuredSpec4})}) : Collections2.concatLists(new List[]{Collections2.singletonList(spec), Collections2.singletonList(spec2), ArrayUtils.asList(new PauseCardSpec[]{spec3, ensuredSpec4})})), modifier, null, null, null, composer, (changed << 3) & 112, 28);
                return unit;
            }
            // Draws the friends activity list inside a two-column card scope.
            case 6: {
                PauseActivityState activityState = (PauseActivityState) first;
                PauseFriendsActions friendsActions = (PauseFriendsActions) second;
                LayoutScope twoColumnScope = (LayoutScope) subject;
                ColumnLayoutScope cardScope = (ColumnLayoutScope) value;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) flagsArg;
                twoColumnScope.getClass();
                cardScope.getClass();
                int dirty = changed;
                if ((changed & 6) == 0) {
                    dirty |= composer.changed(twoColumnScope) ? 4 : 2;
                }
                if ((changed & 48) == 0) {
                    dirty |= composer.changed(cardScope) ? 32 : 16;
                }
                if (composer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
                    PauseActivityState resolvedActivityState = activityState;
                    // A null activity state is replaced by a freshly built default each time the
                    // body runs, so ActivityList never receives null.
                    if (activityState == null) {
                        resolvedActivityState = new PauseActivityState(null, 1, null);
                    }
                    // The column scope's bits (mask 14) pass through, and the card scope's bits
                    // shift from 112 to 7168 for the callee's fourth argument.
                    PauseActivityKt.ActivityList(twoColumnScope, resolvedActivityState, friendsActions.onActivity, cardScope, composer, (dirty & 14) | ((dirty << 6) & 7168));
                } else {
                    composer.skipCurrentGroup();
                }
                return unit;
            }
            // Chooses between the fallback content and a game title header. The flags are unboxed
            // but unused, and there is no skip check.
            case 7: {
                Game game = (Game) first;
                ComposableLambda contentFallback = (ComposableLambda) second;
                ColumnScope columnScope = (ColumnScope) subject;
                boolean hasTitle = (Boolean) value;
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                columnScope.getClass();
                // The fallback is shown whenever a title already exists or no game is known. Only
                // a titleless, known game gets GameTitleHeader.
                if (hasTitle || game == null) {
                    // Each branch uses a different group key, so switching branches replaces the
                    // group's content rather than reusing the other branch's slots.
                    composer.startReplaceGroup(-1975575443);
                    contentFallback.invoke(composer, 0);
                } else {
                    composer.startReplaceGroup(-1975574983);
                    ShortcutGameInfoTabKt.GameTitleHeader(game, composer, 0);
                }
                composer.endReplaceGroup(false);
                return unit;
            }
            // Draws one browse-list item at the given index inside a focus target keyed by that
            // index.
            default: {
                BrowseItems items = (BrowseItems) first;
                ComposableLambda card = (ComposableLambda) second;
                ItemScope itemScope = (ItemScope) subject;
                Integer boxedIndex = (Integer) value;
                int index = boxedIndex;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) flagsArg;
                itemScope.getClass();
                int dirty = changed;
                if ((changed & 6) == 0) {
                    dirty |= composer.changed(itemScope) ? 4 : 2;
                }
                if ((changed & 48) == 0) {
                    dirty |= composer.changed(index) ? 32 : 16;
                }
                if (composer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
                    ShortcutViewState shortcut = items.get(index);
                    // An index with no shortcut draws nothing, but the group is still entered.
                    if (shortcut != null) {
                        // A lone item is Only, because size 1 is tested first. With four items,
                        // index 0 is First, 3 is Last, and 1 and 2 are Middle.
                        ListRowPosition position = items.getSize() == 1 ? ListRowPosition.Only : index == 0 ? ListRowPosition.First : index == items.getSize() - 1 ? ListRowPosition.Last : ListRowPosition.Middle;
                        ItemLambda focusContent = new ItemLambda(position, card, itemScope, index, shortcut, items);
                        // The index's change bits (mask 112) are kept, and fixed flags are added
                        // for the label and content arguments.
                        int focusFlags = (dirty & 112) | 390;
                        ThemeDevFocusTargetKt.ThemeDevFocusTarget("item", boxedIndex, CoreUtils.rememberCachedState(-1134228305, focusContent, composer), composer, focusFlags, 0);
                    }
                } else {
                    composer.skipCurrentGroup();
                }
                return unit;
            }
        }
    }
}
