/*
 * Holds three captured values and a kind number, and on each invoke casts them to the types the
 * selected branch expects. It then emits one piece of UI through the composer passed as the third
 * argument. Kind 0 draws a backdrop hub row, 1 a folder preview, 2 an onboarding section, 3 the
 * pause card list, 4 a server setup step, 5 a media-search shortcut menu and 6 a sound cue menu;
 * every other kind draws the updates onboarding button. Most branches first read the integer
 * change flags from the fourth argument to decide whether the composer may skip the work, then
 * build layout nodes, remember click handlers in composer slots and call the screen functions. The
 * captured values must match the casts of their kind, or invoke throws ClassCastException.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.k2.consolelauncher.core.domain.sounds.SoundSource;
import com.k2.consolelauncher.core.model.MediaSearchShortcutType;
import com.k2.consolelauncher.core.presentation.components.ClKeysKt;
import com.k2.consolelauncher.core.presentation.components.dialogs.ClDropdownItemKt;
import com.k2.consolelauncher.core.presentation.pause.PauseDashboardCardsKt;
import com.k2.consolelauncher.core.presentation.pause.PauseDetailCardsKt;
import com.k2.consolelauncher.feature.home.domain.BackdropHub;
import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingState;
import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingUpdatesState;
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingButtonStyle;
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingCallbacks;
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingControlsKt;
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingFlowContentKt;
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingMetrics;
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingSection;
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingStepLayoutKt;
import com.k2.consolelauncher.feature.home.onboarding.presentation.sections.UpdatesAndOptimisationSectionKt;
import com.k2.consolelauncher.feature.home.presentation.FolderGameDetails;
import com.k2.consolelauncher.feature.home.presentation.FolderScreenState;
import com.k2.consolelauncher.feature.home.presentation.browse.FolderPreviewHostKt;
import com.k2.consolelauncher.feature.home.presentation.home_menus.BackdropMetrics;
import com.k2.consolelauncher.feature.home.presentation.m3.M3ChromeKt;
import com.k2.consolelauncher.rommsettings.RommActions;
import com.k2.consolelauncher.rommsettings.RommPaneKt;
import com.k2.consolelauncher.rommsettings.RommStep;
import com.k2.consolelauncher.rommsettings.RommUiState;
import com.k2.consolelauncher.settings.presentation.audio.CueRow;
import com.k2.consolelauncher.settings.presentation.audio.SoundsActions;
import com.k2.consolelauncher.ui.theme.ClFocusTokens;
import com.k2.consolelauncher.ui.theme.ClLayout;
import com.k2.consolelauncher.ui.theme.ClRingRoom;

import java.util.LinkedHashMap;
import java.util.List;

/** Composable lambda body shared by several screens; {@code kind} selects which one runs. */
public final class ScreenSectionLambda implements ComposableFunction4 {

    /**
     * First captured value, cast per kind: ClLayout for kind 0, FolderGameDetails for 1,
     * OnboardingState for 2, the card List for 3, RommUiState for 4, the select Action1 for 5,
     * SoundsActions for 6 and OnboardingUpdatesState otherwise.
     */
    public final Object first;

    /**
     * Second captured value: a ComposeSlot for kinds 0, 3 and 4, FolderScreenState for 1, Drawable
     * for 2, the item List for 5, CueRow for 6 and the not-now ClickAction otherwise.
     */
    public final Object second;

    /**
     * Third captured value: BackdropMetrics for kind 0, the preview Action1 for 1,
     * OnboardingCallbacks for 2, ListState for 3, RommActions for 4, a LinkedHashMap for 5, the
     * preview ClickAction for 6 and the continue ClickAction otherwise.
     */
    public final Object third;

    /**
     * Picks the switch branch in invoke; it is final, so one instance always draws the same kind
     * of content.
     */
    public final int kind;

    /**
     * Takes the slot as its third parameter but stores it in second, and stores its second
     * parameter in third. Callers of this overload must follow that order, while the four-Object
     * constructor at the end stores values in parameter order.
     */
    public ScreenSectionLambda(Object first, Object third, ComposeSlot second, int kind) {
        this.kind = kind;
        this.first = first;
        this.third = third;
        this.second = second;
    }

