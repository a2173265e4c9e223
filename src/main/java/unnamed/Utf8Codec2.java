/*
 * Converts between Java strings and UTF-8 bytes in two modes chosen by kind. Kind 0 walks arrays
 * by int index and checks every multi-byte sequence itself. Any other kind decodes through the
 * String constructor and encodes through MemoryUtil.putByte at long positions. Each encoder copies
 * a leading ASCII run, then picks a 1-, 2-, 3- or 4-byte form per char. decode returns the string,
 * and encode returns the index just past the last byte written.
 */
package unnamed;

import java.util.Arrays;

public final class Utf8Codec2 extends StringCodec {

    public final int kind;

    public Utf8Codec2(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final String decode(byte[] bytes, int offset, int size) throws InvalidProtocolException {
        switch (this.kind) {
            case 0:
                // OR-ing the three ints is negative if any one of them is negative, so one test
                // checks offset, size and the bytes left after the slice. For example, length 4,
                // offset 2 and size 3 leave -1 and fail.
                if ((offset | size | ((bytes).length - offset - size)) >= 0) {
                    // fieldNumber serves as the read cursor and fieldType as the exclusive end of
                    // the slice.
                    int fieldNumber = offset;
                    int fieldType = fieldNumber + size;
                    // Each byte yields at most one char, and four bytes yield two, so size chars
                    // always suffice.
                    char[] chars = new char[size];
                    int byteData = 0;
                    // Fast path: copy leading ASCII bytes directly.
                    while (fieldNumber < fieldType && bytes[fieldNumber] >= 0) {
                        chars[byteData] = (char) bytes[fieldNumber];
                        byteData++;
                        fieldNumber++;
                    }
                    while (fieldNumber < fieldType) {
                        int inputByte = fieldNumber + 1;
                        byte byteData2 = bytes[fieldNumber];
                        // A non-negative byte is ASCII; the inner loop copies the whole ASCII run
                        // that follows before returning to the dispatch.
                        if (byteData2 >= 0) {
                            int i = byteData + 1;
                            chars[byteData] = (char) byteData2;
                            while (inputByte < fieldType) {
                                byte b3 = bytes[inputByte];
                                if (b3 < 0) {
                                    break;
                                }
                                inputByte++;
                                chars[i] = (char) b3;
                                i++;
                            }
                            byteData = i;
                            fieldNumber = inputByte;
                        } else if (byteData2 < -32) {
                            // Two-byte sequence.
                            if (inputByte >= fieldType) {
                                // A lead byte in the last position has no room for its
                                // continuation byte.
                                throw InvalidProtocolException.invalidUtf8();
                            }
                            // The cursor moves past both bytes before validation; every failure
                            // below throws, so the early move is never seen.
                            fieldNumber += 2;
                            byte b32 = bytes[inputByte];
                            int i2 = byteData + 1;
                            // Signed values -128 to -63 are 0x80 to 0xC1: stray continuation bytes
                            // or overlong two-byte leads.
                            if (byteData2 < -62) {
                                throw InvalidProtocolException.invalidUtf8();
                            }
                            // The continuation byte must make b45.y return false.
                            if (b45.y(b32)) {
                                throw InvalidProtocolException.invalidUtf8();
                            }
                            // Five bits from the lead and six from the second byte: 0xC3 0xA9
                            // gives 0x29 | (3 << 6) = 233.
                            chars[byteData] = (char) ((b32 & 63) | ((byteData2 & 31) << 6));
                            byteData = i2;
                        } else if (byteData2 < -16) {
                            // Three-byte sequence.
                            if (inputByte >= fieldType - 1) {
                                // Three-byte leads are -32 to -17 (0xE0 to 0xEF) and need two more
                                // bytes inside the slice.
                                throw InvalidProtocolException.invalidUtf8();
                            }
                            int i3 = fieldNumber + 2;
                            byte b5 = bytes[inputByte];
                            fieldNumber += 3;
                            byte b6 = bytes[i3];
                            int i4 = byteData + 1;
                            if (b45.y(b5)) {
                                throw InvalidProtocolException.invalidUtf8();
                            }
                            // After lead 0xE0 the second byte must be at least 0xA0 (-96), which
                            // excludes overlong forms. After 0xED it must be below 0xA0, which
                            // excludes surrogate code points.
                            if ((byteData2 != -32 || b5 >= -96) && ((byteData2 != -19 || b5 < -96) && !b45.y(b6))) {
                                // For example, 0xE2 0x82 0xAC gives 44 | (2 << 6) | (2 << 12) =
                                // 8364.
                                chars[byteData] = (char) ((b6 & 63) | ((b5 & 63) << 6) | ((byteData2 & 15) << 12));
                                byteData = i4;
                            } else {
                                throw InvalidProtocolException.invalidUtf8();
                            }
                        } else {
                            // Four-byte sequence, decoded into a surrogate pair.
                            if (inputByte >= fieldType - 2) {
                                // Leads from -16 (0xF0) up need three more bytes inside the slice.
                                throw InvalidProtocolException.invalidUtf8();
                            }
                            byte b7 = bytes[inputByte];
                            byte b8 = bytes[fieldNumber + 2];
                            int i5 = fieldNumber + 3;
                            fieldNumber += 4;
                            byte b9 = bytes[i5];
                            int i6 = byteData + 1;
                            // The shift test keeps only lead and second-byte pairs in U+10000 to
                            // U+10FFFF. Lead 0xF0 with 0x8F yields -1 and is rejected; lead 0xF4
                            // with 0x90 yields 0x40000000 >> 30 = 1 and is rejected.
                            if (b45.y(b7) || (((b7 + 112) + (byteData2 << 28)) >> 30) != 0 || b45.y(b8) || b45.y(b9)) {
                                throw InvalidProtocolException.invalidUtf8();
                            }
                            // For example, 0xF0 0x9F 0x98 0x80 gives (24 << 6) | (31 << 12) =
                            // 0x1F600.
                            int codePoint = ((b8 & 63) << 6) | ((byteData2 & 7) << 18) | ((b7 & 63) << 12) | (b9 & 63);
                            // 55232 is 0xD800 minus 0x40, which folds the 0x10000 offset into the
                            // high surrogate: 0x1F600 >>> 10 = 125, and 125 + 55232 = 0xD83D.
                            chars[byteData] = (char) ((codePoint >>> 10) + 55232);
                            byteData = i6;
                            // The low surrogate is 0xDC00 plus the low ten bits: 0x1F600 & 1023 =
                            // 512, giving 0xDE00.
                            chars[byteData] = (char) ((codePoint & 1023) + 56320);
                            byteData++;
                        }
                    }
                    // Multi-byte input leaves fewer chars than size, so only the written part is
                    // used.
                    return new String(chars, 0, byteData);
                }
                // For a bad range, the buffer length, offset and size go to tc7.o; null is
                // returned only if that call returns.
                tc7.o("buffer length=%d, index=%d, size=%d", new Object[]{Integer.valueOf(bytes.length), Integer.valueOf(offset), Integer.valueOf(size)});
                return null;
            default:
                String s = new String(bytes, offset, size, Charsets2.UTF_8);
                // The constructor turns malformed bytes into U+FFFD (65533). When one appears, the
                // string is re-encoded and compared with the source slice, and only a mismatch
                // throws.
                if (s.indexOf(65533) >= 0 && true != Arrays.equals(s.getBytes(Charsets2.UTF_8), Arrays.copyOfRange(bytes, offset, size + offset))) {
                    throw InvalidProtocolException.invalidUtf8();
                }
                return s;
        }
    }

    @Override
    public final int encode(String str, byte[] bytes, int offset, int length) {
        switch (this.kind) {
            case 0: {
                int utf16Length = str.length();
                // limit is the exclusive end of the writable range.
                int limit = length + offset;
                int index;
                char c;
                // Fast path: copy leading ASCII characters directly.
                for (index = 0; index < utf16Length && index + offset < limit && (c = str.charAt(index)) < '\u0080'; ++index) {
                    bytes[index + offset] = (byte) c;
                }
                // Every char was ASCII and fit, so the end is offset plus the string length.
                if (index == utf16Length) {
                    return offset + utf16Length;
                }
                // Writing resumes where the ASCII run stopped, whether it stopped at a wider char
                // or at a full buffer.
                int position = offset + index;
                for (; index < utf16Length; index++) {
                    c = str.charAt(index);
                    // Each branch also needs room for its whole form; a char that does not fit
                    // falls to the last branch.
                    if (c < '\u0080' && position < limit) {
                        bytes[position] = (byte) c;
                        position++;
                    } else if (c < '\u0800' && position <= limit - 2) {
                        int next = position + 1;
                        // The byte cast keeps the low eight bits, so 960 (0x3C0) leaves the 0xC0
                        // marker; 233 gives 0xC3, then 0xA9.
                        bytes[position] = (byte) (c >>> 6 | 960);
                        position += 2;
                        bytes[next] = (byte) (c & 63 | 128);
                    } else if ((c < '\ud800' || '\udfff' < c) && position <= limit - 3) {
                        // 480 (0x1E0) likewise leaves 0xE0, so 8364 becomes 0xE2 0x82 0xAC.
                        bytes[position] = (byte) (c >>> 12 | 480);
                        bytes[position + 1] = (byte) (c >>> 6 & 63 | 128);
                        bytes[position + 2] = (byte) (c & 63 | 128);
                        position += 3;
                    } else {
                        // With four bytes of room, only a surrogate reaches this point, since
                        // every smaller form would have fit.
                        if (position <= limit - 4) {
                            int lowIndex = index + 1;
                            if (lowIndex != str.length()) {
                                char c2 = str.charAt(lowIndex);
                                if (Character.isSurrogatePair(c, c2)) {
                                    int codePoint = Character.toCodePoint(c, c2);
                                    bytes[position] = (byte) (codePoint >>> 18 | 240);
                                    bytes[position + 1] = (byte) (codePoint >>> 12 & 63 | 128);
                                    bytes[position + 2] = (byte) (codePoint >>> 6 & 63 | 128);
                                    bytes[position + 3] = (byte) (codePoint & 63 | 128);
                                    position += 4;
                                    // index moves onto the low surrogate, and the loop's increment
                                    // then skips it.
                                    index = lowIndex;
                                    continue;
                                }
                                index = lowIndex;
                            }
                            // --index undoes the step onto the next char, so a broken pair reports
                            // the surrogate's own index. When the surrogate is the last char, no
                            // step was taken and the index passed is one lower.
                            throw new UnpairedSurrogateException3(--index, utf16Length);
                        }
                        // Short of four bytes of room, an unpaired surrogate is still reported as
                        // such.
                        if ('\ud800' <= c && c <= '\udfff') {
                            int lowIndex = index + 1;
                            if (lowIndex == str.length() || !Character.isSurrogatePair(c, str.charAt(lowIndex))) {
                                throw new UnpairedSurrogateException3(index, utf16Length);
                            }
                        }
                        // The char and the write position go to tc7.s; 0 is returned only if that
                        // call returns.
                        tc7.s(c, position);
                        return 0;
                    }
                }
                return position;
            }
            default: {
                long position = offset;
                long limit = length + position;
                int utf16Length = str.length();
                // Every char needs at least one byte, so a string longer than length cannot fit,
                // and offset plus length must stay within the array. Passing this check lets the
                // ASCII loop skip its room test.
                if (utf16Length <= length && bytes.length - length >= offset) {
                    int index = 0;
                    char c;
                    // Fast path: copy leading ASCII characters directly.
                    while (index < utf16Length && (c = str.charAt(index)) < '\u0080') {
                        MemoryUtil.putByte(bytes, position, (byte) c);
                        ++index;
                        position = 1L + position;
                    }
                    if (index == utf16Length) {
                        return (int) position;
                    }
                    // The byte layouts match kind 0; only the writes go through
                    // MemoryUtil.putByte.
                    for (; index < utf16Length; index++) {
                        c = str.charAt(index);
                        if (c < '\u0080' && position < limit) {
                            MemoryUtil.putByte(bytes, position, (byte) c);
                            position += 1L;
                        } else if (c < '\u0800' && position <= limit - 2L) {
                            // next, and last below, are taken before position advances, so each
                            // byte lands at its own offset.
                            long next = position + 1L;
                            MemoryUtil.putByte(bytes, position, (byte) (c >>> 6 | 960));
                            position += 2L;
                            MemoryUtil.putByte(bytes, next, (byte) (c & 63 | 128));
                        } else if ((c < '\ud800' || '\udfff' < c) && position <= limit - 3L) {
                            MemoryUtil.putByte(bytes, position, (byte) (c >>> 12 | 480));
                            long last = position + 2L;
                            MemoryUtil.putByte(bytes, position + 1L, (byte) (c >>> 6 & 63 | 128));
                            position += 3L;
                            MemoryUtil.putByte(bytes, last, (byte) (c & 63 | 128));
                        } else {
                            if (position <= limit - 4L) {
                                int lowIndex = index + 1;
                                if (lowIndex != utf16Length) {
                                    char c2 = str.charAt(lowIndex);
                                    if (Character.isSurrogatePair(c, c2)) {
                                        int codePoint = Character.toCodePoint(c, c2);
                                        MemoryUtil.putByte(bytes, position, (byte) (codePoint >>> 18 | 240));
                                        MemoryUtil.putByte(bytes, position + 1L, (byte) (codePoint >>> 12 & 63 | 128));
                                        long last = position + 3L;
                                        MemoryUtil.putByte(bytes, position + 2L, (byte) (codePoint >>> 6 & 63 | 128));
                                        position += 4L;
                                        MemoryUtil.putByte(bytes, last, (byte) (codePoint & 63 | 128));
                                        index = lowIndex;
                                        continue;
                                    }
                                    index = lowIndex;
                                }
                                // Reports the same index as kind 0.
                                throw new UnpairedSurrogateException3(--index, utf16Length);
                            }
                            if ('\ud800' <= c && c <= '\udfff') {
                                int lowIndex = index + 1;
                                if (lowIndex == utf16Length || !Character.isSurrogatePair(c, str.charAt(lowIndex))) {
                                    throw new UnpairedSurrogateException3(index, utf16Length);
                                }
                            }
                            // The char and the position go to tc7.g; 0 is returned only if that
                            // call returns.
                            tc7.g(c, position);
                            return 0;
                        }
                    }
                    return (int) position;
                }
                // When the precondition fails, the last char and offset plus length go to tc7.f; 0
                // is returned only if that call returns.
                tc7.f(str.charAt(utf16Length - 1), offset + length);
                return 0;
            }
        }
    }
}
