/*
 * Acts as one reusable two-argument composable lambda whose behaviour is fixed at construction by
 * caseIndex and three captured values. When invoked with a Composer and the changed bitmask,
 * invoke switches on caseIndex, casts the captured values to the types that branch expects, and
 * either forwards them to a screen-level composable or emits layout nodes inline through the
 * composer. Branches 23 to 28 hand off to private helpers, and any index outside 0 to 28 runs the
 * dialog layout in the default branch. Casts happen only at invoke time, so each constructor call
 * must put values of the right types in the slots its branch reads.
 */
package unnamed;

import android.content.Context;

import com.k2.consolelauncher.core.domain.ChatMessage;
import com.k2.consolelauncher.core.domain.ResumeResetSuppressor;
import com.k2.consolelauncher.core.domain.pauseoverlay.OverlayTutorial;
import com.k2.consolelauncher.core.github.GitHub;
import com.k2.consolelauncher.core.github.GitHubViewsKt;
import com.k2.consolelauncher.core.presentation.ConsoleLauncherThemeKt;
import com.k2.consolelauncher.core.presentation.chat.ChatPaneActions;
import com.k2.consolelauncher.core.presentation.chat.ChatPaneKt;
import com.k2.consolelauncher.core.presentation.components.ButtonType;
import com.k2.consolelauncher.core.presentation.components.dialogs.ClDialogButtonKind;
import com.k2.consolelauncher.core.presentation.components.dialogs.ClDialogButtonKt;
import com.k2.consolelauncher.core.presentation.components.dialogs.ComposableSingletons$LargeDialogKt;
import com.k2.consolelauncher.core.presentation.components.dialogs.LargeDialogKt;
import com.k2.consolelauncher.core.presentation.components.dialogs.PathDialogKt;
import com.k2.consolelauncher.core.presentation.navigation.AppNavigator;
import com.k2.consolelauncher.core.presentation.pause.AchievementsBrowserPagesKt;
import com.k2.consolelauncher.core.presentation.pause.Load;
import com.k2.consolelauncher.feature.home.domain.search.SearchEntry;
import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingPlatformInstallItem;
import com.k2.consolelauncher.feature.home.onboarding.presentation.sections.InstallPlayerSheetKt;
import com.k2.consolelauncher.feature.home.presentation.home_menus.BackdropContentKt;
import com.k2.consolelauncher.feature.home.presentation.home_menus.BackdropMetrics;
import com.k2.consolelauncher.feature.home.presentation.search.GlobalSearchContentKt;
import com.k2.consolelauncher.feature.widgets.domain.AchievementsState;
import com.k2.consolelauncher.feature.widgets.ui.PlaytimeWidgetKt;
import com.k2.consolelauncher.feature.widgets.ui.WidgetRoom;
import com.k2.consolelauncher.frontend.presentation.AllPlatformsKt;
import com.k2.consolelauncher.frontend.presentation.AllPlatformsState;
import com.k2.consolelauncher.pauseoverlay.AndroidPauseOverlayFactory;
import com.k2.consolelauncher.pauseoverlay.PauseOverlayContent;
import com.k2.consolelauncher.play.presentation.GameStartArtFrameKt;
import com.k2.consolelauncher.retroachievements.data.RetroUtilsKt;
import com.k2.consolelauncher.settings.presentation.customize.IconPackPanesKt;
import com.k2.consolelauncher.settings.presentation.general.GeneralMenuActions;
import com.k2.consolelauncher.settings.presentation.general.GeneralMenuState;
import com.k2.consolelauncher.settings.presentation.looks.ScreenLooksActions;
import com.k2.consolelauncher.settings.presentation.looks.ScreenLooksState;
import com.k2.consolelauncher.settings.presentation.pages.DisplayPageKt;
import com.k2.consolelauncher.settings.presentation.pages.GameFolder;
import com.k2.consolelauncher.settings.presentation.pages.HomeScreenPageKt;
import com.k2.consolelauncher.shortcuts.domain.GameStartState;
import com.k2.consolelauncher.shortcuts.presentation.AddMenuItem;
import com.k2.consolelauncher.shortcuts.presentation.AddMenuKt;
import com.k2.consolelauncher.shortcuts.presentation.GameStartArt;
import com.k2.consolelauncher.shortcuts.presentation.GameStartOverlayKt;
import com.k2.consolelauncher.shortcuts.presentation.ImageModel;
import com.k2.consolelauncher.shortcuts.presentation.MenuShapesKt;
import com.k2.consolelauncher.shortcuts.presentation.web_image_retriever.GoogleImageSearchKt;
import com.k2.consolelauncher.shortcuts.presentation.web_image_retriever.WebImageRetrieverViewModel;
import com.k2.consolelauncher.themes.data.IconPack;

import java.util.List;

import org.retroachivements.api.data.pojo.user.GetUserProgress;

/**
 * Two-argument composable lambda: {@link #caseIndex} selects which composable body runs
 * with the three captured arguments.
 */
public final class ComposeLambdaHost implements BinaryInvokable {
    /**
     * Branch selector read once per invoke. Values 0 to 28 choose a specific branch, and every
     * other value, including the 29 set by the first constructor and any negative number, reaches
     * the default dialog branch.
     */
    public final int caseIndex;
    /**
     * First captured value, read in invoke under the local name scaffoldContentColor whatever it
     * holds; its type depends on caseIndex, for example a SearchEntry in branch 23, an
     * AchievementsState in branch 3 or a ComposableLambda2 in the default branch. A wrong type
     * only fails as a ClassCastException when invoke runs.
     */
    public final Object arg0;
    /**
     * Second captured value, read in invoke as the local innerPadding; in branch 18 it is the
     * dismiss callback, in branch 8 the entry-choosing callback and in the default branch the
     * nullable dialog title.
     */
    public final Object arg1;
    /**
     * Third captured value, read in invoke as the local paddingValues; several branches treat it
     * as a Function0 click or dismiss callback, others as content, a string or configuration such
     * as a WidgetRoom.
     */
    public final Object arg2;

    /**
     * Builds the default-branch lambda: the content lambda goes to arg0 and is drawn last in the
     * dialog column, the label goes to arg1 as the title that is shown only when non-null, and the
     * Function0 goes to arg2, which the default branch hands to the close button as its dismiss
     * action rather than using it as a colour.
     */
    public ComposeLambdaHost(ComposableLambda2 scaffoldContent, Function0 scaffoldContentColorLambda, String scaffoldHeaderLabel) {
        this.caseIndex = 29; this.arg0 = scaffoldContent; this.arg2 = scaffoldContentColorLambda; this.arg1 = scaffoldHeaderLabel;
    }

    /**
     * Branch 23: draws one search result row from the captured entry, modifier and click callback.
     * Despite the parameter names, the first parameter carries the Composer and the second the
     * boxed changed mask, the same layout every helper in this class uses.
     */
    private Object globalSearchContent(Object modifier, Object value) {
        SearchEntry entry = (SearchEntry) this.arg0;
        Modifier modifier2;
        Function0 onClick;
        Composer composer;
        modifier2 = (Modifier) this.arg1;
        onClick = (Function0) this.arg2;
        // The cast is the only check on the first parameter; passing anything but a Composer fails
        // here rather than inside the callee.
        composer = (Composer) modifier;
        ((Integer) value).getClass();
        // The changed mask was only cast to Integer, which throws on null or a non-Integer, and is
        // then dropped; a fixed flag value built by ChangedFlags is passed in its place, so the
        // caller's bits never reach SearchResultItem.
        GlobalSearchContentKt.SearchResultItem(entry, modifier2, onClick, composer, ChangedFlags.changedFlags(1));
        return UnitValue.INSTANCE;
    }

    /**
     * Branch 24: forwards the captured view model, modifier and WebViewCapture to
     * GoogleImageSearch, in field order arg0, arg1, arg2.
     */
    private Object googleImageSearch(Object webImageRetrieverViewModel, Object modifier) {
        WebImageRetrieverViewModel model = (WebImageRetrieverViewModel) this.arg0;
        Modifier imageModifier = (Modifier) this.arg1;
        WebViewCapture capture = (WebViewCapture) this.arg2;
        // As in the other helpers, the parameter named webImageRetrieverViewModel actually holds
        // the Composer, and the one named modifier holds the changed mask.
        Composer composer = (Composer) webImageRetrieverViewModel;
        ((Integer) modifier).getClass();
        // The caller's changed mask is discarded after the Integer cast and a fixed flag value is
        // sent instead, the same pattern as branch 23 but with a different constant.
        GoogleImageSearchKt.GoogleImageSearch(model, imageModifier, capture, composer, ChangedFlags.changedFlags(57));
        return UnitValue.INSTANCE;
    }

