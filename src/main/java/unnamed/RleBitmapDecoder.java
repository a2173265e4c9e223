/*
 * Lookups and alpha packing are static helpers. decodeField writes palette colors straight into a
 * caller's ARGB array, which is laid out row by row at the rect's width. Each call fills every
 * second row, starting at row 0 or row 1, so two calls are needed for a full image.
 */
package unnamed;

import android.graphics.Rect;

import java.util.Arrays;

/**
 * Holds a four-entry color table and decodes run-length encoded lines of one
 * interlaced field into an ARGB bitmap.
 */
public final class RleBitmapDecoder {
    public boolean isOpaque;
    public boolean isFlipped;
    public int[] pixels;
    public int bitsPerPixel;
    public int compression;
    public Rect bounds;
    /**
     * Indexed by the low two bits of each run code in decodeField.
     */
    public final int[] palette = new int[4];
    public int lastX = -1;
    public int lastY = -1;

    /**
     * An out-of-range index falls back to entry 0 instead of throwing, so the table must not be
     * empty.
     */
    public static int colorAt(int[] table, int index) {
        if (index >= 0 && index < table.length) {
            return table[index];
        }
        return table[0];
    }

    /**
     * alpha is a 4-bit value, and multiplying by 17 spreads 0..15 over 0..255. For example, 15
     * gives 255 and 8 gives 136. Any alpha already in color is replaced.
     */
    public static int withAlpha(int color, int alpha) {
        return color & 0xffffff | alpha * 17 << 24;
    }

    public final void decodeField(BitReader reader, boolean evenField, Rect rect, int[] argb) {
        int width = rect.width();
        int height = rect.height();
        // An odd field starts on row 1 and an even field on row 0. Rows then advance by 2.
        int y = !evenField ? 1 : 0;
        int index = y * width;
        while (true) {
            int x = 0;
            while (true) {
                // Run codes grow by one nibble until the value exceeds the current limit.
                int limit = 1;
                int code = 0;
                int colorIndex;
                int runLength;
                while (true) {
                    // Each nibble read raises the limit fourfold (4, 16, 64, 256), and the code
                    // stops once it reaches the limit. Nibble 5 gives color 1 with run 1. Nibbles
                    // 1,2 give code 18, which is color 2 with run 4. Nibbles 0,0,0,2 give code 2,
                    // and any code below 4 runs to the end of the line.
                    if (code >= limit || limit > 64) {
                        colorIndex = code & 3;
                        runLength = code < 4 ? width : code >> 2;
                        break;
                    }
                    // If fewer than 4 bits remain partway through a code, the field stops with no
                    // error, and the rest of argb keeps its old contents.
                    if (reader.bitsLeft() < 4) {
                        colorIndex = -1;
                        runLength = 0;
                        break;
                    }
                    code = code << 4 | reader.readBits(4);
                    limit <<= 2;
                }
                if (colorIndex < 0) {
                    return;
                }
                // The run is clipped at the line end, so a long run never spills into the next
                // row.
                int length = Math.min(runLength, width - x);
                if (length > 0) {
                    int end = index + length;
                    Arrays.fill(argb, index, end, palette[colorIndex]);
                    x += length;
                    index = end;
                }
                // A finished row moves two rows down and realigns the reader to a byte boundary,
                // because each encoded line starts on a fresh byte.
                if (x >= width) {
                    y += 2;
                    if (y >= height) {
                        return;
                    }
                    index = y * width;
                    reader.byteAlign();
                    break;
                }
            }
        }
    }
}
