/*
 * Packs the arguments of one of several composable calls into a single function object and replays
 * that call when invoked with a composer and change flags. Each constructor stores up to four
 * objects in first through fourth plus two booleans, and fixes switchId; invoke switches on
 * switchId and casts the slots back to the types that case expects, so a constructor and its case
 * must agree on slot order. Cases 0, 1, 4, 5, 7, 8 and the default forward to a named composable
 * with fixed change flags, while cases 2, 3, 6 and 9 build their UI inline and call skipGroup when
 * the composer reports nothing to run.
 */
package unnamed;

import com.k2.consolelauncher.core.model.DockId;
import com.k2.consolelauncher.core.model.HomeOrientationKt;
import com.k2.consolelauncher.core.model.HomeSettings;
import com.k2.consolelauncher.core.model.HomeThemes;
import com.k2.consolelauncher.core.model.PauseFriend;
import com.k2.consolelauncher.core.model.PortraitLayout;
import com.k2.consolelauncher.core.presentation.ButtonPromptConfig;
import com.k2.consolelauncher.core.presentation.UiAmbientsKt;
import com.k2.consolelauncher.core.presentation.components.ButtonPromptKt;
import com.k2.consolelauncher.core.presentation.components.ButtonType;
import com.k2.consolelauncher.core.presentation.components.CLImageKt;
import com.k2.consolelauncher.core.presentation.components.DockButton;
import com.k2.consolelauncher.core.presentation.components.DockGlyphsKt;
import com.k2.consolelauncher.core.presentation.pause.PartyJoinNotice;
import com.k2.consolelauncher.core.presentation.pause.PauseFriendsActions;
import com.k2.consolelauncher.core.presentation.pause.PauseFriendsListKt;
import com.k2.consolelauncher.core.presentation.slots.PortraitTopStackSlotKt;
import com.k2.consolelauncher.feature.home.presentation.ComposableSingletons$MainScreenKt;
import com.k2.consolelauncher.feature.home.presentation.DockState;
import com.k2.consolelauncher.feature.home.presentation.DockStateKt;
import com.k2.consolelauncher.feature.home.presentation.InfoViewModel;
import com.k2.consolelauncher.feature.home.presentation.MainScreenKt;
import com.k2.consolelauncher.feature.home.presentation.MainScreenViewModel;
import com.k2.consolelauncher.feature.home.presentation.StackedStreamHomeKt;
import com.k2.consolelauncher.feature.home.presentation.home_menus.CanvasChromeKt;
import com.k2.consolelauncher.play.presentation.GameStartArtFrameKt;
import com.k2.consolelauncher.settings.presentation.general.BackupRestoreSectionKt;
import com.k2.consolelauncher.shortcuts.presentation.FileSelectionDialogKt;
import com.k2.consolelauncher.shortcuts.presentation.web_image_retriever.MediaResultsKt;
import com.k2.consolelauncher.ui.theme.ClLayout;
import com.k2.consolelauncher.ui.theme.ClLayoutKt;
import com.k2.consolelauncher.ui.theme.ColorKt;

import java.util.List;
import java.util.Set;

// switchId selects which composable body this lambda runs.
public final class ComposeSwitchLambda implements ComposableFunction2 {
    /**
     * Chooses the branch in invoke; the values 0 and 5 can only come from the last constructor,
     * and any value without its own case, including the 10 set by the first constructor, runs the
     * default branch.
     */
    public final int switchId;
    /**
     * The slots first to fourth have no fixed meaning: each constructor places its arguments in
     * them in its own order and invoke casts them back per case, so moving an argument to another
     * slot means changing the matching case too.
     */
    public final Object first;
    /**
     * flagA and flagB are passed straight to the callee in the forwarding cases and choose
     * sub-branches in the inline cases.
     */
    public final boolean flagA;
    public final Object second;
    public final Object third;
    public final boolean flagB;
    public final Object fourth;