    /**
     * Branch 25: renders the home-screen settings page from the captured looks state, its actions
     * and a section content lambda, replacing the caller's changed bits with a fixed flag value.
     */
    private Object homeScreenPage(Object mainColumnModifier, Object contentModifier) {
        final ScreenLooksState state = (ScreenLooksState) this.arg0;
        final ScreenLooksActions actions = (ScreenLooksActions) this.arg1;
        final BinaryInvokable content = (BinaryInvokable) this.arg2;
        final Composer composer = (Composer) mainColumnModifier;
        ((Integer) contentModifier).getClass(); // $changed
        HomeScreenPageKt.HomeScreenPage(state, actions, content, composer, ChangedFlags.changedFlags(385));
        return UnitValue.INSTANCE;
    }

    /**
     * Branch 26: draws a single icon pack pane; the two strings in arg1 and arg2 are passed
     * straight through, in field order, after the pack.
     */
    private Object iconPackPanes(Object mainColumnModifier, Object value) {
        IconPack pack = (IconPack) this.arg0;
        String first = (String) this.arg1;
        String second = (String) this.arg2;
        Composer composer = (Composer) mainColumnModifier;
        ((Integer) value).getClass();
        // Like the other forwarding helpers, this one never skips on its own; any skipping is left
        // to IconPackPane.
        IconPackPanesKt.IconPackPane(pack, first, second, composer, ChangedFlags.changedFlags(1));
        return UnitValue.INSTANCE;
    }

