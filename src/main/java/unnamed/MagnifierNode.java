/*
 * A modifier node that shows a platform magnifier at a computed position and keeps it updated.
 * Attaching runs onTick, creates an update channel and launches a coroutine block tied to this
 * node. Each draw then offers a Unit into that channel after the content is drawn. updateCenter
 * adds the provider's offset to a lazily derived source center. If either of them is unspecified,
 * it hides the magnifier; otherwise it creates the magnifier when needed and moves it. Size
 * changes are reported through onSizeChange only when the magnifier's size differs from the last
 * reported one. Detaching dismisses and drops the magnifier.
 */
package unnamed;

import android.view.View;

public final class MagnifierNode extends ModifierNode implements DrawNode, ReadObserverNode, SemanticsNode, ActionListener {
    public CenterProvider centerProvider;
    public SizeChangeCallback onSizeChange;
    public MagnifierFactory magnifierFactory;

    /**
     * Holds the latest PositionInfo set through setSourceState.
     */
    public final MutableState2 centerState;

    public EventChannel updateChannel;
    /**
     * The last computed center, or the unspecified marker while hidden.
     */
    public long center;
    public StateHolder lazySourceCenter;
    public RangeListener magnifier;
    public View view;
    public DensityScope density;
    /**
     * The last reported magnifier size, compared against the current one to avoid repeating size
     * callbacks.
     */
    public SizeBox lastSize;

    public MagnifierNode(CenterProvider centerProvider, SizeChangeCallback onSizeChange, MagnifierFactory magnifierFactory) {
        this.centerProvider = centerProvider;
        this.onSizeChange = onSizeChange;
        this.magnifierFactory = magnifierFactory;
        this.centerState = new MutableState2(null, StatePolicy.INSTANCE);
        // Packed offset whose coordinates are both unspecified
        this.center = 9205357640488583168L;
    }

    @Override
    public final void onAttach() {
        // onTick runs before the channel exists, so no update is offered during it.
        onTick();
        this.updateChannel = DrawContextHelper.createChannel(0, 7, null);
        ComposeUtilsKt.asyncInScopeWithDefaults(getCoroutineScope(), null, LaunchMode.UNDISPATCHED, new LaunchBlock(this, null, 16), 1);
    }

    @Override
    public final void onDetach() {
        RangeListener magnifier = this.magnifier;
        if (magnifier != null) {
            ((PlatformMagnifier) magnifier).dismiss();
        }
        this.magnifier = null;
    }

    @Override
    public final void draw(NodeDrawScope scope) {
        scope.drawContent();
        EventSink channel = this.updateChannel;
        if (channel != null) {
            // Offering a Unit after each draw signals the launched block that an update may be
            // needed.
            channel.offer(UnitValue.INSTANCE);
        }
    }

    /**
     * The derived state is created on first use and reused afterwards. The final return keeps the
     * unspecified marker as a fallback.
     */
    public final long getSourceCenter() {
        if (this.lazySourceCenter == null) {
            this.lazySourceCenter = AtomicHelper.derivedState(new ItemOffsetLambda(this, 2));
        }
        StateHolder sourceCenter = this.lazySourceCenter;
        if (sourceCenter != null) {
            return ((PackedOffset) sourceCenter.getValue()).packedValue;
        }
        return 9205357640488583168L;
    }

    /**
     * Any existing magnifier is dismissed before a new one replaces it. The view and density are
     * looked up once and then cached in fields for later calls.
     */
    public final void createMagnifier() {
        RangeListener magnifier = this.magnifier;
        if (magnifier != null) {
            ((PlatformMagnifier) magnifier).dismiss();
        }
        View view = this.view;
        if (view == null) {
            view = CoreUtils.requireView(this);
        }
        this.view = view;
        DensityScope density = this.density;
        if (density == null) {
            density = IconFactoryDefault.requireLayoutNode(this).density;
        }
        this.density = density;
        this.magnifier = this.magnifierFactory.create(view, density);
        notifySizeChanged();
    }

    public final void updateCenter() {
        DensityScope density = this.density;
        if (density == null) {
            density = IconFactoryDefault.requireLayoutNode(this).density;
            this.density = density;
        }
        long offset = ((PackedOffset) this.centerProvider.invoke(density)).packedValue;
        // Both the provider offset and the source center are masked and then compared with the
        // unspecified marker; if either one matches, the magnifier is hidden and not moved.
        if ((9223372034707292159L & offset) == 9205357640488583168L || (9223372034707292159L & getSourceCenter()) == 9205357640488583168L) {
            this.center = 9205357640488583168L;
            RangeListener magnifier = this.magnifier;
            if (magnifier != null) {
                ((PlatformMagnifier) magnifier).dismiss();
                return;
            }
            return;
        }
        // The displayed center is the source center plus the provider offset.
        this.center = PackedOffset.add(getSourceCenter(), offset);
        if (this.magnifier == null) {
            createMagnifier();
        }
        RangeListener magnifier = this.magnifier;
        if (magnifier != null) {
            // The update passes the unspecified marker as its second position.
            magnifier.update(this.center, 9205357640488583168L);
        }
        notifySizeChanged();
    }

    public final void notifySizeChanged() {
        RangeListener magnifier = this.magnifier;
        if (magnifier != null) {
            DensityScope density = this.density;
            if (density != null) {
                PlatformMagnifier platformMagnifier = (PlatformMagnifier) magnifier;
                // The callback fires only when the size changed, and lastSize is stored afterwards
                // so the same size is reported just once. Nothing is reported while either the
                // magnifier or the density is unset.
                if (!SizeBox.matches(platformMagnifier.getSize(), this.lastSize)) {
                    this.onSizeChange.invoke(new PackedDpSize(density.toDpSize(SizeUtils.toSize(platformMagnifier.getSize()))));
                    this.lastSize = new SizeBox(platformMagnifier.getSize());
                }
            }
        }
    }

    @Override
    public final void setSourceState(PositionInfo positionInfo) {
        this.centerState.setValue(positionInfo);
    }

    @Override
    public final void onTick() {
        MathUtils.observeReads(this, new ItemOffsetLambda(this, 0));
    }

    @Override
    public final void applySemantics(ComposeState2 semantics) {
        semantics.set(MagnifierSemantics.KEY, new ItemOffsetLambda(this, 1));
    }
}
