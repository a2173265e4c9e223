/*
 * Holds a level count plus an mb4 key and converts it to and from bytes. parse accepts an existing
 * instance, a DataInputStream, a byte array or another InputStream, and byte arrays and plain
 * streams end up in the DataInputStream branch. getEncoded writes the layout that branch reads: a
 * four-byte big-endian level count followed by the mb4 bytes.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.InputStream;

public final class MultiLevelPublicKey extends jb4 {

    public final int levels;
    public final mb4 lmsPublicKey;

    public MultiLevelPublicKey(int levels, mb4 lmsPublicKey) {
        super(false);
        // A null key is rejected through nt5.l before any field is set.
        if (lmsPublicKey == null) {
            nt5.l("lmsPublicKey");
            throw null;
        }
        this.levels = levels;
        this.lmsPublicKey = lmsPublicKey;
    }

    public static MultiLevelPublicKey parse(Object obj) {
        try {
            MultiLevelPublicKey multiLevelPublicKey;
            if (obj instanceof MultiLevelPublicKey) {
                return (MultiLevelPublicKey) obj;
            }
            if (obj instanceof DataInputStream) {
                // Reads the level count with readInt, then hands the same stream to mb4.a for the
                // rest.
                return new MultiLevelPublicKey(((DataInputStream) obj).readInt(), mb4.a(obj));
            }
            if (obj instanceof byte[]) {
                DataInputStream dataInputStream = null;
                // The wrapping stream is closed on both the success path and the failure path.
                try {
                    dataInputStream = new DataInputStream(new ByteArrayInputStream((byte[]) obj));
                    multiLevelPublicKey = parse(dataInputStream);
                } catch (Throwable th) {
                    if (dataInputStream != null) {
                        dataInputStream.close();
                    }
                    throw th;
                }
                dataInputStream.close();
                return multiLevelPublicKey;
            }
            if (obj instanceof InputStream) {
                return parse(b45.F((InputStream) obj));
            }
            cd2.q(ko0.m(obj, "cannot parse "));
            return null;
        } catch (Throwable thrown) {
            // Checked exceptions from stream reads pass through rethrow with their original type.
            throw rethrow(thrown);
        }
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact class, not a subclass, before comparing level count and key.
        if (obj != null && MultiLevelPublicKey.class == obj.getClass()) {
            MultiLevelPublicKey other = (MultiLevelPublicKey) obj;
            return this.levels == other.levels && this.lmsPublicKey.equals(other.lmsPublicKey);
        }
        return false;
    }

    @Override
    public final byte[] getEncoded() {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        int i = this.levels;
        // Example: levels 2 is written as the bytes 00 00 00 02, matching readInt in parse.
        byteArrayOutputStream.write((byte) (i >>> 24));
        byteArrayOutputStream.write((byte) (i >>> 16));
        byteArrayOutputStream.write((byte) (i >>> 8));
        byteArrayOutputStream.write((byte) i);
        byte[] keyBytes = this.lmsPublicKey.b();
        try {
            byteArrayOutputStream.write(keyBytes);
        } catch (Exception e) {
            nt5.r(e.getMessage(), e);
            return null;
        }
        return byteArrayOutputStream.toByteArray();
    }

    public final int hashCode() {
        return this.lmsPublicKey.hashCode() + (this.levels * 31);
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable itself propagates. The
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
