/*
 * Validates UTF-8 byte ranges and encodes Java strings as UTF-8. isWellFormed skips leading ASCII
 * quickly, then checks each multi-byte sequence according to its lead byte. A sequence cut off by
 * the end of the range is handed to malformedTail. encodedLength counts the bytes a string needs,
 * and encodeInto writes them into a bounded array range. Both reject lone surrogates with
 * UnpairedSurrogateException.
 */
package unnamed;

public abstract class Utf8Codec {
    public static final int EMPTY_FLAG;

    /**
     * Checks bytes from i up to, but not including, i2. Bytes are signed, so ASCII bytes are
     * non-negative and continuation bytes are at most -65.
     */
    public static boolean isWellFormed(int i, int i2, byte[] bArr) {
        while (i < i2 && bArr[i] >= 0) {
            i++;
        }
        if (i >= i2) {
            return true;
        }
        while (i < i2) {
            int i3 = i + 1;
            byte b = bArr[i];
            if (b >= 0) {
                i = i3;
            } else if (b < -32) {
                if (i3 >= i2) {
                    return false;
                }
                if (b < -62 || bArr[i3] > -65) {
                    return false;
                }
                i += 2;
            } else if (b < -16) {
                if (i3 >= i2 - 1) {
                    // Fewer than two bytes follow the lead. malformedTail cannot return 0 here
                    // because the lead byte stays in the low eight bits of its result, so a
                    // truncated sequence makes the method return false.
                    return malformedTail(i3, i2, bArr) == 0;
                }
                int i4 = i + 2;
                byte b2 = bArr[i3];
                // Lead -32 requires a second byte of at least -96, and lead -19 requires one below
                // -96. Together these tests exclude overlong forms and encoded surrogates.
                if (b2 <= -65 && ((b != -32 || b2 >= -96) && (b != -19 || b2 < -96))) {
                    i += 3;
                    if (bArr[i4] > -65) {
                        return false;
                    }
                } else {
                    return false;
                }
            } else if (i3 >= i2 - 2) {
                return malformedTail(i3, i2, bArr) == 0;
            } else {
                int i5 = i + 2;
                byte b3 = bArr[i3];
                // The shifted sum rejects, in a single test, any lead and second-byte pair outside
                // the valid four-byte range. The third and fourth bytes must then be continuation
                // bytes.
                if (b3 <= -65 && (((b << 28) + (b3 + 112)) >> 30) == 0) {
                    int i6 = i + 3;
                    if (bArr[i5] <= -65) {
                        i += 4;
                        if (bArr[i6] > -65) {
                            return false;
                        }
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Counts one byte per char to start with. It adds one more for each char from 128 to 2047,
     * using (127 - c) >>> 31, and two more for each char from 2048 up. A surrogate pair, whose low
     * char is skipped, therefore totals four bytes. For "a€" the result is 2 + 2 = 4.
     */
    public static int encodedLength(String str) {
        int length = str.length();
        int i2 = 0;
        while (i2 < length && str.charAt(i2) < 128) {
            i2++;
        }
        int i3 = length;
        while (true) {
            if (i2 >= length) {
                break;
            }
            char charAt = str.charAt(i2);
            if (charAt < 2048) {
                i3 += (127 - charAt) >>> 31;
                i2++;
            } else {
                int length2 = str.length();
                int i4 = 0;
                while (i2 < length2) {
                    char charAt2 = str.charAt(i2);
                    if (charAt2 < 2048) {
                        i4 += (127 - charAt2) >>> 31;
                    } else {
                        i4 += 2;
                        if (55296 <= charAt2 && charAt2 <= 57343) {
                            if (Character.codePointAt(str, i2) < 65536) {
                                // A lone surrogate has a code point below 65536, so it is
                                // rejected.
                                throw new UnpairedSurrogateException(i2, length2);
                            }
                            i2++;
                        }
                    }
                    i2++;
                }
                i3 += i4;
            }
        }
        // A total below the char count can only come from int overflow, so the message reports the
        // total plus 2^32.
        if (i3 >= length) {
            return i3;
        }
        long j = i3 + 4294967296L;
        StringBuilder sb = new StringBuilder(String.valueOf(j).length() + 34);
        sb.append("UTF-8 length does not fit in int: ");
        sb.append(j);
        throw new IllegalArgumentException(sb.toString());
    }

    /**
     * Writes into bArr starting at offset i, within i2 bytes, and returns the index just past the
     * last byte written. An all-ASCII string returns i + length.
     */
    public static int encodeInto(String str, byte[] bArr, int i, int i2) {
        int i3;
        int i4;
        char charAt;
        int length = str.length();
        int i5 = i + i2;
        int i6 = 0;
        while (true) {
            if (i6 >= length || (i3 = i6 + i) >= i5 || (charAt = str.charAt(i6)) >= 128) {
                break;
            }
            bArr[i3] = (byte) charAt;
            i6++;
        }
        if (i6 == length) {
            return i + length;
        }
        int i7 = i + i6;
        for (; i6 < length; i6++) {
            char charAt2 = str.charAt(i6);
            if (charAt2 < 128 && i7 < i5) {
                bArr[i7] = (byte) charAt2;
                i7++;
            } else if (charAt2 < 2048 && i7 <= i5 - 2) {
                bArr[i7] = (byte) ((charAt2 >>> 6) | 960);
                i4 = i7 + 2;
                bArr[i7 + 1] = (byte) ((charAt2 & '?') | 128);
                i7 = i4;
            } else if ((charAt2 >= 55296 && charAt2 <= 57343) || i7 > i5 - 3) {
                if (i7 <= i5 - 4) {
                    int i8 = i6 + 1;
                    if (i8 != str.length()) {
                        char charAt3 = str.charAt(i8);
                        if (Character.isSurrogatePair(charAt2, charAt3)) {
                            int i9 = i7 + 3;
                            int codePoint = Character.toCodePoint(charAt2, charAt3);
                            bArr[i7] = (byte) ((codePoint >>> 18) | 240);
                            bArr[i7 + 1] = (byte) (((codePoint >>> 12) & 63) | 128);
                            bArr[i7 + 2] = (byte) (((codePoint >>> 6) & 63) | 128);
                            i7 += 4;
                            bArr[i9] = (byte) ((codePoint & 63) | 128);
                            i6 = i8;
                            continue;
                        }
                        i6 = i8;
                    }
                    throw new UnpairedSurrogateException(i6 - 1, length);
                }
                if (55296 > charAt2 || charAt2 > 57343 || (i6 + 1 != str.length() && Character.isSurrogatePair(charAt2, str.charAt(i6 + 1)))) {
                    throw new ArrayIndexOutOfBoundsException("Failed writing " + charAt2 + " at index " + i7);
                }
                throw new UnpairedSurrogateException(i6, length);
            } else {
                bArr[i7] = (byte) ((charAt2 >>> '\f') | 480);
                bArr[i7 + 1] = (byte) (((charAt2 >>> 6) & 63) | 128);
                i4 = i7 + 3;
                bArr[i7 + 2] = (byte) ((charAt2 & '?') | 128);
                i7 = i4;
            }
        }
        return i7;
    }

    // Packs the bytes that follow a lead byte at the end of the input, or returns -1 when they are malformed.
    public static int malformedTail(int i, int i2, byte[] bArr) {
        // i points just past the lead byte, and i2 - i counts the bytes after it. Three or more
        // trailing bytes raise an AssertionError.
        int i4 = i2 - i;
        byte b = bArr[i - 1];
        if (i4 != 0) {
            if (i4 != 1) {
                if (i4 == 2) {
                    byte b2 = bArr[i];
                    byte b3 = bArr[i + 1];
                    if (b <= -12 && b2 <= -65 && b3 <= -65) {
                        return b ^ (b2 << 8) ^ (b3 << 16);
                    }
                } else {
                    throw new AssertionError();
                }
            } else {
                byte b5 = bArr[i];
                if (b <= -12 && b5 <= -65) {
                    return b ^ (b5 << 8);
                }
            }
        } else if (b <= -12) {
            return b;
        }
        return -1;
    }

    static {
        EMPTY_FLAG = 0;
        if (UnsafeSupport.arraysSupported && UnsafeSupport.memorySupported) {
            int baseOffset = ByteArrayInfo.baseOffset;
        }
    }
}
