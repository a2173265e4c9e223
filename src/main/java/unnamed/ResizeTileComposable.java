/*
 * Captures the arguments of one of two composable bodies in shared generic fields and runs that
 * body when invoked with a composer and change flags. caseId decides how invoke casts first
 * through sixth and flagA through flagD back to their types. The header path passes every captured
 * value straight to MarketHeader. The dialog path builds its own row node, remembers one
 * span-change callback per dimension, and focuses the dialog after the row closes.
 */
package unnamed;

import com.k2.consolelauncher.core.model.GridSpan;
import com.k2.consolelauncher.core.presentation.components.ClKeysKt;
import com.k2.consolelauncher.market.MarketActions;
import com.k2.consolelauncher.market.MarketHeadKt;
import com.k2.consolelauncher.market.MarketQuery;
import com.k2.consolelauncher.market.MarketSearchState;
import com.k2.consolelauncher.shortcuts.presentation.ResizeTileDialogKt;
import com.k2.consolelauncher.ui.theme.ClRingRoom;

/**
 * Case 0 renders the market header; any other case renders the width and height rows of the tile resize dialog.
 */
public final class ResizeTileComposable implements BinaryInvokable {
    /**
     * 0 comes from the header constructor and 1 from the dialog constructor. Any value other than
     * 0 takes the dialog path in invoke.
     */
    public final int caseId;
    public final FocusListener focusListener;
    /**
     * Slots are shared across cases. In case 0 they hold title, query, actions, state, onAction
     * and modifier, plus the refresh flag and three filter flags. In case 1 they hold the span,
     * the change callback, four focus listeners, and the width and height min/max flags.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final boolean flagA;
    public final boolean flagB;
    public final boolean flagC;
    public final boolean flagD;

    /**
     * Stores the header arguments in exactly the slots that case 0 of invoke reads back.
     */
    public ResizeTileComposable(
            Integer title,
            boolean refreshEnabled,
            MarketQuery query,
            MarketActions actions,
            FocusListener focusListener,
            MarketSearchState state,
            boolean typeFilterActive,
            boolean sourceFilterActive,
            boolean platformFilterActive,
            Function0 onAction,
            ActionChain modifier,
            int showBack
    ) {
        this.caseId = 0;
        this.first = title;
        this.flagA = refreshEnabled;
        this.second = query;
        this.third = actions;
        this.focusListener = focusListener;
        this.fourth = state;
        this.flagB = typeFilterActive;
        this.flagC = sourceFilterActive;
        this.flagD = platformFilterActive;
        this.fifth = onAction;
        this.sixth = modifier;
    }

