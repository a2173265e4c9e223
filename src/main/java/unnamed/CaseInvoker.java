/*
 * Packs the arguments of one of three composable calls into a single two-argument callback, then
 * replays that call when invoked with a composer and a changed-flags value. The constructor used
 * decides the case. The first always sets caseId to 0 and holds animated-content arguments. The
 * second stores its last argument as caseId, where 1 selects the vertical list and any other value
 * the horizontal list. The slots first to fourth hold differently typed values per case, so invoke
 * casts them according to caseId, and each branch returns the shared unit value.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class CaseInvoker extends LambdaBase implements BinaryInvokable {
    /**
     * Selects the branch in invoke; fixed at 0 by the first constructor and supplied by the caller
     * in the second.
     */
    public final int caseId;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final BinaryInvokable owner;
    public final ActionChain source;
    public final ComposableLambda2 sink;
    /**
     * Changed flags captured at construction; invoke ORs in bit 0 before passing them through
     * ChangedFlags.update.
     */
    public final int flags;

    public CaseInvoker(ScopeContext content, UnaryCallback animatedContentScope, ActionChain contentKey, TransitionHolder transition,
            SizeTransformHolder sizeTransform, BinaryInvokable contentAlignment, ComposableLambda2 label, int changed) {
        super(2);
        this.caseId = 0;
        this.first = content;
        this.second = animatedContentScope;
        this.owner = contentAlignment;
        this.third = transition;
        this.fourth = sizeTransform;
        this.source = contentKey;
        this.sink = label;
        this.flags = changed;
    }

    public CaseInvoker(List items, BinaryInvokable itemKey, ActionChain contentType, Object modifier, Object overscrollEffect, NullaryCallback contentPadding, ComposableLambda2 verticalArrangement, int horizontalArrangement, int content) {
        super(2);
        this.caseId = content;
        this.first = items;
        this.owner = itemKey;
        this.source = contentType;
        this.second = modifier;
        this.third = overscrollEffect;
        this.fourth = contentPadding;
        this.sink = verticalArrangement;
        this.flags = horizontalArrangement;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Object composer;
        int i = 1;
        int current = this.caseId;
        UnitValue unit = UnitValue.INSTANCE;
        int changedFlags = this.flags;
        Object ofs = this.fourth;
        Object offsetFromBottom = this.third;
        Object fraction = this.second;
        Object alignment = this.first;
        switch (current) {
            case 0:
                ComposerHandle currentComposer = (ComposerHandle) p1;
                int updatedFlags;
                ((Number) p2).intValue();
                composer = currentComposer;
                updatedFlags = ChangedFlags.update(changedFlags | 1);
                ContentTransitions.animatedContent((ScopeContext) alignment, (UnaryCallback) fraction, this.source, (TransitionHolder) offsetFromBottom, (SizeTransformHolder) ofs, this.owner, this.sink, (ComposerHandle) composer, updatedFlags);
                break;
            case 1:
                composer = p1;
                i = ChangedFlags.update(changedFlags | 1);
                // Passes the stored list as is when it is already an ArrayList, otherwise copies
                // it into a new one.
                ListComposables.verticalList(alignment instanceof ArrayList ? (ArrayList) alignment : new ArrayList((List) alignment), this.owner, this.source, (VerticalListArrangement) fraction, (VerticalListAlignment) offsetFromBottom, (NullaryCallback) ofs, this.sink, (ComposerHandle) composer, i);
                break;
            default:
                composer = p1;
                i = ChangedFlags.update(changedFlags | 1);
                // Any caseId other than 0 or 1 lands here.
                ListComposables.horizontalList((List) alignment, this.owner, this.source, (HorizontalListArrangement) fraction, (HorizontalListAlignment) offsetFromBottom, (NullaryCallback) ofs, this.sink, (ComposerHandle) composer, i);
        }
        return unit;
    }
}
