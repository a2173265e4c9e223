/*
 * Renders the app drawer body as one composable slot. An outer full-size box stacks the drawer
 * wallpaper and a banner background, and an inner tinted box hosts DrawerBrowser. Invoke reads the
 * find sheet state, search visibility, selected section and screen settings from their State
 * holders. It builds remembered callbacks bound to the view model and navigator, then hands them
 * to DrawerBrowser together with the browse data, the selection set and the select and back
 * handlers. Remembered slots are read by position, so the remember blocks must run in the same
 * order on every composition.
 */
package com.k2.consolelauncher.feature.home.presentation;

import com.k2.consolelauncher.core.model.BackgroundScreen;
import com.k2.consolelauncher.core.model.BannerLocation;
import com.k2.consolelauncher.core.model.MediaLayout;
import com.k2.consolelauncher.core.model.ScreenSettings;
import com.k2.consolelauncher.core.model.ScreenWallpaperTarget;
import com.k2.consolelauncher.core.model.ShortcutViewType;
import com.k2.consolelauncher.core.presentation.navigation.AppNavigator;
import com.k2.consolelauncher.feature.home.presentation.browse.BrowseAction;
import com.k2.consolelauncher.feature.home.presentation.browse.BrowseControls;
import com.k2.consolelauncher.feature.home.presentation.browse.BrowseFindInputs;
import com.k2.consolelauncher.feature.home.presentation.browse.BrowseListData;
import com.k2.consolelauncher.feature.home.presentation.browse.BrowseListStyle;
import com.k2.consolelauncher.feature.home.presentation.browse.FindSheetActions;
import com.k2.consolelauncher.feature.home.presentation.browse.FindSheetState;
import com.k2.consolelauncher.shortcuts.presentation.BannerBackgroundKt;

import java.util.List;
import java.util.Locale;
import java.util.Set;

import kotlin.reflect.KFunction;

import androidx.compose.runtime.State;
import unnamed.ComposeNodeSlots;
import unnamed.HorizontalArrangement;
import kotlin.jvm.functions.Function0;
import unnamed.NavigatorAction;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import unnamed.Collections2;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;
import unnamed.MathUtils;
import unnamed.BrowseFindBinder;
import unnamed.DrawContextHelper;
import unnamed.StateSetter;
import androidx.compose.runtime.CompositionLocalMap;
import unnamed.Strings;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.layout.MeasurePolicy;
import unnamed.Alignment;
import unnamed.ComposeNodeSetter;
import java.lang.Object;
import unnamed.SizeModifier;
import unnamed.StateFactory;
import unnamed.ComposeUtils;

/**
 * A Function2 that takes the Composer and the change flags; all the values the drawer body needs
 * are captured as fields and read only inside invoke.
 */
public final class AppDrawerContentSlot implements Function2 {
    public final AppDrawerViewModel viewModel;
    public final State findState;
    public final String actionKey;
    public final AppNavigator navigator;
    public final BrowseListData browseData;
    /**
     * Only drawer.viewType is read from these settings, to choose between list and grid style.
     */
    public final MutableState settingsState;
    public final MediaLayout mediaLayout;
    /**
     * Passed to DrawerBrowser unchanged, together with onSelect, onBack, enabled and pick.
     */
    public final Set selectedIds;
    public final BrowseControls browseControls;
    public final Function1 onSelect;
    public final Function0 onBack;
    public final boolean enabled;
    public final DrawerPick pick;
    /**
     * Read for its current value and also written through the remembered StateSetter, so the
     * toggle callback and the shown flag share this one holder.
     */
    public final MutableState searchVisible;

