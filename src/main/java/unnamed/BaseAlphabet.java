/*
 * Describes an encoding alphabet: its characters, a reverse table from ASCII character to index,
 * and chunk sizes derived from the bits each character carries. The two-argument constructor
 * builds the reverse table itself and turns padding off, while the four-argument one takes both
 * from the caller. Equality and hashing look only at the characters and the padding flag.
 */
package unnamed;

import java.math.RoundingMode;
import java.util.Arrays;

public final class BaseAlphabet {

    /**
     * Maps each ASCII character to its index in {@code chars}; characters not in the alphabet
     * map to {@code -1}.
     */
    private static byte[] buildDecodeTable(char[] chars) {
        byte[] table = new byte[128];
        Arrays.fill(table, (byte) -1);
        for (int i = 0; i < chars.length; i++) {
            char c = chars[i];
            // Characters at 128 or above are rejected because the table has only 128 slots.
            if (c >= 128) {
                ArgumentErrors.throwIllegalArgument(MessageFormatter.format("Non-ASCII character: %s", c));
                throw null;
            }
            // A slot that no longer holds -1 was already claimed by an earlier character, so a
            // repeated character is refused.
            if (table[c] != -1) {
                ArgumentErrors.throwIllegalArgument(MessageFormatter.format("Duplicate character: %s", c));
                throw null;
            }
            table[c] = (byte) i;
        }
        return table;
    }

    public final String name;
    public final char[] chars;
    public final int bitsPerChar;
    public final int charsPerChunk;
    public final int bytesPerChunk;
    public final int lastCharIndex;
    public final byte[] decodeTable;
    public final boolean padded;

    public BaseAlphabet(String name, char[] chars) {
        this(name, chars, buildDecodeTable(chars), /* padded= */ false);
    }

    public BaseAlphabet(String name, char[] chars, byte[] decodeTable, boolean padded) {
        this.name = name;
        // A null array fails here with NullPointerException, before any field derived from it is
        // computed.
        chars.getClass();
        this.chars = chars;
        // Any ArithmeticException from log2 is reported as an IllegalArgumentException that names
        // the alphabet length.
        try {
            int length = chars.length;
            RoundingMode mode = RoundingMode.UNNECESSARY;
            this.bitsPerChar = ListFilters.log2(length);
        } catch (ArithmeticException e) {
            throw new IllegalArgumentException("Illegal alphabet length " + chars.length, e);
        }

        // A chunk is the smallest run of characters that fills whole bytes. For 64 characters,
        // bitsPerChar is 6 with 1 trailing zero, giving 1 << 2 = 4 characters and 6 >> 1 = 3
        // bytes, which is 24 bits either way. For 32 characters, 5 bits give 8 characters and 5
        // bytes.
        int trailingZeros = Integer.numberOfTrailingZeros(bitsPerChar);
        int bitBufferSize = 1 << (3 - trailingZeros);
        this.charsPerChunk = bitBufferSize;
        this.bytesPerChunk = bitsPerChar >> trailingZeros;

        this.lastCharIndex = chars.length - 1;

        this.decodeTable = decodeTable;

        boolean[] validPadding = new boolean[charsPerChunk];
        for (int i = 0; i < bytesPerChunk; i++) {
            RoundingMode mode = RoundingMode.CEILING;
            validPadding[ListFilters.divideCeiling(i * 8, bitsPerChar)] = true;
        }
        this.padded = padded;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof BaseAlphabet) {
            BaseAlphabet that = (BaseAlphabet) o;
            // The name and decode table are ignored, so two alphabets with the same characters and
            // padding flag are equal even if their names differ.
            return this.padded == that.padded && Arrays.equals(this.chars, that.chars);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(chars) + (padded ? 1231 : 1237);
    }

    @Override
    public String toString() {
        return name;
    }
}