    /**
     * Branch 27: draws a text label whose style is the theme's base text styles merged with the
     * captured TextStyle and whose colour comes from the captured LabelStyle. Unlike the
     * forwarding helpers it keeps the changed mask and can skip its body.
     */
    private Object styledLabel(Object mainColumnModifier, Object value) {
        final TextStyle textStyle = (TextStyle) this.arg0;
        final LabelStyle style = (LabelStyle) this.arg1;
        final String text = (String) this.arg2;
        final Composer composer = (Composer) mainColumnModifier;
        // The mask is kept this time because the skip test below reads its low bits.
        int changed = (Integer) value;
        // When the low two bits of changed equal 2 the first argument is false and the composer
        // may skip the body; for example changed 2 gives false, while 0, 1 or 3 give true and the
        // body runs. Bit 0 is passed along as the second argument.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // Theme tokens are read through the composition local, so the label follows whichever
            // theme is provided above it; the captured style is merged onto the theme's styles
            // rather than replacing them.
            TextStyle body = ((ThemeTokens2) composer.consume(LocalThemeTokens.current)).typography.styles.merge(textStyle);
            // Only the text, the colour and the merged style carry real values; the other
            // positional arguments are null, zero or false placeholders.
            TextComposables.Text(text, null, style.color, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, body, composer, 0, 0, 131066);
        } else {
            // A skipped body must still move the composer past this group so that the slot table
            // stays aligned with the previous composition.
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Branch 28: draws one install item for onboarding. The callee takes the click callback from
     * arg2 before the content lambda from arg1, the reverse of field order, so constructors for
     * this branch must store them that way round.
     */
    private Object installPlayerSheet(Object learnMoreModifier, Object value) {
        OnboardingPlatformInstallItem item = (OnboardingPlatformInstallItem) this.arg0;
        Function0 onClick = (Function0) this.arg2;
        ComposableFunction3 content = (ComposableFunction3) this.arg1;
        Composer composer = (Composer) learnMoreModifier;
        ((Integer) value).getClass();
        // The caller's changed bits are replaced by a fixed flag value, as in the other forwarding
        // helpers.
        InstallPlayerSheetKt.InstallPlayerItem(item, onClick, content, composer, ChangedFlags.changedFlags(1));
        return UnitValue.INSTANCE;
    }

    /**
     * Runs the branch chosen by caseIndex. In every branch arg1 is cast to Composer and arg2 to
     * Integer, the usual composable lambda pair; every branch returns the unit value except branch
     * 19, which returns null on an unexpected completion status, and branch 3, which throws on an
     * unknown achievements state.
     */
    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // Singletons are fetched once up front so the inline layout branches below can share them
        // instead of looking each one up repeatedly.
        SpacingDefaults spacingDefaults = SpacingDefaults.INSTANCE;
        AnchoredDraggableDefaults anchoredDraggableDefaults = AnchoredDraggableDefaults.INSTANCE;
        ColumnArrangement columnArrangement = ColumnArrangement.INSTANCE;
        // The value the composer returns from rememberedValue when a slot has never been written;
        // each remember block below compares against it to detect first composition and create its
        // stored object.
        Any any = DefaultHolder.DEFAULT;
        ModifierCompanion modifierCompanion = ModifierCompanion.Companion;
        // Returned as the lambda result by every branch except the null path in branch 19.
        UnitValue unitValue = UnitValue.INSTANCE;

        // The local names do not describe the contents: innerPadding is arg1, paddingValues is
        // arg2 and scaffoldContentColor is arg0, and each branch recasts them to its own types.
        final Object innerPadding = this.arg1;
        final Object paddingValues = this.arg2;
        final Object scaffoldContentColor = this.arg0;

        // Branches fall into two kinds: forwarding branches cast the captured values and call one
        // composable with a fixed flag value, and inline branches test the changed mask, then emit
        // nodes and groups directly.
        switch (this.caseIndex) {
            case 0: {
                // Branch 0: the scope, a one-argument callback from arg1 and an action from arg2
                // are forwarded to Objects2.bindScope.
                final ScopeProvider2 scope = (ScopeProvider2) scaffoldContentColor;
                final UnaryCallback callback = (UnaryCallback) innerPadding;
                final Function0 action = (Function0) paddingValues;
                Composer composer = (Composer) arg1;
                ((Integer) arg2).getClass();
                // The caller's changed mask is replaced by the fixed flag value, so this branch
                // never skips by itself.
                Objects2.bindScope(scope, callback, action, composer, ChangedFlags.changedFlags(1));
                return unitValue;
            }
            case 1: {
                // Branch 1: three strings are forwarded in field order to AchievementSummary.
                String str = (String) scaffoldContentColor;
                String str2 = (String) innerPadding;
                String str3 = (String) paddingValues;
                Composer composer = (Composer) arg1;
                ((Integer) arg2).getClass();
                // As with every forwarding branch, the Integer cast above only checks the mask
                // before it is discarded.
                AchievementsBrowserPagesKt.AchievementSummary(str, str2, str3, composer, ChangedFlags.changedFlags(1));
                return unitValue;
            }
            case 2: {
                // Branch 2: the callee receives the load state first, then the Function0 from
                // arg2, then the content lambda from arg1.
                final Load load = (Load) scaffoldContentColor;
                Function0 action = (Function0) paddingValues;
                ComposableLambda2 content = (ComposableLambda2) innerPadding;
                Composer composer = (Composer) arg1;
                ((Integer) arg2).getClass();
                // The same fixed flag value is used here as in branches 5, 13 and 17, each of
                // which forwards a content lambda as the third argument.
                AchievementsBrowserPagesKt.LoadContent(load, action, content, composer, ChangedFlags.changedFlags(385));
                return unitValue;
            }
            case 3: {
                // Branch 3 draws the achievements widget body for one of three achievement states,
                // using resource strings for the two empty cases and a cached list lambda for the
                // signed-in case.
                final AchievementsState state = (AchievementsState) scaffoldContentColor;
                final Context context = (Context) innerPadding;
                final WidgetRoom room = (WidgetRoom) paddingValues;
                // Both room flags are only ever used OR-ed together below, so EmptyMessage gets
                // true when the widget is compact in either width or height, whatever the local
                // names suggest.
                boolean closeOnBack = room.compactWidth;
                final boolean truncated = room.compactHeight;
                // The changed mask is kept in this branch because the skip test reads it.
                Composer composer = (Composer) arg1;
                int changed = (Integer) arg2;
                // Same low-bit skip test as the other inline branches: a low pair equal to 2 lets
                // the composer skip the body.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Each state is rendered inside its own replaceable group with a distinct key,
                    // so switching state between recompositions replaces the previous content
                    // rather than reusing slots laid out for a different branch.
                    if (Objects2.equal(state, AchievementsState.SignedOut.INSTANCE)) {
                        composer.startReplaceableGroup(1048691950);
                        // Resource strings are resolved through the captured Context rather than a
                        // composable resource lookup; the getClass calls only assert that the
                        // results are non-null.
                        String str = context.getString(2131889282);
                        str.getClass();
                        String str2 = context.getString(2131889283);
                        str2.getClass();
                        // Signed-out and unavailable states use the same EmptyMessage layout with
                        // different resource pairs and the same compact flag.
                        PlaytimeWidgetKt.EmptyMessage(str, str2, truncated || closeOnBack, composer, 0);
                        composer.endReplaceableGroup(false);
                    } else if (Objects2.equal(state, AchievementsState.Unavailable.INSTANCE)) {
                        composer.startReplaceableGroup(1048698576);
                        String str3 = context.getString(2131889284);
                        str3.getClass();
                        String str4 = context.getString(2131889285);
                        str4.getClass();
                        PlaytimeWidgetKt.EmptyMessage(str3, str4, truncated || closeOnBack, composer, 0);
                        composer.endReplaceableGroup(false);
                    } else {
                        // Any state other than the two singletons and Signed is treated as
                        // impossible: a composer helper builds the exception and the branch throws
                        // it instead of rendering anything.
                        if (!(state instanceof AchievementsState.Signed)) {
                            throw CoroutineErrors.illegalState(1048691286, composer, false);
                        }
                        composer.startReplaceableGroup(1048705908);
                        // The signed-in list is produced by a lambda holding context, state and
                        // room, obtained through rememberCachedState under a fixed key and padded
                        // with the shared spacing defaults.
                        ModifierError3.Achievements(DispatcherHolder2.paddingOf(spacingDefaults), 1, 0, CoreUtils.rememberCachedState(1110655555, new ComposeContentLambda2(context, state, room, 1), composer), composer, 3072, 4);
                        composer.endReplaceableGroup(false);
                    }
                } else {
                    // Skipping closes the group directly, so none of the three state groups is
                    // opened on that path.
                    composer.skipToGroupEnd();
                }
                return unitValue;
            }
            case 4: {
                // Branch 4: item, the click callback from arg2 and the modifier from arg1 are
                // forwarded to AddMenuRow, again not in field order.
                AddMenuItem item = (AddMenuItem) scaffoldContentColor;
                Function0 onClick = (Function0) paddingValues;
                Modifier modifier = (Modifier) innerPadding;
                Composer composer = (Composer) arg1;
                ((Integer) arg2).getClass();
                AddMenuKt.AddMenuRow(item, onClick, modifier, composer, ChangedFlags.changedFlags(1));
                return unitValue;
            }
            case 5: {
                // Branch 5: forwards the all-platforms state, a one-argument callback and a
                // content lambda, with a fixed flag value in place of the caller's mask.
                final AllPlatformsState state = (AllPlatformsState) scaffoldContentColor;
                UnaryCallback callback = (UnaryCallback) innerPadding;
                ComposableLambda2 content = (ComposableLambda2) paddingValues;
                Composer composer = (Composer) arg1;
                ((Integer) arg2).getClass();
                AllPlatformsKt.AllPlatformsContent(state, callback, content, composer, ChangedFlags.changedFlags(385));
                return unitValue;
            }
            case 6: {
                // Branch 6 wraps the pause overlay content in the launcher theme; the content
                // object capturing the factory, the screen state and the tutorial is obtained
                // through rememberCachedState under a fixed key.
                final AndroidPauseOverlayFactory manager = (AndroidPauseOverlayFactory) scaffoldContentColor;
                final MutableState2 currentScreen = (MutableState2) innerPadding;
                final OverlayTutorial tutorial = (OverlayTutorial) paddingValues;
                Composer composer = (Composer) arg1;
                final int changed = (Integer) arg2;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The content is only built when the skip test passes, so a skipped frame
                    // keeps whatever theme and overlay were composed last time.
                    ConsoleLauncherThemeKt.ConsoleLauncherTheme(3072, CoreUtils.rememberCachedState(665860352, new PauseOverlayContent(manager, currentScreen, tutorial), composer), composer, false, false);
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;
            }
            case 7: {
                // Branch 7 emits a single layout node around the captured row content, with a
                // placement callback attached to the captured modifier that writes into the
                // captured MutableState.
                final Modifier f = (Modifier) scaffoldContentColor;
                final MutableState fd = (MutableState) innerPadding;
                final ComposableLambda2 row = (ComposableLambda2) paddingValues;
                final Composer composer = (Composer) arg1;
                final int changed = (Integer) arg2;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The placement callback is remembered with no key, so it is created on first
                    // composition only and keeps the MutableState it captured then, even if a
                    // later invoke of a new instance supplies a different one in the same
                    // position.
                    Object rememberedValue = composer.rememberedValue();
                    if (rememberedValue == any) {
                        rememberedValue = new StateWriter(fd, 5);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    // onPlaced is applied to the caller's modifier before the modifier is
                    // materialized, so the callback sees the node's final placement.
                    final Modifier action = ArrayUtils.onPlaced(f, (UnaryCallback) rememberedValue);
                    // The measure policy aligns children to the start; it is built on each
                    // execution rather than remembered.
                    final MeasurePolicy measurePolicy = StateFactory.measurePolicy(HorizontalArrangement.start, true);
                    // Hash, current locals and the materialized modifier are computed before the
                    // node is opened and then written into it through the setters below.
                    final int hash = Long.hashCode(composer.compoundKeyHash);
                    final CompositionContext locals = composer.currentCompositionLocalScope();
                    final Modifier modifier = DrawContextHelper.materializeModifier(composer, action);
                    ComposeNodeDefaults.INSTANCE.getClass();
                    final InitializerNode constructor = ComposeNodeSlots.constructor;
                    // Node emission pattern used throughout: open a node, create it on first
                    // insertion or reuse the existing one during recomposition, then write measure
                    // policy, locals, hash, update block and modifier in that order.
                    composer.startNode();
                    // The inserting flag is true only while the composer is adding new content,
                    // which is when a fresh node must be created.
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    // Every setter is applied on each execution; the setters themselves decide
                    // whether the stored value changed.
                    ComposeUtils.set(ComposeNodeSlots.setMeasurePolicy, composer, measurePolicy);
                    ComposeUtils.set(ComposeNodeSlots.setCompositionLocals, composer, locals);
                    Integer hashValue = hash;
                    ComposeUtils.set(ComposeNodeSlots.setHashCode, composer, hashValue);
                    ComposeUtils.setBlock(ComposeNodeSlots.setUpdate, composer);
                    ComposeUtils.set(ComposeNodeSlots.setModifier, composer, modifier);
                    // The row content runs inside the node once all its slots are written, with a
                    // changed value of 0.
                    CodeUtil.invokeAndSetFlag(0, row, composer, true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;
            }
            case 8: {
                // Branch 8 hosts navigation: the navigator's current screen list is displayed
                // through SceneHost, with each callback remembered and rebuilt only when its key
                // changes.
                final AppNavigator appNavigator = (AppNavigator) scaffoldContentColor;
                final ComposableFunction3 composableFunction3 = (ComposableFunction3) paddingValues;
                final UnaryCallback onChooseEntry = (UnaryCallback) innerPadding;
                final Composer composer2 = (Composer) arg1;
                final int changed2 = (Integer) arg2;
                if (composer2.shouldExecute((changed2 & 3) != 2, changed2 & 1)) {
                    // Screens are read on every execution rather than remembered, so the displayed
                    // list follows the navigator's current contents.
                    final List screens = appNavigator.getScreens();
                    // Remember pattern: rebuild the stored value when the key changed or the slot
                    // still holds the empty sentinel. The back action is keyed on the navigator
                    // instance.
                    final boolean z = composer2.changed(appNavigator);
                    Object rememberedValue2 = composer2.rememberedValue();
                    if (z || rememberedValue2 == any) {
                        rememberedValue2 = new NavigatorAction(appNavigator, 2);
                        composer2.updateRememberedValue(rememberedValue2);
                    }
                    Function0 onBack = (Function0) rememberedValue2;
                    // The navigator local and the results value are provided fresh on each
                    // execution and passed as the provider list.
                    final List entryProviders = ListUtils.listOf(new ProvidedValue[]{LocalNavigator.provide(composer2), Results.provide(composer2)});
                    // Three separate remembered callbacks all key on the same pane content; each
                    // occupies its own slot in call order, so reordering, adding or removing any
                    // of these remember blocks would read a stored value back into the wrong slot.
                    final boolean z2 = composer2.changed(composableFunction3);
                    Object rememberedValue3 = composer2.rememberedValue();
                    if (z2 || rememberedValue3 == any) {
                        rememberedValue3 = new ForwardLambda(composableFunction3, 0);
                        composer2.updateRememberedValue(rememberedValue3);
                    }
                    final UnaryCallback onRenameEntry = (UnaryCallback) rememberedValue3;
                    final boolean z3 = composer2.changed(composableFunction3);
                    Object rememberedValue4 = composer2.rememberedValue();
                    if (z3 || rememberedValue4 == any) {
                        rememberedValue4 = new ForwardLambda(composableFunction3, 1);
                        composer2.updateRememberedValue(rememberedValue4);
                    }
                    final UnaryCallback onBackPressed = (UnaryCallback) rememberedValue4;
                    final boolean z4 = composer2.changed(composableFunction3);
                    Object rememberedValue5 = composer2.rememberedValue();
                    if (z4 || rememberedValue5 == any) {
                        rememberedValue5 = new ComposeForward(composableFunction3, 0);
                        composer2.updateRememberedValue(rememberedValue5);
                    }
                    final BinaryInvokable onOpenUrl = (BinaryInvokable) rememberedValue5;
                    // The entry-choosing callback is wrapped so that the wrapper changes only when
                    // the captured callback does.
                    final boolean z5 = composer2.changed(onChooseEntry);
                    Object rememberedValue6 = composer2.rememberedValue();
                    if (z5 || rememberedValue6 == any) {
                        rememberedValue6 = new ForwardAction(onChooseEntry, 0);
                        composer2.updateRememberedValue(rememberedValue6);
                    }
                    final UnaryCallback onSearchEntry = (UnaryCallback) rememberedValue6;
                    // The plain modifier companion is passed as the modifier, and the nulls leave
                    // the other optional slots to SceneHost's defaults.
                    SceneHost.display(screens, ModifierCompanion.Companion, null, onBack, entryProviders, null, null, null, onRenameEntry, onBackPressed, onOpenUrl, onSearchEntry, composer2, 0, 484);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unitValue;
            }
            case 9: {
                // Branch 9: a string, an image model and backdrop metrics are forwarded to
                // BackdropContent.
                String str = (String) scaffoldContentColor;
                ImageModel model = (ImageModel) innerPadding;
                BackdropMetrics metrics = (BackdropMetrics) paddingValues;
                Composer composer = (Composer) arg1;
                ((Integer) arg2).getClass();
                BackdropContentKt.BackdropContent(str, model, metrics, composer, ChangedFlags.changedFlags(1));
                return unitValue;
            }
            case 10: {
                // Branch 10 lays out a header: a tinted square icon followed by a row holding the
                // captured text.
                final Shape lucide = (Shape) scaffoldContentColor;
                final FontSpec font = (FontSpec) innerPadding;
                final String text = (String) paddingValues;
                final Composer composer = (Composer) arg1;
                final int changed = (Integer) arg2;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    final Alignment topStart = HorizontalArrangement.topStart;
                    // A policy remembered from a 12-unit value and top-start alignment becomes the
                    // outer node's measure policy.
                    final StyledModifier borderStyledModifier = ModifierHelper.remember(new BorderStroke(12.0F, true, new MultiLambda(12)), topStart, composer, 54);
                    final int hash1 = Long.hashCode(composer.compoundKeyHash);
                    final CompositionContext locals1 = composer.currentCompositionLocalScope();
                    final Modifier heroMod = DrawContextHelper.materializeModifier(composer, modifierCompanion);
                    ComposeNodeDefaults.INSTANCE.getClass();
                    final InitializerNode constructor1 = ComposeNodeSlots.constructor;

                    // Square header icon container
                    final float headerIconSquareSurfaceSize = 40.0F;
                    // The icon box is 40 units square with 8 units of padding inside it, leaving
                    // 40 minus 2 times 8, that is 24 units, for the icon.
                    final float headerIconPadding = 8.0F;
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(constructor1);
                    } else {
                        composer.useNode();
                    }
                    NodeSetter setMeasurePolicy = ComposeNodeSlots.setMeasurePolicy;
                    ComposeUtils.set(setMeasurePolicy, composer, borderStyledModifier);
                    NodeSetter setCompositionLocals = ComposeNodeSlots.setCompositionLocals;
                    ComposeUtils.set(setCompositionLocals, composer, locals1);
                    Integer hashValue = hash1;
                    NodeSetter setHashCode = ComposeNodeSlots.setHashCode;
                    ComposeUtils.set(setHashCode, composer, hashValue);
                    NodeUpdateBlock setUpdate = ComposeNodeSlots.setUpdate;
                    ComposeUtils.setBlock(setUpdate, composer);
                    NodeSetter setModifier = ComposeNodeSlots.setModifier;
                    ComposeUtils.set(setModifier, composer, heroMod);

                    // Order matters: size first, then the background in onSecondaryContainer
                    // clipped to the captured shape, then padding, so the background fills the
                    // whole 40-unit square while the icon is inset.
                    Modifier iconContainerModifier = LazyFactory.padding(BackgroundFactory.background(SizeModifier.size(modifierCompanion, headerIconSquareSurfaceSize), ThemeProvider.colors(composer).onSecondaryContainer, lucide), headerIconPadding);

                    composer.startReplaceableGroup(-1258716693);
                    // The icon is drawn in its own replaceable group and tinted with the theme's
                    // tertiary colour.
                    IconImage.drawIcon(font, null, iconContainerModifier, ThemeProvider.colors(composer).tertiary, composer, 48, 0);
                    composer.endReplaceableGroup(false);

                    RowScope rowScope = new RowScope(1.0F, false);
                    // The text row reuses the same node constructor and setters as the outer node,
                    // with a policy that centres its children vertically.
                    ColumnMeasurePolicy rowPolicy = RowColumnLayout.rememberLayout(CenterAlignment.noOpHandler, HorizontalArrangement.centerVertically, composer, 0);
                    int rowHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionContext rowLocals = composer.currentCompositionLocalScope();
                    Modifier rowHeroMod = DrawContextHelper.materializeModifier(composer, rowScope);

                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(constructor1);
                    } else {
                        composer.useNode();
                    }
                    ComposeUtils.set(setMeasurePolicy, composer, rowPolicy);
                    ComposeUtils.set(setCompositionLocals, composer, rowLocals);
                    // From the second node on, one helper call receives the hash setter and update
                    // block together in place of the separate writes used for the first node.
                    Strings.setHashCode(rowHash, composer, setHashCode, composer, setUpdate);
                    ComposeUtils.set(setModifier, composer, rowHeroMod);

                    TextStyle textStyle = ThemeProvider.typography(composer).body;
                    // The captured text is drawn in the body style with the surfaceVariant colour.
                    TextComposables.Text(text, null, ThemeProvider.colors(composer).surfaceVariant, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 131066);

                    if (!StringChecks.isBlank("")) {
                        composer.startReplaceableGroup(-22640238);
                        TextStyle outlineTextStyle = ThemeProvider.typography(composer).title;
                        TextComposables.Text("", null, ThemeProvider.colors(composer).outline, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, outlineTextStyle, composer, 0, 0, 131066);
                        composer.endReplaceableGroup(false);
                    } else {
                        composer.startReplaceableGroup(-22396423);
                        composer.endReplaceableGroup(false);
                    }
                    // These two closing calls end the inner text row and then the outer header
                    // node, in reverse order of opening.
                    composer.endReplaceableGroup(true);
                    composer.endReplaceableGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;
            }
            case 11: {
                // Branch 11 draws the playtime list or, when the list has no elements, an empty
                // message.
                final List list = (List) scaffoldContentColor;
                final Context context = (Context) innerPadding;
                final WidgetRoom config = (WidgetRoom) paddingValues;
                final Composer composer = (Composer) arg1;
                final int changed3 = (Integer) arg2;
                if (composer.shouldExecute((changed3 & 3) != 2, changed3 & 1)) {
                    // An empty list takes the message path; the compact flag is true when the room
                    // is compact in height or width.
                    if (list.isEmpty()) {
                        composer.startReplaceableGroup(1603429999);
                        String emptyTitle = context.getString(2131889287);
                        emptyTitle.getClass();
                        String emptyBody = context.getString(2131889288);
                        emptyBody.getClass();
                        PlaytimeWidgetKt.EmptyMessage(emptyTitle, emptyBody, config.compactHeight || config.compactWidth, composer, 0);
                        composer.endReplaceableGroup(false);
                    } else {
                        composer.startReplaceableGroup(1603624245);
                        // A non-empty list goes through a lambda capturing room, context and list,
                        // obtained through rememberCachedState under its own fixed key.
                        ModifierError3.Achievements(DispatcherHolder2.paddingOf(spacingDefaults), 0, 0, CoreUtils.rememberCachedState(1483106698, new ComposeContentLambda2(config, context, list, 3), composer), composer, 3072, 6);
                        composer.endReplaceableGroup(false);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;
            }
            case 12: {
                // Branch 12: forwards one chat message, a string and the pane actions to
                // ChatMessageRow.
                final ChatMessage message = (ChatMessage) scaffoldContentColor;
                final String resolver = (String) innerPadding;
                final ChatPaneActions actions = (ChatPaneActions) paddingValues;
                final Composer composer = (Composer) arg1;
                ((Integer) arg2).getClass();
                ChatPaneKt.ChatMessageRow(message, resolver, actions, composer, ChangedFlags.changedFlags(1));
                return unitValue;
            }
            case 13: {
                // Branch 13: modifier, icon spec and content lambda are forwarded to
                // IconFactory.icon.
                final Modifier modifier = (Modifier) scaffoldContentColor;
                final IconSpec iconSpec = (IconSpec) innerPadding;
                final ComposableLambda2 content = (ComposableLambda2) paddingValues;
                final Composer composer = (Composer) arg1;
                ((Integer) arg2).getClass();
                IconFactory.icon(modifier, iconSpec, content, composer, ChangedFlags.changedFlags(385));
                return unitValue;
            }
            case 14: {
                // Branch 14 builds a row: a weighted column holding the icon lambda, then a second
                // column in which the label and content lambdas are drawn with the scaffold's
                // local colours and typography provided.
                final ComposableLambda2 icon = (ComposableLambda2) scaffoldContentColor;
                final ComposableLambda2 label = (ComposableLambda2) innerPadding;
                final BinaryInvokable content = (BinaryInvokable) paddingValues;
                final Composer composer = (Composer) arg1;
                final int changed = (Integer) arg2;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The row's policy centres its children vertically, so the icon column and the
                    // controls column share a centre line.
                    final ColumnMeasurePolicy rowPolicy = RowColumnLayout.rememberLayout(CenterAlignment.flagsHolder, HorizontalArrangement.centerVertically, composer, 6);
                    final int rowHash = Long.hashCode(composer.compoundKeyHash);
                    final CompositionContext rowLocals = composer.currentCompositionLocalScope();
                    final Modifier rowModifier = DrawContextHelper.materializeModifier(composer, modifierCompanion);
                    ComposeNodeDefaults.INSTANCE.getClass();
                    final InitializerNode rowConstructor = ComposeNodeSlots.constructor;
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(rowConstructor);
                    } else {
                        composer.useNode();
                    }
                    NodeSetter setMeasurePolicy = ComposeNodeSlots.setMeasurePolicy;
                    ComposeUtils.set(setMeasurePolicy, composer, rowPolicy);
                    NodeSetter setCompositionLocals = ComposeNodeSlots.setCompositionLocals;
                    ComposeUtils.set(setCompositionLocals, composer, rowLocals);
                    Integer rowHashValue = rowHash;
                    NodeSetter setHashCode = ComposeNodeSlots.setHashCode;
                    ComposeUtils.set(setHashCode, composer, rowHashValue);
                    NodeUpdateBlock setUpdate = ComposeNodeSlots.setUpdate;
                    ComposeUtils.setBlock(setUpdate, composer);
                    NodeSetter setModifier = ComposeNodeSlots.setModifier;
                    ComposeUtils.set(setModifier, composer, rowModifier);
                    // The first column takes weight 1 so it absorbs the row's spare width; the
                    // controls column after it has no weight.
                    Modifier contentModifier = columnArrangement.weight(modifierCompanion, 1.0F, false);
                    BoxAlignment start = HorizontalArrangement.start;
                    MeasurePolicy columnPolicy = StateFactory.measurePolicy(start, false);
                    int columnHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionContext columnLocals = composer.currentCompositionLocalScope();
                    Modifier columnModifier = DrawContextHelper.materializeModifier(composer, contentModifier);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(rowConstructor);
                    } else {
                        composer.useNode();
                    }
                    ComposeUtils.set(setMeasurePolicy, composer, columnPolicy);
                    ComposeUtils.set(setCompositionLocals, composer, columnLocals);
                    Strings.setHashCode(columnHash, composer, setHashCode, composer, setUpdate);
                    ComposeUtils.set(setModifier, composer, columnModifier);
                    // The icon lambda runs with the column scope object as receiver and a fixed
                    // changed value of 6.
                    icon.invoke(columnArrangement, composer, Integer.valueOf(6));
                    // Closes the weighted column before the controls column is opened as its
                    // sibling.
                    composer.endReplaceableGroup(true);
                    HorizontalAlignment verticalArrangement = HorizontalArrangement.verticalArrangement;
                    Modifier controlsModifier = LazyFactory.paddingWith(new VerticalArrangementSpec(verticalArrangement), PaddingDefaults.INSTANCE);
                    MeasurePolicy controlsPolicy = StateFactory.measurePolicy(start, false);
                    int controlsHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionContext controlsLocals = composer.currentCompositionLocalScope();
                    Modifier controlsModifierInner = DrawContextHelper.materializeModifier(composer, controlsModifier);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(rowConstructor);
                    } else {
                        composer.useNode();
                    }
                    ComposeUtils.set(setMeasurePolicy, composer, controlsPolicy);
                    ComposeUtils.set(setCompositionLocals, composer, controlsLocals);
                    Strings.setHashCode(controlsHash, composer, setHashCode, composer, setUpdate);
                    ComposeUtils.set(setModifier, composer, controlsModifierInner);
                    // Local colours and typography are provided around the cached lambda, so the
                    // label and content read the scaffold's values rather than the surrounding
                    // theme.
                    CoroutineDispatchers.provide(LocalProvider.valueOf(ScaffoldKt.localColors, composer), LocalHolder.valueOf(ScaffoldKt.localTypography, composer), CoreUtils.rememberCachedState(-1103927529, new ScaffoldContentLambda(label, content, 1), composer), composer, 384);
                    // Ends the controls column and then the row, in reverse order of opening.
                    composer.endReplaceableGroup(true);
                    composer.endReplaceableGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;
            }
            case 15: {
                // Branch 15 renders a scaffold from the params' main and header parts, with
                // section padding and the theme's primaryContainer colour.
                final ScaffoldParams params = (ScaffoldParams) scaffoldContentColor;
                final ScaffoldStyle style = (ScaffoldStyle) innerPadding;
                final ThemeColors3 theme = (ThemeColors3) paddingValues;
                Composer composer = (Composer) arg1;
                int changed = (Integer) arg2;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Main and header are read from the params on each execution, so changes to
                    // them show up on the next recomposition.
                    ScaffoldRenderer.INSTANCE.render(params.getMain(), params.getHeader(), style, LazyFactory.paddingWith(modifierCompanion, SectionContent.defaults), theme.primaryContainer, composer, 199680);
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;
            }
            case 16: {
                // Branch 16: general-menu state, actions and section content are forwarded to
                // DisplayPage.
                GeneralMenuState generalState = (GeneralMenuState) scaffoldContentColor;
                GeneralMenuActions actions = (GeneralMenuActions) innerPadding;
                final BinaryInvokable sectionContent = (BinaryInvokable) paddingValues;
                Composer composer = (Composer) arg1;
                ((Integer) arg2).getClass();
                DisplayPageKt.DisplayPage(generalState, actions, sectionContent, composer, ChangedFlags.changedFlags(9));
                return unitValue;
            }
            case 17: {
                // Branch 17: edit-mode state, modifier and content lambda are forwarded to
                // EditModeContent.
                EditModeState state = (EditModeState) scaffoldContentColor;
                Modifier modifier = (Modifier) innerPadding;
                ComposableLambda2 content = (ComposableLambda2) paddingValues;
                final Composer composer = (Composer) arg1;
                ((Integer) arg2).getClass();
                EditModeHost.EditModeContent(state, modifier, content, composer, ChangedFlags.changedFlags(385));
                return unitValue;
            }
            case 18: {
                // Branch 18 opens a path dialog; the dismiss callback sits in arg1 and the folder
                // in arg0, matching the dedicated constructor.
                final UnaryCallback dismiss = (UnaryCallback) innerPadding;
                final GameFolder folder = (GameFolder) scaffoldContentColor;
                final String stringResources = (String) paddingValues;
                Composer composer = (Composer) arg1;
                int changed = (Integer) arg2;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The non-short-circuit | makes both change checks run on every pass; each one
                    // reads a slot, so skipping the second would shift the positions of later
                    // slots.
                    boolean changedDismiss = composer.changed(dismiss) | composer.changedInstance(folder);
                    Object rememberedValue = composer.rememberedValue();
                    if (changedDismiss || rememberedValue == any) {
                        // The remembered Function0 captures the dismiss callback and the folder
                        // and is rebuilt when either changes; PathDialog receives it as its first
                        // argument.
                        rememberedValue = new MultiActionLambda(16, dismiss, folder);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    // The string from arg2 is passed as the dialog's third argument and the second
                    // is left null.
                    PathDialogKt.PathDialog((Function0) rememberedValue, null, stringResources, composer, 0, 2);
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;
            }
            case 19: {
                // Branch 19 draws an achievement progress card: an icon slot, the game title with
                // a completion badge and, when the game has achievements, counts, score,
                // percentage and a two-layer progress bar.
                final ComposableLambda2 achievementCompose = (ComposableLambda2) scaffoldContentColor;
                final GetUserProgress.Response.Progress progress = (GetUserProgress.Response.Progress) innerPadding;
                final String gameTitle = (String) paddingValues;
                Composer composer = (Composer) arg1;
                final int changed10 = (Integer) arg2;
                if (composer.shouldExecute((changed10 & 3) != 2, changed10 & 1)) {
                    final Alignment topStart10 = HorizontalArrangement.topStart;
                    final BorderStroke border10 = new BorderStroke(12.0F, true, new MultiLambda(12));
                    // The root node spans the full width and uses a policy remembered from a
                    // 12-unit value with top-start alignment.
                    final Modifier fillColumnModifier = SizeModifier.fillMaxWidth(modifierCompanion, 1.0F);
                    final StyledModifier columnStyledModifier = ModifierHelper.remember(border10, topStart10, composer, 54);
                    final int rootColumnHash = Long.hashCode(composer.compoundKeyHash);
                    final CompositionContext rootColumnLocals = composer.currentCompositionLocalScope();
                    final Modifier rootColumnModifier = DrawContextHelper.materializeModifier(composer, fillColumnModifier);
                    ComposeNodeDefaults.INSTANCE.getClass();
                    final InitializerNode rootColumnConstructor = ComposeNodeSlots.constructor;
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(rootColumnConstructor);
                    } else {
                        composer.useNode();
                    }
                    NodeSetter setMeasurePolicy = ComposeNodeSlots.setMeasurePolicy;
                    ComposeUtils.set(setMeasurePolicy, composer, columnStyledModifier);
                    NodeSetter setCompositionLocals = ComposeNodeSlots.setCompositionLocals;
                    ComposeUtils.set(setCompositionLocals, composer, rootColumnLocals);
                    Integer rootColumnHashValue = rootColumnHash;
                    NodeSetter setHashCode = ComposeNodeSlots.setHashCode;
                    ComposeUtils.set(setHashCode, composer, rootColumnHashValue);
                    NodeUpdateBlock setUpdate = ComposeNodeSlots.setUpdate;
                    ComposeUtils.setBlock(setUpdate, composer);
                    NodeSetter setModifier = ComposeNodeSlots.setModifier;
                    ComposeUtils.set(setModifier, composer, rootColumnModifier);

                    // The icon slot is a 56-unit square clipped to the theme's rounded menu shape,
                    // and the captured lambda is given the same 56-unit size modifier.
                    Modifier iconColumnModifier = ClipModifiers.clip(SizeModifier.size(modifierCompanion, 56.0F), MenuShapesKt.menuShapes(composer).rounded);
                    MeasurePolicy iconPolicy = StateFactory.measurePolicy(HorizontalArrangement.center, false);
                    int iconHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionContext iconLocals = composer.currentCompositionLocalScope();
                    Modifier iconColumnLaid = DrawContextHelper.materializeModifier(composer, iconColumnModifier);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(rootColumnConstructor);
                    } else {
                        composer.useNode();
                    }
                    ComposeUtils.set(setMeasurePolicy, composer, iconPolicy);
                    ComposeUtils.set(setCompositionLocals, composer, iconLocals);
                    Strings.setHashCode(iconHash, composer, setHashCode, composer, setUpdate);
                    ComposeUtils.set(setModifier, composer, iconColumnLaid);

                    // The achievement lambda receives the modifier as its first argument and a
                    // fixed changed value of 6.
                    achievementCompose.invoke(SizeModifier.size(modifierCompanion, 56.0F), composer, Integer.valueOf(6));
                    composer.endReplaceableGroup(true);

                    final BorderStroke textBorder = new BorderStroke(4.0F, true, new MultiLambda(12));
                    // The text column is weighted 1 with fill set, taking the width left after the
                    // 56-unit icon slot.
                    final Modifier textColumnModifier = anchoredDraggableDefaults.weight(modifierCompanion, 1.0F, true);
                    ColumnMeasurePolicy textPolicy = RowColumnLayout.rememberLayout(textBorder, HorizontalArrangement.centerVertically, composer, 6);
                    int textHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionContext textLocals = composer.currentCompositionLocalScope();
                    Modifier textColumnLaid = DrawContextHelper.materializeModifier(composer, textColumnModifier);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(rootColumnConstructor);
                    } else {
                        composer.useNode();
                    }
                    ComposeUtils.set(setMeasurePolicy, composer, textPolicy);
                    ComposeUtils.set(setCompositionLocals, composer, textLocals);
                    Strings.setHashCode(textHash, composer, setHashCode, composer, setUpdate);
                    ComposeUtils.set(setModifier, composer, textColumnLaid);

                    // Title line: a row holding the game title and an optional completion badge.
                    final StyledModifier innerStyledModifier = ModifierHelper.remember(new BorderStroke(8.0F, true, new MultiLambda(12)), topStart10, composer, 54);
                    int textInnerHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionContext textInnerLocals = composer.currentCompositionLocalScope();
                    Modifier textInnerLaid = DrawContextHelper.materializeModifier(composer, modifierCompanion);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(rootColumnConstructor);
                    } else {
                        composer.useNode();
                    }
                    ComposeUtils.set(setMeasurePolicy, composer, innerStyledModifier);
                    ComposeUtils.set(setCompositionLocals, composer, textInnerLocals);
                    Strings.setHashCode(textInnerHash, composer, setHashCode, composer, setUpdate);
                    ComposeUtils.set(setModifier, composer, textInnerLaid);

