/*
 * Pairs two byte arrays, held by reference, as one value.
 */
package unnamed;

public final class BytePair {
   public final byte[] first;
   public final byte[] second;
   public BytePair(byte[] first, byte[] second) {
      this.first = first;
      this.second = second;
   }
}
