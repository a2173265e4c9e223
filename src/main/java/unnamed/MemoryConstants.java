package unnamed;

import libcore.io.Memory;

/**
 * Holds a constant of zero, and touching Memory.class in static init loads that class.
 */
public abstract class MemoryConstants {
   public static final int VALUE;

   static {
      VALUE = 0;
      // References libcore's Memory class when this class is initialised.
      Class<Memory> memoryClass = Memory.class;
   }
}