                    TextStyle titleStyle = ThemeProvider.typography(composer).titleSmall;
                    long variantColor = ThemeProvider.colors(composer).surfaceVariant;
                    // The title gets weight 1 with fill set, so it takes the line's spare width
                    // and the badge follows after it.
                    TextComposables.Text(gameTitle, anchoredDraggableDefaults.weight(modifierCompanion, 1.0F, true), variantColor, null, 0L, null, null, null, 0L, null, 0L, 2, false, 1, 0, null, titleStyle, composer, 0, 24960, 110584);
                    // Ordinal mapping: 0 shows the primary badge, 1 the secondary badge, 2 and 3
                    // no badge; any other ordinal calls the unreachable helper and the method
                    // returns null.
                    int ordinal = RetroUtilsKt.completionStatus(progress).ordinal();
                    FontSpec statusIcon;
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2 && ordinal != 3) {
                                MultiLambda.unreachable();
                                return null;
                            }
                            statusIcon = null;
                        } else {
                            statusIcon = SecondaryBadgeIcon.vector();
                        }
                    } else {
                        statusIcon = PrimaryBadgeIcon.vector();
                    }
                    // The badge and no-badge cases use keys one apart, so each case has its own
                    // group and switching between them replaces the content.
                    if (statusIcon == null) {
                        composer.startReplaceableGroup(-431474163);
                        composer.endReplaceableGroup(false);
                    } else {
                        composer.startReplaceableGroup(-431474162);
                        IconImage.drawIcon(statusIcon, null, null, ThemeProvider.colors(composer).secondary, composer, 48, 4);
                        composer.endReplaceableGroup(false);
                    }
                    composer.endReplaceableGroup(true);
                    // Counts, score, percentage and bars appear only when the game has at least
                    // one possible achievement; otherwise an empty group takes their place.
                    if (progress.getNumPossibleAchievements() > 0L) {
                        composer.startReplaceableGroup(-1594485161);
                        StyledModifier statsStyledModifier = ModifierHelper.remember(new BorderStroke(12.0F, true, new MultiLambda(12)), topStart10, composer, 54);
                        int statsHash = Long.hashCode(composer.compoundKeyHash);
                        CompositionContext statsLocals = composer.currentCompositionLocalScope();
                        Modifier statsModifier = DrawContextHelper.materializeModifier(composer, modifierCompanion);
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(rootColumnConstructor);
                        } else {
                            composer.useNode();
                        }
                        ComposeUtils.set(setMeasurePolicy, composer, statsStyledModifier);
                        ComposeUtils.set(setCompositionLocals, composer, statsLocals);
                        Strings.setHashCode(statsHash, composer, setHashCode, composer, setUpdate);
                        ComposeUtils.set(setModifier, composer, statsModifier);
                        TextStyle statsStyle = ThemeProvider.typography(composer).title;
                        long statsColor = ThemeProvider.colors(composer).outline;
                        // Shows achieved over possible through a formatted resource whose two
                        // arguments are the achieved count and the possible count, for example 12
                        // and 40.
                        TextComposables.Text(StringResources.formattedString(2131887929, new Object[]{progress.getNumAchieved(), progress.getNumPossibleAchievements()}, composer), null, statsColor, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, statsStyle, composer, 0, 0, 131066);
                        // Score appears only when a positive score is possible; otherwise a spacer
                        // with the same weight and fill keeps the percentage at the end of the
                        // row.
                        if (progress.getPossibleScore() > 0L) {
                            composer.startReplaceableGroup(-1057109081);
                            TextComposables.Text(StringResources.formattedString(2131887646, new Object[]{progress.getScoreAchieved(), progress.getPossibleScore()}, composer), anchoredDraggableDefaults.weight(modifierCompanion, 1.0F, true), statsColor, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, statsStyle, composer, 0, 0, 131064);
                            composer.endReplaceableGroup(false);
                        } else {
                            composer.startReplaceableGroup(-1056750039);
                            StateFactory.spacer(anchoredDraggableDefaults.weight(modifierCompanion, 1.0F, true), composer, 0);
                            composer.endReplaceableGroup(false);
                        }
                        // Percentage is the completion ratio times 100 cast to int, so it
                        // truncates: a ratio of 0.456 gives 45.6 and shows 45%, and 0.999 shows
                        // 99%.
                        TextComposables.Text(Strings.concat((int) (RetroUtilsKt.completionRatio(progress) * 100.0F), "%"), null, statsColor, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, ThemeProvider.typography(composer).labelSmall, composer, 0, 0, 131066);
                        composer.endReplaceableGroup(true);

                        // The bars sit in a full-width node 6 units tall, and both bars use the
                        // same size modifier, so they occupy the same area inside it.
                        final Modifier visibilityModifier = SizeModifier.height(SizeModifier.fillMaxWidth(modifierCompanion, 1.0F), 6.0F);
                        MeasurePolicy visibilityPolicy = StateFactory.measurePolicy(HorizontalArrangement.start, false);
                        int visibilityHash = Long.hashCode(composer.compoundKeyHash);
                        CompositionContext visLocals = composer.currentCompositionLocalScope();
                        Modifier visModifier = DrawContextHelper.materializeModifier(composer, visibilityModifier);
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(rootColumnConstructor);
                        } else {
                            composer.useNode();
                        }
                        ComposeUtils.set(setMeasurePolicy, composer, visibilityPolicy);
                        ComposeUtils.set(setCompositionLocals, composer, visLocals);
                        Strings.setHashCode(visibilityHash, composer, setHashCode, composer, setUpdate);
                        ComposeUtils.set(setModifier, composer, visModifier);

                        Modifier sizeModifier = SizeModifier.height(SizeModifier.fillMaxWidth(modifierCompanion, 1.0F), 6.0F);
                        long readiedColor = ThemeProvider.colors(composer).onSecondary;
                        // The first bar's progress function is remembered per progress instance
                        // and drawn in onSecondary with no explicit track colour.
                        boolean readied = composer.changedInstance(progress);
                        Object extractor = composer.rememberedValue();
                        if (readied || extractor == any) {
                            extractor = new ProgressLambda(progress, 0);
                            composer.updateRememberedValue(extractor);
                        }
                        final Function0 progressPercentFn = (Function0) extractor;
                        Object progressText = composer.rememberedValue();
                        // This callback, and the matching one for the second bar, is remembered
                        // with no key because it is built from a constant and captures nothing
                        // from the progress.
                        if (progressText == any) {
                            progressText = new ConstantLambda(29);
                            composer.updateRememberedValue(progressText);
                        }
                        ProgressIndicator.bar(progressPercentFn, sizeModifier, readiedColor, 0L, 0, 0.0F, (UnaryCallback) progressText, composer, 1769520, 24);
                        // The second bar uses another progress function built from the same
                        // progress, with the palette track colour and no explicit bar colour.
                        long trackColor = ColorPalette.trackColor;
                        boolean storeProvider = composer.changedInstance(progress);
                        Object storeProviderValue = composer.rememberedValue();
                        if (storeProvider || storeProviderValue == any) {
                            storeProviderValue = new ProgressLambda(progress, 1);
                            composer.updateRememberedValue(storeProviderValue);
                        }
                        final Function0 trackProgressFn = (Function0) storeProviderValue;
                        Object progressTextNodeObj = composer.rememberedValue();
                        if (progressTextNodeObj == any) {
                            progressTextNodeObj = new LauncherInitLambda(0);
                            composer.updateRememberedValue(progressTextNodeObj);
                        }
                        ProgressIndicator.bar(trackProgressFn, sizeModifier, 0L, trackColor, 0, 0.0F, (UnaryCallback) progressTextNodeObj, composer, 1772592, 20);
                        // Closes the bar node, then the replaceable stats group opened above.
                        composer.endReplaceableGroup(true);
                        composer.endReplaceableGroup(false);
                    } else {
                        composer.startReplaceableGroup(-1592421894);
                        composer.endReplaceableGroup(false);
                    }
                    // Closes the text column and then the root node.
                    composer.endReplaceableGroup(true);
                    composer.endReplaceableGroup(true);
                } else {
                    // A skipped card keeps all of its nodes from the previous composition.
                    composer.skipToGroupEnd();
                }
                return unitValue;
            }
            case 20: {
                // Branch 20: frame state, size and art path are forwarded to GameStartArtFrame.
                FrameState frameState = (FrameState) scaffoldContentColor;
                IntSize size = (IntSize) innerPadding;
                String path = (String) paddingValues;
                Composer composer = (Composer) arg1;
                ((Integer) arg2).getClass();
                GameStartArtFrameKt.GameStartArtFrame(frameState, size, path, composer, ChangedFlags.changedFlags(1));
                return unitValue;
            }
            case 21: {
                // Branch 21: game start state, art and a modifier are forwarded to
                // GameStartOverlay; the local named content is the Modifier.
                final GameStartState state = (GameStartState) scaffoldContentColor;
                final GameStartArt art = (GameStartArt) innerPadding;
                final Modifier content = (Modifier) paddingValues;
                Composer composer = (Composer) arg1;
                ((Integer) arg2).getClass();
                GameStartOverlayKt.GameStartOverlay(state, art, content, composer, ChangedFlags.changedFlags(1));
                return unitValue;
            }
            case 22: {
                // Branch 22 shows a Y-button text action whose callback captures the suppressor,
                // the URL launcher and the GitHub client, and is rebuilt when any of them or the
                // markdown path key changes.
                final ResumeResetSuppressor suppressor = (ResumeResetSuppressor) scaffoldContentColor;
                final UrlLauncher resolver22 = (UrlLauncher) innerPadding;
                final GitHub root22 = (GitHub) paddingValues;
                final Composer composer = (Composer) arg1;
                final int changed22 = (Integer) arg2;
                GitHubViewStyle headingStyle = GitHubViewsKt.headingPattern;
                if (composer.shouldExecute((changed22 & 3) != 2, changed22 & 1)) {
                    String raTutorialHeading = StringResources.stringResource(2131886290, composer);
                    // All four checks are combined with | so every slot is read on each pass; the
                    // literal path counts as a key even though it never varies.
                    boolean updateGitHub = composer.changedInstance(suppressor) | composer.changedInstance(resolver22) | composer.changedInstance(root22) | composer.changed("content/ra-tutorial.md");
                    Object markdownTextStyle22 = composer.rememberedValue();
                    if (updateGitHub || markdownTextStyle22 == any) {
                        markdownTextStyle22 = new SwitchLambda(suppressor, resolver22, root22, 25);
                        composer.updateRememberedValue(markdownTextStyle22);
                    }
                    Function0 dialogCallback = (Function0) markdownTextStyle22;
                    ButtonType buttonY = ButtonType.BUTTON_Y;
                    // The button label comes from a string resource, and the remembered callback
                    // is its action.
                    ClDialogButtonKt.ClDialogButton(raTutorialHeading, dialogCallback, ClDialogButtonKind.Text, buttonY, null, false, false, null, false, composer, 3456, 496);
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;
            }
            case 23: {
                // Branches 23 to 28 delegate to private helpers that take the same Composer and
                // changed pair.
                return globalSearchContent(arg1, arg2);
            }
            case 24: {
                return googleImageSearch(arg1, arg2);
            }
            case 25: {
                return homeScreenPage(arg1, arg2);
            }
            case 26: {
                return iconPackPanes(arg1, arg2);
            }
            case 27: {
                return styledLabel(arg1, arg2);
            }
            case 28: {
                return installPlayerSheet(arg1, arg2);
            }
            default: {
                // Default branch: a dialog column with a header row, made of a title area, a
                // trailing singleton and a close button, above the captured content.
                final ComposableLambda2 dialogContent = (ComposableLambda2) scaffoldContentColor;
                final Function0 onDismiss = (Function0) paddingValues;
                final String title = (String) innerPadding;
                Composer composer = (Composer) arg1;
                int changed = (Integer) arg2;
                // Boxed once and reused for both lambda invocations below.
                Integer six = 6;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    ColumnMeasurePolicy columnPolicy = RowColumnLayout.rememberLayout(new BorderStroke(8.0F, true, new MultiLambda(12)), HorizontalArrangement.centerVertically, composer, 6);
                    int columnHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionContext columnLocals = composer.currentCompositionLocalScope();
                    Modifier columnModifier = DrawContextHelper.materializeModifier(composer, modifierCompanion);
                    ComposeNodeDefaults.INSTANCE.getClass();
                    InitializerNode constructor = ComposeNodeSlots.constructor;
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    NodeSetter setMeasurePolicy = ComposeNodeSlots.setMeasurePolicy;
                    ComposeUtils.set(setMeasurePolicy, composer, columnPolicy);
                    NodeSetter setCompositionLocals = ComposeNodeSlots.setCompositionLocals;
                    ComposeUtils.set(setCompositionLocals, composer, columnLocals);
                    Integer columnHashValue = columnHash;
                    NodeSetter setHashCode = ComposeNodeSlots.setHashCode;
                    ComposeUtils.set(setHashCode, composer, columnHashValue);
                    NodeUpdateBlock setUpdate = ComposeNodeSlots.setUpdate;
                    ComposeUtils.setBlock(setUpdate, composer);
                    NodeSetter setModifier = ComposeNodeSlots.setModifier;
                    ComposeUtils.set(setModifier, composer, columnModifier);
                    Alignment topStart = HorizontalArrangement.topStart;
                    BorderStroke headerSpacing = new BorderStroke(12.0F, true, new MultiLambda(12));
                    // The header row spans the full width; inside it the title area has weight 1
                    // with fill set, so the close button is pushed to the end.
                    Modifier headerModifier = SizeModifier.fillMaxWidth(modifierCompanion, 1.0F);
                    StyledModifier headerPolicy = ModifierHelper.remember(headerSpacing, topStart, composer, 54);
                    int headerHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionContext headerLocals = composer.currentCompositionLocalScope();
                    Modifier headerLaid = DrawContextHelper.materializeModifier(composer, headerModifier);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    ComposeUtils.set(setMeasurePolicy, composer, headerPolicy);
                    ComposeUtils.set(setCompositionLocals, composer, headerLocals);
                    Strings.setHashCode(headerHash, composer, setHashCode, composer, setUpdate);
                    ComposeUtils.set(setModifier, composer, headerLaid);
                    BorderStroke titleSpacing = new BorderStroke(12.0F, true, new MultiLambda(12));
                    Modifier titleModifier = anchoredDraggableDefaults.weight(modifierCompanion, 1.0F, true);
                    StyledModifier titlePolicy = ModifierHelper.remember(titleSpacing, topStart, composer, 54);
                    int titleHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionContext titleLocals = composer.currentCompositionLocalScope();
                    Modifier titleLaid = DrawContextHelper.materializeModifier(composer, titleModifier);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    ComposeUtils.set(setMeasurePolicy, composer, titlePolicy);
                    ComposeUtils.set(setCompositionLocals, composer, titleLocals);
                    Strings.setHashCode(titleHash, composer, setHashCode, composer, setUpdate);
                    ComposeUtils.set(setModifier, composer, titleLaid);
                    // The group is opened with one of two keys depending on whether a title exists
                    // and closed by the shared call below, so adding or removing the title swaps
                    // the group instead of reusing the other case's slots.
                    if (title == null) {
                        composer.startReplaceableGroup(633219910);
                    } else {
                        composer.startReplaceableGroup(633219911);
                        // The title uses the theme's titleMedium style read from the composition
                        // local.
                        TextComposables.Text(title, null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 1, 0, null,
                                ((ThemeTokens2) composer.consume(LocalThemeTokens.current)).typography.titleMedium, composer, 0, 24576, 114686);
                    }
                    composer.endReplaceableGroup(false);
                    // The trailing content comes from a shared composable singleton invoked with
                    // the weight scope object.
                    ComposableSingletons$LargeDialogKt.titleTrailing.invoke(anchoredDraggableDefaults, composer, six);
                    composer.endReplaceableGroup(true);
                    // The close button calls the Function0 from arg2.
                    LargeDialogKt.DialogCloseButton(onDismiss, null, composer, 0);
                    // Ends the header row; the content below is drawn as the column's next child.
                    composer.endReplaceableGroup(true);
                    // The captured content lambda runs with the column scope as receiver.
                    dialogContent.invoke(columnArrangement, composer, six);
                    // Closes the outer dialog column opened first in this branch.
                    composer.endReplaceableGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;
            }
        }
    }

    /**
     * Generic constructor with a leading unused int; the Function0 is stored as arg2, so it suits
     * branches that read a callback from the third slot, such as 2, 4, 23 or 28.
     */
    public ComposeLambdaHost(int ignored, int caseIndex, Function0 function0, Object arg0, Object arg1) {
        this.caseIndex = caseIndex;
        this.arg0 = arg0; this.arg2 = function0; this.arg1 = arg1;
    }

    /**
     * Branch 18 constructor: dismiss callback in arg1, folder in arg0 and the dialog string in
     * arg2, matching the casts in that branch.
     */
    public ComposeLambdaHost(UnaryCallback dismiss, GameFolder gameFolder, String stringResources) {
        this.caseIndex = 18; this.arg1 = dismiss; this.arg0 = gameFolder; this.arg2 = stringResources;
    }

    /**
     * Branch 8 constructor: navigator in arg0, the pane content in arg2 and the entry-choosing
     * callback in arg1.
     */
    public ComposeLambdaHost(AppNavigator appNavigator, ComposableFunction3 paneContent, UnaryCallback onChooseEntry) {
        this.caseIndex = 8; this.arg0 = appNavigator; this.arg2 = paneContent; this.arg1 = onChooseEntry;
    }

    /**
     * General constructor storing the three values in order, with the branch index last.
     */
    public ComposeLambdaHost(Object arg0, Object arg1, Object arg2, int caseIndex) {
        this.caseIndex = caseIndex;
        this.arg0 = arg0; this.arg1 = arg1; this.arg2 = arg2;
    }

    /**
     * Same as the four-argument form, but the int before the branch index is ignored.
     */
    public ComposeLambdaHost(Object arg0, Object arg1, Object arg2, int ignored, int caseIndex) {
        this.caseIndex = caseIndex;
        this.arg0 = arg0; this.arg1 = arg1; this.arg2 = arg2;
    }
}