    /**
     * Only stores references; no State is read here, so every invoke reads current values.
     */
    public AppDrawerContentSlot(MediaLayout mediaLayout, BrowseListData browseData, AppDrawerViewModel viewModel, MutableState searchVisible, BrowseControls browseControls, String actionKey, AppNavigator navigator, Set selectedIds, Function1 onSelect, Function0 onBack, boolean enabled, DrawerPick pick, MutableState findState, MutableState settingsState) {
        this.mediaLayout = mediaLayout;
        this.browseData = browseData;
        this.viewModel = viewModel;
        this.searchVisible = searchVisible;
        this.browseControls = browseControls;
        this.actionKey = actionKey;
        this.navigator = navigator;
        this.selectedIds = selectedIds;
        this.onSelect = onSelect;
        this.onBack = onBack;
        this.enabled = enabled;
        this.pick = pick;
        this.findState = findState;
        this.settingsState = settingsState;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int flags = (Integer) p2;
        // The two low flag bits equal 2 when no parameter is reported changed, so the composer may
        // skip the body. For example, flags 2 gives (2 & 3) == 2, so parametersChanged is false
        // and skipping is allowed; flags 0 or 3 make it true and the body runs.
        if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            // Outer box holding the wallpaper and banner layers
            Modifier modifier = Modifier.Companion;
            Modifier fillModifier = SizeModifier.fillMaxSize(modifier, 1.0F);
            Alignment alignment = HorizontalArrangement.defaultAlignment;
            MeasurePolicy measurePolicy = StateFactory.boxMeasurePolicy(alignment, false);
            // Long.hashCode folds the 64-bit compound key into the int that is stored on the node
            // for this position.
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap locals = composer.currentLocals();
            Modifier materialized = DrawContextHelper.materialize(composer, fillModifier);
            Function0 nodeFactory = ComposeNodeSlots.nodeFactory;
            composer.startReusableNode();
            // On first composition a new layout node is created; on later compositions the node
            // already at this position is reused and only the setters below run.
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeNodeSetter setMeasurePolicy = ComposeNodeSlots.setMeasurePolicy;
            // Measure policy, locals, key hash and modifier are pushed onto the node in this
            // order, and the inner box repeats the same sequence.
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
            BackgroundScreen screen = BackgroundScreen.Drawer;
            ScreenWallpaperTarget target = ScreenWallpaperTarget.AppDrawer;
            // The wallpaper is emitted first, so everything placed later in this box draws above
            // it.
            PackBackgroundKt.packBackground(screen, target, null, null, false, false, composer, 196662, 28);
            Modifier m = SizeModifier.fillMaxSize(modifier, 1.0F);
            // Locale.ROOT keeps the banner key independent of the device language; a layout
            // constant named X gives the key drawer.x.focusBg.
            String lowerCase = mediaLayout.name().toLowerCase(Locale.ROOT);
            BannerBackgroundKt.screenContentBackground(target, BannerLocation.AppDrawer, m, null, false, "drawer." + lowerCase + ".focusBg", null, composer, 438, 88);
            // Inner box holding the drawer content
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
            // The same key-hash set-and-apply step as the outer box, done in one helper call.
            Strings.updateKeyHash(keyHash2, composer, setKeyHash, composer, applyKeyHash);
            ComposeUtils.set(setModifier, composer, materialized2);
            // Reading the State during composition subscribes this slot, so a change to the find
            // sheet state recomposes it.
            FindSheetState findSheetState = (FindSheetState) this.findState.getValue();
            AppDrawerViewModel appDrawerViewModel = this.viewModel;
            // Each view-model callback is rebuilt only when the view model instance changes or the
            // slot is still empty on the first run. Otherwise the stored instance is reused, so
            // DrawerBrowser sees a stable callback.
            boolean changed = composer.changedInstance(appDrawerViewModel);
            Object remembered = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (changed || remembered == empty) {
                remembered = new BrowseFindBinder(appDrawerViewModel, 0);
                composer.updateRememberedValue(remembered);
            }
            Function1 unaryCallback = (Function1) remembered;
            boolean changed2 = composer.changedInstance(appDrawerViewModel);
            Object remembered2 = composer.rememberedValue();
            if (changed2 || remembered2 == empty) {
                remembered2 = new AppDrawerScreenKt$AppDrawerContent$1$1$1$2$1(appDrawerViewModel);
                composer.updateRememberedValue(remembered2);
            }
            Function1 kFunction = (Function1) (KFunction) remembered2;
            boolean changed3 = composer.changedInstance(appDrawerViewModel);
            Object remembered3 = composer.rememberedValue();
            if (changed3 || remembered3 == empty) {
                remembered3 = new AppDrawerScreenKt$AppDrawerContent$1$1$1$3$1(appDrawerViewModel);
                composer.updateRememberedValue(remembered3);
            }
            Function1 kFunction2 = (Function1) (KFunction) remembered3;
            boolean changed4 = composer.changedInstance(appDrawerViewModel);
            Object remembered4 = composer.rememberedValue();
            if (changed4 || remembered4 == empty) {
                remembered4 = new BrowseFindBinder(appDrawerViewModel, 1);
                composer.updateRememberedValue(remembered4);
            }
            Function1 unaryCallback2 = (Function1) remembered4;
            boolean changed5 = composer.changedInstance(appDrawerViewModel);
            Object remembered5 = composer.rememberedValue();
            if (changed5 || remembered5 == empty) {
                remembered5 = new AppDrawerScreenKt$AppDrawerContent$1$1$1$5$1(appDrawerViewModel);
                composer.updateRememberedValue(remembered5);
            }
            Function1 kFunction3 = (Function1) (KFunction) remembered5;
            // This callback is keyed on the view model's findInputs object rather than on the view
            // model itself.
            BrowseFindInputs browseFindInputs = appDrawerViewModel.findInputs;
            boolean changed6 = composer.changedInstance(browseFindInputs);
            Object remembered6 = composer.rememberedValue();
            if (changed6 || remembered6 == empty) {
                remembered6 = new AppDrawerScreenKt$AppDrawerContent$1$1$1$6$1(browseFindInputs);
                composer.updateRememberedValue(remembered6);
            }
            Function0 findInputsCallback = (Function0) (KFunction) remembered6;
            // The six find-sheet actions go in a fixed positional order, and the drawer supplies a
            // value for every position.
            FindSheetActions actions = new FindSheetActions(unaryCallback, kFunction, kFunction2, unaryCallback2, kFunction3, findInputsCallback);
            MutableState mutableState = this.searchVisible;
            boolean searchVisible = (Boolean) mutableState.getValue();
            // Uses changed rather than changedInstance, comparing the MutableState holder itself.
            boolean changed7 = composer.changed(mutableState);
            Object remembered7 = composer.rememberedValue();
            if (changed7 || remembered7 == empty) {
                remembered7 = new StateSetter(mutableState, 7);
                composer.updateRememberedValue(remembered7);
            }
            Function1 unaryCallback3 = (Function1) remembered7;
            // Reading selectedSection subscribes to section changes; the current section is then
            // passed down.
            DrawerSection currentSection = (DrawerSection) appDrawerViewModel.selectedSection.getValue();
            boolean changed8 = composer.changedInstance(appDrawerViewModel);
            Object remembered8 = composer.rememberedValue();
            if (changed8 || remembered8 == empty) {
                remembered8 = new AppDrawerScreenKt$AppDrawerContent$1$1$1$8$1(appDrawerViewModel);
                composer.updateRememberedValue(remembered8);
            }
            Function0 kFunction4 = (Function0) (KFunction) remembered8;
            boolean changed9 = composer.changedInstance(appDrawerViewModel);
            Object remembered9 = composer.rememberedValue();
            if (changed9 || remembered9 == empty) {
                remembered9 = new AppDrawerScreenKt$AppDrawerContent$1$1$1$9$1(appDrawerViewModel);
                composer.updateRememberedValue(remembered9);
            }
            Function0 kFunction5 = (Function0) (KFunction) remembered9;
            // The single browse action pairs actionKey with this icon and a navigator callback
            // that is rebuilt only when the navigator instance changes.
            ImageVector actionIcon = MathUtils.browseIcon();
            AppNavigator appNavigator = this.navigator;
            boolean changed10 = composer.changedInstance(appNavigator);
            Object remembered10 = composer.rememberedValue();
            if (changed10 || remembered10 == empty) {
                remembered10 = new NavigatorAction(appNavigator, 1);
                composer.updateRememberedValue(remembered10);
            }
            Function0 navigateAction = (Function0) remembered10;
            List browseActions = Collections2.listOf(new BrowseAction(this.actionKey, actionIcon, navigateAction));
            // The Text view type maps to List style; every other view type maps to Grid.
            BrowseListStyle style = ((ScreenSettings) this.settingsState.getValue()).drawer.viewType == ShortcutViewType.Text ? BrowseListStyle.List : BrowseListStyle.Grid;
            boolean changed11 = composer.changedInstance(appDrawerViewModel);
            Object remembered11 = composer.rememberedValue();
            if (changed11 || remembered11 == empty) {
                remembered11 = new AppDrawerScreenKt$AppDrawerContent$1$1$1$11$1(appDrawerViewModel);
                composer.updateRememberedValue(remembered11);
            }
            Function0 itemCallback = (Function0) remembered11;
            boolean changed12 = composer.changedInstance(appDrawerViewModel);
            Object remembered12 = composer.rememberedValue();
            if (changed12 || remembered12 == empty) {
                remembered12 = new AppDrawerScreenKt$AppDrawerContent$1$1$1$12$1(appDrawerViewModel);
                composer.updateRememberedValue(remembered12);
            }
            Function1 kFunction6 = (Function1) remembered12;
            // DrawerBrowser receives the state snapshots and callbacks gathered above plus the
            // fields passed through.
            AppDrawerScreenKt.DrawerBrowser(this.browseData, findSheetState, actions, searchVisible, unaryCallback3, currentSection, kFunction4, kFunction5, this.browseControls, browseActions, null, style, itemCallback, kFunction6, this.selectedIds, this.onSelect, this.onBack, this.enabled, this.pick, composer, 0);
            // Closes the inner box first and then the outer box, one end per startReusableNode
            // call.
            composer.end(true);
            composer.end(true);
        } else {
            // When skipped, this group keeps its previous output.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
