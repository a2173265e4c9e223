/*
 * Immutable pair that holds an HttpRequest with its CacheSettings, both fixed at construction.
 */
package unnamed;

public final class ConfigPair {
    public final HttpRequest first;
    public final CacheSettings second;

    public ConfigPair(HttpRequest first, CacheSettings second) {
        this.first = first;
        this.second = second;
    }
}
