/*
 * Composable body, run inside a BoxWithConstraints, that emits a full-width row node and fills it
 * with the app drawer button followed by the dock content. What follows the button depends on the
 * item list and the expanded flag. No items leaves only the drawer button. Expanded mode places
 * StreamBarKt.streamDock at a top derived from the box's max height. Otherwise a nested box node
 * holds the dock buttons. Each node is emitted in the same order: start the reusable node, create
 * or reuse it, set the measure policy, composition locals, key hash and modifier, compose the
 * children, then end the node.
 */
package com.k2.consolelauncher.feature.home.presentation.home_menus;

import com.k2.consolelauncher.core.model.DockId;
import com.k2.consolelauncher.feature.home.presentation.DockReturnFocusKt;
import com.k2.consolelauncher.feature.home.presentation.DockState;
import com.k2.consolelauncher.ui.theme.ClLayout;
import com.k2.consolelauncher.ui.theme.ClLayoutKt;

import java.util.ArrayList;

import unnamed.ActionChain;
import unnamed.Alignments;
import unnamed.BorderStroke;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.jvm.functions.Function3;
import unnamed.ComposeNodeDefaults;
import kotlin.jvm.functions.Function0;
import unnamed.ComposeNodeSetter;
import unnamed.ComposeNodeSlots;
import unnamed.ComposeUtils;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import unnamed.CoreUtils;
import unnamed.DrawContextHelper;
import unnamed.LocalThemeTokens;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Modifier;
import unnamed.ModifierHelper;
import unnamed.NodeHelpers;
import kotlin.jvm.functions.Function2;
import unnamed.RowScope;
import unnamed.ShortcutIndexAdapter;
import unnamed.SizeModifier;
import unnamed.StateFactory;
import unnamed.StringResources;
import unnamed.ThemeTokens2;
import kotlin.Unit;
import unnamed.VerticalAlignment;

/**
 * Dock bar content: the app drawer button, followed by the stream dock when expanded,
 * or by the dock buttons in a weighted box otherwise. Without items only the app drawer button is shown.
 */
public final class StreamBarContent implements Function3 {
    public final float padding;
    public final DockState state;
    public final Function0 onClick;
    public final ArrayList items;
    public final boolean expanded;

