/*
 * Renders the folder screen as a composable slot. It first starts a load effect keyed on the
 * folder id and a second effect keyed on the screen state's notFound flag. It then stacks the
 * folder wallpaper, the banner background and the shortcut launcher in an outer box. FolderBrowser
 * goes in an inner tinted box only once folderEntity is non-null. Callbacks are remembered against
 * the view model, navigator, sound effects and folder id, and a game scan control is built only
 * for platform or ROM-directory sources.
 */
package com.k2.consolelauncher.feature.home.presentation;

import com.k2.consolelauncher.core.domain.SoundEffects;
import com.k2.consolelauncher.core.model.BackgroundScreen;
import com.k2.consolelauncher.core.model.BannerLocation;
import com.k2.consolelauncher.core.model.ScreenWallpaperTarget;
import com.k2.consolelauncher.core.model.ShortcutId;
import com.k2.consolelauncher.core.presentation.navigation.AppNavigator;
import com.k2.consolelauncher.feature.home.presentation.browse.BrowseFindInputs;
import com.k2.consolelauncher.feature.home.presentation.browse.FindSheetActions;
import com.k2.consolelauncher.shortcuts.presentation.BannerBackgroundKt;
import com.k2.consolelauncher.shortcuts.presentation.ShortcutLaunchCoordinator;

import kotlin.reflect.KFunction;

import unnamed.ComposeNodeSlots;
import unnamed.HorizontalArrangement;
import kotlin.jvm.functions.Function0;
import unnamed.NavigatorAction;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import unnamed.StringMatching;
import unnamed.FindInputSetter;
import unnamed.FolderShortcutAction;
import androidx.compose.runtime.Composer;
import unnamed.DrawContextHelper;
import androidx.compose.runtime.CompositionLocalMap;
import unnamed.Strings;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.layout.MeasurePolicy;
import unnamed.Alignment;
import unnamed.CoroutineUtils;
import unnamed.ComposeNodeSetter;
import java.lang.Object;
import unnamed.SizeModifier;
import unnamed.StateFactory;
import unnamed.ComposeUtils;
import kotlin.jvm.functions.Function1;

/**
 * A Function2 over the Composer and the change flags; all six fields are captured at construction
 * and read only inside invoke.
 */
public final class FolderScreenContentSlot implements Function2 {
    public final String folderId;
    public final FolderViewModel viewModel;
    public final FolderScreenState screenState;
    public final AppNavigator navigator;
    public final ShortcutLaunchCoordinator shortcutLauncher;
    public final SoundEffects soundEffects;

