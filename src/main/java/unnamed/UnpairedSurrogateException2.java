/*
 * Argument error for an unpaired surrogate, its message built by HashUtils.joinIndices from two
 * indices.
 */
package unnamed;

public final class UnpairedSurrogateException2 extends IllegalArgumentException {
    public UnpairedSurrogateException2(int i, int i2) {
        super(HashUtils.joinIndices(i, i2, "Unpaired surrogate at index ", " of "));
    }
}
