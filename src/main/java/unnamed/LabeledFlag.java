package unnamed;

/**
 * Pairs a label with a boolean under a kind tag. Both constructors set the same fields and differ
 * only in argument order.
 */
public final class LabeledFlag {
    public final int kind;
    public final String label;
    public final boolean enabled;

    public LabeledFlag(String str, boolean z, int i) {
        this.kind = i;
        this.label = str;
        this.enabled = z;
    }

    @Override
    public String toString() {
        // Kind 0 prints as "{label}enabled", for example "{a}true"; other kinds use Object's
        // default.
        return this.kind != 0 ? super.toString() : "{" + this.label + "}" + this.enabled;
    }

    public LabeledFlag(boolean enabled, String label, int i) {
        this.kind = i;
        this.enabled = enabled;
        this.label = label;
    }
}
