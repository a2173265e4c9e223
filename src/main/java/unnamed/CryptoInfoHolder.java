/*
 * Groups mutable int flags, size and offset and a long time value with one MediaCodec.CryptoInfo
 * created per holder.
 */
package unnamed;

import android.media.MediaCodec;

public final class CryptoInfoHolder {

    public int flags;

    public int size;

    public long timeUs;

    public int offset;

    public final MediaCodec.CryptoInfo cryptoInfo = new MediaCodec.CryptoInfo();
}
