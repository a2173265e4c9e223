/*
 * Open-addressing map from int keys to objects. control holds one byte per slot, packed eight to a
 * long, and keys and values share the slot index. Lookups split a scrambled hash into a 7-bit tag
 * and a start index, compare the tag with eight control bytes at once, and confirm each candidate
 * against keys. equals, hashCode and toString walk the control words and visit slots whose byte is
 * below 128 as occupied.
 */
package unnamed;

public abstract class IntKeyedMap {
    public long[] control;
    public int[] keys;
    public Object[] values;
    public int mask;
    /**
     * size is compared in equals and bounds the separators in toString, so it must match the
     * number of occupied slots.
     */
    public int size;

    public final boolean containsKey(int key) {
        int scrambled = Integer.hashCode(key) * -862048943;
        // The low 7 bits become the tag stored in control bytes, and the remaining upper bits pick
        // the starting slot.
        int hash1 = scrambled ^ scrambled << 16;
        int hash2 = hash1 & 127;
        int h1 = hash1 >>> 7;
        int m = this.mask;
        int currentIndex = h1 & m;
        int probeOffset = 0;

        while (true) {
            int group = currentIndex >> 3;
            // groupOffset is the bit position of the starting byte within its long; eight bytes
            // from there are read even when they straddle two longs, so control needs one long
            // beyond the group being read.
            int groupOffset = (currentIndex & 7) << 3;

            long rawMask = this.control[group] >>> groupOffset;
            long shifted = this.control[group + 1] << (64 - groupOffset);
            // slotMask is all zeros when groupOffset is 0 and all ones otherwise; Java reduces a
            // shift of 64 to 0, so without it the whole next long would be ORed in.
            long slotMask = -(long) groupOffset >> 63;
            long nextWord = (shifted & slotMask) | rawMask;
            // The tag is copied into every byte and XORed in, so matching bytes become zero; the
            // subtract-and-mask step then sets the high bit of each zero byte, with possible false
            // positives that the key comparison rejects.
            long cmp = (0x0101010101010101L * hash2) ^ nextWord;
            long matchMask = ((cmp - 0x0101010101010101L) & (~cmp)) & 0x8080808080808080L;

            while (true) {
                int slot;

                if (matchMask != 0) {
                    // The lowest set bit gives the byte index; for example, a match in byte 2 sets
                    // bit 23, and 23 >> 3 is 2.
                    int bit = Long.numberOfTrailingZeros(matchMask) >> 3;
                    slot = (currentIndex + bit) & m;
                    if (this.keys[slot] != key) {
                        matchMask &= matchMask - 1;
                        continue;
                    }
                } else {
                    // A byte counts as empty here when bit 7 is set and bit 1 is clear; finding
                    // one ends the search with -1, so the key is reported absent.
                    long emptyCheck = nextWord & ~(nextWord << 6);
                    if ((emptyCheck & 0x8080808080808080L) == 0) {
                        // No empty slot in this group, so probe the next one
                        probeOffset += 8;
                        // The step grows by 8 each round; with mask 31 and start 3, the probe
                        // visits 3, 11, 27, then 19.
                        currentIndex = (currentIndex + probeOffset) & m;
                        break;
                    }
                    slot = -1;
                }

                return slot >= 0;
            }
        }
    }

    public final Object get(int key) {
        int scrambled = Integer.hashCode(key) * -862048943;
        int hash1 = scrambled ^ scrambled << 16;
        int hash2 = hash1 & 127;
        int h1 = hash1 >>> 7;
        int m = this.mask;
        int currentIndex = h1 & m;
        int probeOffset = 0;

        while (true) {
            int group = currentIndex >> 3;
            int groupOffset = (currentIndex & 7) << 3;

            long rawMask = this.control[group] >>> groupOffset;
            long shifted = this.control[group + 1] << (64 - groupOffset);
            long slotMask = -(long) groupOffset >> 63;
            long nextWord = (shifted & slotMask) | rawMask;
            long cmp = (0x0101010101010101L * hash2) ^ nextWord;
            long matchMask = ((cmp - 0x0101010101010101L) & (~cmp)) & 0x8080808080808080L;

            while (true) {
                int slot;

                if (matchMask != 0) {
                    int bit = Long.numberOfTrailingZeros(matchMask) >> 3;
                    slot = (currentIndex + bit) & m;
                    if (this.keys[slot] != key) {
                        matchMask &= matchMask - 1;
                        continue;
                    }
                } else {
                    long emptyCheck = nextWord & ~(nextWord << 6);
                    if ((emptyCheck & 0x8080808080808080L) == 0) {
                        // No empty slot in this group, so probe the next one
                        probeOffset += 8;
                        currentIndex = (currentIndex + probeOffset) & m;
                        break;
                    }
                    slot = -1;
                }

                // An absent key and a key stored with a null value both give null here;
                // containsKey tells them apart.
                if (slot >= 0) {
                    Object result = this.values[slot];
                    return result;
                } else {
                    return null;
                }
            }
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof IntKeyedMap)) {
            return false;
        }