    /**
     * Selector variant, handled by the default branch: render is called on the renderer with both
     * flags and the state, colors and shape taken from second to fourth.
     */
    public ComposeSwitchLambda(SelectorRenderer first, boolean flagA, boolean flagB, SelectorState second, SelectorColors third, SelectorShape fourth, int unusedIndex) {
        this.switchId = 10;
        this.first = first;
        this.flagA = flagA;
        this.flagB = flagB;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * File-selection variant (case 4): the list goes into second and the error action into first,
     * the reverse of the parameter order.
     */
    public ComposeSwitchLambda(List second, boolean flagA, boolean flagB, UnaryAction first, ClickAction third, ClickAction fourth, int unusedIndex) {
        this.switchId = 4;
        this.second = second;
        this.flagA = flagA;
        this.flagB = flagB;
        this.first = first;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Main-screen variant (case 6): countSource is read as a Set whose size is the hidden-games
     * count, settingsSource as the HomeSettings that supplies the portrait layout, and flagA
     * serves as the portrait flag.
     */
    public ComposeSwitchLambda(boolean flagA, boolean flagB, HomeThemes first, MainScreenViewModel second, ActionCallback countSource, ActionCallback settingsSource) {
        this.switchId = 6;
        this.flagA = flagA;
        this.flagB = flagB;
        this.first = first;
        this.second = second;
        this.third = countSource;
        this.fourth = settingsSource;
    }

    /**
     * Media-results variant (case 7): fourth holds the link string that is passed on to
     * MediaResults.
     */
    public ComposeSwitchLambda(List second, boolean flagA, UnaryAction first, UiModifier third, String fourth, boolean flagB, int unusedIndex) {
        this.switchId = 7;
        this.second = second;
        this.flagA = flagA;
        this.first = first;
        this.third = third;
        this.fourth = fourth;
        this.flagB = flagB;
    }

    /**
     * Friend-card variant (case 8): the party notice goes into third and the modifier into fourth.
     */
    public ComposeSwitchLambda(PauseFriend first, boolean flagA, PauseFriendsActions second, PartyJoinNotice notice, boolean flagB, UiModifier fourth, int unusedIndex) {
        this.switchId = 8;
        this.first = first;
        this.flagA = flagA;
        this.second = second;
        this.third = notice;
        this.flagB = flagB;
        this.fourth = fourth;
    }

    /**
     * Clickable-column variant (case 9): first is the base modifier, second the indication, third
     * the click action and fourth the content slot placed inside the column.
     */
    public ComposeSwitchLambda(UiModifier first, boolean flagA, IndicationFactory second, boolean flagB, ClickAction third, ComposeSlot fourth) {
        this.switchId = 9;
        this.first = first;
        this.flagA = flagA;
        this.second = second;
        this.flagB = flagB;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Dock shortcut row variant (case 1): the modifier is stored in second, while the two click
     * actions go into third and fourth.
     */
    public ComposeSwitchLambda(DockState first, boolean flagA, boolean flagB, ClickAction third, ClickAction fourth, UiModifier second, int unusedIndex) {
        this.switchId = 1;
        this.first = first;
        this.flagA = flagA;
        this.flagB = flagB;
        this.third = third;
        this.fourth = fourth;
        this.second = second;
    }

    /**
     * Button-prompt variant (case 2): icon and prompt type may be null, the text is shown only
     * when flagB is set, and flagA switches to a pressed-state indicator instead of the row.
     */
    public ComposeSwitchLambda(boolean flagA, PressState first, TextProvider second, boolean flagB, String third, ButtonType fourth) {
        this.switchId = 2;
        this.flagA = flagA;
        this.first = first;
        this.second = second;
        this.flagB = flagB;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Dock-picker button variant (case 3): second is an image that may be null, in which case a
     * glyph for the button's dock type is drawn instead.
     */
    public ComposeSwitchLambda(DockButton first, Object second, boolean flagA, boolean flagB, ClickAction third, ReadOnlyState fourth) {
        this.switchId = 3;
        this.first = first;
        this.second = second;
        this.flagA = flagA;
        this.flagB = flagB;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Generic variant taking switchId explicitly; it is the only way to reach cases 0 and 5, whose
     * branches cast first to fourth to their own types.
     */
    public ComposeSwitchLambda(boolean flagA, boolean flagB, Object first, Object second, Object third, ComposableFunction3 fourth, int unusedIndex, int switchId) {
        this.switchId = switchId;
        this.flagA = flagA;
        this.flagB = flagB;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Each branch takes the composer from composerArg and the change flags from changed; every
     * branch returns UnitValue.INSTANCE except the case 6 path that calls ErrorThrower.fail and
     * then returns null.
     */
    @Override
    public final Object invoke(Object composerArg, Object changed) {
        switch (this.switchId) {
            // Backup confirmation dialog: both flags and the four callbacks from first to fourth
            // are forwarded unchanged.
            case 0: {
                UnaryAction onConfirm = (UnaryAction) this.first;
                UnaryAction onCancel = (UnaryAction) this.second;
                ClickAction onDismiss = (ClickAction) this.third;
                ClickAction onUpdate = (ClickAction) this.fourth;
                ComposeContext $composer = (ComposeContext) composerArg;
                ((Integer) changed).getClass();
                // The incoming flags are only checked to be a non-null Integer by the getClass
                // call above; the callee receives a constant from ChangedFlags.update instead, so
                // the caller's flag bits are not propagated. Cases 1, 4, 5, 7, 8 and the default
                // follow the same pattern with their own constants.
                int $changed = ChangedFlags.update(1);
                BackupRestoreSectionKt.BackupConfirmDialog(this.flagA, this.flagB, onConfirm, onCancel, onDismiss, onUpdate, $composer, $changed);
                return UnitValue.INSTANCE;
            }
            // Canvas shortcut row: the dock state, both flags, the clock and settings callbacks
            // and the modifier are forwarded.
            case 1: {
                DockState dockState = (DockState) this.first;
                ClickAction onClock = (ClickAction) this.third;
                ClickAction onSettings = (ClickAction) this.fourth;
                UiModifier modifier = (UiModifier) this.second;
                ComposeContext $composer = (ComposeContext) composerArg;
                ((Integer) changed).getClass();
                int $changed = ChangedFlags.update(1);
                CanvasChromeKt.canvasShortcutRow(dockState, this.flagA, this.flagB, onClock, onSettings, modifier, $composer, $changed);
                return UnitValue.INSTANCE;
            }
            // Button prompt: draws either a pressed-state indicator or a row made of an optional
            // icon, text and prompt.
            case 2: {
                PressState pressedButtonState = (PressState) this.first;
                TextProvider icon = (TextProvider) this.second;
                String text = (String) this.third;
                ButtonType promptType = (ButtonType) this.fourth;
                ComposeContext $composer = (ComposeContext) composerArg;
                int $changed = (Integer) changed;
                // The second argument is false only when the low two flag bits equal 2: for
                // changed = 2, $changed & 3 is 2, while for changed = 3 it is 3. When shouldRun
                // returns false the branch just calls skipGroup; cases 3, 6 and 9 use the same
                // test.
                if ($composer.shouldRun($changed & 1, ($changed & 3) != 2)) {
                    MaxSizeModifier base = MaxSizeModifier.INSTANCE;
                    // flagA set: only a 24-unit indicator is drawn, its modifier carrying a
                    // handler built from pressedButtonState.
                    if (this.flagA) {
                        $composer.beginGroup(1381960269);
                        UiModifier androidComposeHostInputService = SizeModifier.size(base, 24.0F);
                        // The slot reads as CoroutineDispatchers.DEFAULT until something is
                        // written, so the PressCallback is created on the first run and the stored
                        // instance is read back on later runs.
                        Object androidComposeHostInputService2 = $composer.readSlot();
                        if (androidComposeHostInputService2 == CoroutineDispatchers.DEFAULT) {
                            androidComposeHostInputService2 = new PressCallback(pressedButtonState, 0);
                            $composer.writeSlot(androidComposeHostInputService2);
                        }
                        CenterAlignment.indicator(CommentHeaderParser.withHandler(androidComposeHostInputService, (UnaryAction) androidComposeHostInputService2), 0L, null, $composer, 6, 6);
                        $composer.endGroup(false);
                    } else {
                        // flagA clear: the row branch opens a group with a key different from the
                        // indicator branch, and builds its callback with 1 instead of 0.
                        $composer.beginGroup(1382091399);
                        Object windowStyle = $composer.readSlot();
                        if (windowStyle == CoroutineDispatchers.DEFAULT) {
                            windowStyle = new PressCallback(pressedButtonState, 1);
                            $composer.writeSlot(windowStyle);
                        }
                        UiModifier androidWindowStyle = CommentHeaderParser.withHandler(base, (UnaryAction) windowStyle);
                        RowAlignment windowSoftInputMode = HorizontalArrangement.verticalCenter;
                        // Row children are spaced 8 units apart and centered vertically.
                        RowPolicy flexappGesture = ModifierHelper.remember(new SpacedArrangement(8.0F, true, new ErrorThrower(12)), windowSoftInputMode, $composer, 54);
                        // The compound key hash, the composition locals and the materialized
                        // modifier are gathered before the node is opened, then written into it by
                        // the setters below.
                        int textInput = Long.hashCode($composer.compoundKey);
                        CompositionLocals localClassName = $composer.localMap();
                        UiModifier textInput2 = DrawContextHelper.materialize($composer, androidWindowStyle);
                        ComposeNodeDefaults.companion.getClass();
                        NodeFactory androidWindowStyle2 = ComposeNodeSlots.factory;
                        // A new node is made only while the composer is inserting; otherwise the
                        // existing node is reused and the setters update its properties.
                        $composer.beginNode();
                        if ($composer.isInserting) {
                            $composer.makeNode(androidWindowStyle2);
                        } else {
                            $composer.reuseNode();
                        }
                        // Measure policy, locals and key hash are written before the modifier; the
                        // cases 2 and 9 node blocks keep this same order.
                        ComposeUtils.update(ComposeNodeSlots.measurePolicySetter, $composer, flexappGesture);
                        ComposeUtils.update(ComposeNodeSlots.localsSetter, $composer, localClassName);
                        Integer flexappGesture2 = textInput;
                        ComposeUtils.update(ComposeNodeSlots.keyHashSetter, $composer, flexappGesture2);
                        ComposeUtils.apply(ComposeNodeSlots.hashApplier, $composer);
                        ComposeUtils.update(ComposeNodeSlots.modifierSetter, $composer, textInput2);
                        // Each optional child opens a group in both outcomes, with a different key
                        // for each, so the group structure has the same shape whether or not the
                        // child is shown.
                        if (icon != null) {
                            $composer.beginGroup(895336283);
                            IconRenderer.draw(icon, null, SizeModifier.size(base, Dimens.iconSize), 0L, $composer, 48, 8);
                        } else {
                            $composer.beginGroup(1985705567);
                        }
                        $composer.endGroup(false);
                        // The text uses the labelStyle typography read from LocalThemeTokens.
                        if (this.flagB) {
                            $composer.beginGroup(895339980);
                            TextComposables.text(text, null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, ((ThemeTokens2) $composer.readLocal(LocalThemeTokens.current)).typography.labelStyle, $composer, 0, 0, 131070);
                        } else {
                            $composer.beginGroup(1985805759);
                        }
                        $composer.endGroup(false);
                        // The prompt is sized by hintKey from the current ClLayout and drawn with
                        // or without shapes according to useShapePrompts in the ambient options.
                        if (promptType != null) {
                            $composer.beginGroup(1985847268);
                            ButtonPromptKt.ButtonPrompt(ButtonPromptKt.resolveButtonType(promptType, $composer), ((ButtonPromptConfig) $composer.readLocal(UiAmbientsKt.localAmbientOptions)).useShapePrompts, SizeModifier.size(base, ((ClLayout) $composer.readLocal(ClLayoutKt.LocalClLayout)).hintKey), 0L, false, $composer, 0, 24);
                            $composer.endGroup(false);
                        } else {
                            $composer.beginGroup(1986119231);
                            $composer.endGroup(false);
                        }
                        // endGroup(true) closes the row node opened by beginNode, and the next
                        // endGroup(false) closes the branch group.
                        $composer.endGroup(true);
                        $composer.endGroup(false);
                    }
                } else {
                    $composer.skipGroup();
                }
                return UnitValue.INSTANCE;
            }
            // Dock-picker button: draws either the supplied image or a glyph, both clickable and
            // sharing one content description.
            case 3: {
                DockButton button = (DockButton) this.first;
                ClickAction onClick = (ClickAction) this.third;
                ReadOnlyState isEditMode = (ReadOnlyState) this.fourth;
                ComposeContext $composer = (ComposeContext) composerArg;
                int $changed = (Integer) changed;
                Set<DockId> set = DockStateKt.defaultDockIds;
                if ($composer.shouldRun($changed & 1, ($changed & 3) != 2)) {
                    // The content description is the dock_picker_button_cd string formatted with
                    // the button label as its only argument.
                    Object[] objArray = {button.label};
                    DockId dockId = button.type;
                    String contentDesc = StringRes.format(com.k2.consolelauncher.feature.home.R.string.dock_picker_button_cd, objArray, $composer);
                    MaxSizeModifier base = MaxSizeModifier.INSTANCE;
                    Object imageVector = this.second;
                    // Image path: a tint is applied only when flagA is set, using the content
                    // color when flagB is set and the accent otherwise; without flagA the
                    // WindowEffect stays null.
                    if (imageVector != null) {
                        $composer.beginGroup(1749094066);
                        WindowEffect androidWindowLifecycleOwner;
                        if (this.flagA) {
                            $composer.beginGroup(1749265527);
                            long iconColor;
                            if (this.flagB) {
                                $composer.beginGroup(-1190495906);
                                iconColor = ((ColorOps) $composer.readLocal(ContentColorLocal.current)).value;
                            } else {
                                $composer.beginGroup(-1190495488);
                                iconColor = ColorKt.pickAccent($composer);
                            }
                            $composer.endGroup(false);
                            androidWindowLifecycleOwner = new WindowEffect(iconColor, 5);
                            $composer.endGroup(false);
                        } else {
                            $composer.beginGroup(1749384567);
                            $composer.endGroup(false);
                            androidWindowLifecycleOwner = null;
                        }
                        // The click wrapper is rebuilt when onClick has changed or the slot is
                        // still empty, so a new callback never leaves a stale wrapper in the slot.
                        boolean androidComposeHostViewNative = $composer.hasChanged(onClick);
                        Object imeInputTarget = $composer.readSlot();
                        if (androidComposeHostViewNative || imeInputTarget == CoroutineDispatchers.DEFAULT) {
                            imeInputTarget = new DeferredValueProvider(3, onClick);
                            $composer.writeSlot(imeInputTarget);
                        }
                        // The click modifier is applied first and the 4 units of padding after it,
                        // so the padding lies inside the clickable area.
                        UiModifier flexappGesture = PaddingModifier.padding(IndicatorHost2.onClickModifier(base, false, null, null, (ClickAction) imeInputTarget, 15), 4.0F);
                        Object flexappGesture2 = imageVector;
                        CLImageKt.CLImage(flexappGesture2, SizeModifier.fillSize(flexappGesture, 1.0F), ImageScale.fit, contentDesc, androidWindowLifecycleOwner, null, null, $composer, 384, 464);
                        $composer.endGroup(false);
                    } else {
                        $composer.beginGroup(1749729070);
                        // Glyph path: the icon comes from DockGlyphsKt.iconFor for the button's
                        // dock type.
                        TextProvider iconId = DockGlyphsKt.iconFor(dockId);
                        long androidWindowStyle;
                        // Tint choice: the accent when flagB is clear; otherwise the theme's
                        // highlight color while isEditMode reads true and its normal color when it
                        // reads false.
                        if (!this.flagB) {
                            $composer.beginGroup(-1190477696);
                            androidWindowStyle = ColorKt.pickAccent($composer);
                            $composer.endGroup(false);
                        } else if (((Boolean) isEditMode.getValue()).booleanValue()) {
                            $composer.beginGroup(-1190475381);
                            androidWindowStyle = ((ThemeTokens2) $composer.readLocal(LocalThemeTokens.current)).colors.highlight;
                            $composer.endGroup(false);
                        } else {
                            $composer.beginGroup(-1190472864);
                            androidWindowStyle = ((ThemeTokens2) $composer.readLocal(LocalThemeTokens.current)).colors.normal;
                            $composer.endGroup(false);
                        }
                        // The test tag appends the enum constant name, so a dock id named X gives
                        // dock-picker-glyph-X.
                        UiModifier androidWindowStyle2 = ModifierTag.testTag(base, "dock-picker-glyph-" + dockId.name());
                        boolean androidWindowInputMode = $composer.hasChanged(onClick);
                        Object androidWindowSoftInputMode = $composer.readSlot();
                        if (androidWindowInputMode || androidWindowSoftInputMode == CoroutineDispatchers.DEFAULT) {
                            androidWindowSoftInputMode = new DeferredValueProvider(4, onClick);
                            $composer.writeSlot(androidWindowSoftInputMode);
                        }
                        // Unlike the image path, the glyph gets 12 units of padding inside the
                        // click area and carries the content description itself.
                        IconRenderer.draw(iconId, contentDesc, SizeModifier.fillSize(PaddingModifier.padding(IndicatorHost2.onClickModifier(androidWindowStyle2, false, null, null, (ClickAction) androidWindowSoftInputMode, 15), 12.0F), 1.0F), androidWindowStyle, $composer, 0, 0);
                        $composer.endGroup(false);
                    }
                } else {
                    $composer.skipGroup();
                }
                return UnitValue.INSTANCE;
            }
            // File-selection dialog: the list from second, both flags, the error action and the
            // dismiss and remove callbacks are forwarded.
            case 4: {
                UnaryAction error = (UnaryAction) this.first;
                ClickAction onDismiss = (ClickAction) this.third;
                ClickAction onRemove = (ClickAction) this.fourth;
                ComposeContext $composer = (ComposeContext) composerArg;
                ((Integer) changed).getClass();
                int $changed = ChangedFlags.update(1);
                FileSelectionDialogKt.FileSelectionDialog((List) this.second, this.flagA, this.flagB, error, onDismiss, onRemove, $composer, $changed);
                return UnitValue.INSTANCE;
            }
            // Game-start art frame: both flags, source, state, modifier and content slot are
            // forwarded with this case's own fixed flag constant.
            case 5: {
                ArtFrameSource flexappWindow = (ArtFrameSource) this.first;
                ArtFrameState flexappGesture = (ArtFrameState) this.second;
                UiModifier windowFeatures = (UiModifier) this.third;
                ComposeSlot windowModes = (ComposeSlot) this.fourth;
                ComposeContext $composer = (ComposeContext) composerArg;
                ((Integer) changed).getClass();
                int $changed = ChangedFlags.update(1572871);
                GameStartArtFrameKt.ArtContent(this.flagA, this.flagB, flexappWindow, flexappGesture, windowFeatures, windowModes, $composer, $changed);
                return UnitValue.INSTANCE;
            }
            // Main screen: chooses between a pinned info layout, a stream layout under a
            // substituted ClLayout, and the plain themed screen.
            case 6: {
                HomeThemes effectiveTheme = (HomeThemes) this.first;
                MainScreenViewModel viewModel = (MainScreenViewModel) this.second;
                ActionCallback hiddenGamesFlow = (ActionCallback) this.third;
                ActionCallback homeSettingsFlow = (ActionCallback) this.fourth;
                ComposeContext $composer = (ComposeContext) composerArg;
                int $changed = (Integer) changed;
                if ($composer.shouldRun($changed & 1, ($changed & 3) != 2)) {
                    // The hidden-games count and the portrait layout, together with flagA as the
                    // portrait flag, decide whether the info screen is pinned.
                    int hiddenGamesSize = ((Set) hiddenGamesFlow.getValue()).size();
                    PortraitLayout it = ((HomeSettings) homeSettingsFlow.getValue()).portraitLayout;
                    boolean isPortrait = this.flagA;
                    // The pinned info branch is taken only while flagB is clear; with flagB set
                    // the stream and plain branches are tried instead.
                    if (HomeOrientationKt.isInfoScreenPinned(isPortrait, hiddenGamesSize, it) && !this.flagB) {
                        $composer.beginGroup(183599481);
                        // The info screen wraps ThemedContent built with 1, while the stream
                        // branch below builds it with 2.
                        ComposeSlot infoScreen = ComposableLambdas.rememberCachedState(-1239284087, new ThemedContent(effectiveTheme, viewModel, isPortrait, 1, (byte) 0), $composer);
                        $composer.beginGroup(-924953623);
                        // InfoViewModel is resolved from the current ViewModelStoreOwner's store
                        // with its creation extras and the current dependency scope; the inner
                        // group is closed before the view model state is read.
                        StoreOwner androidContentView$delegate = StoreOwnerLocal.current($composer);
                        if (androidContentView$delegate != null) {
                            ViewModelExtras creationExtras = CommentHeaderParser.creationExtras(androidContentView$delegate);
                            DependencyScope parentScope = CurrentScope.get($composer);
                            ViewModelBase androidWindowLifecycleOwner = IndicatorHost2.resolveViewModel(KClassRef.reflectionFactory.getOrCreateKotlinClass(InfoViewModel.class), androidContentView$delegate.getStore(), creationExtras, parentScope);
                            $composer.endGroup(false);
                            boolean isInfoVisible = ((InfoViewModel) androidWindowLifecycleOwner).getUiState().infoVisible;
                            // portraitStreamContent receives the main screen content, the info
                            // screen, the info visibility from InfoViewModel's UI state, and a
                            // flag that is true for every theme except Stream.
                            StackedStreamHomeKt.portraitStreamContent(ComposableSingletons$MainScreenKt.mainScreenContent, infoScreen, isInfoVisible, effectiveTheme != HomeThemes.Stream, false, false, $composer, 54, 48);
                            $composer.endGroup(false);
                        } else {
                            // Without a store owner the view model cannot be resolved, so this
                            // path fails instead of drawing.
                            ErrorThrower.fail("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                            return null;
                        }
                    } else if (this.flagB && effectiveTheme == HomeThemes.Stream) {
                        $composer.beginGroup(184288518);
                        TouchEntryKey current = ClLayoutKt.LocalClLayout;
                        ClLayout incomingLayout = (ClLayout) $composer.readLocal(PortraitTopStackSlotKt.sinkLocal);
                        // Falls back to the regular layout when no sink layout is provided.
                        if (incomingLayout == null) {
                            $composer.beginGroup(1252878661);
                            incomingLayout = (ClLayout) $composer.readLocal(current);
                        } else {
                            $composer.beginGroup(1252877142);
                        }
                        $composer.endGroup(false);
                        ClLayout sinkLayout = incomingLayout;
                        // The layout chosen above is provided as LocalClLayout to ThemedContent,
                        // so content inside sees the sink layout whenever one exists.
                        IndicatorHost2.provide(current.providing(sinkLayout), ComposableLambdas.rememberCachedState(-1185561030, new ThemedContent(effectiveTheme, viewModel, isPortrait, 2, (byte) 0), $composer), $composer, 56);
                        $composer.endGroup(false);
                    } else {
                        // Any other combination draws ThemedMainScreen directly with the theme,
                        // view model and portrait flag.
                        $composer.beginGroup(184664300);
                        MainScreenKt.ThemedMainScreen(effectiveTheme, viewModel, isPortrait, $composer, 0);
                        $composer.endGroup(false);
                    }
                } else {
                    $composer.skipGroup();
                }
                return UnitValue.INSTANCE;
            }
            // Media results: the list, flagA, the play callback, thumbnail modifier, link string
            // and flagB are forwarded.
            case 7: {
                List media = (List) this.second;
                UnaryAction onPlayMedia = (UnaryAction) this.first;
                UiModifier thumbnailModifier = (UiModifier) this.third;
                String linkUrl = (String) this.fourth;
                ComposeContext $composer = (ComposeContext) composerArg;
                ((Integer) changed).getClass();
                int $changed = ChangedFlags.update(3073);
                MediaResultsKt.MediaResults(media, this.flagA, onPlayMedia, thumbnailModifier, linkUrl, this.flagB, $composer, $changed);
                return UnitValue.INSTANCE;
            }
            // Friend card with menu: friend, flagA, actions, party notice, flagB and modifier are
            // forwarded.
            case 8: {
                PauseFriend friend = (PauseFriend) this.first;
                PauseFriendsActions actions = (PauseFriendsActions) this.second;
                PartyJoinNotice partyNotice = (PartyJoinNotice) this.third;
                UiModifier modifier = (UiModifier) this.fourth;
                ComposeContext $composer = (ComposeContext) composerArg;
                ((Integer) changed).getClass();
                int $changed = ChangedFlags.update(9);
                PauseFriendsListKt.FriendCardWithMenu(friend, this.flagA, actions, partyNotice, this.flagB, modifier, $composer, $changed);
                return UnitValue.INSTANCE;
            }
            // Clickable column: wraps the content slot in a full-width column laid out from the
            // top and centered horizontally.
            case 9: {
                UiModifier androidrootview = (UiModifier) this.first;
                ClickIndication androidWindowStyle = (ClickIndication) this.second;
                ClickAction onClick = (ClickAction) this.third;
                ComposeSlot content = (ComposeSlot) this.fourth;
                ComposeContext $composer = (ComposeContext) composerArg;
                int $changed = (Integer) changed;
                if ($composer.shouldRun($changed & 1, ($changed & 3) != 2)) {
                    ActionChain events = new ActionChain(4);
                    // The modifier built from first gets flagA, the indication, flagB, a new
                    // ActionChain and onClick, and is then stretched to the full width.
                    UiModifier androidWindowLifecycleOwner = SizeModifier.fillWidth(CoroutineHelper.applyPainterModifier(androidrootview, this.flagA, null, androidWindowStyle, this.flagB, events, onClick), 1.0F);
                    VerticalArrangement flexappGesture = HorizontalArrangement.horizontalCenter;
                    // Node setup follows the row in case 2: gather key hash, locals and modifier,
                    // create or reuse the node, then write the properties.
                    ColumnPolicy flexappGesture2 = RowColumnLayout.columnPolicy(CenterAlignment.top, flexappGesture, $composer, 54);
                    int flexappWindow = Long.hashCode($composer.compoundKey);
                    CompositionLocals islandArea = $composer.localMap();
                    UiModifier windowFeatures = DrawContextHelper.materialize($composer, androidWindowLifecycleOwner);
                    ComposeNodeDefaults.companion.getClass();
                    NodeFactory mutableColor = ComposeNodeSlots.factory;
                    $composer.beginNode();
                    if ($composer.isInserting) {
                        $composer.makeNode(mutableColor);
                    } else {
                        $composer.reuseNode();
                    }
                    ComposeUtils.update(ComposeNodeSlots.measurePolicySetter, $composer, flexappGesture2);
                    ComposeUtils.update(ComposeNodeSlots.localsSetter, $composer, islandArea);
                    Integer flexappGesture3 = flexappWindow;
                    ComposeUtils.update(ComposeNodeSlots.keyHashSetter, $composer, flexappGesture3);
                    ComposeUtils.apply(ComposeNodeSlots.hashApplier, $composer);
                    ComposeUtils.update(ComposeNodeSlots.modifierSetter, $composer, windowFeatures);
                    Integer slotComposer = 6;
                    // The content slot is called with ColumnArrangement.INSTANCE as its first
                    // argument and flags 6, and endGroup(true) then closes the column node.
                    content.invoke(ColumnArrangement.INSTANCE, $composer, slotComposer);
                    $composer.endGroup(true);
                } else {
                    $composer.skipGroup();
                }
                return UnitValue.INSTANCE;
            }
            // Selector: any switchId without its own case, such as 10 from the first constructor,
            // calls render on the renderer in first with both flags and the remaining slots.
            default: {
                SelectorRenderer buttonDefs = (SelectorRenderer) this.first;
                SelectorState selectedIndexProvider = (SelectorState) this.second;
                SelectorColors onButtonClicked = (SelectorColors) this.third;
                SelectorShape buttonConfig = (SelectorShape) this.fourth;
                ComposeContext $composer = (ComposeContext) composerArg;
                ((Integer) changed).getClass();
                int $changed = ChangedFlags.update(114822145);
                buttonDefs.render(this.flagA, this.flagB, selectedIndexProvider, onButtonClicked, buttonConfig, $composer, $changed);
                return UnitValue.INSTANCE;
            }
        }
    }
}
