/*
 * Four possible origins of a loaded image: memory cache, memory, disk or network.
 */
package unnamed;

public enum ImageLoadSource {
   MEMORY_CACHE,
   MEMORY,
   DISK,
   NETWORK;

   ImageLoadSource() {
   }
}
