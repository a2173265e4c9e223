/*
 * Runs one of thirty callback bodies, chosen by an integer fixed at construction, and each body
 * reads the captured object as a different type. Most bodies receive a Composer and a boxed
 * change-bits integer and emit UI. Some forward straight to another composable, some skip when the
 * caller reports no change, and three build a layout node by hand before emitting an icon and text
 * into it. The other bodies work on plain values: rectangle hit tests, saving a themed key,
 * bottom-sheet anchor calculation, setting a transition's progress, and routing objects to a
 * channel's observer set. Bodies that act only through side effects return the shared Unit value;
 * the rest return what they compute.
 */
package unnamed;

import android.graphics.RectF;

import com.k2.consolelauncher.core.model.ArtScreen;
import com.k2.consolelauncher.core.model.ThemedField;
import com.k2.consolelauncher.core.model.ThemedKey;
import com.k2.consolelauncher.core.presentation.chat.ChatPaneKt;
import com.k2.consolelauncher.core.presentation.chat.ChatUi;
import com.k2.consolelauncher.core.presentation.components.ButtonType;
import com.k2.consolelauncher.core.presentation.components.ClSplitOption;
import com.k2.consolelauncher.core.presentation.components.DockButton;
import com.k2.consolelauncher.core.presentation.components.dialogs.ClDialogButtonKind;
import com.k2.consolelauncher.core.presentation.components.dialogs.ClDialogButtonKt;
import com.k2.consolelauncher.core.presentation.components.layout.FitItem;
import com.k2.consolelauncher.core.presentation.components.layout.FitLayoutKt;
import com.k2.consolelauncher.core.presentation.slots.HomePreviewSlot;
import com.k2.consolelauncher.feature.home.domain.search.SearchGroup;
import com.k2.consolelauncher.feature.home.onboarding.domain.SetupSecondScreen;
import com.k2.consolelauncher.feature.home.onboarding.presentation.SetupSecondScreenKt;
import com.k2.consolelauncher.feature.home.onboarding.presentation.sections.GamesFolderHelpDialogKt;
import com.k2.consolelauncher.feature.home.presentation.DockStateKt;
import com.k2.consolelauncher.feature.home.presentation.FolderScreenKt;
import com.k2.consolelauncher.feature.home.presentation.FolderScreenState;
import com.k2.consolelauncher.feature.home.presentation.TopViewState;
import com.k2.consolelauncher.feature.home.presentation.home_menus.BackdropTopBarKt;
import com.k2.consolelauncher.feature.home.presentation.search.GlobalSearchContentKt;
import com.k2.consolelauncher.frontend.presentation.AddablePlatform;
import com.k2.consolelauncher.frontend.presentation.AllPlatformsKt;
import com.k2.consolelauncher.frontend.presentation.AllPlatformsState;
import com.k2.consolelauncher.settings.presentation.artwork.ArtworkViewModel;
import com.k2.consolelauncher.settings.presentation.customize.CustomThemeSettingsKt;
import com.k2.consolelauncher.settings.presentation.customize.CustomizeViewModel;
import com.k2.consolelauncher.settings.presentation.general.BackupRestoreSectionKt;
import com.k2.consolelauncher.settings.presentation.general.BackupSettingsViewModel;
import com.k2.consolelauncher.settings.presentation.pages.AccountSummary;
import com.k2.consolelauncher.settings.presentation.pages.AccountsPageKt;
import com.k2.consolelauncher.settings.presentation.pages.ConsoleThemesPageKt;
import com.k2.consolelauncher.settings.presentation.pages.FoundFoldersActions;
import com.k2.consolelauncher.settings.presentation.pages.GameFolder;
import com.k2.consolelauncher.shortcuts.presentation.AddMenuItem;
import com.k2.consolelauncher.shortcuts.presentation.AddMenuKt;
import com.k2.consolelauncher.shortcuts.presentation.GameSheetKt;
import com.k2.consolelauncher.shortcuts.presentation.ShortcutLaunchCoordinator;
import com.k2.consolelauncher.ui.theme.ClMotion;
import com.k2.consolelauncher.ui.theme.ClMotionSpeed;
import com.k2.consolelauncher.ui.theme.ColorSchemeTransition;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import kotlin.reflect.KProperty;

