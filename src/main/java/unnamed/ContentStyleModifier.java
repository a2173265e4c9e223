/*
 * Writes a shape and a toggle-dependent style into a layer scope, then attaches an updater that
 * holds the change listener, the style and both flags.
 */
package unnamed;

public final class ContentStyleModifier implements LayerModifier {
    public final OutlineShape shape;
    public final ToggleStyle style;
    public final boolean enabled;
    public final boolean selected;
    public final Listener onChange;

    public ContentStyleModifier(OutlineShape shape, ToggleStyle style, boolean enabled, boolean selected, Listener onChange) {
        this.shape = shape;
        this.style = style;
        this.enabled = enabled;
        this.selected = selected;
        this.onChange = onChange;
    }

    @Override
    public final void applyTo(LayerScope layerScope) {
        layerScope.mutatedFields |= 6;
        layerScope.shape = this.shape;
        ToggleStyle toggleStyle = this.style;
        boolean isEnabled = this.enabled;
        boolean isSelected = this.selected;
        // The style is resolved here from the enabled and selected flags, with the third resolve
        // argument fixed to false.
        layerScope.setStyle(toggleStyle.resolve(isEnabled, isSelected, false));
        MatcherUtils.attachStyleUpdater(layerScope, new StyleUpdater(this.onChange, toggleStyle, isEnabled, isSelected));
    }
}
