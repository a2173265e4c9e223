/*
 * Layout node that lets its child be larger than itself along one axis and records how far the
 * child can scroll. vertical picks the axis. During measurement the child gets unbounded space on
 * that axis, and the node is sized within the incoming constraints. Measurement then writes the
 * maximum offset, the viewport size and the content size into the shared state. state must be set
 * before measure runs, because measure dereferences it.
 */
package unnamed;

import kotlin.reflect.KProperty;

public final class ScrollableNode extends ModifierNode implements LayoutModifierNode, SemanticsModifierNode {
  public ScrollableStateImpl state;
  public boolean vertical;

  @Override
  public final int minIntrinsicHeight(LayoutNode layoutNode, IntrinsicMeasureScope2 intrinsicMeasureScope2, int i) {
    // When the node is horizontal, the child is asked for its height at unbounded width; when it
    // is vertical, the given width passes through.
    return intrinsicMeasureScope2.minIntrinsicHeight(!this.vertical ? Integer.MAX_VALUE : i);
  }

  @Override
  public final int minIntrinsicWidth(LayoutNode layoutNode, IntrinsicMeasureScope2 intrinsicMeasureScope2, int i) {
    // When the node is vertical, the child is asked for its width at unbounded height; when it is
    // horizontal, the given height passes through.
    return intrinsicMeasureScope2.minIntrinsicWidth(this.vertical ? Integer.MAX_VALUE : i);
  }

  @Override
  public final int maxIntrinsicHeight(LayoutNode layoutNode, IntrinsicMeasureScope2 intrinsicMeasureScope2, int i) {
    return intrinsicMeasureScope2.maxIntrinsicHeight(!this.vertical ? Integer.MAX_VALUE : i);
  }

  @Override
  public final int maxIntrinsicWidth(LayoutNode layoutNode, IntrinsicMeasureScope2 intrinsicMeasureScope2, int i) {
    return intrinsicMeasureScope2.maxIntrinsicWidth(this.vertical ? Integer.MAX_VALUE : i);
  }

  @Override
  public final void applySemantics(ComposeState2 composeState2) {
    ActionHelper.prepare(composeState2);
    // The two providers differ only in their index argument. The range they form is attached under
    // the vertical or horizontal scroll key, matching the axis.
    AxisRange axisRange = new AxisRange(new DimensionProvider(this, 0), new DimensionProvider(this, 1));
    if (this.vertical) {
      KProperty kProperty = ActionHelper.properties[13];
      composeState2.set(Resources2.verticalScroll, axisRange);
    } else {
      KProperty kProperty2 = ActionHelper.properties[12];
      composeState2.set(Resources2.horizontalScroll, axisRange);
    }
  }

  @Override
  public final MeasureResult measure(DensityScope2 densityScope2, IntrinsicMeasureScope2 intrinsicMeasureScope2, long j) {
    Objects2.checkConstraints(j, this.vertical ? Orientation2.Vertical : Orientation2.Horizontal);
    // On the scroll axis the child may measure as large as it likes, while the cross axis keeps
    // the incoming maximum.
    int maxHeight = this.vertical ? Integer.MAX_VALUE : ConstraintValues.maxHeight(j);
    Placeable placeable = intrinsicMeasureScope2.measure(ConstraintValues.copy(0, this.vertical ? ConstraintValues.maxWidth(j) : Integer.MAX_VALUE, 0, maxHeight, 5, j));
    int width = Math.min(placeable.width, ConstraintValues.maxWidth(j));
    int height = Math.min(placeable.height, ConstraintValues.maxHeight(j));
    // Scrollable distance along the active axis.
    int i = this.vertical ? placeable.height - height : placeable.width - width;
    ScrollableStateImpl scrollableStateImpl = this.state;
    AnimatableInt maxOffset = scrollableStateImpl.maxOffset;
    AnimatableInt scrollOffset = scrollableStateImpl.scrollOffset;
    // The clamp below uses the new maximum. For example, content 1200 tall in an 800 viewport
    // gives 400, so an offset of 500 drops to 400.
    maxOffset.setValue(i);
    Snapshot snapshot = Snapshots.current();
    UnaryCallback readObserver = snapshot != null ? snapshot.readObserver() : null;
    // The offset is checked between enterNonObservable and exitNonObservable. The exit call
    // receives the saved observer and previous snapshot in finally, so they are restored even if
    // the clamp throws.
    Snapshot previous = Snapshots.enterNonObservable(snapshot);
    try {
      if (scrollOffset.getValue() > i) {
        scrollOffset.setValue(i);
      }
    } finally {
      Snapshots.exitNonObservable(snapshot, previous, readObserver);
    }
    // The viewport and content sizes are taken along the active axis only.
    this.state.viewportSize.setValue(this.vertical ? height : width);
    this.state.contentSize.setValue(this.vertical ? placeable.height : placeable.width);
    LayoutLambda layoutLambda = new LayoutLambda(this, i, placeable, 10);
    return densityScope2.layout(width, height, EmptyMap.INSTANCE, layoutLambda);
  }
}
