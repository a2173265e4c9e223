/*
 * An immutable pairing of a key string with a value string.
 */
package unnamed;

public final class NamePair {

    public final String key;
    public final String value;

    public NamePair(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
