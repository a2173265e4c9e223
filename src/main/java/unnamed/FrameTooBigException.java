/*
 * Checked exception recording an oversized frame length, whose message reports it, e.g. 70000
 * gives "Frame is too big: 70000".
 */
package unnamed;

public final class FrameTooBigException extends Exception implements ErrorProvider {
    public final long frameSize;

    public FrameTooBigException(long j) {
        this.frameSize = j;
    }

    @Override
    public final Throwable getError() {
        // Returns a fresh copy whose cause is this instance, so the size is kept and the original
        // becomes the chained cause.
        FrameTooBigException frameTooBigException = new FrameTooBigException(this.frameSize);
        frameTooBigException.initCause(this);
        return frameTooBigException;
    }

    @Override
    public final String getMessage() {
        return "Frame is too big: " + this.frameSize;
    }
}
