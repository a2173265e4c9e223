package unnamed;

public abstract class BufferSizing {
  public static final long[] MASKS = {-9187201950435737345L, -1L};

  public static final IndexTable DEFAULT_TABLE = new IndexTable(0);

  /** The capacity minus an eighth of it, or 6 for a capacity of 7. */
  public static final int shrinkCapacity(int capacity) {
    // Keeps about 7/8 of the capacity, e.g. 16 gives 14. A capacity of 7 gives 6.
    return capacity == 7 ? 6 : capacity - capacity / 8;
  }

  /** 6 for an empty table, otherwise twice the capacity plus one. */
  public static final int growCapacity(int capacity) {
    // Zero grows to 6; 7 gives 15.
    return capacity == 0 ? 6 : 2 * capacity + 1;
  }

  /** 8 for a capacity of 7; other values go through {@link HashMixer#mix}. */
  public static final int nextPowerOfTwo(int raw) {
    return raw == 7 ? 8 : HashMixer.mix(raw, 1, 7, raw);
  }

  /** All bits up to the highest set bit of a positive value, else 0. */
  public static final int highestBitMask(int capacityMask) {
    if (capacityMask > 0) {
      // Shifting all ones right by the leading-zero count fills every bit below the top one, e.g.
      // 20 (10100b) gives 31.
      return -1 >>> Integer.numberOfLeadingZeros(capacityMask);
    }
    return 0;
  }
}
