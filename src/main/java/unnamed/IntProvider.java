/*
 * Function0 that reports a current size from a LayoutOwner as a boxed Integer. Case 0 reads it
 * through source.metrics.provider, and any other caseIndex reads source.currentSize().size. Every
 * call reads the value again rather than caching it.
 */
package unnamed;

public final class IntProvider implements Function0 {
    public final int caseIndex;
    public final LayoutOwner source;

    public IntProvider(LayoutOwner layoutOwner, int i) {
        this.caseIndex = i;
        this.source = layoutOwner;
    }

    @Override // unnamed.Function0
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return Integer.valueOf(this.source.metrics.provider.currentSize());
            default:
                return Integer.valueOf(this.source.currentSize().size);
        }
    }
}
