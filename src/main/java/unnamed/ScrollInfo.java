/*
 * Immutable value describing a scroll: a direction, a speed multiplier, a provider for the maximum
 * scroll distance and a scroll callback, with equality and hashing over all four.
 */
package unnamed;

public final class ScrollInfo {
    /**
     * DEFAULT scrolls forward with a zero speed multiplier, the default distance provider and a
     * fresh ScrollCallback, so it equals only instances whose provider and callback compare equal
     * to those.
     */
    public static final ScrollInfo DEFAULT;
    public final ScrollDirection direction;
    public final float speedMultiplier;
    public final Function0 maxScrollDistanceProvider;
    public final UnaryCallback onScroll;
    
    static {
        final ScrollDirection forward = ScrollDirection.FORWARD;
        final ComposeNodeFactory defaultProvider = ComposeNodeFactory.defaultMaxScrollDistance;
        DEFAULT = new ScrollInfo(forward, 0.0f, defaultProvider, new ScrollCallback(1, null));
    }
    
    public ScrollInfo(final ScrollDirection direction, final float speedMultiplier, final Function0 maxScrollDistanceProvider, final UnaryCallback onScroll) {
        this.direction = direction;
        this.speedMultiplier = speedMultiplier;
        this.maxScrollDistanceProvider = maxScrollDistanceProvider;
        this.onScroll = onScroll;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this != o) {
            if (o instanceof ScrollInfo) {
                final ScrollInfo t = (ScrollInfo)o;
                // Direction is compared by reference and speed with Float.compare, so two NaN
                // speeds count as equal while 0.0 and -0.0 do not.
                if (this.direction != t.direction || Float.compare(this.speedMultiplier, t.speedMultiplier) != 0 || !this.maxScrollDistanceProvider.equals(t.maxScrollDistanceProvider) || !this.onScroll.equals(t.onScroll)) {
                    return false;
                }
            }
            else {
                return false;
            }
        }
        return true;
    }
    
    @Override
    public final int hashCode() {
        // Starts from the direction's hash times 31, folds in the speed and then the provider
        // through the helpers, and adds the callback's hash last.
        return CodeUtil.hashObject(this.maxScrollDistanceProvider, CodeUtil.hashFloat(this.direction.hashCode() * 31, 31, this.speedMultiplier), 31) + this.onScroll.hashCode();
    }
    
    @Override
    public final String toString() {
        return "ScrollInfo(direction=" + this.direction + ", speedMultiplier=" + this.speedMultiplier + ", maxScrollDistanceProvider=" + this.maxScrollDistanceProvider + ", onScroll=" + this.onScroll + ")";
    }
}
