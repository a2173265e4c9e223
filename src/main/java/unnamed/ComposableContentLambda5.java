/*
 * Packs many small composable bodies into one class. Each instance stores an integer selector and
 * four untyped captures, and invoke(composer, changed) switches on the selector to pick which body
 * runs, casting the captures to the types that body expects. Most branches hand their captures
 * straight to another composable function. The rest build layout nodes themselves, cache callbacks
 * in composer slots, and skip their work when the changed bits allow it. The only state is the
 * five final fields set at construction, so whoever builds an instance must pick a selector and
 * supply captures whose order and types match the branch that will read them.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.k2.consolelauncher.core.data.SettingsRepository;
import com.k2.consolelauncher.core.data.supabase.Game;
import com.k2.consolelauncher.core.domain.online.RecentPlayerUi;
import com.k2.consolelauncher.core.model.ImageType;
import com.k2.consolelauncher.core.model.SurfaceKind;
import com.k2.consolelauncher.core.presentation.ScreenState;
import com.k2.consolelauncher.core.presentation.components.AchievementSource;
import com.k2.consolelauncher.core.presentation.components.ClKeysKt;
import com.k2.consolelauncher.core.presentation.components.ClSliderSpec;
import com.k2.consolelauncher.core.presentation.components.layout.FitLayoutKt;
import com.k2.consolelauncher.core.presentation.pause.PauseAchievementsState;
import com.k2.consolelauncher.core.presentation.pause.PauseActivityState;
import com.k2.consolelauncher.core.presentation.pause.PauseCardColors;
import com.k2.consolelauncher.core.presentation.pause.PauseCardColorsKt;
import com.k2.consolelauncher.core.presentation.pause.PauseFriendsState;
import com.k2.consolelauncher.core.presentation.pause.PauseLead;
import com.k2.consolelauncher.core.presentation.pause.PauseOverviewKt;
import com.k2.consolelauncher.core.presentation.pause.PauseRecentActions;
import com.k2.consolelauncher.core.presentation.pause.PauseRecentPlayersKt;
import com.k2.consolelauncher.core.presentation.pause.PauseSurfaceKt;
import com.k2.consolelauncher.core.presentation.pause.PauseSystemActions;
import com.k2.consolelauncher.core.presentation.pause.PauseSystemPageKt;
import com.k2.consolelauncher.core.presentation.pause.QuickSettingsState;
import com.k2.consolelauncher.core.presentation.slots.PartyPauseSummary;
import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingState;
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingCallbacks;
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingSection;
import com.k2.consolelauncher.feature.home.presentation.FocusedTileBounds;
import com.k2.consolelauncher.feature.home.presentation.MainScreenViewModel;
import com.k2.consolelauncher.feature.home.presentation.ScreenSelectorKt;
import com.k2.consolelauncher.feature.home.presentation.home_menus.StreamCellMetrics;
import com.k2.consolelauncher.feature.home.presentation.home_menus.StreamMenuKt;
import com.k2.consolelauncher.feature.home.presentation.m3.M3FocusedTitleKt;
import com.k2.consolelauncher.feature.home.presentation.m3.M3HomeMetrics;
import com.k2.consolelauncher.feature.widgets.domain.PlaytimeState;
import com.k2.consolelauncher.feature.widgets.ui.PlaytimeWidgetKt;
import com.k2.consolelauncher.feature.widgets.ui.WidgetRoom;
import com.k2.consolelauncher.pauseoverlay.OverlayTutorialUiKt;
import com.k2.consolelauncher.profiles.ProfileSwitcherState;
import com.k2.consolelauncher.profiles.presentation.ProfileSwitcherContentKt;
import com.k2.consolelauncher.romm.download.RommDownloadControl;
import com.k2.consolelauncher.rommsettings.download.RommDownloadPromptActivityKt;
import com.k2.consolelauncher.settings.presentation.artwork.ArtworkActions;
import com.k2.consolelauncher.settings.presentation.artwork.ArtworkUiState;
import com.k2.consolelauncher.settings.presentation.customize.ThemeColorPickerDialogKt;
import com.k2.consolelauncher.settings.presentation.looks.ScreenLooksActions;
import com.k2.consolelauncher.settings.presentation.looks.ScreenLooksState;
import com.k2.consolelauncher.settings.presentation.pages.ScreenTilesKt;
import com.k2.consolelauncher.shortcuts.domain.ShortcutData;
import com.k2.consolelauncher.shortcuts.domain.ShortcutEntity;
import com.k2.consolelauncher.shortcuts.presentation.ShortcutLaunchDialogRegistry;
import com.k2.consolelauncher.shortcuts.presentation.ShortcutMenuScreenKt;
import com.k2.consolelauncher.shortcuts.presentation.ShortcutOptions;
import com.k2.consolelauncher.shortcuts.presentation.ShortcutRemoveDialogKt;
import com.k2.consolelauncher.shortcuts.presentation.TileMenuKt;
import com.k2.consolelauncher.shortcuts.presentation.menu.ComposableSingletons$PlaySplitButtonKt;
import com.k2.consolelauncher.shortcuts.presentation.menu.ComposableSingletons$ShortcutPlatformAchievementsTabKt;
import com.k2.consolelauncher.shortcuts.presentation.menu.PlatformAchievementsTabUi;
import com.k2.consolelauncher.shortcuts.presentation.menu.ShortcutGameInfoTabKt;
import com.k2.consolelauncher.shortcuts.presentation.menu.ShortcutMediaPageKt;
import com.k2.consolelauncher.shortcuts.presentation.menu.ShortcutPlatformAchievementsTabKt;
import com.k2.consolelauncher.shortcuts.presentation.menu.ShortcutRetroDetailsState;
import com.k2.consolelauncher.shortcuts.presentation.menu.ShortcutRetroDetailsViewModel;
import com.k2.consolelauncher.shortcuts.presentation.menu.ShortcutTabContent;
import com.k2.consolelauncher.ui.theme.ClFocusKt;
import com.k2.consolelauncher.ui.theme.ClLayout;
import com.k2.consolelauncher.ui.theme.ClMotion;
import com.k2.consolelauncher.ui.theme.ClSurface;
import com.k2.consolelauncher.ui.theme.ClTheme;
import com.k2.consolelauncher.ui.theme.icons.ClIcon;
import com.k2.consolelauncher.ui.theme.icons.ClIconSetKt;

import java.util.Iterator;
import java.util.List;

/**
 * Selectors 0 to 28 each have their own case; any other value falls to the default branch. That
 * branch expects ShortcutOptions, a ComposeContext, a content function and a state whose value is
 * the dismiss callback.
 */
