/*
 * Keeps a layout node's delegates in step with its content settings. Content comes from altContent
 * when isVertical is true and from defaultContent otherwise. On attach, the node adds that
 * content's effect node as pendingChild and creates a single ContentDelegate. updateLayoutParams,
 * layout-direction changes and observed theme-value changes each rebuild pendingChild when the
 * chosen content changes, then push the current parameters into the delegate. isLtrOrVertical
 * caches the direction result, so a direction change only triggers an update when that value
 * actually flips.
 */
package unnamed;

public final class ContentLayoutNode extends BaseLayoutNode implements LayoutNodeInterface, ActionListener {
    public MeasurePolicy2 measurePolicy;
    public ContentInfo defaultContent;
    public Orientation2 orientation;
    public boolean isVertical;
    public boolean isLtrOrVertical;
    public boolean reverseScroll;
    public AnimationRunner density;
    public KeyLookup keyLookup;
    public Constraints2 contentConstraints;
    public ScrollPhysics contentFrame;
    public ContentInfo altContent;
    public ContentDelegate delegate;
    public EventSource pendingChild;

    @Override
    public final boolean shouldAutoInvalidate() {
        return false;
    }

    @Override
    public final void onAttach() {
        // Direction is cached before the delegate is built so that the delegate receives the
        // current value.
        this.isLtrOrVertical = isLtrLayout();
        updatePendingChild();

        // The delegate is built only once. onDetach never clears it, so a later attach keeps the
        // existing one.
        if (this.delegate == null) {
            MeasurePolicy2 measurePolicy = this.measurePolicy;
            ContentInfo contentInfo = this.isVertical ? this.altContent : this.defaultContent;
            AnimationRunner density = this.density;
            Orientation2 orientation = this.orientation;
            boolean reverseScroll = this.reverseScroll;
            boolean isLtrOrVertical = this.isLtrOrVertical;
            Constraints2 contentConstraints = this.contentConstraints;
            ScrollPhysics contentFrame = this.contentFrame;
            ContentDelegate s = new ContentDelegate(contentInfo, contentFrame, density, contentConstraints, orientation, measurePolicy, reverseScroll, isLtrOrVertical);
            this.addDelegate(s);
            this.delegate = s;
        }
    }

    @Override
    public final void onDetach() {
        // Only the effect node is removed, and pendingChild keeps its value. On the next attach,
        // updatePendingChild re-adds that same node if it is no longer attached.
        EventSource pendingChild = this.pendingChild;
        if (pendingChild != null) {
            this.removeDelegate(pendingChild);
        }
    }

    public final void updatePendingChild() {
        EventSource pendingChild = this.pendingChild;
        if (pendingChild == null) {
            // In vertical mode, a read observation is registered through a DeferredAction before
            // altContent is read.
            if (this.isVertical) {
                MathUtils.observeReads(this, new DeferredAction(this, 3));
            }

            // Select content info based on orientation
            ContentInfo contentInfo;
            if (this.isVertical) {
                contentInfo = this.altContent;
            } else {
                contentInfo = this.defaultContent;
            }

            // With null content, no child is added and pendingChild stays null, so the next call
            // tries again from scratch.
            if (contentInfo != null) {
                ModifierNode node = contentInfo.effectNode;
                // An effect node that is already attached is not added again, and pendingChild
                // then stays null.
                if (!node.node.isAttached) {
                    this.addDelegate(node);
                    this.pendingChild = node;
                }
            }
            return;
        }

        // pendingChild is only ever assigned an effectNode, so this cast holds for any value the
        // code sets.
        if (!((ModifierNode) pendingChild).node.isAttached) {
            this.addDelegate(pendingChild);
        }
    }

    /**
     * A detached node assumes Ltr. Example: Rtl with Horizontal orientation gives false, and Rtl
     * with Vertical orientation gives true.
     */
    public final boolean isLtrLayout() {
        LayoutDirection direction = this.isAttached
                ? IconFactoryDefault.requireLayoutNode(this).layoutDirection
                : LayoutDirection.Ltr;
        Orientation2 orientation = this.orientation;
        return direction != LayoutDirection.Rtl || orientation == Orientation2.Vertical;
    }

