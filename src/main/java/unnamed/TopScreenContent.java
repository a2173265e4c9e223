/*
 * Composes the top screen inside a constraints scope, in layers. First come the caller's content,
 * then a backdrop when the backdrop slot resolves to an image type. Idle effects follow when
 * docked or when idle dim is on. Last comes a padded overlay box with the top view panel, the info
 * content and a bottom area. The bottom area shows a dock, button hints or nothing. The docked and
 * hideDockedPanel flags set the info padding and the recents offset, and both feed the info
 * content. Each optional part sits in a keyed replace group, so the group structure stays stable.
 */
package unnamed;

import com.k2.consolelauncher.core.domain.WindowInsetsModifiersKt;
import com.k2.consolelauncher.core.model.ImageType;
import com.k2.consolelauncher.core.model.MediaSlotSpec;
import com.k2.consolelauncher.core.model.MediaSlots;
import com.k2.consolelauncher.core.model.MediaSlotsKt;
import com.k2.consolelauncher.core.model.ShortcutViewType;
import com.k2.consolelauncher.core.model.SlotPick;
import com.k2.consolelauncher.core.model.TopScreenSettings;
import com.k2.consolelauncher.core.model.TopVignette;
import com.k2.consolelauncher.core.presentation.components.ButtonType;
import com.k2.consolelauncher.feature.home.domain.TopArtReadiness;
import com.k2.consolelauncher.feature.home.domain.TopSlotPicks;
import com.k2.consolelauncher.feature.home.domain.TopTransition;
import com.k2.consolelauncher.feature.home.presentation.DockState;
import com.k2.consolelauncher.feature.home.presentation.InfoScreenKt;
import com.k2.consolelauncher.feature.home.presentation.InfoScreenPartsKt;
import com.k2.consolelauncher.feature.home.presentation.InfoScreenState;
import com.k2.consolelauncher.feature.home.presentation.RecentByShortcut;
import com.k2.consolelauncher.feature.home.presentation.StackedStreamHomeKt;
import com.k2.consolelauncher.feature.home.presentation.TopScreenEffectsKt;
import com.k2.consolelauncher.feature.home.presentation.TopScreenTransitionKt;
import com.k2.consolelauncher.feature.home.presentation.TopViewState;
import com.k2.consolelauncher.feature.home.presentation.m3.M3DockKt;
import com.k2.consolelauncher.feature.home.presentation.m3.M3HomeMetrics;
import com.k2.consolelauncher.feature.home.presentation.m3.M3HomeMetricsKt;
import com.k2.consolelauncher.shortcuts.domain.ShortcutData;
import com.k2.consolelauncher.ui.theme.ClLayout;

/**
 * The Top Screen content: backdrop media, info screen, dock bar, and button hints.
 */
public final class TopScreenContent implements Block3 {
    /**
     * Supplies the dock sizes, the tile gap and the metrics passed to the dock bar.
     */
    public final ClLayout layout;
    public final Block3 content;
    public final TopSlotPicks slotPicks;
    public final TopScreenSettings settings;
    /**
     * When set, adds the dock height to the info padding, shows the dock column and turns on the
     * screen effects.
     */
    public final boolean docked;
    /**
     * Used by the dim layer, the screen effects and the info content. The remembered blocks that
     * capture it are rebuilt whenever it changes.
     */
    public final ClickAction onBackdropTap;
    public final InfoScreenState infoState;
    public final TopTransition infoTransition;
    public final TopArtReadiness infoArtReadiness;
    public final Block3 videoPreviewContent;
    /**
     * When true, the info transition stage is skipped and the backdrop stage gets null readiness.
     */
    public final boolean showInfo;
    /**
     * Filled from the constructor parameter topCombinedState.
     */
    public final TopViewState infoViewState;
    /**
     * When not docked, a true value removes the button hints and forces the recents offset to 0.
     */
    public final boolean hideDockedPanel;
    public final TopTransition dockTransition;
    public final TopArtReadiness dockArtReadiness;
    public final ButtonType primaryButtonType;
    public final ButtonType secondaryButtonType;
    public final boolean showButtons;
    public final RecentByShortcut recentByShortcutPrimary;
    public final RecentByShortcut recentByShortcutSecondary;
    public final boolean showRecents;
    public final ClickAction onSlotPick;
    public final DockState dockState;

