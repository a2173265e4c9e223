/*
 * Packs many small two-argument function bodies into one class. The kind chosen at construction
 * picks a branch in invoke, and that branch casts the two captured values and the two call
 * arguments to the types it expects. Most branches take the composer as the first argument and
 * changed flags as the second, then either emit UI or forward to a composable function. The others
 * test a dock button, read a file header, size grid lanes, route slot-table events or delegate
 * measurement. All fields are final, so an instance always runs the same branch with the same
 * captures.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.graphics.Bitmap;

import com.k2.consolelauncher.core.model.DisplayProfile;
import com.k2.consolelauncher.core.model.DockId;
import com.k2.consolelauncher.core.model.SortType;
import com.k2.consolelauncher.core.presentation.components.ButtonType;
import com.k2.consolelauncher.core.presentation.components.ClKeysKt;
import com.k2.consolelauncher.core.presentation.components.DockButton;
import com.k2.consolelauncher.core.presentation.components.dialogs.ClDialogButtonKind;
import com.k2.consolelauncher.core.presentation.components.dialogs.ClDialogButtonKt;
import com.k2.consolelauncher.core.presentation.slots.DockViewSelector;
import com.k2.consolelauncher.feature.home.presentation.DockStateKt;
import com.k2.consolelauncher.feature.home.presentation.HomeDockViewSelector;
import com.k2.consolelauncher.feature.home.presentation.InfoScreenPartsKt;
import com.k2.consolelauncher.feature.home.presentation.TopViewState;
import com.k2.consolelauncher.feature.home.presentation.browse.BrowseScrollState;
import com.k2.consolelauncher.feature.home.presentation.browse.FindSheetKt;
import com.k2.consolelauncher.feature.home.presentation.browse.LetterJumpOverlayKt;
import com.k2.consolelauncher.feature.home.presentation.home_menus.HomeRemoval;
import com.k2.consolelauncher.feature.home.presentation.home_menus.LogoFxKt;
import com.k2.consolelauncher.feature.home.presentation.home_menus.LoungeMetrics;
import com.k2.consolelauncher.feature.home.presentation.m3.M3HomeMetrics;
import com.k2.consolelauncher.feature.home.presentation.m3.M3TopBarKt;
import com.k2.consolelauncher.frontend.domain.GameFolderDetector;
import com.k2.consolelauncher.frontend.presentation.FolderRemovalPrompt;
import com.k2.consolelauncher.frontend.presentation.HiddenGamesViewModel;
import com.k2.consolelauncher.settings.domain.HomeEditorSurface;
import com.k2.consolelauncher.settings.presentation.customize.DockThemePaneKt;
import com.k2.consolelauncher.settings.presentation.customize.DockThemeState;
import com.k2.consolelauncher.settings.presentation.customize.PackPageKt;
import com.k2.consolelauncher.settings.presentation.frontend.PlatformCreatorViewModel;
import com.k2.consolelauncher.settings.presentation.general.GeneralMenuWiring;
import com.k2.consolelauncher.settings.presentation.general.GeneralSettingsViewModel;
import com.k2.consolelauncher.settings.presentation.homeeditor.HomeEditorPageKt;
import com.k2.consolelauncher.settings.presentation.looks.ScreenLooksActions;
import com.k2.consolelauncher.settings.presentation.looks.ScreenLooksState;
import com.k2.consolelauncher.settings.presentation.pages.DisplayPageKt;
import com.k2.consolelauncher.settings.presentation.pages.FoldersPageKt;
import com.k2.consolelauncher.settings.presentation.pages.HiddenGamesRowsKt;
import com.k2.consolelauncher.shortcuts.presentation.EsdeMediaFolderPickerState;
import com.k2.consolelauncher.shortcuts.presentation.GameSheetKt;
import com.k2.consolelauncher.shortcuts.presentation.PlayAvailability;
import com.k2.consolelauncher.shortcuts.presentation.PlayRow;
import com.k2.consolelauncher.shortcuts.presentation.menu.GameNameRowKt;
import com.k2.consolelauncher.shortcuts.presentation.menu.GameNameState;
import com.k2.consolelauncher.ui.theme.ClOnArt;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

/**
 * Each instance holds one branch selector and two untyped captures. If a kind is paired with
 * captures or arguments of the wrong types, the failure shows up only at call time, as a
 * ClassCastException.
 */
