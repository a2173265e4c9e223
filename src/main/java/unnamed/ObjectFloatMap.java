/*
 * Open-addressing hash map from object keys to primitive float values. It stores keys and values
 * in parallel arrays beside a metadata array of longs that holds one control byte per slot. A
 * control byte below 128 is the 7-bit hash tag of a full slot; 128 marks empty, 254 marks a
 * deleted or not-yet-placed slot, and 255 is the end sentinel. Lookups and inserts scan eight
 * control bytes at a time with word-wide bit tricks and compare keys only on tag matches. insert
 * rehashes in place or grows through allocate when its budget runs out, and equals, hashCode and
 * toString walk only the full slots.
 */
package unnamed;

import java.util.Arrays;
import java.util.NoSuchElementException;

/**
 * A slot's key, value and control byte share one index; its control byte lives in metadata word
 * slot >> 3 at bit offset (slot & 7) * 8.
 */
public final class ObjectFloatMap {
    public Object[] keys = ObjectArrays.EMPTY;
    public float[] values = FloatArrays.EMPTY;
    /**
     * Holds one word beyond the slots. The byte at index mask is the 255 sentinel, and the last
     * word repeats the first group so that eight-byte reads near the end wrap around.
     */
    public long[] metadata = BufferSizing.MASKS;
    public int size;
    /**
     * Doubles as the slot count and the wraparound mask that probe positions are reduced with. It
     * is at least 7 once capacity is positive.
     */
    public int mask;
    /**
     * Counts the inserts into never-used (128) slots still allowed before insert must rehash or
     * grow. Reusing a 254 slot does not consume it.
     */
    public int growthLeft;

    public ObjectFloatMap(int initialCapacity) {
        // A negative capacity is rejected before any array is allocated.
        if (initialCapacity < 0) {
            ErrorThrower.throwIllegalArgument("Capacity must be a positive value.");
            throw null;
        }
        allocate(BufferSizing.nextPowerOfTwo(initialCapacity));
    }

    public final int findEmptySlot(int hash1) {
        int mask = this.mask;
        // The start comes from the caller's hash1. The result is a 128 or 254 slot, never the 255
        // sentinel.
        int probeOffset = hash1 & mask;
        int probeIndex = 0;
        while (true) {
            long[] metadata = this.metadata;
            int groupIndex = probeOffset >> 3;
            int shift = (probeOffset & 7) << 3;
            long low = metadata[groupIndex] >>> shift;
            // Joins two adjacent words so that the eight control bytes starting at probeOffset sit
            // in one long. When shift is 0, -(long) shift >> 63 is 0 and drops the second word;
            // this matters because Java treats a shift by 64 as a shift by 0.
            long group = metadata[groupIndex + 1] << 64 - shift & -(long) shift >> 63 | low;
            // Flags each byte with bit 7 set and bit 0 clear. That holds for 128 and 254, but not
            // for 255 or any tag below 128.
            long emptyBits = group & ~group << 7 & 0x8080808080808080L;
            if (emptyBits != 0L) {
                // The lowest flagged bit marks the first free byte; >> 3 turns the bit position
                // into a byte index. Example: 23 trailing zeros gives byte 2.
                return probeOffset + (Long.numberOfTrailingZeros(emptyBits) >> 3) & mask;
            }
            // Each miss widens the step by eight more slots, so offsets advance by 8, 16, 24 and
            // so on from the start.
            probeIndex += 8;
            probeOffset = probeOffset + probeIndex & mask;
        }
    }