    public TopScreenContent(
            ClLayout layout,
            Block3 content,
            TopSlotPicks slotPicks,
            TopScreenSettings settings,
            boolean docked,
            ClickAction onBackdropTap,
            InfoScreenState infoState,
            TopTransition infoTransition,
            TopArtReadiness infoArtReadiness,
            Block3 videoPreviewContent,
            boolean showInfo,
            TopViewState topCombinedState,
            boolean hideDockedPanel,
            TopTransition dockTransition,
            TopArtReadiness dockArtReadiness,
            ButtonType primaryButtonType,
            ButtonType secondaryButtonType,
            boolean showButtons,
            RecentByShortcut recentByShortcutPrimary,
            RecentByShortcut recentByShortcutSecondary,
            boolean showRecents,
            ClickAction onSlotPick,
            DockState dockState
    ) {
        this.layout = layout;
        this.content = content;
        this.slotPicks = slotPicks;
        this.settings = settings;
        this.docked = docked;
        this.onBackdropTap = onBackdropTap;
        this.infoState = infoState;
        this.infoTransition = infoTransition;
        this.infoArtReadiness = infoArtReadiness;
        this.videoPreviewContent = videoPreviewContent;
        this.showInfo = showInfo;
        this.infoViewState = topCombinedState;
        this.hideDockedPanel = hideDockedPanel;
        this.dockTransition = dockTransition;
        this.dockArtReadiness = dockArtReadiness;
        this.primaryButtonType = primaryButtonType;
        this.secondaryButtonType = secondaryButtonType;
        this.showButtons = showButtons;
        this.recentByShortcutPrimary = recentByShortcutPrimary;
        this.recentByShortcutSecondary = recentByShortcutSecondary;
        this.showRecents = showRecents;
        this.onSlotPick = onSlotPick;
        this.dockState = dockState;
    }

