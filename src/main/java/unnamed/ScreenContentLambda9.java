/*
 * One composable lambda class serving eight different screens. The variant picks which body invoke
 * runs. Each public constructor fixes a variant and packs its arguments into seven Object slots,
 * often in a shuffled order, and invoke's matching case casts the slots back. Variants 0, 1, 2, 5
 * and 6 simply forward to a screen composable. Variants 3, 4 and 7 build their layout inline and
 * skip when the composer allows. Any change to a constructor's slot order must be mirrored in its
 * case, or the casts fail at runtime.
 */
package unnamed;

import com.k2.consolelauncher.core.model.ShortcutListType;
import com.k2.consolelauncher.core.presentation.components.ClKeysKt;
import com.k2.consolelauncher.core.presentation.components.ClSliderSpec;
import com.k2.consolelauncher.core.presentation.components.dialogs.ClDialogsKt;
import com.k2.consolelauncher.core.presentation.components.dialogs.RadioListDialogKt;
import com.k2.consolelauncher.core.presentation.notifications.NowPlayingCardKt;
import com.k2.consolelauncher.core.presentation.pause.PauseSurfaceKt;
import com.k2.consolelauncher.feature.home.presentation.HeldUntilDecodedKt;
import com.k2.consolelauncher.feature.home.presentation.ShortcutGridLayout;
import com.k2.consolelauncher.feature.home.presentation.ShortcutListLayoutKt;
import com.k2.consolelauncher.feature.home.presentation.ShortcutRowLayout;
import com.k2.consolelauncher.frontend.presentation.FoundFoldersViewModel;
import com.k2.consolelauncher.frontend.presentation.FrontendSettingsViewModel;
import com.k2.consolelauncher.frontend.presentation.PlatformSettingsViewModel;
import com.k2.consolelauncher.frontend.presentation.RetroArchSettingsViewModel;
import com.k2.consolelauncher.gamepad.settings.ControllerSettingsState;
import com.k2.consolelauncher.gamepad.settings.ControllersPageKt;
import com.k2.consolelauncher.settings.presentation.customize.ThemeColorPickerDialogKt;
import com.k2.consolelauncher.settings.presentation.frontend.PlatformCreatorViewModel;
import com.k2.consolelauncher.settings.presentation.media.MediaSettingsViewModel;
import com.k2.consolelauncher.settings.presentation.pages.DeviceLinkServiceViewModel;
import com.k2.consolelauncher.settings.presentation.pages.LibraryPageKt;
import com.k2.consolelauncher.shortcuts.presentation.ShortcutMenuTab;
import com.k2.consolelauncher.shortcuts.presentation.menu.ShortcutMenuFrameKt;
import com.k2.consolelauncher.ui.theme.ClRingRoom;
import com.k2.consolelauncher.ui.theme.ClSurface;
import com.k2.consolelauncher.ui.theme.ClTheme;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