    /**
     * Returns the slot that holds key, or -1 when it is absent. A null key is accepted and hashes
     * as 0.
     */
    public final int findKeyIndex(Object key) {
        int probeIndex = 0;
        // The hash is multiplied by a fixed odd constant and the low half is folded into the high
        // half. The low 7 bits become the stored tag and the bits above them become the probe
        // start.
        int hashCode = (key != null ? key.hashCode() : 0) * -862048943;
        int hash = hashCode ^ hashCode << 16;
        int hash2 = hash & 0x7f;
        int mask = this.mask;
        int probeOffset = hash >>> 7;
        while (true) {
            int start = probeOffset & mask;
            long[] metadata = this.metadata;
            int groupIndex = start >> 3;
            int shift = (start & 7) << 3;
            long low = metadata[groupIndex] >>> shift;
            long group = metadata[groupIndex + 1] << 64 - shift & -(long) shift >> 63 | low;
            // XOR with the tag repeated in all eight bytes leaves a zero byte wherever a control
            // byte equals the tag.
            long matches = hash2 * 72340172838076673L ^ group;
            // The zero-byte test only narrows the search, so each candidate is confirmed with
            // ObjectUtils.areEqual. bits &= bits - 1 drops the lowest candidate.
            for (long bits = ~matches & matches - 72340172838076673L & 0x8080808080808080L; bits != 0L; bits &= bits - 1L) {
                int index = (Long.numberOfTrailingZeros(bits) >> 3) + start & mask;
                if (ObjectUtils.areEqual(this.keys[index], key)) {
                    return index;
                }
            }
            // A byte with bit 7 set and bit 1 clear can only be 128, an empty slot. Finding one
            // ends the search with -1; 254 slots do not stop the probe.
            if ((group & ~group << 6 & 0x8080808080808080L) != 0L) {
                return -1;
            }
            probeIndex += 8;
            probeOffset = start + probeIndex;
        }
    }

    public final float getOrThrow(Object key) {
        int index = findKeyIndex(key);
        if (index >= 0) {
            return this.values[index];
        }
        // A -1 from findKeyIndex becomes a NoSuchElementException that names the key.
        throw new NoSuchElementException("There is no key " + key + " in the map");
    }

    /**
     * Replaces all three arrays and drops their contents, so callers that must keep entries copy
     * them first. growthLeft is computed from the current size, which must already count any
     * entries about to be reinserted.
     */
    public final void allocate(int capacity) {
        int newMask;
        if (capacity > 0) {
            newMask = Math.max(7, BufferSizing.highestBitMask(capacity));
        } else {
            newMask = 0;
        }
        this.mask = newMask;
        long[] newMetadata;
        if (newMask == 0) {
            newMetadata = BufferSizing.MASKS;
        } else {
            // Covers mask + 1 control bytes plus the trailing copy, in whole words. Mask 7 gives
            // (22 & ~7) >> 3 = 2 words; mask 15 gives 3.
            int groupCount = (newMask + 15 & ~7) >> 3;
            newMetadata = new long[groupCount];
            // Every control byte starts as 128, the empty marker.
            Arrays.fill(newMetadata, 0, groupCount, -9187201950435737472L);
        }
        this.metadata = newMetadata;
        // mark the sentinel slot at the end of the table
        int sentinelGroup = newMask >> 3;
        long groupWord = newMetadata[sentinelGroup];
        // For mask 7 this sets byte 7 of word 0 to 255, which stops findEmptySlot from ever
        // returning index mask.
        long sentinel = 255L << ((newMask & 7) << 3);
        newMetadata[sentinelGroup] = groupWord & ~sentinel | sentinel;
        this.growthLeft = BufferSizing.shrinkCapacity(this.mask) - this.size;
        // The key and value arrays get mask entries, one for each slot before the sentinel.
        this.keys = new Object[newMask];
        this.values = new float[newMask];
    }

