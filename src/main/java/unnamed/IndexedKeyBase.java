package unnamed;

/**
 * Abstract base that only passes its int argument on to the Objects2 constructor.
 */
public abstract class IndexedKeyBase extends Objects2 {
    public IndexedKeyBase(int uiMode) {
        super(uiMode);
    }
}