public final class ComposableContentLambda5 implements ComposableFunction2 {
    /**
     * Branch key for invoke, fixed for the life of the instance; the same instance always runs the
     * same body.
     */
    public final int selector;
    /**
     * The captures are typed Object, so a capture of the wrong type is not caught here; it fails
     * with ClassCastException only when its branch casts it inside invoke.
     */
    public final Object firstCapture;
    public final Object secondCapture;
    public final Object thirdCapture;
    public final Object fourthCapture;

    /**
     * Always selects branch 21, the platform achievements tab. The parameters are stored in the
     * order that branch reads them: ui as first, onAction as second, onBack as third and
     * tabModifier as fourth.
     */
    public ComposableContentLambda5(PlatformAchievementsTabUi ui, Action1 onAction, Function0 onBack, Modifier tabModifier, int changed) {
        this.selector = 21;
        ComposeSlot tabContent = ComposableSingletons$ShortcutPlatformAchievementsTabKt.platformAchievementsTabContent;
        this.firstCapture = ui;
        this.secondCapture = onAction;
        this.thirdCapture = onBack;
        this.fourthCapture = tabModifier;
    }

    /**
     * General form: the caller chooses the branch with selector and must pass the captures in the
     * order that branch casts them. For example, selector 13 expects a RommDownloadControl, two
     * Action1 callbacks and a Function0.
     */
    public ComposableContentLambda5(Object firstCapture, Object secondCapture, Object thirdCapture, Object fourthCapture, int selector) {
        this.selector = selector;
        this.firstCapture = firstCapture;
        this.secondCapture = secondCapture;
        this.thirdCapture = thirdCapture;
        this.fourthCapture = fourthCapture;
    }

    /**
     * Stores selector and the four captures exactly as the five-argument constructor does, so both
     * forms give instances that behave the same.
     */
    public ComposableContentLambda5(Object firstCapture, Object secondCapture, Object thirdCapture, Object fourthCapture, int flags, int selector) {
        this.selector = selector;
        this.firstCapture = firstCapture;
        this.secondCapture = secondCapture;
        this.thirdCapture = thirdCapture;
        this.fourthCapture = fourthCapture;
    }

