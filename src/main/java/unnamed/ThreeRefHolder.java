/*
 * Groups a resource and two value providers; only the resource is null-checked, via getClass, and
 * the other two may be null.
 */
package unnamed;

public final class ThreeRefHolder {
    public final ManagedResource primary;
    public final ValueProvider secondary;
    public final ValueProvider tertiary;

    public ThreeRefHolder(ManagedResource delegate, ValueProvider primaryProvider, ValueProvider secondaryProvider) {
        delegate.getClass();
        this.primary = delegate;
        this.secondary = primaryProvider;
        this.tertiary = secondaryProvider;
    }
}