// Composable lambda shared by several screens; the variant selects which body runs.
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ScreenContentLambda9 implements ComposableFunction2 {
    // Ranges from 0 to 7. The switch sends every value not listed, including 7, to the default
    // branch.
    public final int variant;
    // The slots are untyped so that one class can serve every variant. Their meaning depends
    // entirely on the variant.
    public final Object subject;
    public final Object third;
    public final Object first;
    public final Object second;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;

    // Every public constructor reaches this one, which stores the slots in parameter order:
    // subject, first through sixth.
    private ScreenContentLambda9(int variant, Object subject, Object first, Object second, Object third, Object fourth, Object fifth, Object sixth) {
        this.variant = variant;
        this.subject = subject;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }

    // Variant 0 places onForgetEmulator in third and the three Function0 callbacks in fourth
    // through sixth. The trailing int is not stored.
    public ScreenContentLambda9(final ControllerSettingsState state, final Action1 onSelectPlatform,
                                final Action1 onOpenBindingEditor, final Function0 onPollRdNow,
                                final Function0 onRescanControllers, final Function0 onRescanRdDevices,
                                final Action1 onForgetEmulator, final int UCleanMemoize) {
        this(0, state, onSelectPlatform, onOpenBindingEditor, onForgetEmulator, onPollRdNow, onRescanControllers, onRescanRdDevices);
    }

    // Variant 1 swaps two arguments: role goes to second and contents to third.
    public ScreenContentLambda9(final Object slotState, final Action1 activeTarget,
                                final Modifier contents, final Action1 role,
                                final String onSelect, final ComposableFunction2 slotState2,
                                final ComposeSlot info, final int UCleanMemoize) {
        this(1, slotState, activeTarget, role, contents, onSelect, slotState2, info);
    }

    // Variant 2 keeps the view models in their given order, subject through sixth.
    public ScreenContentLambda9(final FrontendSettingsViewModel frontendVm,
                                final PlatformCreatorViewModel platformCreatorVm,
                                final PlatformSettingsViewModel platformSettingsVm,
                                final RetroArchSettingsViewModel retroArchSettingsVm,
                                final FoundFoldersViewModel foundFoldersVm,
                                final MediaSettingsViewModel mediaSettingsVm,
                                final DeviceLinkServiceViewModel deviceLinkVm, final int UCleanMemoize) {
        this(2, frontendVm, platformCreatorVm, platformSettingsVm, retroArchSettingsVm, foundFoldersVm, mediaSettingsVm, deviceLinkVm);
    }

    // Variant 3 takes no trailing int. shape becomes subject, and the click callback named
    // modifier moves to fourth, after scope.
    public ScreenContentLambda9(final Function0 modifier, final ClSurface shape,
                                final CardColors scroll, final String contentColor,
                                final ComposeSlot scope, final Modifier innerModifier,
                                final ComposeSlot label) {
        this(3, shape, scroll, contentColor, scope, modifier, innerModifier, label);
    }

    // Variant 4 puts items in third and the two Action1 text functions in first and second.
    public ScreenContentLambda9(final FocusListener focusListener, final List items,
                                final Action1 keyId, final Action1 label, final Object isSelected,
                                final MutableIntState activeIndex, final Object dialogState) {
        this(4, focusListener, keyId, label, items, isSelected, activeIndex, dialogState);
    }

    // Variant 5 moves the Action1 content to first, which shifts every other argument back one
    // slot.
    public ScreenContentLambda9(final ShortcutListType filter, final IntPair sanitizedLayout,
                                final Modifier outerPadding, final ShortcutRowLayout emptyText,
                                final ShortcutGridLayout listState, final DpValue bottomInset,
                                final Action1 content, final int UCleanMemoize) {
        this(5, filter, content, sanitizedLayout, outerPadding, emptyText, listState, bottomInset);
    }

    // Variant 6 stores menuLabel before keepRunning, and onOpen before uiState.
    public ScreenContentLambda9(final ArrayList viewModel, final ShortcutMenuTab keepRunning,
                                final Action1 menuLabel, final Function0 uiState,
                                final ComposeSlot onOpen, final Modifier onDismiss,
                                final ComposeSlot content, final int UCleanMemoize) {
        this(6, viewModel, menuLabel, keepRunning, onOpen, uiState, onDismiss, content);
    }

    // Variant 7 makes value the subject and puts title in fourth.
    public ScreenContentLambda9(final Function0 title, final Action1 options,
                                final MutableIntState value, final String contentAlignment,
                                final List shape, final List noOp, final MutableState dialogState) {
        this(7, value, options, contentAlignment, shape, title, noOp, dialogState);
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        // The empty Modifier that starts each modifier chain built below.
        final Modifier noop = ModifierCompanion.INSTANCE;
        switch (variant) {
            case 0: {
                final ControllerSettingsState state = (ControllerSettingsState) subject;
                final Action1 onSelectPlatform = (Action1) first;
                final Action1 onOpenBindingEditor = (Action1) second;
                final Function0 onPollRdNow = (Function0) fourth;
                final Function0 onRescanControllers = (Function0) fifth;
                final Function0 onRescanRdDevices = (Function0) sixth;
                final Action1 onForgetEmulator = (Action1) third;
                final Composer composer = (Composer) p1;
                final int i = ((Integer) p2).intValue();
                // p2 is read but not forwarded. The flag passed on is always 1 run through
                // updateChangedFlags.
                ControllersPageKt.controllerSettingsScreen(state, onSelectPlatform, onOpenBindingEditor, onPollRdNow, onRescanControllers, onRescanRdDevices, onForgetEmulator, composer, ChangedFlags.updateChangedFlags(1));
                return UnitValue.INSTANCE;
            }
            case 1: {
                final Action1 activeTarget = (Action1) first;
                final Modifier contents = (Modifier) third;
                final Action1 role = (Action1) second;
                final String onSelect = (String) fourth;
                final ComposableFunction2 slotState2 = (ComposableFunction2) fifth;
                final ComposeSlot info = (ComposeSlot) sixth;
                final Composer composer = (Composer) p1;
                final int i = ((Integer) p2).intValue();
                // The slots are passed in HeldCrossfade's order, which differs from their storage
                // order: contents before role.
                HeldUntilDecodedKt.HeldCrossfade(subject, activeTarget, contents, role, onSelect, slotState2, info, composer, ChangedFlags.updateChangedFlags(1600897 | 1));
                return UnitValue.INSTANCE;
            }
            case 2: {
                final FrontendSettingsViewModel frontendVm = (FrontendSettingsViewModel) subject;
                final PlatformCreatorViewModel platformCreatorVm = (PlatformCreatorViewModel) first;
                final PlatformSettingsViewModel platformSettingsVm = (PlatformSettingsViewModel) second;
                final RetroArchSettingsViewModel retroArchSettingsVm = (RetroArchSettingsViewModel) third;
                final FoundFoldersViewModel foundFoldersVm = (FoundFoldersViewModel) fourth;
                final MediaSettingsViewModel mediaSettingsVm = (MediaSettingsViewModel) fifth;
                final DeviceLinkServiceViewModel deviceLinkVm = (DeviceLinkServiceViewModel) sixth;
                final Composer composer = (Composer) p1;
                final int i = ((Integer) p2).intValue();
                // The seven view models are passed straight through to LibraryPage.
                LibraryPageKt.LibraryPage(frontendVm, platformCreatorVm, platformSettingsVm, retroArchSettingsVm, foundFoldersVm, mediaSettingsVm, deviceLinkVm, composer, ChangedFlags.updateChangedFlags(1));
                return UnitValue.INSTANCE;
            }
            case 3: {
                final Function0 modifier = (Function0) fourth;
                final ClSurface shape = (ClSurface) subject;
                final CardColors scroll = (CardColors) first;
                final String contentColor = (String) second;
                final ComposeSlot scope = (ComposeSlot) third;
                final Modifier innerModifier = (Modifier) fifth;
                final ComposeSlot label = (ComposeSlot) sixth;
                final Composer composer = (Composer) p1;
                final int i = ((Integer) p2).intValue();
                final float cardInset = NowPlayingCardKt.cardInset;
                // When the low two bits of i equal 2, the first argument is false, which lets the
                // composer skip this body. Otherwise the content is emitted.
                if (composer.shouldExecute((i & 3) != 2, i & 1)) {
                    final Modifier modifier2 = SizeModifier.fillMaxWidth(noop, 1.0f);
                    Modifier surfaceModifier = noop;
                    // Both branches open and close a replace group, each under its own key, so the
                    // composer can tell the two structures apart when the click callback switches
                    // between null and non-null. With no callback, the surface modifier stays
                    // empty.
                    if (modifier == null) {
                        composer.startReplaceGroup(-877465034);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(-877462014);
                        final Modifier modifier3 = ModifierTag.testTag(noop, "nowPlayingBody");
                        final long j = shape.fill;
                        final long j2 = scroll.tint;
                        // The tint colour comes from the theme overlay combined with scroll.tint
                        // and composited over shape.fill. The card shape is passed twice, and the
                        // click callback and contentColor string are passed as well.
                        surfaceModifier = PauseSurfaceKt.pauseSurface(modifier3, j, ObjectUtils.compositeOver(ColorOps.combine(ClTheme.tokensFrom(composer).colors.overlay, j2), shape.fill), ClTheme.tokensFrom(composer).shapes.card, ClTheme.tokensFrom(composer).shapes.card, modifier, false, false, null, contentColor, composer, 6, 384, 992);
                        composer.end(false);
                    }
                    // The chain is full width, then the surface, then 4 of padding, so the padding
                    // sits inside the surface.
                    final Modifier paddedModifier = PaddingModifier.padding(modifier2.then(surfaceModifier), 4.0f);
                    final VerticalAlignment verticalAlignment = HorizontalArrangement.centerVertically;
                    // The row arranges its children 12 apart and centres them vertically. The
                    // policy is remembered so it is not rebuilt on every recomposition.
                    final RowMeasurePolicy rowPolicy = ModifierHelper.remember(new CardSize(12.0f, true, new ErrorThrower(12)), verticalAlignment, composer, 54);
                    final int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
                    final CompositionLocals rowLocals = composer.currentCompositionLocalMap();
                    final Modifier rowModifier = ComposedModifier.materializeModifier(composer, paddedModifier);
                    ComposeNodeDefaults.Companion.getClass();
                    final NodeFactory factory = ComposeNodeSlots.constructor;
                    // When inserting, a fresh layout node is created from the factory. Otherwise
                    // the existing node is reused, and the setters below then update it.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    final NodeSetter setMeasurePolicy = ComposeNodeSlots.setMeasurePolicy;
                    // The measure policy, composition locals, key hash, attach callback and
                    // modifier are applied in this order. The column below repeats the same
                    // sequence.
                    Updater.set(setMeasurePolicy, composer, rowPolicy);
                    final NodeSetter setCompositionLocals = ComposeNodeSlots.setCompositionLocals;
                    Updater.set(setCompositionLocals, composer, rowLocals);
                    final NodeSetter setKeyHash = ComposeNodeSlots.setCompositeKeyHash;
                    Updater.set(setKeyHash, composer, Integer.valueOf(rowKeyHash));
                    final NodeCallback attach = ComposeNodeSlots.attachCallback;
                    Updater.update(attach, composer);
                    final NodeSetter setModifier = ComposeNodeSlots.setModifier;
                    Updater.set(setModifier, composer, rowModifier);
                    // The leading slot runs inside the row before the column and receives
                    // innerModifier as its parameter.
                    scope.invoke(innerModifier, composer, Integer.valueOf(0));
                    // A weight of 1 with fill makes the column take all the row width the leading
                    // slot leaves over.
                    final WeightModifier weight = new WeightModifier(1.0f, true);
                    final MeasurePolicy columnPolicy = RowColumnLayout.columnMeasurePolicy(CenterAlignment.top, HorizontalArrangement.start, composer, 0);
                    final int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
                    final CompositionLocals columnLocals = composer.currentCompositionLocalMap();
                    final Modifier columnModifier = ComposedModifier.materializeModifier(composer, weight);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(setMeasurePolicy, composer, columnPolicy);
                    Updater.set(setCompositionLocals, composer, columnLocals);
                    LayoutHelpers.setKeyHashAndCallback(columnKeyHash, composer, setKeyHash, composer, attach);
                    Updater.set(setModifier, composer, columnModifier);
                    // The label content runs in column scope with flags 6.
                    label.invoke(ColumnContentScope.INSTANCE, composer, Integer.valueOf(6));
                    // The first end closes the column node and the second closes the row node, the
                    // reverse of the order they were opened in.
                    composer.end(true);
                    composer.end(true);
                } else {
                    // Skipping advances the composer past this group, so the slot table stays
                    // consistent without re-emitting the row.
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 4: {
                final FocusListener focusListener = (FocusListener) subject;
                final List items = (List) third;
                final Action1 keyId = (Action1) first;
                final Action1 label = (Action1) second;
                final Object isSelected = fourth;
                final MutableIntState activeIndex = (MutableIntState) fifth;
                final Object dialogState = sixth;
                final Composer composer = (Composer) p1;
                final int i = ((Integer) p2).intValue();
                if (composer.shouldExecute((i & 3) != 2, i & 1)) {
                    final float itemSpacing = ClRingRoom.ringRoomSmall;
                    // Items are spaced by the theme's small ring-room value.
                    final CardSize arrangement = new CardSize(itemSpacing, true, new ErrorThrower(12));
                    final Modifier modifier = SizeModifier.fillMaxWidth(noop, 1.0f);
                    final MeasurePolicy measurePolicy = RowColumnLayout.columnMeasurePolicy(arrangement, HorizontalArrangement.start, composer, 0);
                    final int keyHash = Long.hashCode(composer.compoundKeyHash);
                    final CompositionLocals locals = composer.currentCompositionLocalMap();
                    final Modifier materialized = ComposedModifier.materializeModifier(composer, modifier);
                    ComposeNodeDefaults.Companion.getClass();
                    final NodeFactory factory = ComposeNodeSlots.constructor;
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(ComposeNodeSlots.setMeasurePolicy, composer, measurePolicy);
                    Updater.set(ComposeNodeSlots.setCompositionLocals, composer, locals);
                    Updater.set(ComposeNodeSlots.setCompositeKeyHash, composer, Integer.valueOf(keyHash));
                    Updater.update(ComposeNodeSlots.attachCallback, composer);
                    // Sets the column modifier, opens a group keyed 1122518871 and returns an
                    // iterator over items. That group is closed by the end(false) after the loop.
                    final Iterator iterator = LayoutHelpers.setModifierAndIterate(composer, materialized, ComposeNodeSlots.setModifier, 1122518871, items);
                    while (iterator.hasNext()) {
                        final Object element = iterator.next();
                        // The two Action1 functions turn each element into the item's primary and
                        // secondary text.
                        final String primaryText = (String) keyId.invoke(element);
                        final String secondaryText = (String) label.invoke(element);
                        // An element is checked when it equals the stored selection object by
                        // areEqual.
                        final boolean selected = ObjectUtils.areEqual(element, isSelected);
                        // Bitwise OR is used instead of || so that all three changed checks run on
                        // every pass. Each check consults the composer's state for its own
                        // argument, so none may be skipped.
                        final boolean changed = composer.changed(activeIndex) | composer.changedInstance(items) | composer.changedInstance(element);
                        Object rememberedValue = composer.rememberedValue();
                        // The click action is rebuilt only when one of those inputs changed or
                        // nothing has been remembered yet, which the Empty sentinel marks.
                        // Otherwise the stored DispatchAction is reused.
                        if (changed || rememberedValue == CoroutineDispatchers.Empty) {
                            rememberedValue = new DispatchAction(items, element, activeIndex, 22);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        // Only the element equal to the sixth slot gets the focus requester, so
                        // that row is the one focused by ClFocusOnOpen.
                        final Modifier itemModifier = ObjectUtils.areEqual(element, dialogState) ? FocusModifiers.focusRequester(noop, focusListener) : noop;
                        RadioListDialogKt.SwitchListItem(primaryText, secondaryText, selected, (Function0) rememberedValue, itemModifier, composer, 0);
                    }
                    // end(false) closes the group opened by setModifierAndIterate, and end(true)
                    // closes the column node.
                    composer.end(false);
                    composer.end(true);
                    // Runs after the column is complete, so the focus requester is already
                    // attached to its item.
                    ClKeysKt.ClFocusOnOpen(focusListener, composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 5: {
                final ShortcutListType filter = (ShortcutListType) subject;
                final IntPair layout = (IntPair) second;
                final Modifier pagerState = (Modifier) third;
                final ShortcutRowLayout virtualPageCount = (ShortcutRowLayout) fourth;
                final ShortcutGridLayout state = (ShortcutGridLayout) fifth;
                final DpValue entries = (DpValue) sixth;
                final Action1 columns = (Action1) first;
                final Composer composer = (Composer) p1;
                final int i = ((Integer) p2).intValue();
                // The Action1 stored in first is passed last.
                ShortcutListLayoutKt.layoutShortcutList(filter, layout, pagerState, virtualPageCount, state, entries, columns, composer, ChangedFlags.updateChangedFlags(1));
                return UnitValue.INSTANCE;
            }
            case 6: {
                final ArrayList viewModel = (ArrayList) subject;
                final ShortcutMenuTab keepRunning = (ShortcutMenuTab) second;
                final Action1 menuLabel = (Action1) first;
                final Function0 uiState = (Function0) fourth;
                final ComposeSlot onOpen = (ComposeSlot) third;
                final Modifier onDismiss = (Modifier) fifth;
                final ComposeSlot content = (ComposeSlot) sixth;
                final Composer composer = (Composer) p1;
                final int i = ((Integer) p2).intValue();
                // As in case 1, the flag value is the OR of 1 with a fixed mask, run through
                // updateChangedFlags.
                ShortcutMenuFrameKt.ShortcutMenuFrame(viewModel, keepRunning, menuLabel, uiState, onOpen, onDismiss, content, composer, ChangedFlags.updateChangedFlags(1 | 1597440));
                return UnitValue.INSTANCE;
            }
            // Serves variant 7 and any variant number no other case matches.
            default: {
                final Function0 title = (Function0) fourth;
                final Action1 options = (Action1) first;
                final MutableIntState value = (MutableIntState) subject;
                final String contentAlignment = (String) second;
                final List shape = (List) third;
                final List noOp = (List) fifth;
                final MutableState dialogState = (MutableState) sixth;
                final Composer composer = (Composer) p1;
                final int i = ((Integer) p2).intValue();
                final ClSliderSpec sliderSpec = ThemeColorPickerDialogKt.labeledSliderSpec;
                if (composer.shouldExecute((i & 3) != 2, i & 1)) {
                    final DialogSettings shape2 = new DialogSettings(3);
                    // Each slot is wrapped with a fixed key so the same lambda instance is kept
                    // across recompositions. OptionsSlotLambda captures both options and value, so
                    // the slot reflects the shared int state.
                    final ComposeSlot contentAlignment2 = ComposableLambdas.rememberComposableLambda(764663459, new OptionsSlotLambda(5, options, value), composer);
                    final ComposeSlot positiveLabel = ComposableLambdas.rememberComposableLambda(866033445, new ButtonSlotLambda(title, 6, (byte) 0), composer);
                    final ComposeSlot neutralLabel = ComposableLambdas.rememberComposableLambda(967403431, new SettingsSlotLambda(contentAlignment, 10), composer);
                    // The content slot gets both lists, dialogState and value, so it can read and
                    // change the same state as the options slot.
                    final ComposeSlot content = ComposableLambdas.rememberComposableLambda(1018088424, new ComposableContentLambda5(shape, noOp, dialogState, value, 27), composer);
                    // title is passed both as the dialog's first argument and inside the positive
                    // button slot, so both invoke the same callback. Several dialog slots are
                    // passed as null.
                    ClDialogsKt.ClAlertDialog(title, contentAlignment2, null, positiveLabel, null, neutralLabel, content, shape2, null, null, false, false, composer, 14355504, 0, 3860);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
        }
    }
}
