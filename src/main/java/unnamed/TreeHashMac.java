/*
 * The same three object fields and two int fields serve three separate uses, and the array types
 * stored in them decide which methods apply. As a block-cipher MAC, auxStorage buffers input,
 * storage receives the chained output and digest is a ChainedBlockCipher. In that mode update
 * processes full blocks, and doFinal zero-pads the rest and copies macSize bytes out. As a heap,
 * pushKey and swapEntries use storage as keys, auxStorage as handles and digest as a slot table.
 * writeDigest hashes a prefix, both counters and a suffix into a HashDigest.
 */
package unnamed;

public final class TreeHashMac implements MacAlgorithm {

    public Object storage;
    public Object auxStorage;
    public Object digest;

    /**
     * Holds the buffer write position in the MAC, the entry count in the heap, and a hashed
     * counter in writeDigest.
     */
    public int bufferOffset;
    /**
     * Holds the output length in the MAC, the free-slot list head in the heap, and a hashed
     * counter in writeDigest.
     */
    public int macSize;

    public final int getMacSize() {
        return this.macSize;
    }

    public TreeHashMac(byte[] storage, byte[] auxStorage, HashDigest digest) {
        super();
        this.storage = storage;
        this.auxStorage = auxStorage;
        this.digest = digest;
    }

    public TreeHashMac() {
    }

    public final void init(ByteSource2 c) {
        this.reset();
        ((ChainedBlockCipher) this.digest).init(true, c);
    }

    public final void update(byte in) {
        byte[] buffer = (byte[]) this.auxStorage;
        // A full buffer is processed only when another byte arrives, so the last block always
        // stays buffered for doFinal.
        if (this.bufferOffset == buffer.length) {
            ((ChainedBlockCipher) this.digest).processBlock(0, 0, buffer, (byte[]) this.storage);
            this.bufferOffset = 0;
        }

        buffer[bufferOffset++] = in;
    }

    /**
     * len is the start offset into in, and noOfBytes is the number of bytes to take.
     */
    public final void update(byte[] in, int len, int noOfBytes) {
        byte[] mac = (byte[]) this.storage;
        byte[] buffer = (byte[]) this.auxStorage;
        ChainedBlockCipher chain = (ChainedBlockCipher) this.digest;
        if (noOfBytes < 0) {
            CoroutineErrors.fail("Can't have a negative input length!");
        } else {
            int blockSize = chain.cipher.getBlockSize();
            int gap = blockSize - this.bufferOffset;
            int offset = len;
            int remaining = noOfBytes;
            // The strict comparison means input that exactly fills the gap is only buffered. With
            // a block size of 16, a bufferOffset of 10 and 20 bytes, 6 bytes complete one block,
            // which is processed, and the other 14 are buffered.
            if (noOfBytes > gap) {
                System.arraycopy(in, len, buffer, this.bufferOffset, gap);
                chain.processBlock(0, 0, buffer, mac);
                this.bufferOffset = 0;
                remaining = noOfBytes - gap;
                offset = len + gap;
            }

            // whole blocks are processed straight from the input
            for (; remaining > blockSize; offset += blockSize) {
                chain.processBlock(offset, 0, in, mac);
                remaining -= blockSize;
            }

            System.arraycopy(in, offset, buffer, this.bufferOffset, remaining);
            this.bufferOffset += remaining;
        }
    }

    public final int doFinal(byte[] out, int outOff) {
        int macLength = this.macSize;
        byte[] mac = (byte[]) this.storage;
        byte[] buffer = (byte[]) this.auxStorage;
        ChainedBlockCipher chain = (ChainedBlockCipher) this.digest;
        int blockSize = chain.cipher.getBlockSize();

        // pad the last block with zeros
        while (this.bufferOffset < blockSize) {
            buffer[this.bufferOffset] = (byte) 0;
            ++this.bufferOffset;
        }

        chain.processBlock(0, 0, buffer, mac);
        System.arraycopy(mac, 0, out, outOff, macLength);
        // The reset leaves the object ready for a new message under the same key.
        this.reset();
        return macLength;
    }

    public final void reset() {
        byte[] buffer = (byte[]) this.auxStorage;
        int length = buffer.length;

        for (int index = 0; index < length; ++index) {
            buffer[index] = (byte) 0;
        }

        this.bufferOffset = 0;
        ((ChainedBlockCipher) this.digest).reset();
    }

