/*
 * Declares how callers drive a media codec's lifecycle and feed it plain or encrypted input
 * buffers with timestamps and flags.
 */
package unnamed;

import android.os.Bundle;

public interface MediaCodecControl {

    void flush();

    void queueEncryptedBuffer(int index, EncryptionInfo cryptoInfo, long presentationTimeUs, int flags);

    void queueInputBuffer(long presentationTimeUs, int offset, int size, int flags);

    void setParameters(Bundle params);

    void shutdown();

    void start();

    void stop();
}