    public FolderScreenContentSlot(String folderId, FolderViewModel folderViewModel, FolderScreenState folderScreenState, AppNavigator appNavigator, ShortcutLaunchCoordinator shortcutLaunchCoordinator, SoundEffects soundEffects) {
        this.folderId = folderId;
        this.viewModel = folderViewModel;
        this.screenState = folderScreenState;
        this.navigator = appNavigator;
        this.shortcutLauncher = shortcutLaunchCoordinator;
        this.soundEffects = soundEffects;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int flags = (Integer) p2;
        if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            String str = this.folderId;
            ShortcutId shortcutId = ShortcutId.of(str);
            FolderViewModel folderViewModel = this.viewModel;
            // Bitwise | runs both checks, because each changed call records its value in its own
            // slot and short-circuiting would leave one of them stale.
            boolean loadChanged = composer.changedInstance(folderViewModel) | composer.changed(str);
            Object loadEffect = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (loadChanged || loadEffect == empty) {
                loadEffect = new FolderScreenKt$FolderScreen$1$1$1(folderViewModel, str, null);
                composer.updateRememberedValue(loadEffect);
            }
            // Keyed on the ShortcutId built from folderId, so opening a different folder starts
            // the load again; the block is also rebuilt when the view model or id string changes.
            CoroutineUtils.launchedEffect((Function2) loadEffect, composer, shortcutId);
            FolderScreenState folderScreenState = this.screenState;
            Boolean notFound = folderScreenState.notFound;
            boolean viewModelChanged = composer.changedInstance(folderViewModel);
            AppNavigator appNavigator = this.navigator;
            boolean notFoundChanged = viewModelChanged | composer.changedInstance(appNavigator);
            Object notFoundEffect = composer.rememberedValue();
            if (notFoundChanged || notFoundEffect == empty) {
                notFoundEffect = new FolderScreenKt$FolderScreen$1$2$1(folderViewModel, appNavigator, null);
                composer.updateRememberedValue(notFoundEffect);
            }
            // Keyed on notFound, so this effect runs again whenever that flag changes, including a
            // change from null to a value.
            CoroutineUtils.launchedEffect((Function2) notFoundEffect, composer, notFound);
            // Outer box holding the wallpaper and banner layers
            Modifier modifier = Modifier.Companion;
            Modifier fillModifier = SizeModifier.fillMaxSize(modifier, 1.0F);
            Alignment alignment = HorizontalArrangement.defaultAlignment;
            MeasurePolicy measurePolicy = StateFactory.boxMeasurePolicy(alignment, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap locals = composer.currentLocals();
            Modifier materialized = DrawContextHelper.materialize(composer, fillModifier);
            Function0 nodeFactory = ComposeNodeSlots.nodeFactory;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeNodeSetter setMeasurePolicy = ComposeNodeSlots.setMeasurePolicy;
            ComposeUtils.set(setMeasurePolicy, composer, measurePolicy);
            ComposeNodeSetter setLocals = ComposeNodeSlots.setLocals;
            ComposeUtils.set(setLocals, composer, locals);
            Integer keyHashValue = keyHash;
            ComposeNodeSetter setKeyHash = ComposeNodeSlots.setKeyHash;
            ComposeUtils.set(setKeyHash, composer, keyHashValue);
            Function2 applyKeyHash = ComposeNodeSlots.applyKeyHash;
            ComposeUtils.apply(applyKeyHash, composer);
            ComposeNodeSetter setModifier = ComposeNodeSlots.setModifier;
            ComposeUtils.set(setModifier, composer, materialized);
            BackgroundScreen screen = BackgroundScreen.Folder;
            ScreenWallpaperTarget target = ScreenWallpaperTarget.Folder;
            // The wallpaper is emitted first, so the banner, the launcher and the content draw
            // above it.
            PackBackgroundKt.packBackground(screen, target, null, null, false, false, composer, 196662, 28);
            Modifier m = SizeModifier.fillMaxSize(modifier, 1.0F);
            BannerLocation location = BannerLocation.Folder;
            // Stays null unless the source key check below builds a scan.
            FolderScan scan = null;
            // Passes null where the drawer passes its focus-background key.
            BannerBackgroundKt.screenContentBackground(target, location, m, null, false, null, null, composer, 25014, 104);
            // The launcher is rendered in the outer box after the backgrounds and before the
            // tinted content box.
            this.shortcutLauncher.render(8, composer);
            // Inner box holding the folder content
            Modifier tinted = PackBackgroundKt.applyBackgroundTint(SizeModifier.fillMaxSize(modifier, 1.0F), screen, composer);
            MeasurePolicy measurePolicy2 = StateFactory.boxMeasurePolicy(alignment, false);
            int keyHash2 = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap locals2 = composer.currentLocals();
            Modifier materialized2 = DrawContextHelper.materialize(composer, tinted);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeUtils.set(setMeasurePolicy, composer, measurePolicy2);
            ComposeUtils.set(setLocals, composer, locals2);
            Strings.updateKeyHash(keyHash2, composer, setKeyHash, composer, applyKeyHash);
            ComposeUtils.set(setModifier, composer, materialized2);
            // Until the folder entity is loaded, the inner box stays empty. Each branch opens a
            // replace group with its own key, so the composer can tell the branches apart when the
            // entity arrives.
            if (folderScreenState.folderEntity != null) {
                composer.startReplaceGroup(2482912);
                boolean changed = composer.changedInstance(folderViewModel);
                Object remembered = composer.rememberedValue();
                if (changed || remembered == empty) {
                    remembered = new FindInputSetter(folderViewModel, 0);
                    composer.updateRememberedValue(remembered);
                }
                Function1 unaryCallback = (Function1) remembered;
                boolean changed2 = composer.changedInstance(folderViewModel);
                Object remembered2 = composer.rememberedValue();
                if (changed2 || remembered2 == empty) {
                    remembered2 = new FolderScreenKt$FolderScreen$1$3$1$2$1(folderViewModel);
                    composer.updateRememberedValue(remembered2);
                }
                Function1 kFunction = (Function1) (KFunction) remembered2;
                boolean changed3 = composer.changedInstance(folderViewModel);
                Object remembered3 = composer.rememberedValue();
                if (changed3 || remembered3 == empty) {
                    remembered3 = new FolderScreenKt$FolderScreen$1$3$1$3$1(folderViewModel);
                    composer.updateRememberedValue(remembered3);
                }
                Function1 kFunction2 = (Function1) (KFunction) remembered3;
                boolean changed4 = composer.changedInstance(folderViewModel);
                Object remembered4 = composer.rememberedValue();
                if (changed4 || remembered4 == empty) {
                    remembered4 = new FindInputSetter(folderViewModel, 1);
                    composer.updateRememberedValue(remembered4);
                }
                Function1 unaryCallback2 = (Function1) remembered4;
                // The find-inputs callback is keyed on the findInputs object rather than on the
                // view model.
                BrowseFindInputs browseFindInputs = folderViewModel.findInputs;
                boolean changed5 = composer.changedInstance(browseFindInputs);
                Object remembered5 = composer.rememberedValue();
                if (changed5 || remembered5 == empty) {
                    remembered5 = new FolderScreenKt$FolderScreen$1$3$1$5$1(browseFindInputs);
                    composer.updateRememberedValue(remembered5);
                }
                Function0 findInputsCallback = (Function0) (KFunction) remembered5;
                // The mask 16 (1 << 4) leaves the fifth action at its default, where the drawer
                // passes its own callback.
                FindSheetActions actions = new FindSheetActions(unaryCallback, kFunction, kFunction2, unaryCallback2, null, findInputsCallback, 16, null);
                boolean changed6 = composer.changedInstance(folderViewModel);
                Object remembered6 = composer.rememberedValue();
                if (changed6 || remembered6 == empty) {
                    remembered6 = new FolderScreenKt$FolderScreen$1$3$1$6$1(folderViewModel);
                    composer.updateRememberedValue(remembered6);
                }
                Function0 cycleSection = (Function0) remembered6;
                boolean changed7 = composer.changedInstance(folderViewModel);
                Object remembered7 = composer.rememberedValue();
                if (changed7 || remembered7 == empty) {
                    remembered7 = new FolderScreenKt$FolderScreen$1$3$1$7$1(folderViewModel);
                    composer.updateRememberedValue(remembered7);
                }
                Function1 kFunction3 = (Function1) (KFunction) remembered7;
                boolean changed8 = composer.changedInstance(folderViewModel);
                Object remembered8 = composer.rememberedValue();
                if (changed8 || remembered8 == empty) {
                    remembered8 = new FolderScreenKt$FolderScreen$1$3$1$8$1(folderViewModel);
                    composer.updateRememberedValue(remembered8);
                }
                Function1 kFunction4 = (Function1) (KFunction) remembered8;
                // The close callback depends only on the navigator instance.
                boolean changed9 = composer.changedInstance(appNavigator);
                Object remembered9 = composer.rememberedValue();
                if (changed9 || remembered9 == empty) {
                    remembered9 = new NavigatorAction(appNavigator, 4);
                    composer.updateRememberedValue(remembered9);
                }
                Function0 close = (Function0) remembered9;
                SoundEffects effects = this.soundEffects;
                // Keyed on the sound effects, the navigator and the folder id together, so a
                // different folder rebuilds the launch callback.
                boolean launchChanged = composer.changedInstance(effects) | composer.changedInstance(appNavigator) | composer.changed(str);
                Object remembered10 = composer.rememberedValue();
                if (launchChanged || remembered10 == empty) {
                    remembered10 = new FolderShortcutAction(effects, appNavigator, str, 0);
                    composer.updateRememberedValue(remembered10);
                }
                Function0 launchShortcut = (Function0) remembered10;
                boolean exitChanged = composer.changedInstance(effects) | composer.changedInstance(appNavigator) | composer.changed(str);
                Object remembered11 = composer.rememberedValue();
                if (exitChanged || remembered11 == empty) {
                    // The same constructor with last argument 1, kept in its own slot separate
                    // from the launch callback.
                    remembered11 = new FolderShortcutAction(effects, appNavigator, str, 1);
                    composer.updateRememberedValue(remembered11);
                }
                Function0 shortcutExit = (Function0) remembered11;
                String sourceKey = folderViewModel.sourceKey;
                // Only platform and ROM directory folders offer a game scan
                if (sourceKey != null && (StringMatching.startsWith(sourceKey, "platform_", false) || StringMatching.startsWith(sourceKey, "romdir_", false))) {
                    composer.startReplaceGroup(138667620);
                    // Reading scanState subscribes to it, so the scan flag shown updates while a
                    // scan runs.
                    boolean scanning = (Boolean) folderViewModel.scanState.getValue();
                    boolean changed12 = composer.changedInstance(folderViewModel);
                    Object remembered12 = composer.rememberedValue();
                    if (changed12 || remembered12 == empty) {
                        remembered12 = new FolderScreenKt$FolderScreen$1$3$1$12$1(folderViewModel);
                        composer.updateRememberedValue(remembered12);
                    }
                    Function0 scanCallback = (Function0) (KFunction) remembered12;
                    scan = new FolderScan(scanning, scanCallback);
                    // Both prefix branches open and close their own group, so the slot layout
                    // stays consistent whichever branch runs.
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(3789778);
                    composer.end(false);
                }
                // The game details are read from their State at this point, so changes to them
                // recompose this slot.
                FolderScreenKt.FolderBrowser(str, folderScreenState, actions, cycleSection, kFunction3, kFunction4, close, launchShortcut, shortcutExit, null, scan, (FolderGameDetails) folderViewModel.gameDetails.getValue(), false, composer, 0);
                composer.end(false);
            } else {
                composer.startReplaceGroup(3888855);
                composer.end(false);
            }
            // Closes the inner box and then the outer box, matching the two startReusableNode
            // calls.
            composer.end(true);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
