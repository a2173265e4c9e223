/*
 * Builds the content of one app tile as a column, with a square icon box on top and a label box
 * below that takes the remaining height. Each of the three layout nodes is created on the first
 * composition or reused later. Each node then gets its measure policy, locals, key hash, attach
 * action and modifier, in that order. Placement, focus/press and label-color callbacks are
 * remembered in the composer and rebuilt only when a value they capture reports a change. The
 * twelve constructor values are captured once and read on every invocation.
 */
package com.k2.consolelauncher.shortcuts.presentation;

import com.k2.consolelauncher.core.presentation.components.ClSurfaceContainerKt;
import com.k2.consolelauncher.ui.theme.ClFocusKt;
import com.k2.consolelauncher.ui.theme.ClSurface;
import com.k2.consolelauncher.ui.theme.ClTileFraming;

import unnamed.ActionChain;
import unnamed.BoxAlignment;
import unnamed.BoxLayouts;
import unnamed.BoxPolicy;
import unnamed.ColorMath;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function0;
import unnamed.ComposeNodeSetter;
import unnamed.ComposeNodeSlots;
import unnamed.ComposeUtils;
import unnamed.ComposeUtilsKt;
import androidx.compose.runtime.Composer;
import unnamed.DrawContextHelper;
import java.lang.Object;
import unnamed.FocusStateLambda;
import unnamed.HorizontalArrangement;
import unnamed.LabelPlacementLambda;
import unnamed.LayerLambda;
import unnamed.LayoutCallbacks;
import unnamed.LayoutPolicy;
import unnamed.LocalThemeTokens;
import unnamed.LocalValueMap;
import androidx.compose.ui.Modifier;
import unnamed.ModifierDrawing;
import unnamed.ModifierTag;
import unnamed.NodeAction;
import unnamed.NodeComposer;
import unnamed.NodeUpdateHelper;
import unnamed.PaddingModifier;
import unnamed.PlacementLambda;
import unnamed.RowColumnLayout;
import androidx.compose.ui.graphics.Shape;
import unnamed.SizeModifier;
import unnamed.ThemeHolder;
import unnamed.TokenSet;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import androidx.compose.runtime.State;
import unnamed.VerticalArrangement;
import unnamed.WeightElement;

/**
 * Holds the captured inputs for one tile's content. invoke receives the composer as its second
 * argument and the change bits as its third, and never reads the first argument.
 */
public final class AppViewContent implements Function3 {
    public final State shortcutState;
    /**
     * Passed to the focus highlight and captured by the focus/press event callback, so a change to
     * it rebuilds that callback.
     */
    public final Shape focusState;
    public final boolean focused;
    public final ClSurface surface;
    public final boolean surfaceEnabled;
    public final State pressState;
    /**
     * When null, no framed highlight is added, and the icon is padded by 3 instead of being drawn
     * in a layer.
     */
    public final ClSurface highlightSurface;
    public final Shape highlightFocus;
    public final ClTileFraming tileFraming;
    public final ShortcutViewState viewState;
    /**
     * Passed to dimOverlay, which draws over the icon at strength 0.18.
     */
    public final boolean dimmed;
    public final TokenSet appTheme;

    public AppViewContent(State shortcutState, Shape focusState, boolean focused, ClSurface surface, boolean surfaceEnabled, State pressState, ClSurface highlightSurface, Shape highlightFocus, ClTileFraming tileFraming, ShortcutViewState viewState, boolean dimmed, TokenSet appTheme) {
        this.shortcutState = shortcutState;
        this.focusState = focusState;
        this.focused = focused;
        this.surface = surface;
        this.surfaceEnabled = surfaceEnabled;
        this.pressState = pressState;
        this.highlightSurface = highlightSurface;
        this.highlightFocus = highlightFocus;
        this.tileFraming = tileFraming;
        this.viewState = viewState;
        this.dimmed = dimmed;
        this.appTheme = appTheme;
    }

