/*
 * Captures every argument of a toggle-style renderer call so the call can be replayed later as a
 * two-argument composable callback. invoke casts the first argument to the composer and unboxes
 * and discards the second. It then forwards all captured values to renderer.render with the
 * changed mask from ChangedFlags.update(49), and returns the unit singleton.
 */
package unnamed;

public final class ContentLambdaWrapper implements BinaryCallback {
    public final ToggleRenderer renderer;
    public final boolean checked;
    public final UnaryCallback callback;
    public final ActionChain modifier;
    public final boolean enabled;
    public final CacheKey3 cacheKey;
    public final ToggleColors colors;
    public final ToggleElevation elevation;
    public final ColumnLayoutScope layoutScope;
    public final ComposableLambda2 content;

    /**
     * The trailing int is accepted but not stored; the changed mask passed on is always derived
     * from the constant 49.
     */
    public ContentLambdaWrapper(ToggleRenderer renderer, boolean checked, UnaryCallback callback, ActionChain modifier, boolean enabled, CacheKey3 cacheKey, ToggleColors colors, ToggleElevation elevation, ColumnLayoutScope layoutScope, ComposableLambda2 content, int i) {
        this.renderer = renderer;
        this.checked = checked;
        this.callback = callback;
        this.modifier = modifier;
        this.enabled = enabled;
        this.cacheKey = cacheKey;
        this.colors = colors;
        this.elevation = elevation;
        this.layoutScope = layoutScope;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposerHandle composer = (ComposerHandle) obj;
        ((Integer) obj2).intValue();
        this.renderer.render(this.checked, this.callback, this.modifier, this.enabled, this.cacheKey, this.colors, this.elevation, this.layoutScope, this.content, composer, ChangedFlags.update(49));
        return UnitValue.INSTANCE;
    }
}
