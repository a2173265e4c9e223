/*
 * Fills a semantics object for a slider from values captured in the constructor, so each invoke
 * applies the same snapshot. It sets an optional label and a progress value kept within the
 * slider's range, with a stop count for discrete sliders. It also stores the enabled flag under
 * clSliderLockedKey and sets a description when enabled. Finally it either installs an
 * adjust-value action or clears the action.
 */
package unnamed;

import com.k2.consolelauncher.core.presentation.components.ClSliderKt;
import com.k2.consolelauncher.core.presentation.components.ClSliderSpec;
import com.k2.consolelauncher.core.presentation.components.ClSliderState;

import kotlin.reflect.KProperty;

public final class SliderSemantics implements Action1 {
    public final fd5 draggedState;
    public final fd5 hoverState;
    public final boolean hasAction;
    public final fd5 pressedState;
    public final String description;
    public final String label;
    public final float value;
    public final ClSliderSpec spec;
    public final ClSliderState sliderState;

    public SliderSemantics(String label, float value, ClSliderSpec spec, ClSliderState sliderState, String description, boolean hasAction, fd5 draggedState, fd5 pressedState, fd5 hoverState) {
        this.label = label;
        this.value = value;
        this.spec = spec;
        this.sliderState = sliderState;
        this.description = description;
        this.hasAction = hasAction;
        this.draggedState = draggedState;
        this.pressedState = pressedState;
        this.hoverState = hoverState;
    }

    @Override
    public final Object invoke(Object o) {
        ComposeState2 semantics = (ComposeState2) o;
        KProperty[] properties = ClSliderKt.properties;
        semantics.getClass();
        String label = this.label;
        // A null label leaves any existing label in place.
        if (label != null) {
            ActionHelper.setLabel(semantics, label);
        }
        Object d = ProgressRange.DEFAULT;
        // Here value still names the float field; the Boolean local of the same name is declared
        // further down.
        Float current = value;
        ClSliderSpec spec = this.spec;
        ValueRange range = spec.range;
        // Keeps the reported value inside spec.range, so a value past an end is reported at that
        // end.
        float floatValue = ((Number) RangeUtils.coerce(current, range)).floatValue();
        int i;
        if (spec.discrete) {
            // A discrete spec must carry a FloatValueRange, or this cast throws
            // ClassCastException.
            FloatValueRange n = (FloatValueRange) range;
            float f = n.endInclusive;
            float f2 = n.start;
            // Counts interior stops: range 0..10 with step 2 gives r = 5.0 and i = 4, while step
            // 20 over 0..1 gives r = 0.05, which rounds to 0, so i is raised from -1 to 0.
            float r = (f - f2) / spec.step;
            i = MathUtils.round(r) - 1;
            if (i < 0) {
                i = 0;
            }
        } else {
            i = 0;
        }
        ActionHelper.setProgress(semantics, new ProgressRange(floatValue, i, range));
        ClSliderState state = sliderState;
        boolean enabled = state.isEnabled();
        Property key = ClSliderKt.clSliderLockedKey;
        KProperty property = properties[0];
        Boolean value = enabled;
        key.getClass();
        // The flag stored under clSliderLockedKey is the result of isEnabled().
        semantics.set(key, value);
        if (state.isEnabled()) {
            ActionHelper.setDescription(semantics, description);
        }
        // Without hasAction, any earlier adjust action is cleared instead of replaced.
        if (hasAction) {
            fd5 f0 = this.draggedState;
            fd5 g0 = this.pressedState;
            fd5 h0 = this.hoverState;
            // The action receives the spec and the three interaction states, and LabeledAction
            // gets a null label.
            ActionChain am1 = new ActionChain(spec, f0, g0, h0, 3);
            semantics.set(ActionKeys.adjustValue, new LabeledAction(null, am1));
        } else {
            ActionHelper.clearAction(semantics);
        }
        return UnitValue.INSTANCE;
    }
}