public final class UiLambda implements ComposableFunction2 {
    /**
     * Values 0 through 28 each have their own case; every other value, negative ones included,
     * goes to the default top-bar branch.
     */
    public final int kind;
    /**
     * Its meaning depends on kind, for example a DisplayProfile in kinds 1 and 2 or the dock
     * button list in kind 3.
     */
    public final Object captured1;
    public final Object captured2;

    /**
     * Stores the selector and both captures unchecked; nothing pairs a kind with the right capture
     * types.
     */
    public UiLambda(int kind, Object captured1, Object captured2) {
        this.kind = kind;
        this.captured1 = captured1;
        this.captured2 = captured2;
    }

    // Runs the lambda body selected by kind with the two captured values.
    @Override
    public final Object invoke(Object first, Object second) {
        int kind = this.kind;
        // quality and result start as null; result is the null return of kind 8 and holds the
        // found button in kind 3.
        NearbyQuality quality = null;
        Object result = null;
        // The remember checks below treat this marker, when rememberedValue returns it, as nothing
        // stored yet, and build a fresh handler.
        EmptyMarker anyRef = Markers.EMPTY;
        EmptyModifier modifier = EmptyModifier.INSTANCE;
        // n is the read offset in kind 8 and the boolean result in kind 3; elsewhere it stays 0,
        // so the ternary skipping argument in kinds 1 and 5 equals the plain flags test.
        int n = 0;
        UnitValue unit = UnitValue.INSTANCE;
        Object cap2 = captured2;
        Object cap1 = captured1;
        switch (kind) {
            case 0:
                {
                    MenuHost menuHost = (MenuHost) cap1;
                    MenuData data = (MenuData) cap2;
                    UiComposer tc = (UiComposer) first;
                    ((Integer) second).getClass();
                    // The boxed flags are only type-checked; the forwarded flags are computed from
                    // a constant, not from the caller's value.
                    int flags = ChangedFlags.computeFlagsSafe(1);
                    MenuHostUi.build(menuHost, data, tc, flags);
                    return unit;
                }
            case 1:
                {
                    DisplayProfile profile = (DisplayProfile) cap1;
                    GeneralMenuWiring wiring = (GeneralMenuWiring) cap2;
                    UiComposer tc = (UiComposer) first;
                    int intValue = (Integer) second;
                    // Content runs only when skipping returns true for the low flag bit and the
                    // test that the low two bits are not 2. Otherwise the group is skipped.
                    // Example: flags 2 passes false and flags 3 passes true.
                    if (tc.skipping(intValue & 1, (intValue & 3) != 2 ? true : n != 0)) {
                        GeneralSettingsViewModel model = wiring.screenModel;
                        DisplayProfile.Companion companion = DisplayProfile.Companion;
                        // Passes a fixed flags value directly, where kind 2 computes one.
                        DisplayPageKt.DisplayProfileEditor(profile, model, tc, 8);
                    } else {
                        tc.skipToGroupEnd();
                    }
                    return unit;
                }
            case 2:
                {
                    DisplayProfile profile = (DisplayProfile) cap1;
                    GeneralSettingsViewModel model = (GeneralSettingsViewModel) cap2;
                    UiComposer tc = (UiComposer) first;
                    ((Integer) second).getClass();
                    int flags = ChangedFlags.computeFlagsSafe(9);
                    DisplayPageKt.DisplayProfileEditor(profile, model, tc, flags);
                    return unit;
                }
            case 3:
                {
                    // Reports whether the dock slot dockId is usable, judged by the first button
                    // in the list with that type. If no button matches, the boolean argument is
                    // returned as the fallback.
                    Iterable buttons = (ArrayList) cap1;
                    PackageManager packageManager = (PackageManager) cap2;
                    DockId dockId = (DockId) first;
                    int fallback = ((Boolean) second).booleanValue() ? 1 : 0;
                    Set defaultDockIds = DockStateKt.defaultDockIds;
                    // Throws NullPointerException on a null dockId before any search.
                    dockId.getClass();
                    for (Object item : buttons) {
                        Object candidate;
                        Object match = candidate = item;
                        // Uses identity (==), so only the same DockId instance matches.
                        if (((DockButton) candidate).type == dockId) {
                            result = match;
                            break;
                        }
                    }
                    DockButton button = (DockButton) result;
                    // No match returns the fallback. A match returns true only when its intent
                    // resolves to an activity through the captured package manager. Example: an
                    // empty list with second true returns true.
                    if (button == null) {
                        n = fallback;
                    } else if (button.intent.resolveActivity(packageManager) != null) {
                        n = 1;
                    }
                    return n != 0;
                }
            case 4:
                {
                    DockThemeState state = (DockThemeState) cap1;
                    Callback callback = (Callback) cap2;
                    UiComposer tc = (UiComposer) first;
                    int intValue = (Integer) second;
                    List packOptions = DockThemePaneKt.packOptions;
                    // Loading shows the indicator; otherwise a preview frame shows with a click
                    // handler. Each branch opens its own keyed group.
                    if (tc.skipping(intValue & 1, (intValue & 3) != 2)) {
                        if (state.isLoading) {
                            tc.startReplaceableGroup(-1970917413);
                            PackPageKt.LoadingIndicator(0, tc);
                            tc.endReplaceableGroup(false);
                        } else {
                            tc.startReplaceableGroup(-1970844594);
                            // Non-short-circuit | makes both changed calls run each time. The
                            // handler is rebuilt only when state or callback changed or nothing
                            // was stored yet; otherwise the stored instance is reused.
                            boolean changedAny = tc.changed(state) | tc.changedInstance(callback);
                            Object handler = tc.rememberedValue();
                            if (changedAny || handler == anyRef) {
                                handler = new CallbackLambda(6, state, callback);
                                tc.updateRememberedValue(handler);
                            }
                            PackPageKt.PreviewFrame(null, 0.0f, (Action1) handler, tc, 0, 3);
                            tc.endReplaceableGroup(false);
                        }
                    } else {
                        tc.skipToGroupEnd();
                    }
                    return unit;
                }
            case 5:
                {
                    EsdeMediaFolderPickerState state = (EsdeMediaFolderPickerState) cap1;
                    FocusHandle listener = (FocusHandle) cap2;
                    UiComposer tc = (UiComposer) first;
                    int intValue = (Integer) second;
                    if (tc.skipping(intValue & 1, (intValue & 3) != 2 ? true : n != 0)) {
                        // Builds a filled A-button whose click handler is remembered per state.
                        // The same focus handle decorates the button's modifier and goes to
                        // ClFocusOnOpen.
                        String label = UiResources.getString(2131886187, tc);
                        boolean changedState = tc.changed(state);
                        Object handler = tc.rememberedValue();
                        if (changedState || handler == anyRef) {
                            handler = new ClickHandler(state, 2);
                            tc.updateRememberedValue(handler);
                        }
                        Action0 action = (Action0) handler;
                        ButtonType type = ButtonType.BUTTON_A;
                        UiModifier mod = FocusModifiers.focusModifier(modifier, listener);
                        ClDialogButtonKt.ClDialogButton(label, action, ClDialogButtonKind.Filled, type, mod, false, false, null, false, tc, 3456, 480);
                        ClKeysKt.ClFocusOnOpen(listener, tc, 6);
                    } else {
                        tc.skipToGroupEnd();
                    }
                    return unit;
                }
            case 6:
                {
                    SortType type = (SortType) cap1;
                    Action0 onClick = (Action0) cap2;
                    UiComposer tc = (UiComposer) first;
                    ((Integer) second).getClass();
                    int flags = ChangedFlags.computeFlagsSafe(1);
                    FindSheetKt.FindSortButton(type, onClick, tc, flags);
                    return unit;
                }
            case 7:
                {
                    ScreenLooksState state = (ScreenLooksState) cap1;
                    ScreenLooksActions actions = (ScreenLooksActions) cap2;
                    UiComposer tc = (UiComposer) first;
                    ((Integer) second).getClass();
                    int flags = ChangedFlags.computeFlagsSafe(1);
                    FoldersPageKt.FoldersContent(state, actions, tc, flags);
                    return unit;
                }
            case 8:
                {
                    // Returns up to maxBytes from the start of the file name inside dir. It
                    // returns null when the file cannot be opened, is empty, or reading throws an
                    // Exception.
                    GameFolderDetector detector = (GameFolderDetector) cap1;
                    File dir = (File) cap2;
                    String name = (String) first;
                    int maxBytes = (Integer) second;
                    Set osFolderNames = GameFolderDetector.osFolderNames;
                    // A null name throws NullPointerException here, before the File is built.
                    name.getClass();
                    File target = new File(dir, name);
                    detector.getClass();
                    FileInputStream stream;
                    try {
                        stream = new FileInputStream(target);
                    } catch (Exception exception) {
                        // An open failure, such as a missing file, returns null without reading.
                        return result;
                    }
                    // Reads up to maxBytes from the start of the file; null when nothing was read.
                    byte[] header;
                    try {
                        byte[] buffer = new byte[maxBytes];
                        int read;
                        // Loops because a single read may return fewer bytes than asked for.
                        // Example: maxBytes 4 on a 2-byte file reads 2, then -1 breaks with a
                        // 2-byte copy. With maxBytes 0 the loop is skipped and the result is null.
                        for (; n < maxBytes; n += read) {
                            read = stream.read(buffer, n, maxBytes - n);
                            if (read < 0) {
                                break;
                            }
                        }
                        header = n == 0 ? null : Arrays.copyOf(buffer, n);
                    } catch (Throwable failure) {
                        // Passes the stream and the failure to closeFinally, then rethrows. The
                        // inner catch turns any Exception into a null return, while an Error
                        // propagates.
                        try {
                            Closeables.closeFinally(stream, failure);
                            throw failure;
                        } catch (Exception exception) {
                            return result;
                        }
                    }
                    // Only the success path closes here; the failure path has already gone through
                    // closeFinally.
                    try {
                        stream.close();
                        result = header;
                    } catch (Exception exception) {
                        // a failed close discards the header
                    }
                    return result;
                }
            case 9:
                {
                    FolderRemovalPrompt prompt = (FolderRemovalPrompt) cap1;
                    String folder = (String) cap2;
                    UiComposer tc = (UiComposer) first;
                    int intValue = (Integer) second;
                    if (tc.skipping(intValue & 1, (intValue & 3) != 2)) {
                        String label;
                        // Exactly one game picks the format with just the folder. Any other count,
                        // zero included, picks the format with folder and count.
                        if (prompt.gameCount == 1) {
                            tc.startReplaceableGroup(-2064962322);
                            label = UiResources.getFormattedString(2131888611, new Object[]{folder}, tc);
                            tc.endReplaceableGroup(false);
                        } else {
                            tc.startReplaceableGroup(-2064845793);
                            label = UiResources.getFormattedString(2131888612, new Object[]{folder, prompt.gameCount}, tc);
                            tc.endReplaceableGroup(false);
                        }
                        TextUi.Text(label, null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, tc, 0, 0, 262142);
                    } else {
                        tc.skipToGroupEnd();
                    }
                    return unit;
                }
            case 10:
                {
                    GameNameState state = (GameNameState) cap1;
                    ComposableFunction2 content = (ComposableFunction2) cap2;
                    UiComposer tc = (UiComposer) first;
                    ((Integer) second).getClass();
                    int flags = ChangedFlags.computeFlagsSafe(1);
                    GameNameRowKt.GameNameRow(state, content, tc, flags);
                    return unit;
                }
            case 11:
                {
                    PlayRow row = (PlayRow) cap1;
                    PlayAvailability.Ready ready = (PlayAvailability.Ready) cap2;
                    UiComposer tc = (UiComposer) first;
                    int intValue = (Integer) second;
                    if (tc.skipping(intValue & 1, (intValue & 3) != 2)) {
                        // A centred row with 8-unit spacing; the policy, locals, key hash and
                        // materialized modifier are gathered before the node starts.
                        RowPolicy policy = RowPolicies.remember(new SpacedArrangement(8.0f, true, new ErrorThrower(12)), Alignments.Center, tc, 54);
                        int hashCode = Long.hashCode(tc.compositeKeyHash);
                        LocalValuesMap locals = tc.currentCompositionLocalMap();
                        UiModifier mod = ModifierMaterializer.materialize(tc, modifier);
                        UiNodeFactory.DEFAULT.getClass();
                        NodeConstructor factory = UiNodeOps.Constructor;
                        // Creates the layout node while inserting and reuses the existing one
                        // otherwise. The setters then apply policy, locals, key hash, init block
                        // and modifier before any children.
                        tc.startNode();
                        if (tc.inserting) {
                            tc.createNode(factory);
                        } else {
                            tc.useNode();
                        }
                        NodeUpdater.set(UiNodeOps.SetMeasurePolicy, tc, policy);
                        NodeUpdater.set(UiNodeOps.SetCompositionLocalMap, tc, locals);
                        Integer integer = hashCode;
                        NodeUpdater.set(UiNodeOps.SetCompositeKeyHash, tc, integer);
                        NodeUpdater.init(UiNodeOps.InitBlock, tc);
                        NodeUpdater.set(UiNodeOps.SetModifier, tc, mod);
                        // The badge and the quality row each get a keyed group in both outcomes,
                        // even an empty one, so the shown and hidden states never share a group.
                        if (row.best) {
                            tc.startReplaceableGroup(-152010874);
                            GameSheetKt.BestBadge(0, tc);
                        } else {
                            tc.startReplaceableGroup(-417359225);
                        }
                        tc.endReplaceableGroup(false);
                        // Quality is shown only when a ready state exists and its quality is
                        // non-null; result mirrors quality, so a null quality takes the empty
                        // branch.
                        if (ready != null) {
                            quality = ready.quality;
                            result = quality;
                        }
                        if (result == null) {
                            tc.startReplaceableGroup(-417317934);
                        } else {
                            tc.startReplaceableGroup(-417317933);
                            GameSheetKt.NearbyQualityRow(quality, tc, 0);
                        }
                        tc.endReplaceableGroup(false);
                        // The true end call closes the node begun by startNode; the earlier false
                        // calls close the badge and quality groups.
                        tc.endReplaceableGroup(true);
                    } else {
                        tc.skipToGroupEnd();
                    }
                    return unit;
                }
            case 12:
                {
                    ContentHolder holder = (ContentHolder) cap1;
                    UiComposer tc = (UiComposer) first;
                    int intValue = (Integer) second;
                    if (tc.skipping(intValue & 1, (intValue & 3) != 2)) {
                        // Passes cap2 as the content's argument with 0 as its flags.
                        holder.content.invoke(cap2, tc, (Integer) 0);
                    } else {
                        tc.skipToGroupEnd();
                    }
                    return unit;
                }
            case 13:
                {
                    SlotRemovalHandler channel = (SlotRemovalHandler) cap1;
                    SlotEditor ctx = (SlotEditor) cap2;
                    int intValue = (Integer) first;
                    // Routes a slot event by the type of second, checked in this order. Node
                    // callbacks are recorded and skip markers ignored. Remembered holders are
                    // tracked at index first and registered as notifiers. Releasable scopes are
                    // tracked, then released. Anything else is dropped, and an object of several
                    // types takes the first branch that matches.
                    if (second instanceof NodeCallback) {
                        NodeCallback pending = (NodeCallback) second;
                        channel.callbacks.record(pending);
                    } else if (!(second instanceof SkipMarker)) {
                        if (second instanceof RememberedHolder) {
                            SlotTracking.track(ctx, intValue, second);
                            channel.addNotifier((RememberedHolder) second);
                        } else if (second instanceof ReleasableScope) {
                            SlotTracking.track(ctx, intValue, second);
                            ((ReleasableScope) second).release();
                        }
                    }
                    return unit;
                }
            case 14:
                {
                    ListSlotState listState = (ListSlotState) cap1;
                    ComposableSlot slot = (ComposableSlot) cap2;
                    UiComposer tc = (UiComposer) first;
                    ((Integer) second).getClass();
                    // Same forwarding pattern as kind 0, with a different constant for the flags.
                    int flags = ChangedFlags.computeFlagsSafe(49);
                    ListSlotUi.render(listState, slot, tc, flags);
                    return unit;
                }
            case 15:
                {
                    HiddenGamesViewModel model = (HiddenGamesViewModel) cap1;
                    PlatformCreatorViewModel model1 = (PlatformCreatorViewModel) cap2;
                    UiComposer tc = (UiComposer) first;
                    ((Integer) second).getClass();
                    int flags = ChangedFlags.computeFlagsSafe(1);
                    HiddenGamesRowsKt.HiddenGamesRows(model, model1, tc, flags);
                    return unit;
                }
            case 16:
                {
                    HomeDockViewSelector selector = (HomeDockViewSelector) cap1;
                    DockButton button = (DockButton) cap2;
                    UiComposer tc = (UiComposer) first;
                    ((Integer) second).getClass();
                    int flags = ChangedFlags.computeFlagsSafe(9);
                    selector.select(button, tc, flags);
                    return unit;
                }
            case 17:
                {
                    HomeEditorSurface surface = (HomeEditorSurface) cap1;
                    List list = (List) cap2;
                    UiComposer tc = (UiComposer) first;
                    ((Integer) second).getClass();
                    int flags = ChangedFlags.computeFlagsSafe(1);
                    HomeEditorPageKt.HomeEditorPage(surface, list, tc, flags);
                    return unit;
                }
            case 18:
                {
                    List list = (List) cap1;
                    DockViewSelector selector = (DockViewSelector) cap2;
                    UiComposer tc = (UiComposer) first;
                    int intValue = (Integer) second;
                    if (tc.skipping(intValue & 1, (intValue & 3) != 2)) {
                        // A lazy grid with a 72-unit minimum cell and two 8-unit spacing
                        // arrangements. The item handler is rebuilt only when list or selector
                        // changes, or when nothing is stored yet.
                        MinSizeSpec minSpec = new MinSizeSpec(72.0f);
                        SpacedArrangement stroke1 = new SpacedArrangement(8.0f, true, new ErrorThrower(12));
                        SpacedArrangement stroke2 = new SpacedArrangement(8.0f, true, new ErrorThrower(12));
                        UiModifier mod = PaddingModifiers.padding(SizeModifiers.size(modifier, 0.0f, 5000.0f, 1), 0.0f, 8.0f, 1);
                        boolean changedAny = tc.changed(list) | tc.changed(selector);
                        Object handler = tc.rememberedValue();
                        if (changedAny || handler == anyRef) {
                            handler = new HomeStateUpdater(0, list, selector);
                            tc.updateRememberedValue(handler);
                        }
                        LazyGrids.build(minSpec, mod, null, null, stroke1, stroke2, null, false, null, (Action1) handler, tc, 102432816, 0, 668);
                    } else {
                        tc.skipToGroupEnd();
                    }
                    return unit;
                }
            case 19:
                {
                    HomeRemoval removal = (HomeRemoval) cap1;
                    Action0 onUndo = (Action0) cap2;
                    UiComposer tc = (UiComposer) first;
                    int intValue = (Integer) second;
                    if (tc.skipping(intValue & 1, (intValue & 3) != 2)) {
                        VerticalAlignment alignment = Alignments.Center;
                        SpacedArrangement stroke = new SpacedArrangement(8.0f, true, new ErrorThrower(12));
                        EmptyModifier base = EmptyModifier.INSTANCE;
                        // Padded and centred like the row in kind 11; it shows the removal message
                        // next to an undo button.
                        UiModifier padded = PaddingModifiers.paddingXY(base, 20.0f, 0.0f, 8.0f, 0.0f, 10);
                        RowPolicy policy = RowPolicies.remember(stroke, alignment, tc, 54);
                        int hashCode = Long.hashCode(tc.compositeKeyHash);
                        LocalValuesMap locals = tc.currentCompositionLocalMap();
                        UiModifier mod = ModifierMaterializer.materialize(tc, padded);
                        UiNodeFactory.DEFAULT.getClass();
                        NodeConstructor factory = UiNodeOps.Constructor;
                        tc.startNode();
                        if (tc.inserting) {
                            tc.createNode(factory);
                        } else {
                            tc.useNode();
                        }
                        NodeUpdater.set(UiNodeOps.SetMeasurePolicy, tc, policy);
                        NodeUpdater.set(UiNodeOps.SetCompositionLocalMap, tc, locals);
                        Integer integer = hashCode;
                        NodeUpdater.set(UiNodeOps.SetCompositeKeyHash, tc, integer);
                        NodeUpdater.init(UiNodeOps.InitBlock, tc);
                        NodeUpdater.set(UiNodeOps.SetModifier, tc, mod);
                        // Formats the message with the current removedFromId value, cast to
                        // String.
                        String text = UiResources.getFormattedString(2131886927, new Object[]{(String) removal.removedFromId.getValue()}, tc);
                        TextStyleSpec textStyle = ((ThemeTokens) tc.consume(LocalThemeTokens.current)).colors.typography;
                        TextUi.Text(text, new WeightModifier(1.0f, false), 0L, null, 0L, null, null, null, 0L, null, 0L, 2, false, 1, 0, null, textStyle, tc, 0, 24960, 110588);
                        String undoLabel = UiResources.getString(2131886939, tc);
                        // The test tag gives the undo button a fixed identifier that UI tests can
                        // look up.
                        UiModifier undoMod = TagModifiers.testTag(base, "undo-action");
                        ClDialogButtonKt.ClDialogButton(undoLabel, onUndo, ClDialogButtonKind.Tonal, null, undoMod, false, false, null, false, tc, 24960, 488);
                        // Closes the node opened by startNode above.
                        tc.endReplaceableGroup(true);
                    } else {
                        tc.skipToGroupEnd();
                    }
                    return unit;
                }
            case 20:
                {
                    TopViewState state = (TopViewState) cap1;
                    UiModifier mod = (UiModifier) cap2;
                    UiComposer tc = (UiComposer) first;
                    ((Integer) second).getClass();
                    int flags = ChangedFlags.computeFlagsSafe(1);
                    InfoScreenPartsKt.InfoStatusStrip(state, mod, tc, flags);
                    return unit;
                }
            case 21:
                {
                    GridSpec spec = (GridSpec) cap1;
                    GridArrangement arrangement = (GridArrangement) cap2;
                    DensityScope density = (DensityScope) first;
                    ConstraintsHolder measure = (ConstraintsHolder) second;
                    // A max height of Integer.MAX_VALUE means the parent left the height
                    // unbounded, which cannot be split into lanes. It is reported through
                    // LayoutChecks.require before the height is used.
                    if (ConstraintsHolder.maxHeight(measure.value) == Integer.MAX_VALUE) {
                        LayoutChecks.require("LazyHorizontalGrid's height should be bound by parent.");
                    }
                    int height = ConstraintsHolder.maxHeight(measure.value);
                    int spacing = density.roundToPx(arrangement.spacing());
                    // Lane sizes come from the bound height, the lane spec and the spacing in
                    // pixels. The arrangement then fills positions in place, and the two arrays
                    // are returned together.
                    int[] sizes = ListConversions.toIntArray(LazyGrids.computeSizes(height, spec.lanes, spacing));
                    int[] positions = new int[sizes.length];
                    arrangement.arrange(density, height, sizes, positions);
                    return new GridPositions(sizes, positions);
                }
            case 22:
                {
                    GridSpecV spec = (GridSpecV) cap1;
                    GridArrangementV arrangement = (GridArrangementV) cap2;
                    DensityScope density = (DensityScope) first;
                    ConstraintsHolder measure = (ConstraintsHolder) second;
                    // Mirrors kind 21 along the width, with left-to-right direction passed to the
                    // arrangement.
                    if (ConstraintsHolder.maxWidth(measure.value) == Integer.MAX_VALUE) {
                        LayoutChecks.require("LazyVerticalGrid's width should be bound by parent.");
                    }
                    int width = ConstraintsHolder.maxWidth(measure.value);
                    int[] sizes = ListConversions.toIntArray(spec.sizes(density, width, density.roundToPx(arrangement.spacing())));
                    int[] positions = new int[sizes.length];
                    arrangement.arrange(density, width, sizes, LayoutDirectionKind.Ltr, positions);
                    return new GridPositions(sizes, positions);
                }
            case 23:
                {
                    LazySlotState lazy = (LazySlotState) cap1;
                    SlotCursor cursor = (SlotCursor) cap2;
                    UiComposer tc = (UiComposer) first;
                    int intValue = (Integer) second;
                    if (tc.skipping(intValue & 1, (intValue & 3) != 2)) {
                        ContentSlot slots = (ContentSlot) lazy.slotsProvider.invoke();
                        int index = cursor.index;
                        Object key = cursor.key;
                        // The cached index is trusted only while it is in range and the key there
                        // still equals the cursor key; otherwise the key is searched again.
                        // Example: index 5 with 3 slots triggers indexOf. A result of 1 updates
                        // the cursor, while -1 leaves it at 5 and renders only an empty group.
                        if (index >= slots.size() || !slots.keyAt(index).equals(key)) {
                            index = slots.indexOf(key);
                            if (index != -1) {
                                cursor.index = index;
                            }
                        }
                        if (index != -1) {
                            tc.startReplaceableGroup(-1664741271);
                            SlotRenderer.renderSlot(slots, lazy.state, index, cursor.key, tc, 0);
                            tc.endReplaceableGroup(false);
                        } else {
                            tc.startReplaceableGroup(-1664505826);
                            tc.endReplaceableGroup(false);
                        }
                        // The effect is keyed by the cursor key, and its handler is remembered per
                        // cursor, so a new key starts a new effect.
                        boolean changedCursor = tc.changed(cursor);
                        Object handler = tc.rememberedValue();
                        if (changedCursor || handler == anyRef) {
                            handler = new SlotUpdater(cursor, 13);
                            tc.updateRememberedValue(handler);
                        }
                        Effects.LaunchedEffect(key, (Action1) handler, tc);
                    } else {
                        tc.skipToGroupEnd();
                    }
                    return unit;
                }
            case 24:
                {
                    LazySlotState lazy = (LazySlotState) cap1;
                    KeyedItemProvider provider = (KeyedItemProvider) cap2;
                    MeasuringScope scope = (MeasuringScope) first;
                    ConstraintsHolder measure = (ConstraintsHolder) second;
                    // Delegates measurement to the provider, using a placer that binds the lazy
                    // state to this scope and passing the raw constraints value.
                    return provider.measure(new ItemPlacer(lazy, scope), measure.value);
                }
            case 25:
                {
                    ComposableSlot slot = (ComposableSlot) cap1;
                    SlotScope registry = (SlotScope) cap2;
                    UiComposer tc = (UiComposer) first;
                    int intValue = (Integer) second;
                    if (tc.skipping(intValue & 1, (intValue & 3) != 2)) {
                        // Runs the slot with the captured scope as its first argument and 0 as
                        // flags.
                        slot.invoke(registry, tc, (Integer) 0);
                    } else {
                        tc.skipToGroupEnd();
                    }
                    return unit;
                }
            case 26:
                {
                    BrowseScrollState state = (BrowseScrollState) cap1;
                    UiModifier mod = (UiModifier) cap2;
                    UiComposer tc = (UiComposer) first;
                    ((Integer) second).getClass();
                    int flags = ChangedFlags.computeFlagsSafe(49);
                    LetterJumpOverlayKt.LetterJumpOverlay(state, mod, tc, flags);
                    return unit;
                }
            case 27:
                {
                    Bitmap bitmap = (Bitmap) cap1;
                    UiModifier mod = (UiModifier) cap2;
                    UiComposer tc = (UiComposer) first;
                    ((Integer) second).getClass();
                    int flags = ChangedFlags.computeFlagsSafe(1);
                    LogoFxKt.drawLogoBitmap(bitmap, mod, tc, flags);
                    return unit;
                }
            case 28:
                {
                    LoungeMetrics metrics = (LoungeMetrics) cap1;
                    ClOnArt art = (ClOnArt) cap2;
                    UiComposer tc = (UiComposer) first;
                    int intValue = (Integer) second;
                    if (tc.skipping(intValue & 1, (intValue & 3) != 2)) {
                        IconPainter painter = UiResources.getPainter(2131231041, 0, tc);
                        String label = UiResources.getString(2131886202, tc);
                        // The width is 1.2 times the bar icon size, so a bar icon of 20 gives 24;
                        // the icon is tinted with the muted ink colour.
                        UiModifier mod = SizeModifiers.width(modifier, metrics.barIcon * 1.2f);
                        long tint = art.inkMuted;
                        TintFilter filter = new TintFilter(tint, 5);
                        ImageUi.renderIcon(painter, label, mod, null, ScaleModes.ICON_SCALE, 0.0f, filter, tc, 24584, 40);
                    } else {
                        tc.skipToGroupEnd();
                    }
                    return unit;
                }
            // Reached for 29 and any value outside 0 to 28, so an unexpected kind renders the top
            // bar instead of failing.
            default:
                {
                    M3HomeMetrics metrics = (M3HomeMetrics) cap1;
                    UiModifier mod = (UiModifier) cap2;
                    UiComposer tc = (UiComposer) first;
                    ((Integer) second).getClass();
                    int flags = ChangedFlags.computeFlagsSafe(1);
                    M3TopBarKt.M3HomeTopBar(metrics, mod, tc, flags);
                    return unit;
                }
        }
    }

    /**
     * Alternate constructor that takes the kind last; the third argument is accepted but not
     * stored.
     */
    public UiLambda(Object captured1, Object captured2, int ignored, int kind) {
        this.kind = kind;
        this.captured1 = captured1;
        this.captured2 = captured2;
    }

}
