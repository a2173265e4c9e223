/*
 * Size and write helpers for the protocol-buffer wire format. Static compute methods give encoded
 * byte counts: a tag is the field number shifted left by 3 and written as a varint, and a
 * length-delimited field is its tag, a varint length and the payload. Subclasses supply the raw
 * writes, and writeLenientStringNoTag uses writeLengthNoTag and writeRawBytes when a string holds
 * unpaired surrogates.
 */
package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class CodedOutputStream {
    public static final Logger logger = Logger.getLogger(CodedOutputStream.class.getName());
    public static final boolean unsafeEnabled = UnsafeUtil.ENABLED;

    public TypedHolder2 buffer;

    /**
     * Example: field 1 with 5 bytes gives tag 8 (1 byte), length 5 (1 byte) and the payload, so 7
     * bytes in all.
     */
    public static int computeBytesSize(int i, ByteString byteString) {
        int iComputeTagSize = computeTagSize(i);
        int iSize = byteString.size();
        return computeUInt32SizeNoTag(iSize) + iSize + iComputeTagSize;
    }

    public static int computeStringSizeNoTag(String str) {
        int iEncodedLength;
        try {
            // If the string has an unpaired surrogate, the length is taken from Java's own UTF-8
            // conversion, which replaces the bad character, so the size matches what
            // writeLenientStringNoTag writes.
            iEncodedLength = Utf8.encodedLength(str);
        } catch (UnpairedSurrogateException unused) {
            iEncodedLength = str.getBytes(Charsets.UTF_8).length;
        }
        return computeUInt32SizeNoTag(iEncodedLength) + iEncodedLength;
    }

    public static int computeTagSize(int i) {
        // The low 3 bits are left free for the wire type; for example, field 16 becomes 128, which
        // takes 2 varint bytes.
        return computeUInt32SizeNoTag(i << 3);
    }

    public final void writeLenientStringNoTag(String str, UnpairedSurrogateException unpairedSurrogateException) throws OutOfSpaceException {
        Logger logger2 = logger;
        logger2.log(Level.WARNING, "Converting ill-formed UTF-16. Your Protocol Buffer will not round trip correctly!", unpairedSurrogateException);
        // The bytes come from Java's replacing conversion, so the written text differs from the
        // input, which is why the warning is logged first.
        byte[] bytes = str.getBytes(Charsets.UTF_8);
        try {
            writeLengthNoTag(bytes.length);
            writeRawBytes(bytes, 0, bytes.length);
        } catch (IndexOutOfBoundsException e) {
            throw new OutOfSpaceException(e);
        }
    }

    public abstract void writeBool(int i, boolean z);

    public abstract void writeBytes(int i, ByteString byteString);

    public abstract void writeFixed32(int i, int i2);

    public abstract void writeFixed32NoTag(int i);

    public abstract void writeFixed64(int i, long j);

    public abstract void writeFixed64NoTag(long j);

    public abstract void writeInt32(int i, int i2);

    public abstract void writeInt32NoTag(int i);

    public abstract void writeLengthNoTag(int i);

    public abstract void writeMessage(int i, MessageLite messageLite, Schema schema);

    public abstract void writeRawByte(byte b);

    public abstract void writeRawBytes(byte[] bArr, int i, int i2);

    public abstract void writeSInt32(int i, int i2);

    public abstract void writeString(int i, String str);

    public abstract void writeUInt32(int i, int i2);

    public abstract void writeUInt64(int i, long j);

    public abstract void writeUInt64NoTag(long j);

    public static int computeSInt32SizeNoTag(int i) {
        // Zigzag mapping, so small negatives stay short: 0 to 0, -1 to 1, 1 to 2, -2 to 3.
        return computeUInt32SizeNoTag((i >> 31) ^ (i << 1));
    }

    public static int computeSInt64SizeNoTag(long j) {
        return computeUInt64SizeNoTag((j >> 63) ^ (j << 1));
    }

    // Number of varint bytes, derived from the count of significant bits.
    public static int computeUInt32SizeNoTag(int i) {
        // Worked values: 0 has 32 leading zeros, giving (352 - 288) >>> 6 = 1; 300 has 23, giving
        // 145 >>> 6 = 2; any negative has 0, giving 352 >>> 6 = 5.
        return 352 - (Integer.numberOfLeadingZeros(i) * 9) >>> 6;
    }

    public static int computeUInt64SizeNoTag(long j) {
        // Same rule for 64 bits: 0 gives 64 >>> 6 = 1 byte and any negative gives 640 >>> 6 = 10
        // bytes.
        return 640 - (Long.numberOfLeadingZeros(j) * 9) >>> 6;
    }
}