    /**
     * Stores value under key and replaces the value of an equal key that is already present.
     * Unlike findKeyIndex, this calls key.hashCode() directly, so a null key throws
     * NullPointerException.
     */
    public final void insert(FloatMapKey key, float value) {
        int hashCode = key.hashCode() * -862048943;
        int hash = hashCode ^ hashCode << 16;
        int hash1 = hash >>> 7;
        int hash2 = hash & 0x7f;
        int mask = this.mask;
        int probeOffset = hash1 & mask;
        int probeIndex = 0;
        while (true) {
            long[] metadata = this.metadata;
            int groupIndex = probeOffset >> 3;
            int shift = (probeOffset & 7) << 3;
            long low = metadata[groupIndex] >>> shift;
            long group = -(long) shift >> 63 & metadata[groupIndex + 1] << 64 - shift | low;
            long tag = hash2;
            long matches = group ^ tag * 72340172838076673L;
            long candidates = matches - 72340172838076673L & ~matches & 0x8080808080808080L;
            while (true) {
                int index;
                if (candidates != 0L) {
                    index = (Long.numberOfTrailingZeros(candidates) >> 3) + probeOffset & mask;
                    // When an equal key is found, index stays non-negative and only the value is
                    // overwritten.
                    if (!ObjectUtils.areEqual(this.keys[index], key)) {
                        candidates &= candidates - 1L;
                        continue;
                    }
                } else {
                    // No empty byte in this group means the key may lie further along the probe,
                    // so the search moves to the next group.
                    if ((group & ~group << 6 & 0x8080808080808080L) == 0L) {
                        probeIndex += 8;
                        probeOffset = probeOffset + probeIndex & mask;
                        break;
                    }
                    // The new key goes into the first free slot (128 or 254) on its own probe
                    // sequence, which can come before the group where the search stopped.
                    int slot = findEmptySlot(hash1);
                    // Growth is needed only when no budget is left and the chosen slot is a
                    // never-used 128; reusing a 254 slot adds no load.
                    if (this.growthLeft == 0 && (this.metadata[slot >> 3] >> ((slot & 7) << 3) & 0xffL) != 254L) {
                        int currentMask = this.mask;
                        // The table is rehashed in place when it has more than 8 slots and size is
                        // at most 25/32 of mask; otherwise it grows. Example: mask 15 with size 11
                        // gives 352 <= 375 and rehashes, while size 12 gives 384 > 375 and grows.
                        if (currentMask > 8 && Long.compareUnsigned(this.size * 32L, currentMask * 25L) <= 0) {
                            // rehash in place, dropping deleted entries
                            long[] table = this.metadata;
                            int capacity = this.mask;
                            Object[] keys = this.keys;
                            float[] values = this.values;
                            int groupCount = capacity + 7 >> 3;
                            for (int g = 0; g < groupCount; g++) {
                                long highBits = table[g] & 0x8080808080808080L;
                                // Turns every full byte into 254 and every 128, 254 or 255 byte
                                // into 128. After this, 254 marks a key that still has to be
                                // placed.
                                table[g] = 0xfefefefefefefefeL & ~highBits + (highBits >>> 7);
                            }
                            int lastIndex = ArrayUtils.lastIndex(table);
                            int beforeLast = lastIndex - 1;
                            // Restores the 255 sentinel in the top byte of the word just before
                            // the trailing copy.
                            table[beforeLast] = table[beforeLast] & 0xffffffffffffffL | 0xff00000000000000L;
                            table[lastIndex] = table[0];
                            int current = 0;
                            while (current != capacity) {
                                int wordIndex = current >> 3;
                                long word = table[wordIndex];
                                int bitShift = (current & 7) << 3;
                                long control = word >> bitShift & 0xffL;
                                // Only bytes marked 254 still need placing, so this condition
                                // reduces to control != 254.
                                if (control == 128L || control != 254L) {
                                    current++;
                                    continue;
                                }
                                Object existing = keys[current];
                                int existingHashCode = (existing != null ? existing.hashCode() : 0) * -862048943;
                                int existingHash = existingHashCode ^ existingHashCode << 16;
                                int existingHash1 = existingHash >>> 7;
                                int target = findEmptySlot(existingHash1);
                                int probeStart = existingHash1 & capacity;
                                // If the free target and the current slot fall in the same
                                // eight-slot group of this key's probe sequence, a lookup reaches
                                // the key just as fast where it is. The key stays put and only its
                                // tag is written back.
                                if ((target - probeStart & capacity) / 8 == (current - probeStart & capacity) / 8) {
                                    table[wordIndex] = (long) (existingHash & 0x7f) << bitShift | table[wordIndex] & ~(255L << bitShift);
                                    table[table.length - 1] = table[0] & 0xffffffffffffffL | 0x8000000000000000L;
                                    current++;
                                    continue;
                                }
                                int targetWordIndex = target >> 3;
                                long targetWord = table[targetWordIndex];
                                int targetShift = (target & 7) << 3;
                                // A 128 target is free, so the entry moves there and its old slot
                                // becomes empty.
                                if ((targetWord >> targetShift & 0xffL) == 128L) {
                                    table[targetWordIndex] = ~(255L << targetShift) & targetWord | (long) (existingHash & 0x7f) << targetShift;
                                    table[wordIndex] = table[wordIndex] & ~(255L << bitShift) | 128L << bitShift;
                                    keys[target] = keys[current];
                                    keys[current] = null;
                                    values[target] = values[current];
                                    values[current] = 0.0F;
                                } else {
                                    // The target holds another key still marked 254. The two
                                    // entries swap, the moved key gets its tag, and current steps
                                    // back so the swapped-in key is handled at this slot next.
                                    table[targetWordIndex] = (long) (existingHash & 0x7f) << targetShift | ~(255L << targetShift) & targetWord;
                                    Object swappedKey = keys[target];
                                    keys[target] = keys[current];
                                    keys[current] = swappedKey;
                                    float swappedValue = values[target];
                                    values[target] = values[current];
                                    values[current] = swappedValue;
                                    current--;
                                }
                                // Keeps the trailing copy in step with word 0 after each change,
                                // with its top byte set to 128.
                                table[table.length - 1] = table[0] & 0xffffffffffffffL | 0x8000000000000000L;
                                current++;
                            }
                            // Rehashing leaves size unchanged, so the budget is recomputed from
                            // it.
                            this.growthLeft = BufferSizing.shrinkCapacity(this.mask) - this.size;
                        } else {
                            // The old arrays are held before allocate rebuilds empty ones, so
                            // their entries can be copied across.
                            int newCapacity = BufferSizing.growCapacity(this.mask);
                            long[] oldMetadata = this.metadata;
                            Object[] oldKeys = this.keys;
                            float[] oldValues = this.values;
                            int oldCapacity = this.mask;
                            allocate(newCapacity);
                            long[] newMetadata = this.metadata;
                            Object[] newKeys = this.keys;
                            float[] newValues = this.values;
                            int newMask = this.mask;
                            for (int i = 0; i < oldCapacity; i++) {
                                // Control bytes below 128 mark full slots. Each one is reinserted
                                // by hash without comparing keys, since the old keys are already
                                // distinct.
                                if ((oldMetadata[i >> 3] >> ((i & 7) << 3) & 0xffL) < 128L) {
                                    Object existing = oldKeys[i];
                                    int existingHashCode = (existing != null ? existing.hashCode() : 0) * -862048943;
                                    int existingHash = existingHashCode ^ existingHashCode << 16;
                                    // This reads the new metadata, because allocate has replaced
                                    // this.metadata.
                                    int target = findEmptySlot(existingHash >>> 7);
                                    int targetWordIndex = target >> 3;
                                    int targetShift = (target & 7) << 3;
                                    // The updated word is written both at its own index and at
                                    // (target - 7 & mask) + (mask & 7) >> 3. For a slot in the
                                    // first group that second index is the trailing copy; for any
                                    // other slot it is the same word. Example with mask 15: target
                                    // 2 gives (11 + 7) >> 3 = 2, the copy of word 0, and target 10
                                    // gives (3 + 7) >> 3 = 1, its own word.
                                    newMetadata[(target - 7 & newMask) + (newMask & 7) >> 3] = newMetadata[targetWordIndex] = newMetadata[targetWordIndex] & ~(255L << targetShift)
                                            | (long) (existingHash & 0x7f) << targetShift;
                                    newKeys[target] = existing;
                                    newValues[target] = oldValues[i];
                                }
                            }
                        }
                        // The table has changed, so the free slot is looked up again.
                        slot = findEmptySlot(hash1);
                    }
                    this.size++;
                    int left = this.growthLeft;
                    long[] table = this.metadata;
                    int slotWordIndex = slot >> 3;
                    long slotWord = table[slotWordIndex];
                    int slotShift = (slot & 7) << 3;
                    // The budget drops only when the slot was a never-used 128; a reused 254 slot
                    // leaves it unchanged.
                    this.growthLeft = left - ((slotWord >> slotShift & 0xffL) == 128L ? 1 : 0);
                    int currentMask = this.mask;
                    // Uses the same two-place write as the grow path, this time storing the new
                    // key's tag.
                    table[(slot - 7 & currentMask) + (currentMask & 7) >> 3] = table[slotWordIndex] = slotWord & ~(255L << slotShift) | tag << slotShift;
                    // A new slot is encoded as the negative ~slot here and decoded below, so the
                    // key and value stores that follow serve both outcomes.
                    index = ~slot;
                }
                // index ^= -1 undoes ~slot: slot 5 becomes -6 and then 5 again.
                if (index < 0) {
                    index ^= 0xffffffff;
                }
                this.keys[index] = key;
                this.values[index] = value;
                return;
            }
        }
    }