    /**
     * Runs the body chosen by selector with the composer and the boxed changed bit set, and
     * returns the Unit value from every branch. The captures are copied into locals before the
     * switch so each branch casts them once under its own names.
     */
    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        int selector = this.selector;
        // Starts as the empty modifier and is the base of every modifier chain built below. Only
        // branch 23 reassigns it, to carry its shape background.
        Modifier modifier = ModifierCompanion.empty;
        // Sentinel that nextSlot returns for a slot never written. Each cached callback below is
        // built when its slot still holds this value, which happens on the first pass, or when its
        // inputs changed.
        Object empty = DefaultHolder.DEFAULT;
        UnitValue unitValue = UnitValue.INSTANCE;
        Object fourth = this.fourthCapture;
        Object third = this.thirdCapture;
        Object second = this.secondCapture;
        Object first = this.firstCapture;
        switch (selector) {
            case 0: {
                final OnboardingState onboardingState = (OnboardingState) first;
                ClMotion clMotion = (ClMotion) second;
                Drawable drawable = (Drawable) third;
                final OnboardingCallbacks onboardingCallbacks = (OnboardingCallbacks) fourth;
                Composer composer = (Composer) composerObj;
                int intValue = ((Integer) changedObj).intValue();
                // The second argument is false only when the low two bits of changed are binary
                // 10. For changed 6, 6 & 3 gives 2 and the test is false, so the composer may skip
                // and skipCurrentGroup keeps the earlier output. For changed 7, 7 & 3 gives 3 and
                // the body runs. Every branch that does its own work uses this same guard.
                if (composer.shouldRun(intValue & 1, (intValue & 3) != 2)) {
                    final OnboardingSection onboardingSection = onboardingState.currentSection;
                    Modifier fullWidth = SizeModifier.fraction(modifier, 1.0f);
                    // The transition is rebuilt only when clMotion changed or on the first pass,
                    // so recompositions with the same motion keep one transition object and the
                    // animation is not restarted by a new spec.
                    boolean changedMotion = composer.changed(clMotion);
                    Object transitionSlot = composer.nextSlot();
                    if (changedMotion || transitionSlot == empty) {
                        transitionSlot = new MotionTransition(clMotion, 2);
                        composer.updateSlot(transitionSlot);
                    }
                    // The current section is the animation target, so a change of
                    // onboardingState.currentSection starts a transition. The per-section content
                    // is remembered under a fixed key together with the state, drawable and
                    // callbacks it needs.
                    ComposeHelpers.animatedContent(onboardingSection, fullWidth, (Action1) transitionSlot, null, "onboarding_section", null, CoreUtils.rememberCachedState(-1039973885, new ScreenSectionLambda(onboardingState, drawable, onboardingCallbacks, 2), composer), composer, 1597488, 40);
                } else {
                    composer.skipCurrentGroup();
                }
                return unitValue;
            }
            case 1: {
                List firstList = (List) first;
                List secondList = (List) second;
                Function0 onDismiss = (Function0) third;
                Modifier tutorialModifier = (Modifier) fourth;
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                // Hands the two lists, the dismiss callback and the modifier to the tutorial
                // overlay in capture order. This branch has no skip test of its own, and neither
                // do the other forwarding branches.
                OverlayTutorialUiKt.tutorialOverlay(firstList, secondList, onDismiss, tutorialModifier, composer, ChangedFlags.of(1));
                return unitValue;
            }
            case 2: {
                // Branches 2, 4, 5 and 6 share one shape: a state object, a click callback, a
                // focus handle and a modifier, handed to the matching pause overview card in that
                // order.
                PauseAchievementsState pauseAchievementsState = (PauseAchievementsState) first;
                Function0 onClick = (Function0) second;
                FocusHandle focusHandle = (FocusHandle) third;
                Modifier cardModifier = (Modifier) fourth;
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                PauseOverviewKt.achievementsCard(pauseAchievementsState, onClick, focusHandle, cardModifier, composer, ChangedFlags.of(1));
                return unitValue;
            }
            case 3: {
                PauseLead.Suspended suspended = (PauseLead.Suspended) first;
                FocusHandle firstFocus = (FocusHandle) second;
                PauseCardColors pauseCardColors = (PauseCardColors) third;
                ComposeSlot leadingContent = (ComposeSlot) fourth;
                Composer composer = (Composer) composerObj;
                int intValue = ((Integer) changedObj).intValue();
                // The same column alignment serves the inner text column in the row layout and the
                // outer column in the stacked layout.
                HorizontalAlignment columnAlignment = Alignments.columnAlignment;
                // Boxed zero passed as the changed value when the text body is invoked, in both
                // layouts.
                Integer noChanges = 0;
                if (composer.shouldRun(intValue & 1, (intValue & 3) != 2)) {
                    // Only the first two suspended items get a tile, and an empty list draws
                    // nothing. For items a, b, c, only a and b are shown, with index running 0
                    // then 1.
                    Iterator iterator = CollectionUtils.take(suspended.items, 2).iterator();
                    int index = 0;
                    while (iterator.hasNext()) {
                        Object next = iterator.next();
                        int nextIndex = index + 1;
                        // Guards the running index against int overflow before it is used. With at
                        // most two items it only ever holds 0 or 1.
                        if (index < 0) {
                            CollectionErrors.throwIndexOverflow();
                            throw null;
                        }
                        ModifierTagItem item = (ModifierTagItem) next;
                        // The accessibility description is a string resource formatted with the
                        // item's label as its single argument, so two items with different labels
                        // get different descriptions.
                        String description = StringResources.stringResource(2131887875, new Object[]{item.label}, composer);
                        // Reads the fit level from the composition. A value above zero lays the
                        // tile out as a row with a fixed-size leading slot; zero or below stacks
                        // the leading content above the text in a column.
                        boolean useRow = ((Number) composer.consume(FitLayoutKt.fitLevelProperties)).intValue() > 0;
                        // The test tag joins a fixed prefix to item.key, so each tile can be found
                        // by its key; an item with key x is tagged pauseSuspendedOverviewTile:x.
                        // Items sharing a key would share a tag.
                        Modifier tagged = LayoutModifiers.testTag(SizeModifier.fraction(modifier, 1.0f), "pauseSuspendedOverviewTile:".concat(item.key));
                        // The semantics action holding the description is cached and rebuilt only
                        // when the formatted description string changes.
                        boolean changed = composer.changed(description);
                        Object semanticsSlot = composer.nextSlot();
                        if (changed || semanticsSlot == empty) {
                            semanticsSlot = new SemanticsLabelAction(description, 17);
                            composer.updateSlot(semanticsSlot);
                        }
                        // Only the tile at index 0 gets the focus requester, so requesting focus
                        // on firstFocus lands on the top item; the second tile adds the empty
                        // modifier instead.
                        Modifier tile = SemanticsModifier.semantics(tagged, true, (Action1) semanticsSlot).then(index == 0 ? FocusModifiers.focusRequester(modifier, firstFocus) : modifier);
                        CardColorSet defaultColors = PauseCardColorsKt.defaultColors;
                        // The tint comes from the card colors, resolved against the theme's Row
                        // surface color as the fallback input.
                        long tint = pauseCardColors.resolveTint(ClTheme.tokensFrom(composer).surfaces.forKind(SurfaceKind.Row).color);
                        // Highlight defaults to the theme's Chip surface color; a non-null
                        // pauseCardColors.highlight replaces it with its own value.
                        long highlightColor = ClTheme.tokensFrom(composer).surfaces.forKind(SurfaceKind.Chip).color;
                        ColorOps highlight = pauseCardColors.highlight;
                        if (highlight != null) {
                            highlightColor = highlight.value;
                        }
                        ClSurface surface = ClTheme.tokensFrom(composer).surfaces.forKind(SurfaceKind.Row);
                        // The click action captures both the suspended lead and this item, and is
                        // rebuilt when either of them changes.
                        boolean changedItem = composer.changed(suspended) | composer.changed(item);
                        Object clickSlot = composer.nextSlot();
                        if (changedItem || clickSlot == empty) {
                            clickSlot = new JumpAction(suspended, item, 1);
                            composer.updateSlot(clickSlot);
                        }
                        // Wraps the tile modifier in the pause surface with the tint, highlight
                        // color, Row surface and cached click action, then pads by 8, so the tile
                        // content sits inside the surface.
                        Modifier padded = LazyFactory.padding(PauseSurfaceKt.pauseSurface(tile, tint, highlightColor, null, null, (Function0) clickSlot, false, false, surface, null, composer, 0, 0, 3564), 8.0f);
                        // Leading content is remembered under a fixed key and built from the card
                        // colors, the caller's leadingContent slot and this item.
                        ComposeSlot leading = CoreUtils.rememberCachedState(1692670694, new ComposeContentLambda2(pauseCardColors, leadingContent, item, 18), composer);
                        // The text body is created fresh on each pass from the item and the card
                        // colors, and is invoked inside whichever layout is chosen below.
                        ComposableLambdaBody body = new ComposableLambdaBody(17, item, pauseCardColors);
                        if (useRow) {
                            // Each layout opens a group with its own key, so switching between row
                            // and column gives the composer a different group rather than reusing
                            // the other layout's nodes.
                            composer.startGroup(1493301074);
                            // Row children are spaced 8 apart and aligned by the row alignment.
                            RowLayoutPolicy rowPolicy = RowPolicies.rowMeasurePolicy(new SpacedBy(8.0f, true, new SpacingAlignment(12)), Alignments.rowAlignment, composer, 54);
                            // The compound key and the composition-local scope are taken before
                            // the node starts, so the node records the key and locals of this
                            // position.
                            int hashCode = Long.hashCode(composer.compoundKey);
                            CompositionContext localScope = composer.currentCompositionLocalScope();
                            Modifier materialized = DrawContextHelper.composed(composer, padded);
                            ComposeNodeDefaults.companion.getClass();
                            NodeFactory constructor = ComposeNodeSlots.constructor;
                            // startNode begins the row node. While the composer is inserting, a
                            // new node is created from the constructor; otherwise the node already
                            // at this position is reused.
                            composer.startNode();
                            if (composer.inserting) {
                                composer.createNode(constructor);
                            } else {
                                composer.useNode();
                            }
                            NodeSetter setPolicy = ComposeNodeSlots.measurePolicy;
                            // The node fields are set in a fixed order: measure policy,
                            // composition locals, composite key, a reset step, then the
                            // materialized modifier. Every node built in this class follows the
                            // same sequence.
                            ComposeUtils.setNodeField(setPolicy, composer, rowPolicy);
                            NodeSetter setDensity = ComposeNodeSlots.density;
                            ComposeUtils.setNodeField(setDensity, composer, localScope);
                            Integer compositeKey = hashCode;
                            NodeSetter setKey = ComposeNodeSlots.compositeKey;
                            ComposeUtils.setNodeField(setKey, composer, compositeKey);
                            NodeReset reset = ComposeNodeSlots.reset;
                            ComposeUtils.resetNode(reset, composer);
                            NodeSetter setModifier = ComposeNodeSlots.modifier;
                            ComposeUtils.setNodeField(setModifier, composer, materialized);
                            // In the row, the leading slot is a 36 by 36 square.
                            leading.invoke(SizeModifier.size(modifier, 36.0f), composer, Integer.valueOf(54));
                            // Weight 1 lets the inner text column take whatever width is left
                            // after the 36-unit leading slot and the 8-unit spacing.
                            WeightModifier weight = new WeightModifier(1.0f, true);
                            ColumnLayoutPolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.columnArrangement, columnAlignment, composer, 0);
                            int columnHashCode = Long.hashCode(composer.compoundKey);
                            CompositionContext columnScope = composer.currentCompositionLocalScope();
                            Modifier columnMaterialized = DrawContextHelper.composed(composer, weight);
                            // The inner column is a second node nested inside the row, created or
                            // reused under the same rule as the row.
                            composer.startNode();
                            if (composer.inserting) {
                                composer.createNode(constructor);
                            } else {
                                composer.useNode();
                            }
                            ComposeUtils.setNodeField(setPolicy, composer, columnPolicy);
                            ComposeUtils.setNodeField(setDensity, composer, columnScope);
                            // Applies the column's composite key with the same set-key and reset
                            // steps the outer node used.
                            NodeHelpers.applyCompositeKey(columnHashCode, composer, setKey, composer, reset);
                            ComposeUtils.setNodeField(setModifier, composer, columnMaterialized);
                            body.invoke(composer, noChanges);
                            // The first endGroup(true) closes the inner column node and the second
                            // closes the row node; endGroup(false) then closes the group opened
                            // for the row layout. Dropping any of them breaks the composer's group
                            // nesting.
                            composer.endGroup(true);
                            composer.endGroup(true);
                            composer.endGroup(false);
                        } else {
                            composer.startGroup(1493685877);
                            // The column stacks the leading content above the text with 6 units
                            // between them.
                            ColumnLayoutPolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(new SpacedBy(6.0f, true, new SpacingAlignment(12)), columnAlignment, composer, 6);
                            int hashCode = Long.hashCode(composer.compoundKey);
                            CompositionContext localScope = composer.currentCompositionLocalScope();
                            Modifier materialized = DrawContextHelper.composed(composer, padded);
                            ComposeNodeDefaults.companion.getClass();
                            NodeFactory constructor = ComposeNodeSlots.constructor;
                            // The single column node is created on insert or reused afterwards,
                            // the same as in the row layout.
                            composer.startNode();
                            if (composer.inserting) {
                                composer.createNode(constructor);
                            } else {
                                composer.useNode();
                            }
                            ComposeUtils.setNodeField(ComposeNodeSlots.measurePolicy, composer, columnPolicy);
                            ComposeUtils.setNodeField(ComposeNodeSlots.density, composer, localScope);
                            Integer compositeKey = hashCode;
                            ComposeUtils.setNodeField(ComposeNodeSlots.compositeKey, composer, compositeKey);
                            ComposeUtils.resetNode(ComposeNodeSlots.reset, composer);
                            ComposeUtils.setNodeField(ComposeNodeSlots.modifier, composer, materialized);
                            // In the column, the leading slot fills the width and takes weight 1,
                            // so it grows into the height the text leaves free.
                            leading.invoke(SizeModifier.fillWidth(modifier, 1.0f).then(new WeightModifier(1.0f, true)), composer, Integer.valueOf(48));
                            body.invoke(composer, noChanges);
                            // Closes the column node and then the group opened for the column
                            // layout.
                            composer.endGroup(true);
                            composer.endGroup(false);
                        }
                        // The index advances only after a tile is fully emitted, so the next
                        // tile's focus test sees the right position.
                        index = nextIndex;
                    }
                } else {
                    composer.skipCurrentGroup();
                }
                return unitValue;
            }
            case 4: {
                PartyPauseSummary partyPauseSummary = (PartyPauseSummary) first;
                Function0 onClick = (Function0) second;
                FocusHandle focusHandle = (FocusHandle) third;
                Modifier cardModifier = (Modifier) fourth;
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                // Party summary card: same argument order as the other pause overview cards.
                PauseOverviewKt.partyCard(partyPauseSummary, onClick, focusHandle, cardModifier, composer, ChangedFlags.of(1));
                return unitValue;
            }
            case 5: {
                PauseActivityState pauseActivityState = (PauseActivityState) first;
                Function0 onClick = (Function0) second;
                FocusHandle focusHandle = (FocusHandle) third;
                Modifier cardModifier = (Modifier) fourth;
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                PauseOverviewKt.activityCard(pauseActivityState, onClick, focusHandle, cardModifier, composer, ChangedFlags.of(1));
                return unitValue;
            }
            case 6: {
                PauseFriendsState pauseFriendsState = (PauseFriendsState) first;
                Function0 onClick = (Function0) second;
                FocusHandle focusHandle = (FocusHandle) third;
                Modifier cardModifier = (Modifier) fourth;
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                PauseOverviewKt.friendsCard(pauseFriendsState, onClick, focusHandle, cardModifier, composer, ChangedFlags.of(1));
                return unitValue;
            }
            case 7: {
                PauseRecentActions pauseRecentActions = (PauseRecentActions) first;
                RecentPlayerUi recentPlayerUi = (RecentPlayerUi) second;
                RecentPlayerUi otherRecentPlayerUi = (RecentPlayerUi) third;
                Function0 onDismiss = (Function0) fourth;
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                // Both RecentPlayerUi captures go to the recent player menu in order, ahead of the
                // dismiss callback.
                PauseRecentPlayersKt.recentPlayerMenu(pauseRecentActions, recentPlayerUi, otherRecentPlayerUi, onDismiss, composer, ChangedFlags.of(1));
                return unitValue;
            }
            case 8: {
                QuickSettingsState quickSettingsState = (QuickSettingsState) first;
                ComposableFunction2 content = (ComposableFunction2) second;
                PauseSystemActions pauseSystemActions = (PauseSystemActions) third;
                Modifier pageModifier = (Modifier) fourth;
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                // Quick settings page: the content function is passed through unchanged, between
                // the state and the system actions.
                PauseSystemPageKt.PauseQuickSettings(quickSettingsState, content, pauseSystemActions, pageModifier, composer, ChangedFlags.of(1));
                return unitValue;
            }
            case 9: {
                ShapeSpec shape = (ShapeSpec) first;
                String label = (String) second;
                MutableState expandedState = (MutableState) third;
                MutableState focusedState = (MutableState) fourth;
                Composer composer = (Composer) composerObj;
                int intValue = ((Integer) changedObj).intValue();
                if (composer.shouldRun(intValue & 1, (intValue & 3) != 2)) {
                    // The expand and focus callbacks below are created once, when their slots are
                    // still empty, with no change check. They wrap expandedState and focusedState.
                    SplitButtonKit splitButtonKit = SplitButtonKit.INSTANCE;
                    // Reading expandedState during composition means a change to it recomposes
                    // this branch.
                    boolean expanded = (Boolean) expandedState.getValue();
                    Object expandSlot = composer.nextSlot();
                    if (expandSlot == empty) {
                        expandSlot = new RecentPlayerCallback(expandedState, 23);
                        composer.updateSlot(expandSlot);
                    }
                    Action1 onExpandedChange = (Action1) expandSlot;
                    Object focusSlot = composer.nextSlot();
                    if (focusSlot == empty) {
                        focusSlot = new RecentPlayerCallback(focusedState, 24);
                        composer.updateSlot(focusSlot);
                    }
                    // Focus change events go to the cached focus callback. The focus indicator
                    // uses the given shape and the current focusedState value.
                    Modifier focused = ClFocusKt.clFocusIndicator(FocusEvents.onFocusChanged(modifier, (Action1) focusSlot), shape, (Boolean) focusedState.getValue(), 0L, 0L, 0L, 0.0f, false, false, null, composer, 0, 0, 2044);
                    Object activateSlot = composer.nextSlot();
                    if (activateSlot == empty) {
                        // The activation handler attached by clActivateOnA runs this toggle
                        // action, which is built on expandedState and cached once like the two
                        // callbacks above.
                        activateSlot = new ToggleStateAction(expandedState, 1);
                        composer.updateSlot(activateSlot);
                    }
                    Modifier activatable = ClKeysKt.clActivateOnA(focused, (Function0) activateSlot);
                    // The semantics label action is rebuilt only when the label string changes;
                    // the false argument is passed to semantics, unlike the true used in branch 3.
                    boolean changedLabel = composer.changed(label);
                    Object labelSlot = composer.nextSlot();
                    if (changedLabel || labelSlot == empty) {
                        labelSlot = new SemanticsLabelAction(label, 21);
                        composer.updateSlot(labelSlot);
                    }
                    // The split button gets the current expanded value and the change callback,
                    // along with the focus, activation and label modifiers, and always draws the
                    // same fixed play button content.
                    splitButtonKit.render(expanded, onExpandedChange, SemanticsModifier.semantics(activatable, false, (Action1) labelSlot), false, null, null, null, null, ComposableSingletons$PlaySplitButtonKt.playSplitButtonContent, composer, 48);
                } else {
                    composer.skipCurrentGroup();
                }
                return unitValue;
            }
            case 10: {
                PlaytimeState playtimeState = (PlaytimeState) first;
                Context context = (Context) second;
                WidgetRoom widgetRoom = (WidgetRoom) third;
                // wide is read before the skip test, so the widget room capture must be non-null
                // even on passes where the composer skips.
                boolean wide = widgetRoom.wide;
                Bitmap bitmap = (Bitmap) fourth;
                Composer composer = (Composer) composerObj;
                int intValue = ((Integer) changedObj).intValue();
                if (composer.shouldRun(intValue & 1, (intValue & 3) != 2)) {
                    // An empty playtime state shows two text resources. The label gets the larger
                    // form when the room is tall or wide.
                    if (ComposeHelpers.same(playtimeState, PlaytimeState.Empty.instance)) {
                        composer.startGroup(-1811487236);
                        String string = context.getString(2131889299);
                        // Calling getClass on each string throws NullPointerException at once if
                        // the lookup yields null, instead of failing later inside the label.
                        string.getClass();
                        String string2 = context.getString(2131889300);
                        string2.getClass();
                        PlaytimeWidgetKt.renderLabel(string, string2, widgetRoom.tall || wide, composer, 0);
                        composer.endGroup(false);
                    } else {
                        // Any state other than Empty must be a Week. Anything else throws from
                        // invalidBranch, so a new PlaytimeState subtype needs its own branch here.
                        if (!(playtimeState instanceof PlaytimeState.Week)) {
                            throw ComposerErrors.invalidBranch(-1811487827, composer, false);
                        }
                        composer.startGroup(-1811480676);
                        WidgetModifier root = WidgetModifier.INSTANCE;
                        // A wide room draws the week as a full-size row built from the state, the
                        // room and the bitmap. Otherwise it draws a full-size column built from
                        // the state alone, so the bitmap only affects the wide layout.
                        if (wide) {
                            composer.startGroup(-321322758);
                            WidgetRows.row(WidgetModifiers.fillMaxSize(root), 0, 1, CoreUtils.rememberCachedState(-1675969715, new ComposeContentLambda2(playtimeState, widgetRoom, bitmap, 21), composer), composer, 3072, 2);
                            composer.endGroup(false);
                        } else {
                            composer.startGroup(-320787946);
                            LayoutModifiers.column(WidgetModifiers.fillMaxSize(root), 1, 0, CoreUtils.rememberCachedState(-1145028974, new ComposeContentBlock(playtimeState, 5), composer), composer, 3072, 4);
                            composer.endGroup(false);
                        }
                        composer.endGroup(false);
                    }
                } else {
                    composer.skipCurrentGroup();
                }
                return unitValue;
            }
            case 11: {
                ProfileSwitcherState profileSwitcherState = (ProfileSwitcherState) first;
                Action1 onSelect = (Action1) second;
                Function0 onDismiss = (Function0) third;
                Modifier contentModifier = (Modifier) fourth;
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                ProfileSwitcherContentKt.profileSwitcherContent(profileSwitcherState, onSelect, onDismiss, contentModifier, composer, ChangedFlags.of(1));
                return unitValue;
            }
            case 12: {
                ClLayout clLayout = (ClLayout) first;
                ClIcon clIcon = (ClIcon) second;
                String contentDescription = (String) third;
                Modifier iconModifier = (Modifier) fourth;
                Composer composer = (Composer) composerObj;
                int intValue = ((Integer) changedObj).intValue();
                if (composer.shouldRun(intValue & 1, (intValue & 3) != 2)) {
                    // The badge is padded by the layout tokens, horizontal first and vertical
                    // second.
                    Modifier padded = LazyFactory.symmetricPadding(modifier, clLayout.badgePadH, clLayout.badgePadV);
                    // A box node holds the icon, created on insert or reused afterwards, with the
                    // same field sequence as the other nodes here.
                    BoxLayoutPolicy boxPolicy = BoxPolicies.boxMeasurePolicy(Alignments.boxAlignment, false);
                    int hashCode = Long.hashCode(composer.compoundKey);
                    CompositionContext localScope = composer.currentCompositionLocalScope();
                    Modifier materialized = DrawContextHelper.composed(composer, padded);
                    ComposeNodeDefaults.companion.getClass();
                    NodeFactory constructor = ComposeNodeSlots.constructor;
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    ComposeUtils.setNodeField(ComposeNodeSlots.measurePolicy, composer, boxPolicy);
                    ComposeUtils.setNodeField(ComposeNodeSlots.density, composer, localScope);
                    Integer compositeKey = hashCode;
                    ComposeUtils.setNodeField(ComposeNodeSlots.compositeKey, composer, compositeKey);
                    ComposeUtils.resetNode(ComposeNodeSlots.reset, composer);
                    ComposeUtils.setNodeField(ComposeNodeSlots.modifier, composer, materialized);
                    // The icon is sized to badgeIcon before the caller's iconModifier is applied,
                    // so the caller's modifier acts on an already sized icon.
                    ClIconSetKt.DrawClIcon(clIcon, contentDescription, SizeModifier.size(modifier, clLayout.badgeIcon).then(iconModifier), 0L, composer, 0, 8);
                    // Closes the box node; the icon is its only child.
                    composer.endGroup(true);
                } else {
                    composer.skipCurrentGroup();
                }
                return unitValue;
            }
            case 13: {
                RommDownloadControl rommDownloadControl = (RommDownloadControl) first;
                Action1 onConfirm = (Action1) second;
                Action1 onChoose = (Action1) third;
                Function0 onDismiss = (Function0) fourth;
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                RommDownloadPromptActivityKt.PromptContent(rommDownloadControl, onConfirm, onChoose, onDismiss, composer, ChangedFlags.of(1));
                return unitValue;
            }
            case 14: {
                ScreenState screenState = (ScreenState) first;
                SettingsRepository settingsRepository = (SettingsRepository) second;
                Modifier screenModifier = (Modifier) third;
                ComposeSlot content = (ComposeSlot) fourth;
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                // The screen content is given the screen state, the settings repository, the
                // modifier and the content slot in capture order.
                ScreenSelectorKt.ScreenContent(screenState, settingsRepository, screenModifier, content, composer, ChangedFlags.of(3145));
                return unitValue;
            }
            case 15: {
                ArtworkUiState artworkUiState = (ArtworkUiState) first;
                ScreenLooksState screenLooksState = (ScreenLooksState) second;
                ArtworkActions artworkActions = (ArtworkActions) third;
                ScreenLooksActions screenLooksActions = (ScreenLooksActions) fourth;
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                // The tiles page takes both UI states first and then both action sets, in that
                // order.
                ScreenTilesKt.screenTiles(artworkUiState, screenLooksState, artworkActions, screenLooksActions, composer, ChangedFlags.of(1));
                return unitValue;
            }
            case 16: {
                Game game = (Game) first;
                MutableState expandedState = (MutableState) second;
                ShortcutRetroDetailsState shortcutRetroDetailsState = (ShortcutRetroDetailsState) third;
                ShortcutRetroDetailsViewModel shortcutRetroDetailsViewModel = (ShortcutRetroDetailsViewModel) fourth;
                Composer composer = (Composer) composerObj;
                int intValue = ((Integer) changedObj).intValue();
                if (composer.shouldRun(intValue & 1, (intValue & 3) != 2)) {
                    // Reading expanded during composition means a change to expandedState
                    // recomposes the tab with the new value.
                    Boolean expanded = (Boolean) expandedState.getValue();
                    // Two toggle actions are cached on expandedState, and each is rebuilt only
                    // when that state changes. They are passed to gameInfoTab as its third and
                    // fourth arguments.
                    boolean changedFirst = composer.changed(expandedState);
                    Object firstSlot = composer.nextSlot();
                    if (changedFirst || firstSlot == empty) {
                        firstSlot = new ToggleStateAction(expandedState, 23);
                        composer.updateSlot(firstSlot);
                    }
                    Function0 onToggle = (Function0) firstSlot;
                    boolean changedSecond = composer.changed(expandedState);
                    Object secondSlot = composer.nextSlot();
                    if (changedSecond || secondSlot == empty) {
                        secondSlot = new ToggleStateAction(expandedState, 24);
                        composer.updateSlot(secondSlot);
                    }
                    // The tab content is remembered under a fixed key together with the retro
                    // details state and its view model.
                    ShortcutGameInfoTabKt.gameInfoTab(expanded, game, onToggle, (Function0) secondSlot, CoreUtils.rememberCachedState(-37075833, new ShortcutTabContent(0, shortcutRetroDetailsState, shortcutRetroDetailsViewModel), composer), composer, 24576);
                } else {
                    composer.skipCurrentGroup();
                }
                return unitValue;
            }
            case 17: {
                ShortcutLaunchDialogRegistry shortcutLaunchDialogRegistry = (ShortcutLaunchDialogRegistry) first;
                ShortcutData shortcutData = (ShortcutData) second;
                Function0 onLaunch = (Function0) third;
                Function0 onDismiss = (Function0) fourth;
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                // The registry itself renders the launch dialog for this shortcut; the launch and
                // dismiss callbacks go through unchanged.
                shortcutLaunchDialogRegistry.renderLaunchDialog(shortcutData, onLaunch, onDismiss, composer, ChangedFlags.of(1));
                return unitValue;
            }
            case 18: {
                String title = (String) first;
                Function0 onClick = (Function0) second;
                ComposeSlot firstSlot = (ComposeSlot) third;
                ComposeSlot secondSlot = (ComposeSlot) fourth;
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                // The media section gets its title, click callback and two content slots in
                // capture order.
                ShortcutMediaPageKt.mediaSection(title, onClick, firstSlot, secondSlot, composer, ChangedFlags.of(3457));
                return unitValue;
            }
            case 19: {
                ImageType imageType = (ImageType) first;
                String path = (String) second;
                Function0 onSelect = (Function0) third;
                Function0 onClear = (Function0) fourth;
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                // One image row per call: the image type and current path, with callbacks to
                // select and clear.
                ShortcutMediaPageKt.imageRow(imageType, path, onSelect, onClear, composer, ChangedFlags.of(1));
                return unitValue;
            }
            case 20: {
                ShortcutData shortcutData = (ShortcutData) first;
                String title = (String) second;
                AchievementSource achievementSource = (AchievementSource) third;
                ComposableFunction3 content = (ComposableFunction3) fourth;
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                // The menu screen gets the shortcut, its title, the achievement source and a
                // three-argument content function.
                ShortcutMenuScreenKt.shortcutMenuScreen(shortcutData, title, achievementSource, content, composer, ChangedFlags.of(1));
                return unitValue;
            }
            case 21: {
                PlatformAchievementsTabUi platformAchievementsTabUi = (PlatformAchievementsTabUi) first;
                Action1 onAction = (Action1) second;
                Function0 onBack = (Function0) third;
                ComposeSlot tabContent = ComposableSingletons$ShortcutPlatformAchievementsTabKt.platformAchievementsTabContent;
                Modifier tabModifier = (Modifier) fourth;
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                // Forwards to the platform achievements tab with the UI state, the two callbacks
                // and the modifier; the tabContent local above is not passed on.
                ShortcutPlatformAchievementsTabKt.platformAchievementsTab(platformAchievementsTabUi, onAction, onBack, tabModifier, composer, ChangedFlags.of(3073));
                return unitValue;
            }
            case 22: {
                ShortcutEntity shortcutEntity = (ShortcutEntity) first;
                String title = (String) second;
                Function0 onConfirm = (Function0) third;
                Function0 onDismiss = (Function0) fourth;
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                // The remove dialog gets the entity and title first, then the confirm and dismiss
                // callbacks.
                ShortcutRemoveDialogKt.removeShortcutDialog(shortcutEntity, title, onConfirm, onDismiss, composer, ChangedFlags.of(1));
                return unitValue;
            }
            case 23: {
                ShapeSpec shape = (ShapeSpec) first;
                ColumnLayoutScope paddingScope = (ColumnLayoutScope) second;
                LayoutDirection layoutDirection = (LayoutDirection) third;
                ComposeSlot content = (ComposeSlot) fourth;
                Composer composer = (Composer) composerObj;
                int intValue = ((Integer) changedObj).intValue();
                if (composer.shouldRun(intValue & 1, (intValue & 3) != 2)) {
                    // The button has a minimum size taken from the split button's min width and
                    // height.
                    Modifier sized = SizeModifier.sizeIn(modifier, SplitButtonKit.minWidth, SplitButtonKit.minHeight);
                    // The shape background follows the horizontal padding for the current layout direction
                    if (shape instanceof RoundedShape) {
                        RoundedShape roundedShape = (RoundedShape) shape;
                        float startPadding = LazyFactory.startPadding(paddingScope, layoutDirection);
                        float endPadding = LazyFactory.endPadding(paddingScope, layoutDirection);
                        modifier = MathUtils.background(modifier, new RowColumnAction(startPadding, endPadding, roundedShape, 1));
                    } else if (shape instanceof CutShape) {
                        CutShape cutShape = (CutShape) shape;
                        float startPadding = LazyFactory.startPadding(paddingScope, layoutDirection);
                        float endPadding = LazyFactory.endPadding(paddingScope, layoutDirection);
                        modifier = MathUtils.background(modifier, new RowColumnAction(startPadding, endPadding, cutShape, 0));
                    }
                    // Minimum size comes first, then the background, then padding from
                    // paddingScope. Because the padding follows the background, the background
                    // also covers the padded area.
                    Modifier padded = LazyFactory.paddingOf(sized.then(modifier), paddingScope);
                    RowLayoutPolicy rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.rowArrangement, Alignments.rowAlignment, composer, 54);
                    int hashCode = Long.hashCode(composer.compoundKey);
                    CompositionContext localScope = composer.currentCompositionLocalScope();
                    Modifier materialized = DrawContextHelper.composed(composer, padded);
                    ComposeNodeDefaults.companion.getClass();
                    NodeFactory constructor = ComposeNodeSlots.constructor;
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    ComposeUtils.setNodeField(ComposeNodeSlots.measurePolicy, composer, rowPolicy);
                    ComposeUtils.setNodeField(ComposeNodeSlots.density, composer, localScope);
                    Integer compositeKey = hashCode;
                    ComposeUtils.setNodeField(ComposeNodeSlots.compositeKey, composer, compositeKey);
                    ComposeUtils.resetNode(ComposeNodeSlots.reset, composer);
                    ComposeUtils.setNodeField(ComposeNodeSlots.modifier, composer, materialized);
                    // Content runs in row scope, laid out by the default row arrangement with the
                    // row alignment.
                    content.invoke(RowScopeImpl.INSTANCE, composer, Integer.valueOf(6));
                    composer.endGroup(true);
                } else {
                    composer.skipCurrentGroup();
                }
                return unitValue;
            }
            case 24: {
                List cells = (List) first;
                MainScreenViewModel mainScreenViewModel = (MainScreenViewModel) second;
                FocusedTileBounds focusedTileBounds = (FocusedTileBounds) third;
                M3HomeMetrics m3HomeMetrics = (M3HomeMetrics) fourth;
                Composer composer = (Composer) composerObj;
                int intValue = ((Integer) changedObj).intValue();
                if (composer.shouldRun(intValue & 1, (intValue & 3) != 2)) {
                    // The title callback is rebuilt when the cells list or the view model instance
                    // changes. focusedTileBounds is captured by the callback but does not trigger
                    // a rebuild.
                    boolean changedInstance = composer.changedInstance(cells) | composer.changedInstance(mainScreenViewModel);
                    Object titleSlot = composer.nextSlot();
                    if (changedInstance || titleSlot == empty) {
                        titleSlot = new FocusedTitleAction(focusedTileBounds, cells, mainScreenViewModel, 4);
                        composer.updateSlot(titleSlot);
                    }
                    // The focused title gets the cached callback, the tile bounds and the home
                    // metrics.
                    M3FocusedTitleKt.focusedTitle((Function0) titleSlot, focusedTileBounds, m3HomeMetrics, null, composer, 48);
                } else {
                    composer.skipCurrentGroup();
                }
                return unitValue;
            }
            case 25: {
                List entries = (List) first;
                StreamCellMetrics streamCellMetrics = (StreamCellMetrics) second;
                Function0 onClick = (Function0) third;
                FocusGroup focusGroup = (FocusGroup) fourth;
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                // The stream menu gets the entries, the cell metrics, the click callback and the
                // focus group in capture order.
                StreamMenuKt.streamMenu(entries, streamCellMetrics, onClick, focusGroup, composer, ChangedFlags.of(1));
                return unitValue;
            }
            case 26: {
                MutableState valueState = (MutableState) first;
                MutableStateHolder mutableStateHolder = (MutableStateHolder) second;
                ColumnLayoutScope paddingScope = (ColumnLayoutScope) third;
                ComposableFunction2 content = (ComposableFunction2) fourth;
                Composer composer = (Composer) composerObj;
                int intValue = ((Integer) changedObj).intValue();
                if (composer.shouldRun(intValue & 1, (intValue & 3) != 2)) {
                    Modifier labelled = ComposeUtilsKt.labelled(modifier, "Container");
                    // Passes a reference to the state's value getter rather than its current
                    // value, so the value is read when the layout calls the reference, not at this
                    // point in composition.
                    FunctionReference valueReference = new FunctionReference(0, 1, MutableState.class, valueState, "value", "getValue()Ljava/lang/Object;");
                    KeyHolder keyHolder = SnapshotHelper.keyOf(mutableStateHolder);
                    // The layout step uses that getter together with the padding scope and the key
                    // taken from mutableStateHolder.
                    Modifier laidOut = DrawContextHelper.withLayout(labelled, new HomeTileContract(valueReference, paddingScope, keyHolder, 11));
                    // A box node hosts the content, built with the same create-or-reuse and field
                    // sequence as the other nodes in this class.
                    BoxLayoutPolicy boxPolicy = BoxPolicies.boxMeasurePolicy(Alignments.boxAlignment, true);
                    int hashCode = Long.hashCode(composer.compoundKey);
                    CompositionContext localScope = composer.currentCompositionLocalScope();
                    Modifier materialized = DrawContextHelper.composed(composer, laidOut);
                    ComposeNodeDefaults.companion.getClass();
                    NodeFactory constructor = ComposeNodeSlots.constructor;
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    ComposeUtils.setNodeField(ComposeNodeSlots.measurePolicy, composer, boxPolicy);
                    ComposeUtils.setNodeField(ComposeNodeSlots.density, composer, localScope);
                    Integer compositeKey = hashCode;
                    ComposeUtils.setNodeField(ComposeNodeSlots.compositeKey, composer, compositeKey);
                    ComposeUtils.resetNode(ComposeNodeSlots.reset, composer);
                    ComposeUtils.setNodeField(ComposeNodeSlots.modifier, composer, materialized);
                    // Emits the content inside the box node and closes it.
                    RowColumnLayout.invokeContent(0, content, composer, true);
                } else {
                    composer.skipCurrentGroup();
                }
                return unitValue;
            }
            case 27: {
                List firstList = (List) first;
                List secondList = (List) second;
                MutableState textState = (MutableState) third;
                MutableIntState mutableIntState = (MutableIntState) fourth;
                Composer composer = (Composer) composerObj;
                int intValue = ((Integer) changedObj).intValue();
                ClSliderSpec sliderSpec = ThemeColorPickerDialogKt.labeledSliderSpec;
                if (composer.shouldRun(intValue & 1, (intValue & 3) != 2)) {
                    // Reading the int value and the text here means a change to either state
                    // recomposes the picker.
                    int intState = ((IntStateImpl) mutableIntState).getIntValue();
                    String text = (String) textState.getValue();
                    // Two ColorPickerAction callbacks take the two states in opposite orders. Each
                    // is rebuilt when either state changes. The first is passed as the fifth
                    // argument of hslColorPicker and the second as the sixth.
                    boolean changedFirst = composer.changed(textState) | composer.changed(mutableIntState);
                    Object firstSlot = composer.nextSlot();
                    if (changedFirst || firstSlot == empty) {
                        firstSlot = new ColorPickerAction(textState, mutableIntState);
                        composer.updateSlot(firstSlot);
                    }
                    Action1 onTextChange = (Action1) firstSlot;
                    boolean changedSecond = composer.changed(mutableIntState) | composer.changed(textState);
                    Object secondSlot = composer.nextSlot();
                    if (changedSecond || secondSlot == empty) {
                        secondSlot = new ColorPickerAction(mutableIntState, textState);
                        composer.updateSlot(secondSlot);
                    }
                    // The picker also gets the two captured lists, after the current int value and
                    // text.
                    ThemeColorPickerDialogKt.hslColorPicker(intState, text, firstList, secondList, onTextChange, (Action1) secondSlot, composer, 0);
                } else {
                    composer.skipCurrentGroup();
                }
                return unitValue;
            }
            case 28: {
                ShortcutOptions shortcutOptions = (ShortcutOptions) first;
                ComposeContext composeContext = (ComposeContext) second;
                ComposableFunction2 content = (ComposableFunction2) third;
                Function0 onDismiss = (Function0) fourth;
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                // The tile menu receives the dismiss callback directly from the captures.
                TileMenuKt.tileMenu(ChangedFlags.of(65), onDismiss, content, composer, composeContext, shortcutOptions);
                return unitValue;
            }
            default: {
                ShortcutOptions shortcutOptions = (ShortcutOptions) first;
                ComposeContext composeContext = (ComposeContext) second;
                ComposableFunction2 content = (ComposableFunction2) third;
                // Here the fourth capture is a state whose value is the dismiss callback.
                ComposeSlotState dismissState = (MutableState) fourth;
                Composer composer = (Composer) composerObj;
                int intValue = ((Integer) changedObj).intValue();
                if (composer.shouldRun(intValue & 1, (intValue & 3) != 2)) {
                    // The callback is read from the state on each pass that is not skipped, so
                    // tileMenu always gets the callback that state holds at that point.
                    TileMenuKt.tileMenu(64, (Function0) dismissState.getValue(), content, composer, composeContext, shortcutOptions);
                } else {
                    composer.skipCurrentGroup();
                }
                return unitValue;
            }
        }
    }
}
