/*
 * Applies the enabled state to the CheckColors it receives and, when not animated, then also calls
 * applyInstant, so the toggle always runs first.
 */
package unnamed;

public final class ToggleAction implements Action1 {
    public final boolean enabled;
    public final boolean animated;

    public ToggleAction(boolean enabled, boolean animated) {
        this.enabled = enabled;
        this.animated = animated;
    }

    @Override
    public final Object invoke(Object obj) {
        CheckColors checkColors = (CheckColors) obj;
        ActionHelper.applyToggle(checkColors, this.enabled);
        if (!this.animated) {
            ActionHelper.applyInstant(checkColors);
        }
        return Unit.INSTANCE;
    }
}
