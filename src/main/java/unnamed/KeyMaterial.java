/*
 * Splits the given bytes into a key taken from the range 0 to 32 and a payload that runs from the
 * key's length to the end.
 */
package unnamed;

public final class KeyMaterial extends TypedHolder {
    public final byte[] key;
    public final byte[] payload;

    public KeyMaterial(TypeHolder type, byte[] bytes) {
        super(type, false);
        this.key = CoreUtils.copyOfRange(0, 32, bytes);
        this.payload = CoreUtils.copyOfRange(this.key.length, bytes.length, bytes);
    }
}