    /**
     * Width limits go to flagA and flagB and height limits to flagC and flagD. invoke passes these
     * pairs to the two TileSizeSection calls.
     */
    public ResizeTileComposable(
            FocusListener focusListener,
            GridSpan span,
            boolean widthMinReached,
            boolean widthMaxReached,
            UnaryCallback onWidthChange,
            FocusListener widthDecreaseFocus,
            FocusListener widthIncreaseFocus,
            boolean heightMinReached,
            boolean heightMaxReached,
            FocusListener heightDecreaseFocus,
            FocusListener heightIncreaseFocus
    ) {
        this.caseId = 1;
        this.focusListener = focusListener;
        this.first = span;
        this.flagA = widthMinReached;
        this.flagB = widthMaxReached;
        this.second = onWidthChange;
        this.third = widthDecreaseFocus;
        this.fourth = widthIncreaseFocus;
        this.flagC = heightMinReached;
        this.flagD = heightMaxReached;
        this.fifth = heightDecreaseFocus;
        this.sixth = heightIncreaseFocus;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.caseId) {
            case 0: {
                Integer title = (Integer)this.first;
                boolean refreshEnabled = this.flagA;
                MarketQuery query = (MarketQuery)this.second;
                MarketActions actions = (MarketActions)this.third;
                FocusListener focusListener = this.focusListener;
                MarketSearchState state = (MarketSearchState)this.fourth;
                boolean typeFilterActive = this.flagB;
                boolean sourceFilterActive = this.flagC;
                boolean platformFilterActive = this.flagD;
                Function0 onAction = (Function0)this.fifth;
                ActionChain modifier = (ActionChain)this.sixth;
                Composer $composer = (Composer)composerObject;
                ((Integer)changedObject).getClass();
                // The incoming flags are only null-checked. The header receives a fixed value run
                // through ChangedFlags.update instead.
                int $changed = ChangedFlags.update(221185);
                MarketHeadKt.MarketHeader(title, refreshEnabled, query, actions, focusListener, state, typeFilterActive, sourceFilterActive, platformFilterActive, onAction, modifier, $composer, $changed);
                return UnitValue.INSTANCE;
            }
            default: {
                GridSpan span = (GridSpan)this.first;
                UnaryCallback onSpanChange = (UnaryCallback)this.second;
                FocusListener widthDecreaseFocus = (FocusListener)this.third;
                FocusListener widthIncreaseFocus = (FocusListener)this.fourth;
                FocusListener heightDecreaseFocus = (FocusListener)this.fifth;
                FocusListener heightIncreaseFocus = (FocusListener)this.sixth;
                Composer $composer = (Composer)composerObject;
                int $changed = (Integer)changedObject;
                // ($changed & 3) != 2 is false only when the low bits are 2, meaning unchanged and
                // not forced. For example, 3 (forced) or 0 runs the body, while 2 jumps to the
                // group end.
                if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
                    // The extent derived from 48 becomes the first argument of the BorderStroke
                    // used as the row's arrangement.
                    float cornerRadius = ClRingRoom.ringRoomExtent(48.0F);
                    RowMeasurePolicy measurePolicy1 = RowColumnLayout.rowMeasurePolicy(new BorderStroke(cornerRadius, true, new CoroutineErrors(12)), HorizontalArrangement.rowAlignment, $composer, 0);
                    int ccl = Long.hashCode($composer.compoundKeyHash);
                    CompositionLocals cl1 = $composer.currentLocals();
                    ActionChain modifier1 = DrawContextHelper.materializeModifier($composer, ModifierCompanion.INSTANCE);
                    ComposeNodeDefaults.COMPANION.getClass();
                    NodeFactory factory = ComposeNodeSlots.nodeFactory;
                    // A new row node is created only while inserting; otherwise the existing node
                    // is reused and updated.
                    $composer.startReusableNode();
                    if ($composer.inserting) {
                        $composer.createNode(factory);
                    } else {
                        $composer.useNode();
                    }

                    // The setters must run after the node is started and before end(true) closes
                    // it.
                    ComposeNodeSetter setter = ComposeNodeSlots.setMeasurePolicy;
                    ComposeUtils.set(setter, $composer, measurePolicy1);
                    setter = ComposeNodeSlots.setLocals;
                    ComposeUtils.set(setter, $composer, cl1);
                    setter = ComposeNodeSlots.setKeyHash;
                    ComposeUtils.set(setter, $composer, ccl);
                    NodeSetter updater = ComposeNodeSlots.nodeUpdate;
                    ComposeUtils.update(updater, $composer);
                    setter = ComposeNodeSlots.setModifier;
                    ComposeUtils.set(setter, $composer, modifier1);
                    // The width row comes first, with its label, the current span.width, flagA and
                    // flagB as limits, and the two width focus listeners.
                    String label = StringResources.stringResource(2131889165, $composer);
                    int size = span.width;
                    // The callback is rebuilt when onSpanChange or the span instance changes, so
                    // it holds the span shown in this pass. The width call uses mode 0 and the
                    // height call mode 1.
                    boolean changed = $composer.changed(onSpanChange) | $composer.changedInstance(span);
                    Object remembered = $composer.rememberedValue();
                    Any empty = DefaultHolder.DEFAULT;
                    if (changed || remembered == empty) {
                        remembered = new SpanChangeLambda(onSpanChange, span, 0);
                        $composer.updateRememberedValue(remembered);
                    }

                    ResizeTileDialogKt.TileSizeSection(label, size, this.flagA, this.flagB, (UnaryCallback)remembered, widthDecreaseFocus, widthIncreaseFocus, $composer, 1769472);
                    label = StringResources.stringResource(2131889156, $composer);
                    size = span.height;
                    // The same rebuild rule applies to the height callback, but this
                    // rememberedValue call reads the next slot, not the width one.
                    changed = $composer.changed(onSpanChange) | $composer.changedInstance(span);
                    remembered = $composer.rememberedValue();
                    if (changed || remembered == empty) {
                        remembered = new SpanChangeLambda(onSpanChange, span, 1);
                        $composer.updateRememberedValue(remembered);
                    }

                    ResizeTileDialogKt.TileSizeSection(label, size, this.flagC, this.flagD, (UnaryCallback)remembered, heightDecreaseFocus, heightIncreaseFocus, $composer, 1769472);
                    // The row closes before ClFocusOnOpen runs, so the focus request sits outside
                    // the row and uses the dialog's own focusListener.
                    $composer.end(true);
                    ClKeysKt.ClFocusOnOpen(this.focusListener, $composer, 0);
                } else {
                    $composer.skipToGroupEnd();
                }

                return UnitValue.INSTANCE;
            }
        }
    }
}
