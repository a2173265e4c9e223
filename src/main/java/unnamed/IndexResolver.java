/*
 * Maps a key object to an int index.
 */
package unnamed;

public interface IndexResolver {
    int indexOf(Object key);
}
