/*
 * Object identifier constants held on an interface, each built once when the interface is
 * initialized. marker is always true, because createMarker returns true unconditionally.
 */
package unnamed;

public interface OidRegistry2 {
    public static final ObjectIdentifier oidAlgorithm = new ObjectIdentifier("1.2.410.200004.1.4");
    public static final ObjectIdentifier oidHash = new ObjectIdentifier("1.2.410.200004.1.7");
    public static final ObjectIdentifier oidCertPolicy = createOidCertPolicy();
    public static final boolean marker = createMarker();

    static ObjectIdentifier createOidCertPolicy() {
        new ObjectIdentifier("1.2.410.200004.1.15");
        // oidCertPolicy receives this identifier.
        return new ObjectIdentifier("1.2.410.200004.7.1.1.1");
    }

    static boolean createMarker() {
        new ObjectIdentifier("1.2.840.113549.1.9.16.0.24");
        return true;
    }
}
