/*
 * Checked exception for a failed AudioTrack write; the message comes from the error code plus a
 * fixed prefix, and the code, format and recoverable flag are kept as public fields.
 */
package unnamed;

public final class AudioTrackWriteException extends Exception {
    public final boolean recoverable;
    public final int errorCode;
    public final AudioFormat writeDetails;

    public AudioTrackWriteException(int errorCode, AudioFormat audioFormat, boolean z) {
        super(StringFormatUtils.formatMessage(errorCode, "AudioTrack write failed: "));
        this.recoverable = z;
        this.errorCode = errorCode;
        this.writeDetails = audioFormat;
    }
}
