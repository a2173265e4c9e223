package unnamed;

/**
 * Two constants, each storing a fixed name string in wireName.
 */
public enum KeyExchange {
    ECDHE("ECDHE_ECDSA"),
    RSA("RSA");

    public final String wireName;

    KeyExchange(String str) {
        this.wireName = str;
    }
}
