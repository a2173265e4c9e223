/*
 * Decodes HPACK header-block primitives from a buffered byte source: prefixed integers,
 * length-prefixed strings that may be Huffman-coded, and lookups in the static and dynamic header
 * tables. The dynamic table array fills from its end toward index 0, so the newest entry sits at
 * headIndex + 1 and the oldest at the last slot. insertEntry adds at the head and evicts from the
 * tail to stay within maxDynamicTableSize, and it appends every entry to pendingEntries.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;

public final class HpackReader {
    /**
     * Occupied slots run from headIndex + 1 to the end of the array, and headIndex is the next
     * free slot.
     */
    public HeaderEntry[] dynamicTable;
    public int dynamicCount;
    public int dynamicSize;
    public int headIndex;
    public int maxDynamicTableSize;
    public final BufferedInput source;
    public final ArrayList pendingEntries;

    public HpackReader(ByteSource byteSource) {
        this.pendingEntries = new ArrayList();
        this.maxDynamicTableSize = 4096;
        this.source = new BufferedInput(byteSource);
        this.dynamicTable = new HeaderEntry[8];
        this.headIndex = 7;
    }

    /**
     * Walks from the oldest entry toward the newest, dropping entries until the requested bytes
     * are covered; the return value counts entries, not bytes. Needing 100 bytes when the two
     * oldest entries are 60 each drops both and returns 2. The surviving entries are then shifted
     * up by that count so they stay packed against the array's end.
     */
    public final int evictEntries(int bytesNeeded) {
        int bytesToFree = 0;
        if (bytesNeeded > 0) {
            for (int index = this.dynamicTable.length - 1; index >= this.headIndex && bytesNeeded > 0; index--) {
                HeaderEntry entry = this.dynamicTable[index];
                int entrySize = entry.size;
                bytesNeeded -= entrySize;
                this.dynamicSize -= entrySize;
                this.dynamicCount--;
                bytesToFree++;
            }
            HeaderEntry[] table = this.dynamicTable;
            int head = this.headIndex;
            System.arraycopy(table, head + 1, table, head + 1 + bytesToFree, this.dynamicCount);
            this.headIndex += bytesToFree;
        }
        return bytesToFree;
    }

    public final ByteString2 getEntry(int index) throws IOException {
        if (index >= 0) {
            HeaderEntry[] staticTable = HeaderTable.STATIC_TABLE;
            if (index <= staticTable.length - 1) {
                return staticTable[index].name;
            }
        }
        // Indices past the static table count into the dynamic table from the newest entry, so
        // index STATIC_TABLE.length reads slot headIndex + 1.
        int dynamicIndex = this.headIndex + 1 + (index - HeaderTable.STATIC_TABLE.length);
        if (dynamicIndex >= 0) {
            HeaderEntry[] table = this.dynamicTable;
            if (dynamicIndex < table.length) {
                HeaderEntry entry = table[dynamicIndex];
                return entry.name;
            }
        }
        throw new IOException("Header index too large " + (index + 1));
    }

    public final void insertEntry(HeaderEntry entry) {
        this.pendingEntries.add(entry);
        int entrySize = entry.size;
        int maximumBytes = this.maxDynamicTableSize;
        // An entry larger than the whole budget empties the table and is not stored, though it
        // stays in pendingEntries.
        if (entrySize > maximumBytes) {
            ArrayHelpers.fill(this.dynamicTable, (Object) null);
            this.headIndex = this.dynamicTable.length - 1;
            this.dynamicCount = 0;
            this.dynamicSize = 0;
            return;
        }
        evictEntries((this.dynamicSize + entrySize) - maximumBytes);
        int newCount = this.dynamicCount + 1;
        HeaderEntry[] table = this.dynamicTable;
        if (newCount > table.length) {
            // Doubling copies the old array into the upper half, which keeps the entries against
            // the end, and points headIndex at the last slot of the empty lower half.
            HeaderEntry[] grown = new HeaderEntry[table.length * 2];
            System.arraycopy(table, 0, grown, table.length, table.length);
            this.headIndex = this.dynamicTable.length - 1;
            this.dynamicTable = grown;
        }
        int slot = this.headIndex;
        this.headIndex = slot - 1;
        this.dynamicTable[slot] = entry;
        this.dynamicCount++;
        this.dynamicSize += entrySize;
    }

    public final ByteString2 readString() {
        BufferedInput source = this.source;
        byte firstByte = source.readByte();
        byte[] emptyBytes = HttpUtils.EMPTY_BYTE_ARRAY;
        int accumulator = 0;
        // The high bit of the length prefix marks a Huffman-encoded string.
        boolean huffmanEncoded = (firstByte & 0x80) == 128;
        long length = readInt(firstByte & 0xff, 127);
        if (huffmanEncoded) {
            Buffer2 sink = new Buffer2();
            int[] codes = HuffmanCodec.CODES;
            HuffmanNode root = HuffmanCodec.ROOT;
            HuffmanNode node = root;
            int bitCount = 0;
            for (long i = 0L; i < length; i += 1L) {
                byte nextByte = source.readByte();
                byte[] emptyBytes2 = HttpUtils.EMPTY_BYTE_ARRAY;
                accumulator = accumulator << 8 | nextByte & 0xff;
                bitCount += 8;
                // While at least 8 unread bits remain, their top 8 bits index the current node's
                // children. A leaf emits its symbol and consumes only its code length; an inner
                // node consumes all 8 bits and becomes the next lookup level.
                while (bitCount >= 8) {
                    HuffmanNode[] children = (HuffmanNode[]) node.children;
                    node = children[accumulator >>> bitCount - 8 & 0xff];
                    if ((HuffmanNode[]) node.children == null) {
                        sink.writeByte(node.symbol);
                        bitCount -= node.terminalBits;
                        node = root;
                        continue;
                    }
                    bitCount -= 8;
                }
            }
            // Leftover bits are zero-padded to 8 for one more lookup; decoding stops at an inner
            // node or at a code longer than the remaining bits, so those bits are treated as
            // padding.
            while (bitCount > 0) {
                HuffmanNode[] children = (HuffmanNode[]) node.children;
                HuffmanNode child = children[accumulator << 8 - bitCount & 0xff];
                int terminalBits = child.terminalBits;
                if ((HuffmanNode[]) child.children != null || terminalBits > bitCount) {
                    break;
                }
                sink.writeByte(child.symbol);
                bitCount -= terminalBits;
                node = root;
            }
            return sink.readByteString(sink.size);
        }
        return source.readByteString(length);
    }

    /**
     * Reads a prefixed integer. Values below prefixMask fit in the first byte; otherwise each
     * continuation byte adds 7 bits, lowest group first, until a byte with the high bit clear.
     * With prefixMask 127, the bytes 0x7F, 0x81, 0x01 give 127 + 1 + (1 << 7) = 256.
     */
    public final int readInt(int firstByte, int prefixMask) {
        int result = firstByte & prefixMask;
        if (result < prefixMask) {
            return result;
        }
        int shift = 0;
        while (true) {
            byte nextByte = this.source.readByte();
            byte[] emptyBytes = HttpUtils.EMPTY_BYTE_ARRAY;
            int value = nextByte & 255;
            if ((nextByte & 128) == 0) {
                return prefixMask + (value << shift);
            }
            prefixMask += (nextByte & 127) << shift;
            shift += 7;
        }
    }
}
