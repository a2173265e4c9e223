/*
 * Enumerates proxy kinds: SOCKS, HTTP and an UNKNOWN constant.
 */
package unnamed;

public enum ProxyType {
    SOCKS,
    HTTP,
    UNKNOWN;

    private ProxyType() {
    }

}