// Two-argument lambda whose body is selected by kind.
public final class ComposeLambda5 implements Action2 {
    /**
     * Each body casts this to its own type, so a kind that does not match the captured object's
     * class fails with ClassCastException at the first cast.
     */
    public final Object captured;
    /**
     * Selects the body in invoke: values 0 to 28 each have their own case, and any other value
     * falls to the search-group body.
     */
    public final int kind;

    /**
     * Both fields are final, so one instance always runs the same body on the same captured
     * object.
     */
    public ComposeLambda5(Object captured, int kind) {
        this.kind = kind;
        this.captured = captured;
    }

    // The second argument is not used; the third selects the body.
    public ComposeLambda5(Object captured, int unused, int kind) {
        // Only captured and kind are stored, so the result is the same as the two-argument
        // constructor with that pair.
        this.kind = kind;
        this.captured = captured;
    }

    /**
     * The meaning of o1 and o2 depends on kind: for UI bodies they are a Composer and a boxed
     * Integer of change bits; elsewhere they are rectangles, sizes, floats, or a slot and an
     * arbitrary object.
     */
    @Override
    public final Object invoke(Object o1, Object o2) {
        int mode = this.kind;
        // The empty modifier that starts every modifier chain built below.
        ModifierCompanion actualModifier = ModifierCompanion.INSTANCE;
        // Returned by bodies that act only through side effects.
        UnitValue actualUnitValue = UnitValue.INSTANCE;
        Object state = this.captured;

        // Each case casts state, o1 and o2 to the types it expects, and these casts are checked
        // only at run time.
        switch (mode) {
            case 0: {
                AccountSummary summary = (AccountSummary) state;
                Composer composer = (Composer) o1;
                int changed = (Integer) o2;
                // Low two bits of changed equal to 2 mean the caller reports unchanged inputs, so
                // shouldExecute may let the composer skip; when it returns false, skipToGroupEnd
                // keeps the previously emitted row instead of drawing the avatar again.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    AccountsPageKt.AccountRow(summary.avatarUrl, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return actualUnitValue;
            }
            case 1: {
                AddMenuItem menuItem = (AddMenuItem) state;
                Composer composer = (Composer) o1;
                int changed = (Integer) o2;
                float f = AddMenuKt.menuSize;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    Modifier defaultMod = actualModifier;
                    // Fixed row height of 56, with padding values 24 and 0 passed through
                    // paddingDefault; the children below are centered with 8 spacing between them.
                    Modifier modifier = PaddingModifier.paddingDefault(
                        SizeModifier.height(defaultMod, 56.0f), 24.0f, 0.0f, 2
                    );
                    Alignment alignment = HorizontalArrangement.center;
                    SpacedArrangement arrangement = new SpacedArrangement(8.0f, true, new CoroutineErrors(12));
                    // Measure policy built from the spacing and alignment; remember keeps the same
                    // instance across recompositions while its inputs stay equal.
                    BoxMeasure boxMeasure = ClassBinding.remember(arrangement, alignment, composer, 54);
                    
                    // Key hash, local scope and materialized modifier are read before the node
                    // starts, because the setters below write them onto that node.
                    int currentCompoundKeyHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionContext currentCompositionLocalScope = composer.currentCompositionLocalScope();
                    Modifier materialized = DrawContextHelper.materialize(composer, modifier);
                    
                    ComposeNodeDefaults.Companion.getClass();
                    ComposeNodeFactory constructor = ComposeNodeSlots.constructor;
                    
                    // A node is created only while the composer is inserting new content; on
                    // recomposition the existing node is reused. In both cases the five setters
                    // then update policy, locals, key hash, attach hook and modifier, in that
                    // order.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    ComposeUtils.set(ComposeNodeSlots.setMeasurePolicy, composer, boxMeasure);
                    ComposeUtils.set(ComposeNodeSlots.setResolvedLocals, composer, currentCompositionLocalScope);
                    ComposeUtils.set(ComposeNodeSlots.setCompositeKeyHash, composer, currentCompoundKeyHash);
                    ComposeUtils.init(ComposeNodeSlots.onAttach, composer);
                    ComposeUtils.set(ComposeNodeSlots.setModifier, composer, materialized);
                    
                    // Icon size is fixed at 24 and the icon carries the tag "add-menu-icon", so it
                    // can be found by that tag.
                    IconComposable.Icon(
                        menuItem.icon, 
                        null, 
                        ModifierTag.tag(SizeModifier.size(defaultMod, 24.0f), "add-menu-icon"), 
                        0L, 
                        composer, 
                        432, 
                        8
                    );
                    
                    // Label style starts from the theme's titleMedium and is copied with the
                    // values 16 sp, 0.15 em and 24 sp and the default font style.
                    TextStyle baseTextStyle0 = ((ThemeTokens2) composer.consume(LocalThemeTokens.themeTokens)).typography.titleMedium;
                    TextUtils.Text(
                        menuItem.text,
                        ModifierTag.tag(defaultMod, "add-menu-label"),
                        0L,
                        null,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        TextStyle.copy(
                            baseTextStyle0,
                            0L,
                            MathUtils.toSp(16),
                            FontStyles.Default,
                            null,
                            MathUtils.toEm(0.15),
                            null,
                            MathUtils.toSp(24),
                            null,
                            0,
                            16646009
                        ),
                        composer,
                        48,
                        0,
                        131068
                    );
                    // Closes the node opened by startReusableNode, so the icon and label emitted
                    // above become its children.
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return actualUnitValue;
            }
            case 2: {
                AddablePlatform addablePlatform = (AddablePlatform) state;
                Composer composer = (Composer) o1;
                int changed = (Integer) o2;
                // Same skip check as the other composable bodies; only the platform's display name
                // is drawn.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    TextUtils.Text(
                        addablePlatform.displayName,
                        null,
                        0L,
                        null,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        262142
                    );
                } else {
                    composer.skipToGroupEnd();
                }
                return actualUnitValue;
            }
            case 3: {
                AllPlatformsState platformsState = (AllPlatformsState) state;
                Composer composer = (Composer) o1;
                int changed = (Integer) o2;
                // Forwards without its own skip check: the incoming changed value is ignored and
                // changedFlags(1) is passed instead.
                AllPlatformsKt.AllPlatformsContent(platformsState, composer, ChangedFlags.changedFlags(1));
                return actualUnitValue;
            }
            case 4: {
                Iterators iterators = (Iterators) state;
                RectF rectF1 = (RectF) o1;
                RectF rectF2 = (RectF) o2;
                // Both rectangles are converted once, so either test below works on Rect0 values.
                Rect0 rect01 = FileTree.toRect2(rectF1);
                Rect0 rect02 = FileTree.toRect2(rectF2);
                boolean b;
                // The captured object's kind picks the test. With 8, any overlap counts; otherwise
                // the test passes only when the first rectangle's center lies inside the second.
                // Example: first 0,0–10,10 and second 8,8–30,30 overlap, but the center 5,5 is
                // outside the second, so kind 8 gives true and other kinds give false.
                switch (iterators.kind) {
                    case 8:
                        b = rect01.overlaps(rect02);
                        break;
                    default:
                        b = rect02.contains(rect01.toPackedCenter());
                        break;
                }
                // Returns a boxed Boolean rather than Unit.
                return b;
            }
            case 5: {
                ArtworkViewModel viewModel = (ArtworkViewModel) state;
                ArtScreen screen = (ArtScreen) o1;
                ThemedField field = (ThemedField) o2;
                // These calls throw NullPointerException when either argument is null, so no key
                // is ever built from a missing screen or field.
                screen.getClass();
                field.getClass();
                // The key takes field first and screen second, the reverse of the argument order.
                ThemedKey key = new ThemedKey(field, screen);
                viewModel.gateway.save(key);
                return actualUnitValue;
            }
            case 6: {
                ClMotion clMotion = (ClMotion) state;
                IntSize t1 = (IntSize) o1;
                IntSize t2 = (IntSize) o2;
                // Both sizes are ignored, so every size pair gets the same effects spec at default
                // speed.
                return clMotion.effectsSpec(ClMotionSpeed.Default);
            }
            case 7: {
                TopViewState topViewState = (TopViewState) state;
                Composer composer = (Composer) o1;
                int changed = (Integer) o2;
                BackdropTopBarKt.BackdropTopBar(topViewState, composer, ChangedFlags.changedFlags(1));
                return actualUnitValue;
            }
            case 8: {
                BackupSettingsViewModel viewModel = (BackupSettingsViewModel) state;
                Composer composer = (Composer) o1;
                int changed = (Integer) o2;
                BackupRestoreSectionKt.BackupRestoreSection(viewModel, composer, ChangedFlags.changedFlags(1));
                return actualUnitValue;
            }
            case 9: {
                SheetState sheetState = (SheetState) state;
                IntSize intSize = (IntSize) o1;
                Dimension dimension = (Dimension) o2;
                // f is the dimension converted to a float; it becomes the Hidden anchor position,
                // and the other anchors are measured on the same scale.
                float f = Dimension.toFloat(dimension.value);
                SettingsKey settingsKey = new SettingsKey(7);
                
                SheetValue hidden = SheetValue.Hidden;
                settingsKey.at(hidden, f);
                // Low 32 bits of the packed size, compared against half of f.
                int height = (int) (intSize.packedValue & 0xFFFFFFFFL);
                float halfExpandedAnchor = f / 2.0f;
                SheetValue partiallyExpanded = SheetValue.PartiallyExpanded;
                
                // PartiallyExpanded is added only when this height exceeds half of f and the sheet
                // does not skip that state. With f 1000 and height 800, anchors are Hidden at
                // 1000, PartiallyExpanded at 500 and Expanded at 200. With height 300 there is no
                // PartiallyExpanded, and Expanded sits at 700.
                if (height > halfExpandedAnchor && !sheetState.skipPartiallyExpanded) {
                    settingsKey.at(partiallyExpanded, halfExpandedAnchor);
                }
                
                int heightCheck = (int) (intSize.packedValue & 0xFFFFFFFFL);
                SheetValue expanded = SheetValue.Expanded;
                // A zero height adds no Expanded anchor. A height above f clamps Expanded to
                // position 0 instead of letting it go negative.
                if (heightCheck != 0) {
                    settingsKey.at(expanded, Math.max(0.0f, f - heightCheck));
                }
                
                // The value array can be longer than the number of anchors added, so only the
                // first count entries are copied; checkCopyRange checks count against the array
                // length before the copy.
                ArrayList dstPositions = (ArrayList) settingsKey.positions;
                float[] dstValues = (float[]) settingsKey.values;
                int count = dstPositions.size();
                dstValues.getClass();
                
                ArrayUtils.checkCopyRange(count, dstValues.length);
                float[] copiedValues = Arrays.copyOfRange(dstValues, 0, count);
                copiedValues.getClass();
                Anchors anchors = new Anchors(dstPositions, copiedValues);
                
                SheetValue value;
                // The target comes from the ordinal of the sheet's current value. Ordinal 0 always
                // maps to Hidden. Ordinal 1 maps to Expanded if that anchor exists. Ordinal 2
                // prefers PartiallyExpanded, then Expanded. A missing anchor falls back to Hidden,
                // and any other ordinal calls fail and returns null.
                int currentState = ((SheetValue) ((StateHolder) sheetState.draggableState.state).getValue()).ordinal();
                if (currentState != 0) {
                    if (currentState != 1) {
                        if (currentState == 2) {
                            if (anchors.hasAnchor(partiallyExpanded)) {
                                value = partiallyExpanded;
                            } else if (anchors.hasAnchor(expanded)) {
                                value = expanded;
                            } else {
                                value = hidden;
                            }
                        } else {
                            CoroutineErrors.fail();
                            return null;
                        }
                    } else if (anchors.hasAnchor(expanded)) {
                        value = expanded;
                    } else {
                        value = hidden;
                    }
                } else {
                    value = hidden;
                }
                // Returns the anchors together with the chosen target value.
                return new ValuePair(anchors, value);
            }
            case 10: {
                ChatUi chatUi = (ChatUi) state;
                Composer composer = (Composer) o1;
                int changed = (Integer) o2;
                List replies = ChatPaneKt.quickReplies;
                // Same skip check; the count is passed as the single format argument of the string
                // resource.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    TextUtils.Text(
                        StringResources.format(2131886307, new Object[]{chatUi.newCount}, composer),
                        null,
                        0L,
                        null,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        262142
                    );
                } else {
                    composer.skipToGroupEnd();
                }
                return actualUnitValue;
            }
            case 11: {
                ClSplitOption splitOption = (ClSplitOption) state;
                Composer composer = (Composer) o1;
                int changed = (Integer) o2;
                // Draws only the option's label.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    TextUtils.Text(
                        splitOption.label,
                        null,
                        0L,
                        null,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        262142
                    );
                } else {
                    composer.skipToGroupEnd();
                }
                return actualUnitValue;
            }
            case 12: {
                ColorSchemeTransition transition = (ColorSchemeTransition) state;
                Float fValue1 = (Float) o1;
                Float fValue2 = (Float) o2;
                // Only the first float is written to progress; the second argument is ignored.
                transition.progress.setValue(fValue1.floatValue());
                return actualUnitValue;
            }
            case 13: {
                SetupSecondScreen setupScreen = (SetupSecondScreen) state;
                Composer composer = (Composer) o1;
                int changed = (Integer) o2;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The cast to Preview.Home throws ClassCastException if the captured screen is
                    // any other subtype.
                    SetupSecondScreenKt.HomePreview(((SetupSecondScreen.Preview.Home) setupScreen).theme, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return actualUnitValue;
            }
            case 14: {
                Channel channelState = (Channel) state;
                // The slot is unboxed but does not affect routing.
                int slot = (Integer) o1;
                // The three type checks are independent, so an object that is more than one of
                // these types goes through each matching branch in turn.
                if (o2 instanceof Observer) {
                    Observer observer = (Observer) o2;
                    SetSnapshot setSnapshot = channelState.observerSet;
                    // The observer set is created on the first observer and stored back, so later
                    // calls reuse it.
                    if (setSnapshot == null) {
                        SetSnapshot snapshotSet = SnapshotSets.EMPTY;
                        setSnapshot = new SetSnapshot();
                        channelState.observerSet = setSnapshot;
                    }
                    // Each observer is recorded in both the set and the observers list.
                    setSnapshot.add(observer);
                    channelState.observers.add(observer);
                }
                if (o2 instanceof Ref) {
                    channelState.forget((Ref) o2);
                }
                if (o2 instanceof RecomposeScope) {
                    RecomposeScope composerScope = (RecomposeScope) o2;
                    // Scopes routed here are disposed at once.
                    composerScope.dispose();
                }
                return actualUnitValue;
            }
            case 15: {
                CustomizeViewModel customizeVm = (CustomizeViewModel) state;
                Composer composer = (Composer) o1;
                int changed = (Integer) o2;
                // Forwarded like the other direct bodies, with the incoming change bits ignored.
                ConsoleThemesPageKt.ConsoleThemesPage(customizeVm, composer, ChangedFlags.changedFlags(1));
                return actualUnitValue;
            }
            case 16: {
                ThemeState themeState = (ThemeState) state;
                Composer composer = (Composer) o1;
                int changed = (Integer) o2;
                IconFactory.render(themeState, composer, ChangedFlags.changedFlags(1));
                return actualUnitValue;
            }
            case 17: {
                HomePreviewSlot previewSlot = (HomePreviewSlot) state;
                Composer composer = (Composer) o1;
                int changed = (Integer) o2;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The card gets padding values 0 and 8 through paddingDefault.
                    CustomThemeSettingsKt.HomePreviewSlotCard(
                        previewSlot,
                        PaddingModifier.paddingDefault(actualModifier, 0.0f, 8.0f, 1),
                        composer,
                        48
                    );
                } else {
                    composer.skipToGroupEnd();
                }
                return actualUnitValue;
            }
            case 18: {
                Listener fallback = (Listener) state;
                IntSize in1 = (IntSize) o1;
                IntSize in2 = (IntSize) o2;
                // Returns the captured object unchanged, whatever sizes are passed.
                return fallback;
            }
            case 19: {
                Dispatcher wrapper = (Dispatcher) state;
                Composer composer = (Composer) o1;
                int changed = (Integer) o2;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    int folderRes = 2131887063;
                    String folderName = TextFactory.getString(folderRes, composer);
                    // The box's base modifier and its content both come from the captured wrapper.
                    Modifier base = (Modifier) wrapper.modifier;
                    
                    ProvidedValue providedValue = GcLocal.value;
                    // Size is bounded with the values 280 and 560 before the semantics are
                    // appended.
                    Modifier modifier = SizeModifier.sizeIn(base, 280.0f, 0.0f, 560.0f, 0.0f, 10);
                    // The semantics lambda is rebuilt only when the folder name changed or no
                    // value is remembered yet; otherwise the stored lambda is reused, which keeps
                    // the modifier stable across recompositions.
                    boolean changedName = composer.changed(folderName);
                    Object rememberedLambda = composer.rememberedValue();
                    if (changedName || rememberedLambda == DefaultHolder.EMPTY) {
                        rememberedLambda = new SemanticsLambda(folderName, 16);
                        composer.updateRememberedValue(rememberedLambda);
                    }
                    Modifier final1 = modifier.then(
                        Semantics.semantics(actualModifier, false, (Action1) rememberedLambda)
                    );
                    
                    // Box policy aligned top-start; the node is then created or reused in the same
                    // order as in the add-menu body.
                    MeasurePolicy policy = StateFactory.boxMeasurePolicy(HorizontalArrangement.topStart, true);
                    int compoundHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionContext currentScope = composer.currentCompositionLocalScope();
                    Modifier merged = DrawContextHelper.materialize(composer, final1);
                    
                    ComposeNodeDefaults.Companion.getClass();
                    ComposeNodeFactory factory0 = ComposeNodeSlots.constructor;
                    
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(factory0);
                    } else {
                        composer.useNode();
                    }
                    ComposeUtils.set(ComposeNodeSlots.setMeasurePolicy, composer, policy);
                    ComposeUtils.set(ComposeNodeSlots.setResolvedLocals, composer, currentScope);
                    ComposeUtils.set(ComposeNodeSlots.setCompositeKeyHash, composer, compoundHash);
                    ComposeUtils.init(ComposeNodeSlots.onAttach, composer);
                    ComposeUtils.set(ComposeNodeSlots.setModifier, composer, merged);
                    
                    // Renders the wrapper's content inside the new node.
                    CodeUtil.renderContent(0, (ComposableLambda2) wrapper.content, composer, true);
                } else {
                    composer.skipToGroupEnd();
                }
                return actualUnitValue;
            }
            case 20: {
                ResourceRef promptResult = (ResourceRef) state;
                Composer composer = (Composer) o1;
                int changed = (Integer) o2;
                // A fixed group key gives this read a matching slot on every composition; the
                // group is closed before returning.
                composer.startGroup(666084174);
                String resultString = promptResult.key;
                composer.end(false);
                // Returns the key string, not Unit.
                return resultString;
            }
            case 21: {
                ShortcutLaunchCoordinator coordinator = (ShortcutLaunchCoordinator) state;
                Composer composer = (Composer) o1;
                int changed = (Integer) o2;
                Set dockIds = DockStateKt.defaultDockIds;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Delegates to the coordinator with 8 as its first argument.
                    coordinator.render(8, composer);
                } else {
                    composer.skipToGroupEnd();
                }
                return actualUnitValue;
            }
            case 22: {
                DockButton button = (DockButton) state;
                Composer ctx = (Composer) o1;
                int changed = (Integer) o2;
                // Passes changedFlags(9), not the 1 used by the other forwarding bodies.
                DockStateKt.DockButtonView(button, ctx, ChangedFlags.changedFlags(9));
                return actualUnitValue;
            }
            case 23: {
                FitItem fitItem = (FitItem) state;
                Composer composer = (Composer) o1;
                int changed = (Integer) o2;
                KProperty[] properties = FitLayoutKt.delegatedProperties;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Calls the item's own content lambda with change bits 0.
                    fitItem.content.invoke(composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return actualUnitValue;
            }
            case 24: {
                FolderScreenState folderState = (FolderScreenState) state;
                Composer composer = (Composer) o1;
                int changed = (Integer) o2;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Only the folder icon from the state is passed on.
                    FolderScreenKt.FolderHeaderIcon(folderState.folderIcon, composer, 8);
                } else {
                    composer.skipToGroupEnd();
                }
                return actualUnitValue;
            }
            case 25: {
                FoundFoldersActions folderActions = (FoundFoldersActions) state;
                Composer composer = (Composer) o1;
                int changed = (Integer) o2;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    int resId = 2131886579;
                    String title = StringResources.get(resId, composer);
                    // The button is labelled by the resource string, runs the dismiss action, and
                    // is shown as a text-kind button bound to BUTTON_B.
                    Action0 dismissAction = folderActions.dismiss;
                    ClDialogButtonKind kind0 = ClDialogButtonKind.Text;
                    ButtonType type1 = ButtonType.BUTTON_B;
                    ClDialogButtonKt.ClDialogButton(title, dismissAction, kind0, type1, null, false, false, null, false, composer, 3456, 496);
                } else {
                    composer.skipToGroupEnd();
                }
                return actualUnitValue;
            }
            case 26: {
                GameFolder folder = (GameFolder) state;
                boolean broken = folder.broken;
                Composer composer = (Composer) o1;
                int changed = (Integer) o2;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // A broken folder gets the platform icon tinted with the theme's error color;
                    // any other folder gets the folder icon with onSurfaceVariant.
                    FontSpec icon = broken ? DispatcherHolder2.platformIcon() : CoreUtils.getFolderIcon();
                    long tint;
                    if (broken) {
                        // Each branch opens a group with its own key, so switching between broken
                        // and not broken replaces the group instead of reusing the other branch's
                        // slots; both paths close it at the shared end call.
                        composer.startGroup(509799879);
                        ThemeTokens2 baseTokens0 = (ThemeTokens2) composer.consume(LocalThemeTokens.themeTokens);
                        tint = baseTokens0.colors.error;
                    } else {
                        composer.startGroup(509801074);
                        ThemeTokens2 baseTokens1 = (ThemeTokens2) composer.consume(LocalThemeTokens.themeTokens);
                        tint = baseTokens1.colors.onSurfaceVariant;
                    }
                    composer.end(false);
                    // Icon size is fixed at 22 and uses the tint chosen above.
                    IconComposable.Icon(icon, null, SizeModifier.size(actualModifier, 22.0f), tint, composer, 432, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return actualUnitValue;
            }
            case 27: {
                NearbyQuality nearbyQuality = (NearbyQuality) state;
                Composer composer = (Composer) o1;
                int changed = (Integer) o2;
                // Forwards to the game sheet, ignoring the incoming bits.
                GameSheetKt.GameSheet(nearbyQuality, composer, ChangedFlags.changedFlags(1));
                return actualUnitValue;
            }
            case 28: {
                TreeItem treeItem = (TreeItem) state;
                Composer composer = (Composer) o1;
                int changed = (Integer) o2;
                Shape shape = GamesFolderHelpDialogKt.dialogShape;
                // Emits a small label: clipped to the theme's small shape, filled with
                // containerColor, padded by 8 and 2, with spacing 4 between its children.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    Alignment alignment = HorizontalArrangement.center;
                    SpacedArrangement arrangement = new SpacedArrangement(4.0f, true, new CoroutineErrors(12));
                    ThemeTokens2 baseTokens2 = (ThemeTokens2) composer.consume(LocalThemeTokens.themeTokens);
                    Modifier clipped = Brushes.clip(actualModifier, baseTokens2.shapes.small);
                    // The clip is applied before the background, so the fill stays inside the clip
                    // shape.
                    Modifier padded = PaddingModifier.padding(BackgroundModifier.background(clipped, treeItem.containerColor, BaseMessage.rectangle), 8.0f, 2.0f);
                    
                    BoxMeasure measure = ClassBinding.remember(arrangement, alignment, composer, 54);
                    int hash = Long.hashCode(composer.compoundKeyHash);
                    CompositionContext scope = composer.currentCompositionLocalScope();
                    Modifier materialized = DrawContextHelper.materialize(composer, padded);
                    
                    ComposeNodeDefaults.Companion.getClass();
                    ComposeNodeFactory nodeFactory = ComposeNodeSlots.constructor;
                    
                    // Same create-or-reuse node sequence as the add-menu body, closed by end(true)
                    // after the icon and the text.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposeUtils.set(ComposeNodeSlots.setMeasurePolicy, composer, measure);
                    ComposeUtils.set(ComposeNodeSlots.setResolvedLocals, composer, scope);
                    ComposeUtils.set(ComposeNodeSlots.setCompositeKeyHash, composer, hash);
                    ComposeUtils.init(ComposeNodeSlots.onAttach, composer);
                    ComposeUtils.set(ComposeNodeSlots.setModifier, composer, materialized);
                    
                    FontSpec defaultIcon = HintIcons.getDefaultIcon();
                    long color0 = treeItem.contentColor;
                    // Icon and text both use contentColor, so the label's foreground is a single
                    // color.
                    IconComposable.Icon(defaultIcon, null, SizeModifier.size(actualModifier, 14.0f), color0, composer, 432, 0);
                    
                    int resId = 2131887452;
                    String recommendationLabel = StringResources.get(resId, composer);
                    // The text style is the theme's labelMedium, unmodified.
                    TextStyle bodyStyle = ((ThemeTokens2) composer.consume(LocalThemeTokens.themeTokens)).typography.labelMedium;
                    TextUtils.Text(
                        recommendationLabel,
                        null,
                        treeItem.contentColor,
                        null,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        bodyStyle,
                        composer,
                        0,
                        0,
                        131066
                    );
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return actualUnitValue;
            }
            default: {
                SearchGroup searchGroup = (SearchGroup) state;
                Composer composer = (Composer) o1;
                int changed = (Integer) o2;
                // Reached for every kind outside 0 to 28, so any unknown kind is treated as a
                // search group.
                GlobalSearchContentKt.SearchGroupSection(searchGroup, composer, ChangedFlags.changedFlags(1));
                return actualUnitValue;
            }
        }
    }
}
