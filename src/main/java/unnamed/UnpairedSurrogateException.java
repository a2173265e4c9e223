/*
 * Argument error for an unpaired surrogate; its message comes from MessageBuilder using both ints.
 */
package unnamed;

public final class UnpairedSurrogateException extends IllegalArgumentException {
    public UnpairedSurrogateException(int i, int i2) {
        super(MessageBuilder.buildMessage(i2, i, (byte) 32, "Unpaired surrogate at index ", " of "));
    }
}
