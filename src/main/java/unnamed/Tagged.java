package unnamed;

/**
 * Base class carrying a fixed integer tag that subclasses set in their constructors.
 */
public abstract class Tagged {
    public final int tag;

    public Tagged(int tag) {
        this.tag = tag;
    }
}