    public StreamBarContent(float padding, DockState state, Function0 onClick, ArrayList items, boolean expanded) {
        this.padding = padding;
        this.state = state;
        this.onClick = onClick;
        this.items = items;
        this.expanded = expanded;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1, Object arg2) {
        BoxWithConstraintsScope $this$BoxWithConstraints = (BoxWithConstraintsScope) arg0;
        Composer $composer = (Composer) arg1;
        int $changed = (Integer) arg2;
        float f = StreamBarKt.streamIconSize;
        $this$BoxWithConstraints.getClass();
        // When the scope's change bits are undetermined, this records 4 if the composer sees a
        // different scope and 2 if it is the same, so the skip check below can use them.
        if ((6 & $changed) == 0) {
            $changed |= $composer.changed($this$BoxWithConstraints) ? 4 : 2;
        }

        if ($composer.shouldExecute(1 & $changed, (0x13 & $changed) != 18)) {
            // This is read before the row is emitted; the expanded branch uses it to position the
            // stream dock.
            float maxHeight = $this$BoxWithConstraints.maxHeight();
            VerticalAlignment rowAlign = Alignments.centerVertically;
            ShortcutIndexAdapter strokeColor = new ShortcutIndexAdapter(Alignments.centerHorizontally, 2);
            float edgePadding = this.padding;
            BorderStroke cardShape = new BorderStroke(edgePadding, true, strokeColor);
            ActionChain modifier = SizeModifier.fillWidth(Modifier.Companion, 1.0f);
            // The row's measure policy is remembered from the padding-based object and the
            // vertical-center alignment.
            MeasurePolicy rowContent = ModifierHelper.remember(cardShape, rowAlign, $composer, 48);
            // The composite key hash is captured before the node starts, because it is written
            // into the node through setKeyHash below.
            int contentColor = Long.hashCode($composer.compositeKeyHash);
            CompositionLocalMap compositionLocalMap = $composer.currentCompositionLocalScope();
            ActionChain borderColor = DrawContextHelper.composeModifier($composer, modifier);
            ComposeNodeDefaults.INSTANCE.getClass();
            Function0 factory = ComposeNodeSlots.factory;
            $composer.startReusableNode();
            // On first composition the node is created from the factory. On recomposition the
            // existing node is reused and the setters below update it.
            if ($composer.inserting) {
                $composer.createNode(factory);
            } else {
                $composer.useNode();
            }

            ComposeNodeSetter setMeasurePolicy = ComposeNodeSlots.setMeasurePolicy;
            ComposeUtils.setProperty(setMeasurePolicy, $composer, rowContent);
            ComposeNodeSetter setCompositionLocalMap = ComposeNodeSlots.setLocalMap;
            ComposeUtils.setProperty(setCompositionLocalMap, $composer, compositionLocalMap);
            ComposeNodeSetter setPrimaryColor = ComposeNodeSlots.setKeyHash;
            Integer committedColor = contentColor;
            ComposeUtils.setProperty(setPrimaryColor, $composer, committedColor);
            Function2 setSecondaryColor = ComposeNodeSlots.applyKeyHash;
            ComposeUtils.applyUpdate(setSecondaryColor, $composer);
            ComposeNodeSetter setModifier = ComposeNodeSlots.setModifier;
            ComposeUtils.setProperty(setModifier, $composer, borderColor);
            String desc = StringResources.stringResource(2131886653, $composer);
            long composeInstance = ((ThemeTokens2) $composer.consume(LocalThemeTokens.LOCAL)).colors.accent;
            DockId dockId = DockId.APP_DRAWER;
            DockState dockState = this.state;
            // The drawer button shows a pack glyph only when the dock state reports that the
            // APP_DRAWER id uses one.
            boolean isPackIcon = dockState.usesPackGlyph(dockId);
            ActionChain modifier2 = DockReturnFocusKt.dockReturnFocus(Modifier.Companion, dockId, $composer, 54);
            // The icon content lambda is cached under a fixed key and captures the dock state.
            ComposableLambda iconContent = CoreUtils.rememberCachedState(376109786, new StreamBarKt$StreamBar$2$1$1$1$2$1$1(dockState), $composer);
            StreamBarKt.streamButton(desc, composeInstance, this.onClick, modifier2, 0L, null, 0L, false, isPackIcon, iconContent, $composer, 805306368, 240);
            ArrayList items = this.items;
            // Each branch opens its own group with a distinct key, and the empty-list branch opens
            // and closes an empty group. This keeps the slot structure consistent when items
            // appear or vanish.
            if (!items.isEmpty()) {
                $composer.startGroup(786932870);
                if (this.expanded) {
                    $composer.startGroup(786965172);
                    // The dock's top is the box's max height minus the layout's dock circle size
                    // and the edge padding. With a max height of 120, a dock circle of 56 and
                    // padding 8, the top is 56.
                    float streamTop = maxHeight - ((ClLayout) $composer.consume(ClLayoutKt.LocalClLayout)).dockCircle - edgePadding;
                    StreamBarKt.streamDock(dockState, items, streamTop, $composer, 0);
                    $composer.endGroup(false);
                } else {
                    $composer.startGroup(787131952);
                    // The box's modifier is built from this RowScope value with 1.0, which makes
                    // it the weighted box, and its children are laid out from the top start.
                    RowScope rowScope = new RowScope(1.0f, false);
                    MeasurePolicy contentPadding = StateFactory.boxMeasurePolicy(Alignments.topStart, false);
                    int contentPadding2 = Long.hashCode($composer.compositeKeyHash);
                    CompositionLocalMap dockPosition = $composer.currentCompositionLocalScope();
                    ActionChain rowModifier = DrawContextHelper.composeModifier($composer, rowScope);
                    $composer.startReusableNode();
                    if ($composer.inserting) {
                        $composer.createNode(factory);
                    } else {
                        $composer.useNode();
                    }

                    ComposeUtils.setProperty(setMeasurePolicy, $composer, contentPadding);
                    ComposeUtils.setProperty(setCompositionLocalMap, $composer, dockPosition);
                    // This writes the box's key hash and applies it in one helper call, the same
                    // steps the row performs with separate setProperty and applyUpdate calls.
                    NodeHelpers.setKeyHashAndApply(contentPadding2, $composer, setPrimaryColor, $composer, setSecondaryColor);
                    ComposeUtils.setProperty(setModifier, $composer, rowModifier);
                    StreamBarKt.streamDockButtons(dockState, 0L, items, $composer, 0, 2);
                    // Closes the box node first and then its enclosing group, mirroring the order
                    // in which they were opened.
                    $composer.endGroup(true);
                    $composer.endGroup(false);
                }

                $composer.endGroup(false);
            } else {
                $composer.startGroup(787406643);
                $composer.endGroup(false);
            }

            // Ends the row node started before the drawer button.
            $composer.endGroup(true);
        } else {
            $composer.skipCurrentGroup();
        }

        return Unit.INSTANCE;
    }
}