    /**
     * Returns a handle that keeps identifying the key even after swaps move it within the heap.
     */
    public final int pushKey(long key) {
        int required = this.bufferOffset + 1;
        long[] keys = (long[]) this.storage;
        int capacity = keys.length;
        // Keys and handles double in size together, for example from 4 to 8 when a fifth entry
        // arrives.
        if (required > capacity) {
            int newCapacity = capacity * 2;
            long[] newKeys = new long[newCapacity];
            int[] newHandles = new int[newCapacity];
            ArrayUtils.copyLongs(0, 0, keys.length, keys, newKeys);
            ArrayUtils.copyInts(0, 0, keys.length, (int[]) this.auxStorage, newHandles);
            this.storage = newKeys;
            this.auxStorage = newHandles;
        }

        int index = this.bufferOffset;
        this.bufferOffset = index + 1;
        int slotCount = ((int[]) this.digest).length;
        // The slot table grows once the free head reaches its length. Fresh slots link to slot +
        // 1, and the old entries are copied over the first slotCount slots. For example, a length
        // of 4 becomes 8, with slots 4 to 7 pointing to 5 to 8.
        if (this.macSize >= slotCount) {
            int newSlotCount = slotCount * 2;
            int[] newSlots = new int[newSlotCount];

            // each free slot links to the next one
            for (int slot = 0; slot < newSlotCount; ++slot) {
                newSlots[slot] = slot + 1;
            }

            ArrayUtils.copyInts(0, 0, slotCount, (int[]) this.digest, newSlots);
            this.digest = newSlots;
        }

        // The free head is popped as the new handle, and the handle's slot then records the key's
        // heap index.
        int handle = this.macSize;
        int[] slots = (int[]) this.digest;
        this.macSize = slots[handle];
        long[] currentKeys = (long[]) this.storage;
        currentKeys[index] = key;
        ((int[]) this.auxStorage)[index] = handle;
        slots[handle] = index;

        // move the new key up while its parent is larger
        int parent;
        // The key sifts up the heap: parent = (index + 1 >> 1) - 1, so index 5 has parent 2. It
        // stops at a parent no larger than the key, so equal keys stay in place.
        for (; index > 0; index = parent) {
            parent = (index + 1 >> 1) - 1;
            if (Objects2.compare(currentKeys[parent], key) <= 0) {
                break;
            }

            this.swapEntries(parent, index);
        }

        return handle;
    }

    public final void writeDigest(int outputOffset, boolean timingSafe, byte[] target) {
        HashDigest hash = (HashDigest) this.digest;
        // The target must hold a full digest from outputOffset onward.
        if (target.length - outputOffset < hash.getDigestSize()) {
            CoroutineErrors.fail("target length is less than digest size.");
        } else {
            byte[] prefix = (byte[]) this.storage;
            hash.update(prefix, 0, prefix.length);
            // The hash input is the prefix, bufferOffset as 4 big-endian bytes, the low 2 bytes of
            // macSize, one 0xFF byte, then the suffix. For example, counters of 1 and 2 give 00 00
            // 00 01 00 02 FF.
            hash.update((byte) (this.bufferOffset >>> 24));
            hash.update((byte) (this.bufferOffset >>> 16));
            hash.update((byte) (this.bufferOffset >>> 8));
            hash.update((byte) this.bufferOffset);
            hash.update((byte) (this.macSize >>> 8));
            hash.update((byte) this.macSize);
            hash.update((byte) -1);
            byte[] suffix = (byte[]) this.auxStorage;
            hash.update(suffix, 0, suffix.length);
            hash.doFinal(target, outputOffset);

            if (timingSafe) {
                // After each output macSize is incremented, so the next call hashes a different
                // counter.
                ++this.macSize;
            }

        }
    }

    /**
     * After the swap, the slot table is repointed so that slots[handles[i]] == i holds for both
     * positions.
     */
    public void swapEntries(int firstIndex, int secondIndex) {
        long[] keys = (long[]) this.storage;
        int[] handles = (int[]) this.auxStorage;
        int[] slots = (int[]) this.digest;
        long key = keys[firstIndex];
        keys[firstIndex] = keys[secondIndex];
        keys[secondIndex] = key;
        int handle = handles[firstIndex];
        handles[firstIndex] = handles[secondIndex];
        handles[secondIndex] = handle;
        slots[handles[firstIndex]] = firstIndex;
        slots[handles[secondIndex]] = secondIndex;
    }
}