        IntKeyedMap otherMap = (IntKeyedMap) other;
        if (otherMap.size != this.size) {
            return false;
        }

        int[] localKeys = this.keys;
        Object[] localValues = this.values;
        long[] localControl = this.control;
        // Groups stop at length - 2, so the trailing long is never scanned as a group; with fewer
        // than two longs, no slot is visited.
        int lastGroup = localControl.length - 2;

        if (lastGroup >= 0) {
            for (int group = 0; group <= lastGroup; group++) {
                long bits = localControl[group];
                // hasFull is true only when every byte has bit 7 set and bit 0 clear, so no byte
                // is below 128; limit then stays 8, and the scan finds nothing.
                boolean hasFull = ((bits & (~(bits << 7))) & 0x8080808080808080L) == 0x8080808080808080L;

                int limit = 8;
                if (!hasFull) {
                    int diff = group - lastGroup;
                    int shift = ~diff;
                    // ~diff is negative only when group equals lastGroup, so limit is 7 for the
                    // final group, unless it is all unoccupied, and 8 for the rest.
                    limit = 8 - (shift >>> 31);
                }

                for (int i = 0; i < limit; i++) {
                    if ((bits & 0xFFL) < 128L) {
                        int index = (group << 3) + i;
                        int key = localKeys[index];
                        Object localValue = localValues[index];

                        if (localValue == null) {
                            // A null local value matches only when the other map also holds the
                            // key with a null value.
                            if (otherMap.get(key) != null || !otherMap.containsKey(key)) {
                                return false;
                            }
                        } else {
                            if (!localValue.equals(otherMap.get(key))) {
                                return false;
                            }
                        }
                    }
                    bits >>= 8;
                }

                if (limit != 8) {
                    break;
                }
            }
        }

        return true;
    }

    @Override
    public final int hashCode() {
        int result = 0;

        int[] localKeys = this.keys;
        Object[] localValues = this.values;
        long[] localControl = this.control;
        int lastGroup = localControl.length - 2;

        if (lastGroup >= 0) {
            for (int group = 0; group <= lastGroup; group++) {
                long bits = localControl[group];
                boolean hasFull = ((bits & (~(bits << 7))) & 0x8080808080808080L) == 0x8080808080808080L;

                int limit = 8;
                if (!hasFull) {
                    int diff = group - lastGroup;
                    int shift = ~diff;
                    limit = 8 - (shift >>> 31);
                }

                for (int i = 0; i < limit; i++) {
                    if ((bits & 0xFFL) < 128L) {
                        int index = (group << 3) + i;
                        Object value = localValues[index];
                        // Entries are added together, so the result does not depend on slot order.
                        result += Integer.hashCode(localKeys[index]) ^
                                (value == null ? 0 : value.hashCode());
                    }
                    bits >>= 8;
                }

                if (limit != 8) {
                    break;
                }
            }
        }

        return result;
    }

    @Override
    public final String toString() {
        if (this.size == 0) {
            return "{}";
        }

        StringBuilder string = new StringBuilder();
        string.append('{');
        int members = 0;

        int[] localKeys = this.keys;
        Object[] localValues = this.values;
        long[] localControl = this.control;
        int lastGroup = localControl.length - 2;

        if (lastGroup >= 0) {
            for (int group = 0; group <= lastGroup; group++) {
                long bits = localControl[group];
                boolean hasFull = ((bits & (~(bits << 7))) & 0x8080808080808080L) == 0x8080808080808080L;

                int limit = 8;
                if (!hasFull) {
                    int diff = group - lastGroup;
                    int shift = ~diff;
                    limit = 8 - (shift >>> 31);
                }

                for (int i = 0; i < limit; i++) {
                    if ((bits & 0xFFL) < 128L) {
                        int index = (group << 3) + i;
                        int key = localKeys[index];
                        Object value = localValues[index];

                        string.append(key);
                        string.append("=");
                        // A map stored as its own value prints as (this) instead of recursing
                        // without end.
                        if (value == this) {
                            value = "(this)";
                        }
                        string.append(value);

                        members += 1;
                        // A separator follows every entry except the last, counted against size;
                        // for example, two entries print as {1=a, 2=b}.
                        if (members < this.size) {
                            string.append(", ");
                        }
                    }
                    bits >>= 8;
                }

                if (limit != 8) {
                    break;
                }
            }
        }

        string.append('}');
        return string.toString();
    }
}