    public final void updateLayoutParams(ContentInfo defaultContent, ScrollPhysics contentFrame, AnimationRunner density, Constraints2 contentConstraints, Orientation2 orientation, MeasurePolicy2 measurePolicy, boolean isVertical, boolean reverseScroll) {
        this.measurePolicy = measurePolicy;
        this.orientation = orientation;
        // The new orientation must be stored before pendingChild is rebuilt, because
        // updatePendingChild chooses content from isVertical.
        boolean orientationChanged = this.isVertical != isVertical;
        if (orientationChanged) {
            this.isVertical = isVertical;
        }

        boolean contentChanged = !Objects2.areEqual(this.defaultContent, defaultContent);
        if (contentChanged) {
            this.defaultContent = defaultContent;
        }

        // The child is rebuilt when the orientation flips, or when defaultContent changes while
        // horizontal. In vertical mode altContent is used instead, so a new defaultContent does
        // not affect the child.
        if (orientationChanged || (contentChanged && !isVertical)) {
            EventSource pendingChild = this.pendingChild;
            if (pendingChild != null) {
                this.removeDelegate(pendingChild);
            }
            this.pendingChild = null;
            this.updatePendingChild();
        }

        this.reverseScroll = reverseScroll;
        this.density = density;
        this.contentConstraints = contentConstraints;
        this.contentFrame = contentFrame;
        // This runs after orientation is stored, because isLtrLayout reads that field.
        boolean ltr = this.isLtrLayout();
        this.isLtrOrVertical = ltr;
        ContentDelegate delegate = this.delegate;
        if (delegate != null) {
            // In vertical mode the delegate receives the altContent field, not the defaultContent
            // argument.
            delegate.update(isVertical ? altContent : this.defaultContent, contentFrame, density, contentConstraints, orientation, measurePolicy, reverseScroll, ltr);
        }
    }

    @Override
    public final void onLayoutDirectionChange() {
        boolean ltr = isLtrLayout();
        // Only a flip of the cached value triggers the update. The stored parameters are fed back
        // through updateLayoutParams, which recomputes direction and refreshes the delegate.
        if (this.isLtrOrVertical != ltr) {
            this.isLtrOrVertical = ltr;
            MeasurePolicy2 measurePolicy = this.measurePolicy;
            Orientation2 orientation = this.orientation;
            boolean isVertical = this.isVertical;
            ContentInfo contentInfo = isVertical ? this.altContent : this.defaultContent;
            boolean reverseScroll = this.reverseScroll;
            AnimationRunner density = this.density;
            Constraints2 contentConstraints = this.contentConstraints;
            this.updateLayoutParams(contentInfo, this.contentFrame, density, contentConstraints, orientation, measurePolicy, isVertical, reverseScroll);
        }
    }

    @Override
    public final void onObservedReadsChanged() {
        KeyLookup newLookup = (KeyLookup) BaseMessage.currentValueOf(this, ThemeUtilsKt.LocalThemeValues);
        // Nothing happens unless the theme lookup actually changed.
        if (!Objects2.areEqual(newLookup, this.keyLookup)) {
            this.keyLookup = newLookup;
            // Clearing altContent discards content tied to the previous lookup before pendingChild
            // is rebuilt.
            this.altContent = null;
            EventSource pendingChild = this.pendingChild;
            if (pendingChild != null) {
                this.removeDelegate(pendingChild);
            }
            this.pendingChild = null;
            this.updatePendingChild();

            ContentDelegate delegate = this.delegate;
            if (delegate != null) {
                MeasurePolicy2 measurePolicy = this.measurePolicy;
                Orientation2 orientation = this.orientation;
                ContentInfo contentInfo = this.isVertical ? this.altContent : this.defaultContent;
                boolean reverseScroll = this.reverseScroll;
                boolean isLtrOrVertical = this.isLtrOrVertical;
                AnimationRunner density = this.density;
                Constraints2 contentConstraints = this.contentConstraints;
                delegate.update(contentInfo, this.contentFrame, density, contentConstraints, orientation, measurePolicy, reverseScroll, isLtrOrVertical);
            }
        }
    }
}
