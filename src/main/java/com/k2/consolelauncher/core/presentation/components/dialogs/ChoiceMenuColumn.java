/*
 * Lays out the choice menu's items in a scrollable, focusable column by emitting a layout node
 * directly through the composer. Focus changes on the column are written into the menu's expanded
 * state through FocusStateUpdater. The focus requester from MenuFocus lets other code move focus
 * onto the column. The item content is invoked inside the node with the column scope.
 */
package com.k2.consolelauncher.core.presentation.components.dialogs;

import kotlin.jvm.functions.Function2;
import unnamed.ColumnArrangement;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.jvm.functions.Function0;
import unnamed.ComposeNodeSlots;
import unnamed.ComposeUtils;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import unnamed.DrawContextHelper;
import unnamed.FlowUtils;
import unnamed.FocusModifiers;
import unnamed.FocusRequesterModifier;
import unnamed.HorizontalArrangement;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Modifier;
import unnamed.PaddingModifier;
import unnamed.RowColumnLayout;
import androidx.compose.foundation.ScrollState;
import unnamed.Scrolling;
import unnamed.SpacedArrangement;
import unnamed.SpacingAlignment;
import kotlin.Unit;

public final class ChoiceMenuColumn implements Function2 {
    public final MenuFocus $focus;
    public final ScrollState $listState;
    public final ComposableLambda $content;

    public ChoiceMenuColumn(MenuFocus focus, ScrollState listState, ComposableLambda content){
        this.$focus = focus;
        this.$listState = listState;
        this.$content = content;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer $composer = (Composer) p0;
        int $changed = (Integer) p1;

        if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            SpacedArrangement menuSpacing = new SpacedArrangement(2.0F, true, new SpacingAlignment(12));

            Modifier column = Modifier.Companion;
            MenuFocus focus = $focus;
            // Modifier order matters here: the focus requester and onFocusChanged sit before
            // focusable, so they attach to and observe the focus target that focusable creates.
            Modifier focusable = FocusRequesterModifier.focusRequester(column, focus.getFocusRequester());
            FocusStateUpdater listener = new FocusStateUpdater(focus);
            Modifier focusableTracked = FlowUtils.focusable(FocusModifiers.onFocusChanged(focusable, listener));
            Modifier vertical = Scrolling.verticalScroll(focusableTracked, $listState, false, 14);
            // Padding comes after verticalScroll, so the 8 inset lies inside the scrolled content
            // and moves with it.
            Modifier padded = PaddingModifier.padding(vertical, 8f);

            MeasurePolicy columnPolicy = RowColumnLayout.columnMeasurePolicy(
                    menuSpacing, HorizontalArrangement.columnAlignment, $composer, 0
            );
            int keyHash = Long.hashCode($composer.compoundKeyHash);
            CompositionLocalMap localMap = $composer.currentLocalMap();
            Modifier materializedModifier = DrawContextHelper.materializeModifier($composer, padded);
            Function0 factory = ComposeNodeSlots.constructor;
            // A new node is created only while the composer is inserting. On recomposition the
            // existing node is reused, and its measure policy, locals, key hash and modifier are
            // updated below.
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(factory);
            } else {
                $composer.useNode();
            }

            ComposeUtils.setSlot(ComposeNodeSlots.setMeasurePolicy, $composer, columnPolicy);
            ComposeUtils.setSlot(ComposeNodeSlots.setLocalMap, $composer, localMap);
            Integer boxedKeyHash = keyHash;
            ComposeUtils.setSlot(ComposeNodeSlots.setKeyHash, $composer, boxedKeyHash);
            ComposeUtils.runSlot(ComposeNodeSlots.deactivationCheck, $composer);
            ComposeUtils.setSlot(ComposeNodeSlots.setModifier, $composer, materializedModifier);
            Integer changed = 6;
            // The content runs while the node is still open, so the nodes it emits become the
            // column's children. end(true) then closes the node.
            $content.invoke(ColumnArrangement.INSTANCE, $composer, changed);

            $composer.end(true);
        } else {
            $composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
