/*
 * Runs one of many launcher UI callbacks through a single invoke method, picking the body by id
 * and reading its two captured values from first and second. Most ids pass those values straight
 * to a named composable, such as a settings pane, shortcut tile or stream-bar control. The rest
 * build UI inline, emitting layout nodes and text through the Composer given as the first invoke
 * argument. Ids 9 and 17 are not composables: they take a Float or an Integer as that argument and
 * update drag or dialog state. Id 5 nests id 7 by building a new instance, so the pause menu
 * reaches PauseMenu through two levels of this class.
 */
package unnamed;

import com.k2.consolelauncher.core.domain.StaticAndroidKt;
import com.k2.consolelauncher.core.model.ClLog;
import com.k2.consolelauncher.core.model.DisplayContent;
import com.k2.consolelauncher.core.model.DockId;
import com.k2.consolelauncher.core.model.ImageType;
import com.k2.consolelauncher.core.model.LogSink;
import com.k2.consolelauncher.core.model.SurfaceKind;
import com.k2.consolelauncher.core.presentation.ModelResourcesKt;
import com.k2.consolelauncher.core.presentation.PauseMenuType;
import com.k2.consolelauncher.core.presentation.ScreenState;
import com.k2.consolelauncher.core.presentation.components.AppBackgroundKt;
import com.k2.consolelauncher.core.presentation.components.ProfilePictureKt;
import com.k2.consolelauncher.core.presentation.navigation.AppNavHostKt;
import com.k2.consolelauncher.core.presentation.navigation.AppNavigator;
import com.k2.consolelauncher.core.presentation.navigation.AppNavigatorKt;
import com.k2.consolelauncher.core.presentation.navigation.SharedScreen;
import com.k2.consolelauncher.core.presentation.navigation.di.AppEntryProviderKt;
import com.k2.consolelauncher.discord.presentation.ChatTarget;
import com.k2.consolelauncher.discord.presentation.LobbyInfo;
import com.k2.consolelauncher.discord.presentation.SocialTabKt;
import com.k2.consolelauncher.feature.home.onboarding.domain.SetupStrip;
import com.k2.consolelauncher.feature.home.onboarding.presentation.SetupCompanionHost;
import com.k2.consolelauncher.feature.home.onboarding.presentation.SetupSecondScreenKt;
import com.k2.consolelauncher.feature.home.presentation.DockState;
import com.k2.consolelauncher.feature.home.presentation.PauseMenuKt;
import com.k2.consolelauncher.feature.home.presentation.ScreenSelectorKt;
import com.k2.consolelauncher.feature.home.presentation.home_menus.StreamBarKt;
import com.k2.consolelauncher.feature.home.presentation.home_menus.StreamMode;
import com.k2.consolelauncher.feature.home.presentation.m3.M3TopBarKt;
import com.k2.consolelauncher.rommsettings.RommActions;
import com.k2.consolelauncher.rommsettings.RommPaneKt;
import com.k2.consolelauncher.rommsettings.RommSaveSyncSectionKt;
import com.k2.consolelauncher.rommsettings.SaveSyncActions;
import com.k2.consolelauncher.rommsettings.SaveSyncUiState;
import com.k2.consolelauncher.rommsettings.ServerProblem;
import com.k2.consolelauncher.settings.presentation.SettingsCompanion;
import com.k2.consolelauncher.settings.presentation.SettingsTopScene;
import com.k2.consolelauncher.settings.presentation.SettingsTopSceneKt;
import com.k2.consolelauncher.settings.presentation.artwork.ArtworkViewModel;
import com.k2.consolelauncher.settings.presentation.audio.AudioActions;
import com.k2.consolelauncher.settings.presentation.audio.AudioUiState;
import com.k2.consolelauncher.settings.presentation.audio.SoundsActions;
import com.k2.consolelauncher.settings.presentation.audio.SoundsUiState;
import com.k2.consolelauncher.settings.presentation.customize.ComposableSingletons$StartupVideoPacksSectionKt;
import com.k2.consolelauncher.settings.presentation.customize.MetaThemesPaneKt;
import com.k2.consolelauncher.settings.presentation.looks.ScreenLooksViewModel;
import com.k2.consolelauncher.settings.presentation.media.ScreenMediaPageKt;
import com.k2.consolelauncher.settings.presentation.media.ScreenMediaPane;
import com.k2.consolelauncher.settings.presentation.media.SlotPickViewModel;
import com.k2.consolelauncher.settings.presentation.pages.ScreenTilesKt;
import com.k2.consolelauncher.settings.presentation.pages.SoundPageKt;
import com.k2.consolelauncher.settings.presentation.pages.SoundsPaneKt;
import com.k2.consolelauncher.shortcuts.presentation.PendingDialog;
import com.k2.consolelauncher.shortcuts.presentation.ShortcutIconViewKt;
import com.k2.consolelauncher.shortcuts.presentation.ShortcutImageState;
import com.k2.consolelauncher.shortcuts.presentation.ShortcutLaunchCoordinator;
import com.k2.consolelauncher.shortcuts.presentation.ShortcutViewState;
import com.k2.consolelauncher.shortcuts.presentation.menu.MediaWebBar;
import com.k2.consolelauncher.shortcuts.presentation.menu.ShortcutMediaHeaderControlsKt;
import com.k2.consolelauncher.steam.presentation.SteamSignInActions;
import com.k2.consolelauncher.steam.presentation.SteamSignInBodyKt;
import com.k2.consolelauncher.steam.presentation.SteamSignInUiState;
import com.k2.consolelauncher.themes.data.StartupVideoPackOption;
import com.k2.consolelauncher.ui.theme.ClLayout;
import com.k2.consolelauncher.ui.theme.ClTheme;
import com.ixteno.discord.DiscordRelationship;
import com.ixteno.discord.DiscordStatusType;
import com.ixteno.discord.DiscordUser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