    /**
     * receiver and argument are the lambda's two values, composerArg is the UiComposer and
     * changedArg holds change flags. The receiver's flags sit in bits 1 to 3 (mask 0xe) and the
     * argument's in bits 4 to 6 (mask 0x70): 2 or 16 marks a value as unchanged, 4 or 32 as
     * changed. Every branch returns the unit instance.
     */
    @Override
    public final Object invoke(Object receiver, Object argument, Object composerArg, Object changedArg) {
        // Value that rememberedValue returns for a slot never filled; the click-handler branches
        // compare against it by identity so that a handler is built on first composition.
        EmptyValue empty = ComposerSentinels.EMPTY;
        ModifierRoot root = ModifierRoot.INSTANCE;
        UnitResult unit = UnitResult.INSTANCE;
        switch (kind) {
            case 0: {
                ClLayout layout = (ClLayout) first;
                ComposeSlot content = (ComposeSlot) second;
                BackdropMetrics metrics = (BackdropMetrics) third;
                BackdropHub hub = (BackdropHub) argument;
                UiComposer composer = (UiComposer) composerArg;
                int changed = (Integer) changedArg;
                // Only a hub with a non-null source and a non-empty shelf is drawn. The else
                // branch still opens and closes a replace group under its own key, so the group
                // structure stays balanced whichever path runs.
                if (hub.source != null && !hub.shelf.isEmpty()) {
                    composer.startReplaceGroup(644473942);
                    VerticalArrangement top = Arrangements.TOP;
                    HorizontalAlignment start = Alignments.START;
                    // Every layout node here follows one order: compute the measure policy, key
                    // hash, locals and modifier, start a reusable node, create it when inserting
                    // or reuse the existing one, then set policy, locals and key hash, apply
                    // device changes, and set the modifier last.
                    ColumnPolicy outerPolicy = ColumnLayout.measurePolicy(top, start, composer, 0);
                    int outerHash = Long.hashCode(composer.compoundKeyHash);
                    LocalValues outerLocals = composer.currentLocalMap();
                    UiModifier outerModifier = ModifierMaterializer.materialize(composer, root);
                    NodeConstructor constructor = UiNodeSetters.CONSTRUCTOR;
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    NodeSetter setPolicy = UiNodeSetters.SET_MEASURE_POLICY;
                    NodeUpdates.set(setPolicy, composer, outerPolicy);
                    NodeSetter setLocals = UiNodeSetters.SET_LOCALS;
                    NodeUpdates.set(setLocals, composer, outerLocals);
                    Integer outerHashValue = outerHash;
                    NodeSetter setKeyHash = UiNodeSetters.SET_KEY_HASH;
                    NodeUpdates.set(setKeyHash, composer, outerHashValue);
                    NodeUpdate applyChanges = UiNodeSetters.APPLY_DEVICE_CHANGES;
                    NodeUpdates.apply(applyChanges, composer);
                    NodeSetter setModifier = UiNodeSetters.SET_MODIFIER;
                    NodeUpdates.set(setModifier, composer, outerModifier);
                    // The inner column is indented by layout.rowStart; that is the only padding
                    // value taken from the layout, the others are passed as zero.
                    UiModifier padded = PaddingModifiers.padding(root, layout.rowStart, 0.0F, 0.0F, 0.0F, 14);
                    ColumnPolicy innerPolicy = ColumnLayout.measurePolicy(top, start, composer, 0);
                    int innerHash = Long.hashCode(composer.compoundKeyHash);
                    LocalValues innerLocals = composer.currentLocalMap();
                    UiModifier innerModifier = ModifierMaterializer.materialize(composer, padded);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdates.set(setPolicy, composer, innerPolicy);
                    NodeUpdates.set(setLocals, composer, innerLocals);
                    NodeUpdateHelpers.setKeyHashAndApply(innerHash, composer, setKeyHash, composer, applyChanges);
                    NodeUpdates.set(setModifier, composer, innerModifier);
                    // The chrome's content lambda is remembered under a fixed key, so the
                    // BackdropHubContent built from this hub is kept across recompositions of this
                    // group.
                    M3ChromeKt.M3Chrome(null, false, null, 10.0F, 1.0F, null,
                            ComposableLambdas.rememberLambda(-1784197432, new BackdropHubContent(hub, 6), composer),
                            composer, 1600512, 39);
                    // Closes the inner column, so the content slot below becomes its sibling
                    // inside the outer column.
                    composer.end(true);
                    UiModifier fullWidth = SizeModifiers.fillMaxWidth(root, 1.0F);
                    // Example: with hubCardHeight 120 and a ring space of 6, the slot gets 6 * 2 +
                    // 120 = 132. The shift and mask move the hub's flags from bits 4 to 6 down to
                    // bits 1 to 3, the slot's first parameter; for instance changed 0x20 becomes
                    // 4.
                    float cardHeight = metrics.hubCardHeight;
                    // Card height plus room for the focus ring on both sides
                    content.invoke(hub, SizeModifiers.height(fullWidth, ClFocusTokens.ringSpace(cardHeight) * 2.0F + cardHeight),
                            composer, Integer.valueOf(changed >> 3 & 0xe));
                    // The first end closes the outer column node and the second closes the replace
                    // group opened for the drawn case, in the reverse order of their opens.
                    composer.end(true);
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(645979829);
                    composer.end(false);
                }
                return unit;
            }
            case 1: {
                FolderGameDetails game = (FolderGameDetails) first;
                FolderScreenState folderState = (FolderScreenState) second;
                Action1 previewContent = (Action1) third;
                boolean selected = (Boolean) receiver;
                UiModifier modifier = (UiModifier) argument;
                UiComposer composer = (UiComposer) composerArg;
                int changed = (Integer) changedArg;
                int dirty;
                // When the caller left the receiver's bits empty, the composer compares selected
                // with its last value and records 4 if it changed or 2 if not. The modifier is
                // handled the same way in bits 4 to 5 with 32 or 16.
                if ((changed & 6) == 0) {
                    dirty = changed | (composer.changedBoolean(selected) ? 4 : 2);
                } else {
                    dirty = changed;
                }
                if ((changed & 0x30) == 0) {
                    dirty |= composer.changed(modifier) ? 32 : 16;
                }
                // The mask 0x93 keeps bits 0, 1, 4 and 7, and the result equals 146 only when both
                // values are marked unchanged (2 and 16), bit 7 is set and bit 0 is clear. For
                // dirty 146 the first argument is therefore false; whenever shouldExecute returns
                // false, the whole group is skipped to its end.
                if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
                    // The shifts move flags into the callee's slots: selected's bits 1 to 3 move
                    // to 4 to 6 (its second parameter) and the modifier's bits 4 to 6 move to 10
                    // to 12 (its fourth). So dirty 4 yields 32, and dirty 32 yields 2048.
                    // previewContent is invoked with 1, and its result serves as the preview
                    // content.
                    FolderPreviewHostKt.FolderPreviewHost(game, selected, folderState.preview, modifier,
                            (ComposableFunction2) previewContent.invoke(1), folderState.hideTitleWithoutLogo, composer,
                            dirty << 3 & 0x70 | dirty << 6 & 0x1c00);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                OnboardingState step = (OnboardingState) first;
                Drawable drawable = (Drawable) second;
                OnboardingCallbacks callbacks = (OnboardingCallbacks) third;
                OnboardingSection section = (OnboardingSection) argument;
                UiComposer composer = (UiComposer) composerArg;
                int changed = (Integer) changedArg;
                // A full-size box whose modifier first passes through clIgnoreStrayKeyUps, with
                // content aligned top-start.
                UiModifier modifier = ClKeysKt.clIgnoreStrayKeyUps(composer, SizeModifiers.fillMaxSize(root, 1.0F));
                LayoutPolicy policy = BoxLayout.measurePolicy(Alignments.TOP_START, false);
                int keyHash = Long.hashCode(composer.compoundKeyHash);
                LocalValues locals = composer.currentLocalMap();
                UiModifier materialized = ModifierMaterializer.materialize(composer, modifier);
                NodeConstructor constructor = UiNodeSetters.CONSTRUCTOR;
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                NodeUpdates.set(UiNodeSetters.SET_MEASURE_POLICY, composer, policy);
                NodeUpdates.set(UiNodeSetters.SET_LOCALS, composer, locals);
                Integer keyHashValue = keyHash;
                NodeUpdates.set(UiNodeSetters.SET_KEY_HASH, composer, keyHashValue);
                NodeUpdates.apply(UiNodeSetters.APPLY_DEVICE_CHANGES, composer);
                NodeUpdates.set(UiNodeSetters.SET_MODIFIER, composer, materialized);
                // The section's flags sit in bits 4 to 6 and are shifted to bits 1 to 3, because
                // the section is the callee's first parameter.
                OnboardingFlowContentKt.OnboardingSectionContent(section, step, drawable, callbacks, composer, changed >> 3 & 0xe);
                composer.end(true);
                return unit;
            }
            case 3: {
                List cards = (List) first;
                ListState listState = (ListState) third;
                ComposeSlot cardContent = (ComposeSlot) second;
                ColumnContentScope scope = (ColumnContentScope) receiver;
                CardScope cardScope = (CardScope) argument;
                UiComposer composer = (UiComposer) composerArg;
                int changed = (Integer) changedArg;
                int dirty;
                // The same flag step as the folder branch, except that both the column scope and
                // the card scope are compared with changed instead of changedBoolean.
                if ((changed & 6) == 0) {
                    dirty = changed | (composer.changed(scope) ? 4 : 2);
                } else {
                    dirty = changed;
                }
                if ((changed & 0x30) == 0) {
                    dirty |= composer.changed(cardScope) ? 32 : 16;
                }
                if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
                    // dirty & 0x7e passes the flags of both scopes (bits 1 to 6) through in their
                    // own positions, matching the parameter order of detailCardModifier.
                    UiModifier modifier = PauseDetailCardsKt.detailCardModifier(scope, cardScope, composer, dirty & 0x7e);
                    // The column, both list arrangements below use the same ringRoomExtent(200)
                    // spacing, each with a SpacingAlignment built from 12.
                    float columnSpacing = ClRingRoom.ringRoomExtent(200.0F);
                    ColumnPolicy policy = ColumnLayout.measurePolicy(
                            new SpacedArrangement(columnSpacing, true, new SpacingAlignment(12)), Alignments.START, composer, 0);
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    LocalValues locals = composer.currentLocalMap();
                    UiModifier materialized = ModifierMaterializer.materialize(composer, modifier);
                    NodeConstructor constructor = UiNodeSetters.CONSTRUCTOR;
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdates.set(UiNodeSetters.SET_MEASURE_POLICY, composer, policy);
                    NodeUpdates.set(UiNodeSetters.SET_LOCALS, composer, locals);
                    Integer keyHashValue = keyHash;
                    NodeUpdates.set(UiNodeSetters.SET_KEY_HASH, composer, keyHashValue);
                    NodeUpdates.apply(UiNodeSetters.APPLY_DEVICE_CHANGES, composer);
                    NodeUpdates.set(UiNodeSetters.SET_MODIFIER, composer, materialized);
                    // With no cards, an empty-card message sits above the list. The non-empty
                    // branch opens an empty replace group under another key, so both paths close
                    // with the single end(false) that follows.
                    if (cards.isEmpty()) {
                        composer.startReplaceGroup(-1654281874);
                        PauseDashboardCardsKt.EmptyCardMessage(StringRes.stringResource(2131887776, composer), composer, 0);
                    } else {
                        composer.startReplaceGroup(256925198);
                    }
                    composer.end(false);
                    float verticalSpacing = ClRingRoom.ringRoomExtent(200.0F);
                    SpacedArrangement verticalArrangement = new SpacedArrangement(verticalSpacing, true, new SpacingAlignment(12));
                    float horizontalSpacing = ClRingRoom.ringRoomExtent(200.0F);
                    // The card list is emitted whether cards is empty or not. Its item lambda is
                    // remembered under a fixed key and captures the cards, the list state and the
                    // per-card content slot.
                    CardList.column(null, verticalArrangement, new SpacedArrangement(horizontalSpacing, true, new SpacingAlignment(12)),
                            null, 0, 0,
                            ComposableLambdas.rememberLambda(-1379081927, new ListItemContent(cards, listState, cardContent, 0), composer),
                            composer, 1572864, 57);
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 4: {
                RommUiState rommUiState = (RommUiState) first;
                RommActions actions = (RommActions) third;
                ComposeSlot statusContent = (ComposeSlot) second;
                RommStep step = (RommStep) argument;
                UiComposer composer = (UiComposer) composerArg;
                int changed = (Integer) changedArg;
                // A full-width column whose content depends on the current step. Each step opens a
                // replace group with its own key, so moving from one step to another replaces the
                // old content instead of reusing its slots.
                UiModifier modifier = SizeModifiers.fillMaxWidth(root, 1.0F);
                ColumnPolicy policy = ColumnLayout.measurePolicy(Arrangements.TOP, Alignments.START, composer, 0);
                int keyHash = Long.hashCode(composer.compoundKeyHash);
                LocalValues locals = composer.currentLocalMap();
                UiModifier materialized = ModifierMaterializer.materialize(composer, modifier);
                NodeConstructor constructor = UiNodeSetters.CONSTRUCTOR;
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                NodeUpdates.set(UiNodeSetters.SET_MEASURE_POLICY, composer, policy);
                NodeUpdates.set(UiNodeSetters.SET_LOCALS, composer, locals);
                Integer keyHashValue = keyHash;
                NodeUpdates.set(UiNodeSetters.SET_KEY_HASH, composer, keyHashValue);
                NodeUpdates.apply(UiNodeSetters.APPLY_DEVICE_CHANGES, composer);
                NodeUpdates.set(UiNodeSetters.SET_MODIFIER, composer, materialized);
                // Singleton steps are matched with equals. Steps that carry data (host,
                // certificate, problem, device or password state) are matched with instanceof and
                // pass that data on.
                if (step.equals(RommStep.Status.INSTANCE)) {
                    composer.startReplaceGroup(-842991273);
                    // The status step shows the account section and hands it the status slot.
                    RommPaneKt.accountSection(rommUiState.account, actions, statusContent, composer, 0);
                    composer.end(false);
                } else if (step.equals(RommStep.EnterUrl.INSTANCE)) {
                    composer.startReplaceGroup(-842988670);
                    RommPaneKt.urlStep(rommUiState, actions, composer, 0);
                    composer.end(false);
                } else if (step.equals(RommStep.Checking.INSTANCE)) {
                    composer.startReplaceGroup(-842986700);
                    // The checking step shows navigation actions labelled from a string resource,
                    // wired to the actions.
                    RommPaneKt.navigationActions(2131888165, actions, composer, 0);
                    composer.end(false);
                } else if (step instanceof RommStep.CleartextWarning) {
                    composer.startReplaceGroup(-842983828);
                    RommPaneKt.serverAddressPrompt(((RommStep.CleartextWarning) step).host, actions, composer, 0);
                    composer.end(false);
                } else if (step instanceof RommStep.TrustCertificate) {
                    composer.startReplaceGroup(-842981201);
                    RommPaneKt.certificateWarning(((RommStep.TrustCertificate) step).certificate, actions, composer, 0);
                    composer.end(false);
                } else if (step instanceof RommStep.CertificateChanged) {
                    composer.startReplaceGroup(-842978404);
                    RommPaneKt.certificateDetails(((RommStep.CertificateChanged) step).certificate, actions, composer, 0);
                    composer.end(false);
                } else if (step instanceof RommStep.Problem) {
                    composer.startReplaceGroup(-842975571);
                    RommPaneKt.serverProblem(((RommStep.Problem) step).problem, actions, composer, 0);
                    composer.end(false);
                } else if (step instanceof RommStep.DeviceCode) {
                    composer.startReplaceGroup(-842973112);
                    // The device-code, device-ended and password steps are the only callees that
                    // receive flags: the step's bits move from 4 to 6 down to 1 to 3.
                    RommPaneKt.deviceCodeStep((RommStep.DeviceCode) step, actions, composer, changed >> 3 & 0xe);
                    composer.end(false);
                } else if (step instanceof RommStep.DeviceEnded) {
                    composer.startReplaceGroup(-842970775);
                    RommPaneKt.deviceEndedStep((RommStep.DeviceEnded) step, actions, composer, changed >> 3 & 0xe);
                    composer.end(false);
                } else if (step.equals(RommStep.Finishing.INSTANCE)) {
                    composer.startReplaceGroup(-842968557);
                    // The finishing step passes null in place of the actions.
                    RommPaneKt.navigationActions(2131888270, null, composer, 48);
                    composer.end(false);
                } else {
                    // Password is the last step tested. Any other RommStep type throws the error
                    // built by invalidBranch, so a new step type needs its own branch above.
                    if (!(step instanceof RommStep.Password)) {
                        throw ComposeErrors.invalidBranch(-842991997, composer, false);
                    }
                    composer.startReplaceGroup(-842965971);
                    RommPaneKt.passwordStep((RommStep.Password) step, rommUiState, actions, composer, changed >> 3 & 0xe);
                    composer.end(false);
                }
                // Closes the column node opened before the step dispatch; it runs after every
                // handled step.
                composer.end(true);
                return unit;
            }
            case 5: {
                Action1 onSelect = (Action1) first;
                List items = (List) second;
                LinkedHashMap entryMap = (LinkedHashMap) third;
                UiComposer composer = (UiComposer) composerArg;
                int changed = (Integer) changedArg;
                // This branch takes no receiver or argument, so only bits 0 and 7 are tested; 128
                // with bit 0 clear makes the first argument false.
                if (composer.shouldExecute((changed & 0x81) != 128, changed & 1)) {
                    // Adds one dropdown item per shortcut type, in entries order. Each pass reads
                    // and writes its own remembered slot in turn, so a type's handler is rebuilt
                    // when onSelect, or the ordinal that slot last saw, differs.
                    for (MediaSearchShortcutType type : (Iterable<MediaSearchShortcutType>) MediaSearchShortcutType.entries) {
                        boolean invalid = composer.changed(onSelect) | composer.changedInt(type.ordinal());
                        Object onClick = composer.rememberedValue();
                        if (invalid || onClick == empty) {
                            // The handler captures onSelect and this pass's type, so each item
                            // holds its own type.
                            onClick = new ShortcutSelectAction(3, onSelect, type);
                            composer.updateRememberedValue(onClick);
                        }
                        // The item's content lambda is remembered under a fixed key and captures
                        // the items list, the type and entryMap.
                        ClDropdownItemKt.ClDropdownItem((ClickAction) onClick, null, false,
                                ComposableLambdas.rememberLambda(-1992193986, new ShortcutItemContent(items, type, entryMap, 13), composer),
                                composer, 3072, 6);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 6: {
                SoundsActions actions = (SoundsActions) first;
                CueRow row = (CueRow) second;
                ClickAction onPreview = (ClickAction) third;
                ClickAction dismiss = (ClickAction) argument;
                UiComposer composer = (UiComposer) composerArg;
                int changed = (Integer) changedArg;
                // Only dismiss is tracked, and it is compared by instance. Mask 0x91 keeps bits 0,
                // 4 and 7, so the skip test needs exactly 144: dismiss unchanged plus bit 7, with
                // bit 0 clear.
                if ((changed & 0x30) == 0) {
                    changed |= composer.changedInstance(dismiss) ? 32 : 16;
                }
                if (composer.shouldExecute((changed & 0x91) != 144, changed & 1)) {
                    String editLabel = StringRes.stringResource(2131888970, composer);
                    MenuIcon editIcon = MenuIcons.editIcon();
                    // dismissChanged equal to 32 means dismiss was found changed. Each handler
                    // below is rebuilt when that is so, when another value it captures changed, or
                    // when its slot is still empty.
                    int dismissChanged = changed & 0x70;
                    boolean editInvalid = dismissChanged == 32 | composer.changed(actions) | composer.changed(row);
                    Object onEdit = composer.rememberedValue();
                    if (editInvalid || onEdit == empty) {
                        // The edit and clear handlers capture the same dismiss, actions and row,
                        // and differ only in their last argument, 0 here and 1 for clear.
                        onEdit = new SoundCueClickHandler(dismiss, actions, row, 0);
                        composer.updateRememberedValue(onEdit);
                    }
                    ClDropdownItemKt.ClDropdownItemWithLabel(editLabel, editIcon, (ClickAction) onEdit, null, false, true, false, false,
                            composer, 196608, 216);
                    String previewLabel = StringRes.stringResource(2131888969, composer);
                    MenuIcon previewIcon = ComposableLambdas.playIcon();
                    boolean previewInvalid = dismissChanged == 32 | composer.changed(onPreview);
                    Object onPreviewClick = composer.rememberedValue();
                    if (previewInvalid || onPreviewClick == empty) {
                        // The preview handler captures only dismiss and onPreview, so changes to
                        // actions or row do not rebuild it.
                        onPreviewClick = new ClickHandler(10, dismiss, onPreview);
                        composer.updateRememberedValue(onPreviewClick);
                    }
                    ClDropdownItemKt.ClDropdownItemWithLabel(previewLabel, previewIcon, (ClickAction) onPreviewClick, null, false, false,
                            false, false, composer, 0, 248);
                    // The clear item appears only for rows whose source is Custom. The other
                    // branch opens an empty group under a different key, so a change of source
                    // swaps the group instead of reusing its slots.
                    if (row.source == SoundSource.Custom) {
                        composer.startReplaceGroup(-1745344664);
                        String clearLabel = StringRes.stringResource(2131888971, composer);
                        MenuIcon clearIcon = MenuIcons.clearIcon();
                        boolean clearInvalid = dismissChanged == 32 | composer.changed(actions) | composer.changed(row);
                        Object onClear = composer.rememberedValue();
                        if (clearInvalid || onClear == empty) {
                            onClear = new SoundCueClickHandler(dismiss, actions, row, 1);
                            composer.updateRememberedValue(onClear);
                        }
                        ClDropdownItemKt.ClDropdownItemWithLabel(clearLabel, clearIcon, (ClickAction) onClear, null, false, false, false,
                                false, composer, 0, 248);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(-1745184177);
                        composer.end(false);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                // Every kind without its own case lands here and draws one button of the updates
                // onboarding step.
                OnboardingUpdatesState updatesState = (OnboardingUpdatesState) first;
                ClickAction onNotNow = (ClickAction) second;
                ClickAction onContinue = (ClickAction) third;
                UpdatesScope scope = (UpdatesScope) receiver;
                boolean focused = (Boolean) argument;
                UiComposer composer = (UiComposer) composerArg;
                int changed = (Integer) changedArg;
                int initialIndex = UpdatesAndOptimisationSectionKt.initialIndex;
                int dirty;
                // The scope's flags are compared with changed and the focused flag with
                // changedBoolean, using the same 4/2 and 32/16 scheme as the folder branch.
                if ((changed & 6) == 0) {
                    dirty = changed | (composer.changed(scope) ? 4 : 2);
                } else {
                    dirty = changed;
                }
                if ((changed & 0x30) == 0) {
                    dirty |= composer.changedBoolean(focused) ? 32 : 16;
                }
                if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
                    // The button height is read from the OnboardingMetrics provided through the
                    // LocalOnboardingMetrics composition local.
                    float buttonHeight = ((OnboardingMetrics) composer.consume(OnboardingStepLayoutKt.LocalOnboardingMetrics)).buttonHeight;
                    // A skippable state shows only the not-now text button, and otherwise only the
                    // continue button, which also goes through onboardingFocusOnAppear. Both carry
                    // a test tag and chain focusableIf with the updates scope and the focused
                    // flag.
                    if (updatesState.skippable) {
                        composer.startReplaceGroup(302899803);
                        OnboardingControlsKt.OnboardingButton(StringRes.stringResource(2131887543, composer), onNotNow,
                                ModifierTag.testTag(root, "onboarding-updates-not-now")
                                        .then(OnboardingControlsKt.focusableIf(scope, focused)),
                                OnboardingButtonStyle.Text, null, buttonHeight, composer, 3072, 16);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(303290372);
                        OnboardingControlsKt.OnboardingButton(StringRes.stringResource(2131887464, composer), onContinue,
                                OnboardingControlsKt.onboardingFocusOnAppear(ModifierTag.testTag(root, "onboarding-updates-continue"),
                                        false, composer, 6, 1)
                                        .then(OnboardingControlsKt.focusableIf(scope, focused)),
                                null, null, buttonHeight, composer, 0, 24);
                        composer.end(false);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }

    /**
     * Stores the captured values in parameter order, unlike the constructor above that swaps
     * second and third.
     */
    public ScreenSectionLambda(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

}