    @Override // unnamed.ComposeLambda32
    public final Object invoke(Object p1, Object p2, Object p3) {
        NodeComposer $composer = (NodeComposer) p2;
        int $dirty = (Integer) p3;
        Object obj = LaunchableViewKt.mediaPlaceholderLambda;
        // Runs the body only when the composer agrees. For $dirty = 16, (16 & 0x11) is 16, so the
        // first argument is false and the composer may skip to the group end below.
        if ($composer.shouldExecute(($dirty & 0x11) != 16, $dirty & 1)) {
            VerticalArrangement vArrangement = HorizontalArrangement.centeredHorizontally;
            Modifier modCompanion = Modifier.Companion;
            ActionChain sizeMod = SizeModifier.fillWidth(modCompanion, 1.0F);
            // The column stacks its children from the top and centers them horizontally.
            LayoutPolicy measurePolicy = RowColumnLayout.columnPolicy(ComposeUtilsKt.topArrangement, vArrangement, $composer, 48);
            // The key hash and locals are read before the node starts, so they describe the
            // position where the column is being inserted or reused.
            int columnKeyHash = Long.hashCode($composer.compoundKey);
            LocalValueMap columnLocals = $composer.currentLocals();
            ActionChain composedModifier = DrawContextHelper.materialize($composer, sizeMod);
            Function0 applier = ComposeNodeSlots.nodeFactory;
            // Creates a fresh node while inserting (first composition) and reuses the existing one
            // otherwise. The node must exist before the slot updates below can write into it.
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(applier);
            } else {
                $composer.useNode();
            }
            // The setter objects are kept in locals because the box and label nodes below reuse
            // the same four setters and the same factory.
            ComposeNodeSetter composeNodeSetter = ComposeNodeSlots.setMeasurePolicy;
            ComposeUtils.updateNode(composeNodeSetter, $composer, measurePolicy);
            ComposeNodeSetter composeNodeSetter2 = ComposeNodeSlots.setLocals;
            ComposeUtils.updateNode(composeNodeSetter2, $composer, columnLocals);
            Integer keyHash = columnKeyHash;
            ComposeNodeSetter composeNodeSetter3 = ComposeNodeSlots.setKeyHash;
            ComposeUtils.updateNode(composeNodeSetter3, $composer, keyHash);
            NodeAction attachAction = ComposeNodeSlots.onAttach;
            // The attach action runs after the key hash is set and before the modifier is applied.
            ComposeUtils.runNodeAction(attachAction, $composer);
            ComposeNodeSetter composeNodeSetter4 = ComposeNodeSlots.setModifier;
            ComposeUtils.updateNode(composeNodeSetter4, $composer, composedModifier);
            BoxAlignment iconAlignment = HorizontalArrangement.centered;
            // The icon fills the tile's width and is forced square by an aspect ratio of 1, then
            // tagged so it can be found by its tag.
            ActionChain iconModifier = ModifierTag.tagged(ModifierTag.aspectRatio(SizeModifier.fillWidth(modCompanion, 1.0F), 1.0F, false), "app-view-icon");
            State shortcutState = this.shortcutState;
            boolean stateChanged = $composer.changed(shortcutState);
            Object placedCallback = $composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // Rebuilds the placement callback only when shortcutState reports a change or the slot
            // is still empty. Otherwise the stored instance is reused, so the modifier sees the
            // same callback.
            if (stateChanged || placedCallback == empty) {
                placedCallback = new PlacementLambda(shortcutState, 7);
                $composer.updateRememberedValue(placedCallback);
            }
            ActionChain placedModifier = LayoutCallbacks.onPlaced(iconModifier, (Function1) placedCallback);
            Shape focusState = this.focusState;
            boolean focused = this.focused;
            // The focus highlight wraps the icon modifier after its placement callback is
            // attached, so the placement callback sits inside the highlight.
            ActionChain focusModifier = ClFocusKt.focusHighlight(placedModifier, focusState, focused, 0L, 0L, 0L, 0.0F, false, false, null, $composer, 100663296, 6, 1404);
            // The surface is active only when it is both enabled and focused. For example, enabled
            // true and focused false gives false.
            boolean surfaceActive = surfaceEnabled && focused;
            ActionChain surfaceModifier = ClSurfaceContainerKt.surface(focusModifier, surface, surfaceActive, $composer);
            boolean focusChanged = $composer.changed(focusState);
            State pressState = this.pressState;
            // The non-short-circuit | makes both changed checks run on every pass, so each of them
            // compares its own value each time.
            boolean eventChanged = focusChanged | $composer.changed(pressState);
            Object eventCallback = $composer.rememberedValue();
            if (eventChanged || eventCallback == empty) {
                eventCallback = new FocusStateLambda(focusState, pressState, 1);
                $composer.updateRememberedValue(eventCallback);
            }
            // The remembered event callback receives the focus shape and press state, and it is
            // replaced when either of them changes.
            ActionChain eventModifier = DrawContextHelper.onEvent(surfaceModifier, (Function1) eventCallback);
            ClSurface highlightSurface = this.highlightSurface;
            ActionChain highlightModifier;
            // The two branches use different replace-group keys so the composer can tell them
            // apart. The empty branch still opens and closes its group so the group structure
            // stays balanced.
            if (highlightSurface != null) {
                $composer.startReplaceGroup(-1697960524);
                ActionChain padded = PaddingModifier.padAll(modCompanion, 3.0F);
                TokenSet theme = ((ThemeHolder) $composer.consume(LocalThemeTokens.current)).colors;
                // pick the frame color that contrasts with the theme's base color
                long frameColor = ColorMath.luminance(theme.baseColor) < 0.5F ? theme.contrastOnDark : theme.contrastOnLight;
                // The frame sits on a modifier padded by 3 on all sides, uses highlightFocus as
                // its shape, and uses the contrast color chosen above.
                highlightModifier = ClSurfaceContainerKt.framedSurface(padded, highlightSurface, highlightFocus, frameColor, 0L, null, $composer, 6, 56);
                $composer.endGroup(false);
            } else {
                $composer.startReplaceGroup(-1697958588);
                $composer.endGroup(false);
                highlightModifier = modCompanion;
            }
            // The highlight frame is appended after the icon's size, placement, focus, surface and
            // event modifiers. With no highlight, the plain companion modifier adds nothing.
            ActionChain boxModifier = eventModifier.then(highlightModifier);
            // The box centers its single icon child.
            BoxPolicy boxPolicy = BoxLayouts.boxPolicy(iconAlignment, false);
            int boxKeyHash = Long.hashCode($composer.compoundKey);
            LocalValueMap boxLocals = $composer.currentLocals();
            ActionChain boxMaterialized = DrawContextHelper.materialize($composer, boxModifier);
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(applier);
            } else {
                $composer.useNode();
            }
            ComposeUtils.updateNode(composeNodeSetter, $composer, boxPolicy);
            ComposeUtils.updateNode(composeNodeSetter2, $composer, boxLocals);
            // This one helper sets the key hash and runs the attach action, matching the two
            // separate steps used for the column.
            NodeUpdateHelper.setKeyHash(boxKeyHash, $composer, composeNodeSetter3, $composer, attachAction);
            ComposeUtils.updateNode(composeNodeSetter4, $composer, boxMaterialized);
            // The icon fills the width. With a highlight it is drawn in a layer, and without one
            // it gets the same 3 of padding that the frame branch uses.
            ActionChain iconContentModifier = SizeModifier.fillWidth(modCompanion, 1.0F).then(highlightSurface != null ? ModifierDrawing.withLayer(modCompanion, new LayerLambda(10)) : PaddingModifier.padAll(modCompanion, 3.0F));
            ShortcutViewState viewState = this.viewState;
            ShortcutIconViewKt.shortcutIcon(viewState, iconContentModifier, false, null, false, $composer, 0, 28);
            LaunchableViewKt.dimOverlay(dimmed, 0.18F, $composer, 390);
            // Closes the icon box node opened above, returning to the column so the label box
            // becomes its second child.
            $composer.endGroup(true);
            BoxAlignment labelAlignment = HorizontalArrangement.labelAlignment;
            // The weight of 1 with fill set makes the label box take whatever column height the
            // square icon leaves.
            ActionChain labelArea = SizeModifier.fillHeight(modCompanion, 1.0F).then(new WeightElement(1.0F, true));
            boolean stateChanged2 = $composer.changed(shortcutState);
            ClTileFraming tileFraming = this.tileFraming;
            // The label placement callback is rebuilt when either the shortcut state or the tile
            // framing changes, and both checks always run.
            boolean labelChanged = stateChanged2 | $composer.changed(tileFraming);
            Object labelCallback = $composer.rememberedValue();
            if (labelChanged || labelCallback == empty) {
                labelCallback = new LabelPlacementLambda(11, shortcutState, tileFraming);
                $composer.updateRememberedValue(labelCallback);
            }
            // The placement callback is attached before the symmetric padding of 4 and 0, so it
            // sees the area inside that padding.
            ActionChain labelModifier = PaddingModifier.padSymmetric(LayoutCallbacks.onPlaced(labelArea, (Function1) labelCallback), 4.0F, 0.0F, 2);
            BoxPolicy labelPolicy = BoxLayouts.boxPolicy(labelAlignment, false);
            int labelKeyHash = Long.hashCode($composer.compoundKey);
            LocalValueMap labelLocals = $composer.currentLocals();
            ActionChain labelMaterialized = DrawContextHelper.materialize($composer, labelModifier);
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(applier);
            } else {
                $composer.useNode();
            }
            ComposeUtils.updateNode(composeNodeSetter, $composer, labelPolicy);
            ComposeUtils.updateNode(composeNodeSetter2, $composer, labelLocals);
            NodeUpdateHelper.setKeyHash(labelKeyHash, $composer, composeNodeSetter3, $composer, attachAction);
            ComposeUtils.updateNode(composeNodeSetter4, $composer, labelMaterialized);
            String title = viewState.title;
            TokenSet appTheme = this.appTheme;
            boolean themeChanged = $composer.changed(appTheme);
            Object labelColorProvider = $composer.rememberedValue();
            // The color provider captures appTheme and is replaced only when the theme changes.
            if (themeChanged || labelColorProvider == empty) {
                labelColorProvider = new LaunchableViewKt$AppView$1$3$1$1$5$1$1(appTheme);
                $composer.updateRememberedValue(labelColorProvider);
            }
            // The label gets the title, the lazy color provider, the theme's fixed label color and
            // the focus flag.
            LaunchableViewKt.label(title, (Function0) labelColorProvider, appTheme.labelColor, focused, $composer, 0);
            // Closes the label box node.
            $composer.endGroup(true);
            // Closes the column node. The three startReusableNode calls must be matched by these
            // three endGroup(true) calls.
            $composer.endGroup(true);
        } else {
            // When the body is skipped, the composer keeps the previous output of this group
            // unchanged.
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