// Several two-argument lambdas merged into one class; id selects the body.
public final class AppComposeLambda implements ComposableFunction2 {
    /**
     * Selects which case of invoke runs; ids 0 to 28 have their own cases, and every other value,
     * negatives included, falls through to the dock-button label in default.
     */
    public final int id;
    /**
     * First captured value, whose type depends on id, for example a ServerProblem for 0 or a
     * DragState for 9; it is cast inside invoke, so a wrong type fails with ClassCastException
     * only when invoked.
     */
    public final Object first;
    /**
     * Second captured value, cast per id like first; for id 20 it may be null, and the
     * direct-message branch then renders no avatar or name.
     */
    public final Object second;

    /**
     * Stores the three values as given with no checks, so an id without a dedicated case is only
     * noticed when invoke falls into the default body.
     */
    public AppComposeLambda(int i, Object obj, Object obj2) {
        this.id = i;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * Composable ids receive a Composer and an Integer flags value; ids 9 and 17 receive a single
     * value and ignore obj2. Every path returns Unit.INSTANCE except the ordinal 0 path in case 6.
     */
    @Override // unnamed.ComposableFunction2
    public final Object invoke(Object obj, Object obj2) {
        // Forwarding cases read only obj, while the inline composable cases also read obj2 as the
        // changed-flags Integer.
        switch (this.id) {
            case 0: {
                // Forwards to serverProblem without reading obj2 and passes a fresh value from
                // updateChangedFlags instead; every plain forwarding case below follows this same
                // shape.
                RommPaneKt.serverProblem((ServerProblem) this.first, (RommActions) this.second, (Composer) obj, ComposeUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 1: {
                // Same forwarding shape, with a String address in place of the problem.
                RommPaneKt.serverAddressPrompt((String) this.first, (RommActions) this.second, (Composer) obj, ComposeUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 2: {
                // Hands the save-sync state and its actions pair unchanged to RommSaveSyncContent.
                RommSaveSyncSectionKt.RommSaveSyncContent((SaveSyncUiState) this.first, (SaveSyncActions) this.second, (Composer) obj, ComposeUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 3: {
                // first must be an ArrayList and not just any List, because the cast is to the
                // concrete class.
                ArrayList list = (ArrayList) this.first;
                String suffix = (String) this.second;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // Runs the body unless the two low bits of the flags equal 2, the value
                // shouldExecute uses here to allow skipping; on a skip, skipToGroupEnd keeps what
                // the last pass emitted. Every inline composable case repeats this gate.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    String string;
                    // Exactly one entry formats its first element with the suffix, while zero or
                    // several entries format the count. An empty list therefore takes the count
                    // branch with 0, and three entries give the count 3.
                    if (list.size() == 1) {
                        // Each branch opens its own replaceable group with a distinct key, so the
                        // composer can tell which string branch it emitted on the previous pass.
                        composer.startReplaceableGroup(1206383637);
                        string = StringRes.getFormattedString(2131888318, new Object[]{ListAppender.firstOf(list), suffix}, composer);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceableGroup(1206511512);
                        string = StringRes.getFormattedString(2131888317, new Object[]{list.size(), suffix}, composer);
                        composer.endGroup(false);
                    }
                    // Both branches feed this one Text call, so only the string differs between
                    // the single-entry form and the count form.
                    TextComposables.Text(string, null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                // Passes the media pane and the slot-pick view model unchanged to
                // ScreenMediaPaneRows.
                ScreenMediaPageKt.ScreenMediaPaneRows((ScreenMediaPane) this.first, (SlotPickViewModel) this.second, (Composer) obj, ComposeUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 5: {
                // first is cast to MutableState and only read, never written, in this case.
                State menuState = (MutableState) this.first;
                ScreenState screenState = (ScreenState) this.second;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                ReadOnlyState pauseMenuActive = ScreenSelectorKt.pauseMenuActive;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    PauseMenuType value = (PauseMenuType) menuState.getValue();
                    // A null selection emits an empty group, so no pause menu is shown while the
                    // group structure stays parallel to the non-null branch.
                    if (value == null) {
                        composer.startReplaceableGroup(1185886724);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceableGroup(1185886725);
                        // Turns the top bar off for the menu content and supplies a cached id-7
                        // instance of this class that captures the current menu type and screen
                        // state, so PauseMenu renders inside that provided scope.
                        ContextOps.provideLocals(M3TopBarKt.LocalTopBarEnabled.provides(Boolean.FALSE), LambdaCache.rememberCachedState(-413118273, new AppComposeLambda(7, value, screenState), composer), composer, 56);
                        composer.endGroup(false);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                // first is the display content enum; second is an overlay composable emitted after
                // the navigation host in the drawer and Info branches.
                DisplayContent displayContent = (DisplayContent) this.first;
                ComposableFunction2 overlay = (ComposableFunction2) this.second;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                ReadOnlyState pauseMenuActive = ScreenSelectorKt.pauseMenuActive;
                Integer noChanges = 0;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Branches on the ordinal: 0 is rejected at runtime, 1 shows the Info screen,
                    // 2 the app drawer and 3 an empty full-size box, and any higher ordinal throws
                    // through composeError.
                    int ordinal = displayContent.ordinal();
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                if (ordinal != 3) {
                                    throw CoreUtils.composeError(256423807, composer, false);
                                }
                                composer.startReplaceableGroup(-640025758);
                                // Ordinal 3 only fills the area with an empty box; overlay is not
                                // invoked here, unlike ordinals 1 and 2.
                                BoxLayout.Box(SizeModifier.size(MaxSizeModifier.INSTANCE, 1.0F), composer, 6);
                                composer.endGroup(false);
                            } else {
                                composer.startReplaceableGroup(-640444971);
                                // Emits the background before the navigation host and the overlay
                                // after it, the same order the Info branch uses.
                                AppBackgroundKt.AppBackground(null, composer, 0);
                                // Starts navigation at the app drawer screen; the entry provider,
                                // host and overlay then follow exactly as in the Info branch.
                                AppNavigator rememberAppNavigator = AppNavigatorKt.rememberAppNavigator(new SharedScreen.AppDrawer(false, true, 1, null), composer, 0);
                                // The entry provider is remembered inside this branch's own group,
                                // so each ordinal branch keeps its own instance.
                                Action1 rememberAppEntryProvider = AppEntryProviderKt.rememberAppEntryProvider(composer);
                                NavigatorSaver defaultSaver = AppNavigator.defaultSaver;
                                AppNavHostKt.AppNavHost(rememberAppNavigator, rememberAppEntryProvider, null, false, null, composer, 0, 28);
                                // The overlay is invoked with 0 as its flags argument, so no
                                // changed information is passed down to it.
                                overlay.invoke(composer, noChanges);
                                composer.endGroup(false);
                            }
                        } else {
                            composer.startReplaceableGroup(-640737921);
                            AppBackgroundKt.AppBackground(null, composer, 0);
                            // Starts navigation at the Info screen and passes its bufferSize field
                            // as the flags argument of rememberAppNavigator.
                            AppNavigator rememberAppNavigator2 = AppNavigatorKt.rememberAppNavigator(SharedScreen.Info.INSTANCE, composer, SharedScreen.Info.bufferSize);
                            Action1 rememberAppEntryProvider2 = AppEntryProviderKt.rememberAppEntryProvider(composer);
                            NavigatorSaver defaultSaver2 = AppNavigator.defaultSaver;
                            AppNavHostKt.AppNavHost(rememberAppNavigator2, rememberAppEntryProvider2, null, false, null, composer, 0, 28);
                            overlay.invoke(composer, noChanges);
                            composer.endGroup(false);
                        }
                    } else {
                        composer.startReplaceableGroup(-639865209);
                        composer.endGroup(false);
                        // Ordinal 0 is expected to be handled by the caller before this lambda
                        // runs; the empty group is closed first, then fail is called, and null is
                        // returned only if fail returns normally.
                        ErrorThrower.fail("MainScreen content type should have been handled earlier");
                        return null;
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 7: {
                PauseMenuType type = (PauseMenuType) this.first;
                ScreenState screenState = (ScreenState) this.second;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                ReadOnlyState pauseMenuActive = ScreenSelectorKt.pauseMenuActive;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Builds the dismiss action again only when screenState differs from the last
                    // pass or nothing was remembered yet; otherwise the remembered action is
                    // reused and PauseMenu receives the same instance.
                    boolean changed = composer.changed(screenState);
                    Object onDismiss = composer.rememberedValue();
                    if (changed || onDismiss == ComposerCompanion.Empty) {
                        // The new action captures the current screenState, which is why a change
                        // in screenState forces this rebuild.
                        onDismiss = new ScreenStateAction(screenState, 2);
                        composer.updateRememberedValue(onDismiss);
                    }
                    PauseMenuKt.PauseMenu(type, (Function0) onDismiss, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 8: {
                // Passes the artwork and looks view models unchanged to DrawerPage.
                ScreenTilesKt.DrawerPage((ArtworkViewModel) this.first, (ScreenLooksViewModel) this.second, (Composer) obj, ComposeUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 9: {
                DragState dragState = (DragState) this.first;
                DeltaAdjuster adjuster = (DeltaAdjuster) this.second;
                float floatValue = (Float) obj;
                // Receives the new absolute position as a Float and moves offset by the adjusted
                // difference. With offset 10 and value 25 the raw delta is 15; if adjust returned
                // 15 the offset would become 25, and if it returned 6 the offset would become 16.
                float offset = dragState.offset;
                dragState.offset = adjuster.adjust(floatValue - offset) + offset;
                return Unit.INSTANCE;
            }
            // Calls render on the settings companion with the Modifier from second, again ignoring
            // obj2 and passing a fresh updateChangedFlags value.
            case 10: {
                ((SettingsCompanion) this.first).render((Modifier) this.second, (Composer) obj, ComposeUtils.updateChangedFlags(7));
                return Unit.INSTANCE;
            }
            case 11: {
                SettingsTopScene scene = (SettingsTopScene) this.first;
                ClLayout layout = (ClLayout) this.second;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                Set fullScreenPageIds = SettingsTopSceneKt.fullScreenPageIds;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Builds a Box inline whose measure policy uses indicatorAlignment; the
                    // materialized modifier is the bare base with no size applied.
                    BoxAlignment alignment = Alignments.indicatorAlignment;
                    MaxSizeModifier base = MaxSizeModifier.INSTANCE;
                    MeasurePolicy measurePolicy = BoxLayout.rememberMeasurePolicy(alignment, false);
                    // The compound key hash is written to the node through setKeySlot, which ties
                    // the node to its position in the composition.
                    int hashCode = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocals currentCompositionLocalScope = composer.currentCompositionContext();
                    Modifier materialize = ComposedModifier.materialize(composer, base);
                    NodeFactory nodeFactory = ComposeNodeSlots.createNode;
                    // emit the Box node inline
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    // Setters run in the order policy, locals, key, defaults, modifier; each
                    // inline node in this class keeps that same order.
                    NodeUpdaters.set(ComposeNodeSlots.setStateSlot, composer, measurePolicy);
                    NodeUpdaters.set(ComposeNodeSlots.setLocalsSlot, composer, currentCompositionLocalScope);
                    Integer key = hashCode;
                    NodeUpdaters.set(ComposeNodeSlots.setKeySlot, composer, key);
                    NodeUpdaters.update(ComposeNodeSlots.setDefaultsSlot, composer);
                    NodeUpdaters.set(ComposeNodeSlots.setModifierSlot, composer, materialize);
                    VectorIcon icon = scene.icon;
                    long tint = ((ThemeTokens2) composer.consume(ThemeLocals.LocalThemeTokens)).colors.accent;
                    // The icon edge is 40 percent of layout.unitSize, so a unit size of 60 gives a
                    // 24-unit icon, and it is tinted with the accent color from the theme tokens.
                    IconView.Icon(icon, null, SizeModifier.sizeDp(base, layout.unitSize * 0.4F), tint, composer, 48, 0);
                    // endGroup(true) closes the node opened above, while endGroup(false) elsewhere
                    // closes plain replaceable groups.
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Renders the setup companion host the same way case 10 renders the settings
            // companion, with the Modifier from second.
            case 12: {
                ((SetupCompanionHost) this.first).render((Modifier) this.second, (Composer) obj, ComposeUtils.updateChangedFlags(7));
                return Unit.INSTANCE;
            }
            case 13: {
                // Passes the setup strip and Modifier unchanged to SetupProgressStrip.
                SetupSecondScreenKt.SetupProgressStrip((SetupStrip) this.first, (Modifier) this.second, (Composer) obj, ComposeUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 14: {
                // Wraps the content lambda from second in the Modifier from first.
                ContentWrapper.wrap((Modifier) this.first, (ComposableFunction2) this.second, (Composer) obj, ComposeUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 15: {
                // Passes the shortcut view state and Modifier to ShortcutTile.
                ShortcutIconViewKt.ShortcutTile((ShortcutViewState) this.first, (Modifier) this.second, (Composer) obj, ComposeUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 16: {
                // Passes the composite image state and the String from second to CompositeIcon.
                ShortcutIconViewKt.CompositeIcon((ShortcutImageState.Composite) this.first, (String) this.second, (Composer) obj, ComposeUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 17: {
                ShortcutLaunchCoordinator coordinator = (ShortcutLaunchCoordinator) this.first;
                PendingDialog.DisplaySelectionOnly dialog = (PendingDialog.DisplaySelectionOnly) this.second;
                Integer display = (Integer) obj;
                // Receives the chosen display index as an Integer; nothing here checks its range
                // before it is logged and handed on.
                int intValue = display;
                LogSink sink = ClLog.sink;
                // Logs the choice under the Storage category before any state changes.
                ClLog.debug(LogCategory.Storage, "ShortcutLaunchCoordinator", "displaySelectionOnly: selected display=" + intValue, null);
                // Clears the coordinator's pending dialog before onDisplaySelected runs, so any
                // dialog the callback sets is not cleared afterwards by this step.
                coordinator.setPendingDialog(null);
                // The boxed Integer is handed on exactly as received.
                dialog.onDisplaySelected.invoke(display);
                return Unit.INSTANCE;
            }
            case 18: {
                // Passes the media web bar and Modifier to ShortcutMediaHeaderControls.
                ShortcutMediaHeaderControlsKt.ShortcutMediaHeaderControls((MediaWebBar) this.first, (Modifier) this.second, (Composer) obj, ComposeUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 19: {
                ImageType imageType = (ImageType) this.first;
                String name = (String) this.second;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Formats one string from the localized label for imageType, found through
                    // imageTypeStringRes, together with name.
                    TextComposables.Text(StringRes.getFormattedString(2131888050, new Object[]{StringRes.getString(ModelResourcesKt.imageTypeStringRes(imageType), composer), name}, composer), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 20: {
                ChatTarget chatTarget = (ChatTarget) this.first;
                DiscordRelationship relationship = (DiscordRelationship) this.second;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    VerticalAlignment verticalCenter = Alignments.verticalCenter;
                    MaxSizeModifier base = MaxSizeModifier.INSTANCE;
                    // The row is padded by 8 on every side and centers its children vertically.
                    Modifier padding = PaddingModifier.padding(base, 8.0F);
                    RowMeasurePolicy rowPolicy = RowLayout.measurePolicy(Arrangements.rowArrangement, verticalCenter, composer, 48);
                    int hashCode = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocals currentCompositionLocalScope = composer.currentCompositionContext();
                    Modifier materialize = ComposedModifier.materialize(composer, padding);
                    NodeFactory nodeFactory = ComposeNodeSlots.createNode;
                    // emit the Row node inline
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    // The slot setters are kept in locals because the nested column and box nodes
                    // below reuse them.
                    NodeSetter setStateSlot = ComposeNodeSlots.setStateSlot;
                    NodeUpdaters.set(setStateSlot, composer, rowPolicy);
                    NodeSetter setLocalsSlot = ComposeNodeSlots.setLocalsSlot;
                    NodeUpdaters.set(setLocalsSlot, composer, currentCompositionLocalScope);
                    Integer key = hashCode;
                    NodeSetter setKeySlot = ComposeNodeSlots.setKeySlot;
                    NodeUpdaters.set(setKeySlot, composer, key);
                    NodeCallback setDefaultsSlot = ComposeNodeSlots.setDefaultsSlot;
                    NodeUpdaters.update(setDefaultsSlot, composer);
                    NodeSetter setModifierSlot = ComposeNodeSlots.setModifierSlot;
                    NodeUpdaters.set(setModifierSlot, composer, materialize);
                    // Three shapes of target are handled: a lobby, a direct message and a null
                    // target; any other non-null ChatTarget reaches composeError.
                    if (chatTarget instanceof ChatTarget.Lobby) {
                        composer.startReplaceableGroup(-808703848);
                        IconView.Icon(LobbyIcon.getIcon(), null, SizeModifier.sizeDp(base, 36.0F), 0L, composer, 432, 8);
                        Spacers.Spacer(composer, SizeModifier.height(base, 8.0F));
                        // Places the lobby name above the member count in a nested column node,
                        // which endGroup(true) closes before the lobby group ends.
                        ColumnMeasurePolicy columnPolicy = ColumnLayout.measurePolicy(Arrangements.columnArrangement, Alignments.columnAlignment, composer, 0);
                        int hashCode2 = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocals currentCompositionLocalScope2 = composer.currentCompositionContext();
                        Modifier materialize2 = ComposedModifier.materialize(composer, base);
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdaters.set(setStateSlot, composer, columnPolicy);
                        NodeUpdaters.set(setLocalsSlot, composer, currentCompositionLocalScope2);
                        // applyCompositeKey sets the key and defaults for the nested node in one
                        // call, the work the outer row did with separate set and update calls.
                        NodeKeys.applyCompositeKey(hashCode2, composer, setKeySlot, composer, setDefaultsSlot);
                        NodeUpdaters.set(setModifierSlot, composer, materialize2);
                        Object[] formatArgs = new Object[1];
                        LobbyInfo lobbyInfo = ((ChatTarget.Lobby) chatTarget).lobbyInfo;
                        String lobbyName = lobbyInfo.name;
                        CompositionLocalKey themeKey = ThemeLocals.LocalThemeTokens;
                        TextStyle emphasis = ((ThemeTokens2) composer.consume(themeKey)).typography.emphasis;
                        TextComposables.Text(lobbyName, null, 0L, null, ((ThemeTokens2) composer.consume(themeKey)).typography.body.spanStyle.fontSize, null, FontWeights.titleWeight, null, 0L, null, 0L, 0, false, 0, 0, null, emphasis, composer, 1572864, 0, 130990);
                        // memberCount is the only format argument of the caption line, which is
                        // drawn in the subtle color at caption size.
                        formatArgs[0] = lobbyInfo.memberCount;
                        String string = StringRes.getFormattedString(2131888964, formatArgs, composer);
                        long captionSize = ((ThemeTokens2) composer.consume(themeKey)).typography.caption.spanStyle.fontSize;
                        TextComposables.Text(string, null, ((ThemeTokens2) composer.consume(themeKey)).colors.subtle, null, captionSize, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262122);
                        composer.endGroup(true);
                        composer.endGroup(false);
                    } else if (chatTarget instanceof ChatTarget.DirectMessage) {
                        composer.startReplaceableGroup(-807389603);
                        // A direct message without a relationship emits only an empty group, so
                        // the row keeps just the trailing spacer and icon.
                        if (relationship != null) {
                            composer.startReplaceableGroup(-807288543);
                            MeasurePolicy boxPolicy = BoxLayout.rememberMeasurePolicy(Alignments.startAlignment, false);
                            int hashCode3 = Long.hashCode(composer.compoundKeyHash);
                            CompositionLocals currentCompositionLocalScope3 = composer.currentCompositionContext();
                            Modifier materialize3 = ComposedModifier.materialize(composer, base);
                            composer.startNode();
                            if (composer.inserting) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            NodeUpdaters.set(setStateSlot, composer, boxPolicy);
                            NodeUpdaters.set(setLocalsSlot, composer, currentCompositionLocalScope3);
                            NodeKeys.applyCompositeKey(hashCode3, composer, setKeySlot, composer, setDefaultsSlot);
                            NodeUpdaters.set(setModifierSlot, composer, materialize3);
                            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
                            DiscordUser user = relationship.getUser();
                            String avatarUrl;
                            // A missing user or avatar URL falls back to an empty string, so
                            // ProfilePicture always receives a non-null String.
                            if (user == null || (avatarUrl = user.getAvatarUrl()) == null) {
                                avatarUrl = "";
                            }
                            ProfilePictureKt.ProfilePicture(avatarUrl, SizeModifier.sizeDp(base, 36.0F), null, composer, 48, 12);
                            DiscordUser user2 = relationship.getUser();
                            // The status dot sits inside the avatar box at statusDotAlignment; a
                            // missing user passes null as the status.
                            SocialTabKt.StatusDot(user2 != null ? user2.getStatus() : null, boxScope.align(base, Alignments.statusDotAlignment), composer, 0);
                            composer.endGroup(true);
                            Spacers.Spacer(composer, SizeModifier.height(base, 8.0F));
                            DiscordUser user3 = relationship.getUser();
                            String displayName;
                            // The name falls back to the literal Unknown when the user or its
                            // display name is null.
                            if (user3 == null || (displayName = user3.getDisplayName()) == null) {
                                displayName = "Unknown";
                            }
                            CompositionLocalKey themeKey = ThemeLocals.LocalThemeTokens;
                            TextStyle emphasis = ((ThemeTokens2) composer.consume(themeKey)).typography.emphasis;
                            TextComposables.Text(displayName, null, 0L, null, ((ThemeTokens2) composer.consume(themeKey)).typography.body.spanStyle.fontSize, null, FontWeights.titleWeight, null, 0L, null, 0L, 0, false, 0, 0, null, emphasis, composer, 1572864, 0, 130990);
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceableGroup(-806290064);
                            composer.endGroup(false);
                        }
                        composer.endGroup(false);
                    } else {
                        // A null target shows a placeholder icon with a fixed label, while a
                        // non-null target of an unhandled type throws instead.
                        if (chatTarget != null) {
                            throw CoreUtils.composeError(-1134466019, composer, false);
                        }
                        composer.startReplaceableGroup(-806211262);
                        IconView.Icon(StringRes.placeholderIcon(), null, SizeModifier.sizeDp(base, 36.0F), 0L, composer, 432, 8);
                        Spacers.Spacer(composer, SizeModifier.height(base, 8.0F));
                        String label = StringRes.getString(2131888965, composer);
                        CompositionLocalKey themeKey = ThemeLocals.LocalThemeTokens;
                        TextStyle emphasis = ((ThemeTokens2) composer.consume(themeKey)).typography.emphasis;
                        TextComposables.Text(label, null, 0L, null, ((ThemeTokens2) composer.consume(themeKey)).typography.body.spanStyle.fontSize, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, emphasis, composer, 0, 0, 131054);
                        composer.endGroup(false);
                    }
                    // The weighted spacer takes the row's leftover width, which pushes the 24-unit
                    // trailing icon to the end in every branch.
                    Spacers.Spacer(composer, new WeightModifier(1.0F, true));
                    IconView.Icon(TrailingIcon.getIcon(), null, SizeModifier.sizeDp(base, 24.0F), 0L, composer, 432, 8);
                    // Closes the outer row node opened at the start of this case.
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 21: {
                // Passes the status type and Modifier to StatusDot.
                SocialTabKt.StatusDot((DiscordStatusType) this.first, (Modifier) this.second, (Composer) obj, ComposeUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 22: {
                // Passes the audio state and actions to SoundPageContent.
                SoundPageKt.SoundPageContent((AudioUiState) this.first, (AudioActions) this.second, (Composer) obj, ComposeUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 23: {
                // Passes the sounds state and actions to SoundsPaneContent.
                SoundsPaneKt.SoundsPaneContent((SoundsUiState) this.first, (SoundsActions) this.second, (Composer) obj, ComposeUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 24: {
                String title = (String) this.first;
                StartupVideoPackOption startupVideoPackOption = (StartupVideoPackOption) this.second;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    MaxSizeModifier base = MaxSizeModifier.INSTANCE;
                    // The box gets size 1.0 on base before it is materialized, unlike the bare
                    // base in case 11.
                    Modifier size = SizeModifier.size(base, 1.0F);
                    MeasurePolicy boxPolicy = BoxLayout.rememberMeasurePolicy(Alignments.startAlignment, false);
                    int hashCode = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocals currentCompositionLocalScope = composer.currentCompositionContext();
                    Modifier materialize = ComposedModifier.materialize(composer, size);
                    NodeFactory nodeFactory = ComposeNodeSlots.createNode;
                    // emit the Box node inline
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdaters.set(ComposeNodeSlots.setStateSlot, composer, boxPolicy);
                    NodeUpdaters.set(ComposeNodeSlots.setLocalsSlot, composer, currentCompositionLocalScope);
                    Integer key = hashCode;
                    NodeUpdaters.set(ComposeNodeSlots.setKeySlot, composer, key);
                    NodeUpdaters.update(ComposeNodeSlots.setDefaultsSlot, composer);
                    NodeUpdaters.set(ComposeNodeSlots.setModifierSlot, composer, materialize);
                    BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
                    // The preview is emitted first, and the badge, if there is one, is added after
                    // it in the same box at badgeAlignment.
                    MetaThemesPaneKt.VideoPackPreview(title, startupVideoPackOption.preview, composer, 0);
                    // Without a badge, an empty group with its own key is emitted so the two
                    // branches stay distinct in the composition.
                    if (startupVideoPackOption.badge != null) {
                        composer.startReplaceableGroup(-511462348);
                        // The badge background uses the theme's Row surface color and the small
                        // shape, with 4 of padding around the aligned surface.
                        long color = ClTheme.current(composer).colors.surface(SurfaceKind.Row).color;
                        CornerShape shape = ((ThemeTokens2) composer.consume(ThemeLocals.LocalThemeTokens)).shapes.small;
                        Surfaces.Surface(PaddingModifier.padding(boxScope.align(base, Alignments.badgeAlignment), 4.0F), shape, color, 0L, 0.0F, 0.0F, null,
                                ComposableSingletons$StartupVideoPacksSectionKt.badgeContent, composer, 12582912, 120);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceableGroup(-510707405);
                        composer.endGroup(false);
                    }
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 25: {
                // Passes the event marker array and the callback to observeLifecycle.
                StaticAndroidKt.observeLifecycle((EventMarker[]) this.first, (Action1) this.second, (Composer) obj, ComposeUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 26: {
                SteamSignInUiState state = (SteamSignInUiState) this.first;
                SteamSignInActions actions = (SteamSignInActions) this.second;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Only state and actions are supplied; the two following parameters are left
                    // null for signInContent.
                    SteamSignInBodyKt.signInContent(state, actions, null, null, composer, 0, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 27: {
                // Passes the stream mode and callback to streamLayoutButton.
                StreamBarKt.streamLayoutButton((StreamMode) this.first, (Action1) this.second, (Composer) obj, ComposeUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 28: {
                // Passes the dock state and the List from second to streamOverflowMenu.
                StreamBarKt.streamOverflowMenu((DockState) this.first, (List) this.second, (Composer) obj, ComposeUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            default: {
                // Reached by id 29 and by any id without its own case.
                DockState dockState = (DockState) this.first;
                DockId dockId = (DockId) this.second;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                float barHeight = StreamBarKt.barHeight;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Looks the dock id up in the current buttonNames map and falls back to the
                    // enum constant's name when there is no entry or the stored value is null.
                    String str2 = (String) ((Map) dockState.buttonNames.getValue()).get(dockId);
                    TextComposables.Text(str2 == null ? dockId.name() : str2, null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Takes the captured values first and the id as the last argument.
     */
    public AppComposeLambda(Object obj, Object obj2, int i, int i2) {
        this.id = i2;
        this.first = obj;
        this.second = obj2;
    }
}
