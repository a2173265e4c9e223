/*
 * Checked exception for a failed audio write that carries the error code, which also appears in
 * the message after a fixed prefix, and whether recovery is possible.
 */
package unnamed;

public final class AudioWriteException extends Exception {
    public final boolean recoverable;
    public final int errorCode;

    public AudioWriteException(int errorCode, boolean recoverable) {
        super(StringFormatUtils.formatWithPrefix(errorCode, "AudioOutput write failed: "));
        this.recoverable = recoverable;
        this.errorCode = errorCode;
    }
}
