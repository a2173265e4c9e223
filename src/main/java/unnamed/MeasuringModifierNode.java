/*
 * Layout modifier node that measures its child, then passes the child size and constraints to
 * calculator to choose a set of values and a target, and pushes both into the ComponentHolder held
 * by holder. The measured flag limits this work during look-ahead passes to the first one after a
 * reset.
 */
package unnamed;

public final class MeasuringModifierNode extends ModifierNode implements MeasureModifier {
    public BinaryInvokable calculator;
    public HolderWrapper holder;
    public Orientation2 orientation;
    public boolean measured;

    @Override // unnamed.ModifierNode
    public final void onReset() { 
        // Clearing the flag makes the next look-ahead pass run the calculator again.
        measured = false;
    }

    @Override
    public final MeasureResult measure(final DensityScope2 density_scope, IntrinsicMeasureScope2 measurable, long constraints_param) { 
        boolean should_animate;
        Object target;
        int height;
        int width;
        Placeable placeable = measurable.measure(constraints_param);
        // Runs on every non-look-ahead pass; on look-ahead passes it runs only until it has run
        // once since the last reset.
        if (!density_scope.isLookingAhead() || !measured) {
            BinaryInvokable binary_invokable = calculator;
            // IntSize packs width into the upper 32 bits and height into the lower 32. Example: a
            // 100 by 40 child gives (100 << 32) | 40.
            ClassBinding target_state = (ClassBinding) binary_invokable.invoke(new IntSize((((long) placeable.height) & 4294967295L) | (((long) placeable.width) << 32)), new Constraints(constraints_param));
            ValueSet value_set2 = (ValueSet) target_state.key;
            Object target_2 = target_state.value;
            // A target outside the set falls back to the set's first item when that item is
            // non-null.
            if (!value_set2.contains(target_2)) {
                target = CollectionUtils.valueAt(0, value_set2.items);
                if (target != null) {
                    target_2 = target;
                }
            }
            HolderWrapper holder_wrapper = holder;
            ComponentHolder component_holder = (ComponentHolder) holder_wrapper.value;
            ValueSet value_set3 = component_holder.current();
            MutableState2 mutable_state2 = (MutableState2) component_holder.pending;
            // Only a changed set triggers updates. With an active job, the target goes to the
            // animator and then to the holder's update and value state, and the job is released in
            // finally even if those steps throw. Without an active job, the target goes into the
            // pending state.
            if (!Objects2.areEqual(value_set3, value_set2)) {
                ((MutableState2) component_holder.setState).setValue(value_set2);
                CancellableJob cancellable_job = ((JobHolder) component_holder.jobs).job;
                should_animate = cancellable_job.isActive();
                if (should_animate) {
                    try {
                        FloatAnimator float_animator = (FloatAnimator) component_holder.animator;
                        float f1 = component_holder.current().toFloat(target_2);
                        // A NaN position leaves the animator and the pending state untouched.
                        if (!Float.isNaN(f1)) {
                            FloatAnimator.applyFloat(float_animator, f1);
                            mutable_state2.setValue(null);
                        }
                        component_holder.update(target_2);
                        ((MutableState2) component_holder.valueState).setValue(target_2);
                    } finally {
                        cancellable_job.release(null);
                    }
                }
                if (!should_animate) {
                    mutable_state2.setValue(target_2);
                }
            }
            measured = true;
        }
        measured = density_scope.isLookingAhead() || measured;
        width = placeable.width;
        height = placeable.height;
        DispatchLambda3 lambda_3 = new DispatchLambda3(density_scope, this, placeable, 25);
        return density_scope.layout(width, height, Alignment.NONE, lambda_3);
    }
}