    /**
     * Maps are equal when their sizes match and every key here is found in the other map with a
     * value equal under !=. A NaN value therefore never matches, while 0.0 matches -0.0.
     */
    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ObjectFloatMap)) {
            return false;
        }
        ObjectFloatMap otherMap = (ObjectFloatMap) other;
        if (otherMap.size != this.size) {
            return false;
        }
        Object[] keys = this.keys;
        float[] values = this.values;
        long[] metadata = this.metadata;
        int lastGroup = metadata.length - 2;
        if (lastGroup >= 0) {
            int group = 0;
            while (true) {
                long word = metadata[group];
                // Skips the whole word when all eight of its bytes are 128 or 254.
                if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                    // Gives 8 for each group before lastGroup and 7 for lastGroup, whose top byte
                    // is the sentinel. Setting lastGroup to length - 2 also keeps the trailing
                    // copy out of the walk. Example: mask 7 has two words, so lastGroup is 0 and
                    // seven slots are scanned.
                    int slotCount = 8 - ((~(group - lastGroup)) >>> 31);
                    for (int slot = 0; slot < slotCount; slot++) {
                        if ((255 & word) < 128) {
                            int index = (group << 3) + slot;
                            Object key = keys[index];
                            float value = values[index];
                            int otherIndex = otherMap.findKeyIndex(key);
                            if (otherIndex < 0 || value != otherMap.values[otherIndex]) {
                                return false;
                            }
                        }
                        word >>= 8;
                    }
                    if (slotCount != 8) {
                        break;
                    }
                }
                if (group == lastGroup) {
                    break;
                }
                group++;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Object[] keys = this.keys;
        long[] metadata = this.metadata;
        int hash = 0;
        int lastGroup = metadata.length - 2;
        if (lastGroup >= 0) {
            int group = 0;
            while (true) {
                long word = metadata[group];
                // Uses the same full-slot walk as equals. A sum of per-entry hashes does not
                // depend on slot order, so equal maps with different layouts hash alike.
                if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                    int slotCount = 8 - ((~(group - lastGroup)) >>> 31);
                    for (int slot = 0; slot < slotCount; slot++) {
                        if ((255 & word) < 128) {
                            Object key = keys[(group << 3) + slot];
                            // Adding 0.0F turns -0.0 into 0.0, which keeps the hash consistent
                            // with equals treating the two as equal.
                            hash += (key != null ? key.hashCode() : 0) ^ Float.hashCode(this.values[(group << 3) + slot] + 0.0F);
                        }
                        word >>= 8;
                    }
                    if (slotCount != 8) {
                        break;
                    }
                }
                if (group == lastGroup) {
                    break;
                }
                group++;
            }
        }
        return hash;
    }

    @Override
    public final String toString() {
        if (this.size == 0) {
            return "{}";
        }
        StringBuilder sb = new StringBuilder("{");
        Object[] keys = this.keys;
        float[] values = this.values;
        long[] metadata = this.metadata;
        int lastGroup = metadata.length - 2;
        if (lastGroup >= 0) {
            int group = 0;
            int written = 0;
            while (true) {
                long word = metadata[group];
                if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                    int slotCount = 8 - ((~(group - lastGroup)) >>> 31);
                    for (int slot = 0; slot < slotCount; slot++) {
                        if ((255 & word) < 128) {
                            int index = (group << 3) + slot;
                            Object key = keys[index];
                            float value = values[index];
                            // A map stored as its own key prints as (this) instead of recursing
                            // into toString.
                            if (key == this) {
                                key = "(this)";
                            }
                            sb.append(key);
                            sb.append("=");
                            sb.append(value);
                            written++;
                            // The separator is added only while fewer than size entries have been
                            // written, so none follows the last one.
                            if (written < this.size) {
                                sb.append(", ");
                            }
                        }
                        word >>= 8;
                    }
                    if (slotCount != 8) {
                        break;
                    }
                }
                if (group == lastGroup) {
                    break;
                }
                group++;
            }
        }
        sb.append('}');
        return sb.toString();
    }
}