    @Override
    public final Object invoke(Object addAll, Object alignment, Object existingState) {
        SlotPick backdropPick = slotPicks.backdrop;
        ConstraintsScope scope = (ConstraintsScope) addAll;
        UiComposer composer = (UiComposer) alignment;
        int changed = (Integer) existingState;
        BoxAlignment bottomCenter = Alignments.bottomCenter;
        float infoPadding = InfoScreenKt.contentPadding;
        BoxAlignment topStart = Alignments.topStart;
        // If bits 1–2 of changed hold no state yet, records whether the scope changed: 4 when it
        // did, 2 when it did not.
        if ((changed & 6) == 0) {
            changed |= composer.changed(scope) ? 4 : 2;
        }
        // The body runs unless the bits under mask 0x13 equal 18; otherwise the composer skips to
        // the group end.
        if (composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
            float maxWidth = scope.maxWidth();
            ClLayout layout = this.layout;
            // These metrics are used only by the dock bar.
            M3HomeMetrics metrics = M3HomeMetricsKt.computeMetrics(layout, maxWidth, 0.0F, 0.0F);
            // For example, dock height 64, label gap 4 and label height 16 give a total of 84.
            float dockHeight = layout.dockHeight + layout.dockLabelGap + layout.dockLabelHeight;
            // Only the scope bits (mask 0xe) of changed are passed to the caller's content.
            Integer contentChanged = changed & 0xe;
            // The caller's content is emitted before every other layer here.
            this.content.invoke(scope, composer, contentChanged);
            // The backdrop slot must exist; otherwise Checks.fail is called and null is returned
            // instead of the unit result.
            MediaSlotSpec found = MediaSlots.findById("top.default.backdrop");
            if (found == null) {
                Checks.fail("Required value was null.");
                return null;
            }
            ShortcutViewType viewType = ShortcutViewType.Tile;
            // A null pick type means no backdrop, which leaves only an empty keyed group.
            ImageType pickType = MediaSlotsKt.pickType(found, backdropPick, viewType);
            EmptyModifier modifier = EmptyModifier.INSTANCE;
            TopScreenSettings settings = this.settings;
            ClickAction onBackdropTap = this.onBackdropTap;
            InfoScreenState infoState = this.infoState;
            TopArtReadiness infoArtReadiness = this.infoArtReadiness;
            boolean showInfo = this.showInfo;
            EmptyMarker empty = ComposerConstants.EMPTY;
            DefaultBoxScope boxScope = DefaultBoxScope.INSTANCE;
            if (pickType != null) {
                // Backdrop layer with optional vignette and a dim overlay.
                composer.startReplaceGroup(-1880878818);
                UiModifier backdropModifier = SizeModifiers.fillMaxSize(modifier, 1.0F);
                TopVignette vignette = settings.vignette;
                // A vignette other than Off adds a draw modifier over the full-size backdrop.
                if (vignette != TopVignette.Off) {
                    backdropModifier = ModifierUtils.then(backdropModifier, new DrawLambdas(vignette, 20));
                }
                LayoutPolicy backdropPolicy = BoxLayouts.boxMeasurePolicy(topStart, false);
                int backdropKeyHash = Long.hashCode(composer.compoundKeyHash);
                LocalMap backdropLocals = composer.currentLocalMap();
                UiModifier backdropMaterialized = ModifierUtils.materialize(composer, backdropModifier);
                NodeFactory factory = UiNodeSetters.constructor;
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                NodeSetter setMeasurePolicy = UiNodeSetters.setMeasurePolicy;
                NodeUpdater.set(setMeasurePolicy, composer, backdropPolicy);
                NodeSetter setLocals = UiNodeSetters.setLocals;
                NodeUpdater.set(setLocals, composer, backdropLocals);
                Integer backdropKeyHashValue = backdropKeyHash;
                NodeSetter setKeyHash = UiNodeSetters.setKeyHash;
                NodeUpdater.set(setKeyHash, composer, backdropKeyHashValue);
                NodeCallback applyCheck = UiNodeSetters.applyCheck;
                NodeUpdater.init(applyCheck, composer);
                NodeSetter setModifier = UiNodeSetters.setModifier;
                NodeUpdater.set(setModifier, composer, backdropMaterialized);
                // The dim layer fills the backdrop, carries the "top-dim" tag, and uses a
                // graphics-layer block that is rebuilt when onBackdropTap changes.
                UiModifier dimModifier = TagModifiers.testTag(SizeModifiers.fillMaxSize(modifier, 1.0F), "top-dim");
                boolean tapChanged = composer.changed(onBackdropTap);
                Object dimBlock = composer.rememberedValue();
                if (tapChanged || dimBlock == empty) {
                    dimBlock = new TapLambda(9, onBackdropTap);
                    composer.updateRememberedValue(dimBlock);
                }
                UiModifier dimLayer = LayerModifiers.graphicsLayer(dimModifier, (Block1) dimBlock);
                LayoutPolicy dimPolicy = BoxLayouts.boxMeasurePolicy(topStart, false);
                int dimKeyHash = Long.hashCode(composer.compoundKeyHash);
                LocalMap dimLocals = composer.currentLocalMap();
                UiModifier dimMaterialized = ModifierUtils.materialize(composer, dimLayer);
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(setMeasurePolicy, composer, dimPolicy);
                NodeUpdater.set(setLocals, composer, dimLocals);
                ComposeHelpers.setKeyHash(dimKeyHash, composer, setKeyHash, composer, applyCheck);
                NodeUpdater.set(setModifier, composer, dimMaterialized);
                ShortcutData focused = infoState.focusedShortcut;
                int serial = infoState.transitionSerial;
                // The backdrop stage gets the info art readiness only while showInfo is false, and
                // null otherwise.
                TopArtReadiness readiness = !showInfo ? infoArtReadiness : null;
                ComposableBlock backdropContent = SharedUtils.rememberLambda(
                        1874744046,
                        new BackdropContentLambda(4, settings, infoArtReadiness),
                        composer
                );
                // Runs the backdrop content through a transition stage keyed by the focused
                // shortcut and the transition serial.
                TopScreenTransitionKt.topTransitionStage(
                        focused,
                        serial,
                        infoTransition,
                        readiness,
                        1500L,
                        null,
                        backdropContent,
                        composer,
                        1597440,
                        32
                );
                // The slot is looked up again, and its pick type is checked against VideoPreview
                // to decide on the preview layer.
                MediaSlotSpec videoSpec = MediaSlots.findById("top.default.backdrop");
                if (videoSpec == null) {
                    Checks.fail("Required value was null.");
                    return null;
                }
                // The video preview is emitted inside the dim box after the transition stage, with
                // a fixed changed value of 6.
                if (MediaSlotsKt.pickType(videoSpec, backdropPick, viewType) == ImageType.VideoPreview) {
                    composer.startReplaceGroup(1270944853);
                    Integer videoChanged = 6;
                    videoPreviewContent.invoke(boxScope, composer, videoChanged);
                } else {
                    composer.startReplaceGroup(744596313);
                }
                composer.endGroup(false);
                // Closes the dim box, the backdrop box and the outer replace group.
                ComposeHelpers.endGroups(composer, true, true, false);
            } else {
                composer.startReplaceGroup(-1879691022);
                composer.endGroup(false);
            }
            boolean docked = this.docked;
            // Effects are skipped only when not docked and the idle dim duration is 0 or less. For
            // example, undocked with a duration of 0, no effects run.
            if (!docked && settings.idleDim.durationMs <= 0L) {
                composer.startReplaceGroup(-1879597774);
            } else {
                composer.startReplaceGroup(-1861748713);
                boolean tapChanged = composer.changed(onBackdropTap);
                Object effectBlock = composer.rememberedValue();
                if (tapChanged || effectBlock == empty) {
                    effectBlock = new DeferredValueProvider(8, onBackdropTap);
                    composer.updateRememberedValue(effectBlock);
                }
                // The effect block is remembered and rebuilt when onBackdropTap changes.
                TopScreenEffectsKt.topScreenEffects((ClickAction) effectBlock, null, composer, 0);
            }
            composer.endGroup(false);
            // The overlay fills the screen and is padded for the navigation bars and the IME.
            UiModifier overlayModifier = WindowInsetsModifiersKt.imeInsetsPadded(
                    WindowInsetsModifiersKt.navigationBarsPadded(SizeModifiers.fillMaxSize(modifier, 1.0F))
            );
            // Adds an extra layout modifier and takes the last padding value from the current
            // screenEnterTransition local.
            UiModifier overlayPadded = PaddingModifiers.padding(
                    ModifierUtils.then(overlayModifier, new LayoutLambdas(11)),
                    0.0F,
                    0.0F,
                    0.0F,
                    ((DpValue) composer.consume(StackedStreamHomeKt.screenEnterTransition)).value,
                    7
            );
            LayoutPolicy overlayPolicy = BoxLayouts.boxMeasurePolicy(topStart, false);
            int overlayKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap overlayLocals = composer.currentLocalMap();
            UiModifier overlayMaterialized = ModifierUtils.materialize(composer, overlayPadded);
            NodeFactory factory = UiNodeSetters.constructor;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = UiNodeSetters.setMeasurePolicy;
            NodeUpdater.set(setMeasurePolicy, composer, overlayPolicy);
            NodeSetter setLocals = UiNodeSetters.setLocals;
            NodeUpdater.set(setLocals, composer, overlayLocals);
            Integer overlayKeyHashValue = overlayKeyHash;
            NodeSetter setKeyHash = UiNodeSetters.setKeyHash;
            NodeUpdater.set(setKeyHash, composer, overlayKeyHashValue);
            NodeCallback applyCheck = UiNodeSetters.applyCheck;
            NodeUpdater.init(applyCheck, composer);
            NodeSetter setModifier = UiNodeSetters.setModifier;
            NodeUpdater.set(setModifier, composer, overlayMaterialized);
            // The top view panel is pinned to the top centre of the overlay.
            UiModifier topViewModifier = boxScope.align(modifier, Alignments.topCenter);
            InfoScreenPartsKt.topViewPanel(infoViewState, topViewModifier, composer, 0);
            // When docked, the info padding grows by the dock height. For example, a padding of 24
            // plus a dock of 84 gives 108.
            if (docked) {
                infoPadding = dockHeight + infoPadding;
            }
            boolean hideDockedPanel = this.hideDockedPanel;
            float recentsOffset;
            // The offset is max(0, hintBarHeight + 36 + tileGap − infoPadding). For example, hint
            // bar 40, tile gap 12 and padding 24 give 64; a padding of 100 clamps the result to 0.
            if (!docked && !hideDockedPanel) {
                float tileGap = layout.tileGap;
                float offset = InfoScreenKt.hintBarHeight + 36.0F + tileGap - infoPadding;
                DpValue offsetDp = new DpValue(offset);
                DpValue zeroDp = new DpValue(0.0F);
                recentsOffset = (offsetDp.compareTo(zeroDp) < 0 ? zeroDp : offsetDp).value;
            } else {
                recentsOffset = 0.0F;
            }
            // The info content appears only when showInfo is false, filling the overlay with
            // symmetric padding of infoPadding.
            if (!showInfo) {
                composer.startReplaceGroup(-770133234);
                ShortcutData focused = infoState.focusedShortcut;
                int serial = infoState.transitionSerial;
                UiModifier infoModifier = PaddingModifiers.paddingSymmetric(
                        SizeModifiers.fillMaxSize(modifier, 1.0F),
                        0.0F,
                        infoPadding,
                        1
                );
                TopArtReadiness dockArtReadiness = this.dockArtReadiness;
                // The remembered info content receives the recents, settings, callbacks, both
                // readiness values and the computed recents offset.
                ComposableBlock infoContent = SharedUtils.rememberLambda(
                        -1259382092,
                        new TopContentLambda(
                                infoState,
                                recentByShortcutPrimary,
                                recentByShortcutSecondary,
                                settings,
                                showRecents,
                                onSlotPick,
                                onBackdropTap,
                                dockArtReadiness,
                                infoArtReadiness,
                                recentsOffset
                        ),
                        composer
                );
                // The info stage uses the dock transition and dock art readiness, with 0L where
                // the backdrop stage passes 1500L.
                TopScreenTransitionKt.topTransitionStage(
                        focused,
                        serial,
                        dockTransition,
                        dockArtReadiness,
                        0L,
                        infoModifier,
                        infoContent,
                        composer,
                        1572864,
                        16
                );
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-769016552);
                composer.endGroup(false);
            }
            // The bottom area has three outcomes: a dock column when docked, button hints when the
            // panel is not hidden, and otherwise an empty group.
            if (docked) {
                composer.startReplaceGroup(-768956102);
                HorizontalAlignment centerHorizontally = Alignments.centerHorizontally;
                UiModifier dockModifier = boxScope.align(modifier, bottomCenter);
                ColumnPolicy dockPolicy = ColumnLayouts.columnMeasurePolicy(Arrangements.top, centerHorizontally, composer, 48);
                int dockKeyHash = Long.hashCode(composer.compoundKeyHash);
                LocalMap dockLocals = composer.currentLocalMap();
                UiModifier dockMaterialized = ModifierUtils.materialize(composer, dockModifier);
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(setMeasurePolicy, composer, dockPolicy);
                NodeUpdater.set(setLocals, composer, dockLocals);
                ComposeHelpers.setKeyHash(dockKeyHash, composer, setKeyHash, composer, applyCheck);
                NodeUpdater.set(setModifier, composer, dockMaterialized);
                InfoScreenPartsKt.dockHeader(
                        PaddingModifiers.padding(modifier, 0.0F, 0.0F, 0.0F, 12.0F, 7),
                        composer,
                        6
                );
                // The dock bar spans the full width at the combined dock height, so it matches the
                // extra info padding.
                UiModifier dockBarModifier = SizeModifiers.height(SizeModifiers.fillMaxWidth(modifier, 1.0F), dockHeight);
                M3DockKt.dockBar(dockState, metrics, dockBarModifier, composer, 0, 0);
                // Closes the dock column node, then its replace group.
                composer.endGroup(true);
                composer.endGroup(false);
            } else if (!hideDockedPanel) {
                composer.startReplaceGroup(-768599261);
                // The hints sit at the bottom centre, raised by the hint bar height.
                UiModifier hintsModifier = PaddingModifiers.padding(
                        boxScope.align(modifier, bottomCenter),
                        0.0F,
                        0.0F,
                        0.0F,
                        InfoScreenKt.hintBarHeight,
                        7
                );
                InfoScreenPartsKt.buttonHints(
                        primaryButtonType,
                        secondaryButtonType,
                        showButtons,
                        layout,
                        hintsModifier,
                        composer,
                        0
                );
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-768240808);
                composer.endGroup(false);
            }
            // Closes the overlay box.
            composer.endGroup(true);
        } else {
            // Nothing this block reads has changed, so the previous output is kept.
            composer.skipToGroupEnd();
        }
        return UnitResult.INSTANCE;
    }
}
